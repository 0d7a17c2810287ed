/*
 * Shows the reschedule-type choice for a flight change and starts the matching flight search. The
 * change query arrives in the intent, and initData hands it to the presenter.
 * getChangeTypeInitSuccess copies the result into Compose state, which BuildComposeUI renders
 * through showScreenContent. A tap on an enabled row sets selectedChangeType. The search button
 * writes the order and segment keys to SettingsStore and stamps the chosen type onto the query. It
 * then routes to the international or the domestic flight list, depending on the query's isIntl
 * flag.
 */
package com.module.unit.melvelin.business.home.flight.change

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import common.ui.HsTitleBar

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
        // Falls back to a new empty QueryChangeBean when the extra is missing, so later reads
        // never deal with a null query.
        return IntentExtras.getObject(intent, "queryRescheduledInfo", QueryChangeBean::class.java, QueryChangeBean())
    }
    /**
     * Read once on first access; this same instance is later changed in submitChangeQuery and
     * passed to the next screen.
     */
    private val queryChangeInfo: QueryChangeBean by lazy {
        readQueryChangeInfo()
    }
    /**
     * Set only from the loaded result and used only as the international cabinType string, e.g. 2
     * becomes "2"; the domestic search ignores it.
     */
    private var flightClass: Int by mutableStateOf(0) // 舱位
    /**
     * State lists, so clear and addAll in getChangeTypeInitSuccess trigger recomposition of the
     * rows.
     */
    val changeTypeInfos = mutableStateListOf<ChangeTypeInfoEntity>()
    /**
     * Stays null until the result supplies a default or the user taps an enabled row; while null,
     * the search button only shows a toast.
     */
    private var selectedChangeType: ChangeTypeInfoEntity? by mutableStateOf(null)
    val voluntaryChangeDescItems = mutableStateListOf<String>() // 自愿改期描述
    val nonVoluntaryChangeDescItems = mutableStateListOf<String>() // 非自愿改期描述

    /**
     * Until this is true, showScreenContent draws the title bar alone, with no list and no button.
     */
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

    /**
     * A null result still lands here: the cabin becomes 0, the lists end up empty, the selection
     * becomes null, and dataLoaded is still set. Each list is cleared before it is filled, so a
     * repeated call replaces the content instead of appending to it.
     */
    override fun getChangeTypeInitSuccess(typeInfoResult: ChangeTypeInfoResult?) {
        flightClass = typeInfoResult?.flightClass ?: 0
        changeTypeInfos.clear()
        typeInfoResult?.changeTypeInfos?.let { changeTypeInfos.addAll(it) }
        // Taken as supplied, without the isCanChecked test that onChangeTypeSelected applies to
        // taps.
        selectedChangeType = typeInfoResult?.defaultChangeType
        voluntaryChangeDescItems.clear()
        typeInfoResult?.voluntaryChangeDescItems?.let { voluntaryChangeDescItems.addAll(it) }
        nonVoluntaryChangeDescItems.clear()
        typeInfoResult?.nonVoluntaryChangeDescItems?.let { nonVoluntaryChangeDescItems.addAll(it) }
        // Set last, so the content appears only after every list has been filled.
        dataLoaded = true
    }

    override fun initData() {
        // Until a result reaches getChangeTypeInitSuccess, dataLoaded stays false and only the
        // title bar shows.
        presenter.getChangeTypeInit(queryChangeInfo)
    }

    private fun handleNextClick() {
        submitChangeQuery()
    }

    /**
     * @param type 选择改签类型
     */
    private fun onChangeTypeSelected(type: ChangeTypeInfoEntity) {
        // Taps on disabled types are ignored, which matches the disabled radio icon those rows
        // draw.
        if (type.isCanChecked) {
            selectedChangeType = type
        }
    }

    /**
     * 点击下一步查询改签
     */
    private fun submitChangeQuery() {
        // Copied to a local so the null check smart-casts; a delegated property cannot be
        // smart-cast.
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
        // These stores happen before routing, so the search screen can read them when it opens.
        SettingsStore.setTravelType(queryChangeInfo.travelType)
        // the change search (FlightChangeQueryParams) reads the order and its segments under these names
        SettingsStore.put("ItktID", queryChangeInfo.orderId)
        SettingsStore.put("SegmentIDList", queryChangeInfo.originSegmentIds)

        // Writes the chosen type into the shared query bean, which both search beans carry forward
        // as queryChangeInfo.
        queryChangeInfo.changeType = changeTypeEntity.changeType
        queryChangeInfo.changeTypeName = changeTypeEntity.changeTypeName
        if (queryChangeInfo.isIntl) {
            val passengerIds: List<String> = queryChangeInfo.passengerIds
            val intlQueryBean =
                QueryIntlBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            intlQueryBean.isChange = true
            intlQueryBean.queryChangeInfo = queryChangeInfo
            // Every passenger counts as an adult: with three passenger ids, adultCount is 3.
            intlQueryBean.adultCount = passengerIds.size
            intlQueryBean.cabinType = flightClass.toString()
            BusinessRouter.openIntlFlightQueryList(activityContext, intlQueryBean)
        } else {
            val queryBean =
                QueryFlightBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            queryBean.isChange = true
            queryBean.queryChangeInfo = queryChangeInfo
            // The domestic search bean gets no cabin or passenger count; only the travel type, the
            // segments and the change query go with it.
            BusinessRouter.saveFlightQueryAndOpenList(activityContext, queryBean)
        }
    }
}

/**
 * The change-type screen: title bar, then (once loaded) the selectable change types, the
 * explanation of the selected type (0 voluntary, 1 involuntary) and the search button.
 */
@Composable
private fun showScreenContent(
    title: String, loaded: Boolean, changeTypes: List<ChangeTypeInfoEntity>, selectedType: ChangeTypeInfoEntity?,
    voluntaryChangeDescItems: List<String>, nonVoluntaryChangeDescItems: List<String>,
    onBackClick: () -> Unit, onChangeTypeSelected: (ChangeTypeInfoEntity) -> Unit, onNextClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF6F6F6))) {
        Column(modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars)) {
            HsTitleBar(title = title, backgroundColor = Color.Transparent, onLeadingClick = onBackClick)
        }
        // Returns from the Column lambda, so before the load the screen has no scrolling area and
        // no search button.
        if (!loaded) return@Column
        // weight(1f) takes all the height left over, which keeps the button pinned at the bottom
        // while this part scrolls.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
            Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)) {
                Text(text = stringResource(R.string.TheRescheduleType), color = ComposeColors.greenDeep, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                changeTypes.forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth().clicks(onClick = { onChangeTypeSelected(item) }).padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = item.changeTypeName.orEmpty(), color = ComposeColors.greenDeep, fontSize = 14.sp)
                            Text(text = item.changeTypeDesc.orEmpty(), color = ComposeColors.blueStone, fontSize = 12.sp)
                        }
                        // Disabled is checked first, so a disabled type shows the disabled icon
                        // even when it is the selected one.
                        Image(painter = painterResource(when {
                            !item.isCanChecked -> com.lib.app.core.R.mipmap.check_radio_hs_disabled
                            // Compares changeType values rather than entries, so every row whose
                            // changeType matches the selection shows as checked.
                            selectedType?.changeType == item.changeType -> com.lib.app.core.R.mipmap.check_radio_hs_red
                            else -> com.lib.app.core.R.mipmap.check_radio_hs_default
                        }), contentDescription = null, modifier = Modifier.size(16.dp))
                    }
                }
            }
            // Only codes 0 and 1 map to an explanation title and its lines; a null selection or
            // any other code shows no explanation card.
            val explain = when (selectedType?.changeType) {
                0 -> R.string.VoluntaryRescheduleExplain to voluntaryChangeDescItems
                1 -> R.string.InvoluntaryRescheduleExplain to nonVoluntaryChangeDescItems
                else -> null
            }
            // The card is also skipped when the matching description list is empty.
            if (explain != null && explain.second.isNotEmpty()) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 8.dp).background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)) {
                    Text(text = stringResource(explain.first), color = ComposeColors.greenDeep, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    explain.second.forEach { Text(text = it, modifier = Modifier.padding(top = 8.dp), color = ComposeColors.blueStone, fontSize = 14.sp) }
                }
            }
        }
        // The button is always enabled; the missing-selection case is handled in submitChangeQuery
        // with a toast.
        HsButton(text = stringResource(R.string.SearchCanBeRescheduled), onClick = onNextClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp), style = TextStylePresets.largeStyle())
    }
}
