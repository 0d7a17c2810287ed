/*
 * Shows one hotel's reviews in a bottom-anchored dialog that is 0.8 of full height. The caller
 * passes the hotel through showWithHotelId, which stores the id, inflates the layout and shows the
 * dialog. initData empties the list and starts loadComments, which posts the id as a JSON body. On
 * success the returned comments fill ItemAdapter; on failure the error message appears as a toast.
 * The confirm button runs onConfirm and then dismisses, while the title bar's right action only
 * dismisses.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import app.callback.VoidAction
import com.module.person.melvelin.util.view.PersonViewBuild
import app.image.GlideImageLoader
import app.util.StringUtils
import app.util.ResourceHelper
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelCommentEntity
import com.base.app.core.model.entity.hotel.book.HotelCommentResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ToastUtils
import com.custom.widget.ExpandableTextView
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * onConfirm may be null, in which case confirm only closes the dialog.
 */
class HotelCommentsDetailsPDialog(activity: Activity, private val onConfirm: VoidAction?)
    : BaseDialog(activity) {

    private val topBarLazy = bindView<XmlTitleBar>(R.id.top_bar_container)
    private val topBar get() = topBarLazy.value
    private val menuLazy = bindView<RecyclerView>(R.id.rv_menu)
    private val confirmLazy = bindView<TextView>(R.id.tv_confirm)
    private val confirmView get() = confirmLazy.value
    /**
     * The first access to adapter also wires up the list: it sets the layout manager, turns off
     * nested scrolling and attaches the adapter. The no-data view is built here but left disabled,
     * so it cannot flash before the first response arrives.
     */
    private val adapterLazy = lazy {
        val adapter = ItemAdapter(mutableListOf())
        val view = PersonViewBuild.buildEmpltyView(context, ResourceHelper.getAppString(CoreR.string.NoData))
        adapter.setEmptyView(view)
        adapter.isUseEmpty = false
        recyclerView.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        adapter
    }
    val recyclerView get() = menuLazy.value

    private var hotelId: String? = null
    val adapter get() = adapterLazy.value

    override fun setGravity() = Gravity.BOTTOM
    override fun setHeight() = fullHeight(0.8)

    /**
     * hotelId is assigned before setContentView and show, so loadComments reads the new id.
     */
    fun showWithHotelId(hotelId: String?) {
        this.hotelId = hotelId
        setContentView(R.layout.p_dialog_hotel_comments_details)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        confirmView.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun initData() {
        // Setting an empty list clears rows left from an earlier showing before the request runs.
        adapter.setNewData(mutableListOf())
        loadComments()
    }

    private fun loadComments() {
        launch {
            // Waits 100 ms before showing the loading indicator. Both the success and failure
            // branches call hideLoading.
            delay(100)
            showLoading()
            retrofit<HotelCommentResult> {
                api {
                    val data = LinkedHashMap<String, String?>()

                    // The map holds a single key, and a null hotelId is passed into it unchanged.
                    data["HotelID"] = hotelId

                    val body = TravelUtils.mapToJsonRequestBody(data)
                    ApiServices.instance.hotelService.getHotelComments(body)
                }
                onSuccess {
                    hideLoading()
                    val result = it.resultData
                    // A null result or null comments list becomes an empty list. The no-data view
                    // is enabled only after this, so it appears only for a real empty response.
                    val `data` = result?.comments ?: mutableListOf()
                    adapter.setNewData(`data`)
                    adapter.isUseEmpty = true
                }
                onFailed { throwable, _ ->
                    hideLoading()
                    ToastUtils.showText(throwable.message)
                }
            }
        }
    }

    inner class ItemAdapter(data: MutableList<HotelCommentEntity>) :
        BaseQuickAdapter<HotelCommentEntity, BaseViewHolder>(
            R.layout.p_adapter_hotel_comments,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: HotelCommentEntity) {
            // Keeping holders out of the recycle pool means each row's view is not reused for
            // another comment.
            helper.setIsRecyclable(false)
            val tv_name = R.id.tv_name
            // The title row shows only when the title is empty.
            helper.setText(tv_name, item.title)
                .setGone(tv_name, StringUtils.isEmpty(item.title))
                .setText(
                    R.id.tv_score,
                    StringUtils.joinArray(
                        " ",
                        item.score,
                        item.scoreDesc
                    )
                )
                .setText(R.id.tv_rource, item.sourceName)
                .setText(R.id.tv_time, item.createTimeYMDHM)
            val view = helper.getView<ExpandableTextView>(R.id.tv_content)
            val content = item.content
            view.setExpandableText(content

            )
            // Loads the review source's picture from sourcePictureUrl into iv_rource.
            GlideImageLoader.getInstance().withContext(context)
                .loadUrl(helper.getView<ImageView>(R.id.iv_rource), item.sourcePictureUrl)
        }

    }

}
