/*
 * Shows a paged, searchable list of rank entries for one travel category inside
 * TravelRankManageActity. newInstance stores the category number in the arguments, and setupViews
 * reads it, registers the fragment with the host activity as its search callback and loads page 1.
 * Refresh, becoming visible and search all reset to page 1, while load-more moves to the next
 * page. loadDate picks the endpoint for the category, getItems subscribes to it, and loadSuccess
 * merges the pages into RankAdapter, keeping one entry per id. pageIndex is shared by all of these
 * and is rolled back when a request fails.
 */
package com.module.unit.manage.business.company.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.RankItemEntity
import com.base.app.core.model.entity.manage.RankItemResult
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
import com.custom.util.StrUtil
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.business.company.listener.BindCallBack
import com.module.unit.manage.business.company.rank.TravelRankDetailsActity
import com.module.unit.manage.business.company.rank.TravelRankManageActity
import com.module.unit.manage.databinding.MFragmentMgTravelRankBinding

import io.reactivex.rxjava3.core.Observable

class RankFragment : BaseFragment<MFragmentMgTravelRankBinding>(R.layout.m_fragment_mg_travel_rank), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, BindCallBack {
    /**
     * Page sent as PageIndex, starting at 1 once loading begins. A failure decrements it, so after
     * page 3 fails the next load-more asks for page 3 again. A failed first page leaves it at 0
     * until a refresh or search sets it back to 1.
     */
    private var pageIndex = 0
    /**
     * Chooses the endpoint in loadDate. Values outside 1..8, including the default 0, match no
     * branch, so no request is made.
     */
    private var rankType = 0
    /**
     * Sent as KeyWord and kept across refreshes. It stays null until search is called.
     */
    private var searchValue: String? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MFragmentMgTravelRankBinding {
        return MFragmentMgTravelRankBinding.inflate(inflater, container, false)
    }

    fun getMyActivity(): TravelRankManageActity {
        // Throws if the fragment is detached or hosted by any other activity type.
        return requireActivity() as TravelRankManageActity
    }


    /**
     * Created lazily on first access in initListener, when requireActivity can succeed. isUseEmpty
     * starts false so the no-data view stays hidden until the first successful response.
     */
    private val rankAdapter: RankAdapter by lazy {
        RankAdapter(ArrayList<RankItemEntity>()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(requireActivity(), ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = false
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    if (activity != null) {
                        val i = Intent()
                        // The details screen receives the tapped item's id and this fragment's
                        // rankType.
                        i.putExtra("id", it.id)
                        i.putExtra("rankType", rankType)
                        i.setClass(requireActivity(), TravelRankDetailsActity::class.java)
                        startActivity(i)
                    }
                }
            }
            loadMoreModule.setOnLoadMoreListener(this@RankFragment)
        }
    }


    override fun initListener() {
        super.initListener()
        //设置刷新监听
        binding.refreshLayout.setOnRefreshListener(this)
        //设置刷新控件风格
        initSwipeRefreshStyle(binding.refreshLayout)
        binding.rvRank.layoutManager = LinearLayoutManager(activity)
        binding.rvRank.isNestedScrollingEnabled = false
        binding.rvRank.adapter = rankAdapter
        binding.tvRankDesc.visibility = View.GONE
    }

    override fun setupViews() {
        // A missing argument falls back to 0, which loads nothing.
        rankType = arguments?.getInt("rankType", 0) ?: 0
        // Registers under this rankType so the activity can forward search text to search().
        getMyActivity()?.setBindCallBack(rankType, this)

        onRefresh()
    }

    //执行懒加载方法
    override fun onUserVisible() {
        super.onUserVisible()
        onRefresh()
    }


    /**
     * 刷新回调
     */
    override fun onRefresh() {
        // The swipe spinner is stopped at once. First-page progress is shown by showLoading in
        // getItems instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        loadDate()
    }

    /**
     * 加载更多回调
     */
    override fun onLoadMore() {
        pageIndex++
        loadDate()
    }

    private fun loadDate() {
        val body = HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
            put("KeyWord", searchValue)
            put("PageIndex", pageIndex)
            // Must match the threshold of 20 in loadSuccess that detects the last page.
            put("PageSize", 20)
        })
        when (rankType) {
            1 -> {
                NetHelper.instance.api().getFlightRanks(body).run {
                    getItems(this)
                }
            }

            6 -> {
                NetHelper.instance.api().getIntlFlightRanks(body).run {
                    getItems(this)
                }
            }

            2 -> {
                NetHelper.instance.api().getHotelRanks(body).run {
                    getItems(this)
                }
            }

            5 -> {
                NetHelper.instance.api().getIntlHotelRanks(body).run {
                    getItems(this)
                }
            }

            3 -> {
                NetHelper.instance.api().getTrainRanks(body).run {
                    getItems(this)
                }
            }

            4 -> {
                NetHelper.instance.api().getCarRanks(body).run {
                    getItems(this)
                }
            }

            8 -> {
                NetHelper.instance.api().getBusRanks(body).run {
                    getItems(this)
                }
            }

            7 -> {
                NetHelper.instance.api().getMealsRanks(body).run {
                    getItems(this)
                }
            }

        }
    }

    private fun getItems(observable: Observable<BaseResp<RankItemResult>>) {
        // Only the first page uses the blocking loader. Later pages rely on the adapter's
        // load-more footer.
        if (pageIndex == 1) {
            showLoading()
        }

        addSubscribe(observable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RankItemResult>() {
                    override fun onSuccess(data: BaseResp<RankItemResult>) {
                        hideLoading()
                        val resultData = data.resultData
                        if (pageIndex == 1) {
                            // Policy text is taken only from the first page and hidden when it is
                            // empty.
                            binding.tvRankDesc.text = resultData.travelPolicy
                            binding.tvRankDesc.visibility = if (StrUtil.isNotEmpty(resultData.travelPolicy)) View.VISIBLE else View.GONE
                        }
                        loadSuccess(data.resultData.data)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        if (pageIndex > 1) {
                            // The load-more footer is only active for pages after the first.
                            rankAdapter.loadMoreModule.loadMoreFail()
                        }
                        --pageIndex
                        ToastUtils.showShort(e.message)
                    }
                }))
    }


    private fun loadSuccess(rankList: List<RankItemEntity>?) {
        // A null list leaves the adapter and the load-more state untouched.
        rankList?.let {
            val newList = ArrayList<RankItemEntity>()
            // Page 1 replaces the list. Later pages are appended after the current items, so with
            // 20 shown and 20 new items, 2 of them reusing ids, 38 rows remain. distinct keeps the
            // first occurrence, so rows already shown win.
            if (pageIndex > 1) {
                newList.addAll(rankAdapter.data)
                rankAdapter.loadMoreModule.loadMoreComplete()
            }
            newList.addAll(it)
            // drop entries with a repeated id before showing them
            addSubscribe(Observable.fromIterable(newList)
                    .distinct { t -> t.id }
                    .toList()
                    .subscribe { list ->
                        rankAdapter.setNewData(list)
                        // A white rounded background when there are rows, and the gray background
                        // when the result is empty.
                        binding.rvRank.setBackgroundResource(if (list.size > 0) com.base.app.core.R.drawable.bg_white_r_5 else com.custom.widget.R.color.gray_bg)
                    })
            // Uses the raw page size, not the deduplicated size. A page of 12 ends load-more, so
            // onLoadMore stops firing.
            if (it.size < 20) {
                rankAdapter.loadMoreModule.loadMoreEnd()
            }
            // After any response, an empty list shows the no-data view.
            rankAdapter.isUseEmpty = true
        }

    }

    override fun search(keyValue: String) {
        searchValue = keyValue
        // A new keyword always restarts from page 1, and loadSuccess then replaces the current
        // rows.
        pageIndex = 1
        loadDate()
    }

    private class RankAdapter(data: MutableList<RankItemEntity>) : LoadMoreAdapter<RankItemEntity, BaseViewHolder>(R.layout.m_adapter_mg_rank_item, data) {
        /**
         * Uses the placeholder None string when the description is empty. setGone hides v_line on
         * every row after position 0, so only the first row shows it.
         */
        override fun convert(holder: BaseViewHolder, item: RankItemEntity) {
            holder.setText(R.id.tv_rank_name, item.name)
                    .setText(R.id.tv_rank_describe, StrUtil.getText(item.description, com.base.app.core.R.string.None))
                    .setGone(R.id.v_line, holder.layoutPosition > 0)
        }
    }

    companion object {
        /**
         * The rankType passed here selects the endpoint and is forwarded to the details screen.
         */
        fun newInstance(rankType: Int): RankFragment {
            val fragment = RankFragment()
            val bundle = Bundle()
            bundle.putInt("rankType", rankType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
