/*
 * Shows a bottom dialog listing contact names and phone numbers. build sets the layout and shows
 * the dialog. initData hands the given items to a lazily made adapter, and creating that adapter
 * also configures recyclerView. Tapping a row dials its number if it has one, and the dialog
 * closes in either case.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import java.util.ArrayList

/**
 * 订单联系电话弹窗
 */
class OrderCallDialog(context: Activity, private val items: List<HSContactItemEntity>?) : BaseDialog(context) {

    /**
     * Its right-hand button closes the dialog.
     */
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_call)
    /**
     * Created on first access in initData, which is also when recyclerView gets its layout manager
     * and adapter.
     */
    val adapter by lazy { createAdapter(context) }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun initView() {
    }

    fun build() {
        // The content layout must be set before show, because every bound view comes from
        // u_dialog_call.
        setContentView(R.layout.u_dialog_call)
        show()
    }

    override fun initData() {
        // The items are copied into a new mutable list, so changes the adapter makes do not reach
        // the caller's list.
        adapter.setNewData(items?.toMutableList())
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    /**
     * 创建列表适配器
     */
    private fun createAdapter(context: Activity) = CallItemAdapter(ArrayList()).also { a ->
        a.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HSContactItemEntity?
            if (StringUtils.isNotEmpty(item?.phone)) {
                // Dials only when the tapped row has a non-empty phone number.
                TravelUtils.dialPhone(getActivity(), item?.phone)
            }
            // Runs whether or not a number was dialled, so tapping a row with no number simply
            // closes the dialog.
            dismiss()
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = a
    }

    /**
     * 联系电话适配器
     */
    inner class CallItemAdapter(data: MutableList<HSContactItemEntity>) :
        BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(
            R.layout.u_adapter_call_item, data
        ) {

        override fun convert(helper: BaseViewHolder, item: HSContactItemEntity) {
            helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)

            // The icon is tinted only when the item gives a colour; otherwise it keeps the tint it
            // already has.
            if (StringUtils.isNotEmpty(item.color)) {
                helper.getView<ImageView>(R.id.iv_icon).imageTintList =
                    ColorStateList.valueOf(ResourceHelper.parseColorSafe(item.color))
            }
        }
    }
}
