/*
 * Stores and reads rows of the tfisik table for DtoProjectFisikRealisasiData objects through Room,
 * keeping one RoomDatabase handle that every operation runs against. The constructor builds one
 * insert adapter and three reusable delete statements once, and every write then borrows its
 * statement, runs it in a transaction and hands it back. Each read builds a pooled query, binds
 * its arguments in placeholder order, resolves column positions once and copies each cursor row
 * into a new object. Callers need no call order beyond building the object with a database handle
 * first; every method opens and closes its own transaction or cursor.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements fisikDAO by running fixed SQL against tfisik, so any change to a column name has to
 * be made in the insert query, its bind order and all five column lookup blocks together.
 */
public final class fisikDAO_Impl implements fisikDAO {
  /**
   * Shared by every method and by the adapter and statements built in the constructor, which are
   * all tied to this same database.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insert; its bind method must fill all 22 placeholders of its query
   * in the same order as the column list.
   */
  private final EntityInsertionAdapter<DtoProjectFisikRealisasiData> __insertionAdapterOfDtoProjectFisikRealisasiData;

  /**
   * A shared statement is compiled lazily and reused while no other caller holds it, so nukeTable
   * does not prepare its SQL again on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Used only by deleteById; its single placeholder is bound fresh on each call before running.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Used only by deleteByProjectId, matching on project_id rather than id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  /**
   * All four statement holders only store their SQL here; nothing touches the database until a
   * method first acquires or runs one.
   */
  public fisikDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoProjectFisikRealisasiData = new EntityInsertionAdapter<DtoProjectFisikRealisasiData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row be overwritten rather than failing the insert. The
        // first value goes through nullif, so an offlineId of 0 is written as NULL instead of 0;
        // for example an object whose offlineId was never set stores NULL there, and a value such
        // as 7 is stored as 7.
        return "INSERT OR REPLACE INTO `tfisik`(`offlineId`,`id`,`sta_id`,`sta_name`,`project_id`,`parent_id`,`data_item_id`,`date`,`hok`,`panjang`,`rencana_hok`,`rencana_panjang`,`photo_1`,`photo_2`,`photo_3`,`file`,`filename`,`notes`,`post_data`,`upload_type`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectFisikRealisasiData value) {
        // offlineId is a number and is always bound, even when 0; the nullif in the query is what
        // turns 0 into NULL.
        stmt.bindLong(1, value.offlineId);
        // Each String field is checked before binding because Android's bindString does not take
        // null; a null field is sent as SQL NULL through bindNull, and the same pattern repeats
        // for every placeholder from 2 to 22.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.sta_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sta_id);
        }
        if (value.sta_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sta_name);
        }
        if (value.project_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.project_id);
        }
        if (value.parent_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.parent_id);
        }
        if (value.data_item_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.data_item_id);
        }
        if (value.date == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.date);
        }
        if (value.hok == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.hok);
        }
        if (value.panjang == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.panjang);
        }
        if (value.rencana_hok == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.rencana_hok);
        }
        if (value.rencana_panjang == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.rencana_panjang);
        }
        if (value.photo_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.photo_1);
        }
        if (value.photo_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.photo_2);
        }
        if (value.photo_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.photo_3);
        }
        if (value.file == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.file);
        }
        if (value.filename == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.filename);
        }
        if (value.notes == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.notes);
        }
        if (value.post_data == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.post_data);
        }
        if (value.upload_type == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.upload_type);
        }
        if (value.date_added == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.date_added);
        }
        // date_modified fills placeholder 22, the last one; adding a column means adding a
        // placeholder, a column name and a bind step here in the same position.
        if (value.date_modified == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.date_modified);
        }
      }
    };
    // Clears every row of tfisik with no condition.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tfisik";
      }
    };
    // Matches rows by the id column, which is separate from offlineId.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tfisik WHERE id = ?";
      }
    };
    // Removes every row whose project_id equals the bound value, which may be many rows at once.
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tfisik WHERE project_id = ?";
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the row id that SQLite reports for the
   * inserted row.
   */
  @Override
  public long insert(DtoProjectFisikRealisasiData data) {
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the object through the adapter and runs the statement. An
      // exception here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      long _result = __insertionAdapterOfDtoProjectFisikRealisasiData.insertAndReturnId(data);
      // Marking success before endTransaction is what makes the insert commit; moving it after
      // endTransaction would have no effect.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths, so the transaction is always closed even when the insert throws.
      __db.endTransaction();
    }
  }

  /**
   * Empties tfisik inside a transaction, so the delete either fully commits or rolls back.
   */
  @Override
  public void nukeTable() {
    // Acquired before the transaction starts and held until the finally block gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, which is discarded here; an empty table simply deletes
      // 0 rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is returned to the holder for reuse even
      // when the delete throws.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose id equals the argument, committing only when the delete succeeds.
   */
  @Override
  public void deleteById(final String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument is bound as NULL, and since NULL = NULL is not true in SQL, "id = NULL"
      // matches no row and nothing is deleted.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      // Affects every row with that id, so more than one row can go if the column holds duplicate
      // values.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Same flow as deleteById, but the argument is compared with project_id, so all records of one
   * project are removed together.
   */
  @Override
  public void deleteByProjectId(final String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in deleteById, a null project id matches no row, so the call leaves the table
      // unchanged.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the borrowed statement on both the success and the failure path.
      __preparedStmtOfDeleteByProjectId.release(_stmt);
    }
  }

  /**
   * Returns every row of tfisik as new objects, in whatever order SQLite produces them since the
   * query has no ORDER BY.
   */
  @Override
  public List<DtoProjectFisikRealisasiData> loadAll() {
    final String _sql = "SELECT * FROM tfisik";
    // The second argument is the count of placeholders, 0 here; the statement comes from a shared
    // pool and must be released when done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside any explicit transaction, unlike the writes in this class.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is absent from the result, so a renamed column fails here rather than yielding
      // nulls.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStaId = _cursor.getColumnIndexOrThrow("sta_id");
      final int _cursorIndexOfStaName = _cursor.getColumnIndexOrThrow("sta_name");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfRencanaHok = _cursor.getColumnIndexOrThrow("rencana_hok");
      final int _cursorIndexOfRencanaPanjang = _cursor.getColumnIndexOrThrow("rencana_panjang");
      final int _cursorIndexOfPhoto1 = _cursor.getColumnIndexOrThrow("photo_1");
      final int _cursorIndexOfPhoto2 = _cursor.getColumnIndexOrThrow("photo_2");
      final int _cursorIndexOfPhoto3 = _cursor.getColumnIndexOrThrow("photo_3");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("upload_type");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // Sized from the row count up front; an empty table gives an empty list, never null.
      final List<DtoProjectFisikRealisasiData> _result = new ArrayList<DtoProjectFisikRealisasiData>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and stops
      // when it returns false.
      while(_cursor.moveToNext()) {
        final DtoProjectFisikRealisasiData _item;
        _item = new DtoProjectFisikRealisasiData();
        // offlineId is read as an int to match the field; the other 21 columns are read as
        // strings, where a NULL column comes back as null.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sta_id = _cursor.getString(_cursorIndexOfStaId);
        _item.sta_name = _cursor.getString(_cursorIndexOfStaName);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.hok = _cursor.getString(_cursorIndexOfHok);
        _item.panjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.rencana_hok = _cursor.getString(_cursorIndexOfRencanaHok);
        _item.rencana_panjang = _cursor.getString(_cursorIndexOfRencanaPanjang);
        _item.photo_1 = _cursor.getString(_cursorIndexOfPhoto1);
        _item.photo_2 = _cursor.getString(_cursorIndexOfPhoto2);
        _item.photo_3 = _cursor.getString(_cursorIndexOfPhoto3);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.upload_type = _cursor.getString(_cursorIndexOfUploadType);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      // The list holds fresh objects, so changing them does not touch the database until they are
      // passed to insert.
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally frees both even when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one project whose parent_id equals the second argument, newest first by
   * date.
   */
  @Override
  public List<DtoProjectFisikRealisasiData> loadByProjectItemId(final String Id,
      final String item_id) {
    // The second argument is compared with parent_id, not data_item_id. Because date is stored as
    // text, desc order is text order: a value starting with 9 sorts before one starting with 10,
    // so the result is only chronological if the stored format sorts that way.
    final String _sql = "SELECT * FROM tfisik  WHERE project_id = ? and parent_id = ? order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are filled left to right: index 1 is project_id and index 2 is parent_id,
    // matching the order of the ? marks in the query.
    int _argIndex = 1;
    // A null argument is bound as NULL, and since equality with NULL is never true the query then
    // returns an empty list.
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    _argIndex = 2;
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_id);
    }
    // The cursor is read with the same column lookups and row mapping as loadAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStaId = _cursor.getColumnIndexOrThrow("sta_id");
      final int _cursorIndexOfStaName = _cursor.getColumnIndexOrThrow("sta_name");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfRencanaHok = _cursor.getColumnIndexOrThrow("rencana_hok");
      final int _cursorIndexOfRencanaPanjang = _cursor.getColumnIndexOrThrow("rencana_panjang");
      final int _cursorIndexOfPhoto1 = _cursor.getColumnIndexOrThrow("photo_1");
      final int _cursorIndexOfPhoto2 = _cursor.getColumnIndexOrThrow("photo_2");
      final int _cursorIndexOfPhoto3 = _cursor.getColumnIndexOrThrow("photo_3");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("upload_type");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectFisikRealisasiData> _result = new ArrayList<DtoProjectFisikRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectFisikRealisasiData _item;
        _item = new DtoProjectFisikRealisasiData();
        // Each row is copied field by field exactly as in loadAll; all five read methods must be
        // kept in step when a column changes.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sta_id = _cursor.getString(_cursorIndexOfStaId);
        _item.sta_name = _cursor.getString(_cursorIndexOfStaName);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.hok = _cursor.getString(_cursorIndexOfHok);
        _item.panjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.rencana_hok = _cursor.getString(_cursorIndexOfRencanaHok);
        _item.rencana_panjang = _cursor.getString(_cursorIndexOfRencanaPanjang);
        _item.photo_1 = _cursor.getString(_cursorIndexOfPhoto1);
        _item.photo_2 = _cursor.getString(_cursorIndexOfPhoto2);
        _item.photo_3 = _cursor.getString(_cursorIndexOfPhoto3);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.upload_type = _cursor.getString(_cursorIndexOfUploadType);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup order as loadAll: close the cursor first, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one project that still hold post_data, newest first by the text value of
   * date.
   */
  @Override
  public List<DtoProjectFisikRealisasiData> loadSyncByProjectId(final String Id) {
    // Rows with post_data NULL are left out, so only records carrying data to send are returned; a
    // null project id again yields an empty list.
    final String _sql = "SELECT * FROM tfisik  WHERE project_id = ? and post_data is not null  order by date desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    // Read without a transaction, so a write running at the same time may or may not be seen,
    // depending on when it commits.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStaId = _cursor.getColumnIndexOrThrow("sta_id");
      final int _cursorIndexOfStaName = _cursor.getColumnIndexOrThrow("sta_name");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfRencanaHok = _cursor.getColumnIndexOrThrow("rencana_hok");
      final int _cursorIndexOfRencanaPanjang = _cursor.getColumnIndexOrThrow("rencana_panjang");
      final int _cursorIndexOfPhoto1 = _cursor.getColumnIndexOrThrow("photo_1");
      final int _cursorIndexOfPhoto2 = _cursor.getColumnIndexOrThrow("photo_2");
      final int _cursorIndexOfPhoto3 = _cursor.getColumnIndexOrThrow("photo_3");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("upload_type");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectFisikRealisasiData> _result = new ArrayList<DtoProjectFisikRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectFisikRealisasiData _item;
        _item = new DtoProjectFisikRealisasiData();
        // Mapping is the same as in the other reads, so each returned object keeps its post_data
        // and upload_type ready for the caller.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sta_id = _cursor.getString(_cursorIndexOfStaId);
        _item.sta_name = _cursor.getString(_cursorIndexOfStaName);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.hok = _cursor.getString(_cursorIndexOfHok);
        _item.panjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.rencana_hok = _cursor.getString(_cursorIndexOfRencanaHok);
        _item.rencana_panjang = _cursor.getString(_cursorIndexOfRencanaPanjang);
        _item.photo_1 = _cursor.getString(_cursorIndexOfPhoto1);
        _item.photo_2 = _cursor.getString(_cursorIndexOfPhoto2);
        _item.photo_3 = _cursor.getString(_cursorIndexOfPhoto3);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.upload_type = _cursor.getString(_cursorIndexOfUploadType);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by offlineId and returns them as a list, which is empty when no row matches, so
   * callers check the size rather than null.
   */
  @Override
  public List<DtoProjectFisikRealisasiData> loadByOfflineId(final int Id) {
    final String _sql = "SELECT * FROM tfisik  WHERE offlineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is bound as a long and has no null case; an argument of 0 matches no row
    // written through insert, because insert stores 0 as NULL and equality with NULL is never
    // true.
    _statement.bindLong(_argIndex, Id);
    // Same cursor mapping as loadAll.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStaId = _cursor.getColumnIndexOrThrow("sta_id");
      final int _cursorIndexOfStaName = _cursor.getColumnIndexOrThrow("sta_name");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfRencanaHok = _cursor.getColumnIndexOrThrow("rencana_hok");
      final int _cursorIndexOfRencanaPanjang = _cursor.getColumnIndexOrThrow("rencana_panjang");
      final int _cursorIndexOfPhoto1 = _cursor.getColumnIndexOrThrow("photo_1");
      final int _cursorIndexOfPhoto2 = _cursor.getColumnIndexOrThrow("photo_2");
      final int _cursorIndexOfPhoto3 = _cursor.getColumnIndexOrThrow("photo_3");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("upload_type");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectFisikRealisasiData> _result = new ArrayList<DtoProjectFisikRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectFisikRealisasiData _item;
        _item = new DtoProjectFisikRealisasiData();
        // offlineId is read back as an int, so the object carries the stored key and can be passed
        // to insert again to overwrite its row.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sta_id = _cursor.getString(_cursorIndexOfStaId);
        _item.sta_name = _cursor.getString(_cursorIndexOfStaName);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.hok = _cursor.getString(_cursorIndexOfHok);
        _item.panjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.rencana_hok = _cursor.getString(_cursorIndexOfRencanaHok);
        _item.rencana_panjang = _cursor.getString(_cursorIndexOfRencanaPanjang);
        _item.photo_1 = _cursor.getString(_cursorIndexOfPhoto1);
        _item.photo_2 = _cursor.getString(_cursorIndexOfPhoto2);
        _item.photo_3 = _cursor.getString(_cursorIndexOfPhoto3);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.upload_type = _cursor.getString(_cursorIndexOfUploadType);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by the id column rather than offlineId, returning an empty list when none match.
   */
  @Override
  public List<DtoProjectFisikRealisasiData> loadByOnlineId(final String Id) {
    final String _sql = "SELECT * FROM tfisik  WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL and matches nothing, so rows whose id column is NULL cannot be
    // found through this method.
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    // Runs the query and maps rows exactly as in the other reads.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStaId = _cursor.getColumnIndexOrThrow("sta_id");
      final int _cursorIndexOfStaName = _cursor.getColumnIndexOrThrow("sta_name");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfRencanaHok = _cursor.getColumnIndexOrThrow("rencana_hok");
      final int _cursorIndexOfRencanaPanjang = _cursor.getColumnIndexOrThrow("rencana_panjang");
      final int _cursorIndexOfPhoto1 = _cursor.getColumnIndexOrThrow("photo_1");
      final int _cursorIndexOfPhoto2 = _cursor.getColumnIndexOrThrow("photo_2");
      final int _cursorIndexOfPhoto3 = _cursor.getColumnIndexOrThrow("photo_3");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfUploadType = _cursor.getColumnIndexOrThrow("upload_type");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectFisikRealisasiData> _result = new ArrayList<DtoProjectFisikRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectFisikRealisasiData _item;
        _item = new DtoProjectFisikRealisasiData();
        // Every row is copied in full, including offlineId, so the caller can pair the id value
        // with the local key.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.sta_id = _cursor.getString(_cursorIndexOfStaId);
        _item.sta_name = _cursor.getString(_cursorIndexOfStaName);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.hok = _cursor.getString(_cursorIndexOfHok);
        _item.panjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.rencana_hok = _cursor.getString(_cursorIndexOfRencanaHok);
        _item.rencana_panjang = _cursor.getString(_cursorIndexOfRencanaPanjang);
        _item.photo_1 = _cursor.getString(_cursorIndexOfPhoto1);
        _item.photo_2 = _cursor.getString(_cursorIndexOfPhoto2);
        _item.photo_3 = _cursor.getString(_cursorIndexOfPhoto3);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.upload_type = _cursor.getString(_cursorIndexOfUploadType);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      // The list may hold several rows if more than one row shares the same id.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement matches the order used in every read
      // method.
      _cursor.close();
      _statement.release();
    }
  }
}
