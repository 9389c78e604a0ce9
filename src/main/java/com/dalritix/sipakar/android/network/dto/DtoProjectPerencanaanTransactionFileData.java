/*
 * Holds one file attached to a transaction as Strings: the transaction's id and name, the stored
 * file and its file name, a title, date, notes, a modify flag and audit fields. The setters and
 * getters only assign and return, so null and empty values pass through unchanged. There is no
 * object link back to a DtoProjectPerencanaanTransactionData. transaction_id is the only tie, and
 * nothing here checks it against a parent record.
 */
package com.dalritix.sipakar.android.network.dto;

import java.io.Serializable;

public class DtoProjectPerencanaanTransactionFileData implements Serializable {
    public String id;
    public String transaction_id;
    public String transaction_name;
    /**
     * file and filename are separate strings set independently. Nothing here keeps one consistent
     * with the other.
     */
    public String file;
    public String filename;
    public String title;
    public String date;
    public String notes;
    /**
     * This is kept as text, not a boolean, so callers decide how to interpret its value.
     */
    public String can_modify;
    public String user_added;
    public String user_modified;
    public String date_added;
    public String date_modified;

    public void setCan_modify(String can_modify) {
        this.can_modify = can_modify;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setTransaction_name(String transaction_name) {
        this.transaction_name = transaction_name;
    }

    public void setUser_added(String user_added) {
        this.user_added = user_added;
    }

    public void setUser_modified(String user_modified) {
        this.user_modified = user_modified;
    }

    /**
     * Takes thirteen String arguments in declaration order, from id first to date_modified last.
     * Since all share one type, a wrong order is not caught at compile time.
     */
    public DtoProjectPerencanaanTransactionFileData(String id, String transaction_id, String transaction_name, String file, String filename, String title, String date, String notes, String can_modify, String user_added, String user_modified, String date_added, String date_modified) {
        this.id = id;
        this.transaction_id = transaction_id;
        this.transaction_name = transaction_name;
        this.file = file;
        this.filename = filename;
        this.title = title;
        this.date = date;
        this.notes = notes;
        this.can_modify = can_modify;
        this.user_added = user_added;
        this.user_modified = user_modified;
        this.date_added = date_added;
        this.date_modified = date_modified;
    }

    public String getId() {
        return id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_name() {
        return transaction_name;
    }

    public String getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getNotes() {
        return notes;
    }

    public String getCan_modify() {
        return can_modify;
    }

    public String getUser_added() {
        return user_added;
    }

    public String getUser_modified() {
        return user_modified;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getDate_modified() {
        return date_modified;
    }

    /**
     * Leaves all fields null, to be filled by the setters or by direct assignment.
     */
    public DtoProjectPerencanaanTransactionFileData() {
    }

}
