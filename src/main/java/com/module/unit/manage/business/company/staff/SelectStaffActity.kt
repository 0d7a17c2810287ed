/*
 * Lets the user search staff and returns the chosen one's id to the caller. Rows come from a paged
 * staff-list request of 20 per page. Pull-to-refresh and a pause in typing reload it, and
 * load-more extends it. pageIndex holds the last page loaded, so load-more asks for the next one.
 * Tapping a row's select view sets "staffId" on the activity's own intent, returns RESULT_OK and
 * finishes.
 */
package com.module.unit.manage.business.company.staff

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.manage.StaffResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.databinding.MActySelectStaffBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class SelectStaffActity : BaseActy<MActySelectStaffBinding>(com.module.unit.manage.R.layout.m_acty_select_staff), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Last page that loaded. Refresh sets it to 1 and queryStaffSuccess updates it.
     */
    private var pageIndex: Int = 0
    private val llDialog: LinearLayout by bindView(com.module.unit.common.R.id.ll_dialog)
    private val staffAdapter by lazy {
        StaffAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            val view = ViewBuild.buildEmpltyView(this@SelectStaffActity.context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(view)
            // The empty view stays off until the first successful response, so "no data" never
            // shows before anything has loaded.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@SelectStaffActity)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                hideKeyboard()
                val item = getItem(position)
                item?.let {
                    // The launching intent itself is returned, so any extras it arrived with go
                    // back along with staffId.
                    val intent = this@SelectStaffActity.intent
                    intent.putExtra("staffId", it.id)
                    this@SelectStaffActity.setResult(Activity.RESULT_OK, intent)
                    this@SelectStaffActity.finish()
                }
            }
        }
    }

    override fun createBinding(): MActySelectStaffBinding {
        return MActySelectStaffBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Shown only while a typed search is running; the success and failure paths both hide it
        // again.
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Each search waits until typing has paused for 600 ms. skip(1) drops the first
        // value, the text present at start, which initData already loads.
        addSubscribe(
            (binding.etName).textChanges()
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.toString()
                }
                .subscribe {
                    llDialog.visibility = View.VISIBLE
                    val data = ResUtils.getText(binding.etName)
                    // A search always restarts at page 1. With isSearch true, getStaff skips the
                    // full-screen loading, and llDialog shows progress instead.
                    getStaff(1, data, false, true)
                })
        binding.rvStaff.layoutManager = LinearLayoutManager(context)
        binding.rvStaff.setHasFixedSize(true)
        binding.rvStaff.isNestedScrollingEnabled = false
        binding.rvStaff.adapter = staffAdapter
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once because getStaff shows its own loading for a
        // refresh.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        val data = ResUtils.getText(binding.etName)
        getStaff(1, data, false, false)
    }

    override fun onLoadMore() {
        val data = ResUtils.getText(binding.etName)
        // Passes the last loaded page; getStaff adds one, e.g. after page 2 has loaded it requests
        // page 3.
        getStaff(pageIndex, data, true, false)
    }

    private fun queryStaffSuccess(
        staffResult: StaffResult?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        llDialog.visibility = View.GONE
        // Stores the page just received, so the next load-more continues from it.
        this.pageIndex = pageIndex
        // A null result leaves the rows and empty-view state as they were.
        staffResult?.let {
            val result = mutableListOf<StaffEntity>()
            // For load-more, the current rows come first so the new page is appended after them.
            if (isLoadMore) {
                result.addAll(staffAdapter.data)
                staffAdapter.loadMoreModule.loadMoreComplete()
            }
            result.addAll(it.employees)
            // Drops rows with a repeated id, keeping the first. E.g. ids 1,2,3 followed by 3,4
            // give 1,2,3,4. With no scheduler this runs synchronously, so the adapter holds the
            // merged list before the checks below.
            addSubscribe(
                Observable.fromIterable(result)
                    .distinct { it.id }
                    .toList()
                    .subscribe(Consumer {
                        staffAdapter.setNewData(it)
                    })
            )
            // A page of fewer than 20 rows ends load-more, but only when the list has rows. If the
            // total is an exact multiple of 20, e.g. 40, one more empty page is requested before
            // load-more ends.
            if (it.employees.size != 20) {
                if (staffAdapter.data.size > 0) {
                    staffAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // The first successful response allows the empty view, so an empty result now shows
            // "no data".
            staffAdapter.isUseEmpty = true
        }
    }

    /**
     * Requests one page using a KeyWord, PageIndex and PageSize body. finalPageIndex is the page
     * actually asked for, and the success path stores it. Full-screen loading appears only for a
     * refresh, not for load-more or a typed search.
     */
    private fun getStaff(pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean) {
        var finalPageIndex = pageIndex
        if (isLoadMore) {
            finalPageIndex++
        }
        if (!isLoadMore && !isSearch) {
            showLoading(true)
        }
        val map = mutableMapOf<String, Any>()
        map["KeyWord"] = searchValue
        map["PageIndex"] = finalPageIndex
        map["PageSize"] = 20
        addSubscribe(
            NetHelper.getInstance().api().let {
                it.getStaffList(HsUtil.getRequestBody(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<StaffResult>() {
                        override fun onSuccess(data: BaseResp<StaffResult>) {
                            hideLoading()
                            // Passes finalPageIndex, not pageIndex, so a load-more success records
                            // the incremented page.
                            queryStaffSuccess(data.resultData, finalPageIndex, isLoadMore)
                        }

                        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                            hideLoading()
                            ToastUtils.showShort(e.message)
                            binding.rvStaff.visibility = View.VISIBLE
                            llDialog.visibility = View.GONE
                            // On a failed load-more, the footer is marked failed. pageIndex is
                            // unchanged, so the next load-more asks for the same page again.
                            if (isLoadMore) {
                                staffAdapter.loadMoreModule.loadMoreFail()
                            }
                        }
                    })
            }
        )
    }

    /**
     * Binds one staff row. Only tv_select is registered for child clicks, so only that view
     * triggers the selection listener.
     */
    private class StaffAdapter(data: MutableList<StaffEntity>) : LoadMoreAdapter<StaffEntity, BaseViewHolder>(com.module.unit.manage.R.layout.m_adapter_staff_select_item, data) {
        init {
            addChildClickViewIds(com.module.unit.manage.R.id.tv_select)
        }

        override fun convert(holder: BaseViewHolder, item: StaffEntity) {
            holder.setText(com.module.unit.manage.R.id.tv_name, item.fullName)
                .setGone(com.module.unit.manage.R.id.tv_phone, StrUtil.isNotEmpty(item.mobile))
                .setText(com.module.unit.manage.R.id.tv_phone, item.getDisplayMobile())
                .setGone(com.module.unit.manage.R.id.tv_email, StrUtil.isNotEmpty(item.email))
                .setText(com.module.unit.manage.R.id.tv_email, item.email)
        }
    }
}
