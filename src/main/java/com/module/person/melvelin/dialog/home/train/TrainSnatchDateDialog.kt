/*
 * Lets the user pick several dates in a three-column grid, shown as a bottom sheet that wraps its
 * content. build refills selectTimeList and shows the dialog. initData hands that list to the
 * adapter, whose click handler changes the tapped entry's selection and redraws that cell. Confirm
 * passes the whole list, selected or not, to the listener and closes the sheet; the title bar's
 * right button closes it without calling the listener.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.other.SelectTimeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class TrainSnatchDateDialog(context: Activity, private val listener: ((MutableList<SelectTimeEntity>) -> Unit)?) : BaseDialog(context) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val rvTime: RecyclerView by bindView(R.id.rv_time)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private val selectTimeList = mutableListOf<SelectTimeEntity>()
    /**
     * Created on first use in initData, which is also when rvTime gets its grid layout manager and
     * adapter, so that setup runs once per dialog.
     */
    private val selectTimeAdapter by lazy {
        val adapter = SelectTimeAdapter(mutableListOf())
        adapter.setOnItemClickListener { _, _, i ->
            if (selectTimeList.size > i) {
                // Runs only for positions inside selectTimeList; positions past its end are
                // ignored.
                selectTimeList[i].setSelected()
                // The clicked cell is notified so it redraws with its new state.
                adapter.notifyItemChanged(i)
            }
        }

        // Three cells per row, so 7 dates fill rows of 3, 3 and 1.
        rvTime.layoutManager = GridLayoutManager(getActivity(), 3)
        rvTime.setHasFixedSize(true)
        rvTime.isNestedScrollingEnabled = false
        rvTime.adapter = adapter
        adapter
    }

    fun build(dateList: MutableList<SelectTimeEntity>) {
        selectTimeList.clear()
        selectTimeList.addAll(StrUtil.buildList(dateList))

        setContentView(R.layout.p_dialog_train_snatch_date)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }

        tvConfirm.setOnClickListener {
            // The listener gets every entry, so it has to check isSelected itself; with a null
            // listener the button only dismisses.
            this.listener?.invoke(selectTimeList)
            dismiss()
        }
    }

    override fun initData() {
        selectTimeAdapter.setNewData(selectTimeList)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private inner class SelectTimeAdapter constructor(data: MutableList<SelectTimeEntity>) : BaseQuickAdapter<SelectTimeEntity, BaseViewHolder>(R.layout.p_adapter_select_date_item, data) {
        /**
         * Selected cells get the theme text colour and the red background, with fl_select gone.
         * Unselected cells get the grey colour and background, with fl_select visible.
         */
        override fun convert(holder: BaseViewHolder, item: SelectTimeEntity) {
            val selected = item.isSelected
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name,
                            ContextCompat.getColor(context, if (selected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container, if (selected) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, selected)
        }
    }
}
