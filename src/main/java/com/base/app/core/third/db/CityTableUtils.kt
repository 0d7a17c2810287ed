/*
 * Keeps per-type city lists (types 1 to 9) in the database, gated by a pair of version strings per
 * type held in SPUtil: a current version and a last-saved version. saveCitys resets the type's
 * history list, copies the current version into the last-saved slot, and then replaces the stored
 * cities. query returns the stored cities only while both versions still match; otherwise it
 * returns an empty list. Any code that moves the current version forward therefore empties query's
 * result for that type until saveCitys runs again with a non-empty list.
 */
package com.base.app.core.third.db

import com.base.app.core.model.db.CityEntity
import app.database.AppDatabaseManager
import com.base.hs.configlayer.sp.DBConsts
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil

object CityTableUtils {

    /**
     * A null or empty list changes nothing, including the versions, so query keeps returning empty
     * while they differ.
     */
    fun saveCitys(cityList: List<CityEntity>?, cityType: Int){
        var time = System.currentTimeMillis()
        if (!cityList.isNullOrEmpty()) {
            for (city in cityList){
                // Every saved city gets travelerType 0, and query asks the DAO with 0 as its
                // second argument.
                city.travelerType = 0
            }
            // Runs with the default empty list, so the type's history key is overwritten with an
            // empty list.
            clearHistoryCitys(cityType) //清除历史数据
            // Copying the version here is what lets the next query for this type pass
            // notNeedVersionUpdate.
            updateCityVersion(cityType) //更新城市版本号
            AppDatabaseManager.instance.getDatabase().cityDao()?.deleteAndSave(cityList, cityType)
            println("${cityType}=数据库保存时间=${System.currentTimeMillis() - time}")
        }
    }

    /**
     * 清除历史城市
     */
    private fun clearHistoryCitys(
        cityType: Int,
        historyCitys: MutableList<CityEntity?> = mutableListOf()
    ){
        // Maps each type to its own history key; types outside 1 to 9 leave preferences untouched.
        // A caller can pass historyCitys to store a given list instead of the empty default.
        when (cityType) {
            //国内机票
            1 -> {
                SPUtil.put("HistoryFlightKey1", historyCitys)
            }

            //国内酒店
            2 -> {
                SPUtil.put("HistoryHotelKey1", historyCitys)
            }

            //火车票
            3 -> {
                SPUtil.put("HistoryTrainKey1", historyCitys)
            }

            //国际酒店
            4 -> {
                SPUtil.put("HistoryIntlHotelKey1", historyCitys)
            }

            //国际机票
            5 -> {
                SPUtil.put("HistoryIntlFlightKey1", historyCitys)
            }

            //用车城市
            6 -> {
                SPUtil.put("HistoryCarKey1", historyCitys)
            }

            //差旅版国内差旅申请
            7 -> {
                SPUtil.put("HistoryApplyKey1", historyCitys)
            }

            //差旅版国际差旅申请
            8 -> {
                SPUtil.put("HistoryIntlApplyKey1", historyCitys)
            }

            //汽车票
            9 -> {
                SPUtil.put("HistoryBusKey1", historyCitys)
            }

            else -> {}
        }
    }

    /**
     * 本地数据读取
     */
    fun query(cityType: Int): List<CityEntity> {
        // Yields an empty list when the versions differ, when the type is unknown, or when
        // cityDao() returns null.
        var time = System.currentTimeMillis()
        val cityList: MutableList<CityEntity> = ArrayList()
        //当前版本号和历史版本号一致，则读取本地数据
        if (notNeedVersionUpdate(cityType)) {
            cityList.addAll(AppDatabaseManager.instance.getDatabase().cityDao()?.queryCityByCityType(cityType, 0) ?: emptyList())
        }
        println("${cityType}=数据库读取时间=${System.currentTimeMillis() - time}")
        return cityList
    }

    /**
     * 判断本地城市是否需要更新
     */
    private fun notNeedVersionUpdate(cityType: Int): Boolean{
        // Each of the nine branches reads its type's current/last key pair from DBConsts, for
        // example curFlightVersion and lastFlightVersion for type 1.
        var curVersion = ""
        var hisVersion = ""
        // Any type other than 1 to 9 returns false at once, so query reads nothing for it.
        when (cityType) {
            //国内机票
            1 -> {
                curVersion = SPUtil.get(DBConsts.curFlightVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastFlightVersion, "")
                MyLog.i("123", "国内机票城市=$curVersion==$hisVersion")
            }

            //国内酒店
            2 -> {
                curVersion = SPUtil.get(DBConsts.curHotelVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastHotelVersion, "")
                MyLog.i("123", "国内酒店城市=$curVersion==$hisVersion")
            }

            //火车票
            3 -> {
                curVersion = SPUtil.get(DBConsts.curTrainVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastTrainVersion, "")
                MyLog.i("123", "火车票城市=$curVersion==$hisVersion")
            }

            //国际酒店
            4 -> {
                curVersion = SPUtil.get(DBConsts.curIntlHotelVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastIntlHotelVersion, "")
                MyLog.i("123", "海外酒店城市=$curVersion==$hisVersion")
            }

            //国际机票
            5 -> {
                curVersion = SPUtil.get(DBConsts.curIntlFlightVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastIntlFlightVersion, "")
                MyLog.i("123", "国际机票城市=$curVersion==$hisVersion")
            }

            //用车城市
            6 -> {
                curVersion = SPUtil.get(DBConsts.curCarVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastCarVersion, "")
                MyLog.i("123", "用车城市=$curVersion==$hisVersion")
            }

            //差旅版国内差旅申请
            7 -> {
                curVersion = SPUtil.get(DBConsts.curApplyVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastApplyVersion, "")
                MyLog.i("123", "出差申请城市=$curVersion==$hisVersion")
            }

            //差旅版国际差旅申请
            8 -> {
                curVersion = SPUtil.get(DBConsts.curIntlApplyVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastIntlApplyVersion, "")
                MyLog.i("123", "出差申请城市=$curVersion==$hisVersion")
            }

            //汽车票
            9 -> {
                curVersion = SPUtil.get(DBConsts.curBusVersion, "")
                hisVersion = SPUtil.get(DBConsts.lastBusVersion, "")
                MyLog.i("123", "汽车票城市=$curVersion==$hisVersion")
            }

            else -> return false
        }
        // For example, current "v2" against last "v1" gives false; after saveCitys copies "v2"
        // across, both read "v2" and this gives true.
        return StrJavaUtil.equals(curVersion, hisVersion)
    }

    /**
     * 更新版本号
     */
    private fun updateCityVersion(cityType: Int){
        // Mirrors notNeedVersionUpdate's key pairs. It writes the current value into the
        // last-saved key, and unknown types are a no-op.
        when (cityType) {
            //国内机票
            1 -> {
                MyLog.i("123", "更新国内机票城市")
                SPUtil.put(
                    DBConsts.lastFlightVersion,
                    SPUtil.get(DBConsts.curFlightVersion, "")
                )
            }

            //国内酒店
            2 -> {
                MyLog.i("123", "更新国内酒店城市")
                SPUtil.put(
                    DBConsts.lastHotelVersion,
                    SPUtil.get(DBConsts.curHotelVersion, "")
                )
            }

            //火车票
            3 -> {
                MyLog.i("123", "更新火车票城市")
                SPUtil.put(
                    DBConsts.lastTrainVersion,
                    SPUtil.get(DBConsts.curTrainVersion, "")
                )
            }

            //国际酒店
            4 -> {
                MyLog.i("123", "更新海外酒店城市")
                SPUtil.put(
                    DBConsts.lastIntlHotelVersion,
                    SPUtil.get(DBConsts.curIntlHotelVersion, "")
                )
            }

            //国际机票
            5 -> {
                MyLog.i("123", "更新国际机票城市")
                SPUtil.put(
                    DBConsts.lastIntlFlightVersion,
                    SPUtil.get(DBConsts.curIntlFlightVersion, "")
                )
            }

            //用车城市
            6 -> {
                MyLog.i("123", "更新用车城市")
                SPUtil.put(DBConsts.lastCarVersion, SPUtil.get(DBConsts.curCarVersion, ""))
            }

            //差旅版国内差旅申请
            7 -> {
                MyLog.i("123", "更新出差申请城市")
                SPUtil.put(
                    DBConsts.lastApplyVersion,
                    SPUtil.get(DBConsts.curApplyVersion, "")
                )
            }

            //差旅版国际差旅申请
            8 -> {
                // Types 7 and 8 log the same text but write different keys.
                MyLog.i("123", "更新出差申请城市")
                SPUtil.put(
                    DBConsts.lastIntlApplyVersion,
                    SPUtil.get(DBConsts.curIntlApplyVersion, "")
                )
            }

            //汽车票
            9 -> {
                MyLog.i("123", "更新汽车票城市")
                // Type 9 follows the same copy from the current key to the last-saved key.
                SPUtil.put(
                    DBConsts.lastBusVersion,
                    SPUtil.get(DBConsts.curBusVersion, "")
                )
            }

            else -> {}
        }
    }
}
