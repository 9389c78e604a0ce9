// Stand-in for PRDownloader: com.mindorks.android:prdownloader is not served by the registry.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
