/*
 * Builds single form rows for a CellItemInfoEntity: a tap-to-choose text row and an editable input
 * row. Each builder inflates a layout and sets the title, hint, required marker and mask overlay
 * from the item's flags. User edits are written straight back into the item before the listener is
 * called with the item and whether it was cleared. refreshErrow runs again after each change, so
 * the hint colour, bottom line and error text follow the item's current value and validation
 * state. isCheck turns on the highlight for empty required items.
 */
package com.base.app.core.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView

/**
* <pre>CellItem 单项UI构建
* </pre>
*/
object CellViewBuild {
    /**
     * 文本选择项构建
     */
    fun buildCellTextView(activity: Context, item: CellItemInfoEntity, listener: ((item : CellItemInfoEntity, isClear:Boolean)->Unit)? = null, isCheck: Boolean = false): View{
        // Inflating with a null parent means the root layout params from the XML are not applied
        // until the caller places the view.
        val view = android.view.LayoutInflater.from(activity).inflate(R.layout.hs_cell_view_text, null)
        val ll_item_info = view.findViewById<LinearLayout>(R.id.ll_item_info)
        val ll_cell_info = view.findViewById<LinearLayout>(R.id.ll_cell_info)
        val ll_is_required = view.findViewById<LinearLayout>(R.id.ll_is_required)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val tv_sub_title = view.findViewById<TextView>(R.id.tv_sub_title)
        val tv_value = view.findViewById<MyTextView>(R.id.tv_value)
        val ll_clear = view.findViewById<LinearLayout>(R.id.ll_clear)
        val iv_arrow = view.findViewById<ImageView>(R.id.iv_arrow)
        val ll_mask = view.findViewById<LinearLayout>(R.id.ll_mask)
        ll_clear.visibility = View.GONE
        tv_sub_title.visibility = View.GONE
        iv_arrow.visibility = if (item.isDisplayArrow) View.VISIBLE else View.GONE
        ll_is_required.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        tv_title.text = item.title
        tv_value.text = item.value
        tv_value.hint = item.buildHint()
        ll_cell_info.setOnClickListener {
            // Fast repeated taps are filtered out, and the listener fires only when the item is
            // editable, always with isClear false.
            ClickDelayUtils.isFastDoubleClick {
                if (item.isEdit){ listener?.invoke(item,false) }
            }
        }
        refreshErrow(activity,view,item,isCheck) // 文本错误提示
        // The overlay covers a disabled row and answers taps with an unmodifiable toast instead of
        // opening the row.
        ll_mask.visibility = if (item.isDisplayMask) View.VISIBLE else View.GONE// 禁用判断
        ll_mask.setOnClickListener {
            if (item.isDisplayMask){ ToastUtils.showShort(R.string.Unmodifiable) } // 禁用
        }
        // An empty listener makes the container clickable, so taps on it are consumed here rather
        // than passed to a parent.
        ll_item_info.setOnClickListener{}
        return view
    }
    /**
     * 输入选择项构建
     */
    fun buildCellInputView(activity: Context,item: CellItemInfoEntity,listener: ((item : CellItemInfoEntity, isClear:Boolean)->Unit)? = null, isCheck: Boolean = false, focusListener: (()->Unit)? = null): View{
        val view = android.view.LayoutInflater.from(activity).inflate(R.layout.hs_cell_view_input, null)
        val ll_item_info = view.findViewById<LinearLayout>(R.id.ll_item_info)
        val ll_is_required = view.findViewById<LinearLayout>(R.id.ll_is_required)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val tv_sub_title = view.findViewById<TextView>(R.id.tv_sub_title)
        val et_value = view.findViewById<MyEditView>(R.id.et_value)
        val ll_clear = view.findViewById<LinearLayout>(R.id.ll_clear)
        val ll_mask = view.findViewById<LinearLayout>(R.id.ll_mask)
        tv_sub_title.visibility = View.GONE
        ll_is_required.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        tv_title.text = item.title
        et_value.hint = item.buildHint()
        et_value.setEdit(item.isEdit)
        // A protected value starts out showing item.buildMask() rather than the real text.
        if (item.isPrivacyProtect){ // 隐私保护
            et_value.setText(item.buildMask())
            et_value.bindWatch(object :MyEditView.Callback{
                override fun onClear(input: MyEditView, isClear: Boolean) {
                    // On clear the field empties; otherwise the mask is put back.
                    input.setValue(if (isClear) "" else item.buildMask())
                }
                override fun onChange(s: String) {
                    // The first edit replaces the stored value and drops protection, so the mask
                    // is not shown again for this item.
                    item.value = s
                    item.isPrivacyProtect = false
                    refreshErrow(activity,view,item,isCheck) // 文本错误提示
                    listener?.invoke(item,false)
                }
            },false ,ll_clear,{
                // Clearing sets the value to empty and reports isClear true.
                val value = ""
                item.value = value
                refreshErrow(activity,view,item,isCheck) // 文本错误提示
                listener?.invoke(item,true)
            })// 清除
        }else{
            et_value.setText(item.value)
            et_value.bindClearButton({ text ->
                item.value = text
                refreshErrow(activity,view,item,isCheck) // 文本错误提示
                listener?.invoke(item,false)
            },false,ll_clear,{
                val value = ""
                item.value = value
                refreshErrow(activity,view,item,isCheck) // 文本错误提示
                listener?.invoke(item,true)
            })// 清除
        }
        // The button is hidden at build time. The setOnClickListener below replaces any click
        // listener the bind calls put on ll_clear, and it empties both the field and item.value.
        ll_clear.visibility = View.GONE
        ll_clear.setOnClickListener {
            et_value.setText("")
            item.value = ""
            listener?.invoke(item,true)
        }
        refreshErrow(activity,view,item,isCheck) // 文本错误提示
        ll_mask.visibility = if (item.isDisplayMask) View.VISIBLE else View.GONE// 禁用判断
        ll_mask.setOnClickListener {
            if (item.isDisplayMask){ ToastUtils.showShort(R.string.Unmodifiable) } // 禁用
        }
        ll_item_info.setOnClickListener {  }
        return view
    }
    /**
     * 文本错误提示
     */
    private fun refreshErrow(activity: Context,view: View?,item: CellItemInfoEntity, isCheck: Boolean) {
        val tv_error_value = view?.findViewById<TextView>(R.id.tv_error_value)
        val v_bottom_line = view?.findViewById<View>(R.id.v_bottom_line)
        tv_error_value?.text = item.errWarn // 错误提示
        // The message text shows only when the item is validated and carries a warning.
        tv_error_value?.visibility = if (item.isValidated && StrJavaUtil.isNotEmpty(item.errWarn)) View.VISIBLE else View.GONE // 错误提示
        // Example: with isCheck true, a displayed required item with an empty value is an error
        // even without errWarn. The hint and the line turn color_theme_300 while the message stays
        // hidden.
        val isError = (isCheck && item.isDisplay && item.isRequired && StrJavaUtil.isEmpty(item.value)) || (item.isValidated && StrJavaUtil.isNotEmpty(item.errWarn))
        val paddingColor = ContextCompat.getColor(activity,if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hint)
        view?.findViewById<MyEditView>(R.id.et_value)?.setHintTextColor(paddingColor)// 文本错误提示
        view?.findViewById<MyTextView>(R.id.tv_value)?.setHintTextColor(paddingColor)// 文本错误提示
        v_bottom_line?.visibility = View.VISIBLE // 底部线
        v_bottom_line?.setBackgroundColor(ContextCompat.getColor(activity,if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line ))
        // The line height is reset to 0.8dp on every refresh.
        v_bottom_line?.layoutParams= v_bottom_line?.layoutParams?.apply { height = SizeJavaUtils.dp2px(0.8f) }

    }
}
