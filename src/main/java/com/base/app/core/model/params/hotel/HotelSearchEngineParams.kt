package com.base.app.core.model.params.hotel

import java.io.Serializable

/**
 * The hotel search-engine request (keyword search within a check-in city) that both
 * HotelFilterSearchDialogs send as JSON. Written from its callers.
 */
class HotelSearchEngineParams : Serializable {
    var searchType: Int = 0
    var cityId: String? = null
    var keyword: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var isOaSearch: Boolean = false
    var cityIds: List<String>? = null
}
