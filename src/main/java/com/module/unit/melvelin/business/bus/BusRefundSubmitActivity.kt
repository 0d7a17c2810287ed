/*
 * Shows the confirmation screen for a bus ticket refund and submits it once the user confirms.
 * initData reads the refund summary, the save-request parameters and any uploaded files from the
 * launching intent, and finishes at once if the summary is missing. It then fills the trip header,
 * price breakdown, passenger and contact lists, refund reason and attachments. The next-step
 * button opens a confirmation dialog whose listener calls submitRefundOrder, which posts the
 * parameters as JSON and, on success, moves to the order list and closes this screen.
 */
package com.module.unit.melvelin.business.bus

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.bus.BusRefundPassengerEntity
import com.base.app.core.model.entity.bus.BusRefundSubmitBean
import com.base.app.core.model.entity.bus.BusTripInfoEntity
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.params.bus.BusSaveRefundParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewBuild
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.AlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.adapter.ContactAdapter
import com.module.unit.melvelin.databinding.ActyBusRefundSubmitBinding

/**
 *
 * @description 汽车退票订单确认界面
 *
 */
class BusRefundSubmitActivity : BaseActy<ActyBusRefundSubmitBinding>(R.layout.acty_bus_refund_submit) {

    /**
     * Looked up with bindView rather than through binding; it is wired to contactAdapter the first
     * time that adapter is read.
     */
    private val rvContact by bindView<RecyclerView>(R.id.rv_contact)
    /**
     * Null until initData runs; after the guard in initData it is non-null, which the later !!
     * reads rely on.
     */
    private var refundSubmitInfo: BusRefundSubmitBean? = null
    private var saveRefundParams: BusSaveRefundParams? = null
    /**
     * Defaults to an empty list when the intent has no attachments, so only an explicit null extra
     * leaves it null.
     */
    private var uploadImgList: MutableList<FileEntity>? = null

    /**
     * Lazy, so the RecyclerView only gets its layout manager and adapter on first use, which is
     * the setNewData call in initData.
     */
    private val passengerAdapter by lazy {
        PassengerRefundAdapter(ArrayList()).apply {
            setOnItemClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener

                // A tap opens the passenger details page, passing the current displayConfig, with
                // the same -7 value the success path gives toOrderList. Fast repeat taps and a
                // missing refund summary do nothing.
                getItem(position)?.let { item ->
                    if (refundSubmitInfo != null) {
                        val selParams = OrderPassengerDetailsBean(item, refundSubmitInfo?.displayConfig)
                        RouterCenter.toOrderPassengerDetails(this@BusRefundSubmitActivity.context, -7, selParams)
                    }
                }
            }
            val passengerRefundAdapter = this
            binding.rvPassenger.apply {
                layoutManager = LinearLayoutManager(this@BusRefundSubmitActivity.context)
                isNestedScrollingEnabled = false
                adapter = passengerRefundAdapter
            }
        }
    }

    /**
     * Same lazy wiring as passengerAdapter, applied to rvContact.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            val contactListAdapter = this
            rvContact.apply {
                layoutManager = LinearLayoutManager(this@BusRefundSubmitActivity.context)
                isNestedScrollingEnabled = false
                adapter = contactListAdapter
            }
        }
    }

    override fun createBinding(): ActyBusRefundSubmitBinding {
        return ActyBusRefundSubmitBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Hidden until initData has a valid refund summary and makes it visible again.
        binding.llBaseInfoContainer.visibility = View.GONE

        // Links the collapsible price panel to the bottom bar and its expand icon, so the panel
        // and the bar toggle together.
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceDetails.setIvBottomDetails(binding.ivExtendLeft)

        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        binding.bottomPriceNextStep.setNextStepListener {
            // The details panel is toggled before the confirmation dialog opens; the refund is
            // only sent from the dialog's listener.
            binding.bottomPriceDetails.toggleDetails(true)

            AlertDialog(context, com.base.app.core.R.string.WhetherToConfirmTheRefund)
                    .setListener {
                        submitRefundOrder()
                    }
                    .build()
        }
    }

    private fun showBusInfo(busTripInfo: BusTripInfoEntity?) {
        // A null trip hides the whole bus block and leaves its text views untouched.
        binding.llBusContainer.visibility = if (busTripInfo != null) View.VISIBLE else View.GONE
        busTripInfo?.let {
            binding.tvBusTitle.text = busTripInfo.timeMDEHM
            binding.tvFromAdress.text = busTripInfo.departAddress
            binding.tvToAdress.text = busTripInfo.arriveAddress
        }
    }

    override fun initData() {
        // Both JSON extras fall back to null when absent or unparsable, and the file list falls
        // back to an empty ArrayList.
        refundSubmitInfo = IntentHelper.getJsonExtra(intent, "busRefundSubmitInfo", BusRefundSubmitBean::class.java, null)
        saveRefundParams = IntentHelper.getJsonExtra(intent, "busOrderRefundParams", BusSaveRefundParams::class.java, null)
        uploadImgList = IntentHelper.getSerializableExtra(intent, "uploadAttachFile", ArrayList())

        // Finishing here and returning keeps every later refundSubmitInfo!! from running on null.
        if (refundSubmitInfo == null) {
            finish()
            return
        }

        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(refundSubmitInfo!!.travelType, ResUtils.getStr(com.base.app.core.R.string.BusRefundOrderConfirm)))
        binding.llBaseInfoContainer.visibility = View.VISIBLE
        showBusInfo(refundSubmitInfo!!.tripInfo)

        //价格明细
        displayPriceDetails()

        passengerAdapter.setNewData(refundSubmitInfo!!.passengers)
        contactAdapter.setNewData(refundSubmitInfo!!.contacts)

        binding.cellSmallRefundReason.visibility = View.VISIBLE
        binding.cellSmallRefundReason.setValue(refundSubmitInfo!!.refundReason)

        binding.customAttachFileSelect.init(context, 18, uploadImgList)
        binding.customAttachFileSelect.setUploadAttachFileTitle(ResUtils.getStr(com.base.app.core.R.string.UploadCertificate))
        // Parsed as (size ?: 0) > 0, so a null or empty list hides the attachment section; for
        // example, two files give 2 > 0 and the section is shown.
        binding.customAttachFileSelect.visibility = if (uploadImgList?.size ?: 0 > 0) View.VISIBLE else View.GONE
    }

    /**
     * 价格明细
     */
    private fun displayPriceDetails() {
        // The container is cleared first, so calling this again rebuilds the breakdown instead of
        // adding to it.
        val showContainer = binding.bottomPriceDetails.getShowContainer()

        showContainer.removeAllViews()
        showContainer.addView(HsViewBuild.buildPriceTitleView(context, ""))

        /*价格项*/
        val priceList = refundSubmitInfo!!.chargeList
        for (i in priceList.indices) {
            val item = priceList[i]
            // The flag is false only for the first charge; three charges give false, true, true.
            showContainer.addView(HsViewBuild.buildPriceShowView(context, item, i > 0))
        }

        // Called after all rows are added so the panel lays out with its final content.
        binding.bottomPriceDetails.refreshLayout()
    }

    /**
     * Returning false keeps the base class from closing the page; only the dialog's confirm
     * listener calls finish.
     */
    override fun isFinishOnBackPressed(): Boolean {
        AlertDialog(context, com.base.app.core.R.string.YourOrderHasNotBeenCompletedOut)
                .setListener {
                    finish()
                }
                .build()
        return false
    }

    /**
     * 提交退票单
     */
    private fun submitRefundOrder() {
        showLoading()
        // The attachments are copied into the request before serialization, so the list shown on
        // screen is the list that gets sent.
        saveRefundParams?.setRefundAttachFiles(uploadImgList)

        val body = HsUtil.getRequestBody(JSONTools.objectToJson(saveRefundParams))
        addSubscribe(NetHelper.getInstance().apiBus()
                .saveBusRefundOrder(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<Any>() {
                    // Order on success: hide loading, open BusOrderListActivity, route to the
                    // order list, call removeToHome on the activity stack, log the event, finish,
                    // then show the success toast.
                    override fun onSuccess(data: BaseResp<Any>) {
                        hideLoading()
                        startActivity(Intent(this@BusRefundSubmitActivity.context, BusOrderListActivity::class.java))
                        OrderCenter.HSU.toOrderList(-7)
                        ActyCollector.getInstance().removeToHome(this@BusRefundSubmitActivity.context)
                        EventUtils.clickEvent(this@BusRefundSubmitActivity.context, "BusRefundOrder")
                        finish()
                        ToastUtils.showShort(com.base.app.core.R.string.RefundSucceed)
                    }

                    // On failure the loading indicator is removed and the server or network
                    // message is shown, and the page stays open so the user can confirm again.
                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Returning false means pausing does not dismiss the loading indicator that submitRefundOrder
     * shows.
     */
    override fun isHideLoadingOnPause(): Boolean {
        return false
    }

    /**
     * Shows one row per refunding passenger using the shared passenger item layout.
     */
    private class PassengerRefundAdapter(data: MutableList<BusRefundPassengerEntity>) : BaseQuickAdapter<BusRefundPassengerEntity, BaseViewHolder>(R.layout.adapter_passenger_item, data) {

        /**
         * The fixed flags turn off parts of the layout this screen does not use, and the
         * conditions depend on whether the credential name and mobile are empty. The phone number
         * is shown through CodeUtil.phoneMaskCode instead of being written directly.
         */
        override fun convert(holder: BaseViewHolder, item: BusRefundPassengerEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setGone(R.id.fl_children, false)
                .setGone(R.id.fl_baby, false)
                .setGone(R.id.tv_seat_info, false)
                .setGone(R.id.ll_ticket_status, false)
                .setText(R.id.tv_credential_name, item.credentialName)
                .setText(R.id.tv_credential_no, item.credentialNo)
                .setGone(R.id.flex_credential_info, StrUtil.isNotEmpty(item.credentialName))

                .setText(R.id.tv_phone, CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile))
                .setGone(R.id.ll_phone, StrUtil.isNotEmpty(item.mobile))

                .setGone(R.id.ll_ticket_no, false)
                .setGone(R.id.tv_driver_contact, false)
                .setGone(R.id.ll_electronic_policy, false)
                .setGone(R.id.flex_insurances, false)

                .setGone(R.id.v_line, holder.layoutPosition > 0)
        }
    }

}
