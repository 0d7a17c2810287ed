/*
 * Shows a read-only confirmation screen for an enquiry-based international flight order, then
 * submits it through the presenter. initData reads the order params, the submit bean and the
 * attachment list from the intent, and closes the screen if either of the first two is missing. It
 * then fills in segments, prices, passengers, contacts, the cells driven by the display config,
 * and the extension fields. Two flags set there, payRequired and vettingRequired, choose the
 * button label, the confirmation message and where the screen goes after saving. The presenter
 * reports back through onTravelStandardResult and onSaveOrderResult, which opens the pay center or
 * the success screen and then clears the activity stack.
 */
package com.module.unit.melvelin.business.home.enquiry

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.string
import com.base.app.core.model.entity.DisplayConfigEntity
import com.base.app.core.model.entity.enquiry.EnquiryPassengerOrderEntity
import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ExtendFieldSettingsEntity
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.PriceViewFactory
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.ContactAdapter
import com.module.unit.melvelin.business.home.enquiry.adapter.EnquiryOrderPassengerAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquirySubmitBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.flight.EnquirySegmentDialog
import com.module.unit.melvelin.dialog.home.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquirySubmitPresenter
import contract.EnquirySubmitView
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.router.business.BusinessRouter
import app.flight.ui.IntlFlightViews
import app.util.ResourceHelper
import app.util.StringUtils

class EnquirySubmitActivity :
    BaseMvpActy<ActyIntlFlightEnquirySubmitBinding, EnquirySubmitPresenter>(R.layout.acty_intl_flight_enquiry_submit), EnquirySubmitView, View.OnClickListener {
    /**
     * These views are looked up by id on first use; the adapter initializers below read them, so
     * they must exist by the time an adapter is first touched.
     */
    private val contactRecyclerView: RecyclerView by lazyView(R.id.rv_contact)
    private val passengerTitleView: TextView by lazyView(R.id.tv_passenger_title)
    private val passengerRecyclerView: RecyclerView by lazyView(R.id.rv_passenger)

    /**
     * Fixed business type code passed to the display-config lookup, the travel-standard dialog,
     * the passenger-details route and BookSuccessBean.
     */
    private val businessType = 6
    private var displayConfig: DisplayConfigEntity? = null
    var submitBean: EnquirySubmitBean? = null
    var orderParams: EnquiryOrderParams? = null
    /**
     * Creating this adapter also sets the passenger title, layout manager and adapter on the list,
     * so the first access in initData is what wires it up. Nested scrolling is off so the list
     * scrolls with the outer page.
     */
    val passengerAdapter: EnquiryOrderPassengerAdapter by lazy {
        EnquiryOrderPassengerAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, _, position -> onPassengerItemClick(adapter, position) }
            passengerTitleView.text = ResourceHelper.getAppString(string.PassengerFlight)
            passengerRecyclerView.layoutManager = LinearLayoutManager(this@EnquirySubmitActivity.context)
            passengerRecyclerView.isNestedScrollingEnabled = false
            passengerRecyclerView.adapter = this
        }
    }
    /**
     * Same lazy wiring as the passenger adapter: the first access attaches the contact list.
     */
    val contactAdapter: ContactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            contactRecyclerView.layoutManager = LinearLayoutManager(this@EnquirySubmitActivity.context)
            contactRecyclerView.isNestedScrollingEnabled = false
            contactRecyclerView.adapter = this
        }
    }
    /**
     * Both flags are written once in initData and read later by submitOrder and onSaveOrderResult.
     */
    private var vettingRequired = false
    private var payRequired = false
    /**
     * Files passed in from the previous screen, or an empty list when the extra is absent;
     * converted to OrderFileEntity only when submitting.
     */
    private var uploadAttachFiles: MutableList<FileEntity>? = null

    override fun createPresenter() = EnquirySubmitPresenter()

    override fun createBinding() = ActyIntlFlightEnquirySubmitBinding.inflate(layoutInflater)

    override fun initData() {
        intent.apply {
            orderParams = IntentExtras.getObject(this, "intlFlightOrderInfo", EnquiryOrderParams::class.java, null)
            submitBean = IntentExtras.getObject(this, "intlFlightSubmitInfo", EnquirySubmitBean::class.java, null)
            uploadAttachFiles = IntentExtras.getSerializable(this, "uploadAttachFile", ArrayList<FileEntity>())
        }
        // Both objects are required; returning here keeps the later non-null assertions on
        // submitBean from running with null.
        if (null == submitBean || orderParams == null) {
            finish()
            return
        }
        // A missing travelType counts as 0, and 0 is the value that shows the base info, pay and
        // vetting cells below.
        val travelType = submitBean?.travelType ?: 0
        displayConfig = SettingManage.getInstance().getDisplayConfig(travelType, businessType)
        vettingRequired = submitBean?.vettingTemplate?.isNeedVetting == true
        val totalPrice = submitBean?.totalPrice ?: 0.0
        // Payment is needed only for a positive total with payType 2 and applicationFormType other
        // than 1; e.g. 1200.0, 2, 0 gives true, while a total of 0.0 gives false whatever the
        // other values.
        payRequired = totalPrice > 0 && submitBean?.payType == 2 && submitBean!!.applicationFormType != 1
        binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(travelType, getString(string.IntlFlightsOrderConfirmation)))
        binding.apply {
            llFlightRoute.removeAllViews()
            // Adds one view per segment; the flag marks only the final one, e.g. with 3 segments
            // it is true for pos 2.
            if (submitBean?.segementList != null && submitBean?.segementList!!.isNotEmpty()) {
                for ((pos, flight) in submitBean!!.segementList.withIndex()) {
                    llFlightRoute.addView(IntlFlightViews.createEnquirySegmentView(context, flight, pos == submitBean!!.segementList.size - 1))
                }
            }
            tvDifferentAirport.isVisible = submitBean?.isDifferentAirport == true
            // Fare and tax texts are set only when adult prices exist; otherwise they keep their
            // layout values.
            submitBean?.adultChargePrice?.apply {
                tvFlightPrice.text = TravelUtils.formatPrice(price)
                tvTaxPrice.text = TravelUtils.formatPrice(tax)
            }
            if (null != submitBean) {
                passengerAdapter.setNewData(submitBean?.passengers)
                contactAdapter.setNewData(submitBean?.contacts)
            }
            renderPriceDetails()
            llBaseInfoContainer.isVisible = submitBean?.travelType == 0
            // Each display-config flag shows or hides one cell; with no config at all, every one
            // of these cells is hidden.
            if (displayConfig?.isDisplayCustomItem == true) {
                cellSmallCustomItem.isVisible = true
                cellSmallCustomItem.setTitle(displayConfig?.customItemTitle)
                cellSmallCustomItem.setValue(submitBean!!.customItemName)
            } else cellSmallCustomItem.isVisible = false
            if (displayConfig?.isDisplayPurpose == true) {
                cellSmallPurpose.isVisible = true
                cellSmallPurpose.setValue(submitBean!!.purpose)
            } else cellSmallPurpose.isVisible = false
            if (displayConfig?.isDisplayAuthorizationCode == true) {
                customApplyCode.isVisible = true
                customApplyCode.setReadOnly()
                customApplyCode.setApplyCode(submitBean?.authorizationCode)
                customApplyCode.applyAuthBrief(submitBean?.authBrief)
            } else customApplyCode.isVisible = false

            cellSmallPay.isVisible = submitBean!!.travelType == 0
            cellSmallPay.setValue(TravelUtils.getPaymentTypeName(submitBean!!.payType))
            cellSmallVetting.isVisible = submitBean!!.travelType == 0
            cellSmallVetting.setValue(getString(if (vettingRequired) string.ApprovalInformation else string.NoApprovalRequired))
            // With a Chinese locale and vetting required, the value text is made INVISIBLE, which
            // keeps its space, while the arrow still shows.
            cellSmallVetting.setValueVisibility(if (SettingsStore.isChinese() && vettingRequired) View.INVISIBLE else View.VISIBLE)
            cellSmallVetting.setShowRightImg(vettingRequired)

            // Label priority: payment first, with the formatted total in the text, then vetting,
            // then plain submit.
            if (payRequired) bottomPriceNextStep.setButton(ResourceHelper.formatResWithString(string.GoToPay_x, TravelUtils.formatPrice(totalPrice))) else if (vettingRequired) bottomPriceNextStep.setButton(ResourceHelper.getAppString(string.SubmitVetting)) else bottomPriceNextStep.setButton(ResourceHelper.getAppString(string.SubmitOrder))
            bottomPriceNextStep.setTotalPrice(StringUtils.formatMoney(totalPrice))

            llReasonCodeContainer.isVisible = StringUtils.isNotEmpty(submitBean?.violationRankReason)
            tvReasonCode.text = submitBean?.violationRankReason
            // The selector is shown only when files were passed in.
            customAttachFileSelect.init(context, 16, uploadAttachFiles)
            customAttachFileSelect.setUploadAttachFileTitle(displayConfig?.uploadAttachFileTitle)
            customAttachFileSelect.isVisible = !uploadAttachFiles.isNullOrEmpty()

            // Cleared before adding, then one read-only cell per configured field, with its value
            // looked up in submitBean by the field's type.
            llExtendFieldContainer.removeAllViews()
            val extendFieldSettingsList = displayConfig?.orderExtendFields?.extendFieldSettingsList ?: ArrayList<ExtendFieldSettingsEntity>()
            if (extendFieldSettingsList.isNotEmpty()) for (bean in extendFieldSettingsList) {
                val itemView = CellSmallText(context)
                itemView.setLineBottom(true)
                itemView.setTitle(bean.extendFieldName)
                itemView.setValue(submitBean?.getExtendField(bean.type))
                llExtendFieldContainer.addView(itemView)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivRankNotice.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)

        binding.llBaseInfoContainer.isVisible = false
        binding.tvDifferentAirport.isVisible = false
        // Links the expandable price details panel to the bottom bar; the bar's next-step action
        // starts submitOrder.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        binding.bottomPriceNextStep.setNextStepListener { submitOrder() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_rank_notice -> presenter.getFlightTravelStandard(submitBean)
            R.id.tv_sign_luggage_policy -> {
                if (null != submitBean) FlightCabinRuleDialog(context, submitBean?.cabinRuleInfo).build()
            }

            R.id.ll_flight_container -> if (null != submitBean?.segementList) EnquirySegmentDialog(context, submitBean!!.segementList).build()
            // Opens the vetting template only while the cell's right arrow shows, which initData
            // ties to vettingRequired.
            R.id.cell_small_vetting -> if (binding.cellSmallVetting.isRightArrowVisible()) VettingTemplateDialog(context).initVetting(submitBean?.vettingTemplate)
        }
    }

    override fun isStatusBarEnabled() = true

    /**
     * 乘机人点击
     */
    private fun onPassengerItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Ignores rapid repeat taps so the details screen does not open twice.
        if (ClickDebouncer.isRapidClick()) return
        (adapter.getItem(position) as EnquiryPassengerOrderEntity?)?.let {
            if (null != submitBean) {
                // The details bean carries this order's travel type and display config along with
                // the tapped passenger.
                BusinessRouter.openOrderPassengerDetails(context, businessType, OrderPsgDetailsBean().apply {
                    travelType = submitBean?.travelType ?: 0
                    displayConfig = this@EnquirySubmitActivity.displayConfig
                    setOrderPsgDetails(it)
                })
            }
        }
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        // The price details panel is toggled before the confirmation dialog opens.
        binding.bottomPriceDetails.toggleDetails(true)
        submitBean?.let {
            // The message depends on payRequired. Nothing is sent unless the user confirms through
            // the left callback, which attaches the files to orderParams right before submitting.
            AlertDialog2(context, TravelUtils.getSubmitOrderMessage(payRequired)).setLeftCallback {
                orderParams?.apply { setUploadAttachFiles(this@EnquirySubmitActivity.uploadAttachFiles?.map { OrderFileEntity(it) }) }
                presenter.submitOrder(orderParams)
            }.build()
        }
    }

    override fun onTravelStandardResult(travelRank: TravelStandardResult?) {
        // A null result is ignored; otherwise the rank dialog is shown for this business type.
        travelRank?.let { TravelRankNewDialog(context, it).showForType(businessType) }
    }

    /**
     * 预订成功
     *
     * @param result 预订结果
     */
    override fun onSaveOrderResult(result: SaveOrderResult?) {
        // orderIds is built from a single id, so its size is always 1 here and the branch below
        // depends only on payRequired.
        val bookSuccess = BookSuccessBean(businessType).apply {
            displayStatusName = result?.displayStatusName
            orderIds = mutableListOf(result?.orderID)
            orderNumber = result?.orderNo
            segment = submitBean?.segmentList
            passenger = StringUtils.joinList(",", submitBean?.nameList)
        }
        // E.g. with payRequired true the pay center opens for the order id. Otherwise the success
        // screen gets the bean as JSON under "bookSuccess" in a new task.
        if (bookSuccess.orderIds.size == 1 && payRequired) {
            AppNavigator.openPayCenterWithOrder(bookSuccess.businessType, bookSuccess.orderID, 0)
        } else startActivity(Intent(context, SuccessRecommendActy::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("bookSuccess", JsonUtil.toJson(bookSuccess)))
        // Every activity except the main one is finished, and then this one closes too.
        ActivityStack.getInstance().finishAllExceptMain(context)
        finish()
    }

    /**
     * 渲染信息
     */
    private fun renderPriceDetails() {
        // Rebuilt on each call: cleared, a title row with empty text, then one view per price
        // group, where the flag is false only for the first entry. The layout is refreshed only
        // when priceGroup is non-null.
        binding.bottomPriceDetails.showContainer.apply {
            removeAllViews()
            addView(PriceViewFactory.createPriceTitleView(this@EnquirySubmitActivity.context, ""))
            if (submitBean?.priceGroup != null) {
                if (submitBean!!.priceGroup.isNotEmpty()) {
                    for ((i, details) in submitBean!!.priceGroup.withIndex()) addView(PriceViewFactory.createPriceView(this@EnquirySubmitActivity.context, details, i > 0))
                }
                binding.bottomPriceDetails.refreshLayout()
            }
        }
    }
}
