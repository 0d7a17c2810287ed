/*
 * Runs the meal-package booking screen. On start it reads the order number and travel type from
 * the intent, asks the presenter for booking init data and frequent travelers, and then fills the
 * package, delivery, payment and price sections from the returned entity. Traveler changes go
 * through reGetPriceAndSetting to the presenter's fee recalculation, whose result replaces the
 * charge info and the selected pay type and redraws the prices. The next-step button runs
 * nextAction, which checks the inputs in a fixed order and builds a MealsSubmitBean. For
 * travelType 0 it first runs a presenter check before opening MealsSubmitActivity.
 */
package com.module.unit.melvelin.business.meals

import android.app.Activity
import android.content.Intent
import android.view.View
import com.base.app.core.model.entity.meals.MealsBookInitEntity
import com.base.app.core.model.entity.meals.MealsChargeInfoEntity
import com.base.app.core.model.entity.meals.MealsGoodsEntity
import com.base.app.core.model.entity.meals.MealsSubmitBean
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.DiningSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.meals.MealsBookInitParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonCodeDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.business.meals.utils.ViewBuild
import com.module.unit.melvelin.databinding.ActyMealsBookBinding
import com.module.unit.melvelin.mvp.contract.meals.MealsBookContract
import com.module.unit.melvelin.mvp.presenter.meals.MealsBookPresenter
import java.io.Serializable

/**
 * 套餐预订界面
 */
class MealsBookActivity : BaseBookNewActivity<ActyMealsBookBinding, MealsBookPresenter>(R.layout.acty_meals_book), MealsBookContract.View {
    //订单编号
    private var orderNo: String? = null
    /**
     * Set only in getBookInitSuccess and null until then; click handlers, the next-step button and
     * isReGetSettings all do nothing or report false while it is null.
     */
    private var bookInit: MealsBookInitEntity? = null
    /**
     * Starts as bookInit.paymentAmountResponse and is then replaced by every fee recalculation; it
     * drives the payment choices and the whole price panel.
     */
    private var chargeInfo: MealsChargeInfoEntity? = null

    //默认，可为空
    private var customItem: BusinessItemEntity<*>? = null

    /**
     * Reset to the charge info's defaultPayType on init and on each recalculation, so a pay type
     * picked by hand is replaced when fees are recalculated; nextAction refuses to continue while
     * it is null.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null

    override fun createPresenter(): MealsBookPresenter {
        return MealsBookPresenter()
    }

    override fun createBinding(): ActyMealsBookBinding = ActyMealsBookBinding.inflate(layoutInflater)
    /**
     * The same value 15 is passed to the attachment widget's init and to every
     * CheckAuthCodeSettingsParams built here.
     */
    override val businessType: Int
        get() = 15
    override val limitCount: Int
        get() = 9
    /**
     * Overwritten in initData from the intent extra "travelType", which defaults to 1; only the
     * value 0 shows the base info block and sends the order through checkReasonCode before
     * submission.
     */
    override var travelType: Int = 1

    override fun defaultApplyCode(): String = ""

    /**
     * Hides the package, food-detail, delivery, base-info and attachment sections until
     * getBookInitSuccess decides what to show.
     */
    override fun initEvent() {
        super.initEvent()
        binding.tvShopName.text = ""
        binding.llMealsContainer.visibility = View.GONE
        binding.llFoodDetails.visibility = View.GONE
        binding.llReceivingInfo.visibility = View.GONE
        // The current visibility of llFoodDetails decides the direction: when it is hidden, a tap
        // shows it, switches the label to "shrink" and turns the arrow to 270 degrees; otherwise
        // it hides it and turns the arrow to 90.
        binding.llExpandMore.setOnClickListener { v: View? ->
            val expand = binding.llFoodDetails.visibility == View.GONE
            binding.tvExpandMore.text = resources.getString(if (expand) com.base.app.core.R.string.ClickShrink else com.base.app.core.R.string.ExpandMore)
            binding.ivExpandMore.rotation = (if (expand) 270 else 90).toFloat()
            binding.llFoodDetails.visibility = if (expand) View.VISIBLE else View.GONE
        }
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.cellSmallPay.setOnClickListener(this)
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(
            context,
            15
        )
        binding.customAttachFileSelect.setUploadAttachFileTitle(
            resources.getString(
                com.base.app.core.R.string.UploadCertificate
            )
        )
        binding.cellSmallCustomItem.setOnClickListener(this)
        binding.cellSmallCustomItem.setDeleteClickListener { v: View? -> customItem = null }
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        // Does nothing until bookInit has loaded; the dining settings from bookInit are what
        // nextAction validates against.
        binding.bottomPriceNextStep.setNextStepListener { view ->
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction(bookInit!!.setting)
            }
        }
    }

    /**
     * orderNo may be null here; it becomes an empty string for the init request and is later
     * replaced by the order number in the init response.
     */
    override fun initData() { //订单编号
        val intent = intent
        orderNo = IntentHelper.getString(intent, "orderNo")
        //差旅类型
        travelType = IntentHelper.getInt(
            intent,
            "travelType",
            1
        )
        val thirdPartyId = IntentHelper.getString(intent, "thirdPartyId")
        //标题
        binding.topBarContainer.setTitle(
            HsUtil.getTravelTitle(
                travelType,
                resources.getString(com.base.app.core.R.string.BookingTheMeals)
            )
        )
        // The init result comes back through getBookInitSuccess, which fills the screen.
        mPresenter.getBookInit(
            travelType,
            thirdPartyId,
            orderNo.orEmpty()
        )
        mPresenter.quickFrequentTraveler(
            travelType,
            businessType
        )
    }

    /**
     * 套餐内容
     */
    private fun showMealsInfo() {
        // The first three food items go into the always-visible container and the rest into the
        // collapsible llFoodDetails; for 5 items, 3 are shown, 2 are hidden, and the expand row
        // appears because 5 > 3.
        if (bookInit != null) {
            if (bookInit!!.foodDetailsResponses != null) {
                binding.llMealsContainer.visibility = View.VISIBLE
                binding.tvShopName.text = bookInit!!.goodsName
                binding.llFoodContainer.visibility = if (bookInit!!.foodDetailsResponses.size > 0) View.VISIBLE else View.GONE
                // Both containers are cleared first, so a repeated init response does not
                // duplicate rows.
                binding.llFoodContainer.removeAllViews()
                binding.llFoodDetails.removeAllViews()
                for (i in 0 until bookInit!!.foodDetailsResponses.size) {
                    val v = ViewBuild.buildFoodView(
                        context as Activity,
                        bookInit!!.foodDetailsResponses[i] as MealsGoodsEntity?
                    )
                    if (i < 3) {
                        binding.llFoodContainer.addView(v)
                    } else {
                        binding.llFoodDetails.addView(v)
                    }
                }
                binding.llExpandMore.visibility =
                    if (bookInit!!.foodDetailsResponses.size > 3) View.VISIBLE else View.GONE
            }
        }
        if (bookInit != null) {
            // The delivery block appears only when the init data has extension info; it shows the
            // name and the masked phone separated by two tabs.
            if (bookInit!!.orderExtInfoResponse != null) {
                binding.llReceivingInfo.visibility = View.VISIBLE
                val entity = bookInit!!.orderExtInfoResponse
                binding.tvReceivingName.text = StrUtil.appendTo(
                    entity!!.recipientName,
                    "\t\t",
                    CodeUtil.phoneMask(
                        entity.recipientPhone
                    )
                )
                binding.tvReceivingAddress.text = entity.recipientAddress
            }
        }
    }

    override fun onClick(view: View) {
        // Taps that come too soon after the previous one are dropped, so dialogs are not opened
        // twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        hideKeyboard()
        val id = view.id
        if (id == R.id.cell_small_custom_item) {
            if (bookInit != null) {
                // The dialog callback stores the chosen item for submission and shows its name;
                // the title and whether new items may be added come from the dining settings.
                val dialog = ItemManageDialog(
                    context as Activity
                ) { itemEntity ->
                    customItem = itemEntity
                    binding.cellSmallCustomItem.setValue(itemEntity!!.name)
                }
                dialog.setTitle(bookInit!!.setting.customItemName)
                    .setAdd(bookInit!!.setting.isAllowAddCustomItem)
                    .build(4)
            }
        } else if (id == R.id.cell_small_pay) {
            if (chargeInfo != null) {
                if (chargeInfo!!.paymentInfos != null) {
                    // Each payment option carries its PayTypeEntity as data, which is why the
                    // callback below checks the data type before storing it.
                    val list = ArrayList<SelectEntity<*>>()
                    for (payInfo in chargeInfo!!.paymentInfos) {
                        list.add(SelectEntity(payInfo.payType, payInfo.payTypeName, payInfo))
                    }
                    BottomSelectDialog(context as Activity, { position, select ->
                        if (select.data is PayTypeEntity) {
                            selectedPayTypeInfo =
                                select.data as PayTypeEntity
                            binding.cellSmallPay.setValue(selectedPayTypeInfo!!.payTypeName)
                            binding.cellSmallPay.setSubValue(selectedPayTypeInfo!!.payTypeDesc)
                            // Prices are redrawn because the bottom title depends on whether pay
                            // type 4 is selected.
                            displayPriceDetails()
                        }
                    })
                        .setTitleRes(com.base.app.core.R.string.PaymentWay)
                        .setClose(true)
                        .setDefault(binding.cellSmallPay.value) //设置默认值方便回选
                        .build(list)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to the attachment widget so that files picked in other screens reach its
        // upload list.
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Falls back to a new default entity, so callers get a non-null value even before init data
     * arrives.
     */
    val commonSettings: CommonSettingsEntity?
        get() {
            val commonSettingsEntity = if (bookInit != null) bookInit!!.commonSettings else null
            return commonSettingsEntity ?: CommonSettingsEntity()
        }

    val employeeSettings: EmployeeSettingsEntity?
        get() {
            val employeeSettingsEntity = if (bookInit != null) bookInit!!.employeeSettings else null
            return employeeSettingsEntity ?: EmployeeSettingsEntity()
        }

    /**
     * Ignores its argument and always returns an empty notice.
     */
    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        return ConfigureNoticeInfo()
    }

    override fun isReGetSettings(): Boolean = bookInit != null

    /**
     * For each price group, adds one header row and then one row per charge; a group with 2
     * charges gives 3 rows. With no charge info the container stays empty, but the layout is still
     * refreshed.
     */
    override fun displayPriceDetails() {
        val priceContainer = binding.bottomPriceDetails.showContainer
        priceContainer.removeAllViews()
        if (chargeInfo != null) {
            val priceList = chargeInfo!!.priceGroupsList
            if (priceList != null && priceList.size > 0) {
                for (group in priceList) {
                    priceContainer.addView(
                        HsViewBuild.buildPriceView(
                            context!!,
                            true,
                            group.label,
                            group.priceDetails, false
                        )
                    )
                    for (i in group.chargeList.indices) {
                        val details = group.chargeList[i]
                        priceContainer.addView(
                            HsViewBuild.buildPriceView(
                                context!!,
                                false,
                                group.label,
                                details, false
                            )
                        )
                    }
                }
            }
            binding.tvBaseServicePrice.text = StrUtil.appendTo(
                resources.getString(com.base.app.core.R.string.ServiceFee), "  ",
                HsUtil.showPriceToStr(false, chargeInfo!!.serviceCharge)
            )
            binding.bottomPriceNextStep.setSmallTitle(resources.getString(com.base.app.core.R.string.TotalAmount))
            // The title stays "total amount" unless the charge info allows paying above the
            // standard and the selected pay type is 4; then it shows the company and personal
            // shares.
            if (chargeInfo!!.isSupportExceedStandardPay) {
                if (selectedPayTypeInfo != null) {
                    if (selectedPayTypeInfo!!.payType == 4) {
                        binding.bottomPriceNextStep.setSmallTitle(
                            ResUtils.getStrXX(
                                com.base.app.core.R.string.CompanyAndPersonalPayment_x_x,
                                HsUtil.showPriceToStr(false, chargeInfo!!.companyPayPrice),
                                HsUtil.showPriceToStr(false, chargeInfo!!.exceedStandardPayPrice)
                            )
                        )
                    }
                }
            }
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(chargeInfo!!.totalPrice))
            binding.tvFoodPrice.text = HsUtil.showPriceToStr(false, chargeInfo!!.tradeAmount)
        }
        binding.bottomPriceDetails.refreshLayout()
    }

    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams = CheckAuthCodeSettingsParams(businessType)

    /**
     * Order matters: the settings are applied to the extension-field container first, then the
     * package info is drawn, then payment and visibility are set, and the prices are drawn last
     * from the new chargeInfo.
     */
    override fun getBookInitSuccess(bookInit: MealsBookInitEntity?) {
        this.bookInit = bookInit
        if (bookInit != null) {
            // The server's order number replaces the one read from the intent and is used in later
            // recalculations and in the submission.
            orderNo = bookInit.orderNo
            //添加授权码
            refreshSettings(bookInit.setting, binding.llExtendFieldContainer)
            showMealsInfo()
            chargeInfo = bookInit.paymentAmountResponse
            // When the response has no payment amount, selectedPayTypeInfo keeps its previous
            // value, which is null on first load.
            if (bookInit.paymentAmountResponse != null) {
                selectedPayTypeInfo =
                    if (bookInit.paymentAmountResponse != null) bookInit.paymentAmountResponse!!.defaultPayType else null
            }
            binding.cellSmallPay.visibility = HsUtil.getVisibility(
                travelType
            )
            binding.cellSmallPay.setValue(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payTypeName else null)
            binding.cellSmallPay.setSubValue(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payTypeDesc else null)
            val setting = bookInit.setting
            binding.llBaseInfoContainer.visibility =
                if (travelType == 0) View.VISIBLE else View.GONE
            // The custom-item cell is shown only when the settings enable it, with a hint that
            // marks whether it is required.
            if (setting.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(
                    HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            binding.customAttachFileSelect.setUploadAttachFileTitle(bookInit.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility =
                if (bookInit.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
            displayPriceDetails()
        }
    }

    /**
     * Builds two sets of parameters from the current state, one for fees and one for
     * authorization-code settings, and hands both to the presenter; the fee result arrives in
     * reCalculateFeeSuccess.
     */
    override fun reGetPriceAndSetting(
        travelers: List<TravelerEntity>,
        quickTravelers: List<TravelerEntity>?
    ) {
        super.reGetPriceAndSetting(travelers, quickTravelers)
        val calculateFeeParams =
            MealsBookInitParams(
                orderNo,
                chargeInfo,
                selectedPayTypeInfo,
                travelers
            ) //数据转换
        calculateFeeParams.travelType = travelType
        //授权码参数校验
        val params =
            CheckAuthCodeSettingsParams(businessType)
        params.setTravelers(travelers)
        mPresenter.reCalculateFee(travelers, quickTravelers, calculateFeeParams, params)
    }

    /**
     * A null result also clears the selected pay type, so nextAction blocks until a new
     * recalculation succeeds.
     */
    override fun reCalculateFeeSuccess(chargeInfo: MealsChargeInfoEntity?) {
        this.chargeInfo = chargeInfo
        selectedPayTypeInfo = if (chargeInfo != null) chargeInfo.defaultPayType else null
        binding.cellSmallPay.visibility = HsUtil.getVisibility(travelType)
        binding.cellSmallPay.setValue(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payTypeName else null)
        binding.cellSmallPay.setSubValue(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payTypeDesc else null)
        displayPriceDetails()
    }

    /**
     * On a rule violation, the dialog collects a reason and writes it, with the rank name, into
     * the bean before navigating; otherwise the bean goes straight to submission.
     */
    override fun checkReasonCodeSuccess(
        mealsSubmit: MealsSubmitBean?,
        rankResult: CheckRankResult?
    ) {
        if (rankResult?.isViolate == true && mealsSubmit != null) {
            ReasonCodeDialog(context as Activity, { dialog, reason ->
                mealsSubmit.violationRankName = rankResult.violationRankName
                mealsSubmit.violationRankReason = reason
                skipMealsSubimt(mealsSubmit)
            }, rankResult)
                .setViolateRank {
                    // Lets the user see the travel standard for the selected travelers; the result
                    // is shown by getMealsTravelStandardSuccess.
                    mPresenter.getMealsTravelStandard(
                        selectTravelerList
                    )
                }
                .build(rankResult.isDisplayOtherItem)
        } else {
            skipMealsSubimt(mealsSubmit)
        }
    }

    override fun getMealsTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank != null) {
            // Shows the standard only when the presenter returned one.
            TravelRankDialog(context as Activity, travelRank).build(7)
        }
    }

    /**
     * Checks run in this order: diners, custom item, purpose, authorization code, extension
     * fields, payment and attachments. The first failure stops the submission, and most failures
     * show a toast.
     */
    private fun nextAction(setting: DiningSettingsEntity?) {
        val purpose = binding.cellSmallPurpose.value
        val applyCode = customApplyCode.getApplyCode()
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        if (selectTravelerList!!.size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectDiner)
            return
        }
        if (setting!!.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    setting.customItemName
                )
            )
            return
        }
        if (setting.isRequiredPurpose && StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectOrFillInMealsRemarks)
            return
        }
        //授权码
        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(applyCode)) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseFill_x,
                    if (bookInit != null) bookInit!!.applyCodeTitle else null
                )
            )
            return
        }
        //扩展字段
        if (isRequiredExtendField) {
            return
        }
        if (selectedPayTypeInfo == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        }
        if (setting.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    com.base.app.core.R.string.PleaseSelect_x,
                    setting.uploadAttachFileName
                )
            )
            return
        }
        //提交数据
        val submitEntity = MealsSubmitBean(bookInit)
        submitEntity.authBrief = customApplyCode!!.authBriefInfo
        submitEntity.travelType = travelType
        submitEntity.orderNo = orderNo
        submitEntity.chargeInfo = chargeInfo
        submitEntity.setPayTypeInfo(selectedPayTypeInfo)
        submitEntity.passengers = selectTravelerList
        submitEntity.customItem = customItem
        submitEntity.purpose = purpose
        submitEntity.authorizationCode = applyCode
        // For travelType 0 the presenter checks the order first and calls back
        // checkReasonCodeSuccess; every other type is submitted directly.
        if (travelType == 0) {
            //违背费用标准
            mPresenter.checkReasonCode(submitEntity)
        } else {
            skipMealsSubimt(submitEntity)
        }
    }

    /**
     * The bean is sent as JSON under "mealsSubmitInfo", and the attachment list is read again at
     * launch time, so it holds whatever is uploaded when this runs.
     */
    private fun skipMealsSubimt(mealsSubmit: MealsSubmitBean?) {
        val intent = Intent(context, MealsSubmitActivity::class.java)
        intent.putExtra(
            "mealsSubmitInfo",
            JSONTools.objectToJson(mealsSubmit)
        )
        intent.putExtra(
            "uploadAttachFile",
            binding.customAttachFileSelect.getUploadImgList() as Serializable
        )
        startActivity(intent)
    }
}
