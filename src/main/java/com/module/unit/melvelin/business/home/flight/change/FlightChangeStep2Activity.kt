/*
 * Drives the second step of changing a booked flight: the user picks which passengers to
 * reschedule, which segments to change and a new departure day for each, then moves on to
 * FlightChangeStep3Activity. The activity reads a QueryChangeBean from the intent, asks the
 * presenter for init data in initData, and fills Compose state lists in getChangeInitSuccess; the
 * content renders only after that. Click callbacks from the stateless composables below route back
 * into the activity, which replaces list entries so the rows redraw. International orders select
 * segments one by one, while other orders use one checkbox covering every segment plus separate
 * date rows. submitSelection validates the choice, writes it into the same QueryChangeBean and
 * forwards it as JSON under the same extra key.
 */
package com.module.unit.melvelin.business.home.flight.change

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep2Contract
import calendar.CalendarController
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.util.TravelUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.compose.BaseMvpComposeActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep2Presenter
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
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
import com.base.app.core.util.HsUtil
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextIconConfig
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR
import app.theme.ComposeColors
import common.ui.HsTitleBar

/**
 * 返改签第二步 - 选择乘机人和行程
 */
class FlightChangeStep2Activity : BaseMvpComposeActy<FlightChangeStep2Presenter>(), FlightChangeStep2Contract.View {

    /**
     * Starts false and is set to true only at the end of getChangeInitSuccess. It is passed as
     * showTips, which gates the whole scrollable body and the next-step button, so only the title
     * bar is drawn until the init data arrives.
     */
    private var loading by mutableStateOf(false)

    /**
     * Snapshot state lists. Changes are published by assigning a new element at an index, because
     * the list observes element replacement and that is what makes the rows redraw.
     */
    private val passengers = mutableStateListOf<RefundChangePsgEntity>()
    /**
     * Segments in route order. Index i is shown with route label i + 1, and getPrevDepartDay and
     * getNextDepartDay rely on this order to bound the date picker.
     */
    private val segments = mutableStateListOf<TripItemEntity>()

    /**
     * Route type from the init result, 0 when absent. A value of 0 selects the generic
     * missing-date message in submitSelection, and the value also feeds the per-segment labels.
     */
    private var routeType by mutableStateOf(0)

    /**
     * Single checkbox used only for non-international orders and toggled by onNext. For those
     * orders submitSelection requires it to be true and then takes every segment.
     */
    private var allSelected by mutableStateOf(false)

    /**
     * Lazy, so the intent is read on first use. The same instance is sent to the presenter,
     * mutated by submitSelection and serialized for the next step.
     */
    private val queryInfo: QueryChangeBean by lazy { createQueryInfo() }

    /**
     * Returns the departure day of the segment right after index, or the current time when index
     * is negative or is the last one. Example: with 3 segments, index 1 gives
     * segments[2].departDay, which may be 0L if undated, and index 2 gives now. showDatePicker
     * compares the picked date against this value to decide whether later dates must be cleared.
     */
    private fun getNextDepartDay(index: Int): Long {
        return if (index >= 0 && segments.size > index + 1) {
            segments[index + 1].departDay
        } else {
            DateUtils.currentMillis()
        }
    }

    /**
     * Gives the lower bound passed to the picker for segment index. The first segment, and any
     * case with no usable earlier date, fall back to the current time.
     */
    private fun getPrevDepartDay(index: Int): Long {
        if (index <= 0) return DateUtils.currentMillis()

        // International orders look back past unselected or undated segments to the nearest
        // selected one that has a date. For example, for index 3 with segment 2 unselected and
        // segment 1 selected and dated, segment 1's day is used.
        if (queryInfo.isIntl) {
            for (i in index - 1 downTo 0) {
                val item = segments.getOrNull(i)
                if (item?.isSelect == true && item.departDay > 0L) {
                    return item.departDay
                }
            }
        } else {
            // Other orders only consider the immediately preceding segment, selected or not, since
            // submitSelection takes every segment for these orders.
            segments.getOrNull(index - 1)?.let {
                if (it.departDay > 0L) return it.departDay
            }
        }

        return DateUtils.currentMillis()
    }

    /**
     * Reads the queryRescheduledInfo extra as a QueryChangeBean, passing a new bean as the default
     * argument. submitSelection forwards its result under this same key.
     */
    private fun createQueryInfo(): QueryChangeBean {
        return IntentExtras.getObject(
            intent, "queryRescheduledInfo",
            QueryChangeBean::class.java, QueryChangeBean()
        )
    }

    /**
     * Validates passengers, then segments, then dates. At the first failure it shows a toast and
     * returns, so nothing is written to queryInfo; only a fully valid choice updates queryInfo and
     * starts step 3.
     */
    private fun submitSelection() {
        // 验证乘机人
        val selectedPassages = passengers.filter { it.isSelect }
        if (selectedPassages.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.PassengersWhoNeedToReschedule)
                )
            )
            return
        }

        // 验证行程
        val selectedSegments: List<TripItemEntity>

        // International orders send only the checked segments and need at least one. Other orders
        // must tick the single all-segments checkbox and always send the full list.
        if (queryInfo.isIntl) {
            selectedSegments = segments.filter { it.isSelect }
            if (selectedSegments.isEmpty()) {
                ToastUtils.showText(
                    UiUtils.formatWithOne(
                        R.string.PleaseSelect_x,
                        UiUtils.getStringOrEmpty(R.string.Rescheduling)
                    )
                )
                return
            }
        } else {
            if (!allSelected) {
                ToastUtils.showText(
                    UiUtils.formatWithOne(
                        R.string.PleaseSelect_x,
                        UiUtils.getStringOrEmpty(R.string.Rescheduling)
                    )
                )
                return
            }
            selectedSegments = segments
        }

        // 验证日期
        selectedSegments.forEachIndexed { index, segment ->
            if (segment.departDay == 0L) {
                // The index counts within the selected list. For example, for an international
                // order with segments 1 and 3 chosen, an undated third segment is reported with
                // position 2 (index + 1). A routeType of 0 uses a generic message without a
                // segment name.
                val msg = if (routeType == 0) {
                    UiUtils.formatWithOne(
                        R.string.PleaseSelectFlightChangeDate,
                        UiUtils.getStringOrEmpty(R.string.NewFlightDate)
                    )
                } else {
                    val segText = TravelUtils.getSegmentTypeText(routeType, index + 1, false)
                    UiUtils.formatWithOne(R.string.PleaseSelectFlightChangeDate_x, segText)
                }
                ToastUtils.showText(msg)
                return
            }
        }

        // 更新 queryInfo
        queryInfo.psgList = selectedPassages.toMutableList()

        // New segments are numbered from 1 over the selected list and carry the chosen departDay
        // and the original cities. The third constructor argument is passed as null.
        val segmentList = selectedSegments.mapIndexed { index, item ->
            QuerySegmentBaseBean(index + 1, item.departDay, null).apply {
                departCityInfo = item.departCityInfo
                arriveCityInfo = item.arriveCityInfo
            }
        }
        queryInfo.querySegmentList = segmentList.toMutableList()
        // Original segment ids are kept in the same order as querySegmentList. A null Id is sent
        // as an empty string, so the two lists stay aligned by position.
        queryInfo.originSegmentIds = selectedSegments.map { it.Id ?: "" }.toList()

        // 跳转下一步
        val intent = Intent(activityContext, FlightChangeStep3Activity::class.java)
        // queryInfo is serialized as JSON under the same key that createQueryInfo reads.
        intent.putExtra("queryRescheduledInfo", JsonUtil.toJson3(queryInfo))
        startActivity(intent)
    }

    /**
     * Opens the shared calendar with its start time set to the previous segment's day and its base
     * time set to this segment's current day. With autoSelect true, picking a date marks the
     * segment selected; with false, its current flag is kept. An out-of-range index does nothing.
     */
    private fun showDatePicker(index: Int, autoSelect: Boolean) {
        val segment = segments.getOrNull(index) ?: return

        val prevDay = getPrevDepartDay(index)
        val nextDay = getNextDepartDay(index)

        CalendarController.getInstance()
            .reset()
            .setStartTime(prevDay)
            .setBaseTime(segment.departDay)
            .setHint(UiUtils.getStringOrEmpty(R.string.SelectDate))
            .setCallback { calendar ->
                // A date past the next segment clears the later segments' dates that no longer fit
                if (DateHelper.isDayAfter(calendar.getTimeInMillis(), nextDay)) {
                    // startTime walks forward through the later segments. A segment is cleared
                    // when it falls before startTime, or when startTime is 0 because an earlier
                    // segment was just cleared, so once one date is cleared every later date is
                    // cleared too. Example: with dates on days 10, 12 and 15 and day 13 picked for
                    // index 0, day 12 is before 13 and is cleared, then day 15 is cleared because
                    // startTime became 0.
                    var startTime = calendar.getTimeInMillis()
                    for (i in index + 1 until segments.size) {
                        val item = segments[i]
                        if (startTime == 0L || DateHelper.isDayAfter(startTime, item.departDay)) {
                            item.departDay = 0L
                        }
                        startTime = item.departDay
                        // The entity was changed in place, so a copy is stored back to make the
                        // list publish the change. This also runs for segments whose date was
                        // kept.
                        segments[i] = item.copy()
                    }
                }
                // segment is the entry captured when the picker opened. The picked time and the
                // resulting flag replace it at index.
                val select = autoSelect || segment.isSelect
                segments[index] = segment.copy(calendar.getTimeInMillis(), select)
            }
            .show(this@FlightChangeStep2Activity, 1)
    }

    /**
     * Clicks on passengers whose isOperation() is false are ignored. Otherwise the entry is
     * replaced with passenger.copy(passenger), so the list sees a new element.
     */
    private fun togglePassenger(index: Int) {
        val passenger = passengers.getOrNull(index) ?: return
        if (passenger.isOperation()) {
            passengers[index] = passenger.copy(passenger)
        }
    }

    /**
     * A dated, selected segment is unchecked while its date is kept. Any other segment, including
     * one that is selected but undated, opens the picker with autoSelect, so it becomes checked
     * only after a date is chosen.
     */
    private fun toggleSegment(index: Int) {
        val segment = segments.getOrNull(index) ?: return
        if (segment.departDay > 0L && segment.isSelect) {
            segments[index] = segment.copy(segment.departDay, false)
        } else {
            showDatePicker(index, true)
        }
    }

    override fun createPresenter(): FlightChangeStep2Presenter {
        return FlightChangeStep2Presenter()
    }

    @Composable
    override fun BuildComposeUI() {
        // ScreenContentUI's segments parameter takes the passenger list and trips takes the
        // segment list. onNext flips allSelected, and the two trip callbacks route to
        // toggleSegment and showDatePicker.
        ScreenContentUI(
            title = stringResource(R.string.SelectFlightChangeInfo),
            showTips = loading,
            showSteps = queryInfo.isIntl,
            segments = passengers,
            trips = segments,
            routeType = routeType,
            allSelected = allSelected,
            onBack = { finish() },
            onPsgClick = { togglePassenger(it) },
            onNext = { allSelected = !allSelected },
            onTripClick = { toggleSegment(it) },
            onTripChecked = { index, autoSelect -> showDatePicker(index, autoSelect) },
            onSubmit = { submitSelection() }
        )
    }

    override fun initData() {
        // Requests the change init data for queryInfo. The view's getChangeInitSuccess replaces
        // the screen state with the result.
        presenter.getChangeInit(queryInfo)
    }

    /**
     * Rebuilds both state lists from the init result. A null result leaves them empty but still
     * sets loading to true, so the screen shows with no rows.
     */
    override fun getChangeInitSuccess(changeInit: RefundChangeEditInitResult?) {
        passengers.clear()
        passengers.addAll(changeInit?.passengers ?: emptyList())

        val segmentList = changeInit?.segmentList ?: emptyList()
        // Existing dates are kept only when the first segment's DepartDate gives a positive value
        // from parseFutureMillis. Otherwise every segment starts undated (0L).
        val hasExistingDate = segmentList.isNotEmpty() &&
                DateHelper.parseFutureMillis(segmentList[0].DepartDate) > 0L

        segments.clear()
        routeType = (changeInit?.routeType ?: 0)

        val convertedSegments = mutableListOf<TripItemEntity>()
        var prevDepartTime = 0L
        segmentList.forEach { segment ->
            var departTime = if (hasExistingDate &&
                DateHelper.parseFutureMillis(segment.DepartDate) > 0L
            ) {
                // The stored value comes from DateUtils.parseMillis; parseFutureMillis only
                // decides whether a date is kept.
                DateUtils.parseMillis(segment.DepartDate)
            } else {
                0L
            }

            // Keeps days in non-decreasing order: a segment dated before the last kept date is
            // reset to 0L, and prevDepartTime only advances on kept dates. Example: days 12, 10,
            // 14 become 12, 0, 14, because 10 is checked against 12 and 14 is also checked against
            // 12.
            if (prevDepartTime > 0L && departTime > 0L && DateHelper.isDayAfter(prevDepartTime, departTime)) {
                departTime = 0L
            }
            if (departTime > 0L) {
                prevDepartTime = departTime
            }
            // segment.copy(departTime) yields the entry with the computed day. Collecting into a
            // local list lets the state list receive all entries in one addAll.
            convertedSegments.add(segment.copy(departTime))
        }
        segments.addAll(convertedSegments)

        // Set last, so the body appears only once both lists are filled.
        loading = true
    }

    override fun isImmersive(): Boolean = true
}

/**
 * Stateless layout for the screen. It only reads the values passed in and reports clicks through
 * the callbacks, leaving all state changes to the activity.
 */
@Composable
private fun ScreenContentUI(
    title: String,
    showTips: Boolean,
    showSteps: Boolean,
    segments: List<RefundChangePsgEntity>,
    trips: List<TripItemEntity>,
    routeType: Int,
    allSelected: Boolean,
    onBack: () -> Unit,
    onPsgClick: (Int) -> Unit,
    onNext: () -> Unit,
    onTripClick: (Int) -> Unit,
    onTripChecked: (Int, Boolean) -> Unit,
    onSubmit: () -> Unit
) {
    // Both gradients are remembered, so they are not rebuilt on every recomposition. brush1 fills
    // the screen and brush2 tints a 265dp band at the top; the band is drawn first, so the title
    // bar and content sit on top of it.
    val brush1 =
        remember { Brush.verticalGradient(listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))) }
    val brush2 =
        remember { Brush.verticalGradient(listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))) }
    // Rows show the raw depart date while rendered in inspection (preview) mode
    val inspectionMode = LocalInspectionMode.current
    Box(
        modifier = Modifier.fillMaxSize()
            .background(brush1)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(265.dp)
                .background(brush2)
        )
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier.fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars)
            ) {
                HsTitleBar(title, backgroundColor = Color.Transparent, onLeadingClick = onBack)
            }
            // Nothing below the title bar, the next-step button included, is drawn until showTips
            // is true.
            if (showTips) {
                // weight(1f) gives the scrolling area all the height left after the title bar and
                // the button, which keeps the button at the bottom.
                Column(
                    modifier = Modifier.weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp)
                ) {
                    // The TipsColon string is highlighted in redAmber where it appears in the tips
                    // text.
                    ResCompose.instance.resString(
                        R.string.FlightReschedulingOrRefundTips
                    ).let { tips ->
                        HsTextWith(
                            text = tips,
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = 8.dp, bottom = 8.dp)
                                .background(Color(0x0A5D351F), RoundedCornerShape(4.dp))
                                .padding(8.dp),
                            color = ComposeColors.labelColor,
                            fontSize = 12.sp,
                            highlights = listOf(
                                HighlightConfig(
                                    targetText = ResCompose.instance.resString(R.string.TipsColon),
                                    color = ComposeColors.redAmber)
                            )
                        )
                    }
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(8.dp))
                            .padding(vertical = 12.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.SelectFlightChangeStep1),
                            modifier = Modifier.fillMaxWidth()
                                .defaultMinSize(minHeight = 24.dp)
                                .padding(horizontal = 12.dp)
                                .padding(bottom = 8.dp),
                            color = ComposeColors.greenDeep,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Every passenger gets a row, and each click reports that row's index.
                        // Whether the passenger may change is decided in togglePassenger.
                        segments.forEachIndexed { index, segment ->
                            PsgSelectRow(segment) { onPsgClick(index) }
                        }
                        // showSteps is true for international orders. Each segment then gets its
                        // own checkbox row, and its date line reopens the picker with autoSelect
                        // true.
                        if (showSteps) {
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep2),
                                modifier = Modifier.fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            trips.forEachIndexed { index, item ->
                                TripSelectRow(useDepartDate = inspectionMode,
                                    label = HsUtil.getRouteName(routeType, index + 1, false),
                                    entity = item,
                                    onClick = { onTripClick(index) },
                                    onFlagClick = { onTripChecked(index, true) })
                            }
                        } else {
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep2),
                                modifier = Modifier.fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // For other orders, one checkbox row stands for all segments together
                            // and lists each one as a read-only TripInfoRow. The per-segment dates
                            // are set in the rows further down.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clicks(onClick = onNext)
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                Image(
                                    painter = painterResource(if (allSelected) LibR.mipmap.check_box_hs_type_2_red else LibR.mipmap.check_box_hs_type_2),
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 4.dp).size(24.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                Column(modifier = Modifier.weight(1f)) {
                                    trips.forEachIndexed { index, item ->
                                        TripInfoRow(useDepartDate = inspectionMode,
                                            label = HsUtil.getRouteName(routeType, index + 1, false),
                                            entity = item
                                        )
                                    }
                                }
                            }
                            Text(
                                text = stringResource(R.string.SelectFlightChangeStep3),
                                modifier = Modifier.fillMaxWidth()
                                    .defaultMinSize(minHeight = 24.dp)
                                    .padding(horizontal = 12.dp)
                                    .padding(top = 12.dp, bottom = 8.dp),
                                color = ComposeColors.greenDeep,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // These rows open the picker with autoSelect false, because selection
                            // here comes from allSelected rather than each segment's flag.
                            trips.forEachIndexed { index, item ->
                                DateSelectRow(useDepartDate = inspectionMode,
                                    label = HsUtil.getRouteName(routeType, index + 1, false),
                                    entity = item,
                                    onClick = { onTripChecked(index, false) })
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // The button always calls onSubmit; validation and its toasts happen in
                // submitSelection.
                HsButton(
                    text = stringResource(R.string.NextStep),
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.boldWhiteStyle(
                        height = 38.dp
                    )
                )
            }
        }
    }
}

/**
 * Read-only line for one segment: an optional label, the departure date, then the departure and
 * arrival cities joined by an arrow. The FlowRow wraps the parts when they are too wide.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TripInfoRow(useDepartDate: Boolean,
                        label: String,
                        entity: TripItemEntity) {
    FlowRow(
        modifier = Modifier.fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp)
            .padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // A blank or null label drops the prefix; otherwise the label is joined to the date with a
        // colon. useDepartDate shows the raw DepartDate string instead of the getDepartYMDHM()
        // text.
        val date = if (StringUtils.isBlankOrNull(label)) {
            if (useDepartDate) {
                entity.DepartDate ?: ""
            } else {
                entity.getDepartYMDHM()
            }
        } else {
            ResCompose.instance.stringWithColon(label) + if (useDepartDate) {
                entity.DepartDate ?: ""
            } else {
                entity.getDepartYMDHM()
            }
        }
        Text(
            text = date,
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = entity.DepartCityName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Image(
            painter = painterResource(LibR.mipmap.arrow_trip_type_3),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 4.dp).size(12.dp)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = entity.ArrivalCityName ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Selectable segment row for international orders. The checkbox follows entity.isSelect and the
 * top row reports onClick. Its first line always uses getDepartYMDHM(), whatever the value of
 * useDepartDate.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TripSelectRow(
    useDepartDate: Boolean,
    label: String,
    entity: TripItemEntity,
    onClick: () -> Unit,
    onFlagClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .clicks(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(if (entity.isSelect) LibR.mipmap.check_box_hs_type_2_red else LibR.mipmap.check_box_hs_type_2),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(24.dp),
                contentScale = ContentScale.FillBounds
            )
            FlowRow(modifier = Modifier.weight(1f)) {
                Text(
                    text = if (StringUtils.isBlankOrNull(label)) {
                        entity.getDepartYMDHM()
                    } else {
                        ResCompose.instance.stringWithColon(label) + entity.getDepartYMDHM()
                    },
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = entity.DepartCityName ?: "",
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Image(
                    painter = painterResource(LibR.mipmap.arrow_trip_type_3),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 4.dp).size(12.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = entity.ArrivalCityName ?: "",
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // The new-date line appears only once a day is set (departDay > 0) and reports onFlagClick
        // so the date can be picked again. It shows DepartDate in inspection mode and
        // getSelectYMD() otherwise.
        if (entity.departDay > 0) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .defaultMinSize(minHeight = 20.dp)
                    .clicks(onClick = onFlagClick)
                    .padding(start = 40.dp, end = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HsTextWith(
                    text = ResCompose.instance.let { res ->
                        val dateStr = if (useDepartDate) entity.DepartDate ?: "" else entity.getSelectYMD()
                        return@let res.joinWithColon(res.resString(R.string.NewFlightDate), dateStr)
                    },
                    color = ComposeColors.labelColor,
                    fontSize = 14.sp,
                    icon = TextIconConfig(
                        iconRes = WidgetR.mipmap.right_hs_type_1,
                        iconSize = 12.dp,
                        iconPadding = 4.dp
                    )
                )
            }
        }
    }
}

/**
 * Date row for non-international orders. The title is Flight_x filled with the route label, or the
 * plain new-date string when the label has no text. The 81dp minimum width lines the values up
 * across rows, and the value is getSelectMDWeek(), or the raw DepartDate in inspection mode.
 */
@Composable
private fun DateSelectRow(
    useDepartDate: Boolean,
    label: String,
    entity: TripItemEntity,
    onClick: () -> Unit
) {
    val title = if (StringUtils.hasText(label)) {
        ResCompose.instance.formatResWithString(R.string.Flight_x, label)
    } else {
        ResCompose.instance.resString(R.string.NewFlightDate)
    }
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(40.dp)
            .clicks(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.defaultMinSize(minWidth = 81.dp)
                .padding(end = 5.dp),
            color = ComposeColors.labelColor,
            fontSize = 14.sp
        )
        Text(
            text = if (useDepartDate) entity.DepartDate ?: "" else entity.getSelectMDWeek(),
            modifier = Modifier.weight(1f),
            color = ComposeColors.greenDeep,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Icon(
            painter = painterResource(WidgetR.mipmap.right_hs_type_1),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.Unspecified
        )
    }
}

/**
 * Passenger row whose checkbox icon checks selection first, so a selected passenger shows as
 * checked even when isOperation() is false. Otherwise an unavailable passenger gets the disabled
 * icon and a blueDeep name. Clicks are always reported.
 */
@Composable
private fun PsgSelectRow(
    entity: RefundChangePsgEntity,
    onClick: () -> Unit
) {
    val available = entity.isOperation()
    Column(
        modifier = Modifier.fillMaxWidth()
            .clicks(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    when {
                        entity.isSelect -> LibR.mipmap.check_box_hs_type_2_red
                        !available -> LibR.mipmap.check_box_hs_type_2_disabled
                        else -> LibR.mipmap.check_box_hs_type_2
                    }
                ),
                contentDescription = null,
                modifier = Modifier.padding(end = 4.dp).size(24.dp),
                contentScale = ContentScale.FillBounds
            )
            Text(
                text = entity.Name ?: "",
                color = if (!available) ComposeColors.blueDeep else ComposeColors.greenDeep,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // The reason text is shown only for unavailable passengers with a description that has
        // text. The 28dp start padding lines it up under the name, after the 24dp icon and its 4dp
        // gap.
        if (!available && StringUtils.hasText(entity.getCannotOperationDesc())) {
            Text(
                text = entity.getCannotOperationDesc() ?: "",
                modifier = Modifier.padding(start = 28.dp, top = 4.dp),
                color = ComposeColors.redPale,
                fontSize = 12.sp
            )
        }
    }
}
