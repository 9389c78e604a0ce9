/*
 * Runs the project file requests (a paged list, delete, add and edit) and relays each outcome to
 * one ProjectFileListener. Every public method follows the same path: it raises the listener's
 * list-loading flag, builds a Retrofit Call from a freshly created Api service, and hands that
 * call to NetworkCall.enqueue. An anonymous ResponseListener then forwards the parsed body, the
 * error message with its status code, or loading changes to the listener. The presenter keeps no
 * state besides the listener, so its methods may be called in any order, and overlapping requests
 * report through the same listener.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectFile;
import com.dalritix.sipakar.android.network.dto.DtoProjectFileData;

import retrofit2.Call;

public class ProjectFilePresenter {
    /**
     * Receives every callback. It is set once in the constructor and never replaced, so a null
     * listener makes the first method call throw NullPointerException.
     */
    private ProjectFileListener project_listListener;

    public ProjectFilePresenter(ProjectFileListener listener) {
        this.project_listListener = listener;
    }

    /**
     * Requests one page of files for project_id, filtered by q and ordered by sort and dir. All of
     * these go unchanged to Api.ProjectFileAll, and isOnline is passed straight through to
     * NetworkCall.enqueue.
     */
    public void project_list(boolean isOnline, String token, String project_id,
                             String q, String sort, String dir, int page) {
        // Raised here before enqueue. Every later loading change comes from NetworkCall through
        // onLoading below.
        project_listListener.onProjectFileLoading(true);
        // A new ServiceFactory and Api service are created for each request; nothing is cached
        // between calls.
        Call<DtoProjectFile> call = new ServiceFactory().createService(Api.class)
                .ProjectFileAll(token, project_id, q, sort, dir, page);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFile>() {
            @Override
            public void onResponse(DtoProjectFile body) {
                project_listListener.onProjectFileSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFileFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFileLoading(isLoading);
            }
        });
    }

    /**
     * Deletes the file with the given id. Loading starts on the list-loading callback here, while
     * the loading updates from the request itself arrive through onProjectFileDeleteLoading.
     */
    public void delete(boolean isOnline, String token, String id) {
        project_listListener.onProjectFileLoading(true);
        Call<DtoProjectFile> call = new ServiceFactory().createService(Api.class)
                .ProjectFileDelete(token, id);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFile>() {
            @Override
            public void onResponse(DtoProjectFile body) {
                project_listListener.onProjectFileDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFileDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFileDeleteLoading(isLoading);
            }
        });
    }

    /**
     * Sends a new file record. The result, error and loading updates go to the Add callbacks.
     */
    public void add(boolean isOnline, String token, DtoProjectFileData data) {
        project_listListener.onProjectFileLoading(true);
        // Gson serialises the whole DTO into one JSON string, passed as a single argument. Gson
        // leaves out null fields by default, so only the set fields of data are sent.
        Call<DtoProjectFile> call = new ServiceFactory().createService(Api.class)
                .ProjectFileAdd(token, new Gson().toJson(data));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFile>() {
            @Override
            public void onResponse(DtoProjectFile body) {
                project_listListener.onProjectFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFileAddLoading(isLoading);
            }
        });
    }

    /**
     * Sends the edited record the same way as add, with data serialised to JSON.
     */
    public void edit(boolean isOnline, String token, DtoProjectFileData data) {
        project_listListener.onProjectFileLoading(true);
        Call<DtoProjectFile> call = new ServiceFactory().createService(Api.class)
                .ProjectFileEdit(token, new Gson().toJson(data));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectFile>() {
            @Override
            public void onResponse(DtoProjectFile body) {
                // The Add callbacks are reused here, so the listener cannot tell an edit result
                // from an add result by callback alone.
                project_listListener.onProjectFileAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectFileAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectFileAddLoading(isLoading);
            }
        });
    }
}
