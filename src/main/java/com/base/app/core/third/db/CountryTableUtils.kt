/*
 * Stores the nationality list under one version pair in SPUtil. saveNations marks the current
 * version as saved and replaces all rows, and queryAll returns the rows only while the two
 * versions match.
 */
package com.base.app.core.third.db

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.third.db.manager.DbUtil
import com.base.hs.configlayer.sp.DBConsts
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil

object CountryTableUtils {

    fun saveNations(nationList: List<CountryEntity>?){
        // The version is copied before the empty check, so even a null or empty list marks the
        // version as saved while the earlier rows stay in place.
        SPUtil.put(
            DBConsts.lastNationVersion,
            SPUtil.get(DBConsts.curNationVersion, "")
        )
        if (nationList == null || nationList.size == 0) {
            return
        }
        val countryDao = DbUtil.instance.appDataBase.countryDao
        countryDao.deleteCountryAll()
        countryDao.saveCountrys(nationList)
    }

    fun queryAll(): List<CountryEntity>{
        val countries: MutableList<CountryEntity> = ArrayList()
        val curVersion = SPUtil.get(DBConsts.curNationVersion, "")
        val hisVersion = SPUtil.get(DBConsts.lastNationVersion, "")
        MyLog.i("123", "国籍=$curVersion==$hisVersion")
        // If the versions differ, the result is an empty list and the table is not read.
        if (StrJavaUtil.equals(curVersion, hisVersion)) {
            val countryDao = DbUtil.instance.appDataBase.countryDao
            val countryEntities = countryDao.queryCountryAll()
            countries.addAll(countryEntities)
        }
        return countries
    }

    fun deleteAllNation(){
        DbUtil.instance.appDataBase.countryDao.deleteCountryAll()
    }
}
