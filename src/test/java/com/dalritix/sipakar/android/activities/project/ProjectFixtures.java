package com.dalritix.sipakar.android.activities.project;

import com.dalritix.sipakar.android.AppTest;
import com.dalritix.sipakar.android.models.User;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectTaskData;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/** Data set up on the backend stand-in through the app's own Api, as another user of the app would have left it. */
public final class ProjectFixtures {

    public final Api api = AppTest.api();
    public final String token;
    /** Set by withWorkItem: the project and the realisation row of its work item (as ProjectRealisasiActivity lists it). */
    public DtoProjectListData project;
    public DtoProjectRealisasiData item;

    public ProjectFixtures(User user) {
        token = user.getToken();
    }

    /** Adds a project with these fields as ProjectListPostActivity does (project/list_post/add); returns the server's row. */
    public DtoProjectListData addProject(String... fields) throws Exception {
        return api.ProjectListAdd(token, json(fields)).execute().body().getData().get(0);
    }

    /** A project of 2024, Swakelola, in province 1. */
    public DtoProjectListData project(String name) throws Exception {
        return addProject("name", name, "year", "2024", "status", "Swakelola", "province_id", "1");
    }

    /** The project as project/list/all gives it now (what a row of the project list passes on). */
    public DtoProjectListData listed(String id) throws Exception {
        for (DtoProjectListData p : api.ProjectListAll(token, null, null, null, "", "", "", 1).execute().body().getData())
            if (id.equals(p.getId())) return p;
        throw new AssertionError("project " + id + " not listed");
    }

    /** A work item of the project (project/perencanaan_post/add) for that master item and targets; returns its id. */
    public String item(String projectId, String itemId, String hok, String panjang, String anggaran) throws Exception {
        return api.ProjectPerencanaanAdd(token, json("project_id", projectId, "item_id", itemId, "hok", hok, "panjang", panjang,
                "anggaran", anggaran)).execute().body().getData().get(0).getId();
    }

    /** A worker of the project (project/pekerja_post/add) with these further fields; returns its id. */
    public String worker(String projectId, String fullname, String... fields) throws Exception {
        Map<String, String> row = map("project_id", projectId, "fullname", fullname);
        row.putAll(map(fields));
        return api.ProjectPekerjaAdd(token, new Gson().toJson(row)).execute().body().getData().get(0).getId();
    }

    /** Assigns the worker to the work item (project/assign_pekerja_post/add). */
    public void assign(String projectId, String itemId, String workerId, String type) throws Exception {
        api.ProjectAssignPekerjaAdd(token, json("project_id", projectId, "item_id", itemId, "pekerja_id", workerId,
                "pekerja_type", type)).execute();
    }

    /** A planning task (project_perencanaan/schedule_post/add), as the server returns it. */
    public DtoProjectTaskData task(DtoProjectListData project, String name) throws Exception {
        return api.ProjectPerencanaanScheduleAdd(token, json("project_id", project.getId(), "name", name, "type", "AHSP",
                "unit_code", "m3", "volume", "120", "start", "2024-05-01", "end", "2024-06-30")).execute().body().getData().get(0);
    }

    /**
     * The realisation and attendance set-up: project "Pemeliharaan Jalan Cibubur" with one work item (master item 1,
     * target 20 hok, 500 m, Rp 5.000.000) and these workers assigned to it; sets project and item.
     */
    public ProjectFixtures withWorkItem(String... workers) throws Exception {
        project = addProject("name", "Pemeliharaan Jalan Cibubur", "status", "Swakelola", "start", "2024-01-01", "end", "2024-12-31");
        String planId = item(project.getId(), "1", "20", "500", "5000000");
        for (String name : workers) assign(project.getId(), planId, worker(project.getId(), name), "Pekerja");
        item = api.ProjectRealisasiAll(token, project.getId(), "", "", "", "", "", 1).execute().body().getData().get(0);
        return this;
    }

    /** A JSON object of the key/value pairs, as the app's forms post it under all_data. */
    public static String json(String... keyValues) {
        return new Gson().toJson(map(keyValues));
    }

    private static Map<String, String> map(String... keyValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** A project row as the server stores it, to put straight into rows("project/list"). */
    public static Map<String, Object> projectRow(String id, String name, String dateAdded) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        row.put("date_added", dateAdded);
        row.put("date_modified", dateAdded);
        return row;
    }
}
