/*
 * Runs the booking screen for an enquiry-based international flight order. It reads the travel
 * type, scheme id and serial number from the intent and asks the presenter for init data. When
 * that data arrives, it fills the route, price, insurance, approver, payment, custom item,
 * attachment and contact sections from the stored EnquiryBookInit. Selecting insurance or changing
 * travelers goes through displayPriceDetails, which rebuilds the insurance list, the price
 * breakdown and the total. The next button runs nextAction's checks in a fixed order and builds
 * order and policy-check params. Those params then pass a certificate-expiry prompt and presenter
 * callbacks before skipFlightSubmit hands everything to EnquirySubmitActivity as intent extras.
 */
package com.module.unit.melvelin.business.enquiry

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.enquiry.EnquiryBookInit
import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.rank.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquiryBookInitParams
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.widget.dialog.ItemManageNewDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeOldDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookOldActivity
import com.module.unit.melvelin.business.enquiry.adapter.EnquiryInsuranceOldAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryBookBinding
import com.module.unit.melvelin.dialog.flight.EnquiryCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.EnquirySegmentLegOrderDialog
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryBookContract
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryBookPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewTools
import java.io.Serializable

/**
 * Acts as the View side of EnquiryBookContract. Most click handlers and the next button do nothing
 * until getFlightBookInitSuccess has stored a non-null bookInit.
 */
class EnquiryBookActivity : BaseBookOldActivity<ActyIntlFlightEnquiryBookBinding, EnquiryBookPresenter>(R.layout.acty_intl_flight_enquiry_book), EnquiryBookContract.View {

    /**
     * Holds the item chosen in ItemManageNewDialog, or null when none is chosen or the cell's
     * delete button cleared it. It blocks nextAction when the setting marks the custom item as
     * required.
     */
    private var customItem: BusinessItemEntity<*>? = null
    /**
     * A value of 0 means no payment way is set, and nextAction rejects it. It is filled from the
     * init data or from the pay-way dialog.
     */
    private var payType = 0
    /**
     * Holds the approver picked from bookInit.approvers. nextAction requires it only when
     * isBookNeedDesignatorVetting is set. When it is null, empty strings are sent as the approver
     * id and name.
     */
    private var approverCustom: ApproversEntity? = null
    /**
     * Holds the sum of the price rows, recomputed on each displayPriceDetails call that has
     * bookInit. It is written into the order params as the total price.
     */
    private var totalPrice = 0.0
    /**
     * Stays null until the presenter's init callback runs; every later step reads settings,
     * segments and prices from it.
     */
    private var bookInit: EnquiryBookInit? = null
    /**
     * Copied from bookInit on init success. It decides insLegCount and which header text the
     * insurance section shows.
     */
    private var insuranceBindType = 0//保险绑定级别 0=绑定首程 1=绑定全部航段
    /**
     * Read from the intent and passed unchanged to the presenter, to EnquiryOrderParams and to
     * EnquiryBookInitParams.
     */
    private var serialNo: String? = null
    private var schemeId: String? = null
    /**
     * Always the list last passed to initInsuranceAdapater. Tapping a row changes selection on its
     * items in place, and the price and order steps read those flags.
     */
    private var insuranceList: List<InsuranceProductEntity>? = null

    override fun createBinding(): ActyIntlFlightEnquiryBookBinding {
        return ActyIntlFlightEnquiryBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EnquiryBookPresenter {
        return EnquiryBookPresenter()
    }

    /**
     * Gives the number of legs insurance is counted over, used for price rows, the adapter and
     * passengers. Bind type 0 or no init data gives 1; for example, bind type 1 with 3 segments
     * gives 3.
     */
    private val insLegCount: Int
        get() = if (insuranceBindType == 0 || bookInit == null) {
            1
        } else bookInit!!.segmentCount

    /**
     * Hides the base info, insurance, attachment and remind sections until init data decides
     * whether they show.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBaseInfoContainer.visibility = View.GONE//先隐藏掉基本信息,如果是公务在赋值
        binding.llInsuranceContainer.visibility = View.GONE//先隐藏掉保险
        // Shows 0 as the total because totalPrice starts at 0.0; displayPriceDetails replaces it
        // later.
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))//给个初始值
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)
        binding.customContactSelect.init(this, businessType)
        binding.customAttachFileSelect.visibility = View.GONE//先隐藏掉,配置参数有值再显示
        binding.customAttachFileSelect.init(context, businessType)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(com.base.app.core.R.string.UploadCertificate))
        binding.cellSmallCustomItem.setOnClickListener(this)
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.llRemindContainer.visibility = View.GONE//先隐藏掉
        binding.llRemindContainer.removeAllViews()
        // Ties the expandable price details panel to the bottom bar so the bar can open and close
        // it.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            // Collapses the price details before validating; taps made before bookInit exists are
            // ignored.
            binding.bottomPriceDetails.hideDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction(bookInit!!.setting)
            }
        }
    }

    /**
     * Returns an empty string while no init data has been loaded.
     */
    override fun getDepartDate(): String {
        return bookInit?.departDate ?: ""
    }

    /**
     * Reads the three intent values and resets the route and price views to "--". Those
     * placeholders remain if init data never arrives or has no charge info.
     */
    override fun initParam() {
        super.initParam()
        travelType = IntentHelper.getInt(intent, "travelType", 0)
        schemeId = IntentHelper.getString(intent, "schemeId")
        serialNo = IntentHelper.getString(intent, "serialNo")

        //默认航程和价格信息为空
        binding.llFlightRoute.removeAllViews()
        binding.tvDifferentAirport.visibility = View.GONE
        binding.tvFlightPrice.text = "--"
        binding.tvTaxPrice.text = "--"
    }

    override fun initData() {
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, resources.getString(com.base.app.core.R.string.BookInternationalFlights)))
        // The result comes back in getFlightBookInitSuccess, which fills the screen.
        mPresenter.getFlightBookInitInfo(travelType, schemeId, serialNo)
    }

    /**
     * Ignores fast repeated taps and hides the keyboard, then dispatches on the view id. Each
     * branch needs bookInit before it opens a dialog.
     */
    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        hideKeyboard()
        if (v.id == R.id.tv_sign_luggage_policy) {
            if (bookInit != null) EnquiryCabinRuleDialog(context, if (bookInit != null) bookInit!!.intlFlightCabinRuleInfo else null).build()
        } else if (v.id == R.id.ll_flight_container) {
            // Opens the segment dialog only when at least one segment exists.
            if (bookInit != null && bookInit!!.segementList != null && bookInit!!.segementList.size > 0) EnquirySegmentLegOrderDialog(context, bookInit!!.segementList).build()
        } else if (v.id == R.id.cell_small_custom_item) {
            // The callback stores the chosen item, which may be null, and shows its name or an
            // empty value. Title and allow-add come from the setting and are passed as null when
            // it is missing.
            if (bookInit != null) ItemManageNewDialog(context, { customItem = it; binding.cellSmallCustomItem.setValue(if (it != null && it.name != null) it.name else "") }).setTitle(if (bookInit != null && bookInit!!.setting != null) bookInit!!.setting.customItemName else null).setAdd(if (bookInit != null && bookInit!!.setting != null) bookInit!!.setting.isAllowAddCustomItem else null).build(4)
        } else if (v.id == R.id.cell_small_vetting) {
            // Builds the approver list only when canSelectVetting accepts bookInit's approvers;
            // otherwise it shows a toast to configure an approver.
            if (bookInit != null && bookInit!!.canSelectVetting(bookInit!!.approvers)) {
                val selectEntities: MutableList<BusinessItemEntity<*>> = ArrayList()
                for (entity in bookInit!!.approvers) {
                    selectEntities.add(BusinessItemEntity(entity.id, entity.name, entity))
                }
                // Only a choice whose data is an ApproversEntity replaces approverCustom and
                // updates the cell.
                BottomChooseDialog(context, { entity ->
                    if (entity?.data is ApproversEntity) {
                        approverCustom = entity!!.data as ApproversEntity
                        binding.cellSmallVetting.setValue(if (approverCustom != null) approverCustom!!.name else null)
                    }
                }).setItemList(selectEntities).build(resources.getString(com.base.app.core.R.string.Approver))
            } else ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
        } else if (v.id == R.id.cell_small_pay) {
            if (bookInit != null) {
                // Creates one option per pay type code in bookInit.payTypes, labeled by
                // HsUtil.getPayType. The current cell text is preselected, and choosing an option
                // stores its type code in payType.
                val payWay: MutableList<SelectEntity<*>> = ArrayList()
                for (type in bookInit!!.payTypes) {
                    payWay.add(SelectEntity(type, HsUtil.getPayType(type)))
                }
                BottomSelectDialog(context, { _, entity ->
                    payType = entity.type
                    binding.cellSmallPay.setValue(entity.title)
                }).setTitleId(com.base.app.core.R.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value).build(payWay)
            }
        }
    }

    /**
     * Contact picker results are forwarded only when resultCode equals businessType (6). The
     * attachment selector receives every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data) //选择常用联系人
        }
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data) //选择附件
    }

    /**
     * Never returns null, so callers can call isEmpty directly.
     */
    private fun getSelectContactList(): List<ContactEntity> {
        return if (binding.customContactSelect.selectContactList == null) ArrayList() else binding.customContactSelect.selectContactList
    }

    /**
     * Falls back to a new empty entity when init data or its common settings are missing; the
     * employee settings below follow the same rule.
     */
    override fun getCommonSettings(): CommonSettingsEntity {
        return if (bookInit != null && bookInit!!.commonSettings != null) bookInit!!.commonSettings else CommonSettingsEntity()
    }

    override fun getEmployeeSettings(): EmployeeSettingsEntity {
        return if (bookInit != null && bookInit!!.employeeSettings != null) bookInit!!.employeeSettings else EmployeeSettingsEntity()
    }

    override fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        return SettingManage.instance.getConfigureNoticeInfo(businessType, isPassenger)
    }

    /**
     * The fixed values here are read by the base booking class, and businessType 6 also keys the
     * notice config and contact results.
     */
    override fun isPermitAdd(): Boolean = false
    /**
     * Adds the enquiry segments to the auth-code params only when they are loaded.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(businessType)
        if (bookInit != null && bookInit!!.segementList != null) params.setIntlFlightEnquiry(bookInit!!.segementList)
        return params
    }

    override fun getBusinessType(): Int = 6
    override fun getLimitCount(): Int = 9

    /**
     * Recreates the insurance adapter first so its leg and passenger counts match the current
     * travelers. It then rebuilds the header and one row per price entry, with rows after the
     * first flagged. Without bookInit, the previous total is shown again.
     */
    override fun displayPriceDetails() {
        initInsuranceAdapater(insuranceList) //每次更新保险信息
        binding.bottomPriceDetails.showContainer.removeAllViews()
        binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))//价格明细头
        if (bookInit != null) {
            val priceList = bookInit!!.getPriceDetailsList(insLegCount, selectTravelerList.size, insuranceList) ?: ArrayList()
            if (priceList.size > 0) {
                for (i in priceList.indices) {
                    binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceShowView(context, priceList[i], i > 0))
                }
            }
            totalPrice = 0.0
            // Adds up each row's totalPrice; for example, rows of 1200.0 and 80.0 give 1280.0. An
            // empty list leaves the total at 0.0.
            if (priceList.size > 0) for (entity in priceList) totalPrice = BigDecimalUtils.addDouble(totalPrice, entity.totalPrice)
            binding.bottomPriceDetails.reSetHeight()
        }
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
    }

    /**
     * 初始化保险列表
     */
    private fun initInsuranceAdapater(insurances: List<InsuranceProductEntity>?) {
        binding.llInsuranceContainer.visibility = if (insurances != null && insurances.size > 0) View.VISIBLE else View.GONE
        val adapter = EnquiryInsuranceOldAdapter(insurances.also { insuranceList = it }, { url -> HWebViweDialog(context, url).build() })
        adapter.setSegmentCount(insLegCount)
        adapter.setPasCount(selectTravelerList.size)
        binding.rvInsurance.layoutManager = LinearLayoutManager(context)
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = adapter
        // A tap on a row that is not bound toggles its selection, then displayPriceDetails
        // recreates this adapter and the prices.
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // Guards against a position outside the current list.
            if (insuranceList != null && insuranceList!!.size > position) {
                val item = insuranceList!![position]
                // Bound products cannot be toggled by the user.
                if (!item.isBind) {
                    item.setSelect()
                    adapter.notifyDataSetChanged()
                    displayPriceDetails()
                }
            }
        }
        // Once any product is selected, the section switches to the selected background, icon,
        // blue_2 colors and the second explain text.
        val isSelectInsurance = isSelectInsurance(insurances)
        binding.llInsuranceContainer.setBackgroundResource(if (isSelectInsurance) com.base.app.core.R.drawable.bg_insurance_select else com.base.app.core.R.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (isSelectInsurance) com.base.app.core.R.mipmap.security_blue_select else com.base.app.core.R.mipmap.security_blue)
        binding.tvInsuranceSecurity.setTextColor(ContextCompat.getColor(context, if (isSelectInsurance) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        // With bind type 0, the header says only the first segment is supported and the
        // description line is hidden.
        binding.tvInsuranceSecurity.text = ResUtils.getStr(if (insuranceBindType == 0) com.base.app.core.R.string.CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment else com.base.app.core.R.string.TravelSecurity)
        binding.tvInsuranceSecurityDesc.visibility = if (insuranceBindType != 0) View.VISIBLE else View.GONE
        binding.tvInsuranceSecurityDesc.setTextColor(ContextCompat.getColor(context, if (isSelectInsurance) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        binding.tvInsuranceSecurityDesc.text = ResUtils.getStr(if (isSelectInsurance) com.base.app.core.R.string.AddSecurityExplain_1 else com.base.app.core.R.string.AddSecurityExplain)
    }

    /***
     * 判断是否选择了保险
     * @return    返回true则添加此背景，false则添加另一个背景
     */
    private fun isSelectInsurance(insurances: List<InsuranceProductEntity>?): Boolean {
        if (insurances != null && insurances.isNotEmpty()) {
            for (entity in insurances) {
                if (entity.isSelect()) {
                    return true
                }
            }
        }
        return false
    }

    /********************************************界面赋值动作  */
    override fun getFlightBookInitSuccess(bookInit: EnquiryBookInit?) {
        this.bookInit = bookInit
        if (bookInit != null) {
            // Applies the auth setting to the extend fields and purpose cell before the other
            // settings are read.
            setAuthSetting(bookInit.setting, binding.llExtendFieldContainer, binding.cellSmallPurpose)
            val settings = bookInit.setting

            //动态添加航程信息
            binding.llFlightRoute.removeAllViews()
            if (bookInit.segementList != null && bookInit.segementList.size > 0) {
                for (i in bookInit.segementList.indices) {
                    // Marks only the final segment as last when building each route view.
                    val isLast = i == bookInit.segementList.size - 1
                    binding.llFlightRoute.addView(IntlFlightViewTools.buildEnquirySegmentView(context, bookInit.segementList[i], isLast))
                }
            }
            binding.tvDifferentAirport.visibility = if (bookInit.isDifferentAirport) View.VISIBLE else View.GONE

            //价格信息
            if (bookInit.chargeInfo != null) {
                binding.tvFlightPrice.text = HsUtil.showPriceToStr(bookInit.chargeInfo.price)
                binding.tvTaxPrice.text = HsUtil.showPriceToStr(bookInit.chargeInfo.tax)
            }
            //申请授权码
            if (StrUtil.isNotEmpty(bookInit.authorizationCode)) {
                customApplyCode.setApplyCode(bookInit.authorizationCode)
            }

            //乘机人信息
            if (bookInit.travelers != null && bookInit.travelers.size > 0) {
                val info = getNoticeInfo(true)
                for (entity in bookInit.travelers) {
                    entity.setNotice(info)
                }
            }
            super.beforeTraveler(bookInit.travelers)
            binding.llBaseInfoContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE//公务的时候才显示
            if (settings.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(settings.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(settings.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            binding.cellSmallVetting.visibility = if (bookInit.isBookNeedDesignatorVetting) View.VISIBLE else View.GONE
            // Travel type 0 takes the first allowed pay type, or 0 when the list is empty, which
            // forces the user to choose. Any other travel type is fixed to 2; for example,
            // travelType 1 always gives 2.
            payType = if (travelType == 0) if (bookInit.payTypes.size > 0) bookInit.payTypes[0] else 0 else 2
            binding.cellSmallPay.setValue(HsUtil.getPayType(payType))
            // Must be set before initInsuranceAdapater, because that method and insLegCount read
            // it.
            insuranceBindType = bookInit.insuranceBindType
            initInsuranceAdapater(bookInit.insuranceList)
            binding.llInsuranceNotice.visibility = if (StrUtil.isNotEmpty(bookInit.insuranceDescription)) View.VISIBLE else View.GONE
            binding.tvInsuranceNotice.text = bookInit.insuranceDescription

            // Uses 0.0 as the service fee when no charge info exists.
            val servicePrice = if (bookInit.chargeInfo != null) bookInit.chargeInfo.servicePrice else 0.0
            binding.tvBaseServicePrice.text = StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.ServiceFee), " ", HsUtil.showPriceToStr(servicePrice))
            binding.customAttachFileSelect.setUploadAttachFileTitle(bookInit.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (bookInit.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
            // Gives the default contact and the contact selector the non-passenger notice config.
            val info = getNoticeInfo(false)
            bookInit.defaultContact.setNotice(info)
            binding.customContactSelect.setSettings(info)
            binding.customContactSelect.addDefaultContact(bookInit.defaultContact)
            // Runs last so the total uses the loaded travelers and insurance.
            displayPriceDetails()
        }
    }

    /**
     * Replaces any earlier remind view rather than stacking a second one.
     */
    override fun showRemind(remindResult: RemindResult) {
        binding.llRemindContainer.visibility = View.VISIBLE
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewTools.buildHeadRemindViewNew(context, remindResult, false))
    }

    /**
     * A null result shows nothing.
     */
    override fun getFlightTravelStandardSuccess(entity: TravelRankResult?) {
        if (entity != null) {
            TravelRankDialog(context, entity).build(1)
        }
    }

    /**
     * On a violation, the reason dialog sets the chosen code on the order params and submits with
     * the violation result's vetting list. Its violate-rank action asks the presenter for the
     * travel standard, which arrives in getFlightTravelStandardSuccess. Without a violation it
     * submits directly, possibly with a null vetting list.
     */
    override fun checkReasonCodeSuccess(orderParams: EnquiryOrderParams?, bookInitParams: EnquiryBookInitParams?, checkRank: VettingAndReasonResult?) {
        if (checkRank != null && checkRank.isViolate()) {
            ReasonCodeOldDialog(context, { _, code ->
                orderParams?.setReasonCode(code)
                skipFlightSubmit(orderParams, checkRank.intlFlightVettingProcessList)
            }, checkRank).setViolateRank { mPresenter.getFlightTravelStandard(selectTravelerList) }.build(checkRank.isDisplayOtherItem)
        } else skipFlightSubmit(orderParams, checkRank?.intlFlightVettingProcessList)
    }

    /**
     * A repeated order shows its message, and only Continue goes on to submit. A non-repeated or
     * null result submits right away.
     */
    override fun checkOrderRepeatSuccess(orderParams: EnquiryOrderParams?, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessEntity>?) {
        if (repeatResult != null && repeatResult.isRepeat()) {
            HsAlertDialog(context, repeatResult.message)
                .setListener { skipFlightSubmit(orderParams, vettingProcessList) }
                .setRightId(com.base.app.core.R.string.Continue)
                .build()
        } else skipFlightSubmit(orderParams, vettingProcessList)
    }

    /**
     * Checks run in a fixed order and stop at the first failure. The order is travelers, base
     * info, custom item, purpose, authorization code, extend fields, approver, payment, attachment
     * and contacts. So the first missing field decides which message the user sees.
     */
    private fun nextAction(settings: FlightNormalSettings) {
        val purposeDesc = binding.cellSmallPurpose.value
        val authorizationCode = customApplyCode.applyCode
        val uploadImgs = binding.customAttachFileSelect.uploadImgList

        if (selectTravelerList.isEmpty()) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)))
            return
        }
        // The base-class check decides here, and nextAction simply stops when it reports
        // incomplete info.
        if (isIncompleteInformation()) return
        if (settings.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.customItemName))
            return
        }
        if (isRequiredPurpose(settings, purposeDesc)) return
        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, if (bookInit != null) bookInit!!.applyCodeTitle else null))
            return
        }
        if (isRequiredExtendField(settings)) return
        if (bookInit != null && bookInit!!.isBookNeedDesignatorVetting && approverCustom == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover)
            return
        }
        // Catches travel type 0 when bookInit offered no pay types and the user chose none.
        if (payType == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        }
        if (settings.isRequiredUploadAttachFile && (uploadImgs == null || uploadImgs.isEmpty())) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.uploadAttachFileName))
            return
        }
        if (getSelectContactList().isEmpty()) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
            return
        }
        if (isIncompleteContact(getSelectContactList())) return

        //生成机票下单对应的参数
        val orderParams = EnquiryOrderParams(bookInit, travelType, schemeId, serialNo) //根据初始化数据生成入参
        orderParams.setPassengers(selectTravelerList, insuranceList, insLegCount)
        orderParams.setEnquiryContacts(getSelectContactList())
        orderParams.setCustomItem(customItem)
        orderParams.setPayType(payType)
        orderParams.setPurpose(purposeDesc)
        orderParams.setAuthorizationCode(authorizationCode)
        // An approver with no id or name is sent as empty strings, the same as no approver.
        orderParams.setAppointVettingPersonID(if (approverCustom == null || approverCustom!!.getID() == null) "" else approverCustom!!.getID())
        orderParams.setAppointVettingPersonName(if (approverCustom == null || approverCustom!!.name == null) "" else approverCustom!!.name)
        orderParams.setTotalPrice(totalPrice)

        //查询政策参数
        val bookInitParams = EnquiryBookInitParams(travelType, schemeId, serialNo)
        bookInitParams.setCustomItem(orderParams.customItem)
        bookInitParams.setAppointVettingPersonID(orderParams.appointVettingPersonID)
        bookInitParams.setAppointVettingPersonName(orderParams.appointVettingPersonName)
        bookInitParams.setPayType(payType)
        bookInitParams.setCheckPassengers(selectTravelerList, insuranceList)
        // Validation passed; the flow continues with the certificate-expiry prompt and then the
        // presenter's reason-code check.
        checkCertificateExpired(orderParams, bookInitParams)
    }

    /**
     * 提交前检查证件是否过期
     *
     * @param orderParams     机票下单参数
     * @param bookInitParams  机票选择政策参数
     */
    private fun checkCertificateExpired(orderParams: EnquiryOrderParams?, bookInitParams: EnquiryBookInitParams) {
        if (orderParams != null && orderParams.judgeCertificateExpired().isNotEmpty()) {
            val message = ResUtils.getStrX(com.base.app.core.R.string.JudgeCertificateExpired_x, StrUtil.joinStrNotEmpty(",", orderParams.judgeCertificateExpired()))
            HsAlertDialog(context, message)
                .setListener { mPresenter.checkReasonCode(orderParams, bookInitParams) }
                .setRightId(com.base.app.core.R.string.Continue).build()
        } else mPresenter.checkReasonCode(orderParams, bookInitParams)
    }

    /***************下面是跳转到订单提交页面的动作*****************/
    override fun skipFlightSubmit(orderParams: EnquiryOrderParams?, vettingProcessList: List<VettingProcessEntity>?) {
        val priceList = bookInit?.getPriceDetailsList(insLegCount, selectTravelerList.size, insuranceList)
        val submitBean = EnquirySubmitBean(bookInit, orderParams, priceList)
        submitBean.setQuerySource(querySource)
        submitBean.setAuthBrief(customApplyCode.authBriefInfo)
        submitBean.setContacts(getSelectContactList())
        submitBean.setInsuranceList(insuranceList)
        submitBean.setTravelType(travelType)
        submitBean.setVettingProcessList(vettingProcessList)
        submitBean.setDifferentAirport(if (bookInit != null) bookInit!!.isDifferentAirport else false)
        val intent = Intent(context, EnquirySubmitActivity::class.java)
        // The submit bean and order params travel as JSON strings, while the attachment list is
        // passed as a Serializable extra.
        intent.putExtra("intlFlightSubmitInfo", JSONTools.objectToJson(submitBean))
        intent.putExtra("intlFlightOrderInfo", JSONTools.objectToJson(orderParams))
        intent.putExtra("uploadAttachFile", binding.customAttachFileSelect.uploadImgList as Serializable)
        startActivity(intent)
        // Records the order click event after the submit screen is started.
        EventUtils.clickEvent(context, "IntlFlightOrder")
    }
}
