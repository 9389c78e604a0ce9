/*
 * Pairs a filename with a file value. The package-private fields carry no annotation, so Gson
 * fills them from keys named exactly filename and file.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoPostFileData implements Serializable {
    String filename;
    String file;

    public DtoPostFileData(String filename, String file) {
        this.filename = filename;
        this.file = file;
    }

    public String getFilename() {
        return filename;
    }

    public String getFile() {
        return file;
    }
}
