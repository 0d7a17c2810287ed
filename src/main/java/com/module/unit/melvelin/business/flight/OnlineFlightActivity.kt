/*
 * Lists an order's trip segments passed in through the launching intent and lets the user start
 * online check-in for one segment at a time. initData reads the order id and the JSON trip data,
 * then hands the segments to the lazily built adapter. A tap on a row's next-step button sends the
 * stored order id and that row to the presenter. The presenter answers through
 * checkInOnlineSuccess, which may show a message dialog before opening the returned URL in a web
 * page. initEvent only styles the tips text, turning its colon prefix orange.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.flight.adapter.TripStepItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightOnlineBinding
import com.module.unit.melvelin.mvp.contract.flight.FlightOnlineContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightOnlinePresenter

/**
 * 航班-在线值机
 *
 */
class OnlineFlightActivity :
    BaseMvpActy<ActyFlightOnlineBinding, FlightOnlinePresenter>(R.layout.acty_flight_online),
    FlightOnlineContract.View {
    /**
     * Filled in initData from the "orderID" extra and passed unchanged with every check-in
     * request.
     */
    private var orderId: String? = null

    override fun createBinding() = ActyFlightOnlineBinding.inflate(layoutInflater)

    override fun createPresenter() = FlightOnlinePresenter()

    /**
     * Built on first access, which happens in initData; the apply block also sets the layout
     * manager and attaches the adapter to tripList, so the list is wired only once that access
     * occurs.
     */
    private val tripStepAdapter by lazy {
        TripStepItemAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Only OrderTripItemEntity rows are ever loaded into this adapter, which makes the
                // cast hold.
                val item = adapter.getItem(position) as OrderTripItemEntity
                when (view.id) {
                    //办理值机
                    R.id.tv_next_step -> mPresenter.checkInOnline(orderId, item)
                }
            }

            binding.tripList.layoutManager = LinearLayoutManager(context)
            binding.tripList.isNestedScrollingEnabled = false
            binding.tripList.adapter = this
        }
    }

    override fun initEvent() {
        super.initEvent()
        //注意事项
        TextSpanTools.create(ResUtils.getStr(com.base.app.core.R.string.OnlineFlightWarn))
            .setTextColorAll(ResUtils.getStr(com.base.app.core.R.string.TipsColon), Colors.color_orange_300)
            .showIn(binding.tips)
    }

    override fun initData() {
        intent.apply {
            orderId = IntentHelper.getString(this, "orderID")

            //行程数据
            val tripInfo = IntentHelper.getJsonExtra(this, "onlineTripInfo", OnlineTripInitResult::class.java, null)
            // A null tripInfo passes null segments straight to setNewData.
            tripStepAdapter.setNewData(tripInfo?.segmentItems)
        }
    }

    //办理值机返回
    override fun checkInOnlineSuccess(airOnline: AirOnlineEntity?) {
        // A null response ends here and nothing is shown.
        if (airOnline == null) return
        // With a message, the web page opens only from the dialog's listener after the user
        // answers it; without one, it opens at once.
        if (StrUtil.isNotEmpty(airOnline.message))
            HsAlertDialog(context as Activity, airOnline.message).setListener { skipOnline(airOnline.url) }.build()
        else skipOnline(airOnline.url)
    }

    private fun skipOnline(url: String) {
        // An empty URL means the check-in result opens no page.
        if (StrUtil.isNotEmpty(url)) ARouterCenter.toWeb(ResUtils.getStr(com.base.app.core.R.string.OnlineFlight), url)
    }

    override fun isStatusBarEnabled() = true

}
