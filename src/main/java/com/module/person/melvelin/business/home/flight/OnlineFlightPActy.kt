/*
 * Shows an order's flight segments for online check-in and opens the check-in web page. initData
 * reads the order id and trip info from the intent and fills the list. Tapping a segment's
 * next-step button sends the order id and that segment to the presenter, whose result comes back
 * through checkInOnlineSuccess. That callback either shows the returned message in a dialog before
 * opening the URL, or opens the URL directly.
 */
package com.module.person.melvelin.business.home.flight

import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.StringUtils
import app.util.ResourceHelper
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.TripStepItemPAdapter
import com.module.person.melvelin.databinding.PActyFlightOnlineBinding
import com.module.person.melvelin.mvp.presenter.flight.FlightOnlinePresenter
import com.module.person.melvelin.mvp.contract.flight.FlightOnlineContract

class OnlineFlightPActy : BaseMvpActy<PActyFlightOnlineBinding, FlightOnlinePresenter>(R.layout.p_acty_flight_online),
    FlightOnlineContract.View {

    private var orderId: String? = null

    /**
     * Built on first use, which is the setNewData call in initData. That first access also
     * attaches the adapter and a vertical layout manager to rvTrip, so binding must already exist
     * by then.
     */
    private val tripStepAdapter: TripStepItemPAdapter by lazy {
        TripStepItemPAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (!ClickDebouncer.instance.isRapidClick()) {
                    val step = adapter.getItem(position) as OrderTripItemEntity
                    if (view.id == R.id.tv_next_step) {
                        presenter.checkInOnline(orderId, step)
                    }
                }
            }
            binding.rvTrip.layoutManager = LinearLayoutManager(context2)
            binding.rvTrip.isNestedScrollingEnabled = false
            binding.rvTrip.adapter = this
        }
    }

    override fun createPresenter(): FlightOnlinePresenter = FlightOnlinePresenter()

    override fun isStatusBarEnabled(): Boolean = true

    override fun createBinding(): PActyFlightOnlineBinding = PActyFlightOnlineBinding.inflate(layoutInflater)

    private fun openUrl(url: String) {
        // An empty URL opens nothing, so a result without a URL ends silently.
        if (StringUtils.isNotEmpty(url)) {
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(R.string.OnlineFlight))
        }
    }

    override fun checkInOnlineSuccess(airOnline: AirOnlineEntity?) {
        if (airOnline == null) {
            return
        }
        val checkInfo = airOnline.message
        if (StringUtils.isNotEmpty(checkInfo)) {
            // Show the message first and open the page only after confirmation
            AlertDialog2(context2, checkInfo).setLeftCallback {
                openUrl(airOnline.url)
            }.build()
        } else {
            openUrl(airOnline.url)
        }
    }

    override fun initData() {
        orderId = IntentExtras.getString(intent, "orderID")
        val stepList: OnlineTripInitResult? =
            IntentExtras.getObject(intent, "onlineTripInfo", OnlineTripInitResult::class.java, null)
        // If the extra is missing, segmentItems is null and is still handed to the adapter.
        val segmentItems = stepList?.getSegmentItems()
        tripStepAdapter.setNewData(segmentItems)
    }

    override fun initEvent() {
        super.initEvent()
        // Colors the TipsColon text inside the OnlineFlightWarn text with the bright orange token.
        TextSpanFactory.instance.newBuilder(ResourceHelper.getAppString(R.string.OnlineFlightWarn))
            .applyColorId(ResourceHelper.getAppString(R.string.TipsColon), ColorTokens.instance.orangeBrightAlt)
            .applyTo(binding.tvTip)
    }
}
