/*
 * Shows a read-only confirmation screen for a flight booking or reschedule, then submits it
 * through FlightSubmitPresenter. initData reads the order parameters, the display bean and the
 * attachment list from JSON and serializable intent extras, derives the approval and payment
 * flags, and fills every row and the bottom price bar. The next-step button asks for confirmation
 * and then calls checkOrderRepeat; its callback calls submitOrder. submitOrder is guarded by
 * isCanSubmit, and its result arrives in submitOrderSuccess or submitOrderFail. The shared fields
 * isNeedPay and canVetting, set once in initData, later pick the button text, the success route
 * and the order ids handed on.
 */
package com.module.unit.melvelin.business.flight

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.FlightCabinRuleEntity
import com.base.app.core.model.entity.flight.FlightPassengerEntity
import com.base.app.core.model.entity.flight.FlightReSelectCabinEntity
import com.base.app.core.model.entity.flight.FlightSaveResult
import com.base.app.core.model.entity.flight.FlightSubmitBean
import com.base.app.core.model.entity.flight.FlightSubmitResult
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean
import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.flight.FlightOrderParams
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HSThrowable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallText
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.common.widget.approval.MultiApprovalProcessDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.common.widget.dialog.flight.FlightReSelectCabinDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.flight.adapter.PassengerAdapter
import com.module.unit.melvelin.databinding.ActyFlightSubmitBinding
import com.module.unit.melvelin.dialog.flight.FlightCabinRuleDialog
import com.module.unit.melvelin.dialog.flight.FlightSegmentDetailsDialog
import com.module.unit.melvelin.mvp.contract.flight.FlightSubmitContract
import com.module.unit.melvelin.mvp.presenter.flight.FlightSubmitPresenter
import com.module.unit.melvelin.util.view.FlightViewBuild
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

/**
 * Acts as the view side of FlightSubmitContract: the presenter reports results through the
 * overridden callbacks, and onClick handles only the rank notice icon and the approval row.
 */
class FlightSubmitActivity : BaseMvpActy<ActyFlightSubmitBinding, FlightSubmitPresenter>(
    R.layout.acty_flight_submit
), FlightSubmitContract.View, View.OnClickListener {

    /**
     * These views are resolved through bindView; the lazy adapters further down attach themselves
     * to the two RecyclerViews the first time they are read.
     */
    private val rvContact: RecyclerView by bindView(R.id.rv_contact)
    private val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    /**
     * Set to true in submitOrder and reset to false in both submitOrderSuccess and
     * submitOrderFail, so a repeated tap while a request is pending is dropped until the server
     * answers.
     */
    private var isCanSubmit = false              // 是否正在提交
    /**
     * True only when the bean's vetting process list exists and has at least one entry; it drives
     * the button label, the approval row's arrow and the isVetting flag on the success bean.
     */
    private var canVetting = false               // 是否需要审批
    /**
     * Computed once in initData; it also selects which order ids the success bean carries and
     * whether the payment screen or the success screen opens next.
     */
    private var isNeedPay = false                // 是否需要支付
    /**
     * Attachments passed in by the previous screen; they are copied into orderParams just before
     * submission, in checkOrderRepeatSuccess.
     */
    private var uploadImgList: List<FileEntity>? = null
    private var orderParams: FlightOrderParams? = null
    private var flightSubmitInfo: FlightSubmitBean? = null

    override fun createBinding(): ActyFlightSubmitBinding {
        return ActyFlightSubmitBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): FlightSubmitPresenter {
        return FlightSubmitPresenter()
    }

    /**
     * Registers the listeners and hides the base info block and the different-airport notice;
     * initData turns those back on when its conditions hold.
     */
    override fun initEvent() {
        super.initEvent()
        binding.ivRankNotice.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.tvDifferentAirport.visibility = View.GONE
        tvPassengerTitle.text = ResUtils.getStr(CoreR.string.PassengerFlight)
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Tapping next step first collapses the price details panel. If flightSubmitInfo is null
        // the tap does nothing more; otherwise a confirmation dialog appears, and only its confirm
        // action starts the duplicate-order check.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.hideDetails(true)
            if (flightSubmitInfo != null) {
                // The dialog text comes from HsUtil.submitAlert and depends on whether payment
                // follows submission.
                AlertDialog(context as Activity, HsUtil.submitAlert(isNeedPay))
                    .setListener {
                        mPresenter.checkOrderRepeat(
                            flightSubmitInfo
                        )
                    }.build()
            }
        }
    }

    override fun initData() {
        // orderParams falls back to null, while flightSubmitInfo gets an empty FlightSubmitBean as
        // its fallback, which is what the later non-null assertions on it rely on.
        orderParams = IntentHelper.getJsonExtra(intent, "orderParams", FlightOrderParams::class.java, null)
        flightSubmitInfo = IntentHelper.getJsonExtra(
            intent,
            "flightSubmitInfo",
            FlightSubmitBean::class.java,
            FlightSubmitBean()
        )
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList<FileEntity>())

        // 处理必要的字段
        flightSubmitInfo?.initInfo(orderParams)
        canVetting = if (flightSubmitInfo?.getVettingProcessList() != null) {
            flightSubmitInfo?.getVettingProcessList()!!.size > 0
        } else {
            false
        }
        // 总价大于0且支付方式为2或4，并且申请单类型不为1时需要先支付
        val totalPrice: Double = orderParams?.getTotalPrice() ?: 0.0
        val exceedAmount: Double = orderParams?.getExceedStandardPayPrice() ?: 0.0
        // Example: totalPrice 1200, payType 4, form type not 1 gives isNeedPay true; the same
        // order with payType 2 also pays, while form type 1 or a total of 0 skips payment.
        isNeedPay = (totalPrice > 0 && ((orderParams?.getPayType() == 2) || (orderParams?.getPayType() == 4))
                && flightSubmitInfo?.getApplicationFormType() != 1)
        val isChange: Boolean = flightSubmitInfo?.isChange == true
        val title: String?
        title = if (isChange) {
            ResUtils.getStr(CoreR.string.FlightRescheduleOrderConfirm)
        } else {
            ResUtils.getStr(CoreR.string.DomesticFlightsOrderConfirmation)
        }
        binding.topBarContainer.setTitle(
            HsUtil.getTravelTitle(
                flightSubmitInfo?.getTravelType() ?: 0,
                title
            )
        )

        // 加载航班信息
        binding.llFlightInfo.removeAllViews()
        // displayFlightDetails clears the container again itself, so calling it on its own is also
        // safe against duplicated segment views.
        displayFlightDetails(flightSubmitInfo?.flightQuery)
        // 出行人
        passengerAdapter.setNewData(flightSubmitInfo?.getPassengers())
        // 联系人
        contactAdapter.setNewData(flightSubmitInfo?.getContacts())
        // 改签相关信息
        binding.llBaseInfoContainer.visibility =
            if ((flightSubmitInfo?.getTravelType() == 0) || (isChange)) View.VISIBLE else View.GONE
        binding.cellSmallChangeType.visibility = if (isChange) View.VISIBLE else View.GONE
        // The bottom divider is drawn only for travel type 0, because only then do the pay and
        // approval rows follow below it.
        binding.cellSmallChangeType.setLineBottom(flightSubmitInfo?.getTravelType() == 0)
        // A change type of 0 reads as a voluntary reschedule charged under the airline's rules;
        // any other value is shown as involuntary, with the cancellation-or-delay wording.
        binding.cellSmallChangeType.setTitle(
            ResUtils.getStr(
                if (flightSubmitInfo?.getChangeType() == 0) CoreR.string.VoluntaryReschedule else CoreR.string.InvoluntaryReschedule
            )
        )
        binding.cellSmallChangeType.setValue(
            ResUtils.getStr(
                if (flightSubmitInfo?.getChangeType() == 0) CoreR.string.ChargeByAirlineRefundRules else CoreR.string.FlightCancellationDelayForMoreThan
            )
        )
        binding.cellSmallChangeReason.visibility =
            if (isChange && flightSubmitInfo?.isDisplayChangeReason == true) View.VISIBLE else View.GONE
        binding.cellSmallChangeReason.value = flightSubmitInfo?.getChangeReason()
        if (flightSubmitInfo?.isDisplayCustomItem() == true) {
            binding.cellSmallCustomItem.visibility = View.VISIBLE
            binding.cellSmallCustomItem.setTitle(flightSubmitInfo?.getCustomItemTitle())
            binding.cellSmallCustomItem.setValue(flightSubmitInfo?.getCustomItemName())
        } else {
            binding.cellSmallCustomItem.visibility = View.GONE
        }

        if (flightSubmitInfo?.isDisplayPurpose() == true) {
            binding.cellSmallPurpose.visibility = View.VISIBLE
            binding.cellSmallPurpose.value = flightSubmitInfo?.getPurpose()
        } else {
            binding.cellSmallPurpose.visibility = View.GONE
        }

        // 行程码（授权码）
        if (flightSubmitInfo?.isDisplayAuthorizationCode == true) {
            binding.customApplyCode.visibility = View.VISIBLE
            binding.customApplyCode.textNoEditing()
            binding.customApplyCode.applyCode = flightSubmitInfo?.getAuthorizationCode()
            binding.customApplyCode.addAuthBrief(flightSubmitInfo?.getAuthBrief())
        } else {
            binding.customApplyCode.visibility = View.GONE
        }

        // The pay row and the approval row below are both shown only for travel type 0.
        binding.cellSmallPay.visibility = if (flightSubmitInfo!!.getTravelType() == 0) View.VISIBLE else View.GONE
        binding.cellSmallPay.setValue(flightSubmitInfo!!.getPayTypeName())
        binding.cellSmallPay.setSubValue(flightSubmitInfo!!.getPayTypeDesc())
        // 审批相关信息
        binding.cellSmallVetting.visibility = if (flightSubmitInfo?.getTravelType() == 0) View.VISIBLE else View.GONE
        binding.cellSmallVetting.setValue(
            ResUtils.getStr(
                if (canVetting) CoreR.string.ApprovalInformation else CoreR.string.NoApprovalRequired
            )
        )
        // INVISIBLE keeps the row's layout width while hiding the text. The value is hidden only
        // for a Chinese locale with approval required; the right arrow follows canVetting, and
        // onClick checks that arrow.
        binding.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && canVetting) View.INVISIBLE else View.VISIBLE)
        binding.cellSmallVetting.setShowRightImg(canVetting)
        // The violation reason block appears only when the reason text is not empty.
        binding.llReasonCodeContainer.visibility =
            if (StrUtil.isNotEmpty(flightSubmitInfo?.getViolationCabinRankReason())) View.VISIBLE else View.GONE
        binding.tvReasonCode.text = flightSubmitInfo?.getViolationCabinRankReason()

        // 根据不同的状态选择不同的提交按钮
        if (isNeedPay) {
            // Pay type 4 charges the traveller only the amount over the standard. Example: total
            // 1200 with an exceed amount of 200 makes the button show the formatted 200, while pay
            // type 2 shows the formatted 1200.
            val payPrice = if (orderParams?.getPayType() == 4) exceedAmount else totalPrice
            binding.bottomPriceNextStep.setButton(
                ResUtils.getStrX(
                    CoreR.string.GoToPay_x,
                    HsUtil.showPriceToStr(payPrice)
                )
            )
        } else if (canVetting) {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitVetting))
        } else {
            binding.bottomPriceNextStep.setButton(ResUtils.getStr(CoreR.string.SubmitOrder))
        }
        displayPriceDetails()
        // Pay type 4 shows the company and personal split in the small title; otherwise a
        // reschedule reads "Estimate" and a new booking reads "Total amount".
        if (orderParams?.getPayType() == 4) {
            binding.bottomPriceNextStep.setSmallTitle(
                ResUtils.getStrXX(
                    CoreR.string.CompanyAndPersonalPayment_x_x,
                    HsUtil.showPriceToStr(orderParams!!.getCompanyPayPrice()),
                    HsUtil.showPriceToStr(orderParams!!.getExceedStandardPayPrice())
                )
            )
        } else {
            binding.bottomPriceNextStep.setSmallTitle(if (isChange) ResUtils.getStr(CoreR.string.Estimate) else ResUtils.getStr(
                CoreR.string.TotalAmount
            ))
        }
        // The displayed total is always the full totalPrice, even when the pay button shows only
        // the exceed amount.
        binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))
        // The change-fee tag appears only for a reschedule whose change price is exactly 0.0 and
        // whose change type is voluntary (0); every other case shows an empty description.
        binding.bottomPriceNextStep.setPriceDesc(if (isChange && flightSubmitInfo?.getChangePrice() == 0.0) (if (flightSubmitInfo?.getChangeType() == 0) ResUtils.getStr(
            CoreR.string.NoIncludedChangeFeeTag
        ) else "") else "")

        // 加载自定义附件
        binding.customAttachFileSelect.init(context, 1, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(flightSubmitInfo?.getUploadAttachFileTitle())
        binding.customAttachFileSelect.visibility =
            if (uploadImgList != null && !uploadImgList!!.isEmpty()) View.VISIBLE else View.GONE

        // 拓展字段
        binding.llExtendFieldContainer.removeAllViews()
        // One text cell is added for each extend field setting. Its value is looked up by the
        // setting's type and shows an empty string when the bean returns null.
        if (flightSubmitInfo != null && flightSubmitInfo!!.getExtendFieldSettingsList()
                .size > 0
        ) {
            for (extendFieldSettingsEntity in flightSubmitInfo!!.getExtendFieldSettingsList()) {
                val cellSmallText = CellSmallText(context)
                cellSmallText.setLineBottom(true)
                cellSmallText.setTitle(extendFieldSettingsEntity.extendFieldName)
                val extendValue =
                    flightSubmitInfo?.getExtendField(extendFieldSettingsEntity.type) ?: ""
                cellSmallText.setValue(extendValue)
                binding.llExtendFieldContainer.addView(cellSmallText)
            }
        }
    }

    // 加载航班信息
    private fun displayFlightDetails(flightBean: QueryFlightBean?) {
        // One route view is added per non-null segment. Tapping the flight block opens the segment
        // dialog, and a segment chosen there asks the presenter for its cabin rule, which comes
        // back in showFlightCabinRule. With a null bean no views or listener are added and the
        // route arrow keeps its current visibility.
        binding.llFlightInfo.removeAllViews()
        if (null != flightBean) {
            binding.ivRouteRight.visibility = View.VISIBLE
            val segmentInfoBeanList: MutableList<QueryFlightSegmentBean> =
                flightBean.querySegmentList
            for (i in segmentInfoBeanList.indices) {
                val segmentInfoBean = segmentInfoBeanList[i]
                if (null != segmentInfoBean) {
                    val view = FlightViewBuild.buildRouteForMultiBookView(
                        context,
                        flightBean.getSegmentType(),
                        segmentInfoBean,
                        false
                    )
                    binding.llFlightInfo.addView(view)
                }
            }
            binding.llFlightContainer.setOnClickListener { v ->
                FlightSegmentDetailsDialog(
                    context as Activity,
                    flightBean
                ) { segment ->
                    val params = SelectedBaseFlightParams(segment)
                    mPresenter.getFlightCabinRule(params)
                }.build()
            }
        }
        binding.tvDifferentAirport.visibility =
            if (flightBean?.isDifferentAirport() == true) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the price details panel from scratch: each price group adds a header view built
     * from its summary, then one row per charge under the same label. reSetHeight is called
     * afterwards so the panel's height matches the rebuilt content, even when no groups exist.
     */
    private fun displayPriceDetails() {
        val llPriceView = binding.bottomPriceDetails.showContainer
        llPriceView.removeAllViews()
        // 价格明细
        val detailsInfo = flightSubmitInfo?.getPriceGroup()
        if (detailsInfo != null && detailsInfo.size > 0) {
            for (group in detailsInfo) {
                var detailsView = HsViewBuild.buildPriceView(
                    context,
                    true,
                    group.getLabel(),
                    group.getPriceDetails()
                )
                llPriceView.addView(detailsView)
                for (i in group.getChargeList().indices) {
                    val detailsBean = group.getChargeList().get(i) as PriceDetailsEntity
                    detailsView = HsViewBuild.buildPriceView(
                        context,
                        false,
                        group.getLabel(),
                        detailsBean
                    )
                    llPriceView.addView(detailsView)
                }
            }
        }
        binding.bottomPriceDetails.reSetHeight()
    }

    /**
     * 查看差旅标准或审批流程
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.iv_rank_notice) {
            mPresenter.getFlightTravelStandard(flightSubmitInfo)
        } else if (id == R.id.cell_small_vetting) {
            // The approval dialog opens only while the row shows its right arrow, which initData
            // ties to canVetting.
            if (binding.cellSmallVetting.isDisplayRightArrow) {
                MultiApprovalProcessDialog(
                    context as Activity,
                    flightSubmitInfo?.getVettingProcessList()
                ).build(ResUtils.getStr(CoreR.string.Passenger))
            }
        }
    }

    /**
     * Business type 1 is set on the adapter before any data arrives. A tap on an item child, after
     * the double-click filter, opens the passenger details page with 13 for a reschedule and 1
     * otherwise, the same mapping submitOrderSuccess uses for fromType.
     */
    private val passengerAdapter: PassengerAdapter by lazy {
        val adapter = PassengerAdapter(ArrayList())
        adapter.setBusinessType(1)
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            if (ClickDelayUtils.isFastDoubleClick()) return@OnItemChildClickListener
            val bean: FlightPassengerEntity? = adapter.getItem(i) as FlightPassengerEntity?
            if (bean != null && flightSubmitInfo != null) {
                val detailsBean = OrderPassengerDetailsBean(
                    bean, flightSubmitInfo?.getDisplayConfig()
                )
                RouterCenter.toOrderPassengerDetails(
                    context as Activity,
                    if (flightSubmitInfo != null && flightSubmitInfo!!.isChange()
                    ) 13 else 1,
                    detailsBean
                )
            }
        })
        rvPassenger.layoutManager = LinearLayoutManager(context)
        rvPassenger.isNestedScrollingEnabled = false
        rvPassenger.adapter = adapter
        adapter
    }
    /**
     * Contacts are display-only; this adapter registers no click handling.
     */
    private val contactAdapter: ContactAdapter by lazy {
        val adapter = ContactAdapter(ArrayList())
        rvContact.layoutManager = LinearLayoutManager(context)
        rvContact.isNestedScrollingEnabled = false
        rvContact.adapter = adapter
        adapter
    }

    /**
     * 提交机票订单
     *
     * @param orderParams 订单参数
     */
    private fun submitOrder(orderParams: FlightOrderParams?) {
        MyLog.i("请求提交订单$isCanSubmit")
        // Returns at once while a previous submission is still pending, so one confirmation cannot
        // send two orders.
        if (isCanSubmit) return
        isCanSubmit = true
        mPresenter.submitOrder(orderParams)
    }

    /**
     * 提交订单成功
     */
    override fun submitOrderSuccess(saveResult: FlightSaveResult?) {
        // The flag is cleared first, so a later submission is possible. A result with application
        // form type 1 and a non-zero query source only closes the screen; every other result
        // builds a BookSuccessBean.
        isCanSubmit = false
        if (saveResult?.getApplicationFormType() == 1 && flightSubmitInfo?.getQuerySource() != 0) {
            closeActivity()
            return
        }
        val fromChange: Boolean = flightSubmitInfo?.isChange == true
        val fromType = if (fromChange) 13 else 1
        val bookSuccessBean = BookSuccessBean(fromType)
        bookSuccessBean.displayStatusName = saveResult?.getDisplayStatusName()
        // Which order ids are taken depends on isNeedPay; the order numbers and passenger names
        // are comma-joined into single strings.
        bookSuccessBean.orderIds = saveResult?.getOrderIdList(isNeedPay)
        bookSuccessBean.orderNumber = StrUtil.join(",", saveResult?.getOrderNoList())
        bookSuccessBean.segment = flightSubmitInfo?.getSegmentList()
        bookSuccessBean.passenger = StrUtil.join(",", flightSubmitInfo?.getNameList())
        bookSuccessBean.setVetting(canVetting)
        bookSuccessBean.travelType = flightSubmitInfo?.getTravelType() ?: 0
        bookSuccessBean.setBookRecommend(true)
        bookSuccessBean.orderQuantity = saveResult?.getOrderResults()?.size ?: 0
        // Orders that need payment go to the payment screen with the order ids and the serialized
        // bean; the rest go straight to the booking success screen. Either way, closeActivity then
        // clears this flow.
        if (isNeedPay) {
            ARouterCenter.toUnitSDKPay(
                fromType,
                bookSuccessBean.orderIds,
                JSONTools.objectToJson(bookSuccessBean)
            )
        } else {
            ARouterCenter.toUnitBookRecommendSuccess(
                JSONTools.objectToJson(bookSuccessBean)
            )
        }
        closeActivity()
    }

    /**
     * Posts an empty MessageEvent, removes activities back to home through ActyCollector, records
     * the "FlightOrder" click event, then finishes this screen.
     */
    private fun closeActivity() {
        XEventBus.getDefault().post(MessageEvent())
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "FlightOrder")
        finish()
    }

    /**
     * 提交机票订单失败
     */
    override fun submitOrderFail(e: HSThrowable?) {
        // The flag is cleared before any dialog, so the user can try again. Error 316 shows the
        // server message, and its confirm action reopens the flight list at segment index 1,
        // removes the query, details and booking screens, and finishes.
        isCanSubmit = false
        if (null != e && e.errorCode == 316) {
            AlertWarnDialog(context as Activity, e.message)
                .setListener {
                    ARouter.getInstance().build("/flight/query/list/common")
                        .withTransition(
                            LibR.anim.anim_scale_enter,
                            LibR.anim.anim_slide_still
                        )
                        .withInt("segmentIndex", 1).navigation(this)
                    ActyCollector.getInstance().removeActivity(
                        "FlightQueryListActivity",
                        "FlightQueryDetailsActivity",
                        "FlightBookActivity"
                    )
                    finish()
                }
                .build()
        } else if (null != e && e.errorCode == 318) {
            // 需要重新选择舱位
            val submitResult: FlightSubmitResult? =
                JSONTools.jsonToBean(e.message, FlightSubmitResult::class.java)
            if (null != submitResult && StrUtil.isNotEmpty(submitResult.getInnerMessage())) {
                var bean: FlightReSelectCabinEntity? = null
                if (submitResult.getReSelectCabins() != null && submitResult.getReSelectCabins()!!.size > 0) {
                    bean = submitResult.getReSelectCabins()!![0]
                }
                FlightReSelectCabinDialog(
                    context as Activity,
                    submitResult.getInnerMessage(), bean
                ) { from: Int, params: SelectedBaseFlightParams? ->
                    if (from == 0) {
                        // 重新搜索这个航班
                        SPUtil.put("LastSearchKey", submitResult.getSearchKey())
                        ARouter.getInstance().build("/flight/query/list/common")
                            .withTransition(
                                LibR.anim.anim_scale_enter,
                                LibR.anim.anim_slide_still
                            )
                            .withInt("segmentIndex", 1).navigation(this@FlightSubmitActivity)
                        ActyCollector.getInstance()
                            .removeActivity(
                                "FlightQueryListActivity",
                                "FlightQueryDetailsActivity",
                                "FlightBookActivity"
                            )
                        finish()
                    } else if (from == 1) {
                        // 重新选择舱位
                        val intent = Intent()
                        intent.putExtra("reSelectCabin", JSONTools.objectToJson(params))
                        setResult(999, intent)
                        finish()
                    } else if (from == 2) {
                        // 舱位规则
                        mPresenter.getFlightCabinRule(params)
                    }
                }.build()
            } else {
                ToastUtils.showShort(e.message)
            }
        } else {
            ToastUtils.showShort(e?.message)
        }
    }

    override fun checkOrderRepeatSuccess(repeatResult: CheckOrderRepeatResult?) {
        // Attachments are attached to orderParams here, so both the direct path and the
        // continue-after-warning path submit them.
        orderParams?.setUploadAttachFiles(uploadImgList)
        // A repeated order needs a second confirmation through the Continue button; without a
        // repeat, or with a null result, submission goes ahead at once.
        if (null != repeatResult && repeatResult.isRepeat()) {
            AlertDialog(context as Activity, repeatResult.getMessage())
                .setListener {
                    submitOrder(orderParams)
                }
                .setRightId(CoreR.string.Continue)
                .build()
        } else {
            submitOrder(orderParams)
        }
    }

    /**
     * A null travel rank result is ignored, and no dialog is shown.
     */
    override fun getFlightTravelStandardSuccess(travelRank: TravelRankResult?) {
        if (travelRank != null) {
            TravelRankDialog(context as Activity, travelRank).build(
                1
            )
        }
    }

    /**
     * The rule dialog is built even for a null rule, and is passed false as its second argument.
     */
    override fun showFlightCabinRule(rule: FlightCabinRuleEntity?) {
        FlightCabinRuleDialog(context as Activity, false, rule).build()
    }

    override fun onPauseHideLoading(): Boolean {
        return false
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }
}
