/*
 * Shows the people bound to trips as a paged, pull-to-refresh list in which each row can reveal
 * and then trigger a delete, and opens TripSelectPersonActivity to add more people. Refresh,
 * load-more and the add-person result all call the presenter's queryBindPerson. Its callbacks
 * merge pages, drop duplicate ids and decide when paging ends. A delete is held in pendingDeletes
 * from the tap until romoveBindPersonSuccess answers, so the row is removed by id rather than by
 * its old position.
 */
package com.module.unit.mine.business.trip

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.R
import com.module.unit.mine.adapter.TripBindPersonAdapter
import com.module.unit.mine.databinding.MineActyTripBindPersonBinding
import com.module.unit.mine.mvp.contract.TripBindPersonContract
import com.module.unit.mine.mvp.presenter.TripBindPersonPresenter

import io.reactivex.rxjava3.core.Observable

/**
 * 行程人员管理
 */
class TripBindPersonActivity : BaseMvpActy<MineActyTripBindPersonBinding, TripBindPersonPresenter>(R.layout.mine_acty_trip_bind_person), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TripBindPersonContract.View {
    private val llDialog: LinearLayout by bindView(com.module.unit.common.R.id.ll_dialog)

    /**
     * Page number for the next query. onRefresh resets it to 1, queryBindPersonSuccess overwrites
     * it with the value the presenter reports, and onLoadMore sends that value unchanged.
     */
    private var pageIndex = 0
    /**
     * Holds at most one entity per list position, so a second delete tap at the same position
     * before the answer replaces the earlier entry.
     */
    private val pendingDeletes = HashMap<Int, TripBindEnity>()

    private val bindPersonAdapter: TripBindPersonAdapter by lazy {
        TripBindPersonAdapter(arrayListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(ViewBuild.buildEmpltyView(this@TripBindPersonActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            // The empty view stays off until the first successful load sets isUseEmpty, so no
            // NoData message appears before data arrives.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TripBindPersonActivity)

            // Taps are ignored when ClickDelayUtils reports a fast double click, and items that
            // are not TripBindEnity are skipped.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                (adapter.getItem(position) as? TripBindEnity)?.let {
                    when (view.id) {
                        R.id.ll_delete -> {// 展示删除
                            it.isCanDelete = true
                            // Only the flag changes, so the whole list is redrawn to reveal the
                            // delete button; other rows keep any flag they already had.
                            adapter.notifyDataSetChanged()
                        }

                        R.id.tv_delete -> {// 执行删除
                            // The entity is remembered by position so romoveBindPersonSuccess can
                            // drop the same person without reloading.
                            pendingDeletes[position] = it
                            mPresenter.romoveBindPerson(it, position)
                        }

                        // Tapping the row body hides the delete button only when it is showing,
                        // which avoids a needless redraw.
                        R.id.ll_container_info -> {// 关闭删除
                            if (it.isCanDelete) {
                                it.isCanDelete = false
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun createBinding() = MineActyTripBindPersonBinding.inflate(layoutInflater)

    override fun createPresenter(): TripBindPersonPresenter {
        return TripBindPersonPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // The loading overlay starts hidden, and each query callback hides it again.
        llDialog.isVisible = false
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.rvPersonBind.layoutManager = LinearLayoutManager(context)
        binding.rvPersonBind.setHasFixedSize(true)
        binding.rvPersonBind.isNestedScrollingEnabled = false
        binding.rvPersonBind.adapter = bindPersonAdapter
        binding.topBarContainer.setRightClickListener {// 绑定
            // A RESULT_OK answer to REQ_ADD_PERSON makes onActivityResult reload the list.
            startActivityForResult(Intent(context, TripSelectPersonActivity::class.java), REQ_ADD_PERSON)
        }
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner stops at once, and the list reloads from page 1 with an empty keyword.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.queryBindPerson(pageIndex, "", false, false)
    }

    override fun onLoadMore() {
        mPresenter.queryBindPerson(pageIndex, "", true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQ_ADD_PERSON == requestCode && Activity.RESULT_OK == resultCode) {
            onRefresh()
        }
    }

    override fun queryBindPersonSuccess(persons: List<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.isVisible = false
        this.pageIndex = pageIndex
        // A null page ends load-more only while paging; a null first page leaves the list and the
        // empty view as they are.
        if (persons == null && isLoadMore) bindPersonAdapter.loadMoreModule.loadMoreEnd()
        persons?.let {
            val listDatas = arrayListOf<TripBindEnity>()
            if (isLoadMore) {
                // For load-more the existing rows come first, so the new page is appended; a
                // refresh replaces the list.
                listDatas.addAll(bindPersonAdapter.data)
                bindPersonAdapter.loadMoreModule.loadMoreComplete()
            }
            listDatas.addAll(it)
            // distinct by id keeps the first occurrence, so a person repeated on a later page
            // stays in its earlier place. No scheduler is given, so the chain runs synchronously
            // and the adapter already holds the merged list at the size check below: 20 new rows
            // keep load-more open, 7 end it, and an empty first page skips loadMoreEnd.
            addSubscribe(Observable.fromIterable(listDatas)
                    .distinct {
                        it.id
                    }.toList().subscribe {
                        bindPersonAdapter.setNewData(it)
                    })
            // 不足一页时结束加载更多
            if (it.size != 20 && bindPersonAdapter.data.size > 0) bindPersonAdapter.loadMoreModule.loadMoreEnd()
            // From here on, an empty result shows the NoData view.
            bindPersonAdapter.isUseEmpty = true
        }
    }

    /**
     * On failure only the load-more footer reacts, and a failed refresh leaves the current rows
     * shown.
     */
    override fun queryBindPersonSuccessFail(isLoadMore: Boolean) {
        llDialog.isVisible = false
        if (isLoadMore) bindPersonAdapter.loadMoreModule.loadMoreFail()
    }

    override fun romoveBindPersonSuccess(isSuccess: Boolean, position: Int) {
        // The entry is removed whether or not the call succeeded, so a failed delete can be tapped
        // again.
        val entity = pendingDeletes.remove(position)
        if (isSuccess) {
            // A person no longer in the list, for example after a refresh, is ignored.
            val index = if (entity == null) -1 else bindPersonAdapter.data.indexOfFirst { it.id == entity.id }
            if (index >= 0) {
                bindPersonAdapter.removeAt(index)
                // Redrawing every row after removeAt also brings the positions used by later
                // clicks up to date.
                bindPersonAdapter.notifyDataSetChanged()
            }
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.DeleteSuccessFailed)
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches against to recognise the answer from
         * TripSelectPersonActivity.
         */
        private const val REQ_ADD_PERSON = 310
    }
}
