/*
 * Caches the country list in the database and serves it only while the current nation version
 * matches the one recorded at the last save. saveCountries copies curNationVersion into
 * lastNationVersion and then replaces the stored rows, and getCountries compares the two settings
 * before reading any rows.
 */
package app.kefu

import app.database.AppDatabaseManager
import app.util.StringUtils
import com.base.app.core.model.db.CountryEntity
import com.base.hs.configlayer.sp.DBConsts
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore

/**
 * 国家数据本地存储类
 */
object CountryStore {
    /**
     * 获取国家的数据，要判断一下国家信息是否一致，不一致需要更新
     */
    fun getCountries(): MutableList<CountryEntity> {
        val beans = mutableListOf<CountryEntity>()
        // 判断一下国家是否发生变化，如果变化了，那么不能读取缓存文件
        val currentCode = SettingsStore.get(DBConsts.curNationVersion, "") as String
        // The lastNationVersion key holds the curNationVersion value recorded at the last saveCountries call.
        val lastCode = SettingsStore.get(DBConsts.lastNationVersion, "") as String
        LogUtils.logInfo("123", "国籍=$currentCode==$lastCode")
        // 如果国籍是一样的，还可以
        if (StringUtils.equalsNullSafe(currentCode, lastCode)) {
            val countries = AppDatabaseManager.getInstance()
                .getDatabase()
                .countryDao()!!
                .cities
            beans.addAll(countries)
        }
        return beans
    }

    /**
     * 保存国家的数据
     */
    fun saveCountries(countries: MutableList<CountryEntity>?) {
        // 存储国家名称
        SettingsStore.put(
            DBConsts.lastNationVersion,
            SettingsStore.get(DBConsts.curNationVersion, "")
        )
        // The version is recorded even for a null or empty list, in which case the old rows remain
        // and getCountries will go on serving them.
        if (countries != null && countries.size != 0) {
            val provider = AppDatabaseManager.getInstance().getDatabase().countryDao()!!
            // 清除本地保存的数据
            provider.clearCities()
            // 保存国家的数据到本地缓存
            provider.saveCities(countries)
        }
    }
}
