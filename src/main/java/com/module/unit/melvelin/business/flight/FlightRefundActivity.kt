/*
 * A flight-ticket refund form: the user picks passengers to refund, chooses the voluntary or
 * involuntary refund type, fills in reason, authorization code, approver, attachments, contacts
 * and extension fields, then moves on to a submit screen. initData reads the ids from the intent
 * and asks the presenter for init info. The success callback stores refundInit, builds the order
 * and segment views and the passenger list, then asks the presenter for authorization-code
 * settings, whose callback replaces passengerList and redraws the price summary. The next-step
 * button validates the form, calls checkRefund, and checkRefundSuccess either shows a dialog or
 * calls skipSubmit, which hands the data as JSON to FlightRefundSubmitActivity.
 */
package com.module.unit.melvelin.business.flight

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity
import com.base.app.core.model.entity.flight.FlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.flight.FlightRefundBookInitEntity
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.flight.FlightRefundSubmitBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.manage.setting.BaseExtendFieldResult
import com.base.app.core.model.manage.setting.flight.FlightRefundSettings
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.dialog.ProductExplainOldDialog
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.BigDecimalUtils
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.dialog.ReasonItemDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.databinding.ActyFlightRefundBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightRefundContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightRefundPresenter
import com.module.unit.melvelin.util.view.ExtendFieldViewBuild
import com.module.unit.melvelin.util.view.FlightViewBuild

import java.io.Serializable

/**
 * Acts as its own click listener for the refund-type, approver, reason and note controls, and as
 * the contract view that receives presenter callbacks.
 */
class FlightRefundActivity : BaseMvpActy<ActyFlightRefundBinding, FlightRefundPresenter>(R.layout.acty_flight_refund), View.OnClickListener, FlightRefundContract.View {

    /**
     * Read from the intent in initData and copied into the save params in nextStep.
     */
    private var itktID = ""
    private var pnrID = ""
    /**
     * Filled from refundInit in the init callback, falling back to "" when the server gives null.
     */
    private var recordNumber: String = ""
    /**
     * 0 matches the voluntary checkbox and 1 the involuntary one; 1 forces the refund-fee row to
     * 0.0 in getSelectPriceDetails.
     */
    private var refundType = 0
    /**
     * Intent value defaulting to 0; sent to the init request, to the authorization-code required
     * check and into the submit bean.
     */
    private var travelType = 0
    /**
     * Null until init info with passengers arrives, then replaced whenever the presenter returns a
     * list; the selection flags on its entities drive pricing and submission.
     */
    private var passengerList: MutableList<FlightRefundPassengerEntity>? = null
    /**
     * Null until getFlightRefundInitInfoSuccess; the reason picker, the note dialog and the
     * next-step button do nothing while it is null, and the approver cell shows a toast.
     */
    private var refundInit: FlightRefundBookInitEntity? = null
    /**
     * Approver chosen from the bottom dialog; nextStep demands it when refundInit says vetting is
     * designated.
     */
    private var approverCustom: ApproversEntity? = null

    //乘机人
    private val passengerRefundAdapter by lazy {
        // The lazy block also wires the RecyclerView on first access, using the passengerList and
        // refundType of that moment; later changes go through setNewData and setRefundType.
        val adapter = PassengerRefundAdapter(passengerList, refundType)
        binding.rvPassenger.layoutManager = LinearLayoutManager(context)
        binding.rvPassenger.isNestedScrollingEnabled = false
        binding.rvPassenger.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Works on the list built from passengerList, and the position is bounds-checked so a
            // click on a row that no longer exists is ignored.
            val datas = StrUtil.buildList(passengerList)
            if (datas.size > position) {
                val entity = datas[position]
                when (view.id) {
                    R.id.ll_expend_coantaienr -> {
                        // Toggles the row's expanded state and re-sets the data so the adapter
                        // redraws it.
                        entity.setExpend()
                        passengerList = datas
                        adapter.setNewData(passengerList)
                    }

                    R.id.ll_select_container -> {
                        // Rows that cannot be refunded ignore the tap; otherwise the selection
                        // flips, and the whole list goes to the presenter, whose callback re-sets
                        // the list and redraws the price summary.
                        if (!entity.isCanRefund()) return@setOnItemChildClickListener
                        entity.setSelect()
                        val settingEntity = refundInit?.setting
                        // Passes null settings when init info or its setting is missing.
                        val authorizationCodeSettings = if (refundInit != null && settingEntity != null) settingEntity.authorizationCodeSettings else null
                        mPresenter.getAuthorizationCodeSetting(refundInit, datas, authorizationCodeSettings)
                    }

                    R.id.iv_zhushi -> {
                        AlertWarnDialog(context, CoreR.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany).build()
                    }
                }
            }
        }
        adapter
    }

    override val isStatusBarEnabled = true

    override fun createBinding(): ActyFlightRefundBinding = ActyFlightRefundBinding.inflate(layoutInflater)

    override fun createPresenter() = FlightRefundPresenter()

    override fun initEvent() {
        super.initEvent()
        binding.llVoluntaryRefund.setOnClickListener(this)
        binding.llInvoluntaryRefund.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.ivInvoluntary.setOnClickListener(this)

        // The base info block stays hidden and vContainer shown until init info arrives; the init
        // callback hides vContainer and decides the block's visibility.
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.vContainer.visibility = View.VISIBLE

        // 授权码
        binding.customApplyCode.init(this)
        //乘机人
        binding.tvPassengerTitle.text = ResUtils.getStrX(CoreR.string.PassengersWhoNeedToRefund_x, ResUtils.getStr(CoreR.string.PassengerFlight))

        //退改签原因
        binding.cellSmallRefundReason.setOnClickListener(this)
        binding.cellSmallRefundReason.setDeleteClickListener(null)
        //类型
        binding.cbVoluntaryRefund.isChecked = refundType == 0
        binding.cbInvoluntaryRefund.isChecked = refundType == 1
        // 订单价格
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Collapses the price details first; validation only runs once refundInit is loaded, so
        // before that the button does nothing.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            refundInit?.let {
                val setting = it.setting
                nextStep(setting)
            }
        }
    }

    override fun initData() {
        //入参
        pnrID = IntentHelper.getString(intent, "PnrID")
        itktID = IntentHelper.getString(intent, "ItktID")
        travelType = IntentHelper.getInt(intent, "travelType", 0)
        binding.customContactSelect.init(this, 12)
        // Attachments stay hidden until the refund settings say to display them.
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(context, 12)
        binding.customAttachFileSelect.setUploadAttachFileTitle(ResUtils.getStr(CoreR.string.UploadCertificate))
        //初始化页面
        mPresenter.getFlightRefundInitInfo(itktID, pnrID, travelType)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Both type branches update the checkboxes and the adapter, then redraw the price
            // summary because the refund-fee row depends on refundType.
            R.id.ll_voluntary_refund -> {
                this.refundType = 0
                binding.cbVoluntaryRefund.isChecked = true
                binding.cbInvoluntaryRefund.isChecked = false
                passengerRefundAdapter.setRefundType(refundType)
                passengerRefundAdapter.notifyDataSetChanged()
                displayPriceDetails()
            }

            R.id.ll_involuntary_refund -> {
                this.refundType = 1
                binding.cbVoluntaryRefund.isChecked = false
                binding.cbInvoluntaryRefund.isChecked = true
                passengerRefundAdapter.setRefundType(refundType)
                passengerRefundAdapter.notifyDataSetChanged()
                displayPriceDetails()
            }

            R.id.cell_small_vetting -> {
                // The approver picker opens only when refundInit allows choosing among its
                // approvers; otherwise a toast asks for back-end configuration.
                if (refundInit?.canSelectVetting(refundInit?.approvers) == true) {
                    val itemList = ArrayList<BusinessItemEntity<*>>()
                    refundInit?.approvers?.forEach {
                        // Each approver is wrapped with its id and name so the dialog can show it
                        // and hand the entity back.
                        itemList.add(BusinessItemEntity<ApproversEntity>(it.id, it.name, it))
                    }
                    BottomChooseDialog(context) { entity ->
                        if (entity?.getData() is ApproversEntity) {
                            approverCustom = entity.getData() as ApproversEntity
                            binding.cellSmallVetting.setValue(approverCustom?.name)
                        }
                    }.setItemList(itemList).build(ResUtils.getStr(CoreR.string.Approver))
                } else {
                    ToastUtils.showShort(CoreR.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }

            R.id.cell_small_refund_reason -> {
                // The early return makes the later non-null assertions on refundInit hold.
                if (refundInit == null) return
                ReasonItemDialog(context) {
                    binding.cellSmallRefundReason.setValue(it)
                }
                    .setTitle(ResUtils.getStr(CoreR.string.RefundReason))
                    .setReasonCodeList(refundInit!!.reasons)
                    .setShowOther(refundInit!!.setting.isDisplayOtherItem)
                    .build(-1)
            }

            R.id.iv_involuntary -> {
                // The note dialog opens only for a non-empty note, which is also the only case
                // where the icon is visible.
                if (StrUtil.isNotEmpty(refundInit?.note)) {
                    ProductExplainOldDialog(context).build(ProductTagEntity(ResUtils.getStr(CoreR.string.InvoluntaryRefund), refundInit?.note))
                }
            }
        }
    }


    //region 退票信息
    override fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInitEntity?) {
        // The placeholder is hidden and the flight list cleared even when the result is null; the
        // extension fields below are built in either case.
        binding.vContainer.visibility = View.GONE
        binding.llFlightContainer.removeAllViews()
        refundInit?.let {
            this.refundInit = it
            //渲染订单行城市信息
            binding.tvNotice.text = it.tip
            binding.tvNotice.visibility = if (StrUtil.isNotEmpty(it.tip)) View.VISIBLE else View.GONE
            this.recordNumber = it.recordNumber ?: ""
            // Each origin order becomes one block holding its segments.
            if (it.originOrders != null && it.originOrders.size > 0) {
                it.originOrders.forEach { orderSegment ->
                    binding.llFlightContainer.addView(buildSegmentView(orderSegment))
                }
            }
            binding.customAttachFileSelect.setUploadAttachFileTitle(it.setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (it.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
            // Only the refund message settings are copied into the notice info for the contact
            // picker.
            val configureNotice = ConfigureNoticeInfo().apply { sendMessageSettingsFlightRefund = it.setting.contactRefundMessageSettings }
            binding.customContactSelect.setSettings(configureNotice)
            binding.customContactSelect.addDefaultContact(it.defaultContact)

            if (it.passengers != null) {
                // Copies the server list into a new ArrayList. With exactly one refundable
                // passenger, that passenger is preselected, so the price summary shows its fees at
                // once.
                passengerList = ArrayList()
                passengerList?.addAll(it.passengers)
                if (passengerList != null && passengerList?.size == 1 && passengerList?.get(0)?.isCanRefund() == true) {
                    passengerList?.get(0)?.isSelect = true
                }
                passengerRefundAdapter.setNewData(passengerList)
                val setting = it.setting
                // The presenter answers through getAuthorizationCodeSettingSuccess, which replaces
                // passengerList again.
                mPresenter.getAuthorizationCodeSetting(it, passengerList, setting?.authorizationCodeSettings)
            }

            val settingEntity = it.setting
            // The base info block shows if any of its rows is shown: refund reason, authorization
            // code or designated approver.
            binding.llBaseInfoContainer.visibility = if (settingEntity.isDisplayRefundReason || settingEntity.isDisplayAuthorizationCode || it.isDesignatorVetting) View.VISIBLE else View.GONE
            //退改签原因
            binding.cellSmallRefundReason.visibility = if (settingEntity.isDisplayRefundReason) View.VISIBLE else View.GONE
            binding.cellSmallRefundReason.setHint(HsUtil.hintText(it.reasonFieldType, settingEntity.isRequiredRefundReason))
            //授权码
            binding.customApplyCode.setApplySetting(true, settingEntity.authorizationCodeSettings)
            //申请码设置值
            if (StrUtil.isNotEmpty(it.authorizationCode)) {
                binding.customApplyCode.setApplyCode(it.authorizationCode)
            }

            // The approver cell draws its top divider only when a reason or code row sits above
            // it.
            binding.cellSmallVetting.setLineTop(settingEntity.isDisplayRefundReason || settingEntity.isDisplayAuthorizationCode)
            binding.cellSmallVetting.visibility = if (it.isDesignatorVetting) View.VISIBLE else View.GONE
            binding.ivInvoluntary.visibility = if (StrUtil.isNotEmpty(it.note)) View.VISIBLE else View.GONE
            // Draws the price summary from the current selection; it is drawn again after the
            // authorization-code callback.
            displayPriceDetails()
        }
        //扩展字段
        ExtendFieldViewBuild.buildExtendFieldContainer(context, 12, refundInit?.setting, binding.llExtendFieldContainer)
    }

    private fun buildSegmentView(orderSegment: FlightOriginOrderSegmentEntity): View {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_refund_container, null)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val tvToOrder = itemView.findViewById<TextView>(R.id.tv_to_order)
        val llSegmentContainer = itemView.findViewById<LinearLayout>(R.id.ll_segment_container)

        tvTitle.text = StrUtil.splicing(CoreR.string.OrderNumber, orderSegment.orderNo)

        val isReturn = orderSegment.isBackTrip
        // A multi-segment trip that is not a return is flagged so route names are numbered per
        // leg; for example, an outbound order with two segments gets names from
        // getRouteName(false, true, 1) and (false, true, 2).
        val isZd = !isReturn && orderSegment.segments != null && orderSegment.segments.size > 1
        llSegmentContainer.removeAllViews()
        if (orderSegment.segments != null && orderSegment.segments.size > 0) {
            orderSegment.segments.forEachIndexed { sindex, it ->
                llSegmentContainer.addView(buildFlightView(sindex + 1, it, HsUtil.getRouteName(isReturn, isZd, sindex + 1)))
            }
        }
        // The order link is guarded against double taps before opening the order details for this
        // order number.
        tvToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                OrderCenter.HSU.toOrderDetails(1, orderSegment.orderNo)
            }
        }
        return itemView
    }

    /**
     * 航班信息
     */
    private fun buildFlightView(index: Int, item: FlightOrderSegmentsEntity, tripTitle: String): View {
        // index is 1-based, so the first segment hides its top divider and later ones show it.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_refund, null)
        val vTopLine = itemView.findViewById<View>(R.id.v_top_line)
        val tvTrip = itemView.findViewById<TextView>(R.id.tv_trip)
        val tvDateInfo = itemView.findViewById<TextView>(R.id.tv_date_info)

        vTopLine.visibility = if (index > 1) View.VISIBLE else View.GONE
        tvTrip.text = tripTitle
        tvDateInfo.text = item.routeTitle

        val llFlightContianer = itemView.findViewById<LinearLayout>(R.id.ll_flight_base_contianer)
        FlightViewBuild.initFlightInfoBase(context, llFlightContianer, false, item)

        val llBottomContianer = itemView.findViewById<LinearLayout>(R.id.ll_flight_bottom_contianer)
        // The cabin-rule callback combines the segment's cabinRule with its rule as the non-normal
        // rule before opening the dialog.
        FlightViewBuild.initflightBottom(llBottomContianer, item, item.isChildren(), item.isBaby()) {
            val cabinRuleEntity = FlightCabinRuleEntity(item.cabinRule).apply {
                this.unNormalCabinRule = item.rule
            }
            FlightCabinRuleDialog(context, true, cabinRuleEntity).build()
        }
        return itemView
    }
    //endregion 退票信息

    //region 退改签信息
    override fun getAuthorizationCodeSettingSuccess(passengers: MutableList<FlightRefundPassengerEntity>, authCodeSetting: AuthCodeSettingsResult?) {
        // The presenter's list replaces the local one, so the selection shown afterwards is
        // whatever it returned.
        this.passengerList = passengers
        passengerRefundAdapter.setNewData(passengerList)
        // The code component is updated only when settings came back, but the price summary is
        // redrawn in any case.
        authCodeSetting?.let {
            binding.customApplyCode.setApplySetting(true, it.isRequiredAuthorizationCode, it.applications)
        }
        displayPriceDetails()
    }

    //价格信息
    private fun displayPriceDetails() {
        // Rebuilds the container from scratch: a title row, then one row per price entry, with
        // rows after the first flagged by index > 0; reSetHeight follows because the content
        // height changed.
        val llInfoContainer = binding.bottomPriceDetails.getShowContainer()
        llInfoContainer.removeAllViews()
        llInfoContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))
        val priceList = getSelectPriceDetails()
        priceList.forEachIndexed { index, priceEntity ->
            llInfoContainer.addView(HsViewBuild.buildPriceShowView(context, priceEntity, index > 0))
        }
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * 选中的退款的乘客价格信息，返回 退票价格 和 退票手续费 对应的明细列表
     */
    private fun getSelectPriceDetails(): MutableList<PriceDetailsEntity> {
        // Sums refundPrice and refundServicePrice of the selected passengers with
        // BigDecimalUtils.addDouble and counts them.
        var totalRefundPrice = 0.00
        var totalRefundServicePrice = 0.00
        var selectNums = 0
        passengerList?.let {
            if (it.size > 0) {
                it.forEach { entity ->
                    if (entity.isSelect()) {
                        totalRefundPrice = BigDecimalUtils.addDouble(totalRefundPrice, entity.refundPrice)
                        totalRefundServicePrice = BigDecimalUtils.addDouble(totalRefundServicePrice, entity.refundServicePrice)
                        selectNums++
                    }
                }
            }
        }
        val priceList = arrayListOf<PriceDetailsEntity>()
        // Always returns two entries, refund fee then service fee. For example, voluntary with two
        // selected passengers at refund 300 and 150.5 and service 20 each gives 450.5 and 40.
        // Involuntary, or nothing selected, gives a refund fee of 0.0; a voluntary sum of exactly
        // 0.0 shows the airline-approval text instead.
        if (refundType == 1 || selectNums == 0) {
            priceList.add(PriceDetailsEntity(ResUtils.getStr(CoreR.string.RefundFee), 0.0))
        } else {
            if (totalRefundPrice == 0.0) {
                priceList.add(PriceDetailsEntity(ResUtils.getStr(CoreR.string.RefundFee), ResUtils.getStr(CoreR.string.BeingApprovalByTheFlightCompany)))
            } else {
                priceList.add(PriceDetailsEntity(ResUtils.getStr(CoreR.string.RefundFee), totalRefundPrice))
            }
        }
        // The service-fee row uses the summed value even for involuntary refunds.
        priceList.add(PriceDetailsEntity(ResUtils.getStr(CoreR.string.ServiceFee), totalRefundServicePrice))
        return priceList
    }

    /**
     * 获取选中的退票的 Passagners
     */
    private fun getSelectFlightRefundPassengers(): MutableList<FlightRefundPassengerEntity> {
        // Keeps list order; empty when passengerList is null or empty.
        val passengers = mutableListOf<FlightRefundPassengerEntity>()
        passengerList?.let {
            if (it.size > 0) {
                it.forEach { passenger ->
                    if (passenger.isSelect()) {
                        passengers.add(passenger)
                    }
                }
            }
        }
        return passengers
    }

    private fun getSelectContactList(): MutableList<ContactEntity> {
        return binding.customContactSelect.selectContactList
    }

    //下一步
    private fun nextStep(settings: FlightRefundSettings) {
        // Checks run in a fixed order and the first failure shows a toast and stops: passengers,
        // reason, authorization code, extension fields, approver, attachment, contacts.
        val refundReason = binding.cellSmallRefundReason.value
        val authorizationCode = binding.customApplyCode.getApplyCode()
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        // Used only to check that at least one passenger is selected; the params below receive the
        // whole passengerList.
        val passengers = getSelectFlightRefundPassengers()
        if (passengers.size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelectThePassengerWhoNeedsToRefund_x, ResUtils.getStr(CoreR.string.PassengerFlight)))
            return
        }
        // The reason is demanded only when it is both displayed and required.
        if (settings.isDisplayRefundReason && settings.isRequiredRefundReason && StrUtil.isEmpty(refundReason)) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.RefundReason)))
            return
        }
        //申请码是否必填
        if (binding.customApplyCode.isRequiredAuthorizationCode(travelType) && StrUtil.isEmpty(authorizationCode)) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFill_x, refundInit?.applyCodeTitle))
            return
        }
        //校验必填的扩展字段
        if (isRequiredExtendField(settings)) {
            return
        }
        if (refundInit?.isDesignatorVetting == true && approverCustom == null) {
            ToastUtils.showShort(CoreR.string.PleaseSelectApprover)
            return
        }
        // A null attachment list counts as empty.
        if (settings.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, settings.uploadAttachFileName))
            return
        }
        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(CoreR.string.PleaseAddContact)
            return
        }
        //保存参数
        val saveRefundParams = FlightSaveRefundParams(settings, passengerList, refundType).apply {
            this.appointVettingPersonID = approverCustom?.id ?: ""
            this.appointVettingPersonName = approverCustom?.name ?: ""
            this.authorizationCode = authorizationCode
            this.contactList = getSelectContactList()
            this.itktID = this@FlightRefundActivity.itktID
            this.pnrID = this@FlightRefundActivity.pnrID
            this.recordNumber = this@FlightRefundActivity.recordNumber
            this.refundReason = refundReason
        }

        val saveApprovalParam = FlightRefundApprovalParams(saveRefundParams, passengerList)
        // The presenter answers through checkRefundSuccess.
        mPresenter.checkRefund(saveRefundParams, saveApprovalParam)
    }

    //扩展字段校验
    private fun isRequiredExtendField(settings: BaseExtendFieldResult): Boolean {
        // Returns true at the first required entry with an empty value, after a toast saying fill
        // for type 0 and select otherwise; a null or empty list returns false.
        if (settings.extendFieldSettingsList != null && settings.extendFieldSettingsList?.size!! > 0) {
            settings.extendFieldSettingsList.forEach {
                if (it.isRequiredExtendField && StrUtil.isEmpty(it.value)) {
                    if (it.extendFieldType == 0) {
                        ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFill_x, it.extendFieldName))
                    } else {
                        ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, it.extendFieldName))
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun checkRefundSuccess(params: FlightSaveRefundParams, checkResult: CheckFlightRefundResult?) {
        val message = StringBuilder()
        // The dialog text is the check result's note.
        message.append(checkResult?.note)
        // remindType 1 asks for confirmation and continues on accept; 2 only warns and does not
        // continue; any other value, or a null result, continues straight to skipSubmit.
        if (checkResult != null && checkResult.remindType == 1) {
            AlertDialog(context, message.toString()).setListener {
                skipSubmit(params, checkResult)
            }.setGravity(Gravity.LEFT).build()
        } else if (checkResult != null && checkResult.remindType == 2) {
            AlertWarnDialog(context, message.toString()).build()
        } else {
            skipSubmit(params, checkResult)
        }
    }

    /**
     * Forwards results to the contact and attachment components so their pickers can deliver what
     * was chosen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    override fun skipSubmit(params: FlightSaveRefundParams, vettingInfo: VettingInfoResult?) {
        //退改签附件
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        //提交数据
        val refundSubmitInfo = FlightRefundSubmitBean(refundInit, passengerList, getSelectContactList()).apply {
            this.travelType = this@FlightRefundActivity.travelType
            this.authBrief = binding.customApplyCode.authBriefInfo
            this.isDisplayRefundReason = this@FlightRefundActivity.refundInit?.setting?.isDisplayRefundReason == true
            this.refundReason = params.refundReason
            this.refundType = params.refundType
            // The check result serves as the vetting info; without it, no vetting is needed and
            // the process list is null.
            this.isNeedVetting = vettingInfo?.isNeedVetting == true
            this.vettingProcessList = vettingInfo?.vettingProcessList
            this.chargeList = getSelectPriceDetails()
            this.authorizationCode = params.authorizationCode
        }

        val intent = Intent(context, FlightRefundSubmitActivity::class.java)
        // Submit info and params travel as JSON strings and the attachment list as a Serializable
        // extra.
        intent.putExtra("flightRefundSubmitInfo", JSONTools.objectToJson(refundSubmitInfo))
        intent.putExtra("orderRefundParams", JSONTools.objectToJson(params))
        intent.putExtra("uploadAttachFile", uploadImgList as Serializable)
        startActivity(intent)
    }
    //endregion 退改签信息
}
