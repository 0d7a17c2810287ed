/*
 * Shows a dialog that asks the user to pick a reason from a list or type their own, then hands the
 * chosen text to a listener. One constructor takes a plain list of reason codes; the other takes a
 * CheckRankResult and also fills a block of violated-rank rows. The dialogType value read from
 * that result decides the mode: type 2 gives a centered dialog with no reason input, whose confirm
 * button only dismisses. The fluent setters adjust labels before build() settles showOther and
 * shows the dialog. Selection state in curPosition and isOther is shared by the list adapter, the
 * free-text listeners and nextStep().
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.user.RankTitleEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.melvelin.R

class ReasonCodeOldDialog : BaseDialog {
    /**
     * Called as (this dialog, reason text), always after dismiss(), and only when a list row or
     * non-blank free text was confirmed.
     */
    private var listener: ((Dialog, String?) -> Unit?)? = null
    private var rankCallback: (() -> Unit?)? = null
    /**
     * Stays 0 for the list-only constructor; otherwise copied from violateRankResult, where 1 also
     * shows the back icon and 2 switches to the reduced layout.
     */
    private var dialogType = 0
    private var title: String? = null
    private var reasonTitle: String? = null
    private var toastReason: String? = null
    private var bookName: String? = null
    private var showOther: Boolean = false

    private val llContainer: LinearLayout by bindView(R.id.ll_container)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val llRankContainer: LinearLayout by bindView(R.id.ll_rank_container)
    private val tvRankTitle: TextView by bindView(R.id.tv_rank_title)
    private val llRankItemContainer: LinearLayout by bindView(R.id.ll_rank_item_container)
    private val llReasonContainer: LinearLayout by bindView(R.id.ll_reason_container)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)

    private val llOther: LinearLayout by bindView(R.id.ll_other)
    private val etReason: EditText by bindView(R.id.et_reason)
    private val ivOther: ImageView by bindView(R.id.iv_other)

    private val tvCancle: TextView by bindView(R.id.tv_cancle)
    private val tvContinueBook: TextView by bindView(R.id.tv_continue_book)

    private val reasonCodeList: MutableList<String> = mutableListOf()
    private val rankTitleList: MutableList<RankTitleEntity> = mutableListOf()

    /**
     * -1 means no row chosen yet; isOther true means the typed text wins over any row and hides
     * every row's check mark.
     */
    private var curPosition = -1
    private var isOther = false

    /**
     * The lazy block also wires rvContainer, so the RecyclerView is configured the first time the
     * adapter is touched, either in initData() or by a free-text listener.
     */
    private val reasonAdapter by lazy {
        Adapter(mutableListOf()).apply {
            // Picking a row leaves free-text mode, and the full refresh lets convert() move the
            // check mark to the new row and clear the old one.
            setOnItemClickListener { adapter, item, position ->
                isOther = false
                curPosition = position
                ivOther.visibility = View.GONE
                adapter.notifyDataSetChanged()

                hideInput()
            }
            rvContainer.layoutManager = LinearLayoutManager(getActivity())
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    constructor(
        activity: Activity,
        listener: ((Dialog, String?) -> Unit?)?,
        reasonCodes: List<String>?
    ) : super(activity, com.lib.app.core.R.style.NotFloatingTheme) {
        this.listener = listener
        // Only the reason list is set here, so dialogType stays 0 and the bottom-sheet layout with
        // the reason block is used.
        reasonCodeList.clear()
        reasonCodeList.addAll(StrJavaUtil.buildStrList(reasonCodes))
    }

    constructor(
        activity: Activity,
        listener: ((Dialog, String?) -> Unit?)?,
        checkRank: CheckRankResult
    ) : super(activity, com.lib.app.core.R.style.NotFloatingTheme) {
        this.listener = listener
        this.dialogType = checkRank.violateRankResult
        this.title = getString(com.base.app.core.R.string.ViolationOfTravelRank)
        this.reasonTitle = checkRank.violateRankTitle
        this.rankTitleList.clear()
        this.rankTitleList.addAll(checkRank.violateRankInfos)
        this.reasonCodeList.clear()
        this.reasonCodeList.addAll(StrJavaUtil.buildStrList(checkRank.reasons))
        // For type 2 the button label becomes the not-book text, since confirming there only
        // closes the dialog.
        this.bookName =
            getString(if (dialogType == 2) com.base.app.core.R.string.NotBook else com.base.app.core.R.string.NextStep_1)
    }

    fun setTitle(title: String?): ReasonCodeOldDialog {
        this.title = title
        return this
    }

    fun setBookName(bookName: String?): ReasonCodeOldDialog {
        this.bookName = bookName
        return this
    }

    fun setToastReason(toastReason: String?): ReasonCodeOldDialog {
        this.toastReason = toastReason
        return this
    }

    fun setReasonTitle(reasonTitle: String?): ReasonCodeOldDialog {
        this.reasonTitle = reasonTitle
        return this
    }

    /**
     * A non-null callback turns the title bar's right side into a text action that runs the
     * callback instead of dismissing.
     */
    fun setViolateRank(rankCallback: (() -> Unit?)?): ReasonCodeOldDialog {
        this.rankCallback = rankCallback
        return this
    }

    /**
     * Chain the setters before this call, since it is the step that shows the dialog.
     */
    fun build(showOther: Boolean) {
        this.showOther = showOther
        // With showOther false and no reasons, e.g. build(false) on an empty list, the free-text
        // row is forced on so the user still has something to fill in.
        if (!showOther && reasonCodeList.size == 0) {
            this.showOther = true
        }
        if (dialogType == 2) {//不显示其他,不显示原因内容
            this.showOther = false
            reasonCodeList.clear()
        }
        setContentView(R.layout.u_dialog_reaconcode_choose_old)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener { view: View? -> dismiss() }
        // With no rank callback the right action just closes the dialog; with one, the dialog
        // stays open and the callback decides.
        topBar.setRightClickListener { view: View? ->
            if (rankCallback == null) dismiss() else rankCallback?.invoke()
        }
        llOther.visibility = if (showOther) View.VISIBLE else View.GONE
        ivOther.visibility = View.GONE
        // Clicking an already focused field fires no focus change, so both listeners are needed to
        // enter free-text mode each time.
        etReason.setOnClickListener { v: View? ->
            isOther = true
            ivOther.visibility = View.VISIBLE
            reasonAdapter.notifyDataSetChanged()
        }
        etReason.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                reasonAdapter.notifyDataSetChanged()
            }
        }

        // Only type 1 offers a back icon; INVISIBLE rather than GONE keeps the bar's layout
        // steady.
        topBar.setBackImgVisibility(if (dialogType == 1) View.VISIBLE else View.INVISIBLE)
        topBar.setRightImgVisibility(if (rankCallback == null) View.VISIBLE else View.GONE)
        topBar.setRightTextVisibility(if (rankCallback == null) View.GONE else View.VISIBLE)
        llContainer.setBackgroundResource(if (dialogType == 2) com.base.app.core.R.drawable.bg_white_r_3 else com.custom.widget.R.drawable.bg_white_top_r_9)
        llReasonContainer.visibility = if (dialogType != 2) View.VISIBLE else View.GONE
    }

    override fun initData() {
        topBar.setTitle(title)
        tvRankTitle.text = reasonTitle
        tvRankTitle.visibility = if (StrJavaUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        reasonAdapter.setNewData(reasonCodeList)

        // The rank block appears if there are rank rows or a reason title; the old rows are
        // removed first so a repeated initData() does not add duplicates.
        llRankContainer.visibility =
            if (rankTitleList.size > 0 || StrJavaUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        llRankItemContainer.removeAllViews()
        if (rankTitleList.size > 0) {
            for (obj in rankTitleList) {
                llRankItemContainer.addView(buildTitleView(obj))
            }
        }

        tvCancle.visibility = View.GONE
        tvCancle.setOnClickListener { v: View? -> dismiss() }
        // An empty bookName falls back to the next-step label.
        tvContinueBook.text =
            if (StrJavaUtil.isNotEmpty(bookName)) bookName else getString(com.base.app.core.R.string.NextStep_1)
        tvContinueBook.setOnClickListener { v: View? ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            nextStep()
        }
    }

    private fun nextStep() {
        val reason = etReason.text.toString().trim()
        // In type 2 no reason is gathered and the listener is never called.
        if (dialogType == 2) {
            dismiss()
        } else {
            if (isOther) {
                if (StrJavaUtil.isNotEmpty(reason)) {
                    dismiss()
                    // Free text is sent with a fixed label prefix so it can be told apart from a
                    // listed reason code.
                    listener?.invoke(this, "其他:$reason")
                } else {
                    // The prompt names toastReason when one is set, otherwise uses the default
                    // exceed-reason message.
                    ToastUtils.showShort(
                        if (StrJavaUtil.isNotEmpty(toastReason)) ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseFill_x,
                            toastReason
                        ) else getString(com.base.app.core.R.string.PleaseEnterYourExceedReason)
                    )
                }
            } else {
                // With three reasons, curPosition 2 sends the third item; the initial -1, or a
                // list cleared for type 2, falls through to the prompt.
                if (curPosition in 0..<reasonCodeList.size) {
                    dismiss()
                    listener?.invoke(this, reasonCodeList.get(curPosition))
                } else {
                    ToastUtils.showShort(
                        if (StrJavaUtil.isNotEmpty(toastReason)) ResJavaUtils.getStrX(
                            com.base.app.core.R.string.PleaseChooseOrInput_x,
                            toastReason
                        ) else getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForExceedingTheStandard)
                    )
                }
            }
        }
    }

    override fun setGravity(): Int {
        // Type 2 is a centered pop-up; other types slide up from the bottom.
        return if (dialogType == 2) Gravity.CENTER else Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return if (dialogType == 2) com.lib.app.core.R.style.animation_dialog_show else super.setAnimation()
    }

    override fun setWidth(): Int {
        return if (dialogType == 2) ViewGroup.LayoutParams.WRAP_CONTENT else super.setWidth()
    }

    override fun setHeight(): Int {
        // The same fraction rule picks 0.5 for type 2 and 0.93 otherwise.
        return fullHeight(if (dialogType == 2) 0.5 else 0.93)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        // Type 2 can only be closed through its button, not by tapping outside.
        return if (dialogType == 2) false else super.setCanceledOnTouchOutside()
    }

    private fun buildTitleView(obj: RankTitleEntity): View {
        val view =
            LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_title, null)
        val tvIndex = view.findViewById<TextView>(R.id.tv_number)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvIndex.text = obj.countDesc
        // Renders customerInfoDesc plus a full-width colon in normal weight, followed by
        // rankItemDesc in bold.
        TextSpanTools.create().addSection(obj.customerInfoDesc + "：")
            .addStyleSection(obj.rankItemDesc, Typeface.BOLD).showIn(tvTitle)
        return view
    }

    private inner class Adapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The check mark shows only for the selected row outside free-text mode; the divider
            // flag is false only for the last row when the free-text row is hidden, e.g. with
            // three rows and showOther false, row 2 gets false and rows 0 and 1 get true.
            helper.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !isOther && curPosition == helper.layoutPosition)
                .setGone(
                    R.id.v_line,
                    showOther || helper.layoutPosition != reasonCodeList.size - 1
                )
        }
    }
}
