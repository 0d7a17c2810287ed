/*
 * Open helper for the app's greenDAO database that, on a schema version change, hands the database
 * to MigrationHelper for a fixed set of DAO tables.
 */
package com.zenvevan.melvelin.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.CityDBDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.MarkDao;
import com.greendao.gen.OrderApplyDao;
import com.greendao.gen.OrderFlightDao;
import com.greendao.gen.OrderHotelDao;
import com.greendao.gen.OrderTrainDao;
import com.lib.app.core.tool.MyLog;

import org.greenrobot.greendao.database.Database;

/**
 * DAO升级数据库
 */

public class HMROpenHelper extends DaoMaster.OpenHelper {
    public HMROpenHelper(Context context, String filename, SQLiteDatabase.CursorFactory factory) {
        super(context, filename, factory);
        MyLog.i("123","数据库更新="+filename);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MyLog.i("123",oldVersion+"=更新="+newVersion);
        // Only the DAO classes listed here are passed to the migration, so a table added to the
        // schema must also be added to this call.
        MigrationHelper.getInstance().migrate(db, MarkDao.class,OrderApplyDao.class,OrderHotelDao.class,OrderFlightDao.class,OrderTrainDao.class,CityDBDao.class);

    }
}
