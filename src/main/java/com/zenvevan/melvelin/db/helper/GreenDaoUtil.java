/*
 * Builds one process-wide greenDAO stack on demand and hands it out through static accessors. The
 * stack is an open helper on a fixed database file using the application context, a DaoMaster over
 * the writable database, and one DaoSession from that master. All of it lives in static fields, so
 * any accessor can start construction: the database getters call getInstance while the helper is
 * still null, and the private constructor fills the helper, master and session in that order.
 */
package com.zenvevan.melvelin.db.helper;

import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.zenvevan.melvelin.common.HSAppliction;

/**
 * GreenDao管理类
 */
public class GreenDaoUtil {

    private static GreenDaoUtil mDaoManager;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private static HMROpenHelper mHelper;
    private final static String DB_NAME = "HSDatabase.db";

    public static final boolean ENCRYPTED = true;


    private GreenDaoUtil() {

        // Must run before getDaoMaster below, since that path reaches getWritableDatabase, which
        // dereferences mHelper; the null factory gives the default cursor.
        mHelper = new HMROpenHelper(HSAppliction.context, DB_NAME, null);

        //相当于得到数据库
    getDaoMaster();
        // Builds the session up front so later getDaoSession calls return the cached instance.
        getDaoSession();


    }

    public static GreenDaoUtil getInstance() {

        // The outer check skips the lock once built; the inner check stops a thread that waited on
        // the lock from building a second instance.
        if (mDaoManager == null) {
            synchronized (GreenDaoUtil.class) {

                if (mDaoManager == null) {
                    mDaoManager = new GreenDaoUtil();
                }
            }
        }
        return mDaoManager;
    }


    /**
     * 读
     */
    public static SQLiteDatabase getReadableDatabase() {
        // When the helper is unset, getInstance runs the constructor, whose first step assigns
        // mHelper, so the call below has a helper to use.
        if (mHelper == null) {
            getInstance();
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 写
     */
    public static SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            getInstance();
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            synchronized (GreenDaoUtil.class) {
                if (mDaoMaster == null) {
                    // The master is opened on the writable database so DAOs from its sessions can
                    // both read and write.
                    mDaoMaster = new DaoMaster(getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    public static DaoSession getDaoSession() {

        if (mDaoSession == null) {
            synchronized (GreenDaoUtil.class) {
                if (mDaoSession == null) {
                    // One session is created and then reused by every caller.
                    mDaoSession = getDaoMaster().newSession();
                }
            }
        }
        return mDaoSession;
    }



}
