/*
 * Second step of the flight refund flow, where the user picks the passengers and confirms the
 * trip. It takes the QueryRefundBean from step 1, asks the presenter for the refund setup, and
 * shows the passengers as a selectable list and each segment as a row. The content and the
 * next-step button stay hidden until that data arrives. Moving on needs at least one selected
 * passenger and the trip checkbox ticked. The bean then gets the selected passengers and goes to
 * step 3 as JSON.
 */
package com.module.unit.melvelin.business.flight.refund

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.RefundChangeEditInitResult
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.base.app.core.model.entity.flight.refundChange.TripItemEntity
import com.base.app.core.util.HsUtil
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.TripPsgItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightRefundStep2Binding
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep2Contract
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep2Presenter

/**
 * describe：退改签流程 - 航班退票选择乘机人
 */
class FlightRefundStep2Activity : BaseMvpActy<ActyFlightRefundStep2Binding, FlightRefundStep2Presenter>(R.layout.acty_flight_refund_step_2), FlightRefundStep2Contract.View {

    /**
     * Creating the adapter also sets up rvPassenger. A tap changes selection only for passengers
     * where isOperation() is true, and notifyDataSetChanged then redraws every row.
     */
    private val psgItemAdapter by lazy {
        val adapter = TripPsgItemAdapter(ArrayList())
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            ClickDelayUtils.isFastDoubleClick {
                val item = baseQuickAdapter.getItem(position) as RefundChangePsgEntity?
                if (item?.isOperation() == true) {
                    item.toggleSelect()
                    adapter.notifyDataSetChanged()
                }
            }
        }

        binding.rvPassenger.layoutManager = LinearLayoutManager(context)
        binding.rvPassenger.isNestedScrollingEnabled = false
        binding.rvPassenger.adapter = adapter
        adapter
    }

    /**
     * Checkbox state for the trip row; it is only changed by taps on llTripSelect and is checked
     * in nextStep.
     */
    private var isTripSelect = false

    /**
     * The bean built by step 1, or an empty QueryRefundBean if the extra is missing; nextStep adds
     * psgList to this same instance.
     */
    private val queryRefund by lazy {
        IntentHelper.getJsonExtra(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean())
    }

    override fun createBinding(): ActyFlightRefundStep2Binding {
        return ActyFlightRefundStep2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightRefundStep2Presenter {
        return FlightRefundStep2Presenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        TextSpanTools.create(ResUtils.getStr(com.base.app.core.R.string.FlightReschedulingOrRefundTips))
                .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.TipsColon), Colors.color_orange_300)
                .showIn(binding.tvTip)
        // Hidden until getRefundInitSuccess, so the user cannot reach nextStep before passengers
        // are loaded.
        binding.llContainer.visibility = View.GONE
        binding.llTripSelect.setOnClickListener {
            // Each tap flips the flag and swaps the icon to the red checked image or back to the
            // unchecked one.
            isTripSelect = !isTripSelect
            if (isTripSelect)
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            else
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
        binding.tvNextStep.visibility = View.GONE
        binding.tvNextStep.setOnClickListener { ClickDelayUtils.isFastDoubleClick { nextStep() } }
    }

    override fun initData() {
        mPresenter?.getRefundInit(queryRefund)
    }

    override fun getRefundInitSuccess(refundInit: RefundChangeEditInitResult?) {
        binding.llContainer.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE

        // refundInit?.passengers may be null; it is passed to the adapter as is.
        psgItemAdapter.setNewData(refundInit?.passengers)

        //行程信息
        binding.llTripView.removeAllViews()
        val segmentList = refundInit?.segments ?: ArrayList()

        val routeType = refundInit?.routeType ?: 0
        // Route numbering starts at 1: with two segments, getRouteName is called with index 1 and
        // then 2.
        var index = 0
        segmentList.forEach { tripItem ->
            index++
            val routeName = HsUtil.getRouteName(routeType, index, false)
            binding.llTripView.addView(bulidTripView(routeName, tripItem))
        }
    }

    /**
     * 创建行程视图
     */
    private fun bulidTripView(routeName: String, tripItem: TripItemEntity): View {
        // With a null parent, the item root's layout_* attributes are not applied, and the view
        // gets its layout params from llTripView when it is added.
        val tripView = LayoutInflater.from(context).inflate(R.layout.view_trip_select_info_item, null)
        val tvDepartCity = tripView.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = tripView.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = tripView.findViewById<TextView>(R.id.tv_trip_date)

        tvDepartCity.text = tripItem.DepartCityName
        tvArriveCity.text = tripItem.ArrivalCityName
        // The date line puts the route name in front of the departure date and time.
        tvTripDate.text = ResUtils.subColon(routeName, tripItem.getDepartYMDHM())

        return tripView
    }

    /**
     * 进入下一步
     */
    fun nextStep() {
        //选择乘机人
        val pList = psgItemAdapter.getSelectPassengers()
        // The passenger check comes first, so with nothing selected the passenger toast shows even
        // if the trip box is also unticked.
        if (pList.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengersWhoNeedToRefund)))
            return
        }
        //选择行程
        if (!isTripSelect) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.FlightRefundTrip)))
            return
        }
        // Writing into the shared bean keeps step 1's order and segment fields and adds the
        // passengers before it goes to step 3.
        queryRefund.psgList = pList
        val intent = Intent(context, FlightRefundStep3Activity::class.java)
        intent.putExtra("queryRefundInfo", JSONTools.objectToJson(queryRefund))
        startActivity(intent)
    }
}
