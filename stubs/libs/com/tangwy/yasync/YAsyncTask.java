// Stand-in for YAsync: not served by the registry.
package com.tangwy.yasync;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class YAsyncTask<T> {

    private AsyncAction<T> action;
    private AsyncResult<T> result;

    public <R> YAsyncTask<R> async(AsyncAction<R> action) {
        YAsyncTask<R> task = new YAsyncTask<>();
        task.action = action;
        return task;
    }

    public YAsyncTask<T> finished(AsyncResult<T> result) {
        this.result = result;
        return this;
    }

    /** Marks the task to run without delay, which is the only mode here. */
    public YAsyncTask<T> now() {
        return this;
    }

    /** Runs doAsync on a background thread, then onResult on the main looper. */
    void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            final T value;
            try {
                value = action.doAsync();
            } catch (Exception e) {
                Log.e("YAsync", "doAsync failed", e);
                return;
            }
            if (result != null) {
                main.post(() -> result.onResult(value));
            }
        }, "YAsync");
        thread.setDaemon(true);
        thread.start();
    }
}
