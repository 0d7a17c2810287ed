/*
 * Bottom sheet that lets the user pick one reason from a numbered list or, when enabled, type a
 * free-form reason, then reports the choice through the callback. Two pieces of state drive
 * everything: selectedIndex (the picked row, -1 for none) and otherSelected (whether the typed
 * reason is active). List clicks and taps on the other-reason area update this state, restyle the
 * views and enable the confirm button. submitChoice then validates the state and hands a single
 * string to the callback after dismissing. The setters and showReasonDialog only store values that
 * initData and initEvent read later.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.containr.MyLinearLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.theme.ColorTokens

/**
 * 原因选择弹窗：展示原因列表及可选的「其他」输入项，确认后通过 [onReasonSelected] 回调 (dialog, 选中的原因或自定义文案)。
 *
 * @param activity Activity 上下文
 * @param reasons 原因列表
 * @param onReasonSelected 确认后回调 (dialog, 选中的原因或自定义文案)
 */
class ReasonCodeHsDialog(
    activity: Activity,
    reasons: List<String>?,
    onReasonSelected: ((dialog: ReasonCodeHsDialog, reason: String) -> Unit)?
) : BaseDialog(activity, style.NotFloatingTheme) {

    /**
     * Holds the reasons after StringUtils.normalizeEscapedNewlines. The adapter is given this same
     * list, and submitChoice indexes into it.
     */
    private val reasons: MutableList<String> = mutableListOf()
    /**
     * Row index of the picked reason; -1 means nothing is picked yet. Choosing the other option
     * leaves it unchanged, but convert and submitChoice ignore it while otherSelected is true, so
     * the earlier pick is hidden rather than erased.
     */
    private var selectedIndex = -1
    private var otherSelected = false
    /**
     * Whether the other-reason row is shown. showReasonDialog sets it and initEvent applies it.
     */
    private var showOtherOption = false
    private var confirmText: String? = null
    private var reasonTitle: String? = null
    /**
     * Invoked only after a valid choice, once dismiss has already been called.
     */
    private var onReasonSelected: ((dialog: ReasonCodeHsDialog, reason: String) -> Unit)? = null

    init {
        this.reasons.clear()
        this.reasons.addAll(StringUtils.normalizeEscapedNewlines(reasons))
        this.onReasonSelected = onReasonSelected
    }

    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    val reasonTitleCard by bindView<CardView>(R.id.cv_reason_title)
    val reasonTitleView by bindView<TextView>(R.id.tv_reason_title)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_container)
    val otherContainer by bindView<MyLinearLayout>(R.id.ll_other_container)
    val otherReasonText by bindView<TextView>(R.id.tv_other_reason)
    val otherEditText by bindView<MyEditView>(R.id.et_other_reason)
    val otherSelectFrame by bindView<FrameLayout>(R.id.fl_other_select)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)
    /**
     * Built on first access. Creating it also wires the RecyclerView and the row click handler.
     */
    val itemAdapter by lazy { createAdapter() }

    /**
     * 设置确认按钮文案。需在 [showReasonDialog] 前调用。
     * @return 当前弹窗，可链式调用
     */
    fun setConfirmText(text: String?): ReasonCodeHsDialog = apply {
        this.confirmText = text
    }

    /**
     * 设置原因标题，为空时隐藏标题。需在 [showReasonDialog] 前调用。
     * @return 当前弹窗，可链式调用
     */
    fun setReasonTitle(title: String?): ReasonCodeHsDialog = apply {
        this.reasonTitle = title
    }

    /**
     * Restyles the other-reason row from one flag. When selected, it uses the theme color, a
     * translucent red background and the red left marker, and makes the edit text editable. When
     * unselected, it uses the neutral color and an off-white background, and locks editing. The
     * default argument reapplies the current otherSelected.
     */
    fun applyOtherState(selected: Boolean = otherSelected) {
        otherSelected = selected
        val accentColor = ContextCompat.getColor(
            context,
            if (selected) color.color_theme_300 else color.color_hs_600
        )
        otherContainer.setBgColor(if (selected) ColorTokens.getRedTranslucent() else ColorTokens.getWhiteOff())
        otherSelectFrame.setBackgroundResource(if (selected) drawable.bg_red_r_4_left else drawable.bg_b40_r_4_left)
        otherReasonText.setTextColor(accentColor)
        otherEditText.setTextColor(accentColor)
        otherEditText.setEdit(selected)
    }

    /**
     * Activates the typed reason. Rows are redrawn so their highlight disappears, because convert
     * checks otherSelected. Focus and the soft keyboard move to the edit text. Confirm becomes
     * tappable even before any text is typed, since blank text is only rejected on submit.
     */
    fun selectOther() {
        otherSelected = true
        applyOtherState()
        itemAdapter.notifyDataSetChanged()
        otherEditText.requestFocus()
        showSoftKeyboard(otherEditText)
        confirmButton.isEnabled = true
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onRightClick() {
        dismiss()
    }

    private fun onOtherContainerClick() {
        selectOther()
    }

    private fun onOtherEditClick() {
        selectOther()
    }

    /**
     * submitChoice is reached only through ClickDebouncer.checkRapidClick.
     */
    private fun onConfirmClick() {
        ClickDebouncer.checkRapidClick { submitChoice() }
    }

    /**
     * The typed reason takes priority over a list pick. Blank or whitespace-only text shows a
     * please-fill toast and keeps the dialog open; otherwise the callback gets the trimmed text
     * after a fixed prefix. Without the typed reason, an index in 0 until reasons.size is returned
     * as is; for example, index 2 of three reasons yields reasons[2]. A value of -1 shows a
     * please-choose toast instead.
     */
    private fun submitChoice() {
        val otherReason = otherEditText.text.toString().trim()
        if (otherSelected) {
            if (!StringUtils.hasText(otherReason)) {
                ToastUtils.showText(UiUtils.formatWithOne(string.PleaseFill_x, UiUtils.getStringOrEmpty(string.OtherReasons)))
                return
            }
            dismiss()
            onReasonSelected?.invoke(this, "其他:$otherReason")
        } else {
            if (selectedIndex in 0 until reasons.size) {
                dismiss()
                onReasonSelected?.invoke(this, reasons[selectedIndex])
            } else {
                ToastUtils.showResource(string.PleaseChoose)
            }
        }
    }

    private fun createAdapter(): ItemAdapter {
        // The adapter starts with an empty list; initData fills it with setNewData.
        return ItemAdapter(arrayListOf()).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                selectedIndex = position
                // A row click cancels the typed reason. It clears focus, relocks and restyles the
                // edit row, hides the keyboard, and redraws all rows so only the clicked one is
                // highlighted.
                otherSelected = false
                otherEditText.clearFocus()
                applyOtherState()
                hideInput()
                adapter.notifyDataSetChanged()
                confirmButton.isEnabled = true
            }
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
        }
    }

    /**
     * The title card shows only when the title has text. The confirm label keeps the layout's
     * default unless a non-blank text was set.
     */
    override fun initData() {
        reasonTitleView.text = reasonTitle
        reasonTitleCard.isVisible = StringUtils.hasText(reasonTitle)
        itemAdapter.setNewData(reasons)
        if (StringUtils.hasText(confirmText)) {
            confirmButton.text = confirmText
        }
    }

    override fun initEvent() {
        topBar.setBackClickListener { onBackClick() }
        topBar.setRightClickListener { onRightClick() }
        // Visibility comes from showOtherOption, which showReasonDialog stores before setting the
        // layout.
        otherContainer.isVisible = showOtherOption
        applyOtherState(false)
        otherEditText.setHint(UiUtils.formatWithOne(string.PleaseFill_x, UiUtils.getStringOrEmpty(string.OtherReasons)))
        otherContainer.setOnClickListener { onOtherContainerClick() }
        otherEditText.setOnClickListener { onOtherEditClick() }
        // Confirm starts disabled; only a row click or selectOther enables it.
        confirmButton.isEnabled = false
        confirmButton.setOnClickListener { onConfirmClick() }
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 显示原因选择弹窗。应在 [setConfirmText]、[setReasonTitle] 之后调用。
     * @param showOtherOption 是否展示「其他」自定义输入项；原因列表为空时总是展示
     */
    fun showReasonDialog(showOtherOption: Boolean) {
        this.showOtherOption = showOtherOption
        // An empty list with the option hidden would leave nothing to select, so the other option
        // is forced on. For example, showReasonDialog(false) with zero reasons still shows the
        // input row.
        if (!showOtherOption && reasons.isEmpty()) {
            this.showOtherOption = true
        }
        setContentView(R.layout.u_dialog_reaconcode_choose_new)
        show()
    }

    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item_hs, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // A row is highlighted only when it is the picked index and the typed reason is not
            // active.
            val isSelected = !otherSelected && selectedIndex == holder.layoutPosition
            // Numbers rows from 1 after subtracting header rows; for example, position 0 with no
            // header shows "1." before the reason.
            holder.setText(R.id.tv_title, "${holder.layoutPosition - headerLayoutCount + 1}.$item")
                .setTextColor(
                    R.id.tv_title,
                    ContextCompat.getColor(
                        context,
                        if (isSelected) color.color_theme_300 else color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_select_item,
                    if (isSelected) drawable.bg_red_r_4_left else drawable.bg_b40_r_4_left
                )

            val itemContainer = holder.getView<com.custom.widget.containr.MyLinearLayout>(R.id.ll_item_container)
            itemContainer.setBgColor(
                if (isSelected) ColorTokens.getRedTranslucent() else ColorTokens.getWhiteOff()
            )
        }
    }
}
