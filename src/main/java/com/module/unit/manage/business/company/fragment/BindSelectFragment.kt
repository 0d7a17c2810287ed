/*
 * Shows a paged list of people to bind, fetched from one of four endpoints picked by `bindType`,
 * and lets the user toggle entries on and off. Each toggle rebuilds the full selection and hands
 * it to the host `BindSelectActity`. That activity also calls back into `search` through the
 * `BindCallBack` registered in `setupViews`. Refresh, search and load-more all go through
 * `getSelectPersons`, which posts a 20-row page request. `requestSeq` makes sure only the newest
 * request's response updates the list.
 */
package com.module.unit.manage.business.company.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.approval.BindEntity
import com.base.app.core.model.entity.manage.approval.BindResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.fragment.BaseFragment
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.business.company.adapter.PersonAdapter
import com.module.unit.manage.business.company.approval.BindSelectActity
import com.module.unit.manage.business.company.listener.BindCallBack
import com.module.unit.manage.business.company.listener.PersonListener
import com.module.unit.manage.databinding.MFragmentBindSelectBinding
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody

class BindSelectFragment : BaseFragment<MFragmentBindSelectBinding>(R.layout.m_fragment_bind_select), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, BindCallBack {
    companion object {
        @JvmStatic
        fun newInstance(
            searchType: Int,
            bindType: Int,
            businessType: Int,
            templateID: String?
        ): BindSelectFragment {
            // The argument keys set here must match the ones `setupViews` reads back; `templateID`
            // may be null and is then read as an empty string.
            val fragment = BindSelectFragment()
            val args = Bundle()
            args.putInt("bindType", bindType)
            args.putInt("searchType", searchType)
            args.putInt("businessType", businessType)
            args.putString("id", templateID)
            fragment.arguments = args
            return fragment
        }
    }

    private var bindType = 0
    private var searchType =
        0
    private var businessType = 0
    private var Id = ""
    private var pageIndex = 0
    private var searchValue = ""
    /**
     * Incremented once per request; each callback compares its captured value against it and drops
     * stale replies.
     */
    private var requestSeq = 0
    private var selectBindList: MutableList<BindEntity>? = null
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MFragmentBindSelectBinding {
        return MFragmentBindSelectBinding.inflate(inflater,container,false)
    }

    val listener: PersonListener
        get() = requireActivity() as PersonListener

    private val personAdapter:PersonAdapter by lazy {
        val adapter = PersonAdapter(ArrayList())
        // The empty view starts disabled and is enabled in `getQuerySuccess` after the first
        // result, so "no data" does not flash before loading ends.
        adapter!!.headerWithEmptyEnable = true
        adapter!!.setEmptyView(ViewBuild.buildEmpltyView(requireActivity(),ResUtils.getStr(com.base.app.core.R.string.NoData)))
        adapter!!.isUseEmpty = false
        adapter!!.loadMoreModule.setOnLoadMoreListener(this)
      adapter!!.setOnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view1: View, position: Int ->
          if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
          val selectResult: BindEntity? =
              baseAdapter.getItem(position) as BindEntity?
          selectResult?.setSelect()
          baseAdapter.notifyDataSetChanged()


          // The selection is rebuilt from every row on each click, so a deselected row drops out
          // of the list sent to the activity.
          selectBindList = ArrayList()
          for (select in adapter.data) {
              if (select.isSelect) {
                  selectBindList?.add(select)
              }
          }
          //更新选择绑定人
          myActivity?.setSelectBindList(selectBindList)
      }
        adapter
    }

    /**
     * `requireActivity` throws when the fragment is detached, and the cast throws if the host is
     * not a `BindSelectActity`.
     */
    private val myActivity: BindSelectActity?
        get() = requireActivity() as BindSelectActity

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        initSwipeRefreshStyle(binding.refreshLayout)
        binding.rvStaff.setLayoutManager(LinearLayoutManager(activity))
        binding.rvStaff.setHasFixedSize(true)
        binding.rvStaff.setNestedScrollingEnabled(false)
        binding.rvStaff.setAdapter(personAdapter)
    }

    override fun setupViews() {

        // Each value falls back to 0, or "" for the id, when no arguments were set.
        bindType = arguments?.getInt("bindType",0) ?:0
        searchType = arguments?.getInt("searchType",0) ?:0
        businessType = arguments?.getInt("businessType",0) ?: 0
        Id = arguments?.getString("id","") ?: ""
        personAdapter.setBindType(bindType)
        // Registers this fragment under its `searchType` so the activity can route keyword
        // searches to it.
        myActivity?.setCallBackListener(searchType, this)
        onRefresh()
    }

    private fun getList(body: RequestBody): Observable<BaseResp<BindResult>>? {
        // Each `bindType` from 0 to 3 selects an endpoint; any other value returns null, which
        // `getSelectPersons` treats as an empty page.
        when (bindType) {
            0 -> return NetHelper.instance!!.api()!!.getVettingSelectPersons(body)

            1 -> return NetHelper.instance!!.api()!!.getDesigneeSelectPersons(body)

            2 -> return NetHelper.instance!!.api()!!.getVettingWhiteSelectPersons(body)

            3 -> return NetHelper.instance!!.api()!!.getVettingCustomSelectPersons(body)
        }
        return null
    }


    override fun onRefresh() {
        // The swipe spinner is cleared at once because `getSelectPersons` shows its own loading
        // indicator for a plain refresh.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        getSelectPersons(pageIndex, false, false)
    }

    /**
     * Passes the last loaded page; `getSelectPersons` adds one. After page 1, this requests page
     * 2. `pageIndex` only advances on success, so a failed load retries the same page.
     */
    override fun onLoadMore() {
        getSelectPersons(pageIndex, true, false)
    }

    private fun getQuerySuccess(entityList: List<BindEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        if (entityList != null) {
            val data: MutableList<BindEntity> = ArrayList()
            // Existing rows come first. `distinct` keeps the first item for each `upID`, so rows
            // already shown keep their position and selection when a page repeats them.
            if (isLoadMore) {
                data.addAll(personAdapter.data!!)
                personAdapter.loadMoreModule.loadMoreComplete()
            }
            data.addAll(entityList)
            addSubscribe(Observable.fromIterable(data).distinct { obj: BindEntity -> obj.upID }
                .toList().subscribe { entityList: MutableList<BindEntity> ->
                    personAdapter.setNewData(
                        entityList
                    )
                })

            // `entityList` here is the new page. Fewer than 20 rows marks the last page: a page of
            // 13 rows ends load-more, while exactly 20 leaves it enabled.
            if (entityList.size != 20 && personAdapter.data.size > 0)
                personAdapter.loadMoreModule.loadMoreEnd(false)
            personAdapter!!.isUseEmpty = true
        }
    }

    /**
     * The keyword is kept, so later refreshes and load-mores stay filtered by it.
     */
    override fun search(keyValue: String) {
        searchValue = keyValue
        pageIndex = 1
        getSelectPersons(pageIndex, false, true)
    }

    private fun getSelectPersons(i: Int, isLoadMore: Boolean, isSearch: Boolean) {
        var finalPageIndex = i
        if (isLoadMore) {
            finalPageIndex = i + 1
        }
        // Only a plain refresh shows the full loading indicator; a search shows `llDialog`, and
        // load-more relies on the adapter's footer.
        if (!isLoadMore && !isSearch) {
            showLoading(true)
        }
        llDialog.visibility= if (isSearch) View.VISIBLE else View.GONE
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["VettingBusinessType"] = businessType
        map["UnBindSearchType"] = searchType
        map["TemplateID"] = Id
        map["KeyWord"] = searchValue
        // `PageSize` must stay equal to the 20 checked in `getQuerySuccess`, or the last page is
        // detected wrongly.
        map["PageIndex"] = finalPageIndex
        map["PageSize"] = 20
        val body = HsUtil.getRequestBody(map)
        val seq = ++requestSeq
        val list = getList(body)
        if (list != null) {
            addSubscribe(list.compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<BindResult>() {
                    override fun onSuccess(resultData: BaseResp<BindResult>) {
                        // If two searches overlap, only the second response is applied, even when
                        // the first arrives later.
                        if (seq != requestSeq) return
                        hideLoading()
                        llDialog.visibility = View.GONE
                        // A missing `resultData` stops here after the indicators are hidden,
                        // leaving the list and `pageIndex` unchanged.
                        val data:BindResult = resultData.resultData ?:return
                        getQuerySuccess(data.data, finalPageIndex, isLoadMore)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        if (seq != requestSeq) return
                        hideLoading()
                        binding.rvStaff.visibility = View.VISIBLE
                        llDialog.visibility = View.GONE
                        // Marking load-more as failed lets the footer offer a retry of the same
                        // page.
                        if (isLoadMore) personAdapter!!.loadMoreModule.loadMoreFail()
                        ToastUtils.showShort(e.message)
                    }
                }))
        } else {
            hideLoading()
            // An unknown `bindType` produces an empty result, so the empty view is shown instead
            // of a request.
            getQuerySuccess(ArrayList(), finalPageIndex, isLoadMore)
        }
    }

}
