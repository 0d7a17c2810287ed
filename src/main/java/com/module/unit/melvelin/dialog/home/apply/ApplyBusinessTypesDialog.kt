/*
 * Lists business types as rows, each with a selection state and an optional budget field, and
 * returns the full list through listener when confirm is tapped. build must run first: it copies
 * the non-null entries into businessTypes and inflates the layout, and initData then hands that
 * list to the adapter. Row taps and budget edits change the AppyBusinessEntity objects in place,
 * so the list passed to listener carries every change.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.apply.AppyBusinessEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.apply.BusinessBudgetSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.util.DecimalInputFilter
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils
import com.base.app.core.R as BaseR

/**
 * 选择业务类型：a row toggles its type, a budget entry selects it; confirm hands the whole list back.
 */
class ApplyBusinessTypesDialog(activity: android.app.Activity, private val listener: (List<AppyBusinessEntity>) -> Unit) : BaseDialog(activity) {
    /**
     * These are extensions on the dialog so the inner adapter can call them with the dialog as
     * receiver; the budget settings are read from SettingManage on each call, which happens once
     * per row bind.
     */
    companion object {
        @JvmStatic
        fun ApplyBusinessTypesDialog.getBudgetSettings(): BusinessBudgetSettings? = SettingManage.getInstance().getApplySettings().businessBudgetSettings

        // The budget is written into the item itself; the list goes back on confirm.
        @JvmStatic
        fun ApplyBusinessTypesDialog.notifyBudgetChanged(): Unit = Unit
    }

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_list)
    /**
     * build replaces this list rather than filling it, so the adapter gets the current list
     * through setNewData in initData instead of from its constructor.
     */
    private var businessTypes: MutableList<AppyBusinessEntity> = ArrayList()

    private val adapter by lazy {
        SelectAdapter(businessTypes).apply {
            // The row's entity is changed in place through setSelect, and then all rows redraw.
            setOnItemClickListener { _, _, position ->
                getItem(position).setSelect()
                notifyDataSetChanged()
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = this
        }
    }

    /**
     * Null entries are dropped, so when the caller's list contained nulls, positions here differ
     * from positions in that list.
     */
    fun build(list: List<AppyBusinessEntity?>) {
        businessTypes = list.filterNotNull().toMutableList()
        setContentView(R.layout.u_dialog_apply_business_types)
    }

    override fun setHeight(): Int = fullHeight(0.6)

    override fun initData() {
        topBar.setTitle(context.getString(BaseR.string.ApplyTravelNeeds))
        adapter.setNewData(businessTypes)
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        // Confirm passes the whole list, unselected rows included, and then dismisses the dialog.
        findView<TextView>(R.id.tv_confirm).apply { text = context.getString(BaseR.string.Confirm) }.setOnClickListener {
            listener(businessTypes)
            dismiss()
        }
    }

    inner class SelectAdapter : BaseQuickAdapter<AppyBusinessEntity, BaseViewHolder> {
        constructor(data: MutableList<AppyBusinessEntity>) : super(R.layout.u_adapter_apply_business_item, data)

        override fun convert(holder: BaseViewHolder, item: AppyBusinessEntity) {
            // Each bind adds a new TextWatcher tied to this item and never removes it; keeping the
            // holder out of reuse stops an old watcher from writing into a different item.
            holder.setIsRecyclable(false)
            val settings = getBudgetSettings()
            val showBudget = settings != null && settings.isDisplayBusinessBudget
            // A budget of zero or less shows as an empty field; the border follows isSelect, and
            // the budget row follows isDisplayBusinessBudget.
            holder.setText(R.id.tv_name, item.bookDesc)
                .setText(R.id.et_budget, if (item.budget > 0.0) StringUtils.formatMoneyOptional(false, item.budget) else "")
                .setBackgroundResource(R.id.fl_arrive_time, if (item.isSelect) BaseR.drawable.bg_border_red_r_3 else BaseR.drawable.bg_gray_default_r_3)
                .setGone(R.id.ll_budget, showBudget)
            val cbSelect = holder.getView<CheckBox>(R.id.cb_select)
            cbSelect.isChecked = item.isSelect
            val etBudget = holder.getView<EditText>(R.id.et_budget)
            etBudget.setFilters(arrayOf<InputFilter>(DecimalInputFilter()))
            etBudget.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
                // Any edit stores the parsed value and also selects the row. For example, typing
                // 12.5 sets budget to 12.5, sets isSelect to true and checks the box, which is
                // updated directly instead of rebinding the row.
                override fun afterTextChanged(s: Editable) {
                    item.budget = StringUtils.parseDoubleSafe(s.toString())
                    item.isSelect = true
                    cbSelect.isChecked = item.isSelect
                    notifyBudgetChanged()
                }
            })
        }
    }
}
