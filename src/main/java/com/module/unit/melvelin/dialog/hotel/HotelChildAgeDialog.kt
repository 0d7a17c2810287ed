/*
 * Shows a bottom sheet for picking one child's age from a four-column grid of ages 0 to 17. build
 * records which child it is (index), the current age and an optional height, resets the confirm
 * guard, then shows the dialog. initData titles the sheet with the child's position and binds the
 * grid. A tap highlights the new age, then after a short pause reports index and age to the
 * listener and closes the dialog.
 */
package com.module.unit.melvelin.dialog.hotel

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
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 儿童年龄选择
 */
class HotelChildAgeDialog(context: Activity, private val listener: ((Int, Int) -> Unit)?) : BaseDialog(context) {

    private var height = 0
    private var index = 0
    private var age = 0
    /**
     * This is set on the first accepted tap and cleared in build. Taps during the pause before
     * dismiss are ignored, and a reused dialog accepts taps again.
     */
    private var confirming = false
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val rvAge: RecyclerView by bindView(R.id.rv_age)
    /**
     * Entries are created in order from 0 to 17, so position 5 holds ChildAgeEntity(5). The list
     * is built once per dialog instance.
     */
    private val ageList: MutableList<ChildAgeEntity> by lazy {
        val list = mutableListOf<ChildAgeEntity>()
        for (i in 0 until 18) {
            list.add(ChildAgeEntity(i))
        }
        list
    }

    fun build(index: Int, age: Int, height: Int) {
        this.index = index
        this.age = age
        this.height = height
        this.confirming = false
        setContentView(R.layout.dialog_child_age)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // index is zero-based, so the first child (index 0) is shown as number 1.
        topBar.title = ResUtils.getIntX(com.base.app.core.R.string.TheAgeOfTheChild_x, index + 1)
        val adapter = AgeAdapter(ageList)
        val layoutManager = GridLayoutManager(getActivity(), 4)
        rvAge.layoutManager = layoutManager
        rvAge.setHasFixedSize(true)
        rvAge.isNestedScrollingEnabled = false
        rvAge.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (ageList.size > position && !confirming) {
                confirming = true
                age = ageList[position].age
                // convert reads the age just changed above to decide the selected state, so
                // redrawing every item moves the highlight before the pause.
                adapter.notifyDataSetChanged()
                launch {
                    // 先做延时效果，再返回
                    withContext(Dispatchers.IO) {
                        delay(100)
                    }
                    listener?.invoke(index, age)
                    dismiss()
                }
            }
        }
    }

    override fun setHeight(): Int {
        // A positive height from build is used as given. A height of 0, the default, or a negative
        // value falls back to wrap content.
        return if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onClick(v: View) {

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    private inner class AgeAdapter(data: MutableList<ChildAgeEntity>) : BaseQuickAdapter<ChildAgeEntity, BaseViewHolder>(R.layout.adapter_child_age_item, data) {

        override fun convert(holder: BaseViewHolder, item: ChildAgeEntity) {
            // This compares against the dialog's age, so the age passed to build is highlighted
            // when the grid first appears.
            val select = item.age == age
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (select) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_age, if (select) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, select)
        }
    }
}
