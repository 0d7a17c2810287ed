package com.module.unit.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.isEmptyStr
import app.util.isNotEmptyStr
import app.util.isNotEqualsStr
import com.base.app.core.R
import com.base.app.core.model.entity.menu.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.text.MyEditView
import me.jessyan.autosize.internal.CancelAdapt

/**
 * @Description 乘客信息Cell Adapter（根据Item.isDisplay值展示）
 */
@SuppressLint("NotifyDataSetChanged")
class PsgCellItemAdapter(
    data: MutableList<CellItemInfoEntity>,
    private val listener: ((CellItemInfoEntity, PsgCellItemAdapter, Boolean) -> Unit)? = null
) : BaseMultiItemQuickAdapter<CellItemInfoEntity, BaseViewHolder>(data), CancelAdapt {

    /**
     * Each view type code picks a layout; convert() branches on the same codes, so a new type
     * needs both a layout here and a branch there or it falls into the plain text branch.
     */
    init {
        addItemType(1, R.layout.hs_cell_view_input)
        addItemType(2, R.layout.hs_cell_view_text)
        addItemType(3, R.layout.hs_cell_view_switch)
        addItemType(4, R.layout.hs_cell_view_sex)
        addItemType(5, R.layout.hs_cell_view_input_mobile)
        addItemType(6, R.layout.hs_cell_view_input_switch)
        addItemType(7, R.layout.hs_cell_view_input_pinyin)
    }

    /**
     * Shows the row's error text and colours hints and the bottom line. It is called from
     * convert() for every row type except 3, and from updateValue() after each edit, so the row
     * updates without a full rebind.
     */
    private fun refreshErrow(
        holder: BaseViewHolder,
        item: CellItemInfoEntity
    ) {
        holder.setText(com.base.app.core.R.id.tv_error_value, item.errWarn).setGone(
            com.base.app.core.R.id.tv_error_value,
            item.isValidated && item.errWarn.isNotEmptyStr()
        )
        // && binds tighter than ||. A required, displayed, empty field counts as an error only
        // after isCheck is set. A validated field with a non-empty errWarn always counts. Example:
        // isCheck false, required, value "" and no errWarn gives no error colour.
        val isErrow = isCheck && item.isDisplay && item.isRequired && item.value.isEmptyStr()
                || item.isValidated && item.errWarn.isNotEmptyStr()
        val hintColor =
            ContextCompat.getColor(context, if (isErrow) color.color_theme_300 else color.color_hint)
        holder.getViewOrNull<TextView>(com.base.app.core.R.id.et_value)?.setHintTextColor(hintColor)
        holder.getViewOrNull<TextView>(com.base.app.core.R.id.tv_value)?.setHintTextColor(hintColor)
        holder.setGone(com.base.app.core.R.id.v_bottom_line, true)
            .setBackgroundColor(
                com.base.app.core.R.id.v_bottom_line,
                ContextCompat.getColor(
                    context,
                    if (isErrow) color.color_theme_300 else color.color_line
                )
            )
        holder.getViewOrNull<View>(com.base.app.core.R.id.v_bottom_line)?.apply {
            this.layoutParams?.apply {
                // Fixed height for the divider, converted from dp to pixels.
                height = DensityUtils.dpToPx(0.8f) //根据实际需求设置高度
            }
            // Assigning the same params back makes the view request a new layout, so the changed
            // height takes effect.
            this.layoutParams = this.layoutParams
        }
    }

    /**
     * Used by row types 1, 5, 6 and 7. It must run before the type-specific extras so the edit
     * field is filled first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputView(holder: BaseViewHolder, item: CellItemInfoEntity) {
        val llClear = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val editView = holder.getView<MyEditView>(R.id.et_value)
        editView.setEdit(item.isEdit)
        editView.setHint(item.buildHint())

        // A protected value shows its mask instead of the raw text. MaskInputCallback turns
        // protection off on the first real edit, so later binds show item.value.
        if (item.isPrivacyProtect) {
            editView.setText(item.buildMask())
            editView.bindWatch(
                MaskInputCallback(item, this, holder),
                false,
                llClear
            ) {
                // Clearing leaves txt at its default "", so the value is emptied and the listener
                // is told this came from a clear.
                updateValue(holder, item, isClear = true)
            }
        } else {
            editView.setText(item.value)
            editView.bindClearButton(
                { text ->
                    updateValue(holder, item, text)
                },
                false,
                llClear
            ) {
                updateValue(holder, item, isClear = true)
            }
        }
    }

    /**
     * Stays false until isIncompleteInfo() or setCheck() runs, so empty required fields are not
     * coloured as errors before the first check.
     */
    private var isCheck = false
    /**
     * Receives an action code: 1 mobile code tap, 2 more tap, 3 pinyin tap, 4 name-type switch
     * change.
     */
    private var operateListener: ((Int, CellItemInfoEntity, PsgCellItemAdapter) -> Unit)? = null

    fun getItemInfo(type: Int): CellItemInfoEntity? {
        // Returns the first item of that type, or null when there is none.
        return data.find { it.type == type }
    }

    /**
     * Walks the rows in order and stops at the first displayed, required and empty one, or at the
     * first validated one with an error text. Only that first problem is toasted. It returns false
     * for an empty list. isCheck is set even when isToast is false, but the rows are redrawn only
     * when isToast is true.
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }
        data.forEach { item ->
            if (item.isDisplay && item.isRequired && item.value.isEmptyStr()) {
                if (isToast) {
                    ToastUtils.showText(item.buildErrWarn())
                }
                return true
            }
            if (item.isValidated && item.errWarn.isNotEmptyStr()) {
                if (isToast) {
                    ToastUtils.showText(item.errWarn)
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

    fun setExtendClickListtener(operateListener: (Int, CellItemInfoEntity, PsgCellItemAdapter) -> Unit) {
        this.operateListener = operateListener
    }

    /**
     * Copies the nation name into type 14, the birthday into type 9 and the gender into type 10,
     * then redraws all rows.
     */
    fun updateBirthdayAndSex(travelerInfo: TravelerEntity) {
        data.forEachIndexed { _, item ->
            if (item.type == 14) {
                item.value = travelerInfo.nation?.name
            } else if (item.type == 9) {
                item.value = travelerInfo.birthday
            } else if (item.type == 10) {
                // Gender 0 gives an empty value, 1 gives Male and any other number gives Female.
                // typeValue keeps the raw number so the sex buttons highlight the matching choice.
                item.value = if (travelerInfo.newGender == 0) "" else
                    ResourceHelper.getAppString(if (travelerInfo.newGender == 1) R.string.Male else R.string.Female)
                item.typeValue = travelerInfo.newGender
            }
        }
        setNewData(data)
        notifyDataSetChanged()
    }

    /**
     * Updates every item of the type but does not call notifyDataSetChanged, so the asterisk shows
     * its new state only when those rows are bound again.
     */
    fun updateRequired(type: Int, isRequired: Boolean) {
        data.forEach { item ->
            if (item.type == type) {
                item.isRequired = isRequired
            }
        }
        setNewData(data)
    }

    /**
     * Changes only the first matching item whose flag differs, then returns. Rows that already
     * match are skipped. No redraw happens when refreshType equals type.
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        data.forEachIndexed { index, item ->
            if (item.type == type) {
                if (item.isRequired != isRequired) {
                    item.isRequired = isRequired
                    if (refreshType == null || refreshType != type) {
                        notifyItemChanged(index)
                    }
                    return
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: CellItemInfoEntity) {
        // Rows are never recycled, so the text watchers, switch listeners and click handlers
        // attached below stay with this row's item instead of being reused for another item.
        holder.setIsRecyclable(false)
        holder.setGone(R.id.ll_cell_info, item.isDisplay)
            .setText(R.id.tv_sub_title, item.subTitle)
            .setGone(R.id.tv_sub_title, item.subTitle.isNotEmptyStr())
        holder.setGone(R.id.ll_is_required, item.isRequired && !item.isHideRequired)
        holder.setText(R.id.tv_title, item.title)
        // Types 1, 5, 6 and 7 are input rows; 4 is the sex picker; 3 is a switch; anything else,
        // such as 2, is a tappable text row.
        if (holder.itemViewType == 1) {
            setupInputView(holder, item)
        } else if (holder.itemViewType == 7) {
            setupInputView(holder, item)
            holder.getViewOrNull<TextView>(R.id.tv_to_pinyin)
                ?.setOnClickListener {
                    operateListener?.invoke(3, item, this)
                }
        } else if (holder.itemViewType == 6) {
            setupInputView(holder, item)
            holder.getViewOrNull<Switch>(R.id.sw_name_type)?.apply {
                isChecked = item.isChecked
            }?.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
                operateListener?.invoke(4, item, this)
            }
        } else if (holder.itemViewType == 5) {
            setupInputView(holder, item)
            holder.setText(R.id.tv_mobile_code, item.code)
            holder.getViewOrNull<LinearLayout>(R.id.ll_mobile_code)
                ?.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        operateListener?.invoke(1, item, this)
                    }
                }
            holder.getViewOrNull<LinearLayout>(R.id.ll_more)
                ?.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        operateListener?.invoke(2, item, this)
                    }
                }
        } else if (holder.itemViewType == 4) {
            // A selected option gets the red tag background and theme colour. Example: typeValue 1
            // highlights male and leaves female in the border style. Typically typeValue 0
            // highlights neither.
            holder.setBackgroundResource(
                R.id.tv_male,
                if (item.typeValue == 1) R.drawable.bg_tag_red_20_r_4 else R.drawable.bg_border_b40_r_4
            ).setTextColor(
                R.id.tv_male,
                ContextCompat.getColor(
                    context,
                    if (item.typeValue == 1) color.color_theme_300 else color.color_hs_600
                )
            )
            holder.setBackgroundResource(
                R.id.tv_female,
                if (item.typeValue == 2) R.drawable.bg_tag_red_20_r_4 else R.drawable.bg_border_b40_r_4
            ).setTextColor(
                R.id.tv_female,
                ContextCompat.getColor(
                    context,
                    if (item.typeValue == 2) color.color_theme_300 else color.color_hs_600
                )
            )
            holder.getViewOrNull<TextView>(R.id.tv_male)
                ?.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        item.value = ResourceHelper.getAppString(R.string.Male)
                        item.typeValue = 1
                        // Redraws the whole list so both buttons restyle from the new typeValue.
                        // isClear is false because this is a selection, not a clear.
                        notifyDataSetChanged()
                        listener?.invoke(item, this, false)
                    }
                }
            holder.getViewOrNull<TextView>(R.id.tv_female)
                ?.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        item.value = ResourceHelper.getAppString(R.string.Female)
                        item.typeValue = 2
                        notifyDataSetChanged()
                        listener?.invoke(item, this, false)
                    }
                }
        } else if (holder.itemViewType == 3) {
            // The checked state is set before the listener is attached, so binding does not fire
            // the callback.
            holder.getViewOrNull<Switch>(R.id.sw_value)?.apply {
                isChecked = item.isChecked
            }?.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
                listener?.invoke(item, this, false)
            }
        } else {
            // Text rows never show the clear button; a tap goes to the listener only when the item
            // is editable.
            holder.setGone(R.id.ll_clear, false)
            holder.setText(R.id.tv_value, item.value)
                .getView<TextView>(R.id.tv_value).hint = item.buildHint()
            holder.setGone(R.id.iv_arrow, item.isDisplayArrow)
            holder.getView<LinearLayout>(R.id.ll_cell_info).setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    if (item.isEdit) { // 可编辑则点击，禁用编辑则禁掉点击事件
                        listener?.invoke(item, this, false)
                    }
                }
            }
        }
        if (holder.itemViewType == 3) {
            // layoutPosition minus headers gives the index in data; the last switch row hides its
            // divider. Example: 5 items and no header, position 4 gives 4 != 4, which is false.
            holder.setGone(
                R.id.v_bottom_line,
                holder.layoutPosition - headerLayoutCount != data.size - 1
            ) // 底部不显示线
        } else {
            refreshErrow(holder, item)
        }
        holder.setGone(R.id.ll_mask, item.isDisplayMask)
        // The mask overlay sits on top of the row; a tap on it shows the not-modifiable toast only
        // while isDisplayMask is true.
        holder.getView<LinearLayout>(R.id.ll_mask).setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                if (item.isDisplayMask) { // 不可修改时
                    ToastUtils.showResource(R.string.Unmodifiable)
                }
            }
        }
        holder.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener {
            // 屏蔽点击事件
        }
    }

    /**
     * Callers pass the edit text or, on clear, the default "". A null txt is stored as "".
     */
    private fun updateValue(
        holder: BaseViewHolder,
        item: CellItemInfoEntity,
        txt: String? = "",
        isClear: Boolean = false
    ) {
        // Acts only when the text really changed, so repeated watcher calls with the same text do
        // not re-colour the row or call the listener again.
        if (item.value.isNotEqualsStr(txt)) {
            item.value = txt.orEmpty()
            refreshErrow(holder, item)
            listener?.invoke(item, this, isClear)
        }
    }

    // 更新指定类型的值，并取消隐私保护
    fun updateValue(type: Int, value: String?) {
        // Every item of the type is updated, then all rows are redrawn; the input then shows the
        // plain value through setText(item.value).
        data.forEach { item ->
            if (item.type == type) {
                item.value = value.orEmpty()
                item.isPrivacyProtect = false
            }
        }
        setNewData(data)
        notifyDataSetChanged()
    }

    /**
     * Text watcher for privacy-protected inputs; it holds the row's holder so updates refresh that
     * row directly.
     */
    class MaskInputCallback(
        val entity: CellItemInfoEntity,
        val adapter: PsgCellItemAdapter,
        val holder: BaseViewHolder
    ) : MyEditView.Callback {
        override fun onChange(text: String) {
            // Turns protection off before saving, so later binds show the typed value instead of
            // the mask.
            entity.isPrivacyProtect = false
            adapter.updateValue(holder, entity, text)
        }

        override fun onClear(input: MyEditView, hasFocus: Boolean) {
            // With focus, the field is emptied for fresh typing; without focus, the mask is shown
            // again.
            input.setValue(if (hasFocus) "" else entity.buildMask())
        }
    }
}
