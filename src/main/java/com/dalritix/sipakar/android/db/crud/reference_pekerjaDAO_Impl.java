/*
 * Writes and reads DtoReferencePekerjaData objects as rows of the tpekerja table through Room. The
 * constructor builds one insert adapter bound to the given RoomDatabase, and insert runs it inside
 * a transaction and returns the row id it reports. loadByProjectItemId binds a project id and an
 * item id, runs a SELECT sorted by fullname, and copies each cursor row into a new DTO.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements reference_pekerjaDAO. Unchecked warnings are suppressed because the adapter field has
 * the raw EntityInsertionAdapter type while the instance assigned to it is parameterized.
 */
@SuppressWarnings("unchecked")
public final class reference_pekerjaDAO_Impl implements reference_pekerjaDAO {
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor and reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDtoReferencePekerjaData;

  public reference_pekerjaDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoReferencePekerjaData = new EntityInsertionAdapter<DtoReferencePekerjaData>(__db) {
      @Override
      public String createQuery() {
        // A clash on a unique or primary key replaces the existing row, and nullif(?, 0) stores an
        // offlineId of 0 as NULL.
        return "INSERT OR REPLACE INTO `tpekerja`(`offlineId`,`id`,`fullname`,`project_id`,`item_id`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds the seven placeholders in column-list order: offlineId as a long, and each String
      // field as text or, when it is null, as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, DtoReferencePekerjaData value) {
        stmt.bindLong(1, value.offlineId);
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.fullname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullname);
        }
        if (value.project_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.project_id);
        }
        if (value.item_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.item_id);
        }
        if (value.date_added == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date_added);
        }
        if (value.date_modified == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.date_modified);
        }
      }
    };
  }

  /**
   * If the insert throws, the transaction is never marked successful, so endTransaction rolls it
   * back before the exception propagates.
   */
  @Override
  public long insert(DtoReferencePekerjaData dtoreferencepekerjadata) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoReferencePekerjaData.insertAndReturnId(dtoreferencepekerjadata);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Both filters must match. A null in either argument is bound as NULL, which never compares
   * equal, so the result is then an empty list, never null.
   */
  @Override
  public List<DtoReferencePekerjaData> loadByProjectItemId(String Id, String item_id) {
    final String _sql = "SELECT * FROM tpekerja  WHERE project_id = ? and item_id = ?   order by fullname asc";
    // Takes a pooled query object sized for two arguments; it is returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, and a missing column makes getColumnIndexOrThrow throw
      // before any row is read.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoReferencePekerjaData> _result = new ArrayList<DtoReferencePekerjaData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoReferencePekerjaData _item;
        _item = new DtoReferencePekerjaData();
        final int _tmpOfflineId;
        // offlineId is read with getInt; the remaining six columns are read with getString.
        _tmpOfflineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.offlineId = _tmpOfflineId;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpFullname;
        _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        _item.fullname = _tmpFullname;
        final String _tmpProject_id;
        _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.project_id = _tmpProject_id;
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.item_id = _tmpItem_id;
        final String _tmpDate_added;
        _tmpDate_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_added = _tmpDate_added;
        final String _tmpDate_modified;
        _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
        _item.date_modified = _tmpDate_modified;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
