/*
 * Shows a hotel's comments in a dialog pinned to the bottom of the screen at 80% of full height.
 * open stores the hotel id, sets the layout and shows the dialog. initData clears the list and
 * starts loadHotelComments, which posts the id and fills ItemAdapter when the response arrives.
 * The confirm button runs the optional callback and then dismisses; the top bar's right action
 * only dismisses.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.image.GlideImageLoader
import app.util.StringUtils
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.book.HotelCommentEntity
import com.base.app.core.model.entity.hotel.book.HotelCommentResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.widget.ExpandableTextView
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotelCommentsDetailsDialog(
    activity: Activity,
    private val confirmCallback: VoidAction?,
) : BaseDialog(activity) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val menuList by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)
    /**
     * Set by open before the layout is inflated and read when the request body is built, so each
     * open call fetches comments for the id passed to it.
     */
    private var hotelId: String? = null

    private fun onTopBarRightClick(view: View) = dismiss()
    /**
     * The callback runs before dismiss; with a null callback the click only closes the dialog.
     */
    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

    /**
     * The empty view is attached but switched off, so the blank list shown while the request is
     * pending does not display the placeholder.
     */
    private fun createAdapter(): ItemAdapter {
        val adapter = ItemAdapter(mutableListOf())
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        menuList.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        menuList.isNestedScrollingEnabled = false
        menuList.adapter = adapter
        return adapter
    }

    private fun loadHotelComments() {
        launch {
            // The loading indicator appears only after a 100 ms delay.
            delay(100)
            showLoading()

            retrofit<HotelCommentResult> {
                api {
                    val map = linkedMapOf<String, Any?>(
                        "HotelID" to hotelId
                    )
                    val body = TravelUtils.mapToJsonRequestBody(map)
                    NetHelper.getInstance().apiHotel().getHotelComments(body)
                }
                onSuccess {
                    hideLoading()
                    // A missing resultData or comments list becomes an empty list, and enabling
                    // isUseEmpty afterwards lets the placeholder show when no comments came back.
                    val list = it.resultData?.comments ?: arrayListOf()
                    adapter.setNewData(list)
                    adapter.isUseEmpty = true

                    emptyView.showRetry()
                }
                // On failure the adapter keeps the empty list set in initData, so only the retry
                // view and a toast with the error message are shown.
                onFailed { e, _ ->
                    hideLoading()
                    emptyView.showRetry()

                    ToastUtils.showText(e.message)
                }
            }
        }
    }

    /**
     * Reading adapter here builds it lazily, and that touches menuList, so the content view must
     * already be set, as open does before show.
     */
    override fun initData() {
        adapter.setNewData(arrayListOf())
        loadHotelComments()
    }

    override fun initEvent() {
        topBar.setRightClickListener(::onTopBarRightClick)
        confirmButton.setOnClickListener(::onConfirmClick)
    }

    override fun setGravity(): Int = Gravity.BOTTOM
    override fun setHeight(): Int = fullHeight(0.8)

    fun open(hotelId: String?) {
        this.hotelId = hotelId
        setContentView(R.layout.u_dialog_hotel_comments_details)
        show()
    }

    private val emptyView by lazy { NullView(context) }

    private val adapter by lazy { createAdapter() }

    inner class ItemAdapter(data: MutableList<HotelCommentEntity>)
        : BaseQuickAdapter<HotelCommentEntity, BaseViewHolder>(R.layout.u_adapter_hotel_comments, data) {

        override fun convert(holder: BaseViewHolder, item: HotelCommentEntity) {
            // Marking the holder non-recyclable stops RecyclerView from reusing this row's views
            // for another comment.
            holder.setIsRecyclable(false)
            // The name row is hidden whenever the title is empty.
            holder.setText(R.id.tv_name, item.title)
                .setGone(R.id.tv_name, StringUtils.isEmpty(item.title))
                .setText(R.id.tv_score, StringUtils.joinArray(" ", item.score, item.scoreDesc))
                .setText(R.id.tv_rource, item.sourceName)
                .setText(R.id.tv_time, item.createTimeYMDHM)
            holder.getView<ExpandableTextView>(R.id.tv_content)
                .setExpandableText(item.content)

            GlideImageLoader.getInstance().withContext(context).loadUrl(holder.getView<ImageView>(R.id.iv_rource), item.sourcePictureUrl)
        }
    }

}
