/*
 * Shows a personal management page with two approval-count shortcuts and two icon grids: one for
 * frequent traveler and contact management, and one for tools such as invoices. initListener wires
 * the clicks and the pull-to-refresh control, and it creates both grids empty and hidden. initData
 * and onRefresh get the listener from the base fragment, register this fragment with it, and then
 * either use the manage info already held or ask for it. initPersonal writes the counts and then
 * reads the permission singleton to decide which rows and grid entries appear. The integer type on
 * each OrderMenuEntity links the entries built in initManagePermissions to the actions chosen in
 * the item click handlers.
 */
package com.module.unit.manage.manage

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.OrderMenuEntity
import com.base.app.core.model.entity.company.UserManageInitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.manage.PersonManagePermissionEntity
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.business.contact.ContactManagerActivity
import com.module.unit.melvelin.business.common.traveler.TravelerManageActivity
import com.module.unit.manage.R
import com.module.unit.manage.business.person.VettingManageActivity
import com.module.unit.manage.databinding.MFragmentManagePBinding

/**
 * The fragment is its own refresh and click listener, so both approval rows send their clicks to
 * onClick and the refresh layout calls onRefresh.
 */
class ManagePFragment : BaseMgFragment<MFragmentManagePBinding>(R.layout.m_fragment_manage_p), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    companion object {
        /**
         * Takes no arguments, so the fragment is created without a bundle.
         */
        @JvmStatic
        fun newInstance(): ManagePFragment = ManagePFragment()
    }

    /**
     * The adapter is created lazily and, on first access, attaches itself to its RecyclerView.
     * That first access happens in initListener, so the binding must already exist by then. The grid
     * has 4 columns when the language is Chinese and 3 otherwise.
     */
    private val manageAdapter by lazy {
        OrderMenuAdapter(ArrayList()).apply {
            binding.rvPersonalManage.layoutManager = GridLayoutManager(activity, if (SPUtil.isLanguageCH()) 4 else 3)
            binding.rvPersonalManage.setHasFixedSize(true)
            binding.rvPersonalManage.isNestedScrollingEnabled = false
            binding.rvPersonalManage.adapter = this
            // Clicks are ignored during fast double taps, for null items, for items with isClick
            // false, and when the fragment is detached, because requireActivity would throw while
            // activity is null. Type 1 opens traveler management, type 2 opens contact management,
            // and any other type does nothing.
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val item = this.getItem(position)
                if (item != null && item.isClick && activity != null) {
                    val intent = Intent()
                    when (item.type) {
                        1 -> {//常旅客管理
                            intent.setClass(requireActivity(), TravelerManageActivity::class.java)
                            startActivity(intent)
                        }
                        2 -> {//联系人管理
                            intent.setClass(requireActivity(), ContactManagerActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Built the same way as manageAdapter but on rvPersonalTools, with the same column rule and
     * the same need for the binding on first access. Its only handled type is -15, which is passed
     * unchanged to OrderCenter.HSU.toOrderList.
     */
    private val toolsAdapter by lazy {
        OrderMenuAdapter(ArrayList()).apply {
            binding.rvPersonalTools.layoutManager = GridLayoutManager(activity, if (SPUtil.isLanguageCH()) 4 else 3)
            binding.rvPersonalTools.setHasFixedSize(true)
            binding.rvPersonalTools.isNestedScrollingEnabled = false
            binding.rvPersonalTools.adapter = this
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                }
                val item = this.getItem(position)
                if (item != null && item.isClick && activity != null) {
                    when (item.type) {
                        -15 -> {//发票
                            OrderCenter.HSU.toOrderList(-15)
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates with attachToParent set to false, leaving the fragment host to attach the root
     * view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MFragmentManagePBinding = MFragmentManagePBinding.inflate(inflater, container, false)

    override fun setupViews() {}

    /**
     * Touching manageAdapter and toolsAdapter here runs their lazy setup, so both RecyclerViews
     * have a layout manager and adapter before any data arrives. Both sections start hidden until
     * initManagePermissions finds entries for them.
     */
    override fun initListener() {
        super.initListener()
        binding.llPendingApproval.setOnClickListener(this)
        binding.llLaunchApproval.setOnClickListener(this)

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.slPersonalManage.visibility = View.GONE
        manageAdapter.setNewData(ArrayList())
        binding.slPersonalTools.visibility = View.GONE
        toolsAdapter.setNewData(ArrayList())
    }

    override fun initData() {
        // Registration happens before the views are filled from the manage info already held. If
        // getListener() returns null, only the registration is skipped.
        getListener()?.setPersonalCallBack(this)
        initPersonal(getManageInitInfo())
    }

    override fun onResume() {
        super.onResume()
        // A request on resume happens only when isNullManageInfo() reports true, so coming back
        // with info already held does not fetch it again.
        if (isNullManageInfo()) {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // The spinner is cleared at once, not when data returns, so a pull shows no lasting
        // progress. If getListener() is null, nothing is requested.
        binding.refreshLayout.isRefreshing = false
        getListener()?.apply {
            this.setPersonalCallBack(this@ManagePFragment)
            this.getUserManageInit()
        }
    }

    override fun initPersonal(manageInitInfo: UserManageInitEntity?) {
        // Counts appear only when both the entity and its userInfo are non-null; otherwise both
        // read 0. The permission layout is rebuilt in either case, from the PermissionsManage
        // singleton rather than from manageInitInfo.
        if (manageInitInfo != null && manageInitInfo.userInfo != null) {
            binding.tvPendingApproval.text = manageInitInfo.meProcessVettingCount.toString()
            binding.tvLaunchApproval.text = manageInitInfo.meStartVettingCount.toString()
        } else {
            binding.tvPendingApproval.text = "0"
            binding.tvLaunchApproval.text = "0"
        }
        val managePermissionsInfo = PermissionsManage.getInstance().getManagePermissionsInfo()
        initManagePermissions(managePermissionsInfo?.personManagePermission)
    }

    private fun initManagePermissions(managePermission: PersonManagePermissionEntity?) {
        if (managePermission != null) {
            //审批管理
            val vettingManagePermission = managePermission.vettingManagePermission
            // If vettingManagePermission is null, both approval rows hide.
            binding.llPendingApproval.visibility = if (vettingManagePermission != null && vettingManagePermission.isEnableMyWaitVetting) View.VISIBLE else View.GONE
            binding.llLaunchApproval.visibility = if (vettingManagePermission != null && vettingManagePermission.isEnableMyStartVetting) View.VISIBLE else View.GONE
            // The divider needs both flags. With wait true and start false, only the pending row
            // shows and there is no line. With both true, both rows and the line show.
            val isShowApprovalLine = vettingManagePermission != null && vettingManagePermission.isEnableMyWaitVetting && vettingManagePermission.isEnableMyStartVetting
            binding.vApprovalLine.visibility = if (isShowApprovalLine) View.VISIBLE else View.GONE

            //常旅客联系人
            val manageList = ArrayList<OrderMenuEntity>()
            val travelerManagePermission = managePermission.travelerManagePermission
            if (travelerManagePermission != null && travelerManagePermission.isEnable) {//常旅客管理
                manageList.add(OrderMenuEntity(1, ResUtils.getStr(com.base.app.core.R.string.FrequentTraveler), com.base.app.core.R.mipmap.traveler_manager))
            }
            val contactManagePermission = managePermission.contactManagePermission
            if (contactManagePermission != null && contactManagePermission.isEnable) {//常联系人管理
                manageList.add(OrderMenuEntity(2, ResUtils.getStr(com.base.app.core.R.string.FrequentContacts), com.base.app.core.R.mipmap.contact_manage))
            }
            binding.slPersonalManage.visibility = if (manageList.size > 0) View.VISIBLE else View.GONE
            manageAdapter.setNewData(manageList)

            //个人工具
            val toolsList = ArrayList<OrderMenuEntity>()
            val toolManagePermission = managePermission.toolManagePermission
            if (toolManagePermission != null && toolManagePermission.isEnable) {
                // The invoice entry needs both the tool permission's isEnable and its
                // isEnableInvoice flag. Its type -15 must match the case handled in toolsAdapter's
                // click handler.
                if (toolManagePermission.isEnableInvoice) {
                    //发票管理
                    toolsList.add(OrderMenuEntity(-15, ResUtils.getStr(com.base.app.core.R.string.Invoice), com.base.app.core.R.mipmap.invoice))
                }
            }
            binding.slPersonalTools.visibility = if (toolManagePermission != null && toolManagePermission.isEnable) View.VISIBLE else View.GONE
            toolsAdapter.setNewData(toolsList)
        } else {
            // With no person permission, only the approval rows and the divider are hidden. Both
            // grids keep the visibility and data they last had, which is hidden and empty right
            // after initListener.
            binding.llPendingApproval.visibility = View.GONE
            binding.llLaunchApproval.visibility = View.GONE
            binding.vApprovalLine.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        // Both rows open the same activity and differ only in the querySource extra: 0 for the
        // pending row and 1 for the launched row.
        when (v.id) {
            R.id.ll_pending_approval -> {//等待处理
                val intent = Intent(activity, VettingManageActivity::class.java)
                intent.putExtra("querySource", 0)
                startActivity(intent)
            }
            R.id.ll_launch_approval -> {//我发起的
                val intent = Intent(activity, VettingManageActivity::class.java)
                intent.putExtra("querySource", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * One item layout serves both grids.
     */
    private class OrderMenuAdapter(data: ArrayList<OrderMenuEntity>) : BaseQuickAdapter<OrderMenuEntity, BaseViewHolder>(R.layout.m_layout_manage_menu_item, data) {
        /**
         * Each bind sets the entry's drawable and name, and passes false to setGone for the
         * fl_count view.
         */
        override fun convert(holder: BaseViewHolder, item: OrderMenuEntity) {
            holder.setImageResource(R.id.iv_menu, item.drawable)
                .setText(R.id.tv_menu, item.name)
                .setGone(R.id.fl_count, false)
        }
    }
}
