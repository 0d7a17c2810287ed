/*
 * Shows a read-only confirmation screen for a meal order and submits it through the presenter.
 * initData reads a MealsSubmitBean (passed as JSON in the intent) and an attachment list, finishes
 * at once if the bean is missing, then fills the food list, delivery details, optional cells,
 * diners, attachments, extension fields and price panel. Every later handler reads that same
 * mealsSubmitInfo field. The next-step button asks for confirmation before the presenter submits.
 * The presenter then calls submitOrderSuccess, which opens payment or a success page, clears the
 * stack back to home, and finishes.
 */
package com.module.unit.melvelin.business.meals

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.meals.MealsChargeInfoEntity
import com.base.app.core.model.entity.meals.MealsPassengerEntity
import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.home.enquiry.SuccessRecommendActy
import com.module.unit.melvelin.business.meals.adapter.MealsPassengerAdapter
import com.module.unit.melvelin.business.meals.utils.ViewBuild
import com.module.unit.melvelin.databinding.ActyMealsSubmitBinding
import com.module.unit.melvelin.mvp.contract.meals.MealsSubmitContract
import com.module.unit.melvelin.mvp.presenter.meals.MealsSubmitPresenter

/**
 * 提交点餐
 */
class MealsSubmitActivity :
    BaseMvpActy<ActyMealsSubmitBinding, MealsSubmitPresenter>(R.layout.acty_meals_submit),
    View.OnClickListener, MealsSubmitContract.View {

    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    private val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)
    private val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    /**
     * The adapter is lazy, so its first use (setNewData in initData) also sets rvPassenger's
     * layout manager and adapter; nested scrolling is turned off so the list scrolls with the
     * page.
     */
    private val passengerAdapter by lazy {
        MealsPassengerAdapter(arrayListOf()).apply {
            // Tapping a diner opens the passenger details page with that diner and the order's
            // displayConfig. Fast double taps are ignored, and so is any tap before a bean has
            // been loaded.
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = adapter.getItem(position) as? MealsPassengerEntity
                if (item != null && mealsSubmitInfo != null) {
                    val bean = OrderPassengerDetailsBean(
                        item,
                        mealsSubmitInfo!!.displayConfig
                    )
                    // Passes 15, the same business code used for the attachment picker and for
                    // BookSuccessBean.
                    RouterCenter.toOrderPassengerDetails(
                        this@MealsSubmitActivity.context as Activity,
                        15,
                        bean
                    )
                }
            }
            rvPassenger.layoutManager = LinearLayoutManager(this@MealsSubmitActivity.context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * Set once in initData. When it is null the activity finishes before any view is filled, so
     * most code below unwraps it with !!.
     */
    private var mealsSubmitInfo: MealsSubmitBean? = null
    /**
     * True only for payType 2 or 4. It picks the button label and decides whether a successful
     * submit goes to payment.
     */
    private var isNeedPay = false
    /**
     * Attachments handed over by the previous screen; they are shown here and passed unchanged to
     * submitOrder.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    override fun createBinding(): ActyMealsSubmitBinding =
        ActyMealsSubmitBinding.inflate(layoutInflater)

    override fun createPresenter(): MealsSubmitPresenter = MealsSubmitPresenter()

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Hides the food, expandable details and receiving sections so that they appear only when
     * showMealsInfo finds data for them.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvShopName.text = ""
        binding.llMealsContainer.visibility = View.GONE
        binding.llFoodDetails.visibility = View.GONE
        binding.llReceivingInfo.visibility = View.GONE
        // Toggles the hidden food items. When they are hidden, they are shown, the label becomes
        // ClickShrink and the arrow turns to 270 degrees. Otherwise they are hidden again with
        // ExpandMore and 90 degrees.
        binding.llExpandMore.setOnClickListener {
            val show = binding.llFoodDetails.visibility == View.GONE
            binding.tvExpandMore.text = resources.getString(
                if (show) com.base.app.core.R.string.ClickShrink else com.base.app.core.R.string.ExpandMore
            )
            binding.ivExpandMore.rotation = if (show) 270F else 90F
            binding.llFoodDetails.visibility = if (show) View.VISIBLE else View.GONE
        }
        binding.ivRankNotice.setOnClickListener(this)
        tvPassengerTitle.text = resources.getString(com.base.app.core.R.string.Diner)
        // 底部价格明细
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        // Calls toggleDetails(true) on the price panel, then shows a confirmation dialog. Only
        // confirming the dialog sends the bean and attachments to the presenter, and nothing
        // happens if no bean was loaded.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            if (mealsSubmitInfo != null) {
                AlertDialog(
                    context as Activity,
                    HsUtil.submitAlert(false)
                ).setListener {
                    mPresenter.submitOrder(mealsSubmitInfo, uploadImgList)
                }.build()
            }
        }
    }

    /**
     * Both extras must be read before the null check, because the check decides whether the screen
     * is filled at all.
     */
    override fun initData() {
        mealsSubmitInfo = IntentHelper.getJsonExtra(
            intent,
            "mealsSubmitInfo",
            MealsSubmitBean::class.java,
            null
        )
        // Passes an empty list as the fallback for when the intent carries no attachments.
        uploadImgList = IntentHelper.getSerializableExtra(
            intent,
            "uploadAttachFile",
            mutableListOf()
        )
        // The return matters: every line below unwraps mealsSubmitInfo with !!, which would throw
        // on a null bean.
        if (mealsSubmitInfo == null) {
            finish()
            return
        }
        showMealsInfo()

        if (mealsSubmitInfo!!.isDisplayCustomItem) {
            binding.cellSmallCustomItem.visibility = View.VISIBLE
            binding.cellSmallCustomItem.setTitle(mealsSubmitInfo!!.customItemTitle)
            binding.cellSmallCustomItem.setValue(mealsSubmitInfo!!.customItemName)
        } else {
            binding.cellSmallCustomItem.visibility = View.GONE
        }
        if (mealsSubmitInfo!!.isDisplayPurpose) {
            binding.cellSmallPurpose.visibility = View.VISIBLE
            binding.cellSmallPurpose.setValue(mealsSubmitInfo!!.purpose)
        } else {
            binding.cellSmallPurpose.visibility = View.GONE
        }
        if (mealsSubmitInfo != null && mealsSubmitInfo!!.isDisplayAuthorizationCode) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.setApplyCode(mealsSubmitInfo?.authorizationCode)
            binding.customApplyCode.addAuthBrief(mealsSubmitInfo?.authBrief)
        } else {
            binding.customApplyCode.visibility = View.GONE
        }
        // The payment cell is hidden when travelType is 1 and shown for every other value.
        binding.cellSmallPay.visibility = if (mealsSubmitInfo!!.travelType == 1) View.GONE else View.VISIBLE
        binding.cellSmallPay.setValue(HsUtil.getPayType(mealsSubmitInfo!!.payType))
        // Worked cases: payType 2 gives SubmitAndPay. payType 4 with chargeInfo is relabelled
        // below to GoToPay_x with exceedStandardPayPrice, while payType 4 without chargeInfo keeps
        // SubmitAndPay. Any other payType gives SubmitOrder.
        isNeedPay =
            mealsSubmitInfo!!.payType == 2 || mealsSubmitInfo!!.payType == 4
        binding.bottomPriceNextStep.setButton(
            if (isNeedPay) {
                resources.getString(com.base.app.core.R.string.SubmitAndPay)
            } else {
                resources.getString(com.base.app.core.R.string.SubmitOrder)
            }
        )
        val chargeInfo = mealsSubmitInfo!!.chargeInfo
        if (isNeedPay && mealsSubmitInfo!!.payType == 4 && chargeInfo != null) {
            binding.bottomPriceNextStep.setButton(
                ResUtils.getStrX(
                    com.base.app.core.R.string.GoToPay_x,
                    HsUtil.showPriceToStr(false, chargeInfo.exceedStandardPayPrice)
                )
            )
        }
        // 当前违反规范
        binding.llReasonCodeContainer.visibility = View.GONE
        // The violation reason row appears only when violationRankReason is not empty.
        binding.llReasonCodeContainer.visibility = if (
            StrUtil.isNotEmpty(mealsSubmitInfo!!.violationRankReason)
        ) View.VISIBLE else View.GONE
        binding.tvReasonCode.text = mealsSubmitInfo!!.violationRankReason
        // 就餐人
        passengerAdapter.setNewData(mealsSubmitInfo!!.mealsPassengers)
        // 上传附件
        binding.customAttachFileSelect.init(context, 15, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(mealsSubmitInfo!!.uploadAttachFileTitle)
        // The attachment picker is initialised in any case, but it is shown only when at least one
        // file was handed over.
        binding.customAttachFileSelect.visibility =
            if (uploadImgList != null && uploadImgList!!.size > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // 自定义字段
        binding.llExtendFieldContainer.removeAllViews()
        // Builds one CellSmallText per extension-field setting, titled with its name, with its
        // value looked up via getExtendField by the setting's type. Clearing the container first
        // keeps the rows from doubling if this runs again.
        if (mealsSubmitInfo != null && mealsSubmitInfo!!.extendFieldSettingsList.size > 0) {
            mealsSubmitInfo!!.extendFieldSettingsList.forEach {
                val cellText = CellSmallText(context)
                cellText.setLineBottom(true)
                cellText.setTitle(it.extendFieldName)
                cellText.setValue(mealsSubmitInfo!!.getExtendField(it.type))
                binding.llExtendFieldContainer.addView(cellText)
            }
        }
        // 价格明细
        displayPriceDetails(mealsSubmitInfo!!.chargeInfo, mealsSubmitInfo!!.payType)
    }

    /**
     * Fills the food and delivery sections only when the bean carries them. Otherwise they stay
     * hidden as set in initEvent.
     */
    private fun showMealsInfo() {
        mealsSubmitInfo?.run {
            if (this.foodDetailsResponses != null) {
                binding.llMealsContainer.visibility = View.VISIBLE
                binding.tvShopName.text = mealsSubmitInfo!!.goodsName
                binding.llFoodContainer.visibility =
                    if (this.foodDetailsResponses.size > 0) View.VISIBLE else View.GONE
                binding.llFoodContainer.removeAllViews()
                binding.llFoodDetails.removeAllViews()
                // 前三项直接显示，其余放入可展开区域
                for (i in this.foodDetailsResponses.indices) {
                    val view = ViewBuild.buildFoodView(context as Activity, this.foodDetailsResponses[i])
                    if (i < 3) {
                        binding.llFoodContainer.addView(view)
                    } else {
                        binding.llFoodDetails.addView(view)
                    }
                }
                binding.llExpandMore.visibility =
                    if (this.foodDetailsResponses.size > 3) View.VISIBLE else View.GONE
            }
        }
        mealsSubmitInfo?.run {
            // Shows the recipient address, plus the name and masked phone joined by two tabs.
            if (this.orderExtInfoResponse != null) {
                binding.llReceivingInfo.visibility = View.VISIBLE
                val bookInfo = this.orderExtInfoResponse
                binding.tvReceivingAddress.text = bookInfo.recipientAddress
                binding.tvReceivingName.text = StrUtil.appendTo(bookInfo.recipientName,
                    "\t\t",
                    CodeUtil.phoneMask(bookInfo.recipientPhone))
            }
        }
    }

    /**
     * 显示价格明细
     *
     * @param chargeInfo 费用信息
     * @param payType 支付类型
     */
    private fun displayPriceDetails(chargeInfo: MealsChargeInfoEntity?, payType: Int) {
        // Clears the panel first, then adds a header row (true) for each price group from its
        // priceDetails, followed by one row per entry in its chargeList. With null chargeInfo the
        // panel is only cleared and refreshed, and the labels and totals keep their previous
        // values.
        val container: LinearLayout = binding.bottomPriceDetails.showContainer
        container.removeAllViews()
        chargeInfo?.run {
            if (priceGroupsList != null && priceGroupsList.size > 0) {
                for (priceGroup in priceGroupsList) {
                    container.addView(HsViewBuild.buildPriceView(context,
                        true,
                        priceGroup.label,
                        priceGroup.priceDetails,
                        false))
                    for (i in 0 until priceGroup.chargeList.size) {
                        container.addView(HsViewBuild.buildPriceView(context,
                            false,
                            priceGroup.label,
                            priceGroup.chargeList[i],
                            false))
                    }
                }
            }
            // The small title defaults to TotalAmount. It is replaced by the company and personal
            // split only when exceed-standard self-pay is supported and payType is 4.
            binding.bottomPriceNextStep.setSmallTitle(resources.getString(com.base.app.core.R.string.TotalAmount))
            // 是否支持超标自付
            if (chargeInfo.isSupportExceedStandardPay && payType == 4) {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStrXX(
                    com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
                    HsUtil.showPriceToStr(false, chargeInfo.companyPayPrice),
                    HsUtil.showPriceToStr(false, chargeInfo.exceedStandardPayPrice)
                ))
            }
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(chargeInfo.totalPrice))
            // 餐费
            binding.tvFoodPrice.text =
                HsUtil.showPriceToStr(false, chargeInfo.tradeAmount)
        }
        // Runs whether or not chargeInfo is present, so the panel relayouts after the rows change.
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * Only the rank notice icon is registered with this listener, and fast repeated taps are
     * dropped.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            // The presenter answers through getMealsTravelStandardSuccess.
            R.id.iv_rank_notice -> mPresenter.getMealsTravelStandard(mealsSubmitInfo)
        }
    }

    /**
     * Builds the success data from the loaded bean: its orderNo, the diner names joined with
     * commas, and its travelType.
     */
    override fun submitOrderSuccess(saveResult: String?) {
        val bookSuccessBean = BookSuccessBean(15).apply {
            orderIds = StrUtil.buildListAdd(mealsSubmitInfo!!.orderNo)
            orderNumber = mealsSubmitInfo!!.orderNo
            passenger = StrUtil.join(",", mealsSubmitInfo!!.nameList)
            travelType = mealsSubmitInfo!!.travelType
        }
        // Goes to SDK payment only when there is exactly one order id and the order needs payment.
        // Otherwise it opens the success page with the bean as JSON under "bookSuccess".
        if (bookSuccessBean.orderIds.size == 1 && isNeedPay) {
            ARouterCenter.APP.toUnitSDKPay(
                bookSuccessBean.businessType,
                bookSuccessBean.orderNumber,
                JSONTools.objectToJson(bookSuccessBean)
            )
        } else {
            startActivity(Intent(context, SuccessRecommendActy::class.java).putExtra("bookSuccess", JSONTools.objectToJson(bookSuccessBean)))
        }
        // Clears the activity stack back to home, records the MealsOrder click event, then
        // finishes this screen.
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "MealsOrder")
        finish()
    }

    /**
     * A null result shows nothing. Otherwise the standard is shown in a TravelRankDialog built
     * with 7.
     */
    override fun getMealsTravelStandardSuccess(travelStandard: TravelRankResult?) {
        travelStandard?.run {
            TravelRankDialog(context as Activity, this)
                .build(7)
        }
    }
}
