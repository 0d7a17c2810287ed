/*
 * Shows a list of booking form cells in two layouts: type 1 is a text field with a clear button,
 * and type 2 is a read-only value that responds to clicks. Each entity holds its own value and
 * required flag, and edits are written straight back into it. A shared isCheck flag decides
 * whether empty required cells are drawn in the error color. Callers pass isCheck through
 * isIncompleteOtherInfo or setCheck, and changes reach the owner through the listener. The
 * listener's Boolean is true only when the clear button emptied a field.
 */
package com.module.unit.melvelin.components.otherInfo.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.StringUtils
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.custom.widget.R.color
import com.module.unit.melvelin.R
import me.jessyan.autosize.internal.CancelAdapt

@SuppressLint("NotifyDataSetChanged")
class BookCellItemAdapter(data: MutableList<BookCellInfoEntity>, private val listener: ((BookCellInfoEntity, BookCellItemAdapter, Boolean) -> Unit)? = null)
    : BaseMultiItemQuickAdapter<BookCellInfoEntity, BaseViewHolder>(data), CancelAdapt {
    // 是否展示错误提示
    private var isCheck = false

    init {
        addItemType(1, R.layout.u_adapter_book_cell_item_1)
        addItemType(2, R.layout.u_adapter_book_cell_item_2)
    }

    // 输入框，公共属性
    private fun refreshErrow(viewHolder: BaseViewHolder, item: BookCellInfoEntity) {
        // A cell shows an error only when checking is on, it is displayed, it is required and its
        // value is empty. The hint text and the underline then both take the theme color instead
        // of the hint and line colors.
        val isShowError = isCheck && item.isDisplay && (item.isRequired && StringUtils.isEmpty(item.value))
        val colorHint = ContextCompat.getColor(context, if (isShowError) color.color_theme_300 else color.color_hint)
        viewHolder.getView<TextView>(R.id.et_value).setHintTextColor(colorHint)
        viewHolder.getView<TextView>(R.id.tv_value).setHintTextColor(colorHint)
        viewHolder.setGone(R.id.v_bottom_line, true)
                .setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isShowError) color.color_theme_300 else color.color_line))

        val underline:View? = viewHolder.getViewOrNull(R.id.v_bottom_line)
        underline?.let {
            val params :ViewGroup.LayoutParams? = underline.layoutParams
            params?.apply {
                // The underline height is set to 0.8dp on every bind, whatever height the layout
                // declares.
                height = DensityUtils.dpToPx(0.8f)
            }
            underline.layoutParams = params
        }
    }

    private fun updateValue(viewHolder: BaseViewHolder, item: BookCellInfoEntity, value: String? = "", isClear: Boolean = false) {
        // Nothing happens unless StringUtils reports that the stored and new values differ. This
        // keeps a rebind that sets the same text from firing the listener again.
        if (StringUtils.isNotEqualOrBothEmpty(item.value, value)) {
            item.value = value ?: ""
            refreshErrow(viewHolder, item)
            listener?.invoke(item, this, isClear)
        }
    }

    // 根据类型获取实体
    fun getOtherInfoItem(type: Int): BookCellInfoEntity? {
        // Returns the first cell of that type, or null when no cell has it.
        for (itemInfo in data) {
            if (itemInfo.type == type) {
                return itemInfo
            }
        }
        return null
    }

    // 检查是否已填完必填项
    fun isIncompleteOtherInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        // The flag is stored even when isToast is false, so the next bind shows or hides error
        // colors to match.
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }
        for (itemInfo in data) {
            // Stops at the first displayed, required, empty cell. Only that cell's warning is
            // shown, so a form with three missing fields gives one toast.
            if (itemInfo.isDisplay && itemInfo.isRequired && StringUtils.isEmpty(itemInfo.value)) {
                if (isToast) {
                    ToastUtils.showText(itemInfo.buildErrWarn())
                }
                return true
            }
        }
        return false
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    // 更新必填选项
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType:Int?=null) {
        // Only the first cell of the type whose flag actually changes is updated before the loop
        // breaks. A cell that already has the requested flag is skipped.
        for (i in data.indices) {
            val itemInfo = data[i]
            if (itemInfo.type == type) {
                if (itemInfo.isRequired != isRequired) {
                    itemInfo.isRequired = isRequired
                    // The redraw is skipped when refreshType equals type, which leaves it to the
                    // caller.
                    if (refreshType==null || refreshType!=type){
                        // The payload convert forwards this payload rebind to a full convert.
                        notifyItemChanged(i, 100)
                    }
                    break
                }
            }
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BookCellInfoEntity) {
        // While this is set, the holder is not reused for other rows, so the listeners bound below
        // stay with this row's entity.
        baseViewHolder.setIsRecyclable(false)
        baseViewHolder.setGone(R.id.ll_cell_info, item.isDisplay)
        baseViewHolder.setGone(R.id.ll_is_required, item.isRequired)

        baseViewHolder.setText(R.id.tv_title, item.title)

        if (baseViewHolder.itemViewType == 1) {
            val ll_clear: LinearLayout? = baseViewHolder.getViewOrNull(R.id.ll_clear)
            val et_value: MyEditView = baseViewHolder.getView(R.id.et_value)
            et_value.setHint(item.buildHint())
            et_value.setText(item.value)
            // Typing writes through updateValue with isClear false, and the clear button empties
            // the value with isClear true.
            et_value.bindClearButton(changeListener = { text ->
                updateValue(baseViewHolder, item, text, false)
            }, isInit = false, viewDelete = ll_clear) {
                updateValue(baseViewHolder, item, "", true)
            }
        } else {
            baseViewHolder.setGone(R.id.ll_clear, false)
            baseViewHolder.setText(R.id.tv_value, item.value).getView<TextView>(R.id.tv_value).hint = item.buildHint()
            baseViewHolder.setGone(R.id.iv_arrow, item.isDisplayArrow)

            // The listener fires for a tap on a read-only cell, with ClickDebouncer dropping rapid
            // repeats.
            baseViewHolder.getView<LinearLayout>(R.id.ll_cell_info).setOnClickListener {
                ClickDebouncer.checkRapidClick({
                    listener?.invoke(item, this, false)
                })
            }
        }
        refreshErrow(baseViewHolder, item)

        baseViewHolder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
            //空函数是为了防止整个ItemView都被点击
        }
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: BookCellInfoEntity, payloads: List<Any>) {
        convert(baseViewHolder, item)
    }

    /**
     * Every cell with the type is updated, and a null value becomes "". setNewData rebinds the
     * whole list without calling the listener.
     */
    fun updateValue(type: Int, value: String?) {
        for (itemInfo in data) {
            if (itemInfo.type == type) {
                itemInfo.value = value ?: ""
            }
        }
        setNewData(data)
    }
}
