/*
 * Read-only search result pairing one route with every seat option and its search cache key.
 */
package com.base.app.core.model.entity.train.book

class McpTrainSeatsResult {
    /** 搜索缓存 key */
    val SearchCacheKey: String? = null

    /** 行程 */
    val Route: TrainLinkRouteEntity? = null

    /** 所有座席 */
    val Seats: List<TrainExtendSeatEntity>? = null
}
