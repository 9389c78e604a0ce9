/*
 * Turns picked Uris into readable file paths and opens local files in other apps. getPath checks
 * the scheme first, then the provider's DATA column. As a last resort it calls copyToCache, which
 * names the copy through getDisplayName and streams the content into cache/picked. getViewIntent
 * goes the other way: it wraps a File in a FileProvider Uri and adds a MIME type from
 * Helper.getMimeType.
 */
package com.dalritix.sipakar.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.dalritix.sipakar.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class FileUtils {

    /**
     * File-system path of a picked file. A file Uri gives its own path; a content Uri gives the
     * provider's data column when it has one, otherwise its content is copied into the cache
     * directory and that copy's path is returned. Null when the Uri cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path, so no resolver query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = getDataColumn(context, uri);
            // A DATA value is used only when that file can be read; a null or unreadable path
            // falls through to the copy.
            if (path != null && new File(path).canRead()) {
                return path;
            }
            return copyToCache(context, uri);
        }
        // Other schemes, including a null scheme, return the Uri's path part, which may itself be
        // null.
        return uri.getPath();
    }

    /**
     * ACTION_VIEW intent for a local file, shared through the app's FileProvider.
     */
    public static Intent getViewIntent(Context context, File file) {
        // The authority from R.string.authority must match the app's declared FileProvider, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.authority), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, Helper.getMimeType(context, Uri.fromFile(file)));
        return intent;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor and accepts a null one. Any query failure is logged
        // and yields null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // When the name column is missing or null, the name falls back to the Uri's last
                // path segment, then to "file".
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "file";
    }

    private static String copyToCache(Context context, Uri uri) {
        // Only the last name part is kept, so the copy stays inside the cache directory.
        String name = new File(getDisplayName(context, uri)).getName();
        // All copies share cache/picked, so two picks with the same display name overwrite each
        // other.
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in 8192-byte chunks until read returns -1, writing only the bytes actually
            // read each time.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            Timber.e(e.getMessage());
            // A partial copy is deleted so that no truncated file stays in the cache.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
