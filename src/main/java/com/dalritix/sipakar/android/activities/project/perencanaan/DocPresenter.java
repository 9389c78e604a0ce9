/*
 * Sends the planning-document list, delete, add and edit requests to the Api service and passes
 * each outcome to the DocListener given at construction. Each method builds a Retrofit call
 * through ServiceFactory and hands it to NetworkCall with the online flag. NetworkCall's response,
 * failure and loading callbacks each map to one listener method. Add and edit send the document as
 * a Gson JSON string, and both report through the onDocAdd callbacks, so a screen handles them the
 * same way.
 */
package com.dalritix.sipakar.android.activities.project.perencanaan;

import com.google.gson.Gson;
import com.dalritix.sipakar.android.network.Api;
import com.dalritix.sipakar.android.network.NetworkCall;
import com.dalritix.sipakar.android.network.ResponseListener;
import com.dalritix.sipakar.android.network.ServiceFactory;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDoc;
import com.dalritix.sipakar.android.network.dto.DtoProjectPerencanaanDocData;

import retrofit2.Call;

public class DocPresenter {

  private DocListener task_listListener;

  public DocPresenter(DocListener task_listListener) {
    this.task_listListener = task_listListener;
  }

  /**
   * Fetches one page of a project's documents for a task, filtered by q and ordered by sort and
   * dir; the whole response body goes to onDocSucceed.
   */
  public void task_list(boolean isOnline, String token, String project, String task_id,
      String q, String sort, String dir, int page) {
    task_listListener.onDocLoading(true);
    Call<DtoProjectPerencanaanDoc> call = new ServiceFactory().createService(Api.class)
        .ProjectPerencanaanDocAll(token, project, task_id, q, sort, dir, page);
    new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDoc>() {
      @Override
      public void onResponse(DtoProjectPerencanaanDoc body) {
        task_listListener.onDocSucceed(body);
      }

      @Override
      public void onFailure(String errMsg, int responseCode) {
        task_listListener.onDocFailure(errMsg, responseCode);
      }

      @Override
      public void onLoading(boolean isLoading) {
        task_listListener.onDocLoading(isLoading);
      }
    });
  }

  public void delete(boolean isOnline, String token, String project_id, String id) {
    // Each request first signals onDocLoading(true). Later loading changes from NetworkCall go to
    // the method's own loading callback, which is where DocPostActivity toggles its dialog.
    task_listListener.onDocLoading(true);
    Call<DtoProjectPerencanaanDoc> call = new ServiceFactory().createService(Api.class)
        .ProjectPerencanaanDocDelete(token, project_id, id);
    new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDoc>() {
      @Override
      public void onResponse(DtoProjectPerencanaanDoc body) {
        task_listListener.onDocDeleteSucceed(body);
      }

      @Override
      public void onFailure(String errMsg, int responseCode) {
        task_listListener.onDocDeleteFailure(errMsg, responseCode);
      }

      @Override
      public void onLoading(boolean isLoading) {
        task_listListener.onDocDeleteLoading(isLoading);
      }
    });
  }

  public void add(boolean isOnline, String token, DtoProjectPerencanaanDocData data) {
    task_listListener.onDocLoading(true);
    Call<DtoProjectPerencanaanDoc> call = new ServiceFactory().createService(Api.class)
        .ProjectPerencanaanDocAdd(token, new Gson().toJson(data));
    new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDoc>() {
      @Override
      public void onResponse(DtoProjectPerencanaanDoc body) {
        task_listListener.onDocAddSucceed(body);
      }

      @Override
      public void onFailure(String errMsg, int responseCode) {
        task_listListener.onDocAddFailure(errMsg, responseCode);
      }

      @Override
      public void onLoading(boolean isLoading) {
        task_listListener.onDocAddLoading(isLoading);
      }
    });
  }

  public void edit(boolean isOnline, String token, DtoProjectPerencanaanDocData data) {
    task_listListener.onDocLoading(true);
    Call<DtoProjectPerencanaanDoc> call = new ServiceFactory().createService(Api.class)
        .ProjectPerencanaanDocEdit(token, new Gson().toJson(data));
    new NetworkCall<>(call).enqueue(isOnline, new ResponseListener<DtoProjectPerencanaanDoc>() {
      @Override
      public void onResponse(DtoProjectPerencanaanDoc body) {
        task_listListener.onDocAddSucceed(body);
      }

      @Override
      public void onFailure(String errMsg, int responseCode) {
        task_listListener.onDocAddFailure(errMsg, responseCode);
      }

      @Override
      public void onLoading(boolean isLoading) {
        task_listListener.onDocAddLoading(isLoading);
      }
    });
  }
}
