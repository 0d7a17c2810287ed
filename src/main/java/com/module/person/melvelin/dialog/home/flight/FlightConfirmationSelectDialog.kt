/*
 * Bottom-sheet dialog for picking one confirmation item from a list of passenger and route rows.
 * build stores the list, sets the layout and shows the dialog; initData then hands the list to the
 * adapter. The lazy selectAdapter wires the click handler and the RecyclerView on first use, so it
 * is created only once the layout exists. A tap stores selectConfirmation, enables the confirm
 * button and redraws the rows, and confirm passes the selection to selectListener and dismisses.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class FlightConfirmationSelectDialog(context: Activity, val selectListener: (FlightConfirmationItemEntity?) -> Unit) :
    BaseDialog(context) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)

    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    private var itemList = mutableListOf<FlightConfirmationItemEntity>()

    /**
     * Created on first access in initData, after setContentView, so rvMenu can be resolved when
     * the adapter is attached here.
     */
    private val selectAdapter by lazy {
        SelectAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                selectConfirmation = getItem(position)
                // Confirm becomes usable only once a row has been picked.
                tvConfirm.isEnabled = selectConfirmation != null
                notifyDataSetChanged()
            }
            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    var selectConfirmation: FlightConfirmationItemEntity? = null

    /**
     * A null list becomes empty, which leaves the sheet with no rows.
     */
    fun build(itemList: MutableList<FlightConfirmationItemEntity>?) {
        this.itemList = itemList ?: mutableListOf()
        setContentView(R.layout.p_dialog_flight_confirmation_select)
        show()
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    /**
     * Uses the shared popup-from-bottom animation style.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun initView() {

    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // Starts disabled unless a caller set selectConfirmation before the dialog was built.
        tvConfirm.isEnabled = selectConfirmation != null
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                selectListener(selectConfirmation)
                dismiss()
            }
        }
    }

    override fun initData() {
        // Replaces the adapter's data with the list given to build.
        selectAdapter.setNewData(itemList)
    }

    inner class SelectAdapter(data: MutableList<FlightConfirmationItemEntity>) :
        BaseQuickAdapter<FlightConfirmationItemEntity, BaseViewHolder>(R.layout.p_adapter_confirmation_select_item, data) {
        override fun convert(helper: BaseViewHolder, item: FlightConfirmationItemEntity) {
            // Selection is matched by id, so an entry with the same id as the selected one shows
            // as checked even if it is a different object.
            val isSelect = item.id == selectConfirmation?.id
            helper.setText(R.id.tv_item, item.passengerName)
                .setText(R.id.tv_desc, item.routeDesc)
                .setGone(R.id.tv_desc, StrUtil.isNotEmpty(item.routeDesc))
            // The checkbox only mirrors the selection; it changes through the row click handler's
            // full redraw.
            helper.getView<CheckBox>(R.id.cb_select).isChecked = isSelect
        }
    }
}
