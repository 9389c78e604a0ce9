/*
 * Declares the Room queries for the tfisik table, whose rows map to DtoProjectFisikRealisasiData.
 * It reads all rows, rows by project and item, rows by either identifier, or rows still holding
 * post_data. It also inserts with replace-on-conflict and deletes all rows, one id or one project.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;

import java.util.List;

@Dao
public interface fisikDAO {

    @Query("SELECT * FROM tfisik")
    List<DtoProjectFisikRealisasiData> loadAll();

    @Query("SELECT * FROM tfisik  WHERE project_id = :id and item_id = :item_id")
    List<DtoProjectFisikRealisasiData> loadByProjectItemId(String id, String item_id);

    /**
     * Selects only rows whose post_data is set; with no ORDER BY, SQLite returns them in no
     * promised order.
     */
    @Query("SELECT * FROM tfisik  WHERE project_id = :id and post_data is not null")
    List<DtoProjectFisikRealisasiData> loadSyncByProjectId(String id);

    @Query("SELECT * FROM tfisik  WHERE offlineId = :id")
    List<DtoProjectFisikRealisasiData> loadByOfflineId(int id);

    @Query("SELECT * FROM tfisik  WHERE id = :id")
    List<DtoProjectFisikRealisasiData> loadByOnlineId(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoProjectFisikRealisasiData dtoProjectFisikRealisasiData);

    @Query("DELETE FROM tfisik")
    void nukeTable();

    @Query("DELETE FROM tfisik WHERE id = :id")
    void deleteById(String id);

    @Query("DELETE FROM tfisik WHERE project_id = :id")
    void deleteByProjectId(String id);

}
