package com.dalritix.sipakar.android.db.crud;

import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;

import java.util.List;

/**
 * Data access for DtoProjectRealisasiData rows. loadByProjectId filters by project and sorts by the
 * column that sort names.
 */
public interface realisasiDAO {
    public long insert(DtoProjectRealisasiData data);

    public void nukeTable();

    public void deleteById(String Id);

    public void deleteByProjectId(String project_id);

    public List<DtoProjectRealisasiData> loadAll();

    public List<DtoProjectRealisasiData> loadByProjectId(String project_id, String sort);
}
