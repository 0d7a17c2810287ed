/*
 * Shows a bottom sheet for choosing one child's age from 0 to 17 in a four-column grid.
 * showWithAge records which child is being edited, the current age and an optional height, clears
 * the confirming flag, then inflates the layout and shows it. initData titles the sheet with the
 * one-based child number and binds a new adapter over the shared age list. A tap highlights the
 * chosen age, then after a short delay reports the child index and age to onConfirm and closes;
 * the confirming flag ignores further taps until the next showing.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.number.ChildAgeEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ResourceHelper
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class HotelChildAgeDialog(context: Activity, private val onConfirm: ((Int, Int) -> Unit)?) : BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val ageList by bindView<RecyclerView>(R.id.rv_age)
    /**
     * Built once per dialog instance and reused across showings; it holds 18 entries, ages 0
     * through 17.
     */
    private val ages by lazy { createAges() }
    private var childIndex = 0
    private var selectedAge = 0
    private var dialogHeight = 0
    /**
     * Set on the first accepted tap and cleared only in showWithAge, so a reused dialog takes
     * exactly one tap per showing.
     */
    private var confirming = false

    override fun initData() {
        // childIndex is zero-based, so index 0 is titled as child 1.
        topBar.setTitle(ResourceHelper.formatResWithNumber(CoreR.string.TheAgeOfTheChild_x, childIndex + 1))
        val adapter = AgeAdapter(ages)
        val gridLayoutManager = GridLayoutManager(getActivity(), 4)
        ageList.layoutManager = gridLayoutManager
        ageList.setHasFixedSize(true)
        ageList.isNestedScrollingEnabled = false
        ageList.adapter = adapter

        adapter.setOnItemClickListener { _, _, i ->
            if (ages.size > i && !confirming) {
                confirming = true
                selectedAge = ages[i].age
                // A full redraw both clears the old highlight and marks the new age, since either
                // row may be anywhere in the grid.
                adapter.notifyDataSetChanged()
                // Short pause so the new selection is visible before the dialog closes
                launch {
                    delay(100)
                    // Only the first tap starts a delayed job, so onConfirm is called once
                    // per showing.
                    onConfirm?.invoke(childIndex, selectedAge)
                    dismiss()
                }
            }
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    fun showWithAge(childIndex: Int, selectedAge: Int, dialogHeight: Int) {
        this.childIndex = childIndex
        this.selectedAge = selectedAge
        this.dialogHeight = dialogHeight
        // Without this reset a dialog reused after a confirmed tap would ignore every tap.
        this.confirming = false
        setContentView(R.layout.p_dialog_child_age)
        show()
    }

    private fun createAges(): MutableList<ChildAgeEntity> = mutableListOf<ChildAgeEntity>().apply {
        // The loop runs i from 0 to 17, giving 18 entries, one per age.
        for (i in 0 until 18) {
            add(ChildAgeEntity(i))
        }
    }

    inner class AgeAdapter(data: MutableList<ChildAgeEntity>?) : BaseQuickAdapter<ChildAgeEntity, BaseViewHolder>(R.layout.p_adapter_child_age_item, data) {
        override fun convert(holder: BaseViewHolder, item: ChildAgeEntity) {
            // Matches by age number, so the caller's current age appears highlighted when the
            // sheet opens; a value outside 0 to 17 highlights nothing.
            var isSelected = item.age == selectedAge
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSelected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setBackgroundResource(R.id.fl_age, if (isSelected) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, isSelected)
        }
    }
    override fun onClick(v: View) {}

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // A positive caller height is used as given; 0 or less falls back to wrapping content, for
        // example showWithAge(0, 5, 0) wraps.
        return if (dialogHeight > 0) dialogHeight else ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
