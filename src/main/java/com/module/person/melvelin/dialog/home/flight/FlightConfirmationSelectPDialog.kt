/*
 * Shows a bottom sheet of confirmation entries, each with a passenger name and route text, and
 * returns the tapped entry on confirm. showWith stores the list and shows the dialog, and initData
 * passes it to the lazily built adapter. A row tap sets selectedItem, enables the confirm button
 * and redraws the rows, whose check boxes follow that field in convert. Confirm reports the choice
 * if one exists and always dismisses.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.FlightConfirmationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class FlightConfirmationSelectPDialog(context: Activity,
                                      private val onSelected: ((FlightConfirmationItemEntity) -> Unit)?) : BaseDialog(context) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_menu)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)


    /**
     * Never reset by showWith or initData, so a reused instance starts with the previous choice
     * still set.
     */
    private var selectedItem: FlightConfirmationItemEntity? = null
    var items: MutableList<FlightConfirmationItemEntity> = arrayListOf()

    /**
     * Built on first access, which happens in initData; that same first access attaches the layout
     * manager and this adapter to recyclerView, so the setup runs once per instance.
     */
    private val adapter by lazy {
        SelectAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                selectedItem = getItem(position)
                // This is the only place the button is enabled; initEvent sets it from
                // selectedItem, which stays null until a tap on a fresh instance.
                confirmView.isEnabled = selectedItem != null
                notifyDataSetChanged()
            }
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = this
        }
    }

    override fun initView() {
    }

    override fun initData() {
        // Replaces the adapter's data with the list stored by showWith.
        adapter.setNewData(items)
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        // Disabled until a row is tapped, unless a selection survives from an earlier showing.
        confirmView.isEnabled = selectedItem != null
        confirmView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                selectedItem?.let { selected ->
                    if (onSelected != null) {
                        onSelected.invoke(selected)
                    }
                }
                dismiss()
            }
        }
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setAnimation(): Int = style.animation_popup_bottom

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    fun showWith(list: MutableList<FlightConfirmationItemEntity>?) {
        this.items = list ?: arrayListOf()
        setContentView(R.layout.p_dialog_flight_confirmation_select)
        show()
    }

    inner class SelectAdapter(data: MutableList<FlightConfirmationItemEntity>?) : BaseQuickAdapter<FlightConfirmationItemEntity, BaseViewHolder>(R.layout.p_adapter_confirmation_select_item, data) {

        override fun convert(holder: BaseViewHolder, item: FlightConfirmationItemEntity) {
            // Matched by id rather than by instance, so a new list that holds the same id keeps
            // that row checked.
            val isSelected = item.id == selectedItem?.id
            holder.setText(R.id.tv_item, item.passengerName)
                    .setText(R.id.tv_desc, item.routeDesc)
                    .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.routeDesc))
                    .getView<CheckBox>(R.id.cb_select).isChecked = isSelected
        }
    }
}
