/*
 * Runs the second refund step: it takes the TrainRefundEntity built in step 1 and asks the
 * presenter for the passengers and the route. The user picks the passengers and ticks the trip
 * box. nextStep then writes the selected passengers into that same entity and forwards it to
 * TrainRefundBookPActy under the same "trainRefundInfo" key. The content container and the
 * next-step button stay hidden until the first getRefundInitSuccess, so the user cannot proceed
 * before the data is loaded. The trip tick lives only in isTripSelect and its icon, not in the
 * entity.
 */
package com.module.person.melvelin.business.home.train.refund

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.train.adapter.TrainPsgItemPAdapter
import com.module.person.melvelin.databinding.PActyTrainRefundStep2Binding
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundStep2Contract
import com.module.person.melvelin.mvp.presenter.train.refund.TrainRefundStep2Presenter

class TrainRefundStep2PActy : BaseMvpActy<PActyTrainRefundStep2Binding, TrainRefundStep2Presenter>(R.layout.p_acty_train_refund_step_2), TrainRefundStep2Contract.View {

    /**
     * Parsed lazily from step 1's JSON. This single instance is sent to the presenter and later
     * mutated and forwarded by nextStep.
     */
    private val queryRefund: TrainRefundEntity by lazy {
        IntentHelper.getJsonExtra(intent, "trainRefundInfo", TrainRefundEntity::class.java, TrainRefundEntity())
    }

    private var editInit: TrainOperateEditInitResult? = null
    /**
     * Starts false, and each tap on llTripSelect flips it. nextStep refuses to continue while it
     * is false.
     */
    private var isTripSelect = false

    override fun createBinding(): PActyTrainRefundStep2Binding {
        return PActyTrainRefundStep2Binding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainRefundStep2Presenter {
        return TrainRefundStep2Presenter()
    }

    override fun initEvent() {
        super.initEvent()
        // Hidden here and shown only in getRefundInitSuccess, so an empty form is never visible.
        binding.llContainer.visibility = View.GONE

        binding.ibvRefund.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Opens the train booking notice page in a web dialog. The cast works because the
                // context here is this activity.
                HWebViweDialog(context as Activity, ApiHost.buildTrainBookNoticeURL()).build()
            }
        }

        binding.llTripSelect.setOnClickListener {
            isTripSelect = !isTripSelect
            // The red checkbox icon marks the selected state and the plain icon marks the
            // unselected state, keeping the image in step with the flag.
            if (isTripSelect) {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            } else {
                binding.ivTripSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }

        binding.tvNextStep.visibility = View.GONE
        binding.tvNextStep.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    override fun initData() {
        mPresenter.getRefundInit(queryRefund)
    }

    /**
     * Every success call shows the content and the button again and rebinds both the passenger
     * list and the trip view.
     */
    override fun getRefundInitSuccess(refundInit: TrainOperateEditInitResult?) {
        editInit = refundInit
        binding.llContainer.visibility = View.VISIBLE
        binding.tvNextStep.visibility = View.VISIBLE

        psgItemAdapter.setNewData(refundInit?.passengers)

        // Old views are cleared first, so repeated callbacks never stack trip views and at most
        // one stays shown.
        binding.llTripView.removeAllViews()
        if (refundInit?.routeInfo != null) {
            binding.llTripView.addView(
                bulidTripView(refundInit.routeInfo)
            )
        }
    }

    private fun bulidTripView(tripItem: TrainOperateRouteInfoEntity?): View {
        val tripView = LayoutInflater.from(context).inflate(R.layout.p_view_trip_select_info_item, null)
        val tvDepartCity = tripView.findViewById<TextView>(R.id.tv_depart_city)
        val tvArriveCity = tripView.findViewById<TextView>(R.id.tv_arrive_city)
        val tvTripDate = tripView.findViewById<TextView>(R.id.tv_trip_date)

        tvDepartCity.text = tripItem?.departStationName ?: ""
        tvArriveCity.text = tripItem?.arrivalStationName ?: ""
        // Assigned without a fallback, so a null departYMDHM leaves the date text empty.
        tvTripDate.text = tripItem?.departYMDHM

        return tripView
    }

    /********************************** 初始化列表 ***************************************/
    private val psgItemAdapter: TrainPsgItemPAdapter by lazy {
        val itemAdapter = TrainPsgItemPAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    val item = adapter.getItem(position) as TrainOperatePsgEntity?
                    if (item != null && item.isCanOperate) {
                        item.setSelect()
                        // The whole list is refreshed after the item's selection changes, so every
                        // row redraws.
                        notifyDataSetChanged()
                    }
                }
            }
        }

        binding.rvPassenger.run {
            layoutManager = LinearLayoutManager(this@TrainRefundStep2PActy.context)
            isNestedScrollingEnabled = false
            adapter = itemAdapter
        }

        itemAdapter
    }

    internal fun nextStep() {
        // Reads the current selection from the adapter at click time.
        val psgList = psgItemAdapter.getSelectPassengers()
        // Passengers are checked before the trip. For example, with no passenger selected and the
        // trip unticked, only the "select passenger" toast appears.
        if (psgList.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleWhoNeedToRefund)))
            return
        }

        if (!isTripSelect) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.RefundTrip)))
            return
        }

        // Mutates the shared entity in place. Coming back and pressing again overwrites psgList
        // with the new selection.
        queryRefund.psgList = psgList

        // The activity forwards the same entity under the same key, now carrying the order id, the
        // route id and the chosen passengers.
        Intent(context, TrainRefundBookPActy::class.java)
            .putExtra("trainRefundInfo", JSONTools.objectToJson(queryRefund))
            .run { startActivity(this) }
    }


    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
