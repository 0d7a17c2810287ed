/*
 * Defines the Room database for four tables (CityTable, KefuTable, CountryTable, NetTable) at
 * schema version 1, and hands out one lazily built DAO per accessor. createOpenHelper plugs a
 * RoomOpenHelper delegate into the configured SQLite helper factory. That delegate creates, drops,
 * validates and opens the tables, and writes a schema identity string into room_master_table so a
 * later open can tell whether the schema has changed. The table list appears in five places: the
 * CREATE, DROP and DELETE statements, the validation maps and the invalidation tracker. All five
 * have to change together. clearAllTables empties every table in one transaction and then compacts
 * the file, and the three DAO accessors share this instance as their lock.
 */
package com.base.app.core.third.db.manager;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.city.dao.BaseDataSource;
import app.city.dao.BaseDao;
import com.base.app.core.third.db.dao.CityDao;
import app.city.dao.CityDaoImpl;
import app.city.dao.CityStore;
import app.city.dao.CountryDao;
import app.city.dao.KefuDao;
import app.city.dao.KefuDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the SQL and schema checks for AppDataBase. The mCallbacks, mDatabase, transaction and
 * getOpenHelper members used below are inherited, not declared here.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Cached DAOs, each set at most once by its accessor. They are volatile so that the unlocked
     * first read in an accessor sees a fully built object that another thread published.
     */
    public volatile CityDao cityDao;
    /**
     * Backs countryDao(), which stores a CountryDao here.
     */
    public volatile CityStore kefuDao;
    /**
     * Backs netDao(), which stores a KefuDao here.
     */
    public volatile KefuDataSource countryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 goes to the delegate, and RoomOpenHelper uses it to choose between create,
        // migrate or a plain open. The two strings closing this call are the identity and legacy
        // hashes that the open step checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets each statement run on a file where some tables already exist.
                // keyId is AUTOINCREMENT, so SQLite keeps the highest used value in
                // sqlite_sequence and does not reuse a deleted id. In all four tables every
                // INTEGER column is NOT NULL and every TEXT column is nullable, which matches the
                // notNull flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CityTable` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CityCode` TEXT, `CityName` TEXT, `CityNameEN` TEXT, `CityNameJP` TEXT, `Code` TEXT, `Name` TEXT, `FullName` TEXT, `NameEN` TEXT, `NameJP` TEXT, `IsAirport` INTEGER NOT NULL, `DisplayNameCH` TEXT, `DisplayNameEN` TEXT, `DisplayNameJP` TEXT, `StateNameCH` TEXT, `StateNameEN` TEXT, `StateNameJP` TEXT, `NationId` TEXT, `NationNameCH` TEXT, `NationNameEN` TEXT, `NationNameJP` TEXT, `LongNameCN` TEXT, `LongNameEN` TEXT, `LongNameJP` TEXT, `NationType` INTEGER NOT NULL, `TagNameCH` TEXT, `TagNameEN` TEXT, `TagNameJP` TEXT, `IsHot` INTEGER NOT NULL, `LabelType` INTEGER NOT NULL, `CityImgURl` TEXT, `SortType` TEXT, `CitySortRank` INTEGER NOT NULL, `NationSortRank` INTEGER NOT NULL, `TagSortRank` INTEGER NOT NULL, `expand1` TEXT, `expand2` TEXT, `expand3` TEXT, `expandType` INTEGER NOT NULL, `CityType` INTEGER NOT NULL, `TravelerType` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KefuTable` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QAType` INTEGER NOT NULL, `QAJson` TEXT, `IsNew` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryTable` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Id` TEXT, `NationCode` TEXT, `NationDistCode` TEXT, `NationName_CN` TEXT, `NationName_EN` TEXT, `NationName_JP` TEXT, `NationSpell` TEXT, `NationSpellShort` TEXT, `SortType` TEXT, `IsHot` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NetTable` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Url` TEXT, `MinTime` INTEGER NOT NULL, `MaxTime` INTEGER NOT NULL, `Count` INTEGER NOT NULL)");
                // room_master_table holds a single row, id 42, whose identity_hash must equal the
                // first string passed to RoomOpenHelper. INSERT OR REPLACE overwrites that row
                // when the tables are rebuilt after a destructive migration, because dropAllTables
                // leaves this table in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec29d79bf49e4403c564e0609e6f4ba8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables and then tells each registered callback about
                // the destructive migration. RoomOpenHelper follows this with createAllTables to
                // rebuild them empty.
                _db.execSQL("DROP TABLE IF EXISTS `CityTable`");
                _db.execSQL("DROP TABLE IF EXISTS `KefuTable`");
                _db.execSQL("DROP TABLE IF EXISTS `CountryTable`");
                _db.execSQL("DROP TABLE IF EXISTS `NetTable`");
                // mCallbacks may be null, so each callback loop here and below is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a new file, so callbacks can seed rows into tables
                // that already exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker and the callbacks run, so that work
                // they start through this database finds the open connection. The tracker is
                // initialised before any callback can write, so changes made in onOpen are still
                // tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS content-sync triggers before migrations run. None of the four
                // tables is an FTS table, so there may be none to drop, and onPostMigrate has
                // nothing to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with TableInfo.read on
                // the open file. The first table that differs returns an invalid result carrying
                // both shapes, and RoomOpenHelper then fails the open. Column arguments are name,
                // SQL type, notNull, primary key position (1 for keyId, 0 otherwise), default
                // value and origin. The capacity 41 equals the CityTable column count.
                final HashMap<String, TableInfo.Column> _columnsCityTable = new HashMap<String, TableInfo.Column>(41);
                _columnsCityTable.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityCode", new TableInfo.Column("CityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityName", new TableInfo.Column("CityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityNameEN", new TableInfo.Column("CityNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityNameJP", new TableInfo.Column("CityNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("Code", new TableInfo.Column("Code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NameEN", new TableInfo.Column("NameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NameJP", new TableInfo.Column("NameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Example: IsAirport is INTEGER NOT NULL in the CREATE statement, so notNull is
                // true here. If only one side changed, equals below would fail and the database
                // would not open.
                _columnsCityTable.put("IsAirport", new TableInfo.Column("IsAirport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("DisplayNameCH", new TableInfo.Column("DisplayNameCH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("DisplayNameEN", new TableInfo.Column("DisplayNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("DisplayNameJP", new TableInfo.Column("DisplayNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("StateNameCH", new TableInfo.Column("StateNameCH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("StateNameEN", new TableInfo.Column("StateNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("StateNameJP", new TableInfo.Column("StateNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationId", new TableInfo.Column("NationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationNameCH", new TableInfo.Column("NationNameCH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationNameEN", new TableInfo.Column("NationNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationNameJP", new TableInfo.Column("NationNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("LongNameCN", new TableInfo.Column("LongNameCN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("LongNameEN", new TableInfo.Column("LongNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("LongNameJP", new TableInfo.Column("LongNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationType", new TableInfo.Column("NationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("TagNameCH", new TableInfo.Column("TagNameCH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("TagNameEN", new TableInfo.Column("TagNameEN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("TagNameJP", new TableInfo.Column("TagNameJP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("IsHot", new TableInfo.Column("IsHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("LabelType", new TableInfo.Column("LabelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityImgURl", new TableInfo.Column("CityImgURl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("SortType", new TableInfo.Column("SortType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CitySortRank", new TableInfo.Column("CitySortRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("NationSortRank", new TableInfo.Column("NationSortRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("TagSortRank", new TableInfo.Column("TagSortRank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("expand1", new TableInfo.Column("expand1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("expand2", new TableInfo.Column("expand2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("expand3", new TableInfo.Column("expand3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("expandType", new TableInfo.Column("expandType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("CityType", new TableInfo.Column("CityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCityTable.put("TravelerType", new TableInfo.Column("TravelerType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean this table is expected to have no foreign keys and no indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCityTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCityTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCityTable = new TableInfo("CityTable", _columnsCityTable, _foreignKeysCityTable, _indicesCityTable);
                final TableInfo _existingCityTable = TableInfo.read(_db, "CityTable");
                // On a mismatch this returns at once, which skips the checks for the three later
                // tables, so only the first differing table is reported. The message names the
                // entity class expected for the table.
                if (!_infoCityTable.equals(_existingCityTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "CityTable(com.base.app.core.model.db.CityEntity).\n"
                            + " Expected:\n" + _infoCityTable + "\n"
                            + " Found:\n" + _existingCityTable);
                }
                // Same check for KefuTable. Its four columns mirror the CREATE statement, and
                // QAJson is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsKefuTable = new HashMap<String, TableInfo.Column>(4);
                _columnsKefuTable.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKefuTable.put("QAType", new TableInfo.Column("QAType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKefuTable.put("QAJson", new TableInfo.Column("QAJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKefuTable.put("IsNew", new TableInfo.Column("IsNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKefuTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKefuTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKefuTable = new TableInfo("KefuTable", _columnsKefuTable, _foreignKeysKefuTable, _indicesKefuTable);
                final TableInfo _existingKefuTable = TableInfo.read(_db, "KefuTable");
                if (!_infoKefuTable.equals(_existingKefuTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "KefuTable(com.base.app.core.model.db.KefuEntity).\n"
                            + " Expected:\n" + _infoKefuTable + "\n"
                            + " Found:\n" + _existingKefuTable);
                }
                // CountryTable has eleven columns, and only keyId and IsHot are declared not null.
                final HashMap<String, TableInfo.Column> _columnsCountryTable = new HashMap<String, TableInfo.Column>(11);
                _columnsCountryTable.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("Id", new TableInfo.Column("Id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationCode", new TableInfo.Column("NationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationDistCode", new TableInfo.Column("NationDistCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationName_CN", new TableInfo.Column("NationName_CN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationName_EN", new TableInfo.Column("NationName_EN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationName_JP", new TableInfo.Column("NationName_JP", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationSpell", new TableInfo.Column("NationSpell", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("NationSpellShort", new TableInfo.Column("NationSpellShort", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("SortType", new TableInfo.Column("SortType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountryTable.put("IsHot", new TableInfo.Column("IsHot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountryTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountryTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountryTable = new TableInfo("CountryTable", _columnsCountryTable, _foreignKeysCountryTable, _indicesCountryTable);
                final TableInfo _existingCountryTable = TableInfo.read(_db, "CountryTable");
                if (!_infoCountryTable.equals(_existingCountryTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "CountryTable(com.base.app.core.model.db.CountryEntity).\n"
                            + " Expected:\n" + _infoCountryTable + "\n"
                            + " Found:\n" + _existingCountryTable);
                }
                // In NetTable, Url is nullable text, while MinTime, MaxTime and Count are required
                // integers, as in its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsNetTable = new HashMap<String, TableInfo.Column>(5);
                _columnsNetTable.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNetTable.put("Url", new TableInfo.Column("Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNetTable.put("MinTime", new TableInfo.Column("MinTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNetTable.put("MaxTime", new TableInfo.Column("MaxTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNetTable.put("Count", new TableInfo.Column("Count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNetTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNetTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNetTable = new TableInfo("NetTable", _columnsNetTable, _foreignKeysNetTable, _indicesNetTable);
                final TableInfo _existingNetTable = TableInfo.read(_db, "NetTable");
                if (!_infoNetTable.equals(_existingNetTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "NetTable(com.base.app.core.model.db.NetEntity).\n"
                            + " Expected:\n" + _infoNetTable + "\n"
                            + " Found:\n" + _existingNetTable);
                }
                // Reached only when all four tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ec29d79bf49e4403c564e0609e6f4ba8", "246a9ee3ba98b7ba39a0232eddfbce04");
        // The helper configuration takes the app context, the file name from the Room builder and
        // the callback above. The factory from that same configuration builds the helper, so a
        // custom factory set on the builder receives these settings.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has an FTS shadow table and no view reads from
        // these tables. The four names listed are the tables this tracker watches for writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CityTable","KefuTable","CountryTable","NetTable");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four DELETE statements share one transaction, so either all tables are emptied
            // or, if one statement throws, none are. DELETE FROM leaves sqlite_sequence alone, so
            // new keyId values continue after the previous highest.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CityTable`");
            _db.execSQL("DELETE FROM `KefuTable`");
            _db.execSQL("DELETE FROM `CountryTable`");
            _db.execSQL("DELETE FROM `NetTable`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise the
            // deletes roll back.
            super.endTransaction();
            // The checkpoint copies the write-ahead log into the main file. Its cursor is closed
            // at once because only that side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still
            // holds an outer one. Otherwise it rebuilds the file to release the space freed by the
            // deletes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the converter classes listed by its implementation, so the
        // database can check them against the converters given on the builder. Each key's list
        // comes from the class paired with it below.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CityStore.class, CountryDao.getRequiredConverters());
        _typeConvertersMap.put(KefuDataSource.class, KefuDao.getRequiredConverters());
        _typeConvertersMap.put(BaseDataSource.class, BaseDao.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared. With this empty set and the empty list below, a version
        // change depends on migrations added on the builder or on destructive fallback.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns a new empty list on each call, whatever specs are passed in.
        return new ArrayList<Migration>();
    }

    @Override
    public CityDao cityDao() {
        // Double-checked locking: the unlocked read serves every call after the first. The second
        // check under the lock stops two racing threads from each building a CityDaoImpl, so both
        // receive the same instance.
        if (cityDao != null) {
            return cityDao;
        } else {
            // Locks on this database object, which the other two accessors also use, so first
            // calls to different accessors wait on each other.
            synchronized(this) {
                if(cityDao == null) {
                    cityDao = new CityDaoImpl(this);
                }
                return cityDao;
            }
        }
    }

    @Override
    public CityStore countryDao() {
        // Same pattern: countryDao() builds a CountryDao, caches it in the field kefuDao and
        // returns it as a CityStore.
        if (kefuDao != null) {
            return kefuDao;
        } else {
            synchronized(this) {
                if(kefuDao == null) {
                    kefuDao = new CountryDao(this);
                }
                return kefuDao;
            }
        }
    }

    @Override
    public KefuDataSource netDao() {
        // Same pattern: netDao() builds a KefuDao, caches it in the field countryDao and returns
        // it as a KefuDataSource.
        if (countryDao != null) {
            return countryDao;
        } else {
            synchronized(this) {
                if(countryDao == null) {
                    countryDao = new KefuDao(this);
                }
                return countryDao;
            }
        }
    }
}
