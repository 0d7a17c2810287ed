/*
 * Runs the bus-ticket booking screen: it shows the chosen route, loads booking settings, collects
 * the booking choices, validates them and hands the result to BusSubmitActivity. The route and
 * search key arrive in the Intent; initData then asks BusBookPresenter for frequent travelers and
 * for booking settings, and getBookInitSuccess stores those settings in bookInit and configures
 * the form. Most handlers do nothing until bookInit is set. On "next step", nextAction validates
 * the form and builds a BusSubmitBean, which passes through checkReasonCode (travelType 0 only)
 * and checkOrderRepeat before skipBusSubimt starts the submit screen.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

import com.base.app.core.model.entity.bus.BusBookInitEntity
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusRouteEntity
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.vetting.CheckBookResult
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.flight.BusNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.bus.BusBookInitParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonCodeDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.databinding.ActyBusBookBinding
import com.module.unit.melvelin.dialog.bus.BusRefundRuleDialog
import com.module.unit.melvelin.mvp.contract.bus.BusBookContract
import com.module.unit.melvelin.mvp.presenter.bus.BusBookPresenter
import com.base.app.core.R as BaseR

import java.io.Serializable

/**
 * @Description    汽车票预订页面
 */
class BusBookActivity : BaseBookNewActivity<ActyBusBookBinding, BusBookPresenter>(R.layout.acty_bus_book), View.OnClickListener, BusBookContract.View {

    /**
     * Read from the Intent, sent with the route in the init request, and copied into the submit
     * bean.
     */
    private var searchKey: String? = null

    /**
     * Parsed from the "busRouteInfo" JSON extra; it stays null if that extra is absent, and
     * showBusInfo then hides the route views.
     */
    private var busRouteInfo: BusRouteEntity? = null

    /**
     * Null until getBookInitSuccess runs; until then the custom item, approver and payment cells
     * and the next-step button do nothing.
     */
    private var bookInit: BusBookInitEntity? = null
    private var customItem: BusinessItemEntity<*>? = null // 客户项目
    private var approverCustom: ApproversEntity? = null // 审批人
    /**
     * 0 means no payment way is chosen, and nextAction refuses to continue while it is 0.
     */
    private var payType = 0
    /**
     * Set only by displayPriceDetails from the price groups, then copied into the submit bean; it
     * stays 0.0 until booking settings load.
     */
    private var totalPrice = 0.0

    override fun createBinding(): ActyBusBookBinding {
        return ActyBusBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): BusBookPresenter {
        return BusBookPresenter()
    }

    override fun initViews() {
        super.initViews()
        // The stored travel type overrides the default of 0; later, 0 shows the base-info block,
        // takes the first server payment type and adds the reason-code check.
        travelType = SPUtil.getTravelType()
        searchKey = IntentHelper.getString(intent, "searchKey")
        // Only reads the Intent; nothing is shown until initData calls showBusInfo.
        busRouteInfo = IntentHelper.getJsonExtra(intent, "busRouteInfo", BusRouteEntity::class.java, null)
    }

    override fun initEvent() {
        super.initEvent()
        binding.apply {
            // Stays hidden until getBookInitSuccess knows the travel type.
            llBaseInfoContainer.visibility = View.GONE
            // 支付方式
            cellSmallPay.setOnClickListener(this@BusBookActivity)
            cellSmallVetting.setOnClickListener(this@BusBookActivity)
            customContactSelect.setActivityAndType(this@BusBookActivity, this@BusBookActivity.businessType)
            // Hidden until the settings say the upload should be shown.
            customAttachFileSelect.visibility = View.GONE
            customAttachFileSelect.init(this@BusBookActivity.context2, this@BusBookActivity.businessType)
            customAttachFileSelect.setUploadAttachFileTitle(ResUtils.getStr(BaseR.string.UploadCertificate))
            // 客户项目
            cellSmallCustomItem.setOnClickListener(this@BusBookActivity)
            // Clears only the field; a cleared item counts as missing when nextAction checks a
            // required custom item.
            cellSmallCustomItem.setDeleteClickListener { customItem = null }

            bottomPriceDetails.setBottomDetailsView(bottomPriceNextStep)
            bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
            bottomPriceNextStep.setNextStepListener {
                // The price details are toggled before validation, even when bookInit is still
                // null.
                bottomPriceDetails.toggleDetails(true)
                bookInit?.let {
                    hideKeyboard()
                    // Validation runs only once booking settings have loaded, because the rules
                    // come from bookInit.setting.
                    nextAction(it.setting)
                }
            }
        }
    }

    override fun initData() {
        binding.apply {
            topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, ResUtils.getStr(BaseR.string.BookingTheBus)))
            // The route is drawn before any server call, so the ticket card appears at once.
            showBusInfo(busRouteInfo)
            // 常用出行人
            mPresenter.quickFrequentTraveler(travelType, businessType)
            // 获取预订参数
            mPresenter.getBookInit(BusBookInitParams(searchKey, busRouteInfo))
        }
    }

    private fun showBusInfo(busRouteInfo: BusRouteEntity?) {
        // With a null route both the route card and its bottom strip are hidden and no click
        // listener is set.
        binding.llBusContainer.visibility = if (busRouteInfo != null) View.VISIBLE else View.GONE
        binding.llBusBottomContainer.visibility = if (busRouteInfo != null) View.VISIBLE else View.GONE
        busRouteInfo?.apply {
            binding.apply {
                tvBusTitle.text = getTimeMDEHM()
                tvFromAdress.text = departAddress
                tvToAdress.text = arriveAddress
                tvBusPrice.text = StrUtil.appendTo(ResUtils.getStr(BaseR.string.TicketFare), " ", HsUtil.showPriceToStr(fullPrice))
                // The empty string is passed straight through; the reply arrives in
                // getRefundRulesSuccess, which opens the refund rule dialog.
                llBookInstructions.setOnClickListener { mPresenter.getRefundRules("") }
            }
        }
    }

    override fun onClick(view: View) {
        // Rapid repeated taps are dropped before any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        hideKeyboard()
        when (view.id) {
            R.id.cell_small_custom_item -> bookInit?.let {
                ItemManageDialog(context as Activity, object : ItemManageDialog.DialogListener {
                    override fun select(itemEntity: BusinessItemEntity<*>) {
                        customItem = itemEntity
                        binding.cellSmallCustomItem.setValue(itemEntity.name)
                    }
                }).setTitle(it.setting.customItemName).setAdd(it.setting.isAllowAddCustomItem).build(4)
            }
            R.id.cell_small_vetting -> {
                bookInit?.let {
                    // The approver list is offered only when bookInit allows it for the loaded
                    // approvers; every other case, including a null bookInit, falls through to the
                    // toast below.
                    if (it.canSelectVetting(it.approvers)) {
                        val itemList = mutableListOf<BusinessItemEntity<*>>()
                        for (entity: ApproversEntity in it.approvers) {
                            // Each approver is wrapped with its id and name, and the entity itself
                            // travels as data so the callback can cast it back.
                            itemList.add(BusinessItemEntity(entity.id, entity.name, entity))
                        }
                        BottomChooseDialog(context as Activity) { item: BusinessItemEntity<*> ->
                                item.data?.let {
                                    approverCustom = it as ApproversEntity?
                                    binding.cellSmallVetting.setValue(approverCustom?.name)
                                }
                        }.setItems(itemList).showWithTitle(ResUtils.getStr(BaseR.string.Approver))
                        // Returning here stops the "configure an examiner" toast after a
                        // successful choice.
                        return
                    }
                }
                ToastUtils.showShort(BaseR.string.PleaseConfigureTheExaminerInTheBackground)
            }
            // 支付方式
            R.id.cell_small_pay -> bookInit?.let {
                val selectList: MutableList<SelectEntity<*>> = ArrayList()
                for (type in it.payTypes) {
                    // Each server pay type is cast to Int and labelled with HsUtil.getPayType.
                    selectList.add(SelectEntity<Any>(type as Int, HsUtil.getPayType(type)))
                }
                BottomSelectDialog(context as Activity, { _: Int, item: SelectEntity<*> ->
                    payType = item.type
                    binding.cellSmallPay.setValue(item.title)
                }).setTitleRes(BaseR.string.PaymentWay).setClose(true)
                        .setDefault(binding.cellSmallPay.value).build(selectList)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results whose resultCode equals businessType (18) reach the contact picker.
        // The attachment picker below receives every result and must filter for itself.
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        // Called for every result, whatever the resultCode.
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    private fun getSelectContactList() = binding.customContactSelect.selectContactList

    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        val info = ConfigureNoticeInfo()
        // With no settings loaded the notice info is returned unconfigured.
        bookInit?.let { info.setSendMessageSettingsBus(it.setting, isPassenger) }
        return info
    }

    fun getCommonSettings(): CommonSettingsEntity {
        // A fresh default object stands in while bookInit is null.
        return bookInit?.commonSettings ?: CommonSettingsEntity()
    }

    fun getEmployeeSettings(): EmployeeSettingsEntity {
        return bookInit?.employeeSettings ?: EmployeeSettingsEntity()
    }

    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(businessType)
        busRouteInfo?.apply {
            // Departure and arrival city codes are both added; with a null route the params hold
            // only the business type.
            params.addCityCode(departureCityCode)
            params.addCityCode(arriveCityCode)
            // The departure time is reduced to a year-month-day date.
            params.departDate = DateUtils.forYMD(departureTime)
        }
        return params
    }

    override fun displayPriceDetails() {
        val detailsContainer = binding.bottomPriceDetails.showContainer
        // Rows are cleared first so repeated calls do not stack old price lines.
        detailsContainer.removeAllViews()
        bookInit?.apply {
            val validCount = selectTravelerList.size
            // The price groups are built for the selected travelers, e.g. three travelers give
            // getPriceGroups(3).
            val priceEntity = getPriceGroups(validCount)
            detailsContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))
            for (i in priceEntity.chargeList.indices) {
                // The first row gets false for its last argument and every later row gets true.
                detailsContainer.addView(HsViewBuild.buildPriceShowView(context, priceEntity.chargeList[i], i > 0))
            }
            binding.bottomPriceDetails.refreshLayout()
            // The group total is stored so nextAction can put it in the submit bean.
            this@BusBookActivity.totalPrice = priceEntity.groupTotalPrice
        }
        // Runs even if bookInit is null, showing whatever totalPrice already holds.
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
    }

    override fun getBookInitSuccess(bookInit: BusBookInitEntity?) {
        this.bookInit = bookInit
        bookInit?.let {
            // The base class receives the setting and the extend-field container before this
            // screen configures its own cells.
            super.refreshSettings(it.setting, binding.llExtendFieldContainer)
            binding.apply {
                val setting = it.setting
                llBaseInfoContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
                // 客户项目
                if (setting.isDisplayCustomItem) {
                    cellSmallCustomItem.visibility = View.VISIBLE
                    cellSmallCustomItem.setTitle(setting.customItemName)
                    cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
                } else {
                    cellSmallCustomItem.visibility = View.GONE
                }
                // This visibility uses the same flag that nextAction checks to require an
                // approver.
                cellSmallVetting.visibility = if (it.isBookNeedDesignatorVetting) View.VISIBLE else View.GONE
                // 支付方式
                payType = if (travelType == 0 && it.payTypes.size > 0) {
                    it.payTypes[0] as Int
                } else {
                    2
                }
                cellSmallPay.setValue(HsUtil.getPayType(payType))
                customAttachFileSelect.setUploadAttachFileTitle(it.setting.uploadAttachFileName)
                customAttachFileSelect.visibility = if (it.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
                // Passing false asks getNoticeInfo for the non-passenger notice settings.
                customContactSelect.setSettings(getNoticeInfo(false))
                customContactSelect.setDefaultContact(it.defaultContact)
                // 基础服务费
                val baseService = it.baseService
                // The per-person base service fee is shown with the server price formatting.
                tvBaseServicePrice.text = ResUtils.getStrX(BaseR.string.ServiceFeePerPerson_x, HsUtil.showPriceToStr(baseService))
            }
            // Recomputes the totals now that the pricing data in bookInit exists.
            displayPriceDetails()
        }
    }

    override fun getBusTravelStandardSuccess(travelRank: TravelRankResult?) {
        // Triggered from the reason-code dialog's violate-rank action; a null result shows
        // nothing.
        travelRank?.apply { TravelRankDialog(context as Activity, this).build(8) }
    }

    override fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult) {
        BusRefundRuleDialog(context as Activity, refundRuleResult).build()
    }

    override fun checkReasonCodeSuccess(busSubmit: BusSubmitBean, checkBook: CheckBookResult?) {
        // An unbookable result shows its description and ends the flow; no submit follows.
        if (checkBook != null && !checkBook.isBookable()) {
            AlertWarnDialog(context as Activity, checkBook.unBookableDesc).build()
        } else if (checkBook != null && checkBook.isViolate()) {
            // For a violation, the reason typed in the dialog is saved on the bean and the
            // repeat-order check runs only after the dialog confirms.
            ReasonCodeDialog(context as Activity, { _: Dialog?, msg: String ->
                busSubmit.violationRankReason = msg; mPresenter.checkOrderRepeat(busSubmit)
            }, checkBook).setViolateRank {
                // Fetches the travel standard for the selected travelers;
                // getBusTravelStandardSuccess shows it.
                mPresenter.getBusTravelStandard(RankTravelerParams(selectTravelerList))
            }.build(checkBook.isDisplayOtherItem())
        } else if (checkBook != null) {
            mPresenter.checkOrderRepeat(busSubmit)
        } else {
            mPresenter.checkOrderRepeat(busSubmit)
        }
    }

    override fun checkOrderRepeatSuccess(busSubmit: BusSubmitBean, repeatResult: CheckOrderRepeatResult?) {
        // A repeat shows the server message; only the Continue button's listener goes on to the
        // submit screen.
        if (repeatResult != null && repeatResult.isRepeat()) {
            AlertDialog(context as Activity, repeatResult.message).setListener { skipBusSubimt(busSubmit) }.setRightId(BaseR.string.Continue).build()
        } else {
            // With no repeat, or a null result, the submit screen opens directly.
            skipBusSubimt(busSubmit)
        }
    }

    private fun nextAction(settings: BusNormalSettings) {
        // All inputs are read before the first check, so the list of uploaded images is the one
        // present when the button was pressed.
        val purpose = binding.cellSmallPurpose.value
        val applyCode = customApplyCode.getApplyCode()
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        // Checks run in a fixed order and each failure shows at most one message and returns, so
        // the user sees the first missing item only.
        if (isIncompleteInformation) return
        // 出行人
        if (selectTravelerList.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, ResUtils.getStr(BaseR.string.PassengerVehicle)))
            return
        }
        // 客户项目
        if (settings.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, settings.customItemName))
            return
        }
        // isRequiredPurpose shows its own message, so this line only returns.
        if (isRequiredPurpose(settings, purpose)) return
        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(applyCode)) {
            // The message names the field with the applyCodeTitle from bookInit.
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, bookInit?.applyCodeTitle))
            return
        }
        if (isRequiredExtendField) return
        // 审批人
        if (bookInit?.isBookNeedDesignatorVetting == true && approverCustom == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectApprover)
            return
        }
        // 支付方式
        if (payType == 0) {
            ToastUtils.showShort(BaseR.string.PleaseSelectPaymentWay)
            return
        }
        if (settings.isRequiredUploadAttachFile && uploadImgList.isEmpty()) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, settings.uploadAttachFileName))
            return
        }
        // At least one contact is needed; isIncompleteContact then checks each contact's details.
        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(BaseR.string.PleaseAddContact)
            return
        }
        if (isIncompleteContact(getSelectContactList())) return

        // The bean starts from bookInit and the travelers, then every form value is copied onto
        // it.
        val busSubmit = BusSubmitBean(bookInit, selectTravelerList)
        busSubmit.authBrief = customApplyCode.authBriefInfo
        busSubmit.searchKey = searchKey
        busSubmit.totalPrice = totalPrice
        busSubmit.busRouteInfo = busRouteInfo
        busSubmit.passengers = selectTravelerList
        busSubmit.contacts = getSelectContactList()
        busSubmit.customItem = customItem
        busSubmit.approverCustom = approverCustom
        busSubmit.payType = payType
        busSubmit.purpose = purpose
        busSubmit.authorizationCode = applyCode
        busSubmit.travelType = travelType
        // Only travelType 0 goes through the reason-code check; other types go straight to the
        // repeat-order check.
        if (travelType == 0) {
            mPresenter.checkReasonCode(busSubmit)
        } else {
            mPresenter.checkOrderRepeat(busSubmit)
        }
    }

    /**
     * 预订提交
     */
    private fun skipBusSubimt(busSubmit: BusSubmitBean) {
        val intent = Intent(context, BusSubmitActivity::class.java)
        // The bean is sent as JSON under "busSubmitInfo", and the attachment list is sent
        // separately under "uploadAttachFile".
        intent.putExtra("busSubmitInfo", JSONTools.objectToJson(busSubmit))
        // The list is read again here, when the submit screen is opened.
        intent.putExtra("uploadAttachFile", binding.customAttachFileSelect.getUploadImgList() as Serializable)
        startActivity(intent)
    }

    /**
     * This value is passed to the contact and attachment views, to the auth-code params, and is
     * the resultCode that onActivityResult forwards to the contact picker.
     */
    override val businessType: Int get() = 18

    override val limitCount: Int get() = 9

    /**
     * Starts at 0 but is replaced in initViews by the stored travel type.
     */
    override var travelType: Int = 0

    override fun defaultApplyCode(): String = ""

}
