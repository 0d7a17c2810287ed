/*
 * Shows a booking-success screen built from a BookSuccessBean passed in the intent, and for some
 * business types fetches an LXD award prediction. initData reads the bean, fills the status, order
 * number, traveler and segment rows, then starts loadLxdPredict. The result goes to
 * handleLxdPredict, which shows or hides the award banner. initEvent wires the close button and
 * the go-to-order button, which later reads the same bookSuccess field that initData filled.
 */
package com.module.unit.melvelin.business.home.enquiry

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.AlertWarnDialog
import app.navigation.AppNavigator
import router.OrderNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.HostUrl
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.soldelio.melvelinLive.data.LxdPredictResult
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.databinding.UActyRecommendSuccessBinding
import com.module.unit.melvelin.dialog.AlertLxdDialog

class SuccessRecommendActy : BaseActy<UActyRecommendSuccessBinding>(), View.OnClickListener {
    /**
     * Set once in initData and read again by the order button's click handler, so it must be
     * filled before that button is tapped.
     */
    var bookSuccess: BookSuccessBean? = null
    override fun createBinding(): UActyRecommendSuccessBinding {
        return UActyRecommendSuccessBinding.inflate(layoutInflater);
    }

    override fun initData() {
        bookSuccess =
            IntentExtras.getObject(intent, "bookSuccess", BookSuccessBean::class.java, null)
        // With no bean in the intent the screen closes at once, and the return skips all view
        // binding and the network request.
        if (bookSuccess == null) {
            finish();
            return
        }
        binding.tvBookSuccess.text = bookSuccess?.displayStatusName
        binding.tvOrderNumber.text = bookSuccess?.orderNumber
        binding.tvTravelerTitle.text = TravelUtils.getPassengerTypeName(bookSuccess?.businessType ?:0)
        binding.tvTravelerName.text = bookSuccess?.passenger
        // Clears any rows already in the container so it holds only the segments of the current
        // bean.
        binding.llSegment.removeAllViews()
        // A null or empty segment list hides the container. Otherwise each segment adds one row,
        // and its index decides whether the row's divider shows.
        if (bookSuccess!!.segment != null) {
            if (bookSuccess!!.segment.size > 0) {
                binding.llSegment.visibility = View.VISIBLE
                for (i in bookSuccess!!.segment!!.withIndex()) {
                    binding.llSegment.addView(createSegmentView(i.index,i.value))
                }
            } else {
                binding.llSegment.visibility = View.GONE
            }
        } else {
            binding.llSegment.visibility = View.GONE
        }
        // A null business type ends initData here without a prediction request.
        val bt = bookSuccess?.businessType?:return
        // Only these business types request the LXD prediction
        if (bt !in listOf(1, 13, 6, 19, 2, 11, 10)){
            return
        }
        loadLxdPredict(bookSuccess?.businessType, bookSuccess?.orderIds)
    }

    /**
     * The request builds its body in getLxdPredict, passes a successful response to
     * handleLxdPredict and a failure to onLxdPredictFailed, whose body is empty, so a failure
     * leaves the banner as it was.
     */
    fun loadLxdPredict(businessType: Int?, orderIds: List<String>?) {
        retrofit {
            api { getLxdPredict(businessType, orderIds) }
            onSuccess{ handleLxdPredict(it) }
            onFailed { errNo, errMsg -> onLxdPredictFailed(errNo, errMsg) }
        }
    }

    private suspend fun getLxdPredict(
        businessType: Int?,
        orderIds: List<String>?
    ): BaseResp<LxdPredictResult> {
        // LinkedHashMap keeps the keys in insertion order (BusiType, OrderIds, From) when the map
        // becomes the JSON body, and From is always 1.
        val map = LinkedHashMap<String, Any?>()
        map["BusiType"] = businessType
        map["OrderIds"] = orderIds
        map["From"] = 1
        return NetHelper.getInstance().apiLxd().getLxdPredict(TravelUtils.mapToJsonRequestBody(map))
    }

    private fun handleLxdPredict(data: BaseResp<LxdPredictResult>) {
        // A missing result or award counts as 0, so the banner stays hidden. A positive total with
        // isRemind true also pops AlertLxdDialog with that amount.
        val awardTotal = data.resultData?.totalAward?:0;
        if (awardTotal > 0) {
            binding.flexLxdDesc.visibility = View.VISIBLE
            binding.tvLxdDesc.text = data.resultData?.totalAwardStr;
            binding.flexLxdDesc.setOnClickListener { openLxdUrl(it) }
            if (data.resultData?.isRemind == true){
                AlertLxdDialog(context).build(awardTotal)
            }
        } else {
            binding.flexLxdDesc.visibility = View.GONE
        }
    }

    private fun openLxdUrl(it: View?) {
        AppNavigator.openWebIntercept(HostUrl.getLxdURl(true))
    }

    private fun onLxdPredictFailed(errNo: HSThrowable, errMsg: Boolean) {

    }

    /**
     * The item is inflated with no parent. Only index 0 hides v_line, so three segments give two
     * visible separators, one above the second row and one above the third.
     */
    fun createSegmentView(index: Int, segment: BookSuccessBean.Segment): View {
        val itemView = LayoutInflater.from(context).inflate(MelvelinR.layout.u_view_segment_item_for_success,null)

        val vLine:View = itemView.findViewById(MelvelinR.id.v_line)
        val tvSegment: TextView = itemView.findViewById(MelvelinR.id.tv_segment_value)
        if (index == 0){
            vLine.visibility = View.GONE
        }else {
            vLine.visibility = View.VISIBLE
        }
        tvSegment.text = segment.segmentInfo
        return itemView
    }

    override fun initEvent() {
        super.initEvent()
        // The banner starts hidden and is shown only when handleLxdPredict receives a positive
        // award.
        binding.flexLxdDesc.visibility = View.GONE
        binding.topBarContainer.setRightClickListener {
            finish()
        }

        binding.llToOrder.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // More than one order, or a missing order ID, shows a warning with the count. For
                // example, a quantity of 2 shows the count 2, and confirming opens the order list.
                // A quantity of 1 with an ID opens that order's detail directly. Either path
                // finishes this screen after navigating.
                if ((bookSuccess?.orderQuantity ?: 0) > 1 || StringUtils.isEmpty(bookSuccess?.orderID)) {
                    AlertWarnDialog(context, ResourceHelper.formatResWithNumber(R.string.CurrentOrderGeneratedOrder_x, bookSuccess?.orderQuantity?:0))
                        .setConfirmAction {
                            OrderNavigator.openOrderList(bookSuccess!!.businessType)
                            finish()
                        }.build()
                } else {
                    OrderNavigator.openOrderDetail(bookSuccess!!.businessType, bookSuccess?.orderID)
                    finish()
                }
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator when the screen leaves the foreground.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(view: View) {

    }
}
