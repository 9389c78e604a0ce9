/*
 * Reads and writes rows of the tpresensi_file table as DtoProjectPresensiFileData objects through
 * a single RoomDatabase. The constructor prepares one insert adapter and three reusable delete
 * statements, and insert and each delete run inside a transaction that commits only when
 * setTransactionSuccessful is reached before endTransaction. The five load methods bind their
 * arguments to a pooled query, then copy every row's twelve columns onto a new object the same
 * way, closing the cursor and releasing the query in finally. A null string argument compared with
 * = matches no rows, so such a call deletes or loads nothing.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no data of its own beyond the database and its prepared statements, so every call sees
 * only the rows present in tpresensi_file at that moment.
 */
public final class presensi_fileDAO_Impl implements presensi_fileDAO {
  /**
   * Every statement holder receives this same instance, so all statements, queries and
   * transactions here run on one database.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT OR REPLACE statement that insert runs.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDtoProjectPresensiFileData;

  /**
   * Reusable statement that empties the table for nukeTable.
   */
  private final SharedSQLiteStatement __nukeTableStatement;

  /**
   * Reusable statement for deleteById, taking one id argument.
   */
  private final SharedSQLiteStatement __deleteByIdStatement;

  /**
   * Reusable statement for deleteByProjectId, taking one project_id argument.
   */
  private final SharedSQLiteStatement __deleteByProjectIdStatement;

  /**
   * Only creates the statement holders; each one obtains its SQL from createQuery when it is first
   * acquired, so a wrong table or column name fails at the first call, not here.
   */
  public presensi_fileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoProjectPresensiFileData = new EntityInsertionAdapter<DtoProjectPresensiFileData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key overwrite the stored row
        // instead of failing. nullif(?, 0) turns an offlineId of 0 into NULL, so offlineId 0 is
        // written as NULL while offlineId 15 is written as 15.
        return "INSERT OR REPLACE INTO `tpresensi_file`(`offlineId`,`id`,`title`,`notes`,`file`,`filename`,`project_id`,`item_id`,`date`,`post_data`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectPresensiFileData value) {
        // offlineId is a primitive and is always bound; zero is the value the nullif in the SQL
        // treats as absent.
        stmt.bindLong(1, value.offlineId);
        // Each nullable string field binds SQL NULL when it is null, because bindString cannot
        // take null.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.notes == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.notes);
        }
        if (value.file == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.file);
        }
        if (value.filename == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.filename);
        }
        if (value.project_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.project_id);
        }
        if (value.item_id == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.item_id);
        }
        if (value.date == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.date);
        }
        if (value.post_data == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.post_data);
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
    // A DELETE with no WHERE removes every row but keeps the table and its schema.
    this.__nukeTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM tpresensi_file";
        return query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM tpresensi_file WHERE id = ?";
        return query;
      }
    };
    this.__deleteByProjectIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM tpresensi_file WHERE project_id = ?";
        return query;
      }
    };
  }

  /**
   * Returns the id SQLite reports for the row just written, or -1 if the insert did not succeed.
   */
  @Override
  public long insert(DtoProjectPresensiFileData data) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoProjectPresensiFileData.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // acquire borrows the shared compiled statement; the finally block must release it after
    // endTransaction so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __nukeTableStatement.acquire();
    __db.beginTransaction();
    try {
      // The deleted row count that executeUpdateDelete returns is dropped, so callers cannot tell
      // an already empty table from one that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __nukeTableStatement.release(_stmt);
    }
  }

  @Override
  public void deleteById(String Id) {
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    __db.beginTransaction();
    try {
      // The single ? is position 1. A null Id binds NULL, and id = NULL is never true in SQL, so a
      // null Id deletes no rows rather than rows whose id is null.
      int _argIndex = 1;
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Works like deleteById but matches project_id, so one call can remove many rows, e.g. every
   * file row of one project; a null Id removes none.
   */
  @Override
  public void deleteByProjectId(String Id) {
    final SupportSQLiteStatement _stmt = __deleteByProjectIdStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteByProjectIdStatement.release(_stmt);
    }
  }

  /**
   * Has no WHERE or ORDER BY, so rows arrive in whatever order SQLite scans them; an empty table
   * yields an empty list, never null.
   */
  @Override
  public List<DtoProjectPresensiFileData> loadAll() {
    final String _sql = "SELECT * FROM tpresensi_file";
    // The 0 is the number of ? arguments; the query object is taken from a shared pool and handed
    // back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run outside any transaction, so each load sees the committed rows at the moment it
    // runs.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these columns.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // Sized to the cursor's row count so adding rows never has to grow the list.
      final List<DtoProjectPresensiFileData> _result = new ArrayList<DtoProjectPresensiFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiFileData _item;
        _item = new DtoProjectPresensiFileData();
        // offlineId is read with getInt though insert binds it with bindLong; the other fields use
        // getString, which yields null for NULL columns, so nulls written by insert come back as
        // null.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws, so neither stays
      // held.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both conditions must hold and rows come back with the largest date values first; a null for
   * either argument binds NULL and returns an empty list.
   */
  @Override
  public List<DtoProjectPresensiFileData> loadByProjectItemId(String Id, String item_id) {
    final String _sql = "SELECT * FROM tpresensi_file  WHERE project_id = ? and item_id = ? order by date desc";
    // The 2 is the argument count; positions 1 and 2 are bound below in the order the ? marks
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    // Position 2 is item_id; swapping it with project_id would search each value in the other
    // column.
    _argIndex = 2;
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // Same per-row mapping as loadAll; only the SQL and its bound arguments differ.
      final List<DtoProjectPresensiFileData> _result = new ArrayList<DtoProjectPresensiFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiFileData _item;
        _item = new DtoProjectPresensiFileData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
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

  /**
   * Returns only the rows of one project whose post_data is set, largest date first; for three
   * rows of a project where one has NULL post_data, two come back.
   */
  @Override
  public List<DtoProjectPresensiFileData> loadSyncByProjectId(String Id) {
    final String _sql = "SELECT * FROM tpresensi_file  WHERE project_id = ? and post_data is not null  order by date desc";
    // The 1 matches the single ? for project_id; the post_data condition needs no argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectPresensiFileData> _result = new ArrayList<DtoProjectPresensiFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiFileData _item;
        _item = new DtoProjectPresensiFileData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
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

  /**
   * Returns a list even when looking up a single key, so callers must handle zero, one or more
   * rows.
   */
  @Override
  public List<DtoProjectPresensiFileData> loadByOfflineId(int Id) {
    final String _sql = "SELECT * FROM tpresensi_file  WHERE offlineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int argument. Insert never writes 0 here directly, since nullif turns 0
    // into NULL, so an Id of 0 normally finds nothing.
    _statement.bindLong(_argIndex, Id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // An offlineId with no match yields an empty list here, not null.
      final List<DtoProjectPresensiFileData> _result = new ArrayList<DtoProjectPresensiFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiFileData _item;
        _item = new DtoProjectPresensiFileData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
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

  /**
   * Matches the id column, not offlineId; a null Id returns an empty list, and every row sharing
   * the given id is returned.
   */
  @Override
  public List<DtoProjectPresensiFileData> loadByOnlineId(String Id) {
    final String _sql = "SELECT * FROM tpresensi_file  WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // Same per-row mapping as loadAll; empty when no row has this id.
      final List<DtoProjectPresensiFileData> _result = new ArrayList<DtoProjectPresensiFileData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiFileData _item;
        _item = new DtoProjectPresensiFileData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, as in every load method.
      _cursor.close();
      _statement.release();
    }
  }
}
