/*
 * Names the storage keys that record the last version seen and the current version as last/cur
 * pairs, one pair per data domain: flight, international flight, hotel, international hotel,
 * train, car, apply, international apply, bus and nation. They are var rather than const, so any
 * assignment at runtime changes the key that every later reader uses.
 */
package com.base.hs.configlayer.sp

object DBConsts {

    var lastFlightVersion : String = "LastFlightVersion"
    var curFlightVersion : String = "CurFlightVersion"

    var lastIntlFlightVersion : String = "LastIntlFlightVersion"
    var curIntlFlightVersion : String = "CurIntlFlightVersion"

    var lastHotelVersion : String = "LastHotelVersion"
    var curHotelVersion : String = "CurHotelVersion"

    /**
     * Both international hotel keys end in New, unlike the other pairs.
     */
    var lastIntlHotelVersion : String = "LastIntlHotelVersionNew"
    var curIntlHotelVersion : String = "CurIntlHotelVersionNew"

    var lastTrainVersion : String = "LastTrainVersion"
    var curTrainVersion : String = "CurTrainVersion"

    var lastCarVersion : String = "LastCarVersion"
    var curCarVersion : String = "CurCarVersion"

    var lastApplyVersion : String = "LastApplyVersion"
    var curApplyVersion : String = "CurApplyVersion"

    var lastIntlApplyVersion : String = "LastIntlApplyVersion"
    var curIntlApplyVersion : String = "CurIntlApplyVersion"

    var lastBusVersion : String = "LastBusVersion"
    var curBusVersion : String = "CurBusVersion"

    /**
     * 上次的国家数据版本
     */
    var lastNationVersion: String = "LastNationVersion"


    /**
     * 最新的国家数据版本
     */
    var curNationVersion: String = "CurNationVersion"

}
