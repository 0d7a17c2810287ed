/*
 * Shows a read-only confirmation screen for a train order and submits it. initData reads the
 * submit bean, order params, attachment list and transfer info from the intent, then fills the
 * route views, contacts, passengers, rush-booking cells, payment and approval cells, price panel
 * and extension fields. If the submit bean is missing, the screen simply finishes. The next-step
 * button asks for confirmation and hands orderParams to the presenter. The presenter replies
 * through saveOrderSuccess, which may show a message first and then routes to payment, to the
 * success page, or back home. canVetting and isNeedPay are false until initData sets them, and the
 * button label, the confirm dialog and the success routing all read them.
 */
package com.module.unit.melvelin.business.train

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.order.BookSuccessBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.file.OrderFileEntity
import android.content.Intent
import com.module.unit.melvelin.business.home.enquiry.SuccessRecommendActy
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.base.app.core.model.entity.train.TrainPassengerEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.train.TrainSubmitBean
import com.base.app.core.model.entity.train.TrainTransferEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.train.TrainGetTableTimeParams
import com.base.app.core.model.params.train.ZalraLioParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.arouter.ARouterCenter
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
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.widget.approval.ApprovalProcessDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.business.train.adapter.TrainPassengerAdapter
import com.module.unit.melvelin.databinding.ActyTrainSubmitBinding
import com.module.unit.melvelin.dialog.train.TrainTableTimeDialog
import com.module.unit.melvelin.mvp.contract.train.TrainSubmitContract
import com.module.unit.melvelin.mvp.presenter.train.TrainSubmitPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the view side of TrainSubmitContract: it calls the presenter's saveOrder and
 * getTrainTravelStandard, and receives their results in saveOrderSuccess and
 * getTrainTravelStandardSuccess.
 */
class TrainSubmitActivity : BaseMvpActy<ActyTrainSubmitBinding, TrainSubmitPresenter>(R.layout.acty_train_submit), View.OnClickListener, TrainSubmitContract.View {
    /**
     * These three views are looked up by id through bindView, while every other view is reached
     * through binding.
     */
    private val rvContact: RecyclerView by bindView(R.id.rv_contact)
    private val tvPassengerTitle: TextView by bindView(R.id.tv_passenger_title)
    private val rvPassenger: RecyclerView by bindView(R.id.rv_passenger)

    /**
     * Stays null when the extra is missing or cannot be parsed, and initData then finishes the
     * activity.
     */
    private var trainSubmitInfo: TrainSubmitBean? = null
    private var transferInfo: TrainTransferEntity? = null
    /**
     * Carries the order that saveOrder sends; its totalPrice, exceedStandardPayPrice,
     * companyPayPrice and payType also drive the price bar.
     */
    private var orderParams: ZalraLioParams? = null
    /**
     * Falls back to an empty ArrayList when the uploadAttachFile extra is absent, so the
     * attachment widget is hidden in that case.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    /**
     * Copied from the submit bean's isNeedVetting; it picks the approval cell text and arrow and
     * the submit label, and is stored in the success bean.
     */
    private var canVetting = false
    /**
     * Decides both the confirm dialog text and whether a single saved order goes to the payment
     * SDK instead of the success page.
     */
    private var isNeedPay = false

    override fun createBinding(): ActyTrainSubmitBinding {
        return ActyTrainSubmitBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TrainSubmitPresenter {
        return TrainSubmitPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        binding.ivRankNotice.setOnClickListener(this)
        binding.cellSmallVetting.setOnClickListener(this)
        // Both containers start hidden; initData shows base info only for travelType 0 and the
        // rush-booking block only when isSnatch is set.
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.llSnatchTrainInfoContainer.visibility = View.GONE
        tvPassengerTitle.text = ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)

        // Links the expandable price panel to the bottom bar, so the bar can open and close it.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // The price panel is closed first so it is not left open over the confirm dialog.
        binding.bottomPriceNextStep.setNextStepListener { v ->
            binding.bottomPriceDetails.onCloseClick(binding.bottomPriceDetails)
            // Nothing happens on click if initData never got a submit bean.
            trainSubmitInfo?.let { info ->
                HsAlertDialog(context, HsUtil.submitAlert(isNeedPay))
                    .setListener {
                        // The attachments read from the intent are put on the params only at
                        // submit time, so the order saves the list as it was passed in.
                        // The uploaded files are read into the order's attachment form.
                        orderParams?.setUploadAttachFiles(JSONTools.jsonToList(JSONTools.objectToJson(uploadImgList), Array<OrderFileEntity>::class.java))
                        // The presenter's answer comes back in saveOrderSuccess.
                        mPresenter.saveOrder(orderParams!!)
                    }
                    .build()
            }
        }
    }

    /**
     * Created on first use in initData; creating it also attaches it and a vertical layout manager
     * to rvPassenger.
     */
    private val passengerAdapter by lazy {
        TrainPassengerAdapter(ArrayList()).also { adapter ->
            adapter.setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                (adapter.getItem(position) as TrainPassengerEntity?)?.let { item ->
                    trainSubmitInfo?.let { info ->
                        val bean = OrderPassengerDetailsBean(item, info.displayConfig)
                        // The same 10 is also passed to BookSuccessBean, the payment call and the
                        // attachment widget.
                        CRouterCenter.toOrderPassengerDetails(context, 10, bean)
                    }
                }
            }

            rvPassenger.layoutManager = LinearLayoutManager(context)
            rvPassenger.isNestedScrollingEnabled = false
            rvPassenger.adapter = adapter
        }
    }

    /**
     * Like passengerAdapter, building this lazily also wires rvContact, which happens on the first
     * setNewData call.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).also { adapter ->
            rvContact.layoutManager = LinearLayoutManager(context)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = adapter
        }
    }

    override fun initData() {
        intent?.apply {
            // Both JSON extras use null as the fallback, so a missing or bad value leaves the
            // field null rather than throwing here.
            trainSubmitInfo = IntentHelper.getJsonExtra(this, "trainSubmitInfo", TrainSubmitBean::class.java, null)
            orderParams = IntentHelper.getJsonExtra(this, "orderParams", ZalraLioParams::class.java, null)
            uploadImgList = IntentHelper.getSerializableExtra(this, "uploadAttachFile", ArrayList<FileEntity>())
            transferInfo = IntentHelper.getJsonExtra(this, "transferInfo", TrainTransferEntity::class.java, null)
        }

        // Every view fill below depends on the submit bean; without it the elvis branch at the end
        // closes the screen.
        trainSubmitInfo?.let { info ->
            canVetting = info.isNeedVetting
            val totalPrice = orderParams?.totalPrice ?: 0.0
            val exceedPrice = orderParams?.exceedStandardPayPrice ?: 0.0
            // Payment is needed only for a positive total, payType 2 or 4, and an application form
            // type other than 1. For example, total 120.0 with payType 2 and form type 0 gives
            // true, while payType 4 with total 0.0 gives false.
            isNeedPay = totalPrice > 0 && (orderParams?.payType == 2 || orderParams?.payType == 4) && info.applicationFormType != 1
            binding.topBarContainer.setTitle(HsUtil.getTravelTitle(info.travelType, resources.getString(com.base.app.core.R.string.TrainTicketConfirmation)))
            // Base info is shown only for travelType 0, the same condition that shows the pay cell
            // below.
            binding.llBaseInfoContainer.visibility = if (info.travelType == 0) View.VISIBLE else View.GONE
            // The container is cleared first, so filling it again does not stack duplicate routes.
            binding.llTrainContainer.removeAllViews()
            info.trainInfoGo?.let { e ->
                binding.llTrainContainer.addView(buildRouteInfo(e))
            }
            // For a return trip, a connecting line built from transferInfo is placed between the
            // outbound and return routes.
            info.trainInfoBack?.let { e ->
                binding.llTrainContainer.addView(HsViewBuild.buildRouteLine(context, transferInfo))
                binding.llTrainContainer.addView(buildRouteInfo(e))
            }

            contactAdapter.setNewData(info.contacts)
            binding.llSnatchTrainInfoContainer.visibility = if (info.isSnatch) View.VISIBLE else View.GONE
            binding.cellSmallSnatchTrainNumber.setValue(info.snatchCodeStr)
            // Each rush-booking cell is hidden when its text is empty, except the deadline cell,
            // whose visibility is left as the layout sets it.
            binding.cellSmallSnatchTrainNumber.visibility = if (StrUtil.isNotEmpty(info.snatchCodeStr)) View.VISIBLE else View.GONE
            binding.cellSmallSnatchDate.setValue(info.snatchDateStr)
            binding.cellSmallSnatchDate.visibility = if (StrUtil.isNotEmpty(info.snatchDateStr)) View.VISIBLE else View.GONE
            binding.cellSmallSnatchSeats.setValue(info.snatchSeatStr)
            binding.cellSmallSnatchSeats.visibility = if (StrUtil.isNotEmpty(info.snatchSeatStr)) View.VISIBLE else View.GONE
            binding.cellSmallSnatchDeadline.setValue(info.snatchDeadlineStr)

            if (info.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(info.customItemTitle)
                binding.cellSmallCustomItem.setValue(info.customItemName)
            } else {
                binding.cellSmallCustomItem.visibility = View.GONE
            }
            if (info.isDisplayPurpose) {
                binding.cellSmallPurpose.visibility = View.VISIBLE
                binding.cellSmallPurpose.setValue(info.purpose)
            } else {
                binding.cellSmallPurpose.visibility = View.GONE
            }
            if (info.isDisplayAuthorizationCode) {
                binding.customApplyCode.visibility = View.VISIBLE
                // The authorization code is shown in a non-editable field, because this screen
                // only confirms values chosen earlier.
                binding.customApplyCode.textNoEditing()
                binding.customApplyCode.setApplyCode(info.authorizationCode)
                binding.customApplyCode.addAuthBrief(info.authBrief)
            } else {
                binding.customApplyCode.visibility = View.GONE
            }

            binding.cellSmallDeliveryType.visibility = View.GONE
            binding.cellSmallDeliveryAddress.visibility = View.GONE
            binding.cellSmallPay.visibility = if (info.travelType == 0) View.VISIBLE else View.GONE
            binding.cellSmallPay.setValue(info.payTypeName)
            binding.cellSmallPay.setSubValue(info.payTypeDesc)
            binding.cellSmallVetting.setValue(resources.getString(if (canVetting) com.base.app.core.R.string.ApprovalInformation else com.base.app.core.R.string.NoApprovalRequired))
            // INVISIBLE keeps the value's space in the layout; the value is hidden only for
            // Chinese language when approval is needed.
            binding.cellSmallVetting.setValueVisibility(if (SPUtil.isLanguageCH() && canVetting) View.INVISIBLE else View.VISIBLE)
            binding.cellSmallVetting.setShowRightImg(canVetting)

            // The reason row appears only when the submit bean carries a violationRankReason.
            binding.llReasonCodeContainer.visibility = if (StrUtil.isNotEmpty(info.violationRankReason)) View.VISIBLE else View.GONE
            binding.tvReasonCode.text = info.violationRankReason

            // The order's passengers are read into the passenger form the list shows.
            passengerAdapter.setNewData(JSONTools.jsonToList(JSONTools.objectToJson(info.passengers), Array<TrainPassengerEntity>::class.java))
            contactAdapter.setNewData(info.contacts)

            if (isNeedPay) {
                // For payType 4 the button shows only the personal share. For example, a total of
                // 500.0 with exceedStandardPayPrice 80.0 shows 80.0 on the button, while any other
                // payType shows 500.0.
                val price = if (orderParams?.payType == 4) exceedPrice else totalPrice
                binding.bottomPriceNextStep.setButton(ResUtils.getStrX(com.base.app.core.R.string.GoToPay_x, HsUtil.showPriceToStr(price)))
            } else {
                // When no payment is needed, the label depends only on whether approval is
                // required.
                if (canVetting) {
                    binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.SubmitVetting))
                } else {
                    binding.bottomPriceNextStep.setButton(ResUtils.getStr(com.base.app.core.R.string.SubmitOrder))
                }
            }
            displayPriceDetails()
            if (orderParams?.payType == 4) {
                // For payType 4 the small title splits the amount into the company part and the
                // personal part; other types show a plain total label.
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStrXX(com.base.app.core.R.string.CompanyAndPersonalPayment_x_x, HsUtil.showPriceToStr(orderParams!!.companyPayPrice), HsUtil.showPriceToStr(orderParams!!.exceedStandardPayPrice)))
            } else {
                binding.bottomPriceNextStep.setSmallTitle(ResUtils.getStr(com.base.app.core.R.string.TotalAmount))
            }
            // The total always shows the full totalPrice, even when the button shows only the
            // personal share.
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(totalPrice))

            binding.customAttachFileSelect.init(context, 10, uploadImgList)
            binding.customAttachFileSelect.setUploadAttachFileTitle(info.uploadAttachFileTitle)
            // The widget shows the files already chosen and is hidden when there are none.
            binding.customAttachFileSelect.visibility = if (uploadImgList.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.llExtendFieldContainer.removeAllViews()
            // Each configured extension field becomes one text cell, and its value is looked up on
            // the submit bean by the field's type.
            if (info.extendFieldSettingsList.size > 0) {
                for (field in info.extendFieldSettingsList) {
                    val item = CellSmallText(context).apply {
                        setLineBottom(true)
                        setTitle(field.extendFieldName)
                        setValue(info.getExtendField(field.type))
                    }
                    binding.llExtendFieldContainer.addView(item)
                }
            }
        } ?: kotlin.run {
            // Without a submit bean there is nothing to confirm, so the screen closes at once.
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_rank_notice -> {
                // The presenter fetches the travel standard and answers in
                // getTrainTravelStandardSuccess.
                mPresenter.getTrainTravelStandard(trainSubmitInfo)
            }
            R.id.cell_small_vetting -> {
                // The arrow is shown only when canVetting is true, so the approval process opens
                // only for orders that need approval.
                if (binding.cellSmallVetting.isRightArrowVisible()) {
                    ApprovalProcessDialog(context, trainSubmitInfo?.vettingProcessList).build(resources.getString(com.base.app.core.R.string.Passenger))
                }
            }
        }
    }

    /**
     * Rebuilds the price panel from scratch: one header with an empty title, then one row per
     * charge. The first row gets false as its third argument and every later row gets true.
     * refreshLayout runs only when a price group exists.
     */
    private fun displayPriceDetails() {
        binding.bottomPriceDetails.getShowContainer().apply {
            removeAllViews()

            trainSubmitInfo?.let { info ->
                if (info.priceGroup != null) {
                    val group = trainSubmitInfo?.priceGroup
                    addView(HsViewBuild.buildPriceTitleView(context, ""))
                    if (group?.chargeList != null) {
                        for (i in group.chargeList.indices) {
                            val data = group.chargeList[i]
                            addView(
                                HsViewBuild.buildPriceShowView(context, data, i > 0)
                            )
                        }
                    }
                    binding.bottomPriceDetails.refreshLayout()
                }
            }
        }
    }

    private fun buildRouteInfo(info: TrainRouteBean): View {
        // Inflates with no parent so the caller can add the view to llTrainContainer itself.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_train_info, null)
        val tvDepartAddress = view.findViewById<TextView>(R.id.tv_depart_address)
        val tvDepartTime = view.findViewById<TextView>(R.id.tv_depart_time)
        val tvDepartDate = view.findViewById<TextView>(R.id.tv_depart_date)
        val tvArrAddress = view.findViewById<TextView>(R.id.tv_arrive_address)
        val tvArrDate = view.findViewById<TextView>(R.id.tv_arrive_date)
        val tvArrTime = view.findViewById<TextView>(R.id.tv_arrive_time)
        val tvTrainCode = view.findViewById<TextView>(R.id.tv_train_code)
        val tvTableTime = view.findViewById<TextView>(R.id.tv_time_table)
        val tvRunTime = view.findViewById<TextView>(R.id.tv_run_time)
        val vStart = view.findViewById<View>(R.id.v_start)
        val vEnd = view.findViewById<View>(R.id.v_end)
        val tvSeatName = view.findViewById<TextView>(R.id.tv_seat_name)
        val tvBookInstructions = view.findViewById<TextView>(R.id.tv_book_instructions)

        // Argument 1 selects the departure time and 2 the arrival time, both for the date text and
        // the hour text.
        tvDepartDate.text = info.getTimeMDE(1)
        tvDepartTime.text = info.getTimeHM(1)
        tvDepartAddress.text = info.departStationName

        tvArrDate.text = info.getTimeMDE(2)
        tvArrTime.text = info.getTimeHM(2)
        tvArrAddress.text = info.arrivalStationName
        tvRunTime.text = info.runTime

        tvTrainCode.text = info.trainCode
        tvSeatName.text = info.seatTypeName

        // Colours the start and end markers from each station's pass-by type.
        HsUtil.setTrainStationTypeColor(vStart, info.departPassByType)
        HsUtil.setTrainStationTypeColor(vEnd, info.arrivePassByType)

        tvBookInstructions.setOnClickListener {
            // Opens the booking instructions web page in a dialog.
            HWebViweDialog(context, "https://h5comm.travel.example/static/html/train_notice.html").build()
        }

        tvTableTime.setOnClickListener {
            // Builds the timetable request from this route, so each route view opens its own
            // train's timetable.
            TrainTableTimeDialog(context, TrainGetTableTimeParams(info)).build()
        }
        return view
    }

    override fun saveOrderSuccess(saveResult: TrainSaveResult?) {
        // With a message, the user sees it before leaving. Tapping the dialog continues to
        // toOrderSuccess; otherwise, after 6000 ms, the coroutine dismisses the dialog on the main
        // thread and continues.
        if (StrUtil.isNotEmpty(saveResult?.message)) {
            // 需要先显示提示与特殊备注，然后在跳转
            val dialog = HsAlertWarnDialog(context, saveResult?.message)
                .setListener { toOrderSuccess(saveResult) }
            dialog.build()

            launch(Dispatchers.IO) {//切换线程=》协程
                delay(6 * 1000L)
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    toOrderSuccess(saveResult)
                }
            }
        } else {
            // Without a message, the routing happens at once.
            toOrderSuccess(saveResult)
        }
    }

    /**
     * Decides where to go after a save. Application form type 1 just closes unless querySource is
     * exactly 0; a null querySource also closes. When there are order ids, it builds a success
     * bean and either opens payment or the success page. It always closes this screen afterward.
     */
    private fun toOrderSuccess(saveResult: TrainSaveResult?) {
        // 申请单类型为1且查询来源不为0时，直接关闭当前页面
        if (saveResult != null && saveResult.applicationFormType == 1 && !(trainSubmitInfo?.querySource == 0)) {
            closeActivity()
            return
        }

        // With no order ids, no success bean is built and the screen only closes.
        if ((saveResult?.orderIdList?.size ?: 0) > 0) {
            val bean = BookSuccessBean(10).apply {
                displayStatusName = saveResult?.displayStatusName
                orderIds = saveResult?.orderIdList
                orderNumber = StrUtil.join(",", saveResult?.orderNoList)
                segment = trainSubmitInfo?.segmentList
                passenger = StrUtil.join(",", trainSubmitInfo?.nameList)
                isVetting = canVetting
                travelType = trainSubmitInfo?.travelType ?: 0
                isBookRecommend = true
                orderQuantity = saveResult?.orderResults?.size ?: 0
            }
            // Payment opens only for exactly one order that needs payment; two orders, or no
            // payment, go to the success page with the bean as JSON.
            if (bean.orderIds.size == 1 && isNeedPay) {
                ARouterCenter.APP.toUnitSDKPay(10, bean.orderID, JSONTools.objectToJson(bean))
            } else {
                startActivity(Intent(this, SuccessRecommendActy::class.java).putExtra("bookSuccess", JSONTools.objectToJson(bean)))
            }
        }
        closeActivity()
    }

    private fun closeActivity() {
        // Posts a MessageEvent, returns the activity stack to home, logs a click event, then
        // finishes.
        XEventBus.getDefault().post(MessageEvent())
        ActyCollector.getInstance().removeToHome(context)
        EventUtils.clickEvent(context, "ZalraLio")
        finish()
    }

    override fun getTrainTravelStandardSuccess(travelStandard: TravelStandardResult?) {
        travelStandard?.let {
            // Shows nothing when no standard comes back; type 3 is passed to the dialog unchanged.
            TravelRankNewDialog(this, it).showForType(3)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isHideLoadingOnPause(): Boolean {
        // Returning false keeps the loading state from being hidden when the screen pauses.
        return false
    }
}
