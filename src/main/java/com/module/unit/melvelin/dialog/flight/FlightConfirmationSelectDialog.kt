/*
 * Shows a bottom sheet of passenger confirmation items, lets the user pick one and passes it to
 * selectListener on confirm. build keeps the list and shows the dialog, and initData hands the
 * list to the lazily built adapter. The first access to that adapter also sets up the RecyclerView
 * and the row click. A tap stores selectConfirmation, enables the confirm view and rebinds all
 * rows so the checkbox follows the choice.
 */
package com.module.unit.melvelin.dialog.flight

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
import com.module.unit.melvelin.R

class FlightConfirmationSelectDialog(context: Activity,
                                     private val selectListener: ((FlightConfirmationItemEntity) -> Unit)?) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    private var itemList: MutableList<FlightConfirmationItemEntity> = mutableListOf()
    /**
     * Null at the start, so initEvent leaves confirm disabled until a row is tapped.
     */
    private var selectConfirmation: FlightConfirmationItemEntity? = null

    /**
     * The RecyclerView setup sits inside this lazy block, so rvMenu gets its layout manager and
     * adapter only when initData first reads selectAdapter.
     */
    private val selectAdapter by lazy {
        SelectAdapter(mutableListOf())
                .apply {
                    setOnItemClickListener { _, _, position ->
                        selectConfirmation = this.getItem(position)
                        // Enablement follows the stored selection, so confirm turns on with the
                        // first tap.
                        tvConfirm.isEnabled = selectConfirmation != null
                        this.notifyDataSetChanged()
                    }
                    rvMenu.layoutManager = LinearLayoutManager(getActivity())
                    rvMenu.setHasFixedSize(true)
                    rvMenu.isNestedScrollingEnabled = false
                    rvMenu.adapter = this
                }
    }

    fun build(itemList: MutableList<FlightConfirmationItemEntity>?) {
        // A null list is replaced by an empty one, so setNewData always receives a list.
        this.itemList = itemList ?: mutableListOf()

        setContentView(R.layout.dialog_flight_confirmation_select)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
        tvConfirm.run {
            isEnabled = selectConfirmation != null
            setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Confirm is enabled only after a tap, so this is normally set, yet the null
                    // check still decides whether the listener runs; dismiss runs regardless.
                    selectConfirmation?.let { sel ->
                        selectListener?.invoke(sel)
                    }
                    dismiss()
                }
            }
        }
    }

    override fun initData() {
        selectAdapter.setNewData(itemList)
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    inner class SelectAdapter(data: MutableList<FlightConfirmationItemEntity>) : BaseQuickAdapter<FlightConfirmationItemEntity, BaseViewHolder>(R.layout.adapter_confirmation_select_item, data) {

        override fun convert(holder: BaseViewHolder, item: FlightConfirmationItemEntity) {
            // Selection is by id, so every row that shares the chosen id shows as checked. With
            // nothing chosen the right side is null, and only a row with a null id would match.
            val bool = item.id == selectConfirmation?.id
            holder.setText(com.module.unit.common.R.id.tv_item, item.passengerName)
                    .setText(com.module.unit.common.R.id.tv_desc, item.routeDesc)
                    .setGone(com.module.unit.common.R.id.tv_desc, !StrUtil.isNotEmpty(item.routeDesc))
            (holder.getView(com.module.unit.common.R.id.cb_select) as CheckBox).isChecked = bool
        }
    }
}
