/*
 * Supplies the schema and open logic of HealthDatabase to Room. One ordered table map, TABLES,
 * drives everything: createOpenHelper creates, drops and validates tables from it,
 * createInvalidationTracker observes exactly its tables, and clearAllTables empties them. Room
 * calls createOpenHelper and createInvalidationTracker while it sets the database up, and onOpen
 * then binds the opened database and starts the tracker before any callback runs. Each DAO
 * accessor builds its DAO on first use with double-checked locking and keeps it for the life of
 * this instance.
 */
package com.android.xbhFit.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.xbhFit.data.dao.BloodPressureDao;
import com.android.xbhFit.data.dao.BloodPressureDao_Impl;
import com.android.xbhFit.data.dao.BloodSugarDao;
import com.android.xbhFit.data.dao.BloodSugarDao_Impl;
import com.android.xbhFit.data.dao.CalorieDao;
import com.android.xbhFit.data.dao.CalorieDao_Impl;
import com.android.xbhFit.data.dao.DistanceDao;
import com.android.xbhFit.data.dao.DistanceDao_Impl;
import com.android.xbhFit.data.dao.HeartrateDao;
import com.android.xbhFit.data.dao.HeartrateDao_Impl;
import com.android.xbhFit.data.dao.LocationDao;
import com.android.xbhFit.data.dao.LocationDao_Impl;
import com.android.xbhFit.data.dao.NewUserInfoDao;
import com.android.xbhFit.data.dao.NewUserInfoDao_Impl;
import com.android.xbhFit.data.dao.SleepDao;
import com.android.xbhFit.data.dao.SleepDao_Impl;
import com.android.xbhFit.data.dao.SportRecordDao;
import com.android.xbhFit.data.dao.SportRecordDao_Impl;
import com.android.xbhFit.data.dao.SpozDao;
import com.android.xbhFit.data.dao.SpozDao_Impl;
import com.android.xbhFit.data.dao.StepDao;
import com.android.xbhFit.data.dao.StepDao_Impl;
import com.android.xbhFit.data.dao.TemperatureDao;
import com.android.xbhFit.data.dao.TemperatureDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in place of what Room's annotation processor would generate for HealthDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDatabase_Impl extends HealthDatabase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
  // both the current and the legacy hash. On open, RoomOpenHelper compares the stored value with
  // it, so an existing database holding a different value is refused.
  static final String IDENTITY_HASH = "9b2e51c07d4a4f3e8c1a6d0f2b7e3c95";

  // These are the columns every BaseDataEntity table shares, in the order the DAOs bind them. id
  // is INTEGER PRIMARY KEY AUTOINCREMENT, which is what lets an insert that binds NULL through
  // nullif(?, 0) receive a fresh id.
  private static final String MEASURE_COLUMNS = "`data` BLOB, `uid` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anchor` INTEGER NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `source` BLOB, `upload` INTEGER NOT NULL";

  /** Each table's columns, as CREATE TABLE gives them. */
  private static final Map<String, String> TABLES = new LinkedHashMap<>();

  static {
    // A LinkedHashMap keeps insertion order, so tables are created, dropped, emptied and validated
    // in this order. Example: "step" maps to "`value` INTEGER NOT NULL, " followed by the shared
    // columns, while "sleep" has only the shared ones. Keys must match the table names the DAOs
    // query, such as sleep in SleepDao_Impl.
    for (String table : new String[]{"bloodpre", "bloodSugar", "heartrate", "spoz", "temperature"}) {
      TABLES.put(table, "`type` INTEGER NOT NULL, " + MEASURE_COLUMNS);
    }
    for (String table : new String[]{"calorie", "distance", "step"}) {
      TABLES.put(table, "`value` INTEGER NOT NULL, " + MEASURE_COLUMNS);
    }
    TABLES.put("sleep", MEASURE_COLUMNS);
    // LocationEntity and SportRecord have their own primary keys, so they have none of the shared
    // columns and no AUTOINCREMENT id.
    TABLES.put("LocationEntity", "`uid` TEXT, `startTime` INTEGER NOT NULL, `gpsData` BLOB, PRIMARY KEY(`startTime`)");
    TABLES.put("SportRecord", "`recordId` TEXT NOT NULL, `type` INTEGER NOT NULL, `startTime` TEXT, `endTime` TEXT, `duration` TEXT, `steps` TEXT, `calories` TEXT, `distance` TEXT, PRIMARY KEY(`recordId`)");
    TABLES.put("NewUserInfo", "`id` INTEGER NOT NULL, `nickname` TEXT, `gender` INTEGER NOT NULL, `birthYear` INTEGER NOT NULL, `birthMonth` INTEGER NOT NULL, `birthDay` INTEGER NOT NULL, `height` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `avatarUrl` TEXT, `stepTarget` INTEGER NOT NULL, `calorieTarget` INTEGER NOT NULL, `distanceTarget` INTEGER NOT NULL, PRIMARY KEY(`id`)");
  }

  // Volatile so that a DAO published by one thread inside the lock is seen fully built by threads
  // that read the field without the lock.
  private volatile StepDao _stepDao;
  private volatile CalorieDao _calorieDao;
  private volatile DistanceDao _distanceDao;
  private volatile HeartrateDao _heartrateDao;
  private volatile SpozDao _spozDao;
  private volatile BloodPressureDao _bloodPressureDao;
  private volatile BloodSugarDao _bloodSugarDao;
  private volatile TemperatureDao _temperatureDao;
  private volatile SleepDao _sleepDao;
  private volatile LocationDao _locationDao;
  private volatile SportRecordDao _sportRecordDao;
  private volatile NewUserInfoDao _newUserInfoDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 1; the delegate's hooks are what RoomOpenHelper calls on create, migrate,
    // validate and open.
    SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        for (Map.Entry<String, String> table : TABLES.entrySet()) {
          // IF NOT EXISTS keeps a rerun from failing on a table that is already present.
          db.execSQL("CREATE TABLE IF NOT EXISTS `" + table.getKey() + "` (" + table.getValue() + ")");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 is where Room reads the identity hash back on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Used for destructive migration: every table is dropped, then registered callbacks
        // receive onDestructiveMigration.
        for (String table : TABLES.keySet()) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (Callback c : callbacks) {
            c.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (Callback c : callbacks) {
            c.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker initialised before the callbacks run,
        // because observers such as SleepDao_Impl.observerRange are notified only through that
        // tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends Callback> callbacks = mCallbacks;
        if (callbacks != null) {
          for (Callback c : callbacks) {
            c.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes any full-text sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      /**
       * Each table must have the columns CREATE TABLE gives it: the expected form is read from a
       * temporary copy made with that statement.
       */
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        for (Map.Entry<String, String> table : TABLES.entrySet()) {
          // The probe name differs from every real table, and the temporary table is dropped right
          // after its layout is read, before the real table is compared.
          String probe = "room_expected_" + table.getKey();
          db.execSQL("CREATE TEMP TABLE IF NOT EXISTS `" + probe + "` (" + table.getValue() + ")");
          TableInfo expected = TableInfo.read(db, probe);
          db.execSQL("DROP TABLE `" + probe + "`");
          TableInfo existing = TableInfo.read(db, table.getKey());
          // Only columns are compared, not indexes or foreign keys. Example: a `step` table
          // missing `value` yields false with a message naming step and both column sets, and
          // RoomOpenHelper then refuses the open.
          if (!expected.columns.equals(existing.columns)) {
            return new RoomOpenHelper.ValidationResult(false, table.getKey()
                + ".\n Expected:\n" + expected.columns + "\n Found:\n" + existing.columns);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The open helper takes its name and factory from the builder's configuration, so the file it
    // opens is the one named in HealthDatabase.getInstance.
    SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(callback)
        .build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    Map<String, String> shadowTables = new HashMap<>(0);
    Map<String, Set<String>> viewTables = new HashMap<>(0);
    // There are no shadow or view tables, and every key of TABLES is observable, so a table
    // missing from TABLES could not be passed to createLiveData.
    return new InvalidationTracker(this, shadowTables, viewTables, TABLES.keySet().toArray(new String[0]));
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread; the deletes share one transaction, so either every table is
    // emptied or none is.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES.keySet()) {
        db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run even if deleting failed; VACUUM is skipped while an outer
      // transaction is still open, since SQLite cannot vacuum inside one.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO reports an empty list, so no type converters need be given to the builder.
    Map<Class<?>, List<Class<?>>> map = new HashMap<>();
    map.put(StepDao.class, StepDao_Impl.getRequiredConverters());
    map.put(CalorieDao.class, CalorieDao_Impl.getRequiredConverters());
    map.put(DistanceDao.class, DistanceDao_Impl.getRequiredConverters());
    map.put(HeartrateDao.class, HeartrateDao_Impl.getRequiredConverters());
    map.put(SpozDao.class, SpozDao_Impl.getRequiredConverters());
    map.put(BloodPressureDao.class, BloodPressureDao_Impl.getRequiredConverters());
    map.put(BloodSugarDao.class, BloodSugarDao_Impl.getRequiredConverters());
    map.put(TemperatureDao.class, TemperatureDao_Impl.getRequiredConverters());
    map.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    map.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    map.put(SportRecordDao.class, SportRecordDao_Impl.getRequiredConverters());
    map.put(NewUserInfoDao.class, NewUserInfoDao_Impl.getRequiredConverters());
    return map;
  }

  @NonNull
  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so no specs are required.
    return new HashSet<>();
  }

  @Override
  public StepDao StepDao() {
    // The field is checked once without the lock for the common cached case and again inside it,
    // so two threads racing on first use create only one DAO; the other accessors below follow the
    // same pattern.
    if (_stepDao == null) {
      synchronized (this) {
        if (_stepDao == null) _stepDao = new StepDao_Impl(this);
      }
    }
    return _stepDao;
  }

  @Override
  public CalorieDao CalorieDao() {
    if (_calorieDao == null) {
      synchronized (this) {
        if (_calorieDao == null) _calorieDao = new CalorieDao_Impl(this);
      }
    }
    return _calorieDao;
  }

  @Override
  public DistanceDao DistanceDao() {
    if (_distanceDao == null) {
      synchronized (this) {
        if (_distanceDao == null) _distanceDao = new DistanceDao_Impl(this);
      }
    }
    return _distanceDao;
  }

  @Override
  public HeartrateDao HeartrateDao() {
    if (_heartrateDao == null) {
      synchronized (this) {
        if (_heartrateDao == null) _heartrateDao = new HeartrateDao_Impl(this);
      }
    }
    return _heartrateDao;
  }

  @Override
  public SpozDao SpozDao() {
    if (_spozDao == null) {
      synchronized (this) {
        if (_spozDao == null) _spozDao = new SpozDao_Impl(this);
      }
    }
    return _spozDao;
  }

  @Override
  public BloodPressureDao BloodPressureDao() {
    if (_bloodPressureDao == null) {
      synchronized (this) {
        if (_bloodPressureDao == null) _bloodPressureDao = new BloodPressureDao_Impl(this);
      }
    }
    return _bloodPressureDao;
  }

  @Override
  public BloodSugarDao BloodSugarDao() {
    if (_bloodSugarDao == null) {
      synchronized (this) {
        if (_bloodSugarDao == null) _bloodSugarDao = new BloodSugarDao_Impl(this);
      }
    }
    return _bloodSugarDao;
  }

  @Override
  public TemperatureDao TemperatureDao() {
    if (_temperatureDao == null) {
      synchronized (this) {
        if (_temperatureDao == null) _temperatureDao = new TemperatureDao_Impl(this);
      }
    }
    return _temperatureDao;
  }

  @Override
  public SleepDao SleepDao() {
    if (_sleepDao == null) {
      synchronized (this) {
        if (_sleepDao == null) _sleepDao = new SleepDao_Impl(this);
      }
    }
    return _sleepDao;
  }

  @Override
  public LocationDao LocationDao() {
    if (_locationDao == null) {
      synchronized (this) {
        if (_locationDao == null) _locationDao = new LocationDao_Impl(this);
      }
    }
    return _locationDao;
  }

  @Override
  public SportRecordDao SportRecordDao() {
    if (_sportRecordDao == null) {
      synchronized (this) {
        if (_sportRecordDao == null) _sportRecordDao = new SportRecordDao_Impl(this);
      }
    }
    return _sportRecordDao;
  }

  @Override
  public NewUserInfoDao NewUserInfoDao() {
    if (_newUserInfoDao == null) {
      synchronized (this) {
        if (_newUserInfoDao == null) _newUserInfoDao = new NewUserInfoDao_Impl(this);
      }
    }
    return _newUserInfoDao;
  }
}
