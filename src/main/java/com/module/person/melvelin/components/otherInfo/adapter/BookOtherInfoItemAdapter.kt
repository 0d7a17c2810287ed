/*
 * Drives a form list in which each BookInfoCellEntity is drawn in one of two layouts: item type 1
 * is an editable text field, and any other type is a value row that reports taps to the listener.
 * Typing writes into item.value and calls the listener with isClear false. The clear button
 * empties value and businessItem, rebinds every row and calls the listener with isClear true. The
 * isCheck flag is shared by all rows and gates the error text and bottom-line styling in
 * refreshErrow. updateRequiredView flips a cell's required flag and refreshes that row with
 * payload 100, which redraws only its hint and error state.
 */
package com.module.person.melvelin.components.otherInfo.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.BookInfoCellEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView
import com.module.person.melvelin.R

class BookOtherInfoItemAdapter(
    data: MutableList<BookInfoCellEntity>,
    private val listener: ((data: BookInfoCellEntity, adapter: BookOtherInfoItemAdapter, isClear: Boolean) -> Unit)? = null
) : BaseMultiItemQuickAdapter<BookInfoCellEntity, BaseViewHolder>(data) {

    /**
     * Starts false and is set true by isIncompleteOtherInfo or setCheck; nothing in this class
     * sets it back to false.
     */
    private var isCheck = false

    init {
        // The entity's item type selects the layout, so cells must carry type 1 or 2 to get one of
        // these.
        addItemType(1, R.layout.p_adapter_other_info_item_1)
        addItemType(2, R.layout.p_adapter_other_info_item_2)
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    private fun refreshErrow(helper: BaseViewHolder, item: BookInfoCellEntity) {
        // Index within data once headers are removed; with one header and three cells, the last
        // row has layoutPosition 3, giving pos 2 == data.size - 1.
        val pos = helper.layoutPosition - headerLayoutCount
        val isEmpty = StrUtil.isEmpty(item.value)
        // True only when validation is on and the cell is displayed, required and empty; the same
        // cell before validation gives false.
        val isVisibleText = isCheck && item.isDisplay && item.isRequired && isEmpty

        // The message is always set, whichever way visibility goes, so it matches the current
        // title and fieldType.
        helper.setText(R.id.tv_error_value, getErrWarn(item))
            .setGone(R.id.tv_error_value, isVisibleText)

        helper.setGone(
            R.id.v_bottom_line,
            isVisibleText || pos != data.size - 1
        ).setBackgroundColor(
            R.id.v_bottom_line,
            ContextCompat.getColor(
                context,
                if (isVisibleText) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line
            )
        )

        // The bottom line is 1dp in the error state and 0.5dp otherwise; layoutParams is assigned
        // back so the new height takes effect.
        val view = helper.getView<View>(R.id.v_bottom_line)
        view.layoutParams = view.layoutParams.apply {
            height = SizeUtils.dp2px(if (isVisibleText) 1f else 0.5f)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BookInfoCellEntity) {
        // Stops RecyclerView from reusing this holder for another position, so the text listener
        // attached below stays with this item.
        helper.setIsRecyclable(false)
        helper.setText(R.id.tv_title, item.title)
        val hint = HsUtil.hintText(item.fieldType, item.isRequired)
        if (helper.itemViewType == 1) {
            helper.getView<MyEditView>(R.id.et_value).apply {
                setText(item.value)
                setHint(hint)
                addTextChangedListener {
                    // Every edit is written straight into the entity, which is the value that
                    // isIncompleteOtherInfo later checks.
                    item.value = it
                    helper.setGone(
                        R.id.ll_clear,
                        StrUtil.isNotEmpty(item.value) && item.fieldType != -1
                    )
                    refreshErrow(helper, item)
                    listener?.invoke(item, this@BookOtherInfoItemAdapter, false)
                }
            }
        } else {
            helper.setText(R.id.tv_value, item.value)
                .setTextHint(R.id.tv_value, hint)
            helper.setGone(R.id.iv_arrow, item.isDisplayArrow && StrUtil.isEmpty(item.value))
            // A tap on the whole row passes the item to the listener; this adapter does not set
            // the value for these rows.
            helper.getView<LinearLayout>(R.id.ll_other_info).setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    listener?.invoke(item, this, false)
                }
            }
        }
        // Applies to both layouts; a cell with fieldType -1 is toggled on the same rule, but its
        // value is never counted for it.
        helper.setGone(R.id.ll_clear, StrUtil.isNotEmpty(item.value) && item.fieldType != -1)
        helper.getView<LinearLayout>(R.id.ll_clear).setOnClickListener {
            // Clearing drops businessItem as well as the text, then rebinds all rows before the
            // listener hears isClear true.
            item.value = ""
            item.businessItem = null
            notifyDataSetChanged()
            listener?.invoke(item, this, true)
        }
        refreshErrow(helper, item)
    }

    private fun getErrWarn(item: BookInfoCellEntity): String {
        // fieldType 0 uses the fill message, 2 uses fill-or-choose, and every other value,
        // including -1, uses the select message, each formatted with the title.
        return if (item.fieldType == 0) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, item.title)
        } else if (item.fieldType == 2) {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseFillOrChoose_x, item.title)
        } else {
            ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, item.title)
        }
    }

    /**
     * Payload 100 from updateRequiredView refreshes the hint and error in place; other partial
     * updates redo the full bind.
     */
    override fun convert(helper: BaseViewHolder, item: BookInfoCellEntity, payloads: List<Any>) {
        if (!payloads.contains(100)) {
            convert(helper, item)
            return
        }
        // The hint is recomputed because it depends on isRequired, which updateRequiredView has
        // just changed; text and listeners are left as they are.
        val hint = HsUtil.hintText(item.fieldType, item.isRequired)
        if (helper.itemViewType == 1) {
            helper.getView<MyEditView>(R.id.et_value).setHint(hint)
        } else {
            helper.setTextHint(R.id.tv_value, hint)
        }
        refreshErrow(helper, item)
    }

    /**
     * Turns validation on and rebinds every row, then toasts only the first displayed, required,
     * empty cell and returns true; returns false when none is found.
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
     * Changes only the first cell with a matching type whose flag differs, then stops. When
     * refreshType equals type the flag still changes but no redraw is sent; for example, (5, true,
     * 5) updates the data silently.
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        for ((index, bookInfoCellEntity) in data.withIndex()) {
            if (bookInfoCellEntity.type == type && bookInfoCellEntity.isRequired != isRequired) {
                bookInfoCellEntity.isRequired = isRequired
                if (refreshType == null || refreshType != type) {
                    notifyItemChanged(index, 100)
                }

                break
            }
        }
    }

    /**
     * Returns the first cell with this type, or null if there is none.
     */
    fun getOtherInfoItem(type: Int): BookInfoCellEntity? {
        return data.find { it.type == type }
    }
}
