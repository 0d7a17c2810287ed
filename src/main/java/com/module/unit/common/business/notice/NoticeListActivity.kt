/*
 * Shows a paged, pull-to-refresh list of notices and opens a tapped notice's detail URL in a web
 * page. The business types and source sent with each request come from intent extras. onRefresh
 * resets to page 1 and onLoadMore moves to the next page, and both go through getNoticeList.
 * getNoticeList requests 20 items per page and, on load more, merges the new page with the rows
 * already shown before handing the list to NoticeAdapter, which draws each row. pageIndex is the
 * shared paging state: it is raised before a load-more request and lowered again if that request
 * fails.
 */
package com.module.unit.common.business.notice

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.base.app.core.model.entity.other.NoticeResult
import com.base.hs.configlayer.data.NoticeEntity as NoticesBean
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyNoticeListBinding
import io.reactivex.rxjava3.core.Observable

/**
 * @describe 企业资讯列表
 */
class NoticeListActivity :
    BaseActy<UActyNoticeListBinding>(R.layout.u_acty_notice_list), View.OnClickListener,
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Read from the "noticeTypies" extra and sent unchanged as BusinessTypies; it may stay null if
     * the extra is absent.
     */
    private var noticeBusinessTypies: MutableList<Int>? = null
    /**
     * One-based page number; onRefresh sets it to 1, so the first request asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Sent as Source; defaults to 0 when the "sourceType" extra is missing.
     */
    private var sourceType = 0

    override fun createBinding(): UActyNoticeListBinding {
        return UActyNoticeListBinding.inflate(
            layoutInflater
        )
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // Creates the adapter now, because getNoticeList only fills the list when noticeAdapter is
        // non-null.
        setAdapter(ArrayList())
    }

    override fun initData() {

        noticeBusinessTypies = IntentHelper.getIntegerArrayListExtra(intent, "noticeTypies")
        sourceType = IntentHelper.getInt(intent, "sourceType", 0)

        // Loads the first page once the extras above are read, since the request body uses them.
        onRefresh()
    }

    private var noticeAdapter: NoticeAdapter? = null


    private fun setAdapter(noticeList: MutableList<NoticesBean>?) {

        // The first call builds and attaches the adapter. Later calls only swap its data.
        if (noticeAdapter == null) {
            noticeAdapter = NoticeAdapter(noticeList?:ArrayList<NoticesBean>())
            noticeAdapter!!.setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            // Keeps the "no data" view hidden until a response arrives, so an empty list doesn't
            // flash before loading finishes.
            noticeAdapter?.isUseEmpty = false
            noticeAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
            noticeAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
                hideKeyboard()
                // Bounds check so a tap during a data swap can't read past the end of the list.
                if (noticeAdapter != null && noticeAdapter?.data?.size?:0 > i) {
                    val noticesBean =
                        noticeAdapter?.getItem(i)
                    if (noticesBean != null) {
                        val entity = WebEntity(noticesBean.noticeDetailUrl)
                        // Uses the notice's tag as the page title, or the generic announcement
                        // string when the tag is empty.
                        entity.title = (
                            if (StrUtil.isNotEmpty(noticesBean.tag)) noticesBean.tag
                            else ResUtils.getStr(com.base.app.core.R.string.Announcement)
                        )

                        entity.desc = noticesBean.title
                        entity.shareType = noticesBean.shareType
                        ARouterCenter.APP.toWeb(entity)
                    }
                }
            }
            binding.rvNotice.layoutManager = LinearLayoutManager(context)
            binding.rvNotice.setHasFixedSize(true)
            binding.rvNotice.isNestedScrollingEnabled = false

            binding.rvNotice.adapter = noticeAdapter
        } else {
            noticeAdapter?.setNewData(noticeList)
            // From here on, an empty list shows the empty view.
            noticeAdapter?.isUseEmpty = true
        }
    }

    override fun onRefresh() {
        // Stops the swipe spinner at once; showLoading takes over as the progress indicator.
        binding.refreshLayout.setRefreshing(false)
        showLoading()
        pageIndex = 1
        getNoticeList(false)
    }

    override fun onLoadMore() {
        // Goes back down in onFailed if this page fails, so a retry asks for the same page again.
        pageIndex++
        getNoticeList(true)
    }

    private fun getNoticeList(
        isLoadMore: Boolean,
    ) {
        retrofit<NoticeResult>(this@NoticeListActivity) {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["PageIndex"] = pageIndex
                // Page size; the check further down compares the returned count with this same 20.
                map["PageSize"] = 20
                map["Source"] = sourceType
                map["BusinessTypies"] = noticeBusinessTypies
                val requestBody = HsUtil.getRequestBody(map)
                NetHelper.getInstance().apiCore().getNoticeList(requestBody)
            }
            onSuccess { data: BaseResp<NoticeResult> ->
                hideLoading()

                if (data.resultData != null && noticeAdapter != null) {
                    val list: MutableList<NoticesBean> = java.util.ArrayList<NoticesBean>()

                    if (isLoadMore) {

                        // On load more, keeps the rows already shown and puts the new page after
                        // them. A refresh starts from an empty list instead.
                        list.addAll(noticeAdapter?.data ?: ArrayList())
                        noticeAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    list.addAll(data.resultData!!.notices)
                    // Drop duplicate notices by ID before showing the merged pages
                    addSubscribe(
                        Observable.fromIterable(list)
                            .distinct { bean: NoticesBean -> bean.getID() }
                            .toList()
                            .subscribe { result: MutableList<NoticesBean> ->
                                if (noticeAdapter != null) {
                                    // fromIterable has no scheduler here, so this runs
                                    // synchronously, and the adapter data is already replaced
                                    // before the size check below.
                                    noticeAdapter?.setNewData(result)
                                }
                            }
                    )
                    // A short page marks the end of the list. For example, with 20 items per page,
                    // if page 3 returns 7, loading ends with 47 rows. If page 1 is empty, the
                    // adapter holds no rows, so loadMoreEnd is skipped and only the empty view
                    // shows.
                    if (data.resultData!!.notices.size != 20) {
                        if ((noticeAdapter?.data?.size?:0) > 0) noticeAdapter?.loadMoreModule?.loadMoreEnd()
                    }

                    noticeAdapter?.isUseEmpty = true
                } else {
                    // On load more without result data, the loaded rows are kept and loading ends.
                    // Otherwise, when there is no result data, or no adapter yet, an empty list is shown.
                    // Once the adapter exists, this takes the setNewData branch and the empty view
                    // appears.
                    if (isLoadMore && noticeAdapter != null) {
                        noticeAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        setAdapter(ArrayList())
                    }
                }
            }
            onFailed { e: HSThrowable, isNetFail: Boolean ->
                hideLoading()
                // A failed refresh only hides the loading view and leaves the current rows in
                // place.
                if (isLoadMore) {
                    pageIndex--
                    noticeAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
    }

    override fun onClick(view: View) {}

    inner class NoticeAdapter(data: MutableList<NoticesBean>) :
        LoadMoreAdapter<NoticesBean, BaseViewHolder>(R.layout.u_adapter_notice_item, data) {
        override fun convert(helper: BaseViewHolder, item: NoticesBean) {
            // Views are recycled, so every field is set on each bind rather than only when it has
            // a value.
            helper.setText(R.id.tv_tag, item.tag)
                .setText(R.id.tv_vice_title, item.viceTitle)
                .setText(
                    R.id.tv_create_time,
                    DateUtils.convertForStr(item.createDate, "yyyy-MM-dd HH:mm")
                )
                .setGone(R.id.tv_vice_title, StrUtil.isNotEmpty(item.viceTitle))
                .setGone(R.id.iv_pic_url, StrUtil.isNotEmpty(item.picUrl))
                .setGone(R.id.tv_create_time, !item.isTop)
            if (StrUtil.isNotEmpty(item.picUrl)) {
                val ivPicUrl = helper.getView<ImageView>(R.id.iv_pic_url);
                // Sizes the image before Glide loads it, so the loaded picture uses the intended
                // bounds.
                ResUtils.initBannerWidth(ivPicUrl, 0.5555556f, 40)
                XGlide.getDefault().with(context)
                    .show(ivPicUrl,item.picUrl)
            }

            val flexboxLayout =
                helper.getView<FlexboxLayout>(R.id.flex_title_container);
            // Clears views left over from a recycled row, so title pieces and badges don't build
            // up.
            flexboxLayout.removeAllViews()
            TextUtil.addFlexboxStr(
                context,
                flexboxLayout,
                item.title,
                com.custom.widget.R.color.text_default,
                16
            )
            // A top notice shows only the top badge, even if it is also new. Index 0 places the
            // badge before the title text.
            if (item.isTop) {

                flexboxLayout.addView(getImage(1), 0)
            } else if (item.isNew) {
                flexboxLayout.addView(getImage(2), 0)
            }
        }

        private fun getImage(type: Int): View {
            val imageView = ImageView(context)
            // Type 1 gives the top icon, and any other value gives the new-notice icon.
            imageView.setImageResource(if (type == 1) com.base.app.core.R.mipmap.top else com.base.app.core.R.mipmap.new_notice)
            // The width is 28 dp converted to pixels, while the height follows the image.
            val params = FlexboxLayout.LayoutParams(SizeUtils.dp2px(context, 28F), ViewGroup.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, so the 8 on the right is raw pixels, not dp.
            params.setMargins(0, 0, 8, 0)
            imageView.layoutParams = params
            return imageView
        }
    }
}
