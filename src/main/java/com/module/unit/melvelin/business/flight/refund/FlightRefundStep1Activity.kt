/*
 * First step of the flight refund flow, where the user picks the trip segment to refund. initData
 * reads the order flags and order ID from the intent and asks the presenter for the refundable
 * segments. The answer comes back through getRefundInitSuccess, which fills the list. Tapping a
 * segment's next-step button packs travelType, isIntl, orderId and that segment's IDs into a
 * QueryRefundBean and opens step 2 with it as JSON.
 */
package com.module.unit.melvelin.business.flight.refund

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTripInitResult
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.TripStepItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightRefundStep1Binding
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundStep1Contract
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundStep1Presenter

/**
 * describe：退改签流程 - 航班退票选择行程
 */
class FlightRefundStep1Activity : BaseMvpActy<ActyFlightRefundStep1Binding, FlightRefundStep1Presenter>(R.layout.acty_flight_refund_step_1), FlightRefundStep1Contract.View {

    /**
     * Read from the "isInternational" extra and passed both to the presenter and to
     * QueryRefundBean.
     */
    private var isIntl = false//是否国际订单

    private var travelType = 0//差旅类型

    private var orderId: String? = null

    /**
     * Building the adapter also sets up rvTrip, so the first use, in getRefundInitSuccess, must
     * come after the binding exists.
     */
    private val tripStepAdapter by lazy {
        val adapter = TripStepItemAdapter(ArrayList())
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick())
                return@setOnItemChildClickListener
            val item = baseQuickAdapter.getItem(position) as OrderTripItemEntity?
            when (view.id) {
                // Only segments marked isCanOperate move on, the same check that gives them the
                // "Next step" label.
                R.id.tv_next_step -> if (item != null && item.isCanOperate)
                    //申请退票
                    nextStep(item)
            }
        }
        binding.rvTrip.layoutManager = LinearLayoutManager(context)
        binding.rvTrip.isNestedScrollingEnabled = false
        binding.rvTrip.adapter = adapter
        adapter
    }

    override fun createBinding(): ActyFlightRefundStep1Binding {
        return ActyFlightRefundStep1Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightRefundStep1Presenter {
        return FlightRefundStep1Presenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        // Shows the reschedule/refund tip and colours the "Tips:" text in it orange.
        TextSpanTools.create(ResUtils.getStr(com.base.app.core.R.string.FlightReschedulingOrRefundTips))
                .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.TipsColon), Colors.color_orange_300)
                .showIn(binding.tvTip)
    }

    override fun initData() {
        intent.run {
            isIntl = IntentHelper.getBoolean(this, "isInternational", false)
            travelType = IntentHelper.getInt(this, "travelType", 0)
            orderId = IntentHelper.getString(this, "orderID")
        }

        // orderId may be null if the extra is missing; the presenter gets it as is.
        mPresenter?.getRefundInit(isIntl, travelType, orderId)
    }

    override fun getRefundInitSuccess(changeInit: RefundTripInitResult?) {
        // A null result or a null segment list becomes an empty list, so the adapter is cleared
        // instead of keeping old rows.
        val list = changeInit?.refundSegmentItems ?: ArrayList()
        list.run {
            // Operable segments get their display status replaced with "Next step"; the rest keep
            // the status they came with.
            if (this.size > 0) {
                forEach { entity ->
                    if (entity.isCanOperate)
                        entity.displayStatusName = ResUtils.getStr(com.base.app.core.R.string.NextStep)
                }
            }
        }
        tripStepAdapter.setNewData(list)
    }

    /**
     * 进入下一步
     */
    private fun nextStep(tripItem: OrderTripItemEntity?) {
        val queryRefundInfo = QueryRefundBean(travelType, isIntl, orderId)
        // A null item or null segmentIds gives an empty list, so step 2 always gets a non-null
        // list.
        queryRefundInfo.segmentIds = tripItem?.segmentIds ?: ArrayList()

        val intent = Intent(context, FlightRefundStep2Activity::class.java)
        intent.putExtra("queryRefundInfo", JSONTools.objectToJson(queryRefundInfo))
        startActivity(intent)
    }
}
