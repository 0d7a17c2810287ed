/*
 * Runs the flight booking screen: it loads the saved flight query, asks the presenter for booking
 * setup and fee quotes, and fills in the route, insurance, payment, approver, custom item,
 * contacts, notice and price breakdown. For prices, reCalculateFee or reGetPriceAndSetting sends a
 * request to the presenter, reCalculateFeeSuccess stores the result as chargeInfo, and
 * displayPriceDetails redraws the rows and recomputes totalPrice from them. The Next button calls
 * nextAction, which checks every required field in a fixed order and then builds the order and
 * check-reason params. Each presenter callback then starts the next check: unused tickets, then
 * reason code, then repeat order, then skipFlightSubmit, which opens FlightSubmitActivity.
 * bookInit, chargeInfo, selectedPayTypeInfo, insuranceList and totalPrice are shared by all of
 * these steps, so a step that runs out of order sees stale or default values.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.FlightBookInit
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightChargeInfoResult
import com.base.app.core.model.entity.flight.FlightStaticPageInfoResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.flight.InsuranceProductEntity
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.SegmentNoUseTicketResult
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookResult
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.DeliveryInfoEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessToFlightEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.flight.FlightCheckReasonParams
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.FlightReCalculateFeeParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.listener.IAlertClickListener
import com.lib.app.core.listener.IMyClickListener
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.Clickable
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeDialog
import com.module.unit.common.widget.dialog.flight.FlightReQueryDialog
import com.module.unit.common.widget.dialog.flight.FlightUnusedTicketsDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookOldActivity
import com.module.unit.melvelin.business.flight.adapter.InsuranceAdapter
import com.module.unit.melvelin.databinding.ActyFlightBookBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.FlightSegmentDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightBookContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightBookPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild

import java.io.Serializable
import java.util.ArrayList

import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

/**
 * Describe: 预订机票页
 */
class FlightBookActivity : BaseBookOldActivity<ActyFlightBookBinding, FlightBookPresenter>(R.layout.acty_flight_book), FlightBookContract.View {
    //初始化信息
    private var bookInit: FlightBookInit? = null
    /**
     * Latest fee quote, stored by reCalculateFeeSuccess. While it is null there are no price rows
     * and tapping the payment cell does nothing.
     */
    private var chargeInfo: FlightChargeInfoResult? = null
    /**
     * Set only through initPayTypeInfo. nextAction requires it to be set. Pay type 4 switches the
     * bottom title to a company/personal split, and pay types 1 and 3 count as mixed payment in
     * nextAction.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null

    //价格
    private var totalPrice = 0.0

    //配置
    private var approverCustom: ApproversEntity? = null//审批人
    /**
     * Item chosen in ItemManageDialog and cleared by the cell's delete listener. nextAction blocks
     * submission while it is null if the setting marks the custom item as required.
     */
    private var customItem: BusinessItemEntity<*>? = null//自定义项
    private var deliveryInfo: DeliveryInfoEntity? = null//寄送

    /**
     * Loaded from SPUtil under "FlightQuery" in initParam. Later it is changed in place by
     * reCalculateFeeSuccess (selected flight details) and by onActivityResult (reselected cabin).
     */
    var flightQuery: QueryFlightBean? = null
    /**
     * Copied once from the query in initParam. It feeds the fee params, the price groups, the
     * insurance adapter and the order params.
     */
    private var segmentCount = 0//航段总数
    /**
     * Replaced each time initInsuranceAdapater runs. Item selection is toggled on these same
     * objects, so the fee, price and order params all read the current insurance choices from this
     * list.
     */
    private var insuranceList: List<InsuranceProductEntity>? = null

    //==============================================================================================
    override fun createBinding() = ActyFlightBookBinding.inflate(layoutInflater)

    override fun createPresenter() = FlightBookPresenter()

    /**
     * Hides or empties the containers that depend on server data and shows a total of 0 until init
     * info and the fee quote arrive.
     */
    override fun initEvent() {
        binding.llTipContainer.visibility = View.GONE
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)

        binding.llFlightInfo.removeAllViews()
        binding.llInsuranceContainer.visibility = View.GONE
        binding.llExtendFieldContainer.removeAllViews()
        binding.tvDifferentAirport.visibility = View.GONE

        binding.customContactSelect.init(this, 1)

        //上传凭证
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(getContext(), 1)
        binding.customAttachFileSelect.setUploadAttachFileTitle(ResUtils.getStr(BaseR.string.UploadCertificate))

        binding.cellSmallCustomItem.setOnClickListener(this)
        // Clearing customItem means nextAction's required-item check treats the field as empty
        // again.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.llRemindContainer.visibility = View.GONE
        binding.llRemindContainer.removeAllViews()
        // Tapping anywhere on the notice row flips the agreement checkbox, so the whole row works
        // as the tick box.
        binding.llBookNoticeContainer.setOnClickListener { binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked }

        // Links the expandable details panel to the bottom bar that shows the total.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        //币种符号
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        //下一步
        binding.bottomPriceNextStep.setNextStepListener {
            // Collapses the price details first. Validation runs only after bookInit has arrived,
            // so nextAction never checks against its default FlightNormalSettings from this
            // button.
            binding.bottomPriceDetails.hideDetails(true)
            bookInit?.let {
                hideInput()
                nextAction()
            }
        }
    }

    //==============================================================================================
    /**
     * 价格重算
     */
    private fun reCalculateFee(isNext : Boolean = false) {
        // Builds the fee request from the current travelers, insurance list, segment count, depart
        // date, pay type and auth code. isNext is passed through so reCalculateFeeSuccess can
        // resume nextAction.
        val params = FlightReCalculateFeeParams(getTravelType(), false, flightQuery, selectedPayTypeInfo)
        params.setPassengers(getSelectTravelerList(), insuranceList, segmentCount, getDepartDate())
        params.authorizationCode = getCustomApplyCode().applyCode
        mPresenter.reCalculateFee(isNext, params)
    }

    /**
     * Same params as reCalculateFee, but built from the traveler lists passed in. It also passes
     * whether init info has arrived, both traveler lists and the auth-check params.
     */
    override fun reGetPriceAndSetting(travelers: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>) {
        super.reGetPriceAndSetting(travelers, quickTravelers)
        val params = FlightReCalculateFeeParams(getTravelType(), false, flightQuery, selectedPayTypeInfo)
        params.setPassengers(travelers, insuranceList, segmentCount, getDepartDate())
        params.authorizationCode = getCustomApplyCode().applyCode

        mPresenter.reCalculateFee(bookInit != null, params, travelers, quickTravelers, getCheckAuthParams())
    }

    override fun isHidePrice(): Boolean {
        // The flag is read before the panel collapses, so the returned value reflects the panel
        // state before this call.
        val isHidePrice = binding.bottomPriceDetails.isHideGray
        binding.bottomPriceDetails.hideDetails(true)
        return isHidePrice
    }

    /**
     * Asks the query for the selected flight, passing the segment count (0 when there is no
     * query). Returns an empty string when there is no query or no such flight.
     */
    override fun getDepartDate() = flightQuery?.getSelectedFlight(flightQuery?.segmentCount ?: 0)?.departDate ?: ""

    //--，机票参数
    override fun isSupportChildrenAndBaby(): Boolean {
        // Travel type 1 always allows children and infants. Any other type depends on the init
        // setting, so this returns false until bookInit arrives.
        return if (getTravelType() == 1) true else bookInit?.setting?.isDisplayFlightChildAndInfantPrice == true
    }

    /**
     * In nextAction, price type 2 is the one compared with child passengers (passenger type 2).
     */
    override fun isChildren() = flightQuery?.isPriceType(2) ?: false

    /**
     * In nextAction, price type 3 is the one compared with infant passengers (passenger type 3).
     */
    override fun isBaby() = flightQuery?.isPriceType(3) ?: false
    //==============================================================================================
    override fun initParam() {
        // The base class runs first. Then the last home search key is cleared, travel type and the
        // flight query are read from SPUtil, and the route is drawn before any server data
        // arrives.
        super.initParam()

        //清空首页搜索记录
        SPUtil.put("LastSearchKey", "")
        travelType = SPUtil.getTravelType()
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(getTravelType(), ResUtils.getStr(BaseR.string.BookDomesticFlights)))
        flightQuery = SPUtil.get<QueryFlightBean>("FlightQuery", QueryFlightBean())
        segmentCount = flightQuery?.segmentCount ?: 0
        showFlightDetails()
        // Uses let without a safe call, so the block runs even when the code is null. The
        // emptiness check sets isOAQuery, and querySource becomes 1 for an OA query and 0
        // otherwise. For an OA query the apply code is filled in and locked against editing.
        flightQuery?.oaAuthCode.let {
            isOAQuery = StrUtil.isNotEmpty(it)
            querySource = if (isOAQuery) 1 else 0
            if (isOAQuery) {
                getCustomApplyCode().applyCode = it
                getCustomApplyCode().textNoEditing()
            }
        }
    }

    override fun initData() {
        // Travelers passed in from an earlier screen under "BeforeTravelerList" take priority.
        // Otherwise the quick frequent-traveler list is requested. Booking init info is requested
        // in both cases.
        val beforeTravelerList = SPUtil.get<MutableList<TravelerEntity>>("BeforeTravelerList", arrayListOf())
        if (beforeTravelerList != null && beforeTravelerList.size > 0) {
            super.beforeTraveler(beforeTravelerList)
        } else{
            mPresenter.quickFrequentTraveler(getTravelType(), 1)
        }
        mPresenter.getFlightBookInitInfo(getTravelType(), flightQuery)
    }

    /**
     * 顶部前程展示
     */
    private fun showFlightDetails() {
        // Called from initParam, reCalculateFeeSuccess and getFlightBookInitSuccess. Clearing the
        // container first stops route rows from piling up across calls, and null segments are
        // skipped.
        binding.llFlightInfo.removeAllViews()
        flightQuery?.let {
            val segmentType = it.getSegmentType()
            binding.ivRouteRight.visibility = View.VISIBLE
            for (bean in it.querySegmentList ?: arrayListOf()) {
                if (bean != null) {
                    binding.llFlightInfo.addView(FlightViewBuild.buildRouteForMultiBookView(getContext(), segmentType, bean, true))
                }
            }
            // Tapping the route opens the segment details dialog. Its callback asks the presenter
            // for the cabin rule, and the answer arrives in showFlightCabinRule. The listener is
            // set only when a query exists.
            binding.llFlightContainer.setOnClickListener {
                //机票政策
                ClickDelayUtils.isFastDoubleClick {
                    FlightSegmentDetailsDialog(getContext() as Activity, flightQuery) {
                        mPresenter.getFlightCabinRule(SelectedBaseFlightParams(it))
                    }.build()
                }
            }
        }

        binding.tvDifferentAirport.visibility = if (flightQuery?.isDifferentAirport == true) View.VISIBLE else View.GONE
    }


    /**
     * Ignores fast repeated taps and hides the keyboard before handling the tapped cell.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideInput()
        when (view.id) {
            // The custom item picker opens only after bookInit has arrived. Its title and whether
            // items can be added come from the settings, and the chosen item's name is shown in
            // the cell.
            R.id.cell_small_custom_item ->
                bookInit?.let {
                    ItemManageDialog(getContext() as Activity, {
                        customItem = it
                        binding.cellSmallCustomItem.value = customItem!!.name
                    }).setTitle(it.setting.customItemName).setAdd(it.setting.isAllowAddCustomItem).build(4)
                }
            // When canSelectVetting allows it, the approvers are listed and the method returns
            // after opening the picker. Otherwise, including when bookInit is still null, it falls
            // through to the toast asking for an approver to be configured.
            R.id.cell_small_vetting -> {
                bookInit?.let {
                    if (it.canSelectVetting(it.approvers)) {
                        val list = ArrayList<BusinessItemEntity<*>>()
                        for (entity in it.approvers) {
                            list.add(BusinessItemEntity(entity.getID(), entity.getName(), entity))
                        }
                        BottomChooseDialog(getContext() as Activity,
                            { entity ->
                                entity?.let {
                                    if(it.getData() is ApproversEntity){
                                        approverCustom = it.getData() as ApproversEntity
                                        binding.cellSmallVetting.value = approverCustom?.name
                                    }
                                }
                            }
                        ).setItemList(list).build(ResUtils.getStr(BaseR.string.Approver))
                        return
                    }
                }
                ToastUtils.showShort(BaseR.string.PleaseConfigureTheExaminerInTheBackground)
            }
            // Lists the payment options from the current quote. Choosing one updates the cell,
            // redraws prices from the existing quote and requests a new quote.
            // reCalculateFeeSuccess then applies whatever getDefaultPayType returns from that new
            // quote.
            R.id.cell_small_pay -> {
                chargeInfo?.let {
                    val list = ArrayList<SelectEntity<*>>()
                    for (entity in it.paymentInfos) {
                        list.add(SelectEntity(entity.payType, entity.payTypeName, entity))
                    }

                    BottomSelectDialog(getContext() as Activity, { position, item ->
                        if(item.data is PayTypeEntity){
                            initPayTypeInfo(item.data as PayTypeEntity)
                            displayPriceDetails()
                            reCalculateFee()
                        }
                    }).apply {
                        // Preselects the option whose text matches the cell's current value.
                        setTitleId(BaseR.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value)//当前选中项
                    }.build(list)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 999 carries a reselected cabin. It is stored on the query and the fee is
        // recalculated. A result code equal to the business type (1) goes to the contact selector.
        // The attachment selector receives every result.
        if (resultCode == 999) {
            //重新选择舱位
            val reSelectFlightCabin = IntentHelper.getJsonExtra(data, "reSelectCabin", SelectedBaseFlightParams::class.java, null)
            flightQuery?.let {
                it.reSelectFlightCabin = reSelectFlightCabin
            }
            //重新计算
            reCalculateFee()
        } else if (resultCode == getBusinessType()) {
            //获取联系人
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    //==============================================================================================
    //联系人
    private val selectContactList: List<ContactEntity>
        get() = binding.customContactSelect.selectContactList ?: arrayListOf()

    //==============================================================================================
    override fun getCommonSettings(): CommonSettingsEntity = bookInit?.commonSettings ?: CommonSettingsEntity()

    /**
     * Both settings getters return default entities before init info arrives, so callers never
     * receive null.
     */
    override fun getEmployeeSettings() = bookInit?.employeeSettings ?: EmployeeSettingsEntity()

    /**
     * Returns an empty notice config until bookInit arrives. After that it is filled from the
     * flight setting for either passengers or contacts.
     */
    override fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        val info = ConfigureNoticeInfo()
        bookInit?.let {
            info.setSendMessageSettingsFlight(it.setting, isPassenger, 1)
        }
        return info
    }

    /**
     * Adds the queried flight segments to the auth-code check params when the query has a segment
     * list.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(getBusinessType())
        flightQuery?.let {
            if (it.querySegmentList != null) {
                params.setFlight(it.querySegmentList)
            }
        }
        return params
    }
    //==============================================================================================
    //附加项，关于费用

    /**
     * 展示金额
     */
    override fun displayPriceDetails() {
        // Rebinds the insurance card first, so its style and passenger count match the current
        // selection before the price rows are rebuilt.
        initInsuranceAdapater(insuranceList)

        val price_details_container = binding.bottomPriceDetails.showContainer
        price_details_container.removeAllViews()
        //显示价格信息
        chargeInfo?.let {
            // Counts travelers of type 1, 2 and 3 separately. The quote uses these counts, along
            // with segment count and insurance, to build the price groups.
            val passengerCount = getSelectTravelerCount(1)
            val childrenCount = getSelectTravelerCount(2)
            val babyCount = getSelectTravelerCount(3)
            val priceGroups = it.getPriceGroupsList(segmentCount, passengerCount, childrenCount, babyCount, insuranceList)

            if (priceGroups != null && priceGroups.size > 0) {
                for (entity in priceGroups) {
                    val label = entity.label
                    // Each group adds one header row, then one row per charge entry, all in the
                    // details container.
                    price_details_container.addView(HsViewBuild.buildPriceView(getContext(), true, label, entity.priceDetails))
                    for (i in 0 until entity.getChargeList().size) {
                        price_details_container.addView(HsViewBuild.buildPriceView(getContext(), false, entity.label, entity.getChargeList().get(i) as PriceDetailsEntity))
                    }
                }
            }

            binding.bottomPriceDetails.reSetHeight()
            // Only recomputed when a quote exists; otherwise totalPrice keeps its previous value.
            // Example: group totals of 500 and 30 are summed with BigDecimalUtils to give 530.
            totalPrice = 0.0
            if (priceGroups != null && priceGroups.size > 0) {
                for (entity in priceGroups) {
                    totalPrice = BigDecimalUtils.addDouble(totalPrice, entity.groupTotalPrice)
                }
            }
        }

        // Shows the per-person service fee, which is 0 when there is no quote yet.
        val baseService = chargeInfo?.baseService ?: 0.0
        binding.tvBaseServicePrice.text = ResUtils.getStrX(BaseR.string.ServiceFeePerPerson_x, HsUtil.showPriceToStr(baseService))

        chargeInfo?.let {
            //超标限制
            if(it.isSupportExceedStandardPay && selectedPayTypeInfo != null && selectedPayTypeInfo!!.payType == 4){
                binding.bottomPriceNextStep.setSmallTitle(
                    ResUtils.getStrXX(
                        BaseR.string.CompanyAndPersonalPayment_x_x,
                        HsUtil.showPriceToStr(it.getCompanyPayPrice(totalPrice)),
                        HsUtil.showPriceToStr(it.getExceedStandardPayPrice())
                    )
                )
            } else {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(BaseR.string.TotalAmount))
            }
        } ?: kotlin.run { binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(BaseR.string.TotalAmount)) }
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
    }

    //--，保险
    private fun initInsuranceAdapater(insurance: List<InsuranceProductEntity>?) {
        // The card is hidden for a null or empty list. A new adapter is created on every call and
        // given the current segment and traveler counts.
        binding.llInsuranceContainer.visibility = if (insurance != null && insurance.size > 0) View.VISIBLE else View.GONE
        insuranceList = insurance
        val adapter = InsuranceAdapter(insuranceList){
            HWebViweDialog(getContext() as Activity, it).build()
        }
        adapter.setSegmentCount(segmentCount)
        adapter.setPasCount(selectTravelerList.size)
        binding.rvInsurance.layoutManager = LinearLayoutManager(getContext())
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = adapter
        // Bound insurance items cannot be toggled. Other items change selection in place, and
        // displayPriceDetails recomputes prices locally from the existing quote without a new fee
        // request.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            if (insuranceList != null && insuranceList!!.size > position) {
                val entity = insuranceList!![position]
                if (entity.isBind) return@setOnItemClickListener
                entity.setSelect()
                displayPriceDetails()
            }
        }

        // The card's background, icon, colours and text switch to the selected style when at least
        // one insurance item is selected.
        val selectInsurance = isSelectInsurance(insurance)
        binding.llInsuranceContainer.setBackgroundResource(if (selectInsurance) BaseR.drawable.bg_insurance_select else BaseR.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (selectInsurance) BaseR.mipmap.security_blue_select else BaseR.mipmap.security_blue)
        binding.tvInsuranceSecurity.setTextColor(ContextCompat.getColor(getContext(), if (selectInsurance) WidgetR.color.blue_2 else WidgetR.color.blue_1))
        binding.tvInsuranceSecurityDesc.setTextColor(ContextCompat.getColor(getContext(), if (selectInsurance) WidgetR.color.blue_2 else WidgetR.color.blue_1))
        binding.tvInsuranceSecurityDesc.text = ResUtils.getStr(if (selectInsurance) BaseR.string.AddSecurityExplain_1 else BaseR.string.AddSecurityExplain)
    }

    //是否已选择任一保险
    private fun isSelectInsurance(insurance: List<InsuranceProductEntity>?): Boolean {
        // Returns false for a null or empty list. Otherwise it returns true at the first selected
        // item.
        if(insurance != null && insurance.isNotEmpty()){
            for(i in insurance){
                if(i.isSelect){
                    return true
                }
            }
        }
        return false
    }

    //--，关于付款方式
    private fun initPayTypeInfo(payTypeInfo: PayTypeEntity?) {
        // Passing null clears the cell's name and description. The cell's visibility depends only
        // on travel type.
        selectedPayTypeInfo = payTypeInfo

        binding.cellSmallPay.value = selectedPayTypeInfo?.payTypeName
        binding.cellSmallPay.subValue = selectedPayTypeInfo?.payTypeDesc
        binding.cellSmallPay.visibility = HsUtil.getVisibility(getTravelType())
    }

    //==============================================================================================
    override fun reCalculateFeeSuccess(isNext: Boolean, chargeInfoResult: FlightChargeInfoResult?) {
        // The order matters. The quote is stored, the query's selected flight details are updated
        // from it, the route is redrawn, the default pay type is applied, and prices are redrawn.
        // When the request came from nextAction, the flow resumes with nextAction(true), which
        // skips the mixed-payment prompt.
        this.chargeInfo = chargeInfoResult
        this.flightQuery?.setSelectFlightDetails(chargeInfoResult)
        this.showFlightDetails()
        initPayTypeInfo(chargeInfo?.getDefaultPayType())
        displayPriceDetails()
        if(isNext){
            nextAction(true)
        }
    }

    override fun getFlightBookInitSuccess(bookInit: FlightBookInit?) {
        // The route and booking notice are drawn before the null check. A null result therefore
        // still updates both and leaves the other settings-driven views as initEvent set them.
        showFlightDetails()
        showFlightNoticeHint(bookInit?.flightBookNoticeData)
        this.bookInit = bookInit
        if (bookInit != null) {
            // The base class applies the auth settings, extended fields and purpose cell.
            super.setAuthSetting(bookInit.setting, binding.llExtendFieldContainer, binding.cellSmallPurpose)
            val setting = bookInit.setting

            // Base info is shown only for travel type 0.
            binding.llBaseInfoContainer.visibility = if (getTravelType() == 0) View.VISIBLE else View.GONE
            deliveryInfo = bookInit.getDefaultDeliveryInfo()

            if (setting.isDisplayCustomItem()) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }

            //审批人
            val needVetting = bookInit.isBookNeedDesignatorVetting
            // The approver cell is shown only when booking needs a designated approver, which
            // nextAction then enforces.
            binding.cellSmallVetting.visibility = if (needVetting) View.VISIBLE else View.GONE

            //保险
            initInsuranceAdapater(bookInit.insuranceList)
            val insurance = bookInit.insuranceDescription
            binding.llInsuranceNotice.visibility = if (StrUtil.isNotEmpty(insurance)) View.VISIBLE else View.GONE
            binding.tvInsuranceNotice.text = insurance

            //上传凭证
            binding.customAttachFileSelect.setUploadAttachFileTitle(bookInit.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (bookInit.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE

            // Contact notice settings must be set before the default contact is added.
            binding.customContactSelect.setSettings(getNoticeInfo(false))
            binding.customContactSelect.addDefaultContact(bookInit.getDefaultContact())

            //差标
            binding.llTipContainer.visibility = if (bookInit.cabinLimits.size > 0) View.VISIBLE else View.GONE
            binding.llTipContainer.removeAllViews()
            for (entity in bookInit.cabinLimits) {
                binding.llTipContainer.addView(ViewBuild.buildViewTip(getContext(), entity.name, entity.description, false))
            }
            // Redraws prices so the new insurance list and settings take effect, even if no quote
            // has arrived yet.
            displayPriceDetails()
        }
    }

    override fun showRemind(remindResult: RemindResult?) {
        // Any earlier remind view is replaced instead of appended.
        binding.llRemindContainer.visibility = View.VISIBLE
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewBuild.buildHeadRemindView(getContext() as Activity, remindResult, false))
    }


    override fun checkIsExistsNoUseTicketSuccess(orderParams: FlightOrderParams, checkReasonParams: FlightCheckReasonParams, segmentNoUseTicket: SegmentNoUseTicketResult?) {
        // When unused tickets exist, confirm opens the chosen order's details and the booking flow
        // stops there. Cancel continues to the reason-code check, as happens directly when there
        // are no unused tickets.
        if ((null != segmentNoUseTicket) && segmentNoUseTicket.isExistsNoUseTicketRecords) {
            FlightUnusedTicketsDialog(getContext() as Activity).setListener(object : IMyClickListener<String> {
                override fun onConfirm(orderNo: String?) {
                    OrderCenter.HSU.toOrderDetails(1, orderNo)
                }

                override fun onCancel() {
                    mPresenter.checkReasonCode(orderParams, checkReasonParams)
                }
            }).build(segmentNoUseTicket)
        } else {
            mPresenter.checkReasonCode(orderParams, checkReasonParams)
        }
    }

    override fun showFlightCabinRule(rule: FlightCabinRuleEntity?) {
        // Shows the rule fetched from the route dialog's callback.
        FlightCabinRuleDialog(getContext() as Activity, false, rule).build()
    }


    //其他提醒
    override fun showFlightNoticeHint(pageInfo: FlightStaticPageInfoResult?) {
        // A null page leaves the notice views unchanged.
        if (null != pageInfo) {
            binding.cbBookNotice.isChecked = pageInfo.isChecked
            binding.tvBookNoticeTitle.text = pageInfo.getFlightNotice()

            val builder = SpannableStringBuilder(pageInfo.getFlightBookNotice())
            for (entity in pageInfo.staticPageList) {
                // Only the first occurrence of each page title becomes a link. Example: in "Read
                // Terms first" the title "Terms" gets start 5 and end 10.
                if (pageInfo.getFlightBookNotice().contains(entity.title)) {
                    val start = pageInfo.getFlightBookNotice().indexOf(entity.title)
                    val end = start + entity.title.length
                    builder.setSpan(
                            Clickable({
                                if (ClickDelayUtils.isFastDoubleClick()) return@Clickable
                                HWebViweDialog(getContext() as Activity, entity.url).build()
                            }, ContextCompat.getColor(getContext(), WidgetR.color.blue_3), ContextCompat.getColor(getContext(), WidgetR.color.transparent)),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvWarn.text = builder
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod is required for the clickable spans to receive taps.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    //部门差标超标时 显示规则
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        // Fetched from the reason-code dialog's rank button and shown only when the result is not
        // null.
        if (travelRank != null) TravelRankDialog(getContext() as Activity, travelRank).build(1)
    }

    //检测预订机票
    override fun checkReasonCodeSuccess(orderParams: FlightOrderParams, checkBook: CheckBookResult?) {
        // Branches are tried in order. An unbookable result stops with a warning. A violation
        // needs a reason before the repeat check. Any other result goes straight to the repeat
        // check with its approval process list, and a null result goes on with no list.
        when {
            checkBook != null && !checkBook.isBookable -> {
                AlertWarnDialog(getContext() as Activity, checkBook.unBookableDesc).build()
            }
            (checkBook != null) && (checkBook.isViolate) -> {
                ReasonCodeDialog(getContext() as Activity, { _, reason -> //下一步
                    orderParams.setViolationCabinRankReason(checkBook, reason)
                    // The chosen reason is written into the order params before the repeat check,
                    // so it reaches the submit page.
                    mPresenter.checkOrderRepeat(orderParams, checkBook.flightVettingProcessList)
                }, checkBook).setViolateRank({ //差标
                    mPresenter.getFlightTravelStandard(selectTravelerList) //部门差标
                }).build(checkBook.isDisplayOtherItem)
            }
            (checkBook != null) -> {
                mPresenter.checkOrderRepeat(orderParams, checkBook.flightVettingProcessList)
            }
            (checkBook == null) -> {
                mPresenter.checkOrderRepeat(orderParams, null)
            }
        }
    }

    override fun checkOrderRepeatSuccess(orderParams: FlightOrderParams, repeatResult: CheckOrderRepeatResult?, vettingProcessList: List<VettingProcessToFlightEntity>?) {
        // A repeated order must be confirmed with Continue before the submit page opens. Otherwise
        // the submit page opens at once.
        if ((null != repeatResult) && repeatResult.isRepeat) {
            AlertDialog(getContext() as Activity, repeatResult.message).setListener {
                skipFlightSubmit(orderParams, vettingProcessList)
            }.setRightId(BaseR.string.Continue).build()
        } else {
            skipFlightSubmit(orderParams, vettingProcessList)
        }
    }

    //---------------------------------------------------------------------------------------
    private fun anchor(){
        // Scrolls to the top of the base info block, where the purpose, extended fields, approver
        // and attachment fields are.
        binding.slContainer.smoothScrollTo(0, binding.llBaseInfoContainer.top)
    }
    /**
     * Returns at the first failing check, in this order: passengers, passenger info, custom item,
     * purpose, auth code, extended fields, approver, pay type, attachment, contacts, agreement,
     * passenger types. isMixedPayment is true only when resumed from reCalculateFeeSuccess.
     */
    private fun nextAction(isMixedPayment : Boolean = false) {
        val setting = bookInit?.setting ?: FlightNormalSettings()
        val purpose = binding.cellSmallPurpose.value
        val applyCode = getCustomApplyCode().applyCode
        val attachFile = binding.customAttachFileSelect.uploadImgList
        //---------------------------------------------------------------------------------------
        //检测乘机人基本信息
        if (getSelectTravelerList().size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, ResUtils.getStr(BaseR.string.PassengerFlight)))
            return
        }
        // The base-class check returns true to stop submission.
        if ((isIncompleteInformation())) return
        if (setting.isRequiredCustomItem && (customItem == null)) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, setting.customItemName))
            return
        }

        if (isRequiredPurpose(setting, purpose)) {
            anchor()
            return
        }

        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(applyCode)) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, bookInit?.applyCodeTitle))
            return
        }

        if (isRequiredExtendField(setting)) {
            anchor()
            return
        }
        if (bookInit?.isBookNeedDesignatorVetting == true && (approverCustom == null)) {
            ToastUtils.showShort(BaseR.string.PleaseSelectApprover)
            anchor()
            return
        }
        if (selectedPayTypeInfo == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectPaymentWay)
            return
        }

        if (setting.isRequiredUploadAttachFile && ((attachFile == null) || (attachFile.size == 0))) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, setting.uploadAttachFileName))
            anchor()
            return
        }
        if (0 == selectContactList.size) {
            ToastUtils.showShort(BaseR.string.PleaseAddContact)
            return
        }
        if ((isIncompleteContact(selectContactList))) return

        if (!binding.cbBookNotice.isChecked) {
            ToastUtils.showShort(BaseR.string.PleaseReadAndTickTheAgreementFirst)
            // Scrolls to the bottom of the base info block, where the agreement notice sits.
            binding.slContainer.smoothScrollTo(0, binding.llBaseInfoContainer.bottom)
            return
        }

        //=======================================================
        if (selectTravelerList.size > 0) {
            //判断是否有儿童和婴儿
            val children: Boolean = isChildren()
            // Each traveler's type is worked out from the business type and depart date. Children
            // (type 2) and infants (type 3) are rejected outright when they aren't supported. When
            // notSupportBook reports a mismatch with the query's child or infant price type, a
            // re-query dialog of that kind opens.
            val baby: Boolean = isBaby()

            for (entity in selectTravelerList) {
                //不支持预订儿童
                if (!isSupportChildrenAndBaby() && entity.getPassengerType(getBusinessType(), getDepartDate()) == 2) {
                    ToastUtils.showShort(BaseR.string.ChildrenNonSupportBookable)
                    return
                }

                //不支持预订婴儿
                if (!isSupportChildrenAndBaby() && entity.getPassengerType(getBusinessType(), getDepartDate()) == 3) {
                    ToastUtils.showShort(BaseR.string.BabyNonSupportBookable)
                    return
                }

                if (entity.notSupportBook(getBusinessType(), getDepartDate(), children, 2)) {
                    FlightReQueryDialog(getContext() as Activity).build(2) //重新搜索去预订儿童
                    return
                }
                if (entity.notSupportBook(getBusinessType(), getDepartDate(), baby, 3)) {
                    FlightReQueryDialog(getContext() as Activity).build(3) //重新搜索去预订婴儿
                    return
                }
            }
        }


        // Pay type 0 is only a fallback, because the earlier check already required a selected pay
        // type.
        val orderParams = FlightOrderParams(setting, flightQuery, travelType)
        orderParams.setPassengers(selectTravelerList, insuranceList, segmentCount, getDepartDate())
        orderParams.setContacts(selectContactList)
        orderParams.setCustomItem(customItem)
        orderParams.setDeliveryInfo(deliveryInfo)
        orderParams.setPayType(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payType else 0 )

        orderParams.setPurpose(purpose)
        orderParams.setAuthorizationCode(applyCode)
        orderParams.setAppointVettingPersonID(approverCustom?.getID() ?: "")
        orderParams.setAppointVettingPersonName(approverCustom?.getName() ?: "")
        // Sends the totalPrice last computed by displayPriceDetails, together with the quote's
        // over-standard amount, or 0 when there is no quote.
        orderParams.setTotalPrice(totalPrice)
        orderParams.setExceedStandardPayPrice(chargeInfo?.getExceedStandardPayPrice() ?: 0.0)

        // Copies passengers, custom item, approver, pay type and auth code from the order params,
        // so both requests describe the same booking.
        val checkReason = FlightCheckReasonParams(flightQuery, false)
        checkReason.checkPassengers = orderParams.getPassengers()
        checkReason.setCustomItem(orderParams.getCustomItem())
        checkReason.setAppointVettingPersonID(orderParams.getAppointVettingPersonID())
        checkReason.setAppointVettingPersonName(orderParams.getAppointVettingPersonName())
        checkReason.setPayType(if (selectedPayTypeInfo != null) selectedPayTypeInfo!!.payType else 0 )
        checkReason.setAuthorizationCode(applyCode)

        chargeInfo?.let {
            // Pay types 1 and 3 count as mixed payment. If the quote supports over-standard
            // payment and this is not a resumed call, a dialog shows the total, the company share
            // and the over-standard share. onConfirm switches to the over-standard pay type and
            // recalculates with isNext true. onCancel continues with the current params.
            val isMixedPay = (selectedPayTypeInfo != null) && ((selectedPayTypeInfo!!.payType == 1) || (selectedPayTypeInfo!!.payType == 3))
           //检测是否超标准支付：company 是否支持 超标支付
            if((!isMixedPayment) && it.isSupportExceedStandardPay && isMixedPay){
                AlertDialog(getContext() as Activity, ResUtils.getStrXXX(BaseR.string.MixedPaymentContent_x_x_x,
                    StrUtil.showPriceToStr(totalPrice),
                    StrUtil.showPriceToStr(it.getCompanyPayPrice(totalPrice)),
                    StrUtil.showPriceToStr(it.getExceedStandardPayPrice())
                )).setListener(object : IAlertClickListener {
                    override fun onConfirm() {
                        initPayTypeInfo(chargeInfo?.getExceedStandardPayType())
                        reCalculateFee(true)
                    }

                    override fun onCancel() {
                        mPresenter.checkIsExistsNoUseTicket(orderParams, checkReason)
                    }
                }).setLeftId(BaseR.string.AllCompanyPayment).setRightId(BaseR.string.MixedPaymentSelfPayment).build()
                // Returning here means the unused-ticket check runs only from the dialog's
                // handlers.
                return
            }
        }

        mPresenter.checkIsExistsNoUseTicket(orderParams, checkReason)
    }

    /**
     * 跳转订单提交页
     */
    override fun skipFlightSubmit(orderParams: FlightOrderParams, vettingProcessList : List<VettingProcessToFlightEntity>?) {
        // Rebuilds the price groups with the same inputs displayPriceDetails uses, so the submit
        // page gets the breakdown that was shown. It gets an empty list when there is no quote.
        val passengerCount = getSelectTravelerCount(1)
        val childrenCount = getSelectTravelerCount(2)
        val babyCount = getSelectTravelerCount(3)
        val priceGroupsList = chargeInfo?.getPriceGroupsList(segmentCount, passengerCount, childrenCount, babyCount, insuranceList)
                ?: arrayListOf()

        val bean = FlightSubmitBean(bookInit, flightQuery, priceGroupsList)
        bean.payTypeInfo = selectedPayTypeInfo
        bean.querySource = querySource
        bean.authBrief = getCustomApplyCode().authBriefInfo
        bean.travelType = getTravelType()
        bean.vettingProcessList = vettingProcessList

        val intent = Intent(getContext(), FlightSubmitActivity::class.java)
        // The submit info and order params are passed as JSON strings, and the attachment list is
        // passed as a Serializable extra.
        intent.putExtra("flightSubmitInfo", JSONTools.objectToJson(bean))
        intent.putExtra("orderParams", JSONTools.objectToJson(orderParams))
        val attachFile = binding.customAttachFileSelect.uploadImgList
        intent.putExtra("uploadAttachFile", attachFile as Serializable)
        // Started for a result so that a 999 result code from the submit page comes back to
        // onActivityResult for cabin reselection.
        startActivityForResult(intent, 999)
        EventUtils.clickEvent(getContext(), "FlightOrder")
    }

    /**
     * Business type 1 is used for passenger-type checks, the auth-check params and the contact
     * result code in onActivityResult.
     */
    override fun getBusinessType() = 1

    override fun getLimitCount() = 9

    override fun isReGetSettings() = true
}
