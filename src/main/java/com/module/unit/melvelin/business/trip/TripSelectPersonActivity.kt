/*
 * Lets the user search and page through persons, mark some of them, and submit the marked ones for
 * binding. Search, refresh and load-more all call the presenter's querySelectPerson with the
 * trimmed text of etName. Results come back through onSelectPersonsLoaded or onQueryFailed.
 * Submitting sends the marked rows to addBindPerson; on success, onAddBindPersonResult returns
 * RESULT_OK and closes the screen, which is what TripBindPersonActivity waits for before it
 * reloads. pageIndex is reset to 1 on refresh and is otherwise taken from each result.
 */
package com.module.unit.melvelin.business.trip

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.R.string
import com.base.app.core.model.entity.trip.TripBindEnity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.trip.adapter.TripSelectPersonAdapter
import com.module.unit.melvelin.databinding.UActyTripSelectPersonBinding
import com.module.unit.melvelin.mvp.presenter.trip.TripSelectPersonPresenter
import tripview.TripSelectPersonView
import app.util.ResourceHelper

@SuppressLint("NotifyDataSetChanged")
class TripSelectPersonActivity : BaseMvpActy<UActyTripSelectPersonBinding, TripSelectPersonPresenter>(
    R.layout.u_acty_trip_select_person
), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TripSelectPersonView {

    private val dialogLayout: LinearLayout by lazyView(R.id.ll_dialog)
    private val emptyView by lazy { createEmptyView() }

    private val adapter: TripSelectPersonAdapter by lazy { createAdapter() }
    var pageIndex = 0

    override fun createPresenter() = TripSelectPersonPresenter()
    override fun createBinding() = UActyTripSelectPersonBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        dialogLayout.visibility = View.GONE

        binding.refreshLayout.apply {
            setOnRefreshListener(this@TripSelectPersonActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }

        // The right top-bar button submits the current selection.
        binding.topBarContainer.setRightClickListener(::submitSelected)

        // Each text change reported by bindDebounceListener starts a new search.
        binding.etName.bindDebounceListener(this) {
            onSearchText(it.toString())
        }
    }

    override fun initData() {
        onRefresh()
    }

    private fun onSearchText(it: String) {
        dialogLayout.visibility = View.VISIBLE
        // A search always asks for page 1 and shows the overlay; unlike onRefresh, it passes true
        // as the last argument and leaves pageIndex to be set by the result.
        presenter.querySelectPerson(1, it.trim(), false, true)
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false

        pageIndex = 1
        // Refresh keeps the current search text, so pulling down reloads the filtered list from
        // page 1.
        presenter.querySelectPerson(pageIndex, binding.etName.value.trim(), false, false)
    }

    override fun onLoadMore() {
        // Continues the current search from the page stored by the last result.
        presenter.querySelectPerson(pageIndex, binding.etName.value.trim(), true, false)
    }

    override fun onSelectPersonsLoaded(
        persons: MutableList<TripBindEnity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        dialogLayout.visibility = View.GONE
        this.pageIndex = pageIndex

        // A null result is treated as an empty page, so a load-more is still completed and the
        // empty-view rules still apply.
        val queryData = persons ?: arrayListOf()

        val data = arrayListOf<TripBindEnity>()
        if (isLoadMore) {
            data.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        data.addAll(queryData)

        // Drop entries that appear on more than one page
        adapter.setNewData(
            data.distinctBy { e -> e.upId }
                .toMutableList()
        )

        // A page that does not hold exactly 20 rows ends load-more, unless nothing is listed at
        // all; an empty search therefore shows the empty view.
        if (queryData.size != 20 && adapter.data.size > 0) {
            adapter.loadMoreModule.loadMoreEnd()
        }

        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun onQueryFailed(isLoadMore: Boolean) {
        dialogLayout.visibility = View.GONE
        if (isLoadMore) {
            adapter.loadMoreModule.loadMoreFail()
        }
        emptyView.showRetry()
    }

    private fun submitSelected(v: View) {
        // Collects the marked rows in list order; an empty selection is still sent to the
        // presenter.
        val selectData = arrayListOf<TripBindEnity>()
        for (item in adapter.data) {
            if (item.isSelect()) {
                selectData.add(item)
            }
        }

        presenter.addBindPerson(selectData)
    }

    override fun onAddBindPersonResult(isSuccess: Boolean) {
        if (isSuccess) {
            // Hands back the incoming intent with RESULT_OK, which the bind list screen checks
            // before it refreshes.
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showResource(string.RegardFailed)
        }
    }

    private fun createAdapter() = TripSelectPersonAdapter(arrayListOf())
        .apply {
            headerWithEmptyEnable = true
            setEmptyView(emptyView)
            isUseEmpty = false

            loadMoreModule.setOnLoadMoreListener(this@TripSelectPersonActivity)
            setOnItemClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemClickListener
                }

                (adapter.getItem(position) as TripBindEnity?)?.setSelect()
                // After setSelect is called on the tapped entity, if there is one, every row is
                // redrawn so its state shows.
                adapter.notifyDataSetChanged()
            }
            // The list is attached to the RecyclerView when the adapter is first created
            binding.rvSelectPerson.layoutManager = LinearLayoutManager(this@TripSelectPersonActivity.context)
            // Because this runs inside the lazy initializer, binding must be ready the first time
            // adapter is read.
            binding.rvSelectPerson.setHasFixedSize(true)
            binding.rvSelectPerson.isNestedScrollingEnabled = false
            binding.rvSelectPerson.adapter = this
        }

    private fun createEmptyView() = NullView(context)
}
