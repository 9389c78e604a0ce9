/*
 * Declares the Room data-access operations on the tanggaran table: an insert that replaces a
 * conflicting row, deletes for the whole table, one id or one project, and reads that return lists
 * of DtoProjectKeuanganRealisasiData, several filtered by project and sorted by date descending.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import java.util.List;

@Dao
public interface anggaranDAO {
    /**
     * On a key conflict the existing row is removed and the new one is stored; the returned long
     * is the SQLite rowid of the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoProjectKeuanganRealisasiData data);

    @Query("DELETE FROM tanggaran")
    void nukeTable();

    @Query("DELETE FROM tanggaran WHERE id = :Id")
    void deleteById(String Id);

    @Query("DELETE FROM tanggaran WHERE project_id = :Id")
    void deleteByProjectId(String Id);

    @Query("SELECT * FROM tanggaran")
    List<DtoProjectKeuanganRealisasiData> loadAll();

    @Query("SELECT * FROM tanggaran  WHERE project_id = :Id and parent_id = :item_id order by date desc")
    List<DtoProjectKeuanganRealisasiData> loadByProjectItemId(String Id, String item_id);

    @Query("SELECT * FROM tanggaran  WHERE project_id = :Id and post_data is not null  order by date desc")
    List<DtoProjectKeuanganRealisasiData> loadSyncByProjectId(String Id);

    @Query("SELECT * FROM tanggaran  WHERE offlineId = :Id")
    List<DtoProjectKeuanganRealisasiData> loadByOfflineId(int Id);

    @Query("SELECT * FROM tanggaran  WHERE id = :Id")
    List<DtoProjectKeuanganRealisasiData> loadByOnlineId(String Id);
}
