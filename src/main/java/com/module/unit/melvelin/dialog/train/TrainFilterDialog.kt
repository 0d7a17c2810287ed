/*
 * Shows a bottom sheet where the user toggles train filter values in a three-column grid, then
 * confirms or resets them. The constructor flattens the filter groups into one row list: an
 * optional "只看有票" row, then, for each group, a full-width title row followed by its value rows. A
 * tap flips a row's isChecked and mirrors it into trainFilters or isOnlyHasSeats, and isCanReset
 * re-runs after every change to drive the reset button. On confirm, the listener receives
 * trainFilters, isOnlyHasSeats and whether anything is selected, and the dialog closes.
 */
package com.module.unit.melvelin.dialog.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.filter.TrainFilterEntity
import com.base.app.core.model.entity.train.filter.TrainFilterItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R

class TrainFilterDialog(
    activity: Activity,
    filters: List<TrainFilterEntity>, // 筛选条件列表
    private var isOnlyHasSeats: Boolean, // 【多程不可选】 只看有票
    isLinkRoute: Boolean, // 是否是联程
    private val clickListener: ((filterItems: List<TrainFilterEntity>, isOnlyHasSeats: Boolean, isReset: Boolean) -> Unit)?
) : BaseDialog(activity) {
    private val tvReset: TextView by bindView(R.id.tv_reset)
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val rvMenuValue: RecyclerView by bindView(R.id.rv_menu_value)
    /**
     * Built on first read, and its initializer also attaches the grid and adapter to rvMenuValue,
     * so the first read has to come after the content view is set; in this class initData is that
     * first read.
     */
    private val multiAdapter: MultiAdapter by lazy {
        val adapter = MultiAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            if (trainItemList.size > position) {
                val mapEntity = trainItemList[position]
                // Only rows whose type is 1 (MultiViewType.VALUE) toggle; a tap on any other row
                // just re-runs isCanReset.
                if (mapEntity.type == 1) {
                    mapEntity.isChecked = !mapEntity.isChecked
                    // The seats row belongs to no group, so its state is kept only in
                    // isOnlyHasSeats.
                    if (StrUtil.equals(mapEntity.key, "只看有票")) {
                        isOnlyHasSeats = mapEntity.isChecked
                    } else {
                        // Other rows are matched back to their group by title equal to the group
                        // name, then by both key and value, and every match takes the new flag.
                        trainFilters.forEach {
                            if (StrUtil.equals(it.name, mapEntity.title)) {
                                it.items.forEach { item ->
                                    if (StrUtil.equals(item.key, mapEntity.key) &&
                                        StrUtil.equals(item.value, mapEntity.value)
                                    ) {
                                        item.isChecked = mapEntity.isChecked
                                    }
                                }
                            }
                        }
                    }
                    // The whole list is redrawn so that convert repaints the row's color and
                    // border.
                    multiAdapter.notifyDataSetChanged()
                }

                isCanReset()
            }
        }

        // 布局管理器
        val layoutManager = GridLayoutManager(this@TrainFilterDialog.getActivity(), 3)
        rvMenuValue.layoutManager = layoutManager
        rvMenuValue.setHasFixedSize(true)
        rvMenuValue.isNestedScrollingEnabled = false
        rvMenuValue.adapter = adapter
        // Title rows span all 3 columns and value rows take one. For example, a group with four
        // values gives a full-width title, then a row of three cells and a row of one.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (multiAdapter.getItemViewType(position) == MultiViewType.TITLE) {
                    3
                } else 1
            }
        }
        return@lazy adapter
    }
    /**
     * Flat rows shown by the grid, in display order. The value rows are the same objects as the
     * group items held in trainFilters.
     */
    private var trainItemList: MutableList<TrainFilterItemEntity> = ArrayList()
    /**
     * Group list handed back to the listener. Taps and reset change the isChecked flags of its
     * items.
     */
    private var trainFilters: List<TrainFilterEntity> = ArrayList()

    init {
        trainFilters = ArrayList()
        trainItemList = ArrayList()

        // Link routes get no seats row, so isOnlyHasSeats keeps the value passed in, even across a
        // reset.
        if (!isLinkRoute) {
            // 【多程不可选】 只看有票
            val apiEntity = TrainFilterItemEntity(
                MultiViewType.VALUE,
                ""
            )
            apiEntity.key = "只看有票"
            apiEntity.value = activity.resources.getString(com.base.app.core.R.string.ShowAvailableTicketsOnly)
            apiEntity.isChecked = isOnlyHasSeats
            trainItemList.add(apiEntity)
        }

        // 筛选
        trainFilters = JSONTools.copyToList(filters, Array<TrainFilterEntity>::class.java)
        if (trainFilters.size > 0) {
            trainFilters.forEach {
                trainItemList.add(
                    TrainFilterItemEntity(
                        MultiViewType.TITLE,
                        it.name
                    )
                )
                it.items.forEach { item ->
                    item.type = MultiViewType.VALUE
                    item.title = it.name
                    trainItemList.add(item)
                }
            }
        }
    }

    /**
     * Sets the layout the bound views come from, then shows the dialog.
     */
    fun build() {
        setContentView(R.layout.dialog_train_filter)
        show()
    }

    /**
     * Both the title bar's right action and the background view close the dialog without calling
     * the listener.
     */
    override fun initView() {
        //关闭窗
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener {
            dismiss()
        }
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun initData() {
        multiAdapter.setNewData(trainItemList)
        isCanReset()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Reset clears every row and every group item. It turns isOnlyHasSeats off only when
            // the seats row exists.
            R.id.tv_reset -> {
                // 重置
                if (trainItemList.size > 0) {
                    trainItemList.forEach {
                        it.isChecked = false
                        if (StrUtil.equals(it.key, "只看有票")) isOnlyHasSeats = false
                    }
                }
                if (trainFilters.size > 0) {
                    trainFilters.forEach {
                        it.items.forEach { item ->
                            item.isChecked = false
                        }
                    }
                }
                multiAdapter.notifyDataSetChanged()

                isCanReset()
            }
            // Confirm passes trainFilters, isOnlyHasSeats and isCanReset() to the listener, then
            // closes. The third argument is true when at least one row with a non-empty value is
            // checked.
            R.id.tv_sure -> {
                // 确定
                clickListener?.invoke(trainFilters, isOnlyHasSeats, isCanReset())
                dismiss()
            }
        }
    }

    /**
     * 是否有选中项，可以重置
     */
    private fun isCanReset(): Boolean {
        // Any checked row with a non-empty value counts, so rows with an empty value never enable
        // reset. The button's enabled state follows the result.
        var isChecked = false
        trainItemList.forEach {
            if (it.isChecked && StrUtil.isNotEmpty(it.value)) isChecked = true
        }
        if (isChecked) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }

        return isChecked
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * These are the view types registered in MultiAdapter; the literal 1 tested in the tap handler
     * is VALUE.
     */
    interface MultiViewType {
        companion object {
            const val TITLE = 0 // 标题类型
            const val VALUE = 1 // 值类型
        }
    }

    //--------------------------------------Adapter-----------------------------------------------

    inner class MultiAdapter(data: MutableList<TrainFilterItemEntity>) :
        BaseMultiItemQuickAdapter<TrainFilterItemEntity, BaseViewHolder>(data) {

        init {
            this.addItemType(MultiViewType.TITLE, R.layout.adapter_train_filter_title) //标题类型
            this.addItemType(MultiViewType.VALUE, R.layout.adapter_train_filter_item) //值类型
        }

        /**
         * Title rows show the group name. Value rows show their value in red with a red border
         * when checked, and in gray on the default background otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: TrainFilterItemEntity) {
            when (item.itemType) {
                //标题类型
                MultiViewType.TITLE -> {
                    holder.setText(
                        R.id.tv_title,
                        item.title
                    )
                }
                //值类型
                MultiViewType.VALUE -> {
                    holder.setText(R.id.tv_name, item.value)
                        .setTextColor(
                            R.id.tv_name, getColor(
                                if (item.isChecked) com.custom.widget.R.color.red_0
                                else com.custom.widget.R.color.gray_0
                            )
                        )
                        .setBackgroundResource(
                            R.id.rl_container,
                            if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3
                            else com.base.app.core.R.drawable.bg_gray_default_r_3
                        )
                }
            }
        }
    }

}
