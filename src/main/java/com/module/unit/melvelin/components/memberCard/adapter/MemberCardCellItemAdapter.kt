/*
 * Binds a list of BookCellInfoEntity rows into two layouts: a text-entry row (type 1) and a
 * tap-to-choose row (type 2). Each row has a title, a clear button, error text and a bottom line.
 * Edits, taps and clears write into the item and then report to the optional listener, whose
 * Boolean is true only for a clear. Error styling stays off until isCheck is set by
 * isIncompleteOtherInfo or setCheck; after that, every rebind runs refreshErrow.
 */
package com.module.unit.melvelin.components.memberCard.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 其他信息 适配器
 */
@SuppressLint("NotifyDataSetChanged")
class MemberCardCellItemAdapter(
    data: MutableList<BookCellInfoEntity>,
    private val listener: ((BookCellInfoEntity, MemberCardCellItemAdapter, Boolean) -> Unit)? = null,
) : BaseMultiItemQuickAdapter<BookCellInfoEntity, BaseViewHolder>(data), CancelAdapt {
    /**
     * Gates the required-field error styling; it starts false and is only set back to false
     * through setCheck.
     */
    private var isCheck = false

    init {
        // The row's view type comes from the entity's item type: 1 inflates the editable layout
        // and 2 the tap-to-choose layout.
        addItemType(1, R.layout.u_adapter_member_card_cell_item_1)
        addItemType(2, R.layout.u_adapter_member_card_cell_item_2)
    }

    /**
     * Ignores the payloads and rebinds the whole row, so notifyItemChanged with a payload, as in
     * updateRequiredView, still redraws everything.
     */
    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity, payloads: List<Any>) {
        convert(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Holders are kept out of recycling, so the listeners attached below stay with the row
        // they were bound for.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_title, item.title)
        val hintStr = TravelUtils.getHintForType(item.fieldType, item.isRequired)
        if (holder.itemViewType == 1) {
            val editText = holder.getView<MyEditView>(R.id.et_value)
            editText.setText(item.value)
            editText.setHint(hintStr)

            // Each text change writes into item.value, re-evaluates the clear button and error
            // line at once, then reports with false.
            editText.setTextListener {
                item.value = it
                holder.setGone(R.id.ll_clear, StringUtils.isNotEmpty(item.value) && item.fieldType != -1)
                refreshErrow(holder, item)
                listener?.invoke(item, this, false)
            }
        } else {
            holder.setText(R.id.tv_value, item.value).setTextHint(R.id.tv_value, hintStr)
            // The arrow is toggled by isDisplayArrow combined with an empty value.
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow && StringUtils.isEmpty(item.value))
            holder.getView<LinearLayout>(R.id.ll_other_info).setOnClickListener {
                // Taps go through ClickDebouncer before the listener is told, again with false.
                ClickDebouncer.checkRapidClick {
                    listener?.invoke(item, this@MemberCardCellItemAdapter, false)
                }
            }
        }

        // For both layouts, the clear button is toggled on a non-empty value and a fieldType other
        // than -1.
        holder.setGone(R.id.ll_clear, StringUtils.isNotEmpty(item.value) && item.fieldType != -1)
            .getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
                item.value = ""
                item.businessItem = null
                // Clearing empties value and businessItem and redraws every row. It then reports
                // with true, so the listener can tell a clear from an edit or tap.
                notifyDataSetChanged()
                listener?.invoke(item, this@MemberCardCellItemAdapter, true)
            }

        refreshErrow(holder, item)
    }

    /**
     * Picks the prompt by fieldType: 0 gives PleaseFill_x, 2 gives PleaseFillOrChoose_x, and any
     * other value, including -1, gives PleaseSelect_x, each formatted with the title.
     */
    private fun getErrWarn(item: BookCellInfoEntity): String {
        return if (item.fieldType == 0) {
            ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseFill_x, item.title)
        } else if (item.fieldType == 2) {
            ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseFillOrChoose_x, item.title)
        } else {
            ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseSelect_x, item.title)
        }
    }

    private fun refreshErrow(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Position among the data rows, with headers subtracted, so the last data row can be
        // recognised.
        val position = holder.layoutPosition - headerLayoutCount
        // An error shows only after a check, and only for displayed, required rows with an empty
        // value.
        val errow = isCheck && item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)
        holder.setText(R.id.tv_error_value, getErrWarn(item)).setGone(R.id.tv_error_value, errow)

        // The bottom line is toggled on an error or on not being the last row; with three items,
        // the row at position 2 depends on errow alone. An error also switches its colour to
        // color_theme_300.
        holder.setGone(R.id.v_bottom_line, errow || position != data.size - 1).setBackgroundColor(
            R.id.v_bottom_line,
            ContextCompat.getColor(context, if (errow) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line)
        )

        val v_bottom_line = holder.getView<View>(R.id.v_bottom_line)
        val layoutParams = v_bottom_line.layoutParams
        // The line is 1dp thick in error and 0.5dp otherwise; the params are reassigned so the new
        // height takes effect.
        layoutParams.height = DensityUtils.dpToPx(if (errow) 1f else 0.5f)
        v_bottom_line.setLayoutParams(layoutParams)
    }

    /**
     * Returns the first item whose type matches, or null when none does or the list is empty.
     */
    fun getOtherInfoItem(type: Int): BookCellInfoEntity? {
        data.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }

    /**
     * Turns on error display for all rows, then toasts the prompt for the first displayed,
     * required, empty item and returns true. Returns false when no item is missing.
     */
    fun isIncompleteOtherInfo(): Boolean {
        isCheck = true
        notifyDataSetChanged()
        data.forEach {
            if (it.isDisplay && it.isRequired && StringUtils.isEmpty(it.value)) {
                ToastUtils.showText(getErrWarn(it))
                return true
            }
        }
        return false
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    /**
     * Changes the required flag only on the first item of the given type whose flag differs, then
     * stops; if no such item exists, nothing is notified. When refreshType equals type, the flag
     * still changes but no redraw is requested, so updateRequiredView(5, true, 5) leaves that row
     * drawn as before until the next full refresh.
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        data.forEachIndexed { index, item ->
            if (item.type == type && item.isRequired != isRequired) {
                item.isRequired = isRequired
                refreshType?.let {
                    if (it == type) {
                        return
                    }
                }
                notifyItemChanged(index, 100)
                return
            }
        }
    }
}
