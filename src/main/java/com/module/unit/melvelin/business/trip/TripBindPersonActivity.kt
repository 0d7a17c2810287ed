/*
 * Lists the persons bound for trips page by page, lets the user reveal and confirm a delete on
 * each row, and opens the selection screen to bind more. The first load, refresh and load-more all
 * go through the presenter's loadBindPersons. The presenter reports back through
 * onBindPersonsLoaded or onQueryFailed, which merge rows into the adapter and drive its load-more
 * state. Deletes wait in pendingDeletes until onDeleteResult arrives. pageIndex is shared by both
 * paths: onRefresh sets it to 1, each result overwrites it with the page the presenter returns,
 * and onLoadMore sends that value.
 */
package com.module.unit.melvelin.business.trip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import com.module.unit.melvelin.business.trip.adapter.TripBindPersonAdapter
import com.module.unit.melvelin.databinding.UActyTripBindPersonBinding
import com.module.unit.melvelin.mvp.presenter.trip.TripBindPersonPresenter
import contract.TripBindPersonView

@SuppressLint("NotifyDataSetChanged")
class TripBindPersonActivity : BaseMvpActy<UActyTripBindPersonBinding, TripBindPersonPresenter>(
    R.layout.u_acty_trip_bind_person
), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TripBindPersonView {

    /**
     * Loading overlay; in this class it is only ever hidden, at setup and after every result or
     * failure.
     */
    private val dialogLayout: LinearLayout by lazyView(R.id.ll_dialog)
    private val emptyView by lazy { createEmptyView() }

    /**
     * Built on first use, which also registers this activity as the load-more listener and as the
     * row child-click handler.
     */
    private val adapter: TripBindPersonAdapter by lazy { createAdapter() }
    var pageIndex = 0
    /**
     * Besides the position, the entity is stored so that the result can be matched by id even
     * after the rows have shifted.
     */
    private val pendingDeletes = HashMap<Int, TripBindEnity>()

    private fun createAdapter() = TripBindPersonAdapter(arrayListOf())
        .apply {
            headerWithEmptyEnable = true
            setEmptyView(emptyView)
            // Keeps the empty view hidden until the first result arrives, so an empty list is not
            // shown before anything has loaded.
            isUseEmpty = false

            loadMoreModule.setOnLoadMoreListener(this@TripBindPersonActivity)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }
                val entity = adapter.getItem(position) as TripBindEnity? ?: return@setOnItemChildClickListener

                when (view.id) {
                    // Puts the row into its deletable state and redraws all rows; a tap on
                    // ll_container_info below undoes this.
                    R.id.ll_delete -> {
                        entity.setCanDelete(true)
                        notifyDataSetChanged()
                    }

                    // The entity is remembered by position so that onDeleteResult can remove that
                    // same person.
                    R.id.tv_delete -> {
                        pendingDeletes[position] = entity
                        // The position goes to the presenter and comes back in onDeleteResult as
                        // the key into pendingDeletes.
                        presenter.removeBindPersonAsync(entity, position)
                    }

                    R.id.ll_container_info -> {
                        if (entity.isCanDelete()) {
                            entity.setCanDelete(false)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }

    override fun createPresenter() = TripBindPersonPresenter()
    override fun createBinding() = UActyTripBindPersonBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        dialogLayout.visibility = View.GONE

        binding.refreshLayout.apply {
            setOnRefreshListener(this@TripBindPersonActivity)
            setColorSchemeResources(com.custom.widget.R.color.red_0)
            setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            setSize(SwipeRefreshLayout.DEFAULT)
        }

        binding.rvPersonBind.layoutManager = LinearLayoutManager(context)
        binding.rvPersonBind.setHasFixedSize(true)
        binding.rvPersonBind.isNestedScrollingEnabled = false
        binding.rvPersonBind.adapter = adapter

        // The top bar's right button opens the selection screen.
        binding.topBarContainer.setRightClickListener(::openSelectPerson)
    }

    override fun initData() {
        onRefresh()
    }

    private fun openSelectPerson(v: View) {
        // Request code 310 must match the one checked in onActivityResult, or the list is not
        // reloaded after returning.
        startActivityForResult(Intent(context, TripSelectPersonActivity::class.java), 310)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list after persons were bound on the selection screen
        if (requestCode == 310 && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once instead of staying up while the request runs.
        binding.refreshLayout.isRefreshing = false

        pageIndex = 1
        presenter.loadBindPersons(pageIndex, "", false, false)
    }

    override fun onLoadMore() {
        // Sends the page number stored from the last result, so paging continues from whatever
        // page the presenter reported.
        presenter.loadBindPersons(pageIndex, "", true, false)
    }

    override fun onBindPersonsLoaded(
        persons: MutableList<TripBindEnity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        dialogLayout.visibility = View.GONE
        this.pageIndex = pageIndex

        // A null list leaves the rows and the empty view untouched, and ends a load-more.
        if (persons == null && isLoadMore) adapter.loadMoreModule.loadMoreEnd()
        persons?.let {
            val data = arrayListOf<TripBindEnity>()
            if (isLoadMore) {
                // On load-more, the existing rows come first and the new page is appended; on
                // refresh, the new page replaces them.
                data.addAll(adapter.data)
                adapter.loadMoreModule.loadMoreComplete()
            }
            data.addAll(it)

            // Drop entries that appear on more than one page
            adapter.setNewData(
                data.distinctBy { e -> e.id }
                    .toMutableList()
            )

            // A page of exactly 20 rows leaves load-more open, while any other size, such as 13,
            // ends it, unless the merged list is empty.
            if (it.size != 20 && adapter.data.size > 0) {
                adapter.loadMoreModule.loadMoreEnd()
            }

            // From here on, an empty list shows the empty view in its retry state.
            adapter.isUseEmpty = true
            emptyView.showRetry()
        }
    }

    override fun onQueryFailed(isLoadMore: Boolean) {
        dialogLayout.visibility = View.GONE

        if (isLoadMore) {
            // Marks the load-more as failed so the adapter can offer it again; rows already shown
            // stay in place.
            adapter.loadMoreModule.loadMoreFail()
        }
        emptyView.showRetry()
    }

    override fun onDeleteResult(isSuccess: Boolean, position: Int) {
        // The entry is dropped whether or not the delete succeeded, so a failed delete starts
        // fresh on the next tap.
        val entity = pendingDeletes.remove(position)
        if (isSuccess) {
            // Skips the removal if the deleted person is no longer in the list, for example
            // after a refresh replaced the data.
            val index = if (entity == null) -1 else adapter.data.indexOfFirst { it.id == entity.id }
            if (index >= 0) {
                adapter.removeAt(index)
                adapter.notifyDataSetChanged()
            }
        } else {
            // On failure the row stays and only a toast is shown.
            ToastUtils.showResource(string.DeleteSuccessFailed)
        }
    }

    private fun createEmptyView() = NullView(context)
}
