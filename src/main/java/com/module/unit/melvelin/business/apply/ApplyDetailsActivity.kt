/*
 * Shows one application order's details on a pull-to-refresh screen and lets the user cancel it,
 * submit a booking, or approve or reject it. initData reads the order code, fromType and readOnly
 * from the intent and calls onRefresh, which asks the presenter for the details. The presenter
 * answers through getOaDetiasInitSuccess, which stores the entity in `details` and rebuilds the
 * form rows, buttons, segment list, attachments and approval flow. The button handlers read
 * `details` and pass each action to the presenter. Cancel and approval results post a
 * MessageEvent, which onEventMessage turns into another refresh, while a successful submit
 * refreshes directly.
 */
package com.module.unit.melvelin.business.apply

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.apply.ApplyBookSegmentEntity
import com.base.app.core.model.entity.apply.ApplyOrderDetailsEntity
import com.base.app.core.model.entity.vetting.VettingHandleResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.SendVettingParams
import com.base.hs.configlayer.arouter.OrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertEditDialog
import com.module.unit.common.util.view.ApplyViewBuild
import com.module.unit.common.widget.approval.adapter.ApprovalFlowAdapter
import com.module.unit.common.widget.popup.ApplyOperatePopup
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.apply.adapter.ApplyBookSegmentAdapter
import com.module.unit.melvelin.databinding.ActyApplyDetailsBinding
import com.module.unit.melvelin.mvp.contract.apply.ApplyDetailsNewContract
import com.module.unit.melvelin.mvp.presenter.apply.ApplyDetailsNewPresenter

class ApplyDetailsActivity :
    BaseMvpActy<ActyApplyDetailsBinding, ApplyDetailsNewPresenter>(R.layout.acty_apply_details),
    SwipeRefreshLayout.OnRefreshListener, ApplyDetailsNewContract.View {

    /**
     * When this is 1, the screen is forced read-only, the approve and reject buttons may show, and
     * resent approvals are flagged with isVettingDetails.
     */
    private var fromType = 0

    /**
     * Hides the cancel and submit buttons and is also passed to the segment adapter and the
     * approval adapter.
     */
    private var readOnly: Boolean = false

    private var applyCodeTitle: String? = null
    /**
     * Starts as the intent's "orderID" and is replaced by details.code after each load. Later
     * refreshes and segment navigation therefore use the code the server returned.
     */
    private var oaAuthCode: String? = null
    /**
     * Stays null until the first successful load. The click handlers then fall back to an empty
     * code or id, and vettingHandleOrder receives null.
     */
    private var details: ApplyOrderDetailsEntity? = null

    override fun createBinding(): ActyApplyDetailsBinding {
        return ActyApplyDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyDetailsNewPresenter {
        return ApplyDetailsNewPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        //取消订单
        binding.rlOperation.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The cancel request runs only from the popup's callback, after the user confirms.
                // It sends the order's code, while submit sends its id.
                ApplyOperatePopup(context) {
                    mPresenter.cancelApplyOrder(details?.code ?: "")
                }.build(binding.rlOperation)
            }
        }
        //提交预定
        binding.tvSubmit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToSubmitYourOrder)
                    .setListener {
                        mPresenter.submitPreOrder(details?.id ?: "")
                    }
                    .build()
            }
        }

        //审批通过
        binding.tvVettingPass.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsAlertEditDialog(context as Activity)
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovedPass))
                    .setRightId(com.base.app.core.R.string.Pass)
                    .setListener {
                        // The second argument is 1 for pass and 0 for reject (see the reject
                        // handler). `it` is the text the user typed in the dialog.
                        mPresenter.vettingHandleOrder(details, 1, it)
                    }
                    .build()
            }
        }
        //审批拒绝
        binding.tvVettingReject.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsAlertEditDialog(context as Activity)
                    .setTitle(ResUtils.getStr(com.base.app.core.R.string.ApprovalRejection))
                    .setRightId(com.base.app.core.R.string.Reject)
                    .setListener {
                        mPresenter.vettingHandleOrder(details, 0, it)
                    }
                    .build()
            }
        }

        //隐藏订单详情
        binding.llApplyContainer.visibility = View.GONE
        binding.llOrderBtn.visibility = View.GONE

    }

    override fun initData() {
        applyCodeTitle = SettingManage.getApplyCodeTitle()
        oaAuthCode = IntentHelper.getString(intent, "orderID")
        fromType = IntentHelper.getInt(intent, "fromType", 0)
        // Either source makes the screen read-only. For example, fromType 1 with an intent flag of
        // false still gives true.
        readOnly = IntentHelper.getBoolean(intent, "readOnly", false) || fromType == 1
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is cleared before the request is sent, so the swipe indicator never stays on
        // while the details load.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getOaDetiasInit(fromType, oaAuthCode)
    }

    override fun getOaDetiasInitSuccess(details: ApplyOrderDetailsEntity) {
        this.details = details
        this.oaAuthCode = details.code
        // The title is read again on every load, so the form rows use the current setting.
        this.applyCodeTitle = SettingManage.getApplyCodeTitle()

        //申请单列表
        binding.llApplyContainer.visibility = View.VISIBLE
        //出行人
        binding.tvPassengerName.text = details.getPassengerStr()
        //审核申请单表单
        binding.llApplyItemContainer.removeAllViews()
        // The old rows were removed above, so repeated refreshes do not duplicate them. A null or
        // empty list leaves the container empty.
        val applyItemList = details.getApplyItemList(applyCodeTitle)
        if (applyItemList!=null&&applyItemList.size>0) {
            for (applyItemEntity in applyItemList) {
                binding.llApplyItemContainer.addView(
                    ApplyViewBuild.bulidApplyItemView(
                        context,
                        applyItemEntity
                    )
                )
            }
        }

        //订单按钮
        binding.llOrderBtn.visibility = View.VISIBLE
        //取消按钮
        binding.rlOperation.visibility =
            if (!readOnly && details.pageBtnInfo?.isAllowCancel == true) View.VISIBLE else View.GONE
        //预定按钮
        binding.tvSubmit.visibility =
            if (!readOnly && details.pageBtnInfo?.isAllowSubmit == true) View.VISIBLE else View.GONE
        //审批通过、审批拒绝按钮
        if (fromType == 1 && details.vettingStatus == 1 && details.vettingHandleInfo != null) {
            binding.tvVettingPass.visibility = View.VISIBLE
            binding.tvVettingReject.visibility = View.VISIBLE
        } else {
            binding.tvVettingPass.visibility = View.GONE
            binding.tvVettingReject.visibility = View.GONE
        }

        //差旅段
        applySegmentAdapter.readOnly = readOnly
        applySegmentAdapter.setNewData(details.segmentList)

        //上传附件
        binding.customAttachFileSelect.init(context, 17, details.attachFiles)
        binding.customAttachFileSelect.setUploadAttachFileTitle(details.uploadAttachFileTitle)
        // The attachment view is initialised every time, but it is shown only when the list is
        // non-null and non-empty.
        binding.customAttachFileSelect.visibility =
            if (details.attachFiles != null && details.attachFiles.size > 0) View.VISIBLE else View.GONE

        //审批流程
        binding.llVettingContainer.visibility =
            if (details.vettingRecordInfos != null && details.vettingRecordInfos.size > 0) View.VISIBLE else View.GONE
        binding.tvVettingPassport.text =
            ResUtils.subColon(com.base.app.core.R.string.Traveler, details.getPassengerStr())
        // Like the segment adapter, this lazy adapter is created and attached to rvVetting on
        // first access here.
        approvalFlowAdapter.setVettingDetails(fromType == 1 || readOnly)
        approvalFlowAdapter.setNewData(details.vettingRecordInfos)

    }

    /**
     * Every MessageEvent received here triggers a full reload, whatever it carries. This includes
     * the ones this screen posts after cancel and approval.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun submitPreOrderSuccess() {
        //重新获取申请单详情
        onRefresh()
    }

    override fun cancelApplyOrderSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showShort(com.base.app.core.R.string.VoidedSuccessfully)
            // The list is not reloaded here directly; only a MessageEvent delivered to
            // onEventMessage refreshes it.
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.VoidedFailed)
        }
    }

    override fun vettingHandleOrderSuccess(vettingResult: VettingHandleResult?) {
        // A null result or a false isResult counts as a failure and shows a toast. Success
        // refreshes only through the posted event.
        if (vettingResult?.isResult == true)
            XEventBus.getDefault().post(MessageEvent())
        else
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
    }

    /**
     * Built on first use, which happens in getOaDetiasInitSuccess. The also-block wires the
     * RecyclerView at that moment, so the list has no adapter before the first load.
     */
    private val applySegmentAdapter: ApplyBookSegmentAdapter by lazy {
        ApplyBookSegmentAdapter(ArrayList<ApplyBookSegmentEntity>()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val segmentEntity = this.getItem(position)
                segmentEntity?.let {
                    val businessType = segmentEntity.businessType
                    when (view.id) {
                        // Booking opens the query with the segment's own businessType and the
                        // current code. It also passes whether the loaded form's
                        // applicationFormType is 1.
                        R.id.tv_book -> OrderCenter.OA.toOAQuery(
                            businessType,
                            oaAuthCode,
                            details?.applicationFormType == 1
                        )

                        R.id.tv_enquiry -> { //询价
                            // Enquiry ignores the segment's businessType and always passes this
                            // fixed value with only the code.
                            OrderCenter.OA.toOAQuery(-13, oaAuthCode)
                        }
                    }
                }
            }
        }.also {
            binding.rvSegment.layoutManager = LinearLayoutManager(context)
            binding.rvSegment.adapter = it
        }
    }


    /**
     * Created lazily and attached to rvVetting on first access, like the segment adapter.
     */
    private val approvalFlowAdapter: ApprovalFlowAdapter by lazy {
        ApprovalFlowAdapter(ArrayList()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when (view.id) {
                    com.module.unit.common.R.id.tv_re_vetting -> {
                        // Resending is offered only for a record that has upIds. A null item or an
                        // empty list does nothing on click.
                        if (item != null && item.upIds.size > 0) {
                            HsAlertDialog(
                                this@ApplyDetailsActivity.context as Activity,
                                com.base.app.core.R.string.ConfirmToResendApprovalInformation
                            )
                                .setListener {
                                    // The parameters carry the loaded order's id, a fixed
                                    // businessType of 1, whether fromType is 1, and the record's
                                    // upIds.
                                    val sendParams = SendVettingParams(details?.id)
                                    sendParams.businessType = 1
                                    sendParams.isVettingDetails = fromType == 1
                                    sendParams.upIds = item.upIds
                                    mPresenter.reSendVettingMessage(sendParams)
                                }.build()
                        }
                    }
                }
            }
        }.also {
            binding.rvVetting.layoutManager = LinearLayoutManager(context)
            // A fixed size and no nested scrolling mean the list does not run its own nested
            // scroll.
            binding.rvVetting.setHasFixedSize(true)
            binding.rvVetting.setNestedScrollingEnabled(false)
            binding.rvVetting.adapter = it
        }
    }

}
