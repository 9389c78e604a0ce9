package com.dalritix.sipakar.android.network.dto;

/**
 * One worker of reference/pekerja/all(_project). Also the row of the Room table tpekerja: the
 * generated reference_pekerjaDAO_Impl reads and writes the public fields offlineId, id, fullname,
 * project_id, item_id, date_added and date_modified, which are its columns.
 */
public class DtoReferencePekerjaData extends DtoParent {

    /**
     * Room key of the local row (autoincrement). 0 means unset, and the insert stores it as NULL so
     * that SQLite assigns one.
     */
    public int offlineId;
    public String id;
    public String fullname;
    public String project_id;
    public String item_id;
    public String date_added;
    public String date_modified;

    public DtoReferencePekerjaData() {
    }

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }
}
