/*
 * Shows a list of form cells, each a free-text input row or a tap-to-choose row, and reports edits
 * and taps to the owner through one listener. Callers push values in with updateValue or
 * updateRequiredView and read entries with getOtherInfoItem. Calling isIncompleteOtherInfo or
 * setCheck sets the shared isCheck flag, which makes refreshErrow paint empty required cells in
 * the theme error colour on every bind after that.
 */
package com.module.person.melvelin.components.otherInfo.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R
import me.jessyan.autosize.internal.CancelAdapt
import app.util.DensityUtils
import app.util.StringUtils

/**
 * @descript: 单元格信息列表适配器
 */
@SuppressLint("NotifyDataSetChanged")//使用notifyDataSetChanged() 更新数据
class BookCellItemPAdapter @JvmOverloads constructor(
    data: MutableList<BookCellInfoEntity>,
    private val listener: ((BookCellInfoEntity, BookCellItemPAdapter, Boolean) -> Unit)? = null  //内部点击监听，用于告知外部状态变化
): BaseMultiItemQuickAdapter<BookCellInfoEntity, BaseViewHolder>(data), CancelAdapt {

    /**
     * Stays false until isIncompleteOtherInfo or setCheck sets it, so empty required cells show no
     * error colour before the first check.
     */
    private var isCheck = false // 是否检查外部传入的数据

    init {
        // Each entity's item type picks its layout: type 1 gives the editable row and type 2 gives
        // the choice row.
        addItemType(TYPE_ITEM_1, R.layout.p_adapter_book_cell_item_1)
        addItemType(TYPE_ITEM_2, R.layout.p_adapter_book_cell_item_2)
    }

    companion object {
        private const val TYPE_ITEM_1 = 1//输入框类型
        private const val TYPE_ITEM_2 = 2//选择类型
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Holders are never recycled, so each holder stays bound to one item along with its
        // listeners.
        holder.setIsRecyclable(false)
        holder.setGone(R.id.ll_cell_info, item.isDisplay)
        holder.setGone(R.id.ll_is_required, item.isRequired)
        holder.setText(R.id.tv_title, item.title)
        when (holder.getItemViewType()) {
            TYPE_ITEM_1 -> {//输入然后汇报点击框给外面，让外面判断
                val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
                val et = holder.getView<MyEditView>(R.id.et_value)
                et.setHint(item.buildHint())
                et.setText(item.value)
                // Text typed in the field goes to the private updateValue with isClear false. The
                // clear button sends an empty string with isClear true, so the owner can tell a
                // clear from a normal edit.
                et.bindClearButton({updateValue(holder, item, it,false)}, false, llClear) { updateValue(holder, item, "", true) }
            }

            else -> {//选择类型，从外部输入选择的数据，然后回调给外面，让外面进行数据显示/判断
                holder.setGone(R.id.ll_clear, false)
                holder.setText(R.id.tv_value, item.value)
                    .setTextHint(R.id.tv_value, item.buildHint())
                holder.setGone(R.id.iv_arrow, item.isDisplayArrow)
                holder.getView<LinearLayout>(R.id.ll_cell_info).setOnClickListener {
                    // Taps are debounced, and the listener gets isClear false so the owner can
                    // open its picker.
                    ClickDebouncer.checkRapidClick { listener?.invoke(item, this@BookCellItemPAdapter, false) }
                }
            }
        }

        refreshErrow(holder,item)
        //屏蔽点击事件
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }

    /**
     * Partial updates, such as the payload 100 from updateRequiredView, do a full rebind.
     */
    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity, payloads: List<Any>) {
        convert(holder, item)
    }

    private fun refreshErrow(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // A cell is shown as an error only after a check has been requested, and only if it is
        // displayed, required and has an empty value.
        val isErr = isCheck && item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)// 错误状态
        val color = ContextCompat.getColor(context, if (isErr) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hint)
        holder.setHintTextColor(R.id.et_value, color).setHintTextColor(R.id.tv_value, color)
        holder.setGone(R.id.v_bottom_line, true).setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isErr) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line))
        val view = holder.getViewOrNull<View>(R.id.v_bottom_line)
        val params = view?.layoutParams
        // The bottom line is set to 0.8dp, converted to pixels, on every bind.
        params?.height = DensityUtils.dpToPx(0.8f)
        view?.layoutParams = params
    }

    /**
     * 更新指定类型item的value值
     */
    fun updateValue(type: Int, value: String?) {
        data.forEach { otherInfoItem ->
            if (otherInfoItem.type == type) {
                // Every item with a matching type is updated, and a null value is stored as an
                // empty string.
                otherInfoItem.value = value ?: ""
            }
        }
        // The adapter's own list is passed back in, so all rows are bound again.
        setNewData(data)
    }

    fun getOtherInfoItem(type: Int): BookCellInfoEntity? {
        data.forEach { bookCellInfoEntity ->
            if (bookCellInfoEntity.type == type) {
                // Returns the first item with a matching type, or null if none matches.
                return bookCellInfoEntity
            }
        }
        return null
    }

    /**
     * 校验数据完整性
     */
    fun isIncompleteOtherInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        // The list is refreshed only when isToast is true. With isToast false, isCheck still
        // changes, but the error colours only show on the next rebind.
        if (isToast) notifyDataSetChanged() // 统一刷新一次

        for (item in data) {
            if (item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)) {//展示状态且必填未填
                if (isToast) ToastUtils.showText(item.buildErrWarn())
                // The method stops at the first incomplete item, so only that item's warning is
                // shown. For example, if items two and five are both empty, only item two's
                // warning appears.
                return  true
            }
        }
        return false
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    /**
     * 更新该内容是否是必输
     * @param type 必须指定符合哪种type的数据
     * @param isRequired true：是必输 false：非必输
     * @param refreshType 需要外面手动刷新的类型
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        data.forEachIndexed { index, bookCellInfoEntity ->
            if (bookCellInfoEntity.type == type && bookCellInfoEntity.isRequired != isRequired) {
                bookCellInfoEntity.isRequired = isRequired
                if (refreshType != null && refreshType == type) {
                    // Only the first item with a matching type whose flag differs is changed. When
                    // refreshType equals type, no notify is sent and the caller must refresh the
                    // list itself.
                    return
                } else {
                    notifyItemChanged(index, 100)
                    return
                }
            }
        }
    }

    private fun updateValue(helper: BaseViewHolder, item: BookCellInfoEntity, value: String?, isClear: Boolean) {
        // Returns early when StringUtils.isNotEqualOrBothEmpty reports false, so the listener is
        // not called again for a value that has not changed.
        if (!StringUtils.isNotEqualOrBothEmpty(item.value, value)) return
        item.value = value ?: ""
        // Only this row's error colour is updated, with no full notify, so the edit field keeps
        // focus.
        refreshErrow(helper, item)
        listener?.invoke(item, this@BookCellItemPAdapter, isClear)
    }
}
