/*
 * Shows booking info cells in two row layouts: rows of view type 1 have an edit field that writes
 * each change straight back into the item's value, and other rows show the value as text with an
 * optional arrow. Each bind sets the title, hint, clear button and error state. The clear button
 * empties the value and business item, then rebinds every row. Errors stay hidden until setCheck
 * or isIncompleteOtherInfo turns on isCheck. After that, initErrow marks displayed required items
 * that are still empty.
 */
package com.module.unit.melvelin.business.adapter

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
import com.custom.widget.text.MyEditView
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

class BookOtherInfoItemAdapter(data: MutableList<BookInfoCellEntity>) :
    BaseMultiItemQuickAdapter<BookInfoCellEntity, BaseViewHolder>(data) {

    /**
     * When true, displayed required rows with an empty value show their error text and a thicker
     * theme-colored bottom line; set through setCheck or isIncompleteOtherInfo.
     */
    private var isCheck = false

    init {
        addItemType(1, R.layout.adapter_other_info_item_1)
        addItemType(2, R.layout.adapter_other_info_item_2)
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BookInfoCellEntity) {
        // The holder is marked not recyclable, so it is not handed to another item while the edit
        // listener added below still points at this item.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_title, item.title)
        val hint = HsUtil.hintText(item.fieldType, item.isRequired)
        if (holder.itemViewType == 1) {
            val et_value: MyEditView = holder.getView(R.id.et_value)
            et_value.setText(item.value)
            et_value.setHint(hint)
            // Each text change stores the text in item.value and refreshes the clear button and
            // error state for this row only, without notifying the adapter.
            et_value.addTextChangedListener {
                item.value = it
                holder.setGone(
                    R.id.ll_clear,
                    StrUtil.isNotEmpty(item.value) && item.fieldType != -1
                )
                initErrow(holder, item)
            }
        } else {
            holder.setText(R.id.tv_value, item.value)
                .setTextHint(R.id.tv_value, hint)

            holder.setGone(R.id.iv_arrow, item.isDisplayArrow)
        }
        // The clear button shows only when the value is non-empty and fieldType is not -1.
        holder.setGone(
            R.id.ll_clear,
            StrUtil.isNotEmpty(item.value) && item.fieldType != -1
        )
        // Clearing also drops businessItem and rebinds every row, so edit fields and error states
        // pick up the empty value.
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            item.value = ""
            item.businessItem = null
            notifyDataSetChanged()
        }
        initErrow(holder, item)
    }

    private fun initErrow(holder: BaseViewHolder, item: BookInfoCellEntity) {
        // Index inside data with header rows excluded. For example, with 1 header and 3 items, the
        // last item has layoutPosition 3, so position is 2 = data.size - 1. Its bottom line is
        // then hidden unless the row shows an error.
        val position = holder.layoutPosition - headerLayoutCount
        val isErrow = isCheck && item.isDisplay && item.isRequired && StrUtil.isEmpty(item.value)

        holder.setText(R.id.tv_error_value, getErrWarn(item))
            .setGone(R.id.tv_error_value, isErrow)

        holder.setGone(R.id.v_bottom_line, isErrow || position != data.size - 1)
            .setBackgroundColor(
                R.id.v_bottom_line, ContextCompat.getColor(
                    context, if (isErrow) {
                        com.custom.widget.R.color.color_theme_300
                    } else {
                        com.custom.widget.R.color.color_line
                    }
                )
            )

        // Error rows get a 1dp line and others a 0.5dp line, converted to pixels.
        holder.getView<View>(R.id.v_bottom_line).run {
            val params = layoutParams
            params.height = SizeUtils.dp2px(
                if (isErrow) {
                    1f
                } else {
                    .5f
                }
            )
            layoutParams = params
        }
    }

    private fun getErrWarn(item: BookInfoCellEntity): String {
        // fieldType 0 asks to fill and 2 asks to fill or choose. Any other value, -1 included,
        // asks to select. The item title is inserted into each message.
        return if (item.fieldType == 0) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, item.title)
        } else if (item.fieldType == 2) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, item.title)
        } else {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, item.title)
        }
    }

    /**
     * 验证其他信息是完成
     *
     * @return true：其他信息未填写
     *          false：其他信息填写
     */
    fun isIncompleteOtherInfo(): Boolean {
        // Error display is turned on for all rows before the check, so the list highlights every
        // missing field. The toast names only the first one, because any stops at the first match.
        isCheck = true
        notifyDataSetChanged()

        return data.any {
            if (it.isDisplay && it.isRequired && StrUtil.isEmpty(it.value)) {
                ToastUtils.showShort(getErrWarn(it))
                true
            } else false
        }
    }

    /**
     * 根据类型获取其他信息实体
     *
     * @param type 类型
     */
    fun getOtherInfoItem(type: Int): BookInfoCellEntity? {
        // Returns the first item whose type matches, or null if none does.
        return data.find {
            it.type == type
        }
    }

}
