/*
 * Stores and reads DtoProjectRealisasiData objects as rows of the trealisasi table through Room.
 * The constructor builds one insert adapter and three reusable delete statements against the
 * shared RoomDatabase. The insert and each of the three deletes run inside their own transaction,
 * so a statement that throws is rolled back and not left half applied. Both loaders run a SELECT,
 * look up every column index by name once, and then copy each cursor row field by field into a new
 * DTO. On writes, each null String field is bound as SQL NULL; on reads, offlineId comes back as
 * an int and every other column as a string.
 */
package com.dalritix.sipakar.android.db.crud;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements realisasiDAO over the database given to the constructor. Unchecked warnings are
 * suppressed because the adapter field has the raw EntityInsertionAdapter type while the instance
 * assigned to it is parameterized.
 */
@SuppressWarnings("unchecked")
public final class realisasiDAO_Impl implements realisasiDAO {
  /**
   * Database that owns every transaction and query below; the adapter and all shared statements
   * are created against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper built once in the constructor; its query and bind method together turn one DTO
   * into one INSERT OR REPLACE row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDtoProjectRealisasiData;

  /**
   * Reusable DELETE of every row; a caller must acquire it before use and release it afterwards,
   * as nukeTable does.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Reusable DELETE filtered on id, with one placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE filtered on project_id, with one placeholder.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProjectId;

  /**
   * Only builds helpers and runs no SQL; each statement is compiled when it is first acquired or
   * used for an insert.
   */
  public realisasiDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDtoProjectRealisasiData = new EntityInsertionAdapter<DtoProjectRealisasiData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes with an existing unique or primary key
        // replaces the old row instead of failing. Because of nullif(?, 0), an offlineId of 0 is
        // stored as NULL, while an offlineId of 7 is stored as 7.
        return "INSERT OR REPLACE INTO `trealisasi`(`offlineId`,`id`,`no`,`item_name`,`item_code`,`hok`,`anggaran`,`panjang`,`jangka_waktu`,`km_start`,`notes`,`km_end`,`project_id`,`item_id`,`progress_hok`,`progress_anggaran`,`progress_panjang`,`total_hok`,`total_anggaran`,`total_panjang`,`date_added`,`date_modified`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 22 placeholders in the same order as the column list. offlineId is always bound
      // as a long, and each String field is bound as text or, when it is null, as SQL NULL. If the
      // column list changes, these indexes must change to match.
      @Override
      public void bind(SupportSQLiteStatement stmt, DtoProjectRealisasiData value) {
        stmt.bindLong(1, value.offlineId);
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
        if (value.item_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.item_name);
        }
        if (value.item_code == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.item_code);
        }
        if (value.hok == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.hok);
        }
        if (value.anggaran == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.anggaran);
        }
        if (value.panjang == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.panjang);
        }
        if (value.jangka_waktu == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.jangka_waktu);
        }
        if (value.km_start == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.km_start);
        }
        if (value.notes == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.notes);
        }
        if (value.km_end == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.km_end);
        }
        if (value.project_id == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.project_id);
        }
        if (value.item_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.item_id);
        }
        if (value.progress_hok == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.progress_hok);
        }
        if (value.progress_anggaran == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.progress_anggaran);
        }
        if (value.progress_panjang == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.progress_panjang);
        }
        if (value.total_hok == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.total_hok);
        }
        if (value.total_anggaran == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.total_anggaran);
        }
        if (value.total_panjang == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.total_panjang);
        }
        if (value.date_added == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.date_added);
        }
        // Index 22 is the last placeholder; the number of bound indexes must equal the number of
        // question marks in the query.
        if (value.date_modified == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.date_modified);
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table but leaves the table itself in place.
        final String _query = "DELETE FROM trealisasi";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, a comparison with NULL is never true, so when null is bound here no row is
        // removed.
        final String _query = "DELETE FROM trealisasi WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProjectId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same NULL rule as the id delete: binding null as project_id removes nothing.
        final String _query = "DELETE FROM trealisasi WHERE project_id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction and returns the row id that the insert reports. If the
   * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
   */
  @Override
  public long insert(DtoProjectRealisasiData item) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDtoProjectRealisasiData.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so the shared compiled statement is freed for the next caller even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows were removed, but that count is dropped and the
      // method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  /**
   * Removes the rows whose id equals Id in a single transaction. For a null Id nothing is removed,
   * because id = NULL never matches.
   */
  @Override
  public void deleteById(String Id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // The query has a single placeholder, so the argument index is always 1.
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

  /**
   * Follows the same flow as deleteById but matches on project_id, so one call can remove many
   * rows, for example every realisasi row of one project.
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
   * Reads the whole table with no ORDER BY, so rows come back in whatever order SQLite returns
   * them. An empty table gives an empty list, never null.
   */
  @Override
  public List<DtoProjectRealisasiData> loadAll() {
    final String _sql = "SELECT * FROM trealisasi";
    // Takes a pooled query object declared with zero arguments; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. If any listed column is
      // missing from the result, getColumnIndexOrThrow throws, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("item_code");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfJangkaWaktu = _cursor.getColumnIndexOrThrow("jangka_waktu");
      final int _cursorIndexOfKmStart = _cursor.getColumnIndexOrThrow("km_start");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfKmEnd = _cursor.getColumnIndexOrThrow("km_end");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfProgressHok = _cursor.getColumnIndexOrThrow("progress_hok");
      final int _cursorIndexOfProgressAnggaran = _cursor.getColumnIndexOrThrow("progress_anggaran");
      final int _cursorIndexOfProgressPanjang = _cursor.getColumnIndexOrThrow("progress_panjang");
      final int _cursorIndexOfTotalHok = _cursor.getColumnIndexOrThrow("total_hok");
      final int _cursorIndexOfTotalAnggaran = _cursor.getColumnIndexOrThrow("total_anggaran");
      final int _cursorIndexOfTotalPanjang = _cursor.getColumnIndexOrThrow("total_panjang");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      // Sizes the list to the cursor's row count, so adding the rows does not make it grow.
      final List<DtoProjectRealisasiData> _result = new ArrayList<DtoProjectRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectRealisasiData _item;
        _item = new DtoProjectRealisasiData();
        final int _tmpOfflineId;
        // offlineId is the only column read with getInt; every other column is read with
        // getString.
        _tmpOfflineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.offlineId = _tmpOfflineId;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.no = _tmpNo;
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.item_name = _tmpItem_name;
        final String _tmpItem_code;
        _tmpItem_code = _cursor.getString(_cursorIndexOfItemCode);
        _item.item_code = _tmpItem_code;
        final String _tmpHok;
        _tmpHok = _cursor.getString(_cursorIndexOfHok);
        _item.hok = _tmpHok;
        final String _tmpAnggaran;
        _tmpAnggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran = _tmpAnggaran;
        final String _tmpPanjang;
        _tmpPanjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.panjang = _tmpPanjang;
        final String _tmpJangka_waktu;
        _tmpJangka_waktu = _cursor.getString(_cursorIndexOfJangkaWaktu);
        _item.jangka_waktu = _tmpJangka_waktu;
        final String _tmpKm_start;
        _tmpKm_start = _cursor.getString(_cursorIndexOfKmStart);
        _item.km_start = _tmpKm_start;
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.notes = _tmpNotes;
        final String _tmpKm_end;
        _tmpKm_end = _cursor.getString(_cursorIndexOfKmEnd);
        _item.km_end = _tmpKm_end;
        final String _tmpProject_id;
        _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.project_id = _tmpProject_id;
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.item_id = _tmpItem_id;
        final String _tmpProgress_hok;
        _tmpProgress_hok = _cursor.getString(_cursorIndexOfProgressHok);
        _item.progress_hok = _tmpProgress_hok;
        final String _tmpProgress_anggaran;
        _tmpProgress_anggaran = _cursor.getString(_cursorIndexOfProgressAnggaran);
        _item.progress_anggaran = _tmpProgress_anggaran;
        final String _tmpProgress_panjang;
        _tmpProgress_panjang = _cursor.getString(_cursorIndexOfProgressPanjang);
        _item.progress_panjang = _tmpProgress_panjang;
        final String _tmpTotal_hok;
        _tmpTotal_hok = _cursor.getString(_cursorIndexOfTotalHok);
        _item.total_hok = _tmpTotal_hok;
        final String _tmpTotal_anggaran;
        _tmpTotal_anggaran = _cursor.getString(_cursorIndexOfTotalAnggaran);
        _item.total_anggaran = _tmpTotal_anggaran;
        final String _tmpTotal_panjang;
        _tmpTotal_panjang = _cursor.getString(_cursorIndexOfTotalPanjang);
        _item.total_panjang = _tmpTotal_panjang;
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
      // Closing the cursor and releasing the query happen on every exit path, including an
      // exception thrown while rows are being mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one project, ordered by the column whose name is passed in sort. Both
   * values are bound as parameters, so sort is compared as text inside the CASE and is never
   * pasted into the SQL string.
   */
  @Override
  public List<DtoProjectRealisasiData> loadByProjectId(String Id, String sort) {
    // The CASE turns the sort text into a column value: sort 'km_start' orders rows by km_start
    // ascending. Any text that matches no WHEN, including null, makes the CASE yield NULL for
    // every row, so no column decides the order.
    final String _sql = "SELECT * FROM trealisasi  WHERE project_id = ? order by case ?"
        + " when 'offlineId' then offlineId when 'id' then id when 'no' then no"
        + " when 'item_name' then item_name when 'item_code' then item_code when 'hok' then hok"
        + " when 'anggaran' then anggaran when 'panjang' then panjang"
        + " when 'jangka_waktu' then jangka_waktu when 'km_start' then km_start"
        + " when 'notes' then notes when 'km_end' then km_end when 'project_id' then project_id"
        + " when 'item_id' then item_id when 'progress_hok' then progress_hok"
        + " when 'progress_anggaran' then progress_anggaran"
        + " when 'progress_panjang' then progress_panjang when 'total_hok' then total_hok"
        + " when 'total_anggaran' then total_anggaran when 'total_panjang' then total_panjang"
        + " when 'date_added' then date_added when 'date_modified' then date_modified end asc";
    // Two placeholders: the project id is bound first and the sort key second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null project id is bound as NULL, which matches no row, so the method then returns an
    // empty list.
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
    final Cursor _cursor = __db.query(_statement);
    try {
      // From here on the column lookup, the row-by-row copy into new DTOs and the cleanup in
      // finally are the same as in loadAll.
      final int _cursorIndexOfOfflineId = _cursor.getColumnIndexOrThrow("offlineId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNo = _cursor.getColumnIndexOrThrow("no");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemCode = _cursor.getColumnIndexOrThrow("item_code");
      final int _cursorIndexOfHok = _cursor.getColumnIndexOrThrow("hok");
      final int _cursorIndexOfAnggaran = _cursor.getColumnIndexOrThrow("anggaran");
      final int _cursorIndexOfPanjang = _cursor.getColumnIndexOrThrow("panjang");
      final int _cursorIndexOfJangkaWaktu = _cursor.getColumnIndexOrThrow("jangka_waktu");
      final int _cursorIndexOfKmStart = _cursor.getColumnIndexOrThrow("km_start");
      final int _cursorIndexOfNotes = _cursor.getColumnIndexOrThrow("notes");
      final int _cursorIndexOfKmEnd = _cursor.getColumnIndexOrThrow("km_end");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("project_id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfProgressHok = _cursor.getColumnIndexOrThrow("progress_hok");
      final int _cursorIndexOfProgressAnggaran = _cursor.getColumnIndexOrThrow("progress_anggaran");
      final int _cursorIndexOfProgressPanjang = _cursor.getColumnIndexOrThrow("progress_panjang");
      final int _cursorIndexOfTotalHok = _cursor.getColumnIndexOrThrow("total_hok");
      final int _cursorIndexOfTotalAnggaran = _cursor.getColumnIndexOrThrow("total_anggaran");
      final int _cursorIndexOfTotalPanjang = _cursor.getColumnIndexOrThrow("total_panjang");
      final int _cursorIndexOfDateAdded = _cursor.getColumnIndexOrThrow("date_added");
      final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
      final List<DtoProjectRealisasiData> _result = new ArrayList<DtoProjectRealisasiData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DtoProjectRealisasiData _item;
        _item = new DtoProjectRealisasiData();
        final int _tmpOfflineId;
        _tmpOfflineId = _cursor.getInt(_cursorIndexOfOfflineId);
        _item.offlineId = _tmpOfflineId;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpNo;
        _tmpNo = _cursor.getString(_cursorIndexOfNo);
        _item.no = _tmpNo;
        final String _tmpItem_name;
        _tmpItem_name = _cursor.getString(_cursorIndexOfItemName);
        _item.item_name = _tmpItem_name;
        final String _tmpItem_code;
        _tmpItem_code = _cursor.getString(_cursorIndexOfItemCode);
        _item.item_code = _tmpItem_code;
        final String _tmpHok;
        _tmpHok = _cursor.getString(_cursorIndexOfHok);
        _item.hok = _tmpHok;
        final String _tmpAnggaran;
        _tmpAnggaran = _cursor.getString(_cursorIndexOfAnggaran);
        _item.anggaran = _tmpAnggaran;
        final String _tmpPanjang;
        _tmpPanjang = _cursor.getString(_cursorIndexOfPanjang);
        _item.panjang = _tmpPanjang;
        final String _tmpJangka_waktu;
        _tmpJangka_waktu = _cursor.getString(_cursorIndexOfJangkaWaktu);
        _item.jangka_waktu = _tmpJangka_waktu;
        final String _tmpKm_start;
        _tmpKm_start = _cursor.getString(_cursorIndexOfKmStart);
        _item.km_start = _tmpKm_start;
        final String _tmpNotes;
        _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        _item.notes = _tmpNotes;
        final String _tmpKm_end;
        _tmpKm_end = _cursor.getString(_cursorIndexOfKmEnd);
        _item.km_end = _tmpKm_end;
        final String _tmpProject_id;
        _tmpProject_id = _cursor.getString(_cursorIndexOfProjectId);
        _item.project_id = _tmpProject_id;
        final String _tmpItem_id;
        _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        _item.item_id = _tmpItem_id;
        final String _tmpProgress_hok;
        _tmpProgress_hok = _cursor.getString(_cursorIndexOfProgressHok);
        _item.progress_hok = _tmpProgress_hok;
        final String _tmpProgress_anggaran;
        _tmpProgress_anggaran = _cursor.getString(_cursorIndexOfProgressAnggaran);
        _item.progress_anggaran = _tmpProgress_anggaran;
        final String _tmpProgress_panjang;
        _tmpProgress_panjang = _cursor.getString(_cursorIndexOfProgressPanjang);
        _item.progress_panjang = _tmpProgress_panjang;
        final String _tmpTotal_hok;
        _tmpTotal_hok = _cursor.getString(_cursorIndexOfTotalHok);
        _item.total_hok = _tmpTotal_hok;
        final String _tmpTotal_anggaran;
        _tmpTotal_anggaran = _cursor.getString(_cursorIndexOfTotalAnggaran);
        _item.total_anggaran = _tmpTotal_anggaran;
        final String _tmpTotal_panjang;
        _tmpTotal_panjang = _cursor.getString(_cursorIndexOfTotalPanjang);
        _item.total_panjang = _tmpTotal_panjang;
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
      _cursor.close();
      _statement.release();
    }
  }
}
