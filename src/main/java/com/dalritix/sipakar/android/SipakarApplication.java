package com.dalritix.sipakar.android;

import android.app.Application;
import android.content.Context;

import com.downloader.PRDownloader;

import net.gotev.uploadservice.UploadService;

import io.realm.Realm;

/**
 * Process-wide setup that has to be done before any screen or service runs: the download and
 * upload libraries and the Realm chat store. It also keeps the application Context for the
 * classes that are created without one (ServiceFactory).
 */
public class SipakarApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

        PRDownloader.initialize(this);
        // The upload service broadcasts its progress under this namespace.
        UploadService.NAMESPACE = "com.dalritix.sipakar.android";
        // Initialised here as well, so services started without an activity (the push extender)
        // can open the chat store.
        Realm.init(this);
    }

    /**
     * The application Context, or null before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
