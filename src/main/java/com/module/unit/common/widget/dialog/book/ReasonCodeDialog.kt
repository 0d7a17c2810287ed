/*
 * Shows a dialog in which the user picks a reason code from a list or types a free-text reason,
 * and then hands the result to a caller-supplied listener. A caller builds it with one of the two
 * constructors, may chain the setters, and then calls build(), which fixes the options and shows
 * the layout. Clicking an item or the text field updates the shared isOther and curPostion state,
 * the adapter redraws from it, and nextStep() reads it to choose between the typed text, the
 * chosen code and a toast. dialogType 2 turns it into a centered dialog with no reason list that
 * only dismisses.
 */
package com.module.unit.common.widget.dialog.book

import android.app.Activity
import android.app.Dialog
import android.content.Context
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
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.common.R

class ReasonCodeDialog : BaseDialog {

    private val llContainer: LinearLayout by bindView(R.id.ll_container)
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val llRankContainer: LinearLayout by bindView(R.id.ll_rank_container)
    private val tvRankTitle: TextView by bindView(R.id.tv_rank_title)
    private val llRankItemContainer: LinearLayout by bindView(R.id.ll_rank_item_container)
    private val llReasonContainer: LinearLayout by bindView(R.id.ll_reason_container)
    internal val rvContainer: RecyclerView by bindView(R.id.rv_container)
    private val llOther: LinearLayout by bindView(R.id.ll_other)
    private val etReason: EditText by bindView(R.id.et_reason)
    internal val ivOther: ImageView by bindView(R.id.iv_other)
    private val tvCancle: TextView by bindView(R.id.tv_cancle)
    private val tvContinueBook: TextView by bindView(R.id.tv_continue_book)
    /**
     * True while the free-text field is the active choice; nextStep() checks it before curPostion,
     * so a typed reason wins even if a list row was picked earlier.
     */
    var isOther = false
    private var showOther = false
    private val reasonCodeList: MutableList<String> = ArrayList()
    private val rankTitleList: MutableList<RankTitleEntity> = ArrayList()
    /**
     * Index of the picked row in reasonCodeList, or -1 when no row has been picked yet.
     */
    var curPostion = -1
    private var toastReason: String? = null
    private var listener: ((Dialog, String) -> Unit)? = null
    private var dialogType = 0
    private var title: String? = null
    private var reasonTitle: String? = null
    private var bookName: String? = null
    private var rankCallback: (() -> Unit)? = null

    /**
     * The lazy initializer also attaches the adapter and layout manager to rvContainer, so the
     * list is wired on the adapter's first use.
     */
    private val reasonAdapter: ItemAdapter by lazy {
        ItemAdapter(ArrayList()).also {
            // Picking a row clears the free-text choice and redraws every row, so the check mark
            // moves to this row.
            it.setOnItemClickListener { adapter, _, position ->
                isOther = false
                curPostion = position
                ivOther.visibility = View.GONE
                adapter.notifyDataSetChanged()
                hideInput()
            }
            rvContainer.layoutManager = LinearLayoutManager(getActivity())
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = it
        }
    }

    constructor(activity: Activity, listener: ((Dialog, String) -> Unit)?, checkRank: CheckRankResult) : super(
        activity, com.lib.app.core.R.style.NotFloatingTheme
    ) {
        this.listener = listener
        // The violation result decides the layout mode; every override below switches on whether
        // it equals 2.
        dialogType = checkRank.violateRankResult
        title = getString(com.base.app.core.R.string.ViolationOfTravelRank)
        reasonTitle = checkRank.violateRankTitle
        rankTitleList.clear()
        rankTitleList.addAll(checkRank.violateRankInfos)
        reasonCodeList.clear()
        reasonCodeList.addAll(StrUtil.buildStrList(checkRank.reasons))
        // For example, dialogType 2 makes the button read NotBook, and any other value makes it
        // read NextStep_1.
        bookName = getString(if (dialogType == 2) com.base.app.core.R.string.NotBook else com.base.app.core.R.string.NextStep_1)
    }

    constructor(activity: Activity, listener: ((Dialog, String) -> Unit)?, reasonCodes: List<String>?) : super(
        activity,
        com.lib.app.core.R.style.NotFloatingTheme
    ) {
        this.listener = listener
        reasonCodeList.clear()
        reasonCodeList.addAll(StrUtil.buildStrList(reasonCodes))
    }

    fun setTitle(title: String?): ReasonCodeDialog {
        this.title = title
        return this
    }

    fun setBookName(bookName: String?): ReasonCodeDialog {
        this.bookName = bookName
        return this
    }

    fun setToastReason(toastReason: String?): ReasonCodeDialog {
        this.toastReason = toastReason
        return this
    }

    fun setReasonTitle(reasonTitle: String?): ReasonCodeDialog {
        this.reasonTitle = reasonTitle
        return this
    }

    fun setViolateRank(rankCallback: (() -> Unit)?): ReasonCodeDialog {
        this.rankCallback = rankCallback
        return this
    }

    /**
     * showOther and reasonCodeList must be settled before the layout is set and the dialog shown,
     * because initEvent and initData read them.
     */
    fun build(showOther: Boolean) {
        this.showOther = showOther
        // With no codes to pick from, the free-text row is forced on, so the user still has a way
        // to give a reason.
        if (!showOther && reasonCodeList.size == 0) {
            this.showOther = true
        }
        // Type 2 overrides both earlier cases: it has no free-text row and no list.
        if (dialogType == 2) {
            this.showOther = false
            reasonCodeList.clear()
        }
        setContentView(R.layout.u_dialog_reaconcode_choose)
        show()
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        // When a rank callback is set, the right action runs it and leaves the dialog open;
        // otherwise the action just closes the dialog.
        topBar.setRightClickListener {
            if (rankCallback == null) {
                dismiss()
            } else {
                rankCallback?.invoke()
            }
        }
        llOther.visibility = if (showOther) View.VISIBLE else View.GONE
        ivOther.visibility = View.GONE
        // The click handler covers taps on a field that already has focus, where the focus
        // listener below does not fire again.
        etReason.setOnClickListener {
            isOther = true
            ivOther.visibility = View.VISIBLE
            reasonAdapter.notifyDataSetChanged()
        }
        etReason.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                reasonAdapter.notifyDataSetChanged()
            }
        }
        // INVISIBLE rather than GONE keeps the back icon's space in the bar, so the title does not
        // shift.
        topBar.setBackImgVisibility(if (dialogType == 1) View.VISIBLE else View.INVISIBLE)
        // The right image and the right text are shown in turns: the image when there is no rank
        // callback, the text when there is one.
        topBar.setRightImgVisibility(if (rankCallback == null) View.VISIBLE else View.GONE)
        topBar.setRightTextVisibility(if (rankCallback == null) View.GONE else View.VISIBLE)
        llContainer.setBackgroundResource(if (dialogType == 2) com.base.app.core.R.drawable.bg_white_r_3 else com.custom.widget.R.drawable.bg_white_top)
        llReasonContainer.visibility = if (dialogType == 2) View.GONE else View.VISIBLE
    }

    override fun initData() {
        topBar.setTitle(title)
        tvRankTitle.text = reasonTitle
        tvRankTitle.visibility = if (StrUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        // The adapter is given reasonCodeList itself, so its rows and the index checks in
        // nextStep() refer to the same list.
        reasonAdapter.setNewData(reasonCodeList)
        // The rank block shows if there is either a title or at least one rank entry.
        llRankContainer.visibility =
            if (rankTitleList.isNotEmpty() || StrUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        llRankItemContainer.removeAllViews()
        if (rankTitleList.isNotEmpty()) {
            for (entity in rankTitleList) {
                llRankItemContainer.addView(buildTitleView(entity))
            }
        }
        tvCancle.visibility = View.GONE
        tvCancle.setOnClickListener {
            dismiss()
        }
        tvContinueBook.text =
            if (StrUtil.isNotEmpty(bookName)) bookName else getString(com.base.app.core.R.string.NextStep_1)
        tvContinueBook.setOnClickListener {
            // Rapid repeat taps are dropped, so the listener is not called twice for one choice.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            nextStep()
        }
    }

    private fun nextStep() {
        val reason = etReason.text.toString().trim()
        // Type 2 only closes the dialog and never calls the listener.
        if (dialogType == 2) {
            dismiss()
            return
        } else {
            if (isOther) {
                if (StrUtil.isNotEmpty(reason)) {
                    dismiss()
                    // The dialog is dismissed before the listener runs; input "  late " is trimmed
                    // and passed as "其他:late".
                    listener?.invoke(this, "其他:$reason")
                } else {
                    // If toastReason is set, it fills the PleaseFill_x template; otherwise the
                    // generic exceed-reason prompt is shown.
                    ToastUtils.showShort(
                        if (StrUtil.isNotEmpty(toastReason)) ResUtils.getStrX(
                            com.base.app.core.R.string.PleaseFill_x, toastReason
                        ) else getString(com.base.app.core.R.string.PleaseEnterYourExceedReason)
                    )
                }
                return
            } else {
                // This catches the initial -1 and any index past the end of the list, for example
                // after build() cleared it for type 2.
                if (curPostion < 0 || reasonCodeList.size <= curPostion) {
                    ToastUtils.showShort(
                        if (StrUtil.isNotEmpty(toastReason)) ResUtils.getStrX(
                            com.base.app.core.R.string.PleaseChooseOrInput_x, toastReason
                        ) else getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForExceedingTheStandard)
                    )
                    return
                }
                dismiss()
                listener?.invoke(this, reasonCodeList[curPostion])
                return
            }
        }
    }

    /**
     * 构建标题
     */
    private fun buildTitleView(reasonTitle: RankTitleEntity): View {
        var view = LayoutInflater.from(getActivity() as Context).inflate(R.layout.u_view_reason_title, null)
        var tvNumber = view.findViewById<TextView>(R.id.tv_number)
        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // countDesc goes into the number view, and the title joins customerInfoDesc and a
        // full-width colon with a styled rankItemDesc.
        tvNumber.text = reasonTitle.countDesc
        TextSpanUtil.create(getActivity() as Context)
            .addSection("${reasonTitle.customerInfoDesc}：")
            .addStyleSection(reasonTitle.rankItemDesc, 1)
            .showIn(tvTitle)
        return view
    }

    override fun setGravity(): Int {
        // Type 2 is centered with wrapped width, its own animation and no cancel on outside touch;
        // the other types are anchored at the bottom and use the base settings.
        return if (dialogType == 2) Gravity.CENTER else Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return if (dialogType == 2) ViewGroup.LayoutParams.WRAP_CONTENT else super.setWidth()
    }

    override fun setAnimation(): Int {
        return if (dialogType == 2) {
            com.lib.app.core.R.style.animation_dialog_show
        } else super.setAnimation()
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return if (dialogType == 2) false else super.setCanceledOnTouchOutside()
    }

    override fun setHeight(): Int {
        // The height fraction passed to fullHeight is 0.5 for type 2 and 0.93 otherwise.
        return fullHeight(if (dialogType == 2) 0.5 else 0.93)
    }

    inner class ItemAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data) {
        /**
         * Rows are drawn from the dialog's state, not from any state of their own, which is why
         * each choice change calls notifyDataSetChanged().
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val list = reasonCodeList
            // The check mark shows only on the row at curPostion and only while free text is not
            // active; the divider flag is true on every row when the free-text row is shown, and
            // on all rows but the last otherwise.
            holder.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !isOther && curPostion == holder.layoutPosition)
                .setGone(R.id.v_line, showOther || holder.layoutPosition != list.size - 1)
        }

    }

}
