/*
 * Carries out each presensiDAO method against the tpresensi table through the RoomDatabase passed
 * to the constructor. Writes go through one insert adapter or one of three shared delete
 * statements. Each write is wrapped in begin, mark-successful and end transaction calls, so a
 * thrown exception rolls the change back. Reads acquire a pooled RoomSQLiteQuery, bind their
 * arguments, walk the cursor and copy the thirteen columns into new DtoProjectPresensiData
 * objects. Each shared statement, query and cursor acquired here is released or closed in a
 * finally block, so a failure partway still hands it back.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class presensiDAO_Impl implements presensiDAO {
  /**
   * Database that every statement, transaction and query in this class runs on; supplied once by
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE used by both insert and insertBulk, so the two share one column
   * list and one binding routine.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDtoProjectPresensiData;

  /**
   * Reusable DELETE for emptying the table; nukeTable acquires it and must release it afterwards
   * so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Reusable single-argument DELETE keyed on id, bound fresh on each deleteById call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE keyed on project_id, bound on each deleteByProjectId call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  /**
   * Builds the insert adapter and the three delete statements, each defining its SQL text and, for
   * the insert, how a DtoProjectPresensiData is bound to it.
   */
  public presensiDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoProjectPresensiData = new EntityInsertionAdapter<DtoProjectPresensiData>(__db) {
      @Override
      public String createQuery() {
        // The values list follows the column order exactly, and bind below fills positions 1 to 13
        // in that same order, so adding a column means changing both. nullif turns an offlineId of
        // 0 into NULL, which makes SQLite choose the next rowid if offlineId is the integer
        // primary key. Any other offlineId is written as given and, with OR REPLACE, overwrites
        // the row that already has it.
        return "INSERT OR REPLACE INTO `tpresensi`(`offlineId`,`id`,`pekerja_id`,`fullname`,`photo`,`project_id`,`progress_fisik_id`,`item_id`,`date`,`notes`,`post_data`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectPresensiData value) {
        // offlineId has no null check and is always bound as a number; a 0 here becomes NULL
        // through the nullif in the SQL.
        stmt.bindLong(1, value.offlineId);
        // Each text field is bound through bindNull when the Java field is null and bindString
        // otherwise, so null fields are stored as NULL columns.
        if (value.id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.id);
        }
        if (value.pekerja_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pekerja_id);
        }
        if (value.fullname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fullname);
        }
        if (value.photo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.photo);
        }
        if (value.project_id == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.project_id);
        }
        if (value.progress_fisik_id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.progress_fisik_id);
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
        if (value.notes == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.notes);
        }
        if (value.post_data == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.post_data);
        }
        if (value.date_added == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.date_added);
        }
        if (value.date_modified == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.date_modified);
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tpresensi";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tpresensi WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tpresensi WHERE project_id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row inside its own transaction and returns the row id SQLite reports
   * for it; if the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * change back.
   */
  @Override
  public long insert(DtoProjectPresensiData dtoProjectPresensiData) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoProjectPresensiData.insertAndReturnId(dtoProjectPresensiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all elements in one transaction, so either every row is stored or, if any insert
   * throws, none are. The returned array holds one row id per element in list order. With OR
   * REPLACE, a later element sharing a key with an earlier one replaces it. For example, in a list
   * of three where the third repeats the first element's key, three ids come back but only two
   * rows remain.
   */
  @Override
  public long[] insertBulk(List<DtoProjectPresensiData> dtoProjectPresensiData) {
    __db.beginTransaction();
    try {
      long[] _result =__insertionAdapterOfDtoProjectPresensiData.insertAndReturnIdsArray(dtoProjectPresensiData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in the finally block, so it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; nothing is bound because the statement has no arguments.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Deletes every row whose id equals the argument; if several rows share that id, all of them go
   * in the one statement.
   */
  @Override
  public void deleteById(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null Id is bound as NULL, and because id = NULL is never true in SQL, deleteById(null)
      // deletes nothing rather than the rows with a null id.
      if (Id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, Id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Removes all rows of one project in a single statement and transaction; as with deleteById, a
   * null Id matches no row.
   */
  @Override
  public void deleteByProjectId(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProjectId.acquire();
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
      __preparedStmtOfDeleteByProjectId.release(_stmt);
    }
  }

  /**
   * Returns every row as new objects in no promised order; an empty table yields an empty,
   * non-null list.
   */
  @Override
  public List<DtoProjectPresensiData> loadAll() {
    final String _sql = "SELECT * FROM tpresensi";
    // The pooled query takes zero arguments; it goes back to the pool in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and a missing column throws instead
      // of reading the wrong field.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPekerjaId = _cursor.getColumnIndexOrThrow("pekerja_id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProgressFisikId = _cursor.getColumnIndexOrThrow("progress_fisik_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // The list is sized to the row count up front, so it does not grow while the loop copies
      // rows.
      final List<DtoProjectPresensiData> _result = new ArrayList<DtoProjectPresensiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiData _item;
        _item = new DtoProjectPresensiData();
        // offlineId is read with getInt and every other column as a string, matching how the
        // insert binds them.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.pekerja_id = _cursor.getString(_cursorIndexOfPekerjaId);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.progress_fisik_id = _cursor.getString(_cursorIndexOfProgressFisikId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released to the pool, and both steps run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one project, item and date, sorted ascending by the column whose name is
   * passed as sort. For example, sort 'fullname' makes the CASE yield each row's fullname, so rows
   * come back in fullname text order. Rows whose chosen column is NULL come first, since SQLite
   * places NULL before any value in ascending order.
   */
  @Override
  public List<DtoProjectPresensiData> loadByProjectItemId(String Id, String item_id, String date, String sort) {
    final String _sql = "SELECT * FROM tpresensi  WHERE project_id = ? and item_id = ? and date = ?  order by case ? when 'offlineId' then offlineId when 'id' then id when 'pekerja_id' then pekerja_id when 'fullname' then fullname when 'photo' then photo when 'project_id' then project_id when 'progress_fisik_id' then progress_fisik_id when 'item_id' then item_id when 'date' then date when 'notes' then notes when 'post_data' then post_data when 'date_added' then date_added when 'date_modified' then date_modified end asc";
    // Four placeholders: project, item, date and the sort name, bound below in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null project, item or date binds NULL, and an equality against NULL is never true, so the
    // query then returns an empty list.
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
    _argIndex = 3;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 4;
    // The sort name is bound as a value, not spliced into the SQL, so only the names listed in the
    // CASE change the order. Null or any other string leaves the CASE NULL for every row, and the
    // order is then unspecified.
    if (sort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sort);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPekerjaId = _cursor.getColumnIndexOrThrow("pekerja_id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProgressFisikId = _cursor.getColumnIndexOrThrow("progress_fisik_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectPresensiData> _result = new ArrayList<DtoProjectPresensiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiData _item;
        _item = new DtoProjectPresensiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.pekerja_id = _cursor.getString(_cursorIndexOfPekerjaId);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.progress_fisik_id = _cursor.getString(_cursorIndexOfProgressFisikId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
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
   * Returns the project's rows that still have post_data set, latest date first. date is handled
   * as a string, so the descending sort is a text comparison. That follows time order only if
   * every value uses the same fixed-width, largest-unit-first layout.
   */
  @Override
  public List<DtoProjectPresensiData> loadSyncByProjectId(String Id) {
    final String _sql = "SELECT * FROM tpresensi  WHERE project_id = ? and post_data is not null  order by date desc";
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
      final int _cursorIndexOfPekerjaId = _cursor.getColumnIndexOrThrow("pekerja_id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProgressFisikId = _cursor.getColumnIndexOrThrow("progress_fisik_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectPresensiData> _result = new ArrayList<DtoProjectPresensiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiData _item;
        _item = new DtoProjectPresensiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.pekerja_id = _cursor.getString(_cursorIndexOfPekerjaId);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.progress_fisik_id = _cursor.getString(_cursorIndexOfProgressFisikId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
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
   * offlineId is an int, so it is bound with bindLong and needs no null branch. An insert made
   * with offlineId 0 stores NULL or a fresh value through the nullif, so that 0 is not a key to
   * find the row by; use the id insert returned.
   */
  @Override
  public List<DtoProjectPresensiData> loadByOfflineId(int Id) {
    final String _sql = "SELECT * FROM tpresensi  WHERE offlineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPekerjaId = _cursor.getColumnIndexOrThrow("pekerja_id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProgressFisikId = _cursor.getColumnIndexOrThrow("progress_fisik_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectPresensiData> _result = new ArrayList<DtoProjectPresensiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiData _item;
        _item = new DtoProjectPresensiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.pekerja_id = _cursor.getString(_cursorIndexOfPekerjaId);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.progress_fisik_id = _cursor.getString(_cursorIndexOfProgressFisikId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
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
   * Looks rows up by the id column rather than offlineId; a null Id returns an empty list because
   * id = NULL matches nothing.
   */
  @Override
  public List<DtoProjectPresensiData> loadByOnlineId(String Id) {
    final String _sql = "SELECT * FROM tpresensi  WHERE id = ?";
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
      final int _cursorIndexOfPekerjaId = _cursor.getColumnIndexOrThrow("pekerja_id");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("photo");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfProgressFisikId = _cursor.getColumnIndexOrThrow("progress_fisik_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectPresensiData> _result = new ArrayList<DtoProjectPresensiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectPresensiData _item;
        _item = new DtoProjectPresensiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.pekerja_id = _cursor.getString(_cursorIndexOfPekerjaId);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.progress_fisik_id = _cursor.getString(_cursorIndexOfProgressFisikId);
        _item.item_id = _cursor.getString(_cursorIndexOfItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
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
}
