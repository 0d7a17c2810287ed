/*
 * Shows the ticket-grab validity options as a vertical list, where one tap picks a single option
 * and closes the dialog. build sets the list and shows the dialog, and initEvent binds the adapter
 * to that list. The tap handler rewrites every entry's check flag before calling the listener with
 * the full list and the chosen entry.
 */
package com.module.unit.melvelin.dialog.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.map.MapEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 抢票有效期
 */
class TrainSnatchDeadlineDialog(
    context: Activity,
    private val listener: ((filterItems: List<MapEntity>, deadline: MapEntity) -> Unit)?
) : BaseDialog(context) {
    private val rvSnatchDeadline: RecyclerView by bindView(R.id.rv_snatch_deadline)

    private var snatchDeadlineList: MutableList<MapEntity> = ArrayList()

    init {
        snatchDeadlineList = ArrayList()
    }

    fun build(snatchDeadlines: List<MapEntity>?) {
        // initEvent's adapter is created from the list assigned here.
        snatchDeadlineList = StrUtil.buildList(snatchDeadlines)

        setContentView(R.layout.dialog_train_snatch_deadline)
        show()
    }

    override fun initView() {
        //关闭窗
        val topBar = findViewById<TitleBar>(R.id.top_bar_container)
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        val adapter = DeadlineAdapter(snatchDeadlineList)
        rvSnatchDeadline.layoutManager = LinearLayoutManager(getActivity())
        rvSnatchDeadline.setHasFixedSize(true)
        rvSnatchDeadline.isNestedScrollingEnabled = false
        rvSnatchDeadline.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (snatchDeadlineList.size > position) {
                // Single choice: only the tapped index ends up checked. For example, tapping index
                // 1 of three entries leaves the flags false, true, false.
                for (i in snatchDeadlineList.indices) {
                    snatchDeadlineList[i].setChecked(i == position)
                }
                // The chosen entry is read after the loop, so it always arrives checked.
                listener?.invoke(snatchDeadlineList, snatchDeadlineList[position])

                dismiss()
            }
        }
    }

    override fun initData() {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    //--------------------------------------Adapter-----------------------------------------------

    // 抢票有效期 rec Adapter
    private inner class DeadlineAdapter(data: MutableList<MapEntity>) :
        BaseQuickAdapter<MapEntity, BaseViewHolder>(R.layout.adapter_snatch_deadline, data) {
        /**
         * Only the checked entry shows the iv_select mark and red text; the others use the default
         * text color.
         */
        override fun convert(holder: BaseViewHolder, item: MapEntity) {
            holder.setText(R.id.tv_item, item.value)
                .setTextColor(
                    R.id.tv_item, getColor(
                        if (item.isChecked) com.custom.widget.R.color.red_0
                        else com.custom.widget.R.color.text_default
                    )
                )
                .setVisible(R.id.iv_select, item.isChecked)
        }
    }
}
