/*
 * Lets the user pick which passengers on a bus order to refund, choose contacts, attach
 * certificates and enter a reason, then hands everything to BusRefundSubmitActivity. initData
 * reads orderNo and travelType from the intent and asks the presenter for refund init data.
 * getBusRefundInitInfoSuccess fills the trip block, the default contact and passengerList, then
 * draws the price panel. Taps in the passenger list toggle expand or select flags and redraw
 * totals from the selected entries. nextStep validates and calls checkRefund; checkRefundSuccess
 * confirms, warns or continues to skipSubmit, which puts the state into the intent as JSON.
 */
package com.module.unit.melvelin.business.bus

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.entity.bus.BusRefundInitEntity
import com.base.app.core.model.entity.bus.BusRefundPassengerEntity
import com.base.app.core.model.entity.bus.BusRefundSubmitBean
import com.base.app.core.model.entity.bus.BusTripInfoEntity
import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.order.PriceDetailsEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.bus.BusSaveRefundParams
import com.base.app.core.util.HsViewBuild
import com.module.unit.melvelin.business.bus.adapter.BusPassengerRefundAdapter
import com.custom.util.BigDecimalUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.lib.app.core.widget.AlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyBusRefundBinding
import com.module.unit.melvelin.mvp.contract.bus.BusRefundContract
import com.module.unit.melvelin.mvp.presenter.bus.BusRefundPresenter
import java.io.Serializable
import com.base.app.core.R as CoreR

/**
 * Description: 汽车票退票
 */
class BusRefundActivity :
    BaseMvpActy<ActyBusRefundBinding, BusRefundPresenter>(R.layout.acty_bus_refund),
    BusRefundContract.View {


    /**
     * Read from the "orderNo" intent extra in initData; it stays empty until then and is sent both
     * to the init request and to BusSaveRefundParams.
     */
    private var orderNo: String = ""

    /**
     * Null until the init callback delivers data; skipSubmit passes it to BusRefundSubmitBean as
     * it stands.
     */
    private var refundInit: BusRefundInitEntity? = null

    private var isRequiredAuthorizationCode: Boolean = false
    private var authList: List<AuthBriefEntity>? = null

    /**
     * Read from the "travelType" extra, defaulting to 0, and used by the init request and by
     * initSettingEntity in skipSubmit.
     */
    private var travelType = 0
    /**
     * Holds every passenger with its select and expand flags. It is replaced by a new list on init
     * and on expand taps, so the adapter is given the current instance through setNewData each
     * time.
     */
    private var passengerList: MutableList<BusRefundPassengerEntity> = mutableListOf()


    /**
     * Because the adapter is lazy, the RecyclerView gets its layout manager and adapter only on
     * first access. That access happens when the init response contains passengers.
     */
    private val passengerRefundAdapter: BusPassengerRefundAdapter by lazy {
        BusPassengerRefundAdapter(passengerList).apply {
            binding.rvPassenger.layoutManager = LinearLayoutManager(this@BusRefundActivity.context)
            binding.rvPassenger.isNestedScrollingEnabled = false
            binding.rvPassenger.adapter = this
            // Works on StrUtil.buildList(passengerList), and the size check ignores taps whose
            // position is beyond that list.
            setOnItemChildClickListener { _, view, position ->
                val passengers = StrUtil.buildList(passengerList)
                if (passengers.size > position) {
                    val busPassenger = passengers[position]
                    when (view.id) {
                        // The expand branch stores the built list back into passengerList before
                        // refreshing. The select branch refreshes with passengerList as it is.
                        R.id.ll_expend_coantaienr -> {
                            busPassenger.setExpend()
                            passengerList = passengers
                            setNewData(passengerList)
                        }
                        R.id.ll_select_container -> {
                            busPassenger.setSelect()
                            setNewData(passengerList)
                            // The totals depend only on selected entries, so every selection
                            // change must rebuild the bottom price panel.
                            displayPriceDetails()
                        }
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contact picker and the attachment picker handle their own results, using the request
        // types -7 and 12 that initEvent sets.
        binding.customContactSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }


    override fun createBinding(): ActyBusRefundBinding =
        ActyBusRefundBinding.inflate(layoutInflater)

    override fun createPresenter(): BusRefundPresenter {
        return BusRefundPresenter()
    }

    override fun initEvent() {
        super.initEvent()

        // The form stays hidden and vContainer stays visible until the init callback arrives.
        binding.llBaseInfoContainer.visibility = View.GONE
        binding.vContainer.visibility = View.VISIBLE


        binding.tvPassengerTitle.text = ResUtils.getStrX(
            CoreR.string.PassengersWhoNeedToRefund_x,
            ResUtils.getStr(CoreR.string.PassengerVehicle)
        )

        // 联系人选择、附件上传的请求码
        binding.customContactSelect.setActivityAndType(this, -7)
        binding.customAttachFileSelect.apply {
            visibility = View.VISIBLE
            init(this@BusRefundActivity.context, 12)
            setUploadAttachFileTitle(ResUtils.getStr(CoreR.string.UploadCertificate))
        }

        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Calls toggleDetails(true) on the details panel before validating and submitting.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            nextStep()
        }

    }

    override fun initData() {
        orderNo = IntentHelper.getString(intent, "orderNo")
        travelType = IntentHelper.getInt(intent, "travelType", 0)
        // Both extras must be read before this request, because the request sends them.
        mPresenter.getBusRefundInitInfo(orderNo, travelType)
    }

    private fun showBusInfo(busTripInfo: BusTripInfoEntity?) {
        // When tripInfo is null the whole trip block is hidden and its text is left unchanged.
        binding.llBusContainer.visibility = if (busTripInfo != null) View.VISIBLE else View.GONE
        if (busTripInfo != null) {
            binding.tvBusTitle.text = busTripInfo.timeMDEHM
            binding.tvFromAdress.text = busTripInfo.departAddress
            binding.tvToAdress.text = busTripInfo.arriveAddress
        }
    }


    override fun getBusRefundInitInfoSuccess(refundInit: BusRefundInitEntity?) {
        // vContainer is hidden even for a null result, but in that case the form stays hidden.
        binding.vContainer.visibility = View.GONE
        if (refundInit != null) {
            this.refundInit = refundInit
            showBusInfo(refundInit.tripInfo)

            binding.customContactSelect.setDefaultContact(refundInit.defaultContact)

            refundInit.passengers?.let { passengers ->
                passengerList = mutableListOf()
                passengerList.addAll(passengers)
                // A single passenger is preselected, so the totals show at once and nextStep
                // passes the passenger check without a tap.
                if (passengerList.size == 1) {
                    passengerList[0].isSelect = true
                }
                passengerRefundAdapter.setNewData(passengerList)
            }
            binding.llBaseInfoContainer.visibility = View.VISIBLE
            displayPriceDetails()
        }
    }


    private fun displayPriceDetails() {
        val showContainer = binding.bottomPriceDetails.showContainer
        // The panel is cleared first, so repeated calls don't stack rows: a title row comes first,
        // then one row per charge.
        showContainer.removeAllViews()
        showContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))

        val priceDetailsList = getSelectPriceDetails()
        for ((index, priceDetails) in priceDetailsList.withIndex()) {
            showContainer.addView(
                HsViewBuild.buildPriceShowView(
                    context, priceDetails, index > 0
                )
            )
        }
        binding.bottomPriceDetails.refreshLayout()
    }


    /**
     * Adds refundFee and refundServiceFee of the selected passengers with
     * BigDecimalUtils.addDouble. For example, fees 10.5 and 20.25 with service fees 2 and 3 give
     * RefundFee 30.75 and ServiceFee 5.0. It always returns these two entries, both 0.0 when
     * nothing is selected.
     */
    private fun getSelectPriceDetails(): List<PriceDetailsEntity> {
        val selectedList = passengerList.filter { it.isSelect }
        var cashFeeTotal = 0.00
        var refundServiceFee = 0.00
        selectedList.forEach {
            cashFeeTotal = BigDecimalUtils.addDouble(cashFeeTotal, it.refundFee)
            refundServiceFee = BigDecimalUtils.addDouble(refundServiceFee, it.refundServiceFee)
        }
        val priceDetailsList = mutableListOf(
            PriceDetailsEntity(ResUtils.getStr(CoreR.string.RefundFee), cashFeeTotal),
            PriceDetailsEntity(ResUtils.getStr(CoreR.string.ServiceFee), refundServiceFee),
        )
        return priceDetailsList
    }

    /**
     * Returns the selected entries in list order. The list is empty when nothing is selected or
     * passengerList is empty.
     */
    private fun getSelectBusRefundPassengers(): MutableList<BusRefundPassengerEntity> {
        val refundPassengers = mutableListOf<BusRefundPassengerEntity>()
        if (passengerList.size > 0) {
            for (passenger in passengerList) {
                if (!passenger.isSelect) continue
                refundPassengers.add(passenger)
            }
        }
        return refundPassengers
    }


    private fun getSelectContactList(): List<ContactEntity> =
        binding.customContactSelect.selectContactList


    /**
     * Checks passengers first, then contacts, and each failure shows a toast and returns before
     * any presenter call. The params carry the whole passengerList with its select flags, plus the
     * contacts and the reason.
     */
    private fun nextStep() {
        val refundReason = binding.cellSmallRefundReason.value
        if (getSelectBusRefundPassengers().size == 0) {
            ToastUtils.showShort(
                ResUtils.getStrX(
                    CoreR.string.PleaseSelectThePassengerWhoNeedsToRefund_x,
                    ResUtils.getStr(CoreR.string.PassengerVehicle)
                )
            )
            return
        }

        if (getSelectContactList().size == 0) {
            ToastUtils.showShort(CoreR.string.PleaseAddContact)
            return
        }

        val busOrderRefundParams = BusSaveRefundParams(this.orderNo, this.passengerList)
        busOrderRefundParams.setDefaultContacts(getSelectContactList())
        busOrderRefundParams.setRefundReason(refundReason)

        mPresenter.checkRefund(busOrderRefundParams)
    }


    override fun checkRefundSuccess(
        params: BusSaveRefundParams,
        checkResult: CheckFlightRefundResult?
    ) {
        val checkDialogText = StringBuilder()
        checkDialogText.append(checkResult?.note)
        // 1:提示确认后提交  2:仅提示  其他:直接提交
        if (checkResult != null && checkResult.remindType == 1) {
            AlertDialog(context as Activity, checkDialogText.toString())
                .setListener { skipSubmit(params) }
                .setGravity(Gravity.LEFT)
                .build()
        } else if (checkResult != null && checkResult.remindType == 2) {
            AlertWarnDialog(context as Activity, checkDialogText.toString()).build()
        } else skipSubmit(params)
    }

    override fun skipSubmit(params: BusSaveRefundParams) {
        // Attachments are read at submit time, so files added after the check are still included.
        val attachFileList = binding.customAttachFileSelect.getUploadImgList()

        val busRefundSubmitInfo = BusRefundSubmitBean(
            refundInit,
            passengerList,
            getSelectContactList()
        )
        // initSettingEntity and setChargeList run after the bean is built. The charges come from
        // the current selection, as in the price panel.
        busRefundSubmitInfo.initSettingEntity(refundInit, travelType)
        busRefundSubmitInfo.setRefundReason(params.refundReason)
        busRefundSubmitInfo.setChargeList(getSelectPriceDetails())

        val intent = Intent(context, BusRefundSubmitActivity::class.java)
        // The bean and the params travel as JSON strings under these keys, so
        // BusRefundSubmitActivity must read the same key names.
        intent.putExtra("busRefundSubmitInfo", JSONTools.objectToJson(busRefundSubmitInfo))
        intent.putExtra("busOrderRefundParams", JSONTools.objectToJson(params))
        // The cast requires the returned list object to implement Serializable; otherwise it
        // throws ClassCastException when this line runs.
        intent.putExtra("uploadAttachFile", attachFileList as Serializable)
        startActivity(intent)
    }

    override fun isStatusBarEnabled() = true
}
