/*
 * Shows a paged list of reason codes loaded from the server, with pull-to-refresh, load-more and
 * an edit dialog per row. After the arguments are read, onRefresh resets to page 1 and loadDate
 * sends the request; loadSuccess merges the new page with the rows already shown, drops duplicate
 * ids and stops load-more when a page comes back short. The shared pageIndex ties refresh,
 * load-more and failure rollback together. Becoming visible, a bus event of the same type and
 * closing the dialog all reload from page 1.
 */
package com.module.unit.manage.business.company.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.RcItemEntity
import com.base.app.core.model.entity.manage.RcItemResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.widget.dialog.RcEditDialog
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MFragmentMgRcBinding
import io.reactivex.rxjava3.core.Observable

class RcFragment : BaseFragment<MFragmentMgRcBinding>(R.layout.m_fragment_mg_rc), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(fromType: Int, notice: String?) = RcFragment().apply {
            arguments = Bundle().apply {
                putInt("fromType", fromType)
                putString("notice", notice)
            }
        }
    }

    private var fromType = 0
    private var pageIndex = 0

    /**
     * The empty view stays off until the first non-null page arrives, so "no data" is not shown
     * while the first request is still running.
     */
    private val rcAdapter: RcAdapter by lazy {
        RcAdapter(mutableListOf()).apply {
            val emptyView = ViewBuild.buildEmpltyView(requireActivity(), ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyView)
            isUseEmpty = false
            setOnItemClickListener { _, _, position ->
                RcEditDialog(activity) { _, _ -> onRefresh() }.build(getItem(position))
            }
            this.loadMoreModule.setOnLoadMoreListener(this@RcFragment)
        }
    }

    override fun onEventReceived(event: MessageEvent) {
        super.onEventReceived(event)
        // Only events whose type equals this fragment's fromType reload the list; others are
        // ignored.
        if (event != null && fromType == event.type) {
            onRefresh()
        }
    }

    override fun useEventBus() = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MFragmentMgRcBinding {
        return MFragmentMgRcBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        initSwipeRefreshStyle(binding.refreshLayout)
        binding.rvFlightRank.layoutManager = LinearLayoutManager(activity)
        binding.rvFlightRank.adapter = rcAdapter
    }

    override fun setupViews() {
        val args = arguments
        fromType = args?.getInt("fromType", 0) ?: 0
        binding.tvNotice.text = args?.getString("notice", "") ?: ""
        onRefresh()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; on page 1, loadDate shows a loading indicator
        // instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        loadDate()
    }

    override fun onLoadMore() {
        pageIndex++
        loadDate()
    }

    private fun loadDate() {
        if (pageIndex == 1) {
            showLoading()
        }
        // fromType 0 sends BusinessType 1 and ReasonCodeType 1; any other value, e.g. 3, sends
        // BusinessType 3 and ReasonCodeType 2. PageSize 20 must match the short-page check in
        // loadSuccess.
        val params = mapOf(
            "BusinessType" to if (fromType != 0) fromType else 1,
            "ReasonCodeType" to if (fromType == 0) 1 else 2,
            "KeyWord" to "",
            "PageIndex" to pageIndex,
            "PageSize" to 20
        )
        val requestBody = HsUtil.getRequestBody(params)
        addSubscribe(NetHelper.instance.api().getReasonCodes(requestBody)
            .compose(RxUtils.rxSchedulerHelper())
            .subscribeWith(object : BaseObserver<RcItemResult>() {
                override fun onSuccess(data: BaseResp<RcItemResult>) {
                    hideLoading()
                    // A missing resultData gives a null list, which loadSuccess ignores, leaving
                    // the rows and load-more state unchanged.
                    loadSuccess(data.resultData?.data)
                }

                override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                    hideLoading()
                    if (pageIndex > 1) {
                        rcAdapter.loadMoreModule.loadMoreFail()
                    }
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again; after a failed refresh the value drops from 1 to 0.
                    pageIndex--
                    ToastUtils.showShort(e.message)
                }
            }))
    }

    private fun loadSuccess(rankList: List<RcItemEntity>?) {
        if (rankList != null) {
            val list = mutableListOf<RcItemEntity>()
            if (pageIndex > 1) {
                list.addAll(rcAdapter.data)
                rcAdapter.loadMoreModule.loadMoreComplete()
            }
            list.addAll(rankList)
            // distinct keeps the first row for each id, so pages that overlap do not repeat rows;
            // e.g. 20 shown plus a page of 20 with 2 repeats gives 38. The adapter is updated when
            // this list finishes collecting.
            addSubscribe(Observable.fromIterable(list).distinct { t -> t.id }
                .toList()
                .subscribe { newList ->
                    rcAdapter.setNewData(newList)
                })
            // A page shorter than PageSize, e.g. 7 rows, is treated as the last page.
            if (rankList.size < 20) {
                rcAdapter.loadMoreModule.loadMoreEnd()
            }
            rcAdapter.isUseEmpty = true
        }
    }

    private class RcAdapter(data: MutableList<RcItemEntity>) : LoadMoreAdapter<RcItemEntity, BaseViewHolder>(R.layout.m_adapter_mg_rc_item, data) {
        override fun convert(holder: BaseViewHolder, item: RcItemEntity) {
            // v_line is gone for every row after the first, so only the top row shows it.
            holder.setText(R.id.tv_rc_name, item.reasonDescription)
                .setGone(R.id.v_line, holder.bindingAdapterPosition > 0)
        }
    }
}
