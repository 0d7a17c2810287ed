/*
 * Shows a dialog anchored to the bottom of the screen that lists the segments of a travel
 * application, each row with a type icon, a name and an action label. The caller builds it with a
 * segment list and a selection callback, then calls build with the code that becomes the title.
 * initData sets the title and gives a copy of the list to an adapter that is created lazily.
 * Tapping a row reports that segment and closes the dialog. The title bar's right button closes it
 * without reporting anything.
 */
package com.module.unit.melvelin.dialog.apply

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.apply.ApplyBookSegmentEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR

/**
 * Describe: 差标申请
 */
class BookApplyDialog(
    context: Activity, private val segmentList: List<ApplyBookSegmentEntity>?,
    private val listener: (segment: ApplyBookSegmentEntity) -> Unit,
) : BaseDialog(context) {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvBookApply: RecyclerView by bindView(R.id.rv_book_apply)

    /**
     * Created on first access in initData, which is also the only place the click handler is set
     * and the RecyclerView gets its layout manager and adapter.
     */
    private val bookApplyAdapter: BookApplyAdapter by lazy {
        BookApplyAdapter(ArrayList()).also { adapter ->
            adapter.setOnItemClickListener { adapter, view, position ->
                (adapter.getItem(position) as? ApplyBookSegmentEntity)?.let { listener.invoke(it) }
                // Runs even when the item is not an ApplyBookSegmentEntity; in that case the
                // listener is skipped but the dialog still closes.
                dismiss()
            }

            rvBookApply.apply {
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this.adapter = adapter
            }
        }
    }

    private var oaAuthCode: String? = null

    /**
     * The code is assigned before the layout is set and the dialog shown, because initData reads
     * it for the title.
     */
    fun build(oaAuthCode: String?) {
        this.oaAuthCode = oaAuthCode

        setContentView(R.layout.dialog_book_apply)

        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun onClick(v: View) {
    }

    override fun initData() {
        // A null code gives an empty title.
        topBar.setTitle(oaAuthCode ?: "")
        // toMutableList gives the adapter its own copy, so the adapter never changes the caller's
        // list.
        bookApplyAdapter.setNewData(segmentList?.toMutableList())
    }

    override fun initView() {
    }

    /**
     * Together with setGravity, this keeps the dialog at the bottom and only as tall as its
     * content.
     */
    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 行程
     */
    private inner class BookApplyAdapter(data: MutableList<ApplyBookSegmentEntity>) :
        BaseQuickAdapter<ApplyBookSegmentEntity, BaseViewHolder>(
            R.layout.adapter_book_apply, data
        ) {
        /**
         * Type -13 gets the enquiry label and the apply_code icon. Every other type gets the book
         * label; for example, type 2 shows the book label with the order_hotel icon.
         */
        override fun convert(holder: BaseViewHolder, item: ApplyBookSegmentEntity) {
            holder
                .setText(R.id.tv_name, item.businessName)
                .setText(
                    R.id.tv_book,
                    ResUtils.getStr(if (item.businessType == -13) CoreR.string.GoEnquiry else CoreR.string.GoBook)
                )
                .setImageResource(R.id.iv_icon, getOrderIcon(item.businessType))
        }

        /**
         * 获取 机、酒店、其他 类型图标
         *
         * @param businessType
         */
        private fun getOrderIcon(businessType: Int): Int {
            // Any type not listed, for example 99, falls back to order_other.
            return when (businessType) {
                1 -> CoreR.mipmap.order_plane
                6 -> CoreR.mipmap.order_intlplane
                -13 -> CoreR.mipmap.apply_code
                2 -> CoreR.mipmap.order_hotel
                11 -> CoreR.mipmap.order_intlhotel
                10 -> CoreR.mipmap.order_train
                14 -> CoreR.mipmap.order_car
                else -> CoreR.mipmap.order_other
            }
        }
    }
}
