/*
 * Runs a checkout screen: initData asks the presenter for the amount and payment ways, and
 * getPayInfoSuccess fills the screen and stores payNumber, which every later presenter call sends.
 * Picking a travel-bean or fulidou deduction sends both choices to presenter.checkPayAmountOrder,
 * and checkPayAmountOrderSuccess then redraws the deductions and the amount due. The confirm
 * button sends the chosen pay way to the presenter, whose send* callbacks here start the matching
 * payment SDK, page or QR dialog. Whatever path reports success, doPaySuccess and the back-press
 * dialog share one routing rule: a web URL first, then order screens when entryType is 0, else an
 * event or plain finish.
 */
package com.soldelio.melvelinLive

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.base.app.core.R
import com.base.app.core.databinding.HsActyPayCenterBinding
import com.base.app.core.model.entity.login.LoginUserInfoEntity
import com.base.app.core.widget.share.QrCodeDialog
import com.base.hs.configlayer.data.PayCenterInfo
import com.base.hs.net.ApiHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.custom.extensions.setThrottledClickListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.soldelio.melvelinLive.data.MixPayEntity
import com.soldelio.melvelinLive.data.MixPayInfoBean
import com.soldelio.melvelinLive.data.PayAmountResult
import com.soldelio.melvelinLive.data.PayInfoResult
import com.soldelio.melvelinLive.data.PayResult
import com.soldelio.melvelinLive.data.PayWayEntity
import com.soldelio.melvelinLive.dialog.FldChooseDialog
import com.soldelio.melvelinLive.dialog.LxdChooseDialog
import com.soldelio.melvelinLive.mvp.contract.PayCenterContract
import com.soldelio.melvelinLive.mvp.presenter.PayCenterPresenter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.unionpay.UPPayAssistEx
import payment.PaymentNotifier
import router.OrderNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage

/**
 * Checkout screen for the orders in payCenterInfo. It loads the amount and payment ways, and lets
 * the user apply optional travel-bean and fulidou deductions before handing payment to the
 * presenter. Success can arrive through presenter callbacks, onActivityResult, PaymentNotifier or
 * the UnifyPayPlugin listener, and every path ends in doPaySuccess.
 */
@SuppressLint("NotifyDataSetChanged")
@Route(path = "/project/sdk/paycenter")
class PayCenterActivity : BaseMvpActy<HsActyPayCenterBinding, PayCenterPresenter>(R.layout.hs_acty_pay_center),
    PayCenterContract.View {

    /**
     * Read only by sendBehalfPay; it stays null until the presenter answers getUserinfo, and the
     * share title then uses an empty name.
     */
    private var userInfo: LoginUserInfoEntity? = null
    /**
     * Limits and defaults for the travel-bean deduction; updateTravelBeanView sets it and
     * checkPayAmountOrderSuccess edits it in place.
     */
    private var travelBeanInfo: PayInfoResult.LxdEntity? = null
    private var travelBeanRuleUrl: String? = null
    /**
     * Current travel-bean choice; it is sent with every payment and deduction check, and replaced
     * only when a check succeeds.
     */
    private var selectedTravelBean: MixPayEntity? = null
    private var fulidouInfo: PayInfoResult.FldEntity? = null
    private var selectedFulidou: MixPayEntity? = null
    /**
     * Toggled by the "more" row; PayWayAdapter reads it together with each item's isHide to set
     * row visibility.
     */
    private var expanded: Boolean = false
    /**
     * Being lazy, the RecyclerView is only set up and given this adapter on first use, which is
     * getPayInfoSuccess or the "more" click.
     */
    private val payWayAdapter: PayWayAdapter by lazy {
        PayWayAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemClickListener
                hideKeyboard()
                getItem(position)?.let { item ->
                    payWayName = item.name
                    payWayType = item.type
                }
                // A full refresh is needed because convert ticks the checkbox by comparing each
                // row with payWayType, so both the old and the new row change.
                notifyDataSetChanged()
            }
            binding.rvPay.layoutManager = LinearLayoutManager(context2)
            binding.rvPay.setHasFixedSize(true)
            binding.rvPay.isNestedScrollingEnabled = false
            binding.rvPay.adapter = this
        }
    }
    /**
     * payWayName is used as the behalf-pay QR dialog title; payWayType picks the branch in the
     * confirm handler.
     */
    private var payWayName: String = ""
    /**
     * -1 means no way chosen; confirm then only shows a toast. It changes only when a row is
     * clicked or getPayInfoSuccess gets a non-empty list.
     */
    private var payWayType: Int = -1
    /**
     * Read once from the launching intent; with no extra it is null, and every use falls back
     * (business type 0, empty order list, no URL).
     */
    private val payCenterInfo: PayCenterInfo? by lazy {
        IntentExtras.getObject(
            getIntent(),
            "payCenterInfo",
            PayCenterInfo::class.java,
            null
        )
    }
    /**
     * Empty until getPayInfoSuccess; confirm and the deduction rows stay hidden until then, so no
     * payment is sent with the empty value.
     */
    private var payNumber: String = ""

    override fun createBinding(): HsActyPayCenterBinding {
        return HsActyPayCenterBinding.inflate(layoutInflater)
    }

    /**
     * getPayInfo and getUserinfo are both requested at once; their answers come back through
     * getPayInfoSuccess and getUserInfoSuccess in any order.
     */
    override fun initData() {
        val orderIds: MutableList<String> = this.payCenterInfo?.orderIds ?: mutableListOf()
        this.presenter.getPayInfo(getBusinessType(), orderIds)
        this.presenter.getUserinfo()

        binding.tvRefresh.visibility = View.GONE
        // The refresh link appears only when ApiHost.isFat() is true; it copies payNumber and asks
        // the presenter for that payment's order info.
        if (ApiHost.isFat()) {
            binding.tvRefresh.visibility = View.VISIBLE
            binding.tvRefresh.setThrottledClickListener {
                StringUtils.copyToClipboard(payNumber)
                presenter.getPayOrderInfo(payNumber)
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Every section starts hidden; getPayInfoSuccess and the update*View methods show them
        // once the data is known.
        binding.llProductInfo.visibility = View.GONE
        binding.llPayTypeContainer.visibility = View.GONE
        binding.llMoneyContainer.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
        binding.llMixMoneyContainer.visibility = View.GONE
        binding.llLxdMoneyItem.visibility = View.GONE
        binding.llLxdMoney.visibility = View.GONE
        // The dialog's choice is sent with the current fulidou choice so the server checks both
        // deductions together; the fields change only in checkPayAmountOrderSuccess.
        binding.llLxdMoneyItem.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                LxdChooseDialog(context2, { _, lxdEntity ->
                    presenter.checkPayAmountOrder(payNumber, MixPayInfoBean(lxdEntity, selectedFulidou))
                }, travelBeanInfo, selectedTravelBean)
                    .setRulesUrl(travelBeanRuleUrl)
                    .build()
            }
        }
        binding.llFldMoneyItem.visibility = View.GONE
        binding.llFldMoney.visibility = View.GONE
        binding.llFldMoneyItem.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Mirrors the travel-bean row: the new fulidou choice is sent with the current
                // travel-bean choice.
                FldChooseDialog(context2, { _, fldEntity ->
                    presenter.checkPayAmountOrder(payNumber, MixPayInfoBean(selectedTravelBean, fldEntity))
                }, fulidouInfo, selectedFulidou)
                    .build()
            }
        }
        binding.tvConfirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                if (payWayType == -1) {
                    ToastUtils.showResource(R.string.PleaseChoosePayWay)
                    return@checkRapidClick
                }
                // Both deduction choices go with each payment except behalf pay (12), which sends
                // only payNumber; a type with no branch does nothing.
                val mixPay = MixPayInfoBean(selectedTravelBean, selectedFulidou)
                when (payWayType) {
                    0 -> {
                        presenter.getAlipay(payNumber, mixPay)
                    }
                    1 -> {
                        presenter.getWXPay(payNumber, mixPay)
                    }
                    3 -> {
                        presenter.getCloudQuickPay(payNumber, mixPay)
                    }
                    5 -> {
                        presenter.getUnionPayByAlipay(payNumber, mixPay)
                    }
                    4 -> {
                        presenter.getUnionPayByWechat(payNumber, mixPay)
                    }
                    9 -> {
                        presenter.getPersonalWallet(payNumber, mixPay)
                    }
                    12 -> {
                        presenter.getBehalfPay(payNumber)
                    }
                    else -> {
                    }
                }
            }
        }
        binding.llPayMoreContainer.visibility = View.GONE
        // Flips expanded, turns the arrow 180 degrees when open, and redraws the list so rows with
        // isHide appear or disappear.
        binding.llPayMoreContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                expanded = !expanded
                binding.ivMore.rotation = when (expanded) {
                    true -> 180f
                    else -> 0f
                }
                payWayAdapter.notifyDataSetChanged()
            }
        }
        // The notifier keeps only a weak reference, so it does not hold the screen; once the
        // screen is collected, get() returns null and the success is ignored.
        val screenRef = WeakReference(this)
        PaymentNotifier.register {
            screenRef.get()?.doPaySuccess()
        }
        try {
            // Wrapped in try because getInstance or setListener may throw; the exception is
            // printed and the screen still works without this callback.
            UnifyPayPlugin.getInstance(this).setListener { resultCode, resultInfo ->
                launch(Dispatchers.Main) {
                    // The result is handled on the main thread after a 200 ms pause; "0000" counts
                    // as success and any other code as failure.
                    delay(200)
                    if (StringUtils.equalsNullSafe(resultCode, "0000")) {
                        doPaySuccess()
                    } else {
                        try {
                            // A null resultInfo becomes "", which JSONObject rejects with
                            // JSONException, as does a missing resultMsg key; both end in the
                            // generic failed toast.
                            val resultJson = JSONObject(resultInfo ?: "")
                            ToastUtils.showDeduplicated(resultJson.getString("resultMsg"))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            ToastUtils.showResource(R.string.PaymentFailed)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads two result keys: payResult ("1", "2", "3") and the pay_result extra ("success",
     * "fail", "cancel", any case); null data or any other value does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data) {
            val payResult = IntentExtras.getStringWithDefault(data, "payResult", "")
            val bundle = data.extras
            val payResult2 = bundle?.getString("pay_result") ?: ""
            // Success is tested first, so payResult "1" with pay_result "fail" still counts as
            // paid.
            if (StringUtils.equalsNullSafe(payResult, "1") || payResult2.equals("success", ignoreCase = true)) {
                doPaySuccess()
            } else if (StringUtils.equalsNullSafe(payResult, "2") || payResult2.equals("fail", ignoreCase = true)) {
                ToastUtils.showResource(R.string.PaymentFailed)
            } else if (StringUtils.equalsNullSafe(payResult, "3") || payResult2.equals("cancel", ignoreCase = true)) {
                ToastUtils.showResource(R.string.CancelledThePayment)
            }
        }
    }

    /**
     * The dialog is skipped while the activity is finishing; confirm follows the same URL,
     * entryType, else order as the back-press dialog.
     */
    override fun doPaySuccess() {
        if (!isFinishing()) {
            AlertWarnDialog(context2, resources.getString(R.string.PaymentSuccessful))
                .setConfirmAction {
                    if (StringUtils.isNotEmpty(payCenterInfo?.url)) {
                        AppNavigator.openWebIntercept(payCenterInfo?.url)
                        finish()
                    } else if (payCenterInfo?.entryType == 0) {
                        createOrderAndFinish()
                    } else {
                        // Neither a URL nor entryType 0: an EventMessage is posted on XEventBus
                        // before the screen closes.
                        XEventBus.getDefault().post(EventMessage())
                    }
                    finish()
                }
                .build()
        }
    }

    override fun onDestroy() {
        try {
            // The plugin listener is cleared before super.onDestroy so later results do not reach
            // this destroyed screen.
            UnifyPayPlugin.getInstance(this).setListener(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun showPayFailed() {
        ToastUtils.showResource(R.string.PaymentFailed)
    }

    /**
     * The presenter enables or disables confirm; the button's visibility is set separately in
     * getPayInfoSuccess.
     */
    override fun setCanPay(canPay: Boolean) {
        binding.tvConfirm.isEnabled = canPay
    }

    /** The start of payment is over: an error dialog left from a retry is closed. */
    override fun onPayStartFinished() {
        hideHsErrorView()
    }

    /**
     * Opens the order detail or order list for this business type, then closes the screen.
     */
    private fun createOrderAndFinish() {
        val orderQuantity = payCenterInfo?.orderQuantity ?: 0
        // A null quantity counts as 0. Quantity 0 or 1 with an orderID opens that order's detail;
        // with no orderID it shows the count toast and the list.
        if (orderQuantity <= 1) {
            if (!StringUtils.isEmpty(payCenterInfo?.orderID)) {
                OrderNavigator.openOrderDetail(this.getBusinessType(), payCenterInfo?.orderID)
            } else {
                ToastUtils.showDeduplicated(
                    ResourceHelper.formatResWithNumber(
                        R.string.CurrentOrderGeneratedOrder_x,
                        orderQuantity
                    )
                )
                OrderNavigator.openOrderList(this.getBusinessType())
            }
        } else {
            // Example: orderQuantity 3 shows the toast formatted with 3 and opens the order list,
            // whatever orderID holds.
            ToastUtils.showDeduplicated(
                ResourceHelper.formatResWithNumber(
                    R.string.CurrentOrderGeneratedOrder_x,
                    orderQuantity
                )
            )
            OrderNavigator.openOrderList(this.getBusinessType())
        }
        finish()
    }

    override fun getUserInfoSuccess(loginUserInfoEntity: LoginUserInfoEntity?) {
        this.userInfo = loginUserInfoEntity
    }

    /**
     * Runs in a coroutine on this screen's scope; PayTask.pay blocks, so it runs on Dispatchers.IO
     * and the result is handled back on the launching context.
     */
    override fun sendAlipayReq(payInfo: String) {
        launch {
            try {
                val result =
                    withContext(Dispatchers.IO) {
                        PayTask(this@PayCenterActivity).pay(payInfo, true)
                    }
                val payResult = PayResult(result)
                val resultStatus = payResult.resultStatus
                // Only "9000" counts as paid; "8000" shows a still-confirming toast, "6001" the
                // cancelled toast, and any other status or exception the failed toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    doPaySuccess()
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.showResource(R.string.PaymentResultConfirmationInProgress)
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showResource(R.string.CancelledThePayment)
                } else {
                    ToastUtils.showResource(R.string.PaymentFailed)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showResource(R.string.PaymentFailed)
            }
        }
    }

    /**
     * When WeChat is missing, a toast is shown and the request is dropped; otherwise req is sent
     * as given, even if null.
     */
    override fun sendWXPayReq(req: PayReq?) {
        val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showResource(R.string.PleaseInstallWechat)
        } else {
            msgApi.sendReq(req)
        }
    }

    /**
     * Starts the UnionPay SDK with the trade number tn; onActivityResult reads its pay_result
     * extra. A startup exception is only printed and logged, with no toast.
     */
    override fun sendCloudQuickPay(tn: String) {
        try {
            UPPayAssistEx.startPay(this, null, null, tn, "00")
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logInfo("发起云闪付支付错误$e")
        }
    }

    /**
     * Differs from sendUnionPayByWechat only in the payChannel code; the outcome arrives through
     * the UnifyPayPlugin listener set in initEvent.
     */
    override fun sendUnionPayByAlipay(payData: String) {
        try {
            val req = UnifyPayRequest()
            req.payChannel = "04"
            req.payData = payData
            UnifyPayPlugin.getInstance(this).sendPayRequest(req)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logInfo("发起支付宝支付支付错误$e")
        }
    }

    override fun sendUnionPayByWechat(payData: String) {
        try {
            val req = UnifyPayRequest()
            req.payChannel = "01"
            req.payData = payData
            UnifyPayPlugin.getInstance(this).sendPayRequest(req)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logInfo("发起微信支付支付错误$e")
        }
    }

    /**
     * payData is opened as a web page titled with the PersonalWallet string; no result is handled
     * here.
     */
    override fun sendPersonalWalletPay(payData: String) {
        AppNavigator.openWebPage(
            context2,
            ResourceHelper.getAppString(R.string.PersonalWallet),
            payData
        )
    }

    /**
     * Shows payData as a QR code to share; the description names the business from
     * getBusinessName, e.g. business type 14 gives the Car string.
     */
    override fun sendBehalfPay(payData: String) {
        QrCodeDialog(context2)
            .setTitleText(payWayName)
            .setContent(ResourceHelper.getAppString(R.string.PaymentOnBehalfShareDesc))
            .setShareTitle(
                ResourceHelper.formatResWithString(
                    R.string.ShareTitlePaymentOnBehalf_x,
                    userInfo?.name ?: ""
                )
            )
            .setShareDescription(
                ResourceHelper.formatResWithString(
                    R.string.ShareDescPaymentOnBehalf_x,
                    getBusinessName()
                )
            )
            .showQrCode(payData)
    }

    /**
     * Keeps payNumber for later calls. The mix-pay block shows only when supportMixPay is true,
     * and null counts as false.
     */
    override fun getPayInfoSuccess(payNumber: String, payInfo: PayInfoResult?) {
        this.payNumber = payNumber
        binding.llMoneyContainer.visibility = View.VISIBLE
        binding.tvTotalMoney.text = StringUtils.formatMoney(payInfo?.price ?: 0.0)
        binding.llMixMoneyContainer.visibility = if (payInfo?.supportMixPay == true) View.VISIBLE else View.GONE

        travelBeanRuleUrl = payInfo?.travelBeanRuleUrl
        // Both choices are reset from the server's defaultInput, so a payment sent before any
        // dialog use carries these seeded entities.
        selectedTravelBean = MixPayEntity(-1, "", payInfo?.travelBean?.defaultInput)
        updateTravelBeanView(payInfo?.travelBean)

        selectedFulidou = MixPayEntity(-1, "", payInfo?.fulidou?.defaultInput)
        updateFulidouView(payInfo?.fulidou)

        binding.tvPayMoney.text = StringUtils.formatMoney(payInfo?.realPayAmount ?: 0.0)
        binding.llProductInfo.visibility = View.VISIBLE
        binding.tvProductName.text = payInfo?.productName
        binding.tvProductDesc.text = payInfo?.productDescription

        // The first pay way is preselected. With an empty list payWayType keeps its old value, and
        // the list and confirm button stay hidden.
        val paySources = payInfo?.payWayList ?: mutableListOf()
        if (paySources.size > 0) {
            payWayName = paySources[0].name
            payWayType = paySources[0].type
        }
        payWayAdapter.setNewData(paySources)

        // The "more" row shows only when hidePaySources has entries; a null list counts as 0.
        val payMore = payInfo?.hidePaySources?.size ?: 0
        binding.llPayMoreContainer.visibility = if (payMore > 0) View.VISIBLE else View.GONE
        binding.llPayTypeContainer.visibility = if (paySources.size > 0) View.VISIBLE else View.GONE
        binding.tvConfirm.visibility = if (paySources.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Null info counts as zero everywhere, which hides the row. Example: maxUseable 50 with
     * defaultInput 0 shows the row and the choose hint but hides the amount line.
     */
    fun updateTravelBeanView(lxdInfo: PayInfoResult.LxdEntity?) {
        this.travelBeanInfo = lxdInfo
        val maxUseable = lxdInfo?.maxUseable ?: 0.0
        val defaultInput = lxdInfo?.defaultInput ?: 0.0
        val defaultMoney = lxdInfo?.defaultDeductionAmount ?: 0.0
        binding.llLxdMoneyItem.visibility = if (maxUseable > 0) View.VISIBLE else View.GONE
        binding.llLxdMoney.visibility = if (defaultInput > 0) View.VISIBLE else View.GONE
        // The hint uses == 0.0 and the amount line uses > 0, so a negative defaultInput hides
        // both.
        binding.tvChooseLxd.visibility = if (defaultInput == 0.0) View.VISIBLE else View.GONE
        binding.tvLxdMoney.text = StringUtils.formatMoney(defaultMoney)
    }

    /**
     * Same rules as updateTravelBeanView, applied to the fulidou row and its own views.
     */
    fun updateFulidouView(fldInfo: PayInfoResult.FldEntity?) {
        this.fulidouInfo = fldInfo
        val maxUseable = fldInfo?.maxUseable ?: 0.0
        val defaultInput = fldInfo?.defaultInput ?: 0.0
        val defaultMoney = fldInfo?.defaultDeductionAmount ?: 0.0
        binding.llFldMoneyItem.visibility = if (maxUseable > 0) View.VISIBLE else View.GONE
        binding.llFldMoney.visibility = if (defaultInput > 0) View.VISIBLE else View.GONE
        binding.tvChooseFld.visibility = if (defaultInput == 0.0) View.VISIBLE else View.GONE
        binding.tvFldMoney.text = StringUtils.formatMoney(defaultMoney)
    }

    /**
     * Returning false stops the base class from finishing; the leave dialog decides what happens
     * instead.
     */
    override fun isFinishOnBackPressed(): Boolean {
        showPayBackTips()
        return false
    }

    private fun showPayBackTips() {
        AlertDialog2(context2, R.string.PayBackTips)
            .setLeftCallback {
                if (StringUtils.isNotEmpty(payCenterInfo?.url)) {
                    AppNavigator.openWebIntercept(payCenterInfo?.url)
                    finish()
                } else if (payCenterInfo?.entryType == 0) {
                    // For entryType 0, every activity except the main one is closed before the
                    // order screens open.
                    ActivityStack.getInstance().finishAllExceptMain(context2)
                    createOrderAndFinish()
                } else {
                    finish()
                }
            }
            .build()
    }

    override fun createPresenter(): PayCenterPresenter {
        return PayCenterPresenter()
    }

    /**
     * Adopts the checked choices, then updates each deduction's limits. When the server's
     * maxUseable differs from the stored one, the choice's type becomes 2 if it uses more than 0,
     * else 0.
     */
    override fun checkPayAmountOrderSuccess(mixPayInfo: MixPayInfoBean?, checkResult: PayAmountResult?) {
        this.selectedTravelBean = mixPayInfo?.selectLxd
        this.selectedFulidou = mixPayInfo?.selectFld
        val lxdMoney = selectedTravelBean?.useCount ?: 0.0
        // Example: stored maxUseable 100 and checked 80 with 30 chosen sets maxUseable to 80 and
        // type 2. With equal limits, type stays as the dialog set it.
        if (this.travelBeanInfo?.maxUseable != checkResult?.travelBean?.maxUseable) {
            travelBeanInfo?.maxUseable = checkResult?.travelBean?.maxUseable ?: 0.0
            travelBeanInfo?.maxUseDeductionAmount = checkResult?.travelBean?.maxUseDeductionAmount ?: 0.0
            selectedTravelBean?.type = if (lxdMoney > 0) 2 else 0
        }
        // The chosen count becomes the new default, so the row and the next dialog show it; the
        // amount shown comes from checkResult.deductionAmount.
        travelBeanInfo?.defaultInput = lxdMoney
        travelBeanInfo?.defaultDeductionAmount = checkResult?.deductionAmount ?: 0.0
        updateTravelBeanView(travelBeanInfo)

        val fldMoney = selectedFulidou?.useCount ?: 0.0
        if (this.fulidouInfo?.maxUseable != checkResult?.fulidou?.maxUseable) {
            fulidouInfo?.maxUseable = checkResult?.fulidou?.maxUseable ?: 0.0
            fulidouInfo?.maxUseDeductionAmount = checkResult?.fulidou?.maxUseDeductionAmount ?: 0.0
            selectedFulidou?.type = if (fldMoney > 0) 2 else 0
        }
        fulidouInfo?.defaultInput = fldMoney
        // The fulidou amount comes from checkResult.fulidouDeductionAmount, not from
        // deductionAmount as the travel bean does.
        fulidouInfo?.defaultDeductionAmount = checkResult?.fulidouDeductionAmount ?: 0.0
        updateFulidouView(fulidouInfo)
        // The amount due is always replaced by the server's realPayAmount, or 0.0 if the result is
        // null.
        binding.tvPayMoney.text = StringUtils.formatMoney(checkResult?.realPayAmount ?: 0.0)
    }

    /**
     * 0 when the intent had no payCenterInfo; this value is passed to getPayInfo and to the order
     * navigation.
     */
    fun getBusinessType(): Int {
        return payCenterInfo?.businessType ?: 0
    }

    /**
     * Maps business type to a label: 2 and 11 give Hotel; 1, 6, 13 and 19 Flight; 14 Car; -16 and
     * 10 Train; any other value, including the default 0, Order.
     */
    fun getBusinessName(): String {
        return when (getBusinessType()) {
            2 -> {
                ResourceHelper.getAppString(R.string.Hotel)
            }
            1, 6, 13, 19 -> {
                ResourceHelper.getAppString(R.string.FlightTicket)
            }
            14 -> {
                ResourceHelper.getAppString(R.string.Car)
            }
            11 -> {
                ResourceHelper.getAppString(R.string.Hotel)
            }
            -16, 10 -> {
                ResourceHelper.getAppString(R.string.Train)
            }
            else -> {
                ResourceHelper.getAppString(R.string.Order)
            }
        }
    }

    /**
     * Inner class, so each row reads the screen's payWayType and expanded at bind time; changing
     * them needs notifyDataSetChanged to show.
     */
    inner class PayWayAdapter(data: MutableList<PayWayEntity>) :
        BaseQuickAdapter<PayWayEntity, BaseViewHolder>(
            R.layout.hs_adapter_pay_item, data
        ) {
        override fun convert(holder: BaseViewHolder, item: PayWayEntity) {
            // The price line shows the Available_x string with item.price; the badge is toggled
            // for types 3, 4 and 5; the checkbox is ticked only for the row whose type equals
            // payWayType.
            holder.setImageResource(R.id.iv_logo, item.logo)
                .setText(R.id.tv_name, item.name)
                .setText(
                    R.id.tv_price, ResourceHelper.formatResWithString(
                        R.string.Available_x,
                        StringUtils.formatNumberTrim(
                            item.price
                        )
                    )
                )
                .setGone(
                    R.id.tv_price,
                    item.price > 0.0 && item.type == 9
                )
                .setGone(
                    R.id.iv_union_pay,
                    item.type == 3 || item.type == 4 || item.type == 5
                )
                .setGone(
                    R.id.ll_container_item,
                    !item.isHide || expanded
                )
                .getView<CheckBox>(R.id.cb_select)
                .setChecked(item.type == payWayType)
        }
    }
}
