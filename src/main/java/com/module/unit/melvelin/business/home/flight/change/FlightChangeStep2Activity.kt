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

/**
 * 返改签第二步 - 选择乘机人和行程
 */
class FlightChangeStep2Activity : BaseMvpComposeActy<FlightChangeStep2Presenter>(), FlightChangeStep2Contract.View {

    private var loading by mutableStateOf(false)

    private val passengers = mutableStateListOf<RefundChangePsgEntity>()
    private val segments = mutableStateListOf<TripItemEntity>()

    private var routeType by mutableStateOf(0)

    private var allSelected by mutableStateOf(false)

    private val queryInfo: QueryChangeBean by lazy { createQueryInfo() }

    /**
     * Upper bound for the picker at index: the next segment's date, or the current time when index
     * is the last segment or negative.
     */
    private fun getNextDepartDay(index: Int): Long {
        return if (index >= 0 && segments.size > index + 1) {
            segments[index + 1].departDay
        } else {
            DateUtils.currentMillis()
        }
    }

    /**
     * Lower bound for the picker. International uses the nearest earlier selected segment with a
     * date; domestic uses only the segment right before, even if it is unselected. Index 0, or no
     * usable date, falls back to the current time.
     */
    private fun getPrevDepartDay(index: Int): Long {
        if (index <= 0) return DateUtils.currentMillis()

        if (queryInfo.isIntl) {
            for (i in index - 1 downTo 0) {
                val item = segments.getOrNull(i)
                if (item?.isSelect == true && item.departDay > 0L) {
                    return item.departDay
                }
            }
        } else {
            segments.getOrNull(index - 1)?.let {
                if (it.departDay > 0L) return it.departDay
            }
        }

        return DateUtils.currentMillis()
    }

    /**
     * Falls back to an empty QueryChangeBean when the extra is absent, so queryInfo is never null.
     */
    private fun createQueryInfo(): QueryChangeBean {
        return IntentExtras.getObject(
            intent, "queryRescheduledInfo",
            QueryChangeBean::class.java, QueryChangeBean()
        )
    }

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

        // International changes may cover any non-empty subset of segments. Domestic requires
        // allSelected and always submits every segment.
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
        queryInfo.psgList = selectedPassages.toList()

        // Sequence numbers start at 1 and follow selection order. A segment with a null id is sent
        // as an empty string.
        val segmentList = selectedSegments.mapIndexed { index, item ->
            QuerySegmentBaseBean(index + 1, item.departDay, null).apply {
                departCityInfo = item.departCityInfo
                arriveCityInfo = item.arriveCityInfo
            }
        }
        queryInfo.querySegmentList = segmentList
        queryInfo.originSegmentIds = selectedSegments.map { it.Id ?: "" }.toList()

        // 跳转下一步
        val intent = Intent(activityContext, FlightChangeStep3Activity::class.java)
        // Uses the same key that createQueryInfo reads.
        intent.putExtra("queryRescheduledInfo", JsonUtil.toJson3(queryInfo))
        startActivity(intent)
    }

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
                    // startTime carries the last surviving date forward. Once one segment is
                    // cleared it becomes 0, so every later segment is cleared too. For example,
                    // with dates 5, 8 and 12 and segment 0 moved to 10, segment 1 is cleared and
                    // segment 2 follows.
                    var startTime = calendar.getTimeInMillis()
                    for (i in index + 1 until segments.size) {
                        val item = segments[i]
                        if (startTime == 0L || DateHelper.isDayAfter(startTime, item.departDay)) {
                            item.departDay = 0L
                        }
                        startTime = item.departDay
                        // Reassigning the slot is what the state list observes; setting departDay
                        // in place alone would not trigger recomposition.
                        segments[i] = item.copy()
                    }
                }
                // segment was captured when the picker opened, so this keeps its earlier selection
                // unless autoSelect forces it on.
                val select = autoSelect || segment.isSelect
                segments[index] = segment.copy(calendar.getTimeInMillis(), select)
            }
            .show(this@FlightChangeStep2Activity, 1)
    }

    private fun togglePassenger(index: Int) {
        val passenger = passengers.getOrNull(index) ?: return
        // Passengers with isOperation false cannot be toggled.
        if (passenger.isOperation) {
            passengers[index] = passenger.copy(passenger)
        }
    }

    private fun toggleSegment(index: Int) {
        val segment = segments.getOrNull(index) ?: return
        // A dated, selected segment is only deselected and keeps its date. Any other tap opens the
        // picker, which selects the segment once a date is chosen.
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
        showScreenContent(
            title = stringResource(R.string.SelectFlightChangeInfo),
            loading = loading,
            isIntl = queryInfo.isIntl,
            passengers = passengers,
            segments = segments,
            routeType = routeType,
            allSelected = allSelected,
            onBack = { finish() },
            onPsgClick = { togglePassenger(it) },
            onSelectAll = { allSelected = !allSelected },
            onSegClick = { toggleSegment(it) },
            onDateClick = { index, autoSelect -> showDatePicker(index, autoSelect) },
            onBottomClick = { submitSelection() }
        )
    }

    override fun initData() {
        presenter.getChangeInit(queryInfo)
    }

    override fun getChangeInitSuccess(changeInit: RefundChangeEditInitResult?) {
        passengers.clear()
        passengers.addAll(changeInit?.passengers ?: emptyList())

        val segmentList = changeInit?.segmentList ?: emptyList()
        // Incoming dates are kept only when the first segment's date passes parseFutureMillis;
        // otherwise every segment starts undated.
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
                DateUtils.parseMillis(segment.DepartDate)
            } else {
                0L
            }

            // A date falling before the last kept date is dropped. prevDepartTime only advances on
            // kept dates, so after 10, 8, 12 the 8 is cleared and 12 is still checked against 10.
            if (prevDepartTime > 0L && departTime > 0L && DateHelper.isDayAfter(prevDepartTime, departTime)) {
                departTime = 0L
            }
            if (departTime > 0L) {
                prevDepartTime = departTime
            }
            convertedSegments.add(segment.copy(departTime))
        }
        segments.addAll(convertedSegments)

        loading = true
    }

    override fun isImmersive(): Boolean = true
}
