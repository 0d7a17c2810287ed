package state

import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity

/**
 * The train refund step 1 screen's state, as TrainRefundStep1Acty sets it (travel type and order
 * from the intent, routes from the refund init) and TrainRefundStep1Screen reads it.
 */
data class TrainRefundStep1State(
    val travelType: Int = 0,
    val orderId: String? = null,
    val routeInfos: List<TrainOperateRouteInfoEntity> = emptyList()
)
