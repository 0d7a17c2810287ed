/*
 * Shows the trip segments of an order that can be rescheduled and lets the user pick one to
 * continue. initData reads isInternational, travelType and orderID from the intent and asks the
 * presenter for change data. The presenter answers through getChangeInitSuccess, which fills the
 * adapter. Tapping a row's next-step button is debounced, then nextStep packs the same three
 * values and that row's segment ids into a QueryChangeBean. The bean goes to
 * FlightChangeStep2Activity as JSON, so initData must have run before any tap for those values to
 * be set.
 */
package com.module.unit.melvelin.business.flight.change

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.QueryChangeBean
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.change.ChangeTripInitResult
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.TripStepItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightChangeStep1Binding
import com.module.unit.melvelin.mvp.contract.flight.change.FlightChangeStep1Contract
import com.module.unit.melvelin.mvp.presenter.flight.change.FlightChangeStep1Presenter

class FlightChangeStep1Activity : BaseMvpActy<ActyFlightChangeStep1Binding, FlightChangeStep1Presenter>(R.layout.acty_flight_change_step_1), FlightChangeStep1Contract.View {

    /**
     * These three are set in initData and reused by nextStep, so the request and the next screen
     * use the same order context.
     */
    private var isIntl = false
    private var travelType = 0
    private var orderId: String? = null

    override fun createBinding(): ActyFlightChangeStep1Binding {
        return ActyFlightChangeStep1Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightChangeStep1Presenter {
        return FlightChangeStep1Presenter()
    }

    /**
     * Being lazy, the adapter and the RecyclerView setup are created on first access, which
     * happens in getChangeInitSuccess through setNewData.
     */
    private val tripStepAdapter: TripStepItemAdapter by lazy {
        TripStepItemAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                //双击
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // The cast keeps null possible; in that case nextStep falls back to an empty
                // segment id list.
                val tripItem = adapter.getItem(position) as OrderTripItemEntity?
                when (view.id) {
                    R.id.tv_next_step -> {//下一步
                        nextStep(tripItem)
                    }
                }
            }
            binding.rvTrip.layoutManager = LinearLayoutManager(this@FlightChangeStep1Activity.context)
            // Nested scrolling is off so the list scrolls with its parent instead of on its own.
            binding.rvTrip.isNestedScrollingEnabled = false
            binding.rvTrip.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()

        val tips = ResUtils.getStr(com.base.app.core.R.string.FlightReschedulingOrRefundTips)
        // Only the TipsColon substring of the tip text is colored orange.
        TextSpanTools.create(tips)
                .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.TipsColon), Colors.color_orange_300)
                .showIn(binding.tvTip)
    }

    override fun initData() {
        val bundle = intent
        isIntl = IntentHelper.getBoolean(bundle, "isInternational", false)
        travelType = IntentHelper.getInt(bundle, "travelType", 0)
        orderId = IntentHelper.getString(bundle, "orderID")
        mPresenter.getChangeInit(isIntl, travelType, orderId)
    }

    /**
     * 初始化改签页面返回
     */
    override fun getChangeInitSuccess(changeInit: ChangeTripInitResult?) {
        // A null result or a null segment list becomes an empty list, which clears the adapter.
        val dataList = changeInit?.changeSegmentItems ?: arrayListOf()
        if (dataList.size > 0) {
            dataList.forEach {
                // Operable items always show NextStep, replacing any status name from the server;
                // other items keep their own status name, and the adapter disables their button.
                if (it.isCanOperate) {
                    it.displayStatusName = ResUtils.getStr(com.base.app.core.R.string.NextStep)
                }
            }
        }

        tripStepAdapter.setNewData(dataList)
    }

    /**
     * 功能：下一步
     *
     * @param orderTripItem 行程
     */
    private fun nextStep(orderTripItem: OrderTripItemEntity?) {
        val infoData = QueryChangeBean(travelType, isIntl, orderId)
        // A null item sends an empty segment id list rather than null.
        infoData.segmentIds = orderTripItem?.segmentIds ?: arrayListOf()

        val nextIntent = Intent(context, FlightChangeStep2Activity::class.java)
        nextIntent.putExtra("queryRescheduledInfo", JSONTools.objectToJson(infoData))
        startActivity(nextIntent)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

}
