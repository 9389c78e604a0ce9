/*
 * Sends the member list, delete and add requests for a project and reports each outcome to the
 * MemberListener given at construction. Each public method first signals loading through
 * onMemberLoading, builds a fresh Api service, creates a Retrofit call and hands it to
 * NetworkCall.enqueue together with the isOnline flag. The anonymous ResponseListener then
 * forwards the parsed body, the error message with response code, or later loading changes to the
 * listener callbacks that belong to that operation. No request state is kept between calls, so the
 * methods may be called in any order.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMember;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanMemberData;

import retrofit2.Call;

public class MemberPresenter {

    /**
     * Receives every callback from all three operations; it is set once by the constructor and
     * never replaced.
     */
    private MemberListener task_listListener;

    public MemberPresenter(MemberListener task_listListener) {
        this.task_listListener = task_listListener;
    }

    /**
     * Passes the search text, sort field, sort order and page number straight to
     * ProjectPerencanaanMemberAll; results go to onMemberSucceed or onMemberFailure.
     */
    public void task_list(boolean isOnline, String token, String project, String q, String sort, String order, int page) {
        this.task_listListener.onMemberLoading(true);
        Api serviceFactory = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPerencanaanMember> call = serviceFactory.ProjectPerencanaanMemberAll(token, project, q, sort, order, page);
        final NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanMember>() {
            @Override
            public void onResponse(DtoProjectPerencanaanMember body) {
                task_listListener.onMemberSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onMemberFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onMemberLoading(isLoading);
            }
        });
    }

    public void delete(boolean isOnline, String token, String project_id, String id) {
        // The start of a delete is reported through onMemberLoading, while later loading changes
        // from NetworkCall go to onMemberDeleteLoading.
        this.task_listListener.onMemberLoading(true);
        Api serviceFactory = new ServiceFactory().createService(Api.class);

        Call<DtoProjectPerencanaanMember> call = serviceFactory.ProjectPerencanaanMemberDelete(token, project_id, id);
        final NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanMember>() {
            @Override
            public void onResponse(DtoProjectPerencanaanMember body) {
                task_listListener.onMemberDeleteSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onMemberDeleteFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onMemberDeleteLoading(isLoading);
            }
        });
    }

    public  void add(boolean isOnline, String token, DtoProjectPerencanaanMemberData data) {
        this.task_listListener.onMemberLoading(true);
        Api serviceFactory = new ServiceFactory().createService(Api.class);

        // The member data is serialized with Gson into one JSON string, so the request carries the
        // whole object as a single argument rather than as separate fields.
        Call<DtoProjectPerencanaanMember> call = serviceFactory.ProjectPerencanaanMemberAdd(token, new Gson().toJson(data));
        final NetworkCall networkCall = new NetworkCall(call);
        networkCall.enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanMember>() {
            @Override
            public void onResponse(DtoProjectPerencanaanMember body) {
                task_listListener.onMemberAddSucceed(body);
            }

            @Override
            public void onFailure(String errMsg, int responseCode) {
                task_listListener.onMemberAddFailure(errMsg, responseCode);
            }

            @Override
            public void onLoading(boolean isLoading) {
                task_listListener.onMemberAddLoading(isLoading);
            }
        });
    }
}
