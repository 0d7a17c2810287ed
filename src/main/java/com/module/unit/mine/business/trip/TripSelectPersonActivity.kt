/*
 * Lets the user search for people and pick them to bind to trips. It offers a paged list with
 * pull-to-refresh, a debounced name filter, and a top-bar action that sends every selected row to
 * the presenter. Queries go through querySelectPerson and return to querySelectPersonSuccess or
 * queryBindPersonSuccessFail, which merge pages, drop duplicate upId values and manage the
 * load-more footer. When addBindPersonSuccess reports success, the activity returns RESULT_OK so
 * the calling list reloads.
 */
package com.module.unit.mine.business.trip

import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.R
import com.module.unit.mine.adapter.TripSelectPersonAdapter
import com.module.unit.mine.databinding.MineActyTripSelectPersonBinding
import com.module.unit.mine.mvp.contract.TripSelectPersonContract
import com.module.unit.mine.mvp.presenter.TripSelectPersonPresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

/**
 * 行程添加人员
 */
class TripSelectPersonActivity : BaseMvpActy<MineActyTripSelectPersonBinding, TripSelectPersonPresenter>(R.layout.mine_acty_trip_select_person), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, TripSelectPersonContract.View {

    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * Page number for the next load-more. It is set to 1 on refresh and then to whatever page the
     * presenter reports back.
     */
    private var pageIndex = 0

    /**
     * The adapter attaches itself to rvSelectPerson when the property is first read, which
     * initEvent does not do directly; the first query result or the top-bar tap creates it.
     */
    private val selectPersonAdapter: TripSelectPersonAdapter by lazy {
        TripSelectPersonAdapter(arrayListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(ViewBuild.buildEmpltyView(this@TripSelectPersonActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TripSelectPersonActivity)
            // A tap calls setSelect on the row's entity and redraws the list, and rapid double
            // taps are dropped.
            setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                getItem(position)?.setSelect()
                notifyDataSetChanged()
            }
            binding.rvSelectPerson.layoutManager = LinearLayoutManager(this@TripSelectPersonActivity.context)
            binding.rvSelectPerson.setHasFixedSize(true)
            binding.rvSelectPerson.isNestedScrollingEnabled = false
            binding.rvSelectPerson.adapter = this
        }
    }

    override fun createBinding() = MineActyTripSelectPersonBinding.inflate(layoutInflater)

    override fun createPresenter(): TripSelectPersonPresenter {
        return TripSelectPersonPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        llDialog.isVisible = false
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.topBarContainer.setRightClickListener {
            // Only rows whose isSelect() is true are collected; with none selected, an empty list
            // still reaches addBindPerson.
            val listDatas = arrayListOf<TripBindEnity>()
            selectPersonAdapter.data.forEach {
                if (it.isSelect()) listDatas.add(it)
            }
            mPresenter.addBindPerson(listDatas)
        }
        // skip(1) drops the current text that textChanges emits on subscribe, and debounce waits
        // 600 ms after the last change. Results are moved to the main thread because the overlay
        // is shown there before page 1 is queried with the trimmed name.
        addSubscribe((binding.etName).textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map {
            it.toString()
        }.subscribe {
            llDialog.isVisible = true
            mPresenter.querySelectPerson(1, it.trim(), false, true)
        })
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        // A refresh always restarts at page 1 with the current text of the name field.
        pageIndex = 1
        mPresenter.querySelectPerson(pageIndex, ResUtils.getText(binding.etName), false, false)
    }

    override fun onLoadMore() {
        mPresenter.querySelectPerson(pageIndex, ResUtils.getText(binding.etName), true, false)
    }


    override fun querySelectPersonSuccess(persons: List<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.isVisible = false
        this.pageIndex = pageIndex
        // A null page is treated as empty, so, unlike the bound-person list, this always updates
        // the adapter and can end paging.
        val listSources = persons ?: arrayListOf()
        val listDatas = arrayListOf<TripBindEnity>()
        if (isLoadMore) {
            listDatas.addAll(selectPersonAdapter.data)
            selectPersonAdapter.loadMoreModule.loadMoreComplete()
        }
        listDatas.addAll(listSources)
        // distinct keeps the first row for each upId, so a person already shown keeps its place,
        // and its isSelect() state, when a later page repeats it. The chain runs synchronously, so
        // the size check below sees the merged data.
        addSubscribe(Observable.fromIterable(listDatas).distinct { it.upId }.toList().subscribe {
            selectPersonAdapter.setNewData(it)
        })
        // 不足一页时结束加载更多
        if (listSources.size != 20 && selectPersonAdapter.data.size > 0) selectPersonAdapter.loadMoreModule.loadMoreEnd()
        // With the check above, 20 new rows leave load-more open and 5 end it, while an empty
        // first page skips loadMoreEnd; after the first answer an empty list shows NoData.
        selectPersonAdapter.isUseEmpty = true
    }

    /**
     * Failures only mark the load-more footer as failed, and a failed refresh or search keeps the
     * old rows.
     */
    override fun queryBindPersonSuccessFail(isLoadMore: Boolean) {
        llDialog.isVisible = false
        if (isLoadMore) selectPersonAdapter.loadMoreModule.loadMoreFail()
    }

    override fun addBindPersonSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // The starting intent is returned with RESULT_OK, which TripBindPersonActivity checks
            // together with its request code before reloading.
            this.setResult(RESULT_OK, this.intent)
            this.finish()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.RegardFailed)
        }
    }
}
