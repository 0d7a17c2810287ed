/*
 * Shows a bottom sheet that lists confirmation entries, lets the user pick one, and hands the pick
 * to selectListener when tv_confirm is tapped. build stores the list, sets the layout and shows
 * the dialog. initData then touches the lazy selectAdapter, which creates the adapter, attaches it
 * to rv_menu and loads the list. The chosen entry lives in selectConfirmation; each row's checkbox
 * is derived from it by id rather than stored per row.
 */
package com.module.person.melvelin.dialog.home.train

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.train.order.TrainConfirmationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class TrainConfirmationSelectDialog(context: Activity, val selectListener: (item: TrainConfirmationItemEntity) -> Unit) : BaseDialog(context) {

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    private var itemList = mutableListOf<TrainConfirmationItemEntity>()
    /**
     * Null until a row is tapped. It is public and read in initEvent, so a caller can preset it
     * before build to pre-check a row and enable tv_confirm.
     */
    var selectConfirmation: TrainConfirmationItemEntity? = null

    /**
     * The first access (from initData) also attaches the adapter to rv_menu, so it must come after
     * build has set the layout that holds rv_menu.
     */
    private val selectAdapter by lazy {
        SelectAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->//选择值
                selectConfirmation = this.getItem(position)
                tvConfirm.isEnabled = selectConfirmation != null
                // Redraws every row, so the previously chosen row's checkbox clears; convert
                // recomputes checked state from selectConfirmation.
                notifyDataSetChanged()
            }

            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    override fun initView() {}

    override fun setGravity(): Int = Gravity.BOTTOM
    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_bottom

    override fun setHeight(): Int = fullHeight(0.8)

    fun build(itemList: MutableList<TrainConfirmationItemEntity>?) {
        // A null list becomes empty, which gives an empty menu with tv_confirm left disabled.
        this.itemList = itemList ?: mutableListOf()
        setContentView(R.layout.p_dialog_train_confirmation_select)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }

        findView<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }

        tvConfirm.isEnabled = selectConfirmation != null
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // tv_confirm is disabled while nothing is selected. If it is tapped with no
                // selection, the dialog still closes without calling the listener.
                selectConfirmation?.let {
                    selectListener.invoke(it)
                }
                dismiss()
            }
        }
    }

    override fun initData() {
        selectAdapter.setNewData(itemList)
    }

    inner class SelectAdapter(data: MutableList<TrainConfirmationItemEntity>) : BaseQuickAdapter<TrainConfirmationItemEntity, BaseViewHolder>(R.layout.p_adapter_confirmation_select_item, data) {
        override fun convert(helper: BaseViewHolder, item: TrainConfirmationItemEntity) {
            // Matching by id means a preset entry from another list still checks its row. Two
            // entries with the same id would both show as checked.
            val isSelected = item.id == selectConfirmation?.id

            helper.setText(R.id.tv_item, item.passengerName)
                .setText(R.id.tv_desc, item.routeDesc)
                .setGone(R.id.tv_desc, StrUtil.isNotEmpty(item.routeDesc))
            val checkBox = helper.getView<CheckBox>(R.id.cb_select)
            checkBox.isChecked = isSelected
        }
    }
}
