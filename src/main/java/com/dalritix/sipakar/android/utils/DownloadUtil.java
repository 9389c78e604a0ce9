/*
 * Resolves the app's folders on external storage, and opens or downloads files in two ways. The
 * static download fetches a URL with PRDownloader into MEDIA/Documents while showing a progress
 * dialog, then opens the file in a viewer. The instance method checkAndLoad opens an attachment
 * from an app-name/type folder, or else queues it with the system DownloadManager. In each path, a
 * file that already exists is opened instead of downloaded again. Both paths first check that the
 * resolved file lies inside its target folder.
 */
package com.dalritix.sipakar.android.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.models.AttachmentTypes;
import com.dalritix.sipakar.android.models.DownloadFileEvent;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class DownloadUtil {

    /**
     * Returns the SIPAKAR folder under external storage, creating it with any missing parents when
     * it is absent.
     */
    public static String getDirectory() {
        final String path = Environment.getExternalStorageDirectory() + "/" + "SIPAKAR";
        File destination = new File(path);
        if (!destination.exists()) {
            destination.mkdirs();
        }
        return destination.toString();
    }

    /**
     * Same base folder as getDirectory, with the cache subfolder made on demand.
     */
    public static String getCacheDirectory() {
        final String path = Environment.getExternalStorageDirectory() + "/" + "SIPAKAR";
        File destination = new File(path, "cache");
        if (!destination.exists()) {
            destination.mkdirs();
        }
        return destination.toString();
    }

    /**
     * The MEDIA subfolder, which download() extends with Documents.
     */
    public static String getMediaDirectory() {
        final String path = Environment.getExternalStorageDirectory() + "/" + "SIPAKAR";
        File destination = new File(path, "MEDIA");
        if (!destination.exists()) {
            destination.mkdirs();
        }
        return destination.toString();
    }

    /**
     * Without an explicit name, the saved file takes its name from the last path segment of the
     * URL.
     */
    public static void download(final Activity activity, String fileUrl) {
        download(activity, fileUrl, null);
    }


    /**
     * Opens the file if it already exists in MEDIA/Documents. Otherwise it downloads the file
     * there with a progress dialog and opens it once the download completes. Must be called on the
     * UI thread of a live activity, because it shows dialogs and toasts there.
     */
    public static void download(final Activity activity, String fileUrl, String filename) {
        // create a File object for the parent directory
        File downloadDirectory = new File(getMediaDirectory(), "Documents");
        // have the object build the directory structure, if needed.
        if (!downloadDirectory.exists()) {
            downloadDirectory.mkdirs();
        }


        // Keeps the text after the last '/'. For example, "a/b/report.pdf" becomes "report.pdf". A
        // URL with no '/' gives index -1 + 1 = 0, so the whole string is kept.
        String destFileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());

        // An explicit filename replaces the URL-derived one, but the URL is still the download
        // source.
        if (filename != null) {
            destFileName = filename;
        }

        final File file = new File(downloadDirectory + "/" + destFileName);
        // A name whose canonical path leaves the Documents folder, such as one with "../", is
        // refused here before anything is read or written.
        if (!isInsideDirectory(downloadDirectory, file)) {
            Toast.makeText(activity, "File not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // An existing file is opened directly, with no network request and no freshness check.
        if (file.exists()) {
            Timber.e("ALREADY DOWNLOADED");

            Intent intent = FileUtils.getViewIntent(activity, file);
            // setFlags replaces any flags the intent already carried; the read grant lets the
            // viewer app open the file's content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toaster.show(activity, "Tidak ada aplikasi yang mendukung untuk membuka file ini!");
            }

        } else {

            String sourceUrl = fileUrl;
            // Reached only when the local file is missing; an empty source URL stops here with a
            // toast.
            if (sourceUrl.equals("")) {
                Toast.makeText(activity, "File not found", Toast.LENGTH_SHORT).show();
                return;
            }
            Timber.e("Downloading : " + sourceUrl);
            final ProgressDialog progress;
            // A determinate bar from 0 to 100 that onProgress fills in percent.
            progress = new ProgressDialog(activity, ProgressDialog.THEME_HOLO_LIGHT);
            progress.setMessage("Downloading...");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setIndeterminate(false);
            progress.setMax(100);
            progress.setCancelable(true);

            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // cancelAll stops every PRDownloader download in the process, not only this
                    // one.
                    PRDownloader.cancelAll();
                    dialog.dismiss();
                }
            });

            progress.show();

            // Writes to the same folder and name that build `file`, so the completion callback can
            // open `file` directly.
            PRDownloader.download(sourceUrl, downloadDirectory.getPath(), destFileName)
                    .setConnectTimeout(600000)
                    .setReadTimeout(600000)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {

                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {
                            // A pause only closes the dialog; nothing here resumes the download or
                            // reopens the dialog.
                            progress.dismiss();
                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            Toast.makeText(activity, "Download Canceled...", Toast.LENGTH_SHORT).show();
                            progress.dismiss();
                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress1) {
                            Timber.e("Progress = " + progress1.currentBytes * 100);
                            // Percent of bytes received. For example, 512 of 2048 bytes gives
                            // 51200 / 2048 = 25.
                            long progress_temp = (long) (progress1.currentBytes * 100.0F / progress1.totalBytes);
                            progress.setProgress((int) progress_temp);
                            progress.setIndeterminate(false);
                            // The dialog closes at 100 percent, and onDownloadComplete dismisses
                            // it again.
                            if ((int) progress_temp == 100) {
                                progress.dismiss();
                            }
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            progress.dismiss();

                            Intent intent = FileUtils.getViewIntent(activity, file);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                Toaster.show(activity, "Tidak ada aplikasi yang mendukung untuk membuka file ini!");
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            Timber.e(error.toString());
                            // The server message and response code are joined with no separator
                            // between them.
                            String msg = "";
                            msg += error.getServerErrorMessage();
                            msg += error.getResponseCode();
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            progress.dismiss();
                        }

                    });
        }
    }


    /**
     * The file path is app name, then type name, then attachment name under external storage. A
     * file already there is opened through a FileProvider URI; otherwise DownloadManager fetches
     * it into that same folder.
     */
    public void checkAndLoad(final Context context, final DownloadFileEvent downloadFileEvent) {
        File typeDirectory = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name) + "/" + AttachmentTypes.getTypeName(downloadFileEvent.getAttachmentType()));
        File file = new File(typeDirectory, downloadFileEvent.getAttachment().getName());
        if (!isInsideDirectory(typeDirectory, file)) {
            Toast.makeText(context, "File not found", Toast.LENGTH_SHORT).show();
            return;
        }
        if (file.exists()) {
            Intent newIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.authority), file);
            newIntent.setDataAndType(uri, Helper.getMimeType(context, Uri.fromFile(file)));
            // NEW_TASK is set because the context may not be an Activity, and starting an activity
            // from a non-Activity context requires it.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(newIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No handler for this type of file.", Toast.LENGTH_LONG).show();
            }
        } else {
            downloadFile(context, downloadFileEvent.getAttachment().getUrl(), AttachmentTypes.getTypeName(downloadFileEvent.getAttachmentType()), downloadFileEvent.getAttachment().getName());
            // The toast appears as soon as the request is queued; the transfer itself continues in
            // the system DownloadManager.
            Toast.makeText(context, "Downloading attachment", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues the URL with DownloadManager; this method does not track the download or open the
     * file when it finishes.
     */
    private void downloadFile(final Context context, final String downloadUrl, String type, final String fileName) {


        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // Wi-Fi or mobile data, but not while roaming; the system notification stays visible
        // during the download and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(context.getString(R.string.app_name))
                .setDescription("Downloading " + fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(getDirectoryPath(context) + "/" + type, fileName);
        mgr.enqueue(request);
    }

    private String getDirectoryPath(Context context) {
        return "/" + context.getString(R.string.app_name);
    }

    /**
     * getCanonicalPath resolves ".." and symbolic links before the compare. Appending the
     * separator means a sibling such as "Documents2/a" does not pass as inside "Documents", and
     * the folder itself is not accepted as a file. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File directory, File file) {
        try {
            String base = directory.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
