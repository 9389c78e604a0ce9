/*
 * Runs the planning-file API calls for one FileListener: list, delete, add and edit each build a
 * Retrofit Call from ServiceFactory's Api, wrap it in NetworkCall, and forward its response,
 * failure and loading reports to matching listener methods. Every method first calls
 * onFileLoading(true) on the listener before enqueuing. Add and edit send the data object as one
 * JSON string made by Gson. Edit reports through the same add callbacks, so a listener cannot tell
 * the two apart from the callbacks alone.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanFileData;

import retrofit2.Call;

public class FilePresenter {
    /**
     * Receiver of every callback; set once in the constructor and never replaced.
     */
    private FileListener task_listListener;

    public FilePresenter(FileListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * Fetches a page of file entries for a project and task, passing the search text, sort field,
     * direction and page to the Api unchanged; results go to onFileSucceed or onFileFailure.
     */
    public void task_list(boolean isOnline, final String token, final String project, final String task, final String q, final String sort, final String dir, final int page) {
        task_listListener.onFileLoading(true);
        Call<DtoProjectPerencanaanFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanFileAll(token, project, task, q, sort, dir, page);
        new NetworkCall<DtoProjectPerencanaanFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanFile body) {
                task_listListener.onFileSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onFileFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onFileLoading(isLoading);
            }
        });
    }

    public void delete(boolean isOnline, final String token, final String project_id, final String id) {
        // The start signal goes to onFileLoading, while NetworkCall's later loading reports go to
        // onFileDeleteLoading.
        task_listListener.onFileLoading(true);
        Call<DtoProjectPerencanaanFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanFileDelete(token, project_id, id);
        new NetworkCall<DtoProjectPerencanaanFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanFile body) {
                task_listListener.onFileDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onFileDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onFileDeleteLoading(isLoading);
            }
        });
    }

    public void add(boolean isOnline, final String token, final DtoProjectPerencanaanFileData data) {
        task_listListener.onFileLoading(true);
        // The whole DtoProjectPerencanaanFileData, including any file and filename set by an
        // upload, is serialized into the single JSON argument.
        Call<DtoProjectPerencanaanFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanFileAdd(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPerencanaanFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanFile body) {
                task_listListener.onFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onFileAddLoading(isLoading);
            }
        });
    }

    public void edit(boolean isOnline, final String token, final DtoProjectPerencanaanFileData data) {
        task_listListener.onFileLoading(true);
        Call<DtoProjectPerencanaanFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanFileEdit(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPerencanaanFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanFile body) {
                // Edit results use the add callbacks; for example FilePostActivity closes on a
                // non-error body whichever of the two calls it made.
                task_listListener.onFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onFileAddLoading(isLoading);
            }
        });
    }
}
