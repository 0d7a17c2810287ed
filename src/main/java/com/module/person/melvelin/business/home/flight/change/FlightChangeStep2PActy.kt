/*
 * Second step of a flight change: it loads the changeable passengers and segments through the
 * presenter, lets the user pick passengers, segments and new departure dates, then hands the
 * updated query bean to step 3 as JSON. initData starts the load. getChangeInitSuccess fills the
 * Compose state lists and sets _loaded, which BuildComposeUI reads. The click handlers then change
 * that state by writing copied elements back at the same index, so the lists report a change.
 * goToStep3 checks passengers, then segments, then dates, and stops at the first problem with a
 * toast.
 */
package com.module.person.melvelin.business.home.flight.change

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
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
import com.module.person.melvelin.mvp.presenter.flight.change.FlightChangeStep2Presenter
import com.module.person.melvelin.mvp.contract.flight.change.FlightChangeStep2Contract
import app.checkin.DateHelper
import app.checkin.DateUtils

class FlightChangeStep2PActy : BaseMvpComposeActy<FlightChangeStep2Presenter>(), FlightChangeStep2Contract.View {

    override fun createPresenter(): FlightChangeStep2Presenter {
        return FlightChangeStep2Presenter()
    }

    private var _loaded by mutableStateOf(false)
    private var _routeType by mutableStateOf(0)
    private var _segmentsSelected by mutableStateOf(false)
    private val _passengers = mutableStateListOf<RefundChangePsgEntity>()
    private val _segments = mutableStateListOf<TripItemEntity>()
    /**
     * Read once from the "queryRescheduledInfo" extra, or a fresh bean if absent; goToStep3 writes
     * the selections into this same object before forwarding it.
     */
    val queryChangeBean: QueryChangeBean by lazy {
        IntentExtras.getObject(
            intent,
            "queryRescheduledInfo",
            QueryChangeBean::class.java,
            QueryChangeBean()
        )
    }

    /**
     * Earliest day the calendar allows for a segment; the first segment is bounded by now.
     */
    private fun getPreviousDepartDay(index: Int): Long {
        if (index <= 0) return DateHelper.currentMillis()
        // International trips skip unselected or undated segments, e.g. segment 0 selected on day
        // D and segment 1 unselected gives index 2 a minimum of D; with no match the minimum is
        // now.
        return if (queryChangeBean.isIntl) {
            (index - 1 downTo 0).firstNotNullOfOrNull { previousIndex ->
                _segments.getOrNull(previousIndex)
                    ?.let { segment ->
                        val departDay = segment.departDay
                        if (segment.isSelect && departDay > 0) departDay else null
                    }
            } ?: DateHelper.currentMillis()
        } else {
            // Domestic trips look only at the segment just before; an undated one falls back to
            // now.
            _segments.getOrNull(index - 1)
                ?.departDay
                ?.takeIf { it > 0 }
                ?: DateHelper.currentMillis()
        }
    }

    /**
     * Only a missing next segment falls back to now; a next segment with departDay 0 returns 0 as
     * is.
     */
    private fun getNextDepartDay(index: Int): Long {
        return _segments.getOrNull(index + 1)?.departDay
            ?: DateHelper.currentMillis()
    }

    /**
     * Opens the calendar from the previous segment's date at the segment's current date;
     * autoSelect marks the segment selected once a date is chosen.
     */
    fun selectDate(index: Int, autoSelect: Boolean) {
        val segment = _segments.getOrNull(index) ?: return
        val minDate = getPreviousDepartDay(index)
        val maxDate = getNextDepartDay(index)
        CalendarController.getInstance()
            .reset()
            .setStartTime(minDate)
            .setBaseTime(segment.departDay)
            .setHint(UiUtils.getStringOrEmpty(R.string.SelectDate))
            .setCallback { calendar ->
                // A date past the next segment clears the following dates that no longer fit in order
                if (DateHelper.isDayAfter(calendar.timeInMillis, maxDate)) {
                    // Running bound for the walk over later segments; it starts at the picked day
                    // and becomes each later segment's date after the check.
                    var segmentToLimit = calendar.timeInMillis
                    val size = _segments.size
                    for (limitIndex in index + 1 until size) {
                        val limitSegment = _segments[limitIndex]
                        // A zero bound clears every later date as well, so once one segment is
                        // cleared all the segments after it are cleared too; e.g. picking day 10
                        // with later dates 8 and 12 leaves both at 0.
                        if (segmentToLimit == 0L || DateHelper.isDayAfter(
                                segmentToLimit,
                                limitSegment.departDay
                            )
                        ) {
                            limitSegment.departDay = 0
                        }
                        segmentToLimit = limitSegment.departDay
                        _segments[limitIndex] = limitSegment.copy()
                    }
                }
                // Selection is never removed here: autoSelect can only turn it on.
                _segments[index] = segment.copy(
                    departDay = calendar.timeInMillis,
                    isSelect = autoSelect || segment.isSelect,
                )
            }
            .show(this, 1)
    }

    /**
     * Collects the selections and validates them; each check that fails shows a toast and leaves
     * the screen open.
     */
    private fun goToStep3() {
        val selectedPsg = _passengers.filter { it.isSelect }
        if (selectedPsg.isEmpty()) {
            ToastUtils.showText(
                UiUtils.formatWithOne(
                    R.string.PleaseSelect_x,
                    UiUtils.getStringOrEmpty(R.string.PassengersWhoNeedToReschedule)
                )
            )
            return
        }
        // International changes take only the segments the user ticked; domestic changes take
        // every segment, but only while the segment toggle is on.
        val selectedSegments = if (queryChangeBean.isIntl) {
            _segments.filter { it.isSelect }
                .also {
                    if (it.isEmpty()) {
                        ToastUtils.showText(
                            UiUtils.formatWithOne(
                                R.string.PleaseSelect_x,
                                UiUtils.getStringOrEmpty(R.string.Rescheduling)
                            )
                        )
                        // Returns from goToStep3 itself, because also is inline.
                        return
                    }
                }
        } else {
            if (!_segmentsSelected) {
                ToastUtils.showText(
                    UiUtils.formatWithOne(
                        R.string.PleaseSelect_x,
                        UiUtils.getStringOrEmpty(R.string.Rescheduling)
                    )
                )
                return
            }
            _segments
        }
        // Stops at the first segment without a date; route type 0 gets a generic message, other
        // types a message naming the segment by its 1-based position.
        selectedSegments.forEachIndexed { index, segment ->
            if (segment.departDay == 0L) {
                if (_routeType == 0) {
                    ToastUtils.showText(
                        UiUtils.formatWithOne(
                            R.string.PleaseSelectFlightChangeDate,
                            UiUtils.getStringOrEmpty(R.string.NewFlightDate)
                        )
                    )
                    return
                }
                ToastUtils.showText(
                    UiUtils.formatWithOne(
                        R.string.PleaseSelectFlightChangeDate_x,
                        TravelUtils.getSegmentTypeText(
                            _routeType,
                            index + 1,
                            false
                        )
                    )
                )
                return
            }
        }
        queryChangeBean.psgList = selectedPsg.toMutableList()
        // Query segments are numbered from 1 in the order of the selected list, not by their index
        // in the original trip.
        queryChangeBean.querySegmentList = selectedSegments.mapIndexed { index, segment ->
            QuerySegmentBaseBean(
                index + 1,
                segment.departDay,
                null,
            ).also { querySegment ->
                querySegment.departCityInfo = segment.departCityInfo
                querySegment.arriveCityInfo = segment.arriveCityInfo
            }
        }.toMutableList()
        // A null Id becomes an empty string so this list stays the same length as
        // querySegmentList.
        queryChangeBean.originSegmentIds = selectedSegments.map { it.Id ?: "" }.toMutableList()
        startActivity(
            Intent(
                activityContext,
                FlightChangeStep3PActy::class.java,
            ).apply {
                putExtra("queryRescheduledInfo", JsonUtil.toJson3(queryChangeBean))
            })
    }

    /**
     * The result comes back through getChangeInitSuccess.
     */
    override fun initData() {
        mPresenter.getChangeInit(queryChangeBean)
    }

    /**
     * A null result still ends loading, with empty lists and route type 0.
     */
    override fun getChangeInitSuccess(changeInit: RefundChangeEditInitResult?) {
        _passengers.clear()
        _passengers += changeInit?.passengers ?: listOf()
        val segments = changeInit?.segmentList ?: listOf()
        _routeType = changeInit?.routeType ?: 0
        // Original dates are only prefilled when the first segment carries one
        val isReturnTrip = segments.isNotEmpty() && DateUtils.parseMillis(segments[0].DepartDate) > 0L
        _segments.clear()
        // Last date kept; undated segments do not move it.
        var previousDepartDay = 0L
        _segments += buildList {
            segments.forEach { segment ->
                var currentDepartDay =
                    if (isReturnTrip && DateUtils.parseMillis(segment.DepartDate) > 0L
                    ) DateHelper.parseMillis(segment.DepartDate) else 0L
                // A date earlier than the last kept one is dropped, e.g. dates 12, 10, 15 load as
                // 12, 0, 15.
                if (previousDepartDay > 0 && currentDepartDay > 0
                    && DateHelper.isDayAfter(previousDepartDay, currentDepartDay)
                ) {
                    currentDepartDay = 0L
                }
                if (currentDepartDay > 0) previousDepartDay = currentDepartDay
                add(segment.copy(departDay = currentDepartDay))
            }
        }
        // Set only after both lists are filled, so the content is not shown half loaded.
        _loaded = true
    }

    @Composable
    override fun BuildComposeUI() {
        ScreenContentUI(
            title = stringResource(R.string.SelectFlightChangeInfo),
            showContent = _loaded,
            showType2 = queryChangeBean.isIntl,
            psgList = _passengers,
            tripList = _segments,
            tripCount = _routeType,
            cancel = _segmentsSelected,
            onBack = { finish() },
            onPsgClick = { index -> setPassengerSelected(index) },
            onToggleCancel = { _segmentsSelected = !_segmentsSelected },
            onTripClick = { index -> setSegmentSelected(index) },
            onDateClick = { index, isForce -> selectDate(index, isForce) },
            onNext = ::goToStep3,
        )
    }

    /**
     * Ignores out-of-range indexes and passengers whose isOperation is false; otherwise it stores
     * the copy at the same index.
     */
    private fun setPassengerSelected(index: Int) {
        val passenger = _passengers.getOrNull(index) ?: return
        if (!passenger.isOperation()) return
        _passengers[index] = passenger.copy(passenger)
    }

    /**
     * A dated, selected segment is simply deselected; otherwise the calendar opens, and the
     * segment becomes selected only once a date is picked.
     */
    private fun setSegmentSelected(index: Int) {
        val segment = _segments.getOrNull(index) ?: return
        if (segment.departDay > 0 && segment.isSelect) {
            _segments[index] = segment.copy(isSelect = false)
        } else {
            selectDate(index, true)
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
