/*
 * A bottom-anchored dialog lets the user toggle train filter values and an optional "show
 * available tickets only" switch, then returns the choices through a callback. The constructor
 * takes its own list of groups from JSONTools.copyToList and flattens them into one list of title
 * and value rows. A three-column grid adapter shows that list, with title rows spanning the full
 * width. A tap flips a row's checked flag and mirrors it onto matching group items. Callers call
 * build to set the layout and show the dialog, and the confirm button hands the groups and the
 * seats-only flag to the listener.
 */
package com.module.unit.melvelin.dialog.home.train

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
    filters: MutableList<TrainFilterEntity>?,
    isOnlyHasSeats: Boolean,
    isLinkRoute: Boolean,
    private val clickListener: ((MutableList<TrainFilterEntity>, Boolean) -> Unit)?
) : BaseDialog(activity) {

    /**
     * Groups handed to the listener on confirm; their items are the same objects used as value
     * rows in trainItemList.
     */
    private var trainFilters: MutableList<TrainFilterEntity> = arrayListOf()
    /**
     * Flat rows: the optional seats-only row first, then for each group a TITLE row followed by
     * its VALUE rows. For example, group A with 2 items and group B with 1 item give 1 + 3 + 2 = 6
     * rows.
     */
    private var trainItemList = ArrayList<TrainFilterItemEntity>()
    /**
     * Kept apart from the seats-only row's checked flag because that row is absent for linked
     * routes, where this keeps the constructor value unless reset clears it.
     */
    private var isOnlyHasSeats: Boolean = isOnlyHasSeats

    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvMenuValue by bindView<RecyclerView>(R.id.rv_menu_value)
    /**
     * Created on first use, and creating it also installs it on rvMenuValue with a three-column
     * grid.
     */
    private val multiAdapter: MultiAdapter by lazy {
        MultiAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                if (trainItemList.size > position) {
                    val mTrainItemEntity = trainItemList[position]
                    if (mTrainItemEntity.type == MultiViewType.VALUE) {
                        mTrainItemEntity.isChecked = !mTrainItemEntity.isChecked
                        // The seats-only row is found by its key, since its empty title matches no
                        // group.
                        if (StrUtil.equals(mTrainItemEntity.key, "只看有票")) {
                            this@TrainFilterDialog.isOnlyHasSeats = mTrainItemEntity.isChecked
                        } else {
                            // Sets the flag on every item whose group name equals the row's title
                            // and whose key and value both match, so equal items within a
                            // same-named group change together.
                            for (mtrainFilterEntity in trainFilters) {
                                if (StrUtil.equals(mtrainFilterEntity.name, mTrainItemEntity.title)) {
                                    for (mtrainFilterItem in mtrainFilterEntity.items) {
                                        if (StrUtil.equals(mtrainFilterItem.key, mTrainItemEntity.key) && StrUtil.equals(mtrainFilterItem.value, mTrainItemEntity.value)) {
                                            mtrainFilterItem.isChecked = mTrainItemEntity.isChecked
                                        }
                                    }
                                }
                            }
                        }

                        // Redraws the whole list so the tapped row's colours and border update.
                        multiAdapter.notifyDataSetChanged()
                    }
                    // Runs for any in-range tap, title rows included.
                    isCanReset()
                }
            }

            val mGridLayoutManager = GridLayoutManager(context, 3)
            rvMenuValue.layoutManager = mGridLayoutManager
            rvMenuValue.setHasFixedSize(true)
            rvMenuValue.isNestedScrollingEnabled = false
            rvMenuValue.adapter = this
            // Title rows take the whole row, value rows one of three columns
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A title row takes all 3 spans and fills a line; value rows take 1 span each,
                    // so three sit side by side.
                    return when (multiAdapter.getItemViewType(position)) {
                        MultiViewType.TITLE -> 3
                        else -> 1
                    }
                }
            }
        }
    }

    init {
        trainItemList = arrayListOf()

        // Linked routes get no seats-only row.
        if (!isLinkRoute) {
            trainItemList.add(TrainFilterItemEntity(MultiViewType.VALUE, "").apply {
                key = "只看有票"
                value = activity.resources.getString(com.base.app.core.R.string.ShowAvailableTicketsOnly)
                this.isChecked = isOnlyHasSeats
            })
        }

        trainFilters = JSONTools.copyToList(filters, Array<TrainFilterEntity>::class.java)
        if (trainFilters.size > 0) {
            for (entity in trainFilters) {
                // The group name becomes the title row's text and, set on each item below, lets
                // the click handler find the group again.
                trainItemList.add(TrainFilterItemEntity(MultiViewType.TITLE, entity.name))
                for (item in entity.items) {
                    // Marks the item as a VALUE row so the adapter and click handler treat it as
                    // selectable.
                    item.type = MultiViewType.VALUE
                    item.title = entity.name
                    trainItemList.add(item)
                }
            }
        }
    }

    fun build() {
        setContentView(R.layout.u_dialog_train_filter)
        show()
    }

    override fun initView() {
        // Both the title bar's right action and the background view close the dialog without
        // calling the listener.
        findView<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }

        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    override fun initData() {
        // Filling the adapter here is the first use of multiAdapter, so the grid is attached at
        // this point.
        multiAdapter.setNewData(trainItemList)
        isCanReset()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_reset -> {
                // Clears every row, the seats-only row included, and resets the seats-only flag
                // when that row is present.
                if (trainItemList.size > 0) {
                    for (bean in trainItemList) {
                        bean.isChecked = false
                        if (StrUtil.equals(bean.key, "只看有票")) isOnlyHasSeats = false
                    }
                }

                // Also clears the group items directly, so items that are not in the row list are
                // cleared as well.
                if (trainFilters.size > 0) {
                    for (entity in trainFilters) {
                        for (item in entity.items) {
                            item.isChecked = false
                        }
                    }
                }

                multiAdapter.notifyDataSetChanged()
                isCanReset()
            }
            R.id.tv_sure -> {
                // The listener gets this dialog's group list, not the list passed to the
                // constructor.
                this.clickListener?.invoke(trainFilters, isOnlyHasSeats)
                dismiss()
            }
        }
    }

    private fun isCanReset(): Boolean {
        var isCanReset = false

        // Reset is enabled as soon as one checked row has a non-empty value.
        for (bean in trainItemList) {
            if (bean.isChecked && StrUtil.isNotEmpty(bean.value)) {
                isCanReset = true
                break
            }
        }

        if (isCanReset) {
            tvReset.isEnabled = true
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        } else {
            tvReset.isEnabled = false
            tvReset.setTextColor(getColor(com.custom.widget.R.color.gray_0))
        }

        return false
    }

    inner class MultiAdapter(data: MutableList<TrainFilterItemEntity>?)
        : BaseMultiItemQuickAdapter<TrainFilterItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(MultiViewType.TITLE, R.layout.u_adapter_train_filter_title)
            addItemType(MultiViewType.VALUE, R.layout.u_adapter_train_filter_item)
        }

        /**
         * A checked value row gets red text and a red rounded border, and an unchecked one gets
         * gray text and a gray background.
         */
        override fun convert(holder: BaseViewHolder, item: TrainFilterItemEntity) {
            when (item.itemType) {
                MultiViewType.TITLE -> holder.setText(R.id.tv_title, item.title)
                MultiViewType.VALUE -> {
                    holder.setText(R.id.tv_name, item.value).setTextColor(R.id.tv_name, getColor(
                            if (item.isChecked) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.gray_0
                    )).setBackgroundResource(R.id.rl_container, when (item.isChecked) {
                        true -> com.base.app.core.R.drawable.bg_border_red_r_3
                        false -> com.base.app.core.R.drawable.bg_gray_default_r_3
                    })
                }
            }
        }
    }

    /**
     * The dialog takes 80% of the full height.
     */
    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    /**
     * These view-type codes must match those registered through addItemType and the types assigned
     * in the constructor.
     */
    interface MultiViewType {
        companion object {
            const val TITLE = 0
            const val VALUE = 1
        }
    }
}
