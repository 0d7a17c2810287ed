/*
 * Lists the approval settings for each business type, and opens a different configuration screen
 * depending on how that type is approved. A lazily built adapter holds the rows and routes item
 * clicks. The activity's hooks wire the refresh control and list, then load through the refresh
 * handler. Each load replaces the rows, manages the empty view and the "NoMore" footer, and shows
 * the overtime-notification text only when the server provides one. Clicks are filtered by a
 * fast-double-click check, and the vetting type selects both the target activity and the extras it
 * receives.
 */
package com.module.unit.manage.business.company.approval

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.approval.ApprovalSettingResult
import com.base.app.core.model.entity.manage.approval.VettingBusinessEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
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
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageApprovalBinding

class ApprovalManageActivity : BaseActy<MActyManageApprovalBinding>(R.layout.m_acty_manage_approval), SwipeRefreshLayout.OnRefreshListener {

    /**
     * As with the list data, the empty placeholder starts disabled and is enabled by the first
     * successful response, so it does not flash before data arrives.
     */
    private val approvalAdapter: ApprovalAdapter by lazy {
        val to = ApprovalAdapter(arrayListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(ViewBuild.buildEmpltyView(this@ApprovalManageActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = false
            // The double-click guard returns before anything else, so a rapid second tap neither
            // hides the keyboard again nor opens a second screen.
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                hideKeyboard()
                (adapter.getItem(position) as VettingBusinessEntity?)?.let { vettingBusinessEntity ->
                    val intent = Intent()
                    // vetting type: 1/4 template, 2 custom template, 3 designated approver
                    when (vettingBusinessEntity.vettingType) {
                        // Types 1 and 4 open the same template screen with isVettingCustom false;
                        // only type 2 differs, by passing true.
                        1, 4 -> {
                            intent.setClass(this@ApprovalManageActivity.context, ApprovalTemplateActivity::class.java)
                            intent.putExtra("vettingBusinessType", vettingBusinessEntity.businessType)
                            intent.putExtra("vettingBusinessDesc", vettingBusinessEntity.businessTypeDesc)
                            intent.putExtra("isVettingCustom", false)
                            startActivity(intent)
                        }
                        2 -> {
                            intent.setClass(this@ApprovalManageActivity.context, ApprovalTemplateActivity::class.java)
                            intent.putExtra("vettingBusinessType", vettingBusinessEntity.businessType)
                            intent.putExtra("vettingBusinessDesc", vettingBusinessEntity.businessTypeDesc)
                            intent.putExtra("isVettingCustom", true)
                            startActivity(intent)
                        }
                        // Type 3 goes to the bind list with bindType 1 and sends the business type
                        // under "businessType", not "vettingBusinessType". Any vetting type other
                        // than 1 to 4 matches no branch, so the click does nothing.
                        3 -> {
                            intent.setClass(this@ApprovalManageActivity.context, BindListActivity::class.java)
                            intent.putExtra("bindType", 1)
                            intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.DesignateApprover))
                            intent.putExtra("businessType", vettingBusinessEntity.businessType)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        to
    }

    override fun createBinding(): MActyManageApprovalBinding {
        return MActyManageApprovalBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.apply {
            setOnRefreshListener(this@ApprovalManageActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }
        binding.rvApproval.apply {
            layoutManager = LinearLayoutManager(this@ApprovalManageActivity.context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = approvalAdapter
        }
    }

    override fun initData() {
        onRefresh()
    }

    /**
     * The swipe spinner is cleared immediately and loading is signalled through showLoading for
     * the duration of the request.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        queryApprovalSetting()
    }

    protected fun queryApprovalSetting() {
        showLoading(true)
        addSubscribe(NetHelper.instance.api().vettingInitInfo.compose(RxUtils.rxSchedulerHelper()).subscribeWith(object : BaseObserver<ApprovalSettingResult>() {
            override fun onSuccess(data: BaseResp<ApprovalSettingResult>) {
                hideLoading()
                // A null resultData leaves both the list and the overtime text as they were.
                data.resultData?.let {
                    approvalAdapter.setNewData(it.vettingBusinesses)
                    approvalAdapter.isUseEmpty = true
                    // The old footer is removed first so it is never duplicated; a new one is
                    // added only if at least one row was returned.
                    approvalAdapter.removeAllFooterView()
                    if (approvalAdapter.data.size > 0) {
                        approvalAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoMore)))
                    }

                    // The overtime text is always assigned, but the view is hidden when it is null
                    // or empty, so no blank row takes up space.
                    binding.tvApprovalOutTime.apply {
                        text = it.overTimeNotifyMinutesDesc
                        visibility = if (StrUtil.isNotEmpty(it.overTimeNotifyMinutesDesc)) View.VISIBLE else View.GONE
                    }
                }
            }

            // Failures keep the current rows and overtime text and only toast the error message.
            override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                hideLoading()
                ToastUtils.showShort(e.message)
            }

        }))
    }

    inner class ApprovalAdapter(data: MutableList<VettingBusinessEntity>) :
        BaseQuickAdapter<VettingBusinessEntity, BaseViewHolder>(R.layout.m_adapter_approval_manager_item, data) {
        override fun convert(holder: BaseViewHolder, item: VettingBusinessEntity) {
            // Each row's icon is chosen from the business type through HsUtil, while the two text
            // views show the server-provided descriptions as they are.
            holder.setImageResource(R.id.iv_left, HsUtil.getApprovalBusinessImg(item.businessType))
                .setText(R.id.tv_approval_mode, item.businessTypeDesc)
                .setText(R.id.tv_approval_type, item.vettingTypeDesc)
        }

    }

}
