// Stand-in for SiliCompressor: not served by the registry. Writes the source image unchanged to the
// destination (a byte copy, which works in every Robolectric graphics mode).
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SiliCompressor {

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * Writes the image at imageUriOrPath (plain path, file:// or content://) to destination and returns
     * destination's absolute path. Throws if the source can't be read or the destination can't be written.
     */
    public String compress(String imageUriOrPath, File destination) {
        try {
            if (imageUriOrPath.startsWith("content://")) {
                InputStream in = context.getContentResolver().openInputStream(Uri.parse(imageUriOrPath));
                if (in == null) {
                    throw new FileNotFoundException(imageUriOrPath);
                }
                copy(in, destination);
            } else {
                File source = imageUriOrPath.startsWith("file://")
                        ? new File(Uri.parse(imageUriOrPath).getPath())
                        : new File(imageUriOrPath);
                if (!source.getCanonicalPath().equals(destination.getCanonicalPath())) {
                    copy(new FileInputStream(source), destination);
                } else if (!source.isFile()) {
                    throw new FileNotFoundException(imageUriOrPath);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot compress " + imageUriOrPath, e);
        }
        return destination.getAbsolutePath();
    }

    private static void copy(InputStream source, File destination) throws IOException {
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = source; OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            destination.delete();
            throw e;
        }
    }
}
