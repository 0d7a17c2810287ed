package com.module.person.melvelin.business.home.flight.change

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource

import app.order.navigation.PersonRouter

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
import com.module.person.melvelin.mvp.presenter.flight.change.FlightChangeStep3Presenter

import view.ChangeStep3View

class FlightChangeStep3PActy : BaseMvpComposeActy<FlightChangeStep3Presenter>(), ChangeStep3View {
    val changeTypeList = mutableStateListOf<ChangeTypeInfoEntity>()
    val selectedChangeType = mutableStateOf<ChangeTypeInfoEntity?>(null)
    val voluntaryChangeDescItems = mutableStateListOf<String>()
    val nonVoluntaryChangeDescItems = mutableStateListOf<String>()
    val flightClass = mutableStateOf(0)
    val dataLoaded = mutableStateOf(false)

    /**
     * Read once and kept, so the same bean goes to the presenter and is later edited and handed to
     * the flight list. A missing extra gives an empty bean instead of null.
     */
    private val queryChangeInfo by lazy {
        IntentExtras.getObject<QueryChangeBean>(
            intent,
            "queryRescheduledInfo",
            QueryChangeBean::class.java,
            QueryChangeBean()
        )
    }

    private fun submitChange() {
        val selected = selectedChangeType.value
        // Without a selection only a prompt is shown; the bean is left unchanged.
        if (selected == null) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.TheRescheduleType)
                )
            )
            return
        }
        // Travel type is stored before either screen opens.
        SettingsStore.setTravelType(queryChangeInfo.travelType)
        // The chosen type is written onto the shared bean so the flight list screen receives it
        // with the query.
        queryChangeInfo.changeType = selected.changeType
        queryChangeInfo.changeTypeName = selected.changeTypeName
        if (queryChangeInfo.isIntl) {
            val passengerInfoList = queryChangeInfo.passengerIds
            val b = QueryIntlBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            b.isChange = true
            b.queryChangeInfo = queryChangeInfo
            // Adult count equals the number of passenger ids. Cabin type is flightClass as text,
            // so "0" before load or when the model is null.
            b.adultCount = passengerInfoList.size
            b.cabinType = flightClass.value.toString()
            PersonRouter.openIntlFlightQueryList(activityContext, b)
        } else {
            val b = QueryFlightBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            b.isChange = true
            b.queryChangeInfo = queryChangeInfo
            PersonRouter.saveFlightQueryAndOpenList(activityContext, b)
        }
    }

    /**
     * A null model clears every list and the selection but still sets dataLoaded, so the screen
     * always leaves its loading state.
     */
    override fun onChangeTypeInfoLoaded(model: ChangeTypeInfoResult?) {
        flightClass.value = model?.flightClass ?: 0
        changeTypeList.clear()
        model?.changeTypeInfos?.let { changeTypeList.addAll(it) }
        // The server default is taken as is, without the isCanChecked check that applies to user
        // clicks.
        selectedChangeType.value = model?.defaultChangeType
        voluntaryChangeDescItems.clear()
        model?.voluntaryChangeDescItems?.let { voluntaryChangeDescItems.addAll(it) }
        nonVoluntaryChangeDescItems.clear()
        model?.nonVoluntaryChangeDescItems?.let { nonVoluntaryChangeDescItems.addAll(it) }
        dataLoaded.value = true
    }

    override fun initData() {
        presenter.getChangeTypeInit(queryChangeInfo)
    }

    override fun isImmersive(): Boolean = true

    override fun createPresenter(): FlightChangeStep3Presenter = FlightChangeStep3Presenter()

    @Composable
    override fun drawContent() {
        displayScreenContentUI(
            requesterTypeTitle = stringResource(R.string.SelectTheRescheduleType),
            dataLoaded = dataLoaded.value,
            changeTypeList = changeTypeList,
            selectedChangeType = selectedChangeType.value,
            voluntaryChangeDescItems = voluntaryChangeDescItems,
            nonVoluntaryChangeDescItems = nonVoluntaryChangeDescItems,
            onBackClick = ::finish,
            onChangeTypeClick = { changeTypeInfo ->
                // Only selectable change types may become the current selection
                if (changeTypeInfo.isCanChecked) {
                    selectedChangeType.value = changeTypeInfo
                }
            },
            onSubmitClick = ::submitChange
        )
    }
}
