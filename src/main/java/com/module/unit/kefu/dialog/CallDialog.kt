/*
 * A dialog pinned to the bottom of the screen that lists contact entries, showing each one's name
 * and phone and tinting its icon when the entry has a colour. Tapping an entry dials its phone
 * number if it has one. Either way, the tap then closes the dialog. The title bar's right button
 * also closes it. build() sets the layout and shows the dialog, and initData() fills the list by
 * touching the lazy adapter.
 */
package com.module.unit.kefu.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.kefu.R

class CallDialog(context: Activity, private val callList: List<HSContactItemEntity>?
) :
    BaseDialog(context) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val rvCall: RecyclerView by bindView(R.id.rv_call)

    /**
     * Creating the adapter also sets up rvCall and attaches the adapter to it. Because this is
     * lazy, that setup happens on first access, in initData(), so rvCall must already be available
     * from the layout set in build().
     */
    private val callAdapter: CallItemAdapter by lazy {
        CallItemAdapter(arrayListOf()).apply {


            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as HSContactItemEntity?
                if (StrUtil.isNotEmpty(item?.phone)) {
                    item?.phone?.let { HsUtil.callPhone(getActivity(), it) }
                }
                // dismiss() runs even when the item is null or has no phone, so tapping an entry
                // without a number just closes the dialog.
                dismiss()
            }
            rvCall.layoutManager = LinearLayoutManager(context)
            rvCall.setHasFixedSize(true)
            rvCall.isNestedScrollingEnabled = false
            rvCall.adapter = this
        }
    }

    /**
     * The content view is set before show(), so that topBar and rvCall can be found in
     * kefu_dialog_call.
     */
    fun build() {
        setContentView(R.layout.kefu_dialog_call)
        show()
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }

    }

    override fun initData() {
        // toMutableList() hands the adapter its own list, so the adapter's changes never reach
        // callList.
        callAdapter.setNewData(callList?.toMutableList())
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }


    private inner class CallItemAdapter(data: MutableList<HSContactItemEntity>
    ) :
        BaseQuickAdapter<HSContactItemEntity, BaseViewHolder>(R.layout.kefu_adapter_call_item, data) {
        override fun convert(helper: BaseViewHolder, item: HSContactItemEntity) {
            helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_phone, item.phone)
            // When color is empty, no tint is applied and the icon keeps whatever tint it already
            // has.
            if (StrUtil.isNotEmpty(item.color)) {
                helper.getView<ImageView>(R.id.iv_icon).imageTintList =
                    ColorStateList.valueOf(ResUtils.parseColor(item.color))
            }

        }

    }
}
