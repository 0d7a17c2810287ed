/*
 * Shows the result of a booking, read as JSON from the intent extra "bookSuccess", and closes at
 * once when that extra is absent. initData fills the header texts and builds one row per segment
 * with buildSegmentView, whose icon falls back to the logo getter. For seven flight, hotel and
 * train business types it calls getLxdPredict, which may reveal an award banner and a reminder
 * dialog. The two buttons lead either to the order screens through toOrder or back to booking
 * through getPermissions and toBook, and both paths finish this activity.
 */
package com.module.unit.common.business

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.R
import com.module.unit.common.databinding.UActySuccessBinding
import com.module.unit.common.widget.AlertLxdDialog

class SuccessActivity : BaseActy<UActySuccessBinding>(), View.OnClickListener{

    /**
     * Set only in initData; the later handlers dereference it with !! because initData finishes
     * the activity whenever it is null.
     */
    var bookSuccess: BookSuccessBean? = null

    override fun createBinding(): UActySuccessBinding {
        return UActySuccessBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Hidden up front; only a positive totalAward from getLxdPredict makes the banner visible.
        binding.flexLxdDesc.visibility = View.GONE
        binding.topBarContainer.setRightClickListener {
            finish()
        }

        binding.llToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                toOrder()
            }
        }
        binding.llToBook.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Booking again first fetches permissions, because the book type passed on to
                // toBook depends on them.
                getPermissions()
            }
        }
    }

    override fun initData() {
        bookSuccess = IntentHelper.getJsonExtra(intent, "bookSuccess", BookSuccessBean::class.java, null)
        // When the extra is missing, getJsonExtra returns its null default, and the return stops
        // the rest of the binding code from reading bookSuccess.
        if (bookSuccess == null) {
            finish()
            return
        }
        binding.tvBookSuccess.text = bookSuccess?.displayStatusName
        // Decides how buildSegmentView lays out each row's key and value.
        val isHotel=(bookSuccess?.isHotel() == true)
        binding.tvOrderNumber.text = ResUtils.subColon(
            com.base.app.core.R.string.OrderNumber,
            bookSuccess?.orderNumber
        )
        binding.llRouteInfo.visibility =
            if (StrUtil.isNotEmpty(bookSuccess?.routeName)) View.VISIBLE else View.GONE
        binding.tvRouteName.text = ResUtils.subColon(com.base.app.core.R.string.Segment,
            bookSuccess?.routeName
        )

        binding.tvTravelerName.text = ResUtils.subColon(
            HsUtil.getBusinessTravelerTitle(bookSuccess?.businessType ?: 0),
            bookSuccess?.passenger
        )
        binding.tvSegmentTitle.text = ResUtils.subColon(com.base.app.core.R.string.Segment,"")
        // Clearing first keeps the rows from being duplicated if initData runs again on the same
        // views.
        binding.llSegment.removeAllViews()
        // A null or empty segment list hides the whole container. Otherwise each segment gets a
        // row, and its index is passed along so that only the first row goes without a divider.
        if(bookSuccess!!.segment!=null){
            if (bookSuccess!!.segment.size >0){
                binding.llSegmentContainer.visibility=View.VISIBLE
                for ((index, item) in bookSuccess!!.segment.withIndex()) {
                    binding.llSegment.addView(buildSegmentView(isHotel,index,item))
                }
            }else{
                binding.llSegmentContainer.visibility=View.GONE
            }
        }else{
            binding.llSegmentContainer.visibility=View.GONE
        }


        // Only these seven business types request the Lxd prediction. For any other type the
        // banner stays hidden.
        if (bookSuccess?.businessType == BusinessOptions.Flight ||
            bookSuccess?.businessType == BusinessOptions.FlightChange ||
            bookSuccess?.businessType == BusinessOptions.IntlFlight ||
            bookSuccess?.businessType == BusinessOptions.IntlFlightChange ||
            bookSuccess?.businessType == BusinessOptions.Hotel ||
            bookSuccess?.businessType == BusinessOptions.IntlHotel ||
            bookSuccess?.businessType == BusinessOptions.Train) {
            val businessType = bookSuccess?.businessType ?: 0
            getLxdPredict(businessType, bookSuccess?.orderIds)
        }
    }

    /**
     * Hotel rows show the number as key and the date as value. Other rows join number and date
     * with two spaces as the key, e.g. "A1" and "05-01" become "A1  05-01", and show the name as
     * the value.
     */
    private fun buildSegmentView(isHotel: Boolean,index: Int, segment: BookSuccessBean.Segment):View{
        val segmentView =
            LayoutInflater.from(context).inflate(R.layout.u_view_segment_item, null)
        val vLine = segmentView.findViewById<View>(R.id.v_line)
        val ivLogo = segmentView.findViewById<ImageView>(R.id.iv_air)
        val tvSegmentKey = segmentView.findViewById<TextView>(R.id.tv_segment_key)
        val tvSegmentValue = segmentView.findViewById<TextView>(R.id.tv_segment_value)
        // Index 0 hides the divider, so separators appear only between rows.
        vLine.visibility = if (index > 0) View.VISIBLE else View.GONE

        if (isHotel) {
            tvSegmentKey.text = segment.number
            tvSegmentValue.text = segment.departDateDisplay
        } else {
            tvSegmentKey.text = StrUtil.appendTo(segment.number, "  ", segment.departDateDisplay)
            tvSegmentValue.text = segment.name
        }
        // The icon is picked in order: the remote logoUrl loaded through XGlide, then the mipmap
        // from logo, and otherwise it stays hidden.
        ivLogo.visibility = View.GONE
        if (StrUtil.isNotEmpty(segment.logoUrl)) {
            XGlide.getDefault().with(context).show(ivLogo, segment.logoUrl)
            ivLogo.visibility = View.VISIBLE
        } else {
            if (logo != -1) {
                ivLogo.setImageResource(logo)
                ivLogo.visibility = View.VISIBLE
            }
        }
        return segmentView
    }


    /**
     * Maps businessType to an order icon. A null or unlisted type yields -1, which
     * buildSegmentView treats as having no icon.
     */
    private val logo: Int
        get() = when (bookSuccess?.businessType) {
            1 -> com.base.app.core.R.mipmap.mine_order_plane
            13 -> com.base.app.core.R.mipmap.mine_order_plane_change
            12 -> com.base.app.core.R.mipmap.mine_order_plane_refund
            2 -> com.base.app.core.R.mipmap.mine_order_hotel
            11 -> com.base.app.core.R.mipmap.mine_order_intlhotel
            10 -> com.base.app.core.R.mipmap.mine_order_train
            14 -> com.base.app.core.R.mipmap.mine_order_car
            else -> -1
        }


    private fun getLxdPredict(businessType: Int?, orderIds: List<String?>?) {
        retrofit(this) {
            api {
                // A LinkedHashMap keeps BusiType, OrderIds and From in insertion order when
                // getRequestBody builds the request body.
                var parameters: MutableMap<String, Any?> = LinkedHashMap()
                parameters["BusiType"] = businessType
                parameters["OrderIds"] = orderIds
                parameters["From"] = 1
                NetHelper.getInstance().apiLxd().getLxdPredict(HsUtil.getRequestBody(parameters))
            }
            onSuccess {
                // A missing award counts as 0. For example, a totalAward of 0 keeps the banner
                // hidden. A totalAward of 5 shows totalAwardStr, and when isRemind is true it also
                // opens AlertLxdDialog built with 5.
                var totalAward = it.resultData?.totalAward ?: 0
                if (totalAward > 0) {
                    binding.flexLxdDesc.visibility = View.VISIBLE
                    binding.tvLxdDesc.text = it.resultData?.totalAwardStr
                    binding.flexLxdDesc.setOnClickListener {
                        ARouterCenter.HSU.toLxdDetails()
                    }
                    if (it.resultData?.isRemind == true) {
                        AlertLxdDialog(context as Activity).build(totalAward)
                    }
                } else {
                    binding.flexLxdDesc.visibility = View.GONE
                }
            }
            // A failed call changes nothing, so the banner keeps the hidden state set in
            // initEvent.
            onFailed { _, _ ->

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any loading indicator still shown when the screen leaves the foreground.
        hideLoading()
    }

    private fun getPermissions() {
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().getPermissions()
            }
            onSuccess {
                // With permissions present, the book type comes from getBookType(travelType,
                // businessType). A null result or a failed call falls back to book type 0.
                if (it.resultData != null) {
                    this@SuccessActivity.toBook(
                        it.resultData!!.getBookType(
                            bookSuccess!!.travelType,
                            bookSuccess!!.businessType
                        )
                    )
                } else {
                    this@SuccessActivity.toBook(0)
                }
            }
            onFailed { _, _ ->
                this@SuccessActivity.toBook(0)
            }
        }
    }

    private fun toBook(bookType: Int) {
        // Opens the query screen for the same business type, then closes this result screen.
        OrderCenter.HSU.toQuery(bookSuccess?.businessType, bookType)
        finish()
    }


    private fun toOrder() {
        var count = bookSuccess?.orderQuantity ?: 0
        // More than one order, or no orderID, shows a warning with the count, and confirming it
        // opens the order list. For example, count 2 warns with 2, while count 1 with an orderID
        // goes straight to details. Count 0 with an empty orderID still warns, with 0.
        if (count > 1 || StrUtil.isEmpty(bookSuccess?.orderID)) {
            HsAlertWarnDialog(
                context as Activity,
                ResUtils.getIntX(com.base.app.core.R.string.CurrentOrderGeneratedOrder_x, count)
            )
                .setListener {
                    OrderCenter.HSU.toOrderList(bookSuccess?.businessType)
                    // Finishes only after the user confirms, so dismissing the dialog in another
                    // way leaves this screen open.
                    finish()
                }.build()
        } else {
            OrderCenter.HSU.toOrderDetails(
                bookSuccess?.businessType,
                bookSuccess?.orderID
            )
            finish()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onClick(v: View) {
    }

}
