package app.train.change

/**
 * 火车票改签 Step1 的 MVI 状态，ViewModel 通过 copy() 更新。
 */
data class TrainChangeStep1UiState(
    /** 出行方式 */
    val travelType: Int = 0,
    /** 车票订单号 */
    val orderId: String? = null,
    /** 改签行程列表 */
    val routeInfos: List<Any?> = emptyList()
)
