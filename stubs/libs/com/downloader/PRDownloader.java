// Stand-in for PRDownloader: com.mindorks.android:prdownloader is not served by the registry.
package com.downloader;

import android.content.Context;

public final class PRDownloader {

    private PRDownloader() {
    }

    /** Nothing to set up: every request opens its own connection. */
    public static void initialize(Context context) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops every running transfer; each deletes its partial file and reports onCancel. */
    public static void cancelAll() {
        DownloadRequest.cancelAllRunning();
    }
}
