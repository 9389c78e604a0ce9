/*
 * Declares the Room queries for the tpresensi_file table, mapped to DtoProjectPresensiFileData. It
 * reads all rows, rows by project and item, rows by offline or online id, or rows with post_data
 * set. It also does a replacing insert and deletes all rows, one id or one project.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;

import java.util.List;

@Dao
public interface presensi_fileDAO {

    @Query("SELECT * FROM tpresensi_file")
    List<DtoProjectPresensiFileData> loadAll();

    @Query("SELECT * FROM tpresensi_file  WHERE project_id = :id and item_id = :item_id")
    List<DtoProjectPresensiFileData> loadByProjectItemId(String id, String item_id);

    /**
     * Has no ORDER BY, unlike the tpresensi query of the same name, so the order of the returned
     * rows is not fixed.
     */
    @Query("SELECT * FROM tpresensi_file  WHERE project_id = :id and post_data is not null")
    List<DtoProjectPresensiFileData> loadSyncByProjectId(String id);

    @Query("SELECT * FROM tpresensi_file  WHERE offlineId = :id")
    List<DtoProjectPresensiFileData> loadByOfflineId(int id);

    @Query("SELECT * FROM tpresensi_file  WHERE id = :id")
    List<DtoProjectPresensiFileData> loadByOnlineId(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoProjectPresensiFileData dtoProjectPresensiFileData);

    @Query("DELETE FROM tpresensi_file")
    void nukeTable();

    @Query("DELETE FROM tpresensi_file WHERE id = :id")
    void deleteById(String id);

    @Query("DELETE FROM tpresensi_file WHERE project_id = :id")
    void deleteByProjectId(String id);

}
