/*
 * A bottom-sheet dialog that lets the user pick one confirmation entry from a list and passes the
 * chosen entry to a callback. showItems stores the list, sets the layout and shows the dialog.
 * initData copies the stored list into the lazily built adapter. initEvent wires the close actions
 * and the confirm button. A row tap records the entry in selectedItem, enables confirm and redraws
 * every row so that only entries matching the selected id are checked.
 */
package com.module.unit.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class TrainConfirmationSelectDialog(
    context: Activity,
    private val onConfirm: ((TrainConfirmationItemEntity) -> Unit)?
) : BaseDialog(context) {

    /**
     * Holds the list given to showItems, with null turned into an empty list; it is only read when
     * initData loads it into the adapter.
     */
    private var data: List<TrainConfirmationItemEntity> = arrayListOf()
    /**
     * The single current choice, null until a row is tapped; the confirm button is enabled only
     * while this is non-null.
     */
    private var selectedItem: TrainConfirmationItemEntity? = null

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    /**
     * Built on first access, and that access also attaches it to recyclerView with a vertical
     * layout.
     */
    val adapter by lazy { createAdapter() }

    fun showItems(list: List<TrainConfirmationItemEntity>?) {
        data = list ?: arrayListOf()
        setContentView(R.layout.u_dialog_train_confirmation_select)
        show()
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_bottom

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = fullHeight(0.8)

    override fun initView() = Unit

    /**
     * 设置数据
     */
    override fun initData() {
        // Passes a mutable copy, so the adapter does not share the data field's list.
        adapter.setNewData(data.toMutableList())
    }

    /**
     * 设置监听
     */
    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        // Starts disabled on a fresh dialog because no row has been tapped yet.
        confirmButton.isEnabled = selectedItem != null
        confirmButton.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // 检查是否重复点击
                confirmSelection()
            }
        }
    }



    /**
     * 确认选择
     */
    private fun confirmSelection() {
        // With no selection the callback is skipped, but the dialog still closes below.
        selectedItem?.let { selectedItem ->
            onConfirm?.invoke(selectedItem)
        }
        dismiss()
    }
    private fun createAdapter(): SelectAdapter {
        // This local list shadows the data field and starts empty; the real rows come from
        // setNewData in initData.
        val data = arrayListOf<TrainConfirmationItemEntity>()
        val adapter = SelectAdapter(data)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            selectedItem = item
            confirmButton.isEnabled = selectedItem != null
            // A full refresh is needed because the previously checked row must also be redrawn
            // unchecked.
            adapter.notifyDataSetChanged()
        }
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        return adapter
    }

    inner class SelectAdapter(data: List<TrainConfirmationItemEntity>?) :
        BaseQuickAdapter<TrainConfirmationItemEntity, BaseViewHolder>(R.layout.u_adapter_confirmation_select_item, data?.toMutableList()) {

        override fun convert(holder: BaseViewHolder, item: TrainConfirmationItemEntity) {
            // Rows are matched by id, not by reference, so any entry sharing the selected id is
            // shown as checked.
            val selected = item.id == selectedItem?.id
            holder.setText(R.id.tv_item, item.passengerName)
                .setText(R.id.tv_desc, item.routeDesc)
                .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.routeDesc))

            holder.getView<CheckBox>(R.id.cb_select).isChecked = selected
        }
    }
}
