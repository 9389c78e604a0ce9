package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data set-up on the backend stand-in through the app's own Api: a project, one work item
 * (perencanaan row: target 20 hok, 500 m, Rp 5.000.000) and workers assigned to that item.
 */
final class RealisasiFixture {

    final Api api = new ServiceFactory().createService(Api.class);
    final String token;
    final DtoProjectListData project;
    /** The realisation row of the work item, as ProjectRealisasiActivity lists it. */
    DtoProjectRealisasiData item;

    RealisasiFixture(String token, String... workers) throws Exception {
        this.token = token;
        project = api.ProjectListAdd(token, json("name", "Pemeliharaan Jalan Cibubur", "status", "Swakelola",
                "start", "2024-01-01", "end", "2024-12-31")).execute().body().getData().get(0);
        String planId = api.ProjectPerencanaanAdd(token, json("project_id", project.getId(), "item_id", "1",
                "hok", "20", "panjang", "500", "anggaran", "5000000")).execute().body().getData().get(0).getId();
        for (String name : workers) {
            String workerId = api.ProjectPekerjaAdd(token, json("project_id", project.getId(), "fullname", name))
                    .execute().body().getData().get(0).getId();
            api.ProjectAssignPekerjaAdd(token, json("project_id", project.getId(), "item_id", planId,
                    "pekerja_id", workerId, "pekerja_type", "Pekerja")).execute();
        }
        item = realisasi();
    }

    /** The item's realisation row as the server computes it now. */
    DtoProjectRealisasiData realisasi() throws Exception {
        return api.ProjectRealisasiAll(token, project.getId(), "", "", "", "", "", 1).execute().body().getData().get(0);
    }

    static String json(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return new Gson().toJson(m);
    }
}
