/*
 * Runs the screen where a user applies for a flight refund, using the MVP pattern: the screen asks
 * the presenter for data and the presenter calls back into the View methods. initData reads the
 * query from the intent and asks the presenter for the refund details.
 * getFlightRefundInitInfoSuccess stores the result in refundInit and fills the passenger list,
 * reason and other-info forms, contact, attachment, approver, reminder and price sections. The
 * next-step button runs nextAction, which checks each section in a fixed order, builds
 * FlightSaveRefundParams and submits after the user confirms; submitRefundOrderSuccess then closes
 * the screen. passengerList is shared state: the init callback replaces it, onActivityResult
 * updates single entries, and both the approval and the save parameters read it.
 */
package com.module.unit.melvelin.business.flight.refund

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R
import com.base.app.core.model.entity.BookOtherInfoItemEntity
import com.base.app.core.model.entity.CheckVettingResult
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.approval.MultiApprovalProcessDialog
import com.module.unit.common.widget.dialog.flight.FlightCabinRuleNewDialog
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.databinding.ActyFlightBookRefundBinding
import com.module.unit.melvelin.dialog.flight.FlightInfoRefundDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.refund.FlightRefundBookContract
import com.module.unit.melvelin.mvp.presenter.flight.refund.FlightRefundBookPresenter
import com.module.unit.melvelin.util.view.FlightViewTools

/**
 * 航班退票
 */
class FlightRefundBookNewActivity : BaseMvpActy<ActyFlightBookRefundBinding, FlightRefundBookPresenter>(com.module.unit.melvelin.R.layout.acty_flight_book_refund), FlightRefundBookContract.View {

    /**
     * Stays null until the presenter's init callback. While it is null, the next-step listener
     * ignores taps and displayPriceDetails shows a total of 0.0 with the price hidden.
     */
    private var refundInit: FlightRefundBookInit? = null

    //实际退款内容
    private var passengerList = mutableListOf<FlightRefundPassengerEntity>()

    /**
     * The adapter is created on first access, and that access also attaches it to
     * binding.traveler. The list therefore has no adapter until the first setNewData call, either
     * in the init callback or in onActivityResult.
     */
    private val passengerRefundAdapter by lazy {
        PassengerRefundAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                ClickDelayUtils.isFastDoubleClick {
                    // This bounds check keeps a click on a position past the end of passengerList
                    // from throwing.
                    if (passengerList.size > position) {
                        val passenger = passengerList[position]
                        // Opens the passenger details screen with the passenger and its position.
                        // onActivityResult later replaces the entry at the position that comes
                        // back.
                        CRouterCenter.toFlihgtRefundPassengerDetails(this@FlightRefundBookNewActivity.context as Activity, businessType, passenger, position)
                    }
                }
            }
            binding.traveler.layoutManager = LinearLayoutManager(this@FlightRefundBookNewActivity.context)
            // Turned off so that scrolling the list moves the outer binding.container scroll view,
            // which anchor also scrolls.
            binding.traveler.isNestedScrollingEnabled = false
            binding.traveler.adapter = this
        }
    }

    //申请授权书编号
    private val applCodeItem by lazy {
        // value is read from refundInit only once, when this lazy item is created. In the normal
        // flow the first access is the required assignment in the init callback, after refundInit
        // is set, so the loaded authorizationCode is picked up.
        BookOtherInfoItemEntity(3).apply {
            title = SettingManage.getApplyCodeTitle()
            value = refundInit?.authorizationCode ?: ""
            // This default is replaced by isRequiredAuthorizationCode once the init data arrives.
            required = false
            fieldType = 2
        }
    }

    /**
     * Parsed as JSON from the "queryRefundInfo" extra. If the extra is missing, an empty
     * QueryRefundBean is used, so later property reads do not hit null.
     */
    private val bookEditingInfo: QueryRefundBean by lazy { IntentHelper.getJsonExtra(intent, "queryRefundInfo", QueryRefundBean::class.java, QueryRefundBean()) }

    /**
     * Computed on every read: 16 when isIntl is set, otherwise 12. Every child view init and
     * settings lookup uses it, and onActivityResult compares resultCode against it.
     */
    private val businessType: Int
        get() = if (this.bookEditingInfo.isIntl) 16 else 12
    private fun getTravelType() = this.bookEditingInfo.travelType

    /**
     * Built fresh on each call, so it reflects the current passengerList and refundInit. In
     * initEvent, refundInit is still null and the list is empty, so the init callback calls it
     * again after loading.
     */
    private fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        return CheckAuthCodeSettingsParams(passengerList).apply {
            businessType = this@FlightRefundBookNewActivity.businessType
            flightRefund = refundInit?.originOrderInfo?.segments
        }
    }

    override fun createBinding(): ActyFlightBookRefundBinding = ActyFlightBookRefundBinding.inflate(layoutInflater)

    override fun createPresenter() = FlightRefundBookPresenter()

    /**
     * 是否检查错误信息
     */
    private var isCheck = false

    /**
     * 锚点到view
     *
     * @param view 目标view
     * @param dis  修正值 默认为屏幕高度的0.2
     */
    private fun anchor(view: View, dis: Int = XUtils.getScreenHeight(0.2)) {
        //刷新校验
        refreshErrorInfo()

        //锚点滑动
        binding.container.smoothScrollTo(0, view.top - dis)
    }

    /**
     * 刷新错误检查信息
     */
    private fun refreshErrorInfo() {
        // isCheck is set once and never reset here. After the first failed next step, every
        // section keeps showing its errors.
        isCheck = true
        customRefundInfo.setCheck(isCheck)
        customOtherInfo.setCheck(isCheck)
        binding.contactSelect.setCheck(isCheck)
        binding.customAttachFileSelect.setCheck(isCheck)
        binding.vettingInfo.setCheck(isCheck)
    }

    /**
     * Hides most sections until the init data arrives. Only the contact section and the bottom
     * price details start out visible.
     */
    override fun initEvent() {
        binding.container.visibility = View.GONE
        TextSpanTools.create(ResUtils.getStr(R.string.FlightReschedulingOrRefundTips)).setTextColorAll(ResUtils.getStr(R.string.TipsColon), Colors.color_orange_300).showIn(binding.tips)

        binding.flightContainer.visibility = View.GONE
        binding.flightDetailsView.removeAllViews()

        binding.tipContainer.visibility = View.GONE

        //旅客
        binding.travelerSelect.visibility = View.GONE

        //退票原因
        llRefundInfoContainer.visibility = View.GONE
        // Unlike customOtherInfo, the refund reason view gets no check-auth params.
        customRefundInfo.init(context as Activity, businessType, null)

        //其他信息
        llOtherInfoContainer.visibility = View.GONE
        customOtherInfo.init(context as Activity, businessType, getCheckAuthParams())

        //联系人
        binding.llContactSelect.visibility = View.VISIBLE
        binding.contactSelect.init(context as Activity, businessType)

        //上传附件
        binding.attachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(context, businessType)

        //指定审批人
        binding.vettingContainer.visibility = View.GONE
        // Runs when an approver is chosen. A null person becomes empty id and name strings. The
        // approval request carries the current authorization code and passengers, and the
        // presenter answers in getApprovalInitInfoSuccess.
        binding.vettingInfo.init(context as Activity, businessType) {
            val refundApprovalParams = FlightRefundApprovalParams(bookEditingInfo, passengerList).apply {
                this.authorizationCode = applCodeItem.value
                appointVettingPersonID = it?.id ?: ""
                appointVettingPersonName = it?.name ?: ""
            }
            mPresenter.getApprovalInitInfo(bookEditingInfo, refundApprovalParams)
        }

        //底部价格
        binding.bottomPriceDetails.visibility = View.VISIBLE
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)

        binding.bottomPriceNextStep.visibility = View.GONE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Tapping next step collapses the price details first. Taps made before init data exists
        // stop here; otherwise input is hidden and nextAction validates the form.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            if (refundInit == null) return@setNextStepListener
            hideInput()
            nextAction()
        }
        // At this point refundInit is null, so the bar shows 0.0 with the pending-approval title.
        displayPriceDetails()
    }

    /**
     * isHideGray is read before hideDetails(true) runs, so the result describes the panel as it
     * was before collapsing.
     */
    private fun isHidePrice(): Boolean {
        val hide = binding.bottomPriceDetails.isHideGray()
        binding.bottomPriceDetails.hideDetails(true)
        return hide
    }

    override fun initData() {
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(getTravelType(), ResUtils.getStr(R.string.ApplyRefund)))

        // The result arrives in getFlightRefundInitInfoSuccess.
        mPresenter.getFlightRefundInitInfo(bookEditingInfo)
    }

    /**
     * A null segmentEntity still shows the container and still sets the listeners, but adds no
     * segment views. Routes are numbered from 1: the first segment gets getRouteName(routeType,
     * 1).
     */
    private fun showFlightDetails(segmentEntity: FlightOriginOrderTripEntity?) {
        binding.flightContainer.visibility = View.VISIBLE
        binding.originOrderNo.text = ResUtils.subColon(R.string.OriginFlightOrderNo, segmentEntity?.orderNo)
        binding.flightDetailsView.removeAllViews()

        val segmentType = segmentEntity?.routeType ?: 0
        val segmentList = segmentEntity?.segments ?: mutableListOf()
        segmentList.forEachIndexed { index, segment ->
            binding.flightDetailsView.addView(FlightViewTools.buildBookHeadView(context, HsUtil.getRouteName(segmentType, index + 1), segment))
        }

        //航程列表
        binding.llFilghtDetailsSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                FlightInfoRefundDetailsDialog(context as Activity, bookEditingInfo.isIntl, segmentEntity).build()
            }
        }

        //原订单
        binding.originOrderSkip.setOnClickListener { ClickDelayUtils.isFastDoubleClick { OrderCenter.HSU.toOrderDetails(if (bookEditingInfo.isIntl) 6 else 1, segmentEntity?.orderNo) } }

        //舱位规则
        binding.ticketRestrictionsRule.setOnClickListener { ClickDelayUtils.isFastDoubleClick { if (segmentList.isNotEmpty()) FlightCabinRuleNewDialog(context as Activity, segmentEntity?.cabinRuleInfo).build() } }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A passenger is updated only for request 122 when resultCode equals businessType, for
        // example 16 for an international refund.
        when (requestCode) {
            122 -> {
                if (resultCode == businessType) {
                    val passenger: FlightRefundPassengerEntity? = IntentHelper.getJsonExtra(data, "PassengerInfo", FlightRefundPassengerEntity::class.java, null)
                    if (passenger != null) {
                        // A missing position defaults to -1. Nothing is replaced in that case, but
                        // the adapter is still refreshed.
                        val index = IntentHelper.getInt(data, "position", -1)
                        if (index >= 0 && passengerList.size > index) {
                            passengerList[index] = passenger
                        }
                        passengerRefundAdapter.setNewData(passengerList)
                    }
                }
            }
        }

        // Every result is passed on to these two views, whatever the request code, including 122.
        binding.contactSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds the price panel from refundInit each time it is called. removeAllViews keeps the
     * second call, from the init callback, from stacking rows on top of those from initEvent.
     */
    private fun displayPriceDetails() {
        binding.bottomPriceDetails.showContainer().run {
            removeAllViews()

            val priceEntity = this@FlightRefundBookNewActivity.refundInit?.buildPriceGroup()
            priceEntity?.run {
                addView(HsViewTools.buildPriceBigTitle(this@FlightRefundBookNewActivity.context, priceEntity))

                //价格条目
                val priceList = priceEntity.itemList
                // Item rows are added only when itemList is non-null and non-empty.
                priceList?.run {
                    if (size > 0) {
                        forEach {
                            addView(HsViewTools.buildPriceItemTitle(this@FlightRefundBookNewActivity.context as Activity, it))
                        }
                    }
                }
            }

            val totalPrice = this@FlightRefundBookNewActivity.refundInit?.refundTotalPrice ?: 0.0
            val isDisplay = this@FlightRefundBookNewActivity.refundInit?.isDisplayAmount ?: false
            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
            binding.bottomPriceNextStep.setShowPrice(isDisplay)
            // When isDisplayAmount is false or unknown, the price is hidden and the title reads as
            // pending approval.
            binding.bottomPriceNextStep.setPriceTitle(ResUtils.getStr(if (isDisplay) R.string.RefundAmount else R.string.RefundAmountPendingApproval))

            // Height is recalculated after the content changes.
            binding.bottomPriceDetails.reSetHeight()
        }
    }

    /**
     * These views are looked up by id, lazily, instead of through binding. They are first touched
     * in initEvent.
     */
    private val llRefundInfoContainer by lazy { findViewById<LinearLayout>(com.module.unit.melvelin.R.id.ll_refund_info_container) }
    private val customRefundInfo by lazy { findViewById<BookOtherInfoView>(com.module.unit.melvelin.R.id.custom_refund_info) }
    private val llOtherInfoContainer by lazy { findViewById<LinearLayout>(com.module.unit.melvelin.R.id.ll_other_info_container) }
    private val customOtherInfo by lazy { findViewById<BookOtherInfoView>(com.module.unit.melvelin.R.id.custom_other_info) }
    /**
     * The flight details are shown even for a null result. All other sections, the container and
     * the next-step bar become visible only when refundInit is non-null.
     */
    override fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInit?) {
        this.refundInit = refundInit

        showFlightDetails(refundInit?.originOrderInfo)
        refundInit?.run {
            binding.container.visibility = View.VISIBLE
            binding.bottomPriceNextStep.visibility = View.VISIBLE

            applCodeItem.required = isRequiredAuthorizationCode

            //乘机人
            passengerList = getPassengers(SettingManage.instance.getConfigureNoticeInfo(businessType, true)) ?: mutableListOf()
            passengerRefundAdapter.setNewData(passengerList)
            binding.travelerSelect.isVisible = passengerList.size > 0

            //退票原因
            val bookOtherInfoList = SettingManage.instance.getBookOtherInfoList(getTravelType(), businessType, reasons)
            //添加前置原因
            val refundTypeItem = BookOtherInfoItemEntity(11).apply {
                title = ResUtils.getStr(R.string.ReasonForTheRefundTicket)
                value = bookEditingInfo.refundTypeName
                fieldType = -1
            }
            // Inserting at index 0 puts the refund type first. After the insert the list holds at
            // least one item, so the container is shown.
            bookOtherInfoList.add(0, refundTypeItem)
            llRefundInfoContainer.isVisible = (bookOtherInfoList.size > 0)
            customRefundInfo.setOtherInfo(bookOtherInfoList)

            //获取基础配置
            val otherInfoSettings = SettingManage.instance.getBookBaseSettings(getTravelType(), businessType)
            // Refreshed with the loaded passengers and segments before the items are set.
            customOtherInfo.refreshCheckAuthParams(getCheckAuthParams())
            // The last argument is true only when the loaded authorization code is non-empty.
            customOtherInfo.setOtherInfo(otherInfoSettings, applCodeItem, StrUtil.isNotEmpty(authorizationCode))
            // Visibility depends on the items the view holds after setOtherInfo.
            llOtherInfoContainer.isVisible = (customOtherInfo.getDatas().size > 0)

            //联系人
            addDefaultContact(defaultContact)

            //上传附件
            binding.attachFileSelect.isVisible = otherInfoSettings.isDisplayUploadAttachFile
            binding.customAttachFileSelect.setAttachFileSettings(otherInfoSettings.uploadAttachFileSettings)

            //指定审批人配置显示
            binding.vettingContainer.isVisible = getTravelType() == 0
            binding.vettingInfo.refreshVetting(this)

            //提示
            val remindEntity = bookRemind
            val remindList = remindEntity?.remindList ?: mutableListOf()
            // The reminder dialog opens automatically only when isPrompt is true and the list is
            // non-empty. The tip bar shows whenever the list is non-empty, and tapping it reopens
            // the dialog.
            if (remindEntity?.isPrompt == true && remindList.size > 0) {
                RemindBottomNewDialog(context as Activity).setTitle(ResUtils.getStr(R.string.RequiredReadingForRefund))
                    .build(StrUtil.buildList(remindList))
            }
            binding.tipContainer.isVisible = remindList.size > 0
            binding.tip.text = remindEntity?.remindItemStr ?: ""
            binding.tipContainer.setOnClickListener {
                if (remindList.size > 0) {
                    ClickDelayUtils.isFastDoubleClick {
                        RemindBottomNewDialog(context as Activity).setTitle(ResUtils.getStr(R.string.RequiredReadingForRefund)).build(StrUtil.buildList(remindList))
                    }
                }
            }
            // Renders the price panel again, now with the loaded totals.
            displayPriceDetails()
        }
    }

    /**
     * 添加默认联系人
     */
    private fun addDefaultContact(defaultContact: ContactEntity?) {
        // Notice settings are fetched with false here, while the passenger lookup passes true.
        val settings: ConfigureNoticeInfo = SettingManage.instance.getConfigureNoticeInfo(businessType, false)
        defaultContact?.notice = settings
        binding.contactSelect.setSettings(settings)
        binding.contactSelect.addDefaultContact(defaultContact)
    }

    /**
     * A null result, or one that needs no vetting, goes to the multi-approval dialog built from
     * refundInit.
     */
    override fun getApprovalInitInfoSuccess(vettingResult: CheckVettingResult?) {
        if (vettingResult != null && vettingResult.isNeedVetting)
            ApprovalProcessDialog(context as Activity, vettingResult.vettingProcessList).build(ResUtils.getStr(R.string.PassengerFlight))
        else
            MultiApprovalProcessDialog(context as Activity, mutableListOf<VettingProcessToFlightEntity>().apply { add(VettingProcessToFlightEntity(refundInit)) }).build(ResUtils.getStr(R.string.PassengerFlight))
    }

    /**
     * Sections are checked in a fixed order, and only the first incomplete one is scrolled to. The
     * first two use an offset of 0; the rest use 20% of screen height. Example: on a 2000 px
     * screen, a section at top 1500 scrolls to 1100.
     */
    private fun nextAction() {
        if (customRefundInfo.isIncompleteOtherInfo()) {
            anchor(llRefundInfoContainer, 0)
            return
        } else if (customOtherInfo.isIncompleteOtherInfo()) {
            anchor(llOtherInfoContainer, 0)
            return
        } else if (binding.contactSelect.isIncompleteInformation) {
            anchor(binding.llContactSelect)
            return
        } else if (binding.customAttachFileSelect.isIncompleteInformation) {
            anchor(binding.attachFileSelect)
            return
        }else if (binding.vettingInfo.isBookNeedDesignatorVetting()) {
            anchor(binding.vettingContainer)
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        }

        //退票原因
        val refundReason = customRefundInfo.getItemValue(10)
        //其他信息
        val otherInfoList = customOtherInfo.getDatas()
        //上传附件列表
        val attachFileList = binding.customAttachFileSelect.uploadImgList
        //联系人列表
        val contactList = binding.contactSelect.selectContactList
        //指定审批人
        val vettingPersonItem = binding.vettingInfo.approverCustomItem

        // The save params combine the entered data with the latest passengerList and the
        // authorization code. A missing approver becomes empty strings.
        val params = FlightSaveRefundParams(bookEditingInfo, otherInfoList).apply {
            this.authorizationCode = applCodeItem.value
            this.passengers = passengerList
            this.refundReason = refundReason
            this.appointVettingPersonID = vettingPersonItem?.id ?: ""
            this.appointVettingPersonName = vettingPersonItem?.name ?: ""
            this.contactList = contactList
            this.refundAttachFiles = attachFileList
        }

        // The order is submitted only when the user confirms this dialog. Success arrives in
        // submitRefundOrderSuccess.
        HsAlertDialog(context as Activity, R.string.WhetherToConfirmTheRefund).setListener { mPresenter.submitRefundOrder(bookEditingInfo, params) }.build()
    }

    override fun submitRefundOrderSuccess(saveRefundParams: FlightSaveRefundParams?) {
        closeActivity()
    }

    /**
     * 关闭页面
     */
    private fun closeActivity() {
        // Steps run in this order: an empty MessageEvent is posted, the order list opens for
        // businessType, the activity stack is cleared to home, the click event is logged, and the
        // screen finishes.
        XEventBus.getDefault().post(MessageEvent())
        OrderCenter.HSU.toOrderList(businessType)
        ActyCollector.getInstance().removeActivityToHome(context as Context)
        EventUtils.clickEvent(context as Context, "FlightRefundOrder")
        finish()
    }

    override val isStatusBarEnabled: Boolean
        get() = true

    /**
     * Always returns false, so the base class never finishes the screen on back. It closes only
     * through the dialog's cancel listener; if isHideGray was false, back only collapses the
     * details.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (this.isHidePrice()) {
            HsAlertDialog(context as Activity, R.string.YourOrderHasNotBeenFilledOut).setLeftId(R.string.ConfirmDeparture).setRightId(R.string.ContinueBooking).setCancleListener { finish() }.build()
        }
        return false
    }
}
