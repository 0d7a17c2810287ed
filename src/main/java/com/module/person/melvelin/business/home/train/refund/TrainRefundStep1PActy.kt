/*
 * Runs the first step of a train refund by loading the order's routes through the presenter and
 * offering a next-step action on each route that can be refunded. initData reads the order id and
 * requests the data. The presenter answers through getRefundInitSuccess, and that first touch of
 * the lazy adapter is what attaches it to the RecyclerView. Tapping tv_next_step on an operable
 * row packs the order id and the route id into a TrainRefundEntity. That entity is sent as JSON
 * under "trainRefundInfo" to TrainRefundStep2PActy, which reads the same key.
 */
package com.module.person.melvelin.business.home.train.refund

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.TrainStepItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainRefundStep1Binding
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundStep1Contract
import com.module.person.melvelin.mvp.presenter.train.refund.TrainRefundStep1Presenter

class TrainRefundStep1PActy : BaseMvpActy<PActyTrainRefundStep1Binding, TrainRefundStep1Presenter>(R.layout.p_acty_train_refund_step_1), TrainRefundStep1Contract.View {

    /**
     * Set in initData before any click can happen, and nextStep copies it into the refund entity.
     * It is null when the intent has no "orderID".
     */
    private var orderId: String? = null

    override fun createBinding(): PActyTrainRefundStep1Binding {
        return PActyTrainRefundStep1Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainRefundStep1Presenter {
        return TrainRefundStep1Presenter()
    }

    override fun initData() {
        orderId = IntentHelper.getString(intent, "orderID")
        // The result comes back asynchronously through getRefundInitSuccess.
        mPresenter.getRefundInit(orderId)
    }

    override fun getRefundInitSuccess(changeInit: TrainOperateTripInitResult?) {
        // A null result or null routeInfos becomes an empty list, so the adapter is cleared
        // instead of keeping stale rows.
        val routeInfoList = changeInit?.routeInfos ?: arrayListOf()
        if (routeInfoList.size > 0) {
            routeInfoList.forEach {
                // Only operable routes get the "NextStep" label. The other routes keep the
                // displayStatusName they came with.
                if (it.isCanOperate) {
                    it.displayStatusName = ResUtils.getStr(com.base.app.core.R.string.NextStep)
                }
            }
        }

        // The first call here runs the lazy initializer, which creates the adapter and wires it
        // into rvTrip.
        tripStepAdapter.setNewData(routeInfoList)
    }

    /********************************** 初始化列表 ***************************************/
    private val tripStepAdapter: TrainStepItemPAdapter by lazy {
        val stepAdapter = TrainStepItemPAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }

                // getItem can yield null for a bad position, so the item is cast to a nullable
                // type.
                val item = adapter.getItem(position) as TrainOperateRouteInfoEntity?
                when (view.id) {
                    R.id.tv_next_step -> {
                        // Rows that are not operable ignore taps on their button even though the
                        // view exists.
                        if (item != null && item.isCanOperate) {
                            nextStep(item)
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        binding.rvTrip.run {
            // The layout manager uses this activity's context.
            layoutManager = LinearLayoutManager(this@TrainRefundStep1PActy.context)
            // Nested scrolling is turned off on the RecyclerView.
            isNestedScrollingEnabled = false
            adapter = stepAdapter
        }

        stepAdapter
    }

    private fun nextStep(tripItem: TrainOperateRouteInfoEntity?) {
        val entity = TrainRefundEntity().apply {
            originOrderId = orderId
            // A null tripItem would leave originRouteId null; the click handler only passes
            // non-null operable items.
            originRouteId = tripItem?.routeId
        }

        // The entity travels as a JSON string under "trainRefundInfo", which is the key
        // TrainRefundStep2PActy parses.
        Intent(context, TrainRefundStep2PActy::class.java)
            .putExtra("trainRefundInfo", JSONTools.objectToJson(entity))
            .run { startActivity(this) }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
