/*
 * Shows a travel-rank violation and, unless the violation result is 2, asks for a reason for
 * exceeding it. The constructor copies the rank title, rank entries, reasons and button label out
 * of CheckRankResult. rankResult then steers the layout: with 2, the dialog is centered, wraps its
 * width, is shorter, cannot be cancelled by an outside tap and hides the reason section, and its
 * button only closes it. Otherwise a bottom sheet lists the rank entries, a selectable reason list
 * and optionally a free-text reason, and submitChoice passes the chosen string to the callback.
 * Selection state lives in selectedIndex and otherSelected, which the click handlers and the
 * adapter share.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.user.RankTitleEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.richtext.TextSpanFactory
import com.custom.util.java.StrJavaUtil as TextUtil

/**
 * 违反差标弹窗：展示差标信息，并可选择或填写超标原因。
 * - rankResult=2：居中展示，不显示原因列表，点击按钮直接关闭
 * - 其他情况：底部展示差标 + 原因选项列表 + 可选的「其他」输入项
 *
 * @param activity Activity 上下文
 * @param checkRank 差标结果（含 violateRankResult、violateRankTitle、violateRankInfos、reasons）
 */
class ReasonRankOldDialog(
    activity: Activity,
    checkRank: CheckRankResult
) : BaseDialog(activity, style.NotFloatingTheme) {

    /**
     * Copied from violateRankResult. A value of 2 selects the centered, no-reason mode, and 1
     * shows the back arrow.
     */
    private var rankResult = 0
    private var title: String? = null
    private var rankTitle: String? = null
    /**
     * Whether the free-text row is shown. showChooseDialog finalizes it; initEvent and the
     * adapter's divider logic read it.
     */
    private var showReasons = false
    private var otherSelected = false
    /**
     * A value of -1 means no row is picked; submitChoice rejects it.
     */
    private var selectedIndex = -1
    private var buttonText: String? = null
    private val reasons: MutableList<String> = mutableListOf()
    private val rankInfos: MutableList<RankTitleEntity> = mutableListOf()
    private var onReasonSelected: ((dialog: ReasonRankOldDialog, reason: String) -> Unit)? = null
    /**
     * When set, the title bar shows right text instead of the right image, and tapping it runs
     * this action instead of dismissing.
     */
    private var rightAction: VoidAction? = null

    init {
        this.rankResult = checkRank.violateRankResult
        this.title = getString(string.ViolationOfTravelRank)
        this.rankTitle = checkRank.violateRankTitle
        this.rankInfos.clear()
        this.rankInfos.addAll(checkRank.violateRankInfos)
        this.reasons.clear()
        this.reasons.addAll(TextUtil.buildStrList(checkRank.reasons))
        // The button label depends on the mode: NotBook for result 2, NextStep_1 otherwise.
        buttonText = getString(if (rankResult == 2) string.NotBook else string.NextStep_1)
    }

    private val llContainer by bindView<LinearLayout>(R.id.ll_container)
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val rankContainer by bindView<LinearLayout>(R.id.ll_rank_container)
    private val rankTitleView by bindView<TextView>(R.id.tv_rank_title)
    private val rankItemContainer by bindView<LinearLayout>(R.id.ll_rank_item_container)
    val reasonContainer by bindView<LinearLayout>(R.id.ll_reason_container)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_container)
    private val otherContainer by bindView<LinearLayout>(R.id.ll_other)
    private val reasonEdit by bindView<EditText>(R.id.et_reason)
    private val otherIcon by bindView<ImageView>(R.id.iv_other)
    val cancelButton by bindView<TextView>(R.id.tv_cancle)
    val continueButton by bindView<TextView>(R.id.tv_continue_book)
    val adapter by lazy { createAdapter() }

    /**
     * 设置选项弹窗中确认后的回调。
     * @param onReasonSelected 回调 (dialog, 选中的原因或其他文案)，rankResult 不为 2 时，提交选中的列表项或「其他」文案后触发
     */
    fun setOnReasonSelected(onReasonSelected: ((dialog: ReasonRankOldDialog, reason: String) -> Unit)?): ReasonRankOldDialog {
        this.onReasonSelected = onReasonSelected
        return this
    }

    /**
     * 设置右上角点击行为。若不设置，默认行为为 dismiss。
     * @param rightAction 点击时执行的动作
     */
    fun setRightAction(rightAction: VoidAction?): ReasonRankOldDialog {
        this.rightAction = rightAction
        return this
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onContinueClick() {
        // A rapid repeat tap returns here without submitting.
        if (ClickDebouncer.isRapidClick()) return
        submitChoice()
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onRightClick() {
        if (rightAction != null) {
            rightAction!!.invoke()
        } else {
            dismiss()
        }
    }

    /**
     * Tapping the edit field activates the typed reason. The check icon appears and rows are
     * redrawn so no list check mark shows.
     */
    private fun onOtherClick() {
        otherSelected = true
        otherIcon.visibility = View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun onReasonFocusChange(v: View, hasFocus: Boolean) {
        // Only gaining focus counts. Losing focus leaves otherSelected unchanged, so moving focus
        // away does not cancel the typed reason.
        if (hasFocus) {
            otherSelected = true
            otherIcon.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
    }

    private fun submitChoice() {
        val otherReason = reasonEdit.text.toString().trim()
        // Result 2 has no reason to collect, so the button just closes the dialog and the callback
        // is never invoked.
        if (rankResult == 2) {
            dismiss()
            return
        }
        // The typed reason wins over a row pick. Blank text gives a toast and keeps the dialog
        // open; otherwise the callback gets the trimmed text after a fixed prefix.
        if (otherSelected) {
            if (!TextUtil.isNotEmpty(otherReason)) {
                ToastUtils.showText(getString(string.PleaseEnterYourExceedReason))
                return
            }
            dismiss()
            onReasonSelected?.invoke(this, "其他:$otherReason")
        } else {
            // For example, with three reasons, indexes 0 to 2 submit that reason; -1 shows the
            // select-or-fill toast.
            if (selectedIndex in 0 until reasons.size) {
                dismiss()
                onReasonSelected?.invoke(this, reasons[selectedIndex])
            } else {
                ToastUtils.showText(getString(string.PleaseSelectOrFillInTheReasonForExceedingTheStandard))
            }
        }
    }

    private fun createAdapter(): ItemAdapter {
        return ItemAdapter(arrayListOf()).also { adapter ->
            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                otherSelected = false
                // A row click switches back from the typed reason. The icon hides, the keyboard is
                // hidden and every row is rebound so only this one shows its check.
                selectedIndex = position
                otherIcon.visibility = View.GONE
                clickedAdapter.notifyDataSetChanged()
                hideInput()
            }
            recyclerView.layoutManager = LinearLayoutManager(getActivity())
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
        }
    }

    /**
     * 显示弹窗。
     * @param showReasons 是否展示「其他」自由输入项；原因列表为空时总是展示，rankResult=2 时不展示并清空原因列表
     */
    fun showChooseDialog(showReasons: Boolean) {
        // Order matters here. An empty list first forces the free-text row on so something is
        // selectable; then result 2 overrides that and empties the list. For example,
        // showChooseDialog(false) with no reasons shows the row, but with result 2 it shows
        // neither the row nor any reasons.
        this.showReasons = showReasons
        if (!showReasons && reasons.isEmpty()) {
            this.showReasons = true
        }
        if (rankResult == 2) {
            this.showReasons = false
            reasons.clear()
        }
        setContentView(R.layout.u_dialog_reaconcode_choose_old)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener { onBackClick() }
        topBar.setRightClickListener { onRightClick() }
        // Shows the free-text row according to showReasons and starts its check icon hidden.
        otherContainer.visibility = if (showReasons) View.VISIBLE else View.GONE
        otherIcon.visibility = View.GONE
        reasonEdit.setOnClickListener { onOtherClick() }
        reasonEdit.setOnFocusChangeListener { v, hasFocus -> onReasonFocusChange(v, hasFocus) }
        // INVISIBLE rather than GONE keeps the back arrow's space when the result is not 1.
        topBar.setBackImgVisibility(if (rankResult == 1) View.VISIBLE else View.INVISIBLE)
        // rightAction is read here to choose between icon and text, so it must be set before this
        // runs to change them. onRightClick rereads it on every tap.
        topBar.setRightImgVisibility(if (rightAction == null) View.VISIBLE else View.GONE)
        topBar.setRightTextVisibility(if (rightAction == null) View.GONE else View.VISIBLE)
        // Result 2 uses a different container background and hides the whole reason section.
        llContainer.setBackgroundResource(if (rankResult == 2) drawable.bg_white_r_3 else com.custom.widget.R.drawable.bg_white_top_r_9)
        reasonContainer.visibility = if (rankResult == 2) View.GONE else View.VISIBLE
    }

    override fun initData() {
        topBar.setTitle(title)
        rankTitleView.text = rankTitle
        rankTitleView.visibility = if (TextUtil.isNotEmpty(rankTitle)) View.VISIBLE else View.GONE
        adapter.setNewData(reasons)
        // The rank block shows when there is at least one entry or a title. The item container is
        // emptied first so reruns do not duplicate rows.
        rankContainer.visibility = if (rankInfos.size > 0 || TextUtil.isNotEmpty(rankTitle)) View.VISIBLE else View.GONE
        rankItemContainer.removeAllViews()
        if (rankInfos.size > 0) {
            for (r in rankInfos) {
                rankItemContainer.addView(createRankTitleView(r))
            }
        }
        // Cancel is hidden yet still wired to dismiss.
        cancelButton.visibility = View.GONE
        cancelButton.setOnClickListener { onCancelClick() }
        // Falls back to NextStep_1 if buttonText is empty.
        continueButton.text = if (TextUtil.isNotEmpty(buttonText)) buttonText else getString(string.NextStep_1)
        continueButton.setOnClickListener { onContinueClick() }
    }

    override fun setHeight(): Int {
        // Result 2 passes 0.5 to fullHeight; every other result passes 0.93.
        return when (rankResult) {
            2 -> fullHeight(0.5)
            else -> fullHeight(0.93)
        }
    }

    /**
     * Only result 2 wraps its width; other results keep BaseDialog's width.
     */
    override fun setWidth(): Int {
        return when (rankResult) {
            2 -> WindowManager.LayoutParams.WRAP_CONTENT
            else -> super.setWidth()
        }
    }

    override fun setGravity(): Int {
        return when (rankResult) {
            2 -> Gravity.CENTER
            else -> Gravity.BOTTOM
        }
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        // Result 2 is never cancelled by an outside tap; other results follow BaseDialog.
        return rankResult != 2 && super.setCanceledOnTouchOutside()
    }

    override fun setAnimation(): Int {
        return when (rankResult) {
            2 -> style.animation_dialog_show
            else -> super.setAnimation()
        }
    }

    /**
     * Inflates one rank row. countDesc goes in the number view, and the title reads
     * customerInfoDesc, a full-width colon, then rankItemDesc in bold. The row is inflated without
     * a parent, so initData adds it to the container.
     */
    fun createRankTitleView(rankTitle: RankTitleEntity): View {
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_title, null)
        val tvNumber = view.findViewById<TextView>(R.id.tv_number)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvNumber.text = rankTitle.countDesc
        TextSpanFactory.newBuilder()
            .appendText(rankTitle.customerInfoDesc + "：")
            .appendBoldText(rankTitle.rankItemDesc, 1)
            .applyTo(tvTitle)
        return view
    }

    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // A row shows its check icon only when it is the picked index and the typed reason is
            // inactive. The divider's visibility depends on showReasons and on whether this is the
            // last reason row.
            holder.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !otherSelected && selectedIndex == holder.layoutPosition)
                .setGone(R.id.v_line, showReasons || holder.layoutPosition != reasons.size - 1)
        }
    }
}
