/*
 * Presents a bottom-gravity dialog, sized by fullHeight(0.8), where the user picks one reason from
 * a numbered list or types a free-text "other" reason, and the choice is then passed to the
 * listener. The constructor drops null codes into reasonCodeList, and build decides whether the
 * other row appears before it sets the layout and shows the dialog. Selection lives in two fields,
 * curPosition for the list and isOther for the free-text row. The adapter's convert and
 * refreshOther both read these fields, so picking one kind of choice un-highlights the other.
 * nextStep checks the current choice, dismisses the dialog and hands the resulting string to the
 * listener.
 */
package com.module.unit.common.widget.dialog.book

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.containr.MyLinearLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R

class ReasonCodeHsDialog(
    activity: Activity,
    reasonCodes: List<String?>?,
    private var listener: ((Dialog, String?) -> Unit)?
) : BaseDialog(activity, com.lib.app.core.R.style.NotFloatingTheme) {
    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val tvReasonTitle: TextView by bindView(R.id.tv_reason_title)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llOtherContainer: MyLinearLayout by bindView(R.id.ll_other_container)
    private val tvOtherReason: TextView by bindView(R.id.tv_other_reason)
    private val etOtherReason: MyEditView by bindView(R.id.et_other_reason)
    private val flOtherSelect: FrameLayout by bindView(R.id.fl_other_select)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private var reasonTitle: String? = null
    private var bookName: String? = null
    private var showOther = false
    /**
     * Filled once in init. The adapter shows it, and nextStep indexes into it with curPosition.
     */
    private val reasonCodeList: MutableList<String> = mutableListOf()

    fun setReasonTitle(reasonTitle: String?): ReasonCodeHsDialog {
        this.reasonTitle = reasonTitle
        return this
    }

    fun setBookName(bookName: String?): ReasonCodeHsDialog {
        this.bookName = bookName
        return this
    }

    /**
     * initEvent reads showOther to show or hide the other row, so it must be set before
     * setContentView here.
     */
    fun build(showOther: Boolean) {
        this.showOther = showOther
        // Without any reason codes the free-text option is the only choice
        if (!showOther && reasonCodeList.size == 0) {
            this.showOther = true
        }
        setContentView(R.layout.u_dialog_reaconcode_choose_new)
        show()
    }

    /**
     * This runs after the property declarations above it, so reasonCodeList already exists. Null
     * entries are filtered out before StrUtil.buildStrList, and a null input list reaches
     * buildStrList as null.
     */
    init {
        reasonCodeList.clear()
        val codes = StrUtil.buildStrList(reasonCodes?.filterNotNull())
        reasonCodeList.addAll(codes)
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * -1 means no list item is chosen, and nextStep rejects it. It keeps its last value when the
     * other row is picked, which is why convert also checks isOther.
     */
    private var curPosition = -1
    /**
     * The lazy block also sets up rvContainer's layout manager and adapter, so the recycler is
     * wired on first use of reasonAdapter.
     */
    private val reasonAdapter: ItemAdapter by lazy {
        val ad = ItemAdapter(mutableListOf())
        ad.setOnItemClickListener { _, _, position ->
            curPosition = position
            isOther = false
            etOtherReason.clearFocus()
            refreshOther()
            hideInput()
            // A full refresh is needed because the row that was highlighted before must also be
            // redrawn as unselected.
            ad.notifyDataSetChanged()
        }
        rvContainer.layoutManager = LinearLayoutManager(activity)
        rvContainer.setHasFixedSize(true)
        rvContainer.isNestedScrollingEnabled = false
        rvContainer.adapter = ad
        ad
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }

        llOtherContainer.visibility = if (showOther) View.VISIBLE else View.GONE
        // Passing false resets isOther and draws the other row as unselected.
        refreshOther(false)
        etOtherReason.hint = ResUtils.getStrX(
            com.base.app.core.R.string.PleaseFill_x,
            ResUtils.getStr(com.base.app.core.R.string.OtherReasons)
        )
        llOtherContainer.setOnClickListener {
            selectOther()
        }
        etOtherReason.setOnClickListener {
            selectOther()
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { nextStep() }
        }
    }

    /**
     * Choosing the other row redraws the list so that any highlighted item loses its highlight. It
     * then focuses the text field and opens the keyboard.
     */
    private fun selectOther() {
        isOther = true
        refreshOther()
        reasonAdapter.notifyDataSetChanged()
        etOtherReason.requestFocus()
        showSoftKeyboard(etOtherReason)
    }

    private var isOther = false
    /**
     * The default argument is the current isOther, so a call with no argument only redraws, while
     * passing a value also stores it.
     */
    private fun refreshOther(isOther: Boolean = this.isOther) {
        this.isOther = isOther
        val tdColor = ContextCompat.getColor(
            context,
            if (isOther) com.custom.widget.R.color.color_theme_300
            else com.custom.widget.R.color.color_hs_600
        )
        llOtherContainer.setBgColor(if (isOther) Colors.color_theme_300_04 else Colors.color_hs_10)
        flOtherSelect.setBackgroundResource(
            if (isOther) com.base.app.core.R.drawable.bg_red_r_4_left
            else com.base.app.core.R.drawable.bg_b40_r_4_left
        )
        tvOtherReason.setTextColor(tdColor)
        etOtherReason.setTextColor(tdColor)
        // setEdit gets the same flag, so the field's edit state follows the selection.
        etOtherReason.setEdit(isOther)
    }

    override fun initData() {
        tvReasonTitle.text = reasonTitle
        tvReasonTitle.visibility = if (StrUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        reasonAdapter.setNewData(reasonCodeList)
        // A non-empty bookName replaces the confirm button's text; otherwise the layout's own text
        // stays.
        if (StrUtil.isNotEmpty(bookName)) {
            tvConfirm.text = bookName
        }
    }

    /**
     * The input is trimmed first, so whitespace-only input counts as empty and shows the fill-in
     * toast. On success the dialog is dismissed before the listener runs, and the listener
     * receives the dialog itself. Free text is sent with a fixed prefix: typing " late " sends the
     * prefix followed by "late".
     */
    private fun nextStep() {
        val et = etOtherReason.text.toString().trim()
        if (isOther) {
            if (StrUtil.isNotEmpty(et)) {
                dismiss()
                listener?.invoke(this, "其他:$et")
            } else {
                ToastUtils.showShort(
                    ResUtils.getStrX(
                        com.base.app.core.R.string.PleaseFill_x,
                        ResUtils.getStr(com.base.app.core.R.string.OtherReasons)
                    )
                )
            }
        } else {
            // Both bounds are checked, so -1 or an index past the end of the list shows the
            // select-or-fill toast instead of calling the listener.
            if (curPosition >= 0 && reasonCodeList.size > curPosition) {
                dismiss()
                listener?.invoke(this, reasonCodeList[curPosition])
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForExceedingTheStandard)
            }
        }
    }

    private inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item_hs, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // pos removes header rows, so with no headers the third item is labelled "3.".
            val pos = holder.layoutPosition - headerLayoutCount
            // A row is highlighted only when the other row is not selected and curPosition matches
            // this row's layout position.
            val isSel = !isOther && curPosition == holder.layoutPosition
            holder.setText(R.id.tv_title, "${(pos + 1)}.${item}")
                .setTextColor(
                    R.id.tv_title,
                    ContextCompat.getColor(
                        context,
                        if (isSel) com.custom.widget.R.color.color_theme_300
                        else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_select_item,
                    if (isSel) com.base.app.core.R.drawable.bg_red_r_4_left
                    else com.base.app.core.R.drawable.bg_b40_r_4_left
                )
            val llContainer = holder.getView<MyLinearLayout>(R.id.ll_item_container)
            llContainer.setBgColor(if (isSel) Colors.color_theme_300_04 else Colors.color_hs_10)
        }

    }
}
