/*
 * Builds and opens the SQLite database through Room. It creates or drops the three tables, records
 * the open database and starts invalidation tracking on open, and notifies any registered
 * callbacks after each of these steps. The tracker watches all three tables, so queries that
 * observe them can re-run after writes. clearAllTables empties the tables in one transaction and
 * then compacts the file. userDAO() lazily builds a single UserDAO_Impl bound to this database.
 */
package ar.gob.galretix.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Written by hand in the form Room generates, like UserDAO_Impl: the tables' schema (version 1),
 * the invalidation tracker over the three tables, and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO assigned inside the synchronized block below is seen fully built by
  // threads that read it without the lock.
  private volatile UserDAO _userDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version. The two strings are the identity hashes Room records in the
    // database and compares when it opens, so a schema change must be matched here.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // One row per dni. Address, location, state, pims and health info are flattened into their
        // own columns, and most of them are nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`dni` INTEGER NOT NULL, `gender` TEXT NOT NULL, `birthDate` TEXT NOT NULL, `names` TEXT NOT NULL, `lastNames` TEXT NOT NULL, `phone` TEXT NOT NULL, `province` TEXT, `locality` TEXT, `apartment` TEXT, `street` TEXT, `number` TEXT, `floor` TEXT, `door` TEXT, `postalCode` TEXT, `others` TEXT, `latitude` TEXT, `longitude` TEXT, `userStatus` TEXT NOT NULL, `expirationDate` TEXT NOT NULL, `coep` TEXT, `contactInformation` TEXT, `pims_tag` TEXT, `pims_reason` TEXT, `health_info_header` TEXT, `health_info_updatedAt` TEXT, `health_info_negativeAt` TEXT, `health_info_argstatus` INTEGER, `health_info_arglegend` TEXT, `health_info_forstatus` INTEGER, `health_info_forlegend` TEXT, PRIMARY KEY(`dni`))");
        // certificateId, not userId, is the key, so a certificate id can only appear once across
        // all users.
        db.execSQL("CREATE TABLE IF NOT EXISTS `permits` (`userId` INTEGER NOT NULL, `sube` TEXT NOT NULL, `plate` TEXT NOT NULL, `url` TEXT NOT NULL, `permitExpirationDate` TEXT NOT NULL, `activityType` TEXT NOT NULL, `reason` TEXT NOT NULL, `certificateId` INTEGER NOT NULL, `permitType` INTEGER NOT NULL, PRIMARY KEY(`certificateId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vacationPermits` (`userId` INTEGER NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `destination` TEXT NOT NULL, `transportation` TEXT NOT NULL, `plate` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `certificateId` INTEGER NOT NULL, PRIMARY KEY(`certificateId`))");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Called on destructive migration. All three tables are dropped before callbacks are told.
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `permits`");
        db.execSQL("DROP TABLE IF EXISTS `vacationPermits`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is recorded and the tracker set up before the callbacks run, so a
        // callback's queries can already be observed.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "galretix-1", "galretix-1");
    // The file name comes from config, which is "galretix.db" as App builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty. Only these three table names
    // are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users", "permits", "vacationPermits");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `permits`");
      _db.execSQL("DELETE FROM `vacationPermits`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves WAL contents into the main file. VACUUM then shrinks it, but only
      // outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDAO userDAO() {
    // Double-checked locking: after the first call, the fast path skips the lock.
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }
}
