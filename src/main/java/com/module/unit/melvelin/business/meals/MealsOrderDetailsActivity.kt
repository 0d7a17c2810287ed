/*
 * Shows a meal order's details and the actions allowed on it. initData reads orderID and fromType
 * from the intent and calls onRefresh, which asks the presenter for the order; the presenter
 * answers through getOrderDetailSuccess. That callback stores the result in details and fills
 * every section: status, action buttons, food list, receiver, diners, info rows, payment and the
 * bottom price panel. The click handlers, the diner item click and skipTravelPolicy all read the
 * stored details, so they do nothing, or pass null or an empty order number, until a load has
 * returned data. Pull-to-refresh and every event-bus message reload the order.
 */
package com.module.unit.melvelin.business.meals

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.OrderInfoMenuEntity
import com.base.app.core.model.entity.meals.MealsGoodsEntity
import com.base.app.core.model.entity.meals.MealsOrderDetails
import com.base.app.core.model.entity.meals.MealsPassengerEntity
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.module.unit.common.widget.dialog.OrderTravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.base.BaseOrderDetailsOldActivity
import com.module.unit.melvelin.business.meals.adapter.MealsPassengerAdapter
import com.module.unit.melvelin.business.meals.utils.ViewBuild
import com.module.unit.melvelin.databinding.ActyMealsOrderDetailsBinding
import com.module.unit.melvelin.mvp.contract.meals.MealsOrderDetailsContract
import com.module.unit.melvelin.mvp.presenter.meals.MealsOrderDetailsPresenter

import java.io.Serializable

/**
 * 用餐订单详情
 */
class MealsOrderDetailsActivity : BaseOrderDetailsOldActivity<ActyMealsOrderDetailsBinding, MealsOrderDetailsPresenter>(
    R.layout.acty_meals_order_details), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, MealsOrderDetailsContract.View {
    /**
     * Read from the "fromType" extra, defaulting to 0. Only the value 0 shows the order button bar
     * and lets the submit and pay buttons appear.
     */
    private var fromType = 0
    /**
     * Replaced on every getOrderDetailSuccess call, even with null.
     */
    private var details: MealsOrderDetails? = null
    /**
     * These views are obtained by id through bindView rather than through binding. tvPriceDesc
     * takes its id from the widget library's R class.
     */
    private val llPassengerContainer by bindView<LinearLayout>(R.id.ll_passenger_container)
    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)

    private val llPayContainer by bindView<LinearLayout>(R.id.ll_pay_container)
    private val llExceedPayContainer by bindView<LinearLayout>(R.id.ll_exceed_standard_pay_container)
    private val tvPriceTitle by bindView<TextView>(R.id.tv_price_title)
    private val tvPriceDesc by bindView<TextView>(com.custom.widget.R.id.tv_price_desc)
    private val tvTotalPrice by bindView<TextView>(R.id.tv_total_price)
    private val ivBottomPrice by bindView<ImageView>(R.id.iv_bottom_price)
    private val llBottomPrice by bindView<LinearLayout>(R.id.ll_bottom_price)

    /**
     * Created on first use, which is the first load with a non-null diner list. The apply block
     * also sets the diner title and attaches the adapter to rvPassenger, so neither happens before
     * that load.
     */
    private val passengerAdapter by lazy {
        MealsPassengerAdapter(ArrayList()).apply {
            // A tap opens passenger details with the tapped entity and the order's displayConfig.
            // Fast double taps and taps made before details is loaded are ignored.
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                (adapter.getItem(position) as? MealsPassengerEntity)?.let {
                    if (null != details) {
                        RouterCenter.toOrderPassengerDetails(
                            this@MealsOrderDetailsActivity.context as Activity, 15,
                            OrderPassengerDetailsBean(
                                it,
                                details!!.displayConfig
                            )
                        )
                    }
                }
            }
            tvPassengerTitle.text=ResUtils.getStr(com.base.app.core.R.string.Diner)
            rvPassenger.run {
                layoutManager = LinearLayoutManager(this@MealsOrderDetailsActivity.context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun createBinding(): ActyMealsOrderDetailsBinding {
        return ActyMealsOrderDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter() = MealsOrderDetailsPresenter()
    private var orderID = ""

    /**
     * Hides the meal, food-detail, receiving and diner sections and clears the shop name, so
     * nothing stale shows before data arrives. showMealsInfo and getOrderDetailSuccess make these
     * sections visible again.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvShopName.text = ""
        binding.llMealsContainer.visibility = View.GONE
        binding.llFoodDetails.visibility = View.GONE
        binding.llReceivingInfo.visibility = View.GONE
        // The toggle uses llFoodDetails' own visibility as its state. When the section is hidden,
        // it is shown, the label becomes ClickShrink and the arrow turns to 270. When it is shown,
        // it is hidden, the label becomes ExpandMore and the arrow turns to 90.
        binding.llExpandMore.setOnClickListener {
            val show = binding.llFoodDetails.visibility == View.GONE
            binding.tvExpandMore.text = ResUtils.getStr(if (show) com.base.app.core.R.string.ClickShrink else com.base.app.core.R.string.ExpandMore)
            binding.ivExpandMore.rotation = if (show) 270f else 90f
            binding.llFoodDetails.visibility = if (show) View.VISIBLE else View.GONE
        }
        llPassengerContainer.visibility = View.GONE
        // All three buttons share onClick, which dispatches on view id.
        binding.tvSubmit.setOnClickListener(this)
        binding.tvUploadProve.setOnClickListener(this)
        binding.tvToPay.setOnClickListener(this)
        binding.refreshLayout.run {
            setScrollUpChild(binding.bottomPriceDetails)
            setOnRefreshListener(this@MealsOrderDetailsActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(1)
        }
        binding.bottomPriceDetails.setIvBottomDetails(ivBottomPrice)
        llBottomPrice.setOnClickListener { binding.bottomPriceDetails.toggleDetails(false) }
    }

    /**
     * The content stays hidden until a successful load calls showContainer. The onRefresh at the
     * end starts the first load.
     */
    override fun initData() {
        super.hideContainer()
        intent.run {
            orderID = IntentHelper.getString(this, "orderID")
            fromType = IntentHelper.getInt(this, "fromType", 0)
            binding.llOrderBtn.visibility = if (fromType == 0) View.VISIBLE else View.GONE
        }
        onRefresh()
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            // Passes an empty order number when no details are loaded.
            R.id.tv_to_pay -> ARouterCenter.APP.toUnitSDKPay(
                15, details?.orderNo ?: ""
            )

            // Acts only when both details and attachFiles exist. getOrderDetailSuccess also hides
            // this button when the list is empty.
            R.id.tv_upload_prove -> {
                if (null != details && null != details!!.attachFiles) {
                    RouterCenter.toOrderUploadAttachFile(
                        context as Activity, 15,
                        details?.uploadAttachFileTitle, details!!.orderNo, details!!.attachFiles, false
                    )
                }
            }

            // Opens MealsBookActivity with orderNo and travelType extras, both null if no details
            // are loaded. The cast to Serializable? makes putExtra pick its Serializable overload.
            R.id.tv_submit -> {
                startActivity(Intent(context, MealsBookActivity::class.java).apply {
                    putExtra("orderNo", if (null == details) null else details!!.orderNo)
                    putExtra("travelType", (if (null == details) null else details!!.travelType) as Serializable?)
                })
            }
        }
    }

    /**
     * Runs the base behaviour first. The rank dialog opens only when orderDetailViolateRankResult
     * exists, which is the same condition that gives the violation row its arrow.
     */
    override fun skipTravelPolicy() {
        super.skipTravelPolicy()
        if (null != details && null != details!!.orderDetailViolateRankResult) {
            OrderTravelRankDialog(
                context as Activity, StrUtil.buildListAdd(details!!.orderDetailViolateRankResult)
            ).build(details!!.violationRankReason)
        }
    }

    /**
     * With a null result, details is cleared but no view changes.
     */
    override fun getOrderDetailSuccess(details: MealsOrderDetails?) {
        this.details = details
        if (null != details) {
            super.showContainer()
            binding.topBarContainer.setTitle(
                HsUtil.getTravelTitle(
                    details.travelType, ResUtils.getStr(com.base.app.core.R.string.OrderDetails)
                )
            )
            binding.tvOrderState.text = details.orderStatusDesc
            binding.tvOrderNo.text = ResUtils.subColon(com.base.app.core.R.string.OrderNumber, details.orderNo)
            binding.tvOrderDate.text = ResUtils.subColon(com.base.app.core.R.string.OrderDateBookTime, details.bookTimeYMDHM)
            val pageBtnInfo = details.pageBtnInfo
            // Submit and pay each need fromType 0 and their own pageBtnInfo flag. A missing
            // pageBtnInfo hides both.
            binding.tvSubmit.visibility =
                if (fromType == 0 && null != pageBtnInfo && pageBtnInfo.isAllowSubmit) View.VISIBLE else View.GONE
            binding.tvToPay.visibility =
                if (fromType == 0 && null != pageBtnInfo && pageBtnInfo.isAllowPay) View.VISIBLE else View.GONE
            binding.tvUploadProve.text = details.uploadAttachFileTitle
            // Shown only when at least one attach file exists. The text is set either way.
            binding.tvUploadProve.visibility =
                if (null == details.attachFiles || details.attachFiles!!.size <= 0) View.GONE else View.VISIBLE
            // showMealsInfo reads the field rather than the parameter, so it must run after the
            // assignment above.
            showMealsInfo()
            llPassengerContainer.visibility =
                if (null != details.appDinerRecordList && details.appDinerRecordList.size > 0) View.VISIBLE else View.GONE
            // An empty list still replaces the adapter's data. A null list leaves the adapter
            // untouched, with the container hidden.
            if (null != details.appDinerRecordList) {
                passengerAdapter.setNewData(details.appDinerRecordList)
            }

            if (details.isDisplayAuthorizationCode) {
                binding.customOrderApplyCode.visibility = View.VISIBLE
                binding.customOrderApplyCode.setOrderApply(
                    details.authorizationCode, details.isAllowJumpTripApplicationForm
                )
            } else {
                binding.customOrderApplyCode.visibility = View.GONE
            }

            // Rows are added in this order: remarks, custom item, travel purpose, extend fields,
            // violation. Each constructor gets the integer shown.
            val infoMenuEntities = ArrayList<OrderInfoMenuEntity>()
            if (details.isDisplayPurpose) {//事由备注
                val purposeEntity = OrderInfoMenuEntity(11)
                purposeEntity.title = ResUtils.getStr(com.base.app.core.R.string.Remarks)
                purposeEntity.value = details.purpose
                infoMenuEntities.add(purposeEntity)
            }
            if (details.isDisplayCustomItem) {//自定义审批单
                val customItem = OrderInfoMenuEntity(5)
                customItem.title = details.customItemTitle
                customItem.value = details.customIteName
                infoMenuEntities.add(customItem)
            }
            // This uses the same flag and value as the remarks row, so when isDisplayPurpose is
            // true the purpose text appears in two rows, under Remarks and under TravelPurpose.
            if (details.isDisplayPurpose) {//出行目的
                val head = OrderInfoMenuEntity(6)
                head.title = ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)
                head.value = details.purpose
                infoMenuEntities.add(head)
            }

            // Adds one row per extend-field setting. The title is the field name, and the value is
            // looked up by the setting's type, falling back to an empty string.
            if (details.extendFieldSettingsList != null && details.extendFieldSettingsList!!.size > 0) {
                for (extendFieldSettingsListEntity in details.extendFieldSettingsList!!) {//扩展字段
                    val entity = OrderInfoMenuEntity(-1)
                    entity.title = extendFieldSettingsListEntity.extendFieldName
                    entity.value = details.getExtendField(extendFieldSettingsListEntity.type) ?: ""
                    infoMenuEntities.add(entity)
                }
            }

            // The arrow is shown only when there is a violate result for skipTravelPolicy to open.
            if (StrUtil.isNotEmpty(details.violationRankReason)) {//违反差标规则
                val violate = OrderInfoMenuEntity(10)
                violate.title = ResUtils.getStr(com.base.app.core.R.string.ViolationOfRank)
                violate.value = details.violationRankReason
                violate.isDisplayArrow = null != details.orderDetailViolateRankResult
                infoMenuEntities.add(violate)
            }

            // llOtherInfoContainer and orderInfoMenuAdapter come from the base activity. The
            // section is hidden when no row was built.
            llOtherInfoContainer?.visibility = if (infoMenuEntities.size <= 0) View.GONE else View.VISIBLE
            orderInfoMenuAdapter.setNewData(infoMenuEntities)

            binding.cellSmallPayType.setValue(details.payTypeDesc)
            // Shown only when a pay-type description exists and travelType is 0.
            binding.cellSmallPayType.visibility =
                if (StrUtil.isNotEmpty(details.payTypeDesc) && details.travelType == 0) View.VISIBLE else View.GONE

            HsViewBuild.buildPayInfo(llPayContainer, details.payInfo)
            // The extra payment block needs both the flag and non-null info. If either is missing,
            // the block is hidden without being rebuilt.
            if (details.isExceedStandardPay && details.exceedStandardPayInfo != null) {
                llExceedPayContainer.visibility = View.VISIBLE
                HsViewBuild.buildPayInfo(llExceedPayContainer, details.exceedStandardPayInfo)
            } else {
                llExceedPayContainer.visibility = View.GONE
            }
            displayPriceDetails(details)
        }
    }

    /**
     * The meal and receiving sections are only ever made visible here. A later load without a food
     * list or receiver leaves them as the earlier load set them.
     */
    private fun showMealsInfo() {
        if (null != details && null != details!!.appFoodDetailRecordList) {
            binding.llMealsContainer.visibility = View.VISIBLE
            binding.tvShopName.text = details!!.shopName
            binding.llFoodContainer.visibility = if (details!!.appFoodDetailRecordList.size > 0) View.VISIBLE else View.GONE

            // Both containers are cleared first so a refresh does not append duplicates. For 5
            // foods, indices 0 to 2 go to llFoodContainer, indices 3 and 4 go to llFoodDetails,
            // and the expand row shows. For 3 foods, the expand row stays gone.
            binding.llFoodContainer.removeAllViews()
            binding.llFoodDetails.removeAllViews()
            // 前三个菜品直接显示，其余放入可展开区域
            for (i in 0 until details!!.appFoodDetailRecordList.size) {
                // Each list element is cast to MealsGoodsEntity, so any other element type throws
                // here.
                val foodView = ViewBuild.buildFoodView(context as Activity, details!!.appFoodDetailRecordList[i] as MealsGoodsEntity)
                if (i < 3) binding.llFoodContainer.addView(foodView) else binding.llFoodDetails.addView(foodView)
            }
            binding.llExpandMore.visibility = if (details!!.appFoodDetailRecordList.size <= 3) View.GONE else View.VISIBLE
        }
        if (null != details && null != details!!.appReceiverRecord) {
            binding.llReceivingInfo.visibility = View.VISIBLE
            val receiver = details!!.appReceiverRecord
            binding.tvReceivingAddress.text = receiver.recipientAddress
            // Joins the recipient name and the masked phone with two tabs between them.
            binding.tvReceivingName.text = StrUtil.appendTo(
                receiver.recipientName, "\t\t", CodeUtil.phoneMask(receiver.recipientPhone)
            )
        }
    }


    /**
     * Rebuilds the bottom price panel from scratch. For each group it adds a title view followed
     * by one view per charge. The flag j > 0 is false only for a group's first charge, so 3
     * charges give false, true, true. refreshLayout runs last, after the panel's contents and the
     * totals are set.
     */
    fun displayPriceDetails(details: MealsOrderDetails) {
        val container = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        if (null != details.priceGroupsList && details.priceGroupsList.size > 0) {
            for (group in details.priceGroupsList) {
                container.addView(HsViewBuild.buildPriceTitleView(context, group.label))
                for (j in 0 until group.chargeList.size) {
                    val detailsPriceData = group.chargeList[j] as PriceDetailsEntity
                    container.addView(HsViewBuild.buildPriceShowView(context, detailsPriceData, j > 0))
                }
            }
        }
        // INVISIBLE rather than GONE, so the line keeps its space when the order is not an
        // exceed-standard payment.
        tvPriceDesc.visibility = if (!details.isExceedStandardPay) View.INVISIBLE else View.VISIBLE
        // Fills the company and personal payment template with the company pay price and the
        // exceed-standard price. Unlike the other amounts here, the company price uses the
        // single-argument showPriceToStr.
        tvPriceDesc.text = ResUtils.getStrXX(
            com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
            HsUtil.showPriceToStr(details.getCompanyPayPrice()), HsUtil.showPriceToStr(false, details.getExceedStandardPayPrice())
        )
        tvTotalPrice.text = HsUtil.showPriceToStr(false, details.getTotalPrice())
        binding.tvFoodPrice.text = HsUtil.showPriceToStr(false, details.getTradeAmount())
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * The spinner is cleared at once, before the request returns. This also serves initData and
     * event messages.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOrderDetail(orderID)
    }


    override fun isEventBusEnable(): Boolean = true
    /**
     * Every message reloads the order, whatever its content.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }
}
