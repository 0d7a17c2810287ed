/*
 * Stores and reads cities in the t_city_db table, grouped by cityType, through Room. Inserts
 * replace rows on conflict, reads are ordered by cityPinyin, and deletes remove one whole type.
 * deleteAndSave runs the delete and then the insert as one transaction. It returns true only when
 * every new row got an id.
 */
package com.base.app.core.third.db.dao

import android.util.Log

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.base.app.core.model.db.CityEntity

private const val TAG = "CityDao"

@Dao
interface CityDao {


    /**
     * 保存数据库城市列表
     * @param cityList 城市列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveDbCitys(cityList: List<CityEntity>): List<Long>


    /**
     * 根据城市类型查询城市列表 .
     * 查询结果的差旅类型固定为 0
     * @param cityType 城市类型
     */
    @Query(
        "SELECT cityName,cityPinyin,provinceName,provinceNamePinyin,cityType, 0 AS travelerType from t_city_db WHERE cityType = :cityType  ORDER BY cityPinyin"
    )
    fun queryDBCityByType(cityType: Int, travelerType: Int): List<CityEntity>?


    /**
     * 根据cityType 查询city
     */
    fun queryCityByCityType(cityType: Int, travelerType: Int): List<CityEntity>? {
        // A null query result becomes an empty list, so the size log works and callers always
        // receive a non-null list.
        val queryDBCityByType = queryDBCityByType(cityType, 0) ?: arrayListOf()
        Log.d(TAG, "校验查询结果：当前数据库中该类型数据条数 = ${queryDBCityByType.size}")
        return queryDBCityByType
    }


    /**
     * 根据 cityType 删除 表 城市
     * @return 受影响的行数
     */
    @Query("DELETE FROM t_city_db WHERE cityType = :cityType  AND 0 = :travelerType")
    fun deleteDBCityById(cityType: Int, travelerType: Int): Int


    /**
     * 1. 删除指定类型旧数据
     * 2. 保存新数据
     * 3. 校验保存结果（默认校验全部成功）
     * @param cityList 城市列表
     * @param cityType 城市类型
     * @return 是否保存成功（是否全部成功，默认全部成功）
     */
    @Transaction
    fun deleteAndSave(cityList: List<CityEntity>, cityType: Int): Boolean {
        try {
            // Passing 0 meets the query's "0 = :travelerType" condition, so every row of cityType
            // is deleted; any other value would delete nothing.
            val delCount = deleteDBCityById(cityType, 0)
            Log.d(TAG, "删除旧数据：受影响行数 = $delCount")
            val saveIds = saveDbCitys(cityList)
            var successCount = 0
            // Each entity gets one row id back, and -1 marks a failed insert. For example, ids [5,
            // 6, -1] give successCount 2.
            saveIds.forEach { if (it != -1L) successCount++ }
            Log.d(TAG, "保存新数据：总条数 = ${cityList.size}，成功插入 = $successCount")
            // In that example 2 != 3 gives false. An empty cityList gives 0 == 0, so the result is
            // true after the old rows are cleared.
            return successCount == cityList.size
        } catch (e: Exception) {
            Log.e(TAG, "deleteAndSave 执行失败", e)
            return false
        }
    }


}
