/*
 * Room database class that lists eight DTO classes as entities, so each gets its own table, and
 * exposes one DAO getter per table group. Room builds the concrete subclass from the annotation.
 * The number 15 is the schema version Room checks against the stored database when it opens it. If
 * an entity's fields change and this number is not raised, with a matching migration or fallback
 * where the database is built, opening the database fails.
 */
package com.dalritix.sipakar.android;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dalritix.sipakar.android.db.crud.anggaranDAO;
import com.dalritix.sipakar.android.db.crud.fisikDAO;
import com.dalritix.sipakar.android.db.crud.presensiDAO;
import com.dalritix.sipakar.android.db.crud.presensi_fileDAO;
import com.dalritix.sipakar.android.db.crud.projectDAO;
import com.dalritix.sipakar.android.db.crud.realisasiDAO;
import com.dalritix.sipakar.android.db.crud.reference_pekerjaDAO;
import com.dalritix.sipakar.android.db.crud.staDAO;
import com.dalritix.sipakar.android.network.dto.DtoProjectFisikRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectKeuanganRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectListData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectPresensiFileData;
import com.dalritix.sipakar.android.network.dto.DtoProjectRealisasiData;
import com.dalritix.sipakar.android.network.dto.DtoProjectStaData;
import com.dalritix.sipakar.android.network.dto.DtoReferencePekerjaData;

/**
 * Local offline store "sipakar" (built in BaseActivity). The implementation is the checked-in
 * AppDatabase_Impl (tables tproject, tsta, trealisasi, tpresensi, tfisik, tanggaran,
 * tpresensi_file, tpekerja); the getter names must stay equal to its overrides.
 */
@Database(entities = {
        DtoProjectListData.class,
        DtoProjectStaData.class,
        DtoProjectRealisasiData.class,
        DtoProjectPresensiData.class,
        DtoProjectFisikRealisasiData.class,
        DtoProjectKeuanganRealisasiData.class,
        DtoProjectPresensiFileData.class,
        DtoReferencePekerjaData.class
}, version = 15)
public abstract class AppDatabase extends RoomDatabase {

    // Each abstract getter returns the DAO for one table group. Room's generated subclass supplies
    // the instance, and callers reach the DAO only through these getters.
    public abstract projectDAO projectDAO();

    public abstract staDAO staDAO();

    public abstract realisasiDAO realisasiDAO();

    public abstract presensiDAO presensiDAO();

    public abstract fisikDAO fisikDAO();

    public abstract anggaranDAO anggaranDAO();

    public abstract presensi_fileDAO presensi_fileDAO();

    // Adding a table takes three steps: a new entity entry in the annotation, a new getter here,
    // and a higher version number.
    public abstract reference_pekerjaDAO reference_pekerjaDAO();
}
