/*
 * Stores and reads project list records in the SQLite table tproject through a RoomDatabase.
 * Inserts and both deletes run inside a transaction on that database, and each commits only if its
 * statement completes. Inserts go through an adapter that fills 45 placeholders from one
 * DtoProjectListData. Deletes reuse two shared prepared statements, which are acquired before the
 * transaction and released after it ends. loadAll runs a pooled query for one user and copies
 * every column of each row into a new DtoProjectListData.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements projectDAO by holding three reusable statement helpers built once in the constructor
 * and sharing the one database handle passed in.
 */
public final class projectDAO_Impl implements projectDAO {
    /**
     * Database that every method here opens its transaction or query on; the helpers below are
     * bound to the same instance.
     */
    private final RoomDatabase db;

    /**
     * Turns a DtoProjectListData into an INSERT OR REPLACE row; kept for the object's lifetime so
     * the compiled insert can be reused across calls to insert.
     */
    private final EntityInsertionAdapter<DtoProjectListData> __insertionAdapterOfDtoProjectListData;

    /**
     * Shared statement that empties tproject; it must be acquired before use and released
     * afterwards so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    /**
     * Shared statement that deletes rows by id, with one placeholder that deleteById binds before
     * each run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only builds the helpers and runs no SQL; each query string is read by the helper that owns
     * it when the statement is compiled.
     */
    public projectDAO_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfDtoProjectListData = new EntityInsertionAdapter<DtoProjectListData>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing key removes the old row and
                // writes the new one instead of failing. nullif(?, 0) turns an offlineId of 0 into
                // NULL, so a fresh record with offlineId 0 is stored without a value of its own,
                // while a record with offlineId 7 targets the row keyed 7. The 45 columns and the
                // 45 placeholders must stay in the same order as the indexes used in bind.
                return "INSERT OR REPLACE INTO `tproject`(`offlineId`,`id`,`no`,`name`,`project_category_id`,`province_id`,`location`,`location_name`,`location_id`,`last_update_datetime`,`gps_lat`,`gps_lng`,`zoom`,`satellite`,`notes`,`config`,`status`,`start`,`end`,`project_category_name`,`province_name`,`fullname`,`length`,`sta_length`,`number`,`year`,`file`,`filename`,`master_picture`,`bank_id`,`bank_name`,`progress_hok`,`progress_panjang`,`progress_anggaran`,`satker_name`,`ppk_name`,`realisasi_hok`,`realisasi_panjang`,`realisasi_anggaran`,`total_hok`,`total_panjang`,`total_anggaran`,`user_id`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 45 in the column order of the insert above; adding a column
            // means changing the query, this method and loadAll together.
            @Override
            public void bind(SupportSQLiteStatement stmt, DtoProjectListData value) {
                // Bound as a number with no null check; a value of 0 becomes NULL through the
                // query's nullif.
                stmt.bindLong(1, value.offlineId);
                // bindString does not accept null, so each text field checks for null first and
                // binds SQL NULL instead; the same pattern repeats for every field through index
                // 45.
                if (value.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.id);
                }
                if (value.no == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.no);
                }
                if (value.name == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.name);
                }
                if (value.project_category_id == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.project_category_id);
                }
                if (value.province_id == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.province_id);
                }
                if (value.location == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.location);
                }
                if (value.location_name == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.location_name);
                }
                if (value.location_id == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.location_id);
                }
                if (value.last_update_datetime == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.last_update_datetime);
                }
                // Coordinates, like every other field after offlineId, are bound as text, so what
                // is stored is exactly the string the record held.
                if (value.gps_lat == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.gps_lat);
                }
                if (value.gps_lng == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.gps_lng);
                }
                if (value.zoom == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.zoom);
                }
                if (value.satellite == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.satellite);
                }
                if (value.notes == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.notes);
                }
                if (value.config == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.config);
                }
                if (value.status == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.status);
                }
                if (value.start == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.start);
                }
                if (value.end == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.end);
                }
                if (value.project_category_name == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.project_category_name);
                }
                if (value.province_name == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.province_name);
                }
                if (value.fullname == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.fullname);
                }
                // length and sta_length go to placeholders 23 and 24; moving either one shifts
                // every later index.
                if (value.length == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.length);
                }
                if (value.sta_length == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.sta_length);
                }
                if (value.number == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.number);
                }
                if (value.year == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.year);
                }
                if (value.file == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.file);
                }
                if (value.filename == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.filename);
                }
                if (value.master_picture == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.master_picture);
                }
                if (value.bank_id == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.bank_id);
                }
                if (value.bank_name == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.bank_name);
                }
                if (value.progress_hok == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.progress_hok);
                }
                if (value.progress_panjang == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.progress_panjang);
                }
                if (value.progress_anggaran == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.progress_anggaran);
                }
                if (value.satker_name == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.satker_name);
                }
                if (value.ppk_name == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.ppk_name);
                }
                if (value.realisasi_hok == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.realisasi_hok);
                }
                if (value.realisasi_panjang == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.realisasi_panjang);
                }
                if (value.realisasi_anggaran == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.realisasi_anggaran);
                }
                if (value.total_hok == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.total_hok);
                }
                if (value.total_panjang == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.total_panjang);
                }
                if (value.total_anggaran == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.total_anggaran);
                }
                if (value.user_id == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.user_id);
                }
                if (value.date_added == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.date_added);
                }
                // Index 45 is the last placeholder; a field added to the query without a matching
                // bind here would be left unbound.
                if (value.date_modified == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.date_modified);
                }
            }
        };
        // Has no WHERE clause, so it removes every row in tproject, whatever user_id each row
        // holds.
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tproject";
                return _query;
            }
        };
        // Matches on the id column, not offlineId, so it removes every row that shares the given
        // id.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tproject WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Wraps the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped, endTransaction rolls the write back, and the exception reaches the caller.
     */
    @Override
    public long insert(final DtoProjectListData data) {
        db.beginTransaction();
        try {
            // Returns the rowid of the row just written, which for a record with offlineId 0 is
            // the value the database picked for it.
            long _result = __insertionAdapterOfDtoProjectListData.insertAndReturnId(data);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes all rows in one transaction; the compiled statement is taken first so that it can be
     * handed back in finally even if the delete fails.
     */
    @Override
    public void nukeTable() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        db.beginTransaction();
        try {
            // The count of deleted rows is discarded, so callers cannot tell an empty table from a
            // full one.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement goes
            // back for reuse only after the commit or rollback.
            db.endTransaction();
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    /**
     * Binds the id, runs the delete and commits inside one transaction, then hands the statement
     * back for the next caller.
     */
    @Override
    public void deleteById(String Id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        db.beginTransaction();
        try {
            // The query has one placeholder, so index 1 is the only one bound.
            int _argIndex = 1;
            // A null Id binds NULL, and in SQL id = NULL is never true, so deleteById(null)
            // removes nothing, not even rows whose id is null.
            if (Id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, Id);
            }
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Releasing in finally keeps the shared statement reusable after an exception, with
            // the old binding still in place until the next call binds a new one.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Returns the rows of one user as new objects, with no ORDER BY, so the list order is whatever
     * order SQLite returns the rows in.
     */
    @Override
    public List<DtoProjectListData> loadAll(String user_id) {
        // As with deleteById, a null user_id binds NULL, and user_id = NULL matches no row, so
        // loadAll(null) returns an empty list.
        final String _sql = "SELECT * FROM tproject where user_id = ?";
        // Takes a pooled query object sized for one argument; it must be released in finally so it
        // can go back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (user_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user_id);
        }
        // Runs as a plain read without a transaction; the cursor must be closed by this method,
        // which the finally block does.
        final Cursor _cursor = db.query(_statement);
        try {
            // Every column index is looked up once, before the loop, rather than once per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a listed
            // column, so a table without one of these 45 columns fails here before any row is
            // read.
            final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfProjectCategoryId = _cursor.getColumnIndexOrThrow("project_category_id");
            final int _cursorIndexOfProvinceId = _cursor.getColumnIndexOrThrow("province_id");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
            final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
            final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
            final int _cursorIndexOfLastUpdateDatetime = _cursor.getColumnIndexOrThrow("last_update_datetime");
            final int _cursorIndexOfGpsLat = _cursor.getColumnIndexOrThrow("gps_lat");
            final int _cursorIndexOfGpsLng = _cursor.getColumnIndexOrThrow("gps_lng");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
            final int _cursorIndexOfSatellite = _cursor.getColumnIndexOrThrow("satellite");
            final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
            final int _cursorIndexOfConfig = _cursor.getColumnIndexOrThrow("config");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
            final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
            final int _cursorIndexOfProjectCategoryName = _cursor.getColumnIndexOrThrow("project_category_name");
            final int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
            final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
            final int _cursorIndexOfLength = _cursor.getColumnIndexOrThrow("length");
            final int _cursorIndexOfStaLength = _cursor.getColumnIndexOrThrow("sta_length");
            final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
            final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
            final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
            final int _cursorIndexOfMasterPicture = _cursor.getColumnIndexOrThrow("master_picture");
            final int _cursorIndexOfBankId = _cursor.getColumnIndexOrThrow("bank_id");
            final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bank_name");
            final int _cursorIndexOfProgressHok = _cursor.getColumnIndexOrThrow("progress_hok");
            final int _cursorIndexOfProgressPanjang = _cursor.getColumnIndexOrThrow("progress_panjang");
            final int _cursorIndexOfProgressAnggaran = _cursor.getColumnIndexOrThrow("progress_anggaran");
            final int _cursorIndexOfSatkerName = _cursor.getColumnIndexOrThrow("satker_name");
            final int _cursorIndexOfPpkName = _cursor.getColumnIndexOrThrow("ppk_name");
            final int _cursorIndexOfRealisasiHok = _cursor.getColumnIndexOrThrow("realisasi_hok");
            final int _cursorIndexOfRealisasiPanjang = _cursor.getColumnIndexOrThrow("realisasi_panjang");
            final int _cursorIndexOfRealisasiAnggaran = _cursor.getColumnIndexOrThrow("realisasi_anggaran");
            final int _cursorIndexOfTotalHok = _cursor.getColumnIndexOrThrow("total_hok");
            final int _cursorIndexOfTotalPanjang = _cursor.getColumnIndexOrThrow("total_panjang");
            final int _cursorIndexOfTotalAnggaran = _cursor.getColumnIndexOrThrow("total_anggaran");
            final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
            final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
            final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
            // The list is sized from the row count up front. A user with no rows gets an empty
            // list, never null.
            final List<DtoProjectListData> _result = new ArrayList<DtoProjectListData>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited once.
            while(_cursor.moveToNext()) {
                final DtoProjectListData _item;
                // A new object is built for each row, so items in the returned list do not share
                // state with one another.
                _item = new DtoProjectListData();
                // offlineId is read with getInt; a NULL in that column would read as 0.
                _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
                // getString returns null for a NULL column, so a field stored as NULL by bind
                // comes back as null here.
                _item.id = _cursor.getString(_cursorIndexOfId);
                _item.no = _cursor.getString(_cursorIndexOfNo);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.project_category_id = _cursor.getString(_cursorIndexOfProjectCategoryId);
                _item.province_id = _cursor.getString(_cursorIndexOfProvinceId);
                _item.location = _cursor.getString(_cursorIndexOfLocation);
                _item.location_name = _cursor.getString(_cursorIndexOfLocationName);
                _item.location_id = _cursor.getString(_cursorIndexOfLocationId);
                _item.last_update_datetime = _cursor.getString(_cursorIndexOfLastUpdateDatetime);
                _item.gps_lat = _cursor.getString(_cursorIndexOfGpsLat);
                _item.gps_lng = _cursor.getString(_cursorIndexOfGpsLng);
                _item.zoom = _cursor.getString(_cursorIndexOfZoom);
                _item.satellite = _cursor.getString(_cursorIndexOfSatellite);
                _item.notes = _cursor.getString(_cursorIndexOfNotes);
                _item.config = _cursor.getString(_cursorIndexOfConfig);
                _item.status = _cursor.getString(_cursorIndexOfStatus);
                _item.start = _cursor.getString(_cursorIndexOfStart);
                _item.end = _cursor.getString(_cursorIndexOfEnd);
                _item.project_category_name = _cursor.getString(_cursorIndexOfProjectCategoryName);
                _item.province_name = _cursor.getString(_cursorIndexOfProvinceName);
                _item.fullname = _cursor.getString(_cursorIndexOfFullname);
                _item.length = _cursor.getString(_cursorIndexOfLength);
                _item.sta_length = _cursor.getString(_cursorIndexOfStaLength);
                _item.number = _cursor.getString(_cursorIndexOfNumber);
                _item.year = _cursor.getString(_cursorIndexOfYear);
                _item.file = _cursor.getString(_cursorIndexOfFile);
                _item.filename = _cursor.getString(_cursorIndexOfFilename);
                _item.master_picture = _cursor.getString(_cursorIndexOfMasterPicture);
                _item.bank_id = _cursor.getString(_cursorIndexOfBankId);
                _item.bank_name = _cursor.getString(_cursorIndexOfBankName);
                _item.progress_hok = _cursor.getString(_cursorIndexOfProgressHok);
                _item.progress_panjang = _cursor.getString(_cursorIndexOfProgressPanjang);
                _item.progress_anggaran = _cursor.getString(_cursorIndexOfProgressAnggaran);
                _item.satker_name = _cursor.getString(_cursorIndexOfSatkerName);
                _item.ppk_name = _cursor.getString(_cursorIndexOfPpkName);
                _item.realisasi_hok = _cursor.getString(_cursorIndexOfRealisasiHok);
                _item.realisasi_panjang = _cursor.getString(_cursorIndexOfRealisasiPanjang);
                _item.realisasi_anggaran = _cursor.getString(_cursorIndexOfRealisasiAnggaran);
                _item.total_hok = _cursor.getString(_cursorIndexOfTotalHok);
                _item.total_panjang = _cursor.getString(_cursorIndexOfTotalPanjang);
                _item.total_anggaran = _cursor.getString(_cursorIndexOfTotalAnggaran);
                _item.user_id = _cursor.getString(_cursorIndexOfUserId);
                _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
                _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
                // Items are added in cursor order, so the list follows the order in which rows
                // were read.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
