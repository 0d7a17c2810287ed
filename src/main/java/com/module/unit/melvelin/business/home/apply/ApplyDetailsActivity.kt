/*
 * Shows the details of one travel application and lets the user act on it. initData reads
 * "orderID", "fromType" and "readOnly" from the intent and calls onRefresh, which asks the
 * presenter for the details. getOaDetiasInitSuccess then fills the form rows, segment list,
 * attachments and approval flow, and picks which action buttons to show. Cancel, submit, pass,
 * reject and resend-approval each go through a dialog to a presenter call. details and oaAuthCode
 * are set by each load and read by those click handlers, and fromType 1 marks the approval
 * context.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route

import com.base.app.core.model.entity.apply.ApplyBookSegmentEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.apply.OaQueryBean
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.app.core.third.router.SkipOrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.business.home.apply.adapter.ApplyBookSegmentAdapter
import com.module.unit.melvelin.databinding.ActyApplyDetailsBinding
import com.module.unit.melvelin.dialog.home.apply.popup.ApplyOperatePopup
import com.module.unit.melvelin.dialog.vetting.VettingEditDialog
import com.module.unit.melvelin.dialog.vetting.adapter.ApprovalFlowAdapter
import com.module.unit.melvelin.mvp.contract.apply.ApplyDetailsNewContract
import com.module.unit.melvelin.mvp.presenter.apply.ApplyDetailsNewPresenter
import com.module.unit.melvelin.util.view.ApplyViewBuild

import java.util.ArrayList

@Route(path = "/apply/order/details")
class ApplyDetailsActivity : BaseMvpActy<ActyApplyDetailsBinding, ApplyDetailsNewPresenter>(com.module.unit.melvelin.R.layout.acty_apply_details),
    SwipeRefreshLayout.OnRefreshListener, ApplyDetailsNewContract.View {

    /**
     * Stays null until the first load succeeds, so an earlier click sends a null id or an empty
     * code to the presenter.
     */
    private var details: ApplyOrderDetailsEntity? = null
    private var applyCodeTitle: String? = null
    /**
     * Starts as the intent's "orderID" and is replaced by details.code after every load, so later
     * refreshes and queries use the code returned with the details.
     */
    private var oaAuthCode: String? = null
    /**
     * A value of 1 forces readOnly, sets isVettingDetails on resend, and is required before the
     * pass and reject buttons can appear.
     */
    private var fromType = 0
    private var readOnly = false

    override fun getPageTitle(): String {
        return ResUtils.getStr(com.base.app.core.R.string.TravelApplication)
    }

    override fun createBinding(): ActyApplyDetailsBinding {
        return ActyApplyDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyDetailsNewPresenter {
        return ApplyDetailsNewPresenter()
    }

    /**
     * Built on first access, which happens in getOaDetiasInitSuccess, so rvSegment gets its layout
     * manager and adapter only after the first successful load.
     */
    private val applySegmentAdapter by lazy {
        val adapter = ApplyBookSegmentAdapter(ArrayList())
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            // Items that are not an ApplyBookSegmentEntity are ignored.
            val segment = baseQuickAdapter.getItem(position) as? ApplyBookSegmentEntity ?: return@setOnItemChildClickListener
            val flightType = segment.businessType
            when (view.id) {
                com.module.unit.melvelin.R.id.tv_book -> {
                    // Booking queries with the segment's businessType and the application's form
                    // type, which falls back to 0 while details is null.
                    SkipOrderCenter.OA.skipOAQuery(null, OaQueryBean(flightType, oaAuthCode).apply {
                        applicationFormType = details?.applicationFormType ?: 0
                    })
                }
                com.module.unit.melvelin.R.id.tv_enquiry -> {
                    // Enquiry uses the fixed type -13 instead of the segment's type and sets no
                    // form type.
                    SkipOrderCenter.OA.skipOAQuery(null, OaQueryBean(-13, oaAuthCode))
                }
            }
        }
        binding.rvSegment.layoutManager = LinearLayoutManager(context)
        binding.rvSegment.adapter = adapter
        adapter
    }

    /**
     * Like the segment adapter, this attaches itself to rvVetting only when first used after a
     * load.
     */
    private val approvalFlowAdapter by lazy {
        val adapter = ApprovalFlowAdapter(ArrayList())
        adapter.setOnItemChildClickListener { _, view, position ->
            val entity = adapter.getItem(position)
            when (view.id) {
                com.module.unit.melvelin.R.id.tv_re_vetting -> {
                    entity?.let {
                        // Resend is offered only when the entry has at least one upId, and an
                        // empty list makes the click do nothing.
                        if (entity.upIds.size>0){
                            HsAlertDialog(context as Activity, com.base.app.core.R.string.ConfirmToResendApprovalInformation)
                                .setListener {
                                    val params = SendVettingParams(details?.id)
                                    // businessType is always 1 here, and isVettingDetails is true
                                    // only when the page was opened with fromType 1.
                                    params.businessType = 1
                                    params.isVettingDetails = fromType == 1
                                    params.upIds = entity.getUpIds()
                                    mPresenter.reSendVettingMessage(params)
                                }
                                .build()
                        }
                    }
                }
            }
        }
        binding.rvVetting.layoutManager = LinearLayoutManager(context)
        binding.rvVetting.setHasFixedSize(true)
        binding.rvVetting.isNestedScrollingEnabled = false
        binding.rvVetting.adapter = adapter
        adapter
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setTitle(getPageTitle())

        //设置 SwipeRefreshLayout 的监听事件
        binding.refreshLayout.setOnRefreshListener(this)
        //设置刷新区域颜色
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(1)

        // 操作弹窗（作废申请单）
        binding.rlOperation.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val popup = ApplyOperatePopup(context) {
                    // The cancel request sends the application code, or an empty string if nothing
                    // has loaded.
                    mPresenter.cancelApplyOrder(details?.code ?: "")
                }
                popup.build(binding.rlOperation)
            }
        }

        // 提交预定
        binding.tvSubmit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick{
                // Submitting sends the application id, not the code that cancel uses.
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToSubmitYourOrder)
                    .setListener {
                        // 直接提交
                        mPresenter.submitPreOrder(details?.id ?: "")
                    }
                    .build()
            }

        }

        // 通过
        binding.tvVettingPass.setOnClickListener {
            // Pass sends status 1 and reject sends 0, each with the whole details object and the
            // text typed in the dialog.
            VettingEditDialog(context as Activity) { content ->
                mPresenter.vettingHandleOrder(details, 1, content)
            }.build(1)
        }

        // 驳回
        binding.tvVettingReject.setOnClickListener {
            VettingEditDialog(context as Activity) { content ->
                mPresenter.vettingHandleOrder(details, 0, content)
            }.build(0)
        }

        // Content and buttons stay hidden until getOaDetiasInitSuccess makes them visible.
        binding.llApplyContainer.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE
    }

    override fun initData() {
        applyCodeTitle = SettingManage.getApplyCodeTitle()

        oaAuthCode = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        // For example, fromType 1 with readOnly false in the intent still gives readOnly true.
        readOnly = IntentHelper.getBoolean(intent, "readOnly", false) || fromType == 1
        // 刷新页面
        onRefresh()
    }

    /**
     * 刷新页面
     */
    override fun onRefresh() {
        // 停止刷新动画
        binding.refreshLayout.isRefreshing = false
        // The spinner is cleared before the request, so no refresh animation shows while loading.
        mPresenter.getOaDetiasInit(fromType, oaAuthCode)
    }

    /**
     * 订单详情请求回调
     */
    override fun getOaDetiasInitSuccess(details: ApplyOrderDetailsEntity) {
        this.details = details
        // Later refreshes and the segment click handlers use this server code instead of the
        // intent value.
        oaAuthCode = details.code
        applyCodeTitle = SettingManage.getApplyCodeTitle()

        // 页面数据
        binding.llApplyContainer.visibility = View.VISIBLE
        binding.tvPassengerName.text = details.passengerStr
        //动态添加表单
        binding.llApplyItemContainer.removeAllViews()
        // The row container is emptied first, so reloads replace the rows instead of adding
        // duplicates. A null or empty list leaves it empty.
        val itemList = details.getApplyItemList(applyCodeTitle)
        if (itemList != null && itemList.size > 0) {
            for (item in itemList) {
                binding.llApplyItemContainer.addView(ApplyViewBuild.bulidApplyItemView(context, item))
            }
        }

        binding.llOrderBtn.visibility = View.VISIBLE
        // A null pageBtnInfo hides both cancel and submit, and readOnly hides them whatever
        // pageBtnInfo allows.
        binding.rlOperation.visibility = if (!readOnly && details.pageBtnInfo?.isAllowCancel == true) View.VISIBLE else View.GONE
        binding.tvSubmit.visibility = if (!readOnly && details.pageBtnInfo?.isAllowSubmit == true) View.VISIBLE else View.GONE

        // Pass and reject need fromType 1, vettingStatus 1 and a non-null vettingHandleInfo. For
        // example, vettingStatus 2 hides both.
        if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null){
            binding.tvVettingPass.visibility = View.VISIBLE
            binding.tvVettingReject.visibility = View.VISIBLE
        }else{
            binding.tvVettingPass.visibility = View.GONE
            binding.tvVettingReject.visibility = View.GONE
        }
        // 航班/酒店 列表
        applySegmentAdapter.readOnly = readOnly
        // readOnly is set on the adapter before the new segments are given to it.
        applySegmentAdapter.setNewData(details.segmentList)
        // 附件
        binding.customAttachFileSelect.init(context, 17, details.attachFiles)
        binding.customAttachFileSelect.setUploadAttachFileTitle(details.uploadAttachFileTitle)
        // The attachment section is hidden when the list is null or empty.
        binding.customAttachFileSelect.visibility = if ((details.attachFiles == null || details.attachFiles.size <= 0)) View.GONE else View.VISIBLE
        // 审批流程
        binding.llVettingContainer.visibility = if ((details.vettingRecordInfos == null || details.vettingRecordInfos.size <= 0)) View.GONE else View.VISIBLE
        binding.tvVettingPassport.text = ResUtils.subColon(com.base.app.core.R.string.Traveler, details.getPassengerStr())
        // The approval list uses its details mode when the page is in the approval context or
        // read-only.
        approvalFlowAdapter.setVettingDetails(fromType == 1 || readOnly)
        approvalFlowAdapter.setNewData(details.vettingRecordInfos)

    }

    /**
     * 提交预定成功回调
     */
    override fun submitPreOrderSuccess() {
        // After a submit the page reloads so the buttons and status reflect the new state.
        onRefresh()
    }

    /**
     * 取消申请单成功回调
     */
    override fun cancelApplyOrderSuccess(isSuccess: Boolean) {
        // Only a successful cancel broadcasts the refresh event, and a failure just shows a toast.
        if (isSuccess) {
            ToastUtils.showShort(com.base.app.core.R.string.VoidedSuccessfully)
            // Listeners of MessageEvent, including onEventMessage below when this page is
            // registered, reload their data.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.VoidedFailed)
        }
    }

    /**
     * 审批成功回调
     */
    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // If isResult is true the refresh event is posted at once. Otherwise, if isReflushPage is
        // true, it is posted after the warning dialog is confirmed. A null result or both flags
        // false shows the failure toast.
        if (vettingResult != null && vettingResult.isResult) {
            XEventBus.getDefault().post(MessageEvent())
        } else if (vettingResult != null && vettingResult.isReflushPage) {
            HsAlertWarnDialog(context as Activity, com.base.app.core.R.string.RefreshPageTip_1)
                .setListener { XEventBus.getDefault().post(MessageEvent()) }
                .build()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }

    }

    /**
     * This opts the page into the event bus so onEventMessage receives MessageEvent posts.
     */
    override fun isEventBusEnable(): Boolean = true

    /**
     * Any MessageEvent, including the ones this page posts after cancel or approval, reloads the
     * details.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // 刷新数据
        onRefresh()
    }

}
