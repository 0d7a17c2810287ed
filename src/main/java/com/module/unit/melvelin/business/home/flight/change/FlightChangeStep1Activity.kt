/*
 * Shows the first step of a flight reschedule. It loads the change-init data for an order, lists
 * the groups of segments that can change, and lets the user pick business or personal reschedule
 * for each group before opening step 2. initData reads the intent extras and calls the presenter.
 * getChangeInitSuccess fills the Compose state (tripItems, personalChanges, privateChangeVisible)
 * that BuildComposeUI reads. The composables below hold no state of their own: ScreenContentUI
 * draws the background, title bar, tip banner and one TripChangeItemCard per item, and every tap
 * returns to the activity as a callback. The next-step tap serialises a QueryChangeBean and starts
 * FlightChangeStep2Activity.
 */
package com.module.unit.melvelin.business.home.flight.change

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.alert.AlertContentConfig
import app.alert.HsAlertWarnComposeDialog
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep1Contract
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.getBoolean
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getString
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep1Presenter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsCompose
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.lib.app.core.R.mipmap
import common.ui.HsTitleBar
import app.theme.ComposeColors

class FlightChangeStep1Activity :
    BaseMvpComposeActy<FlightChangeStep1Presenter>(), FlightChangeStep1Contract.View {

    /**
     * These are read from the intent in initData and reused to build the step-2 query, so they
     * need to be set before any next-step tap.
     */
    private var isInternational = false
    private var travelType = 0
    private var orderId: String? = null
    /**
     * This is a snapshot-state list, so replacing its contents in getChangeInitSuccess recomposes
     * BuildComposeUI.
     */
    private val tripItems = mutableStateListOf<OrderTripItemEntity>()
    /**
     * Holds the server's isDisplayPrivateChange flag. It is read through isPrivateChangeVisible so
     * Compose tracks the read.
     */
    private val privateChangeVisible = mutableStateOf(false)
    /**
     * Keyed by position in tripItems, not by id, so it must be rebuilt from the same list whenever
     * tripItems is.
     */
    private val personalChanges = mutableStateMapOf<Int, Boolean>()


    override fun isImmersive(): Boolean = true

    /**
     * Missing extras default to false, 0 and null. The screen shows no cards until the presenter's
     * result reaches getChangeInitSuccess.
     */
    override fun initData() {
        isInternational = intent.getBoolean("isInternational",false)
        travelType = intent.getInt("travelType",0)
        orderId = intent.getString("orderID")
        presenter.getChangeInit(
            isInternational,
            travelType,
            orderId
        )
    }

    override fun getChangeInitSuccess(changeInit: ChangeTripInitResult?) {
        // A null result becomes an empty list, so only the tip banner is shown.
        val segmentItems = changeInit?.changeSegmentItems ?: arrayListOf()
        segmentItems.forEach { item ->
            if (item.isCanOperate) {
                // Operable items get the NextStep label in place of any status name. The others
                // keep the server's displayStatusName, which their disabled button then shows.
                item.displayStatusName = UiUtils.instance.getStringOrEmpty(R.string.NextStep)
            }
        }
        setPrivateChangeVisible(changeInit?.isDisplayPrivateChange ?: false)
        // Cleared first so keys from an earlier, longer result do not survive. For example, a
        // reload that goes from 3 items to 2 would otherwise leave key 2 behind.
        personalChanges.clear()
        segmentItems.forEachIndexed { index, item ->
            personalChanges[index] = item.isPersonalChange
        }
        // Clear plus addAll replaces the whole list, so card positions line up with the
        // personalChanges keys built just above.
        tripItems.clear()
        tripItems.addAll(segmentItems)
    }

    @Composable
    override fun BuildComposeUI() {
        // The private-change flag is passed as the isInternational argument and becomes each
        // card's showOptions. The isInternational field itself plays no part in the display.
        ScreenContentUI(
            title = stringResource(R.string.SelectFlightRescheduling),
            tripItems = tripItems,
            isInternational = isPrivateChangeVisible(),
            personalChanges = personalChanges,
            onBack = { closeActivity() },
            onItemClick = { index -> togglePersonalChange(index) },
            onTipsClick = { showPersonalRescheduleTip() },
            onNextClick = { item -> onNextStep(item) }
        )
    }

    override fun createPresenter(): FlightChangeStep1Presenter = FlightChangeStep1Presenter()

    private fun openStep2(tripItem: OrderTripItemEntity?) {
        // A null item gives empty segmentIds. When the tapped item has isPersonalChange set, the
        // query's travelType is overridden to 1; otherwise the intent's travelType is kept.
        val bean = QueryChangeBean(travelType, isInternational,orderId)
        bean.segmentIds = tripItem?.segmentIds ?: arrayListOf()
        if (tripItem?.isPersonalChange == true) {
            bean.travelType = 1
        }
        val intent = Intent(activityContext, FlightChangeStep2Activity::class.java)
        // Step 2 receives the query as a JSON string under the queryRescheduledInfo key.
        intent.putExtra("queryRescheduledInfo", JsonUtil.toJson(bean))
        startActivity(intent)
    }

    private fun closeActivity() {
        finish()
    }

    /**
     * Flips both the observable map entry, which redraws the radio images, and the entity's own
     * flag, which openStep2 reads. The index comes from the card's position and must lie within
     * tripItems, or the list access throws.
     */
    private fun togglePersonalChange(index: Int) {
        val current = personalChanges[index] ?: false
        val updated = !current
        personalChanges[index] = updated
        tripItems[index].isPersonalChange = updated
    }

    /**
     * Joins the three tip strings with newlines, skipping blank ones, and shows them left-aligned
     * in a warning dialog.
     */
    private fun showPersonalRescheduleTip() {
        HsAlertWarnComposeDialog(
            activityContext,
            AlertContentConfig(
                title = UiUtils.instance.getStringOrEmpty(R.string.PersonalReschedule),
                builderContent = StringUtils.joinNonBlankWith(
                    "\n",
                    mutableListOf(
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip1),
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip2),
                        UiUtils.instance.getStringOrEmpty(R.string.PersonalRescheduleTip3),
                    )
                ),
                textAlign = TextAlign.Left
            )
        ).show()
    }

    private fun onNextStep(item: OrderTripItemEntity) {
        openStep2(item)
    }

    fun setPrivateChangeVisible(visible: Boolean) {
        privateChangeVisible.value = visible
    }

    fun isPrivateChangeVisible(): Boolean = privateChangeVisible.value
}

/**
 * Takes all of its data as parameters and sends every user action out through a callback, so it
 * keeps no state of its own.
 */
@Composable
fun ScreenContentUI(
    title: String, tripItems: List<OrderTripItemEntity>, isInternational: Boolean,
    personalChanges: Map<Int, Boolean>, onBack: () -> Unit, onItemClick: (index: Int) -> Unit,
    onTipsClick: () -> Unit, onNextClick: ((OrderTripItemEntity) -> Unit)
) {
    // remember keeps these brushes from being rebuilt on every recomposition. gb2 fills the whole
    // screen, and gb3 paints a 265dp band at the top that is drawn first, so the content column
    // lies over it.
    val gb2 = remember { Brush.verticalGradient(listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))) }
    val gb3 = remember { Brush.verticalGradient(listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))) }
    // True only when rendering in tooling previews. It is passed down so TripSegmentRow can skip
    // the entity's date method there.
    val isInspection = LocalInspectionMode.current
    Box(modifier = Modifier.fillMaxSize().background(brush = gb2), contentAlignment = Alignment.TopStart) {
        Box(modifier = Modifier.fillMaxWidth().height(265.dp).background(brush = gb3))
        Column(modifier = Modifier.fillMaxSize()) {
            // The activity is immersive, so status-bar insets are added here. This keeps the title
            // bar below the status bar while the gradient runs behind it.
            Box(modifier = Modifier.fillMaxWidth().windowInsetsPadding(insets = WindowInsets.statusBars)) {
                HsTitleBar(
                    title = title, backgroundColor = Color.Transparent, onLeadingClick = onBack
                )
            }

            // Only the tip and the cards scroll; the title bar stays fixed above them.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                val text = ResCompose.resString(resId = string.FlightReschedulingOrRefundTips)
                // Wherever the TipsColon text appears in the tip, it is coloured redPale; the rest
                // of the tip is blueStone.
                HsTextWith(
                    text = text, modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp).background(
                        color = Color(0x0A5D351F),
                        shape = RoundedCornerShape(4.dp)
                    ).padding(8.dp), color = ComposeColors.instance.blueStone,
                    fontSize = 12.sp, highlights = listOf(HighlightConfig(
                        targetText = ResCompose.resString(resId = string.TipsColon),
                        color = ComposeColors.instance.redPale))
                )
                tripItems.forEachIndexed { index, entity ->
                    val isPChecked = personalChanges[index] ?: false
                    TripChangeItemCard(
                        isInspection = isInspection, entity = entity,
                        showOptions = isInternational, isPersonalChecked = isPChecked,
                        onSelect = { onItemClick.invoke(index) }, onTipsClick = onTipsClick,
                        onNextStep = { onNextClick.invoke(entity) }
                    )
                }
            }
        }
    }
}

/**
 * Forwards every argument unchanged to ScreenContentUI.
 */
@Composable
private fun renderScreenContent(
    title: String, tripItems: List<OrderTripItemEntity>, isInternational: Boolean,
    personalChanges: Map<Int, Boolean>, onBack: () -> Unit, onItemClick: (index: Int) -> Unit,
    onTipsClick: () -> Unit, onNextClick: ((OrderTripItemEntity) -> Unit)
) = ScreenContentUI(
    title = title, tripItems = tripItems, isInternational = isInternational,
    personalChanges = personalChanges, onBack = onBack, onItemClick = onItemClick,
    onTipsClick = onTipsClick, onNextClick = onNextClick
)

/**
 * Draws one group of trips: the passenger names, a row per segment, the business or personal
 * choice, and the next-step button.
 */
@Composable
private fun TripChangeItemCard(
    isInspection: Boolean, entity: OrderTripItemEntity, showOptions: Boolean,
    isPersonalChecked: Boolean, onSelect: () -> Unit, onTipsClick: () -> Unit,
    onNextStep: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp)
    ) {
        Text(
            text = StringUtils.joinNonBlankWith(separator = " | ", entity.psgNames),
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.instance.redPale,
            fontSize = 14.sp
        )

        val msList = entity.segments.orEmpty()
        val routeType = entity.routeType
        // Route labels count from 1, as in the adapter, so the first segment gets index 1.
        msList.forEachIndexed { index, ms ->
            val msTypeName = HsCompose.getRouteName(
                kind = routeType, index = index + 1, isOneWay = false)
            TripSegmentRow(isInspection = isInspection, msTypeName = msTypeName, entity = ms)
        }

        // The choice appears only when the screen allows private change and this item is operable.
        // Otherwise the card shows just the segments and the button.
        if (showOptions && entity.isCanOperate) {
            Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Switching to business reschedule only toggles when personal is currently chosen
                Row(modifier = Modifier.clicks(onClick = { if (isPersonalChecked) onSelect() }), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = if (!isPersonalChecked) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default),
                        contentDescription = null, modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    Text(
                        text = stringResource(id = string.BusinessReschedule), modifier = Modifier.padding(start = 4.dp),
                        color = ComposeColors.instance.greenDeep, fontSize = 14.sp
                    )
                }

                Spacer(modifier = Modifier.size(16.dp))

                // Mirrors the business row: this row calls onSelect only while business is
                // selected. Each tap therefore toggles at most once, and the two rows act as a
                // radio pair.
                Row(modifier = Modifier.clicks(onClick = { if (!isPersonalChecked) onSelect() }), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = if (isPersonalChecked) mipmap.check_radio_hs_red else mipmap.check_radio_hs_default),
                        contentDescription = null, modifier = Modifier.size(16.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    Text(
                        text = stringResource(id = string.PersonalReschedule),
                        modifier = Modifier.padding(start = 4.dp),
                        color = ComposeColors.instance.greenDeep, fontSize = 14.sp
                    )

                    // The question icon has its own click handler, which opens the personal
                    // reschedule tip.
                    Icon(
                        painter = painterResource(id = mipmap.question_type_2),
                        contentDescription = null, modifier = Modifier.padding(start = 2.dp).size(12.dp).clicks(onClick = onTipsClick),
                        tint = Color.Unspecified
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The label is built from displayStatusName with NextStep as the resource argument. A
        // disabled button still shows whatever status text the item carries.
        HsButton(text = ResCompose.showStrOr(value = entity.displayStatusName, resId = string.NextStep),
            modifier = Modifier.fillMaxWidth(), enabled = entity.isCanOperate,
            onClick = onNextStep, style = TextStylePresets.whiteStyle(height = 38.dp)
        )
    }
}

/**
 * Draws one segment: an optional route label, the departure and arrival cities around an arrow,
 * and the departure time on the line below.
 */
@Composable
fun TripSegmentRow(isInspection: Boolean, msTypeName: String, entity: TripItemEntity) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
        Row(modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp), verticalAlignment = Alignment.CenterVertically) {
            // A blank label is left out, so the cities start at the left edge.
            if (!StringUtils.isBlankOrNull(text = msTypeName)) {
                Text(
                    text = "$msTypeName: ", color = ComposeColors.instance.greenDeep,
                    fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
            }

            Text(
                text = entity.DepartCityName.orEmpty(),
                color = ComposeColors.instance.greenDeep, fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Image(
                painter = painterResource(id = mipmap.arrow_trip_type_3),
                contentDescription = null, modifier = Modifier.padding(horizontal = 4.dp).size(12.dp),
                contentScale = ContentScale.FillBounds
            )

            Text(
                text = entity.ArrivalCityName.orEmpty(),
                color = ComposeColors.instance.greenDeep, fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Text(
            text = if (isInspection) entity.DepartDate.orEmpty() else entity.getDepartYMDEHM(),
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.instance.blueStone, fontSize = 14.sp
        )
    }
}
