/*
 * Runs the train refund screen. It loads refund data through the presenter, fills the route,
 * passenger, reminder and price sections, and then submits the refund. The submit path runs
 * onNextStep, confirmRefund, submitRefund, checkRefundBookingSuccess and submitRefundOrderSuccess
 * in that order, with a dialog possible at each check step. refundInit and passengers are filled
 * once by getTrainRefundInitInfoSuccess, and the price, next-step and passenger-details handlers
 * read them afterwards.
 */
package com.module.unit.melvelin.business.home.train.refund

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lib.app.core.tool.event.XEventBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperatePassengerEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.model.entity.train.refundChange.TrainRefundSaveResult
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.train.adapter.TrainRefundAdapter
import com.module.unit.melvelin.databinding.ActyTrainBookRefundBinding
import com.module.unit.melvelin.dialog.home.train.TrainOperateRouteDialog
import com.module.unit.melvelin.mvp.presenter.train.refund.TrainRefundBookPresenter
import com.module.unit.melvelin.mvp.contract.train.refund.TrainRefundBookContract
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import event.EventMessage
import app.router.business.BusinessRouter
import router.OrderNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import app.flight.ui.TrainRouteViews
import com.base.app.core.R as CoreR

@Route(path = "/train/refund/book")
class TrainRefundBookActy : BaseMvpActy<ActyTrainBookRefundBinding, TrainRefundBookPresenter>(R.layout.acty_train_book_refund), TrainRefundBookContract.View {
    /**
     * Stays null until the presenter's init callback runs, and onNextStep does nothing while it is
     * null.
     */
    private var refundInit: TrainRefundBookInit? = null
    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Kept separately from the adapter so openPassengerDetails can bounds-check a clicked position
     * against it.
     */
    var passengers: List<TrainOperatePassengerEntity> = ArrayList()

    private val refundInfo: TrainRefundEntity by lazy {
        IntentExtras.getObject(intent, "trainRefundInfo", TrainRefundEntity::class.java, TrainRefundEntity())
    }
    /**
     * The first access binds the adapter to rvTraveler and sets its layout manager. In the code
     * shown, that first access happens in the init callback.
     */
    private val adapter: TrainRefundAdapter by lazy {
        val adapter = TrainRefundAdapter(ArrayList())
        // Debounced so that rapid taps open only one details screen.
        adapter.setOnItemClickListener { _, _, position -> ClickDebouncer.checkRapidClick { openPassengerDetails(position) } }
        binding.rvTraveler.layoutManager = LinearLayoutManager(context)
        binding.rvTraveler.isNestedScrollingEnabled = false
        binding.rvTraveler.adapter = adapter
        return@lazy adapter
    }

    override fun createBinding(): ActyTrainBookRefundBinding {
        return ActyTrainBookRefundBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainRefundBookPresenter {
        return TrainRefundBookPresenter()
    }

    override fun initData() {
        binding.topBarContainer.setTitle(TravelUtils.getTripTypeWithName(travelType, ResourceHelper.getAppString(CoreR.string.ApplyRefund)))
        // The result comes back through getTrainRefundInitInfoSuccess, which fills the UI.
        presenter.getTrainRefundInitInfo(refundInfo)
    }

    /**
     * Hides every data-driven section so that nothing shows before the init result. It then links
     * the price-details panel to the next-step bar and draws prices from whatever refundInit
     * holds.
     */
    override fun initEvent() {
        binding.nsvContainer.visibility = View.GONE
        binding.llTrainContainer.visibility = View.GONE
        binding.llTrainDetailsView.removeAllViews()
        binding.llTipContainer.visibility = View.GONE
        binding.llTravelerSelect.visibility = View.GONE
        binding.customEvnoFen.also {
            it.visibility = View.GONE
            it.bindAccount(context)
        }
        binding.bottomPriceDetails.also {
            it.visibility = View.VISIBLE
            it.setBottomDetailsView(binding.bottomPriceNextStep)
        }
        binding.bottomPriceNextStep.also {
            it.visibility = View.GONE
            it.setCurrencySymbol(AppPreferences.getCurrencySymbol())
            it.setNextStepListener { onNextStep() }
        }
        refreshPriceDetails()
    }

    /**
     * Clears the details group and adds one group view followed by one view per item. With no
     * chargeInfo, the group stays empty, the total is 0.0, the amount is hidden and the title
     * reads RefundAmountPendingApproval.
     */
    private fun refreshPriceDetails() {
        binding.bottomPriceDetails.detailsShowContainer().let { group ->
            group.removeAllViews()
            refundInit?.chargeInfo?.buildPriceGroup()?.also { entity ->
                group.addView(HsPriceViewFactory.createPriceGroupView(context, entity))
                val itemList = entity.itemList
                if (itemList != null && itemList.size > 0) {
                    itemList.forEach { group.addView(HsPriceViewFactory.createPriceItemView(context, it)) }
                }
            }
        }
        val refundPrice = refundInit?.chargeInfo?.refundTotalPrice ?: 0.0
        // For example, isDisplayAmount true with refundTotalPrice 120.0 shows 120.0 under the
        // RefundAmount title. When it is false, the price is hidden and the pending-approval title
        // is shown instead.
        val isDisplayAmount = refundInit?.chargeInfo?.isDisplayAmount ?: false
        binding.bottomPriceNextStep.also {
            it.setTotalPrice(refundPrice)
            it.setShowPrice(isDisplayAmount)
            it.setPriceTitle(ResourceHelper.getAppString(if (isDisplayAmount) CoreR.string.RefundAmount else CoreR.string.RefundAmountPendingApproval))
        }
        binding.bottomPriceDetails.resetDetails()
    }

    private val travelType: Int
        get() = refundInfo.travelType

    private fun onRouteClick(entity: TrainOperateRouteInfoEntity?, view: View?) {
        ClickDebouncer.checkRapidClick {
            TrainOperateRouteDialog(context, entity).build()
        }
    }

    private fun onOrderClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            OrderNavigator.openOrderDetail(-16, refundInfo.originOrderId)
        }
    }

    /**
     * An empty reminder list opens nothing.
     */
    private fun onRemindClick(list: List<RemindEntity>, view: View?) {
        if (list.size > 0)
            ClickDebouncer.checkRapidClick {
                RemindBottomNewDialog(context)
                    .withTitle(ResourceHelper.getAppString(CoreR.string.RequiredReadingForRefund))
                    .showReminders(StringUtils.copyList(list))
            }
    }

    private fun onNoticeClick(view: View?) {
        ClickDebouncer.checkRapidClick {
            HWebViweDialog(context, ApiHost.buildTrainBookNoticeURL()).build()
        }
    }

    /**
     * Collapses the price details first. The confirmation dialog appears only after the init data
     * has loaded.
     */
    private fun onNextStep() {
        binding.bottomPriceDetails.toggleDetails(true)
        refundInit?.also {
            hideKeyboard()
            confirmRefund()
        }
    }

    /**
     * Captures whether the details background was hidden before the call collapses the panel, and
     * returns that earlier state.
     */
    private fun validateAndLock(): Boolean {
        val toBoolean = binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return toBoolean
    }

    /**
     * Always returns false, so the back key never finishes the screen by itself. The screen closes
     * only through exitBooking, which the dialog's right-hand listener calls.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (validateAndLock())
            AlertDialog2(context, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener { exitBooking() }.build()
        return false
    }

    /**
     * 确认退票
     */
    private fun confirmRefund() {
        // Only the left callback carries on into submitRefund.
        AlertDialog2(context, CoreR.string.WhetherToConfirmTheRefund)
            .setLeftCallback { submitRefund() }.build()
    }

    /**
     * Assigned before showOriginOrderInfo runs, because that method reads the origin order number
     * from refundInit. A null result still shows the origin block, but with empty data.
     */
    override fun getTrainRefundInitInfoSuccess(refundInit: TrainRefundBookInit?) {
        this.refundInit = refundInit
        showOriginOrderInfo(refundInit?.originRoute)
        refundInit?.also {
            binding.nsvContainer.visibility = View.VISIBLE
            binding.bottomPriceNextStep.visibility = View.VISIBLE
            passengers = it.passengers ?: ArrayList()
            adapter.setNewData(passengers.toMutableList())
            binding.llTravelerSelect.visibility = if (passengers.size > 0) View.VISIBLE else View.GONE
            val bookRemind = it.bookRemind
            val remindList = bookRemind?.remindList ?: mutableListOf()
            //显示温馨提示弹框
            if (bookRemind != null && bookRemind.isPrompt && remindList.size > 0) {
                RemindBottomNewDialog(context)
                    .withTitle(ResourceHelper.getAppString(CoreR.string.RequiredReadingForRefund))
                    .showReminders(StringUtils.copyList(remindList))
            }
            binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
            val tip = bookRemind?.remindItemStr ?: ""
            binding.tvTip.text = tip
            binding.llTipContainer.setOnClickListener { onRemindClick(remindList, it) }
            // The official-user block is shown only when a username is present. The user is passed
            // to the component either way.
            binding.customEvnoFen.visibility = if (StringUtils.isNotEmpty(it.defaultOfficialUser?.officialUsername)) View.VISIBLE else View.GONE
            binding.customEvnoFen.setOfficialUser(it.defaultOfficialUser)
            refreshPriceDetails()
        }
    }

    /**
     * Guards against stale positions when the list has been replaced.
     */
    private fun openPassengerDetails(position: Int) {
        if (passengers.size > position)
            // The passenger entity is converted to a TravelerEntity, which the details screen
            // reads from its "PassengerInfo" extra.
            BusinessRouter.openTrainOperatePassengerDetails(context, -17, passengers[position].buildTraveler())
    }

    /**
     * 提交退票
     */
    private fun submitRefund() {
        presenter.checkRefundBooking(refundInfo)
    }

    /**
     * On success, broadcasts an EventMessage and clears the activity stack except the main screen.
     * It then opens the order detail and finishes this screen.
     */
    override fun submitRefundOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            XEventBus.getDefault().post(EventMessage())
            ActivityStack.instance.finishAllExceptMain(context)
            OrderNavigator.openOrderDetail(10, refundInfo.originOrderId)
            finish()
        } else ToastUtils.showToast(CoreR.string.RefundFailed)
    }

    /**
     * 点击退出预订
     */
    private fun exitBooking() {
        finish() //结束Activity&finish()
    }

    /**
     * Checks run in order, and the first match returns. remindType 2 shows a blocking warning.
     * officialUserValidResult 2 or 3 starts a login. remindType 1 asks for confirmation. Anything
     * else submits directly, including a null checkResult, because every safe call then compares
     * false.
     */
    override fun checkRefundBookingSuccess(checkResult: TrainRefundCheckBookingResult?) {
        if (checkResult?.remindType == 2) {
            AlertWarnDialog(context, checkResult.message).build()
            return
        }
        if (checkResult?.officialUserValidResult == 2 || checkResult?.officialUserValidResult == 3) {
            // After login, confirmRefund runs again, so the whole confirm-and-check cycle repeats
            // instead of submitting directly.
            binding.customEvnoFen.startLogin(2) { refreshAfterOfficialCheck() }
            return
        }
        if (checkResult?.remindType == 1) {
            AlertDialog2(context, checkResult.message)
                .setLeftCallback { submitAfterRemind() }
                .build()
            return
        }
        presenter.submitRefundOrder(this.refundInfo)
    }

    private fun refreshAfterOfficialCheck() {
        confirmRefund()
    }

    private fun submitAfterRemind() {
        presenter.submitRefundOrder(refundInfo)
    }

    /**
     * Re-adds the route head view after clearing the container, so repeated calls do not stack
     * views. Clicks on the route, the original order and the ticket rules are all wired here.
     */
    fun showOriginOrderInfo(originOrderInfo: TrainOperateRouteInfoEntity?) {
        binding.llTrainContainer.visibility = View.VISIBLE
        binding.tvOriginOrderNo.text = ResourceHelper.formatResWithString(CoreR.string.OriginTripOrderNo, refundInit?.oirignOrderNo)
        binding.llTrainDetailsView.removeAllViews()
        binding.llTrainDetailsView.addView(TrainRouteViews.createRefundHeadView(context, originOrderInfo))
        binding.llTrainDetailsSkip.setOnClickListener { onRouteClick(originOrderInfo, it) }
        binding.llOriginOrderSkip.setOnClickListener { onOrderClick(it) }
        binding.llTicketRestrictionsRule.setOnClickListener { onNoticeClick(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also passed to the official-user component.
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }
}
