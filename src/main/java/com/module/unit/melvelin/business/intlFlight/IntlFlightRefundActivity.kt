/*
 * Runs the international flight refund screen. initData reads PnrID, ItktID and travelType from
 * the intent and asks the presenter for refund init data; getFlightRefundInitInfoSuccess then
 * builds the original orders and legs, passengers, reason, authorization code, approver,
 * attachment and contact sections, and the price summary. The fields refundInit, passengerList,
 * refundType and approverCustom hold the screen state that every handler reads. The next-step
 * button does nothing until refundInit is loaded; after that, nextStep validates the form and
 * calls checkRefund, and checkRefundSuccess either asks the user first or goes on to skipSubmit,
 * which opens IntlFlightRefundSubmitActivity with JSON extras.
 */
package com.module.unit.melvelin.business.intlFlight

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.R
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightBookRefundInitEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightOriginOrderSegmentEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightRefundSubmitBean
import com.base.app.core.model.entity.intlFlight.OrderLegEntity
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
import com.base.app.core.model.params.intlflight.IntlFlightRefundApprovalParams
import com.base.app.core.model.params.intlflight.IntlFlightSaveRefundParams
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
import com.module.unit.melvelin.business.home.flight.adapter.PassengerRefundAdapter
import com.module.unit.melvelin.databinding.ActyIntlFlightRefundBinding
import com.module.unit.melvelin.mvp.contract.intlFlight.IntlFlightRefundContract
import com.module.unit.melvelin.mvp.presenter.intlFlight.IntlFlightRefundPresenter
import com.module.unit.melvelin.util.view.ExtendFieldViewBuild
import com.module.unit.melvelin.util.view.FlightViewBuild
import java.io.Serializable

/**
 * Acts as the MVP view for IntlFlightRefundPresenter. The presenter answers through the three
 * *Success callbacks, and every one of them ends in a UI rebuild or a navigation.
 */
class IntlFlightRefundActivity() : BaseMvpActy<ActyIntlFlightRefundBinding, IntlFlightRefundPresenter>(), View.OnClickListener, IntlFlightRefundContract.View {
    private var pnrID: String? = null
    private var itktID: String? = null
    private var recordNumber: String? = null
    private var refundInit: IntlFlightBookRefundInitEntity? = null
    /**
     * 0 means voluntary refund and 1 means involuntary, as set by the two refund-type rows in
     * onClick. It changes the adapter display and the fee rows, and it goes into the save params.
     */
    private var refundType: Int = 0
    /**
     * Replaced as a whole by the init callback, by the expand toggle and by
     * getAuthorizationCodeSettingSuccess. Price sums and the selected-passenger check always read
     * the current value.
     */
    private var passengerList: MutableList<FlightRefundPassengerEntity>? = null
    /**
     * Chosen from BottomChooseDialog. It must be non-null before nextStep goes on when
     * refundInit.isDesignatorVetting is true, and its id and name fall back to "" in the params.
     */
    private var approverCustom: ApproversEntity? = null
    /**
     * Comes from the intent (default 0). It is passed to the init request, the authorization-code
     * requirement check and the submit bean.
     */
    private var travelType: Int = 0

    /**
     * Built lazily on first access, so it captures passengerList and refundType as they are at
     * that moment. Later changes reach it only through setNewData and setRefundType. Creating it
     * also attaches it to rvPassenger.
     */
    private val passengerRefundAdapter: PassengerRefundAdapter by lazy {
        PassengerRefundAdapter(passengerList, refundType).apply {
            binding.rvPassenger.run {
                layoutManager = LinearLayoutManager(this@IntlFlightRefundActivity.context)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
            // Ignores fast repeated taps, so one tap cannot toggle a passenger's selection twice.
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // Works on a list built from passengerList by StrUtil.buildList. The position is
                // checked against that list's size before any entry is read.
                val mList = StrUtil.buildList(passengerList)
                if (mList.size > position) {
                    val passengerEntity = mList[position]!!
                    when (view.id) {
                        com.module.unit.melvelin.R.id.ll_expend_coantaienr -> {
                            // Expand only changes how the row is shown, so the list is stored back
                            // and redrawn directly, with no presenter round trip.
                            passengerEntity.setExpend()
                            passengerList = mList
                            setNewData(passengerList)
                        }

                        com.module.unit.melvelin.R.id.ll_select_container -> {
                            // Rows that cannot be refunded ignore taps. After a toggle the
                            // presenter fetches the authorization-code setting for the new
                            // selection. Its answer in getAuthorizationCodeSettingSuccess redraws
                            // the list and the prices, so nothing is refreshed here.
                            if (passengerEntity.isCanRefund) {
                                passengerEntity.setSelect()
                                mPresenter.getAuthorizationCodeSetting(refundInit, mList, refundInit?.setting?.authorizationCodeSettings)
                            }
                        }

                        // The note icon on a row only shows a warning that the airline reviews the
                        // refund fee.
                        com.module.unit.melvelin.R.id.iv_zhushi -> {
                            AlertWarnDialog(this@IntlFlightRefundActivity.context as Activity, R.string.TheRefundFeeIsSubjectToTheReviewOfTheAirlineCompany).build()
                        }

                        else -> {

                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): ActyIntlFlightRefundBinding {
        return ActyIntlFlightRefundBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): IntlFlightRefundPresenter {
        return IntlFlightRefundPresenter()
    }

    /**
     * Wires click handlers and the bottom price bar. The form sections stay hidden and vContainer
     * stays visible until the init callback hides vContainer.
     */
    override fun initEvent() {
        super.initEvent()
        binding.llVoluntaryRefund.setOnClickListener(this)
        binding.llInvoluntaryRefund.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.ivInvoluntary.setOnClickListener(this)

        binding.llBaseInfoContainer.visibility = View.GONE
        binding.vContainer.visibility = View.VISIBLE
        binding.customApplyCode.init(this)
        binding.tvPassengerTitle.text = ResUtils.getStrX(R.string.PassengersWhoNeedToRefund_x, ResUtils.getStr(R.string.PassengerFlight))

        binding.cellSmallRefundReason.setOnClickListener(this)
        binding.cellSmallRefundReason.setDeleteClickListener(null)
        // refundType is still 0 here, so the voluntary option starts out checked.
        binding.cbVoluntaryRefund.isChecked = refundType == 0
        binding.cbInvoluntaryRefund.isChecked = refundType == 1

        // Links the collapsible price details panel to the next-step bar and its arrow icon, so
        // the panel can be hidden before validation runs.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            // Validation reads the settings of the loaded refund init, so nothing happens until
            // getFlightRefundInitInfoSuccess has stored a non-null refundInit.
            refundInit?.setting?.let { nextStep(it) }
        }
    }

    /**
     * Reads the order identifiers before the load request, because getFlightRefundInitInfo needs
     * them. The numeric arguments to the contact and attachment widgets are passed through as they
     * stand.
     */
    override fun initData() {
        pnrID = IntentHelper.getString(intent, "PnrID")
        itktID = IntentHelper.getString(intent, "ItktID")
        travelType = intent.getIntExtra("travelType", 0)

        binding.customContactSelect.init(this, 16)
        binding.customAttachFileSelect.visibility = View.VISIBLE
        binding.customAttachFileSelect.init(context, 12)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(R.string.UploadCertificate))

        mPresenter.getFlightRefundInitInfo(itktID, pnrID, travelType)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Switching to voluntary redraws the passenger rows for the new type. It also
            // recomputes the fee rows, so the summed refund fee of the selected passengers is
            // shown.
            com.module.unit.melvelin.R.id.ll_voluntary_refund -> {
                refundType = 0
                binding.cbVoluntaryRefund.isChecked = true
                binding.cbInvoluntaryRefund.isChecked = false
                passengerRefundAdapter.setRefundType(refundType)
                passengerRefundAdapter.notifyDataSetChanged()

                displayPriceDetails()
            }

            // Switching to involuntary makes getSelectPriceDetails show a refund fee of 0.00
            // whatever is selected.
            com.module.unit.melvelin.R.id.ll_involuntary_refund -> {
                refundType = 1
                binding.cbVoluntaryRefund.isChecked = false
                binding.cbInvoluntaryRefund.isChecked = true
                passengerRefundAdapter.setRefundType(refundType)
                passengerRefundAdapter.notifyDataSetChanged()

                displayPriceDetails()
            }

            // The approver picker opens only when init data is loaded and canSelectVetting accepts
            // its approvers. Otherwise a toast says no approver is configured. Each approver is
            // wrapped with its id and name, and the pick is stored only if its data really is an
            // ApproversEntity.
            com.module.unit.melvelin.R.id.cell_small_vetting -> {
                if (this.refundInit != null && this.refundInit!!.canSelectVetting(refundInit!!.approvers)) {
                    val mList: MutableList<BusinessItemEntity<*>> = ArrayList()
                    for (entity in refundInit!!.approvers) {
                        mList.add(BusinessItemEntity(entity.id, entity.name, entity))
                    }
                    BottomChooseDialog(context as Activity) {
                        if (((it?.data) is ApproversEntity)) {
                            approverCustom = it.data as ApproversEntity
                            binding.cellSmallVetting.setValue(approverCustom?.name)
                        }
                    }.setItemList(mList).build(resources.getString(R.string.Approver))
                } else {
                    ToastUtils.showShort(R.string.PleaseConfigureTheExaminerInTheBackground)
                }
            }

            // Before init data arrives, a tap does nothing. The dialog lists refundInit.reasons,
            // shows an "other" entry only if the setting allows it, and writes the chosen text
            // into the cell.
            com.module.unit.melvelin.R.id.cell_small_refund_reason -> {
                if (this.refundInit != null) {
                    ReasonItemDialog(context as Activity) {
                        binding.cellSmallRefundReason.setValue(it)
                    }.setTitle(resources.getString(R.string.RefundReason))
                        .setReasonCodeList(this.refundInit!!.reasons)
                        .setShowOther(this.refundInit!!.setting.isDisplayOtherItem)
                        .build(-1)
                }
            }

            // The involuntary-refund explanation opens only when refundInit.note is non-empty,
            // which matches when the icon is shown in the init callback.
            com.module.unit.melvelin.R.id.iv_involuntary -> {
                if (StrUtil.isNotEmpty(refundInit?.note)) {
                    ProductExplainOldDialog(context as Activity).build(ProductTagEntity(resources.getString(R.string.InvoluntaryRefund), refundInit?.note))
                }
            }

            else -> {}
        }
    }

    /**
     * Builds one card per original order. Its legs are numbered from 1 in list order, and its link
     * opens order details for item.orderNo behind a double-click guard.
     */
    private fun buildSegmentView(item: IntlFlightOriginOrderSegmentEntity): View {
        val segmentView = LayoutInflater.from(context).inflate(com.module.unit.melvelin.R.layout.layout_intl_flight_info_refund_container, null)
        val tvTitle = segmentView.findViewById<TextView>(com.module.unit.melvelin.R.id.tv_title)
        val tvToOrder = segmentView.findViewById<TextView>(com.module.unit.melvelin.R.id.tv_to_order)
        val llSegmentContainer = segmentView.findViewById<LinearLayout>(com.module.unit.melvelin.R.id.ll_segment_container)
        tvTitle.text = StrUtil.splicing(R.string.OrderNumber, item.orderNo)
        val mLegs = item.legs
        // Clears the container first, so a rebuilt card never keeps stale leg views.
        llSegmentContainer.removeAllViews()
        if (mLegs != null && mLegs.size > 0) {
            mLegs.forEachIndexed { index, entity -> llSegmentContainer.addView(buildFlightView(entity, index + 1)) }
        }
        tvToOrder.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                OrderCenter.HSU.toOrderDetails(6, item.orderNo)
            }
        }
        return segmentView
    }

    /**
     * index is the 1-based leg number shown in the title. For example, the second leg in the list
     * shows index 2.
     */
    private fun buildFlightView(item: OrderLegEntity, index: Int): View {
        val orderView = LayoutInflater.from(context).inflate(com.module.unit.melvelin.R.layout.layout_intl_flight_info_refund, null)
        val tvTitle = orderView.findViewById<TextView>(com.module.unit.melvelin.R.id.tv_trip)
        val tvDateInfo = orderView.findViewById<TextView>(com.module.unit.melvelin.R.id.tv_date_info)
        tvTitle.text = ResUtils.getIntX(R.string.FlightIndex_x, index)
        tvDateInfo.text = item.routeTitle

        val llFlightBaseContianer = orderView.findViewById<LinearLayout>(com.module.unit.melvelin.R.id.ll_flight_base_contianer)
        FlightViewBuild.initIntlFlightInfoBase(context as Activity, llFlightBaseContianer, item)
        return orderView
    }

    /**
     * The presenter hands back the passenger list, possibly changed. It replaces passengerList and
     * feeds the adapter. The authorization-code widget is updated only when a setting came back,
     * and the price rows are recomputed from the new selection.
     */
    override fun getAuthorizationCodeSettingSuccess(passengers: MutableList<FlightRefundPassengerEntity>?, authCodeSetting: AuthCodeSettingsResult?) {
        passengerList = passengers
        passengerRefundAdapter.setNewData(passengerList)
        if (authCodeSetting != null) {
            binding.customApplyCode.setApplySetting(true, authCodeSetting.isRequiredAuthorizationCode, authCodeSetting.applications)
        }
        displayPriceDetails()
    }

    /**
     * Hides the loading container and clears the order cards even when refundInit is null. In that
     * case no field is stored, and nextStep stays unreachable.
     */
    override fun getFlightRefundInitInfoSuccess(refundInit: IntlFlightBookRefundInitEntity?) {
        binding.run {
            vContainer.visibility = View.GONE
            llFlightContainer.removeAllViews()
            if (refundInit != null) {
                this@IntlFlightRefundActivity.refundInit = refundInit
                tvNotice.text = refundInit.tip
                tvNotice.visibility = if (StrUtil.isNotEmpty(refundInit.tip)) View.VISIBLE else View.GONE

                recordNumber = refundInit.recordNumber
                if (refundInit.originOrders != null && refundInit.originOrders.size > 0) {
                    refundInit.originOrders.forEach { llFlightContainer.addView(buildSegmentView(it)) }
                }

                customAttachFileSelect.setUploadAttachFileTitle(refundInit.setting.uploadAttachFileName)
                customAttachFileSelect.visibility = if (refundInit.setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
                val configureNoticeInfo = ConfigureNoticeInfo().apply {
                    sendMessageSettingsFlightRefund = refundInit.setting?.contactRefundMessageSettings
                }
                customContactSelect.setSettings(configureNoticeInfo)
                customContactSelect.addDefaultContact(refundInit.defaultContact)

                if (refundInit.passengers != null) {
                    // Copies into a new list, so the screen's list can be reassigned without
                    // touching refundInit.passengers. The entries are the same objects, though, so
                    // selection flags set later also show through refundInit.
                    passengerList = ArrayList()
                    passengerList!!.addAll(refundInit.passengers)
                    if (passengerList != null) {
                        // When there is exactly one passenger and that passenger can be refunded,
                        // the passenger is preselected, so the user can go straight on.
                        if (passengerList!!.size == 1 && passengerList!![0].isCanRefund) {
                            passengerList!![0].setSelect(true)
                        }
                    }
                    passengerRefundAdapter.setNewData(passengerList)
                    // The first authorization-code request is made with the initial, possibly
                    // preselected, list.
                    mPresenter.getAuthorizationCodeSetting(refundInit, passengerList, refundInit.setting?.authorizationCodeSettings)
                }

                val setting = refundInit.setting
                // The base info block is shown only when at least one of its three cells (reason,
                // authorization code, approver) is displayed.
                llBaseInfoContainer.visibility = if (setting.isDisplayRefundReason || setting.isDisplayAuthorizationCode || refundInit.isDesignatorVetting) View.VISIBLE else View.GONE
                cellSmallRefundReason.visibility = if (setting.isDisplayRefundReason) View.VISIBLE else View.GONE
                cellSmallRefundReason.setHint(HsUtil.hintText(refundInit.reasonFieldType, setting.isRequiredRefundReason))
                customApplyCode.setApplySetting(true, setting.authorizationCodeSettings)
                if (StrUtil.isNotEmpty(refundInit.authorizationCode)) {
                    customApplyCode.setApplyCode(refundInit.authorizationCode)
                }

                // Draws a top divider on the approver cell only when a reason or
                // authorization-code cell sits above it.
                cellSmallVetting.setLineTop(setting.isDisplayRefundReason or setting.isDisplayAuthorizationCode)
                cellSmallVetting.visibility = if (refundInit.isDesignatorVetting) View.VISIBLE else View.GONE
                ivInvoluntary.visibility = if (StrUtil.isNotEmpty(refundInit.note)) View.VISIBLE else View.GONE

                displayPriceDetails()
            }
            // Runs outside the null check, so extension fields are built even when refundInit is
            // null, from null settings.
            ExtendFieldViewBuild.buildExtendFieldContainer(context as Activity, 16, refundInit?.setting, llExtendFieldContainer)
        }
    }

    /**
     * Rebuilds the bottom panel from scratch: a title row, then one row per price entry. Every row
     * after the first gets the flag index > 0. The panel height is reset afterwards, because the
     * number of rows can change.
     */
    private fun displayPriceDetails() {
        binding.bottomPriceDetails.showContainer.run {
            removeAllViews()
            addView(HsViewBuild.buildPriceTitleView(this@IntlFlightRefundActivity.context, ""))
            val priceList = getSelectPriceDetails()
            priceList.forEachIndexed { index, entity ->
                addView(HsViewBuild.buildPriceShowView(this@IntlFlightRefundActivity.context, entity, index > 0))
            }
        }
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * Sums refundPrice and refundServicePrice over the selected passengers. For example, two
     * selected passengers with 100.5 and 200 refund and 10 and 10 service give 300.5 and 20. When
     * the type is involuntary or no one is selected, the refund fee is 0.00. A voluntary sum of
     * exactly 0.0 shows the airline-approval text instead of a number. The service fee row is
     * always added, whatever the type.
     */
    private fun getSelectPriceDetails(): List<PriceDetailsEntity> {
        var RefundPrice = 0.0
        var ServiceCharge = 0.0
        var count = 0
        if (passengerList != null && passengerList!!.size > 0) {
            passengerList!!.forEach {
                if (it.isSelect) {
                    RefundPrice = BigDecimalUtils.addDouble(RefundPrice, it.refundPrice)
                    ServiceCharge = BigDecimalUtils.addDouble(ServiceCharge, it.refundServicePrice)
                    count++
                }
            }
        }
        val priceList: MutableList<PriceDetailsEntity> = ArrayList()
        if (refundType == 1 || count == 0) {
            priceList.add(PriceDetailsEntity(ResUtils.getStr(R.string.RefundFee), 0.00))
        } else {
            if (RefundPrice == 0.0) {
                priceList.add(PriceDetailsEntity(ResUtils.getStr(R.string.RefundFee), resources.getString(R.string.BeingApprovalByTheFlightCompany)))
            } else {
                priceList.add(PriceDetailsEntity(ResUtils.getStr(R.string.RefundFee), RefundPrice))
            }
        }
        priceList.add(PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServiceCharge))
        return priceList
    }

    /**
     * Returns only the entries whose isSelect is true. An empty or null passengerList gives an
     * empty list.
     */
    private fun getSelectFlightRefundPassengers(): List<FlightRefundPassengerEntity> {
        val mList: MutableList<FlightRefundPassengerEntity> = ArrayList()
        if (passengerList != null && passengerList!!.size > 0) {
            passengerList!!.forEach {
                if (it.isSelect) {
                    mList.add(it)
                }
            }
        }
        return mList
    }

    private fun getSelectContactList(): List<ContactEntity?> {
        return binding.customContactSelect.selectContactList
    }

    /**
     * Stops at the first required extension field with an empty value. It shows a "fill" toast for
     * type 0 and a "select" toast for any other type, then returns true so the caller aborts.
     */
    protected fun isRequiredExtendField(settings: BaseExtendFieldResult): Boolean {
        if (settings.extendFieldSettingsList != null && settings.extendFieldSettingsList.size > 0) {
            for (entity in settings.extendFieldSettingsList) {
                if (entity.isRequiredExtendField && StrUtil.isEmpty(entity.value)) {
                    if (entity.extendFieldType == 0) {
                        ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, entity.extendFieldName))
                    } else {
                        ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, entity.extendFieldName))
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Checks run in a fixed order: passengers, reason, authorization code, extension fields,
     * approver, attachments, contacts. Only the first failure is shown as a toast, and nothing is
     * sent until all of them pass.
     */
    private fun nextStep(settings: FlightRefundSettings) {
        val refundReason = binding.cellSmallRefundReason.value
        val authorizationCode = binding.customApplyCode.getApplyCode()
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()

        if (getSelectFlightRefundPassengers().size == 0) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelectThePassengerWhoNeedsToRefund_x, ResUtils.getStr(R.string.PassengerFlight)))
            return
        }
        // The reason is required only when it is both displayed and marked required.
        if (refundInit != null && refundInit!!.setting.isDisplayRefundReason && refundInit!!.setting.isRequiredRefundReason && StrUtil.isEmpty(refundReason)) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, resources.getString(R.string.RefundReason)))
            return
        }
        if (binding.customApplyCode.isRequiredAuthorizationCode(travelType) && StrUtil.isEmpty(authorizationCode)) {
            // refundInit is non-null here, because nextStep is only called from the next-step
            // listener after refundInit?.setting succeeded.
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseFill_x, refundInit!!.applyCodeTitle))
            return
        }
        if (isRequiredExtendField(settings as BaseExtendFieldResult)) {
            return
        }
        if (refundInit != null && refundInit!!.isDesignatorVetting && approverCustom == null) {
            ToastUtils.showShort(R.string.PleaseSelectApprover)
            return
        }
        if (settings.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, settings.uploadAttachFileName))
            return
        }

        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(R.string.PleaseAddContact)
            return
        }

        // The params take the whole passengerList and refundType, not only the selected
        // passengers. The approval params are built from the same params and list and sent in the
        // same check call.
        val params = IntlFlightSaveRefundParams(settings, passengerList, refundType)
        params.setAppointVettingPersonID(approverCustom?.id ?: "")
        params.setAppointVettingPersonName(approverCustom?.name ?: "")
        //base params
        params.setAuthorizationCode(authorizationCode)
        params.setContactList(getSelectContactList())
        params.setItktID(itktID)
        params.setPnrID(pnrID)
        params.setRecordNumber(recordNumber)

        params.setRefundReason(refundReason)
        mPresenter.checkRefund(params, IntlFlightRefundApprovalParams(params, passengerList))
    }

    /**
     * remindType 1 shows the note in a confirm dialog, and submission continues only from its
     * listener. remindType 2 shows a warning and stops. Any other value, or a null result, goes
     * straight to skipSubmit. checkResult is passed on as the vetting information.
     */
    override fun checkRefundSuccess(params: IntlFlightSaveRefundParams, checkResult: CheckFlightRefundResult?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(checkResult?.note)
        if (checkResult!=null && checkResult.remindType == 1) {
            AlertDialog(context as Activity, stringBuilder.toString()).setListener { skipSubmit(params, checkResult) }.setGravity(Gravity.LEFT).build()
        } else if (checkResult!=null && checkResult.remindType == 2) {
            AlertWarnDialog(context as Activity, stringBuilder.toString()).build()
        } else {
            skipSubmit(params, checkResult)
        }
    }


    /**
     * Forwards picker results to the contact and attachment widgets, which decide for themselves
     * whether the request code is theirs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the data for the submit screen from the current state. The charge list is recomputed
     * from the current selection, and the vetting flag is true only when vettingInfo exists and
     * says so.
     */
    override fun skipSubmit(params: IntlFlightSaveRefundParams, vettingInfo: VettingInfoResult?) {
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        val refundSubmitParams = IntlFlightRefundSubmitBean(refundInit, passengerList, getSelectContactList()).apply {
            this.travelType = this@IntlFlightRefundActivity.travelType
            this.authBrief = binding.customApplyCode.authBriefInfo
            this.setDisplayRefundReason(this@IntlFlightRefundActivity.refundInit?.setting?.isDisplayRefundReason == true)
            this.refundReason = params.refundReason
            this.refundType = params.refundType

            this.setNeedVetting(vettingInfo != null && vettingInfo.isNeedVetting)
            this.vettingProcessList = vettingInfo?.vettingProcessList

            this.chargeList = getSelectPriceDetails()

            this.authorizationCode = params.authorizationCode
        }

        // The bean and the params travel as JSON strings, and the attachment list travels as a
        // Serializable extra, under the keys the submit screen reads.
        startActivity(Intent(context, IntlFlightRefundSubmitActivity::class.java).apply {
            putExtra("flightRefundSubmitInfo", JSONTools.objectToJson(refundSubmitParams))
            putExtra("orderRefundParams", JSONTools.objectToJson(params))
            putExtra("uploadAttachFile", uploadImgList as Serializable)
        })
    }

    override fun isStatusBarEnabled(): Boolean = true
}
