/*
 * Runs the booking form for changing an existing international flight order. initViews loads the
 * stored flight query, initData asks the presenter for booking-init data, and
 * getFlightBookInitSuccess fills the form from that data and keeps it in bookInit, which most
 * click handlers and validations then read. displayPriceDetails rebuilds the insurance list and
 * the price breakdown whenever travelers, change type or insurance choices change, and keeps
 * totalPrice current. The Next step button runs nextAction, which validates the form and builds
 * the order parameters. It then hands off through a chain of presenter checks and their callbacks
 * (certificate expiry, reason code, duplicate order) before skipFlightSubmit opens the submit
 * screen.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.flight.InsuranceProductEntity
import com.base.app.core.model.entity.intlFlight.FareInfoEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightCabinRuleEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightChangeBookInit
import com.base.app.core.model.entity.intlFlight.IntlFlightSubmitBean
import com.base.app.core.model.entity.intlFlight.OrderSegmentEntity
import com.base.app.core.model.entity.intlFlight.QueryIntlBean
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.common.widget.dialog.ItemManageDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseBookNewActivity
import com.module.unit.melvelin.business.flight.adapter.InsuranceAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightChangeBookBinding
import com.module.unit.melvelin.dialog.flight.SegmentLegDialog
import com.module.unit.melvelin.dialog.flight.SegmentLegOrderDialog
import com.module.unit.melvelin.dialog.flight.SignLaggagePriceDialog
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightChangeBookContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightChangeBookPresenter
import com.module.unit.melvelin.util.view.IntlFlightViewBuild
import java.io.Serializable
import java.util.ArrayList
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

/**
 * description :国际改签预订
 */
class IntlFlightChangeBookActivity : BaseBookNewActivity<ActyIntlFlightChangeBookBinding, IntlFlightChangeBookPresenter>(R.layout.acty_intl_flight_change_book ), IntlFlightChangeBookContract.View {
    /**
     * Flight query read from SPUtil in initViews; it supplies the queried segments, fare prices,
     * the OA auth code and the segment count, and it is copied into the order, init and submit
     * parameters.
     */
    private var intlFlightQuery: QueryIntlBean? = null
    /**
     * Booking-init data from the presenter; it stays null until getFlightBookInitSuccess runs, and
     * until then the picker clicks and the Next step button do nothing.
     */
    private var bookInit: IntlFlightChangeBookInit? = null
    /**
     * Custom item picked in ItemManageDialog; nextAction blocks submission while it is null and
     * the settings make the item required.
     */
    private var customItem: BusinessItemEntity<*>? = null
    private var approverCustom: ApproversEntity? = null //选择的审批人
    /**
     * Chosen payment type. It is 0 until getFlightBookInitSuccess sets the default from bookInit
     * or the pay picker sets item.type, and nextAction refuses to continue while it is 0.
     */
    private var payType = 0
    private var insuranceList: List<InsuranceProductEntity>? = null //保险列表
    /**
     * Sum of the price groups computed by displayPriceDetails; shown in the bottom bar and passed
     * to the order parameters.
     */
    private var totalPrice = 0.00
    /**
     * Number of queried segments; used as the insured leg count when insurance is bound to the
     * whole trip.
     */
    private var segmentCount = 0
    private var insuranceBindType = 0 //保险绑定类型， 0单程保险 1 全程保险

    /**
     * 改签类型，0自愿改签 1非自愿改签
     */
    private var changeType = 0 //改签类型

    /**
     * Number of legs the insurance is priced for: one leg when insuranceBindType is 0, otherwise
     * every queried segment. For example, a three-segment query with bind type 1 gives 3, while
     * bind type 0 gives 1 regardless of segments.
     */
    private fun getInsLegCount() = if (insuranceBindType == 0) 1 else segmentCount

    override fun createBinding() = ActyIntlFlightChangeBookBinding.inflate(layoutInflater)

    override fun createPresenter() = IntlFlightChangeBookPresenter()

    /**
     * Puts the form into its state before init data arrives: optional containers are hidden, route
     * lists are cleared, click listeners are attached and the total shows the initial 0.00.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBaseInfoContainer.visibility=View.GONE
        binding.llChangeVoluntary.setOnClickListener(this)
        binding.llChangeInvoluntary.setOnClickListener(this)
        binding.llInsuranceContainer.visibility = View.GONE

        //设置合计
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llFlightContainer.setOnClickListener(this)
        binding.tvSignLuggagePolicy.setOnClickListener(this)
        binding.llOriginFlightRoute.removeAllViews()
        binding.llFlightRoute.removeAllViews()
        binding.llOriginContainer.visibility = GONE
        binding.tvDifferentAirport.visibility = GONE
        binding.customContactSelect.setActivityAndType(this, businessType)
        binding.customAttachFileSelect.visibility = GONE
        binding.customAttachFileSelect.init(context, businessType)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(BaseR.string.UploadCertificate))
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Clears only the stored selection, so nextAction treats the custom item as unselected
        // afterwards.
        binding.cellSmallCustomItem.setDeleteClickListener { //删除选中的自定义项
            customItem = null
        }

        binding.cellSmallChangeReason.setOnClickListener(this)
        binding.cellSmallChangeReason.setDeleteClickListener(null)
        // The two checkboxes mirror changeType, which starts at 0, so the voluntary option is
        // checked first.
        binding.cbChangeVoluntary.setChecked(changeType == 0)
        binding.cbChangeInvoluntary.setChecked(changeType == 1)
        binding.llRemindContainer.visibility=View.GONE
        binding.llRemindContainer.removeAllViews()
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Collapses the price details and runs validation only once bookInit has loaded; before
        // that, tapping Next step has no effect.
        binding.bottomPriceNextStep.setNextStepListener { //下一步
            binding.bottomPriceDetails.toggleDetails(true)
            bookInit?.let {
                hideKeyboard()
                nextAction(it.setting)
            }
        }
    }

    /**
     * travelType and the flight query must be read here before initData, which uses both to
     * request the init data.
     */
    override fun initViews() {
        super.initViews()
        travelType = SPUtil.getTravelType()
        intlFlightQuery=SPUtil.get("IntlFlightQueryInfo",QueryIntlBean())
        segmentCount=if(intlFlightQuery==null) 0 else intlFlightQuery!!.segmentCount
        // Draws the queried routes right away without origin segments, so each segment is built
        // with a null origin entity until the init data redraws them.
        showFlightDetails(null)

        //OA审批过来过来，直接带入授权码，不给修改
        val applyCode: String? = intlFlightQuery?.oaAuthCode
        // A non-empty OA auth code (defaultApplyCode) marks an OA-originated booking. The code is
        // prefilled and locked against editing.
        if (isOAQuery()) {
            customApplyCode.setApplyCode(applyCode)
            customApplyCode.textNoEditing()
        }
    }

    /**
     * The title depends on travelType read in initViews; the presenter answers through
     * getFlightBookInitSuccess.
     */
    override fun initData() {
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(travelType, resources.getString(BaseR.string.Reschedule)))
        //获取预订初始化信息
        mPresenter.getFlightBookInitInfo(travelType,intlFlightQuery)
    }

    /**
     * Rebuilds the new-route list from the queried segments and pairs each one with the origin
     * segment at the same index, when there is one. The fare and tax labels keep their previous
     * text when the query has no fare info.
     */
    private fun showFlightDetails(bookInit: IntlFlightChangeBookInit?) {
        val originSegments = bookInit?.originSegments ?: ArrayList()

        binding.llFlightRoute.removeAllViews()
        intlFlightQuery?.querySegmentList?.let {
            for ((index, bean) in it.withIndex()) {
                val isLast = index == it.size - 1
                var entity: OrderSegmentEntity?=null
                // With two queried segments and one origin segment, index 0 gets originSegments[0]
                // and index 1 gets null.
                if (originSegments.size>index){
                    entity= originSegments[index]
                }
                binding.llFlightRoute.addView(IntlFlightViewBuild.buildSegmentView(context, intlFlightQuery!!.segmentType,bean, entity,isLast))
            }
        }
        // The different-airport notice shows only when a query exists and flags a change of
        // airport.
        binding.tvDifferentAirport.visibility=if (intlFlightQuery!=null && intlFlightQuery!!.isDifferentAirport) VISIBLE else GONE

        val fareInfo=intlFlightQuery?.farePrce
        if (fareInfo!=null){
            binding.tvFlightPrice.text=HsUtil.showPriceToStr(fareInfo.avgPrice)
            binding.tvTaxPrice.text=HsUtil.showPriceToStr(fareInfo.avgTax)
        }
    }

    /**
     * Shows the original order's route list, one view per origin segment, with the last one
     * marked. The container is made visible even when bookInit is null, in which case the list
     * stays empty and no click listener is set.
     */
    private  fun showOriginFlightDetails(bookInit: IntlFlightChangeBookInit?){
        binding.llOriginContainer.visibility=View.VISIBLE
        binding.llOriginFlightRoute.removeAllViews()
        bookInit?.originSegments?.let {
            for ((index, entity) in bookInit.originSegments.withIndex()) {
                val isLast = index == bookInit.originSegments.size - 1
                binding.llOriginFlightRoute.addView(IntlFlightViewBuild.buildOrderSegmentView(context, entity, isLast))
            }
            // Tapping the original route opens a dialog with all origin segments, behind its own
            // double-click guard.
            binding.llOriginFlightContainer.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick { SegmentLegOrderDialog(context, bookInit.originSegments).build() }
            }
        }
    }


    /**
     * Rapid repeat clicks are dropped before any handler runs, and the keyboard is hidden so that
     * dialogs are not covered.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (view.id) {
            R.id.ll_flight_container -> {
                SegmentLegDialog(context,intlFlightQuery).build()
            }

            R.id.tv_sign_luggage_policy -> {
                if (intlFlightQuery?.farePrce!=null)
                    // Cabin rules are requested only when the query carries fare info; the reply
                    // arrives in showFlightCabinRule.
                    mPresenter.getFlightCabinRule(intlFlightQuery)
            }

            // Reason choices, the "other" option and the preselected value come from bookInit and
            // the cell's current text; the chosen text is stored only in the cell, where
            // nextAction reads it.
            R.id.cell_small_change_reason -> {
                bookInit?.let {
                    ReasonItemDialog(context,ReasonItemDialog.DialogListener { it1 ->
                        binding.cellSmallChangeReason.setValue(it1)
                    }).setTitle(resources.getString(BaseR.string.ReschedulingReason)).setReasonCodeList(it.reasons).setShowOther(it.setting.isDisplayOtherChangeReason).setDefaultValue(binding.cellSmallChangeReason.value).build(-1)
                }
            }

            // The dialog's title and permission to add items come from the settings; the chosen
            // entity is kept in customItem for the order parameters.
            R.id.cell_small_custom_item -> {
                bookInit?.let {
                    ItemManageDialog(context,ItemManageDialog.DialogListener { itemEntity ->
                        customItem=itemEntity
                        binding.cellSmallCustomItem.setValue(itemEntity.name)
                    }).setTitle(it.setting.customItemName).setAdd(it.setting.isAllowAddCustomItem).build(4)
                }
            }

            // Switching the change type updates both checkboxes, tells the traveler selector the
            // new type and recomputes the displayed prices; the involuntary branch below does the
            // same with type 1.
            R.id.ll_change_voluntary -> {
                changeType=0
                binding.cbChangeVoluntary.setChecked(true)
                binding.cbChangeInvoluntary.setChecked(false)
                customTravelerSelect.refreshChangeType(changeType)
                displayPriceDetails()
            }

            R.id.ll_change_involuntary -> {
                changeType=1
                binding.cbChangeVoluntary.setChecked(false)
                binding.cbChangeInvoluntary.setChecked(true)
                customTravelerSelect.refreshChangeType(changeType)
                displayPriceDetails()
            }

            R.id.cell_small_vetting ->{//指定审批人
                val init = bookInit
                // An approver list is offered only when bookInit says approvers can be chosen;
                // otherwise, including before init has loaded, a toast asks for background
                // configuration.
                if (init != null && init.canSelectVetting(init.approvers)){
                    val list: MutableList<BusinessItemEntity<*>> = ArrayList<BusinessItemEntity<*>>()
                    for (approver in init.approvers) {
                        list.add(BusinessItemEntity(approver.getID(), approver.name, approver))
                    }
                    // The picker callback accepts an entry only if its data is an ApproversEntity,
                    // then stores it for the appointed-approver fields of the order.
                    BottomChooseDialog(context) { entity: BusinessItemEntity<*>? ->
                        if (entity?.getData() is ApproversEntity){
                            approverCustom=entity.getData() as ApproversEntity
                            binding.cellSmallVetting.setValue(approverCustom?.name)
                        }
                    }.setItems(list).showWithTitle(resources.getString(BaseR.string.Approver))
                }else{
                    ToastUtils.showShort(BaseR.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }

            R.id.cell_small_pay -> {//支付方式
                bookInit?.let {
                    val list: MutableList<SelectEntity<*>> = ArrayList<SelectEntity<*>>()
                    // Each allowed pay type becomes an option labelled by HsUtil.getPayType; the
                    // chosen item's type replaces payType and the current cell text marks the
                    // default.
                    for (pay in it.payTypes) {
                        list.add(SelectEntity<Any>(pay, HsUtil.getPayType(pay)))
                    }
                    BottomSelectDialog(context) { _: Int, item: SelectEntity<*> ->
                        payType = item.type
                        binding.cellSmallPay.setValue(item.title)
                    }.setTitleRes(BaseR.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value).build(list)

                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //返回值处理
        if (resultCode == businessType) {
            binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        }
        // 选择上传照片
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns an empty list when the selector holds none, so callers can check size without a null
     * test.
     */
    private fun getSelectContactList(): List<ContactEntity> {
        return binding.customContactSelect.selectContactList ?: ArrayList<ContactEntity>()
    }

    /**
     * Falls back to a fresh default entity while bookInit is null; getEmployeeSettings below does
     * the same.
     */
    fun getCommonSettings(): CommonSettingsEntity {
        return bookInit?.commonSettings ?: CommonSettingsEntity()
    }

    fun getEmployeeSettings(): EmployeeSettingsEntity {
        return bookInit?.employeeSettings ?: EmployeeSettingsEntity()
    }

    /**
     * Returns an empty notice info before init; afterwards it is filled from the flight settings
     * for either passenger or contact use.
     */
    fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo {
        val info = ConfigureNoticeInfo()
        if (bookInit != null) info.setSendMessageSettingsFlightForIntl(bookInit!!.setting, isPassenger)
        return info
    }

    /**
     * Segments are attached to the auth-code check only when the query and its segment list are
     * both present.
     */
    override fun getCheckAuthParams(): CheckAuthCodeSettingsParams {
        val params = CheckAuthCodeSettingsParams(businessType)
        if (intlFlightQuery != null && intlFlightQuery?.querySegmentList != null) {
            params.setFlight(intlFlightQuery!!.querySegmentList)
        }
        return params
    }

    /**
     * Also compared with the result code in onActivityResult to route contact-picker results.
     */
    override val businessType = 19

    override val limitCount = 9

    override var travelType = 0

    /**
     * Yields an empty string when the query has no OA code; initViews treats a non-empty code as
     * an OA booking.
     */
    override fun defaultApplyCode(): String = intlFlightQuery?.oaAuthCode ?: ""


    /**
     * Rebuilds the insurance list first so that its per-passenger counts match the current
     * travelers, then redraws the price breakdown and total. When bookInit is null, only the
     * bottom total is refreshed, showing the previous totalPrice.
     */
    override fun displayPriceDetails() {
        initInsuranceAdapater(insuranceList)
        val showContainer = binding.bottomPriceDetails.showContainer
        showContainer.removeAllViews()
        bookInit?.let {
            val travelerCount = selectTravelerList.size
            //展示费用信息
            val chargeList = it.getPriceGroupsList(getInsLegCount(), travelerCount, insuranceList)
            if (chargeList != null && chargeList.size > 0) {
                for (groupEntity in chargeList) {
                    // Each group adds a header row followed by one row per charge in that group.
                    showContainer.addView(HsViewBuild.buildPriceView(context, true, groupEntity.label,groupEntity.priceDetails)) //添加单个价格展示
                    for (detailsEntity in groupEntity.chargeList) {
                        showContainer.addView(HsViewBuild.buildPriceView(context, false,groupEntity.label, detailsEntity)) //添加其它项的价格
                    }
                }
            }
            // The total is reset and rebuilt from every group's total; for example, groups of
            // 1200.5 and 80 give 1280.5.
            totalPrice = 0.0
            if (chargeList != null && chargeList.size > 0) {
                for (groupEntity in chargeList) {
                    totalPrice = BigDecimalUtils.addDouble(totalPrice, groupEntity.groupTotalPrice)
                }
            }
            binding.bottomPriceDetails.refreshLayout()
        }
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice)) //设置底部费用总额
    }

    /**
     * Creates a new adapter on every call, so each call from displayPriceDetails replaces the
     * adapter whose click started it. Selection state lives in the insurance entities themselves,
     * so it survives the rebuild. The container and texts are restyled by whether any item is
     * selected and by the bind type.
     */
    private fun initInsuranceAdapater(insurances: List<InsuranceProductEntity>?) {
        binding.llInsuranceContainer.visibility = if (insurances != null && insurances.isNotEmpty()) VISIBLE else GONE
        // Also the only place where insuranceList is assigned; the call from
        // getFlightBookInitSuccess sets it from the init data.
        insuranceList = insurances
        // Tapping an insurance link opens its URL in a web dialog.
        val insuranceAdapter = InsuranceAdapter(insuranceList,{ url: String? -> HWebViweDialog(context, url).build() })
        insuranceAdapter.setSegmentCount(getInsLegCount())
        // Leg and passenger counts let the adapter price each product for the current booking.
        insuranceAdapter.setPasCount(selectTravelerList.size)
        binding.rvInsurance.layoutManager = LinearLayoutManager(context)
        binding.rvInsurance.isNestedScrollingEnabled = false
        binding.rvInsurance.adapter = insuranceAdapter
        insuranceAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The bounds check guards against a position outside the current list.
            if (insuranceList != null && insuranceList!!.size > position) {
                val entity = insuranceList!![position]
                // Items marked as bound cannot be toggled; other items change selection and then
                // trigger a full price redraw.
                if (entity.isBind) return@setOnItemClickListener
                entity.setSelect()
                insuranceAdapter.notifyDataSetChanged()
                displayPriceDetails()
            }
        }
        // True if at least one product is selected; this drives the selected background, icon and
        // text colours below.
        val isSelect = isSelectInsurance(insurances)
        binding.llInsuranceContainer.setBackgroundResource(if (isSelect) BaseR.drawable.bg_insurance_select else BaseR.drawable.bg_insurance)
        binding.ivInsuranceSecurity.setImageResource(if (isSelect) BaseR.mipmap.security_blue_select else BaseR.mipmap.security_blue)
        binding.tvInsuranceSecurity.setTextColor(ContextCompat.getColor(context, if (isSelect) WidgetR.color.blue_2 else WidgetR.color.blue_1))
        // With bind type 0, the heading says that online insurance covers only the first segment,
        // and the description line is hidden.
        binding.tvInsuranceSecurity.text = ResUtils.getStr(if (insuranceBindType == 0) BaseR.string.CurrentlyOnlineInsuranceOnlySupportsTheFirstSegment else BaseR.string.TravelSecurity)
        binding.tvInsuranceSecurityDesc.visibility = if (insuranceBindType == 0) GONE else VISIBLE
        binding.tvInsuranceSecurityDesc.setTextColor(ContextCompat.getColor(context, if (isSelect) WidgetR.color.blue_2 else WidgetR.color.blue_1))
        binding.tvInsuranceSecurityDesc.text = ResUtils.getStr(if (isSelect) BaseR.string.AddSecurityExplain_1 else BaseR.string.AddSecurityExplain)
    }

    /**
     * Returns false for a null or empty list and true at the first selected item.
     */
    private fun isSelectInsurance(insurances: List<InsuranceProductEntity>?): Boolean {
        if (insurances.isNullOrEmpty()) return false
        for (entity in insurances) {
            if (entity.isSelect) return true
        }
        return false
    }

    /**
     * 获取预订初始化成功
     */
    override fun getFlightBookInitSuccess(bookInit: IntlFlightChangeBookInit?) {
        // The routes are redrawn from the parameter before the field is assigned, so origin
        // segments are paired in even if the reply is null.
        showFlightDetails(bookInit)
        showOriginFlightDetails(bookInit)
        this.bookInit = bookInit
        if (bookInit != null) {
            // the authorization code settings come with the booking settings
            super.refreshSettings(bookInit.setting, binding.llExtendFieldContainer)
            val setting: FlightNormalSettings =bookInit.setting
            // The base info block appears only for travelType 0.
            binding.llBaseInfoContainer.visibility=if (travelType==0) VISIBLE else View.GONE
           //退改签原因
           if (setting.isDisplayChangeReason){
               binding.cellSmallChangeReason.visibility=VISIBLE
               // The hint text reflects the reason field type and whether a reason is required.
               binding.cellSmallChangeReason.setHint(HsUtil.hintText(bookInit.reasonFieldType,setting.isRequiredChangeReason))
           }else{
               binding.cellSmallChangeReason.visibility=GONE
           }

            if (setting.isDisplayCustomItem){
                binding.cellSmallCustomItem.visibility=View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            }else binding.cellSmallCustomItem.visibility=View.GONE

            //授权码
            if (StrUtil.isNotEmpty(bookInit.authorizationCode)){
                // A non-empty code from the init data replaces any code prefilled in initViews.
                customApplyCode.setApplyCode(bookInit.authorizationCode)
            }

            //审批人
            binding.cellSmallVetting.visibility=if (bookInit.isBookNeedDesignatorVetting) VISIBLE else GONE
            // Sets the default pay type for this travel type, which passes the payType check in
            // nextAction unless it is 0.
            payType = bookInit.getDefaultPayType(travelType)

            //保险
            binding.cellSmallPay.setValue(HsUtil.getPayType(payType))
            // The bind type must be set before initInsuranceAdapater, which reads it through
            // getInsLegCount and for its texts.
            insuranceBindType=bookInit.insuranceBindType
            initInsuranceAdapater(bookInit.insuranceList)
            binding.llInsuranceNotice.visibility = if (StrUtil.isNotEmpty(bookInit.insuranceDescription)) VISIBLE else GONE
            binding.tvInsuranceNotice.text=bookInit.insuranceDescription
            // Shows a service fee of 0.0 when there is no charge info; otherwise it uses the adult
            // charge's service price.
            var d = if (bookInit.chargeInfoList == null) 0.0 else bookInit.adultChargePrice.servicePrice
            binding.tvBaseServicePrice.text=ResUtils.getStrX(BaseR.string.ServiceFeePerPerson_x,HsUtil.showPriceToStr(d))
            // Preselects the travelers of the original order, then applies the current change type
            // to the selector.
            setQuickSelectedTraveler(bookInit.changeTravelers)
            customTravelerSelect.refreshChangeType(changeType)
            binding.customAttachFileSelect.setUploadAttachFileTitle(setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility=if (setting.isDisplayUploadAttachFile) VISIBLE else GONE
            binding.customContactSelect.setSettings(getNoticeInfo(false))
            binding.customContactSelect.setDefaultContact(bookInit.defaultContact)
            // Runs last so that the totals use the insurance list, travelers and bookInit set
            // above.
            displayPriceDetails()
        }
    }

    /**
     * Replaces any earlier reminder with a single new view and makes the container visible.
     */
    override fun showRemind(remindResult: RemindResult?) {
        binding.llRemindContainer.visibility = VISIBLE
        binding.llRemindContainer.removeAllViews()
        binding.llRemindContainer.addView(HsViewTools.buildHeadRemindViewNew(context, remindResult, false))
    }

    override fun showFlightCabinRule(fareInfo: FareInfoEntity?, rule: IntlFlightCabinRuleEntity?) {
        if (rule == null || fareInfo==null) return
        // The free baggage from the fare is copied onto the rule before the baggage dialog shows
        // it; nothing is shown if either one is null.
        rule.setFreeBaggage(fareInfo.freeBaggage)
        SignLaggagePriceDialog(context, rule).build() //行李额费用
    }

    /**
     * Answer to the violate-rank link in the reason-code dialog; it shows the travel standard when
     * one is returned.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank != null) TravelRankDialog(context, travelRank).build(1)
    }


    /**
     * Second step of the submit chain, after the certificate check. A violation requires a reason
     * from the dialog, which is written into orderParams as the reason code before the duplicate
     * check. Without a violation, the duplicate check runs at once with whatever vetting list the
     * check returned.
     */
    override fun checkReasonCodeSuccess(orderParams: IntlFlightOrderParams?, bookInitParams: IntlFlightBookInitParams?, checkRank: VettingAndReasonResult?) {
        if (checkRank != null && checkRank.isViolate) {
            val dialog = ReasonCodeDialog(context, { dialog: Dialog?, description: String? ->
                orderParams?.setReasonCode(description)
                mPresenter.checkOrderRepeat(orderParams, bookInitParams, checkRank.intlFlightVettingProcessList)
            }, checkRank)
            val isOtherCode = checkRank.isDisplayOtherItem
            // The dialog's violate-rank link fetches the travel standard for the selected
            // travelers.
            dialog.setViolateRank {
                var entities=selectTravelerList
                mPresenter.getFlightTravelStandard(entities)
            }.build(isOtherCode)
        } else {
            mPresenter.checkOrderRepeat(orderParams, bookInitParams, checkRank?.intlFlightVettingProcessList)
        }
    }

    /**
     * Third step: a duplicate order is shown in an alert whose Continue action proceeds, and a
     * non-duplicate proceeds directly.
     */
    override fun checkOrderRepeatSuccess(orderParams: IntlFlightOrderParams?, repeatResult: CheckOrderRepeatResult?,vettingProcessList:List<VettingProcessEntity>?) {
        if (repeatResult != null && repeatResult.isRepeat) {
            AlertDialog(context,repeatResult.message).setListener { skipFlightSubmit(orderParams,vettingProcessList) }.setRightId(BaseR.string.Continue).build()
        } else {
            skipFlightSubmit(orderParams,vettingProcessList)
        }
    }


    /**
     * Checks the form in a fixed order and stops at the first failure. The order is: travelers,
     * traveler info, change reason, custom item, purpose, auth code, extended fields, approver,
     * payment, attachments, contacts, then travelers that cannot be changed. Only then are the
     * order and init parameters built and the certificate check started.
     */
    fun nextAction(settings: FlightNormalSettings) {
        val authDescription= binding.cellSmallPurpose.value
        val authorizationCode = customApplyCode.getApplyCode()
        val changeReason=binding.cellSmallChangeReason.value
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        if (selectTravelerList.size==0) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, ResUtils.getStr(BaseR.string.PassengerFlight)))
            return
        }
        // Base-class checks such as this one, isRequiredPurpose and isRequiredExtendField return
        // early when they report true.
        if (isIncompleteInformation) return
        if (settings.isRequiredChangeReason&&StrUtil.isEmpty(changeReason)){
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, getResources().getString(BaseR.string.ReschedulingReason)))
            return
        }

        if (settings.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, settings.customItemName))
            return
        }

        if (isRequiredPurpose(settings, authDescription)) return
        if (isRequiredAuthorizationCode()&& StrUtil.isEmpty(authorizationCode)){
            ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseFill_x, bookInit?.applyCodeTitle))
            return
        }
        if (isRequiredExtendField) return
        // The approver, payment and attachment checks form one chain, so attachments are checked
        // only after an approver (when required) and a non-zero pay type are present.
        if (bookInit?.isBookNeedDesignatorVetting==true && approverCustom == null) {
            ToastUtils.showShort(BaseR.string.PleaseSelectApprover)
            return
        }else if (payType == 0) {
            ToastUtils.showShort(BaseR.string.PleaseSelectPaymentWay)
            return
        }else{
            if (settings.isRequiredUploadAttachFile&&uploadImgList.isNullOrEmpty()){
                ToastUtils.showShort(ResUtils.getStrX(BaseR.string.PleaseSelect_x, settings.uploadAttachFileName))
                return
            }
        }

        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(BaseR.string.PleaseAddContact)
            return
        }
        if (isIncompleteContact(getSelectContactList())) return
        if (selectTravelerList.size > 0) {
            for (entity in selectTravelerList) {
                // The first traveler flagged isUnSeleat stops submission, with a toast showing the
                // name and the reason it cannot be changed, such as "name：reason".
                if (entity.isUnSeleat) {
                    ToastUtils.showShort(entity.name + "：" + entity.cannotChangeDesc)
                    return
                }
            }
        }
        // The order parameters receive the insured leg count so that insurance is charged per leg
        // and per passenger.
        val orderParams = IntlFlightOrderParams(settings, intlFlightQuery, travelType)
        orderParams.setPassengers(selectTravelerList, insuranceList, getInsLegCount())
        orderParams.setContacts(getSelectContactList())
        orderParams.setCustomItem(customItem)
        orderParams.setPayType(payType)
        orderParams.setPurpose(authDescription)
        orderParams.authorizationCode=authorizationCode
        orderParams.setAppointVettingPersonID(approverCustom?.getID() ?: "")
        // When no approver is chosen, or the approver has no name, an empty name is sent, in the
        // same way as the empty ID above.
        orderParams.setAppointVettingPersonName(if (approverCustom == null||approverCustom?.name==null) "" else approverCustom?.name)
        orderParams.setTotalPrice(totalPrice)
        orderParams.changeType=changeType
        orderParams.changeReason=changeReason

        // The init parameters copy custom item, approver, pay type, passengers and auth code from
        // orderParams, so both requests carry the same values.
        val bookInitParams = IntlFlightBookInitParams(travelType,intlFlightQuery)
        bookInitParams.setCustomItem(orderParams.customItem) //自定义输入
        bookInitParams.appointVettingPersonID = orderParams.appointVettingPersonID //审批人
        bookInitParams.appointVettingPersonName = orderParams.appointVettingPersonName //审批人
        bookInitParams.payType = payType //支付方式
        bookInitParams.setPassengers(orderParams.passengers) //乘机人参数
        bookInitParams.authorizationCode=orderParams.authorizationCode

        checkCertificateExpired(orderParams,bookInitParams)
    }

    /**
     * First step of the submit chain. When nothing is expired, or orderParams is null, the
     * reason-code check starts at once. Otherwise the expired entries are joined with commas into
     * an alert, and its Continue action starts the same check.
     */
    private fun checkCertificateExpired(orderParams: IntlFlightOrderParams?, bookInitParams:IntlFlightBookInitParams?){
        if (orderParams==null||orderParams.judgeCertificateExpired().isEmpty()){
            mPresenter.checkReasonCode(orderParams,bookInitParams)
            return
        }
        AlertDialog(context,ResUtils.getStrX(BaseR.string.JudgeCertificateExpired_x,StrUtil.joinString(",",orderParams.judgeCertificateExpired())))
            .setListener { mPresenter.checkReasonCode(orderParams,bookInitParams) }
            .setRightId(BaseR.string.Continue).build()
    }

    /**
     * Final step: packages bookInit, the order parameters, the recomputed charges and the vetting
     * process list, then opens the submit screen.
     */
    override fun skipFlightSubmit(orderParams: IntlFlightOrderParams?, vettingProcessList: List<VettingProcessEntity>?) {
        // 重新计算费用，用于显示费用明细
        val travelerCount = selectTravelerList.size
        // Recomputed with the current travelers and insurance, so the submit screen shows the same
        // breakdown that this screen showed.
        val chargeList =
            bookInit?.getPriceGroupsList(getInsLegCount(), travelerCount, insuranceList)

        val submitBean = IntlFlightSubmitBean(bookInit, orderParams,chargeList)
        submitBean.authBrief=customApplyCode.authBriefInfo //封装授权码摘要信息
        submitBean.isDisplayChangeReason=bookInit?.setting?.isDisplayChangeReason ?: false
        // Marks the submission as a change, and carries the change-reason display flag and the
        // original query to the submit screen.
        submitBean.isChange=true
        submitBean.intlFlightQuery=intlFlightQuery
        submitBean.setInsuranceList(insuranceList)
        submitBean.travelType=travelType
        submitBean.vettingProcessList=vettingProcessList
        val intent = Intent(context, IntlFlightSubmitActivity::class.java)
        // The submit bean and order parameters are passed as JSON strings under separate keys, and
        // the uploaded attachment list is passed as a Serializable.
        intent.putExtra("intlFlightSubmitInfo", JSONTools.objectToJson(submitBean)) // 提交订单初始化参数
        intent.putExtra("intlFlightOrderInfo", JSONTools.objectToJson(orderParams))// 提交订单参数
        intent.putExtra("uploadAttachFile", binding.customAttachFileSelect.getUploadImgList() as Serializable)
        startActivity(intent)
        // Records a click event after the submit screen is launched.
        EventUtils.clickEvent(context, "IntlFlightOrder")
    }

}
