/*
 * Wraps the project bank API calls and forwards every outcome to one ProjectBankListener. Each
 * method builds a Retrofit Call from a fresh ServiceFactory service and runs it through
 * NetworkCall.enqueue with the caller's online flag. It then maps the response, failure and
 * loading events onto listener methods. add and edit send the record as a Gson JSON string and
 * both report through the onProjectBankAdd callbacks, so callers handle creating and updating the
 * same way. Every method signals onProjectBankLoading(true) before enqueueing.
 */
package com.dalritix.sipakar.android.activities.project;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectBank;
import com.dalritix.sipakar.android.network.dto.DtoProjectBankData;

import retrofit2.Call;

public class ProjectBankPresenter {

    /**
     * The single receiver for every callback from every method in this presenter.
     */
    private ProjectBankListener project_listListener;

    public ProjectBankPresenter(ProjectBankListener project_listListener) {
        this.project_listListener = project_listListener;
    }

    /**
     * The query arguments, such as filter, search text, sort order, direction and page, are passed
     * to the API unchanged. Results arrive through onProjectBankSucceed and onProjectBankFailure.
     */
    public void project_list(boolean isOnline, String token, String project_id, String filter_category, String favourite, String q, String sort, String dir, int page) {
        project_listListener.onProjectBankLoading(true);
        Call<DtoProjectBank> call = new ServiceFactory().createService(Api.class).ProjectBankAll(token, project_id, filter_category, favourite, q, sort, dir, page);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectBank>() {
            @Override
            public void onResponse(DtoProjectBank body) {
                project_listListener.onProjectBankSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectBankFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectBankLoading(isLoading);
            }
        });
    }

    /**
     * Deletes by id. Its outcome uses the separate delete callbacks, so a screen can tell it apart
     * from loading the list.
     */
    public void delete(boolean isOnline, String token, String id) {
        project_listListener.onProjectBankLoading(true);
        Call<DtoProjectBank> call = new ServiceFactory().createService(Api.class).ProjectBankDelete(token, id);

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectBank>() {
            @Override
            public void onResponse(DtoProjectBank body) {
                project_listListener.onProjectBankDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectBankDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectBankDeleteLoading(isLoading);
            }
        });
    }

    /**
     * The whole record is serialized with Gson into a single string argument. Gson's default
     * settings leave null fields out of that JSON.
     */
    public void add(boolean isOnline, String token, DtoProjectBankData data) {
        project_listListener.onProjectBankLoading(true);
        Call<DtoProjectBank> call = new ServiceFactory().createService(Api.class).ProjectBankAdd(token, new Gson().toJson(data));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectBank>() {
            @Override
            public void onResponse(DtoProjectBank body) {
                project_listListener.onProjectBankAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectBankAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectBankAddLoading(isLoading);
            }
        });
    }

    /**
     * Edit sends the same JSON form as add, and its results reuse the add callbacks.
     */
    public void edit(boolean isOnline, String token, DtoProjectBankData data) {
        project_listListener.onProjectBankLoading(true);
        Call<DtoProjectBank> call = new ServiceFactory().createService(Api.class).ProjectBankEdit(token, new Gson().toJson(data));

        new NetworkCall(call).enqueue(isOnline, new ResponseListener<DtoProjectBank>() {
            @Override
            public void onResponse(DtoProjectBank body) {
                project_listListener.onProjectBankAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                project_listListener.onProjectBankAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                project_listListener.onProjectBankAddLoading(isLoading);
            }
        });
    }

}
