package com.dalritix.sipakar.android.models;

/**
 * Kinds of chat attachment. getTypeName gives the folder that DownloadUtil keeps each kind in,
 * under the app's folder in external storage.
 */
public class AttachmentTypes {
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int DOCUMENT = 3;

    public static String getTypeName(int type) {
        switch (type) {
            case IMAGE:
                return "Image";
            case VIDEO:
                return "Video";
            case AUDIO:
                return "Audio";
            case DOCUMENT:
                return "Document";
            default:
                return "Other";
        }
    }
}
