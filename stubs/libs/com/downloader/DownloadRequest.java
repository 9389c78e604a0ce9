// Stand-in for PRDownloader: com.mindorks.android:prdownloader is not served by the registry.
// Does a real HTTP GET on a background thread and reports on the main looper.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final Set<DownloadRequest> RUNNING = ConcurrentHashMap.newKeySet();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int connectTimeout;
    private final int readTimeout;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName, int connectTimeout, int readTimeout) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Kept only; pausing is never requested. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        // Ids here come from a running counter, unlike PRDownloader, which derives the id from the
        // url, directory and file name, so starting the same download twice gives two different
        // ids in this stub.
        int id = NEXT_ID.incrementAndGet();
        RUNNING.add(this);
        EXECUTOR.execute(() -> run(listener));
        return id;
    }

    static void cancelAllRunning() {
        for (DownloadRequest request : RUNNING) {
            request.cancelled = true;
            HttpURLConnection c = request.connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private void run(final OnDownloadListener listener) {
        File target = new File(dirPath, fileName);
        File part = new File(dirPath, fileName + ".part");
        int code = 0;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(readTimeout);
            // No Range header is sent and the part file is always rewritten from byte zero, so an
            // interrupted download starts over here, unlike PRDownloader, which can resume a
            // partly downloaded file.
            c.setRequestMethod("GET");
            code = c.getResponseCode();
            if (code < 200 || code > 299) {
                String message = readText(c.getErrorStream());
                if (message.isEmpty() && c.getResponseMessage() != null) {
                    message = c.getResponseMessage();
                }
                finishWithError(listener, new Error(message, code));
                return;
            }
            if (cancelled) {
                finishCancelled(part);
                return;
            }
            post(() -> {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            });
            final long total = c.getContentLengthLong();
            File dir = new File(dirPath);
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create directory " + dirPath);
            }
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) break;
                    out.write(buffer, 0, n);
                    current += n;
                    int percent = total > 0 ? (int) (current * 100 / total) : (int) (current >> 16);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final Progress progress = new Progress(current, total);
                        post(() -> {
                            if (onProgressListener != null) onProgressListener.onProgress(progress);
                        });
                    }
                }
            }
            if (cancelled) {
                finishCancelled(part);
                return;
            }
            if (total >= 0 && current != total) {
                throw new IOException("Incomplete download: " + current + " of " + total + " bytes");
            }
            target.delete();
            if (!part.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            RUNNING.remove(this);
            post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            if (cancelled) {
                finishCancelled(part);
            } else {
                part.delete();
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                finishWithError(listener, new Error(message, code));
            }
        } finally {
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }
    }

    private void finishCancelled(File part) {
        part.delete();
        RUNNING.remove(this);
        post(() -> {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    private void finishWithError(final OnDownloadListener listener, final Error error) {
        RUNNING.remove(this);
        post(() -> listener.onError(error));
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private static String readText(InputStream in) {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = s.read(buffer)) != -1 && out.size() < 65536) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
