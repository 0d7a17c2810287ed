/*
 * Carries the hotel search conditions from the AI and builds a domestic hotel list query from
 * them. buildQueryHotel fills the check-in city with its id, its name and Location as the detail
 * address, then parses both dates. It then attaches an optional keyword filter and an optional
 * price filter; each one stays null when its input is missing.
 */
package com.base.hs.configlayer.data.ai

import app.checkin.DateUtils
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterSearchEntity
import com.custom.util.StringUtils

/**
 * 查询酒店的条件筛选
 */
class AiStartHotelRequest {

    /**
     * 差旅类型
     */
    val TravelType: Int = 0

    /**
     * 城市Id
     */
    val CityID: String? = null

    /**
     * 城市名称
     */
    val CityName: String? = null

    /**
     * 入离时间
     */
    val CheckInDate: String? = null
    val CheckOutDate: String? = null

    /**
     * 排序方式
     */
    val Sort: Int = 0

    /**
     * 搜索关键字、位置
     */
    val QueryText: String? = null
    val Location: String? = null

    /**
     * 价格区间
     */
    val LowRate: Int = 0
    val HighRate: Int = 0

    /**
     * 标签关键字处理
     */
    val SearchKey: String? = null

    private fun buildFilterKey(checkInCity: CheckInCityBean): HotelFilterSearchEntity? {
        // Only a query text with visible characters produces a keyword filter, and that filter is
        // tied to the same check-in city.
        return if (StringUtils.hasText(QueryText)) {
            HotelFilterSearchEntity(-1, QueryText, checkInCity)
        } else null
    }

    fun buildFilterPrice(): HotelFilterPriceStarEntity? {
        // A price filter exists when either bound is positive, and a high rate of zero becomes -1.
        // For example, LowRate 300 with HighRate 0 gives a low of 300 and a high of -1, while two
        // zero rates give no filter.
        return if ((LowRate > 0 || HighRate > 0)) {
            HotelFilterPriceStarEntity(false).apply {
                setLowPrice(LowRate)
                setHighPrice(if (HighRate > 0) HighRate else -1)
            }
        } else null
    }

    /**
     * 构建酒店Bean
     */
    fun buildQueryHotel(): HotelQueryBean {
        val checkInCity = CheckInCityBean()
        checkInCity.setCityId(CityID)
        checkInCity.setCityName(CityName)
        checkInCity.setDetailAddress(Location)
        val checkInDate = DateUtils.parseMillis(CheckInDate)
        val checkOutDate = DateUtils.parseMillis(CheckOutDate)
        return HotelQueryBean(TravelType, false, checkInDate, checkOutDate).apply {
            setIntl(false)
            setHotelCheckInCity(checkInCity)
            filterKey = buildFilterKey(checkInCity)
            filterPriceStar = buildFilterPrice()
        }
    }
}
