/*
 * Shows the screen where a user picks a reschedule type for a flight order and then starts a
 * flight search for that change. The activity reads a QueryChangeBean from its intent and passes
 * it to the presenter in initData. getChangeTypeInitSuccess fills Compose state, and
 * BuildComposeUI hands that state and its callbacks to the stateless ScreenContentUI. Tapping a
 * checkable row changes the selection. The search button runs submitChange, which writes order
 * data to SettingsStore and routes to the international or domestic list. Until data has loaded,
 * only the title bar is drawn.
 */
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

import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep3Contract
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import app.callback.VoidAction
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.lib.app.core.R.mipmap
import common.ui.HsTitleBar

/**
 * Holds its screen state as Compose snapshot state, so writes from the load callback or a tap
 * recompose BuildComposeUI without any manual refresh.
 */
class FlightChangeStep3PActy : BaseMvpComposeActy<FlightChangeStep3Presenter>(), FlightChangeStep3Contract.View {
    /**
     * Rows appear in the order the model lists them, and ChangeTypeCard draws one item per entry.
     */
    val changeTypeList = mutableStateListOf<ChangeTypeInfoEntity>()
    /**
     * Stays null until the model supplies a default or the user taps a checkable row, and
     * submitChange stops with a toast while it is null.
     */
    val selectedChangeType = mutableStateOf<ChangeTypeInfoEntity?>(null)
    val voluntaryChangeDescItems = mutableStateListOf<String>()
    val nonVoluntaryChangeDescItems = mutableStateListOf<String>()
    /**
     * Falls back to 0 when the model has none; only the international query reads it, as a decimal
     * string, so 2 becomes "2".
     */
    val flightClass = mutableStateOf(0)
    /**
     * Gates the whole body, so neither the cards nor the search button exist before
     * getChangeTypeInitSuccess has run.
     */
    val dataLoaded = mutableStateOf(false)

    /**
     * Read once from the "queryRescheduledInfo" extra and then reused, so the fields submitChange
     * writes onto it stay on the same instance across repeated taps.
     */
    private val queryChangeInfo by lazy {
        IntentExtras.getObject<QueryChangeBean>(
            intent,
            "queryRescheduledInfo",
            QueryChangeBean::class.java,
            QueryChangeBean()
        )
    }

    /**
     * Checks the selection, stores the order context, stamps the chosen type onto the shared bean,
     * and opens the matching flight list.
     */
    private fun submitChange() {
        val selected = selectedChangeType.value
        // The toast text is the "please select" format filled with the reschedule type label, and
        // nothing is stored or opened.
        if (selected == null) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.TheRescheduleType)
                )
            )
            return
        }
        // These store writes happen before either router call, so the next screen can read them as
        // soon as it opens.
        SettingsStore.setTravelType(queryChangeInfo.travelType)
        // the change search (FlightChangeQueryParams) reads the order and its segments under these names
        SettingsStore.put("ItktID", queryChangeInfo.orderId)
        SettingsStore.put("SegmentIDList", queryChangeInfo.originSegmentIds)
        // Both fields are overwritten on each tap, so choosing another type and searching again
        // sends the newer choice.
        queryChangeInfo.changeType = selected.changeType
        queryChangeInfo.changeTypeName = selected.changeTypeName
        // International changes need passenger count and cabin class, while the domestic bean only
        // takes the segments and the change bean.
        if (queryChangeInfo.isIntl) {
            val passengerInfoList = queryChangeInfo.passengerIds
            val b = QueryIntlBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            b.isChange = true
            b.queryChangeInfo = queryChangeInfo
            // The adult count is just the number of passenger ids, so three ids give adultCount 3.
            b.adultCount = passengerInfoList.size
            b.cabinType = flightClass.value.toString()
            PersonRouter.openIntlFlightQueryList(activityContext, b)
        } else {
            // The domestic path sets no passenger count or cabin class and hands the bean to a
            // router call that saves the query before opening the list.
            val b = QueryFlightBean(queryChangeInfo.travelType, queryChangeInfo.querySegmentList)
            b.isChange = true
            b.queryChangeInfo = queryChangeInfo
            PersonRouter.saveFlightQueryAndOpenList(activityContext, b)
        }
    }

    /**
     * Every list and the selection are replaced from the model, and dataLoaded lets the cards show.
     */
    override fun getChangeTypeInitSuccess(model: ChangeTypeInfoResult) {
        // Each list is cleared before refilling, so a second load replaces the data instead of
        // appending duplicates.
        flightClass.value = model?.flightClass ?: 0
        changeTypeList.clear()
        model?.changeTypeInfos?.let { changeTypeList.addAll(it) }
        // The default is taken as given, even null, and is not checked against isCanChecked the
        // way taps are.
        selectedChangeType.value = model?.defaultChangeType
        voluntaryChangeDescItems.clear()
        model?.voluntaryChangeDescItems?.let { voluntaryChangeDescItems.addAll(it) }
        nonVoluntaryChangeDescItems.clear()
        model?.nonVoluntaryChangeDescItems?.let { nonVoluntaryChangeDescItems.addAll(it) }
        // Set last, so the first frame that shows the cards already has every list and the
        // selection filled in.
        dataLoaded.value = true
    }

    override fun initData() {
        // The intent's bean goes to the presenter, and the results come back through
        // getChangeTypeInitSuccess.
        presenter.getChangeTypeInit(queryChangeInfo)
    }

    /**
     * Immersive mode lets the gradient draw behind the status bar, and ScreenContentUI pads only
     * the title bar by the status bar insets.
     */
    override fun isImmersive(): Boolean = true

    override fun createPresenter(): FlightChangeStep3Presenter = FlightChangeStep3Presenter()

    @Composable
    override fun BuildComposeUI() {
        // Reading each .value here subscribes this composable, so changing the selection or
        // dataLoaded redraws the screen.
        ScreenContentUI(
            title = stringResource(R.string.SelectTheRescheduleType),
            canReschedule = dataLoaded.value,
            changeTypes = changeTypeList,
            selectedType = selectedChangeType.value,
            voluntaryChangeDescItems = voluntaryChangeDescItems,
            nonVoluntaryChangeDescItems = nonVoluntaryChangeDescItems,
            leadingAction = ::finish,
            onChangeTypeSelected = { changeTypeInfo ->
                // Only selectable change types may become the current selection
                if (changeTypeInfo.isCanChecked) {
                    // ChangeTypeItem already disables clicks on rows that cannot be checked, so
                    // this check is a second guard on the same rule.
                    selectedChangeType.value = changeTypeInfo
                }
            },
            onSearchClick = ::submitChange
        )
    }
}

/**
 * Rows are matched to the selection by their changeType code, not by object identity, so a model
 * default equal in code highlights its row.
 */
@Composable
private fun ChangeTypeCard(
    changeTypes: List<ChangeTypeInfoEntity>,
    selectedType: ChangeTypeInfoEntity?,
    onChangeTypeSelected: (ChangeTypeInfoEntity) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(vertical = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.TheRescheduleType),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = ComposeColors.greenDeep
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A divider is drawn above every row except the first, so three types give two dividers.
        changeTypes.forEachIndexed { index, changeType ->
            ChangeTypeItem(
                entity = changeType,
                isSelected = selectedType?.changeType == changeType.changeType,
                showDivider = index > 0,
                onClick = {
                    onChangeTypeSelected.invoke(changeType)
                }
            )
        }
    }
}

/**
 * Draws one change type as a name and description beside a radio icon, with a divider above it
 * when asked.
 */
@Composable
private fun ChangeTypeItem(
    entity: ChangeTypeInfoEntity,
    isSelected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column {
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)
            )
        }
        // With isCanChecked false the row ignores taps, and its description and icon switch to the
        // disabled look.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clicks(enabled = entity.isCanChecked, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = entity.changeTypeName ?: "",
                    fontSize = 14.sp,
                    color = ComposeColors.greenDeep,
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp)
                )
                // A null name or description becomes an empty line, and the minimum heights keep
                // rows the same height.
                Text(
                    text = entity.changeTypeDesc ?: "",
                    fontSize = 12.sp,
                    color = if (entity.isCanChecked) ComposeColors.purpleDark else ComposeColors.goldPale,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .defaultMinSize(minHeight = 18.dp)
                )
            }

            // The disabled case is checked first, so a type that is selected but not checkable
            // still shows the disabled icon.
            Image(
                painter = painterResource(
                    when {
                        !entity.isCanChecked -> mipmap.check_radio_hs_disabled
                        isSelected -> mipmap.check_radio_hs_red
                        else -> mipmap.check_radio_hs_default
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

/**
 * Renders a titled white card with one text line per description, and an empty list leaves only
 * the title.
 */
@Composable
private fun ExplainCard(title: String, descriptions: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .defaultMinSize(minHeight = 24.dp),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            color = ComposeColors.greenDeep
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            descriptions.forEach {
                Text(
                    text = it,
                    fontSize = 14.sp,
                    color = ComposeColors.blueStone,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .defaultMinSize(minHeight = 20.dp)
                )
            }
        }
    }
}

/**
 * Lays out the screen from the values and callbacks it is given and keeps only remembered brushes,
 * so the same state always draws the same screen.
 */
@Composable
fun ScreenContentUI(
    title: String,
    canReschedule: Boolean,
    changeTypes: List<ChangeTypeInfoEntity>,
    selectedType: ChangeTypeInfoEntity?,
    voluntaryChangeDescItems: List<String>,
    nonVoluntaryChangeDescItems: List<String>,
    leadingAction: () -> Unit,
    onChangeTypeSelected: (ChangeTypeInfoEntity) -> Unit,
    onSearchClick: () -> Unit,
) {
    // 创建渐变效果
    val backgroundBrush = remember {
        // Both gradients are remembered, so recomposition on every tap does not rebuild them.
        Brush.verticalGradient(
            colors = listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))
        )
    }

    // This peach tint fades into the page color over the top 265dp, and it is drawn before the
    // content column so it sits behind the title and cards.
    val overlayBrush = remember {
        Brush.verticalGradient(
            colors = listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))
        )
    }

    // 页面容器
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = backgroundBrush)
    ) {
        // 顶部遮罩层
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(brush = overlayBrush)
        )

        // 主内容区域
        Column(modifier = Modifier.fillMaxSize()) {
            // 标题部分
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
            ) {
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = leadingAction
                )
            }


            // While this is false, the screen shows only the title bar with its back action.
            if (canReschedule) {
                // weight(1f) gives the scroll area all height left under the title, which keeps
                // the search button at the bottom while the cards scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp),
                ) {
                    // The card gets the selection and callback unchanged, and all selection rules
                    // live in the activity's handler.
                    ChangeTypeCard(changeTypes, selectedType, onChangeTypeSelected)

                    //改期说明
                    selectedType?.let { entity ->
                        if (entity.changeType == 0 && voluntaryChangeDescItems.isNotEmpty()) {
                            // Code 0 shows the voluntary notes, but only when the model sent some.
                            ExplainCard(
                                title = stringResource(R.string.VoluntaryRescheduleExplain),
                                descriptions = voluntaryChangeDescItems
                            )
                        }

                        // Code 1 shows the involuntary notes, and any other code or empty list
                        // shows no explanation card.
                        if (entity.changeType == 1 && nonVoluntaryChangeDescItems.isNotEmpty()) {
                            ExplainCard(
                                title = stringResource(R.string.InvoluntaryRescheduleExplain),
                                descriptions = nonVoluntaryChangeDescItems
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(80.dp)) // 给底部按钮留出空间
                }

                // 底部按钮
                HsButton(
                    stringResource(R.string.SearchCanBeRescheduled),
                    VoidAction(onSearchClick),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.boldWhiteStyle(
                        38.dp
                    ),
                )
            }


        }
    }
}
