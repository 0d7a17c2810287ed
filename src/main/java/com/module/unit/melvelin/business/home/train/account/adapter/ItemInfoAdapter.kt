/*
 * Binds a list of form rows to two layouts, typed 1 for free-text input rows and 2 for
 * tap-to-choose display rows. Every edit, tap or clear is reported to the single listener, with a
 * flag that is true only when the clear button emptied the row. The shared isCheck flag decides
 * whether required, visible, empty rows show a red error line and message; it is set through
 * setCheck or isIncompleteInfo, and both redraw the rows. updateData and getItemInfo find rows by
 * their type field, not by position.
 */
package com.module.unit.melvelin.business.home.train.account.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener

import com.base.app.core.model.entity.BasicItemInfoEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.unit.melvelin.R

/**
 * Describe:基础 item信息
 */
class ItemInfoAdapter(data: MutableList<BasicItemInfoEntity>, val listener: ((item: BasicItemInfoEntity, adapter: ItemInfoAdapter,isClear:Boolean) -> Unit)?) :
    BaseMultiItemQuickAdapter<BasicItemInfoEntity, BaseViewHolder>(data) {
    private var isCheck = false

    init {
        addItemType(1, R.layout.u_adapter_item_info_1)
        addItemType(2, R.layout.u_adapter_item_info_2)
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: BasicItemInfoEntity) {
        // Each bind adds a new text watcher and click listeners. Keeping holders out of recycling
        // means one row's old watcher never writes into another item.
        holder.setIsRecyclable(false)

        var hint =
            if (StrUtil.isNotEmpty(item.hint)) item.hint else HsUtil.hintText(item.fieldType, item.isRequired)
        // A fieldType of -1 turns the clear button off even when isClear is set.
        val enableClear = item.isClear && item.fieldType != -1
        holder.setGone(R.id.ll_item_info, item.isDisplay).setText(R.id.tv_title, item.title)
        if (holder.itemViewType == 1) {//输入框
            holder.setGone(R.id.ll_clear, StrUtil.isNotEmpty(item.value) && enableClear)

            val et = holder.getView<MyEditView>(R.id.et_value).apply {
                setText(item.value)
                setHint(hint)
                // The watcher stores the text in item.value before calling initErrow, so the error
                // state follows each keystroke; the listener gets isClear false.
                addTextChangedListener {
                    item.value = it.toString()
                    initErrow(holder, item)
                    listener?.invoke(item, this@ItemInfoAdapter, false)
                    holder.setGone(R.id.ll_clear, StrUtil.isNotEmpty(item.value) && enableClear)
                }
            }
            et.setOnFocusChangeListener { view, b -> item.isHasFocus = b }
        } else {//展示文本
            holder.setGone(R.id.ll_clear, false)//下拉文本不需要清除按钮
            holder.setText(R.id.tv_value, item.value).getView<TextView>(R.id.tv_value).hint = hint
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow)
            holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    listener?.invoke(item, this@ItemInfoAdapter, false)
                }
            }
        }

        // Clearing also drops businessItem. The listener sees the emptied item with isClear true,
        // and then every row is redrawn so its empty state shows.
        holder.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                item.value = ""
                item.businessItem = null
                //为了刷新空数据
                listener?.invoke(item, this@ItemInfoAdapter, true)
                notifyDataSetChanged()
            }
        }

        initErrow(holder, item)
    }

    fun initErrow(
        holder: BaseViewHolder, item: BasicItemInfoEntity,
    ) {
        // The position counts from the first data row, without headers. With 3 rows and no header,
        // the last row has pos 2, which equals size-1, so its bottom line is hidden unless it
        // shows an error.
        val pos = holder.layoutPosition - headerLayoutCount
        val isError = isCheck && item.isDisplay && item.isRequired && StrUtil.isEmpty(item.value)
        holder.setText(R.id.tv_error_value, getErrWarn(item)).setGone(R.id.tv_error_value, isError)
        holder
            .setGone(R.id.v_bottom_line, isError || pos != data.size - 1)
            .setBackgroundColor(
                R.id.v_bottom_line, ContextCompat.getColor(
                    context,
                    if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line
                )
            )
        val v_bottom_line = holder.getView<View>(R.id.v_bottom_line)
        val lp = v_bottom_line.layoutParams
        // An error line is 1dp thick, the normal divider 0.5dp.
        lp.height = SizeUtils.dp2px(if (isError) 1f else 0.5f)
        v_bottom_line.layoutParams = lp
    }

    private fun getErrWarn(item: BasicItemInfoEntity): String {
        // fieldType 0 asks the user to fill, 2 to fill or choose, and any other value to select.
        return if (item.fieldType == 0) ResUtils.getStrX(
            com.base.app.core.R.string.PleaseFill_x, item.title
        )
        //选择或填写
        else if (item.fieldType == 2) ResUtils.getStrX(
            com.base.app.core.R.string.PleaseFillOrChoose_x, item.title
        )
        else ResUtils.getStrX(
            com.base.app.core.R.string.PleaseSelect_x, item.title
        )
    }

    /**
     * Returns true at the first visible, required row with an empty value, and only that row's
     * message is toasted. When isToast is false the flag is stored, but no redraw happens here.
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) notifyDataSetChanged()
        data.forEach { info ->
            if (info.isDisplay && info.isRequired && StrUtil.isEmpty(info.value)) {
                if (isToast) ToastUtils.showShort(getErrWarn(info))
                return true
            }
        }
        return false
    }

    /**
     * 更新数据
     */
    fun updateData(type: Int, value: String?) {
        // Every row whose type matches gets the value, and null becomes an empty string; the same
        // list is then handed back to setNewData.
        val info = data
        info.forEach {
            if (it.type == type) {
                it.value = value ?: ""
            }
        }
        setNewData(info)
    }

    /**
     * 获取特定数据
     */
    fun getItemInfo(type: Int): BasicItemInfoEntity? {
        // Returns the first row with a matching type, or null if there is none.
        data.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }
}
