/*
 * Shows the details of one approval template. initData reads the intent extras, sets the
 * approval-mode text, chooses which bind row is visible, and then reads vettingTemplateDetail,
 * which posts the template ID and, on success, fills the template name, remark and node list
 * through init. Until that succeeds, the content container stays invisible. Tapping a bind row
 * opens BindListActivity with a bindType, a title, the business type and the template ID.
 * NodeAdapter draws each node as a timeline row, using the node's position to decide the connector
 * lines and detail sections.
 */
package com.module.unit.manage.business.company.approval

import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.approval.ApprovalNodeEntity
import com.base.app.core.model.entity.manage.approval.TemplatesDetailsResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageTemplateDetialsBinding

/**
 * Description 模板详情
 *
 */
class ApprovalTemplateDetailsActivity : BaseActy<MActyManageTemplateDetialsBinding>(
        R.layout.m_acty_manage_template_detials
), View.OnClickListener {
    /**
     * Set from the "templateID" extra in initData and may be null if the extra is missing. It is
     * sent as TemplateID in the request and forwarded as the "id" extra to BindListActivity.
     */
    private var templateID: String? = ""
    /**
     * Set to -1 when the "vettingBusinessType" extra is absent; it is forwarded unchanged as
     * "businessType" from both bind rows.
     */
    private var vettingBusinessType = 0
    /**
     * Created on first access, which is the adapter assignment in initEvent. An empty view is
     * attached, but isUseEmpty is false, so an empty node list shows no placeholder.
     */
    private val nodeAdapter: NodeAdapter by lazy {
        NodeAdapter(ArrayList()).also {
            it.headerWithEmptyEnable = true
            val view = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            it.setEmptyView(view)
            it.isUseEmpty = false
        }
    }

    override fun createBinding(): MActyManageTemplateDetialsBinding =
        MActyManageTemplateDetialsBinding.inflate(layoutInflater)

    /**
     * 设置点击事件与审批节点列表
     */
    override fun initEvent() {
        super.initEvent()
        binding.llBindPassenger.setOnClickListener(this)
        binding.llBindCustom.setOnClickListener(this)
        // INVISIBLE keeps the layout space while hiding the template fields; only init makes them
        // visible, so after a failed request they stay hidden.
        binding.llContainer.visibility = View.INVISIBLE

        binding.rvApproval.layoutManager = LinearLayoutManager(context)
        binding.rvApproval.setHasFixedSize(true)
        binding.rvApproval.isNestedScrollingEnabled = false
        binding.rvApproval.adapter = nodeAdapter
    }

    /**
     * 读取传入参数并获取模板详情
     */
    override fun initData() {
        templateID = intent.getStringExtra("templateID")
        vettingBusinessType = intent.getIntExtra("vettingBusinessType", -1)
        binding.tvApprovalMode.text = intent.getStringExtra("vettingBusinessDesc")
        val isVettingCustom = intent.getBooleanExtra("isVettingCustom", false)
        // Exactly one of the two bind rows is visible; onClick routes each row to a different
        // bindType.
        binding.llBindPassenger.visibility = if (isVettingCustom) View.GONE else View.VISIBLE
        binding.llBindCustom.visibility = if (isVettingCustom) View.VISIBLE else View.GONE
        // Reading this property runs its getter, which sends the request. It must come after
        // templateID is read, because the getter puts templateID into the request.
        vettingTemplateDetail
    }

    /**
     * 监听点击事件
     *
     * @param view 点击的view
     */
    override fun onClick(view: View) {
        // Declared without a value; each matching branch assigns it before use, and any other view
        // ID does nothing.
        val intent: Intent
        when (view.id) {
            R.id.ll_bind_passenger -> {
                intent = Intent(context, BindListActivity::class.java)
                // bindType 0 is used for the employee row and 3 for the custom-item row; both pass
                // the same businessType and id.
                intent.putExtra("bindType", 0)
                intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.BoundEmployees))
                intent.putExtra("businessType", vettingBusinessType)
                intent.putExtra("id", templateID)
                startActivity(intent)
            }

            R.id.ll_bind_custom -> {
                intent = Intent(context, BindListActivity::class.java)
                intent.putExtra("bindType", 3)
                intent.putExtra("title", ResUtils.getStr(com.base.app.core.R.string.BoundCustomItems))
                intent.putExtra("businessType", vettingBusinessType)
                intent.putExtra("id", templateID)
                startActivity(intent)
            }

            else -> {}
        }
    }

    /**
     * 初始化处理
     *
     * @param data 模板详情
     */
    private fun init(data: TemplatesDetailsResult) {
        binding.llContainer.visibility = View.VISIBLE
        binding.tvTemplateName.text = data.templateName
        // Passes the remark to StrUtil.getText along with the None string resource.
        binding.tvTemplateRemarks.text = StrUtil.getText(data.remark, com.base.app.core.R.string.None)
        // Replaces the whole list; convert relies on the new data size to find the last node.
        nodeAdapter.setNewData(data.nodes)
    }

    /**
     * 获取审批模板详情
     */
    val vettingTemplateDetail: Unit
        get() {
            showLoading(true)
            // Holds a single TemplateID entry, which HsUtil.getRequestBody turns into the request
            // body.
            val params: MutableMap<String, Any?> = LinkedHashMap()
            params["TemplateID"] = templateID
            addSubscribe(NetHelper.instance.api().getVettingTemplateDetail(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TemplatesDetailsResult>() {
                    override fun onSuccess(data: BaseResp<TemplatesDetailsResult>) {
                        hideLoading()
                        init(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                }))
        }

    inner class NodeAdapter(data: MutableList<ApprovalNodeEntity>) :
        BaseQuickAdapter<ApprovalNodeEntity, BaseViewHolder>(
            R.layout.m_adapter_approval_node_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: ApprovalNodeEntity) {
            // For three nodes at positions 0, 1 and 2, notStart is false, true, true and isEnd is
            // false, false, true. So only position 1 has notStart && !isEnd, the flag that drives
            // the filter and person sections. setVisible only hides the top line at position 0,
            // which keeps its space.
            val notStart: Boolean = holder.layoutPosition > 0
            val isEnd: Boolean = holder.layoutPosition == nodeAdapter.data.size - 1
            holder
                .setText(R.id.tv_approval_title, item.nodeName)
                .setVisible(R.id.v_line_left_top, notStart)
                .setGone(R.id.v_line_left_bottom, !isEnd)
                .setGone(R.id.ll_approval_screening, notStart && !isEnd)
                .setGone(R.id.ll_approval_person, notStart && !isEnd && item.vettingPerson != null)
                .setGone(R.id.ll_approval_standby_person, notStart && !isEnd && item.standbyVettingPerson != null)
            // Every detail container is cleared before filling because view holders are reused;
            // otherwise rows from an earlier item would pile up.
            val llApprovalScreeningContainer: LinearLayout = holder.getView(R.id.ll_approval_screening_container)
            llApprovalScreeningContainer.removeAllViews()
            val filters = item.filters
            // A null or empty filter list adds a single None row, so the filter section is never
            // left without children.
            if (filters != null && filters.size > 0) {
                for (filterItem in filters) {
                    llApprovalScreeningContainer.addView(
                        ViewBuild.buildViewItem(
                            context,
                            filterItem.filterTypeDesc
                        )
                    )
                }
            } else {
                llApprovalScreeningContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        ResUtils.getStr(com.base.app.core.R.string.None)
                    )
                )
            }
            val llApprovalPersonContainer: LinearLayout = holder.getView(R.id.ll_approval_person_container)
            llApprovalPersonContainer.removeAllViews()
            // Adds three rows: the name, the phone label followed by the mobile number, and the
            // email label followed by the email. The Unfilled string is given to StrUtil.getText
            // for the mobile and email fields.
            if (item.vettingPerson != null) {
                llApprovalPersonContainer.addView(ViewBuild.buildViewItem(context, item.vettingPerson.name))
                llApprovalPersonContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + StrUtil.getText(
                            item.vettingPerson.mobile,
                            com.base.app.core.R.string.Unfilled
                        )
                    )
                )
                llApprovalPersonContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        ResUtils.getStr(com.base.app.core.R.string.Email) + " " + StrUtil.getText(
                            item.vettingPerson.email,
                            com.base.app.core.R.string.Unfilled
                        )
                    )
                )
            }
            val llApprovalStandbyPersonContainer: LinearLayout = holder.getView(R.id.ll_approval_standby_person_container)
            llApprovalStandbyPersonContainer.removeAllViews()
            // Builds the standby approver rows the same way as the main approver: name, phone and
            // email, with Unfilled given to StrUtil.getText for the missing contact fields.
            if (item.standbyVettingPerson != null) {
                llApprovalStandbyPersonContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        item.standbyVettingPerson.name
                    )
                )
                llApprovalStandbyPersonContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + StrUtil.getText(
                            item.standbyVettingPerson.mobile,
                            com.base.app.core.R.string.Unfilled
                        )
                    )
                )
                llApprovalStandbyPersonContainer.addView(
                    ViewBuild.buildViewItem(
                        context,
                        ResUtils.getStr(com.base.app.core.R.string.Email) + " " + StrUtil.getText(
                            item.standbyVettingPerson.email,
                            com.base.app.core.R.string.Unfilled
                        )
                    )
                )
            }
        }
    }
}
