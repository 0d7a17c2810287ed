package com.base.app.core.third.db.manager

import androidx.room.RoomDatabase
import app.database.AppDatabaseManager
import com.base.app.core.third.db.dao.CountryDao
import com.base.app.core.third.db.dao.CountryDao_Impl
import com.base.app.core.third.db.dao.KefuDao
import com.base.app.core.third.db.dao.KefuDao_Impl
import com.base.app.core.third.db.dao.NetDao
import com.base.app.core.third.db.dao.NetDao_Impl

/**
 * The table utils' way into the app database: the country, net and kefu tables under their DAO
 * names, read through Room's generated DAOs on the one database that AppDatabaseManager opens.
 */
class DbUtil private constructor() {

    val appDataBase: Tables
        get() = Tables(AppDatabaseManager.instance.getDatabase())

    class Tables(db: RoomDatabase) {
        val countryDao: CountryDao = CountryDao_Impl(db)
        val netDao: NetDao = NetDao_Impl(db)
        val kefuDao: KefuDao = KefuDao_Impl(db)
    }

    companion object {
        val instance: DbUtil by lazy { DbUtil() }
    }
}
