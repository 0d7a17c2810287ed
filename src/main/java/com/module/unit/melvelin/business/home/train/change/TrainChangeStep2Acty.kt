/*
 * Runs the second step of changing a booked train ticket. On start it stores the order and route
 * from the intent, then asks the presenter for change-init data and the train city list. The
 * results are folded into one Compose state object that TrainChangeStep2Screen draws. User actions
 * replace that object with edited copies. Each next-step action runs the same checks, may show a
 * tip dialog, and then opens the train query list with a QueryTrainChangeBean attached. The
 * self-service path may first send the user to EvnoFenLoginActy, and the account it returns
 * re-enters the same query builder.
 */
package com.module.unit.melvelin.business.home.train.change

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.AlertSingleBtnConfig
import app.alert.HsAlertComposeDialog
import app.alert.HsAlertWarnComposeDialog
import app.checkin.DateHelper
import app.router.business.BusinessRouter
import app.theme.ComposeColors
import app.train.change.TrainChangeStep2State
import calendar.CalendarController
import app.citypicker.CityPickerBuilder
import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.QueryTrainChangeBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateChangeEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.util.CityDataParser
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.business.home.train.account.EvnoFenLoginActy
import com.module.unit.melvelin.business.home.train.change.ui.TrainChangeStep2Actions
import com.module.unit.melvelin.business.home.train.change.ui.TrainChangeStep2Screen
import com.module.unit.melvelin.business.home.train.enums.TrainOperationType
import com.module.unit.melvelin.mvp.presenter.train.change.TrainChangeStep2Presenter
import com.module.unit.melvelin.mvp.contract.train.change.TrainChangeStep2Contract
import java.util.Calendar

/**
 * Implements the contract's View callbacks that receive change-init data and the city list. All
 * screen state lives in uiState and is read and written only through getUiState and updateState.
 */
@SuppressLint("NotifyDataSetChanged")
class TrainChangeStep2Acty : BaseMvpComposeActy<TrainChangeStep2Presenter>(), TrainChangeStep2Contract.View {

    // ==================== 数据状态 ====================
    private val uiState = mutableStateOf(TrainChangeStep2State())

    // ==================== 事件管理 ====================

    private fun closeActivity() {
        finish()
    }

    private fun showBookingNotice() {
        HWebViweDialog(activityContext, ApiHost.buildTrainBookNoticeURL())
            .build()
    }

    private fun onCityPickerRequested() {
        showArrivalCityPicker()
    }

    private fun onDatePickerRequested() {
        showDatePicker()
    }

    private fun onPassengerClicked(psg: TrainOperatePsgEntity) {
        // Only passengers flagged isCanOperate can change selection; taps on the others are
        // ignored without any message.
        if (psg.isCanOperate) {
            updateState(getUiState().selectPassenger(psg))
        }
    }

    private fun toggleSelectAll() {
        // Flips only isTripSelect. startChangeFlow refuses to continue while it is false.
        updateState(getUiState().copy(isTripSelect = !getUiState().isTripSelect))
    }

    /**
     * The three entry points differ only in operation type. That type picks the multi-passenger
     * flag and the tip dialog, and decides whether the official-user binding check applies.
     */
    private fun startNormalChange() {
        startChangeFlow(TrainOperationType.NORMAL)
    }

    private fun startManualChange() {
        startChangeFlow(TrainOperationType.MANUAL)
    }

    private fun startSelfServiceChange() {
        startChangeFlow(TrainOperationType.SELF_SERVICE)
    }

    // ==================== 逻辑方法 ====================

    private val accountLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAccountLoginResult(result)
    }

    /**
     * False when editInit is null or its flag is null or false, so missing init data never forces
     * the login step.
     */
    private val needsOfficialUserBinding: Boolean
        get() = getUiState().editInit?.isMyselfTicketChangeBindOfficialUser == true

    override fun createPresenter(): TrainChangeStep2Presenter = TrainChangeStep2Presenter()

    override fun isImmersive(): Boolean = true

    override fun getTrainCityListSuccess(isShow: Boolean, cityList: List<CityEntity>) {
        val list = CityDataParser.buildSortedCityList(cityList, 0)
        updateState(getUiState().copy(cityTrainList = list))
        // isShow is true when the list was fetched because the user tapped the picker, so the
        // picker opens as soon as the data arrives.
        if (isShow) {
            showArrivalCityPicker(true)
        }
    }

    override fun getChangeInitSuccess(changeInit: TrainOperateChangeEditInitResult?) {
        // Takes the departure day from the route's departure time. If changeInit or routeInfo is
        // null, the previously stored departDay is kept.
        val departDay = changeInit?.routeInfo?.let {
            DateHelper.parseFutureMillis(it.departureTime)
        } ?: getUiState().departDay
        val departCity = changeInit?.routeInfo?.departCityInfo
        val arriveCity = changeInit?.routeInfo?.arriveCityInfo
        // A null passenger list becomes empty, which later makes startChangeFlow stop at the
        // passenger check.
        val passengers = changeInit?.passengers?.toMutableList() ?: emptyList()
        updateState(getUiState().withEditInit(changeInit, passengers, departDay, departCity, arriveCity))
    }

    /**
     * With a cached city list the picker opens at once. Otherwise the list is requested with the
     * flag set, and getTrainCityListSuccess calls back here with isShow true.
     */
    private fun showArrivalCityPicker(isShow: Boolean = false) {
        val cityList = getUiState().cityTrainList
        if (cityList != null) {
            CityPickerBuilder.instance
                .setDomesticCities(cityList)
                .setIntlMode(false)
                .setLayoutType(10)
                .setSelectListener { cityInfo -> onCitySelected(cityInfo) }
                .showPopup(activityContext, UiUtils.getStringOrEmpty(R.string.ArrivalCity))
            return
        }
        // When called back from the success handler and the list is still missing, no new request
        // is made, so the picker cannot loop between fetching and showing.
        if (!isShow) {
            presenter.getTrainCityList(true)
        }
    }

    private fun onCitySelected(cityInfo: CityEntity) {
        updateState(getUiState().copy(arriveCityInfo = cityInfo))
    }

    private fun showDatePicker() {
        // The last bookable day counts today as day one. With canBookDays 30 the end is now + 29 ×
        // 86,400,000 ms. The Long literal makes the product a Long.
        val maxLong = Calendar.getInstance().timeInMillis + (getUiState().canBookDays - 1) * 86400000L
        CalendarController.getInstance()
            .reset()
            .setStartTime(-1L)
            .setEndTime(maxLong)
            .setBaseTime(getUiState().departDay)
            .setRangeSelect(false)
            .setCallback { calendar -> onDateSelected(calendar) }
            .show(activityContext, 3)
    }

    private fun onDateSelected(calendar: CalendarEntity) {
        // Stores the chosen day's millis. startChangeFlow requires this to be above zero, and it
        // becomes the query segment's departure time.
        updateState(getUiState().copy(departDay = calendar.timeInMillis))
    }

    private fun onAccountLoginResult(result: ActivityResult) {
        // Only RESULT_OK continues; a cancelled login leaves the screen unchanged. The account is
        // read from the same "EvnoFenInfo" key launchAccountLogin writes and may be null. The
        // binding check is passed as false so the login is not launched again.
        if (result.resultCode == RESULT_OK) {
            val accountInfo = IntentExtras.getObject(
                result.data,
                "EvnoFenInfo",
                EvnoFenEntity::class.java,
                null,
            ) as EvnoFenEntity?
            startTrainChangeQuery(TrainOperationType.SELF_SERVICE, false, accountInfo)
        }
    }

    /**
     * Checks run in a fixed order: departure date, at least one selected passenger, trip selected,
     * then the multi-passenger rule. The first failure shows a message and stops.
     */
    private fun startChangeFlow(operationType: TrainOperationType) {
        if (getUiState().departDay <= 0) {
            ToastUtils.showResource(R.string.PleaseSelectADepartureDate)
            return
        }
        val selectedPassengers = getUiState().passengers.filter { it.isSelect }
        if (selectedPassengers.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.PassengerVehicleWhoNeedToReschedule),
                ),
            )
            return
        }
        if (!getUiState().isTripSelect) {
            ToastUtils.showText(UiUtils.formatWithOne(R.string.PleaseSelect_x, UiUtils.getStringOrEmpty(R.string.ChangeSchedule)))
            return
        }
        val editInit = getUiState().editInit
        val canChooseMultiPassenger = when (operationType) {
            // A missing editInit or flag defaults to allowing several passengers.
            TrainOperationType.MANUAL -> editInit?.canManualChangeChooseMultPassenger ?: true
            TrainOperationType.SELF_SERVICE -> editInit?.canMyselfTicketChangeChooseMultPassenger ?: true
            else -> editInit?.canNormalChangeChooseMultPassenger ?: true
        }
        // For example, with two passengers selected and canManualChangeChooseMultPassenger false,
        // a warning with the server's description is shown and no query starts.
        if (selectedPassengers.size > 1 && !canChooseMultiPassenger) {
            val warnContent = AlertContentConfig(builderContent = editInit?.cannotChooseMultPassengerDesc ?: "")
            val warnBtnConfig = AlertSingleBtnConfig(btnId = R.string.IGotIt)
            HsAlertWarnComposeDialog(activityContext, warnContent, warnBtnConfig).show()
            return
        }
        when (operationType) {
            TrainOperationType.MANUAL -> {
                val manualTips = editInit?.manualChangeTip ?: ""
                // A non-blank manual tip is shown in a confirm dialog whose right button runs the
                // query; with no tip the query runs directly.
                if (StringUtils.hasText(manualTips)) {
                    val tipContent = AlertContentConfig(
                        title = UiUtils.getStringOrEmpty(R.string.Tips_2),
                        builderContent = manualTips,
                    )
                    val btnConfig = AlertDoubleBtnConfig(rightBtnText = UiUtils.getStringOrEmpty(R.string.ContinueManualChange))
                    HsAlertComposeDialog(this, tipContent, btnConfig, {
                        startTrainChangeQuery(operationType, false)
                    }).show()
                    return
                }
                startTrainChangeQuery(operationType, false)
            }
            TrainOperationType.SELF_SERVICE -> {
                val selfTicketTips = editInit?.myselfTicketChangeTip ?: ""
                // Passenger cannot be null here because an empty selection already returned. The
                // dialog shows the first selected passenger's details through renderPassengerInfo.
                val passenger = selectedPassengers.firstOrNull()
                if (passenger != null && StringUtils.hasText(selfTicketTips)) {
                    val tipContent = AlertContentConfig(
                        title = UiUtils.getStringOrEmpty(R.string.PleaseConfirmPassengerInfo),
                        builderContent = selfTicketTips,
                        textAlign = TextAlign.Start,
                    )
                    val btnConfig = AlertDoubleBtnConfig(rightBtnText = UiUtils.getStringOrEmpty(R.string.ConfirmAndNext))
                    HsAlertComposeDialog(this, tipContent, btnConfig, {
                        startTrainChangeQuery(operationType, true)
                    }, bottomSlot = { renderPassengerInfo(passenger) }).show()
                    return
                }
                // Only the self-service path passes true, so only it can be diverted to the
                // account login.
                startTrainChangeQuery(operationType, true)
            }
            else -> startTrainChangeQuery(operationType, false)
        }
    }

    private fun startTrainChangeQuery(
        operationType: TrainOperationType,
        checkOfficialUserBinding: Boolean = false,
        accountInfo: EvnoFenEntity? = null,
    ) {
        // Returns after launching the login. onAccountLoginResult later calls back with the check
        // off and the returned account info.
        if (checkOfficialUserBinding && needsOfficialUserBinding) {
            launchAccountLogin()
            return
        }
        val selectedPassengers = getUiState().passengers.filter { it.isSelect }
        val currentArrivalCode = getUiState().editInit?.routeInfo?.arrivalStationCode
        val targetArrivalCode = getUiState().arriveCityInfo?.code
        // 1 when StringUtils.isSameOrBothBlank matches the route's original arrival station code
        // against the chosen city's code, otherwise 0.
        val operateType = if (StringUtils.isSameOrBothBlank(currentArrivalCode, targetArrivalCode)) 1 else 0
        // One segment on departDay. Its city infos are set after construction, on the same object
        // the list holds, before the bean is handed on.
        val querySegmentBaseBean = QuerySegmentBaseBean(1, getUiState().departDay, null, null)
        val segmentBeanList = arrayListOf(querySegmentBaseBean)
        querySegmentBaseBean.departCityInfo = getUiState().departCityInfo
        querySegmentBaseBean.arriveCityInfo = getUiState().arriveCityInfo
        val queryTrainBean = QueryTrainBean(getUiState().travelType, segmentBeanList)
        queryTrainBean.canBookDays = getUiState().canBookDays
        queryTrainBean.selectOfficialUser = accountInfo
        queryTrainBean.isTrainChange = true
        val changeBean = QueryTrainChangeBean(getUiState().orderId, getUiState().routeId)
        // Inverts the flag. An unchanged arrival gives 1 xor 1 = 0, and a changed arrival gives 0
        // xor 1 = 1.
        changeBean.setOperateType(operateType xor 1)
        changeBean.setChangeOperateType(operationType.value)
        changeBean.setPsgList(selectedPassengers.toMutableList())
        changeBean.setDepartStationCode(getUiState().editInit?.routeInfo?.departStationCode)
        changeBean.setDepartStationName(getUiState().editInit?.routeInfo?.departStationName)
        // The change bean keeps the original route's arrival station. The newly chosen city
        // travels only in the segment's arriveCityInfo.
        changeBean.setArrivalStationCode(currentArrivalCode)
        changeBean.setArrivalStationName(getUiState().editInit?.routeInfo?.arrivalStationName)
        queryTrainBean.queryChangeInfo = changeBean
        // Saves the travel type before routing to the query list.
        SettingsStore.setTravelType(queryTrainBean.travelType)
        BusinessRouter.openTrainQueryList(activityContext, queryTrainBean)
    }

    private fun launchAccountLogin() {
        // Uses the first selected passenger's official user name and ID. With no selection the
        // name is null and the ID is an empty string.
        val selectedPassengers = getUiState().passengers.filter { it.isSelect }
        val firstPassenger = selectedPassengers.firstOrNull()
        val accountInfo = EvnoFenEntity(null, firstPassenger?.myselfOfficialUserName, null)
        accountInfo.setValidateOrderType(2)
        accountInfo.setOrderId(getUiState().orderId)
        accountInfo.setMyselfTicketChangeOrRefund(true)
        accountInfo.setChangeOrRefundPassengerId(firstPassenger?.passengerId ?: "")
        val intent = Intent(this, EvnoFenLoginActy::class.java)
        // The account is sent as JSON under "EvnoFenInfo", the key the result handler reads back.
        intent.putExtra("EvnoFenInfo", JsonUtil.toJson(accountInfo))
        intent.putExtra("trainBindType", 0)
        accountLoginLauncher.launch(intent)
    }

    // ==================== 绘制区 ====================

    @Composable
    private fun renderPassengerInfo(entity: TrainOperatePsgEntity) {
        // Shows name, credential and mobile for the confirm dialog. A missing credential number or
        // mobile is shown as "--".
        Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(
                text = ResCompose.resWithColon(R.string.Name, entity.name),
                fontSize = 14.sp,
                color = ComposeColors.greenDeep,
            )
            Text(
                text = ResCompose.joinWithColon(entity.credential?.credentialName, entity.credential?.credentialNo ?: "--"),
                fontSize = 14.sp,
                color = ComposeColors.greenDeep,
            )
            Text(
                text = ResCompose.resWithColon(R.string.CellphoneNumber, entity.displayMobile ?: "--"),
                fontSize = 14.sp,
                color = ComposeColors.greenDeep,
            )
        }
    }

    @Composable
    override fun BuildComposeUI() {
        // Maps each screen event to a private handler. The state is read through getUiState during
        // composition, so each updateState redraws the screen.
        val actions = TrainChangeStep2Actions(
            onBackClick = { closeActivity() },
            onNoticeClick = { showBookingNotice() },
            onArrivalStationClick = { onCityPickerRequested() },
            onDepartDateClick = { onDatePickerRequested() },
            onPassengerClick = { onPassengerClicked(it) },
            onTripSelectClick = { toggleSelectAll() },
            onNextStepClick = { startNormalChange() },
            onManualChange = { startManualChange() },
            onSelfServiceChange = { startSelfServiceChange() },
        )
        TrainChangeStep2Screen(getUiState(), actions)
    }

    private fun getUiState(): TrainChangeStep2State {
        return uiState.value
    }

    private fun updateState(state: TrainChangeStep2State) {
        // Replaces the whole state object. State classes are changed by copy, and by default the
        // Compose state only notifies readers when the new value is not equal to the old one, so
        // changes must come through here.
        uiState.value = state
    }

    /**
     * travelType defaults to 0. The order and route IDs are stored before the presenter calls so
     * later callbacks and the query bean can read them.
     */
    override fun initData() {
        val intentParam = intent
        val travelType = IntentExtras.getInt(intentParam, "travelType", 0)
        val orderId = IntentExtras.getString(intentParam, "orderID")
        val routeId = IntentExtras.getString(intentParam, "routeID")
        updateState(getUiState().copy(travelType = travelType, orderId = orderId, routeId = routeId))
        presenter.getChangeInit(orderId, routeId)
        presenter.getTrainCityList()
    }
}
