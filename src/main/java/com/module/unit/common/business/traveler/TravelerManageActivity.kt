/*
 * Shows a searchable, paged list of travelers split by a travel-type tab (0 or 1), with add and
 * import actions in a list header that a stored permission object governs. initData reads that
 * permission, picks the starting type and tab visibility, builds the header and calls onRefresh.
 * Refresh, load-more, tab changes and search-text changes all go through mPresenter.queryTraveler.
 * The presenter answers through getTravelerSuccess or getTravelerSuccessFailure, and the success
 * path merges pages and removes duplicates by id. Settings callbacks fill configureInfo and
 * supportCredentialTypes, which are used when opening a traveler's details or creating a new one;
 * screens opened from here report back through onActivityResult, which may switch the tab and
 * reload.
 */
package com.module.unit.common.business.traveler

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.databinding.UActyTravelerManageBinding
import com.module.unit.common.mvp.contract.TravelerManageContract
import com.module.unit.common.mvp.presenter.TravelerManagePresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TravelerManageActivity : BaseMvpActy<UActyTravelerManageBinding, TravelerManagePresenter>(R.layout.u_acty_traveler_manage),
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TravelerManageContract.View {
    /**
     * Set to 1 by refresh and search, then replaced by whatever page index the presenter returns;
     * load-more sends it back unchanged.
     */
    private var pageIndex = 0 //当前页码
    /**
     * Mirrors the selected tab position; 0 and 1 are the values the code branches on.
     */
    private var travelType = 0 //当前出行人员tab
    /**
     * Loading indicator: shown only for search queries and hidden on both success and failure.
     */
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    private var managePermission: TravelerManagePermissionEntity? = null //出行人员权限
    private var supportCredentialTypes: List<CredentialEntity>? = null//支持的证件信息
    /**
     * Filled by getInitSetting; getConfigureInfo applies it only for travel type 0.
     */
    private var configureInfo: ConfigureEntity? = null//人员基础信息配置
    override fun createBinding(): UActyTravelerManageBinding {
        return UActyTravelerManageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): TravelerManagePresenter {
        return TravelerManagePresenter()
    }

    //适配器
    private val travelerAdapter: TravelerAdapter by lazy {
        // The empty view stays off (isUseEmpty = false) until getTravelerSuccess turns it on, so
        // "no data" does not appear before the first response; headerWithEmptyEnable keeps the
        // add/import header visible next to the empty view.
        TravelerAdapter(ArrayList()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@TravelerManageActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            headerWithEmptyEnable = true
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TravelerManageActivity)
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    // Ignores a repeated tap that comes too quickly, so the details screen is not
                    // opened twice.
                    return@setOnItemChildClickListener
                }

                hideKeyboard()
                (adapter.getItem(position) as TravelerEntity).run {
                    // Read at click time so the details screen gets the tab the user is on now.
                    val currentTravelType = this@TravelerManageActivity.travelType
                    CRouterCenter.toTravelerManageDetails(this@TravelerManageActivity.context as Activity?, this, getConfigureInfo(currentTravelType), position, currentTravelType)
                }
            }
        }
    }

    //布局
    override fun initEvent() {
        super.initEvent()
        // Hidden until a search query starts.
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Switching tabs updates the header buttons for the new type and reloads from page 1.
        binding.tlTabs.setTabSelected { tabLayout: TabLayout.Tab ->
            travelType = tabLayout.position
            showOperate()
            onRefresh()
        }

        //编辑内容发生变化
        addSubscribe(binding.etName.textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).map(CharSequence::toString)
                .subscribe {
                    // skip(1) drops the current text that textChanges emits on subscribe, and
                    // debounce waits 600 ms after the last keystroke. Each search restarts at page
                    // 1 with the loading dialog shown.
                    llDialog.visibility = View.VISIBLE
                    pageIndex = 1
                    mPresenter.queryTraveler(travelType, 1, it?.trim()?.toString() ?: "", false, true)
                })

        binding.rvTraveler.layoutManager = LinearLayoutManager(context)
        // Item size does not change with the adapter contents, so the RecyclerView can skip
        // re-measuring itself on data changes.
        binding.rvTraveler.setHasFixedSize(true)
        binding.rvTraveler.isNestedScrollingEnabled = false
        binding.rvTraveler.adapter = travelerAdapter
    }

    //显示操作的按钮
    private fun showOperate() {
        //-------------------显示或隐藏导入按钮   ----------------------/
        llImport?.visibility = if (travelType == 0 && managePermission?.isEnableBusinessImport() == true) View.VISIBLE else View.GONE

        //-------------------显示或隐藏新增按钮  ----------------------/
        llAdd?.visibility = if (managePermission?.isAddStaff(travelType) == true) View.VISIBLE else View.GONE
    }

    //设置数据
    override fun initData() {
        // Falls back to a new empty entity when nothing is stored, so managePermission is non-null
        // from here on.
        managePermission = SPUtil.get("TravelerManagePermission", TravelerManagePermissionEntity())

        //根据权限，更新Tab显示与否。
        binding.topBarContainer.setRightImgVisibility(if (managePermission?.isAdd() == true) View.VISIBLE else View.GONE)
        // Role 1 limits the screen to type 0 and role 2 to type 1, with the tabs hidden in both
        // cases. Any other role, or a missing one read as 0, shows both tabs starting at type 0.
        when (managePermission?.getTravelerManageRole() ?: 0) {
            1 -> {
                travelType = 0
                binding.tlTabs.visibility = View.GONE
            }
            2 -> {
                travelType = 1
                binding.tlTabs.visibility = View.GONE
            }
            else -> {
                travelType = 0
                binding.tlTabs.visibility = View.VISIBLE
            }
        }

        // The !! requires the layout to define at least one tab.
        binding.tlTabs.getTabAt(0)!!.select()
        //添加头部视图
        if (managePermission?.isAdd() == true) {
            // buildViewAdd assigns llAdd and llImport. Until this runs, showOperate finds them
            // null and changes nothing.
            travelerAdapter.addHeaderView(buildViewAdd(managePermission))
        }
        //刷新列表
        onRefresh()
    }

    //刷新
    override fun onRefresh() {
        // Stops the swipe spinner right away; the reload runs without the dialog, uses the current
        // search text and starts at page 1.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.queryTraveler(travelType, 1, ResUtils.getText(binding.etName), fromMore = false, dialog = false)
    }

    //加载更多
    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        // Asks for the page stored by the last successful response.
        mPresenter.queryTraveler(travelType, pageIndex, ResUtils.getText(binding.etName), true, dialog = false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            // A returned travelType switches the list to that type. The tab is selected only when
            // more than one tab exists, and the !! requires the index to be within tabCount.
            if (hasExtra("travelType")) {
                travelType = getIntExtra("travelType", 0)
                if (binding.tlTabs.tabCount > 1) {
                    binding.tlTabs.getTabAt(travelType)!!.select()
                }
            }
            // needBackRefresh defaults to true, so a result without that extra still reloads. The
            // request code is not checked, so this handles results from both details and import.
            if (getBooleanExtra("needBackRefresh", true)) {
                onRefresh()
            }
        } ?: run {
            //data 为空时刷新列表
            onRefresh()
        }
    }

    /**
     * Null until buildViewAdd inflates the header; showOperate uses safe calls on both.
     */
    private var llAdd: LinearLayout? = null
    private var llImport: LinearLayout? = null
    private fun buildViewAdd(p: TravelerManagePermissionEntity?): View {
        // Inflated without a parent, because the adapter attaches it as a header.
        val v = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        llAdd = v.findViewById(R.id.ll_add)
        llImport = v.findViewById(R.id.ll_import)
        showOperate()
        llAdd?.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            addTravel(travelType)
        }
        llImport?.setOnClickListener {
            // Opens the import screen with businessType -1 and request code 100; its result is
            // handled in onActivityResult.
            val intent = Intent(context, EmployeeHandleActivity::class.java)
            intent.putExtra("businessType", -1)
            //否需要显示昵称
            intent.putExtra("isDisplayNickName", configureInfo?.isDisplayNickName() == true)
            startActivityForResult(intent, 100)
        }
        return v
    }


    //查询出行人列表返回
    override fun getTravelerSuccess(travelers: MutableList<TravelerEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        // Stores the presenter's page index so the next onLoadMore requests that page.
        this.pageIndex = pageIndex
        val items = ArrayList<TravelerEntity>()
        // On load-more, the rows already shown come first and the new page is appended after them.
        if (isLoadMore) {
            items.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        }

        items.addAll(travelers ?: ArrayList())
        // distinct keeps the first entry for each id, so a row that appears on both pages keeps
        // its earlier copy; e.g. shown ids [1,2] plus page [2,3] give [1,2,3]. The chain has no
        // scheduler, so it runs synchronously and data is updated before the check below.
        addSubscribe(Observable.fromIterable(items).distinct { it.id }.toList().subscribe { listAll: MutableList<TravelerEntity?>? ->
            travelerAdapter.setNewData(listAll)
        })

        //数据少于当前页的容量（20），把没有更多数据显示出来
        if (travelers?.size != 20) {
            // Assumes a page size of 20: any other size, including null, is treated as the last
            // page, e.g. a page of 7. The end marker is set only when the list has rows.
            if (travelerAdapter.data.isNotEmpty()) {
                travelerAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        // From the first response on, an empty result shows the no-data view.
        travelerAdapter.isUseEmpty = true
    }

    override fun getSupportCredentialTypes(supportCredentialTypes: List<CredentialEntity>?) {
        this.supportCredentialTypes = supportCredentialTypes
    }

    override fun getInitSetting(commonSettings: CommonSettingsEntity?, employeeSettings: EmployeeSettingsEntity?) {
        configureInfo = ConfigureEntity(commonSettings, employeeSettings)
    }

    override fun getTravelerSuccessFailure(isLoadMore: Boolean) {
        // A failed refresh or search leaves the current rows as they are; only load-more is marked
        // failed so it can be retried.
        llDialog.visibility = View.GONE
        if (isLoadMore) {
            travelerAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * 添加出行人
     *
     * @param travelType
     */
    private fun addTravel(travelType: Int) {
        // New traveler defaults: gender 0, country code +86, the given travel type, and the
        // permission's default staff type for that travel type, or 2 when there is none. Position
        // -1 is passed instead of an adapter index.
        val info = TravelerEntity(supportCredentialTypes)
        info.setNewGender(0)
        info.setMobileCountryCode("+86")
        info.setTravelType(travelType)
        info.setUpType(managePermission?.getDefaultStaffType(travelType) ?: 2)
        CRouterCenter.toTravelerManageDetails(context as Activity?, info, getConfigureInfo(travelType), -1, travelType)
    }

    //配置信息
    private fun getConfigureInfo(travelType: Int): ConfigureEntity {
        // Returns the stored settings only for type 0 and only after getInitSetting has run;
        // otherwise a fresh default ConfigureEntity.
        return if (configureInfo != null && travelType == 0) configureInfo!! else ConfigureEntity()
    }

    /**
     * 适配器
     *
     */
    inner class TravelerAdapter(data: List<TravelerEntity>) : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_manage_item, data) {
        init {
            // Only taps on rl_edit reach the activity's child-click listener.
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(helper: BaseViewHolder, item: TravelerEntity) {
            // Looked up per bind because the tab can change while rows stay visible.
            val configureInfo = getConfigureInfo(travelType)
            val isIncompleteInformation = item.isIncompleteInformation("", configureInfo, -1)
            helper.setText(R.id.tv_name, item.fullName)
                    .setGone(R.id.tv_name, StrUtil.isNotEmpty(item.fullName))
                    .setText(R.id.tv_nick_name, ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.nickName)
                    .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.mobile))
                    .setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile))
                    .setGone(R.id.tv_incomplete_information, isIncompleteInformation)
                    .setGone(R.id.tv_self, item.isCurrentLoginUser)
                    .setGone(R.id.tv_nick_name, (travelType == 1 || configureInfo.isDisplayNickName()) && StrUtil.isNotEmpty(item.nickName))
                    .setGone(R.id.tv_non_staff, travelType == 0 && item.upType == 2)
            //填充证照
            val llCredentialContainer = helper.getView<LinearLayout>(R.id.ll_credential_container)
            // Recycled holders still carry the previous item's credential views, so the container
            // is cleared first.
            llCredentialContainer.removeAllViews()
            val credentials: List<CredentialEntity>? = item.credentials
            if (credentials != null && credentials.isNotEmpty()) {
                for (credential in credentials) {
                    // Credentials without a number add no row.
                    if (StrUtil.isNotEmpty(credential.credentialNo)) {
                        llCredentialContainer.addView(bulidCredential(credential))
                    }
                }
            }
        }

        /**
         * 绑定证照数据
         *
         * @param credential
         * @return
         */
        private fun bulidCredential(credential: CredentialEntity): TextView {
            val textView = TextView(context)
            // -2 is the platform's WRAP_CONTENT for both width and height; each credential line
            // gets a 5 dp top margin.
            val lp = LPUtil.getLP(-2, -2)
            lp.setMargins(0, SizeUtils.dp2px(context, 5f), 0, 0)
            textView.layoutParams = lp
            ResUtils.setTextSize(textView, com.custom.widget.R.dimen.sp_rem_70)
            textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_2))
            textView.text = HsUtil.showCredentialInfo(credential)
            // Turning off font padding keeps the gap between stacked credential lines to just the
            // margin.
            textView.includeFontPadding = false
            return textView
        }
    }
}
