/*
 * Opens the banner SQLite database through Room at schema version 1. On first creation the open
 * helper creates the BannerModel table and Room's master table with its identity hash. On every
 * open it checks that the stored table still has the expected columns, and it hands out one lazily
 * built DAO. The invalidation tracker watches only BannerModel, so observers of DAO queries hear
 * about its changes. clearAllTables empties the table in a transaction and then compacts the file.
 */
package br.com.midalix.banners.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation (what room-compiler would generate for AppDatabase): table BannerModel keyed by
 * (id, empresa), as BannerDAO_Impl reads and writes it. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the lazy creation in bannerDAO publishes the finished instance to every
  // thread that reads it without the lock.
  private volatile BannerDAO _bannerDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) carries the schema version. The two hash strings passed after the delegate let
    // RoomOpenHelper compare the stored schema identity with this one when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite primary key lets one banner id appear once per empresa. imagem, data and
        // tipo may be null, while ordem and createTimestamp may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerModel` (`id` INTEGER NOT NULL, `empresa` INTEGER NOT NULL, `imagem` TEXT, `data` TEXT, `ordem` INTEGER NOT NULL, `tipo` TEXT, `createTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`, `empresa`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash is what later opens compare against to detect a different
        // schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0156a5608606e2d889b908cb12818108')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: the only table is dropped, and then every registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `BannerModel`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts and before callbacks run, since
        // both work on this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape: id and empresa are primary-key positions 1 and 2, other columns are 0.
        // The notNull flags must match the CREATE statement exactly or validation fails.
        final HashMap<String, TableInfo.Column> _columnsBannerModel = new HashMap<String, TableInfo.Column>(7);
        _columnsBannerModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("empresa", new TableInfo.Column("empresa", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("imagem", new TableInfo.Column("imagem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("ordem", new TableInfo.Column("ordem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("tipo", new TableInfo.Column("tipo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerModel.put("createTimestamp", new TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerModel = new TableInfo("BannerModel", _columnsBannerModel, _foreignKeysBannerModel, _indicesBannerModel);
        final TableInfo _existingBannerModel = TableInfo.read(db, "BannerModel");
        // Any difference in columns, types, nullability, key order, foreign keys or indices gives
        // an invalid result. Its message shows the expected and found schemas, and RoomOpenHelper
        // reports it as an error instead of using the table.
        if (!_infoBannerModel.equals(_existingBannerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerModel(br.com.midalix.banners.database.BannerModel).\n"
                  + " Expected:\n" + _infoBannerModel + "\n"
                  + " Found:\n" + _existingBannerModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0156a5608606e2d889b908cb12818108", "9fc0fe3474b442dc9a50783a3d2c9cd3");
    // The SQLite helper comes from the factory in the configuration, with the configured name and
    // this open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty, so BannerModel is the only table tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BannerModel");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside Room's transaction so invalidation observers see it as one change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BannerModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM, which SQLite cannot run inside a transaction, then shrinks the file, and it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converters the DAO needs so Room can match them with those supplied to the
    // builder.
    _typeConvertersMap.put(BannerDAO.class, BannerDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: the database declares no auto-migration specs.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Empty: no auto-migrations exist for this schema.
    return _autoMigrations;
  }

  @Override
  public BannerDAO bannerDAO() {
    // Fast path without locking once built. Inside the lock the null check repeats, so two racing
    // threads still create only one BannerDAO_Impl.
    if (_bannerDAO != null) {
      return _bannerDAO;
    } else {
      synchronized(this) {
        if(_bannerDAO == null) {
          _bannerDAO = new BannerDAO_Impl(this);
        }
        return _bannerDAO;
      }
    }
  }
}
