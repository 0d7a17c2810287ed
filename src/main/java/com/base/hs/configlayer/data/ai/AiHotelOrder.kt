/*
 * Turns a hotel order returned by the AI into the beans the hotel screens take: hotel info, a
 * detail query and a hotel list query. buildHotelInfo needs HotelID and buildQueryDetails needs
 * StartHotelRequest. buildQueryHotel passes the call on to StartHotelRequest. Each builder returns
 * null when its source is missing. City id, city name, dates and travel type come from
 * StartHotelRequest, while the hotel id, tags and shortcut filters are on this class.
 */
package com.base.hs.configlayer.data.ai

import app.checkin.DateUtils
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.params.hotel.ReportPriceFilterParams

/**
 * AI 返回的酒店订单对象
 */
class AiHotelOrder {

    /**
     * 酒店Id
     */
    val HotelID: String? = null

    /**
     * 快捷筛选
     */
    val ShortcutFilters: List<String>? = null

    /**
     * 标签列表
     */
    val Tags: List<HotelTagEntity>? = null

    val StartHotelRequest: AiStartHotelRequest? = null


    /**
     * 构建酒店信息
     */
    fun buildHotelInfo(): HotelInfoNewEntity? {
        if (HotelID.isNullOrBlank()) {
            return null
        }
        return HotelInfoNewEntity().apply {
            setHotelID(HotelID)
            cityID = StartHotelRequest?.CityID
            cityName = StartHotelRequest?.CityName
            // A null Tags list becomes an empty list, so the built entity never gets a null tags
            // value from here.
            tags = Tags ?: arrayListOf()
        }
    }

    /**
     * 构建酒店筛选
     */
    fun buildQueryDetails(): HotelQueryDetailsEntity? {
        if (StartHotelRequest == null) {
            return null
        }

        val checkInDate = DateUtils.parseMillis(StartHotelRequest.CheckInDate)
        val checkOutDate = DateUtils.parseMillis(StartHotelRequest.CheckOutDate)
        var searchFilter: ReportPriceFilterParams? = null
        // A search filter is attached only when there is at least one shortcut filter; a null or
        // empty list leaves it null.
        if ((ShortcutFilters ?: arrayListOf()).isNotEmpty()) {
            searchFilter = ReportPriceFilterParams(null)
            searchFilter.setShortcutFilters(ShortcutFilters)
        }

        return HotelQueryDetailsEntity(false, 4).apply {
            setSearchKey(StartHotelRequest.SearchKey)
            setHotelID(HotelID)
            setCityID(StartHotelRequest.CityID)
            setCityName(StartHotelRequest.CityName)
            setCheckInDate(checkInDate)
            setCheckOutDate(checkOutDate)
            setTravelType(StartHotelRequest.TravelType)
            setSearchFilter(searchFilter)
        }
    }

    /**
     * 构建酒店列表
     */
    fun buildQueryHotel(): HotelQueryBean? = StartHotelRequest?.buildQueryHotel()
}
