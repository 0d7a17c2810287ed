/*
 * Shows a paged, searchable list of travelers for one travel type and opens their detail or add
 * screens. initData reads the traveler permissions to choose the travel type, whether tabs show
 * and whether an add/import header is added, then loads the first page. Refresh, load-more, tab
 * switches, search input and results from other screens all call presenter.queryTraveler, and the
 * results come back through onTravelersLoaded or onTravelerLoadFailure. travelType and pageIndex
 * are the state these paths share. The header views and two measured heights are kept in fields so
 * that updateViewState and the adapter's convert can set visibility, backgrounds and the empty
 * view's height.
 */
package com.module.unit.melvelin.business.common.traveler

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.router.business.BusinessRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.CredentialEntity as CredentialTypeEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyTravelerManageNewBinding
import com.module.unit.melvelin.mvp.presenter.traveler.TravelerManagePresenter
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import mi.TravelerManageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * Implements the swipe-refresh, load-more and view callbacks itself, so the refresh layout, the
 * adapter and the presenter all call back into this instance.
 */
@Route(path = "/unit/traveler/manage")
class TravelerManageActivity() : BaseMvpActy<UActyTravelerManageNewBinding, TravelerManagePresenter>(R.layout.u_acty_traveler_manage_new)
        , SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TravelerManageView {

    //添加常旅列表头部
    private var itemContainer: LinearLayout? = null

    // /新增常旅控件
    private var addLayout: LinearLayout? = null

    //导入
    private var importLayout: LinearLayout? = null

    /**
     * Shown only while a search query runs; hidden in initEvent and again when loading succeeds or
     * fails.
     */
    private val dialogLayout: LinearLayout by lazyView(R.id.ll_dialog)

    /**
     * Only 0 or 1 are set in this class, and the value doubles as a tab index (tab.position,
     * getTabAt), so tab order must match the travel types.
     */
    private var travelType: Int = 0
    /**
     * Set to 1 before every first-page query and then replaced by the page the presenter reports
     * back; onLoadMore sends the stored value unchanged.
     */
    private var pageIndex: Int = 0
    /**
     * Stays null until the presenter reports credential types; openAddTraveler passes whatever is
     * held at that moment.
     */
    private var supportCredentialTypes: List<CredentialTypeEntity>? = null
    private var permissionEntity: TravelerManagePermissionEntity? = null
    /**
     * Both heights are 0 until the posted measurements run; the empty view is sized contentHeight
     * - headerHeight, e.g. 600 - 120 = 480 px.
     */
    private var headerHeight: Int = 0
    private var contentHeight: Int = 0
    /**
     * The first access creates the adapter and attaches it to rvTraveler, so the binding must
     * already exist.
     */
    val adapter: TravelerAdapter by lazy { this.createAdapter() }
    private val emptyView: NullView by lazy { this.createEmptyView() }


    /**
     * Read fresh on each call for the current travelType; convert calls this once for every row it
     * binds.
     */
    fun getConfigureInfo(): ConfigureEntity {
        return SettingManage.instance.getConfigureSetting(travelType)
    }

    override fun createPresenter(): TravelerManagePresenter {
        return TravelerManagePresenter()
    }

    /**
     * Permissions are read first because travelType, the tabs and the header all depend on them.
     */
    override fun initData() {
        permissionEntity = PermissionsManage.instance.travelerPermission
        binding.topBarContainer.setRightImgVisibility(if (permissionEntity?.isNew == true) View.VISIBLE else View.GONE)
        // Role 1 hides the tabs and uses type 0, role 2 hides the tabs and uses type 1, and any
        // other role (null counts as 0) shows the tabs with type 0.
        travelType = when (permissionEntity?.travelerManageRole ?: 0) {
            1 -> {
                binding.tlTabs.visibility = View.GONE
                0
            }
            2 -> {
                binding.tlTabs.visibility = View.GONE
                1
            }
            else -> {
                binding.tlTabs.visibility = View.VISIBLE
                0
            }
        }

        binding.tlTabs.getTabAt(0)!!.select()

        // The header must be created before the post below; without it itemContainer stays null,
        // the post is skipped and headerHeight stays 0.
        if (permissionEntity?.isNew == true) {
            adapter.addHeaderView(createHeaderView())
        }

        // Posting waits until layout has run, so the measured height is real and not 0.
        itemContainer?.post {
            headerHeight = itemContainer?.height ?: 0
        }

        binding.llTravelerView.post {
            // The list area's height minus 56dp becomes the space the empty view may fill.
            contentHeight = binding.llTravelerView.height - DensityUtils.dpToPx(56f)
        }

        updateViewState()

        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        dialogLayout.visibility = View.GONE

        // Switching tabs sets the travel type to the tab's position, refreshes which header
        // actions show, and reloads page 1.
        binding.tlTabs.setTabSelected { tab ->
            travelType = tab.position
            updateHeaderVisibility()
            onRefresh()
        }

        // A new search filter shows the loading dialog and asks for page 1 with the filter; here
        // the last flag is true, while refresh and load-more pass false.
        binding.etName.bindClearButton({ filter ->
            dialogLayout.visibility = View.VISIBLE
            pageIndex = 1
            presenter.queryTraveler(travelType, 1,
                    filter, false, true)
        }, false, binding.ivNameDelete)
    }

    /**
     * No requestCode check, so every returning screen is handled the same way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data?.hasExtra("travelType") == true) {
            travelType = data.getIntExtra("travelType", 0)
            // The tab is only selected when more than one exists, since the tabs are hidden for
            // single-type roles.
            if (binding.tlTabs.tabCount > 1)
                binding.tlTabs.getTabAt(travelType)!!.select()
        }
        // Reloads unless needBackRefresh is explicitly false; with null data the expression is
        // null, which is not false, so it reloads.
        if (data?.getBooleanExtra("needBackRefresh", true) != false)
            onRefresh()
    }

    // //上拉加载
    override fun onLoadMore() {
        LogUtils.logInfo("123", "上拉加载")
        // Uses the current search text so later pages match the filtered first page.
        presenter.queryTraveler(travelType, pageIndex,
                ResourceHelper.getTrimmedText(binding.etName), true, false)
    }

    // //下拉刷新
    override fun onRefresh() {
        // The spinner is turned off at once, so it is not tied to the request finishing.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.queryTraveler(travelType, pageIndex,
                ResourceHelper.getTrimmedText(binding.etName), false, false)
    }

    /**
     * Null-safe before the header exists; the import action is limited to travel type 0.
     */
    fun updateHeaderVisibility() {
        importLayout?.visibility = if (travelType == 0 && permissionEntity?.isEnableBusinessImport == true) View.VISIBLE else View.GONE
        addLayout?.visibility = if (permissionEntity?.isNewStaff(travelType) == true) View.VISIBLE else View.GONE
        itemContainer?.visibility = if (permissionEntity?.isNew(travelType) == true) View.VISIBLE else View.GONE
    }

    override fun onSupportCredentialTypes(supportCredentialTypes: List<CredentialTypeEntity>?) {
        this.supportCredentialTypes = supportCredentialTypes
    }

    /**
     * Adopts the page number the presenter sends, so the next load-more requests whatever it
     * reported.
     */
    override fun onTravelersLoaded(travelers: List<TravelerEntity>, pageIndex: Int, isLoadMore: Boolean) {
        dialogLayout.visibility = View.GONE
        this.pageIndex = pageIndex
        val newList = mutableListOf<TravelerEntity>()

        // On load-more, the rows already shown go first and the new page is appended after them.
        if (isLoadMore) {
            newList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }

        newList.addAll(travelers)

        // distinctBy keeps the first copy of each id, e.g. shown [a, b] plus page [b, c] gives [a,
        // b, c].
        adapter.setNewData(newList.distinctBy { it.id }.toMutableList())
        // The empty view stays off (see createAdapter) until the first response arrives, so an
        // empty list doesn't flash before loading.
        adapter.isUseEmpty = true

        updateViewState()

        // A page with fewer than 20 rows is treated as the last one, e.g. 7 rows ends loading
        // while 20 allows another request; an empty list doesn't end it.
        if (travelers.size < 20) {
            if (adapter.data.isNotEmpty()) adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onTravelerLoadFailure(isLoadMore: Boolean) {
        hideLoading()
        dialogLayout.visibility = View.GONE
        if (isLoadMore) {
            adapter.loadMoreModule.loadMoreFail()
        }

        // Only an empty list gets the retry view; a failed load-more keeps the rows already shown.
        if (adapter.data.isEmpty()) {
            launch {
                // The 200 ms delay is suspended inside the IO dispatcher, and the view updates
                // below run after the launch resumes.
                withContext(Dispatchers.IO) {
                    delay(200)
                }
                dialogLayout.visibility = View.GONE
                adapter.setNewData(mutableListOf())
                adapter.isUseEmpty = true
                emptyView.showRetry()
                adapter.emptyLayout?.layoutParams?.height = contentHeight - headerHeight
            }
        }
    }

    /**
     * Builds a blank traveler with defaults: gender 0, country code +86, and a staff type from the
     * permissions, or 2 when none is given.
     */
    private fun openAddTraveler() {
        val employeeInfoEntity = TravelerEntity(supportCredentialTypes)
        employeeInfoEntity.employeeFieldSettings = SettingManage.instance.buildEmployeeFieldSettings(travelType)
        employeeInfoEntity.newGender = 0
        employeeInfoEntity.mobileCountryCode = "+86"

        employeeInfoEntity.travelType = travelType
        employeeInfoEntity.upType = permissionEntity?.getDefaultStaffType(travelType)
                ?: 2

        val skipEntity = SkipDetailsBean(getDefaultBusinessType(), employeeInfoEntity)
        skipEntity.travelType = travelType
        skipEntity.configureInfo = getConfigureInfo()
        // Position -1 with isAdd true marks add mode, while a row click passes its list index
        // instead.
        skipEntity.position = -1
        skipEntity.isAdd = true
        BusinessRouter.openTravelerNewDetails(context2, skipEntity)
    }

    private fun getDefaultBusinessType(): Int = -1

    private fun createEmptyView(): NullView = NullView(context2)

    /**
     * Inflated without a parent; the three views are kept in fields so updateHeaderVisibility and
     * updateViewState can change them later.
     */
    private fun createHeaderView(): View {
        val view = LayoutInflater.from(context2).inflate(R.layout.u_view_add_head_new, null)

        itemContainer = view?.findViewById(R.id.ll_item_container)

        // //新增
        addLayout = view?.findViewById(R.id.ll_add)
        //导入
        importLayout = view?.findViewById(R.id.ll_import)

        updateHeaderVisibility()

        addLayout?.setOnClickListener {
            if (ClickDebouncer.instance.isRapidClick()) {
                return@setOnClickListener
            }
            //添加常旅
            openAddTraveler()
        }
        importLayout?.setOnClickListener {
            val intent = Intent(context2, EmployeeHandleActivity::class.java)
            intent.putExtra("businessType", getDefaultBusinessType())
            intent.putExtra("isDisplayNickName", getConfigureInfo().isDisplayNickName)
            // The result returns through onActivityResult, which may switch tabs and reload.
            startActivityForResult(intent, 100)
        }
        return view
    }

    override fun createBinding(): UActyTravelerManageNewBinding {
        return UActyTravelerManageNewBinding.inflate(layoutInflater)
    }

    /**
     * headerWithEmptyEnable keeps the header shown beside the empty view.
     */
    private fun createAdapter(): TravelerAdapter {
        val adapter = TravelerAdapter(mutableListOf())
        adapter.headerWithEmptyEnable = true
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener(this@TravelerManageActivity)
        // Fires for rl_edit, registered in the adapter's init; the click index becomes the
        // position sent to the detail screen.
        adapter.setOnItemChildClickListener { adapter2, _, i ->
            if (ClickDebouncer.instance.isRapidClick()) {
                return@setOnItemChildClickListener
            }

            hideKeyboard()

            val entity = adapter2.getItem(i) as TravelerEntity
            val skipEntity = SkipDetailsBean(getDefaultBusinessType(), entity)
            skipEntity.position = i
            skipEntity.travelType = travelType
            skipEntity.configureInfo = getConfigureInfo()
            BusinessRouter.openTravelerNewDetails(context2, skipEntity)
        }
        binding.rvTraveler.layoutManager = LinearLayoutManager(context2)
        binding.rvTraveler.adapter = adapter
        return adapter
    }

    /**
     * The header is fully rounded when no rows follow and top-rounded when rows sit below it; it
     * is hidden while a search term is entered.
     */
    private fun updateViewState() {
        itemContainer?.setBackgroundResource(if (adapter.data.size == 0) CoreR.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs)
        itemContainer?.visibility = if (StringUtils.isEmpty(binding.etName.text.toString()) && permissionEntity?.isNew(travelType) == true) View.VISIBLE else View.GONE
        adapter.emptyLayout?.layoutParams?.height = contentHeight - headerHeight
        emptyView.showRetry()
    }

    /**
     * An inner class, so rows can read travelType, itemContainer and getConfigureInfo from the
     * activity.
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>)
        : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_manage_item_new, data) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        /**
         * One caption-sized TextView per credential, with a 4dp top margin, showing the text built
         * by TravelUtils.
         */
        private fun bulidCredential(credential: CredentialEntity): TextView {
            val txv = TextView(context)
            val layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, DensityUtils.dpToPxWithContext(context, 4f), 0, 0)
            txv.layoutParams = layoutParams
            ResourceHelper.setTextSizeRes(txv, WidgetR.dimen.sp_caption_12)
            txv.setTextColor(ContextCompat.getColor(context, WidgetR.color.color_hs_100))
            val credentialValue = TravelUtils.getCredentialDisplay(credential)
            txv.text = credentialValue
            txv.includeFontPadding = false

            return txv
        }

        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            // Header rows are subtracted, so 0 is the first traveler.
            val position = holder.layoutPosition - headerLayoutCount
            val configureEntity = getConfigureInfo()
            val incompleteInformation = item.isIncompleteInformation(null, configureEntity, getDefaultBusinessType())
            // Travel type 1 always shows the nickname, and type 0 only when configured; both need
            // a non-empty nickname.
            val showNickName = (travelType == 1 || configureEntity.isDisplayNickName) && StringUtils.isNotEmpty(item.nickName)

            val mobileText = if (StringUtils.isNotEmpty(item.mobile)) MaskUtils.instance.joinMasked(item.mobileCountryCode, item.mobile) else "--"

            val credentials = item.buildShowCredentials()

            // setGone with true shows the line, so every row but the last shows it.
            val builder = holder.setGone(R.id.v_bottom_line, position != data.size - 1)
                    .setText(R.id.tv_name, item.fullNameNew)
                    .setText(R.id.tv_passport, TravelUtils.getCredentialText(item.credential))
                    .setText(R.id.tv_phone, ResourceHelper.getAppString(CoreR.string.CellphoneNumber) + " " + mobileText)
                    .setGone(R.id.tv_self, item.isCurrentLoginUser)
                    .setGone(R.id.tv_non_staff, travelType == 0 && item.upType == 2)
                    .setGone(R.id.tv_nick_name, showNickName)
                    .setText(R.id.tv_nick_name, ResourceHelper.getAppString(CoreR.string.NickName) + " " + item.nickName)
                    .setGone(R.id.ll_incomplete_information, incompleteInformation)
                    .setText(R.id.tv_incomplete_information, ResourceHelper.formatResWithRes(CoreR.string.PleaseCompleteTheInformation_x, CoreR.string.FrequentTraveler))
                    .setGone(R.id.v_name_bottom, incompleteInformation || credentials.size > 0 || showNickName || StringUtils.isNotEmpty(item.mobile))

            val credentialView = holder.getView<LinearLayout>(R.id.ll_credential_view)
            // Cleared first because recycled holders still carry the previous row's credential
            // views.
            credentialView.removeAllViews()
            if (credentials.size > 0) {
                credentials.forEach {
                    // Credentials with an empty number are skipped even when the list has entries.
                    if (StringUtils.isNotEmpty(it.credentialNo))
                        credentialView.addView(bulidCredential(it))
                }
            }

            // The first row gets the top corners only when no header or a hidden header sits above
            // it, fully rounded if it is the only row; e.g. a visible header with 3 rows gives
            // white, white, then bottom-rounded.
            if (position == 0) {
                if (headerLayoutCount == 0) {
                    builder.setBackgroundResource(R.id.ll_item_info, if (data.size > 1) WidgetR.drawable.bg_white_top_hs else CoreR.drawable.bg_white_default_hs)
                    return
                } else if (itemContainer?.visibility == View.GONE) {
                    builder.setBackgroundResource(R.id.ll_item_info, if (data.size > 1) WidgetR.drawable.bg_white_top_hs else CoreR.drawable.bg_white_default_hs)
                    return
                }
            }
            if (position == data.size - 1) {
                builder.setBackgroundResource(R.id.ll_item_info, WidgetR.drawable.bg_white_bottom_hs)
                return
            }
            builder.setBackgroundResource(R.id.ll_item_info, WidgetR.color.white)
        }
    }
}
