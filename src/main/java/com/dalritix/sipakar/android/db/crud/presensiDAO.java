/*
 * Declares the Room queries for the tpresensi table of DtoProjectPresensiData rows, which
 * presensiDAO_Impl carries out: filtered and sorted reads, single and bulk inserts that replace
 * rows on key conflicts, and deletes by table, id or project.
 */
package com.dalritix.sipakar.android.db.crud;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;

import java.util.List;

@Dao
public interface presensiDAO {

    @Query("SELECT * FROM tpresensi")
    List<DtoProjectPresensiData> loadAll();

    /**
     * The sort argument names the column to order by at run time; the CASE maps each listed name
     * to its column, so the caller can choose the order without a separate query per column.
     */
    @Query("SELECT * FROM tpresensi  WHERE project_id = :id and item_id = :item_id and date = :date  order by case :sort"
            + " when 'offlineId' then offlineId when 'id' then id when 'pekerja_id' then pekerja_id when 'fullname' then fullname"
            + " when 'photo' then photo when 'project_id' then project_id when 'progress_fisik_id' then progress_fisik_id"
            + " when 'item_id' then item_id when 'date' then date when 'notes' then notes when 'post_data' then post_data"
            + " when 'date_added' then date_added when 'date_modified' then date_modified end asc")
    List<DtoProjectPresensiData> loadByProjectItemId(String id, String item_id, String date, String sort);

    @Query("SELECT * FROM tpresensi  WHERE project_id = :id and post_data is not null  order by date desc")
    List<DtoProjectPresensiData> loadSyncByProjectId(String id);

    @Query("SELECT * FROM tpresensi  WHERE offlineId = :id")
    List<DtoProjectPresensiData> loadByOfflineId(int id);

    @Query("SELECT * FROM tpresensi  WHERE id = :id")
    List<DtoProjectPresensiData> loadByOnlineId(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(DtoProjectPresensiData dtoProjectPresensiData);

    /**
     * Inserts the whole list in one call and returns one row id per element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBulk  (List<DtoProjectPresensiData> dtoProjectPresensiData);

    @Query("DELETE FROM tpresensi")
    void nukeTable();

    @Query("DELETE FROM tpresensi WHERE id = :Id")
    void deleteById(String Id);

    @Query("DELETE FROM tpresensi WHERE project_id = :Id")
    void deleteByProjectId(String Id);

}
