/*
 * Declares the Room database at schema version 1 over four entity tables, with StringNullConverter
 * used for column conversions. Room generates the implementation, and callers reach the tables
 * through the accessors below.
 */
package com.base.app.core.third.db.manager

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.db.KefuEntity
import com.base.app.core.model.db.NetEntity

import com.base.app.core.third.db.dao.CityDao
import app.city.dao.CityStore
import app.city.dao.KefuDataSource

@TypeConverters(StringNullConverter::class)
@StabilityInferred(parameters = 0)
@Database(entities = [CityEntity::class, KefuEntity::class, CountryEntity::class, NetEntity::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract fun cityDao(): CityDao?//对应的数据表
    abstract fun countryDao(): CityStore?
    abstract fun netDao(): KefuDataSource?



}
