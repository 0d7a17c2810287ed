/*
 * Renders a dynamic list of form fields, where view type 1 is an editable field and type 2 is
 * read-only text with an optional arrow. Each bind sets the title, hint, clear button and error
 * state. Edits are written straight back into item.value, so the data list always holds the user's
 * input. Error display stays off until setCheck(true) or isIncompleteOtherInfo turns isCheck on.
 * After that, every displayed, required, empty item shows a red message and a thicker bottom line.
 * getOtherInfoItem finds an item by its business type.
 */
package com.module.unit.melvelin.business.home.apply.adapter

import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.apply.ApplyInfoItemEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.DecimalInputFilter
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.SizeJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

/**
 * 申请信息动态项适配器：类型1为输入框，其余为文本展示
 */
class ApplyInfoItemAdapter(data: MutableList<ApplyInfoItemEntity>) : BaseMultiItemQuickAdapter<ApplyInfoItemEntity, BaseViewHolder>(data) {

    /** 是否校验 */
    private var isCheck = false

    init {
        addItemType(1, R.layout.u_adapter_apply_info_item_1) // editText形式
        addItemType(2, R.layout.u_adapter_apply_info_item_2) // text形式
    }

    /**
     * @param isCheck Boolean 是否校验
     */
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ApplyInfoItemEntity) {
        // Each holder stays bound to one item because the text watcher added below is never
        // removed. A recycled holder would otherwise still write keystrokes into its earlier item.
        holder.setIsRecyclable(false)// holder内数据锚定 防止乱序
        holder.setText(R.id.tv_title, item.title)
        val hintStr = HsUtil.hintText(item.fieldType, item.isRequired)
        when (holder.itemViewType) {
            1 -> {
                val etValue = holder.getView<MyEditView>(R.id.et_value)
                etValue.setText(item.value)
                // Only type 14 gets the decimal filter; every other field has its filters cleared,
                // so no earlier filter carries over.
                if (item.type == 14) etValue.filters = arrayOf<InputFilter>(DecimalInputFilter())
                else etValue.filters = arrayOf()
                etValue.hint = hintStr
                // On each edit the value, clear button and error row are refreshed on this holder
                // alone, without notifying the adapter.
                etValue.addTextChangedListener {
                    item.value = it.toString()
                    // The clear button shows only when there is text and fieldType is not -1.
                    holder.setGone(R.id.ll_clear, StrJavaUtil.isNotEmpty(item.value) && item.fieldType != -1)
                    initErrow(holder, item)
                }
            }

            else -> {
                holder.setText(R.id.tv_value, item.value).setTextHint(R.id.tv_value, hintStr)
                // The arrow shows only while the value is empty; once a value is chosen it hides,
                // even if isDisplayArrow is true.
                holder.setGone(R.id.iv_arrow, item.isDisplayArrow && StrJavaUtil.isEmpty(item.value))

            }
        }
        holder.setGone(R.id.ll_clear, StrJavaUtil.isNotEmpty(item.value) && item.fieldType != -1)
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            // Clearing also drops the linked businessItem, then rebinds every row so hints and
            // errors update.
            item.value = ""
            item.businessItem = null
            notifyDataSetChanged()
        }
        initErrow(holder, item)
    }

    private fun initErrow(holder: BaseViewHolder, item: ApplyInfoItemEntity) {
        // headerLayoutCount is subtracted so the position indexes into data, not into the header
        // rows.
        val position = holder.layoutPosition - headerLayoutCount
        val isError = isCheck && item.isDisplay && item.isRequired && StrJavaUtil.isEmpty(item.value)// 必填字段是否为空
        holder.setText(R.id.tv_error_value, getErrWarn(item)).setGone(R.id.tv_error_value, isError)
        // The line is hidden only on the last item when there is no error. For example, with 3
        // items, index 2 equals size minus 1, so it is gone. An error forces it visible in the
        // theme colour.
        holder.setGone(R.id.v_bottom_line, isError || position != data.size - 1).setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line))
        val bottomLineLay = holder.getView<View>(R.id.v_bottom_line)
        val params = bottomLineLay.layoutParams
        params.height = SizeJavaUtils.dp2px(if (isError) 1f else 0.5f)
        bottomLineLay.layoutParams = params
    }

    private fun getErrWarn(item: ApplyInfoItemEntity): String {
        // fieldType 0 asks to fill, 2 asks to fill or choose, and any other value asks to select;
        // the item title fills the placeholder.
        return when (item.fieldType) {
            0 -> ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, item.title)

            2 -> ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, item.title)

            else -> ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, item.title)
        }
    }

    /**
     * 必填字段为空
     * @return Boolean 是否为空
     */
    fun isIncompleteOtherInfo(): Boolean {
        // Checking stays on after this call until setCheck(false) is called.
        isCheck = true
        notifyDataSetChanged()
        for (item in data) {
            // Only the first missing item in list order is toasted. An empty list returns false.
            if (item.isDisplay && item.isRequired && StrJavaUtil.isEmpty(item.value)) {
                ToastUtils.showShort(getErrWarn(item))
                return true
            }
        }
        return false
    }

    /**
     * 获取动态项 item对象
     * @param type Int
     * @return ApplyInfoItemEntity?
     */
    fun getOtherInfoItem(type: Int): ApplyInfoItemEntity? {
        // This compares the item's business type, not its view type, and returns the first match
        // or null.
        for (item in data) {
            if (item.type == type) {
                return item
            }
        }
        return null
    }

}
