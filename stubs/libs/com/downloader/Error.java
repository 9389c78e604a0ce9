// Stand-in for PRDownloader: com.mindorks.android:prdownloader is not served by the registry.
package com.downloader;

/**
 * Holds a failed download's server message and response code, both fixed at construction.
 */
public class Error {

    private final String serverErrorMessage;
    private final int responseCode;

    Error(String serverErrorMessage, int responseCode) {
        this.serverErrorMessage = serverErrorMessage;
        this.responseCode = responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "Error{responseCode=" + responseCode + ", serverErrorMessage=" + serverErrorMessage + "}";
    }
}
