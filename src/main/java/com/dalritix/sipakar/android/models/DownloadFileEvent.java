package com.dalritix.sipakar.android.models;

/**
 * A request to open or download an attachment. attachmentType is one of the AttachmentTypes
 * constants.
 */
public class DownloadFileEvent {
    private int attachmentType;
    private Attachment attachment;

    public DownloadFileEvent(int attachmentType, Attachment attachment) {
        this.attachmentType = attachmentType;
        this.attachment = attachment;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
