package com.module.unit.melvelin.dialog.home.apply

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import com.base.app.core.model.entity.apply.AppyBusinessEntity
import com.base.app.core.model.manage.setting.apply.BusinessBudgetSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.DecimalInputFilter
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.StringUtils
import com.base.app.core.R as BaseR

/**
 * This can only be subclassed. The budget settings and change notification come from the companion
 * extensions.
 */
abstract class ApplyBusinessTypesDialog protected constructor(activity: android.app.Activity) : BaseDialog(activity) {
    companion object {
        @JvmStatic
        fun ApplyBusinessTypesDialog.getBudgetSettings(): BusinessBudgetSettings? = throw NullPointerException()

        @JvmStatic
        fun ApplyBusinessTypesDialog.notifyBudgetChanged(): Unit = throw NullPointerException()
    }

    inner class SelectAdapter : BaseQuickAdapter<AppyBusinessEntity, BaseViewHolder> {
        constructor(data: MutableList<AppyBusinessEntity>) : super(R.layout.u_adapter_apply_business_item, data)

        override fun convert(holder: BaseViewHolder, item: AppyBusinessEntity) {
            // Each bind adds another TextWatcher. Keeping holders out of recycling stops one
            // item's watcher from writing into another item.
            holder.setIsRecyclable(false)
            val settings = getBudgetSettings()
            // Missing settings are treated the same as budget display being switched off.
            val showBudget = settings != null && settings.isDisplayBusinessBudget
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
                // Any edit, including clearing the field, marks the item selected and re-checks
                // its box before notifying.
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
