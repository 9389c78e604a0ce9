/*
 * Stores and reads DtoProjectStaData rows in the SQLite table tsta through Room. The constructor
 * builds one insert adapter and three reusable delete statements, all tied to the same
 * RoomDatabase. Each write method runs its single statement inside a transaction that commits only
 * if the statement returns normally. Both read methods map every cursor row, field by field, into
 * a new DtoProjectStaData. Statements, cursors and queries are released in finally blocks, so they
 * are returned even when an exception escapes.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;

import java.util.ArrayList;
import java.util.List;

public final class staDAO_Impl implements staDAO {
  /**
   * Shared by the adapter and all prepared statements, and the source of every transaction and
   * query in this class.
   */
  private final RoomDatabase db;

  /**
   * Compiles and binds the INSERT OR REPLACE for a single entity; insert() is its only user here.
   */
  private final EntityInsertionAdapter<DtoProjectStaData> __insertionAdapterOfDtoProjectStaData;

  /**
   * Each SharedSQLiteStatement compiles its fixed DELETE once and hands it out through acquire();
   * it must be released after each use so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  /**
   * Only builds the statement wrappers; no SQL runs until one of the DAO methods is called.
   */
  public staDAO_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDtoProjectStaData = new EntityInsertionAdapter<DtoProjectStaData>(__db) {
      @Override
      public String createQuery() {
        // The column list order must match the bind indexes 1 to 12 below. nullif turns an
        // offlineId of 0 into NULL. OR REPLACE deletes any existing row that conflicts on a unique
        // or primary key before inserting the new one.
        return "INSERT OR REPLACE INTO `tsta`(`offlineId`,`id`,`project_id`,`km_start`,`km_end`,`m_start`,`m_end`,`title`,`file`,`filename`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectStaData value) {
        // offlineId has no null branch; a value of 0 reaches the table as NULL through the nullif
        // in the query.
        stmt.bindLong(1, value.offlineId);
        // Each string field binds SQL NULL when it is null and its text otherwise, at the index of
        // its position in the column list.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.project_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.project_id);
        }
        if (value.km_start == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.km_start);
        }
        if (value.km_end == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.km_end);
        }
        if (value.m_start == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.m_start);
        }
        if (value.m_end == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.m_end);
        }
        if (value.title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.title);
        }
        if (value.file == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.file);
        }
        if (value.filename == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.filename);
        }
        if (value.date_added == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.date_added);
        }
        if (value.date_modified == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.date_modified);
        }
      }
    };
    // Built with the same pattern as the other two deletes, but binds nothing because it has no
    // placeholder.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tsta";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tsta WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tsta WHERE project_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(DtoProjectStaData data) {
    // The insert commits only after insertAndReturnId returns; if it throws, endTransaction runs
    // without the success flag and the write is rolled back. The returned value is the row id of
    // the inserted row.
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoProjectStaData.insertAndReturnId(data);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, inside finally, so it is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    db.beginTransaction();
    try {
      // Removes every row but keeps the table and its schema.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void deleteById(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null Id binds NULL, and because id = NULL is never true in SQL, no rows are deleted in
      // that case.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByProjectId(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectId.acquire();
    db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same null rule as deleteById: a null project id matches no rows, so nothing is removed.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByProjectId.release(_stmt);
    }
  }

  @Override
  public List<DtoProjectStaData> loadAll() {
    final String _sql = "SELECT * FROM tsta";
    // This query has zero bind arguments; the pooled RoomSQLiteQuery is released in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are looked up once by name, so the column order of SELECT * does not
      // matter; getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfKmStart = _cursor.getColumnIndexOrThrow("km_start");
      final int _cursorIndexOfKmEnd = _cursor.getColumnIndexOrThrow("km_end");
      final int _cursorIndexOfMStart = _cursor.getColumnIndexOrThrow("m_start");
      final int _cursorIndexOfMEnd = _cursor.getColumnIndexOrThrow("m_end");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // The list is presized to the cursor's row count, so it never grows while rows are added.
      final List<DtoProjectStaData> _result = new ArrayList<DtoProjectStaData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DtoProjectStaData _item;
        _item = new DtoProjectStaData();
        // For a NULL column, getInt returns 0 and getString returns null, so a stored NULL
        // offlineId reads back as 0.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.km_start = _cursor.getString(_cursorIndexOfKmStart);
        _item.km_end = _cursor.getString(_cursorIndexOfKmEnd);
        _item.m_start = _cursor.getString(_cursorIndexOfMStart);
        _item.m_end = _cursor.getString(_cursorIndexOfMEnd);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DtoProjectStaData> loadByProjectId(String Id, String sort) {
    // The CASE compares the sort argument with each column name. For example, sort "km_start"
    // orders the matching rows by km_start ascending. A sort value that matches no name, or a null
    // one, makes the CASE NULL for every row, so no order is imposed.
    final String _sql = "SELECT * FROM tsta  WHERE project_id = ? order by CASE ?"
        + " WHEN 'offlineId' THEN offlineId WHEN 'id' THEN id WHEN 'project_id' THEN project_id"
        + " WHEN 'km_start' THEN km_start WHEN 'km_end' THEN km_end WHEN 'm_start' THEN m_start"
        + " WHEN 'm_end' THEN m_end WHEN 'title' THEN title WHEN 'file' THEN file"
        + " WHEN 'filename' THEN filename WHEN 'date_added' THEN date_added"
        + " WHEN 'date_modified' THEN date_modified END asc";
    // Takes two bind arguments: index 1 is the project id and index 2 is the sort key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null Id binds NULL, and project_id = NULL matches nothing, so the result is an empty list.
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    _argIndex = 2;
    if (sort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sort);
    }
    // The read runs without an explicit transaction, unlike the write methods.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfKmStart = _cursor.getColumnIndexOrThrow("km_start");
      final int _cursorIndexOfKmEnd = _cursor.getColumnIndexOrThrow("km_end");
      final int _cursorIndexOfMStart = _cursor.getColumnIndexOrThrow("m_start");
      final int _cursorIndexOfMEnd = _cursor.getColumnIndexOrThrow("m_end");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectStaData> _result = new ArrayList<DtoProjectStaData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DtoProjectStaData _item;
        _item = new DtoProjectStaData();
        // Mapping is identical to loadAll, so a change to the entity's columns must be made in
        // both methods.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.km_start = _cursor.getString(_cursorIndexOfKmStart);
        _item.km_end = _cursor.getString(_cursorIndexOfKmEnd);
        _item.m_start = _cursor.getString(_cursorIndexOfMStart);
        _item.m_end = _cursor.getString(_cursorIndexOfMEnd);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
