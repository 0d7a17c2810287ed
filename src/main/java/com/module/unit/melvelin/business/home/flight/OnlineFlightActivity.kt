/*
 * Lists an order's flight trip segments for online check-in and hands the chosen segment to the
 * presenter. initData reads the order id and trip info from the intent and feeds segmentItems to a
 * lazily built adapter, whose first use also wires the RecyclerView. A tap on a segment's
 * next-step button calls checkInOnline. The result returns through checkInOnlineSuccess, which may
 * show a message dialog before opening the returned URL as a titled web page.
 */
package com.module.unit.melvelin.business.home.flight

import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.AirOnlineEntity
import com.base.app.core.model.entity.flight.refundChange.OnlineTripInitResult
import com.base.app.core.model.entity.flight.refundChange.OrderTripItemEntity
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.TripStepItemAdapter
import com.module.unit.melvelin.databinding.ActyFlightOnlineBinding
import com.module.unit.melvelin.mvp.presenter.flight.FlightOnlinePresenter
import com.module.unit.melvelin.mvp.contract.flight.FlightOnlineContract
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils

class OnlineFlightActivity : BaseMvpActy<ActyFlightOnlineBinding, FlightOnlinePresenter>(R.layout.acty_flight_online), FlightOnlineContract.View {

    /**
     * Stays null until initData reads it; it is then passed with each check-in request.
     */
    private var orderId: String? = null

    /**
     * Lazy, so the first access in initData both creates the adapter and attaches it to
     * binding.tripList, which means binding must be ready by then.
     */
    private val tripStepAdapter: TripStepItemAdapter by lazy {
        TripStepItemAdapter(context, ArrayList()).also { adapter ->
            adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                val item = baseQuickAdapter.getItem(i) as OrderTripItemEntity
                // Only the next-step view triggers check-in; any other child click is ignored.
                if (view.getId() == R.id.tv_next_step) {
                    presenter.checkInOnline(orderId, item)
                }
            }
            binding.tripList.setLayoutManager(LinearLayoutManager(context))
            // Nested scrolling is off, so the list moves with its scrolling parent instead of
            // scrolling on its own.
            binding.tripList.setNestedScrollingEnabled(false)
            binding.tripList.setAdapter(adapter)
        }
    }

    override fun createPresenter(): FlightOnlinePresenter {
        return FlightOnlinePresenter()
    }

    override fun createBinding(): ActyFlightOnlineBinding {
        return ActyFlightOnlineBinding.inflate(layoutInflater)
    }

    override fun initData() {
        orderId = IntentExtras.getString(intent, "orderID")
        val result = IntentExtras.getObject(intent, "onlineTripInfo", OnlineTripInitResult::class.java, null)
        // Because of the null default and result?., the adapter is given null segments when no
        // trip info is returned.
        tripStepAdapter.setNewData(result?.segmentItems)
    }

    override fun initEvent() {
        super.initEvent()

        // Builds the tip from the warning string and the TipsColon label with an orange colour
        // token, then applies it to binding.tips.
        TextSpanFactory.RichTextBuilder.createStyledText(
            TextSpanFactory.newBuilder(ResourceHelper.getAppString(string.OnlineFlightWarn)),
            ResourceHelper.getAppString(string.TipsColon),
            ColorTokens.getOrangeBrightAlt()
        ).applyTo(binding.tips)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun checkInOnlineSuccess(airOnline: AirOnlineEntity?) {
        // A null result does nothing. With a message, the URL opens only from the dialog's left
        // button callback; without one, it opens at once.
        airOnline?.let {
            if (StringUtils.isNotEmpty(it.message)) {
                AlertDialog2(context, it.message)
                    .setLeftCallback {
                        openUrl(it.url)
                    }.build()
            } else {
                openUrl(it.url)
            }
        }
    }

    private fun openUrl(url: String) {
        // Empty URLs are skipped, so a result without a URL ends silently, or after the dialog is
        // dismissed.
        if (StringUtils.isNotEmpty(url)) {
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(string.OnlineFlight))
        }
    }

}
