/*
 * Shows a bottom-anchored dialog, 80% of the screen tall, that lists the comments for one hotel.
 * build stores the hotel ID, sets the layout and shows the dialog. initData clears the list and
 * requests the comments, then fills the adapter on success or shows a toast on failure. The
 * confirm button runs the optional listener before dismissing, while the top bar's right action
 * only dismisses.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.HotelCommentEntity
import com.base.app.core.model.entity.hotel.book.HotelCommentResult
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.ExpandableTextView
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Note 酒店点评Dialog
 */
class HotelCommentsDetailsDialog(activity: Activity, private val listener: (() -> Unit)?) : BaseDialog(activity) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val rvComments: RecyclerView by bindView(R.id.rv_menu)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /** 酒店ID */
    var hotelId: String? = null

    /**
     * Built on first access, and that access also attaches the adapter to the RecyclerView. The
     * no-data view stays hidden until a request succeeds, so the list shows nothing instead of a
     * false empty state while loading.
     */
    private val commentsApater: ItemAdapter by lazy {
        ItemAdapter(mutableListOf()).apply {
            val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyView)
            isUseEmpty = false
            rvComments.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
            rvComments.isNestedScrollingEnabled = false
            rvComments.adapter = this
        }
    }

    /**
     * The ID is stored before the content view is set, so the request body built later carries it.
     */
    fun build(hotelId: String?) {
        this.hotelId = hotelId
        setContentView(R.layout.dialog_hotel_comments_details)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            listener?.invoke()
            dismiss()
        }
    }

    override fun initData() {
        // This first use of the adapter runs its lazy setup and starts the list empty.
        commentsApater.setNewData(mutableListOf())
        getHotelComments()
    }

    /** 获取酒店点评 */
    private fun getHotelComments() {
        launch {
            // Waits 100 ms off the main thread before showing loading; the rest of the block runs
            // on the context of the launch.
            withContext(Dispatchers.IO) { delay(100) }
            showLoading()

            retrofit<HotelCommentResult> {
                // The body holds the single key HotelID; a null hotelId is passed through
                // unchanged.
                api { NetHelper.instance.apiHotel().getHotelComments(HsUtil.getRequestBody(mutableMapOf("HotelID" to hotelId))) }

                onSuccess {
                    hideLoading()
                    // A null resultData or comments gives an empty list, and turning the empty
                    // view on then shows the no-data placeholder.
                    commentsApater.setNewData(it.resultData?.comments ?: mutableListOf())
                    commentsApater.isUseEmpty = true
                }
                // On failure the list keeps the empty data set in initData, and the no-data view
                // stays hidden.
                onFailed { throwable, _ ->
                    hideLoading()

                    ToastUtils.showShort(throwable.message)
                }
            }
        }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private inner class ItemAdapter(data: MutableList<HotelCommentEntity>) :
        BaseQuickAdapter<HotelCommentEntity, BaseViewHolder>(R.layout.adapter_hotel_comments, data) {

        override fun convert(holder: BaseViewHolder, item: HotelCommentEntity) {
            // The holder is marked non-recyclable, so this row is not reused to show another item.
            holder.setIsRecyclable(false)
            holder.setText(R.id.tv_name, item.title)
                .setGone(R.id.tv_name, StrUtil.isNotEmpty(item.title))
                .setText(R.id.tv_score, StrUtil.joinStrNotEmpty(" ", item.score, item.scoreDesc))
                .setText(R.id.tv_rource, item.sourceName)
                .setText(R.id.tv_time, item.createTimeYMDHM)

            holder.getView<ExpandableTextView>(R.id.tv_content).setExpandableText(item.content)
            // The source icon is loaded from its URL into the row's image view.
            XGlide.getDefault().with(context).show(holder.getView<ImageView>(R.id.iv_rource), item.sourcePictureUrl)
        }
    }
}
