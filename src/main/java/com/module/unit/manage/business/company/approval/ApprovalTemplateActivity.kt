/*
 * Shows the approval templates for one business type, 20 per page, with pull-to-refresh, load-more
 * and a debounced name search. initData reads the business type, its description and the custom
 * flag from the intent, then onRefresh fetches page 1. onLoadMore asks for the page after the
 * stored pageIndex, and a search-text change fetches page 1 again. Each successful request goes
 * through getTemplatesSuccess, which records the fetched page, appends the new rows to the loaded
 * ones when loading more, and removes duplicates by template ID before updating the adapter.
 * Tapping a row opens the details screen with the template ID and the same three intent values.
 */
package com.module.unit.manage.business.company.approval

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.approval.TemplateEntity
import com.base.app.core.model.entity.manage.approval.TemplatesResult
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
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyTemplateListBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ApprovalTemplateActivity : BaseActy<MActyTemplateListBinding>(
    R.layout.m_acty_template_list
), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Sent with every request and used for each row's icon; it is -1 when the intent lacks it.
     */
    private var vettingBusinessType = 0
    private var vettingBusinessDesc: String? = ""
    /**
     * Chooses which bind-count row each item shows, and is passed on to the details screen.
     */
    private var isVettingCustom = false

    /**
     * Last page fetched successfully; load-more requests pageIndex + 1, while refresh and search
     * reset it to 1.
     */
    private var pageIndex = 0

    /**
     * Made visible when a search starts and hidden when any request fails or reaches
     * getTemplatesSuccess.
     */
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    override fun createBinding() = MActyTemplateListBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.let {
            it.setOnRefreshListener(this)
            it.setColorSchemeResources(com.custom.widget.R.color.red_0)
            it.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            it.setSize(SwipeRefreshLayout.DEFAULT)
        }
        // skip(1) drops the current text that textChanges emits on subscription, so opening the
        // screen fires no search. debounce waits 600 ms after the last keystroke and delivers on a
        // background scheduler, so the result is moved back to the main thread.
        binding.etName.let { et ->
            addSubscribe(et.textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe {
                    llDialog.visibility = View.VISIBLE
                    pageIndex = 1
                    // isSearch keeps the full-screen loading indicator off; llDialog shows
                    // progress instead.
                    queryTemplates(1, it?.trim() ?: "", isSearch = true)
                })
        }
        binding.rvTempate.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            // First access to the lazy templateAdapter builds it here and registers this activity
            // as its load-more listener.
            it.adapter = templateAdapter
        }
    }

    override fun initData() {
        intent.let {
            vettingBusinessType = it.getIntExtra("vettingBusinessType", -1)
            vettingBusinessDesc = it.getStringExtra("vettingBusinessDesc")
            isVettingCustom = it.getBooleanExtra("isVettingCustom", false)
        }
        // Initial load, after the intent values it depends on have been read.
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, because queryTemplates shows its own loading
        // indicator.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        queryTemplates(pageIndex, ResUtils.getText(binding.etName))
    }

    override fun onLoadMore() {
        // Passes the last fetched page; queryTemplates adds one, so after page 2 this requests
        // page 3.
        queryTemplates(pageIndex, ResUtils.getText(binding.etName), true)
    }

    private fun queryTemplates(
        pageIndex: Int, searchValue: String, isLoadMore: Boolean = false, isSearch: Boolean = false
    ) {
        var mPageIndex = pageIndex
        if (isLoadMore) mPageIndex += 1
        // Only a plain refresh blocks with showLoading; load-more uses the adapter footer and
        // search uses llDialog.
        if (!isLoadMore && !isSearch) showLoading(true)
        val params = mutableMapOf<String, Any>().apply {
            put("VettingBusinessType", vettingBusinessType)
            put("TemplateName", searchValue)
            put("PageIndex", mPageIndex)
            // Must match the 20 in getTemplatesSuccess, which treats a shorter page as the last
            // one.
            put("PageSize", 20)
        }
        addSubscribe(
            NetHelper.getInstance().api().getVettingTemplates(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<TemplatesResult>() {
                    override fun onSuccess(t: BaseResp<TemplatesResult>) {
                        hideLoading()
                        val data = t.resultData
                        // When resultData is null, nothing further is updated.
                        data?.let { getTemplatesSuccess(it.vettingTemplates, mPageIndex, isLoadMore) }
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        hideLoading()
                        llDialog.visibility = View.GONE
                        // Marks the footer as failed so the user can trigger the same page again.
                        if (isLoadMore) templateAdapter.loadMoreModule.loadMoreFail()
                        ToastUtils.showShort(e.message)
                    }
                }))
    }

    fun getTemplatesSuccess(
        mTemplates: List<TemplateEntity>?, pageIndex: Int, isLoadMore: Boolean
    ) {
        llDialog.visibility = View.GONE
        // Stored before the null check, so a null list still advances the page counter.
        this.pageIndex = pageIndex
        // A null list leaves the adapter unchanged.
        if (mTemplates == null) return
        val lists = mutableListOf<TemplateEntity>()
        if (isLoadMore) {
            templateAdapter.let {
                // Already loaded rows go first, so the new page is appended after them.
                lists.addAll(it.data)
                it.loadMoreModule.loadMoreComplete()
            }
        }
        lists.addAll(mTemplates)
        // Merge loaded pages and drop duplicate templates by ID
        addSubscribe(Observable.fromIterable(lists).distinct { it.templateID }.toList().subscribe {
            // distinct keeps the first occurrence, so a loaded row wins over a repeat of its ID in
            // the new page. fromIterable runs synchronously, so the data is set before the end
            // check below.
            templateAdapter.setNewData(it)
        })
        // For example, a page of 13 rows ends load-more. A full page of 20 allows one more
        // request, which ends it if that request returns fewer rows.
        if (mTemplates.size < 20) {
            templateAdapter.loadMoreModule.loadMoreEnd()
        }
        // The empty view is enabled only after the first response, so "no data" never appears
        // while the first load is running.
        templateAdapter.isUseEmpty = true
    }

    private val templateAdapter: TemplateAdapter by lazy {
        val adapter = TemplateAdapter(mutableListOf())
        adapter.let {
            it.headerWithEmptyEnable = true
            val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            it.setEmptyView(emptyView)
            // Kept off until getTemplatesSuccess turns it on.
            it.isUseEmpty = false
            it.loadMoreModule.setOnLoadMoreListener(this)
            it.setOnItemClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                hideKeyboard()
                // The item may be null, in which case the templateID extra is null too.
                val item = adapter.getItem(position) as TemplateEntity?
                Intent(context, ApprovalTemplateDetailsActivity::class.java).let { intent ->
                    intent.putExtra("templateID", item?.templateID)
                    intent.putExtra("vettingBusinessType", vettingBusinessType)
                    intent.putExtra("vettingBusinessDesc", vettingBusinessDesc)
                    intent.putExtra("isVettingCustom", isVettingCustom)
                    startActivity(intent)
                }
            }
        }
        return@lazy adapter
    }

    inner class TemplateAdapter(
        data: MutableList<TemplateEntity>
    ) : LoadMoreAdapter<TemplateEntity, BaseViewHolder>(
        R.layout.m_adapter_approval_template_item, data
    ) {

        /**
         * The icon and business description come from the screen's own values, so they are the
         * same on every row.
         */
        override fun convert(helper: BaseViewHolder, item: TemplateEntity) {
            helper.setImageResource(
                R.id.iv_left, HsUtil.getApprovalBusinessImg(
                    vettingBusinessType
                )
            ).setText(R.id.tv_business_type, vettingBusinessDesc)
                .setText(R.id.tv_template_name, getTextOrEmpty(item.templateName))
                .setText(R.id.tv_template_remarks, getTextOrEmpty(item.remark))
                .setText(R.id.tv_bind_person_count, item.unitPersonBindCount.toString())
                .setText(R.id.tv_bind_custom_count, item.customItemBindCount.toString())
                .setGone(R.id.ll_bind_person_count, !isVettingCustom)
                .setGone(R.id.ll_bind_custom_count, isVettingCustom)
        }

        private fun getTextOrEmpty(str: String): String {
            // Shows the None string resource when StrUtil.isNotEmpty rejects the text.
            return if (StrUtil.isNotEmpty(str)) str else ResUtils.getStr(com.base.app.core.R.string.None)
        }
    }
}
