/*
 * Screen where a user files a refund for a booked flight order. initData sets the title and asks
 * the presenter for refund setup data, while initEvent first puts every section in its empty state
 * and binds each form component to the business type. When getFlightRefundInitInfoSuccess arrives
 * it stores refundInit and passengers, then fills the passenger list, reason rows, custom fields,
 * authorization code, contact, attachments, approver, reminders and price. The next-step button
 * runs checkFormAndSubmit, which checks sections in screen order, builds FlightSaveRefundParams
 * and submits after a confirm dialog. On success finishAfterSave leaves for the order list.
 */
package com.module.unit.melvelin.business.home.flight.refund

import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundBookContract
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.flight.ui.FlightViewFactory
import app.router.business.BusinessRouter
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.databinding.ActyFlightBookRefundBinding
import com.module.unit.melvelin.dialog.home.flight.FlightOriginOrderDetailsDialog
import com.module.unit.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundBookPresenter
import router.OrderNavigator
import event.EventMessage
import com.lib.app.core.tool.event.XEventBus

/**
 * ARouter resolves this path to this activity when other screens navigate here.
 */
@Route(path = "/flight/refund/book")
class FlightRefundBookNewActivity : BaseMvpActy<ActyFlightBookRefundBinding, FlightRefundBookPresenter>(R.layout.acty_flight_book_refund), FlightRefundBookContract.View {
    /**
     * Refund query taken from the "queryRefundInfo" intent extra, or an empty QueryRefundBean when
     * the extra is absent; travel type, business type and the international flag are all read from
     * it.
     */
    private val queryRefundInfo: QueryRefundBean by lazy {
        IntentExtras.getObject(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean())
    }
    /**
     * Built on first access, which also attaches it to the traveler RecyclerView; nested scrolling
     * is turned off so the list moves with the outer scroll container.
     */
    private val passengerAdapter: PassengerRefundAdapter by lazy {
        PassengerRefundAdapter(ArrayList()).apply {

            setOnItemClickListener { adapter, view, position ->
                ClickDebouncer.checkRapidClick {
                    // The size check stops a tap on a position that is no longer in passengers
                    // from indexing past the list.
                    if (passengers.size > position) {
                        val passengerInfo = passengers[position]
                        // The position is passed along so the edited passenger can be written back
                        // at the same index in onActivityResult.
                        BusinessRouter.openFlightRefundPassengerDetails(this@FlightRefundBookNewActivity.context2, getBusinessType(), passengerInfo, position)
                    }
                }
            }
            binding.traveler.setLayoutManager(LinearLayoutManager(this@FlightRefundBookNewActivity.context2))
            binding.traveler.setNestedScrollingEnabled(false)
            binding.traveler.setAdapter(this)
        }
    }
    /**
     * Working passenger list shared by the adapter, the authorization-code params, the approval
     * params and the save params. It is empty until setup data arrives, so anything built from it
     * earlier sees no passengers.
     */
    private var passengers: MutableList<FlightRefundPassengerEntity> = java.util.ArrayList()
    /**
     * Stays null until the setup call succeeds; while null the next-step button does nothing and
     * the price area shows 0.0.
     */
    private var refundInit: FlightRefundBookInit? = null
    private val refundInfoContainer by lazyView<LinearLayout>(R.id.ll_refund_info_container)
    private val customRefundInfo: BookOtherInfoView by lazyView(R.id.custom_refund_info)

    private val applyCodeView: HsApplyCodeBookView by lazyView(R.id.custom_apply_code)
    private val otherInfoContainer by lazyView<LinearLayout>(R.id.ll_other_info_container)
    private val customOtherInfo: BookOtherInfoView by lazyView(R.id.custom_other_info)

    /**
     * Set to true by setAllChecked on the first failed validation and never set back to false.
     */
    private var checked = false

    override fun createPresenter(): FlightRefundBookPresenter = FlightRefundBookPresenter()

    override fun initData() {
        binding.topBar.setTitle(
            TravelUtils.getTripTypeWithName(
                getTravelType(),
                ResourceHelper.getAppString(string.ApplyRefund)
            )
        )
        // The response comes back through getFlightRefundInitInfoSuccess, which fills the form.
        presenter.getFlightRefundInitInfo(getQueryRefundInfo())
    }

    @JvmName("queryRefundBean")
    private fun getQueryRefundInfo(): QueryRefundBean = queryRefundInfo

    /**
     * Puts every data-driven section into its empty state and binds each component to the context
     * and business type before any data exists. Only the contact section and the bottom sheet
     * start visible.
     */
    override fun initEvent() {
        binding.container.visibility = View.GONE

        // Colors the TipsColon text inside the FlightRefundTips message orange and writes the
        // result into the tips view.
        TextSpanFactory.newBuilder(ResourceHelper.getAppString(string.FlightRefundTips)).applyColorId(
            ResourceHelper.getAppString(string.TipsColon), ColorTokens.orangeBrightAlt
        ).applyTo(binding.tips)

        binding.flightContainer.visibility = View.GONE
        binding.flightDetailsView.removeAllViews()
        binding.tipContainer.visibility = View.GONE
        binding.travelerSelect.visibility = View.GONE

        refundInfoContainer.visibility = View.GONE
        customRefundInfo.setupBusinessContext(context2, getBusinessType())

        applyCodeView.visibility = View.GONE
        // At this point passengers is empty and refundInit is null, so these params carry no
        // passengers or segments until updateAuthParams refreshes them after load.
        applyCodeView.bindData(context2, getBusinessType(), buildAuthCodeParams())

        otherInfoContainer.visibility = View.GONE
        customOtherInfo.setupBusinessContext(context2, getBusinessType())

        binding.contactSelectLayout.visibility = View.VISIBLE
        binding.contactSelect.setActivityAndType(context2, getBusinessType())

        binding.attachFileSelect.visibility = View.GONE
        binding.attachFile.init(context2, getBusinessType())

        binding.vettingContainer.visibility = View.GONE
        // Approver callback: its argument may be null, in which case the approver id and name are
        // sent as empty strings. The params use the current passengers and authorization code, and
        // the presenter's reply comes back through getApprovalInitInfoSuccess.
        binding.vettingInfo.setConfiguration(context2, getBusinessType()) {
            val params = FlightRefundApprovalParams(getQueryRefundInfo(), passengers)
            params.authorizationCode = getAuthorizationCode()
            params.appointVettingPersonID = it?.id ?: ""
            params.appointVettingPersonName = it?.name ?: ""
            presenter.getApprovalInitInfo(queryRefundInfo, params)
        }

        binding.bottomSheet.visibility = View.VISIBLE
        binding.bottomSheet.setBottomDetailsView(binding.bottomNextStep)
        binding.bottomNextStep.visibility = View.GONE
        binding.bottomNextStep.setCurrencySymbol(AppPreferences.getCurrencySymbol())
        // Taps before setup data has loaded only toggle the bottom sheet, because validation and
        // submit run inside refundInit?.let.
        binding.bottomNextStep.setNextStepListener {
            binding.bottomSheet.toggleDetails(true)
            refundInit?.let {
                hideKeyboard()
                checkFormAndSubmit()
            }
        }

        // Runs before data arrives, so the bar first shows a total of 0.0 under the
        // pending-approval title.
        updatePriceDetails()
    }

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Read from the bottom sheet on every access, not cached.
     */
    private val componentPriceDetails: ViewGroup
        get() = binding.bottomSheet.detailsShowContainer()

    override fun createBinding(): ActyFlightBookRefundBinding =
        ActyFlightBookRefundBinding.inflate(layoutInflater)

    /**
     * Rebuilds the price breakdown from refundInit: a group header view, then one view per item,
     * then the total and the title. For example, if isDisplayAmount is false, the price is hidden
     * and the title reads RefundAmountPendingApproval. It is called once with no data and again
     * after setup data loads.
     */
    private fun updatePriceDetails() {

        componentPriceDetails.removeAllViews()
        val groupEntity: HsPriceGroupEntity? = refundInit?.buildPriceGroup()

        // 创建价格组视图
        groupEntity?.let {

            componentPriceDetails.addView(
                HsPriceViewFactory.createPriceGroupView(context2, it)
            )

            // A null or empty item list leaves only the group header in the details area.
            if (it.itemList != null && it.itemList.size > 0) {
                for (itemEntity in it.itemList) {
                    componentPriceDetails.addView(HsPriceViewFactory.createPriceItemView(context2, itemEntity))
                }
            }
        }

        val totalPrice = refundInit?.getRefundTotalPrice() ?: 0.0
        val isDisplayAmount = refundInit?.isDisplayAmount ?: false

        binding.bottomNextStep.setTotalPrice(totalPrice)
        binding.bottomNextStep.setShowPrice(isDisplayAmount)
        binding.bottomNextStep.setPriceTitle(if (isDisplayAmount) ResourceHelper.getAppString(string.RefundAmount) else ResourceHelper.getAppString(string.RefundAmountPendingApproval))

        binding.bottomSheet.resetDetails()
    }

    /**
     * Returns false in every case, so the base class never closes the screen by itself on back.
     * Only the dialog's right-button listener calls finishActivity.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (validateBookInput()) {
            AlertDialog2(context2, string.YourOrderHasNotBeenFilledOut)
                .setLeftText(string.ConfirmDeparture)
                .setRightText(string.ContinueBooking)
                .setRightListener { finishActivity() }
                .build()
        }

        return false
    }

    /**
     * Reads whether the sheet background is hidden before toggleDetails(true) runs, so the result
     * reflects the sheet as the user left it rather than after the toggle.
     */
    private fun validateBookInput(): Boolean {
        val isIncomplete = binding.bottomSheet.isBackgroundHidden()
        binding.bottomSheet.toggleDetails(true)
        return isIncomplete
    }

    /**
     * Stores the setup data and shows the original order even when it is null. Every other section
     * is filled only for non-null data.
     */
    override fun getFlightRefundInitInfoSuccess(refundInfo: FlightRefundBookInit?) {
        // 行程信息
        refundInit = refundInfo

        // With null data this still shows the flight container, with an empty order number and no
        // segment views.
        bindOriginOrder(refundInfo?.getOriginOrderInfo())

        // 乘机人
        if (refundInfo != null) {
            binding.container.visibility = View.VISIBLE
            binding.bottomNextStep.visibility = View.VISIBLE

            // Passengers get notice settings with true, while setContactInfo asks for the same
            // business type with false.
            val settings = SettingManage.getInstance().getNoticeSetting(getBusinessType(), true)
            // A null passenger list becomes an empty list, which also hides the traveler section.
            passengers = refundInfo.getPassengers(settings) ?: ArrayList()
            passengerAdapter.setNewData(passengers)
            binding.travelerSelect.visibility = if (passengers.size > 0) View.VISIBLE else View.GONE

            val settingManage = SettingManage.getInstance()
            val otherInfo = settingManage.getBookOtherInfoList(getTravelType(), getBusinessType(), refundInfo.getReasons())
            // Adds a read-only row of type 11 at index 0 showing the refund type name. Because of
            // this row the list is never empty, so refundInfoContainer is always shown. The reason
            // actually submitted is read later from the row of type 10.
            otherInfo.add(
                0, BookCellInfoEntity(11).apply {
                    title = ResourceHelper.getAppString(string.ReasonForTheRefundTicket)
                    value = getQueryRefundInfo().getRefundTypeName()
                    fieldType = -1
                })
            refundInfoContainer.visibility = if (otherInfo.size > 0) View.VISIBLE else View.GONE
            customRefundInfo.setOtherInfo(otherInfo)

            // 自定义属性
            val baseSetting = settingManage.getBookBaseSettings(getTravelType(), getBusinessType())
            customOtherInfo.loadOtherInfoSettings(getBusinessType(), baseSetting)
            otherInfoContainer.visibility = if (customOtherInfo.getDatas().size > 0) View.VISIBLE else View.GONE

            // 授权编码
            val isDisplayAuthorization =
                baseSetting.authorizationCodeSettings != null && baseSetting.authorizationCodeSettings.isDisplayAuthorizationCode
            applyCodeView.visibility = if (isDisplayAuthorization) View.VISIBLE else View.GONE
            applyCodeView.setDefaultApplyCode(refundInfo.authorizationCode, false)
            applyCodeView.setRequiredAuthorizationCode(refundInfo.isRequiredAuthorizationCode)
            // Sends fresh params now that passengers and refundInit's segments exist; the ones
            // bound in initEvent had neither.
            applyCodeView.updateAuthParams(buildAuthCodeParams())

            // 联系人
            setContactInfo(refundInfo.defaultContact)

            // 附件
            val isDisplayUploadAttachFile = baseSetting.isDisplayUploadAttachFile
            binding.attachFileSelect.visibility = if (isDisplayUploadAttachFile) View.VISIBLE else View.GONE
            binding.attachFile.setAttachFileSettings(baseSetting.uploadAttachFileSettings)
            binding.attachFile.requiredUploadAttachFile = refundInfo.isRequiredUploadAttachFile

            // 审批人
            val travelType = getTravelType()
            // The approver section is shown only when the travel type is 0 and vetting is enabled
            // for this refund.
            val isTravel = travelType == 0 && refundInfo.isEnableVetting
            binding.vettingContainer.visibility = if (isTravel) View.VISIBLE else View.GONE
            binding.vettingInfo.setBookInit(refundInfo)

            // 必读事项
            val remindEntities = refundInfo.bookRemind?.remindList ?: ArrayList()
            // Opens the reminder sheet on its own only when the server asks for a prompt and at
            // least one reminder exists.
            if (refundInfo.bookRemind?.isPrompt == true && remindEntities.size > 0) {
                RemindBottomNewDialog(context2)
                    .withTitle(ResourceHelper.getAppString(string.RequiredReadingForRefund))
                    .showReminders(StringUtils.copyList(remindEntities))
            }
            binding.tipContainer.visibility = if (remindEntities.size > 0) View.VISIBLE else View.GONE
            binding.tip.text = refundInfo.bookRemind?.remindItemStr ?: ""
            // The listener is always installed but does nothing when there are no reminders.
            binding.tipContainer.setOnClickListener {
                if (remindEntities.size > 0) {
                    ClickDebouncer.checkRapidClick {
                        RemindBottomNewDialog(context2)
                            .withTitle(ResourceHelper.getAppString(string.RequiredReadingForRefund))
                            .showReminders(StringUtils.copyList(remindEntities))
                    }
                }
            }

            // Refreshes the price now that refundInit holds data.
            updatePriceDetails()
        }
    }

    /**
     * Combines the current passengers, the business type and the original order's segments, or
     * null segments while refundInit is unset.
     */
    private fun buildAuthCodeParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(passengers)
        params.businessType = getBusinessType()
        params.setFlightRefund(refundInit?.originOrderInfo?.segments)
        return params
    }

    /**
     * A null default contact still gets the notice settings applied to the selector, and null is
     * passed on as the default.
     */
    private fun setContactInfo(defaultContact: ContactEntity?) {
        val settings = SettingManage.getInstance().getNoticeSetting(getBusinessType(), false)
        defaultContact?.setNotice(settings)
        binding.contactSelect.setSettings(settings)
        binding.contactSelect.setDefaultContact(defaultContact)
    }

    /**
     * Feeds the approval dialog the passenger names from refundInit. isNeedVetting is false and
     * the template list is empty when the result is null.
     */
    override fun getApprovalInitInfoSuccess(vetting: CheckVettingResult?) {
        val pop = VettingTemplateDialog(context2)
        val data = VettingTemplateBean(getBusinessType())
        data.nameList = refundInit?.getPassengers()?.map { it.name }
        data.isNeedVetting = vetting != null && vetting.isNeedVetting
        data.templateList = vetting?.approvalFlowInfos ?: ArrayList()
        pop.initVetting(data)
    }

    /**
     * Request 122 is accepted only when the result code equals the business type (12 or 16). In
     * that case the returned passenger replaces the one at the returned position, and the adapter
     * is refreshed even when the list was not changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 122 && resultCode == getBusinessType()) {
            val passengerInfo = IntentExtras.getObject(data, "PassengerInfo", FlightRefundPassengerEntity::class.java, null)
            passengerInfo?.let {
                val position = IntentExtras.getInt(data, "position", -1)
                if (passengers.size > position) {
                    passengers[position] = it
                }
                passengerAdapter.setNewData(passengers)
            }
        }

        // The contact and attachment components see every result, whatever its request code, and
        // handle their own codes.
        binding.contactSelect.onActivityResult(requestCode, resultCode, data)
        binding.attachFile.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Checks sections top to bottom and stops at the first one whose check returns true, scrolling
     * to it. Refund info and other info scroll with a 0 offset; the rest use the default offset.
     * Only when every check passes are the values gathered and the confirm dialog shown.
     */
    private fun checkFormAndSubmit() {
        if (customRefundInfo.isIncompleteOtherInfo()) {
            scrollToView(refundInfoContainer, 0)
            return
        }

        if (applyCodeView.checkValid()) {
            scrollToView(applyCodeView)
            return
        }

        if (customOtherInfo.isIncompleteOtherInfo()) {
            scrollToView(otherInfoContainer, 0)
            return
        }

        if (binding.contactSelect.validateSelection()) {
            scrollToView(binding.contactSelectLayout)
            return
        }

        if (binding.attachFile.validateFiles()) {
            scrollToView(binding.attachFileSelect)
            return
        }

        // The approver check is the only one that also shows a toast.
        if (binding.vettingInfo.isApproverMissing()) {
            scrollToView(binding.vettingContainer)
            ToastUtils.showResource(string.PleaseSelectApprover)
            return
        }

        // Type 10 selects the reason row; the type-11 row added at load only displays the refund
        // type.
        val refundReason = customRefundInfo.getValueByType(10)
        val otherInfo = customOtherInfo.getDatas()
        val attachFiles = binding.attachFile.uploadImgList
        val contacts = binding.contactSelect.getSelectContactList()
        val vetting = binding.vettingInfo.approverCustomItem

        val params = FlightSaveRefundParams(getQueryRefundInfo(), otherInfo)
        params.authorizationCode = getAuthorizationCode()

        params.setPassengers(passengers)
        params.refundReason = refundReason
        params.appointVettingPersonID = vetting?.id ?: ""
        params.appointVettingPersonName = vetting?.name ?: ""
        params.contactList = contacts
        // Each uploaded image becomes a FileEntity carrying its URL and file name.
        params.setRefundAttachFiles(attachFiles.map { FileEntity(it.fileUrl).apply { fileName = it.fileName } })

        // Submission happens only from the dialog's left callback.
        AlertDialog2(context2, string.WhetherToConfirmTheRefund)
            .setLeftCallback { doSave(params) }
            .build()
    }

    private fun getAuthorizationCode(): String {
        return applyCodeView.getApplyCode()
    }

    /**
     * Marks every component as checked before scrolling, then scrolls the container so the
     * target's top sits scrollHeight pixels below the visible top edge.
     */
    private fun scrollToView(view: View, scrollHeight: Int = AppGlobals.scaleHeight(0.2)) {
        setAllChecked()
        binding.container.smoothScrollTo(0, view.top - scrollHeight)
    }

    /**
     * The returned params are ignored; success always leads to finishAfterSave.
     */
    override fun submitRefundOrderSuccess(saveRefundParams: FlightSaveRefundParams?) {
        finishAfterSave()
    }

    private fun doSave(params: FlightSaveRefundParams) {
        presenter.submitRefundOrder(getQueryRefundInfo(), params)
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Posts an EventMessage on the event bus, opens the order list for this business type, closes
     * every stacked screen except the main one, records the "FlightRefundOrder" event, and finally
     * closes this screen.
     */
    private fun finishAfterSave() {
        XEventBus.getDefault().post(EventMessage())
        OrderNavigator.openOrderList(getBusinessType())
        ActivityStack.getInstance().finishAllExceptMain(context2)
        EventTracker.trackEvent(context2, "FlightRefundOrder")
        finish()
    }

    /**
     * Turns on check mode for every validated component at once, whichever section actually
     * failed.
     */
    private fun setAllChecked() {
        checked = true

        applyCodeView.setCheck(checked)
        customRefundInfo.setCheck(checked)
        customOtherInfo.setCheck(checked)

        // 联系人
        binding.contactSelect.setCheck(checked)

        // 附件
        binding.attachFile.setCheck(checked)

        // 审批人
        binding.vettingInfo.setCheck(checked)
    }

    private fun getTravelType(): Int = queryRefundInfo.getTravelType()

    /**
     * International refunds use 16 and all others 12. The same value is passed to every component
     * and serves as the expected result code in onActivityResult.
     */
    private fun getBusinessType(): Int {
        return if (getQueryRefundInfo().isIntl()) {
            16
        } else 12
    }

    /**
     * Shows the original order number and one header view per segment. For example, two segments
     * get labels made from the route type with indexes 1 and 2, because index is incremented
     * before each use. The three click handlers all capture the same originOrderInfo, which may be
     * null.
     */
    private fun bindOriginOrder(originOrderInfo: FlightOriginOrderTripEntity?) {
        binding.flightContainer.visibility = View.VISIBLE
        binding.originOrderNo.text = ResourceHelper.formatLabelWithRes(string.OriginFlightOrderNo, originOrderInfo?.getOrderNo())
        binding.flightDetailsView.removeAllViews()
        val routeType = originOrderInfo?.getRouteType() ?: 0
        val segList = originOrderInfo?.getSegments() ?: ArrayList()

        var index = 0

        for (segmentEntity in segList) {
            val segmentLabel = TravelUtils.getSegmentLabel(routeType, ++index)
            val flightOrderTripTitleView =
                FlightViewFactory.createOriginBookHead(context2, segmentLabel, segmentEntity)
            binding.flightDetailsView.addView(flightOrderTripTitleView)
        }

        binding.flightDetailsSkip.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val flightRefundDetailsDialog =
                    FlightOriginOrderDetailsDialog(context2, getQueryRefundInfo().isIntl(), originOrderInfo)
                flightRefundDetailsDialog.build()
            }
        }

        binding.originOrderSkip.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The order-detail type is 6 for international orders and 1 otherwise.
                val orderType = if (getQueryRefundInfo().isIntl()) {
                    6
                } else {
                    1
                }
                OrderNavigator.openOrderDetail(orderType, originOrderInfo?.getOrderNo())
            }
        }
        binding.ticketRestrictionsRule.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                segList?.let {
                    // The cabin-rule dialog opens only when the original order has at least one
                    // segment.
                    if (it.size > 0) {
                        FlightCabinRuleDialog(context2, originOrderInfo?.getCabinRuleInfo()).build()
                    }
                }
            }
        }
    }
}
