/*
 * Lets the user pick which segments of an existing international flight order to change, set a new
 * departure date for each, and start a flight search for them. initData reads the order ID from
 * the intent and requests the change-init data. On success that data is stored in changeInit and
 * one row is built per segment. Each row writes the user's choices (isSelect, goDate) straight
 * into its OrderSegmentEntity, so those objects are the state that toQuery later reads. toQuery
 * checks the selection and the date order, turns the selected segments into query segments and
 * routes to the international flight search, tagged with the original order ID.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightChangeInitEntity
import com.base.app.core.model.entity.intlFlight.OrderSegmentEntity
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.databinding.ActyIntlFlightChangeBinding
import com.module.unit.melvelin.dialog.flight.SegmentLegOrderDialog

class IntlFlightChangeActivity : BaseActy<ActyIntlFlightChangeBinding>(R.layout.acty_intl_flight_change), View.OnClickListener {
    /**
     * Null until the init request succeeds. While it is null, toQuery finds no selected segments
     * and only shows the select-passenger toast.
     */
    private var changeInit: IntlFlightChangeInitEntity? = null

    //订单ID
    private var orderId: String? = null

    override fun createBinding() = ActyIntlFlightChangeBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.run {
            tvQuery.setOnClickListener(this@IntlFlightChangeActivity)

            // The container starts visible and is hidden only in onSuccess, so it stays on screen
            // after a failed request.
            vContainer.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        orderId = IntentHelper.getString(intent, "orderID")

        initFlightChangeInfo()
    }

    override fun onClick(view: View) {
        // Drops rapid repeat taps so a single search is not launched twice.
        if (ClickDelayUtils.isFastDoubleClick())
            return

        when (view.id) {
            R.id.tv_query -> {
                toQuery()
            }
        }
    }

    /**
     * Builds one row of the segment list with three tap areas: segment details, date picking and
     * selection. Each of them reads or changes the passed segment object itself, not a copy held
     * by the row.
     */
    private fun buildIntlFlightView(segment: OrderSegmentEntity): View {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.view_intl_segment_info_for_change, null)

        itemView.findViewById<LinearLayout>(R.id.ll_segment_container).run {
            itemView.findViewById<TextView>(R.id.tv_index).text = segment.segmentName

            itemView.findViewById<TextView>(R.id.tv_segment_info).text = segment.getSegmentTimeAndCity()

            setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Opens a dialog showing this segment's detail.
                    SegmentLegOrderDialog(this@IntlFlightChangeActivity.context as Activity, segment).build()
                }
            }
        }

        val tvDate = itemView.findViewById<TextView>(R.id.tv_date)

        itemView.findViewById<LinearLayout>(R.id.ll_time_container).run {
            setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // The picker opens on the segment's current goDate, and a pick writes the new
                    // time back into the segment. tvDate is only filled after a pick, so until
                    // then the row shows whatever the layout provides.
                    CalendarPicker.getInstance()
                        .initCalendar()
                        .setCurDate(segment.goDate)
                        .setTitle(this@IntlFlightChangeActivity.resources.getString(com.base.app.core.R.string.DepartureDate))
                        .setOnCalendarItemSelectListener { calendar ->
                            segment.goDate  = calendar.timeInMillis

                            // Draws the date as yyyy-MM-dd followed by the weekday in gray.
                            TextSpanUtil.create(this@IntlFlightChangeActivity.context)
                                .addRelSizeSection(DateUtils.convertToStr(segment.goDate, "yyyy-MM-dd"), 1f)
                                .addForeColorSection(" ${DateUtils.getWeekStr(segment.goDate)}", com.custom.widget.R.color.gray_2)
                                .showIn(tvDate)
                        }
                        .show(this@IntlFlightChangeActivity, 1)
                }
            }
        }

        val checkBox = itemView.findViewById<CheckBox>(R.id.cb_select)

        itemView.findViewById<LinearLayout>(R.id.ll_select).run {
            // The checkbox starts from the model. Each tap flips isSelect first and then copies it
            // to the checkbox, so the two stay in step.
            checkBox.isChecked = segment.isSelect

            setOnClickListener {
                segment.isSelect = !segment.isSelect

                checkBox.isChecked = segment.isSelect
            }
        }

        return itemView
    }

    private fun initFlightChangeInfo() {
        showLoading(true)
        // The request body carries only the order ID under the key OrderID.
        val param: MutableMap<String?, String?> = HashMap()
        param["OrderID"] = orderId
        addSubscribe(
            NetHelper.getInstance().api().getIntlFlightChangeSelectInitInfo(HsUtil.getRequestBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<IntlFlightChangeInitEntity?>() {
                    override fun onSuccess(data: BaseResp<IntlFlightChangeInitEntity?>) {
                        hideLoading()
                        binding.vContainer.visibility = View.GONE

                        changeInit = data.resultData

                        // Old rows are cleared first, so loading the data again does not add
                        // duplicate rows.
                        binding.llFlightContainer.removeAllViews()
                        changeInit?.run {
                            if (segments != null && segments.size > 0) {
                                for (segment in segments) {
                                    binding.llFlightContainer.addView(buildIntlFlightView(segment))
                                }
                            }
                        }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()

                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    /** A segment's city as the query's city: the code and name stand for the city and its airport. */
    private fun cityOf(city: OrderSegmentEntity.CityListBean?): CityEntity? = city?.let {
        // A null city gives null. Otherwise code and name fill both the city fields and the
        // general code and name fields.
        CityEntity().apply {
            cityCode = it.code
            cityName = it.name
            code = it.code
            name = it.name
        }
    }

    private fun toQuery() {
        // Selected segments are collected in server order. A selected segment whose goDate is
        // still 0 (no date picked) shows a toast and stops the whole query.
        val selectList = ArrayList<OrderSegmentEntity>()
        changeInit?.run {
            if (segments != null && segments.size > 0) {
                for (segment in segments) {
                    if (segment.isSelect) {
                        if (segment.isSelect) {
                            if (segment.goDate == 0L) {
                                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectADepartureDate)
                                return
                            }
                        }

                        if (segment.isSelect)
                            selectList.add(segment)
                    }
                }
            }
        }

        if (selectList.size > 0) {
            val querySegments = ArrayList<QuerySegmentBaseBean>()
            for (i in selectList.indices) {
                // Each selected segment is compared with the previously selected one, not with its
                // neighbour in the order. For example, if segments 1 and 3 are selected, segment 3
                // is checked against segment 1. On a date conflict the toast names the current
                // segment, and no search is started.
                if (i > 0) {
                    val beforeSegment = selectList[i - 1]
                    val currSegment = selectList[i]
                    if (DateUtils.isGreaterThanDay(beforeSegment.goDate, currSegment.goDate)) {
                        ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.TheDateOfDepartureCannotBeEarlierThanThePreviousProcess_x, currSegment.segmentName))
                        return
                    }
                }


                // Numbers are 1-based over the selected list only, so selecting segments 2 and 3
                // gives query numbers 1 and 2. getCityInfo(1) and getCityInfo(2) supply the two
                // cities, in that order.
                querySegments.add(QuerySegmentBaseBean(i + 1, selectList[i].goDate, cityOf(selectList[i].getCityInfo(1)), cityOf(selectList[i].getCityInfo(2))))
            }

            val queryBean = QueryIntlBean(querySegments)
            queryBean.originOrderID = orderId

            // changeInit is non-null here because selectList is not empty. The traveler list is
            // passed empty, and the adult count defaults to 1 when none is given.
            RouterCenter.toQueryIntlFlight(context as Activity, queryBean, changeInit?.flightClass.toString(), ArrayList<TravelerEntity>(), changeInit?.adultCount ?: 1)
        } else
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectThePassengerWhoNeedsToReschedule)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
