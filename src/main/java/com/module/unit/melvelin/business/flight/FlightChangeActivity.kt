/*
 * Lets the user pick which segments of a flight ticket to reschedule and their new dates, then
 * opens the flight query. initData reads PnrID and ItktID from the intent, and initChangeInfo
 * loads the segments. It builds one card per segment, and each card's checkbox toggles the
 * matching date row. The calendar pickers fill goDate and backDate, moving the return date forward
 * when the departure passes it. toQuery validates the selection, turns the selected segments into
 * query segments, stores the ticket and segment IDs in preferences and routes to the query screen.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChangeInitEntity
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.databinding.ActyFlightChangeBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.util.view.FlightViewBuild

/**
 * 航班改签选择
 */
class FlightChangeActivity : BaseActy<ActyFlightChangeBinding>(R.layout.acty_flight_change),
    View.OnClickListener {

    /**
     * Read from the intent in initData and sent with the init request; toQuery also saves them to
     * preferences.
     */
    private var pnrID: String? = null
    private var itktID: String? = null

    // 选择的开始日期
    private var goDate = 0L
    // 选择的结束日期
    private var backDate = 0L

    /**
     * Filled by the init response and read by buildFlightView and toQuery. While it is still null,
     * toQuery shows the multi-segment message.
     */
    private var segments: MutableList<FlightOrderSegmentsEntity>? = null

    override fun createBinding(): ActyFlightChangeBinding {
        return ActyFlightChangeBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()

        binding.llGoTimeContainer.setOnClickListener(this)
        binding.llBackTimeContainer.setOnClickListener(this)
        binding.tvQuery.setOnClickListener(this)

        // Until the init response arrives, vContainer stays visible and both date rows stay
        // hidden. onSuccess hides vContainer, and buildFlightView shows the date rows of selected
        // segments.
        binding.vContainer.visibility = View.VISIBLE
        binding.llGoTimeContainer.visibility = View.GONE
        binding.llBackTimeContainer.visibility = View.GONE
        binding.tvGoDate.text = ""
        binding.tvBackDate.text = ""
    }

    override fun isStatusBarEnabled(): Boolean = true

    override fun initData() {
        pnrID = IntentHelper.getString(intent, "PnrID")
        itktID = IntentHelper.getString(intent, "ItktID")

        initChangeInfo()
    }

    /**
     * Stores the date in the matching field and shows it as yyyy-MM-dd followed by the weekday in
     * gray.
     */
    private fun initDateInfo(isGoDate: Boolean, selectDate: Long) {
        if (isGoDate) {
            this.goDate = selectDate
            TextSpanUtil.create(context).addRelSizeSection(
                DateUtils.convertToStr(
                    goDate, "yyyy-MM-dd"
                ), 1f
            ).addForeColorSection(
                " ${DateUtils.getWeekStr(goDate)}", com.custom.widget.R.color.gray_2
            ).showIn(binding.tvGoDate)
        } else {
            this.backDate = selectDate
            TextSpanUtil.create(context).addRelSizeSection(
                DateUtils.convertToStr(
                    backDate, "yyyy-MM-dd"
                ), 1f
            ).addForeColorSection(
                " ${DateUtils.getWeekStr(backDate)}", com.custom.widget.R.color.gray_2
            ).showIn(binding.tvBackDate)
        }
    }

    override fun onClick(view: View) {
        // Quick repeated taps are ignored.
        if (ClickDelayUtils.isFastDoubleClick()) return

        when (view.id) {
            R.id.ll_go_time_container -> {
                CalendarPicker.getInstance().initCalendar().setCurDate(goDate)
                    .setTitle(resources.getString(com.base.app.core.R.string.DepartureDate))
                    .setOnCalendarItemSelectListener {
                        goDate = it.timeInMillis
                        // When DateUtils reports the departure as a later day than the return, the
                        // return becomes exactly 24 hours after the departure. For example, a
                        // departure at midnight on the 10th gives a return at midnight on the
                        // 11th.
                        if (DateUtils.isGreaterThanDay(it.timeInMillis, backDate)) {
                            // 返程日期顺延到去程后一天
                            backDate = this.goDate + 86400000L
                        }
                        initDateInfo(true, goDate)
                        // Both labels are redrawn because the return date may have changed too.
                        initDateInfo(false, backDate)
                    }.show(this, 1)
            }
            R.id.ll_back_time_container -> {
                // The return calendar gets goDate as its start date and the current return as its
                // selected date.
                CalendarPicker.getInstance().initCalendar().setStartDate(goDate).setCurDate(backDate)
                    .setTitle(resources.getString(com.base.app.core.R.string.ReturnDate))
                    .setOnCalendarItemSelectListener {
                        backDate = it.timeInMillis
                        initDateInfo(false, backDate)
                    }.show(this, 1)
            }
            R.id.tv_query -> toQuery(segments)
        }
    }

    private fun buildFlightView(
        index: Int,
        item: FlightOrderSegmentsEntity,
        tripTitle: String
    ): View {
        // Inflated without a parent; the caller adds it to llFlightContainer.
        val moveView = LayoutInflater.from(context)
            .inflate(R.layout.layout_flight_info_change, null)

        moveView.findViewById<TextView>(R.id.tv_trip).text = tripTitle
        moveView.findViewById<TextView>(R.id.tv_date_info).text = item.routeTitle

        FlightViewBuild.initFlightInfoBase(
            context as Activity, moveView.findViewById(R.id.ll_flight_base_contianer), false, item
        )

        FlightViewBuild.initflightBottom(
            moveView.findViewById(R.id.ll_flight_bottom_contianer),
            item, item.isChildren, item.isBaby
        ) {
            // Tapping the cabin rule area opens a rule dialog built from the segment's cabinRule,
            // with item.rule set as unNormalCabinRule.
            FlightCabinRuleEntity(item.cabinRule).run {
                unNormalCabinRule = item.rule
                FlightCabinRuleDialog(context as Activity, true, this).build()
            }
        }

        // Segments can be toggled only when the ticket has one or two segments. With three or
        // more, the checkbox is invisible but still takes space, and taps do nothing.
        val isCanCheck = if (segments != null) segments!!.size <= 2 else false
        val checkBox: CheckBox = moveView.findViewById(R.id.cb_select)
        checkBox.isChecked = item.isSelect
        checkBox.visibility = if (isCanCheck) View.VISIBLE else View.INVISIBLE

        // The index is 1-based. Card 1 drives the departure date row and card 2 the return date
        // row; later cards drive neither.
        if (index == 1) {
            binding.llGoTimeContainer.visibility =
                if (isCanCheck && item.isSelect) View.VISIBLE else View.GONE
        }

        if (index == 2) {
            binding.llBackTimeContainer.visibility =
                if (isCanCheck && item.isSelect) View.VISIBLE else View.GONE
        }

        // Toggling keeps the model, the checkbox and the matching date row in step.
        moveView.setOnClickListener {
            if (isCanCheck) {
                item.isSelect = !item.isSelect
                checkBox.isChecked = item.isSelect

                if (index == 1) {
                    binding.llGoTimeContainer.visibility =
                        if (item.isSelect) View.VISIBLE else View.GONE
                }

                if (index == 2) {
                    binding.llBackTimeContainer.visibility =
                        if (item.isSelect) View.VISIBLE else View.GONE
                }
            }
        }

        return moveView
    }

    private fun initChangeInfo() {
        showLoading(true)
        addSubscribe(NetHelper.getInstance().api()
            .getFlightChangeSelectInitInfo(HsUtil.getRequestBody(mapOf(
                "ItktID" to itktID,
                "PnrID" to pnrID,
            ))).compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<FlightChangeInitEntity>() {

                override fun onSuccess(data: BaseResp<FlightChangeInitEntity>) {
                    hideLoading()
                    binding.vContainer.visibility = View.GONE
                    data.resultData.run {
                        this@FlightChangeActivity.segments = this.segments
                        val isBackTrip = this.isBackTrip
                        // A route counts as multiple when it is not a round trip and has more than
                        // one segment. Both flags go to HsUtil.getRouteName with the index to
                        // title each card.
                        val isMultiple = !this.isBackTrip && this.segments != null && this.segments.size > 1

                        // Old cards are removed first, so a repeated load does not duplicate them.
                        binding.llFlightContainer.removeAllViews()
                        if (this.segments != null && this.segments.size > 0) {
                            var i = 0
                            for (flightOrderSegmentsEntity in this.segments) {
                                // ++i runs before getRouteName reads i, so the card index and its
                                // title use the same 1-based number.
                                binding.llFlightContainer.addView(
                                    buildFlightView(
                                        ++i, flightOrderSegmentsEntity,
                                        HsUtil.getRouteName(isBackTrip, isMultiple, i)
                                    )
                                )
                            }
                        }

                        val activitySegments = this@FlightChangeActivity.segments
                        // With exactly one segment, the first date row is titled as a departure
                        // date; otherwise it is titled as the outbound date.
                        val isOnlyDepart = activitySegments != null && activitySegments.size == 1
                        binding.tvGoDateTitle.text =
                            resources.getString(
                                if (isOnlyDepart) com.base.app.core.R.string.DepartureDate
                                else com.base.app.core.R.string.GoingDate
                            )
                    }
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    private fun toQuery(segments: MutableList<FlightOrderSegmentsEntity>?) {
        // Rejects a null list or more than two segments.
        if (!(segments != null && segments.size <= 2)) {
            ToastUtils.showShort(com.base.app.core.R.string.MultiTierReschedulingNotSupported)
            return
        }

        // 选择的航段ID
        val selectSegmentIDS = mutableListOf<String>()
        if (segments != null && segments.size > 0) {
            for (item in segments) {
                if (item.isSelect) selectSegmentIDS.add(item.id)
            }
        }

        // At least one selected segment is required.
        if (!(selectSegmentIDS.size > 0 && segments != null && segments.size > 0)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectThePassengerWhoNeedsToReschedule)
            return
        }

        // A selected first segment needs a departure date, and a selected second segment needs a
        // return date.
        if (goDate == 0L && segments[0].isSelect) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
            return
        }

        if (backDate == 0L && segments.size > 1 && segments[1].isSelect) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectBackDate)
            return
        }

        // 原始的航班查询信息
        val info: FlightOrderSegmentsEntity = segments[0]
        val departCityInfo = info.departCityInfo
        val arriveCityInfo = info.arriveCityInfo

        val segmentBeans = mutableListOf<QuerySegmentBaseBean>()
        if (segments[0].isSelect)
            segmentBeans.add(
                QuerySegmentBaseBean(
                    1, goDate, departCityInfo, arriveCityInfo
                )
            )
        // The second leg is numbered 2 only when both segments are selected. If it is selected
        // alone, it becomes leg 1, searched on backDate from the arrival city back to the
        // departure city, and isMultiple is false.
        if (segments.size > 1 && segments[1].isSelect) {
            segmentBeans.add(
                QuerySegmentBaseBean(
                    if (selectSegmentIDS.size > 1) 2 else 1, backDate, arriveCityInfo, departCityInfo
                )
            )
        }

        // True only when both segments are selected.
        val isMultiple = selectSegmentIDS.size > 1
        // 构建查询条件
        val queryFlightBean = QueryFlightBean(
            isMultiple, segmentBeans
        )

        // The ticket, order and selected segment IDs go into preferences rather than into the
        // route arguments.
        SPUtil.put("ItktID", itktID)
        SPUtil.put("PnrID", pnrID)
        SPUtil.put("SegmentIDList", selectSegmentIDS)

        RouterCenter.toQueryFlight(
            context as Activity, queryFlightBean,
            "", arrayListOf(), true
        )
    }

}
