/*
 * Implements the app's Room database over eight tables of project data, each keyed by an
 * auto-incremented offlineId, with every other column stored as nullable text. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and checks those tables, and whose onOpen
 * hands the open connection to the base class and its invalidation tracker. clearAllTables empties
 * the same eight tables in one transaction and then compacts the file. The eight DAO getters each
 * build one implementation per database instance on first use, using double-checked locking on
 * this. Each DAO receives the database itself, so all of them share its connection and
 * transactions.
 */
package com.dalritix.sipakar.android;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalritix.sipakar.android.db.crud.anggaranDAO;
import com.dalritix.sipakar.android.db.crud.anggaranDAO_Impl;
import com.dalritix.sipakar.android.db.crud.fisikDAO;
import com.dalritix.sipakar.android.db.crud.fisikDAO_Impl;
import com.dalritix.sipakar.android.db.crud.presensiDAO;
import com.dalritix.sipakar.android.db.crud.presensiDAO_Impl;
import com.dalritix.sipakar.android.db.crud.presensi_fileDAO;
import com.dalritix.sipakar.android.db.crud.presensi_fileDAO_Impl;
import com.dalritix.sipakar.android.db.crud.projectDAO;
import com.dalritix.sipakar.android.db.crud.projectDAO_Impl;
import com.dalritix.sipakar.android.db.crud.realisasiDAO;
import com.dalritix.sipakar.android.db.crud.realisasiDAO_Impl;
import com.dalritix.sipakar.android.db.crud.reference_pekerjaDAO;
import com.dalritix.sipakar.android.db.crud.reference_pekerjaDAO_Impl;
import com.dalritix.sipakar.android.db.crud.staDAO;
import com.dalritix.sipakar.android.db.crud.staDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The same eight table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables. Adding, renaming or reshaping a table means
 * changing every one of these together with the schema version and the hash strings passed to
 * RoomOpenHelper, or opening an existing file fails.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until projectDAO() first runs, then fixed for the life of this database. It is volatile
   * so that a thread reading it outside the lock sees a fully constructed object, which the
   * getter's unlocked fast path depends on.
   */
  private volatile projectDAO _projectDAO;

  /**
   * Set once by staDAO(), under the same volatile and locking rule as _projectDAO.
   */
  private volatile staDAO _staDAO;

  /**
   * Set once by realisasiDAO().
   */
  private volatile realisasiDAO _realisasiDAO;

  /**
   * Set once by presensiDAO().
   */
  private volatile presensiDAO _presensiDAO;

  /**
   * Set once by fisikDAO().
   */
  private volatile fisikDAO _fisikDAO;

  /**
   * Set once by anggaranDAO().
   */
  private volatile anggaranDAO _anggaranDAO;

  /**
   * Set once by presensi_fileDAO(). The field name drops the underscore that the getter keeps.
   */
  private volatile presensi_fileDAO _presensiFileDAO;

  /**
   * Set once by reference_pekerjaDAO(). The table it serves is tpekerja.
   */
  private volatile reference_pekerjaDAO _referencePekerjaDAO;

  /**
   * The base class calls this while it initialises and uses the returned helper for every
   * connection. The callback built here therefore decides how a new, older or current file is
   * brought to this schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 is the schema version passed to the delegate. If the file holds a lower version, Room
    // runs the configured migrations and then validateMigration. A new file gets createAllTables
    // instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs on a brand-new file, and again after dropAllTables when Room resets the schema
      // destructively. IF NOT EXISTS keeps each statement from failing when its table is already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLite assigns offlineId as the local row key. AUTOINCREMENT means a deleted row's value
        // is never handed out again. The id column is a separate nullable text field. No column
        // besides the key is NOT NULL, and all of them are TEXT, so values such as gps_lat or
        // total_anggaran are stored and read back as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tproject` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `no` TEXT, `name` TEXT, `project_category_id` TEXT, `province_id` TEXT, `location` TEXT, `location_name` TEXT, `location_id` TEXT, `last_update_datetime` TEXT, `gps_lat` TEXT, `gps_lng` TEXT, `zoom` TEXT, `satellite` TEXT, `notes` TEXT, `config` TEXT, `status` TEXT, `start` TEXT, `end` TEXT, `project_category_name` TEXT, `province_name` TEXT, `fullname` TEXT, `length` TEXT, `sta_length` TEXT, `number` TEXT, `year` TEXT, `file` TEXT, `filename` TEXT, `master_picture` TEXT, `bank_id` TEXT, `bank_name` TEXT, `progress_hok` TEXT, `progress_panjang` TEXT, `progress_anggaran` TEXT, `satker_name` TEXT, `ppk_name` TEXT, `realisasi_hok` TEXT, `realisasi_panjang` TEXT, `realisasi_anggaran` TEXT, `total_hok` TEXT, `total_panjang` TEXT, `total_anggaran` TEXT, `user_id` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        // Rows point at a project only through the project_id text. There is no FOREIGN KEY
        // clause, so SQLite neither checks that the project exists nor removes these rows when the
        // project row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tsta` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `project_id` TEXT, `km_start` TEXT, `km_end` TEXT, `m_start` TEXT, `m_end` TEXT, `title` TEXT, `file` TEXT, `filename` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trealisasi` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `no` TEXT, `item_name` TEXT, `item_code` TEXT, `hok` TEXT, `anggaran` TEXT, `panjang` TEXT, `jangka_waktu` TEXT, `km_start` TEXT, `notes` TEXT, `km_end` TEXT, `project_id` TEXT, `item_id` TEXT, `progress_hok` TEXT, `progress_anggaran` TEXT, `progress_panjang` TEXT, `total_hok` TEXT, `total_anggaran` TEXT, `total_panjang` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        // Only tpresensi, tfisik, tanggaran and tpresensi_file have a post_data column; tproject,
        // tsta, trealisasi and tpekerja do not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tpresensi` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `pekerja_id` TEXT, `fullname` TEXT, `photo` TEXT, `project_id` TEXT, `progress_fisik_id` TEXT, `item_id` TEXT, `date` TEXT, `notes` TEXT, `post_data` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        // photo_1, photo_2 and photo_3 are three fixed columns rather than a child table, so one
        // row holds at most three photo values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tfisik` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `sta_id` TEXT, `sta_name` TEXT, `project_id` TEXT, `parent_id` TEXT, `data_item_id` TEXT, `date` TEXT, `hok` TEXT, `panjang` TEXT, `rencana_hok` TEXT, `rencana_panjang` TEXT, `photo_1` TEXT, `photo_2` TEXT, `photo_3` TEXT, `file` TEXT, `filename` TEXT, `notes` TEXT, `post_data` TEXT, `upload_type` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tanggaran` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `project_id` TEXT, `parent_id` TEXT, `data_item_id` TEXT, `date` TEXT, `anggaran` TEXT, `anggaran_formatted` TEXT, `rencana_anggaran` TEXT, `notes` TEXT, `file` TEXT, `filename` TEXT, `post_data` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        // This table has no pekerja_id column. Its rows relate to others only through project_id,
        // item_id and date.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tpresensi_file` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `title` TEXT, `notes` TEXT, `file` TEXT, `filename` TEXT, `project_id` TEXT, `item_id` TEXT, `date` TEXT, `post_data` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tpekerja` (`offlineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `fullname` TEXT, `project_id` TEXT, `item_id` TEXT, `date_added` TEXT, `date_modified` TEXT)");
        // Room's own bookkeeping table, read on every open. It is created with the data tables,
        // but dropAllTables, clearAllTables and the invalidation tracker all leave it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE at one fixed id keeps this a single row, so running creation again
        // overwrites it instead of adding a row. The stored string must equal the first hash
        // passed to RoomOpenHelper below. Room compares the two on open and refuses a file whose
        // value differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e30bc40e24819fcb6b623791eb2223a4\")");
      }

      // Drops the eight data tables and nothing else. Room calls this before createAllTables when
      // no migration path exists and the builder allows a destructive fallback, so every local row
      // in these tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tproject`");
        _db.execSQL("DROP TABLE IF EXISTS `tsta`");
        _db.execSQL("DROP TABLE IF EXISTS `trealisasi`");
        _db.execSQL("DROP TABLE IF EXISTS `tpresensi`");
        _db.execSQL("DROP TABLE IF EXISTS `tfisik`");
        _db.execSQL("DROP TABLE IF EXISTS `tanggaran`");
        _db.execSQL("DROP TABLE IF EXISTS `tpresensi_file`");
        _db.execSQL("DROP TABLE IF EXISTS `tpekerja`");
      }

      // Runs after createAllTables on a new file, so each registered callback sees the empty
      // tables. The null check covers a configuration with no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, and each callback receives the same connection
          // Room is using.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored before the tracker and the callbacks run, because the base
        // class serves its queries and transactions through mDatabase.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection. It comes before the user
        // callbacks, so the tracker is ready on the same connection they receive.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations have been applied to an older file. For each table it builds the
      // schema this code expects, reads the schema actually in the file, and throws
      // IllegalStateException at the first table that differs. Nothing is repaired here. A
      // migration that leaves out a column, adds an extra one, or changes a column's type,
      // nullability or key position makes the open fail.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity equals the column count, 45 here, matching the 45 columns in the CREATE
        // statement for tproject. Column arguments are name, declared type, not-null flag and
        // primary-key position. offlineId is the only not-null column and sits at key position 1.
        // Every other column is nullable, and 0 marks it as not part of the key.
        final HashMap<String, TableInfo.Column> _columnsTproject = new HashMap<String, TableInfo.Column>(45);
        _columnsTproject.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTproject.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTproject.put("no", new TableInfo.Column("no", "TEXT", false, 0));
        _columnsTproject.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTproject.put("project_category_id", new TableInfo.Column("project_category_id", "TEXT", false, 0));
        _columnsTproject.put("province_id", new TableInfo.Column("province_id", "TEXT", false, 0));
        _columnsTproject.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsTproject.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0));
        _columnsTproject.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0));
        _columnsTproject.put("last_update_datetime", new TableInfo.Column("last_update_datetime", "TEXT", false, 0));
        _columnsTproject.put("gps_lat", new TableInfo.Column("gps_lat", "TEXT", false, 0));
        _columnsTproject.put("gps_lng", new TableInfo.Column("gps_lng", "TEXT", false, 0));
        _columnsTproject.put("zoom", new TableInfo.Column("zoom", "TEXT", false, 0));
        _columnsTproject.put("satellite", new TableInfo.Column("satellite", "TEXT", false, 0));
        _columnsTproject.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTproject.put("config", new TableInfo.Column("config", "TEXT", false, 0));
        _columnsTproject.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTproject.put("start", new TableInfo.Column("start", "TEXT", false, 0));
        _columnsTproject.put("end", new TableInfo.Column("end", "TEXT", false, 0));
        _columnsTproject.put("project_category_name", new TableInfo.Column("project_category_name", "TEXT", false, 0));
        _columnsTproject.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0));
        _columnsTproject.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsTproject.put("length", new TableInfo.Column("length", "TEXT", false, 0));
        _columnsTproject.put("sta_length", new TableInfo.Column("sta_length", "TEXT", false, 0));
        _columnsTproject.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsTproject.put("year", new TableInfo.Column("year", "TEXT", false, 0));
        _columnsTproject.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTproject.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsTproject.put("master_picture", new TableInfo.Column("master_picture", "TEXT", false, 0));
        _columnsTproject.put("bank_id", new TableInfo.Column("bank_id", "TEXT", false, 0));
        _columnsTproject.put("bank_name", new TableInfo.Column("bank_name", "TEXT", false, 0));
        _columnsTproject.put("progress_hok", new TableInfo.Column("progress_hok", "TEXT", false, 0));
        _columnsTproject.put("progress_panjang", new TableInfo.Column("progress_panjang", "TEXT", false, 0));
        _columnsTproject.put("progress_anggaran", new TableInfo.Column("progress_anggaran", "TEXT", false, 0));
        _columnsTproject.put("satker_name", new TableInfo.Column("satker_name", "TEXT", false, 0));
        _columnsTproject.put("ppk_name", new TableInfo.Column("ppk_name", "TEXT", false, 0));
        _columnsTproject.put("realisasi_hok", new TableInfo.Column("realisasi_hok", "TEXT", false, 0));
        _columnsTproject.put("realisasi_panjang", new TableInfo.Column("realisasi_panjang", "TEXT", false, 0));
        _columnsTproject.put("realisasi_anggaran", new TableInfo.Column("realisasi_anggaran", "TEXT", false, 0));
        _columnsTproject.put("total_hok", new TableInfo.Column("total_hok", "TEXT", false, 0));
        _columnsTproject.put("total_panjang", new TableInfo.Column("total_panjang", "TEXT", false, 0));
        _columnsTproject.put("total_anggaran", new TableInfo.Column("total_anggaran", "TEXT", false, 0));
        _columnsTproject.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsTproject.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTproject.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        // The expected foreign-key and index sets are both empty. A migration that leaves a
        // foreign key on tproject therefore makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTproject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTproject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTproject = new TableInfo("tproject", _columnsTproject, _foreignKeysTproject, _indicesTproject);
        // Reads the live table's columns, foreign keys and indices from the file. A table missing
        // from the file reads back with no columns, which never equals the expected description,
        // so a missing table also throws here.
        final TableInfo _existingTproject = TableInfo.read(_db, "tproject");
        // Comparison goes by content. The 45 columns are matched by name, so the order of the puts
        // above does not matter.
        if (!_infoTproject.equals(_existingTproject)) {
          // The message prints both descriptions in full, so the offending column can be found by
          // comparing Expected with Found.
          throw new IllegalStateException("Migration didn't properly handle tproject(com.dalritix.sipakar.android.network.dto.DtoProjectListData).\n"
                  + " Expected:\n" + _infoTproject + "\n"
                  + " Found:\n" + _existingTproject);
        }
        // Same check for tsta. It has 12 columns, so the capacity is 12, and offlineId is again
        // the sole key column.
        final HashMap<String, TableInfo.Column> _columnsTsta = new HashMap<String, TableInfo.Column>(12);
        _columnsTsta.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTsta.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTsta.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTsta.put("km_start", new TableInfo.Column("km_start", "TEXT", false, 0));
        _columnsTsta.put("km_end", new TableInfo.Column("km_end", "TEXT", false, 0));
        _columnsTsta.put("m_start", new TableInfo.Column("m_start", "TEXT", false, 0));
        _columnsTsta.put("m_end", new TableInfo.Column("m_end", "TEXT", false, 0));
        _columnsTsta.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTsta.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTsta.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsTsta.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTsta.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTsta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTsta = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTsta = new TableInfo("tsta", _columnsTsta, _foreignKeysTsta, _indicesTsta);
        // Because tproject is checked first, a failure there stops validation before tsta is read.
        // Only the first mismatching table is ever reported.
        final TableInfo _existingTsta = TableInfo.read(_db, "tsta");
        if (!_infoTsta.equals(_existingTsta)) {
          throw new IllegalStateException("Migration didn't properly handle tsta(com.dalritix.sipakar.android.network.dto.DtoProjectStaData).\n"
                  + " Expected:\n" + _infoTsta + "\n"
                  + " Found:\n" + _existingTsta);
        }
        // trealisasi has 22 columns. km_start and km_end are not adjacent here or in the CREATE
        // statement, and since map lookups go by name, this is harmless.
        final HashMap<String, TableInfo.Column> _columnsTrealisasi = new HashMap<String, TableInfo.Column>(22);
        _columnsTrealisasi.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTrealisasi.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTrealisasi.put("no", new TableInfo.Column("no", "TEXT", false, 0));
        _columnsTrealisasi.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0));
        _columnsTrealisasi.put("item_code", new TableInfo.Column("item_code", "TEXT", false, 0));
        _columnsTrealisasi.put("hok", new TableInfo.Column("hok", "TEXT", false, 0));
        _columnsTrealisasi.put("anggaran", new TableInfo.Column("anggaran", "TEXT", false, 0));
        _columnsTrealisasi.put("panjang", new TableInfo.Column("panjang", "TEXT", false, 0));
        _columnsTrealisasi.put("jangka_waktu", new TableInfo.Column("jangka_waktu", "TEXT", false, 0));
        _columnsTrealisasi.put("km_start", new TableInfo.Column("km_start", "TEXT", false, 0));
        _columnsTrealisasi.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTrealisasi.put("km_end", new TableInfo.Column("km_end", "TEXT", false, 0));
        _columnsTrealisasi.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTrealisasi.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnsTrealisasi.put("progress_hok", new TableInfo.Column("progress_hok", "TEXT", false, 0));
        _columnsTrealisasi.put("progress_anggaran", new TableInfo.Column("progress_anggaran", "TEXT", false, 0));
        _columnsTrealisasi.put("progress_panjang", new TableInfo.Column("progress_panjang", "TEXT", false, 0));
        _columnsTrealisasi.put("total_hok", new TableInfo.Column("total_hok", "TEXT", false, 0));
        _columnsTrealisasi.put("total_anggaran", new TableInfo.Column("total_anggaran", "TEXT", false, 0));
        _columnsTrealisasi.put("total_panjang", new TableInfo.Column("total_panjang", "TEXT", false, 0));
        _columnsTrealisasi.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTrealisasi.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrealisasi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrealisasi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrealisasi = new TableInfo("trealisasi", _columnsTrealisasi, _foreignKeysTrealisasi, _indicesTrealisasi);
        final TableInfo _existingTrealisasi = TableInfo.read(_db, "trealisasi");
        if (!_infoTrealisasi.equals(_existingTrealisasi)) {
          throw new IllegalStateException("Migration didn't properly handle trealisasi(com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData).\n"
                  + " Expected:\n" + _infoTrealisasi + "\n"
                  + " Found:\n" + _existingTrealisasi);
        }
        // tpresensi has 13 columns, including pekerja_id and progress_fisik_id, which a migration
        // must create for an older file to pass.
        final HashMap<String, TableInfo.Column> _columnsTpresensi = new HashMap<String, TableInfo.Column>(13);
        _columnsTpresensi.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTpresensi.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTpresensi.put("pekerja_id", new TableInfo.Column("pekerja_id", "TEXT", false, 0));
        _columnsTpresensi.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsTpresensi.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsTpresensi.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTpresensi.put("progress_fisik_id", new TableInfo.Column("progress_fisik_id", "TEXT", false, 0));
        _columnsTpresensi.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnsTpresensi.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTpresensi.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTpresensi.put("post_data", new TableInfo.Column("post_data", "TEXT", false, 0));
        _columnsTpresensi.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTpresensi.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTpresensi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTpresensi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTpresensi = new TableInfo("tpresensi", _columnsTpresensi, _foreignKeysTpresensi, _indicesTpresensi);
        final TableInfo _existingTpresensi = TableInfo.read(_db, "tpresensi");
        if (!_infoTpresensi.equals(_existingTpresensi)) {
          throw new IllegalStateException("Migration didn't properly handle tpresensi(com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData).\n"
                  + " Expected:\n" + _infoTpresensi + "\n"
                  + " Found:\n" + _existingTpresensi);
        }
        // tfisik has 22 columns. A migration must add photo_1 to photo_3 and upload_type for an
        // older file to pass.
        final HashMap<String, TableInfo.Column> _columnsTfisik = new HashMap<String, TableInfo.Column>(22);
        _columnsTfisik.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTfisik.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTfisik.put("sta_id", new TableInfo.Column("sta_id", "TEXT", false, 0));
        _columnsTfisik.put("sta_name", new TableInfo.Column("sta_name", "TEXT", false, 0));
        _columnsTfisik.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTfisik.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0));
        _columnsTfisik.put("data_item_id", new TableInfo.Column("data_item_id", "TEXT", false, 0));
        _columnsTfisik.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTfisik.put("hok", new TableInfo.Column("hok", "TEXT", false, 0));
        _columnsTfisik.put("panjang", new TableInfo.Column("panjang", "TEXT", false, 0));
        _columnsTfisik.put("rencana_hok", new TableInfo.Column("rencana_hok", "TEXT", false, 0));
        _columnsTfisik.put("rencana_panjang", new TableInfo.Column("rencana_panjang", "TEXT", false, 0));
        _columnsTfisik.put("photo_1", new TableInfo.Column("photo_1", "TEXT", false, 0));
        _columnsTfisik.put("photo_2", new TableInfo.Column("photo_2", "TEXT", false, 0));
        _columnsTfisik.put("photo_3", new TableInfo.Column("photo_3", "TEXT", false, 0));
        _columnsTfisik.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTfisik.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsTfisik.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTfisik.put("post_data", new TableInfo.Column("post_data", "TEXT", false, 0));
        _columnsTfisik.put("upload_type", new TableInfo.Column("upload_type", "TEXT", false, 0));
        _columnsTfisik.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTfisik.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTfisik = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTfisik = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTfisik = new TableInfo("tfisik", _columnsTfisik, _foreignKeysTfisik, _indicesTfisik);
        final TableInfo _existingTfisik = TableInfo.read(_db, "tfisik");
        if (!_infoTfisik.equals(_existingTfisik)) {
          throw new IllegalStateException("Migration didn't properly handle tfisik(com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData).\n"
                  + " Expected:\n" + _infoTfisik + "\n"
                  + " Found:\n" + _existingTfisik);
        }
        // tanggaran has 15 columns. Both anggaran and anggaran_formatted must be present as
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTanggaran = new HashMap<String, TableInfo.Column>(15);
        _columnsTanggaran.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTanggaran.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTanggaran.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTanggaran.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0));
        _columnsTanggaran.put("data_item_id", new TableInfo.Column("data_item_id", "TEXT", false, 0));
        _columnsTanggaran.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTanggaran.put("anggaran", new TableInfo.Column("anggaran", "TEXT", false, 0));
        _columnsTanggaran.put("anggaran_formatted", new TableInfo.Column("anggaran_formatted", "TEXT", false, 0));
        _columnsTanggaran.put("rencana_anggaran", new TableInfo.Column("rencana_anggaran", "TEXT", false, 0));
        _columnsTanggaran.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTanggaran.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTanggaran.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsTanggaran.put("post_data", new TableInfo.Column("post_data", "TEXT", false, 0));
        _columnsTanggaran.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTanggaran.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTanggaran = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTanggaran = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTanggaran = new TableInfo("tanggaran", _columnsTanggaran, _foreignKeysTanggaran, _indicesTanggaran);
        final TableInfo _existingTanggaran = TableInfo.read(_db, "tanggaran");
        if (!_infoTanggaran.equals(_existingTanggaran)) {
          throw new IllegalStateException("Migration didn't properly handle tanggaran(com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData).\n"
                  + " Expected:\n" + _infoTanggaran + "\n"
                  + " Found:\n" + _existingTanggaran);
        }
        // tpresensi_file has 12 columns, the same count as tsta but a different set.
        final HashMap<String, TableInfo.Column> _columnsTpresensiFile = new HashMap<String, TableInfo.Column>(12);
        _columnsTpresensiFile.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTpresensiFile.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTpresensiFile.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTpresensiFile.put("notes", new TableInfo.Column("notes", "TEXT", false, 0));
        _columnsTpresensiFile.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTpresensiFile.put("filename", new TableInfo.Column("filename", "TEXT", false, 0));
        _columnsTpresensiFile.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTpresensiFile.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnsTpresensiFile.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsTpresensiFile.put("post_data", new TableInfo.Column("post_data", "TEXT", false, 0));
        _columnsTpresensiFile.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTpresensiFile.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTpresensiFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTpresensiFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTpresensiFile = new TableInfo("tpresensi_file", _columnsTpresensiFile, _foreignKeysTpresensiFile, _indicesTpresensiFile);
        final TableInfo _existingTpresensiFile = TableInfo.read(_db, "tpresensi_file");
        if (!_infoTpresensiFile.equals(_existingTpresensiFile)) {
          throw new IllegalStateException("Migration didn't properly handle tpresensi_file(com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData).\n"
                  + " Expected:\n" + _infoTpresensiFile + "\n"
                  + " Found:\n" + _existingTpresensiFile);
        }
        // tpekerja is the smallest table at 7 columns and is checked last. If this comparison also
        // passes, validateMigration returns normally and the open continues to onOpen.
        final HashMap<String, TableInfo.Column> _columnsTpekerja = new HashMap<String, TableInfo.Column>(7);
        _columnsTpekerja.put("offlineId", new TableInfo.Column("offlineId", "INTEGER", true, 1));
        _columnsTpekerja.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTpekerja.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0));
        _columnsTpekerja.put("project_id", new TableInfo.Column("project_id", "TEXT", false, 0));
        _columnsTpekerja.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0));
        _columnsTpekerja.put("date_added", new TableInfo.Column("date_added", "TEXT", false, 0));
        _columnsTpekerja.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTpekerja = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTpekerja = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTpekerja = new TableInfo("tpekerja", _columnsTpekerja, _foreignKeysTpekerja, _indicesTpekerja);
        final TableInfo _existingTpekerja = TableInfo.read(_db, "tpekerja");
        if (!_infoTpekerja.equals(_existingTpekerja)) {
          throw new IllegalStateException("Migration didn't properly handle tpekerja(com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData).\n"
                  + " Expected:\n" + _infoTpekerja + "\n"
                  + " Found:\n" + _existingTpekerja);
        }
      }
    }, "e30bc40e24819fcb6b623791eb2223a4", "fcd6785f2e0eef3f5c5938d02c3d6a13");
    // The file name comes from the builder configuration. In the SupportSQLite API a null name
    // means an in-memory database, which then starts empty on each process start.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the configuration, so the builder chooses the SQLite
    // implementation, not this class. The callback above runs when that helper creates, upgrades
    // or opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the only table names that observers may watch. A query observing a name not listed here
   * cannot be registered, and room_master_table is not among them.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "tproject","tsta","trealisasi","tpresensi","tfisik","tanggaran","tpresensi_file","tpekerja");
  }

  /**
   * Deletes every row of the eight tables but keeps their structure and the room_master_table row.
   * assertNotMainThread throws when called from the main thread unless the builder allowed
   * main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the create, migrate and
    // open steps above before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction means the eight deletes commit together. If one fails,
      // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // DELETE without WHERE leaves SQLite's AUTOINCREMENT counters in place, so new offlineId
      // values continue past the highest ever used. For example, if the last project had offlineId
      // 30, the next insert after clearing gets 31, not 1.
      _db.execSQL("DELETE FROM `tproject`");
      _db.execSQL("DELETE FROM `tsta`");
      _db.execSQL("DELETE FROM `trealisasi`");
      _db.execSQL("DELETE FROM `tpresensi`");
      _db.execSQL("DELETE FROM `tfisik`");
      _db.execSQL("DELETE FROM `tanggaran`");
      _db.execSQL("DELETE FROM `tpresensi_file`");
      _db.execSQL("DELETE FROM `tpekerja`");
      super.setTransactionSuccessful();
    } finally {
      // This finally block ends the transaction even when a DELETE throws. The checkpoint and
      // VACUUM below then still run before the exception propagates.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file so that VACUUM can
      // shrink it. The returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction above leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one projectDAO_Impl per database instance. The unlocked read serves every call after
   * the first. The second null check inside the lock stops two threads that both saw null from
   * each building an instance.
   */
  @Override
  public projectDAO projectDAO() {
    if (_projectDAO != null) {
      return _projectDAO;
    } else {
      synchronized(this) {
        if(_projectDAO == null) {
          // Passing this gives the DAO the same open helper, invalidation tracker and transaction
          // state as every other DAO here.
          _projectDAO = new projectDAO_Impl(this);
        }
        // Returning inside the lock hands the caller the instance written under it, whether this
        // thread or an earlier one created it.
        return _projectDAO;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as projectDAO(), applied to _staDAO.
   */
  @Override
  public staDAO staDAO() {
    if (_staDAO != null) {
      return _staDAO;
    } else {
      synchronized(this) {
        if(_staDAO == null) {
          _staDAO = new staDAO_Impl(this);
        }
        return _staDAO;
      }
    }
  }

  /**
   * Builds realisasiDAO_Impl at most once, and later calls return the cached instance without
   * taking the lock.
   */
  @Override
  public realisasiDAO realisasiDAO() {
    if (_realisasiDAO != null) {
      return _realisasiDAO;
    } else {
      synchronized(this) {
        if(_realisasiDAO == null) {
          _realisasiDAO = new realisasiDAO_Impl(this);
        }
        return _realisasiDAO;
      }
    }
  }

  /**
   * Builds presensiDAO_Impl at most once. Two threads racing on the first call both receive the
   * instance created inside the lock.
   */
  @Override
  public presensiDAO presensiDAO() {
    if (_presensiDAO != null) {
      return _presensiDAO;
    } else {
      synchronized(this) {
        if(_presensiDAO == null) {
          _presensiDAO = new presensiDAO_Impl(this);
        }
        return _presensiDAO;
      }
    }
  }

  /**
   * Builds fisikDAO_Impl at most once, using the same volatile field and second null check as the
   * other getters.
   */
  @Override
  public fisikDAO fisikDAO() {
    if (_fisikDAO != null) {
      return _fisikDAO;
    } else {
      synchronized(this) {
        if(_fisikDAO == null) {
          _fisikDAO = new fisikDAO_Impl(this);
        }
        return _fisikDAO;
      }
    }
  }

  /**
   * Builds anggaranDAO_Impl at most once. Because it shares this database, its writes can join a
   * transaction opened through any other DAO here.
   */
  @Override
  public anggaranDAO anggaranDAO() {
    if (_anggaranDAO != null) {
      return _anggaranDAO;
    } else {
      synchronized(this) {
        if(_anggaranDAO == null) {
          _anggaranDAO = new anggaranDAO_Impl(this);
        }
        return _anggaranDAO;
      }
    }
  }

  /**
   * Builds presensi_fileDAO_Impl at most once and stores it in _presensiFileDAO.
   */
  @Override
  public presensi_fileDAO presensi_fileDAO() {
    if (_presensiFileDAO != null) {
      return _presensiFileDAO;
    } else {
      synchronized(this) {
        if(_presensiFileDAO == null) {
          _presensiFileDAO = new presensi_fileDAO_Impl(this);
        }
        return _presensiFileDAO;
      }
    }
  }

  /**
   * Builds reference_pekerjaDAO_Impl at most once. It is stored in _referencePekerjaDAO and serves
   * the tpekerja table.
   */
  @Override
  public reference_pekerjaDAO reference_pekerjaDAO() {
    if (_referencePekerjaDAO != null) {
      return _referencePekerjaDAO;
    } else {
      synchronized(this) {
        if(_referencePekerjaDAO == null) {
          _referencePekerjaDAO = new reference_pekerjaDAO_Impl(this);
        }
        return _referencePekerjaDAO;
      }
    }
  }
}
