/*
 * Runs the screen that changes the train tickets of an existing order to a newly chosen route,
 * acting as the MVP view of TrainChangePresenter. initData reads the new route and the stored
 * order ID and asks for change init data, and getTrainChangeInitInfoSuccess fills the passenger
 * list, original trip, custom item, authorization code, approval cells and addition products, then
 * starts a fee recalculation. Each recalculation result rebuilds chargeInfo and redraws the price
 * panel. The isSelect flags on the tickets list hold the passenger selection, which the fee, price
 * and submit steps all read. nextStep validates the form, may offer mixed payment, then goes
 * through checkChangeReasonCode and submitTrainChange.
 */
package com.module.unit.melvelin.business.train

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.AdditionProductEntity
import com.base.app.core.model.entity.train.TrainChangeInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.train.ZalraLioRouteEntity
import com.base.app.core.model.entity.train.ZalraLioTicketEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.manage.setting.train.TrainNormalSettings
import com.base.app.core.model.params.train.TrainChangeAprovalParams
import com.base.app.core.model.params.train.TrainChangeInitInfoParams
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.HSThrowable
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.common.widget.dialog.book.ReasonCodeOldDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.train.adapter.AdditionProductAdapter
import com.module.unit.melvelin.business.train.adapter.TrainChangePassengerAdapter
import com.module.unit.melvelin.databinding.ActyTrainChangeBinding
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog
import com.module.unit.melvelin.mvp.contract.train.TrainChangeContract
import com.module.unit.melvelin.mvp.presenter.train.TrainChangePresenter
import com.base.app.core.R as CoreR

/**
 * Registered in initEvent as click listener for the pay, custom item, approver and approval info
 * cells, and receives every presenter callback through TrainChangeContract.View.
 */
class TrainChangeActivity : BaseMvpActy<ActyTrainChangeBinding, TrainChangePresenter>(R.layout.acty_train_change), View.OnClickListener, TrainChangeContract.View {

    /**
     * Filled by setAuthSetting and never null after it runs; getAuthorizationCodeSettingSuccess
     * pushes auth settings to the code view only when this says the code is displayed.
     */
    private var authSetting: AuthCodeSettingsEntity? = null
    /**
     * Null until the first reCalculateFeeSuccess and replaced by each later one; while null the
     * pay cell click does nothing and no price rows are built.
     */
    private var chargeInfo: TrainChargeInfoResult? = null
    /**
     * Change init result; the option cells, validation in onClick and nextStep, and the price
     * panel all depend on it, so most actions wait until it is set.
     */
    private var changeInit: TrainChangeInitEntity? = null
    /**
     * Preset from changeInit.customItem and replaced by the item dialog; sent with both the
     * approval query and the change submission.
     */
    private var customItem: BusinessItemEntity<*>? = null
    /**
     * Only set from the chooser built over changeInit.approvers; required before approval info or
     * submission when isDesignatorVetting is true.
     */
    private var approverCustom: ApproversEntity? = null
    /**
     * Sent with every fee recalculation; after a plain recalculation it is replaced by the
     * result's defaultPayType, and after one started with isNext it is kept.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null

    /**
     * 车票变更时 当前订单中车票列表
     */
    private var tickets: MutableList<ZalraLioTicketEntity>? = null

    /**
     * Original route of the order, drawn in the original trip container and compared with
     * trainRoute by isOperateType.
     */
    private var zalraLioRoute: ZalraLioRouteEntity? = null
    /**
     * Built on first access, which happens in getTrainChangeInitInfoSuccess; the apply block also
     * attaches the adapter to rvPassenger, so that setup runs once. A row click flips isSelect on
     * the ticket at that index of the list from StrUtil.buildList(tickets) and recalculates the
     * fee for that list.
     */
    private val passengerAdapter: TrainChangePassengerAdapter by lazy {
        TrainChangePassengerAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, i ->
                val passengers = StrUtil.buildList(tickets)
                passengers?.let {
                    // Ignores clicks whose position is past the end of the list, so a stale
                    // position does nothing.
                    if (it.size > i) {
                        val item = it[i]
                        // The flag is flipped before the params are built, so the recalculated fee
                        // covers the new selection.
                        item.isSelect = !item.isSelect
                        val params = TrainReCalculateFeeParams(trainRoute, null, selectedPayTypeInfo)
                        params.isChangeOrder = true
                        params.travelType = travelType
                        params.setChagnePassengers(it)
                        params.authorizationCode = binding.customApplyCode.getApplyCode()
                        // Uses the presenter overload that also takes the route and the passenger
                        // list, unlike reCalculateFee below, which passes isNext instead.
                        mPresenter.reCalculateFee(params, trainRoute, it)
                    }
                }
            }
            binding.rvPassenger.layoutManager = LinearLayoutManager(this@TrainChangeActivity.context)
            binding.rvPassenger.isNestedScrollingEnabled = false
            binding.rvPassenger.adapter = this
        }
    }

    //额外产品
    private var productList: List<AdditionProductEntity>? = null//所有服务产品

    /**
     * New route parsed from the "trainRouteGo" extra; null when the extra is missing, in which
     * case no new-route view is added.
     */
    private var trainRoute: TrainRouteBean? = null

    /**
     * Read from the intent with default 0; value 0 shows the base info container, and it is also
     * sent with fees and used for the authorization code requirement.
     */
    private var travelType: Int = 0
    private var orderID: String? = null

    /**
     * Last groupTotalPrice from displayPriceDetails; it keeps its previous value when chargeInfo
     * or changeInit is missing and feeds the mixed payment messages.
     */
    private var totalPrice = 0.0

    override fun createBinding(): ActyTrainChangeBinding {
        return ActyTrainChangeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainChangePresenter {
        return TrainChangePresenter()
    }

    /**
     * Base info, pay cell and addition products start hidden and are shown only once init or fee
     * data says so.
     */
    override fun initEvent() {
        super.initEvent()
        binding.cellSmallPay.setOnClickListener(this)
        binding.cellSmallCustomItem.setOnClickListener(this)
        binding.cellSmallVettingPerson.setOnClickListener(this)
        binding.cellSmallVettingInfo.setOnClickListener(this)
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.cellSmallPay.visibility = View.GONE
        binding.llAdditionProductContainer.visibility = View.GONE
        binding.customApplyCode.init(this)
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The detail panel is closed before nextStep so any dialog it opens is not covered by the
        // expanded price list.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.onCloseClick(binding.bottomPriceDetails)
            nextStep()
        }
        binding.llOriginTripContainer.removeAllViews()
    }

    /**
     * Builds fee params from the current route, pay type, selected passengers and typed
     * authorization code; isNext travels through the presenter to reCalculateFeeSuccess, which
     * then resumes nextStep.
     */
    private fun reCalculateFee(isNext: Boolean = false) {
        val params = TrainReCalculateFeeParams(trainRoute, null, selectedPayTypeInfo)
        params.isChangeOrder = true
        params.travelType = travelType
        params.setChagnePassengers(getSelectPassengerList())
        params.authorizationCode = binding.customApplyCode.getApplyCode()
        mPresenter.reCalculateFee(isNext, params)
    }

    /**
     * 到达站与原行程不同时返回1，否则返回0
     */
    private fun isOperateType(newRoute: TrainRouteBean?, originRoute: ZalraLioRouteEntity?): Int {
        // Either route being null yields 0; e.g. new arrival code "B" against original "C" gives
        // 1, equal codes give 0. The result becomes operateType of the change params.
        return if (newRoute != null && originRoute != null && !StrUtil.equals(newRoute.arrivalStationCode, originRoute.arrivalStationCode)) {
            1
        } else {
            0
        }
    }

    /**
     * The order ID and train code come from SPUtil with an empty default, not from the intent, so
     * they must be stored before this screen opens.
     */
    override fun initData() {
        travelType = IntentHelper.getInt(intent, "travelType", 0)
        trainRoute = IntentHelper.getJsonExtra(intent, "trainRouteGo", TrainRouteBean::class.java, null)
        binding.llTrainContainer.removeAllViews()
        trainRoute?.let {
            binding.llTrainContainer.addView(buildRouteInfo(it))
        }
        orderID = SPUtil.get("TrainChangeOrderID", "")
        val trainCode = SPUtil.get("TrainChangeTrainCode", "")
        // Result arrives in getTrainChangeInitInfoSuccess, which drives the rest of the setup.
        mPresenter.getTrainChangeInitInfo(travelType, TrainChangeInitInfoParams(orderID, trainCode, trainRoute))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cell_small_custom_item -> {//选择自定义项
                // Does nothing until change init data has arrived.
                if (null != changeInit) {
                    ItemManageNewDialog(this, { entity ->
                        customItem = entity
                        binding.cellSmallCustomItem.setValue(entity?.name ?: "")
                    }).setTitle(changeInit?.setting!!.customItemName).setAdd(changeInit?.setting!!.isAllowAddCustomItem).build(4)
                }
            }

            R.id.cell_small_vetting_person -> {//选择审批人
                // Opens the chooser only when canSelectVetting accepts the approver list;
                // otherwise a toast asks for approvers to be configured. Each approver is wrapped
                // with its id and name and kept as data so the callback can read it back.
                if (null != changeInit && changeInit!!.canSelectVetting(changeInit?.approvers)) {
                    val items = mutableListOf<BusinessItemEntity<*>>()
                    changeInit?.approvers?.forEach {
                        items.add(BusinessItemEntity(it.id, it.name, it))
                    }
                    BottomChooseDialog(this, {
                        val approvers = it?.data
                        if (approvers is ApproversEntity) {
                            approverCustom = approvers
                            binding.cellSmallVettingPerson.setValue(approverCustom?.name)
                        }
                    }).setItems(items).showWithTitle(resources.getString(CoreR.string.Approver))
                } else {
                    ToastUtils.showShort(CoreR.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }

            R.id.cell_small_vetting_info -> {//选择审批项目
                // The arrow is shown only when initVettingInfo found approval enabled, so the cell
                // is inert otherwise.
                if (binding.cellSmallVettingInfo.isRightArrowVisible()) {
                    changeInit?.let { changeInit ->
                        val config = changeInit.setting
                        val params = TrainChangeAprovalParams(trainRoute, orderID, customItem, this.approverCustom, tickets)
                        params.authorizationCode = binding.customApplyCode.getApplyCode()
                        // Checks run in order custom item (only for vettingType 2), approver, then
                        // passengers; the first failure shows a toast and no request is made. Here
                        // a missing custom item blocks whether or not it is marked required.
                        if (changeInit.vettingType == 2 && null == customItem) {
                            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, config.customItemName))
                        } else if (changeInit.isDesignatorVetting && null == approverCustom) {
                            ToastUtils.showShort(CoreR.string.PleaseSelectApprover)
                        } else if (params.getPassengers().isEmpty()) {
                            ToastUtils.showShort(CoreR.string.PleaseSelectThePassengerWhoNeedsToChange)
                        } else {
                            mPresenter.getApprovalInitInfo(params)
                        }
                    }
                }
            }

            R.id.cell_small_pay -> {//选择付款方式
                // Does nothing until the first fee result; the options are the payment infos of
                // that result.
                chargeInfo?.let { chargeInfo ->
                    val items = mutableListOf<SelectEntity<*>>()
                    chargeInfo.paymentInfos.forEach {
                        items.add(SelectEntity(it.payType, it.payTypeName, it))
                    }
                    BottomSelectDialog(this, { _, item ->
                        val payType = item.data
                        if (payType is PayTypeEntity) {
                            initPayTypeInfo(payType)
                            displayPriceDetails()
                            reCalculateFee()
                        }
                    }).setTitleRes(CoreR.string.PaymentWay).setClose(true).setDefault(binding.cellSmallPay.value).build(items)
                }
            }
        }
    }

    /**
     * A null route still yields a view, with every text left null; dates use getTimeMDE(1) for
     * departure and (2) for arrival, while times are taken as stored.
     */
    private fun buildOrginRouteInfo(item: ZalraLioRouteEntity?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_train_route_origin_change, null)
        val departAddress = view.findViewById<TextView>(R.id.tv_depart_address)
        val departTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val departDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val trainCode = view.findViewById<TextView>(R.id.tv_train_code)
        val runTime = view.findViewById<TextView>(R.id.tv_run_time)
        val arriveAddress = view.findViewById<TextView>(R.id.tv_arrive_address)
        val arriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val arriveDate = view.findViewById<TextView>(R.id.tv_arrive_date)
        val seatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val bookInstructions = view.findViewById<TextView>(R.id.tv_book_instructions)
        departDate.text = item?.getTimeMDE(1)
        arriveDate.text = item?.getTimeMDE(2)
        departTime.text = item?.departureTime
        arriveTime.text = item?.arrivalTime
        departAddress.text = item?.departStationName
        arriveAddress.text = item?.arrivalStationName
        runTime.text = item?.runTime
        trainCode.text = item?.trainCode
        seatName.text = item?.seatTypeName
        // The instructions link opens a web dialog over this screen.
        bookInstructions.setOnClickListener {
            val instructions = "https://h5.travel.example/static/html/train_notice.html"
            HWebViweDialog(context, instructions).build()
        }
        return view
    }

    /**
     * Unlike the original trip view, times here come from getTimeHM and the endpoint markers are
     * colored by passing type; the timetable link opens a dialog built from this same route.
     */
    private fun buildRouteInfo(item: TrainRouteBean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_train_route_change, null)
        val departAddress = view.findViewById<TextView>(R.id.tv_depart_address)
        val departTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val departDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val arriveAddress = view.findViewById<TextView>(R.id.tv_arrive_address)
        val arriveTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val arriveDate = view.findViewById<TextView>(R.id.tv_arrive_date)
        val trainCode = view.findViewById<TextView>(R.id.tv_train_code)
        val timeTable = view.findViewById<TextView>(R.id.tv_time_table)
        val runTime = view.findViewById<TextView>(R.id.tv_run_time)
        val startView = view.findViewById<View>(R.id.v_start)
        val endView = view.findViewById<View>(R.id.v_end)
        val seatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val changeRule = view.findViewById<TextView>(R.id.tv_change_rule)
        departDate.text = item.getTimeMDE(1)
        departTime.text = item.getTimeHM(1)
        departAddress.text = item.departStationName
        arriveDate.text = item.getTimeMDE(2)
        arriveTime.text = item.getTimeHM(2)
        arriveAddress.text = item.arrivalStationName
        runTime.text = item.runTime
        trainCode.text = item.trainCode
        seatName.text = item.seatTypeName
        HsUtil.setTrainStationTypeColor(startView, item.departPassByType)
        HsUtil.setTrainStationTypeColor(endView, item.arrivePassByType)
        changeRule.setOnClickListener {
            val rule = "https://h5.travel.example/static/html/trainChange.html"
            HWebViweDialog(context, rule).build()
        }
        timeTable.setOnClickListener {
            TrainTableTimeDialog(this, TrainGetTableTimeParams(item)).build()
        }
        return view
    }

    /**
     * 设置服务产品
     */
    private fun initAdditionProductAdapater(products: List<AdditionProductEntity>?) {
        if (products != null && products.size > 0) {
            binding.llAdditionProductContainer.visibility = View.VISIBLE
        } else {
            binding.llAdditionProductContainer.visibility = View.GONE
        }
        // Kept in the field because the click handler and the price groups read the same list
        // whose items setSelect changes.
        productList = products
        val adapter = AdditionProductAdapter(this.productList) {
            HsAlertWarnDialog(context, it.description).setTitle(it.additionName).build()
        }.apply {
            setSegmentCount(1)
            setPasCount(getSelectPassengerList().size)
        }
        binding.rvAdditionProduct.layoutManager = LinearLayoutManager(context)
        binding.rvAdditionProduct.isNestedScrollingEnabled = false
        binding.rvAdditionProduct.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            productList?.let {
                if (it.size > position) {
                    val entity = it[position]
                    // Items where isBind is true cannot be toggled; others flip selection and the
                    // price panel is redrawn.
                    if (!entity.isBind()) {
                        entity.setSelect()
                        displayPriceDetails()
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the addition product list, then the price rows: a title row, then one row per
     * charge, each row after the first built with the flag set. Rows and totalPrice are only
     * updated when both chargeInfo and changeInit are set.
     */
    private fun displayPriceDetails() {
        initAdditionProductAdapater(productList)
        val priceContainer = binding.bottomPriceDetails.showContainer
        priceContainer.removeAllViews()
        val chargeInfo = this.chargeInfo
        if (chargeInfo != null && changeInit != null) {
            val passengerSize = getSelectPassengerList().size
            // Price groups depend on the new route, the count of selected passengers and the
            // product selection, so any of these changing needs this method again.
            val price = chargeInfo.getPriceGroups(trainRoute, passengerSize, productList)
            priceContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))
            price.chargeList.forEachIndexed { index, priceDetailsEntity ->
                priceContainer.addView(HsViewBuild.buildPriceShowView(context, priceDetailsEntity, index > 0))
            }
            binding.bottomPriceDetails.refreshLayout()
            totalPrice = price.groupTotalPrice
        }
        // Only pay type 4 with exceed-standard support shows the company and personal split; any
        // other case shows the plain total label.
        if (chargeInfo?.isSupportExceedStandardPay == true && selectedPayTypeInfo?.payType == 4) {
            binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStrXX(CoreR.string.CompanyAndPersonalPayment_x_x, HsUtil.showPriceToStr(chargeInfo.getCompanyPayPrice(totalPrice)), HsUtil.showPriceToStr(chargeInfo.exceedStandardPayPrice)))
        } else {
            binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(CoreR.string.TotalAmount))
        }
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
    }

    /**
     * A null pay type clears the cell texts and hides the cell.
     */
    private fun initPayTypeInfo(payType: PayTypeEntity?) {
        this.selectedPayTypeInfo = payType
        binding.cellSmallPay.setValue(this.selectedPayTypeInfo?.payTypeName)
        binding.cellSmallPay.setSubValue(this.selectedPayTypeInfo?.payTypeDesc)
        binding.cellSmallPay.visibility = if (payType != null) View.VISIBLE else View.GONE
    }

    /**
     * The entity is stored even when it or its route is null, but then nothing else is set up and
     * no fee request is sent.
     */
    override fun getTrainChangeInitInfoSuccess(changeInit: TrainChangeInitEntity?) {
        this.changeInit = changeInit
        val route = changeInit?.route
        if (changeInit != null && route != null) {
            zalraLioRoute = route
            // A missing ticket list becomes an empty list, so later selection reads see no
            // passengers instead of null.
            tickets = route.operationTickets ?: mutableListOf()
            passengerAdapter.update(tickets, changeInit)
            binding.llOriginTripContainer.removeAllViews()
            binding.llOriginTripContainer.addView(buildOrginRouteInfo(zalraLioRoute))
            val config = changeInit.setting
            // Base info is shown only for travelType 0.
            binding.llBaseInfoContainer.visibility = if (travelType == 0) View.VISIBLE else View.GONE
            // The custom item cell is shown only for vettingType 2 with display enabled; its hint
            // reflects whether the item is required.
            if (changeInit.vettingType == 2 && config.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(config.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(config.isRequiredCustomItem))
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            customItem = changeInit.customItem
            binding.cellSmallCustomItem.setValue(customItem?.name ?: "")
            binding.customApplyCode.setApplyCode(changeInit.authorizationCode)//授权码
            setAuthSetting(changeInit.setting)//设置授权码
            initVettingInfo()//设置审批节点
            initAdditionProductAdapater(changeInit.additionProducts)
            // Runs last so the fee uses the preset custom item, authorization code and product
            // list set above.
            reCalculateFee()
        }
    }

    /**
     * The returned travelers replace tickets, so their isSelect flags become the selection used
     * everywhere after this.
     */
    override fun getAuthorizationCodeSettingSuccess(travelers: MutableList<ZalraLioTicketEntity>?, isRequiredAuthCode: Boolean, authList: MutableList<AuthBriefEntity>?) {
        tickets = travelers
        passengerAdapter.setNewData(travelers)
        val auth = authSetting
        // Auth settings on the code view are updated only when the stored setting displays the
        // authorization code.
        val configAuth = auth != null && auth.isDisplayAuthorizationCode
        if (configAuth) {
            binding.customApplyCode.setApplySetting(getSelectPassengerList().isNotEmpty(), isRequiredAuthCode, authList)
        }
        displayPriceDetails()
    }

    /**
     * 授权码设置
     */
    private fun setAuthSetting(setting: BaseSettingsEntity?) {
        // Falls back to a default AuthCodeSettingsEntity, so authSetting is non-null from here on.
        authSetting = if (setting == null || setting.authorizationCodeSettings == null) {
            AuthCodeSettingsEntity()
        } else {
            setting.authorizationCodeSettings!!
        }
        binding.customApplyCode.setApplySetting(getSelectPassengerList().isNotEmpty(), setting?.authorizationCodeSettings)
    }

    /**
     * chargeInfo is rebuilt from changeInit and the server result. After every recalculation but
     * one started with isNext, the pay type is reset to its defaultPayType. When isNext is set,
     * the chosen pay type stays and nextStep continues only after the new price is shown.
     */
    override fun reCalculateFeeSuccess(isNext: Boolean, chargeInfoResult: TrainChargeInfoResult?) {
        // chargeInfo always combines the init data with the server result, so it is rebuilt even
        // when the result is null.
        chargeInfo = TrainChargeInfoResult(changeInit, chargeInfoResult)
        initPayTypeInfo(if (isNext) selectedPayTypeInfo else chargeInfo?.defaultPayType)
        displayPriceDetails()
        // Only a recalculation started from the mixed payment confirm resumes nextStep, with the
        // flag set so the mixed payment prompt is not shown again.
        if (isNext) {
            nextStep(true)
        }
    }

    /**
     * 初始化审批类型
     */
    private fun initVettingInfo() {
        // hasVetting needs approval enabled and vettingType above 0; e.g. vettingType 0 shows
        // NoApprovalRequired, hides the arrow and makes the cell click do nothing.
        binding.cellSmallVettingPerson.visibility = if (changeInit != null && changeInit!!.isDesignatorVetting) View.VISIBLE else View.GONE
        val hasVetting = changeInit != null && changeInit!!.isEnableVetting && changeInit!!.vettingType > 0
        val info = resources.getString(if (hasVetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired)
        binding.cellSmallVettingInfo.setValue(info)
        binding.cellSmallVettingInfo.setValueVisibility(if (SPUtil.isLanguageCH() && hasVetting) View.INVISIBLE else View.VISIBLE)//查看审批详情显示单语 中文空 英文不空
        binding.cellSmallVettingInfo.setShowRightImg(hasVetting)
    }

    override fun getApprovalInitInfoSuccess(vettingProcessList: MutableList<VettingProcessEntity>?, vettingInfoResult: VettingInfoResult?) {
        // When the server says approval is needed its own process list is shown; otherwise the
        // list passed in is shown.
        val displayInfo = vettingInfoResult != null && vettingInfoResult.isNeedVetting
        if (displayInfo) {
            ApprovalProcessDialog(context, vettingInfoResult?.vettingProcessList).build(resources.getString(CoreR.string.Passenger))
        } else {
            ApprovalProcessDialog(context, vettingProcessList).build(resources.getString(CoreR.string.Passenger))
        }
    }

    /**
     * Result of getTrainTravelStandard requested from the reason code dialog; shown as standard
     * type 3.
     */
    override fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?) {
        travelRank?.let {
            TravelRankNewDialog(this, it).showForType(3)
        }
    }

    override fun checkChangeReasonCodeSuccess(changeParams: TrainChangeOrRefundParams, checkRankResult: CheckRankResult?) {
        // On a violation the reason dialog collects a reason, stores it in the params and submits;
        // its rank link asks for the standards of goPassengers. Without a violation the change is
        // submitted at once.
        if (checkRankResult != null && checkRankResult.isViolate) {
            ReasonCodeOldDialog(context, { _, s ->
                changeParams?.violationRankReason = s
                mPresenter.submitTrainChange(changeParams)
            }, checkRankResult).setViolateRank {
                mPresenter.getTrainTravelStandard(checkRankResult.goPassengers)
            }.build(checkRankResult.isDisplayOtherItem)
        } else {
            mPresenter.submitTrainChange(changeParams)
        }
    }

    override fun submitTrainChangeSuccess(trainSaveResult: TrainSaveResult?) {
        // On success the activity stack is cleared to home, the order list opens with value 10 and
        // this screen finishes; otherwise a failure warning is shown.
        if (null != trainSaveResult && trainSaveResult.isSuccess) {
            ToastUtils.showShort(CoreR.string.ChangeSuccessfully)
            ActyCollector.getInstance().removeToHome(context)
            OrderCenter.HSU.toOrderList(10)
            finish()
        } else {
            HsAlertWarnDialog(context, CoreR.string.ChangeSuccessFailed).build()
        }
    }

    override fun submitTrainChangeFailure(e: HSThrowable) {
        HsAlertWarnDialog(context, e.message).build()
    }

    /**
     * Returns a new list on each call, empty when tickets is null or none is selected.
     */
    private fun getSelectPassengerList(): List<ZalraLioTicketEntity> {
        val selectedPassengers = mutableListOf<ZalraLioTicketEntity>()
        tickets?.let { tickets ->
            if (tickets.isNotEmpty()) {
                tickets.forEach {
                    if (it.isSelect) {
                        selectedPassengers.add(it)
                    }
                }
            }
        }
        return selectedPassengers
    }

    /**
     * isMixedPayment is true only when re-entered from reCalculateFeeSuccess. Checks run in order
     * passengers, required custom item for vettingType 2, required authorization code, then
     * approver; the first failure shows a toast and stops.
     */
    private fun nextStep(isMixedPayment: Boolean = false) {
        // Falls back to default settings when no init data exists, so the custom item check still
        // has a config to read.
        val config = this.changeInit?.setting ?: TrainNormalSettings()
        val passenerIds = mutableListOf<String>()
        tickets?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    if (it.isSelect) {
                        passenerIds.add(it.getTicketID())
                    }
                }
            }
        }
        // Read once so the required check and the submitted params use the same code.
        val authorizationCode = binding.customApplyCode.getApplyCode()
        if (passenerIds.size == 0) {
            ToastUtils.showShort(CoreR.string.PleaseSelectThePassengerWhoNeedsToChange)
        } else if (changeInit?.vettingType == 2 && config.isRequiredCustomItem && null == customItem) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, config.customItemName))
        } else if (binding.customApplyCode.isRequiredAuthorizationCode(travelType) && StrUtil.isEmpty(authorizationCode)) {//验证授权码是否必填
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFill_x, SettingManage.getApplyCodeTitle()))
        } else if (this.changeInit!!.isDesignatorVetting && null == this.approverCustom) {
            ToastUtils.showShort(CoreR.string.PleaseSelectApprover)
        } else {
            val payTypeInfo = this.selectedPayTypeInfo
            val operateType = isOperateType(this.trainRoute, this.zalraLioRoute)
            val params = TrainChangeOrRefundParams(payTypeInfo, passenerIds, this.trainRoute, operateType)
            params.originOrderID = this.orderID
            params.customItem = this.customItem
            params.appointVettingPersonID = approverCustom?.id
            params.appointVettingPersonName = approverCustom?.name
            params.appointVettingPersonName = approverCustom?.name
            params.authorizationCode = authorizationCode
            // Pay types 1 and 3 count as company or mixed payment for the mixed payment offer.
            val isCompanyOrMixed = payTypeInfo?.payType == 1 || payTypeInfo?.payType == 3
            // The offer is shown only on the first pass with exceed-standard support; its left
            // button keeps full company payment and goes to confirmation, its right button
            // switches to exceedStandardPayType and recalculates with isNext so this method runs
            // again with the flag set.
            if (!isMixedPayment && null != chargeInfo && chargeInfo?.isSupportExceedStandardPay == true && isCompanyOrMixed) {
                HsAlertDialog(context, ResUtils.getStrXXX(CoreR.string.MixedPaymentContent_x_x_x, StrUtil.showPriceToStr(totalPrice), StrUtil.showPriceToStr(chargeInfo?.getCompanyPayPrice(totalPrice) ?: 0.0), StrUtil.showPriceToStr(chargeInfo?.exceedStandardPayPrice ?: 0.0)))
                        .setCancleListener {
                            HsAlertDialog(context as Activity, CoreR.string.AreYouSureToChange).setListener {
                                mPresenter.checkChangeReasonCode(params)
                            }.build()
                        }
                        .setConfirmListener {
                            initPayTypeInfo(chargeInfo?.exceedStandardPayType)
                            reCalculateFee(isNext = true)
                        }
                        .setLeftId(CoreR.string.AllCompanyPayment)
                        .setRightId(CoreR.string.MixedPaymentSelfPayment).build()
            } else {
                // Any other case goes straight to confirmation, then the reason code check, whose
                // result reaches checkChangeReasonCodeSuccess.
                HsAlertDialog(context as Activity, CoreR.string.AreYouSureToChange).setListener {
                    mPresenter.checkChangeReasonCode(params)
                }.build()
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
