/*
 * Shows a month grid for picking either one day or a start and end day, depending on `mode` and
 * `rangeMode`. Callers set options through chainable setters and then call `showCalendar`, which
 * stores the mode and the month list and shows the dialog. `initData` finds the month to scroll to
 * and fills the adapter, and `initEvent` sets up the hints, bottom bar and buttons. Each tapped
 * day goes to the adapter's listener. It either reports a single day or passes through
 * `selectDay`, which moves between choosing a start and an end using `startCalendar`,
 * `endCalendar` and `pickingEnd`. When prices load, `onPriceLoaded` redraws the grid and the bar
 * that shows the dates and the lowest price.
 */
package com.base.app.core.widget.calendar.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.widget.calendar.adapter.CalendaOldAdapter
import com.base.app.core.widget.calendar.listeners.OnCalendarItemSelectListener
import com.base.app.core.widget.calendar.listeners.OnCalendarRangeChooseListener
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.custom.widget.bar.TitleBar
import com.lib.app.core.tool.AppPreferences
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarDialog(activity: FragmentActivity) : CalendarBaseDialog(activity) {

    /**
     * Day bounds given to the adapter when it is built and on most `update` calls. They stay -1
     * unless `setBounds` is called.
     */
    private var minTime: Long = -1
    private var maxTime: Long = -1
    /**
     * Modes 1, 3 and 6 may pick a range or a single day, and modes 2 and 4 always pick a range.
     * Mode 2 also hides the bottom bar, and only mode 1 in range mode shows the date and price
     * bar.
     */
    private var mode = 0
    /**
     * Zero means no start was given; `initData` reads it only when it is above zero.
     */
    private var startTime: Long = 0
    /**
     * A value of zero or less means no end day; `selectDay` sets it to 0 whenever a new start is
     * chosen.
     */
    private var endTime: Long = -1
    /**
     * Bounds for the grid while an end day is awaited in range mode. They are used only when
     * `returnMinTime` is above zero.
     */
    private var returnMinTime: Long = -1
    private var returnMaxTime: Long = -1

    private var showBackDate = false
    private var rangeMode = false
    private var showTodayTip = false

    private var startDateTip: String = ""
    private var endDateTip: String = ""
    /**
     * Month entries shown by the adapter, each with a year and a month numbered from 1.
     */
    private var days: MutableList<CalendarEntity> = ArrayList()

    // position of the month holding the start date, scrolled to on open
    private var selectedIndex = 0

    /**
     * The chosen range. `callRangeListener` reports it only when both ends are non-null.
     */
    private var startCalendar: CalendarEntity? = null
    private var endCalendar: CalendarEntity? = null
    /**
     * True once an end day has been taken, so the next tap starts a new range.
     */
    private var pickingEnd = false
    /**
     * Pending automatic confirmation, cancelled when a new start day is chosen.
     */
    private var autoConfirmJob: Job? = null

    private var selectListener: OnCalendarItemSelectListener? = null
    private var rangeListener: OnCalendarRangeChooseListener? = null

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val recyclerView: RecyclerView by bindView(R.id.rv_calendar)
    private val bottomContainer: LinearLayout by bindView(R.id.ll_bottom_container)
    private val confirmButton: TextView by bindView(R.id.tv_bottom_confirm)
    private val dateTipView: TextView by bindView(R.id.tv_date_tip)
    private val selectBackDateView: TextView by bindView(R.id.tv_select_back_date)
    private val dataPriceContainer: LinearLayout by bindView(R.id.ll_data_and_price_container)
    private val startDateView: TextView by bindView(R.id.tv_star_date)
    private val endDateView: TextView by bindView(R.id.tv_end_date)
    private val dateCurrencyView: TextView by bindView(R.id.tv_date_currency)
    private val lowPriceView: TextView by bindView(R.id.tv_total_low_price)

    /**
     * A null list becomes empty. The setters have to run before this call, because the lazy
     * adapter copies the option fields at its first use.
     */
    fun showCalendar(mode: Int, days: MutableList<CalendarEntity>?) {
        this.mode = mode
        this.days = days ?: ArrayList()
        setContentView(R.layout.hs_nm_calendar)
        show()
    }

    override fun initData() {
        val calendar = Calendar.getInstance()
        // With no start given, the current date picks the month to scroll to.
        if (startTime > 0) {
            calendar.timeInMillis = startTime
        }
        if (this.days.size > 0) {
            for ((index, entity) in this.days.withIndex()) {
                // `Calendar.MONTH` counts from 0, so March gives 2, and the +1 makes it 3 to match
                // the entity's month.
                if (entity.year == calendar.get(Calendar.YEAR) && entity.month == calendar.get(Calendar.MONTH) + 1) {
                    selectedIndex = index
                    break
                }
            }
        }
        // This is the first use of `adapter`, so the lazy block builds it here and scrolls to the
        // `selectedIndex` found just above.
        adapter.setNewData(this.days)

        // Single-day pick in mode 1 with the return date shown: prices load starting from now.
        if (mode == 1 && showBackDate && !rangeMode) {
            getFlightLowPrice(DateUtils.currentMillis(), false, startDateTip, endDateTip)
        }

        // In range mode, a start with no end is treated as already chosen, so the grid waits for
        // the end day. Confirm stays off and the second price map is cleared until then.
        if (rangeMode && endTime <= 0 && startTime > 0) {
            startCalendar = CalendarEntity(startTime)
            pickingEnd = false
            confirmButton.isEnabled = false
            HsApplication.setLowPriceMap2(ArrayList())
            if (returnMinTime > 0) {
                adapter.update(startTime, endTime, returnMinTime, returnMaxTime)
            }
            selectBackDateView.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        // A click handler that does nothing makes the bar consume taps on itself.
        bottomContainer.setOnClickListener {}
        dateTipView.visibility = if (showTodayTip && mode == 2) View.VISIBLE else View.GONE

        if (mode == 2) {
            // In mode 2 the start-hour hint can override the visibility set just above.
            if (CheckInTimes.isBeforeStartHour(showTodayTip)) {
                dateTipView.visibility = View.VISIBLE
                dateTipView.text = ResourceHelper.formatResWithNumber(R.string.ItIsNowPastZeroOclock_x, CheckInTimes.getStartHour(showTodayTip))
            }
        }

        // Mode 3 shows the caller's tip, aligned left.
        if (mode == 3 && StringUtils.isNotEmpty(tipText)) {
            dateTipView.visibility = View.VISIBLE
            dateTipView.text = tipText
            dateTipView.gravity = Gravity.LEFT
        }

        dateCurrencyView.text = ResourceHelper.formatResWithString(R.string.CurrencyExplain_x, AppPreferences.currencyCode)
        // The currency note appears only in mode 1 with the return date shown and a nonzero
        // `currencyInt`.
        dateCurrencyView.visibility = if (showBackDate && mode == 1 && AppPreferences.currencyInt != 0) View.VISIBLE else View.GONE
        bottomContainer.visibility = if (mode == 2) View.GONE else View.VISIBLE
        confirmButton.visibility = if (rangeMode) View.VISIBLE else View.GONE
        selectBackDateView.visibility = View.GONE
        topBar.setRightClickListener { dismiss() }
        // Any touch on the grid hides the return-date hint. Returning false still lets the grid
        // scroll and take taps.
        recyclerView.setOnTouchListener { _, _ ->
            selectBackDateView.visibility = View.GONE
            false
        }
        confirmButton.setOnClickListener {
            // Nothing is reported unless both ends are set.
            callRangeListener(startCalendar, endCalendar)
            dismiss()
        }
        // Placeholder text; `updateBottomBar` right below replaces it in mode 1 range mode.
        lowPriceView.text = "--"
        updateBottomBar()
    }

    /**
     * Built on first use with the field values of that moment. Later changes to the times reach it
     * only through `update`.
     */
    private val adapter: CalendaOldAdapter by lazy {
        CalendaOldAdapter(
            mode,
            minTime,
            maxTime,
            startTime,
            endTime,
            rangeMode,
            ArrayList()
        ).also { adapter ->
            val footerView = LayoutInflater.from(activity).inflate(R.layout.hs_view_foot_type_2, null)
            adapter.addFooterView(footerView)
            adapter.setCalendarListener { day ->
                selectBackDateView.visibility = View.GONE
                when (mode) {
                    1, 3, 6 -> {
                        if (rangeMode) {
                            // The price load runs only for mode 1 with the return date shown.
                            selectDay(backPickerOnly = false, entity = day, includeNextDay = true, loadLowPrice = showBackDate && mode == 1)
                        } else {
                            finishSingle(day)
                        }
                    }

                    2, 4 -> {
                        // In these modes the range confirms itself. With mode 4, a day is added to
                        // the tapped time before it is checked against the start.
                        selectDay(backPickerOnly = true, entity = day, includeNextDay = mode == 4, loadLowPrice = false)
                    }
                }
            }

            // Seven columns, one for each weekday.
            recyclerView.layoutManager = GridLayoutManager(activity, 7)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            recyclerView.scrollToPosition(selectedIndex)
        }
    }

    private fun selectDay(backPickerOnly: Boolean, entity: CalendarEntity, includeNextDay: Boolean, loadLowPrice: Boolean) {
        // A tap starts a new range when there is no start, when `DateHelper.isDayAfter(startTime,
        // tapped day)` holds, or when a full range was already chosen.
        if (startCalendar == null || DateHelper.isDayAfter(startTime, entity.timeInMillis) || pickingEnd) {
            autoConfirmJob?.cancel()
            startCalendar = entity
            startTime = entity.timeInMillis
            // An end of 0 makes `bindDateText` show the unselected label for the return day.
            endTime = 0
            pickingEnd = false
            confirmButton.isEnabled = false
            HsApplication.setLowPriceMap2(ArrayList())
            // While the end day is awaited, the return bounds replace `minTime`/`maxTime` when
            // they are set.
            if (rangeMode && returnMinTime > 0) {
                adapter.update(startTime, endTime, returnMinTime, returnMaxTime)
            } else {
                adapter.update(startTime, endTime, minTime, maxTime)
            }
            if (loadLowPrice) getFlightLowPrice(startTime, rangeMode, startDateTip, endDateTip)
            selectBackDateView.visibility = if (backPickerOnly) View.GONE else View.VISIBLE
        } else {
            // 86,400,000 ms is one day
            val checkTime = entity.timeInMillis + if (includeNextDay) 86_400_000L else 0L
            // A day that fails the check only refreshes the bar and is otherwise ignored.
            if (!DateHelper.isDayAfter(checkTime, startCalendar?.timeInMillis ?: 0L)) {
                updateBottomBar()
                return
            }
            endCalendar = entity
            endTime = entity.timeInMillis
            // The grid goes back to the outbound bounds `minTime`/`maxTime` once the end is set.
            adapter.update(startTime, endTime, minTime, maxTime)
            if (backPickerOnly) {
                // confirm the range on its own after a short pause
                autoConfirmJob = launch {
                    delay(200L)
                    callRangeListener(startCalendar, endCalendar)
                    dismiss()
                }
            }
            // The next tap will start over, while confirm now reports this range.
            pickingEnd = true
            confirmButton.isEnabled = true
        }
        updateBottomBar()
    }

    private fun finishSingle(entity: CalendarEntity) {
        selectListener?.onClick(entity)
        dismiss()
    }

    private fun callRangeListener(start: CalendarEntity?, end: CalendarEntity?) {
        if (start != null && end != null) {
            rangeListener?.onRangeDate(start, end)
        }
    }

    private fun updateBottomBar() {
        // Only mode 1 in range mode shows the date and price bar.
        if (!rangeMode || mode != 1) {
            dataPriceContainer.visibility = View.GONE
            return
        }
        dataPriceContainer.visibility = View.VISIBLE
        bindDateText(startDateView, startTime, false)
        bindDateText(endDateView, endTime, true)
        // The price is looked up by the day key of `endTime` in the second low-price map. An empty
        // map gives "".
        val price = if (HsApplication.getLowPriceMapSize2() > 0) {
            HsApplication.getLowPriceMap2(DateHelper.dayKey(endTime).toString())?.getLowestPriceDesc().orEmpty()
        } else {
            ""
        }
        // For example, symbol "$" and price "120" are formatted into the `CNYStart_x` text as
        // "$120".
        lowPriceView.text = if (StringUtils.isNotEmpty(price)) {
            ResourceHelper.formatResWithString(R.string.CNYStart_x, AppPreferences.currencySymbol + price)
        } else {
            " -- "
        }
    }

    /**
     * The label is followed by the date as MM-dd, or by the grey unselected text when `millis` is
     * 0 or less. Exactly one of the two parts is non-empty.
     */
    private fun bindDateText(view: TextView, millis: Long, isReturn: Boolean) {
        TextSpanFactory.newBuilder()
            .appendText(ResourceHelper.getAppString(if (isReturn) R.string.ReturnColon else R.string.DepartingColon))
            .appendText(" ")
            .appendText(if (millis > 0L) DateHelper.formatLocalized(millis, "MM-dd") else "")
            .appendColorIdText(if (millis <= 0L) ResourceHelper.getAppString(R.string.Unselected) else "", ColorTokens.greyMid)
            .applyTo(view)
    }

    /**
     * Each setter returns this dialog for chaining, and a null flag counts as false.
     */
    fun setRangeMode(enabled: Boolean?) = apply {
        this.rangeMode = enabled ?: false
    }

    fun setDateRange(tripTime: Long, endTime: Long) = apply {
        // The trip time becomes the start day that `initData` scrolls to.
        this.startTime = tripTime
        this.endTime = endTime
    }

    fun setBounds(minTime: Long, maxTime: Long) = apply {
        this.minTime = minTime
        this.maxTime = maxTime
    }

    fun setReturnBounds(minTime: Long, maxTime: Long) = apply {
        this.returnMinTime = minTime
        this.returnMaxTime = maxTime
    }

    fun setBackDate(enabled: Boolean?, startTip: String?, endTip: String?) = apply {
        this.showBackDate = enabled ?: false
        this.startDateTip = startTip ?: ""
        this.endDateTip = endTip ?: ""
    }

    fun setSelectListener(selectListener: OnCalendarItemSelectListener?) = apply {
        this.selectListener = selectListener
    }

    fun setRangeListener(rangeListener: OnCalendarRangeChooseListener?) = apply {
        this.rangeListener = rangeListener
    }

    fun setShowTodayTip(showTodayTip: Boolean?) = apply {
        this.showTodayTip = showTodayTip ?: false
    }

    private var tipText: String? = null
    fun setTipText(tipText: String?) = apply {
        // Null becomes "", so the mode 3 tip in `initEvent` stays hidden.
        this.tipText = tipText ?: ""
    }

    /**
     * Prices have arrived: the grid redraws, and the bar reads the price for `endTime` again.
     */
    override fun onPriceLoaded() {
        super.onPriceLoaded()
        adapter.notifyDataSetChanged()
        updateBottomBar()
    }
}
