/*
 * Shows the booking-success screen for an order passed in as a JSON intent extra: its status,
 * order number, traveler and booked segments, plus a recommended-hotel grid and an optional award
 * banner. initData reads the booking, fills the views, then calls getHotelList and, for some
 * business types, getLxdPredict. A successful hotel response stores searchKey, checkInCity and the
 * check-in and check-out dates in fields. The hotel item click and the "more hotels" button read
 * those fields later. Both clicks therefore depend on that response having arrived first.
 */
package com.module.unit.melvelin.business.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.base.app.core.R as BaseR
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.other.RecommendIntlHotelResult
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.params.hotel.overseas.RecommendInltHotelParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.options.BusinessOptions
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.home.hotel.adapter.HotelFlowItemAdapter
import com.module.unit.melvelin.databinding.UActyRecommendSuccessBinding
import com.module.unit.melvelin.dialog.AlertLxdDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SuccessRecommendActivity : BaseActy<UActyRecommendSuccessBinding>(), View.OnClickListener {
    /**
     * Created lazily, so the two-column staggered layout and the binding to rvHotels only happen
     * on first access, which is the setNewData call in the hotel request's success callback. Until
     * then rvHotels has no adapter.
     */
    private val hotelFlowAdapter by lazy {
        HotelFlowItemAdapter(ArrayList()).apply {
            // Each item view fades in from alpha 0 to 1 as it is bound.
            adapterAnimation = object : BaseAnimation {
                override fun animators(view: View): Array<Animator> {
                    val alpha: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    return arrayOf(alpha)
                }
            }
            setEmptyView(
                ViewBuild.buildEmpltyView(this@SuccessRecommendActivity.context, ResUtils.getStr(BaseR.string.NoData))
            )//多加了一个空View
            // The empty view is registered but switched off. When the hotel list is empty, the
            // whole llHotel section is hidden instead.
            isUseEmpty = false
            // Builds the detail query from the tapped item plus the fields stored by
            // getHotelList's success callback. If getItem returns null, hotelID is sent as null.
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item: HotelInfoNewEntity? = getItem(position)
                // Converts the date strings returned by the recommendation response, not dates
                // taken from the booking.
                val convertToMillis = DateTools.convertToMillis(checkInDate)
                val convertToMillis1 = DateTools.convertToMillis(checkOutDate)
                val obj: HotelQueryDetailsEntity =
                    HotelQueryDetailsEntity(isIntl(), 1).apply {
                        searchKey = this@SuccessRecommendActivity.searchKey
                        cityID = checkInCity?.cityId
                        cityName = checkInCity?.cityName
                        hotelID = item?.hotelID
                        this.checkInDate = convertToMillis
                        this.checkOutDate = convertToMillis1
                        travelType = bookSuccess?.travelType ?: 0
                    }
                URouterCenter.toQueryHotelDetails(this@SuccessRecommendActivity.context as Activity?, null, obj)
                EventUtils.clickEvent(this@SuccessRecommendActivity.context, "HotelRecommend")
            }
        }.apply {
            binding.rvHotels.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.rvHotels.adapter = this
        }
    }
    private var checkInCity: CheckInCityBean? = null
    private var checkInDate: String? = null
    private var checkOutDate: String? = null
    private var searchKey: String? = null
    private var bookSuccess: BookSuccessBean? = null

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()

        // The award banner stays hidden unless getLxdPredict reports a totalAward above zero.
        binding.flexLxdDesc.visibility = View.GONE
        binding.topBarContainer.setRightClickListener { finish() }
        binding.llToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { toOrder() }
        }
        // Kept INVISIBLE rather than GONE so it still takes up space, and only shown after a
        // successful hotel response.
        binding.llHotelMore.visibility = View.INVISIBLE
        binding.llHotelMore.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // checkInCity is set only by a successful recommendation response. Before that
                // response, or if it carries no city, this click does nothing.
                if (checkInCity != null) {
                    val convertToMillis = DateTools.convertToMillis(checkInDate)
                    val convertToMillis1 = DateTools.convertToMillis(checkOutDate)
                    val bookPageParams = HotelQueryBean(
                        bookSuccess?.travelType ?: 0,
                        bookSuccess?.businessType == BusinessOptions.IntlFlight,
                        convertToMillis,
                        convertToMillis1
                    )
                    bookPageParams.checkInCity = checkInCity
                    bookPageParams.beforeTravelers = arrayListOf()
                    URouterCenter.toQueryHotel(context as Activity?, bookPageParams)
                }

            }
        }
    }

    /**
     * Intentionally empty; every listener is attached directly in initEvent.
     */
    override fun onClick(view: View) {}

    override fun createBinding(): UActyRecommendSuccessBinding =
        UActyRecommendSuccessBinding.inflate(layoutInflater)

    override fun initData() {
        bookSuccess =
            IntentHelper.getJsonExtra(intent, "bookSuccess", BookSuccessBean::class.java, null)
        // A missing or unparsable extra gives null. finish() does not end this method, so the
        // return is what stops the views from being filled.
        if (bookSuccess == null) {
            finish()
            return
        }

        binding.tvBookSuccess.text = bookSuccess?.displayStatusName
        binding.tvOrderNumber.text = bookSuccess?.orderNumber
        binding.tvTravelerTitle.text = HsUtil.getBusinessTravelerTitle(
            bookSuccess?.businessType ?: 0
        )
        binding.tvTravelerName.text = bookSuccess?.passenger
        binding.llSegment.removeAllViews()
        // bookSuccess was checked for null just above.
        val segment = bookSuccess!!.segment
        // A null segment list and an empty one both hide llSegment. Otherwise each segment becomes
        // one row, in list order.
        if (segment?.size != null) {
            if (segment.size > 0) {
                binding.llSegment.visibility = View.VISIBLE
                for ((index, it2) in segment.withIndex()) {
                    binding.llSegment.addView(buildSegmentView(index, it2))
                }
            } else {
                binding.llSegment.visibility = View.GONE
            }
        } else {
            binding.llSegment.visibility = View.GONE
        }

        // The hotel request runs for every business type. The award prediction runs only for the
        // types listed below.
        getHotelList()
        when (bookSuccess?.businessType) {
            1, 13, 6, 19, 2, 11, 10 -> getLxdPredict(
                bookSuccess?.businessType,
                bookSuccess?.orderIds
            )

            else -> {}
        }
    }

    /**
     * Inflated without a parent. The divider is hidden on the first row, so three segments show
     * two dividers, each between two rows.
     */
    private fun buildSegmentView(index: Int, segment: BookSuccessBean.Segment): View {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.u_view_segment_item_for_success, null)
        val v_line = inflate.findViewById<View>(R.id.v_line)
        val tv_segment_value =
            inflate.findViewById<TextView>(R.id.tv_segment_value)
        v_line.visibility = if (index == 0) View.GONE else View.VISIBLE
        tv_segment_value.text = segment.segmentInfo
        return inflate
    }

    /**
     * True only for business types 6, 16 and 19. It chooses the recommendation endpoint and is
     * also passed into the hotel detail query.
     */
    private fun isIntl(): Boolean {
        return when (bookSuccess?.businessType) {
            6, 16, 19 -> true
            else -> false
        }
    }

    /**
     * Shows the section with a loading image. A coroutine then waits 100 ms off the main thread
     * before scrolling back to the top.
     */
    private fun getHotelList() {
        binding.llHotel.visibility = View.VISIBLE
        binding.ivLoading.visibility = View.VISIBLE
        XGlide.getDefault().with(context)
            .show(binding.ivLoading, BaseR.drawable.loading_hotel_recommend)
        launch {
            withContext(Dispatchers.IO) {
                delay(100L)
            }
            binding.slContainer.smoothScrollTo(0, 0)
        }
        retrofit<RecommendIntlHotelResult> {
            api {
                // The international branch posts the whole booking as JSON, while the domestic
                // branch posts a small map built from the booking.
                if (isIntl()) {
                    val requestBody = HsUtil.getRequestBody(
                        JSONTools.objectToJson(
                            RecommendInltHotelParams(
                                bookSuccess
                            )
                        )
                    )
                    NetHelper.getInstance().apiKt().recommendHotelsByIntlFlight(requestBody)
                } else {
                    async {
                        val param = mutableMapOf<String, Any?>().apply {
                            put("OrderId", bookSuccess?.lastOrderID)
                            put("TravelType", bookSuccess?.travelType ?: 0)
                            put(
                                "BusinessOrderType",
                                when (bookSuccess?.businessType) {
                                    1, 13 -> 1
                                    10 -> 2
                                    else -> 0
                                }
                            )
                        }
                        NetHelper.getInstance().apiKt().recommendHotels(
                            HsUtil.getRequestBody(
                                param
                            )
                        )
                    }.await().run {
                        // Wrap the domestic result so both branches share one result type
                        val base = BaseResp<RecommendIntlHotelResult>(this)
                        // The domestic payload is converted into the international result type, so
                        // the success callback reads the same fields for both branches.
                        base.resultData = RecommendIntlHotelResult(resultData)
                        base
                    }
                }
            }
            onSuccess {
                hideLoading()
                // These four values feed the item click and the "more hotels" button.
                searchKey = it.resultData?.searchKey
                checkInCity = it.resultData?.checkInCityInfo
                checkInDate = it.resultData?.checkInDate
                checkOutDate = it.resultData?.checkOutDate
                binding.slContainer.smoothScrollTo(0, 0)
                val hotels = it.resultData?.hotels ?: ArrayList<HotelInfoNewEntity>()
                // A null or empty hotel list hides the whole recommendation section.
                binding.llHotel.visibility = if (hotels.size > 0) View.VISIBLE else View.GONE
                binding.ivLoading.visibility = View.GONE
                hotelFlowAdapter.setNewData(hotels)
                // Made visible on every successful response, even when the list is empty.
                binding.llHotelMore.visibility = View.VISIBLE
            }
            // A failure hides both the loading image and the section, then shows the error message
            // as a toast.
            onFailed { throwable, resp ->
                hideLoading()
                binding.ivLoading.visibility = View.GONE
                binding.llHotel.visibility = View.GONE
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * Posts BusiType, OrderIds and From=1. The result only drives the award banner and the
     * reminder dialog.
     */
    private fun getLxdPredict(businessType: Int?, orderIds: List<String>?) {
        retrofit<LxdPredictResult> {
            api {
                NetHelper.getInstance().apiLxd().getLxdPredict(
                    HsUtil.getRequestBody(
                        mutableMapOf<String, Any?>().apply {
                            put("BusiType", businessType)
                            put("OrderIds", orderIds)
                            put("From", 1)
                        })
                )
            }
            onSuccess {
                val totalAward =
                    it.resultData?.totalAward ?: 0
                // A missing award counts as 0 and keeps the banner hidden. A positive award shows
                // its text and opens the details page on tap. The dialog also appears when
                // isRemind is true.
                if (totalAward > 0) {
                    binding.flexLxdDesc.visibility = View.VISIBLE
                    binding.tvLxdDesc.text = it.resultData?.totalAwardStr
                    binding.flexLxdDesc.setOnClickListener { ARouterCenter.HSU.toLxdDetails() }

                    if (it.resultData?.isRemind == true) {
                        AlertLxdDialog(context as Activity?).build(totalAward)
                    }
                } else {
                    binding.flexLxdDesc.visibility = View.GONE
                }
            }
            // Failures are ignored, so the banner keeps the GONE state set in initEvent.
            onFailed { throwable, resp -> }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Clears any loading indicator still showing when the screen leaves the foreground.
        hideLoading()
    }

    private fun toOrder() {
        val orderQuantity = bookSuccess?.orderQuantity ?: 0
        // A null quantity counts as 0, so the direct-to-details path needs at most one order and a
        // non-empty orderID. For example, orderQuantity 2 shows the dialog with 2 filled into its
        // text, and confirming it opens the order list.
        if (orderQuantity > 1 || StrUtil.isEmpty(bookSuccess?.orderID)) {
            //大于1个订单，或者订单号为空时提示后跳到我的订单列表
            HsAlertWarnDialog(
                context as Activity,
                ResUtils.getIntX(BaseR.string.CurrentOrderGeneratedOrder_x, orderQuantity)
            ).setListener {
                OrderCenter.APP.toOrderList(bookSuccess!!.businessType)
                finish()
            }.build()
        } else {
            OrderCenter.APP.toOrderDetails(
                bookSuccess!!.businessType,
                bookSuccess?.orderID
            )
            // The screen closes right after navigating, just as the dialog path does after its
            // confirmation.
            finish()
        }
    }

}
