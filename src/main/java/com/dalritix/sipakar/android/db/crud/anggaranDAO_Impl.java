/*
 * Implements anggaranDAO against a RoomDatabase through SQLite statements on the tanggaran table.
 * The constructor builds one insertion adapter and three reusable delete statements. Each write
 * acquires its statement, runs it inside its own transaction and releases it in finally. Each read
 * takes a pooled RoomSQLiteQuery, binds its arguments, and maps every cursor row into a new
 * DtoProjectKeuanganRealisasiData through the same fixed column-to-field mapping. That mapping is
 * repeated in all five read methods, so a column change must be mirrored there and in the insert
 * binding.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class anggaranDAO_Impl implements anggaranDAO {
  // Every statement and query runs against this database, and it owns the transactions opened by
  // the write methods.
  private final RoomDatabase __db;

  // Supplies the INSERT OR REPLACE SQL and the binding of all 15 entity fields; insert reuses it
  // on every call.
  private final EntityInsertionAdapter __insertionAdapterOfDtoProjectKeuanganRealisasiData;

  // One reusable statement per delete query, shared by every call of the matching method through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  // Each holder only supplies its SQL through createQuery and its binding code; the constructor
  // itself runs nothing against the table.
  public anggaranDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoProjectKeuanganRealisasiData = new EntityInsertionAdapter<DtoProjectKeuanganRealisasiData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an offlineId of 0, the default for an unset int field, into NULL, so
        // such an entity reaches SQLite without the literal 0 as its offlineId. A nonzero
        // offlineId is stored as given and, with OR REPLACE, overwrites a row it conflicts with.
        // The column list fixes placeholder numbers 1 to 15 used by bind, so both must change
        // together.
        return "INSERT OR REPLACE INTO `tanggaran`(`offlineId`,`id`,`project_id`,`parent_id`,`data_item_id`,`date`,`anggaran`,`anggaran_formatted`,`rencana_anggaran`,`notes`,`file`,`filename`,`post_data`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectKeuanganRealisasiData value) {
        // offlineId is a primitive, so it is always bound; a 0 here is the value nullif turns into
        // NULL.
        stmt.bindLong(1, value.offlineId);
        // Each reference field follows the same pattern: null is stored as SQL NULL, any other
        // value as its string, at the index matching its place in the column list.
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
        if (value.parent_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.parent_id);
        }
        if (value.data_item_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.data_item_id);
        }
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        if (value.anggaran == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.anggaran);
        }
        if (value.anggaran_formatted == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.anggaran_formatted);
        }
        if (value.rencana_anggaran == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.rencana_anggaran);
        }
        if (value.notes == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.notes);
        }
        if (value.file == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.file);
        }
        if (value.filename == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.filename);
        }
        // A null post_data is stored as NULL, which is exactly what loadSyncByProjectId filters
        // out.
        if (value.post_data == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.post_data);
        }
        if (value.date_added == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.date_added);
        }
        if (value.date_modified == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.date_modified);
        }
      }
    };
    // Statement used by nukeTable; it has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tanggaran";
      }
    };
    // Statement used by deleteById; its single placeholder is bound on every call, so no value
    // carries over between calls.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tanggaran WHERE id = ?";
      }
    };
    // Statement used by deleteByProjectId, bound the same way as the delete by id.
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM tanggaran WHERE project_id = ?";
      }
    };
  }

  // Wraps the single insert in its own transaction. If insertAndReturnId throws,
  // setTransactionSuccessful is skipped and endTransaction in finally rolls the row back;
  // otherwise the stored row's rowid is returned.
  @Override
  public long insert(DtoProjectKeuanganRealisasiData user) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoProjectKeuanganRealisasiData.insertAndReturnId(user);
      // Success must be marked after the insert and before endTransaction; without it
      // endTransaction discards the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of tanggaran in one transaction, including rows whose post_data is set, for
  // all projects.
  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to its holder only after the transaction ends, also when the
      // delete throws, so a failed call does not keep it held.
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  // A null Id binds NULL, and id = NULL is never true in SQL, so such a call deletes nothing. The
  // row count from executeUpdateDelete is not used.
  @Override
  public void deleteById(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // The transaction is opened after acquire, so the finally block can end it and release the
    // statement on every path out of the try.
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every row of one project in a single transaction; a null Id matches no row, as in
  // deleteById.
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

  // Reads the whole table in no defined order; an empty table gives an empty list, never null.
  @Override
  public List<DtoProjectKeuanganRealisasiData> loadAll() {
    final String _sql = "SELECT * FROM tanggaran";
    // 0 is the placeholder count, since this query binds nothing; the pooled query is handed back
    // by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs without an explicit transaction. The cursor is closed before the pooled query is
    // released, and both happen even when mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when the result lacks a column, so a renamed column fails here
      // and not in the middle of a row.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfAnggaranFormatted = _cursor.getColumnIndexOrThrow("anggaran_formatted");
      final int _cursorIndexOfRencanaAnggaran = _cursor.getColumnIndexOrThrow("rencana_anggaran");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // getCount pre-sizes the list to the exact number of rows in the result.
      final List<DtoProjectKeuanganRealisasiData> _result = new ArrayList<DtoProjectKeuanganRealisasiData>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so an empty
      // result skips the loop.
      while(_cursor.moveToNext()) {
        final DtoProjectKeuanganRealisasiData _item;
        _item = new DtoProjectKeuanganRealisasiData();
        // Each column is copied to the field of the same name; offlineId is read with getInt, all
        // other columns with getString.
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.anggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran_formatted = _cursor.getString(_cursorIndexOfAnggaranFormatted);
        _item.rencana_anggaran = _cursor.getString(_cursorIndexOfRencanaAnggaran);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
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

  // Both conditions must hold: project_id must equal Id, and parent_id, not data_item_id, must
  // equal item_id. A null for either argument binds NULL and matches no row. Rows come newest date
  // first, but insert stores date as a string, so how the stored format compares as text decides
  // whether this order is chronological.
  @Override
  public List<DtoProjectKeuanganRealisasiData> loadByProjectItemId(String Id, String item_id) {
    final String _sql = "SELECT * FROM tanggaran  WHERE project_id = ? and parent_id = ? order by date desc";
    // 2 is the number of placeholders in the SQL. acquire takes a pooled query sized for them, and
    // the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (Id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Id);
    }
    // The index is set to 2 so item_id binds to the second placeholder, the one compared with
    // parent_id.
    _argIndex = 2;
    if (item_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, item_id);
    }
    // Both arguments are bound before the query runs; a cursor opened with an unbound placeholder
    // would compare against NULL.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfAnggaranFormatted = _cursor.getColumnIndexOrThrow("anggaran_formatted");
      final int _cursorIndexOfRencanaAnggaran = _cursor.getColumnIndexOrThrow("rencana_anggaran");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // The mapping from here on matches loadAll column for column, so both must change together.
      final List<DtoProjectKeuanganRealisasiData> _result = new ArrayList<DtoProjectKeuanganRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectKeuanganRealisasiData _item;
        _item = new DtoProjectKeuanganRealisasiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.anggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran_formatted = _cursor.getString(_cursorIndexOfAnggaranFormatted);
        _item.rencana_anggaran = _cursor.getString(_cursorIndexOfRencanaAnggaran);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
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

  // Returns a project's rows that have a non-NULL post_data, newest date first. Rows inserted with
  // a null post_data never appear here, and a null Id gives an empty list.
  @Override
  public List<DtoProjectKeuanganRealisasiData> loadSyncByProjectId(String Id) {
    final String _sql = "SELECT * FROM tanggaran  WHERE project_id = ? and post_data is not null  order by date desc";
    // One placeholder, for project_id; the post_data test needs no argument.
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
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfAnggaranFormatted = _cursor.getColumnIndexOrThrow("anggaran_formatted");
      final int _cursorIndexOfRencanaAnggaran = _cursor.getColumnIndexOrThrow("rencana_anggaran");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // A project whose rows all have NULL post_data yields an empty list, not null.
      final List<DtoProjectKeuanganRealisasiData> _result = new ArrayList<DtoProjectKeuanganRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectKeuanganRealisasiData _item;
        _item = new DtoProjectKeuanganRealisasiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.anggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran_formatted = _cursor.getString(_cursorIndexOfAnggaranFormatted);
        _item.rencana_anggaran = _cursor.getString(_cursorIndexOfRencanaAnggaran);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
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

  // Looks a row up by its local offlineId and returns a list that is empty when no row matches.
  // The int is bound with bindLong, which widens it without loss.
  @Override
  public List<DtoProjectKeuanganRealisasiData> loadByOfflineId(int Id) {
    final String _sql = "SELECT * FROM tanggaran  WHERE offlineId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive int cannot be null, so this method has no null branch, unlike the string
    // lookups.
    _statement.bindLong(_argIndex, Id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfAnggaranFormatted = _cursor.getColumnIndexOrThrow("anggaran_formatted");
      final int _cursorIndexOfRencanaAnggaran = _cursor.getColumnIndexOrThrow("rencana_anggaran");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // The result is read with the same column mapping as loadAll, so a matched row comes back
      // with all 15 fields filled.
      final List<DtoProjectKeuanganRealisasiData> _result = new ArrayList<DtoProjectKeuanganRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectKeuanganRealisasiData _item;
        _item = new DtoProjectKeuanganRealisasiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.anggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran_formatted = _cursor.getString(_cursorIndexOfAnggaranFormatted);
        _item.rencana_anggaran = _cursor.getString(_cursorIndexOfRencanaAnggaran);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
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

  // Looks rows up by the id column, not offlineId; a null Id binds NULL, which matches nothing and
  // gives an empty list.
  @Override
  public List<DtoProjectKeuanganRealisasiData> loadByOnlineId(String Id) {
    final String _sql = "SELECT * FROM tanggaran  WHERE id = ?";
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
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfDataItemId = _cursor.getColumnIndexOrThrow("data_item_id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfAnggaranFormatted = _cursor.getColumnIndexOrThrow("anggaran_formatted");
      final int _cursorIndexOfRencanaAnggaran = _cursor.getColumnIndexOrThrow("rencana_anggaran");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfPostData = _cursor.getColumnIndexOrThrow("post_data");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // The list is sized from the cursor count, which is 0 when no row has this id.
      final List<DtoProjectKeuanganRealisasiData> _result = new ArrayList<DtoProjectKeuanganRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectKeuanganRealisasiData _item;
        _item = new DtoProjectKeuanganRealisasiData();
        _item.offlineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.project_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.parent_id = _cursor.getString(_cursorIndexOfParentId);
        _item.data_item_id = _cursor.getString(_cursorIndexOfDataItemId);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.anggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran_formatted = _cursor.getString(_cursorIndexOfAnggaranFormatted);
        _item.rencana_anggaran = _cursor.getString(_cursorIndexOfRencanaAnggaran);
        _item.notes = _cursor.getString(_cursorIndexOfNotes);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.filename = _cursor.getString(_cursorIndexOfFilename);
        _item.post_data = _cursor.getString(_cursorIndexOfPostData);
        _item.date_added = _cursor.getString(_cursorIndexOfDateAdded);
        _item.date_modified = _cursor.getString(_cursorIndexOfDateModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after it, as in every read method
      // here.
      _cursor.close();
      _statement.release();
    }
  }
}
