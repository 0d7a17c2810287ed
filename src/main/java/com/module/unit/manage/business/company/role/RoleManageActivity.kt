/*
 * Lists roles 20 per page, with pull-to-refresh, load-more and a debounced keyword search; tapping
 * a row opens RoleDetailsActivity with that role's id, name and remark. Refresh, search and
 * load-more all go through queryRole, which posts KeyWord, PageIndex and PageSize and passes the
 * roles, with the page it asked for, to getRoleSuccess. pageIndex is shared state: refresh and
 * search reset it to 1, load-more requests pageIndex + 1, and only getRoleSuccess stores the page
 * that actually arrived. llDialog is made visible only when a search starts, and is hidden by both
 * the success and the failure path.
 */
package com.module.unit.manage.business.company.role

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.RoleEntity
import com.base.app.core.model.entity.manage.RoleResult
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
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyManageRoleBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import com.base.app.core.R as BaseR
import com.custom.widget.R as WidgetR

/*********************************
 *功能  角色-管理-列表
 */
class RoleManageActivity : BaseActy<MActyManageRoleBinding>(R.layout.m_acty_manage_role),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    /**
     * 0 until the first response; afterwards it holds the last page successfully loaded, not the
     * one being requested.
     */
    private var pageIndex = 0 //当前页码
    /**
     * isUseEmpty starts false so the "no data" view is not shown before the first response;
     * getRoleSuccess turns it on.
     */
    private val roleAdapter by lazy {
        RoleAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            val emptyView = ViewBuild.buildEmpltyView(this@RoleManageActivity.context, ResUtils.getStr(BaseR.string.NoData))
            setEmptyView(emptyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@RoleManageActivity)
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                hideKeyboard()
                getItem(position).let {
                    val intent = Intent(this@RoleManageActivity.context, RoleDetailsActivity::class.java)
                    // Null fields are sent as empty strings, so RoleDetailsActivity always
                    // receives all three extras.
                    intent.putExtra("id", it?.id ?: "")
                    intent.putExtra("name", it?.name ?: "")
                    intent.putExtra("remark", it?.remark ?: "")
                    startActivityForResult(intent, 100)
                }
            }
        }
    }

    override fun createBinding(): MActyManageRoleBinding {
        return MActyManageRoleBinding.inflate(layoutInflater)
    }


    override fun initEvent() {
        super.initEvent()
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        val etName = binding.etName
        addSubscribe(
            (etName).textChanges()
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { obj: CharSequence -> obj.toString() }
                .subscribe { s ->
                    llDialog.visibility = View.VISIBLE
                    pageIndex = 1
                    // isSearch=true keeps the full-screen loading away; llDialog shows progress
                    // instead.
                    queryRole(pageIndex, s?.trim() ?: "", false, true)
                }
        )

        binding.rvRole.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.setNestedScrollingEnabled(false)
            it.adapter = roleAdapter
        }
    }

    override fun initData() = onRefresh()

    /*********************************
     * 方法重写
     */

    override fun onRefresh() {
        // The swipe spinner is stopped at once, because queryRole shows its own loading view for
        // refreshes.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        val searchContent = ResUtils.getText(binding.etName)
        queryRole(pageIndex, searchContent, false, false)
    }

    override fun onLoadMore() {
        val searchContent: String = ResUtils.getText(binding.etName)
        // pageIndex is passed unchanged; queryRole adds one. After a failed load-more it is still
        // the old value, so the retry asks for the same page.
        queryRole(pageIndex, searchContent, true, false)
    }


    /**
     * 员工- 角色列表
     *
     * @param entityList List<RoleEntity>
     * @param pageIndex  Int
     */
    fun getRoleSuccess(entityList: List<RoleEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex
        // A null role list changes nothing but the stored page; the current rows and the
        // empty-view setting stay as they were.
        if (entityList != null) {
            val list = mutableListOf<RoleEntity>()
            // On load-more the existing rows come first; otherwise the new page replaces them.
            if (isLoadMore) {
                list.addAll(roleAdapter.data)
                roleAdapter.loadMoreModule.loadMoreComplete()
            }
            list.addAll(entityList)
            // distinct keeps the first row for each id, so a role that shifted onto the next page
            // appears once: existing ids [1, 2, 3] plus page [3, 4] give [1, 2, 3, 4].
            // fromIterable runs synchronously here, so the adapter already holds the merged list
            // at the size check below.
            addSubscribe(
                Observable.fromIterable(list)
                    .distinct { it.id }
                    .toList()
                    .subscribe { entities -> roleAdapter.setNewData(entities) }
            )
            // A page with fewer than 20 rows is taken as the last one. A page of exactly 20 leaves
            // load-more open, and the next request decides.
            if (entityList.size != 20) {
                if (roleAdapter.data.size > 0) roleAdapter.loadMoreModule.loadMoreEnd()
            }
            roleAdapter.isUseEmpty = true
        }
    }

    /*********************************
     * 服务器交互
     */

    /**
     * 员工-角色列表
     *
     * @param pageIndex
     * @param searchValue
     * @param isLoadMore
     * @param isSearch
     */
    fun queryRole(
        pageIndex: Int,
        searchValue: String,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        var pageIndex = pageIndex
        // A load-more after page 2 requests page 3.
        if (isLoadMore) pageIndex += 1
        // The blocking loading view appears only for refreshes, not for load-more or search.
        if (!isLoadMore && !isSearch) showLoading(true)
        val body = mapOf(
            "KeyWord" to searchValue,
            "PageIndex" to pageIndex,
            "PageSize" to 20
        )
        // Fixed copy of the page sent, handed to getRoleSuccess so pageIndex advances only after
        // that page arrives.
        val pageIndexTemp = pageIndex
        addSubscribe(
            NetHelper.getInstance().api().getRoleList(HsUtil.getRequestBody(body))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<RoleResult?>() {
                    override fun onSuccess(data: BaseResp<RoleResult?>) {
                        hideLoading()
                        data.resultData?.let { getRoleSuccess(it.roles, pageIndexTemp, isLoadMore) }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        llDialog.visibility = View.GONE
                        // Marks the load-more as failed so the adapter can offer a retry.
                        if (isLoadMore) roleAdapter.loadMoreModule.loadMoreFail()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    private class RoleAdapter(data: MutableList<RoleEntity>) :
        LoadMoreAdapter<RoleEntity, BaseViewHolder>(
            BaseR.layout.hs_adapter_role_manager_item,
            data
        ) {

        /**
         * The user count is formatted into the BindPerson_x string with personCount.
         */
        override fun convert(holder: BaseViewHolder, item: RoleEntity) {
            holder.setText(R.id.tv_role_name, item.name)
                .setText(BaseR.id.tv_role_describe, item.remark)
                .setText(BaseR.id.tv_user_count, ResUtils.getIntX(BaseR.string.BindPerson_x, item.personCount))
        }
    }

}
