/*
 * Binds a form of traveler detail cells, one CellItemInfoEntity per row, choosing a layout by view
 * type and wiring input boxes, switches, sex buttons and tappable text rows. Edits flow from the
 * views into the entity through updateValue, which restyles the row and reports to listener; extra
 * actions such as the mobile code picker or pinyin conversion go to operateListener with a numeric
 * code instead. The isCheck flag, set by isIncompleteInfo or setCheck, is read on each later bind
 * to mark empty required rows in error colours. The public update methods change the entities in
 * place and then hand the same list back to setNewData.
 */
package com.module.person.melvelin.business.common.traveler.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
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

@SuppressLint("NotifyDataSetChanged")
class PsgCellItemPAdapter(
    data: MutableList<CellItemInfoEntity>, private val listener: ((CellItemInfoEntity, PsgCellItemPAdapter, Boolean) -> Unit?)? = null
) :
    BaseMultiItemQuickAdapter<CellItemInfoEntity, BaseViewHolder>(data), CancelAdapt {

    /**
     * Stays false until isIncompleteInfo or setCheck sets it; while true, refreshErrow paints
     * every displayed, required, empty row in the error colour even if the user never touched it.
     */
    private var isCheck = false

    /**
     * Action codes used in convert: 1 mobile code area, 2 the more button on the mobile row, 3 the
     * pinyin button, 4 a switch change on an input plus switch row; calls are skipped while this
     * is still null.
     */
    private var operateListener: (
    (Int, CellItemInfoEntity, PsgCellItemPAdapter) -> Unit?
    )? = null


    /**
     * Registers layouts for view types 1 to 7; type 2 has no branch of its own in convert and is
     * bound by its final text branch.
     */
    init {
        this.addItemType(1, R.layout.hs_cell_view_input)
        this.addItemType(2, R.layout.hs_cell_view_text)
        this.addItemType(3, R.layout.hs_cell_view_switch)
        this.addItemType(4, R.layout.hs_cell_view_sex)
        this.addItemType(5, R.layout.hs_cell_view_input_mobile)
        this.addItemType(6, R.layout.hs_cell_view_input_switch)

        this.addItemType(7, R.layout.hs_cell_view_input_pinyin)
    }

    /**
     * Error text visibility follows isValidated together with a non-empty errWarn. Because &&
     * binds tighter than ||, isError is true when check mode flags a displayed, required, empty
     * row, or when a validation message exists; for example isCheck true, isDisplay true,
     * isRequired true and value "" gives true.
     */
    private fun refreshErrow(holder: BaseViewHolder, item: CellItemInfoEntity) {
        // 错误提示信息
        holder.setText(R.id.tv_error_value, item.errWarn)
            .setGone(
                R.id.tv_error_value, item.isValidated() && StringUtils.isNotEmpty(item.errWarn)
            )

        //显示错误提示下划线 否则显示普通下划线
        var isError =
            (isCheck && item.isDisplay && item.isRequired && StringUtils.isEmpty(item.value) || item.isValidated() && StringUtils.isNotEmpty(
                item.errWarn
            ))

        holder.setHintTextColor(
            R.id.et_value, ContextCompat.getColor(
                context, if (isError) color.color_theme_300 else color.color_hint
            )
        )
            .setHintTextColor(
                R.id.tv_value, ContextCompat.getColor(
                    context, if (isError) color.color_theme_300 else color.color_hint
                )
            )
            .setGone(R.id.v_bottom_line, true)
            .setBackgroundColor(
                R.id.v_bottom_line, ContextCompat.getColor(
                    context, if (isError) color.color_theme_300 else color.color_line
                )
            )
        // Forces the bottom line to 0.8dp; assigning layoutParams back to itself makes the view
        // request a new layout, so the changed height is applied.
        holder.getViewOrNull<View>(R.id.v_bottom_line)?.apply {
            this.layoutParams?.apply {
                this.height = DensityUtils.dpToPx(0.8f)
            }
            this.layoutParams = this.layoutParams
        }
    }

    /**
     * Privacy protected items show buildMask instead of the real value and route edits through
     * MaskInputCallback; other items send every text change to updateValue. In both cases the
     * clear action sends "" with isClear true.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupInputView(holder: BaseViewHolder, item: CellItemInfoEntity) {
        val clearView = holder.getViewOrNull<LinearLayout>(R.id.ll_clear)
        val inputView = holder.getView<MyEditView>(R.id.et_value)
        inputView.setEdit(item.isEdit)
        inputView.setHint(item.buildHint())
        if (item.isPrivacyProtect) {
            inputView.setText(item.buildMask())
            inputView.bindWatch(MaskInputCallback(item, this, holder), false, clearView, clearListener = {
                updateValue(holder, item, "",true)
            })
        } else {
            inputView.setText(item.value)
            inputView.bindClearButton({ str ->
                updateValue(holder, item, str,false)
            }, false, clearView, {
                updateValue(holder, item, "",true)
            })
        }
    }

    /**
     * Acts only when StringUtils.isNotEqualOrBothEmpty reports a change, so rebinding with the
     * same text fires nothing; a null value is stored as "". Only this row is restyled before the
     * listener is told, together with whether the change came from clearing.
     */
    private fun updateValue(holder: BaseViewHolder, item: CellItemInfoEntity, value: String? = "",isClear:Boolean=false) {
        if (StringUtils.isNotEqualOrBothEmpty(item.value, value)) {
            item.value = value ?: ""
            refreshErrow(holder, item)
            listener?.invoke(item, this,isClear)
        }
    }

    /**
     * Linear scan in list order; the first item with a matching type wins, and null means no row
     * of that type exists.
     */
    fun getItemInfo(type: Int): CellItemInfoEntity? {
        data.forEach {
            if (it.type == type) {
                return it
            }
        }
        return null
    }

    /**
     * Stops at the first failing item in list order and toasts only that item's message. A
     * displayed, required, empty item fails, and so does any item with a validation message,
     * whether it is displayed or not. With isToast false the rows are not redrawn, yet isCheck
     * still changes and shows on the next bind.
     */
    fun isIncompleteInfo(isCheck: Boolean = true, isToast: Boolean = true): Boolean {
        this.isCheck = isCheck
        if (isToast) {
            notifyDataSetChanged()
        }
        data.forEach {
            if (it.isDisplay && it.isRequired && StringUtils.isEmpty(it.value)) {
                if (isToast) {
                    ToastUtils.showText(it.buildErrWarn())
                }
                return true
            }
            if (it.isValidated() && StringUtils.isNotEmpty(it.errWarn)) {
                if (isToast) {
                    ToastUtils.showText(it.errWarn)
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

    /**
     * Replaces any previous handler; only one operateListener is held.
     */
    fun setExtendClickListtener(operateListener: (Int, CellItemInfoEntity, PsgCellItemPAdapter) -> Unit) {
        this.operateListener = operateListener
    }

    /**
     * Writes the nation name into type 14, the birthday into type 9 and the gender label into type
     * 10. For type 10 a newGender of 0 gives "", 1 gives Male and any other value gives Female,
     * while typeValue keeps the raw code for the sex buttons.
     */
    fun updateBirthdayAndSex(travelerInfo: TravelerEntity) {
        val newData = data
        newData.forEach {
            if (it.type == 14) { // 国籍
                it.value = travelerInfo.nation?.name
            } else if (it.type == 9) { // 出生日期
                it.value = travelerInfo.birthday
            } else if (it.type == 10) { // 性别
                val newGender = travelerInfo.newGender
                it.value = if (newGender == 0) {
                    ""
                } else {
                    ResourceHelper.getAppString(if (newGender == 1) R.string.Male else R.string.Female)
                }
                it.typeValue = newGender
            }
        }
        this.setNewData(newData)
        notifyDataSetChanged()
    }

    /**
     * 修改指定类型是否必填
     */
    fun updateRequired(type: Int, isRequired: Boolean) {
        // Every item of the given type is changed; the list goes back to setNewData with no
        // separate notifyDataSetChanged call here.
        val newData = data
        newData.forEach {
            if (it.type == type) {
                it.isRequired = isRequired
            }
        }
        this.setNewData(newData)
    }

    /**
     * Protection is switched off so the next bind shows the real value rather than the mask from
     * buildMask.
     */
    fun updateValue(type: Int, value: String?) {
        val newData = data
        newData.forEach {
            if (it.type == type) {
                it.value = value ?: ""
                it.isPrivacyProtect = false
            }
        }
        this.setNewData(newData)
        notifyDataSetChanged()
    }

    /**
     * Only the first item of the type whose required flag differs is changed, then the scan
     * returns. The row is redrawn when refreshType is null or names another type; passing the same
     * type as refreshType changes the flag without a redraw.
     */
    fun updateRequiredView(type: Int, isRequired: Boolean, refreshType: Int? = null) {
        data.forEachIndexed { index, cellItemInfoEntity ->
            if (cellItemInfoEntity.type == type && cellItemInfoEntity.isRequired != isRequired) {
                cellItemInfoEntity.isRequired = isRequired
                if (refreshType == null || refreshType != type) {
                    notifyItemChanged(index)
                    return
                } else {
                    return
                }

            }
        }
    }

    @SuppressLint("NotifyDataSetChanged", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: CellItemInfoEntity) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse its views for another
        // position while this is set.
        holder.setIsRecyclable(false)
        // Shared header for every view type: row display, subtitle, required marker and title,
        // before the type-specific branch below.
        holder.setGone(R.id.ll_cell_info, item.isDisplay)
            .setText(R.id.tv_sub_title, item.subTitle)
            .setGone(R.id.tv_sub_title, StringUtils.isNotEmpty(item.subTitle))

            .setGone(R.id.ll_is_required, item.isRequired && !item.isHideRequired)
        holder.setText(R.id.tv_title, item.title)

        if (holder.itemViewType == 1) { // 输入框
            setupInputView(holder, item)
        } else if (holder.itemViewType == 7) { // 输入框 + 转拼音
            setupInputView(holder, item)
            holder.getViewOrNull<TextView>(R.id.tv_to_pinyin)?.apply {
                this.setOnClickListener {
                    operateListener?.invoke(3, item, this@PsgCellItemPAdapter)
                }
            }
        } else if (holder.itemViewType == 6) { // 输入框 + 开关
            setupInputView(holder, item)
            // The checked state is set before the new listener is attached, so this bind's initial
            // state is not reported to that listener as a change.
            holder.getViewOrNull<Switch>(R.id.sw_name_type)?.apply {
                this.isChecked = item.isChecked
                this.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    operateListener?.invoke(4, item, this@PsgCellItemPAdapter)
                }
            }
        } else if (holder.itemViewType == 5) { // 手机号输入
            setupInputView(holder, item)
            // The phone code text is shown beside the input; taps on the code area and on the more
            // button are reported as actions 1 and 2.
            holder.setText(R.id.tv_mobile_code, item.code)
            holder.getViewOrNull<LinearLayout>(R.id.ll_mobile_code)?.apply {
                this.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        operateListener?.invoke(1, item, this@PsgCellItemPAdapter)
                    }
                }
            }
            holder.getViewOrNull<LinearLayout>(R.id.ll_more)?.apply {
                this.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        operateListener?.invoke(2, item, this@PsgCellItemPAdapter)
                    }
                }
            }
        } else if (holder.itemViewType == 4) { // 性别
            // typeValue 1 gives male the red tag background and theme colour, 2 does the same for
            // female; any other value, such as 0 from updateBirthdayAndSex, leaves both buttons
            // bordered.
            holder.setBackgroundResource(
                R.id.tv_male, if (item.typeValue == 1) {
                    R.drawable.bg_tag_red_20_r_4
                } else {
                    R.drawable.bg_border_b40_r_4
                }
            ).setTextColor(
                R.id.tv_male, ContextCompat.getColor(
                    context, if (item.typeValue == 1) {
                        color.color_theme_300
                    } else {
                        color.color_hs_600
                    }
                )
            ).setBackgroundResource(
                R.id.tv_female, if (item.typeValue == 2) {
                    R.drawable.bg_tag_red_20_r_4
                } else {
                    R.drawable.bg_border_b40_r_4
                }
            ).setTextColor(
                R.id.tv_female, ContextCompat.getColor(
                    context, if (item.typeValue == 2) {
                        color.color_theme_300
                    } else {
                        color.color_hs_600
                    }
                )
            )
            // Sets label and code, then redraws every row so both buttons restyle before the
            // listener is told; isClear is always false here.
            holder.getViewOrNull<TextView>(R.id.tv_male)?.apply {
                this.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        item.value = ResourceHelper.getAppString(R.string.Male)
                        item.typeValue = 1
                        notifyDataSetChanged()
                        listener?.invoke(item, this@PsgCellItemPAdapter, false)
                    }
                }
            }
            holder.getViewOrNull<TextView>(R.id.tv_female)?.apply {
                this.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        item.value = ResourceHelper.getAppString(R.string.Female)
                        item.typeValue = 2
                        notifyDataSetChanged()
                        listener?.invoke(item, this@PsgCellItemPAdapter, false)
                    }
                }
            }

        } else if (holder.itemViewType == 3) { // 开关
            // Plain switch rows report only to listener, never to operateListener.
            holder.getViewOrNull<Switch>(R.id.sw_value)?.apply {
                this.isChecked = item.isChecked
                this.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener?.invoke(item, this@PsgCellItemPAdapter, false)
                }
            }
        } else { // 文本
            // Text rows hide the clear button; a tap on the row reaches listener only while
            // item.isEdit is true.
            holder.setGone(R.id.ll_clear, false)
                .setText(R.id.tv_value, item.value)
                .setTextHint(R.id.tv_value, item.buildHint())
                .setGone(R.id.iv_arrow, item.isDisplayArrow)
            holder.getView<LinearLayout>(R.id.ll_cell_info).apply {
                this.setOnClickListener {
                    ClickDebouncer.instance.checkRapidClick {
                        if (item.isEdit) {
                            listener?.invoke(item, this@PsgCellItemPAdapter, false)
                        }
                    }
                }
            }
        }
        // Switch rows skip error styling and show a bottom line only between rows. Subtracting
        // headerLayoutCount turns the layout position into a data index: with one header, layout
        // position 3 is index 2, the last row when data.size is 3.
        if (holder.itemViewType == 3) {
            val position = holder.layoutPosition - headerLayoutCount
            holder.setGone(R.id.v_bottom_line, position != data.size - 1)
        } else {
            refreshErrow(holder, item)
        }

        // The overlay only shows a toast when tapped while isDisplayMask is true.
        holder.setGone(R.id.ll_mask, item.isDisplayMask).getView<LinearLayout>(R.id.ll_mask).apply {
            this.setOnClickListener {
                ClickDebouncer.instance.checkRapidClick {
                    if (item.isDisplayMask) {
                        ToastUtils.showResource(R.string.Unmodifiable)
                    }
                }
            }
        }

        // 拦截点击事件
        holder.getView<LinearLayout>(R.id.ll_item_info).apply {
            // An empty listener still makes the view clickable, so taps on it are consumed here
            // rather than passed on to parent views.
            this.setOnClickListener {

            }
        }

    }

    /**
     * Ties a masked input to its entity and row, so unmasked edits go back through the adapter's
     * updateValue.
     */
    private class MaskInputCallback(
        private val entity: CellItemInfoEntity, private val adapter: PsgCellItemPAdapter, private val holder: BaseViewHolder
    ) : MyEditView.Callback {
        /**
         * With focus the box is emptied for typing; without focus the mask is restored from the
         * entity.
         */
        override fun onClear(input: MyEditView, hasFocus: Boolean) { //更新隐私信息
            input.setValue(if (hasFocus) {
                ""
            }else {
               entity.buildMask()
            })
        }

        /**
         * The first real edit turns protection off, then the text follows the same updateValue
         * path as an unprotected row, with isClear false.
         */
        override fun onChange(s: String) { //更新隐私信息
            entity.isPrivacyProtect = false
            adapter.updateValue(holder, entity, s,false)
        }
    }
}
