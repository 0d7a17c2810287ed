/*
 * Shows a bottom sheet grid of train filter options and returns the edited filters plus an
 * available-tickets-only flag. The constructor flattens the data into trainItemList. First comes
 * an optional toggle row, unless isLinkRoute is set. Then, for each filter, there is a TITLE row
 * followed by that filter's items as VALUE rows. Tapping a VALUE row flips its isChecked and
 * copies the new state into matching items of trainFilters, or into isOnlyHasSeats for the toggle.
 * tv_reset clears everything, and tv_sure passes trainFilters and isOnlyHasSeats to clickListener.
 * isCanReset runs after every change to keep tv_reset enabled only while some option is checked.
 */
package com.module.person.melvelin.dialog.home.train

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
import com.module.person.melvelin.R

class TrainFilterDialog(activity: Activity, filters: MutableList<TrainFilterEntity>, isOnlyHasSeats: Boolean, isLinkRoute: Boolean, private val clickListener: (filters: List<TrainFilterEntity>, isOnlyHasSeats: Boolean) -> Unit) : BaseDialog(activity), View.OnClickListener {
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvMenuValue by bindView<RecyclerView>(R.id.rv_menu_value)

    private var trainItemList: MutableList<TrainFilterItemEntity> = mutableListOf()
    private var trainFilters: MutableList<TrainFilterEntity> = mutableListOf()
    /**
     * Starts from the constructor argument. It changes only through the toggle row or reset, and
     * it is what tv_sure reports.
     */
    private var isOnlyHasSeats = isOnlyHasSeats

    /**
     * Three-column grid: title rows span all 3 columns, value rows take 1. For example, a title
     * followed by 4 values lays out as a full-width title, then a row of 3 values, then 1 value.
     */
    private val multiAdapter: MultiAdapter by lazy {
        MultiAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (trainItemList.size > position) {
                    val entity = trainItemList[position]
                    // Title taps change nothing, but isCanReset still runs below.
                    if (entity.type == MultiViewType.VALUE) {
                        entity.isChecked = !entity.isChecked

                        // The toggle row is matched by its fixed key. It updates only
                        // isOnlyHasSeats and is never written into trainFilters.
                        if (StrUtil.equals(entity.key, "只看有票")) {
                            this@TrainFilterDialog.isOnlyHasSeats = entity.isChecked
                        } else {
                            // Sets the tapped state on every item whose filter name equals the
                            // row's title and whose key and value both match. The title was set to
                            // the filter name in init.
                            trainFilters.map {
                                if (StrUtil.equals(it.name, entity.title)) {
                                    it.items.map {
                                        if (StrUtil.equals(it.key, entity.key) && StrUtil.equals(it.value, entity.value)) {
                                            it.isChecked = entity.isChecked
                                        }
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged()
                    }
                    isCanReset()
                }
            }
        }.also {
            val manager = GridLayoutManager(activity, 3)
            rvMenuValue.layoutManager = manager
            rvMenuValue.setHasFixedSize(true)
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = it
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // This runs only at layout time, after the lazy adapter has been assigned.
                    return if (multiAdapter.getItemViewType(position) == MultiViewType.TITLE) 3 else 1
                }
            }
        }
    }

    init {
        trainItemList = mutableListOf()

        // Linked routes get no toggle row. isOnlyHasSeats then keeps its constructor value, even
        // through reset, because reset clears it only when it finds the toggle's key.
        if (!isLinkRoute) {
            // An empty title keeps the toggle from matching any filter name in the click handler.
            val item = TrainFilterItemEntity(MultiViewType.VALUE, "").apply {
                key = "只看有票"
                value = activity.resources.getString(com.base.app.core.R.string.ShowAvailableTicketsOnly)
                isChecked = this@TrainFilterDialog.isOnlyHasSeats
            }
            trainItemList.add(item)
        }

        // The dialog edits the list returned by JSONTools.copyToList, and tv_sure hands back that
        // list rather than the filters argument.
        trainFilters = JSONTools.copyToList(filters, Array<TrainFilterEntity>::class.java)
        if (trainFilters.size > 0) {
            trainFilters.map {
                trainItemList.add(TrainFilterItemEntity(MultiViewType.TITLE, it.name))
                // The value rows are the filter's own item objects, retagged as VALUE and given
                // the filter's name as title. Toggling a row therefore changes that item inside
                // trainFilters too.
                it.items.map { item ->
                    item.type = MultiViewType.VALUE
                    item.title = it.name
                    trainItemList.add(item)
                }
            }
        }
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    fun build() {
        setContentView(R.layout.p_dialog_train_filter)
        show()
    }

    override fun initView() {
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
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
            R.id.tv_reset -> {
                // Clears every row, including the toggle, and drops isOnlyHasSeats along with it.
                if (trainItemList.size > 0) {
                    trainItemList.map {
                        it.isChecked = false
                        if (StrUtil.equals(it.key, "只看有票")) isOnlyHasSeats = false
                    }
                }
                if (trainFilters.size > 0) {
                    trainFilters.map {
                        it.items.map {
                            it.isChecked = false
                        }
                    }
                }
                multiAdapter.notifyDataSetChanged()
                isCanReset()
            }
            R.id.tv_sure -> {
                clickListener.invoke(trainFilters, isOnlyHasSeats)
                dismiss()
            }
        }
    }

    /**
     * tv_reset is enabled when at least one checked row has a non-empty value. Title rows never
     * count, since they have no value and are never toggled.
     */
    private fun isCanReset(): Boolean {
        var result = false

        trainItemList.forEach {
            if (it.isChecked && StrUtil.isNotEmpty(it.value)) {
                result = true
                // return@forEach only ends this element's lambda and the loop continues, but
                // result stays true once set.
                return@forEach
            }
        }

        if (result) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }
        return false
    }

    /**
     * These constants serve both as the adapter's item types, selecting the layout in
     * MultiAdapter's init, and as the check for full-width spans.
     */
    interface MultiViewType {
        companion object {
            const val TITLE = 0
            const val VALUE = 1
        }
    }

    inner class MultiAdapter(data: MutableList<TrainFilterItemEntity>?) : BaseMultiItemQuickAdapter<TrainFilterItemEntity, BaseViewHolder>(data) {
        init {
            addItemType(MultiViewType.TITLE, R.layout.p_adapter_train_filter_title)
            addItemType(MultiViewType.VALUE, R.layout.p_adapter_train_filter_item)
        }

        override fun convert(helper: BaseViewHolder, item: TrainFilterItemEntity) {
            if (item.itemType == MultiViewType.TITLE) {
                helper.setText(R.id.tv_title, item.title)
            } else if (item.itemType == MultiViewType.VALUE) {
                // Checked values show red text with a red border. Unchecked values show gray text
                // on the default gray background.
                helper.setText(R.id.tv_name, item.value)
                    .setTextColor(R.id.tv_name, getColor(if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_0))
                    .setBackgroundResource(R.id.rl_container, if (item.isChecked) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
            }
        }
    }
}
