/*
 * Runs the second step of flight rescheduling: it loads change data through the presenter, then
 * lets the user pick passengers, tick the trip checkbox and choose a new departure date for each
 * segment before opening step 3. initData starts the load, and getChangeInitSuccess fills the
 * passenger adapter, the read-only trip rows and queryMulti. queryMulti is the shared state that
 * the date rows display and selectDate changes, and every date pick rebuilds all date rows.
 * nextStep checks passengers, the checkbox and every segment date, then copies the choices into
 * queryChange and sends it on as JSON under the extra key it was read from.
 */
package com.module.unit.melvelin.business.flight.change

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.TripPsgItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightChangeStep2Binding
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep2Contract
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep2Presenter

/**
 * description 选择乘机人及改签航程
 */
class FlightChangeStep2Activity : BaseMvpActy<ActyFlightChangeStep2Binding, FlightChangeStep2Presenter>(R.layout.acty_flight_change_step_2),
    FlightChangeStep2Contract.View {

    /**
     * Set from the init result, with 0 as default; it feeds HsUtil.getRouteName, and in nextStep a
     * value of 0 picks the generic missing-date prompt instead of a per-segment one.
     */
    private var routeType = 0  //行程模式
    /**
     * Starts false and flips on each tap of llTripSelect; nextStep will not continue while it is
     * false.
     */
    private var isTripSelect = false
    private var selectTripItem: TripItemEntity? = null

    /**
     * Read once on first use from the intent extra, falling back to an empty bean; nextStep fills
     * this same instance and serializes it for step 3.
     */
    private val queryChange by lazy {
        IntentHelper.getJsonExtra(intent, "queryRescheduledInfo", QueryChangeBean::class.java, QueryChangeBean())
    }

    /**
     * Holds one entry per segment in segment order; a departDay of 0 means no date has been chosen
     * yet.
     */
    private val queryMulti = ArrayList<QuerySegmentBaseBean>()  //航段集合

    /**
     * Lazy, so the first access in getChangeInitSuccess also attaches the adapter and layout
     * manager to rvPassenger.
     */
    private val psgItemAdapter by lazy {
        TripPsgItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    val item = adapter.getItem(position) as RefundChangePsgEntity?
                    if (item?.isOperation() == true) {
                        item.toggleSelect()
                        notifyDataSetChanged()
                    }
                }
            }

            binding.rvPassenger.layoutManager = LinearLayoutManager(context)
            binding.rvPassenger.isNestedScrollingEnabled = false
            binding.rvPassenger.adapter = this
        }
    }

    override fun createBinding(): ActyFlightChangeStep2Binding {
        return ActyFlightChangeStep2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightChangeStep2Presenter {
        return FlightChangeStep2Presenter()
    }

    override fun initEvent() {
        super.initEvent()

        TextSpanTools.create(ResUtils.getStr(com.base.app.core.R.string.FlightReschedulingOrRefundTips))
            .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.TipsColon), Colors.color_orange_300)
            .showIn(binding.tvTip)

        // Content and the next button stay hidden until getChangeInitSuccess shows them, so
        // nextStep cannot run before data arrives.
        binding.llContainer.visibility = View.GONE
        binding.llTripSelect.setOnClickListener {
            isTripSelect = !isTripSelect
            if (isTripSelect) {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            } else {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }

        binding.llDateView.removeAllViews()
        binding.tvNextStep.visibility = View.GONE
        binding.tvNextStep.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    override fun initData() {
        mPresenter.getChangeInit(queryChange)
    }

    override fun getChangeInitSuccess(changeInit: RefundChangeEditInitResult?) {
        binding.llContainer.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE

        psgItemAdapter.setNewData(changeInit?.passengers)

        binding.llTripView.removeAllViews()
        val list = changeInit?.segmentList ?: ArrayList()
        routeType = changeInit?.routeType ?: 0
        if (list.size > 0) {
            selectTripItem = list[0]
            var index = 0
            for (item in list) {
                // Index is raised before use, so route names are 1-based: the first segment gets
                // index 1.
                index++
                val routeName = HsUtil.getRouteName(routeType, index, false)
                binding.llTripView.addView(bulidTripView(routeName, item))
            }
        }

        queryMulti.clear()
        if (list.size > 0) {
            //首个航段起飞日期晚于当天时，保留晚于当天的航段日期，否则置空
            val isGreaterResult = DateTools.formatGreaterThanDay(list[0].DepartDate) > 0
            var index = 0
            for (item in list) {
                index++
                val date = if (isGreaterResult && DateTools.formatGreaterThanDay(item.DepartDate) > 0) {
                    DateTools.convertToMillis(item.DepartDate)
                } else 0L
                // segmentIndex is 1-based, which matches the trip rows built above.
                queryMulti.add(QuerySegmentBaseBean(index, date, item))
            }
        }
        refreshMultiTrip()
    }

    private fun bulidTripView(routeName: String?, tripItem: TripItemEntity): View {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.view_trip_select_info_item, null)
        val departCityView = layoutView.findViewById<TextView>(R.id.tv_depart_city)
        val arrivalCityView = layoutView.findViewById<TextView>(R.id.tv_arrive_city)
        val departDateView = layoutView.findViewById<TextView>(R.id.tv_trip_date)
        departCityView.text = tripItem.DepartCityName
        arrivalCityView.text = tripItem.ArrivalCityName
        departDateView.text = ResUtils.subColon(routeName, tripItem.getDepartYMDHM())
        return layoutView
    }

    /**
     * The previous segment's date becomes the earliest selectable day; for index 0, or out of
     * range, it falls back to now. The previous date can be 0 if that segment has no date yet.
     */
    private fun getPreviousDateTime(index: Int): Long {
        if (index > 0 && queryMulti.size > index - 1) {
            return queryMulti[index - 1].departDay
        }
        return DateTools.currentTimeMillis()
    }

    /**
     * Returns the following segment's date, or now for the last segment; selectDate uses it to
     * decide whether later dates must be checked.
     */
    private fun getNextDateTime(index: Int): Long {
        if (index >= 0 && queryMulti.size > index + 1) {
            return queryMulti[index + 1].departDay
        }
        return DateTools.currentTimeMillis()
    }


    /**
     * index is the 0-based list position used for neighbour lookups, while segmentIndex (1-based)
     * names the row.
     */
    private fun refreshMultiTrip() {
        binding.llDateView.removeAllViews()
        var index = 0
        for (item in queryMulti) {
            val routeName = HsUtil.getRouteName(routeType, item.segmentIndex, false)
            binding.llDateView.addView(bulidDateView(routeName, index, item))
            index++
        }
    }

    private fun bulidDateView(titleName: String?, index: Int, segment: QuerySegmentBaseBean): View {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.view_trip_select_date_item, null)
        val dateViewContainer : LinearLayout = layoutView.findViewById(R.id.ll_date_container)
        val nameView = layoutView.findViewById<TextView>(R.id.tv_date_title)
        val dateView = layoutView.findViewById<TextView>(R.id.tv_depart_date)
        // With a route name the title becomes the Flight_x text; otherwise it falls back to the
        // generic new-date label.
        nameView.text = if (StrUtil.isNotEmpty(titleName)) ResUtils.getStrX(com.base.app.core.R.string.Flight_x, titleName) else ResUtils.getStr(com.base.app.core.R.string.NewFlightDate)

        // An unchosen date (0) shows as blank rather than a formatted date.
        dateView.text = if (segment.departDay > 0) segment.mdWeek else ""

        // The click captures the same bean held in queryMulti, so writing to segment in selectDate
        // updates the shared list directly.
        dateViewContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectDate(index, segment)
            }
        }

        return layoutView
    }

    private fun selectDate(index: Int, segment: QuerySegmentBaseBean) {
        CalendarPicker.getInstance().initCalendar()
            .setStartDate(getPreviousDateTime(index))
            .setCurDate(segment.departDay)
            .setTitle(ResUtils.getStr(com.base.app.core.R.string.DepartureDate))
            .setOnCalendarItemSelectListener { calendar ->
                segment.departDay = calendar.timeInMillis
                // When the new date is past the next segment's date, later segments are walked in
                // order. Any date earlier than the one before it, or following a cleared one, is
                // reset to 0. Example: dates 10, 12, 15 and the first set to 13: 12 is cleared,
                // then 15 is cleared because its predecessor is now 0. Setting the first to 11
                // clears nothing.
                if (DateTools.isGreaterThanDay(calendar.timeInMillis, getNextDateTime(index))) {
                    var departDate = segment.departDay
                    for (i in index + 1 until queryMulti.size) {
                        val item = queryMulti[i]
                        if (departDate == 0L || DateTools.isGreaterThanDay(departDate, item.departDay)) {
                            item.departDay = 0L
                        }
                        departDate = item.departDay
                    }
                }
                // Rebuilds all rows so cleared dates and new start limits show at once.
                refreshMultiTrip()
            }.show(this, 1)
    }

    private fun nextStep() {
        val selectPsgList = psgItemAdapter.getSelectPassengers()
        // At least one selected passenger is required.
        if (selectPsgList.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengersWhoNeedToReschedule)))
            return
        }
        if (!isTripSelect) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.Rescheduling)))
            return
        }

        // Stops at the first segment with no date and shows a toast naming that segment, or a
        // generic one when routeType is 0.
        for (item in queryMulti) {
            if (item.departDay == 0L) {
                if (routeType == 0) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelectFlightChangeDate, ResUtils.getStr(com.base.app.core.R.string.NewFlightDate)))
                } else {
                    val routeName = HsUtil.getRouteName(routeType, item.segmentIndex, false)
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelectFlightChangeDate_x, routeName))
                }
                return
            }
        }
        // Stores the list reference itself, so queryChange carries the segment beans exactly as
        // edited here.
        queryChange.psgList = selectPsgList
        queryChange.querySegmentList = queryMulti
        startActivity(Intent(context, FlightChangeStep3Activity::class.java).apply {
            // Uses the same extra key this screen read its own query from, so step 3 can parse it
            // the same way.
            putExtra("queryRescheduledInfo", JSONTools.objectToJson(queryChange))
        })
    }

    override fun isStatusBarEnabled(): Boolean = true
}
