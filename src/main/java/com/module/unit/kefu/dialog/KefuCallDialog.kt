/*
 * Shows a dialog anchored to the bottom of the screen that lists contact entries, each with a
 * name, a phone number and an optional icon tint. Tapping a row dials that row's phone number when
 * it has one and then closes the dialog. build sets the layout and shows the dialog. The adapter
 * is created lazily on the first read of callAdapter, which also attaches it to the RecyclerView.
 * initData then loads the constructor's items into it.
 */
package com.module.unit.kefu.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.kefu.R
import app.util.ResourceHelper
import app.util.StringUtils

class KefuCallDialog(context: Activity, val items: MutableList<HSContactItemEntity>?) :
    BaseDialog(context) {
    private val titleBarLazy = bindView<TitleBar>(R.id.top_bar_container)
    private val recyclerViewLazy = bindView<RecyclerView>(R.id.rv_call)
    /**
     * The first read of callAdapter runs createAdapter, which also configures recyclerView, so
     * that read needs the layout from build to be in place.
     */
    private val adapterLazy = lazy { createAdapter(context) }

    fun build() {
        // The content view is set before show so that the bound views exist when the dialog
        // starts.
        setContentView(R.layout.kefu_dialog_call)
        show()
    }

    private fun createAdapter(activity: Activity): CallItemAdapter {
        // The adapter starts empty; the rows arrive only through setNewData in initData.
        val adapter = CallItemAdapter(mutableListOf())
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        return adapter
    }

    override fun initData() {
        callAdapter.setNewData(items)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An item with no phone skips dialing, but the dialog is dismissed in every case.
        val item = adapter.getItem(position) as HSContactItemEntity?
        if (StringUtils.isNotEmpty(item?.phone)) {
            TravelUtils.dialPhone(getActivity(), item?.phone)
        }
        dismiss()
    }


    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }


    private val titleBar: TitleBar by titleBarLazy
    private val recyclerView: RecyclerView by recyclerViewLazy
    val callAdapter: CallItemAdapter by adapterLazy

    override fun initView() {

    }

    /**
     * The title bar's right action is the only close control set up here.
     */
    override fun initEvent() {
        titleBar.setRightClickListener {
            dismiss()
        }

    }

    inner class CallItemAdapter(data: MutableList<HSContactItemEntity>) :
        BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(R.layout.kefu_adapter_call_item, data) {
        override fun convert(holder: BaseViewHolder, item: HSContactItemEntity) {
            holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)
            // The tint is applied only when a color string is present, and it goes through
            // parseColorSafe.
            if (StringUtils.isNotEmpty(item.color)) {
                val imageView = holder.getView<ImageView>(R.id.iv_icon)
                imageView.imageTintList =
                    ColorStateList.valueOf(ResourceHelper.parseColorSafe(item.color))
            }
        }
    }
}
