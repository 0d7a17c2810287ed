/*
 * Shows a booking form as a list of cells, each drawn as either a text input with a clear button
 * (view type 1) or a row you tap to select (any other type). Typed text goes through updateValue,
 * which stores it in the entity, redraws the row's error line and then calls the listener. Tapping
 * a select row or a clear button only reports to the listener, with isClear marking a clear. The
 * shared isCheck flag, set by isIncompleteInfo or setCheck, decides whether visible, required,
 * empty cells show their error text on the next bind.
 */
package com.module.unit.melvelin.business.home.train.account.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

/**
 * The listener gets the cell, this adapter and isClear; it is nullable, so every call is a safe
 * call and nothing is reported when it is absent.
 */
@SuppressLint("NotifyDataSetChanged")
class EvnoFenItemInfoAdapter(
    data: MutableList<BookCellInfoEntity>,
    private val listener: ((info: BookCellInfoEntity, adapter: EvnoFenItemInfoAdapter, isClear: Boolean) -> Unit)?
) : BaseMultiItemQuickAdapter<BookCellInfoEntity, BaseViewHolder>(data) {

    init {
        // Only view type 1 gets the input handling in convert; any other registered type is bound
        // as a select row.
        addItemType(1, R.layout.u_adapter_account_item_info_1)
        addItemType(2, R.layout.u_adapter_account_item_info_2)
    }

    /**
     * 是否校验输入
     */
    private var isCheck = false

    /**
     * fieldType 0 gives PleaseFill_x, 2 gives PleaseFillOrChoose_x, and every other value, 1
     * included, gives PleaseSelect_x, each with the cell title filled in.
     */
    private fun getErrWarn(item: BookCellInfoEntity): String {
        return if (item.fieldType == 0) {
            ResourceHelper.formatResWithString(string.PleaseFill_x, item.title)
        } else if (item.fieldType == 2) {
            ResourceHelper.formatResWithString(string.PleaseFillOrChoose_x, item.title)
        } else {
            ResourceHelper.formatResWithString(string.PleaseSelect_x, item.title)
        }
    }

    private fun refreshErrow(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Header rows are subtracted so the position indexes into data; with 3 cells and no
        // header, the last cell is position 2.
        val position = holder.layoutPosition - headerLayoutCount
        // When isCheck is false no row is in error, even a required one that is empty; hidden
        // cells never are.
        val isError = isCheck && item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value)
        // The bottom line's flag is true when in error or not the last row, so with 3 cells and no
        // error, rows 0 and 1 pass true and row 2 passes false.
        holder.setText(R.id.tv_error_value, getErrWarn(item))
            .setGone(R.id.tv_error_value, isError)
            .setGone(
                R.id.v_bottom_line,
                isError || position != data.size - 1
            )
            .setBackgroundColor(
                R.id.v_bottom_line,
                ContextCompat.getColor(context, if (isError) color.color_theme_300 else color.color_line)
            )

        holder.getView<View>(R.id.v_bottom_line).run {
            val lp = layoutParams
            // 底部边线根据错误状态调整高度
            // 当显示错误信息时，设置更粗的线(1dp)
            // 当不显示错误信息时，设置细线(0.5dp)
            lp.height = DensityUtils.dpToPx(if (isError) 1f else 0.5f)
            // Assigning layoutParams back, rather than only changing lp.height, makes the view
            // request a new layout so the height change shows.
            layoutParams = lp
        }
    }

    private fun updateValue(holder: BaseViewHolder, item: BookCellInfoEntity, msg: String? = "", isClear: Boolean = false) {
        // A null msg is stored as an empty string; the listener runs after the entity and error
        // line are updated, so it sees the new value.
        if (StringUtils.isNotEqualOrBothEmpty(item.value, msg)) {
            // 更新数据源中的值
            item.value = msg ?: ""
            // 刷新错误状态显示
            refreshErrow(holder, item)
            listener?.invoke(item, this@EvnoFenItemInfoAdapter, isClear)
        }
    }

    fun getItemInfo(type: Int): BookCellInfoEntity? {
        data.forEach { info ->
            if (info.type == type) {
                // forEach is inline, so this return leaves getItemInfo with the first cell of that
                // type; null comes back when none match or data is empty.
                return info
            }
        }
        return null
    }

    /**
     * 检查根据是否填写信息完整
     * @param isCheck 是否校验输入框
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        // The flag is stored before the rebind so redrawn rows use it; with isToast false no
        // rebind happens, and errors change only when rows are next bound.
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }

        // Stops at the first visible, required, empty cell, so at most one toast shows; true means
        // incomplete, and an empty list returns false.
        data.forEach { info ->
            if (info.isDisplay) {
                if (info.isRequired && StringUtils.isEmpty(info.value)) {
                    if (isToast) {
                        // 根据字段类型获取不同的错误信息
                        // 当显示Toast提示时，获取相应的错误信息并显示
                        ToastUtils.showText(getErrWarn(info))
                    }
                    return true
                }
            }
        }
        return false
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    fun updateData(type: Int, value: String?) {
        val dataList = data
        dataList.forEach {
            // Every cell with this type is updated, and null becomes an empty string; setNewData
            // is then handed the same list so all rows rebind.
            if (it.type == type) it.value = value ?: ""
        }
        setNewData(dataList)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: BookCellInfoEntity) {
        // Holders are kept out of the recycled pool, so each bind sets up fresh views and
        // listeners for one item.
        holder.setIsRecyclable(false)

        // 设置基础信息：是否显示和标题
        holder.setGone(R.id.ll_item_info, item.isDisplay)
            .setText(R.id.tv_title, item.title)

        // 生成提示文本：如果item有自定义提示则使用，否则根据字段类型和必填状态生成
        val hint = if (StringUtils.isNotEmpty(item.hint)) item.hint else {
            // This fallback hint is used only by select rows; input rows take item.buildHint()
            // instead.
            TravelUtils.getHintForType(item.fieldType, item.isRequired)
        }
        // 根据item类型设置不同的显示和交互逻辑
        if (holder.itemViewType == 1) {
            // 输入框类型：设置清除按钮和输入框的交互
            val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
            val editView = holder.getView<MyEditView>(R.id.et_value)

            // 设置提示文本
            editView.hint = item.buildHint()
            editView.setText(item.value)
            // 绑定清除按钮：输入时更新，点击清除时重置为空
            editView.bindClearButton(
                { newText ->
                    updateValue(holder, item, newText)
                },
                false,
                llClear
            ) {
                // Going through updateValue with an empty value means a clear on an already empty
                // cell reports nothing.
                updateValue(holder, item, "", isClear = true)
            }
        } else {
            // 选择框类型：设置点击事件和显示逻辑
            holder.setGone(R.id.ll_clear, false)
            // 隐藏清除按钮

            // 设置值和提示文本
            holder.setText(R.id.tv_value, item.value)
                .getView<TextView>(R.id.tv_value).hint = hint
            // 设置箭头图标可见性
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow)

            val llItemContainer = holder.getView<LinearLayout>(R.id.ll_item_info)
            // 设置点击事件：调用监听器执行相应操作
            // 设置点击事件，添加防重复点击处理
            llItemContainer.setOnClickListener {
                ClickDebouncer.checkRapidClick {
                    // Tapping a select row does not change the value; the listener must set it,
                    // for example with updateData.
                    listener?.invoke(item, this@EvnoFenItemInfoAdapter, false)
                }
            }
        }
        // 设置清除按钮的点击监听器，确保所有类型都能执行清除逻辑
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            // 清除按钮点击事件
            ClickDebouncer.checkRapidClick {
                // setOnClickListener replaces any click listener ll_clear already had, including
                // one that bindClearButton may have attached above.
                item.value = ""
                listener?.invoke(item, this@EvnoFenItemInfoAdapter, true)
                // Rebinding after the listener runs also shows any changes the listener made to
                // other cells.
                notifyDataSetChanged()
            }
        }
        // Run last so the error state matches the value and isCheck as they stand after binding.
        refreshErrow(holder, item)
    }
}
