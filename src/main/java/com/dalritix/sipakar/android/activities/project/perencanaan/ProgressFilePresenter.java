/*
 * Turns list, delete, add and edit requests into asynchronous Retrofit calls through NetworkCall,
 * which is also given the online flag. Each request reports back to one ProgressFileListener. Add
 * and edit send the record serialized as a JSON string and report through the same add callbacks.
 * Each method first signals loading on onProgressFileLoading, while later loading changes arrive
 * on the callback matching its operation.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanProgressFileData;

import retrofit2.Call;

public class ProgressFilePresenter  {

    /**
     * The listener receiving every callback; it is fixed at construction and is never null-checked
     * before use.
     */
    private ProgressFileListener task_listListener;

    public ProgressFilePresenter(ProgressFileListener task_listListener) {

        this.task_listListener = task_listListener;

    }

    /**
     * Fetches a page of file records for a project, using the search text, sort field, sort
     * direction and start offset. The result goes to onProgressFileSucceed or
     * onProgressFileFailure.
     */
    public void task_list(boolean isOnline,String token,String project,String q,String sort,String dir,int start) {

        task_listListener.onProgressFileLoading(true);
        Call<DtoProjectPerencanaanProgressFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressFileAll(token,project,q,sort,dir,start);
        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgressFile body) {
                task_listListener.onProgressFileSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressFileFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressFileLoading(isLoading);
            }
        });
    }

    /**
     * Deletes one file record, identified by project id and record id, and reports through the
     * delete callbacks.
     */
    public void delete (boolean isOnline,String token,String project_id,String id) {

        task_listListener.onProgressFileLoading(true);
        Call<DtoProjectPerencanaanProgressFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressFileDelete(token, project_id,id);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgressFile body) {
                task_listListener.onProgressFileDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressFileDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressFileDeleteLoading(isLoading);
            }
        });
    }

    public void add (boolean isOnline,String token,DtoProjectPerencanaanProgressFileData dto) {

        task_listListener.onProgressFileLoading(true);
        // The whole DTO is sent as a single JSON string argument, so any field set on it,
        // including a null id in add mode, goes out as Gson writes it.
        Call<DtoProjectPerencanaanProgressFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressFileAdd(token, new Gson().toJson(dto));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgressFile body) {
                task_listListener.onProgressFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressFileAddLoading(isLoading);
            }
        });
    }


    /**
     * Sends the same JSON form as add but to the edit endpoint. Its results come back through the
     * add callbacks, so the listener can't tell whether an add or an edit succeeded.
     */
    public void edit (boolean isOnline,String token,DtoProjectPerencanaanProgressFileData dto) {

        task_listListener.onProgressFileLoading(true);
        Call<DtoProjectPerencanaanProgressFile> call = new ServiceFactory().createService(Api.class).ProjectPerencanaanProgressFileEdit(token, new Gson().toJson(dto));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanProgressFile>() {
            @Override
            public void onResponse(DtoProjectPerencanaanProgressFile body) {
                task_listListener.onProgressFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onProgressFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onProgressFileAddLoading(isLoading);
            }
        });
    }

    }
