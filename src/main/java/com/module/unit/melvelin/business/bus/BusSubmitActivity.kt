/*
 * Shows a read-only confirmation screen for a bus ticket order and submits it. initData reads a
 * BusSubmitBean from the JSON extra "busSubmitInfo" and an attachment list from the intent. If the
 * bean is missing, the screen finishes at once; otherwise initData fills the route, price,
 * approval, payment, passenger, contact and extension-field views from it. The bottom next-step
 * button asks for confirmation and hands the bean and attachments to the presenter, which answers
 * through submitOrderSuccess, getBusTravelStandardSuccess and getRefundRulesSuccess. After a
 * successful submit, isNeedPay decides whether the pay route or the success page opens, and then
 * the screen closes.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.bus.BusPassengerEntity
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusRouteEntity
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.order.PriceGroupEntity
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
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.apply.adapter.BusPassengerAdapter
import com.module.unit.melvelin.business.home.enquiry.SuccessRecommendActy
import com.module.unit.melvelin.databinding.ActyBusSubmitBinding
import com.module.unit.melvelin.dialog.bus.BusRefundRuleDialog
import com.module.unit.melvelin.mvp.contract.bus.BusSubmitContract
import com.module.unit.melvelin.mvp.presenter.bus.BusSubmitPresenter

/**
 * 汽车票 提交订单
 */
class BusSubmitActivity : BaseMvpActy<ActyBusSubmitBinding, BusSubmitPresenter>(R.layout.acty_bus_submit), View.OnClickListener, BusSubmitContract.View {

    /**
     * These views are bound by id rather than through binding. The lazy adapters below attach
     * themselves to them, so they must resolve before the adapters are first touched in initData.
     */
    val rvPassenger by bindView<RecyclerView>(R.id.rv_passenger)
    val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    val tvPassengerTitle by bindView<TextView>(R.id.tv_passenger_title)

    /**
     * Set once in initData. Every handler checks it for null, because initData finishes and
     * returns early when the extra is absent.
     */
    private var busSubmitInfo: BusSubmitBean? = null
    /**
     * Copied from isNeedVetting. It picks the vetting cell's text and arrow and becomes isVetting
     * on the success bean.
     */
    private var canVetting = false
    /**
     * True only when payType is 2 and applicationFormType is not 1. It picks the button label and
     * whether a successful submit goes to the pay route or the success page.
     */
    private var isNeedPay = false
    /**
     * Sent to submitOrder as-is, or as an empty list when null. The attachment view is shown only
     * when this list has items.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    /**
     * Built on first access, which happens in initData; apply also wires rvPassenger. A row click
     * opens passenger details with code 18, the tapped passenger and the bean's displayConfig.
     */
    private val passengerAdapter by lazy {
        BusPassengerAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val passenger = adapter.getItem(position) as BusPassengerEntity?
                if (passenger != null && busSubmitInfo != null)
                    RouterCenter.toOrderPassengerDetails(this@BusSubmitActivity.context as Activity, 18, OrderPassengerDetailsBean(passenger, busSubmitInfo!!.displayConfig))
            }

            rvPassenger.layoutManager = LinearLayoutManager(this@BusSubmitActivity.context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = this
        }
    }

    /**
     * Follows the same lazy pattern: the first access sets the layout manager and attaches the
     * adapter to rvContact.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            rvContact.layoutManager = LinearLayoutManager(this@BusSubmitActivity.context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = this
        }
    }

    override fun createBinding(): ActyBusSubmitBinding {
        return ActyBusSubmitBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BusSubmitPresenter {
        return BusSubmitPresenter()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initEvent() {
        super.initEvent()
        binding.cellSmallVetting.setOnClickListener(this)
        binding.ivRankNotice.setOnClickListener(this)
        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)

        // Links the expandable price panel to the bottom bar before either is used.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            // The confirmation dialog appears only when the bean is non-null. Inside run, this is
            // the bean, and the presenter always gets a non-null attachment list.
            busSubmitInfo?.run {
                AlertDialog(context as Activity, HsUtil.submitAlert(false))
                        .setListener {
                            mPresenter.submitOrder(this, uploadImgList ?: ArrayList())
                        }.build()
            }
        }
    }

    override fun initData() {
        // Both extras are read before the null check, and a missing attachment extra falls back to
        // an empty list.
        busSubmitInfo = IntentHelper.getJsonExtra(intent, "busSubmitInfo", BusSubmitBean::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList<FileEntity>())
        // Without the bean nothing can be shown or submitted. Every !! below relies on this early
        // return.
        if (busSubmitInfo == null) {
            finish()
            return
        }

        canVetting = busSubmitInfo!!.isNeedVetting
        // Example: payType 2 with applicationFormType 0 gives true, and payType 2 with
        // applicationFormType 1 gives false.
        isNeedPay = busSubmitInfo!!.payType == 2 && busSubmitInfo!!.applicationFormType != 1

        // 汽车票
        showBusInfo(busSubmitInfo!!.busRouteInfo)
        //价格
        displayPriceDetails(busSubmitInfo!!.priceGroup)

        // The base info block shows only for travelType 0, and the pay cell just below is hidden
        // only for travelType 1.
        binding.llBaseInfoContainer.visibility = if (busSubmitInfo!!.travelType == 0) View.VISIBLE else View.GONE

        // 自定义项
        if (busSubmitInfo!!.isDisplayCustomItem) {
            binding.cellSmallCustomItem.visibility = View.VISIBLE
            binding.cellSmallCustomItem.setTitle(busSubmitInfo!!.customItemTitle)
            binding.cellSmallCustomItem.setValue(busSubmitInfo!!.customItemName)
        } else {
            binding.cellSmallCustomItem.visibility = View.GONE
        }

        //差旅事由
        if (busSubmitInfo!!.isDisplayPurpose) {
            binding.cellSmallPurpose.visibility = View.VISIBLE
            binding.cellSmallPurpose.setValue(busSubmitInfo!!.purpose)
        } else {
            binding.cellSmallPurpose.visibility = View.GONE
        }

        //授权码
        if (busSubmitInfo!!.isDisplayAuthorizationCode) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.setApplyCode(busSubmitInfo!!.authorizationCode)
            binding.customApplyCode.addAuthBrief(busSubmitInfo!!.authBrief)
        } else {
            binding.customApplyCode.visibility = View.GONE
        }

        //支付方式
        binding.cellSmallPay.visibility = if (busSubmitInfo!!.travelType == 1) View.GONE else View.VISIBLE
        binding.cellSmallPay.setValue(HsUtil.getPayType(busSubmitInfo!!.payType))

        //审批信息
        binding.cellSmallVetting.setValue(ResUtils.getStr(if (canVetting) com.base.app.core.R.string.ApprovalInformation else com.base.app.core.R.string.NoApprovalRequired))
        // When the language is Chinese and approval is needed, the value is made INVISIBLE, which
        // keeps its space. The arrow shows only when approval is needed, and onClick reads that
        // arrow to decide whether to open the approval dialog.
        binding.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && canVetting) View.INVISIBLE else View.VISIBLE)
        binding.cellSmallVetting.setShowRightImg(canVetting)

        //差标容错编码
        binding.llReasonCodeContainer.visibility = if (StrUtil.isNotEmpty(busSubmitInfo!!.violationRankReason)) View.VISIBLE else View.GONE
        binding.tvReasonCode.text = busSubmitInfo!!.violationRankReason

        //乘客
        passengerAdapter.setNewData(busSubmitInfo!!.busPassengers)
        contactAdapter.setNewData(busSubmitInfo!!.contacts)

        binding.bottomPriceNextStep.setButton(ResUtils.getStr(if (isNeedPay) com.base.app.core.R.string.SubmitAndPay else com.base.app.core.R.string.SubmitOrder))
        // The same total is set again at the end of displayPriceDetails, so both calls agree.
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(busSubmitInfo!!.totalPrice))

        binding.customAttachFileSelect.init(context, 18, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(busSubmitInfo!!.uploadAttachFileTitle)
        // Example: a null list or a size of 0 gives GONE, and one file gives VISIBLE.
        binding.customAttachFileSelect.visibility = if (uploadImgList != null && uploadImgList!!.size > 0) View.VISIBLE else View.GONE

        // The container is cleared first so rows are never duplicated. Each setting becomes one
        // CellSmallText whose value is getExtendField(type), or blank when that is null.
        binding.llExtendFieldContainer.removeAllViews()
        if (busSubmitInfo!!.extendFieldSettingsList.size > 0) {
            for (entity in busSubmitInfo!!.extendFieldSettingsList) {
                CellSmallText(context).apply {
                    setLineBottom(true)
                    setTitle(entity.extendFieldName)
                    setValue(busSubmitInfo!!.getExtendField(entity.type) ?: "")
                    binding.llExtendFieldContainer.addView(this)
                }
            }
        }
    }

    /**
     * 显示汽车票信息
     */
    private fun showBusInfo(busRouteInfo: BusRouteEntity?) {
        // Both route containers hide when the route is null. The instructions click is wired only
        // for a present route and asks the presenter for refund rules with an empty string.
        binding.llBusContainer.visibility = if (busRouteInfo != null) View.VISIBLE else View.GONE
        binding.llBusBottomContainer.visibility = if (busRouteInfo != null) View.VISIBLE else View.GONE
        if (busRouteInfo != null) {
            binding.tvBusTitle.text = busRouteInfo.timeMDEHM
            binding.tvFromAdress.text = busRouteInfo.departAddress
            binding.tvToAdress.text = busRouteInfo.arriveAddress
            binding.tvBusPrice.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.TicketFare), " ", HsUtil.showPriceToStr(busRouteInfo.fullPrice))

            binding.llBookInstructions.setOnClickListener { mPresenter.getRefundRules("") }
        }
    }

    /**
     * 显示价格信息
     */
    private fun displayPriceDetails(priceGroup: PriceGroupEntity?) {
        // The panel is rebuilt from scratch: emptied, then one title view and one row per charge.
        // The flag i > 0 is false only for the first row; three charges give false, true, true.
        // The total falls back to "--" when the bean is null.
        binding.bottomPriceDetails.getShowContainer().removeAllViews()
        if (priceGroup != null) {
            //显示大标题
            binding.bottomPriceDetails.getShowContainer().addView(HsViewBuild.buildPriceTitleView(context, ""))
            //显示价格明细
            var child: PriceDetailsEntity
            val size = priceGroup.chargeList.size
            for (i in 0 until size) {
                child = priceGroup.chargeList[i]
                binding.bottomPriceDetails.getShowContainer().addView(HsViewBuild.buildPriceShowView(context, child, i > 0))
            }
            binding.bottomPriceDetails.refreshLayout()
        }
        binding.bottomPriceNextStep.setTotalPrice(if (busSubmitInfo != null) StrUtil.doubleToStr(busSubmitInfo!!.totalPrice) else "--")
    }

    override fun onClick(view: View) {
        val viewId = view.id
        // Ignores clicks when there is no bean, since both actions need it.
        if (busSubmitInfo == null) return
        if (viewId == R.id.iv_rank_notice) {
            mPresenter.getBusTravelStandard(busSubmitInfo!!)
        } else if (viewId == R.id.cell_small_vetting) {
            // Arrow visibility mirrors canVetting from initData, so the approval dialog opens only
            // when approval is needed.
            if (binding.cellSmallVetting.isRightArrowVisible()) {
                ApprovalProcessDialog(context as Activity, busSubmitInfo!!.vettingProcessList)
                        .build(ResUtils.getStr(com.base.app.core.R.string.Passenger))
            }
        }
    }

    override fun submitOrderSuccess(orderIds: ArrayList<String>?) {
        // The success bean is built only for a non-empty id list, but closeActivity still runs for
        // null or empty ids.
        if (busSubmitInfo != null && orderIds != null && orderIds.size > 0) {
            val bookSuccess = BookSuccessBean(18)
            bookSuccess.orderIds = orderIds
            // Example: ids ["A1","B2"] give the order number "A1,B2".
            bookSuccess.orderNumber = StrUtil.join(",", orderIds)
            bookSuccess.segment = busSubmitInfo!!.segmentList
            bookSuccess.passenger = StrUtil.join(",", busSubmitInfo!!.nameList)
            bookSuccess.isVetting = canVetting
            bookSuccess.travelType = busSubmitInfo!!.travelType

            // Both routes carry bookSuccess as JSON; the pay route also gets code 18 and the raw
            // ids.
            if (isNeedPay) {
                ARouterCenter.APP.toUnitSDKPay(18, orderIds, JSONTools.objectToJson(bookSuccess))
            } else {
                startActivity(Intent(context, SuccessRecommendActy::class.java).putExtra("bookSuccess", JSONTools.objectToJson(bookSuccess)))
            }
        }
        closeActivity()
    }

    private fun closeActivity() {
        // The steps run in order: removeToHome, then the "BusOrder" click event, then finish.
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "BusOrder")
        finish()
    }

    override fun getBusTravelStandardSuccess(travelStandard: TravelRankResult?) {
        // A null result shows nothing; otherwise the rank dialog is built with 8.
        travelStandard?.run {
            TravelRankDialog(context as Activity, travelStandard).build(8)
        }
    }

    override fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult) {
        // Reached after the route instructions click asks the presenter for refund rules.
        BusRefundRuleDialog(context as Activity, refundRuleResult).build()
    }

}
