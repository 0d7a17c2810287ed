/*
 * Builds a company-administration screen with three menu grids for staff, company and approval.
 * Each grid is shown or hidden according to the permission info from PermissionsManage, and a tap
 * on a menu item opens an activity or web page chosen by the item's type. initData and onRefresh
 * register this fragment as the listener's company callback and ask for user manage init.
 * initCompanyManage rebuilds all three grids from the permissions plus the manage-init entity.
 * inviteApproveCount stores the pending invite count and then rebuilds the grids, so MenuAdapter
 * can badge the staff item. The permission, count and URL fields are written while the menus are
 * built and read later by the click handler.
 */
package com.module.unit.manage.manage

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.OrderMenuEntity
import com.base.app.core.model.entity.company.UserManageInitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.manage.CompanyInfoPermissionEntity
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lihang.ShadowLayout
import com.module.unit.manage.R
import com.module.unit.manage.business.company.ItemManageActivity
import com.module.unit.manage.business.company.RcManageActity
import com.module.unit.manage.business.company.SettingManageActity
import com.module.unit.manage.business.company.TicketManageActivity
import com.module.unit.manage.business.company.approval.ApprovalManageActivity
import com.module.unit.manage.business.company.approval.BindListActivity
import com.module.unit.manage.business.company.rank.TravelRankManageActity
import com.module.unit.manage.business.company.role.RoleManageActivity
import com.module.unit.manage.business.company.staff.StaffListActivity
import com.module.unit.manage.business.company.staff.WeChatManageActivity
import com.module.unit.manage.databinding.MFragmentManageCBinding

import kotlin.jvm.JvmStatic

import com.base.app.core.R as CR
import com.custom.widget.R as WR

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so that initListener can register the fragment
 * itself as the pull-to-refresh handler.
 */
class ManageCFragment : BaseMgFragment<MFragmentManageCBinding>(R.layout.m_fragment_manage_c), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        @JvmStatic
        fun newInstance(): ManageCFragment {
            return ManageCFragment()
        }
    }

    /**
     * Inflates with attachToParent false; the fragment framework attaches the returned root view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MFragmentManageCBinding.inflate(inflater, container, false)

    /**
     * Replaced on every initCompanyManage run, and becomes null when the company-info permission
     * is absent.
     */
    private var companyPermission: CompanyInfoPermissionEntity? = null
    /**
     * Falls back to a new default entity on each read, so the click handler can read
     * rankPermission and rcPermission without null checks.
     */
    private val getCompanyPermission
        get() = companyPermission ?: CompanyInfoPermissionEntity()

    /**
     * Written only by a successful inviteApproveCount and read by MenuAdapter.convert. Because it
     * starts at 0, the badge stays hidden until the first result arrives.
     */
    private var staffApproveCount = 0
    /**
     * Stays empty until the data-analysis permission is enabled; the type 14 click handler does
     * nothing while it is empty.
     */
    private var dataAnalysisUrl = ""
    /**
     * Filled from the account permission and read by the type 15 click handler, which skips
     * navigation while the value is empty.
     */
    private var accountUrl = ""

    /**
     * Left empty because views are configured in initListener and initCompanyManage.
     */
    override fun setupViews() {}

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    /**
     * Registers the callback first, then builds the menus from whatever manage-init info is
     * available right now.
     */
    override fun initData() {
        getListener()?.setCompanyCallBack(this)
        initCompanyManage(getManageInitInfo())
    }

    override fun onResume() {
        super.onResume()
        // A refresh runs only when isNullManageInfo reports true, so returning to the screen does
        // not always refetch.
        if (isNullManageInfo()) onRefresh()
    }

    override fun onRefresh() {
        // Stops the spinner at once instead of waiting for the requests. The manage-init request
        // and the invite count request are started independently, with no order between their
        // results.
        binding.refreshLayout.isRefreshing = false
        getListener()?.apply {
            setCompanyCallBack(this@ManageCFragment)
            getUserManageInit()
        }
        //邀请审核数量
        inviteApproveCount()
    }

    //邀请审核数量
    private fun inviteApproveCount() {
        val map = mutableMapOf<String, Any>()
        // Sends Status 0 as the only filter in the request body.
        map["Status"] = 0
        val requestBody = HsUtil.getRequestBody(map)
        addSubscribe(NetHelper.getInstance()
            .api()
            .getInviteApproveCount(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<Int>() {
                override fun onSuccess(data: BaseResp<Int>) {
                    // The whole screen is rebuilt, with new adapters for all three grids, so that
                    // the staff item's badge shows the new count.
                    staffApproveCount = data.resultData
                    initCompanyManage(getManageInitInfo())
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    // On failure the previous count is kept and only a toast is shown.
                    ToastUtils.showShort(e.message)
                }
            })
        )
    }

    /**
     * Rebuilds the sections in the order staff, company, approval. Visibility and contents are
     * decided separately: a section is shown when its permission has isEnable, but its list is
     * filled only when the permission is non-null and the fragment is attached. If the fragment is
     * detached, an enabled section is shown but empty.
     */
    override fun initCompanyManage(manageInitInfo: UserManageInitEntity?) {
        //获取公司权限
        val permissionsInfo = PermissionsManage.getInstance().getManagePermissionsInfo()
        val companyManagePermissionEntity = permissionsInfo?.companyManagePermission

        //员工管理
        val staffListMenu = ArrayList<OrderMenuEntity>()
        val unitPersonInfoPermission = companyManagePermissionEntity?.unitPersonInfoPermission
        // The staff menu is copied only while the fragment is attached to an activity.
        if (unitPersonInfoPermission != null && activity != null) {
            val staffMenu = unitPersonInfoPermission.staffMenu
            staffListMenu.addAll(staffMenu)
        }
        //是否显示员工管理
        val isShowStaff = unitPersonInfoPermission != null && unitPersonInfoPermission.isEnable == true
        // Any isEnable value other than true hides the staff section.
        initManageMenu(isShowStaff, binding.slStaffManage, binding.rvStaffManage, staffListMenu)

        //公司管理
        companyPermission = companyManagePermissionEntity?.companyInfoPermission

        val companyManageMenu = ArrayList<OrderMenuEntity>()
        // The field is overwritten on every rebuild, possibly with null. The local copy lets the
        // compiler smart-cast the mutable field for the null checks below.
        val companyPermission = this.companyPermission
        if (companyPermission != null && activity != null) {
            // Requires manageInitInfo to be non-null whenever company permission exists; otherwise
            // the !! throws.
            val businessUnitName = manageInitInfo!!.businessUnitName
            val customItemName = manageInitInfo.customItemName
            companyManageMenu.addAll(companyPermission.getCompanyMenu(activity, businessUnitName, customItemName))
        }

        val dataAnalysisPermission = companyManagePermissionEntity?.dataAnalysisReportPermission
        if (dataAnalysisPermission != null && dataAnalysisPermission.isEnable) {
            dataAnalysisUrl = dataAnalysisPermission.url
            // Appended after the menu from getCompanyMenu. For example, with both extra
            // permissions enabled, the list ends with type 14 and then type 15, both clickable.
            companyManageMenu.add(OrderMenuEntity(14, dataAnalysisPermission.menuName, CR.mipmap.m_data_analysis, true))
        }

        val accountPermission = companyManagePermissionEntity?.accountPermission
        if (accountPermission != null && accountPermission.isEnable) {
            accountUrl = accountPermission.url
            companyManageMenu.add(OrderMenuEntity(15, accountPermission.menuName, CR.mipmap.m_account, true))
        }

        //是否显示公司管理
        val isShowCompany = companyPermission != null && companyPermission.isEnable
        // Depends only on the company-info permission. If that permission is disabled, the
        // data-analysis and account items are hidden too, even when their own permissions are
        // enabled.
        initManageMenu(isShowCompany, binding.slCompanyManage, binding.rvCompanyManage, companyManageMenu)

        //审批管理
        val approvalPermission = companyManagePermissionEntity?.approvalInfoPermission

        // The approval list is filled from getVettingMenu only while attached; visibility comes
        // only from approvalPermission.isEnable.
        val vettingManageMenu = ArrayList<OrderMenuEntity>()
        if (approvalPermission != null && activity != null) {
            vettingManageMenu.addAll(approvalPermission.getVettingMenu(activity))
        }

        //是否显示审批管理
        val isShowApproval = approvalPermission != null && approvalPermission.isEnable
        initManageMenu(isShowApproval, binding.slApprovalManage, binding.rvApprovalManage, vettingManageMenu)
    }

    /**
     * Sets the section's visibility, then installs a new adapter each time it is called. Chinese
     * uses 4 columns and other languages 3, so six items make rows of 4+2 or 3+3.
     */
    private fun initManageMenu(isEnable: Boolean, llManage: ShadowLayout, rvManage: RecyclerView, menuList: ArrayList<OrderMenuEntity>) {
        llManage.visibility = if (isEnable) View.VISIBLE else View.GONE

        val adapter = MenuAdapter(menuList)
        rvManage.layoutManager = GridLayoutManager(activity, if (SPUtil.isLanguageCH()) 4 else 3)
        rvManage.setHasFixedSize(true)
        // Nested scrolling is turned off so the grid does not scroll on its own.
        rvManage.isNestedScrollingEnabled = false
        rvManage.adapter = adapter
        // Ignores fast double taps, missing items, items not marked isClick, and taps after the
        // fragment detaches. It logs a click event keyed by the item type, then dispatches on that
        // type.
        adapter.setOnItemClickListener { adapter, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            //点击菜单
            val orderMenu: OrderMenuEntity? = adapter.getItem(position) as OrderMenuEntity?
            if (orderMenu != null && orderMenu.isClick && activity != null) {
                EventUtils.clickEvent(context, HsUtil.getEventKey(orderMenu.type))
                //跳转
                val intent = Intent()
                // Types with no branch here do nothing.
                when (orderMenu.type) {
                    1 -> {
                        //员工
                        intent.setClass(requireActivity(), StaffListActivity::class.java)
                        // Type 1 passes staffType 0 plus the rank permissions; type 2 passes
                        // staffType 1 without them.
                        intent.putExtra("staffType", 0)
                        intent.putIntegerArrayListExtra("rankTypes",getCompanyPermission.rankPermission)
                        startActivity(intent)
                    }
                    2 -> {
                        intent.setClass(requireActivity(), StaffListActivity::class.java)
                        intent.putExtra("staffType", 1)
                        startActivity(intent)
                    }
                    3 -> {
                        //角色管理
                        intent.setClass(requireActivity(), RoleManageActivity::class.java)
                        startActivity(intent)
                    }
                    4 -> {
                        //公司设置
                        intent.setClass(requireActivity(), SettingManageActity::class.java)
                        // Copies four company fields from getCompanyInfo into the settings
                        // screen's extras.
                        intent.putExtra("companyCode", getCompanyInfo().companyCode)
                        intent.putExtra("companyName", getCompanyInfo().companyName)
                        intent.putExtra("companyNameAbbr", getCompanyInfo().abbreviation)
                        intent.putExtra("companyLogUrl", getCompanyInfo().companyLogoUrl)
                        startActivity(intent)
                    }
                    5 -> {
                        //组织
                        val strOrganizational = ResUtils.getStr(CR.string.OrganizationalStructure)
                        // Types 5, 6, 10 and 11 all open ItemManageActivity with itemType 1, 2, 3
                        // and 4 respectively.
                        skipItemManage(1, strOrganizational)
                    }
                    6 -> {
                        //成本中心
                        val strCostCenter = ResUtils.getStr(CR.string.CostCenter)
                        skipItemManage(2, strCostCenter)
                    }
                    7 -> {
                        //职级管理
                        intent.setClass(requireActivity(), TravelRankManageActity::class.java)
                        intent.putIntegerArrayListExtra("rankTypes", getCompanyPermission.rankPermission)
                        startActivity(intent)
                    }
                    8 -> {
                        intent.setClass(requireActivity(), TicketManageActivity::class.java)
                        startActivity(intent)
                    }
                    9 -> {
                        intent.setClass(requireActivity(), RcManageActity::class.java)
                        intent.putIntegerArrayListExtra("rcTypes", getCompanyPermission.rcPermission)
                        startActivity(intent)
                    }
                    10 -> {
                        //商务单元
                        val strBusinessUnit = getManageInitInfo().businessUnitName
                        skipItemManage(3, strBusinessUnit)
                    }
                    11 -> {
                        //自定义科目
                        val strCustomItem = getManageInitInfo().customItemName
                        skipItemManage(4, strCustomItem)
                    }
                    12 -> {
                        intent.setClass(requireActivity(), ApprovalManageActivity::class.java)
                        startActivity(intent)
                    }
                    13 -> {
                        //审批白名单
                        intent.setClass(requireActivity(), BindListActivity::class.java)
                        intent.putExtra("bindType", 2)
                        intent.putExtra("title", ResUtils.getStr(CR.string.ApprovalWhitelist))
                        startActivity(intent)
                    }
                    // Types 14 and 15 open the cached URL through the router with mode 2, but only
                    // when the URL is non-empty.
                    14 -> {
                        //数据分析
                        if (StrUtil.isNotEmpty(dataAnalysisUrl)) ARouterCenter.APP.toWebUrl(dataAnalysisUrl, 2)
                    }
                    15 -> {
                        //账单管理
                        if (StrUtil.isNotEmpty(accountUrl)) ARouterCenter.APP.toWebUrl(accountUrl, 2)
                    }
                    -10 -> {
                        // The three negative types open the same activity, differing only in
                        // thirdPartyType: 0, 2 or -2.
                        intent.setClass(requireActivity(), WeChatManageActivity::class.java)
                        intent.putExtra("thirdPartyType", 0)
                        startActivity(intent)
                    }
                    -20 -> {
                        intent.setClass(requireActivity(), WeChatManageActivity::class.java)
                        intent.putExtra("thirdPartyType", 2)
                        startActivity(intent)
                    }
                    -30 -> {
                        intent.setClass(requireActivity(), WeChatManageActivity::class.java)
                        intent.putExtra("thirdPartyType", -2)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Returns without navigating if the fragment is detached. The company name is passed as
     * defaultName alongside the type and title.
     */
    private fun skipItemManage(itemType: Int, title: String) {
        if (activity == null) return
        val intent = Intent()
        intent.setClass(requireActivity(), ItemManageActivity::class.java)
        intent.putExtra("itemType", itemType)
        intent.putExtra("title", title)
        intent.putExtra("defaultName", getCompanyInfo().companyName)
        startActivity(intent)
    }

    /**
     * An inner class, so convert can read the fragment's staffApproveCount directly.
     */
    private inner class MenuAdapter(data: ArrayList<OrderMenuEntity>) : BaseQuickAdapter<OrderMenuEntity, BaseViewHolder>(R.layout.m_layout_manage_menu_item, data) {

        /**
         * The count text is set on every cell, and setGone hides its container except on type 1
         * with a positive count. For example, with a count of 3, the type 1 cell shows "3" and the
         * type 2 cell hides the badge.
         */
        override fun convert(holder: BaseViewHolder, item: OrderMenuEntity) {
            // the count badge is only shown on the staff menu while there are pending reviews
            holder.setImageResource(R.id.iv_menu, item.drawable)
                .setText(R.id.tv_menu, item.name)
                .setText(R.id.tv_count, staffApproveCount.toString())
                .setGone(R.id.fl_count, !(item.type == 1 && staffApproveCount > 0))
        }
    }
}
