/*
 * Shows a month-grid calendar dialog for picking either a single date or a start and end date, and
 * reports the choice through listener callbacks. Callers chain the setters and then call build,
 * which stores the type and month list, sets the layout and shows the dialog. Each tap on a day
 * goes through the adapter's listener to rangeChoose or to the single-pick callback. curDate,
 * leaveDate, checkIn, checkOut and reSelect hold the selection shared by those paths. After each
 * change, refreshSelectDataUI redraws the summary bar and the confirm label.
 */
package com.base.app.core.widget.calendar.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.other.CalendarInfoEntity
import com.base.app.core.widget.calendar.adapter.CalendaNewAdapter
import com.base.app.core.widget.calendar.listeners.OnCalendarItemSelectListener
import com.base.app.core.widget.calendar.listeners.OnCalendarRangeChooseListener
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.SPUtil
import com.zenvevan.melvelin.util.TextSpanUtil
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarNewDialog(activity: FragmentActivity) : CalendarBaseDialog(activity) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val mRecyclerView by bindView<RecyclerView>(R.id.rv_calendar)
    private val tvBottomConfirm by bindView<TextView>(R.id.tv_bottom_confirm)
    private val tvDateTip by bindView<TextView>(R.id.tv_date_tip)
    private val tvToastBackTip by bindView<TextView>(R.id.tv_toast_back_tip)
    private val llBottomConfirmView by bindView<LinearLayout>(R.id.ll_bottom_confirm_view)
    private val llSelectDataAndPriceView by bindView<LinearLayout>(R.id.ll_select_data_and_price_view)
    private val tvSelectGoDate by bindView<MyTextView>(R.id.tv_select_go_date)
    private val tvSelectBackDate by bindView<MyTextView>(R.id.tv_select_back_date)
    private val tvTotalLowPrice by bindView<TextView>(R.id.tv_total_low_price)
    private val tvDateCurrency by bindView<TextView>(R.id.tv_date_currency)
    private val llSelectDataView by bindView<LinearLayout>(R.id.ll_select_data_view)
    private val tvSelectStarData by bindView<MyTextView>(R.id.tv_select_star_date)
    private val tvSelectEndData by bindView<MyTextView>(R.id.tv_select_end_date)

    /**
     * Index in calendarList of the month shown first. initData sets it before its first use of
     * calendaAdapter, because the lazy block scrolls to this value only once, when it creates the
     * adapter.
     */
    private var scrollToPosition = 0

    private var curDate: Long = 0 //当前click的时间
    private var startDate: Long = -1 //限制时间 最小的时间
    private var endDate: Long = -1 //限制时间 最大的时间
    private var startBackDate: Long = -1 //限制时间 最小的时间
    private var endBackDate: Long = -1 //限制时间 最大的时间
    /**
     * checkIn and checkOut are the tapped start and end entities, and curDate and leaveDate carry
     * their millis. The summary and confirm logic treat a value of 0 or below as unselected.
     */
    private var checkIn: CalendarEntity? = null
    private var checkOut: CalendarEntity? = null
    private var leaveDate:Long = -1 //结束日期
    private var calendarType = 0
    internal var isRoundTrip = false//往返/单程
    private var isInternational = false;//是否国际
    private var isSameDay = false //是否支持选同一天
    /**
     * Set true once a range is complete, or when initData accepts a preset range. The next tap
     * then starts a new selection instead of extending the old one.
     */
    private var reSelect = false
    internal var needPrice = false //是否需要机票低价
    private var departCode = ""
    private var arrivalCode = ""
    private var tip: String? = null
    private var calendarList: MutableList<CalendarEntity> = ArrayList()

    /**
     * The constructor reads calendarType, the limits, the dates and isRoundTrip at first access,
     * so every setter must run before that. Types 1 and 3 go to a range when isRoundTrip is set,
     * with a price fetch only for type 1 with needPrice; otherwise they go to the single pick,
     * which closes the dialog. Types 4 and 6 close once the end is picked and always allow a
     * same-day range. Types 2, 5 and 7 allow a same-day range only with isSameDay. Taps under any
     * other type do nothing.
     */
    private val calendaAdapter: CalendaNewAdapter by lazy {
        val calendarAdapter = CalendaNewAdapter(calendarType, startDate, endDate, curDate, leaveDate, isRoundTrip, ArrayList())
        val inflate: View = LayoutInflater.from(getActivity()).inflate(R.layout.hs_view_foot_type_1, null)
        calendarAdapter.addFooterView(inflate)
        calendarAdapter.setCalendarListener {
            if(calendarType == 1 || calendarType == 3) {
                if(isRoundTrip) {
                    rangeChoose(false, it, true, (needPrice && calendarType == 1))
                } else {
                    setCalendarItemSelectListener(it)
                }
            } else if(calendarType == 2 || calendarType == 5 || calendarType == 4 || calendarType == 6 || calendarType == 7){
                //是否允许入/离为同一天
                val isRemote = (isSameDay ||
                        calendarType == 4 ||
                        calendarType == 6)
                //选完结束日期后是否直接关闭
                val isBackDate = calendarType == 4 ||
                        calendarType == 6
                rangeChoose(isBackDate, it,isRemote)
            }
        }
        mRecyclerView.layoutManager = GridLayoutManager(getActivity(), 7)
        mRecyclerView.adapter = calendarAdapter
        mRecyclerView.scrollToPosition(scrollToPosition)
        calendarAdapter
    }

    /**
     * A null list becomes empty, so initData's month search simply finds nothing. calendarType is
     * stored before the content view is set and the dialog is shown, because the event, data and
     * adapter code all read it.
     */
    fun build(calendarType: Int, mDatas: MutableList<CalendarEntity>?) {
        this.calendarType = calendarType
        calendarList = mDatas ?: ArrayList()
        setContentView(R.layout.hs_nm_calendar_new);
        show()
    }

    /**
     * Reading calendaAdapter here creates the adapter if it does not exist yet. The summary
     * refresh picks up the lowest price now present for leaveDate.
     */
    override fun onPriceLoaded() {
        super.onPriceLoaded()
        calendaAdapter.notifyDataSetChanged()
        refreshSelectDataUI()
    }

    //当前日期 离店日期
    fun setCurDate(curDate: Long, leaveDate: Long): CalendarNewDialog? {
        this.curDate = curDate
        this.leaveDate = leaveDate
        return this
    }

    //是否是国际
    fun setIsInternational(isIntl: Boolean? = false): CalendarNewDialog? {
        this.isInternational = isIntl ?: false
        return this
    }

    //是否是往返
    fun setIsRoundTrip(isRoundTrip: Boolean? = false): CalendarNewDialog? {
        this.isRoundTrip = isRoundTrip?: false
        return this
    }

    //是否支持选同一天
    fun setSupportSameDay(isSameDay: Boolean? = false): CalendarNewDialog? {
        this.isSameDay = isSameDay?: false
        return this
    }

    //最大和最小可选时间
    fun setLimitStartEndDate(startDate: Long,endDate: Long): CalendarNewDialog? {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    /**
     * These limits replace startDate and endDate in adapter updates only when isRoundTrip is set
     * and startBackDate is greater than 0.
     */
    fun setLimitBackStartEndDate(startBackDate: Long,endBackDate: Long): CalendarNewDialog? {
        this.startBackDate = startBackDate
        this.endBackDate = endBackDate
        return this
    }

    //是否需要获取机票低价
    fun setNeedPrice(needPrice: Boolean? = false,departCode: String? = "",arrivalCode: String? = ""): CalendarNewDialog? {
        this.needPrice = needPrice?: false
        this.departCode = departCode ?: ""
        this.arrivalCode = arrivalCode ?: ""
        return this
    }

    //设置提示语
    fun setTip(tip: String?): CalendarNewDialog? {
        // A null tip is stored as empty, so initEvent's tip branch is skipped and the tip row is
        // hidden.
        this.tip = tip ?: ""
        return this
    }

    private var title: String? = null
    //设置标题
    fun setTitle(title: String?): CalendarNewDialog? {
        this.title = title
        return this
    }
    //初始化点击事件
    override fun initEvent() {
        // A click listener makes the bar clickable, so taps on its empty areas are consumed there.
        llBottomConfirmView.setOnClickListener {  }//空点击事件
        topBar.setRightClickListener { dismiss() }//关闭日历框
        if (StrUtil.isNotEmpty(title)) topBar.title = title
        // Returning false leaves the touch to the list, so scrolling still works while the hint is
        // hidden.
        mRecyclerView.setOnTouchListener { _, _ -> //触摸列表时隐藏提示
            tvToastBackTip.visibility = View.GONE
            false
        }
        // The range callback fires only when both ends are set. The dialog closes either way.
        tvBottomConfirm.setOnClickListener {
            setCalendarRangeChooseListener(checkIn,checkOut)
            dismiss()
        }//确认

        // The first match wins: the type 1 price prompt, then the hotel-hour limit for type 2,
        // then the international note for type 2, then any custom tip. If none applies, the row is
        // hidden.
        tvDateTip.visibility = View.VISIBLE
        if (calendarType == 1) {
            tvDateTip.text = ResUtils.getStr(R.string.PromptDatePrice)
        } else if (calendarType == 2
            && HotelDateUtils.isHotelLimitHours(isInternational)) {
            tvDateTip.text = ResUtils.getIntX(R.string.ItIsNowPastZeroOclock_x, HotelDateUtils.getCheckInLimitHour(isInternational))
        } else if (calendarType == 2 && isInternational/*这里只有国际判断*/) {
            tvDateTip.text = ResUtils.getStr(R.string.PromptDateHotel)
        } else if(StrUtil.isNotEmpty(tip)) {
            tvDateTip.text = tip
        } else {
            tvDateTip.visibility = View.GONE
        }
        refreshBottomVieUI()
        refreshSelectDataUI()
    }

    /**
     * The confirm bar appears for round trips and for types 2, 5 and 7. The back-date hint text is
     * chosen the same way but starts hidden until rangeChoose or initData shows it. The currency
     * note needs needPrice, type 1 and a currency type other than 0.
     */
    private fun refreshBottomVieUI() {
        val isShow =  isRoundTrip || //机票是往返才显示
                calendarType ==  2 ||
                calendarType ==  5 ||
                calendarType ==  7
        llBottomConfirmView.visibility = if(isShow) View.VISIBLE else View.GONE
        tvToastBackTip.text = ResUtils.getStr(if(isRoundTrip) R.string.PleaseSelectBackDate else if( calendarType ==  2) R.string.PleaseSelectTheCheckOutDate else R.string.PleaseSelectTheEndDate)
        tvToastBackTip.visibility = View.GONE
        var showLowCurrency = needPrice && calendarType == 1 && SPUtil.getCurrencyType() != 0
        tvDateCurrency.text = ResUtils.getStrX(R.string.CurrencyExplain_x, SPUtil.getCurrencyCode())
        tvDateCurrency.visibility = if(showLowCurrency) View.VISIBLE else View.GONE
    }

    /**
     * The first tap, a tap before the current start, or any tap after a complete range restarts
     * the selection. Otherwise the tap becomes the end, but only if DateTools.isGreaterThanDay
     * puts the tapped time (shifted by isRemote) after the start. A rejected end tap leaves the
     * state unchanged, though the summary is still refreshed. isDismiss closes the dialog right
     * after a valid end.
     */
    fun rangeChoose(isDismiss: Boolean, calendarEntity: CalendarEntity, isRemote: Boolean , isNeedInterPrice: Boolean = false) {
        if (checkIn == null || DateTools.isGreaterThanDay(curDate,calendarEntity.timeInMillis) || reSelect) {//开始的时间为空、点击的时间比开始的时间还小或需要重选时 都重新点
            checkIn = calendarEntity
            curDate = calendarEntity.timeInMillis
            leaveDate = 0L
            reSelect = false
            tvBottomConfirm.isEnabled = false
            // Cached low prices belong to the old start date, so they are cleared and refetched
            // when isNeedInterPrice is set.
            HsApplication.setLowPriceMap(ArrayList<CalendarInfoEntity>())//重新选择时间了，低价要重新请求，所以清空掉低价
            // On a round trip with return limits, the grid's selectable window switches to the
            // return range while the return date is being picked.
            if(isRoundTrip && startBackDate > 0) {//机票返程重新选数据
                calendaAdapter.update(curDate,leaveDate, startBackDate, endBackDate)
            } else {
                calendaAdapter.update(curDate,leaveDate, startDate, endDate)
            }
            if(isNeedInterPrice) {
                getFlightLowPrice(curDate, isRoundTrip,departCode , arrivalCode)
            }
            tvToastBackTip.visibility = if(isDismiss) View.GONE else View.VISIBLE
        } else {
            // With isRemote, the tap is moved forward 86400000 ms, which is one day, before the
            // comparison. A tap on the start day is therefore compared as the next day, which is
            // how same-day ranges get through.
            val time = calendarEntity.timeInMillis + if(isRemote) 86400000L else 0L //当前点击的时间+加一天的毫秒

            if (DateTools.isGreaterThanDay(time, checkIn?.timeInMillis ?: 0)) {//如果当前点击时间大于开始时间 才刷新
                checkOut = calendarEntity
                leaveDate = calendarEntity.timeInMillis
                calendaAdapter.update(curDate,leaveDate, startDate, endDate)

                // The 200 ms delay in the dialog's coroutine scope lets the new range show before
                // the callback runs and the dialog closes.
                if (isDismiss) {
                    launch {
                        delay(200)
                        setCalendarRangeChooseListener(checkIn,checkOut)
                        dismiss()
                    }
                }
                reSelect = true
                tvBottomConfirm.isEnabled = true
                tvToastBackTip.visibility = View.GONE
            }
        }
        refreshSelectDataUI()
    }

    /**
     * initData picks the month to open on: curDate if set, else startDate if that is in the
     * future, else today. It then loads the months, may request one-way low prices, and decides
     * whether a preset selection counts as complete.
     */
    override fun initData() {
        val instance = Calendar.getInstance()
        if (curDate > 0) {
            instance.setTimeInMillis(curDate)
        } else if (startDate > instance.timeInMillis) {
            instance.setTimeInMillis(startDate)
        }
        if(calendarList.size > 0) {//如果集合不为空，使用指定的时间
            for (i in calendarList.indices) {
                val entity = calendarList[i]
                // Calendar.MONTH is zero-based while entity.month is 1-based. For example, March
                // gives MONTH 2, which matches entity.month 3.
                if (entity.year == instance[Calendar.YEAR] && entity.month == (instance[Calendar.MONTH] + 1)) {
                    scrollToPosition = i
                    break
                }
            }
        }

        calendaAdapter.setNewData(calendarList) //日历集合数据
        if(calendarType == 1 && needPrice && !isRoundTrip) {//机票低价
            getFlightLowPrice(DateTools.currentTimeMillis(), false, departCode, arrivalCode)
        }
        // A round trip with an outbound date but no return date seeds checkIn from curDate. The
        // next tap is then read as the return date, and the return hint is shown.
        if(isRoundTrip && leaveDate <= 0 && curDate > 0) {//机票返程跟去程显示第一次保持一致的时间段
            checkIn = CalendarEntity(curDate)
            reSelect = false
            tvBottomConfirm.isEnabled = false
            HsApplication.setLowPriceMap(ArrayList<CalendarInfoEntity>())//重新选择时间了，低价要重新请求，所以清空掉低价
            if(startBackDate> 0) {//机票返程重新选数据
                calendaAdapter.update(curDate,leaveDate, startBackDate, endBackDate)
            }
            tvToastBackTip.visibility = View.VISIBLE
        } else {//不需要显示的话 就是可选的
            reSelect = true
            // Confirm is enabled only when both preset dates are positive.
            tvBottomConfirm.isEnabled = (leaveDate > 0 && curDate > 0)
        }
    }

    //选择的UI
    private fun refreshSelectDataUI() {
        //初始化都为GONE，visible时需要设置初始化，避免出现上次遗留数据
        llSelectDataAndPriceView.visibility = View.GONE
        llSelectDataView.visibility = View.GONE
        // Only type 1 round trips show the go and back dates with a price. Type 2 shows check-in
        // and check-out labels, and types 5 and 7 show start and end labels.
        if(isRoundTrip && calendarType == 1) {//机票 往返 刷新两个选择的日期
            llSelectDataAndPriceView.visibility = View.VISIBLE
            refreshShowDate(tvSelectGoDate,curDate, ResUtils.getStr(R.string.GoTag))
            refreshShowDate(tvSelectBackDate,leaveDate, ResUtils.getStr(R.string.BackTag))

            var price = ""
            if(HsApplication.getLowPriceMapSize() > 0){
                // The low-price cache is keyed by leaveDate converted to an integer year-month-day
                // value. A missing entry leaves the price empty and shows " -- ".
                val calendar =  HsApplication.getLowPriceMap(DateTools.convertToIntYMD(leaveDate).toString())
                price = calendar?.lowestPriceDesc ?: ""
            }
            tvTotalLowPrice.text = if(StrUtil.isNotEmpty(price)) ResUtils.getStrX(R.string.CNYStart_x, SPUtil.getCurrencySymbol() + price) else " -- "
        } else if(calendarType == 2) {//酒店 刷新两个入住和离店日期
            llSelectDataView.visibility = View.VISIBLE
            refreshShowDate(tvSelectStarData,curDate,ResUtils.getStr(R.string.CheckInDate))
            refreshShowDate(tvSelectEndData,leaveDate,ResUtils.getStr(R.string.CheckOutDate))
        } else if(calendarType == 7 || calendarType == 5) {//刷新开始和结束日期
            llSelectDataView.visibility = View.VISIBLE
            refreshShowDate(tvSelectStarData,curDate,ResUtils.getStr(R.string.StartDate))
            refreshShowDate(tvSelectEndData,leaveDate,ResUtils.getStr(R.string.EndDate))
        }

        //选择时间后刷新确认按钮，需要显示晚数
        if((calendarType ==  2 || calendarType ==  5) && curDate > 0 && leaveDate > 0 )  {
            // For types 2 and 5 with both dates set, the label adds the night count from
            // DateTools.differentDays of the two dates.
            tvBottomConfirm.setText(StrUtil.appendTo(ResUtils.getStr(R.string.Confirm_1), "(", ResUtils.getIntX(R.string.TotalNights, DateTools.differentDays(curDate,leaveDate)), ")" ))
        } else {
            tvBottomConfirm.setText(ResUtils.getStr(R.string.Confirm_1))
        }
    }

    //刷新日期UI
    private fun refreshShowDate(tv:TextView, dataLong: Long, title: String = "") {
        // Builds the title followed by the date as MM-dd. When no date is set, the date part is
        // empty and a greyed Unselected text is shown instead.
        TextSpanUtil.create(getActivity())
            .addSection(ResUtils.subColon(title))
            .addSection(if(dataLong > 0) DateTools.convertToStr(dataLong, "MM-dd") else "")
            .addForeColorSection(if(dataLong > 0) "" else ResUtils.getStr(R.string.Unselected), com.custom.widget.R.color.color_text_2)
            .showIn(tv)
    }

    //////////////////////////////////////////////////选中的回调/////////////////////////////////////////////////

    private var onCalendarItemSelectListener: OnCalendarItemSelectListener? = null
    fun setOnCalendarItemSelectListener(onCalendarItemSelectListener: OnCalendarItemSelectListener?): CalendarNewDialog? {
        this.onCalendarItemSelectListener = onCalendarItemSelectListener
        return this
    }

    private var onCalendarRangeChooseListener: OnCalendarRangeChooseListener? = null
    fun setOnCalendarRangeChooseListener(onCalendarRangeChooseListener: OnCalendarRangeChooseListener?): CalendarNewDialog? {
        this.onCalendarRangeChooseListener = onCalendarRangeChooseListener
        return this
    }

    /**
     * Single-date picks report the tapped entity and close the dialog at once, with no confirm
     * step.
     */
    fun setCalendarItemSelectListener(calendarEntity: CalendarEntity?) {
        onCalendarItemSelectListener?.onClick(calendarEntity)
        dismiss()
    }

    /**
     * Both ends must be present, so a half-finished range never reaches the listener.
     */
    private fun setCalendarRangeChooseListener(checkIn: CalendarEntity?, checkOut: CalendarEntity?) {
        if(checkIn == null || checkOut == null){
            return;
        }
        onCalendarRangeChooseListener?.onRangeDate(checkIn, checkOut)
    }
}
