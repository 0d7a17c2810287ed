/*
 * Shows the screen after a booking succeeds. initData reads a BookSuccessBean from the intent and
 * fills in the status, order number, traveler and segment rows. It then starts two separate
 * requests: one loads recommended hotels, and one loads an Lxd reward estimate for some business
 * types. When the hotel request succeeds, it stores the search key, city and dates it returns, and
 * later item clicks and the "more" button build their hotel queries from those fields. The order
 * button opens either the order list or one order's details, and then closes this screen.
 */
package com.module.unit.common.business

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.RecommendIntlHotelResult
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.params.hotel.overseas.RecommendInltHotelParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.animation.BaseAnimation
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.widget.HsAlertWarnDialog
import com.soldelio.melvelinLive.data.LxdPredictResult
import com.module.unit.common.R
import com.module.unit.common.adapter.HotelFlowItemAdapter
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.databinding.UActyRecommendSuccessBinding
import com.module.unit.common.widget.AlertLxdDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuccessRecommendActivity : BaseActy<UActyRecommendSuccessBinding>(), View.OnClickListener {

    /**
     * Set from the "bookSuccess" intent extra in initData, which closes the activity at once if it
     * is null.
     */
    private var bookSuccess: BookSuccessBean? = null
    /**
     * These four fields stay null until the hotel recommendation request succeeds; both item
     * clicks and the more-hotels button read them.
     */
    private var searchKey: String? = null
    private var checkInCity: CheckInCityBean? = null
    private var checkInDate: String? = null
    private var checkOutDate: String? = null


    /**
     * Built on first access, which is the setNewData call in getHotelList's onSuccess. Only then
     * does rvHotels get this adapter and its two-column staggered grid.
     */
    private val hotelFlowAdapter: HotelFlowItemAdapter by lazy {
        HotelFlowItemAdapter(ArrayList()).apply {
            // Each item fades in from alpha 0 to 1 as it appears.
            val anim = object : BaseAnimation {
                override fun animators(view: View): Array<Animator> {
                    return arrayOf(
                        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    )
                }
            }
            setAdapterAnimation(anim)
            val emptyView = ViewBuild.buildEmpltyView(
                this@SuccessRecommendActivity.context,
                ResUtils.getStr(com.base.app.core.R.string.NoData)
            )
            setEmptyView(emptyView)
            // An empty view is attached but switched off, so an empty list draws nothing;
            // onSuccess hides llHotel instead.
            isUseEmpty = false
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = getItem(position)
                // The dates come from the recommendation result; they are still null if that
                // request has not succeeded.
                val checkInMillis = DateTools.convertToMillis(checkInDate)
                val checkOutMillis = DateTools.convertToMillis(checkOutDate)
                // isIntl returns true only for business types 6, 16 and 19; the second argument is
                // passed through as 1.
                val queryBean = HotelQueryDetailsEntity(isIntl(), 1)
                queryBean.searchKey = searchKey
                queryBean.cityID = checkInCity?.cityId
                queryBean.cityName = checkInCity?.cityName
                queryBean.hotelID = item?.hotelID
                queryBean.checkInDate = checkInMillis
                queryBean.checkOutDate = checkOutMillis
                // A missing bookSuccess or travelType falls back to travel type 0.
                queryBean.travelType = bookSuccess?.travelType ?: 0
                CRouterCenter.toQueryHotelDetails(this@SuccessRecommendActivity.context as Activity, null, queryBean, true)
                EventUtils.clickEvent(this@SuccessRecommendActivity.context, "HotelRecommend")
            }
            binding.rvHotels.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rvHotels.adapter = this
        }
    }

    override fun createBinding() = UActyRecommendSuccessBinding.inflate(layoutInflater)

    override fun isStatusBarEnabled() = true

    override fun initEvent() {
        super.initEvent()
        // The Lxd reward row stays hidden unless getLxdPredict reports an award above zero.
        binding.flexLxdDesc.visibility = View.GONE
        binding.topBarContainer.setRightClickListener {
            finish()
        }
        binding.llToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                toOrder()
            }
        }
        // INVISIBLE keeps the row's space in the layout; getHotelList's onSuccess shows it only
        // after the hotel list loads.
        binding.llHotelMore.visibility = View.INVISIBLE
        binding.llHotelMore.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // If no city has come back from the recommendation result, the tap does nothing.
                if (checkInCity == null) return@isFastDoubleClick
                val checkInMillis = DateTools.convertToMillis(checkInDate)
                val checkOutMillis = DateTools.convertToMillis(checkOutDate)
                // The second argument is true only when the business type is 6.
                val queryBean = HotelQueryBean(
                    bookSuccess?.travelType ?: 0,
                    bookSuccess != null && bookSuccess?.businessType == 6,
                    checkInMillis,
                    checkOutMillis
                )
                queryBean.checkInCity = checkInCity
                // The hotel query starts with an empty guest list.
                queryBean.guests = ArrayList()
                CRouterCenter.toQueryHotel(context as Activity, queryBean)
            }
        }
    }

    override fun initData() {
        // Without this extra nothing can be shown, so the screen closes and no request is sent.
        bookSuccess = IntentHelper.getJsonExtra(intent, "bookSuccess", BookSuccessBean::class.java, null)
        if (bookSuccess == null) {
            finish()
            return
        }
        binding.tvBookSuccess.text = bookSuccess?.displayStatusName
        binding.tvOrderNumber.text = bookSuccess?.orderNumber
        binding.tvTravelerTitle.text = HsUtil.getBusinessTravelerTitle(bookSuccess?.businessType ?: 0)
        binding.tvTravelerName.text = bookSuccess?.passenger
        // Old rows are cleared before rebuilding, so a second call does not duplicate segments.
        binding.llSegment.removeAllViews()
        val segments = bookSuccess?.segment
        if (segments != null && segments.size > 0) {
            binding.llSegment.visibility = View.VISIBLE
            for (i in 0 until segments.size) {
                val segment = segments[i]
                binding.llSegment.addView(buildSegmentView(i, segment))
            }
        } else {
            binding.llSegment.visibility = View.GONE
        }
        // 获取推荐的酒店列表
        getHotelList()
        // 获取Lxd预估奖励
        val businessType = bookSuccess?.businessType
        // Only these seven business types request a reward estimate; for any other type, the Lxd
        // row keeps the visibility set in initEvent.
        if (businessType == 1
            || businessType == 13
            || businessType == 6
            || businessType == 19
            || businessType == 2
            || businessType == 11
            || businessType == 10
        ) {
            getLxdPredict(bookSuccess?.businessType, bookSuccess?.orderIds)
        }
    }

    /**
     * The divider is hidden on the first row, so separators appear only between rows; three
     * segments give two lines.
     */
    private fun buildSegmentView(index: Int, segment: BookSuccessBean.Segment): View {
        val v = LayoutInflater.from(context).inflate(R.layout.u_view_segment_item_for_success, null)
        val vLine = v.findViewById<View>(R.id.v_line)
        val tvSegmentValue = v.findViewById<TextView>(R.id.tv_segment_value)
        vLine.visibility = if (index == 0) View.GONE else View.VISIBLE
        tvSegmentValue.text = segment.segmentInfo
        return v
    }

    private fun isIntl(): Boolean {
        return bookSuccess?.businessType == 6 || bookSuccess?.businessType == 16 || bookSuccess?.businessType == 19
    }

    /** 获取推荐的酒店列表 */
    private fun getHotelList() {
        // The section and loading image show at once, so the user sees progress before the
        // response arrives.
        binding.llHotel.visibility = View.VISIBLE
        binding.ivLoading.visibility = View.VISIBLE
        XGlide.getDefault().with(context).show(binding.ivLoading, com.base.app.core.R.drawable.loading_hotel_recommend)
        // The scroll back to the top waits 100 ms off the current context, then runs on the
        // launching context, giving the new layout time to settle.
        launch {
            withContext(Dispatchers.IO) {
                delay(100)
            }
            binding.slContainer.smoothScrollTo(0, 0)
        }
        retrofit<RecommendIntlHotelResult> {
            api {
                // International orders send the whole booking as JSON to a separate endpoint.
                if (isIntl()) {
                    val body = HsUtil.getRequestBody(JSONTools.objectToJson(RecommendInltHotelParams(bookSuccess)))
                    NetHelper.getInstance().apiKt().recommendHotelsByIntlFlight(body)
                } else {
                    // The domestic request is started with async and awaited at once. Its response
                    // is then wrapped as BaseResp<RecommendIntlHotelResult>, so both branches hand
                    // onSuccess the same type.
                    val queryDeferred = this@SuccessRecommendActivity.async {
                        val params = mutableMapOf<String, Any?>()
                        params["OrderId"] = bookSuccess?.lastOrderID
                        params["TravelType"] = bookSuccess?.travelType ?: 0
                        // Business type 1 or 13 maps to order type 1 and 10 maps to 2; any other
                        // type, including null, sends 0.
                        val orderType = when (bookSuccess?.businessType) {
                            1 -> 1
                            13 -> 1
                            10 -> 2
                            else -> 0
                        }
                        params["BusinessOrderType"] = orderType
                        val body = HsUtil.getRequestBody(params)
                        NetHelper.getInstance().apiKt().recommendHotels(body)
                    }
                    val hotelsResult = queryDeferred.await()
                    val intlResult = BaseResp<RecommendIntlHotelResult>(hotelsResult)
                    intlResult.resultData = RecommendIntlHotelResult(hotelsResult.resultData)
                    intlResult
                }
            }
            onSuccess {
                hideLoading()
                // These values are kept so later hotel queries reuse the same search context.
                searchKey = it.resultData?.searchKey
                checkInCity = it.resultData?.checkInCityInfo
                checkInDate = it.resultData?.checkInDate
                checkOutDate = it.resultData?.checkOutDate
                binding.slContainer.smoothScrollTo(0, 0)
                // A null hotel list becomes empty, which hides llHotel (for example, 0 hotels
                // gives GONE).
                val list = it.resultData?.hotels ?: ArrayList()
                binding.llHotel.visibility = if (list.size > 0) View.VISIBLE else View.GONE
                binding.ivLoading.visibility = View.GONE
                hotelFlowAdapter.setNewData(list)
                binding.llHotelMore.visibility = View.VISIBLE
            }
            // On failure the whole hotel section is hidden and the error message is shown as a
            // toast.
            onFailed { throwable, _ ->
                hideLoading()
                binding.ivLoading.visibility = View.GONE
                binding.llHotel.visibility = View.GONE
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /** 获取Lxd预估奖励 */
    private fun getLxdPredict(busiType: Int?, orderIds: ArrayList<String>?) {
        retrofit<LxdPredictResult> {
            api {
                val params = mutableMapOf<String, Any?>()
                // OrderIds is sent as the whole list from the booking; From is always 1.
                params["BusiType"] = busiType
                params["OrderIds"] = orderIds
                params["From"] = 1
                val body = HsUtil.getRequestBody(params)
                NetHelper.getInstance().apiLxd().getLxdPredict(body)
            }
            onSuccess {
                // A null award counts as 0. The row and its click target appear only for a
                // positive award, and the reminder dialog opens only when isRemind is true.
                val awardNum = it.resultData?.totalAward ?: 0
                if (awardNum > 0) {
                    binding.flexLxdDesc.visibility = View.VISIBLE
                    binding.tvLxdDesc.text = it.resultData?.totalAwardStr
                    binding.flexLxdDesc.setOnClickListener {
                        ARouterCenter.HSU.toLxdDetails()
                    }
                    if (it.resultData?.isRemind == true) {
                        AlertLxdDialog(context as Activity).build(awardNum)
                    }
                } else {
                    // With no award the row stays hidden, so an earlier positive result is not
                    // left showing.
                    binding.flexLxdDesc.visibility = View.GONE
                }
            }
            // A failed estimate is ignored; the row keeps its current visibility and no message is
            // shown.
            onFailed { _, _ -> }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The loading indicator is dismissed when the screen goes to the background.
        hideLoading()
    }

    override fun onClick(v: View) {
    }

    private fun toOrder() {
        // A null order quantity counts as 0.
        val orderQuantity = bookSuccess?.orderQuantity ?: 0
        // If there is more than one order or no orderID, a dialog shows the count; confirming
        // opens the order list and closes this screen. For example, one order with a non-empty
        // orderID skips the dialog and goes to that order's details.
        if (orderQuantity > 1 || StrUtil.isEmpty(bookSuccess?.orderID)) {
            // 多订单或无订单号时，弹框提示
            HsAlertWarnDialog(context as Activity, ResUtils.getIntX(com.base.app.core.R.string.CurrentOrderGeneratedOrder_x, orderQuantity))
                .setListener {
                    OrderCenter.HSU.toOrderList(bookSuccess!!.businessType)
                    finish()
                }
                .build()
        } else {
            // 单订单 直接跳转详情
            OrderCenter.HSU.toOrderDetails(bookSuccess!!.businessType, bookSuccess?.orderID)
            // The screen closes after navigating, so going back does not return to this success
            // page.
            finish()
        }
    }
}
