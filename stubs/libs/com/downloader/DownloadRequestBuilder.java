// Stand-in for PRDownloader: com.mindorks.android:prdownloader is not served by the registry.
package com.downloader;

/**
 * Collects the URL, target directory, file name and two timeouts, each 20000 unless set, for
 * build() to pass to a new DownloadRequest.
 */
public class DownloadRequestBuilder {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private int connectTimeout = 20000;
    private int readTimeout = 20000;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequestBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public DownloadRequestBuilder setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName, connectTimeout, readTimeout);
    }
}
