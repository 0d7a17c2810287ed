/*
 * Runs the flight refund application: loads refund data for a query passed in the intent, shows
 * the original order, passengers, refund reason, contacts, notices and refund price, and submits
 * the refund after user confirmation. The flow is: initEvent hides content and wires the bottom
 * bar, initData asks the presenter for init data, and getFlightRefundInitInfoSuccess stores
 * refundInit and fills every section. The next-step button leads to submitRefund, which validates,
 * confirms and calls the presenter; success leads to exitAfterRefund. Tapping a passenger opens
 * the details page, whose result is merged back into passengers in onActivityResult.
 */
package com.module.person.melvelin.business.home.flight.refund

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.flight.FlightViewFactory
import app.order.navigation.PersonRouter
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripItemEntity
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundBookInit
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.price.HsPriceGroupEntity
import com.base.app.core.model.entity.price.HsPriceItemEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.R as CoreR
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.flight.adapter.PassengerRefundPAdapter
import com.module.person.melvelin.components.otherInfo.BookOtherInfoPView
import com.module.person.melvelin.databinding.PActyFlightBookRefundBinding
import com.module.person.melvelin.dialog.home.flight.FlightOriginOrderTripDialog
import com.module.person.melvelin.dialog.home.flight.book.FlightCabinRuleDialog
import com.module.person.melvelin.mvp.presenter.flight.refund.FlightRefundBookPresenter
import com.lib.app.core.tool.event.XEventBus as EventBus2
import event.EventMessage
import com.base.app.core.third.router.HsOrderCenter
import com.module.person.melvelin.mvp.contract.flight.refund.FlightRefundBookContract

/**
 * 机票-申请退票-页面
 *
 *
 */
@Route(
    path = "/person/flight/refund/book"
)
class FlightRefundBookPActy : BaseMvpActy<PActyFlightBookRefundBinding, FlightRefundBookPresenter>(
    R.layout.p_acty_flight_book_refund,
), FlightRefundBookContract.View {

    /**
     * Null until the presenter callback delivers data; renderPriceGroup and onNextStepClick both
     * check it, so before loading the price bar shows 0.0 and next step does nothing.
     */
    private var refundInit: FlightRefundBookInit? = null
    /**
     * Becomes true on the first failed validation and is pushed into the reason and contact views
     * by markChecked; nothing here sets it back to false.
     */
    private var checked = false
    /**
     * The same list is shown by the adapter, updated from the passenger details result, and sent
     * as the passengers of the refund request.
     */
    var passengers: MutableList<FlightRefundPassengerEntity> = ArrayList()

    /**
     * Parsed once from the "queryRefundInfo" extra, with a default QueryRefundBean when absent, so
     * it is never null; it drives the init request, the refund reason text and whether the flow is
     * international.
     */
    val queryRefundInfo: QueryRefundBean by lazy { loadQueryRefundInfo() }

    /**
     * Creating the adapter also attaches it to rvTraveler, so the list is wired the first time the
     * adapter is accessed.
     */
    val passengerAdapter: PassengerRefundPAdapter by lazy { createPassengerAdapter() }

    val customRefundInfo: BookOtherInfoPView by lazyView(R.id.custom_refund_info)
    val refundInfoContainer: LinearLayout by lazyView(R.id.ll_refund_info_container)

    /**
     * The target ends up offsetPx below the top of the scroll view: with target.top 1200 and
     * offsetPx 300 it scrolls to 900. markChecked runs first so the views show their validation
     * state.
     */
    private fun scrollToView(target: View, offsetPx: Int = AppGlobals.scaleHeight(0.2)) {
        markChecked()
        val scrollY = target.top - offsetPx
        binding!!.nsvContainer.smoothScrollTo(0, scrollY)
    }

    private fun loadQueryRefundInfo(): QueryRefundBean {
        val queryRefundInfo = IntentExtras.getObject(
            intent,
            "queryRefundInfo",
            QueryRefundBean::class.java,
            QueryRefundBean(),
        )
        return queryRefundInfo
    }

    /**
     * Runs after a successful submit: it posts a refresh event, opens the order list for this
     * refund's business type, clears the activity stack down to the main screen, logs the event
     * and closes this page.
     */
    private fun exitAfterRefund() {
        EventBus2.getDefault().post(EventMessage())
        HsOrderCenter.HSP.toOrderList(getRefundBusinessType())
        ActivityStack.instance.finishAllExceptMain(context2)
        EventTracker.trackEvent(context2, "FlightRefundOrder")
        finish()
    }

    /**
     * Returns 16 for international refunds and 12 otherwise. The same value keys notice settings,
     * sets up the reason and contact views, is passed to the passenger details page, and is
     * checked as that page's result code.
     */
    private fun getRefundBusinessType(): Int {
        return if (queryRefundInfo.isIntl) 16 else 12
    }

    override fun createPresenter(): FlightRefundBookPresenter {
        return FlightRefundBookPresenter()
    }

    override fun createBinding(): PActyFlightBookRefundBinding {
        return PActyFlightBookRefundBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * The response arrives in getFlightRefundInitInfoSuccess, which reveals the content.
     */
    override fun initData() {
        binding!!.topBarContainer.setTitle(ResourceHelper.getAppString(CoreR.string.ApplyRefund))
        presenter!!.getFlightRefundInitInfo(queryRefundInfo)
    }

    /**
     * Content starts hidden and only the price details are shown. The final renderPriceGroup call
     * runs with refundInit still null, so the bar is set to 0.0 with the pending-approval title
     * until data arrives.
     */
    override fun initEvent() {
        binding!!.nsvContainer.visibility = View.GONE
        TextSpanFactory.newBuilder(ResourceHelper.getAppString(CoreR.string.FlightRefundTips))
            .applyColorId(ResourceHelper.getAppString(CoreR.string.TipsColon), ColorTokens.orangeBrightAlt)
            .applyTo(binding!!.tvTips)
        binding!!.llFlightContainer.visibility = View.GONE
        // 航班信息
        binding!!.llFlightDetailsView.removeAllViews()
        binding!!.llTipContainer.visibility = View.GONE
        // 乘机人信息
        binding!!.llTravelerSelect.visibility = View.GONE
        refundInfoContainer.visibility = View.GONE
        customRefundInfo.setupActivity(context2, getRefundBusinessType())
        // 联系人信息
        binding!!.llContactSelect.visibility = View.VISIBLE
        binding!!.customContactSelect.bind(context2, getRefundBusinessType())
        // 底部价格明细
        binding!!.bottomPriceDetails.visibility = View.VISIBLE
        binding!!.bottomPriceDetails.setBottomDetailsView(binding!!.bottomPriceNextStep)
        binding!!.bottomPriceNextStep.visibility = View.GONE
        binding!!.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        binding!!.bottomPriceNextStep.setNextStepListener { v: View -> onNextStepClick(v) }
        // 渲染价格
        renderPriceGroup()
    }

    /**
     * The details panel is toggled on every tap, but submission only starts once init data has
     * loaded.
     */
    private fun onNextStepClick(v: View) {
        binding!!.bottomPriceDetails.toggleDetails(true)
        if (refundInit != null) {
            hideKeyboard()
            submitRefund()
        }
    }

    /**
     * The panel state is read before toggleDetails(true) changes it, so the return value describes
     * the panel as it was when back was pressed.
     */
    private fun isDetailsValid(): Boolean {
        val detailed = !binding!!.bottomPriceDetails.isBackgroundHidden()
        // 控制显示
        binding!!.bottomPriceDetails.toggleDetails(true)
        return detailed
    }

    /**
     * Returns false in every branch. The only finish here is the dialog's right button, and the
     * dialog appears only when the price details panel was closed.
     */
    override fun isFinishOnBackPressed(): Boolean {
        val detailed = isDetailsValid()
        if (!detailed) {
            AlertDialog2(context2, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener { finishActivity() }
                .build()
        }
        return false
    }

    private fun finishActivity() {
        finish()
    }

    // 刷新详情视图
    override fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInit?) {
        // Stored before the null check so later price rendering and next-step taps see it. The
        // original order section is still rendered with a null order.
        this.refundInit = refundInit
        // 原单信息
        renderOriginOrder(refundInit?.originOrderInfo)
        if (refundInit != null) {
            binding!!.nsvContainer.visibility = View.VISIBLE
            binding!!.bottomPriceNextStep.visibility = View.VISIBLE
            // 乘客信息
            passengers = refundInit.getPassengers(
                SettingManage.instance.getPersonNoticeInfo(getRefundBusinessType()),
            ) ?: ArrayList()
            passengerAdapter.setNewData(passengers)
            binding!!.llTravelerSelect.visibility =
                if (passengers.size > 0) View.VISIBLE else View.GONE
            // 其他信息
            // 退票原因
            val otherInfoCell: MutableList<BookCellInfoEntity> = ArrayList<BookCellInfoEntity>()
            // Key 11 is the same key submitRefund passes to getOtherInfoValue to read the reason
            // back; the value starts as queryRefundInfo.refundTypeName.
            val refundReasonCell: BookCellInfoEntity = BookCellInfoEntity(11)
            refundReasonCell.title = ResourceHelper.getAppString(CoreR.string.ReasonForTheRefundTicket)
            refundReasonCell.value = queryRefundInfo.refundTypeName
            refundReasonCell.fieldType = -1
            otherInfoCell.add(0, refundReasonCell)
            // The list always holds the one reason cell at this point, so the container is always
            // shown once data loads.
            refundInfoContainer.visibility = if (otherInfoCell.size > 0) View.VISIBLE else View.GONE
            customRefundInfo.setOtherInfo(otherInfoCell)
            // 联系人信息
            bindDefaultContact(refundInit.defaultContact)
            // 渲染订单须知
            // 退票订单提示
            val remindList = refundInit.bookRemind?.remindList ?: mutableListOf()
            // The notice dialog opens by itself only when the server sets isPrompt and there are
            // reminders. The tip row shows whenever reminders exist, and tapping it reopens the
            // dialog.
            if (refundInit.bookRemind?.isPrompt == true && remindList.size > 0) {
                // 退票须知
                RemindBottomNewDialog(context2)
                    .withTitle(ResourceHelper.getAppString(CoreR.string.RequiredReadingForRefund))
                    .showReminders(StringUtils.copyList(remindList))
            }
            binding!!.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            binding!!.tvTip.text = refundInit.bookRemind?.remindItemStr ?: ""
            // The listener captures this load's remindList, so a later reload replaces it.
            binding!!.llTipContainer.setOnClickListener { v: View ->
                this.onRequiredReadingClick(
                    remindList,
                    v
                )
            }
            // 价格
            renderPriceGroup()
        }
    }

    /**
     * Rebuilds the price details from scratch on each call, first the group header and then one
     * row per item, so calling it again does not duplicate rows.
     */
    private fun renderPriceGroup() {
        val priceGroup: ViewGroup = binding!!.bottomPriceDetails.detailsShowContainer()
        priceGroup!!.removeAllViews()

        // 退票金额
        val priceGroupNode: HsPriceGroupEntity? = if (refundInit != null) refundInit!!.buildPriceGroup() else null
        if (priceGroupNode != null) {
            priceGroup.addView(
                HsPriceViewFactory.createPriceGroupView(
                    context2,
                    priceGroupNode,
                ),
            )
            if (priceGroupNode.getItemList() != null
                && priceGroupNode.getItemList().size > 0
            ) {
                for (subItem in priceGroupNode.getItemList()) {
                    priceGroup.addView(
                        HsPriceViewFactory.createPriceItemView(
                            context2,
                            subItem as HsPriceItemEntity?,
                        ),
                    )
                }
            }
        }

        // 底部
        val totalPrice = if (refundInit != null) refundInit!!.refundTotalPrice else 0.0
        // When refundInit is null, the total is 0.0 and displayAmount is false, so the title
        // becomes the pending-approval text instead of the refund amount.
        val displayAmount = refundInit != null && refundInit!!.isDisplayAmount
        binding!!.bottomPriceNextStep.setTotalPrice(totalPrice)
        binding!!.bottomPriceNextStep.setShowPrice(displayAmount)
        binding!!.bottomPriceNextStep
            .setPriceTitle(
                if (displayAmount)
                    ResourceHelper.getAppString(CoreR.string.RefundAmount)
                else
                    ResourceHelper.getAppString(CoreR.string.RefundAmountPendingApproval),
            )

        // 刷新
        binding!!.bottomPriceDetails.resetDetails()
    }

    /**
     * Contact requirement settings come from the same notice configuration used to build the
     * passenger list, and are applied before the default contact is set.
     */
    private fun bindDefaultContact(defaultContact: ContactEntity?) {
        // 联系人选填设置
        val personNoticeInfo: ConfigureNoticeInfo? =
            SettingManage.instance.getPersonNoticeInfo(getRefundBusinessType())
        binding!!.customContactSelect.setSettings(personNoticeInfo)
        binding!!.customContactSelect.setDefaultContact(defaultContact)
    }

    /**
     * Debounced so that rapid taps open only one notice dialog; an empty list does nothing.
     */
    private fun onRequiredReadingClick(remindList: List<RemindEntity>, v: View?) {
        if (remindList.size > 0) {
            ClickDebouncer.checkRapidClick {
                // 退票须知对话框
                RemindBottomNewDialog(context2)
                    .withTitle(ResourceHelper.getAppString(CoreR.string.RequiredReadingForRefund))
                    .showReminders(StringUtils.copyList(remindList))
            }
        }
    }

    // 退票申请单
    override fun submitRefundOrderSuccess(saveRefundParams: FlightSaveRefundParams?) {
        // The returned params are not used; success always leads straight to exitAfterRefund.
        exitAfterRefund()
    }

    /**
     * Checks run in order: the reason block first, then contacts. The first failure scrolls to its
     * section (the reason with no offset) and stops. If both pass, a confirm dialog is shown, and
     * the request is sent only from its left callback.
     */
    private fun submitRefund() {
        // 退票理由
        if (customRefundInfo.isIncompleteOtherInfo()) {
            scrollToView(refundInfoContainer, 0)
            return
        }

        // 联系人验证提交
        if (binding!!.customContactSelect.check()) {
            scrollToView(binding!!.llContactSelect)
            return
        }

        // 退票理由
        val refundReason: String? =
            customRefundInfo.getOtherInfoValue(
                11,
            )
        // 联系人
        val selectContactList: MutableList<ContactEntity> =
            binding!!.customContactSelect.selectContactList.toMutableList()

        // 退票提交参数
        val saveRefundParam = FlightSaveRefundParams(queryRefundInfo, ArrayList())
        // The list is passed as is, including any SMS or email flags edited on the details page.
        saveRefundParam.passengers = passengers
        saveRefundParam.refundReason = refundReason
        saveRefundParam.contactList = selectContactList

        // 弹出提示
        AlertDialog2(context2, CoreR.string.WhetherToConfirmTheRefund)
            .setLeftCallback { saveRefundRequest(saveRefundParam) }
            .build()
    }

    // 退票提交
    private fun saveRefundRequest(saveRefundParam: FlightSaveRefundParams) {
        // The presenter reports back through submitRefundOrderSuccess.
        presenter!!.submitRefundOrder(queryRefundInfo, saveRefundParam)
    }

    /**
     * Starts with an empty list; real data comes through setNewData once loading finishes or a
     * details result is returned.
     */
    private fun createPassengerAdapter(): PassengerRefundPAdapter {
        val adapter: PassengerRefundPAdapter = PassengerRefundPAdapter(ArrayList<FlightRefundPassengerEntity>())
        adapter.setOnItemClickListener({ adapter, view, position ->
            this.onPassengerItemClick(
                adapter,
                view,
                position,
            )
        })
        binding!!.rvTraveler.layoutManager = LinearLayoutManager(context2)
        // With nested scrolling off, the passenger list scrolls together with nsvContainer instead
        // of on its own.
        binding!!.rvTraveler.isNestedScrollingEnabled = false
        binding!!.rvTraveler.adapter = adapter
        return adapter
    }

    /**
     * 申请退票-乘客item事件
     */
    private fun onPassengerItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int,
    ) {
        ClickDebouncer.checkRapidClick {
            showPassengerDetails(
                position,
            )
        }
    }

    private fun showPassengerDetails(position: Int) {
        // Positions at or past the end of the list are ignored, so a stale click opens nothing.
        if (passengers.size > position) {
            val passenger = passengers.get(position)
            // The business type and position go to the details page, which returns them as its
            // result code and "position" extra.
            PersonRouter.openFlightRefundPassengerDetails(
                context2,
                getRefundBusinessType(),
                passenger,
                position,
            )
        }
    }

    // 刷新详情视图
    fun renderOriginOrder(orderSegment: FlightOriginOrderTripEntity?) {
        // The flight container is shown even for a null order, which then has routeType 0 and no
        // segment rows.
        binding!!.llFlightContainer.visibility = View.VISIBLE
        // 原订单编号
        binding!!.tvOriginOrderNo
            .setText(ResourceHelper.formatLabelWithRes(CoreR.string.OriginFlightOrderNo, orderSegment?.orderNo))

        // 航班信息
        binding!!.llFlightDetailsView.removeAllViews()
        val routeType = orderSegment?.routeType ?: 0
        val segments = orderSegment?.segments ?: ArrayList()
        var index = 0
        for (item in segments) {
            // Pre-increment numbers segments from 1: the first segment gets label 1, the second
            // label 2.
            val singleLabel = TravelUtils.getSegmentLabel(routeType, ++index)
            binding!!.llFlightDetailsView.addView(
                FlightViewFactory.createOriginHeadView(
                    context2,
                    singleLabel,
                    item as FlightOriginOrderTripItemEntity,
                ),
            )
        }
        // 航班详情
        binding!!.llFlightDetailsSkip.setOnClickListener({ v: View? ->
            this.onFlightDetailClick(
                orderSegment,
                v,
            )
        })
        // 获取源订单的管理
        binding!!.llOriginOrderSkip.setOnClickListener({ v: View? ->
            this.onOrderDetailClick(
                orderSegment,
                v,
            )
        })
        // 机票限制规则
        binding!!.llTicketRestrictionsRule
            .setOnClickListener { v: View? -> this.onCabinRuleClick(segments, orderSegment, v) }
    }

    private fun onOrderDetailClick(orderSegment: FlightOriginOrderTripEntity?, v: View?) {
        ClickDebouncer.checkRapidClick { showOrderDetail(orderSegment) }
    }

    private fun showOrderDetail(orderSegment: FlightOriginOrderTripEntity?) {
        // Uses its own pair of values, 6 or 1, which differ from getRefundBusinessType's 16 or 12.
        val businessType = if (queryRefundInfo.isIntl) 6 else 1
        HsOrderCenter.HSP.toOrderDetails(businessType, orderSegment?.orderNo)
    }

    private fun onFlightDetailClick(orderSegment: FlightOriginOrderTripEntity?, v: View?) {
        ClickDebouncer.checkRapidClick {
            showFlightDetailDialog(
                orderSegment,
            )
        }
    }

    private fun showFlightDetailDialog(orderSegment: FlightOriginOrderTripEntity?) {
        // 原单航班详情-对话框
        FlightOriginOrderTripDialog(context2, queryRefundInfo.isIntl, orderSegment).build()
    }

    /**
     * 机票限制规则
     */
    private fun onCabinRuleClick(
        segments: List<FlightOriginOrderTripItemEntity?>,
        orderTripEntity: FlightOriginOrderTripEntity?,
        v: View?,
    ) {
        ClickDebouncer.checkRapidClick {
            showCabinRuleDialog(
                segments,
                orderTripEntity,
            )
        }
    }

    private fun showCabinRuleDialog(
        segments: List<FlightOriginOrderTripItemEntity?>,
        orderTripEntity: FlightOriginOrderTripEntity?,
    ) {
        // The cabin rule dialog opens only when the order has at least one segment.
        if (segments.size > 0) {
            FlightCabinRuleDialog(context2, orderTripEntity?.cabinRuleInfo).build()
        }
    }

    /**
     * Called from scrollToView, so any failed validation switches both the reason and contact
     * views into checked mode.
     */
    private fun markChecked() {
        checked = true
        customRefundInfo.setCheck(checked)
        binding!!.customContactSelect.setCheck(checked)
    }

    /**
     * 乘客信息-子项回显
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Whatever the request code, every result is also passed on to the contact view at the end
        // of this method.
        super.onActivityResult(requestCode, resultCode, data)
        // A passenger is merged only when the result code matches getRefundBusinessType(), which
        // the details page returns as its result code.
        if (requestCode == 122) {
            if (resultCode == getRefundBusinessType()) {
                // 乘机人信息
                val passengerInfo = IntentExtras.getObject(
                    data,
                    "PassengerInfo",
                    FlightRefundPassengerEntity::class.java,
                    null,
                )
                if (passengerInfo != null) {
                    val position = IntentExtras.getInt(data, "position", -1)
                    // The entry is replaced only when the returned position is below the list
                    // size; the adapter is refreshed whenever a passenger was parsed.
                    if (passengers.size > position) {
                        passengers.set(position, passengerInfo)
                    }
                    passengerAdapter.setNewData(passengers)
                }
            }
        }

        // 联系人回显
        binding!!.customContactSelect.onActivityResult(requestCode, resultCode, data)
    }
}
