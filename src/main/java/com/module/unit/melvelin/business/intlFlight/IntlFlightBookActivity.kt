/*
 * Runs the international flight booking form: it reads the saved flight query and any travelers
 * picked earlier from SPUtil, asks the presenter for booking init data, and fills in the route,
 * fares, insurance, payment, approver, custom item and contact sections. The presenter answers
 * through the IntlFlightBookContract.View callbacks below. A next-step tap validates the form and
 * builds order and check parameters, then walks a chain of checks: certificate expiry, unused
 * tickets, reason code and repeat order. Each step either shows a dialog or goes straight on to
 * the next. The chain ends by starting IntlFlightSubmitActivity with JSON extras. bookInit,
 * insuranceList, insuranceBindType, payType and totalPrice are shared by the display code and the
 * submit code.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.flight.InsuranceProductEntity
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightBookInit
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightSubmitBean
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.intlflight.IntlFlightBookInitParams
import com.base.app.core.model.params.intlflight.IntlFlightOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.util.HsViewTools
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.listener.IMyClickListener
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeDialog
import com.module.unit.common.widget.dialog.flight.FlightUnusedTicketsDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.business.flight.adapter.InsuranceAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightBookBinding
import com.module.unit.melvelin.dialog.flight.SegmentLegDialog
import com.module.unit.melvelin.dialog.flight.SignLaggagePriceDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightBookContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightBookPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild

import java.io.Serializable
import java.util.ArrayList

/**
 * @功能: 预订国际机票
 */
class IntlFlightBookActivity : BaseBookNewActivity<ActyIntlFlightBookBinding, IntlFlightBookPresenter>(R.layout.acty_intl_flight_book), IntlFlightBookContract.View {

    /**
     * Stays null until getFlightBookInitSuccess stores it. While it is null, next-step,
     * custom-item and payment taps do nothing, and the approver tap shows the "configure examiner"
     * toast.
     */
    private var bookInit: IntlFlightBookInit? = null
    /**
     * Zero means no payment method is chosen, and nextAction rejects that. It is filled from the
     * init default and then from the bottom select dialog.
     */
    private var payType = 0
    /**
     * Set by the item dialog and cleared by the cell's delete button, so a required custom item
     * fails validation again after it is deleted.
     */
    private var customItem: BusinessItemEntity<*>? = null
    /**
     * The approver picked in the bottom dialog. When it is null, empty strings are sent as the
     * approver id and name.
     */
    private var approverCustom: ApproversEntity? = null
    private var intlFlightQuery: QueryIntlBean? = null
    /**
     * Rebuilt in displayPriceDetails as the sum of every price group's groupTotalPrice. It is
     * shown in the bottom bar and copied into the order params.
     */
    private var totalPrice = 0.0
    /**
     * Copied from the query in initViews. It is read only through getInsLegCount when
     * insuranceBindType is not 0.
     */
    private var segmentCount = 0
    /**
     * The insurance products on screen. Item clicks toggle selection on these same objects, and
     * the list is passed to the price groups, the passengers and the submit bean.
     */
    private var insuranceList: List<InsuranceProductEntity>? = null
    /**
     * Zero means insurance is priced for a single leg (see getInsLegCount). Any other value prices
     * it per segment. It must be set before initInsuranceAdapater runs, because that method reads
     * the leg count.
     */
    private var insuranceBindType = 0

    override fun createBinding(): ActyIntlFlightBookBinding = ActyIntlFlightBookBinding.inflate(layoutInflater)

    override fun createPresenter(): IntlFlightBookPresenter = IntlFlightBookPresenter()

    //获取乘机保险Leg数量
    private fun getInsLegCount() = if (insuranceBindType == 0) 1 else segmentCount

    /**
     * Hides the base-info and insurance sections and shows a total of zero until init data
     * arrives, then wires the click handlers shared with onClick.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.llInsuranceContainer.visibility = View.GONE
        //总价
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        //查看签转政策
        binding.tvSignLuggagePolicy.setOnClickListener(this)
        //联系人
        binding.customContactSelect.setActivityAndType(this as Activity, businessType)
        //附件
        binding.customAttachFileSelect.visibility = View.GONE
        // Sets up the attachment picker for this business type and a default upload title.
        // getFlightBookInitSuccess later overwrites the title with the configured name and decides
        // whether the picker is visible.
        binding.customAttachFileSelect.init(context, businessType)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(com.base.app.core.R.string.UploadCertificate))
        //自定义项目
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Deleting the custom item clears only the field. The cell's own display is handled by the
        // cell.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.llRemindContainer.visibility = View.GONE
        binding.llRemindContainer.removeAllViews()
        //底部价格
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The next-step tap first calls toggleDetails(true) on the price panel. It runs validation
        // only once bookInit has loaded, passing the init's flight settings to nextAction.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            if (bookInit != null) {
                hideKeyboard()
                nextAction(bookInit!!.setting)
            }
        }
    }

    //获取出发日期
    override fun getDepartDate(): String {
        // The index given to getSelectedFlight is the query's segmentCount, not the first
        // position. With no query it falls back to 0, and a missing flight gives an empty string.
        val index = intlFlightQuery?.segmentCount ?: 0
        return intlFlightQuery?.getSelectedFlight(index)?.departDateTime ?: ""
    }

    override fun initViews() {
        super.initViews()
        travelType = SPUtil.getTravelType()
        // Loads the query saved under "IntlFlightQueryInfo", falling back to a fresh
        // QueryIntlBean. initData and most handlers below depend on this field.
        intlFlightQuery = SPUtil.get("IntlFlightQueryInfo",QueryIntlBean())
        segmentCount = intlFlightQuery?.segmentCount ?: 0

        binding.llFlightRoute.removeAllViews()
        if (intlFlightQuery != null && intlFlightQuery!!.querySegmentList != null) {
            val segmentList = intlFlightQuery!!.querySegmentList
            // Adds one route view per query segment and flags only the final index as last. With
            // two segments, i = 1 is the last one.
            for (i in segmentList.indices) {
                val segment = segmentList[i]
                val isLast = i == segmentList.size - 1
                //构建行程视图
                binding.llFlightRoute.addView(IntlFlightViewBuild.buildSegmentView(context,intlFlightQuery!!.segmentType,segment, null, isLast))
            }
        }
        // The different-airport notice shows only when the query exists and flags it.
        binding.tvDifferentAirport.visibility = if (intlFlightQuery != null && intlFlightQuery!!.isDifferentAirport) View.VISIBLE else View.GONE
        if (intlFlightQuery != null && intlFlightQuery!!.farePrce != null) {
            val farePrce = intlFlightQuery!!.farePrce
            // Shows the fare's average price and average tax. These labels are left untouched when
            // the query has no fare.
            binding.tvFlightPrice.text = HsUtil.showPriceToStr(farePrce.avgPrice)
            binding.tvTaxPrice.text = HsUtil.showPriceToStr(farePrce.avgTax)
        }

        // Empty when there is no query. Otherwise the query's oaAuthCode is used, the same value
        // defaultApplyCode returns.
        val authCode = if (intlFlightQuery != null) intlFlightQuery!!.oaAuthCode else ""
        // An OA query is one that carries an auth code (defaultApplyCode). The code is then
        // prefilled and locked so the submitted code matches the one used for the search.
        //查询来源 (1:OA 0:普通)
        querySource = if (isOAQuery()) 1 else 0
        // For OA queries the apply-code field is prefilled and set to textNoEditing.
        if (isOAQuery()) {
            customApplyCode.setApplyCode(authCode)
            customApplyCode.textNoEditing()
        }
    }

    override fun initData() {
        // Titles the page by travel type, then starts the init request. Its answer arrives in
        // getFlightBookInitSuccess.
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, resources.getString(com.base.app.core.R.string.BookInternationalFlights)))
        //查询预订初始化接口
        mPresenter.getFlightBookInitInfo(travelType, intlFlightQuery)
        //上一页的选择人员
        val list: List<TravelerEntity>? = SPUtil.get("BeforeTravelerList",ArrayList<TravelerEntity>())
        //判断是否有指定出差人员数据
        if (list != null && list.size > 0) {
            // Travelers chosen on the previous page go to the base class's beforeTraveler. An
            // empty or missing list falls through to the frequent-traveler lookup.
            super@IntlFlightBookActivity.beforeTraveler(list)
        } else {
            //如果上一页没有指定任何出差人员
            //根据设置查找常旅客
            mPresenter.quickFrequentTraveler(travelType, businessType)
        }
    }

    override fun onClick(v: View) {
        // Taps that come too fast are dropped before the keyboard is hidden or any dialog opens.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (v.id) {
            // The cabin rule is requested only when the query has a fare. The result comes back in
            // showFlightCabinRule.
            R.id.tv_sign_luggage_policy -> if (intlFlightQuery != null && intlFlightQuery!!.farePrce != null) {
                //查看签转政策
                mPresenter.getFlightCabinRule(intlFlightQuery)
            }

            // Opens the per-leg dialog for the whole query.
            R.id.ll_flight_container -> SegmentLegDialog(context as Activity, intlFlightQuery).build()
            //自定义项目
            R.id.cell_small_custom_item -> if (bookInit != null) {
                // The dialog's title and whether adding is allowed come from the init settings. A
                // selection stores the entity and shows its name, and a null entity clears both.
                ItemManageDialog(context as Activity, object : ItemManageDialog.DialogListener {
                    override fun select(entity: BusinessItemEntity<*>?) {
                        customItem = entity
                        binding.cellSmallCustomItem.setValue(entity?.name)
                    }
                })
                        .setTitle(bookInit!!.setting.customItemName)
                        .setAdd(bookInit!!.setting.isAllowAddCustomItem)
                        .build(4)
            }
            //选择审批人
            R.id.cell_small_vetting -> if (bookInit != null && bookInit!!.canSelectVetting(bookInit!!.approvers)) {
                // Wraps each approver as a BusinessItemEntity, with the approver itself as data,
                // so the choose callback can get it back.
                val itemList = ArrayList<BusinessItemEntity<*>>()

                for (approversEntity in bookInit!!.approvers) {
                    itemList.add(BusinessItemEntity(approversEntity.id, approversEntity.name, approversEntity))
                }

                // Only a choice whose data is an ApproversEntity is accepted. Other choices leave
                // the current approver unchanged.
                BottomChooseDialog(context as Activity) { entity ->
                    if (entity?.data is ApproversEntity) {
                        approverCustom = entity.data as ApproversEntity
                        binding.cellSmallVetting.setValue(approverCustom?.name)
                    }
                }.setItems(itemList)
                        .showWithTitle(resources.getString(com.base.app.core.R.string.Approver))
            } else {
                // Reached both when bookInit is still null and when canSelectVetting rejects the
                // approver list.
                ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
            }
            //支付方式
            R.id.cell_small_pay -> if (bookInit != null) {
                // Maps each allowed pay type code to a SelectEntity, titled through
                // HsUtil.getPayType.
                val list = ArrayList<SelectEntity<*>>()
                for (integer in bookInit!!.payTypes) {
                    list.add(SelectEntity<Int?>(integer, HsUtil.getPayType(integer)))
                }
                // The chosen entry's type becomes payType. The dialog opens with the current cell
                // text marked as the default.
                BottomSelectDialog(context as Activity) { postion, se ->
                    payType = se.type
                    binding.cellSmallPay.setValue(se.title)
                }.setTitleRes(com.base.app.core.R.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value).build(list)
            }
        }
    }

    /**
     * Contact results are forwarded only when resultCode equals businessType (6). Attachment
     * results are forwarded for every code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns an empty list when the contact view has none, so size checks below never see null.
     */
    private fun getSelectContactList(): List<ContactEntity> = binding.customContactSelect.selectContactList ?: ArrayList()

    /**
     * Falls back to a new default entity while init data is missing. getEmployeeSettings below
     * does the same.
     */
    fun getCommonSettings(): CommonSettingsEntity = bookInit?.commonSettings ?: CommonSettingsEntity()

    fun getEmployeeSettings(): EmployeeSettingsEntity = bookInit?.employeeSettings ?: EmployeeSettingsEntity()

    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        // When init data is missing, this returns a ConfigureNoticeInfo with no flight settings
        // applied.
        return ConfigureNoticeInfo().apply { bookInit?.let { setSendMessageSettingsFlightForIntl(it.setting, isPassenger) } }
    }

    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        return CheckAuthCodeSettingsParams(businessType).apply {
            // The query's segment list is attached only when present.
            intlFlightQuery?.querySegmentList?.let { setFlight(it) }
        }
    }

    /**
     * Rebuilds the insurance list first, so the passenger and leg counts track the current
     * travelers. It then redraws the price panel from scratch. Each group adds its main price row
     * and then one row per extra charge. Insurance item clicks call back into this method, so
     * every click replaces the adapter.
     */
    override fun displayPriceDetails() {
        initInsuranceAdapater(insuranceList)
        binding.bottomPriceDetails.showContainer.removeAllViews()
        bookInit?.let {
            val adultPassengerNum = selectTravelerList.size
            // The passenger count passed in is the whole selected traveler list. The leg count
            // comes from insuranceBindType.
            val priceGroupsList = it.getPriceGroupsList(getInsLegCount(), adultPassengerNum,insuranceList)
            if (priceGroupsList != null && priceGroupsList.size > 0) {
                for (priceGroupEntity in priceGroupsList) {
                    //主价格信息(价格 税费)
                    binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceView(context, true, priceGroupEntity.label, priceGroupEntity.priceDetails))
                    //其他费用的价格信息(服务费,保险费,签转费,退票费,改签费)
                    val chargeList = priceGroupEntity.getChargeList()
                    for (i in chargeList.indices) {
                        // The charge entries are cast to PriceDetailsEntity before each row is
                        // built.
                        val chargeEntity = chargeList[i] as PriceDetailsEntity
                        binding.bottomPriceDetails.showContainer.addView(HsViewBuild.buildPriceView(context, false, priceGroupEntity.label, chargeEntity))
                    }
                }
            }
            //总价
            totalPrice = 0.0
            if (priceGroupsList != null && priceGroupsList.size > 0) {
                for (priceGroupEntity in priceGroupsList) {
                    // Adds each group total through BigDecimalUtils.addDouble. For example, groups
                    // of 1200.5 and 300.25 give 1500.75. With no groups the total stays 0.0. When
                    // bookInit is null, totalPrice keeps its previous value and is simply
                    // redisplayed.
                    totalPrice = BigDecimalUtils.addDouble(totalPrice, priceGroupEntity.groupTotalPrice)
                }
            }

            binding.bottomPriceDetails.refreshLayout()
        }
        //总价
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))

    }

    /**
     * Stores the given list as insuranceList. The section is shown only for a non-empty list. A
     * new adapter is built that shows each product link in a web dialog and knows the leg and
     * passenger counts.
     */
    private fun initInsuranceAdapater(insurances:List<InsuranceProductEntity>?){
        binding.llInsuranceContainer.visibility = if (insurances != null && insurances.isNotEmpty()) View.VISIBLE else View.GONE
        insuranceList = insurances

        val insuranceAdapter = InsuranceAdapter(insuranceList) { it -> HWebViweDialog(context as Activity, it).build() }
        insuranceAdapter.setSegmentCount(getInsLegCount())
        insuranceAdapter.setPasCount(selectTravelerList.size)

        binding.rvInsurance.layoutManager = LinearLayoutManager(context)
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = insuranceAdapter
        // A click toggles selection only for a product that is not bound. Bound products cannot be
        // switched off here. A toggle refreshes the list and recalculates prices.
        insuranceAdapter.setOnItemClickListener{ adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            if (insuranceList != null && insuranceList!!.size > position) {
                val insuranceProductEntity = insuranceList!![position]
                if (!insuranceProductEntity.isBind) {
                    insuranceProductEntity.setSelect()
                    insuranceAdapter.notifyDataSetChanged()
                    displayPriceDetails()
                }
            }
        }

        // Styles the whole section as selected as soon as any product is selected.
        val isSelect = isSelectInsurance(insurances)
        binding.llInsuranceContainer.setBackgroundResource(if (isSelect) com.base.app.core.R.drawable.bg_insurance_select else com.base.app.core.R.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (isSelect) com.base.app.core.R.mipmap.security_blue_select else com.base.app.core.R.mipmap.security_blue)
        binding.tvInsuranceSecurity.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        // For bind type 0, the heading says online insurance covers only the first segment and the
        // description is hidden. Otherwise the travel-security heading and description are shown.
        binding.tvInsuranceSecurity.text = ResUtils.getStr(if (insuranceBindType == 0) com.base.app.core.R.string.CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment  else com.base.app.core.R.string.TravelSecurity)
        binding.tvInsuranceSecurityDesc.visibility = if (insuranceBindType == 0) View.GONE else View.VISIBLE
        binding.tvInsuranceSecurityDesc.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.blue_2 else com.custom.widget.R.color.blue_1))
        binding.tvInsuranceSecurityDesc.text = ResUtils.getStr(if (isSelect) com.base.app.core.R.string.AddSecurityExplain_1 else com.base.app.core.R.string.AddSecurityExplain)
    }

    /**
     * Returns true at the first selected product. A null or empty list gives false.
     */
    private fun isSelectInsurance(insurances: List<InsuranceProductEntity>?):Boolean{
        if (!insurances.isNullOrEmpty()) {
            for (entity in insurances) {
                if (entity.isSelect) {
                    return true
                }
            }
        }
        return false
    }

    //查询预订初始化数据加载成功
    override fun getFlightBookInitSuccess(bookInit: IntlFlightBookInit?) {
        // Stores the result even when it is null. In that case nothing below runs and next-step
        // stays inert.
        this.bookInit = bookInit
        bookInit?.let { b ->
            //授权码相关的设置
            super@IntlFlightBookActivity.refreshSettings(b.setting, binding.llExtendFieldContainer)
            val setting = b.setting
            //显示默认的出差基础信息
            binding.llBaseInfoContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
            //自定义项目 (显示设置)
            if (setting.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            //选择审核人
            binding.cellSmallVetting.visibility = if (b.isBookNeedDesignatorVetting) View.VISIBLE else View.GONE
            //支付方式设置
            payType = b.getDefaultPayType(travelType)
            binding.cellSmallPay.setValue(HsUtil.getPayType(payType))
            // Must come before initInsuranceAdapater, which reads the leg count from
            // insuranceBindType.
            insuranceBindType = b.insuranceBindType
            //初始化保险adapater
            initInsuranceAdapater(b.insuranceList)
            binding.llInsuranceNotice.visibility = if (StrUtil.isNotEmpty(b.insuranceDescription)) View.VISIBLE else View.GONE
            binding.tvInsuranceNotice.text = b.insuranceDescription
            //默认服务费费用明细
            val servicePrice = if (b.chargeInfoList != null) b.getAdultChargePrice().servicePrice else 0.0
            binding.tvBaseServicePrice.text = ResUtils.getStrX(com.base.app.core.R.string.ServiceFeePerPerson_x, HsUtil.showPriceToStr(servicePrice))
            //添加附件
            binding.customAttachFileSelect.setUploadAttachFileTitle(b.setting.getUploadAttachFileName())
            // Whether the attachment picker is visible is decided only here, after the settings
            // arrive.
            binding.customAttachFileSelect.visibility = if (b.setting.isDisplayUploadAttachFile()) View.VISIBLE else View.GONE
            //联系人
            binding.customContactSelect.setSettings(getNoticeInfo(false))
            binding.customContactSelect.setDefaultContact(b.getDefaultContact())
            // Runs last, so prices are built from the final insurance list and the loaded init.
            displayPriceDetails()
        }
    }

    //查询提醒数据加载成功
    override fun showRemind(remindResult: RemindResult?) {
        // Each call replaces the previous reminder view instead of adding another.
        binding.llRemindContainer.visibility = View.VISIBLE
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewTools.buildHeadRemindViewNew(context as Activity, remindResult, false))
    }

    //是否存在未使用机票判断
    override fun checkIsExistsNoUseTicketSuccess(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?, segmentNoUseTicket: SegmentNoUseTicketResult?) {
        // When unused tickets exist, confirming opens the order details for business type 6 with
        // that order id and stops the chain. Cancelling goes on to the reason-code check, and that
        // check also runs when no tickets exist.
        if (segmentNoUseTicket != null && segmentNoUseTicket.isExistsNoUseTicketRecords) {
            FlightUnusedTicketsDialog(context as Activity)
                    .setListener(object : IMyClickListener<String> {
                        override fun onConfirm(orderId: String?) {
                            OrderCenter.HSU.toOrderDetails(6, orderId)
                        }

                        override fun onCancel() {
                            mPresenter.checkReasonCode(orderParams, checkReasonParams)
                        }
                    }).build(segmentNoUseTicket)
        } else {
            mPresenter.checkReasonCode(orderParams, checkReasonParams)
        }
    }

    //查询
    override fun showFlightCabinRule(fareInfo:FareInfoEntity?,rule: IntlFlightCabinRuleEntity?) {
        // Nothing is shown unless both the rule and the fare info exist. The fare's free baggage
        // allowance is copied onto the rule before the dialog is built.
        if ( rule !=null && fareInfo!= null) {
            //赋值免费行李额
            rule.freeBaggage = fareInfo.freeBaggage
            SignLaggagePriceDialog(context as Activity, rule).build()
        }
    }

    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank != null) {
            // Opened from the reason dialog's violate-rank action through getFlightTravelStandard.
            TravelRankDialog(context as Activity, travelRank).build(1)
        }
    }

    /**
     * Matched against resultCode in onActivityResult and passed to the contact and attachment
     * views.
     */
    override val businessType: Int
        get() = 6

    override val limitCount: Int
        get() = 9

    /**
     * Overwritten in initViews from SPUtil before the title, the init request and the params use
     * it.
     */
    override var travelType: Int = 0

    /**
     * 1 for OA queries and 0 otherwise, set in initViews and carried into the submit bean.
     */
    private var querySource = 0

    /**
     * Gives the base class the query's auth code, or an empty string when there is no query.
     */
    override fun defaultApplyCode(): String = intlFlightQuery?.oaAuthCode ?: ""

    //校验原因校验成功
    override fun checkReasonCodeSuccess(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?, checkRank: VettingAndReasonResult?) {
        // On a violation, the chosen reason code is written into the order params before the
        // repeat check. The dialog can also open the travel standard. Without a violation, the
        // repeat check runs directly, and the vetting list is null when the result is null.
        if (checkRank != null && checkRank.isViolate) {
                ReasonCodeDialog(context as Activity, { dialog, code ->
                    orderParams?.setReasonCode(code)
                    mPresenter.checkOrderRepeat(orderParams, bookInitParams, checkRank.intlFlightVettingProcessList)
                }, checkRank).setViolateRank {
                    mPresenter.getFlightTravelStandard(selectTravelerList)
                }.build(checkRank.isDisplayOtherItem)
        } else {
            mPresenter.checkOrderRepeat(orderParams, bookInitParams, checkRank?.intlFlightVettingProcessList)
        }
    }

    //订单重复检测成功
    override fun checkOrderRepeatSuccess(orderParams: IntlFlightOrderParams?, repeatResult: CheckOrderRepeatResult?,vettingProcessList:List<VettingProcessEntity>?) {
        // A repeated order shows the server message. Only "Continue" goes on to submit, and
        // otherwise the flow stops.
        if (repeatResult != null && repeatResult.isRepeat) {
            AlertDialog(context as Activity, repeatResult.message).setListener {
                skipFlightSubmit(orderParams,vettingProcessList)
            }.setRightId(com.base.app.core.R.string.Continue).build()
        } else {
            skipFlightSubmit(orderParams,vettingProcessList)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Travelers, custom item, purpose,
     * auth code, extension fields, approver, payment, attachments and contacts are checked in
     * turn. Several checks are base-class flags that return here without a toast.
     */
    private fun nextAction(settings: FlightNormalSettings) {
        val purpose = binding.cellSmallPurpose.value
        val authorizationCode = customApplyCode.getApplyCode()
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        //验证乘机人
        if (selectTravelerList.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)))
            return
        } else if (isIncompleteInformation) {
            return
        }
        //自定义项目(非空验证)
        if (settings.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.customItemName))
            return
        }
        //验证出差事由或担保函
        if (isRequiredPurpose(settings, purpose)) {
            return
        }
        //授权码
        if (isRequiredAuthorizationCode() && StrUtil.isEmpty(authorizationCode)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, bookInit?.applyCodeTitle))
            return
        }
        // Reads the base-class flag isRequiredExtendField. Only true stops here, and no message is
        // raised in this method.
        if (isRequiredExtendField) {
            return
        }
        //验证指定审核人
        if (bookInit != null && bookInit!!.isBookNeedDesignatorVetting && approverCustom == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover)
            return
        }
        //支付方式
        if (payType == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        }
        //附件
        if (settings.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, settings.uploadAttachFileName))
            return
        }
        //联系人验证
        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseAddContact)
            return
        } else if (isIncompleteContact(getSelectContactList())) {
            return
        }
        //构建国际机票预定需要的参数
        val flightOrderParams = IntlFlightOrderParams(settings, intlFlightQuery, travelType)
        flightOrderParams.setPassengers(selectTravelerList, insuranceList, getInsLegCount())
        flightOrderParams.setContacts(getSelectContactList())
        //自定义项目
        flightOrderParams.setCustomItem(customItem)
        flightOrderParams.setPayType(payType)
        //出差事由
        purpose.let { flightOrderParams.setPurpose(it) }
        flightOrderParams.setAuthorizationCode(authorizationCode)
        //指定审核人
        flightOrderParams.setAppointVettingPersonID(approverCustom?.id ?: "")
        flightOrderParams.setAppointVettingPersonName(approverCustom?.name ?: "" )
        flightOrderParams.setTotalPrice(totalPrice)

        // The check params copy their values back from the order params, so both requests carry
        // the same custom item, approver, pay type, passengers and auth code.
        val checkReasonParams =IntlFlightBookInitParams(travelType, intlFlightQuery)
        checkReasonParams.setCustomItem(flightOrderParams.getCustomItem())
        checkReasonParams.setAppointVettingPersonID(flightOrderParams.getAppointVettingPersonID())
        checkReasonParams.setAppointVettingPersonName(flightOrderParams.getAppointVettingPersonName())
        checkReasonParams.setPayType(payType)
        checkReasonParams.setPassengers(flightOrderParams.getPassengers())
        checkReasonParams.setAuthorizationCode(flightOrderParams.getAuthorizationCode())

        // Enters the check chain. Each later step is started from a presenter callback in this
        // class.
        checkCertificateExpired(flightOrderParams, checkReasonParams)
    }


    /**
     * If any passenger certificate is expired, the names are joined with commas in a warning.
     * "Continue" goes on to the unused-ticket check, and with no expired certificates that check
     * runs at once.
     */
    private fun checkCertificateExpired(orderParams: IntlFlightOrderParams?, checkReasonParams: IntlFlightBookInitParams?) {
        //校验证件是否过期，有过期的证件就提示
        if (orderParams != null && orderParams.judgeCertificateExpired().size > 0) {
            AlertDialog(context as Activity, ResUtils.getStrX(com.base.app.core.R.string.JudgeCertificateExpired_x, StrUtil.joinString(",", orderParams.judgeCertificateExpired()))).setListener {
                mPresenter.checkIsExistsNoUseTicket(orderParams, checkReasonParams)
            }.setRightId(com.base.app.core.R.string.Continue).build()
        } else {
            mPresenter.checkIsExistsNoUseTicket(orderParams, checkReasonParams)
        }
    }

    /**
     * Recomputes the price groups from the current insurance list and traveler count, so the
     * submit page gets the same breakdown shown here. The bean gathers the query, insurance list,
     * auth brief, source and vetting list.
     */
    override fun skipFlightSubmit(orderParams: IntlFlightOrderParams?, vettingProcessList: List<VettingProcessEntity>?) {
        //预订产品详情
        val priceGroupEntityList = bookInit?.getPriceGroupsList(getInsLegCount(), selectTravelerList.size,insuranceList)
        val submitBean = IntlFlightSubmitBean(bookInit, orderParams, priceGroupEntityList).apply {
            this.querySource = this@IntlFlightBookActivity.querySource
            this.authBrief = customApplyCode.authBriefInfo
            this.intlFlightQuery = this@IntlFlightBookActivity.intlFlightQuery
            this.insuranceList = this@IntlFlightBookActivity.insuranceList
            this.travelType = this@IntlFlightBookActivity.travelType
            this.vettingProcessList = vettingProcessList
        }

        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        // The submit bean and order params travel as JSON strings. The attachment list is passed
        // as a Serializable extra.
        val intent = Intent(context, IntlFlightSubmitActivity::class.java).apply {
            putExtra("intlFlightSubmitInfo", JSONTools.objectToJson(submitBean))
            putExtra("intlFlightOrderInfo", JSONTools.objectToJson(orderParams))
            putExtra("uploadAttachFile", uploadImgList as Serializable)
        }
        startActivity(intent)

        // Logs the "IntlFlightOrder" click event after the submit screen is started.
        EventUtils.clickEvent(context, "IntlFlightOrder")
    }
}
