/*
 * Binds a list of booking-info rows in two layouts: type 1 rows hold an editable field whose text
 * is written straight back into the item, and type 2 rows show the value read-only with an
 * optional arrow. Each row has a clear control that empties the item and redraws the whole list. A
 * shared isCheck flag, switched on by setCheck or isIncompleteOtherInfo, decides through initErrow
 * whether required, displayed, empty rows show error text and a thicker theme-coloured bottom
 * line.
 */
package com.module.unit.melvelin.components.otherInfo.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.BookInfoCellEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

class BookOtherInfoItemAdapter(data: MutableList<BookInfoCellEntity>) : BaseMultiItemQuickAdapter<BookInfoCellEntity, BaseViewHolder>(data) {
    init {
        addItemType(1, R.layout.u_adapter_other_info_item_1)
        addItemType(2, R.layout.u_adapter_other_info_item_2)
    }

    /**
     * Stays false until validation is requested, so errors are not shown before the user tries to
     * submit.
     */
    private var isCheck = false

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BookInfoCellEntity) {
        // Holders are kept out of recycling, so each bound row keeps its own view along with the
        // text listener added below.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_title, item.title)

        val hint = HsUtil.hintText(item.fieldType, item.isRequired)

        if (holder.itemViewType == 1) {
            holder.getView<MyEditView>(R.id.et_value).apply {
                setText(item.value)
                setHint(hint)
                // Typing updates item.value and refreshes only this row's clear control and error
                // state, without a full list refresh.
                addTextChangedListener { it ->
                    item.value = it
                    // A fieldType of -1 never qualifies for the clear control, whatever the value.
                    holder.setGone(R.id.ll_clear, StrUtil.isNotEmpty(item.value) && item.fieldType != -1)
                    initErrow(holder, item)
                }
            }
        } else {
            holder.setText(R.id.tv_value, item.value).setTextHint(R.id.tv_value, hint)
            // The arrow flag needs both the item's isDisplayArrow and an empty value.
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow && StrUtil.isEmpty(item.value))
        }

        holder.setGone(R.id.ll_clear, StrUtil.isNotEmpty(item.value) && item.fieldType != -1)
        // Clearing resets both the text and the linked businessItem, then rebinds every row so
        // error states follow.
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            item.value = ""
            item.businessItem = null
            notifyDataSetChanged()
        }

        initErrow(holder, item)
    }

    internal fun initErrow(holder: BaseViewHolder, item: BookInfoCellEntity) {
        // Subtracting the header count turns the adapter position into an index into data.
        val position = holder.layoutPosition - headerLayoutCount
        // For example, after validation a displayed, required row with an empty value gets
        // isErrorShow true.
        val isErrorShow = isCheck && item.isDisplay && item.isRequired && StrUtil.isEmpty(item.value)
        holder.setText(R.id.tv_error_value, getErrWarn(item)).setGone(R.id.tv_error_value, isErrorShow)
        // The flag is true on an error or on any row but the last; with 3 rows, the row at index 2
        // without an error gets false.
        holder.setGone(R.id.v_bottom_line, isErrorShow || position != data.size - 1)
            .setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isErrorShow) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line))
        holder.getView<View>(R.id.v_bottom_line).apply {
            val layoutParams = this.layoutParams
            // Height is 1dp for an error and 0.5dp otherwise; the params are reassigned so the
            // view takes the new height.
            layoutParams.height = SizeUtils.dp2px(if (isErrorShow) 1f else 0.5f)
            this.layoutParams = layoutParams
        }
    }

    private fun getErrWarn(item : BookInfoCellEntity): String {
        // fieldType 0 asks to fill in, 2 to fill or choose, and every other value, including -1
        // and 1, to select.
        return if (item.fieldType == 0) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, item.title)
        }else if (item.fieldType == 2) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, item.title)
        }else {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, item.title)
        }
    }

    /**
     * Switches error display on for good, redraws all rows, and toasts only the first missing
     * required field; true means incomplete.
     */
    fun isIncompleteOtherInfo(): Boolean {
        isCheck = true
        notifyDataSetChanged()
        data.forEach {
            if (it.isDisplay && it.isRequired && StrUtil.isEmpty(it.value)) {
                ToastUtils.showShort(getErrWarn(it))
                return true
            }
        }
        return false
    }

    /**
     * Returns the first row whose type matches, or null if none does.
     */
    fun getOtherInfoItem(type : Int): BookInfoCellEntity? {
        data.forEach {
            if (it.type == type) return it
        }
        return null
    }
}
