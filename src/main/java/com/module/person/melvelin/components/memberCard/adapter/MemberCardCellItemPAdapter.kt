/*
 * Renders member-card extra-info rows in a two-type list. Type 1 rows hold an editable text field,
 * and type 2 rows show a value and pass taps to the listener. Each row writes edits straight into
 * its BookCellInfoEntity and redraws its own error text and divider through refreshErrow. Every
 * row shares the isCheck flag. It stays off until isIncompleteOtherInfo or setCheck turns it on,
 * and from then on empty required rows show a warning. The listener receives the item, this
 * adapter, and true only when the clear button emptied the value.
 */
package com.module.person.melvelin.components.memberCard.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R
import me.jessyan.autosize.internal.CancelAdapt
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

// 会员卡 拓展信息
@SuppressLint("NotifyDataSetChanged")
class MemberCardCellItemPAdapter(data: MutableList<BookCellInfoEntity>, private val listener: ((BookCellInfoEntity, MemberCardCellItemPAdapter, Boolean) -> Unit)? = null) : BaseMultiItemQuickAdapter<BookCellInfoEntity, BaseViewHolder>(data), CancelAdapt {

    // 是否检查必填项
    private var isCheck = false

    /**
     * The warning depends on fieldType: 0 gives "please fill", 2 gives "fill or choose", and any
     * other value, -1 included, gives "please select". The item title is formatted into the text.
     */
    private fun getErrWarn(item: BookCellInfoEntity): String {
        return when (item.fieldType) {
            0 -> ResourceHelper.formatResWithString(CoreR.string.PleaseFill_x, item.title)
            2 -> ResourceHelper.formatResWithString(CoreR.string.PleaseFillOrChoose_x, item.title)
            else -> ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, item.title)
        }
    }

    /**
     * The error shows only when checking is on and the row is visible, required and empty. The
     * divider is hidden only on an error-free last row. With an error it is 1dp thick in the theme
     * colour; otherwise it is 0.5dp in the line colour. Example: three items and no header, so the
     * last row has pos 2, which equals size - 1, and its divider is gone.
     */
    private fun refreshErrow(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Subtracting the header count turns the adapter position into an index into data.
        val pos = holder.layoutPosition - headerLayoutCount
        val isErrow = isCheck && item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)
        holder.setText(R.id.tv_error_value, getErrWarn(item)).setGone(R.id.tv_error_value, isErrow)
        holder.setGone(R.id.v_bottom_line, isErrow || pos != data.size - 1)
            .setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isErrow) WidgetR.color.color_theme_300 else WidgetR.color.color_line))
        holder.getView<View>(R.id.v_bottom_line).apply {
            // Reassigning the edited layoutParams makes the view apply the new height.
            layoutParams = layoutParams.apply { height = if (isErrow) DensityUtils.dpToPx(1f) else DensityUtils.dpToPx(0.5f) }
        }
    }

    init {
        // The entity's item type picks the layout: 1 is the input row and 2 is the select row.
        addItemType(1, R.layout.p_adapter_member_card_cell_item_1)
        addItemType(2, R.layout.p_adapter_member_card_cell_item_2)
    }

    // 根据 type 获取 其他信息的 item
    fun getOtherInfoItem(type: Int): BookCellInfoEntity? = data.find { it.type == type }

    // 是否漏填其他信息
    fun isIncompleteOtherInfo(): Boolean {
        // Once this is on, each later keystroke re-checks its own row live.
        isCheck = true
        notifyDataSetChanged()      // 为了检查所有信息 这里需要刷新所有项

        // Only the first missing item is toasted, but the refresh above has already shown the
        // error on every affected row.
        return data.find { it.isDisplay && it.isRequired && StringUtils.isEmpty(it.value) }?.run {
            ToastUtils.showText(getErrWarn(this))
            return true
        } ?: false
    }

    // 设置检查
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()      // 为了更新所有项
    }

    // 设置 必填项
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        // Only the first item of this type whose flag differs is changed. An item of this type
        // whose flag already matches does not stop the loop.
        for (i in data.indices) {
            val item = data[i]
            if (item.type == type && item.isRequired != isRequired) {
                item.isRequired = isRequired
                // No redraw happens when refreshType equals type. Payload 100 goes to the payload
                // convert, which rebinds the whole row.
                if (refreshType == null || refreshType != type) {
                    notifyItemChanged(i, 100)
                }
                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // The text listener below captures this item and holder, so the holder is kept out of
        // recycling.
        holder.setIsRecyclable(false)

        holder.setText(R.id.tv_title, item.title)

        val hint = TravelUtils.getHintForType(item.fieldType, item.isRequired)
        if (holder.itemViewType == 1) {     // 输入类型
            holder.getView<MyEditView>(R.id.et_value).apply {
                setText(item.value)
                setHint(hint)
                // Each change stores the value, toggles the clear button, re-checks the error and
                // notifies the listener with isClear false.
                setTextListener { newValue ->
                    item.value = newValue
                    // Rows with fieldType -1 never show the clear button.
                    holder.setGone(R.id.ll_clear, StringUtils.isNotEmpty(item.value) && item.fieldType != -1)
                    refreshErrow(holder, item)
                    listener?.invoke(item, this@MemberCardCellItemPAdapter, false)
                }
            }
        } else {
            holder.setText(R.id.tv_value, item.value).setTextHint(R.id.tv_value, hint)
            // The arrow appears only when the entity allows it and no value is set yet.
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow && StringUtils.isEmpty(item.value))
            holder.getView<LinearLayout>(R.id.ll_other_info).setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    listener?.invoke(item, this@MemberCardCellItemPAdapter, false)
                }
            }
        }
        holder.setGone(R.id.ll_clear, StringUtils.isNotEmpty(item.value) && item.fieldType != -1)
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            // Clearing also drops businessItem. It then redraws every row before the listener is
            // told with isClear true.
            item.value = ""
            item.businessItem = null
            notifyDataSetChanged()
            listener?.invoke(item, this@MemberCardCellItemPAdapter, true)
        }
        refreshErrow(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity, payloads: List<Any>) {
        // Payload updates, such as the 100 from updateRequiredView, rebind the full row.
        convert(holder, item)
    }
}
