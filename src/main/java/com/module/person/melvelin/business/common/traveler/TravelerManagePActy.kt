/*
 * Shows a paged list of frequent travelers with pull-to-refresh, search by name, load-more and a
 * header row for adding a traveler. initData adds the header, measures heights after layout and
 * calls onRefresh, which asks the presenter for page 1. Results come back through
 * getTravelerSuccess or getTravelerSuccessFailure, which merge pages, update the adapter and size
 * the empty view. The query callbacks share pageIndex, the search text in etName and dialogLayout,
 * while itemContainer, headerHeight and availableHeight drive the empty-state layout and the first
 * row's background. Returning from the details screen usually triggers another refresh.
 */
package com.module.person.melvelin.business.common.traveler

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.order.navigation.PersonRouter
import com.module.person.melvelin.mvp.contract.traveler.TravelerManageContract
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyTravelerManageBinding
import com.module.person.melvelin.mvp.presenter.traveler.TravelerManagePresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 常用旅客
 */
@Route(path = "/person/traveler/manage")
class TravelerManagePActy :
    BaseMvpActy<PActyTravelerManageBinding, TravelerManagePresenter>(R.layout.p_acty_traveler_manage),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, TravelerManageContract.View {
    /**
     * Made visible when a name search starts, and hidden again once either result callback runs.
     */
    private val dialogLayout: LinearLayout by lazyView(R.id.ll_dialog)
    private val emptyView by lazy {
        NullView(context)
    }
    /**
     * The header's item block, set in createAddHeader and null until then; its visibility and
     * height feed the empty-view sizing and the first row's background choice in convert.
     */
    private var itemContainer: LinearLayout? = null

    /**
     * Set to 1 by refresh and search, then overwritten by the page that getTravelerSuccess
     * receives; onLoadMore sends the stored value unchanged.
     */
    private var pageIndex = 0
    /**
     * Filled by getSupportCredentialTypes and handed to the blank TravelerEntity in addTraveler;
     * it stays null if that callback has not run yet.
     */
    private var supportCredentialTypes: List<CredentialEntity>? = null
    /**
     * Both heights stay 0 until their posted measurements run; the empty layout gets
     * availableHeight - headerHeight, e.g. 632 - 200 = 432 px.
     */
    private var headerHeight = 0
    private var availableHeight = 0

    /**
     * The first access also attaches the adapter and a layout manager to rvTraveler, and that
     * first access is the addHeaderView call in initData.
     */
    private val adapter by lazy {
        TravelerAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(emptyView)
            isUseEmpty = false // 防止第一次进有"空界面"显示
            loadMoreModule.setOnLoadMoreListener(this@TravelerManagePActy)
            // Fires only for rl_edit, the one child view registered in the adapter's init, and
            // opens the details screen with the row's data index.
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDebouncer.instance.isRapidClick()) return@setOnItemChildClickListener
                hideKeyboard()
                PersonRouter.openTravelerDetails(
                    this@TravelerManagePActy.context,
                    SkipDetailsBean(invalidId, adapter.getItem(position) as TravelerEntity).apply {
                        this.position = position
                    })
            }
            binding.rvTraveler.layoutManager = LinearLayoutManager(this@TravelerManagePActy.context)
            binding.rvTraveler.adapter = this
        }
    }
    /**
     * Passed as the first SkipDetailsBean argument and as the third argument to
     * isIncompleteInformation.
     */
    private val invalidId: Int
        get() = -1

    override fun createPresenter(): TravelerManagePresenter {
        return TravelerManagePresenter()
    }

    override fun createBinding(): PActyTravelerManageBinding {
        return PActyTravelerManageBinding.inflate(layoutInflater)
    }

    override fun getSupportCredentialTypes(supportCredentialTypes: MutableList<CredentialEntity>) {
        this.supportCredentialTypes = supportCredentialTypes
    }

    /**
     * Stops the spinner at once instead of waiting for the response, restarts at page 1 and keeps
     * the current trimmed search text; the last flag is false here, while the search path passes
     * true.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        presenter.queryTraveler(pageIndex, ResourceHelper.getTrimmedText(binding.etName), false, false)
    }


    /**
     * The header must be created first, because updateEmptyState reads itemContainer. The posted
     * measurements run after this method returns, so the updateEmptyState call below still sees
     * both heights as 0, and only later calls use the measured values.
     */
    override fun initData() {
        adapter.addHeaderView(createAddHeader())
        //计算 头部高度
        itemContainer?.post {
            headerHeight = itemContainer?.height ?: 0
        }
        //计算 可用高度
        binding.rvTraveler.post {
            // 56 dp is taken off the list height, e.g. 800 px minus 168 px at density 3 gives 632
            // px.
            availableHeight = binding.rvTraveler.height - DensityUtils.dpToPx(56f)
        }
        updateEmptyState()
        onRefresh()
    }

    /**
     * With no rows the header block gets the fully rounded background, and otherwise the top-only
     * one so that the rows continue below it.
     */
    private fun updateEmptyState() {
        val isEmptyList = adapter.data.isEmpty()
        itemContainer?.setBackgroundResource(
            if (isEmptyList) CoreR.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs
        )
        // The add header is shown only while the search box is empty, so search results appear
        // without it.
        itemContainer?.visibility =
            if (StringUtils.isEmpty(binding.etName.text.toString())) View.VISIBLE else View.GONE
        // 设置空布局高度
        adapter.emptyLayout?.layoutParams?.height = availableHeight - headerHeight
        emptyView.showRetry()
    }

    private fun createAddHeader(): View {
        val headerView =
            LayoutInflater.from(context).inflate(R.layout.p_view_add_head_new, null)
        itemContainer = headerView?.findViewById(R.id.ll_item_container)
        val add = headerView.findViewById<LinearLayout>(R.id.ll_add)
        // Import is hidden, so the header offers only the add action.
        headerView.findViewById<LinearLayout>(R.id.ll_import).visibility = View.GONE
        //新增
        add.setOnClickListener {
            if (ClickDebouncer.instance.isRapidClick()) return@setOnClickListener
            addTraveler()
        }
        return headerView
    }

    /**
     * Reuses pageIndex as stored and sets the load-more flag, which makes getTravelerSuccess
     * append to the existing rows.
     */
    override fun onLoadMore() {
        LogUtils.logInfo("123", "上拉加载")
        presenter.queryTraveler(
            pageIndex,
            ResourceHelper.getTrimmedText(binding.etName),
            true,
            false
        )
    }

    override fun initEvent() {
        super.initEvent()
        //刷新
        binding.refreshLayout.setOnRefreshListener(this@TravelerManagePActy)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        //查询
        dialogLayout.visibility = View.GONE
        binding.etName.bindClearButton({ text: String ->
            dialogLayout.visibility = View.VISIBLE
            // A new search resets paging, so the next load-more continues from the search's first
            // page.
            pageIndex = 1
            presenter.queryTraveler(pageIndex, text, false, true)
        }, false, binding.ivNameDelete)
    }

    inner class TravelerAdapter(data: MutableList<TravelerEntity>) :
        LoadMoreAdapter<TravelerEntity, BaseViewHolder>(
            R.layout.p_adapter_traveler_manage_item,
            data
        ) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        /**
         * Builds one small caption line per credential, with a 4 dp top margin so that stacked
         * lines stay apart.
         */
        private fun bulidCredential(credential: CredentialEntity): TextView {
            return TextView(context).apply {
                layoutParams = LPUtil.getLP(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, DensityUtils.dpToPxWithContext(context, 4F), 0, 0)
                }
                ResourceHelper.setTextSizeRes(this, WidgetR.dimen.sp_caption_12)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        WidgetR.color.color_hs_100
                    )
                )
                text = TravelUtils.getCredentialDisplay(credential)
                includeFontPadding = false
            }
        }

        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            // Converts the adapter position to a data index, e.g. with one header, layoutPosition
            // 3 gives index 2.
            val index = holder.layoutPosition - headerLayoutCount
            val isShowCompleteInfoBar = item.isIncompleteInformation(null, null, invalidId)
            // The mobile number is shown masked together with its country code, or as "--" when
            // the number is empty.
            val mobile =
                if (StringUtils.isNotEmpty(item.mobile)) MaskUtils.instance.joinMasked(
                    item.mobileCountryCode,
                    item.mobile
                ) else "--"
            val credentials = item.buildShowCredentials()

            // setGone shows the view when the flag is true, so every row but the last shows the
            // bottom line.
            holder
                .setGone(R.id.v_bottom_line, index != data.size - 1)
                .setText(R.id.tv_name, item.fullNameNew)
                .setText(R.id.tv_passport, TravelUtils.getCredentialText(item.credential))
                .setText(
                    R.id.tv_phone,
                    ResourceHelper.getAppString(CoreR.string.CellphoneNumber) + " " + mobile
                )
                .setGone(R.id.tv_self, item.isCurrentLoginUser)
                .setGone(R.id.ll_incomplete_information, isShowCompleteInfoBar)
                .setText(
                    R.id.tv_incomplete_information, ResourceHelper.formatResWithRes(
                        CoreR.string.PleaseCompleteTheInformation_x, CoreR.string.FrequentTraveler
                    )
                )
                .setGone(
                    R.id.v_name_bottom,
                    isShowCompleteInfoBar || credentials.isNotEmpty() || StringUtils.isNotEmpty(
                        item.mobile
                    )
                )

            val credentialView = holder.getView<LinearLayout>(R.id.ll_credential_view)
            // Holders are recycled, so the old credential lines must be cleared or they pile up on
            // reused rows.
            credentialView.removeAllViews()
            if (credentials.isNotEmpty()) {
                credentials.forEach {
                    // Credentials with an empty number get no line, although a non-empty
                    // credentials list still shows v_name_bottom above.
                    if (StringUtils.isNotEmpty(it.credentialNo)) {
                        credentialView.addView(bulidCredential(it))
                    }
                }
            }
            // When the first row has nothing above it (no header, or the header block hidden
            // during a search), it gets rounded top corners, or all corners if it is the only row.
            // With the header visible it falls through: the last row gets rounded bottom corners
            // and any other row plain white. For example, three rows under a visible header give
            // white, white, then bottom-rounded.
            if (index == 0) {
                when (headerLayoutCount) {
                    0 -> {
                        holder.setBackgroundResource(
                            R.id.ll_item_info,
                            if (data.size > 1) WidgetR.drawable.bg_white_top_hs else CoreR.drawable.bg_white_default_hs
                        )
                        return
                    }
                    else -> {
                        val container = itemContainer
                        container?.run {
                            if (container.visibility == View.GONE) {
                                holder.setBackgroundResource(
                                    R.id.ll_item_info,
                                    if (data.size > 1) WidgetR.drawable.bg_white_top_hs else CoreR.drawable.bg_white_default_hs
                                )
                                return
                            }
                        }
                    }
                }
            }
            if (index == data.size - 1) {
                holder.setBackgroundResource(
                    R.id.ll_item_info,
                    WidgetR.drawable.bg_white_bottom_hs
                )
                return
            }
            holder.setBackgroundResource(
                R.id.ll_item_info,
                WidgetR.color.white
            )
        }
    }

    /**
     * 新增旅客
     */
    private fun addTraveler() {
        // Opens the details screen with a blank traveler seeded with the known credential types;
        // position -1 together with isAdd marks the record as new.
        PersonRouter.openTravelerDetails(
            context,
            SkipDetailsBean(invalidId, TravelerEntity(supportCredentialTypes).apply {
                newGender = 0
                mobileCountryCode = "+86"
                upType = 2
            }).apply {
                position = -1
                isAdd = true
            })
    }

    /**
     * 刷新
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes unless the result explicitly sets needBackRefresh to false; a missing intent
        // or a missing extra both count as true.
        if (data == null || data.getBooleanExtra("needBackRefresh", true)) {
            onRefresh()
        }
    }

    override fun getTravelerSuccess(travels: List<TravelerEntity>, page: Int, isLoadMore: Boolean) {
        dialogLayout.visibility = View.GONE
        pageIndex = page

        // On load-more the existing rows go first, and distinctBy keeps the first copy of each id,
        // so ids [1,2,3] plus a page [3,4] become [1,2,3,4].
        val list = mutableListOf<TravelerEntity>()
        if (isLoadMore) {
            list.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(travels)

        val newAdapterList = list.distinctBy { it.id }.toMutableList()

        adapter.setNewData(newAdapterList)
        // The empty view is enabled only after a real response, which avoids the blank "empty"
        // state on first entry.
        adapter.isUseEmpty = true
        updateEmptyState()
        // A page shorter than 20 rows is treated as the last page; the end footer is set only when
        // some rows exist.
        if (travels.size < 20) {
            if (adapter.data.isNotEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun getTravelerSuccessFailure(isLoadMore: Boolean) {
        hideLoading()
        dialogLayout.visibility = View.GONE
        if (isLoadMore) {
            // A failed load-more is marked so that its footer can show a retry option.
            adapter.loadMoreModule.loadMoreFail()
        }
        // When nothing is loaded, after a 200 ms delay the adapter is reset to an empty list and
        // the empty view is shown with retry at the same computed height as updateEmptyState uses.
        if (adapter.data.size == 0) {
            launch {
                withContext(Dispatchers.Main) {
                    delay(200L)
                }
                dialogLayout.visibility = View.GONE
                adapter.setNewData(mutableListOf())
                adapter.isUseEmpty = true
                emptyView.showRetry()
                // 设置空布局高度
                adapter.emptyLayout?.layoutParams?.height =
                    availableHeight - headerHeight
            }
        }
    }
}
