/*
 * Creates the database schema for six entity DAOs and hands out sessions that use them.
 * createAllTables runs each DAO's own table creation against one Database. The constructors wrap a
 * raw SQLiteDatabase in StandardDatabase when needed, pass SCHEMA_VERSION to the base class and
 * register each DAO class, which fills the inherited daoConfigMap that newSession hands to
 * DaoSession. OpenHelper runs table creation from onCreate, when a new database file is opened.
 */
package com.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Missing from the tree; written in the form
 * greenDAO 3.3.0 generates for the six DAOs of com.greendao.gen.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base master and to both OpenHelper constructors, so the registered DAOs and
     * the database file carry one version number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, CREATE TABLE fails on a table that already exists, which is why
        // onCreate passes false only for a new database.
        CityDBDao.createTable(db, ifNotExists);
        MarkDao.createTable(db, ifNotExists);
        OrderApplyDao.createTable(db, ifNotExists);
        OrderFlightDao.createTable(db, ifNotExists);
        OrderHotelDao.createTable(db, ifNotExists);
        OrderTrainDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call adds that class's DaoConfig to daoConfigMap; DaoSession looks
     * every DAO up there, so a DAO must be registered here before a session can build it.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CityDBDao.class);
        registerDaoClass(MarkDao.class);
        registerDaoClass(OrderApplyDao.class);
        registerDaoClass(OrderFlightDao.class);
        registerDaoClass(OrderHotelDao.class);
        registerDaoClass(OrderTrainDao.class);
    }

    /**
     * Session scope: within the returned session, loading the same key again yields the same
     * cached entity object until the session is cleared.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}
