/*
 * Activity screen that loads, shows and submits a train ticket refund. The refund request is read
 * once from the intent and passed to the presenter, whose init callback stores refundInit and
 * fills the route header, passenger list, reminders, account widget and price panel. The bottom
 * next-step button opens a confirmation dialog that submits through the presenter, and a
 * successful submit opens the order details and closes the screen. refundInit and passengerList
 * are the shared state; both are replaced only by the init callback.
 */
package com.module.person.melvelin.business.home.train.refund

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R
import app.router.business.BusinessRouter
import com.base.app.core.model.entity.train.refundChange.TrainOperatePassengerEntity
import com.base.app.core.model.entity.train.refundChange.TrainOperateRouteInfoEntity
import com.base.app.core.model.entity.train.refundChange.TrainRefundBookInit
import com.base.app.core.model.entity.train.refundChange.TrainRefundCheckBookingResult
import com.base.app.core.model.entity.train.refundChange.TrainRefundEntity
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.person.melvelin.arouter.PRouterCenter
import com.module.person.melvelin.business.home.train.adapter.TrainRefundPAdapter
import com.module.person.melvelin.databinding.PActyTrainBookRefundBinding
import com.module.person.melvelin.dialog.home.train.TrainInfoRefundDetailsDialog
import com.module.person.melvelin.mvp.contract.train.refund.TrainRefundBookContract
import com.module.person.melvelin.mvp.presenter.train.refund.TrainRefundBookPresenter
import com.module.person.melvelin.util.view.TrainViewTools

/**
 * description ：火车票退票提交信息
 */
class TrainRefundBookPActy :
    BaseMvpActy<PActyTrainBookRefundBinding, TrainRefundBookPresenter>(com.module.person.melvelin.R.layout.p_acty_train_book_refund),
    TrainRefundBookContract.View {

    /**
     * Null until getTrainRefundInitInfoSuccess runs, so the next-step listener's refundInit?.run
     * ignores taps made before the data arrives.
     */
    private var refundInit: TrainRefundBookInit? = null
    /**
     * Reassigned on each init callback, and the same list is handed to the adapter; item clicks
     * index into it, so the size check below guards taps whose position is outside the current
     * list.
     */
    var passengerList: MutableList<TrainOperatePassengerEntity> = mutableListOf()

    /**
     *退票乘机人列表
     */
    private val passengerRefundAdapter by lazy {
        // The lazy block also attaches the adapter, a LinearLayoutManager and nested-scroll
        // settings to rvTraveler, so the list is wired only on first access, in the init callback.
        TrainRefundPAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, i ->
                ClickDelayUtils.isFastDoubleClick {
                    if (passengerList.size > i) {
                        // Converts the tapped passenger into a traveler entity for the details
                        // screen; -17 is passed through unchanged.
                        val entity = passengerList[i].buildTraveler()
                        BusinessRouter.openTrainOperatePassengerDetails(
                            this@TrainRefundBookPActy.context,
                            -17,
                            entity
                        )
                    }
                }
            }
            binding.rvTraveler.layoutManager = LinearLayoutManager(this@TrainRefundBookPActy.context)
            binding.rvTraveler.isNestedScrollingEnabled = false
            binding.rvTraveler.adapter = this
        }
    }

    /**
     * Parsed once from the "trainRefundInfo" JSON extra, falling back to a new TrainRefundEntity;
     * the same instance is sent for init and for every submit.
     */
    val bookEditingInfo: TrainRefundEntity by lazy {
        IntentHelper.getJsonExtra(
            intent,
            "trainRefundInfo",
            TrainRefundEntity::class.java,
            TrainRefundEntity()
        )
    }

    override fun createBinding(): PActyTrainBookRefundBinding {
        return PActyTrainBookRefundBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainRefundBookPresenter {
        return TrainRefundBookPresenter()
    }

    override fun initEvent() {
        // Content, route, tips, passengers and the account widget start hidden and are revealed
        // only by the init callback when data is non-null.
        binding.nsvContainer.visibility = View.GONE
        binding.llTrainContainer.visibility = View.GONE
        binding.llTrainDetailsView.removeAllViews()
        binding.llTipContainer.visibility = View.GONE
        binding.llTravelerSelect.visibility = View.GONE

        binding.customEvnoFen.visibility = View.GONE
        binding.customEvnoFen.init(context)

        //初始化底部
        binding.bottomPriceDetails.visibility = View.VISIBLE
        // Links the expandable price details to the next-step bar, which stays hidden until data
        // loads.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.GONE
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            // Calls toggleDetails(true) before acting, the same call isHidePrice makes.
            binding.bottomPriceDetails.toggleDetails(true)

            refundInit?.run {
                hideKeyboard()
                nextAction()
            }
        }

        //加载价格详情
        displayPriceDetails()
    }

    /**
     * Reads isBackgroundHidden before calling toggleDetails(true), so the result reflects the
     * panel state before the toggle; every call also has that toggle as a side effect.
     */
    private fun isHidePrice(): Boolean {
        val hideGray = binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return hideGray
    }

    override fun initData() {
        mPresenter.getTrainRefundInitInfo(bookEditingInfo)
    }

    /**
     * Also runs when refundInit is null, so the route header becomes visible even if loading
     * returned nothing.
     */
    private fun showTrainDetails(originOrderInfo: TrainOperateRouteInfoEntity?) {
        binding.llTrainContainer.visibility = View.VISIBLE
        binding.tvOriginOrderNo.text =
            ResUtils.subColon(R.string.OriginTripOrderNo, refundInit?.oirignOrderNo)
        binding.llTrainDetailsView.removeAllViews()
        binding.llTrainDetailsView.addView(TrainViewTools.buildOperateRouteHeadView(context, originOrderInfo))

        binding.llTrainDetailsSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                TrainInfoRefundDetailsDialog(context, originOrderInfo).build()
            }
        }

        binding.llOriginOrderSkip.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Opens the original order's details using originOrderId from the intent data,
                // with -16 passed through.
                SkipOrderCenter.HSP.toOrderDetails(
                    -16,
                    bookEditingInfo.originOrderId
                )
            }
        }

        binding.llTicketRestrictionsRule.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HWebViweDialog(context, ApiHost.buildTrainBookNoticeURL()).build()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the account widget can handle screens it started.
        binding.customEvnoFen.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Runs twice: from initEvent with refundInit null, which leaves the container empty, sets the
     * total to 0.0 and shows the pending-approval title, and again after loading with the real
     * charge info.
     */
    private fun displayPriceDetails() {
        binding.bottomPriceDetails.detailsShowContainer().apply {
            removeAllViews()
            val priceGroup = refundInit?.chargeInfo?.buildPriceGroup()
            priceGroup?.apply {
                addView(HsViewTools.buildPriceBigTitle(this@TrainRefundBookPActy.context, this))
                //明细
                if (itemList != null && itemList.size > 0) {
                    for (model in itemList) {
                        addView(HsViewTools.buildPriceItemTitle(this@TrainRefundBookPActy.context, model))
                    }
                }
            }

            val totalPrice = refundInit?.chargeInfo?.refundTotalPrice ?: 0.0
            val isDisplayAmount = refundInit?.chargeInfo?.isDisplayAmount == true

            binding.bottomPriceNextStep.setTotalPrice(totalPrice)
            binding.bottomPriceNextStep.setShowPrice(isDisplayAmount)
            // Example: isDisplayAmount false hides the amount and labels it as pending approval;
            // true shows the total under the refund amount title.
            binding.bottomPriceNextStep.setPriceTitle(if (isDisplayAmount) ResUtils.getStr(R.string.RefundAmount) else ResUtils.getStr(
                R.string.RefundAmountPendingApproval
            ))

            // Resets the details panel after its views are rebuilt.
            binding.bottomPriceDetails.resetDetails()
        }
    }

    override fun getTrainRefundInitInfoSuccess(refundInit: TrainRefundBookInit?) {
        this.refundInit = refundInit

        //退票订单详情
        showTrainDetails(refundInit?.originRoute)

        // With null data only the header is shown; the main container and next-step bar stay
        // hidden, so no submit is possible.
        if (refundInit == null) {
            return
        }

        binding.nsvContainer.visibility = View.VISIBLE
        binding.bottomPriceNextStep.visibility = View.VISIBLE

        //退票乘机人列表
        passengerList = refundInit.passengers ?: mutableListOf()
        passengerRefundAdapter.setNewData(passengerList)
        binding.llTravelerSelect.visibility =
            if (passengerList.size > 0) View.VISIBLE else View.GONE

        //退票须知
        val bookRemind = refundInit.bookRemind
        val remindList = bookRemind?.remindList ?: mutableListOf()

        // The reminder dialog pops up automatically only when isPrompt is true and the list is
        // non-empty, while the tip bar shows whenever the list is non-empty, regardless of
        // isPrompt.
        val isShowDialog = bookRemind?.isPrompt == true
        if (isShowDialog && remindList.size > 0) {
            RemindBottomNewDialog(context).withTitle(ResUtils.getStr(R.string.RequiredReadingForRefund)).showReminders(StrUtil.buildList(remindList))
        }

        binding.llTipContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
        binding.tvTip.text = bookRemind?.remindItemStr ?: ""
        binding.llTipContainer.setOnClickListener {
            // Rechecks the captured list so tapping an empty tip bar does nothing.
            if (remindList.size > 0) {
                ClickDelayUtils.isFastDoubleClick {
                    RemindBottomNewDialog(context).withTitle(ResUtils.getStr(R.string.RequiredReadingForRefund)).showReminders(StrUtil.buildList(remindList))
                }
            }
        }

        /**内部员工帐号使用*/
        val defaultOfficialUser = refundInit.defaultOfficialUser
        // The widget is shown only for a non-empty officialUsername, but refreshAccountData still
        // receives the value in both cases, including null.
        if (StrUtil.isNotEmpty(defaultOfficialUser?.officialUsername)) {
            binding.customEvnoFen.visibility = View.VISIBLE
        } else {
            binding.customEvnoFen.visibility = View.GONE
        }
        binding.customEvnoFen.refreshAccountData(refundInit.defaultOfficialUser)

        displayPriceDetails()
    }

    override fun checkRefundBookingSuccess(checkResult: TrainRefundCheckBookingResult?) {
        // Branches are checked in order: remindType 2 blocks; otherwise officialUserValidResult 2
        // or 3 goes to the account widget; then remindType 1 asks before submitting; anything
        // else, including a null result, submits at once. Example: remindType 1 with
        // officialUserValidResult 3 takes the widget branch.
        if (checkResult?.remindType == 2) { //错误提示：提示后无法继续操作
            HsAlertWarnDialog(context, checkResult.message).build()
        } else if (checkResult?.officialUserValidResult == 2 || checkResult?.officialUserValidResult == 3) { //账号校验提示
            // The widget's nextStep(2) is given nextAction, which leads to the confirmation dialog
            // and submit.
            binding.customEvnoFen.nextStep(2) {
                nextAction()
            }
        } else if (checkResult?.remindType == 1) { //正常提示：提示后可继续操作
            HsAlertDialog(context, checkResult.message).setConfirmListener {
                mPresenter.submitRefundOrder(bookEditingInfo)
            }.build()
        } else { //无提示：直接退票提交
            mPresenter.submitRefundOrder(bookEditingInfo)
        }
    }

    private fun nextAction() {
        // Submits only after the user confirms the dialog; no check call is made first.
        HsAlertDialog(context, R.string.WhetherToConfirmTheRefund).setListener {
            mPresenter.submitRefundOrder(bookEditingInfo)
        }.build()
    }

    override fun submitRefundOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // On success a MessageEvent is posted here and again in closeActivity, so listeners
            // receive two events.
            XEventBus.getDefault().post(MessageEvent())

            // Opens the original order's details, passing 10, before this screen closes.
            SkipOrderCenter.HSP.toOrderDetails(
                10,
                bookEditingInfo.originOrderId
            )

            closeActivity()
        } else {
            ToastUtils.showShort(R.string.RefundFailed)
        }
    }

    private fun closeActivity() {
        XEventBus.getDefault().post(MessageEvent())
        // Unwinds the activity stack toward home, then finishes this screen.
        ActyCollector.getInstance().removeToHome(context)
        finish()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Returns false in every case; the screen finishes only through the dialog's cancel
        // listener, shown when isHidePrice reports true. If it reports false, this method takes no
        // further action.
        if (isHidePrice()) {
            HsAlertDialog(context, R.string.YourOrderHasNotBeenFilledOut).setLeftId(R.string.ConfirmDeparture).setRightId(R.string.ContinueBooking).setCancleListener {
                finish()
            }.build()
        }

        return false
    }
}
