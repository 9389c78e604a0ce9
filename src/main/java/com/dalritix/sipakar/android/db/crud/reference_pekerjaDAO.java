/*
 * Declares the Room contract for the tpekerja table. insert replaces any conflicting row and
 * returns a row id, and loadByProjectItemId returns the rows that match both a project id and an
 * item id, sorted by fullname.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;

import java.util.List;

@Dao
public interface reference_pekerjaDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoReferencePekerjaData dtoreferencepekerjadata);

    @Query("SELECT * FROM tpekerja  WHERE project_id = :Id and item_id = :item_id   order by fullname asc")
    List<DtoReferencePekerjaData> loadByProjectItemId(String Id, String item_id);
}
