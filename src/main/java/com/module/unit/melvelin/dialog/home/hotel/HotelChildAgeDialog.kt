/*
 * Shows a bottom sheet grid of child ages, four per row, for one child and reports the tapped age
 * together with that child's index. showWithArgs stores the child index, current age and optional
 * fixed height, resets the tap guard, then sets the layout and shows the dialog. initData uses
 * those fields to title the sheet and highlight the current age. A tap records the new age,
 * redraws the grid, and after a short delay calls back and closes.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import com.base.app.core.model.entity.hotel.number.ChildAgeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotelChildAgeDialog(context: Activity, private val onAgeSelected: ((Int, Int) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_age)
    /**
     * Eighteen entries built from 0 through 17, created once and reused each time the dialog is
     * shown.
     */
    private val ages by lazy { arrayListOf<ChildAgeEntity>().apply { repeat(18) { add(ChildAgeEntity(it)) } } }
    private var childIndex = 0
    private var selectedAge = 0
    /**
     * Zero or less means the sheet wraps its content (see setHeight).
     */
    private var fixedHeight = 0
    /**
     * Set on the first accepted tap so that further taps during the delay are ignored, which
     * limits the callback to one call per showing.
     */
    private var confirming = false

    override fun initView() {
    }

    override fun initData() {
        // The title counts children from one, so childIndex 0 is shown as child 1.
        topBar.setTitle(
            ResourceHelper.formatResWithNumber(com.base.app.core.R.string.TheAgeOfTheChild_x, childIndex + 1)
        )
        // A new adapter is built each time initData runs, bound to the same ages list.
        val adapter = AgeAdapter(ages)
        recyclerView.run {
            layoutManager = GridLayoutManager(getActivity(), 4)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (ages.size > position && !confirming) {
                confirming = true
                selectedAge = ages[position].age
                // Rebinds every cell so the highlight moves to the new age before the dialog
                // closes.
                adapter.notifyDataSetChanged()
                // Short pause so the new selection is visible before the dialog closes
                launch {
                    delay(100)
                    onAgeSelected?.invoke(childIndex, selectedAge)
                    dismiss()
                }
            }
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener { this.dismiss() }
    }

    override fun onClick(v: View) {
    }

    override fun setGravity() = Gravity.BOTTOM
    /**
     * For example, fixedHeight 600 gives a height of 600, while 0 falls back to WRAP_CONTENT.
     */
    override fun setHeight() = if (fixedHeight > 0) fixedHeight else ViewGroup.LayoutParams.WRAP_CONTENT

    fun showWithArgs(childIndex: Int, selectedAge: Int, fixedHeight: Int) {
        this.childIndex = childIndex
        this.selectedAge = selectedAge
        this.fixedHeight = fixedHeight
        // Reset so that a reused dialog accepts a tap again after an earlier selection.
        this.confirming = false
        setContentView(R.layout.u_dialog_child_age)
        show()
    }

    inner class AgeAdapter(data: MutableList<ChildAgeEntity>?) :
        BaseQuickAdapter<ChildAgeEntity, BaseViewHolder>(
            R.layout.u_adapter_child_age_item, data
        ) {

        override fun convert(holder: BaseViewHolder, item: ChildAgeEntity) {
            // Compares by age value, so with selectedAge 5 the entry whose age is 5 gets the theme
            // color, the highlighted background and the marker state.
            val isSelected = item.age == selectedAge
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                ).setBackgroundResource(
                    R.id.fl_age,
                    if (isSelected) {
                        com.base.app.core.R.drawable.bg_red_304_r_4_1
                    } else {
                        com.base.app.core.R.drawable.bg_b20_r_4
                    }
                )
                .setGone(R.id.fl_select, isSelected)
        }
    }

}
