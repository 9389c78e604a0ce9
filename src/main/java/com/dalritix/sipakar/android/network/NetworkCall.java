/*
 * Runs one Retrofit call and reports the outcome to a ResponseListener. An offline call is refused
 * up front; otherwise the order is onLoading(true), the async call, onLoading(false), then one
 * onResponse or onFailure. Only HTTP 200 with a body counts as success. Failures carry a message
 * and the HTTP code, or 0 when no response arrived.
 */
package com.dalritix.sipakar.android.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NetworkCall<T> {

    private final Call<T> call;

    public NetworkCall(Call<T> call) {
        this.call = call;
    }

    /**
     * A Retrofit Call can be enqueued only once, so each NetworkCall serves a single request.
     */
    public void enqueue(Boolean isInternetOn, ResponseListener<T> responseListener) {

        // The offline failure skips onLoading entirely, so listeners see no loading toggle for it.
        if (!isInternetOn) {
            responseListener.onFailure("No internet connection", 0);
            return;
        }

        responseListener.onLoading(true);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                responseListener.onLoading(false);

                T apiResponse = response.body();
                int apiResponseCode = response.code();

                // Other 2xx codes land in the else branch. For example, a 201 with a body reports
                // "Something error" with code 201.
                if (apiResponseCode == 200 && apiResponse != null) {
                    responseListener.onResponse(apiResponse);
                } else {

                    // successful responses without a body carry no error body
                    if (response.errorBody() == null) {
                        responseListener.onFailure("Something error", apiResponseCode);
                        return;
                    }

                    TypeAdapter<String> adapter = new Gson().getAdapter(String.class);
                    String errorMessage;
                    try {
                        // string() consumes the error body. A JSON string body such as "Token
                        // expired" (quoted) becomes the message, and content that fails to read
                        // falls back below.
                        errorMessage = adapter.fromJson(response.errorBody().string());
                    } catch (IOException | IllegalStateException e) {
                        errorMessage = "Something error";
                    }
                    responseListener.onFailure(errorMessage, apiResponseCode);

                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Timber.e(t.getMessage());
                responseListener.onLoading(false);
                responseListener.onFailure("Something error", 0);
            }
        });
    }
}
