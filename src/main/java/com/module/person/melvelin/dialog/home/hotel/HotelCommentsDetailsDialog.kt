/*
 * Shows a bottom-anchored dialog listing the reviews of one hotel. build stores the hotel id, sets
 * the layout and shows the dialog. initData clears the list and starts the request, which posts
 * the id and fills the adapter with the returned comments. The close button only dismisses the
 * dialog, while the confirm button runs the optional listener and then dismisses.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.book.HotelCommentEntity
import com.base.app.core.model.entity.hotel.book.HotelCommentResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.ExpandableTextView
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.util.view.PersonViewBuild
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelCommentsDetailsDialog(activity: Activity, private val listener: (() -> Unit)?) : BaseDialog(activity) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvComments by bindView<RecyclerView>(R.id.rv_menu)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Read when the request body is built, so build assigns it before the dialog is shown.
     */
    private var hotelId: String? = null

    /**
     * Lazy creation also wires rvComments to this adapter, so the first access must come after the
     * content view is set, because rvComments is a bound view.
     */
    private val commentsApater by lazy {
        ItemAdapter(ArrayList()).apply {
            val emptyView = PersonViewBuild.buildEmpltyView(this@HotelCommentsDetailsDialog.context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyView)
            // The "no data" view stays hidden while the request is pending and is turned on only
            // after a successful response.
            isUseEmpty = false
            rvComments.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
            rvComments.isNestedScrollingEnabled = false
            rvComments.adapter = this
        }
    }

    /**
     * Call this instead of show() directly, so the id and the layout are in place before the
     * dialog appears.
     */
    fun build(hotelId: String?) {
        this.hotelId = hotelId

        setContentView(R.layout.p_dialog_hotel_comments_details)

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
        // This first access to commentsApater also sets up the RecyclerView, and it starts from an
        // empty list.
        commentsApater.setNewData(ArrayList())
        getHotelComments()
    }

    private fun getHotelComments() {
        launch {
            // short pause before the request starts
            withContext(Dispatchers.IO) {
                delay(100)
            }
            showLoading()
            retrofit<HotelCommentResult> {
                api {
                    val parmas = mutableMapOf<String, String?>()
                    // A null id is still put in the map under "HotelID" and passed to
                    // HsUtil.getRequestBody.
                    parmas["HotelID"] = hotelId
                    val requestBody = HsUtil.getRequestBody(parmas)
                    NetPersonHelper.getInstance().apiHotel().getHotelComments(requestBody)
                }
                onSuccess { reps ->
                    hideLoading()
                    // If resultData or its comments are null, the list becomes empty, and with
                    // isUseEmpty set to true the "no data" view appears.
                    val comments = reps.resultData?.comments ?: ArrayList()
                    commentsApater.setNewData(comments)
                    commentsApater.isUseEmpty = true
                }
                // On failure the list stays empty and isUseEmpty stays false, so only the toast
                // tells the user what happened.
                onFailed { err, _ ->
                    hideLoading()
                    ToastUtils.showShort(err.message)
                }
            }
        }
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    inner class ItemAdapter(data: MutableList<HotelCommentEntity>) : BaseQuickAdapter<HotelCommentEntity, BaseViewHolder>(R.layout.p_adapter_hotel_comments, data) {
        override fun convert(holder: BaseViewHolder, item: HotelCommentEntity) {
            // The holder is marked not recyclable, so RecyclerView does not hand its views to
            // another comment.
            holder.setIsRecyclable(false)
            holder.setText(R.id.tv_name, item.title)
                    .setGone(R.id.tv_name, StrUtil.isNotEmpty(item.title))
                    .setText(R.id.tv_score, StrUtil.joinStrNotEmpty(" ", item.score, item.scoreDesc))
                    .setText(R.id.tv_rource, item.sourceName)
                    .setText(R.id.tv_time, item.createTimeYMDHM)

            val contentView = holder.getView<ExpandableTextView>(R.id.tv_content)
            val content = item.content
            contentView.setExpandableText(content)

            // Loads the review source's picture from sourcePictureUrl into iv_rource for each row.
            XGlide.getDefault().with(context).show(holder.getView<ImageView>(R.id.iv_rource), item.sourcePictureUrl)
        }
    }
}
