/*
 * Presents a bottom sheet of confirmation items, each showing a passenger name and route text, and
 * returns the one the user picks. showWith stores the list and shows the dialog. initData hands
 * the list to a lazily built adapter, and that first access also attaches the adapter to rvMenu.
 * Tapping a row sets selected and updates the confirm button, which stays disabled while nothing
 * is picked. Confirm invokes the callback with the selection and dismisses.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R as LibCoreR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 确认单选择
 */
class FlightConfirmationSelectDialog : BaseDialog {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    private var entities: MutableList<FlightConfirmationItemEntity> = mutableListOf()
    private var selected: FlightConfirmationItemEntity? = null

    private var callback: ((FlightConfirmationItemEntity) -> Unit)? = null

    /**
     * Creating the adapter also sets rvMenu's layout manager, fixed size and adapter, so that
     * wiring happens once, on the first access.
     */
    val adapter by lazy {
        SelectAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, i ->
                selected = getItem(i)
                confirmButton.isEnabled = selected != null
                notifyDataSetChanged()
            }

            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        ClickDebouncer.checkRapidClick {
            confirm()
        }
    }

    /**
     * Dismisses even when nothing is selected, although the disabled button normally keeps this
     * path from running without a selection.
     */
    private fun confirm() {
        selected?.let { callback?.invoke(it) }
        dismiss()
    }

    constructor(context: Activity, callback: ((FlightConfirmationItemEntity) -> Unit)?) : super(context) {
        this.callback = callback
    }

    override fun initView() {}

    override fun initData() {
        // setNewData swaps in the stored list. As the first use of adapter, this also builds the
        // adapter and wires it into rvMenu.
        adapter.setNewData(entities)
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            onCloseClick(it)
        }
        findView<View>(R.id.v_bg).setOnClickListener {
            onBackgroundClick(it)
        }
        // showWith does not reset selected, so a pick from an earlier showing keeps confirm
        // enabled.
        confirmButton.isEnabled = selected != null
        confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun setAnimation(): Int {
        return LibCoreR.style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight() = fullHeight(0.8)

    fun showWith(list: MutableList<FlightConfirmationItemEntity>?) {
        entities = list ?: mutableListOf()
        setContentView(R.layout.u_dialog_flight_confirmation_select)
        show()
    }

    inner class SelectAdapter(data: MutableList<FlightConfirmationItemEntity>) : BaseQuickAdapter<FlightConfirmationItemEntity, BaseViewHolder>(R.layout.u_adapter_confirmation_select_item, data) {
        override fun convert(holder: BaseViewHolder, item: FlightConfirmationItemEntity) {
            // Rows are matched by id, so a newly supplied list still highlights the item whose id
            // equals the earlier pick.
            val isSelected = item.id == selected?.id

            holder.setText(R.id.tv_item, item.passengerName)
                    .setText(R.id.tv_desc, item.routeDesc)
                    .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.routeDesc))
                    .getView<CheckBox>(R.id.cb_select).isChecked = isSelected
        }
    }
}
