/*
 * Sends presensi-file list, delete, add and edit requests to the server and passes each outcome to
 * the one ProjectPresensiFileListener given at construction. Each public method follows the same
 * path: it raises the listener's general loading callback and builds a Retrofit call from a new
 * ServiceFactory service. It then hands that call to NetworkCall with an anonymous
 * ResponseListener whose three callbacks forward to the listener. The method returns before any
 * result arrives, and several requests can run at once, all reporting to the same listener.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;

import retrofit2.Call;

public class ProjectPresensiFilePresenter {

    /**
     * Receives every result from this presenter. It is set once in the constructor and used by all
     * four request methods, so a null listener fails on the first request.
     */
    private ProjectPresensiFileListener project_listListener;

    public ProjectPresensiFilePresenter(ProjectPresensiFileListener project_listListener){
        this.project_listListener = project_listListener;
    }

    /**
     * Asks for one page of presensi files filtered by project, item, date and search text q,
     * ordered by sort and dir. isOnline goes to NetworkCall unchanged. Success, failure and
     * loading changes all reach the list callbacks.
     */
    public void project_list(boolean isOnline, String token, String project_id, String item_id, String date, String q, String sort, String dir, int page){
        project_listListener.onProjectPresensiFileLoading(true);

        Call<DtoProjectPresensiFile> call = new ServiceFactory().createService(Api.class).ProjectPresensiFileAll(token, project_id, item_id, date, q, sort, dir, page);
        new NetworkCall<DtoProjectPresensiFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensiFile>() {
            @Override
            public void onResponse(DtoProjectPresensiFile body) {
                project_listListener.onProjectPresensiFileSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiFileFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiFileLoading(isLoading);
            }
        });

    }

    /**
     * Deletes the file with the given id. Only the first loading signal uses the list callback;
     * later loading changes, success and failure go to the Delete callbacks.
     */
    public void delete(boolean isOnline, String token, String id){
        project_listListener.onProjectPresensiFileLoading(true);

        Call<DtoProjectPresensiFile> call = new ServiceFactory().createService(Api.class).ProjectPresensiFileDelete(token, id);
        new NetworkCall<DtoProjectPresensiFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensiFile>() {
            @Override
            public void onResponse(DtoProjectPresensiFile body) {
                project_listListener.onProjectPresensiFileDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiFileDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiFileDeleteLoading(isLoading);
            }
        });

    }

    /**
     * Gson turns the whole data object into a JSON string, and that string is the add request's
     * payload. Results go to the Add callbacks.
     */
    public void add(boolean isOnline, String token, DtoProjectPresensiFileData data){
        project_listListener.onProjectPresensiFileLoading(true);

        Call<DtoProjectPresensiFile> call = new ServiceFactory().createService(Api.class).ProjectPresensiFileAdd(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPresensiFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensiFile>() {
            @Override
            public void onResponse(DtoProjectPresensiFile body) {
                project_listListener.onProjectPresensiFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiFileAddLoading(isLoading);
            }
        });

    }

    /**
     * Uses the same flow as add against the Edit endpoint. Its results also reach the Add
     * callbacks, so the listener cannot tell an edit result from an add result by the callback
     * alone.
     */
    public void edit(boolean isOnline, String token, DtoProjectPresensiFileData data){
        project_listListener.onProjectPresensiFileLoading(true);

        Call<DtoProjectPresensiFile> call = new ServiceFactory().createService(Api.class).ProjectPresensiFileEdit(token, new Gson().toJson(data));
        new NetworkCall<DtoProjectPresensiFile>(call).enqueue(isOnline, new ResponseListener<DtoProjectPresensiFile>() {
            @Override
            public void onResponse(DtoProjectPresensiFile body) {
                project_listListener.onProjectPresensiFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectPresensiFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectPresensiFileAddLoading(isLoading);
            }
        });

    }

}
