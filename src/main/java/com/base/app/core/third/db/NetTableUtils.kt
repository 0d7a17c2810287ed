/*
 * Records slow requests to the host prefix below. For each matching URL whose time is 2000 or
 * more, it strips the prefix and keeps one row per remaining path with a count, a minimum time and
 * a maximum time. queryAll only writes the stored rows to the log.
 */
package com.base.app.core.third.db

import com.base.app.core.model.db.NetEntity
import com.base.app.core.third.db.manager.DbUtil
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.tool.MyLog

object NetTableUtils {

    fun updateNet(urlStr: String, time: Long){
        if (StrJavaUtil.isNotEmpty(urlStr)){
            if (urlStr.contains("https://wap.example")){
                // Times below 2000 are dropped without any write.
                if (time >= 2000) {
                    val url = urlStr.replace("https://wap.example", "")
                    val netDao = DbUtil.instance.appDataBase.netDao
                    val netEntities = netDao.query(url)
                    if (netEntities != null && netEntities.size > 0) {
                        // Only the first row returned for the path is updated.
                        val netEntity = netEntities[0]
                        netEntity.Count += 1
                        // For example, a row with count 3, min 2500 and max 4000 given 5000
                        // becomes count 4 with max 5000 and min unchanged.
                        if (netEntity.MinTime > time) {
                            netEntity.MinTime = time
                        }
                        if (netEntity.MaxTime < time) {
                            netEntity.MaxTime = time
                        }
                        netDao.update(netEntity)
                        MyLog.i("网络超时更新=" + netEntity.Url + "，====时间小==" + netEntity.MinTime + "，时间大=" + netEntity.MaxTime + "，次数=" + netEntity.Count)
                    } else {
                        MyLog.i("网络超时添加=$url，====时间小=$time")
                        // A path with no row gets a new entity built from the path and this single
                        // time.
                        val netEntity = NetEntity(url, time)
                        netDao.insert(netEntity)
                    }
                }
            }
        }
    }

    fun deleteAll(){
        DbUtil.instance.appDataBase.netDao.deleteNetAll()
    }

    /**
     * Returns nothing. It logs each row in full, then in further passes logs the URL, the min
     * time, the count and the min time again, one value per line.
     */
    fun queryAll(){
        val list = DbUtil.instance.appDataBase.netDao.queryAll()
        if (list != null && list.size > 0) {
            for (netEntity in list) {
                MyLog.i("网络超时记录=" + netEntity.Url + "，====时间小=" + netEntity.MinTime + "，时间大=" + netEntity.MaxTime + "，次数=" + netEntity.Count)
            }
            for (netEntity in list) {
                MyLog.i(netEntity.Url)
            }
            for (netEntity in list) {
                MyLog.i(netEntity.MinTime.toString())
            }
            for (netEntity in list) {
                MyLog.i(netEntity.Count.toString())
            }
            for (netEntity in list) {
                MyLog.i(netEntity.MinTime.toString())
            }
        }
    }
}
