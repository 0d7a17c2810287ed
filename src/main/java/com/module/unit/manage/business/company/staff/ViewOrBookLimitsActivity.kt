/*
 * Shows one level of a structure tree where the user ticks entries for a view or booking limit,
 * and opens the next level down by starting another instance of itself. initData reads the title,
 * parentId and query params from the intent. Refresh, tab changes, typed searches and load-more
 * all write the only-selected flag and search key into the shared queryParams, then ask the
 * presenter for a page. getStructureSuccess merges and de-duplicates the rows and ends paging.
 * Returning from a child level calls getStatus, so the parent row's tick state is recomputed.
 */
package com.module.unit.manage.business.company.staff

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.structure.StructureEntity
import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.params.structure.StructureQueryParams
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyViewOrBookingLimitsBinding
import com.module.unit.manage.mvp.contract.ViewOrBookingLimitsContract
import com.module.unit.manage.mvp.presenter.ViewOrBookingLimitsPresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * describe：查看或预约权限
 */
class ViewOrBookLimitsActivity : BaseMvpActy<MActyViewOrBookingLimitsBinding, ViewOrBookingLimitsPresenter>(
    R.layout.m_acty_view_or_booking_limits
),
    SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener,
    ViewOrBookingLimitsContract.View {
    /**
     * Id of the entry this level was opened for, taken from the intent; it is sent with the search
     * key on every query.
     */
    private var parentId: String? = null
    /**
     * Progress overlay shown while a typed search runs and hidden when any result arrives.
     */
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    /**
     * Shared by every query path and mutated before each request; a child level receives it
     * serialized as JSON, so the child works on its own instance.
     */
    private var queryParams: StructureQueryParams? = null
    /**
     * Decides how the title is shown and which list getStructureList extracts from a result.
     */
    private var queryType = 0
    private var isOnlySelected = false
    private var title: String? = null
    /**
     * Page used by onLoadMore; refresh and search reset it to 1, and getStructureSuccess
     * overwrites it with the page the presenter reports.
     */
    private var pageIndex = 0
    /**
     * Built lazily, and building it also attaches it to the RecyclerView, so the list gets its
     * adapter on first use; in this class that is the first presenter callback.
     */
    private val structureAdapter: StructureAdapter by lazy {
        val adapter: StructureAdapter = StructureAdapter(ArrayList())
        val view: View = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
        adapter.setEmptyView(view)
        // The empty view stays off until the first result arrives, so "no data" doesn't flash
        // before loading.
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
            hideKeyboard()
            val item: StructureEntity? = (adapter.getItem(position) as StructureEntity?)
            if (view?.id == R.id.ll_item_container) {
                // Toggle: select unless the item is already fully selected
                val isSelected: Boolean = !(item != null && item.getSelectStatus() == 2)
                mPresenter.updateStructure(queryParams, isSelected, item)
            } else if (view?.id == R.id.ll_right) {
                if (item?.isChilds == true) {
                    // Drill-in only happens for entries with children, which is also the only case
                    // where the arrow view is visible.
                    val intent: Intent = Intent(this, ViewOrBookLimitsActivity::class.java)
                    intent.putExtra("title", item.name)
                    intent.putExtra(
                        "queryStructure",
                        JSONTools.objectToJson(StructureQueryParams(queryParams))
                    )
                    intent.putExtra("parentId", item.id)
                    // onActivityResult doesn't check this request code; it reacts to any result
                    // that carries a parentId.
                    startActivityForResult(intent, 100)
                }
            }
        }

        binding.rvStructure.layoutManager = (LinearLayoutManager(context))
        binding.rvStructure.setHasFixedSize(true)
        binding.rvStructure.isNestedScrollingEnabled = (false)
        binding.rvStructure.setAdapter(adapter)
        return@lazy adapter
    }

    override fun createBinding(): MActyViewOrBookingLimitsBinding = MActyViewOrBookingLimitsBinding.inflate(
        layoutInflater)

    override fun initEvent() {
        super.initEvent()

        llDialog.visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // The switch is hidden; the tab bar sets the only-selected filter instead.
        binding.swOnlySelected.visibility = View.GONE
        binding.swOnlySelected.setOnCheckedChangeListener { compoundButton, b ->
            hideKeyboard()
            onRefresh()
        }


        val etKey = binding.etKey
        // Text changes skip the first emission and wait 600 ms after the last keystroke, so a
        // query doesn't fire on startup or on every character.
        addSubscribe(
            (etKey).textChanges()
                .skip(1)
                .debounce(600L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe { s ->
                    llDialog.visibility = View.VISIBLE
                    pageIndex = 1
                    queryParams?.setOnlySelected(isOnlySelected)
                    queryParams?.setSearchKey(parentId, binding.etKey.getText().toString().trim())
                    mPresenter.queryStructure(1, queryParams, false, true)
                }
        )

        binding.tlTabs.setonTabSelected { tab ->
            isOnlySelected = tab.position == 1
            onRefresh()
        }
    }

    override fun initData() {
        title = IntentHelper.getString(intent, "title", "")
        parentId = IntentHelper.getString(intent, "parentId", "")
        queryParams = IntentHelper.getJsonExtra(
            intent,
            "queryStructure",
            StructureQueryParams::class.java,
            StructureQueryParams(null)
        )
        // Falls back to 0 when no params could be read.
        queryType = queryParams?.getViewOrBookType() ?: 0

        when (queryType) {
            // Only types 2, 4 and 5 show the title and a search hint built from it; every other
            // type gets a blank title.
            2, 4, 5 -> {
                binding.topBarContainer.setTitle(title)
                binding.etKey.setHint(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseEnterThe_x,
                        title
                    )
                )
            }
            else -> {
                binding.topBarContainer.setTitle("")
            }
        }

        // Loads the first page as soon as the intent data is read.
        onRefresh()
    }

    override fun createPresenter(): ViewOrBookingLimitsPresenter = ViewOrBookingLimitsPresenter()

    override fun onRefresh() {
        // Clears the pull-to-refresh spinner right away; the request itself shows no spinner here.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        queryParams?.setOnlySelected(isOnlySelected)
        queryParams?.setSearchKey(parentId, binding.etKey.getText().toString().trim())
        mPresenter.queryStructure(1, queryParams, false, false)
    }

    /**
     * 上拉加载监听触发
     */
    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        queryParams?.setOnlySelected(isOnlySelected)
        queryParams?.setSearchKey(parentId, binding.etKey.getText().toString().trim())
        // Requests pageIndex as last set by getStructureSuccess, with isLoadMore true so the
        // results are appended.
        mPresenter.queryStructure(pageIndex, queryParams, true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child level returns its own starting intent, so parentId names the entry that was
        // drilled into and only that row's status is refreshed.
        if (data?.hasExtra("parentId") == true) {
            val parentId = IntentHelper.getString(data, "parentId", "")
            mPresenter.getStatus(parentId, queryParams)
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Hands back the intent this level was started with, so the parent can read parentId.
        setResult(Activity.RESULT_OK, intent)
        return super.isFinishOnBackPressed()
    }

    override fun getStructureSuccess(
        structureResult: StructureResult?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        llDialog.visibility = View.GONE

        this.pageIndex = pageIndex

        val list = ArrayList<StructureEntity>()
        // On load-more the existing rows come first and the new page is appended; on refresh or
        // search the list is replaced.
        if (isLoadMore) {
            list.addAll(structureAdapter.data)
            structureAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(structureResult?.getStructureList(queryType) ?: ArrayList())

        // Keeps the first row for each id. For example, existing [A,B] plus page [B,C] gives
        // [A,B,C]. With no scheduler this runs synchronously, so the adapter is updated before the
        // end-of-data check below.
        addSubscribe(
            Observable.fromIterable(list)
                .distinct { it.id }
                .toList()
                .subscribe { list ->
                    structureAdapter.setNewData(list)
                    binding.rvStructure.setBackgroundResource(if (null == list || list.isEmpty()) com.custom.widget.R.color.bg_gray else com.base.app.core.R.drawable.bg_white_r_9)
                })

        // Paging stops once the shown rows equal totalCount and are non-zero, for example 40 of
        // 40; an empty result never marks the end.
        if (null != structureResult && structureAdapter.data.size == structureResult.totalCount && structureAdapter.data.size > 0) structureAdapter.loadMoreModule
            .loadMoreEnd()
        // From now on an empty list shows the no-data view.
        structureAdapter.isUseEmpty = true
    }

    override fun updateStructureSuccess(structureItem: StructureEntity?) {
        // The whole list is redrawn because the changed row's position isn't looked up.
        structureAdapter.notifyDataSetChanged()
    }

    override fun getStatusSuccess(selectStatus: Int, parentId: String?) {
        // Only the first row with a matching id is updated.
        for (o in structureAdapter.data) {
            if (StrUtil.equals(o.id, parentId)) {
                o.selectStatus = selectStatus
                break
            }
        }

        structureAdapter.notifyDataSetChanged()
    }

    private class StructureAdapter(data: MutableList<StructureEntity>) :
        LoadMoreAdapter<StructureEntity, BaseViewHolder>(
            R.layout.m_adapter_structue_item,
            data
        ) {
        init {
            // Both views must be registered here, or the child-click listener never receives their
            // taps.
            addChildClickViewIds(R.id.ll_right, R.id.ll_item_container)
        }

        override fun convert(holder: BaseViewHolder, item: StructureEntity) {
            // Status 2 shows a full tick, 1 a half tick and anything else an empty box; the arrow
            // is visible only for entries with children.
            holder.setImageResource(
                R.id.iv_edit,
                if (item.getSelectStatus() == 2) com.lib.app.core.R.mipmap.check_box else if (item.getSelectStatus() == 1) com.lib.app.core.R.mipmap.check_box_half else com.lib.app.core.R.mipmap.check_box_default
            ).setText(R.id.tv_title, item.getName())
                .setVisible(R.id.ll_right, item.isChilds)
        }
    }
}
