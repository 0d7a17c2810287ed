/*
 * Shows a form as list rows whose layout is picked by item type 1 to 6: plain input, text row,
 * switch, two-choice gender tags, mobile input with code picker, and input with a switch. convert
 * binds each row, writes user edits back into the entity, and reports them through either the
 * constructor listener or operateListener. A shared isCheck flag, set by setCheck or
 * isIncompleteInfo, makes refreshErrow colour empty required rows as errors on their next bind.
 * The public update methods change entities matched by their type field and then rebind.
 */
package com.module.unit.melvelin.business.common.traveler.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.model.entity.cell.CellItemInfoEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.text.MyEditView

import me.jessyan.autosize.internal.CancelAdapt

/**
 * The constructor listener gets the changed entity and this adapter, with isClear true only when
 * an input's clear control emptied it.
 */
class CellItemInfoAdapter(data: MutableList<CellItemInfoEntity>, private val listener: ((entity: CellItemInfoEntity, adapter: CellItemInfoAdapter, isClear: Boolean) -> Unit)? = null) : BaseMultiItemQuickAdapter<CellItemInfoEntity, BaseViewHolder>(data), CancelAdapt {
    /**
     * While false, an empty required row is not coloured as an error, so a fresh form shows no
     * errors until a check is requested.
     */
    private var isCheck: Boolean = false
    /**
     * The Int says what was used: 1 is the mobile code area and 2 the more button on type 5 rows,
     * 4 is the switch on type 6 rows.
     */
    private var operateListener: ((Int, title: CellItemInfoEntity, adapter: CellItemInfoAdapter) -> Unit)? = null

    fun setExtendClickListtener(operateListener: (Int, title: CellItemInfoEntity, adapter: CellItemInfoAdapter) -> Unit) {
        this.operateListener = operateListener
    }

    /**
     * Each entity's item type must be one of these keys to get a layout.
     */
    init {
        addItemType(1, R.layout.hs_cell_view_input)
        addItemType(2, R.layout.hs_cell_view_text)
        addItemType(3, R.layout.hs_cell_view_switch)
        addItemType(4, R.layout.hs_cell_view_sex)
        addItemType(5, R.layout.hs_cell_view_input_mobile)
        addItemType(6, R.layout.hs_cell_view_input_switch)
    }

    /**
     * Rebinds every row so the error colouring follows the new flag.
     */
    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CellItemInfoEntity) {
        // The holder is never reused for another item, so the watchers and listeners attached
        // below stay tied to this item.
        helper.setIsRecyclable(false)
        helper.setGone(R.id.ll_cell_info, item.isDisplay)
                .setText(R.id.tv_sub_title, item.subTitle)
                .setGone(R.id.tv_sub_title, StrUtil.isNotEmpty(item.subTitle))
        helper.setGone(R.id.ll_is_required, item.isRequired && !item.isHideRequired)
        helper.setText(R.id.tv_title, item.title)
        if (helper.itemViewType == 1) {
            setupInputView(helper, item)
        } else if (helper.itemViewType == 6) {
            setupInputView(helper, item)
            // The checked state is set before this bind attaches its listener.
            val swName: Switch? = helper.getViewOrNull(R.id.sw_name_type)
            swName?.isChecked = item.isChecked
            swName?.setOnCheckedChangeListener { compoundButton, isChecked ->
                item.isChecked = isChecked
                operateListener?.invoke(4, item, this)
            }
        } else if (helper.itemViewType == 5) {
            setupInputView(helper, item)
            helper.setText(R.id.tv_mobile_code, item.code)
            val llCode: LinearLayout? = helper.getViewOrNull(R.id.ll_mobile_code)
            llCode?.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    operateListener?.invoke(1, item, this)
                }
            }

            val llMore: LinearLayout? = helper.getViewOrNull(R.id.ll_more)
            llMore?.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    operateListener?.invoke(2, item, this)
                }
            }
        } else if (helper.itemViewType == 4) {
            // typeValue 1 highlights the male tag, 2 the female tag, and any other value, such as
            // 0, highlights neither.
            val type = item.typeValue
            helper.setBackgroundResource(R.id.tv_male, if (type == 1) R.drawable.bg_tag_red_20_r_4 else R.drawable.bg_border_b40_r_4)
                    .setTextColor(R.id.tv_male, ContextCompat.getColor(context, if (type == 1) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.tv_female, if (type == 2) R.drawable.bg_tag_red_20_r_4 else R.drawable.bg_border_b40_r_4)
                    .setTextColor(R.id.tv_female, ContextCompat.getColor(context, if (type == 2) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
            val tvMale: TextView? = helper.getViewOrNull(R.id.tv_male)
            tvMale?.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    item.value = ResUtils.getStr(R.string.Male)
                    item.typeValue = 1
                    // Rebinds all rows so both tags restyle, then reports the choice with isClear
                    // false.
                    notifyDataSetChanged()
                    listener?.invoke(item, this, false)
                }
            }

            val tvFemale: TextView? = helper.getViewOrNull(R.id.tv_female)
            tvFemale?.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    item.value = ResUtils.getStr(R.string.Female)
                    item.typeValue = 2
                    notifyDataSetChanged()
                    listener?.invoke(item, this, false)
                }
            }
        } else if (helper.itemViewType == 3) {
            // Unlike the type 6 switch, this switch reports through the constructor listener.
            val swValue: Switch? = helper.getViewOrNull(R.id.sw_value)
            swValue?.isChecked = item.isChecked
            swValue?.setOnCheckedChangeListener { compoundButton, isChecked ->
                item.isChecked = isChecked
                listener?.invoke(item, this, false)
            }
        } else {
            // Handles type 2 and any other type not matched above as a read-only text row.
            helper.setGone(R.id.ll_clear, false)
            helper.setText(R.id.tv_value, item.value)
                    .setTextHint(R.id.tv_value, item.buildHint())

            helper.setGone(R.id.iv_arrow, item.isDisplayArrow)

            val llItem = helper.getView<LinearLayout>(R.id.ll_cell_info)
            // Taps are forwarded only when the item is editable; for other rows they do nothing.
            llItem.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    if (item.isEdit) {
                        listener?.invoke(item, this, false)
                    }
                }
            }
        }

        if (helper.itemViewType == 3) {
            // Subtracts headers to get the data index, so with one header layoutPosition 3 maps to
            // data index 2.
            val position = helper.layoutPosition - headerLayoutCount
            // For switch rows, the bottom line's visibility depends only on whether the row is the
            // last entry in data, and refreshErrow is skipped.
            helper.setGone(R.id.v_bottom_line, position != data.count() - 1)
        } else {
            refreshErrow(helper, item)
        }

        helper.setGone(R.id.ll_mask, item.isDisplayMask)
        // While the mask is displayed, tapping it shows the Unmodifiable toast instead of reaching
        // the row.
        helper.getView<LinearLayout>(R.id.ll_mask).setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (item.isDisplayMask) {
                    ToastUtils.showShort(R.string.Unmodifiable)
                }
            }
        }

        // Setting a listener makes this view clickable, so it takes taps itself even though it
        // does nothing with them.
        helper.getView<LinearLayout>(R.id.ll_item_info).setOnClickListener { }
    }

    /**
     * Acts only when the value really differs, storing null as "". It restyles just this holder
     * instead of notifying the adapter, then calls the listener once.
     */
    private fun updateValue(helper: BaseViewHolder, item: CellItemInfoEntity, value: String? = "", isClear: Boolean = false) {
        if (StrUtil.notEquals(item.value, value)) {
            item.value = value ?: ""
            refreshErrow(helper, item)
            listener?.invoke(item, this, isClear)
        }
    }

    private fun setupInputView(helper: BaseViewHolder, item: CellItemInfoEntity) {
        val llClear: LinearLayout? = helper.getViewOrNull(R.id.ll_clear)
        val etValue = helper.getView<MyEditView>(R.id.et_value)
        etValue.setEdit(item.isEdit)
        etValue.setHint(item.buildHint())

        // A privacy-protected item shows buildMask() instead of its value. The first edit clears
        // the flag, so later binds show the real value. onClear puts the mask back unless the
        // input was cleared.
        if (item.isPrivacyProtect) {
            etValue.setText(item.buildMask())
            etValue.bindWatch(object : MyEditView.Callback{
                override fun onClear(input: MyEditView, isClear: Boolean) {
                    input.setValue(if (isClear) "" else item.buildMask())
                }

                override fun onChange(s: String) {
                    item.isPrivacyProtect = false
                    updateValue(helper, item, s)
                }

            }, false, llClear, clearListener = {updateValue(helper, item, "", true)})
        } else {
            // Edits and the clear control both go through updateValue; only the clear path passes
            // isClear true.
            etValue.setText(item.value)
            etValue.bindClearButton(changeListener = {s ->
                updateValue(helper, item, s)
            }, viewDelete = llClear, clearListener = {updateValue(helper, item, "", true)})
        }
    }

    private fun refreshErrow(helper: BaseViewHolder, item: CellItemInfoEntity) {
        // The error text is shown only for validated items that have a non-empty errWarn.
        helper.setText(R.id.tv_error_value, item.errWarn)
                .setGone(R.id.tv_error_value, item.isValidated && StrUtil.isNotEmpty(item.errWarn))

        // A row is in error if a check is on, it is displayed and required, and its value is
        // empty, as with isCheck true and value "". A validated item with a non-empty errWarn is
        // also in error. Either case turns both hint colours and the bottom line to the theme
        // colour.
        val isErr = (isCheck && item.isDisplay && item.isRequired && StrUtil.isEmpty(item.value)) || (item.isValidated && StrUtil.isNotEmpty(item.errWarn))
        helper.setHintTextColor(R.id.et_value, ContextCompat.getColor(context, if (isErr) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hint))
                .setHintTextColor(R.id.tv_value, ContextCompat.getColor(context, if (isErr) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hint))

        helper.setGone(R.id.v_bottom_line, true)
                .setBackgroundColor(R.id.v_bottom_line, ContextCompat.getColor(context, if (isErr) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line))

        // Sets the bottom line height to 0.8dp, converted to pixels, on every call.
        val v: View? = helper.getViewOrNull(R.id.v_bottom_line)
        v?.let {
            var params: ViewGroup.LayoutParams? = null

            params = v.layoutParams
            if (params != null) {
                params.height = SizeUtils.dp2px(0.8f)
            }
            v.layoutParams = params
        }
    }

    /**
     * Sets isCheck, which stays set after the call, and rebinds only when toasts are wanted. Items
     * are checked in data order; for each one, the required-but-empty test comes before the
     * validation test. It returns true at the first failure and false when all items pass or data
     * is empty.
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }
        data.forEach { info ->
            if (info.isDisplay && info.isRequired && StrUtil.isEmpty(info.value)) {
                if (isToast) {
                    ToastUtils.showShort(info.buildErrWarn())
                }
                return true
            }

            if (info.isValidated && StrUtil.isNotEmpty(info.errWarn)) {
                if (isToast) {
                    ToastUtils.showShort(info.errWarn)
                }
                return true
            }
        }
        return false
    }

    /**
     * Every item with the matching type gets the value (null stored as "") and loses privacy
     * masking. The same list is then passed back to setNewData to rebind.
     */
    fun updateValue(type: Int, value: String?) {
        val list = data
        list.forEach {
            if (it.type == type) {
                it.value = value ?: ""
                it.isPrivacyProtect = false
            }
        }
        setNewData(list)
    }

    /**
     * Changes the required flag of every item with this type, then rebinds the whole list the same
     * way.
     */
    fun updateRequired(type: Int, isRequired: Boolean) {
        val list = data
        list.forEach {
            if (it.type == type) {
                it.isRequired = isRequired
            }
        }
        setNewData(list)
    }

    /**
     * Only the first item with this type whose required flag differs is changed, and the loop
     * stops there. That row is rebound unless refreshType equals type; for example,
     * updateRequiredView(5, true, 5) updates the entity without rebinding it.
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        for ((index, cellItemInfoEntity) in data.withIndex()) {
            if (cellItemInfoEntity.type == type && cellItemInfoEntity.isRequired != isRequired) {
                cellItemInfoEntity.isRequired = isRequired

                if (refreshType == null || refreshType != type) {
                    notifyItemChanged(index)
                }
                break
            }
        }
    }

    /**
     * Type 134 takes the nation name, type 9 the birthday and type 10 the gender. For gender,
     * newGender 0 gives "", 1 gives Male and anything else Female. typeValue is copied too so the
     * gender tags highlight correctly.
     */
    fun updateBirthdayAndSex(travelerInfo: TravelerEntity) {
        val list = data
        list.forEach {
            if (it.type == 134) {
                it.value = travelerInfo.nation?.name
            } else if (it.type == 9) {
                it.value = travelerInfo.birthday
            } else if (it.type == 10) {
                val newGender = travelerInfo.newGender
                it.value = if (newGender == 0) "" else ResUtils.getStr(if (newGender == 1) R.string.Male else R.string.Female)
                it.typeValue = newGender
            }
        }
        setNewData(list)
    }

    /**
     * Returns the first item with this type, or null if none matches.
     */
    fun getItemInfo(type: Int) : CellItemInfoEntity? {
        data.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }
}
