/*
 * Shows a management screen with up to two pager pages, a company page and a personal page, chosen
 * from the management permissions, under a header with company logo, name and abbreviation and a
 * themed background. initData builds the pages from the stored permissions, clears the header,
 * shows loading and starts a fetch. getUserManageInit loads permissions, settings and user
 * management info concurrently and refreshes the shared permission and setting managers. It then
 * rebuilds the pages if the permissions changed, fills the header and passes the info to whichever
 * callbacks were registered through setCompanyCallBack and setPersonalCallBack.
 */
package com.module.unit.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.company.UserManageInitEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ResUtils
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.adapter.VpAdapter
import com.module.unit.common.listener.SendCallBack
import com.module.unit.manage.databinding.MFragmentMgBinding
import com.module.unit.manage.listener.ManageCallBack
import com.module.unit.manage.listener.ManageListener
import com.module.unit.manage.manage.ManageCFragment
import com.module.unit.manage.manage.ManagePFragment
import kotlinx.coroutines.async

class MgFragment : BaseFragment<MFragmentMgBinding>(R.layout.m_fragment_mg), ManageListener {
    /**
     * Created on first access, and attached to the pager at that moment; the first access is in
     * initManage, so the binding must already exist.
     */
    private val vpAdapter by lazy { VpAdapter(childFragmentManager, arrayListOf<Fragment>()).apply { binding.vpContent.adapter = this } }
    internal var userManageInfo: UserManageInitEntity? = null
    /**
     * The permission flags the current pages were built for. Both start false, so if neither
     * permission is enabled, initManage builds nothing and the pager stays empty.
     */
    private var initCompany = false
    private var initisPerson = false

    companion object {
        fun newInstance(): MgFragment {
            return MgFragment()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MFragmentMgBinding =
        MFragmentMgBinding.inflate(inflater, container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        // A tab selection moves the pager to the same index with animation and resets the pager
        // height to that page.
        binding.tlTabs.setonTabSelected(onSelectTable = {
            binding.vpContent.setCurrentItem(it.position, true)
            binding.vpContent.resetHeight(it.position)
        })
    }

    override fun setupViews() {}

    override fun initData() {
        initManage()
        initManageInfo(null)
        showLoading()
        getUserManageInit()
    }

    internal var companyCallBack: ManageCallBack? = null
    internal var personalCallBack: ManageCallBack? = null
    /**
     * Null info clears both texts and hides the logo. Non-null info whose companyInfo is null
     * takes the same clearing branch.
     */
    internal fun initManageInfo(info: UserManageInitEntity?) {
        userManageInfo = info
        info?.companyInfo?.apply {
            XGlide.getDefault().with(activity).setDefaulImg(R.mipmap.icon_head).setRadius(30).show(binding.ivHead, this.companyLogoUrl)
            binding.tvName.text = companyName
            binding.tvCompanyName.text = abbreviation
            binding.ivHead.isVisible = true
        } ?: run {
            binding.tvName.text = ""
            binding.tvCompanyName.text = ""
            binding.ivHead.isVisible = false
        }
    }

    internal fun initManage() {
        val permission = PermissionsManage.getInstance().getManagePermissionsInfo()
        val company = permission?.isEnable(0) ?: false
        val user = permission?.isEnable(1) ?: false
        // Pages are rebuilt only when a flag changes, so repeated fetches with unchanged
        // permissions keep the existing pages and their callbacks.
        if (company != initCompany || user != initisPerson) {
            initCompany = company
            initisPerson = user
            // Dropped so that results are not passed to callbacks registered before the rebuild.
            companyCallBack = null
            personalCallBack = null
            var fragments = arrayListOf<Fragment>().apply {
                if (company)
                    add(ManageCFragment.newInstance())
                if (user)
                    add(ManagePFragment.newInstance())
            }
            vpAdapter.setFragments(fragments)
            binding.tlTabs.setupWithViewPager(binding.vpContent)
            binding.vpContent.setScanScroll(true)
            // Tabs are cleared and re-added in the same order as the fragments, company first, so
            // each tab index matches its page index.
            binding.tlTabs.removeAllTabs()
            if (company)
                binding.tlTabs.addTab(binding.tlTabs.newTab().setText(ResUtils.getStr(R.string.UnitManagement)))
            if (user)
                binding.tlTabs.addTab(binding.tlTabs.newTab().setText(ResUtils.getStr(R.string.PersonalWorkbench)))
            // The tab bar is visible only when both pages exist.
            binding.tlTabs.isVisible = company && user
            // With both pages the pager opens on the personal page at index 1; with one page it
            // opens at index 0.
            binding.vpContent.setCurrentItem(if (fragments.size == 2) 1 else 0, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only when the current value is 3 and a fetch has already stored info. No
        // loading indicator is shown for this refresh.
        if (HsApplication.getCurrent() == 3 && userManageInfo != null) {
            hideLoading()
            getUserManageInit()
        }
        initTheme()
    }

    override fun onShown() {
        getUserManageInit()
    }

    override fun setCompanyCallBack(back: ManageCallBack) {
        this.companyCallBack = back
    }

    override fun setPersonalCallBack(back: ManageCallBack) {
        this.personalCallBack = back
    }

    override fun getUserManageInit() {
        retrofit<UserManageInitEntity> {
            api {
                // All three requests run concurrently. Settings and info are awaited first, then
                // permissions, and the shared managers are refreshed before the info is returned.
                var prResult = async { NetHelper.getInstance().apiKt().getPermissions() }
                var setResult = async { NetHelper.getInstance().apiKt().geInitSetting() }
                var result = async {
                    NetHelper.getInstance().apiKt().getUserManageInfo(HsUtil.getRequestBody(mutableMapOf<String, Any>("Version" to "2")))
                }
                var setBody = setResult.await()
                var resBody = result.await()
                PermissionsManage.getInstance().refreshData(prResult.await())
                SettingManage.getInstance().refreshData(setBody)
                // Attaches the freshly loaded settings to the info, so callbacks receive both
                // together.
                resBody.resultData?.initSetting(setBody.resultData)
                resBody
            }
            onSuccess { body ->
                hideLoading()
                // Runs after PermissionsManage was refreshed in the api block, so a permission
                // change takes effect here, before the header and callbacks are updated.
                initManage()
                userManageInfo = body.resultData
                initManageInfo(userManageInfo)
                companyCallBack?.setUserManageInit(userManageInfo)
                personalCallBack?.setUserManageInit(userManageInfo)
                initTheme()
                // Reports the pending vetting count under key 3, or 0 when no info arrived. This
                // is skipped when the host activity does not implement SendCallBack.
                listener?.setMsgCount(3, userManageInfo?.meProcessVettingCount ?: 0)
            }
            onFailed { body, code ->
                hideLoading()
                ToastUtils.showShort(body.message)
            }
        }
    }

    internal fun initTheme() {
        val theme = HsApplication.getThemeStyle()
        // Uses an empty URL when there is no theme or the theme has no management background.
        val manage = theme?.manageBackgroundImageUrl ?: ""
        XGlide.getDefault().with(activity).setDefaulImg(R.mipmap.bg_manage).show(binding.ivThemeBg, manage)
        ResUtils.initBannerWidth(binding.ivThemeBg, 0.35733333f, 0)
    }

    internal val listener: SendCallBack?
        get() = activity as? SendCallBack
}
