/*
 * Pairs a display title with one route.
 */
package zalralio.ui

import com.base.app.core.model.entity.train.order.ZalraLioRouteEntity

data class ZalraLioTripItem(
    val title: String,
    val route: ZalraLioRouteEntity
)
