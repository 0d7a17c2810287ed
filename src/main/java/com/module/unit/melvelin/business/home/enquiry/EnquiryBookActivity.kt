/*
 * Runs the booking form for an international flight enquiry: it reads the travel type, scheme id
 * and serial number from the launching intent, asks the presenter for booking init data, and fills
 * every section of the form when getFlightBookInitSuccess receives that data. Changes to travelers
 * or insurance all go through onTravelersChanged, which rebuilds the price breakdown and
 * recomputes totalPrice. The next-step button runs checkAndSubmit, which validates the form in a
 * fixed order, builds order and check params and passes them to the presenter's reason-code check.
 * checkReasonCodeSuccess then either asks for a violation reason first or goes straight to
 * goToSubmitPage, which serializes the state into an intent for EnquirySubmitActivity. bookInit,
 * settings, insuranceList and extendFields hold the state that the init step sets and the later
 * steps read.
 */
package com.module.unit.melvelin.business.home.enquiry

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialog2
import app.flight.ui.IntlFlightViews
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.enquiry.EnquiryBookInit
import com.base.app.core.model.entity.enquiry.EnquiryExtendFieldEntity
import com.base.app.core.model.entity.enquiry.EnquirySubmitBean
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.price.PriceDetailsEntity
import com.base.app.core.model.entity.rank.VettingAndReasonResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.enquiry.EnquiryCheckBookParams
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.PriceViewFactory
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.custom.util.PreciseMath
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.cel.CellSmallInput
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.base.BaseBookOldActivity
import com.module.unit.melvelin.business.home.enquiry.adapter.EnquiryInsuranceOldAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightEnquiryBookBinding
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemHsDialog
import com.module.unit.melvelin.dialog.home.book.ReasonRankOldDialog
import com.module.unit.melvelin.dialog.home.flight.EnquirySegmentDialog
import com.module.unit.melvelin.dialog.home.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.traveler.ItemManageHsDialog
import com.module.unit.melvelin.mvp.presenter.enquiry.EnquiryBookPresenter
import com.module.unit.melvelin.mvp.contract.enquiry.EnquiryBookContract
import java.io.Serializable

/**
 * Implements the contract's View callbacks for the presenter's init, travel-standard and
 * reason-code results, on top of the shared traveler, contact and apply-code handling in
 * BaseBookOldActivity.
 */
class EnquiryBookActivity : BaseBookOldActivity<ActyIntlFlightEnquiryBookBinding, EnquiryBookPresenter>(MelvelinR.layout.acty_intl_flight_enquiry_book),
    EnquiryBookContract.View {

    /**
     * Read from the intent key "travelType" with a default of 0 and returned as authCodeType. It
     * selects the settings and the title, and the branches that test authCodeType == 0 (base info,
     * default payment, required attachment) depend on it.
     */
    var travelType = 0
    /**
     * Read from the intent in initViews and passed unchanged both to the init request and into the
     * order params.
     */
    var schemeId: String? = null
    var serialNo: String? = null
    /**
     * Stays null until getFlightBookInitSuccess runs, so the next-step button and the flight,
     * luggage and custom item clicks do nothing before that.
     */
    var bookInit: EnquiryBookInit? = null

    /**
     * Copied from the init data. A value of 0 makes getSegmentCount return 1, shows the
     * first-segment-only notice and hides the security description.
     */
    var insuranceBindType = 0
    /**
     * Holds the list last passed to refreshInsurance. The adapter and the item-click toggle change
     * these same entities, so selections stay on them and are read by the price details, the order
     * params and the submit bean.
     */
    var insuranceList: List<InsuranceProductEntity>? = null
    /**
     * The sum of the current price detail totals, recomputed on each onTravelersChanged. It stays
     * 0.0 until init data arrives.
     */
    var totalPrice = 0.0
    /**
     * 0 means no payment way is chosen, and checkAndSubmit rejects it. Init sets a default and the
     * payment chooser overwrites it with the chosen item's type.
     */
    var payType = 0
    /**
     * Comes from settings and controls whether the attachment picker is shown. The attachment is
     * required only when this flag and requiredUploadAttachFile are both true.
     */
    var displayUploadAttachFile = false
    var requiredUploadAttachFile = false
    /**
     * Set by the custom item dialog and cleared by the cell's delete button. Validation, the order
     * params and the check params all read it.
     */
    var customItem: BusinessItemEntity<*>? = null
    /**
     * Chosen in the approver dialog. It is required only when the init data asks for designator
     * vetting, and its id and name go into both param objects as empty strings when it is null.
     */
    var approver: ApproversEntity? = null
    var settings: FlightNormalSettings? = null
    /**
     * Rebuilt from the settings on each init. The input cell for each entry writes into its value,
     * and checkExtendFields reads that value.
     */
    val extendFields = mutableListOf<EnquiryExtendFieldEntity>()
    /**
     * Reads the contact widget on each access, so it always reflects the current selection. When
     * the widget returns null it gives an empty list.
     */
    private val selectedContacts: List<ContactEntity>
        get() = binding.customContactSelect.selectContactList ?: ArrayList()

    /** 获取航段总数 */
    fun getSegmentCount(): Int {
        // With bind type 0 the insurance counts as one segment whatever the route. Otherwise the
        // init's segmentCount is used, falling back to 1 before init. For example, bind type 1
        // with segmentCount 3 gives 3, which goes to the insurance adapter, the price details and
        // the passenger params.
        if (insuranceBindType == 0) return 1
        return bookInit?.segmentCount ?: 1
    }

    override fun createBinding() = ActyIntlFlightEnquiryBookBinding.inflate(layoutInflater)

    override fun createPresenter() = EnquiryBookPresenter()

    /**
     * Fixed at 6. The same value is passed to the contact, attachment and dialog widgets and the
     * notice lookup, and is compared with resultCode in onActivityResult.
     */
    override val businessType: Int
        get() = 6

    /**
     * Overrides the base class's traveler limit with 9.
     */
    override val maxTravelerCount: Int
        get() = 9

    override val authCodeType: Int
        get() = travelType

    /**
     * Built fresh on each read. The segment list is attached only when init data has one, so
     * before init the params carry only the business type.
     */
    override val authCodeParams: CheckAuthCodeSettingsParams
        get() {
            val params = CheckAuthCodeSettingsParams(businessType)
            if (bookInit?.segementList != null) {
                params.setIntlFlightEnquiry(bookInit?.segementList)
            }
            return params
        }

    /**
     * Looked up again on each read for the current authCodeType, so it follows the travel type
     * read in initViews.
     */
    override val configureEntity: ConfigureEntity
        get() = SettingManage.getInstance().getConfigureSetting(authCodeType)

    /**
     * Reuses the top bar title that initData sets, so the loading text names the trip type.
     */
    override fun getLoadingText(): String = binding.topBarContainer.getTitle()

    /**
     * Both dates fall back to empty strings before init. The arrival time comes from the init
     * data's last leg.
     */
    override fun getDepartDate(): String = bookInit?.departDate ?: ""

    override fun getArriveDate(): String = bookInit?.lastLeg?.arrivalTime ?: ""

    override fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        return SettingManage.getInstance().getNoticeSetting(
            businessType, isPassenger
        )
    }

    /**
     * Runs before initData, which is why the intent extras are read here: initData and the
     * presenter request need them. The flight area and price labels start as "--" placeholders
     * until init data replaces them.
     */
    public override fun initViews() {
        super.initViews()

        travelType = IntentExtras.getInt(intent, "travelType", 0)
        schemeId = IntentExtras.getString(intent, "schemeId")
        serialNo = IntentExtras.getString(intent, "serialNo")

        binding.llFlightContainer.removeAllViews()
        binding.tvDifferentAirport.visibility = View.GONE
        binding.tvFlightPrice.text = "--"
        binding.tvTaxPrice.text = "--"
    }

    override fun initData() {
        // The title joins the trip-type name for authCodeType with the international flight label.
        binding.topBarContainer.setTitle(
            TravelUtils.getTripTypeWithName(
                authCodeType,
                resources.getString(R.string.BookInternationalFlights)
            )
        )

        // The answer comes back in getFlightBookInitSuccess, which fills the form.
        presenter.getFlightBookInitInfo(authCodeType, schemeId, serialNo)
    }

    override fun initEvent() {
        super.initEvent()

        // Base info and insurance stay hidden until the init data decides whether to show them.
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.llInsuranceContainer.visibility = View.GONE

        binding.bottomPriceNextStep.setTotalPrice(StringUtils.formatMoney(totalPrice))

        // These views route their clicks to onClick, which dispatches on the view id.
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)

        //初始化联系人
        binding.customContactSelect.setActivityAndType(this, businessType)

        //初始化附件
        binding.customAttachFileSelect.visibility = View.GONE
        // The picker stays hidden here and is shown only if settings enable attachments on init.
        binding.customAttachFileSelect.init(context2, businessType)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(R.string.UploadCertificate))

        //自定义项目
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Clearing the field so validation and the params no longer see the removed item.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }

        // Links the details panel to the price bar so the bar can toggle it.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        // The tap first toggles the price details with true, then validates and submits only once
        // bookInit is loaded.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            this.bookInit?.let {
                hideKeyboard()
                checkAndSubmit()
            }
        }
    }

    /** 附件是否必须上传 */
    private fun isUploadAttachFileRequired(): Boolean {
        // An attachment is required only for travel type 0, and only when settings display the
        // picker and the init data marks it required.
        return authCodeType == 0 && displayUploadAttachFile && requiredUploadAttachFile
    }

    /** 校验填写内容，通过后提交 */
    private fun checkAndSubmit() {
        // Purpose, apply code and images are read once at the start. The checks then run in this
        // order: travelers, traveler limit, custom item, purpose, apply code, extension fields,
        // approver, payment, attachment, contacts. The first failing check shows one toast and
        // returns, so each tap reports at most one problem.
        val purpose = binding.cellSmallPurpose.value
        val applyCode = applyCodeView.applyCode
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        if (getSelectedTravelers().size == 0) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    R.string.PleaseSelect_x,
                    ResourceHelper.getAppString(R.string.PassengerFlight)
                )
            )
            return
        }
        // The base-class checks show their own message and return true to stop submission.
        if (checkTravelerLimit()) return
        if (settings?.isRequiredCustomItem == true && customItem == null) {
            ToastUtils.showText(ResourceHelper.formatResWithString(R.string.PleaseSelect_x, settings?.customItemName))
            return
        }
        if (validateTravelPurpose(settings, purpose)) return
        // An empty apply code blocks submission only when needsAuthCode reports one is needed.
        if (needsAuthCode() && StringUtils.isEmpty(applyCode)) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(R.string.PleaseFill_x, SettingManage.getApplyCodeTitle())
            )
            return
        }
        if (checkExtendFields()) return
        // An approver is mandatory only when the init data requires designator vetting.
        if (bookInit?.isBookNeedDesignatorVetting == true && approver == null) {
            ToastUtils.showResource(R.string.PleaseSelectApprover)
            return
        }
        if (payType == 0) {
            ToastUtils.showResource(R.string.PleaseSelectPaymentWay)
            return
        }
        if (isUploadAttachFileRequired() && uploadImgList.size == 0) {
            ToastUtils.showText(ResourceHelper.formatResWithString(R.string.PleaseSelect_x, settings?.uploadAttachFileName))
            return
        }
        if (selectedContacts.size == 0) {
            ToastUtils.showResource(R.string.PleaseAddContact)
            return
        }
        if (validateContacts(selectedContacts)) return

        // Everything validated above is copied into the order params, so the order matches what
        // was checked.
        val params = EnquiryOrderParams(bookInit, settings)
        params.travelType = authCodeType
        params.schemeId = schemeId
        params.serialNo = serialNo
        params.setExtendField(extendFields)
        // Passengers get the insurance list and the segment count, so selected insurance is
        // applied per segment just as in the price display.
        params.setPassengers(getSelectedTravelers(), insuranceList, getSegmentCount())
        params.setEnquiryContacts(selectedContacts)
        params.customItem = customItem
        params.payType = payType
        params.purpose = purpose
        params.authorizationCode = applyCode
        params.appointVettingPersonID = approver?.id ?: ""
        params.appointVettingPersonName = approver?.name ?: ""
        params.totalPrice = totalPrice

        // Derived from the order params. The custom item and approver fields are copied across
        // separately after construction.
        val checkBookParams = EnquiryCheckBookParams(params)
        checkBookParams.customItem = params.customItem
        checkBookParams.appointVettingPersonID = params.appointVettingPersonID
        checkBookParams.appointVettingPersonName = params.appointVettingPersonName
        // Continues into the certificate-expiry check and then the presenter's reason-code check.
        doCheckAndSubmitParams(params, checkBookParams)
    }

    /** 必填扩展字段未填写时提示并返回 true */
    fun checkExtendFields(): Boolean {
        // Stops at the first required field whose value is empty. Type 0 fields are free text and
        // get a "please fill" toast; other types come from choosers and get "please select". For
        // example, a required type 2 field left empty shows PleaseSelect_x with its title and
        // returns true.
        if (extendFields.size > 0) {
            for (entity in extendFields) {
                if (entity.isRequiredExtendField && StringUtils.isEmpty(entity.value)) {
                    if (entity.extendFieldType == 0) {
                        ToastUtils.showText(ResourceHelper.formatResWithString(R.string.PleaseFill_x, entity.title))
                    } else {
                        ToastUtils.showText(ResourceHelper.formatResWithString(R.string.PleaseSelect_x, entity.title))
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Called by the base class when travelers change, at the end of init, and after each insurance
     * toggle. Refreshing the insurance first lets the adapter see the current passenger count
     * before the prices are rebuilt.
     */
    override fun onTravelersChanged() {
        refreshInsurance(insuranceList)

        val showContainer = binding.bottomPriceDetails.showContainer
        showContainer.removeAllViews()
        // A title row goes first, then one row per price item; every row after the first gets true
        // for index > 0.
        showContainer.addView(PriceViewFactory.createPriceTitleView(context2, ""))
        if (bookInit != null) {
            val psgCount = getSelectedTravelers().size
            val priceDetailsList = bookInit
                ?.getPriceDetailsList(getSegmentCount(), psgCount, insuranceList)
                ?: ArrayList<PriceDetailsEntity>()
            if (priceDetailsList.size > 0) {
                var index = 0
                for (item in priceDetailsList) {
                    showContainer.addView(
                        PriceViewFactory.createPriceView(context2, item, index > 0)
                    )
                    index++
                }
            }

            // Reset before summing so the total never carries an old value. PreciseMath.add2
            // avoids floating drift: items of 1200.5 and 300 give 1500.5.
            totalPrice = 0.0
            if (priceDetailsList.size > 0) {
                for (item in priceDetailsList) {
                    totalPrice = PreciseMath.add2(totalPrice, item.totalPrice)
                }
            }
            binding.bottomPriceDetails.refreshLayout()
        }
        // Runs even when bookInit is null, so the bar still shows the current total, 0.00 before
        // init.
        binding.bottomPriceNextStep.setTotalPrice(StringUtils.formatMoney(totalPrice))
    }

    /**
     * Stores the data and loads flight settings for the current travel type before anything else,
     * because every section below reads settings.
     */
    override fun getFlightBookInitSuccess(data: EnquiryBookInit?) {
        bookInit = data

        settings = SettingManage.getInstance().getFlightSettings(
            authCodeType, 6
        )

        // The extension fields are rebuilt even when data is null, so no stale entries remain from
        // an earlier init.
        extendFields.clear()
        val settingsList = settings?.extendFieldSettingsList ?: arrayListOf()
        for (item in settingsList) {
            extendFields.add(EnquiryExtendFieldEntity(item))
        }

        //设置数据
        data?.let { init ->
            applyAuthCodeSettings(init, settings)

            // The attachment display flag comes from settings and the required flag from init
            // data. isUploadAttachFileRequired needs both.
            displayUploadAttachFile = settings?.isDisplayUploadAttachFile ?: false
            requiredUploadAttachFile = init.isRequiredUploadAttachFile

            binding.llFlightContainer.removeAllViews()
            // One view per segment; the last one is flagged so it can render as the final leg.
            if (init.segementList != null && init.segementList.size > 0) {
                var index = 0
                for (entity in init.segementList) {
                    binding.llFlightContainer.addView(
                        IntlFlightViews.createEnquirySegmentView(
                            context2,
                            entity,
                            index == init.segementList.size - 1
                        )
                    )
                    index++
                }
            }

            //不同机场提示
            binding.tvDifferentAirport.visibility = if (init.isDifferentAirport) View.VISIBLE else View.GONE

            // The fare and tax labels keep their "--" placeholders when there is no charge info.
            if (init.chargeInfo != null) {
                val chargeInfo = init.chargeInfo
                binding.tvFlightPrice.text = TravelUtils.formatPrice(chargeInfo!!.price)
                binding.tvTaxPrice.text = TravelUtils.formatPrice(chargeInfo.tax)
            }

            // Prefills the apply code only when the server returned one.
            if (StringUtils.isNotEmpty(init.authorizationCode)) {
                applyCodeView.setApplyCode(init.authorizationCode)
            }

            // Each preset traveler gets the passenger notice and travel card settings before
            // selectTravelers, so they are shown with those settings applied.
            if (init.travelers != null && init.travelers.size > 0) {
                val noticeInfo = getNoticeInfo(true)
                for (item in init.travelers) {
                    item.setNotice(noticeInfo)
                    item.refreshTravelCardSetting(init.travelCardSetting)
                }
            }

            selectTravelers(init.travelers)

            // The base info block is shown only for travel type 0.
            binding.llBaseInfoContainer.visibility = if (authCodeType == 0) View.VISIBLE else View.GONE

            if (settings?.isDisplayCustomItem == true) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(settings?.customItemName)
                binding.cellSmallCustomItem.setHint(
                    TravelUtils.getChooseHint(
                        settings?.isRequiredCustomItem == true
                    )
                )
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }

            binding.cellSmallPurpose.visibility = if (settings?.isDisplayPurpose == true) View.VISIBLE else View.GONE
            // purposeType 0 makes the purpose a free-text input. Any other value turns it into a
            // chooser with an arrow and no delete button.
            binding.cellSmallPurpose.setInput(settings?.purposeType == 0)
            binding.cellSmallPurpose.setShowRightImg(!(settings?.purposeType == 0))
            binding.cellSmallPurpose.setHint(
                TravelUtils.getHintForType(
                    settings?.fieldPurposeType,
                    settings?.isRequiredPurpose == true
                )
            )

            // The chooser offers an "other" option only when purposeType is 2, and it opens with
            // the current value.
            if (settings?.purposeType != 0) {
                binding.cellSmallPurpose.setDeleteClickListener(null)
                binding.cellSmallPurpose.setOnClickListener { view ->
                    ReasonItemHsDialog(context2) { content ->
                        binding.cellSmallPurpose.setValue(content)
                    }
                        .setTitle2(ResourceHelper.getAppString(R.string.TravelPurpose))
                        .setShowOther(settings?.purposeType == 2)
                        .setInitialValue(binding.cellSmallPurpose.value)
                        .setBusinessType(businessType)
                        .show3(7)
                }
            }

            // One input cell per extension field. Type 0 is typed text, type 1 opens the item
            // manager and type 2 opens the reason list with "other" enabled; other types get no
            // dialog. A choice reaches item.value through the text callback.
            binding.llExtendFieldContainer.removeAllViews()
            if (extendFields.size > 0) {
                for (item in extendFields) {
                    val cellInput = CellSmallInput(this)
                    cellInput.setLineBottom(true)
                    cellInput.setInput(item.extendFieldType == 0)
                    cellInput.setShowRightImg(item.extendFieldType != 0)
                    cellInput.setTitle(item.title)
                    cellInput.setHint(
                        TravelUtils.getHintForType(
                            item.buldFieldType(),
                            item.isRequiredExtendField
                        )
                    )
                    // Keeps the entity's value in step with the cell, which checkExtendFields and
                    // setExtendField depend on.
                    cellInput.setTextCallback {
                        item.value = it
                    }
                    cellInput.setDeleteClickListener { view ->
                        item.value = ""
                    }
                    // The debouncer keeps rapid taps from opening the same dialog twice.
                    cellInput.setOnClickListener { view ->
                        ClickDebouncer.checkRapidClick {
                            if (item.extendFieldType == 1) {
                                ItemManageHsDialog(context2) { businessItem ->
                                    cellInput.setValue(businessItem?.name)
                                }.setTitle4(item.title)
                                    .setExtendType(item.type)
                                    .setBusinessType(businessType)
                                    .setDefaultValue(cellInput.value)
                                    .initWithType(5)
                            } else if (item.extendFieldType == 2) {
                                ReasonItemHsDialog(context2) { value ->
                                    cellInput.setValue(value)
                                }.setTitle2(item.title)
                                    .setShowOther(true)
                                    .setInitialValue(cellInput.value)
                                    .setFieldType(item.type)
                                    .setBusinessType(businessType)
                                    .show3(5)
                            }
                        }
                    }
                    binding.llExtendFieldContainer.addView(cellInput)
                }
            }

            // The approver cell is shown only when vetting by a chosen person is required.
            binding.cellSmallVetting.visibility = if (init.isBookNeedDesignatorVetting) View.VISIBLE else View.GONE

            // For travel type 0 the default is the first configured pay type, or 0 when there are
            // none, which forces the user to choose. Other travel types are fixed to 2. For
            // example, payTypes [3, 1] gives 3.
            payType = if (this.authCodeType == 0) {
                if (init.payTypes.isNotEmpty()) {
                    init.payTypes[0]
                } else {
                    0
                }
            } else {
                2
            }

            binding.cellSmallPay.setValue(TravelUtils.getPaymentTypeName(payType))

            //设置保险
            insuranceBindType = init.insuranceBindType
            // Sets insuranceList and builds the adapter. insuranceBindType is assigned first
            // because the segment count depends on it.
            refreshInsurance(init.insuranceList)

            // The notice row is shown only when there is description text.
            binding.llInsuranceNotice.visibility = if (StringUtils.isNotEmpty(init.insuranceDescription)) View.VISIBLE else View.GONE
            binding.tvInsuranceNotice.text = init.insuranceDescription

            // The service fee label reads 0 when there is no charge info.
            val price = init.chargeInfo?.servicePrice ?: 0.0
            binding.tvBaseServicePrice.text = StringUtils.concatNonEmpty(
                ResourceHelper.getAppString(R.string.ServiceFee),
                " ", TravelUtils.formatPrice(price)
            )

            binding.customAttachFileSelect.setUploadAttachFileTitle(settings?.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (displayUploadAttachFile) View.VISIBLE else View.GONE

            // Contacts get the non-passenger notice, unlike the travelers above.
            val noticeInfo = getNoticeInfo(false)
            init.defaultContact.setNotice(noticeInfo)
            binding.customContactSelect.setSettings(noticeInfo)
            binding.customContactSelect.setDefaultContact(init.defaultContact)

            // Runs once more now that travelers, insurance and segments are set, so the first
            // price breakdown and total are correct.
            onTravelersChanged()
        }
    }

    /**
     * Returns false for a null or empty list and true as soon as any entity is selected.
     */
    fun hasSelectedInsurance(insuranceList: List<InsuranceProductEntity>?): Boolean {
        if (insuranceList.isNullOrEmpty()) {
            return false
        }

        for (entity in insuranceList) {
            if (entity.isSelect) {
                return true
            }
        }

        return false
    }

    /**
     * Stores the list and builds a new adapter on every call, using the current segment count and
     * passenger count. The container is hidden when there are no products.
     */
    fun refreshInsurance(insuranceList: List<InsuranceProductEntity>?) {
        binding.llInsuranceContainer.visibility = if (insuranceList != null && insuranceList.size > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        this.insuranceList = insuranceList

        // Tapping a product link opens its string form in a web dialog.
        val adapter = EnquiryInsuranceOldAdapter(this.insuranceList) { link ->
            HWebViweDialog(context2, link?.toString()).build()
        }
        adapter.setSegmentCount(getSegmentCount())
        adapter.setPasCount(getSelectedTravelers().size)
        binding.rvInsurance.layoutManager = LinearLayoutManager(context2)
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = adapter
        // Bound products are never toggled. For any other product, setSelect flips it in place,
        // the adapter redraws, and onTravelersChanged reprices, which calls refreshInsurance again
        // with the same list.
        adapter.setOnItemClickListener { _, _, position ->
            if (!ClickDebouncer.isRapidClick()) {
                this.insuranceList?.let {
                    // The position is checked against the current list size before indexing.
                    if (it.size > position) {
                        val entity = it[position]
                        if (!entity.isBind) {
                            entity.setSelect()
                            adapter.notifyDataSetChanged()
                            onTravelersChanged()
                        }
                    }
                }
            }
        }

        // The background, icon and text colors switch to their selected variants when any product
        // is selected.
        val isSelected = hasSelectedInsurance(insuranceList)
        binding.llInsuranceContainer.setBackgroundResource(if (isSelected) R.drawable.bg_insurance_select else R.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (isSelected) R.mipmap.security_blue_select else R.mipmap.security_blue)

        binding.tvInsuranceSecurity.setTextColor(
            ContextCompat.getColor(
                context2,
                if (isSelected) WidgetR.color.blue_2 else WidgetR.color.blue_1
            )
        )
        // With bind type 0 the title warns that only the first segment is covered. Otherwise it
        // shows the general security title along with a description.
        val text = ResourceHelper.getAppString(
            if (insuranceBindType == 0) {
                R.string.CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment
            } else {
                R.string.TravelSecurity
            }
        )

        binding.tvInsuranceSecurity.text = text

        if (insuranceBindType == 0) {
            binding.tvInsuranceSecurityDesc.visibility = View.GONE
        } else {
            binding.tvInsuranceSecurityDesc.visibility = View.VISIBLE
        }

        binding.tvInsuranceSecurityDesc.setTextColor(
            ContextCompat.getColor(
                context2,
                if (isSelected) WidgetR.color.blue_2 else WidgetR.color.blue_1
            )
        )
        // The explanation text changes with the selection state as well.
        val description = ResourceHelper.getAppString(
            if (isSelected) R.string.AddSecurityExplain_1 else R.string.AddSecurityExplain
        )
        binding.tvInsuranceSecurityDesc.text = description
    }

    /**
     * Shows the travel standard dialog only for a non-null result. reloadVetting requests it.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?) {
        travelRank?.let {
            TravelRankNewDialog(context2, it)
                .showForType(businessType)
        }
    }

    /**
     * When the check reports a violation, the chosen reason is stored as reasonCode before moving
     * on to the submit page. The dialog's right action reloads the travel standard. Without a
     * violation it goes straight to the submit page.
     */
    override fun checkReasonCodeSuccess(orderParams: EnquiryOrderParams?, checkBookParams: EnquiryCheckBookParams?, checkTravelRank: VettingAndReasonResult?) {
        if (checkTravelRank?.isViolate == true) {
            ReasonRankOldDialog(context2, checkTravelRank)
                .setOnReasonSelected { _, content ->
                    orderParams?.reasonCode = content
                    this@EnquiryBookActivity.goToSubmitPage(
                        orderParams,
                        checkTravelRank
                    )
                }
                .setRightAction { reloadVetting(this) }
                .showChooseDialog(checkTravelRank.isDisplayOtherItem)
        } else {
            this.goToSubmitPage(orderParams, checkTravelRank)
        }
    }

    /**
     * Any expired certificates are joined with commas into a confirmation dialog whose left
     * callback runs the same reason-code check. With none expired, the check runs at once.
     */
    fun doCheckAndSubmitParams(
        orderParams: EnquiryOrderParams?,
        checkBookParams: EnquiryCheckBookParams?
    ) {
        if (orderParams != null && orderParams.judgeCertificateExpired().size > 0) {
            AlertDialog2(
                context2, ResourceHelper.formatResWithString(
                    R.string.JudgeCertificateExpired_x,
                    StringUtils.joinNonEmpty(",", orderParams.judgeCertificateExpired())
                )
            ).setLeftCallback {
                presenter.checkReasonCode(orderParams, checkBookParams)
            }.setRightText(R.string.Continue).build()
        } else {
            presenter.checkReasonCode(orderParams, checkBookParams)
        }
    }

    /**
     * Rebuilds the price groups from the current passenger count and insurance, so the submit page
     * shows the same breakdown as this page.
     */
    fun goToSubmitPage(orderParams: EnquiryOrderParams?, checkRank: VettingAndReasonResult?) {
        val psgCount = getSelectedTravelers().size
        val priceGroup = bookInit?.getPriceDetailsList(getSegmentCount(), psgCount, insuranceList)

        val submitBean = EnquirySubmitBean(bookInit, orderParams)
        submitBean.priceGroup = priceGroup
        submitBean.authBrief = applyCodeView.authBriefInfo
        submitBean.contacts = selectedContacts
        submitBean.insuranceList = insuranceList
        submitBean.travelType = travelType
        submitBean.isDifferentAirport = bookInit?.isDifferentAirport ?: false

        // The vetting template takes the passenger names from the current travelers and the
        // approval flow from the check result. It defaults to no vetting and an empty flow list
        // when the result is null.
        val vettingTemplate = VettingTemplateBean(businessType).apply {
            this.setPsgNames(getSelectedTravelers())
            this.isNeedVetting = checkRank?.isNeedVetting ?: false
            this.templateList = checkRank?.approvalFlowInfos ?: ArrayList()
        }
        submitBean.vettingTemplate = vettingTemplate

        val intent = Intent(context2, EnquirySubmitActivity::class.java)
        //带数据及附件
        intent.putExtra("intlFlightSubmitInfo", JsonUtil.toJson3(submitBean))
        intent.putExtra("intlFlightOrderInfo", JsonUtil.toJson3(orderParams))
        intent.putExtra("uploadAttachFile", binding.customAttachFileSelect.getUploadImgList() as Serializable)
        startActivity(intent)

        // The tracking event is sent after the submit page is started.
        EventTracker.trackEvent(context2, "IntlFlightOrder")
    }

    /**
     * The contact widget receives results only when resultCode equals businessType. The attachment
     * widget receives every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each click is debounced and hides the keyboard before the id dispatch.
     */
    override fun onClick(v: View) {
        if (ClickDebouncer.isRapidClick()) return
        hideKeyboard()

        when (v.id) {
            // The luggage rule dialog opens only after init data has loaded.
            MelvelinR.id.tv_sign_luggage_policy -> { //行李政策
                bookInit?.let {
                    FlightCabinRuleDialog(
                        context2, bookInit?.intlFlightCabinRuleInfo
                    ).build()
                }
            }
            // The segment dialog opens only when there is at least one segment.
            MelvelinR.id.ll_flight_container -> { //航班信息
                if ((bookInit?.segementList != null) && bookInit!!.segementList.size > 0) {
                    EnquirySegmentDialog(context2, bookInit!!.segementList).build()
                }
            }
            // The chooser opens with the current item as default. Its callback stores the chosen
            // item and shows its name, or empty text for null.
            MelvelinR.id.cell_small_custom_item -> {
                bookInit?.let {
                    ItemManageHsDialog(context2) { item ->
                        customItem = item
                        binding.cellSmallCustomItem.setValue(item?.name ?: "")
                    }
                        .setTitle4(settings?.customItemTitle)
                        .setCanAdd(settings?.isAllowAddCustomItem)
                        .setBusinessType(businessType)
                        .setDefaultItem(customItem)
                        .initWithType(4)
                }
            }
            MelvelinR.id.cell_small_vetting -> {
                // Each approver becomes a choice carrying the entity itself. The callback accepts
                // a choice only when its data is an ApproversEntity. When no approver can be
                // chosen, a toast tells the user to configure one instead.
                if (bookInit?.canSelectVetting(bookInit?.approvers) == true) {
                    val items = arrayListOf<BusinessItemEntity<*>>()
                    for (approver in bookInit!!.approvers) {
                        items.add(BusinessItemEntity(approver.id, approver.name, approver))
                    }
                    BottomChooseDialog(context2) { item ->
                        if (item?.data is ApproversEntity) {
                            approver = item.data as ApproversEntity
                            binding.cellSmallVetting.setValue(approver?.name)
                        }
                    }.setItems(items)
                        .showWithTitle(resources.getString(R.string.Approver))
                } else {
                    ToastUtils.showResource(R.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }
            MelvelinR.id.cell_small_pay -> {
                // The choices are the init data's pay types, labeled by name. Picking one sets
                // payType to the item's type, and the current value is passed as the keyword.
                if (bookInit != null) {
                    val items = arrayListOf<SelectEntity<*>>()
                    for (item in bookInit!!.payTypes) {
                        items.add(SelectEntity<Any>(item, TravelUtils.getPaymentTypeName(item)))
                    }
                    BottomSelectDialog(context2) { _, item ->
                        payType = item.type
                        binding.cellSmallPay.setValue(item.title)
                    }.setTitleRes(R.string.PaymentWay).setHideArrow(true)
                        .setKeyword(binding.cellSmallPay.value)
                        .showWithItems(items)
                }
            }
        }
    }

    companion object {

        /**
         * Requests the travel standard again for the current travelers; the result arrives in
         * getFlightTravelStandardSuccess.
         */
        @JvmStatic
        private fun reloadVetting(activity: EnquiryBookActivity) {
            activity.presenter.getFlightTravelStandard(activity.getSelectedTravelers())
        }

    }

}
