package app.train.change

import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity

/**
 * 火车票改签 Step1 的 MVI 状态，ViewModel 通过 copy() 更新。
 */
data class TrainChangeStep1State(
    /** 出行方式 */
    val travelType: Int = 0,
    /** 车票订单号 */
    val orderId: String? = null,
    /** 改签行程列表 */
    val routeInfos: List<TrainOperateRouteInfoEntity> = emptyList()
)
