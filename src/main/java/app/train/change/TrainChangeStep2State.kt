package app.train.change

import app.checkin.DateUtils
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity

/**
 * 火车票改签 Step2 的 MVI 状态：出行信息与乘车人列表收敛到单一状态，由 ViewModel 的 copy() 推送。
 */
data class TrainChangeStep2State(
    /** 出行方式 */
    val travelType: Int = 0,
    /** 原订单号 */
    val orderId: String? = null,
    /** 行程 ID */
    val routeId: String? = null,
    /** init 接口返回的改签数据 */
    val editInit: TrainOperateChangeEditInitResult? = null,
    /** 允许预订天数（默认 30） */
    val canBookDays: Int = 30,
    /** 是否已选行程 */
    val isTripSelect: Boolean = false,
    /** 城市车次列表 */
    val cityTrainList: List<CityMultiEntity>? = null,
    /** 出发日期（毫秒时间戳） */
    val departDay: Long = DateUtils.currentMillis(),
    /** 出发城市 */
    val departCityInfo: CityEntity? = null,
    /** 到达城市 */
    val arriveCityInfo: CityEntity? = null,
    /** 乘车人列表 */
    val passengers: List<TrainOperatePsgEntity> = emptyList()
) {

    /** init 回包后组装：改签数据、可改天数（缺省 30）、出发日期、城市与乘车人 */
    internal fun withEditInit(
        editInit: TrainOperateChangeEditInitResult?,
        passengers: List<TrainOperatePsgEntity>,
        departDay: Long,
        departCityInfo: CityEntity?,
        arriveCityInfo: CityEntity?
    ) = copy(
        editInit = editInit,
        canBookDays = editInit?.canChangeDays ?: 30,
        departDay = departDay,
        departCityInfo = departCityInfo,
        arriveCityInfo = arriveCityInfo,
        passengers = passengers
    )

    /** 将目标乘车人（按引用匹配）替换为调用过 setSelect() 的副本 */
    internal fun selectPassenger(target: TrainOperatePsgEntity) = copy(
        passengers = passengers.map { if (it === target) it.copy().also { p -> p.setSelect() } else it }
    )
}
