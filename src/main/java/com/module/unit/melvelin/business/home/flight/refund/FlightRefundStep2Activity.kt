/*
 * Second step of a flight refund: the user picks which passengers to refund and confirms the trip,
 * then moves on to step 3. The activity reads the QueryRefundBean sent by step 1, asks the
 * presenter for refund edit data, and copies the returned passengers, segments and routeType into
 * Compose state. ScreenContentUI renders that state and reports clicks back by index or through
 * plain callbacks, and the activity changes state in response. On Next, submitSelection checks
 * both choices, stores the selected passengers on the same bean and forwards it as JSON to step 3
 * under the same key.
 */
package com.module.unit.melvelin.business.home.flight.refund

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.base.app.core.R as ResR
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep2Presenter
import com.module.unit.melvelin.business.flight.refund.FlightRefundStep3Activity
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep2Contract
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsUtil
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.extensions.clicks
import app.theme.ComposeColors
import common.ui.HsTitleBar

class FlightRefundStep2Activity : BaseMvpComposeActy<FlightRefundStep2Presenter>(), FlightRefundStep2Contract.View {

    /**
     * Stays false until the first getRefundInitSuccess call; while it is false, ScreenContentUI
     * draws only the title bar, so no passenger, trip or Next button can be used before data
     * arrives.
     */
    private var isLoaded by mutableStateOf(false)

    /**
     * Rows in display order; the index passed to onPassengerClicked is a position in this list, so
     * the list must not be reordered between a render and the click it produces.
     */
    private val passengers = mutableStateListOf<RefundChangePsgEntity>()

    private val segments = mutableStateListOf<TripItemEntity>()
    /**
     * Passed unchanged to HsUtil.getRouteName to label each trip; it is 0 when the result has
     * none.
     */
    private var routeType by mutableStateOf(0)

    /**
     * One flag for all segments together: the screen shows a single checkbox beside the whole trip
     * list, and Next is refused while the flag is false.
     */
    private var tripSelected by mutableStateOf(false)

    /**
     * Read lazily on first use, which is in initData. The same instance is later mutated in
     * submitSelection and sent on, so fields set by step 1, such as segmentIds, reach step 3
     * unchanged.
     */
    private val queryRefundBean by lazy {
        IntentExtras.getObject(
            intent,
            "queryRefundInfo",
            QueryRefundBean::class.java,
            QueryRefundBean(),
        )
    }

    @Composable
    override fun BuildComposeUI() {
        ScreenContentUI(
            title = stringResource(ResR.string.SelectFlightRefundInfo),
            showPassengers = isLoaded,
            passengers = passengers,
            trips = segments,
            routeType = routeType,
            tripSelected = tripSelected,
            onBack = ::closeScreen,
            onPsgSelected = ::onPassengerClicked,
            onDetailClick = ::onTripToggled,
            onNextStep = ::onNextClicked,
        )
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData() {
        // The lists stay empty and isLoaded stays false until getRefundInitSuccess runs.
        presenter.getRefundInit(queryRefundBean)
    }

    override fun createPresenter(): FlightRefundStep2Presenter {
        return FlightRefundStep2Presenter()
    }

    private fun submitSelection() {
        // Selection is read from each entity's isSelect at the moment Next is pressed, not from a
        // separate set.
        val selectedPassengers = passengers.filter { it.isSelect }
        // Passengers are checked before the trip, so with neither chosen only the passenger
        // message appears. Each message fills the PleaseSelect_x pattern with the name of what is
        // missing.
        if (selectedPassengers.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    ResR.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(ResR.string.PassengersWhoNeedToRefund),
                )
            )
            return
        }
        if (!tripSelected) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    ResR.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(ResR.string.FlightRefundTrip),
                )
            )
            return
        }
        // Overwrites any earlier psgList, so pressing Next again after changing the choice sends
        // only the current selection. With 3 passengers of which 2 are selected, the list holds
        // those 2 in screen order.
        queryRefundBean.psgList = selectedPassengers.toMutableList()
        val intent = Intent(activityContext, FlightRefundStep3Activity::class.java)
        intent.putExtra("queryRefundInfo", JsonUtil.toJson3(queryRefundBean))
        startActivity(intent)
    }

    private fun refreshPassenger(index: Int) {
        // An index past the end, for example 5 on a list of 3, yields null and the click is
        // ignored.
        val currentPassenger = passengers.getOrNull(index) ?: return
        // Passengers that cannot be operated are left as they are; PsgSelectRow also passes
        // enabled = false for their rows.
        if (!currentPassenger.isOperation()) {
            return
        }
        // Replace with a fresh copy so the state list triggers recomposition
        val updatedPassenger = currentPassenger.copy(currentPassenger)
        // Assigning through the index keeps the passenger in the same position, so later clicks
        // still map to the same row.
        passengers[index] = updatedPassenger
    }

    private fun closeScreen() {
        finish()
    }

    private fun onPassengerClicked(index: Int) {
        refreshPassenger(index)
    }

    private fun onTripToggled() {
        tripSelected = !tripSelected
    }

    private fun onNextClicked() {
        submitSelection()
    }

    /**
     * May run more than once; clearing each list before addAll makes every call replace the data.
     */
    override fun getRefundInitSuccess(refundChangeEditInitResult: RefundChangeEditInitResult?) {
        passengers.clear()
        // A null result or a null passenger list leaves the list empty.
        passengers.addAll(refundChangeEditInitResult?.passengers.orEmpty())
        routeType = refundChangeEditInitResult?.routeType ?: 0
        segments.clear()
        segments.addAll(refundChangeEditInitResult?.segments.orEmpty())
        // Set last, after the lists and routeType are filled. A null result still ends here, so
        // the screen then shows the headings and the button with no passenger or trip rows.
        isLoaded = true
    }

}

/**
 * Holds no screen data of its own: every value comes in as a parameter and every click goes out
 * through a callback, so all state changes happen in the activity.
 */
@Composable
private fun ScreenContentUI(
    title: String,
    showPassengers: Boolean,
    passengers: List<RefundChangePsgEntity>,
    trips: List<TripItemEntity>,
    routeType: Int,
    tripSelected: Boolean,
    onBack: () -> Unit,
    onPsgSelected: (Int) -> Unit,
    onDetailClick: () -> Unit,
    onNextStep: () -> Unit,
) {
    // Remembered, so the brush objects are created once for this composition rather than on every
    // recomposition.
    val bgBrush = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFFF6F6F6),
                Color(0xFFF6F5F5),
            )
        )
    }
    val headerBrush = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFFFEEAD9),
                Color(0xFFF6F5F5),
            )
        )
    }
    // True only when the composable runs in layout preview tooling; it switches TripInfoRow to the
    // raw DepartDate text.
    val previewMode = LocalInspectionMode.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgBrush),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first inside the Box, so the 265dp header gradient sits behind the Column that
        // follows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(headerBrush),
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding by the status-bar insets keeps the title bar below the status bar, while the
            // gradients behind it reach the top edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart,
            ) {
                HsTitleBar(
                    title = title,
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBack,
                )
            }
            // Everything below the title bar, including the Next button, appears only once data
            // has loaded.
            if (showPassengers) {
                val scrollState = rememberScrollState()
                // weight(1f) gives the scrolling column all the height left after the title bar
                // and the button, so the button stays fixed at the bottom while the content
                // scrolls.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The TipsColon text inside the tips string is highlighted in redPale; the
                    // rest of the text uses blueStone.
                    HsTextWith(
                        text = ResCompose.resString(com.base.app.core.R.string.FlightRefundTips),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 8.dp)
                            .background(Color(0x0A5D351F), RoundedCornerShape(4.dp))
                            .padding(8.dp),
                        color = ComposeColors.blueStone,
                        fontSize = 12.sp,
                        highlights = listOf(
                            HighlightConfig(
                                targetText = ResCompose.resString(com.base.app.core.R.string.TipsColon),
                                color = ComposeColors.redPale,
                            ),
                        ),
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(id = com.base.app.core.R.string.SelectFlightRefundStep1),
                            color = ComposeColors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(horizontal = 12.dp)
                                .padding(bottom = 8.dp),
                        )
                        // Each row gets its own index, which onPsgSelected hands to
                        // refreshPassenger to find the same entity in the activity's list.
                        passengers.forEachIndexed { index, entity ->
                            PsgSelectRow(
                                entity = entity
                            ) { onPsgSelected(index) }
                        }
                        Text(
                            text = stringResource(id = com.base.app.core.R.string.SelectFlightRefundStep2),
                            color = ComposeColors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(horizontal = 12.dp)
                                .padding(top = 12.dp, bottom = 8.dp),
                        )
                        // The whole row is the click target for the trip checkbox, so tapping any
                        // trip line toggles the single tripSelected flag.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clicks { onDetailClick() }
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Image(
                                painter = painterResource(
                                    id = if (tripSelected) {
                                        com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                                    } else {
                                        com.lib.app.core.R.mipmap.check_box_hs_type_2
                                    },
                                ),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(24.dp),
                                contentScale = ContentScale.FillBounds,
                            )
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Every segment gets the same routeType; only the position passed
                                // to getRouteName changes from one row to the next.
                                trips.forEachIndexed { index, entity ->
                                    // Trip numbering starts at 1
                                    TripInfoRow(
                                        useDepartDate = previewMode,
                                        label = HsUtil.getRouteName(routeType, index + 1, false),
                                        entity = entity,
                                    )
                                }
                            }
                        }
                    }
                    // Adds 80dp of empty space below the card, inside the scroll area.
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // Outside the scrolling column, so it stays visible. Pressing it only starts
                // validation in submitSelection, which may refuse with a toast.
                HsButton(
                    text = stringResource(id = R.string.NextStep),
                    onClick = onNextStep,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.whiteStyle(height = 38.dp),
                )
            }
        }
    }
}

/**
 * Shows one passenger with a checkbox icon and, when the passenger cannot be operated, the reason
 * beneath the name.
 */
@Composable
private fun PsgSelectRow(
    entity: RefundChangePsgEntity,
    onClick: () -> Unit,
) {
    // isOperation decides both whether the row takes clicks and which icon and colour it uses.
    val enabled = entity.isOperation()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clicks(enabled = enabled) { onClick() }
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // isSelect is checked first, so a passenger that is selected but not operable still
            // shows the red checked icon; only unselected, inoperable passengers get the disabled
            // icon.
            val iconRes = when {
                entity.isSelect -> com.lib.app.core.R.mipmap.check_box_hs_type_2_red
                !enabled -> com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled
                else -> com.lib.app.core.R.mipmap.check_box_hs_type_2
            }
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(24.dp),
                contentScale = ContentScale.FillBounds,
            )
            // A null Name shows as empty text.
            Text(
                text = entity.Name ?: "",
                color = if (!enabled) ComposeColors.blueDarkest else ComposeColors.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // The reason line appears only for inoperable passengers whose description has text.
        if (!enabled && StringUtils.hasText(entity.getCannotOperationDesc())) {
            // A start padding of 28dp equals the 24dp icon plus its 4dp end padding, which lines
            // the reason up under the name.
            Text(
                text = entity.getCannotOperationDesc() ?: "",
                modifier = Modifier.padding(start = 28.dp, top = 4.dp),
                color = ComposeColors.goldPale,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Lays out one segment as label and date, then departure city, an arrow and arrival city.
 */
@Composable
private fun TripInfoRow(
    useDepartDate: Boolean,
    label: String,
    entity: TripItemEntity,
) {
    // FlowRow moves the parts onto a further line when they do not fit the width, instead of
    // clipping them.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp)
            .padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // In preview the raw DepartDate is shown, with null becoming empty; otherwise
        // getDepartYMDHM supplies the date text.
        val date = if (useDepartDate) entity.DepartDate ?: "" else entity.getDepartYMDHM()
        val from = entity.DepartCityName
        val to = entity.ArrivalCityName
        // A blank or null label drops the prefix and shows only the date; a non-blank label goes
        // through stringWithColon, with the date appended directly after it.
        Text(
            text = if (!StringUtils.isBlankOrNull(label)) ResCompose.stringWithColon(label) + date else date,
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = from ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        // The arrow is centred vertically on its line, so it sits at mid-height between the two
        // city names.
        Image(
            painter = painterResource(id = com.lib.app.core.R.mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(12.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillBounds,
        )
        Text(
            text = to ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
