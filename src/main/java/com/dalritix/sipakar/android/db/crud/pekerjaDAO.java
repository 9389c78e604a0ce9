/*
 * Gives Room a single write for DtoProjectPekerjaData rows: an insert that overwrites any row with
 * a clashing key and returns its row id.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.dalritix.sipakar.android.network.dto.DtoProjectPekerjaData;

@Dao
public interface pekerjaDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoProjectPekerjaData dtoProjectPekerjaData);
}
