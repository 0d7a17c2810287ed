/*
 * Runs the first step of changing a train order: reads the order id from the launching intent,
 * asks the presenter for the order's change data, and lists the returned routes. When the
 * presenter reports success, each route that can be operated on is relabelled with the next-step
 * text before the list is shown. Tapping a row's next-step button opens the second step with the
 * order id and that route's id.
 */
package com.module.person.melvelin.business.home.train.change

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateTripInitResult
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.TrainStepItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainChangeStep1Binding
import com.module.person.melvelin.mvp.contract.train.change.TrainChangeStep1Contract
import com.module.person.melvelin.mvp.presenter.train.change.TrainChangeStep1Presenter

class TrainChangeStep1PActy :
    BaseMvpActy<PActyTrainChangeStep1Binding, TrainChangeStep1Presenter>(R.layout.p_acty_train_change_step_1),
    TrainChangeStep1Contract.View {
    /**
     * Read from the "orderID" extra in initData and passed on unchanged to step two; it may be
     * null.
     */
    private var orderId: String? = null
    /**
     * The first access, which comes when the first result is shown, also attaches the adapter to
     * rvTrip, so the list has no adapter until data arrives.
     */
    private val tripStepAdapter: TrainStepItemPAdapter by lazy {
        var mAdapter = TrainStepItemPAdapter(arrayListOf())
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemChildClickListener
            }
            var item = adapter.getItem(position) as TrainOperateRouteInfoEntity?
            when (view.id) {
                R.id.tv_next_step ->
                    nextStep(item)
            }
        }
        binding.rvTrip.apply {
            layoutManager = LinearLayoutManager(this@TrainChangeStep1PActy.context)
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }
        mAdapter
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun createBinding(): PActyTrainChangeStep1Binding {
        return PActyTrainChangeStep1Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainChangeStep1Presenter {
        return TrainChangeStep1Presenter()
    }

    override fun initData() {
        orderId = IntentHelper.getString(intent, "orderID")
        mPresenter.getChangeInit(orderId)
    }

    override fun getChangeInitSuccess(changeInit: TrainOperateTripInitResult?) {


        // A null result or null route list becomes an empty list, which clears the adapter.
        var routeInfos = changeInit?.routeInfos ?: arrayListOf()
        if (routeInfos.size > 0) {

            //可操作则显示下一步
            for (itemBean in routeInfos) {
                // Only operable routes are relabelled; the others keep the status name the result
                // carried.
                if (itemBean.isCanOperate) {
                    itemBean.displayStatusName = ResUtils.getStr(com.base.app.core.R.string.NextStep)
                }
            }
        }

        tripStepAdapter.setNewData(routeInfos)
    }

    private fun nextStep(tripItem: TrainOperateRouteInfoEntity?) {
        val intent = Intent(context, TrainChangeStep2PActy::class.java)
        intent.putExtra("orderID", orderId)
        // Sends an empty route id when the tapped item is null.
        intent.putExtra("routeID", tripItem?.routeId ?: "")
        startActivity(intent)
    }
}
