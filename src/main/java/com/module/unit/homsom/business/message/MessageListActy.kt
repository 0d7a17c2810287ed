/*
 * Shows a paged, pull-to-refresh list of order messages, filtered by a horizontal strip of
 * category tags. initData reads the title and fromType from the intent, builds the tag list, and
 * starts the first refresh. The presenter answers through getMessageListSuccess or
 * getMessageListFailed, which merge each page into MessageAdapter. A tag tap changes the checked
 * state in the shared tagList and reloads the list. Every request passes fromType and the whole
 * tagList to the presenter. Tapping a message that has an order id marks it read and opens that
 * order.
 */
package com.module.unit.homsom.business.message

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.message.MessageItemEntity
import com.base.app.core.model.entity.message.MessageRouteInfoEntity
import com.base.app.core.model.entity.other.TagEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyMessageListBinding
import com.module.unit.homsom.mvp.presenter.message.MessageListPresenter
import app.checkin.DateHelper
import com.module.unit.melvelin.mvp.contract.message.MessageListContract
import router.OrderNavigator
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("NotifyDataSetChanged")
class MessageListActy : BaseMvpActy<ActyMessageListBinding, MessageListPresenter>(R.layout.acty_message_list), MessageListContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Read from the intent and 0 when absent. A value of 1 changes which tags are offered and the
     * last argument given to order detail.
     */
    private var fromType = 0
    /**
     * Holds the page number last reported by the presenter. onRefresh resets it to 1, and
     * onLoadMore passes it back as it is.
     */
    private var pageIndex = 0
    /**
     * This same list instance is given to TagMenuAdapter. Checked-state changes made through it
     * are therefore what the strip draws and what the presenter receives.
     */
    private var tagList: MutableList<TagEntity> = ArrayList<TagEntity>()
    /**
     * Lazy. Its first use in initData creates it and attaches it to rvTag.
     */
    private val tagMenuAdapter: TagMenuAdapter by lazy { createTagMenuAdapter() }
    private val emptyView: NullView by lazy { createEmptyView() }
    /**
     * Lazy. Creating it attaches it to rvMessageList, and that first happens when a response
     * arrives.
     */
    private val adapter: MessageAdapter by lazy { createAdapter() }

    private fun createAdapter(): MessageAdapter {
        val adapter: MessageAdapter = MessageAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data.size > position) {
                val entity: MessageItemEntity? = adapter.getItem(position)
                if (entity != null && StringUtils.isNotEmpty(entity.orderId)) {
                    entity.isRead = 1
                    adapter.notifyDataSetChanged()
                    // The third argument is 1 when the screen was opened with fromType 1, and 0
                    // otherwise.
                    OrderNavigator.openOrderDetail(entity.type, entity.orderId, if (fromType != 1) 0 else 1)
                }
            }
        }
        adapter.setEmptyView(emptyView)
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.isUseEmpty = false
        binding.rvMessageList.layoutManager = LinearLayoutManager(context)
        binding.rvMessageList.adapter = adapter
        return adapter
    }

    private fun createEmptyView(): NullView {
        val emptyView = NullView(context)
        emptyView.setup(3)
        return emptyView
    }

    private fun createTagMenuAdapter(): TagMenuAdapter {
        val adapter: TagMenuAdapter = TagMenuAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, i ->
            if (tagList.size > i) {
                tagList[i].setChecked()
                adapter.notifyDataSetChanged()
                onRefresh()
            }
        }
        // The tags sit in a single horizontal row.
        binding.rvTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTag.setHasFixedSize(true)
        binding.rvTag.isNestedScrollingEnabled = false
        binding.rvTag.adapter = adapter
        return adapter
    }

    override fun createPresenter(): MessageListPresenter {
        return MessageListPresenter()
    }

    override fun createBinding(): ActyMessageListBinding {
        return ActyMessageListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.topBarContainer.setTitle(IntentExtras.getString(intent, "title"))
        fromType = IntentExtras.getInt(intent, "fromType", 0)
        // There are four tags either way: flight, hotel and train, plus Car when fromType is not
        // 1, or ApplyTravel with id 5 when fromType is 1.
        tagList = ArrayList<TagEntity>()
        tagList.add(TagEntity(0, getMyStr(com.base.app.core.R.string.FlightTicket)))
        tagList.add(TagEntity(1, getMyStr(com.base.app.core.R.string.Hotel)))
        tagList.add(TagEntity(2, getMyStr(com.base.app.core.R.string.TrainTicket)))
        if (fromType != 1) tagList.add(TagEntity(3, getMyStr(com.base.app.core.R.string.Car)))
        if (fromType == 1) tagList.add(TagEntity(5, getMyStr(com.base.app.core.R.string.ApplyTravel)))
        // This first access of tagMenuAdapter creates it, so the strip is wired up before the
        // first request is sent.
        tagMenuAdapter.setNewData(tagList)
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
    }

    override fun getMessageListSuccess(messageList: MutableList<MessageItemEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // A null list from the presenter counts as an empty page.
        val source: MutableList<MessageItemEntity> = messageList ?: ArrayList<MessageItemEntity>()
        this.pageIndex = pageIndex
        val list: MutableList<MessageItemEntity> = ArrayList<MessageItemEntity>()
        // On load more, the existing rows are kept and the new page is added after them. On
        // refresh, only the new page survives.
        if (isLoadMore) {
            list.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(source)
        adapter.setNewData(list)
        // A page of fewer than 20 rows ends paging. For example, a refresh that returns 12 rows
        // shows 12 and stops. Loading a full page of 20 onto 20 rows gives 40 and keeps load-more
        // on.
        if (source.size < 20) adapter.loadMoreModule.loadMoreEnd()
        // From this point on, an empty result shows the empty view in its retry state instead of a
        // blank list.
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    override fun onLoadMore() {
        // Sends the same fromType and tag filter as the first page, so added pages match the rows
        // already shown.
        presenter.getMessageList(fromType, tagList, pageIndex, true)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, before the request is made.
        binding.refreshLayout.isRefreshing = false
        // A refresh always starts from page 1, and its result replaces the current rows.
        pageIndex = 1
        presenter.getMessageList(fromType, tagList, pageIndex, false)
    }

    override fun getMessageListFailed(isLoadMore: Boolean) {
        // The rows on screen stay as they are. Load-more is marked failed so its footer offers a
        // retry.
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.loadMoreFail()
        adapter.isUseEmpty = true
        emptyView.showRetry()
    }

    /**
     * Every bind sets both color and background from isChecked. Checked tags get the theme color
     * on the red rounded background, and unchecked tags get grey text on the plain one, so
     * recycled views never keep a stale look.
     */
    internal class TagMenuAdapter(data: MutableList<TagEntity>?) : BaseQuickAdapter<TagEntity, BaseViewHolder>(R.layout.u_adapter_message_tag_item, data) {
        override fun convert(holder: BaseViewHolder, item: TagEntity) {
            val isChecked: Boolean = item.isChecked
            val tvValue = holder.getView<MyTextView>(R.id.tv_value)
            tvValue.text = item.name
            tvValue.setTextColor(ContextCompat.getColor(context, if (isChecked) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
            tvValue.setBackgroundResource(if (isChecked) com.base.app.core.R.drawable.bg_red_306_r_4 else com.base.app.core.R.drawable.bg_b20_r_4)
        }
    }

    internal class MessageAdapter(data: MutableList<MessageItemEntity>?) : LoadMoreAdapter<MessageItemEntity, BaseViewHolder>(R.layout.u_adapter_message_item, data) {
        /**
         * Picks an icon by message type. 6, 19 and 16 give the international flight icon. 1, 12
         * and 13 give the flight icon. 2 and 21 give the hotel icon, and 11 and 22 give the
         * international hotel icon. 10 gives train, 14 gives car and 17 gives the application
         * icon. Any other value falls back to the generic message icon.
         */
        private fun getImgType(type: Int): Int {
            if (type == 6 || type == 19 || type == 16) {
                return com.base.app.core.R.mipmap.order_hs_intlplane
            } else if (type == 1 || type == 12 || type == 13) {
                return com.base.app.core.R.mipmap.order_hs_plane
            } else if (type == 2) {
                return com.base.app.core.R.mipmap.order_hs_hotel
            } else if (type == 10) {
                return com.base.app.core.R.mipmap.order_hs_train
            } else if (type == 14) {
                return com.base.app.core.R.mipmap.order_hs_car
            } else if (type == 11) {
                return com.base.app.core.R.mipmap.order_hs_intlhotel
            } else if (type == 17) {
                return com.base.app.core.R.mipmap.order_hs_apply
            } else if (type == 21) {
                return com.base.app.core.R.mipmap.order_hs_hotel
            } else if (type == 22) {
                return com.base.app.core.R.mipmap.order_hs_intlhotel
            }
            return com.base.app.core.R.mipmap.message_order
        }

        private fun buildValue(value: String, tag: String? = null): View {
            // Inflating with a null parent means the layout_ attributes of the XML root are not
            // applied to the line.
            @SuppressLint("InflateParams") val view = LayoutInflater.from(context).inflate(R.layout.u_view_message_item, null)
            val rl_tag: RelativeLayout = view.findViewById(R.id.rl_tag)
            val tv_tag: TextView = view.findViewById(R.id.tv_tag)
            val tv_value: TextView = view.findViewById(R.id.tv_value)
            tv_tag.text = tag
            tv_value.text = value
            // The tag box is shown only when the tag is non-empty. Lines built without a tag show
            // just their value.
            rl_tag.visibility = if (StringUtils.isNotEmpty(tag)) View.VISIBLE else View.GONE
            return view
        }

        override fun convert(holder: BaseViewHolder, item: MessageItemEntity) {
            // Header rows are subtracted so v_top shows only for the first message.
            val pos: Int = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_top, pos == 0)
                .setGone(R.id.v_dot, item.isRead != 1)
            holder.setImageResource(R.id.iv_type, getImgType(item.type))
                .setText(R.id.tv_name, item.contentType)
                .setText(R.id.tv_date, DateHelper.formatDateString(item.createTime, "yyyy-MM-dd HH:mm"))
                .setGone(R.id.ll_order, StringUtils.isNotEmpty(item.orderId))
            val llViewContainer: LinearLayout = holder.getView<LinearLayout>(R.id.ll_info_view)
            // Cleared on every bind, because a recycled holder still holds the info lines of its
            // previous message.
            llViewContainer.removeAllViews()
            val infoList: MutableList<MessageRouteInfoEntity> = item.routes ?: ArrayList<MessageRouteInfoEntity>()
            // When routes exist, an optional order-number line comes first. Then there is one line
            // per route, tagged by item.getTag at that route's index. With no routes, only
            // non-empty content is shown.
            if (!infoList.isEmpty()) {
                if (StringUtils.isNotEmpty(item.orderNo)) {
                    llViewContainer.addView(buildValue(ResourceHelper.formatLabelWithRes(com.base.app.core.R.string.OrderNumber, item.orderNo)))
                }
                var index = 0
                for (infoEntity in infoList) {
                    llViewContainer.addView(buildValue(infoEntity.buildValue(item.type), item.getTag(index)))
                    index++
                }
            } else {
                if (StringUtils.isNotEmpty(item.content)) llViewContainer.addView(buildValue(item.content))
            }
        }
    }
}
