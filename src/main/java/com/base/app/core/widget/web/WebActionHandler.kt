/*
 * Turns action strings sent from web pages into native navigation, or into callbacks owned by the
 * hosting screen. handleAction matches the action, reads any extra fields it needs from a
 * WebResultEntity, and reports whether the action was recognised. "To_AI_Operate" goes on to
 * handleAiOperate. It decodes a JSON order held in the entity and opens a flight, hotel or train
 * screen. The low operate codes 1, 2 and 10 open lists, and 1001, 1002 and 1010 open details. The
 * hosting screen keeps its own close, share, pay-result, login and home behaviour, handed in as
 * lambdas.
 */
package com.base.app.core.widget.web

import android.app.Activity
import app.checkin.DateHelper
import app.log.LogTracker
import app.navigation.AppNavigator
import app.navigation.ModuleNavigator
import com.base.app.core.widget.share.ShareDialog
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.PayCenterInfo
import com.base.hs.configlayer.data.WebResultEntity
import com.base.hs.configlayer.data.ai.AiFlightOrder
import com.base.hs.configlayer.data.ai.AiHotelOrder
import com.base.hs.configlayer.data.ai.AiZalraLio
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.JsonUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.event.XEventBus
import router.OaNavigator
import router.OrderNavigator
import router.VisaNavigator
import event.EventMessage
import com.base.app.core.model.params.flight.domestic.FlightQueryCabinParams

/**
 * activity is used for the share dialog, event tracking and navigator calls. parentActivity is
 * used only by the travel-apply query. Either may be null and is passed on as is.
 */
class WebActionHandler(
    private val activity: Activity?,
    private val parentActivity: Activity?,
    private val onClose: () -> Unit,
    private val onShareMelvelin: () -> Unit,
    private val onPayResult: (String?) -> Unit,
    private val onLogin: () -> Unit,
    private val onHome: () -> Unit
) {
    /**
     * 处理原生的单个状态的返回值
     * @return 是否处理了这个状态，true 为已经处理了，false为未处理
     */
    fun handleAction(action: String?, entity: WebResultEntity? = null, payResult: String? = null): Boolean{
        // A null action falls into else and returns false, like any unknown string.
        when(action){
            "To_center", "To_home" -> {
                onHome()
            }
            "To_kefu"->{
                ModuleNavigator.openKefuByEntry(KefuEntry(entity?.orderBusinessType))
            }
            "To_login"->{
                onLogin()
            }
            "To_order_details","TravelApply_Goto_Order" -> {
                VisaNavigator.openFromEntity(entity)
            }
            "To_auth_code_details" -> {
                OaNavigator.openAuthCodeDetails(entity?.code)
                // The page is closed only when an entity is present with isKeep false; a null
                // entity leaves it open.
                if (entity != null && !entity.isKeep)  {
                    onClose()
                }
            }
            "TravelApply_Goto_Query"->{
                // A missing entity gives an orderBusinessType of 0 and null for the other
                // arguments.
                OaNavigator.openTravelApplyQuery(entity?.orderBusinessType ?: 0,entity?.authorizationCode,entity?.applyType,parentActivity,entity?.routeId)
            }
            "Manage_prepayment" ->{
                ModuleNavigator.openPrePayment()
            }
            "To_kefu_visa"->{
                ModuleNavigator.openKefuByEntry(KefuEntry(20))
            }
            "To_order_visa_list" ->{
                VisaNavigator.openVisaList(20)
            }
            "To_order_car_list" ->{
                OrderNavigator.openCarList(14)
                // Same rule as above: the page closes only for a non-null entity whose isKeep is
                // false.
                if (entity != null && !entity.isKeep) {
                    onClose()
                }
            }
            "To_TravelApply_Book"->{
                ModuleNavigator.openApplyBook(bookOrderId = entity?.code)
            }
            "To_share_melvelin"->{
                onShareMelvelin()
            }
            "To_share_app" -> {
                // With no activity, no share dialog is shown, yet the action still counts as
                // handled.
                activity?.let {
                    ShareDialog(it, true)
                        .showShareLinkWithThumb(entity?.shareUrl, entity?.title, entity?.desc, entity?.thumbUrl)
                }
            }
            "Invite_stall"->{//邀请下属
                ModuleNavigator.openStaffInvitation()
            }
            "Login_overdue" -> {
                LogTracker.start()
            }
            "To_alipay_personal_train_pay"->{
                // After the pay center opens, onClose runs without checking isKeep, unlike the
                // other closing actions.
                val bean = PayCenterInfo(10)
                bean.orderIds = entity?.orderIDs
                bean.entryType = 2
                bean.url = entity?.url
                AppNavigator.openPayCenter(bean)
                onClose()
            }
            "onPayResult" -> {
                // payResult is read only by this branch; every other action ignores it.
                onPayResult(payResult)
            }
            "To_refreshEvent" -> {
                // Posts an empty EventMessage on the bus, then records an "Approval" event.
                XEventBus.getDefault().post(EventMessage())
                EventTracker.trackEvent(activity, "Approval")
            }
            "To_AI_Operate" -> {
                // A null entity does nothing here, but handleAction still returns true.
                if (entity != null) {
                    handleAiOperate(entity)
                }
            }
            else->{
                return false
            }
        }
        return true
    }

    private fun handleAiOperate(entity: WebResultEntity) {
        // Each pair maps a list code to a detail code for one kind of order. Any other value is
        // only logged.
        when(entity.operateType){
            1, 1001 -> {//机票搜索
                openFlightQuery(entity.operateType,entity.dFlightOrder)
            }
            2, 1002 -> {//酒店搜索
                openHotelQuery(entity.operateType,entity.dHotelOrder)
            }
            10, 1010 -> {//火车搜索
                openTrainQuery(entity.operateType,entity.dZalraLio)
            }
            else -> LogUtils.logInfo("Unsupported To_AI_Operate operateType=${entity.operateType}")
        }
    }

    //打开机票搜索或详情
    private fun openFlightQuery(operateType : Int, flightOrder: String?) {
        // If the JSON is null or cannot be read into AiFlightOrder, nothing opens. Any operateType
        // other than 1 or 1001 opens nothing either.
        JsonUtils.fromJson2(flightOrder, AiFlightOrder::class.java)?.run{
            val filterInfo = this.filterInfo
            val arg = this.buildQueryFlight()
            if (operateType == 1) {
                ModuleNavigator.openFlightList(activity, arg)
            } else if (operateType == 1001) {
                val flightQueryBean = FlightQueryCabinParams(arg, null, filterInfo?.buildFlightFilter())
                // Only query segment 1 is copied into the detail params, and only if it exists. A
                // missing sort defaults to 0.
                arg.getQuerySegment(1)?.run flight@{
                    flightQueryBean.setSort(filterInfo?.sort ?: 0)
                    flightQueryBean.setSearchKey(filterInfo?.searchKey)
                    flightQueryBean.departCode = this@flight.getCode(1)
                    flightQueryBean.arrivalCode = this@flight.getCode(2)
                    flightQueryBean.departDate = DateHelper.formatMillis(this@flight.departDay)
                }
                flightQueryBean.flightNo = this.FlightNo
                flightQueryBean.authorizationCode = this.AuthorizationCode
                // The query is also saved under "FlightQueryInfoKey1" before the details screen
                // opens, and the details params are passed as JSON.
                SettingsStore.put("FlightQueryInfoKey1", arg)
                ModuleNavigator.openFlightDetails(activity, JsonUtils.toJson2(flightQueryBean))
            }
        }
    }

    //打开酒店搜索和详情
    private fun openHotelQuery(operateType : Int, hotelOrder: String?) {
        JsonUtils.fromJson2(hotelOrder, AiHotelOrder::class.java)?.run {
            when(operateType){
                // If buildQueryHotel or buildQueryDetails returns null, no screen opens.
                2-> this.buildQueryHotel()?.let { ModuleNavigator.openHotelList(activity, it) }
                1002-> this.buildQueryDetails()?.let {
                    ModuleNavigator.openHotelDetails(activity, this.buildHotelInfo(),
                        it
                    )
                }
            }
        }
    }

    //打开火车搜索和订单详情
    private fun openTrainQuery(operateType : Int, zalraLio: String?) {
        JsonUtils.fromJson2(zalraLio, AiZalraLio::class.java)?.run {
            when(operateType){
                10-> ModuleNavigator.openTrainList(activity, this.buildQueryTrain())
                // The details screen receives the same train query as the list, plus seat params
                // built from the same order.
                1010-> ModuleNavigator.openTrainDetails(activity, this.buildQueryTrain(), this.buildMcpSeatsParams())
            }
        }
    }
}
