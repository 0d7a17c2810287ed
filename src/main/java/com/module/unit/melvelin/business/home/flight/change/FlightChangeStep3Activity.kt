package com.module.unit.melvelin.business.home.flight.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource

import app.router.business.BusinessRouter
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep3Contract

import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTypeInfoResult
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep3Presenter

/**
 * 改签选择改签类型
 * */
class FlightChangeStep3Activity :
    BaseMvpComposeActy<FlightChangeStep3Presenter>(),
    FlightChangeStep3Contract.View {

    private fun readQueryChangeInfo(): QueryChangeBean {
        // A missing extra falls back to an empty bean rather than null.
        return IntentExtras.getObject(intent, "queryRescheduledInfo", QueryChangeBean::class.java, QueryChangeBean())
    }
    /**
     * Read once after the intent is available, then the same instance is reused for the init call
     * and every Next.
     */
    private val queryChangeInfo: QueryChangeBean by lazy {
        readQueryChangeInfo()
    }
    private var flightClass: Int by mutableStateOf(0) // 舱位
    val changeTypeInfos = mutableStateListOf<ChangeTypeInfoEntity>()
    private var selectedChangeType: ChangeTypeInfoEntity? by mutableStateOf(null)
    val voluntaryChangeDescItems = mutableStateListOf<String>() // 自愿改期描述
    val nonVoluntaryChangeDescItems = mutableStateListOf<String>() // 非自愿改期描述

    private var dataLoaded: Boolean by mutableStateOf(false)

    override fun createPresenter() = FlightChangeStep3Presenter()

    @Composable
    override fun BuildComposeUI() {
        val titleText = stringResource(R.string.SelectTheRescheduleType)
        showScreenContent(
            titleText,
            dataLoaded,
            changeTypeInfos,
            selectedChangeType,
            voluntaryChangeDescItems,
            nonVoluntaryChangeDescItems,
            onBackClick = { onBackClick() },
            onChangeTypeSelected = { onChangeTypeSelected(it) },
            onNextClick = { handleNextClick() }
        )
    }

    override fun isImmersive(): Boolean = true

    private fun onBackClick() {
        finish()
    }

    override fun getChangeTypeInitSuccess(typeInfoResult: ChangeTypeInfoResult?) {
        // A null result resets every field: cabin class becomes 0 and all three lists are emptied,
        // so nothing from an earlier load stays.
        flightClass = typeInfoResult?.flightClass ?: 0
        changeTypeInfos.clear()
        typeInfoResult?.changeTypeInfos?.let { changeTypeInfos.addAll(it) }
        selectedChangeType = typeInfoResult?.defaultChangeType
        voluntaryChangeDescItems.clear()
        typeInfoResult?.voluntaryChangeDescItems?.let { voluntaryChangeDescItems.addAll(it) }
        nonVoluntaryChangeDescItems.clear()
        typeInfoResult?.nonVoluntaryChangeDescItems?.let { nonVoluntaryChangeDescItems.addAll(it) }
        // Set even when the result is null, so the screen leaves its loading state and shows empty
        // lists instead of waiting forever.
        dataLoaded = true
    }

    override fun initData() {
        presenter.getChangeTypeInit(queryChangeInfo)
    }

    private fun handleNextClick() {
        submitChangeQuery()
    }

    /**
     * @param type 选择改签类型
     */
    private fun onChangeTypeSelected(type: ChangeTypeInfoEntity) {
        // Entries that cannot be checked are ignored and the current selection stays as it was.
        if (type.isCanChecked) {
            selectedChangeType = type
        }
    }

    /**
     * 点击下一步查询改签
     */
    private fun submitChangeQuery() {
        // Copied to a local because a delegated state property cannot be smart-cast after the null
        // check.
        val changeTypeEntity = selectedChangeType
        if (changeTypeEntity == null) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.TheRescheduleType)
                )
            )
            return
        }
        SettingsStore.setTravelType(queryChangeInfo.travelType)

        // Writes into the shared lazy instance, so pressing Next again passes the same object
        // carrying the latest selected type.
        queryChangeInfo.changeType = changeTypeEntity.changeType
        queryChangeInfo.changeTypeName = changeTypeEntity.changeTypeName
        if (queryChangeInfo.isIntl) {
            val passengerIds: List<String> = queryChangeInfo.passengerIds
            val intlQueryBean =
                QueryIntlBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            intlQueryBean.change = true
            intlQueryBean.queryChangeInfo = queryChangeInfo
            // One adult per passenger id, e.g. 3 ids give an adult count of 3.
            intlQueryBean.adultCount = passengerIds.size
            // Sent as text, so a missing cabin class is sent as "0".
            intlQueryBean.cabinType = flightClass.toString()
            BusinessRouter.openIntlFlightQueryList(activityContext, intlQueryBean)
        } else {
            val queryBean =
                QueryFlightBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            queryBean.change = true
            queryBean.queryChangeInfo = queryChangeInfo
            BusinessRouter.saveFlightQueryAndOpenList(activityContext, queryBean)
        }
    }
}
