/*
 * Receives NetworkCall events: loading on and off, then either a parsed body or a message with its
 * HTTP code.
 */
package com.dalritix.sipakar.android.network;

public interface ResponseListener<T> {

    void onLoading(boolean isLoading);

    void onResponse(T apiResponse);

    void onFailure(String message, int apiResponseCode);
}
