/*
 * Asks the user to pick a reason from a list or type their own before going on with a booking,
 * then passes the chosen text to a callback. Each constructor fills the reason list and fixes
 * dialogType, and the chained setters adjust texts and the top bar's right-hand action. build()
 * settles whether the free-text row appears, then sets the layout and shows the dialog; initEvent
 * and initData wire the views from that state. The item click listener, the edit-text listeners
 * and the adapter's convert share curPosition and isOther. When dialogType is 2, the reason
 * section is hidden, the dialog is centered, and the confirm button only dismisses.
 */
package com.module.unit.common.widget.dialog.book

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
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.common.R

class ReasonCodeOldDialog : BaseDialog {
    private val llContainer by bindView<LinearLayout>(R.id.ll_container)
    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val llRankContainer by bindView<LinearLayout>(R.id.ll_rank_container)
    private val tvRankTitle by bindView<TextView>(R.id.tv_rank_title)
    private val llRankItemContainer by bindView<LinearLayout>(R.id.ll_rank_item_container)
    private val llReasonContainer by bindView<LinearLayout>(R.id.ll_reason_container)
    private val rvContainer by bindView<RecyclerView>(R.id.rv_container)
    private val llOther by bindView<LinearLayout>(R.id.ll_other)
    private val etReason by bindView<EditText>(R.id.et_reason)
    private val ivOther by bindView<ImageView>(R.id.iv_other)
    private val tvCancle by bindView<TextView>(R.id.tv_cancle)
    private val tvContinueBook by bindView<TextView>(R.id.tv_continue_book)
    /**
     * Called only from nextStep, after dismiss, with this dialog and the chosen reason text.
     */
    private var listener: ((Dialog, String) -> Unit)? = null
    /**
     * Set once per constructor: 0 for the reason-code constructor, violateRankResult otherwise; 2
     * switches to the compact centered layout and 1 shows the top bar's back image.
     */
    private val dialogType: Int

    private val reasonCodeList: MutableList<String> = ArrayList()
    private val rankTitleList: MutableList<RankTitleEntity> = ArrayList()
    private var title: String?= null
    private var bookName: String?= null
    private var toastReason: String?= null
    private var reasonTitle: String?= null
    private var rankCallback: (()->Unit)?= null
    /**
     * Requested by the caller of build, which may override it; initEvent uses it for llOther, and
     * convert uses it for the row dividers.
     */
    private var showOther = false

    /**
     * Index into reasonCodeList of the chosen row; -1 means nothing chosen yet.
     */
    private var curPosition = -1
    /**
     * True while free text is active; it takes priority over curPosition in nextStep and hides
     * every list checkmark in convert.
     */
    private var isOther: Boolean = false
    /**
     * Created on first access, which also attaches it to rvContainer, so it must not be touched
     * before build has set the content view.
     */
    private val reasonAdapter by lazy {
        ItemAdapter(ArrayList())
            .apply {
                // Leaving free-text mode: the clicked row becomes the selection and every row is
                // redrawn so only its checkmark shows.
                setOnItemClickListener { adapter, view, position ->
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

    /**
     * Reasons come from checkRank.reasons through StrUtil.buildStrList; the button reads NotBook
     * for type 2 and NextStep_1 otherwise.
     */
    constructor(activity: Activity, listener: ((Dialog, String) -> Unit)?, checkRank: CheckRankResult): super(activity, com.lib.app.core.R.style.NotFloatingTheme) {
        this.listener = listener
        dialogType = checkRank.violateRankResult
        title = getString(com.base.app.core.R.string.ViolationOfTravelRank)
        reasonTitle = checkRank.violateRankTitle
        rankTitleList.clear()
        rankTitleList.addAll(checkRank.violateRankInfos)
        reasonCodeList.clear()
        reasonCodeList.addAll(StrUtil.buildStrList(checkRank.reasons))
        bookName = getString(if(dialogType == 2) com.base.app.core.R.string.NotBook else com.base.app.core.R.string.NextStep_1)
    }

    /**
     * Title, bookName and reasonTitle stay null here unless set through the setters before build.
     */
    constructor(activity: Activity, listener: ((Dialog, String) -> Unit)?, reasonCodes: List<String>?): super(activity, com.lib.app.core.R.style.NotFloatingTheme) {
        dialogType = 0
        this.listener = listener
        reasonCodeList.clear()
        reasonCodeList.addAll(StrUtil.buildStrList(reasonCodes))
    }

    /**
     * Setters return the dialog for chaining and must run before build, since initData reads these
     * fields.
     */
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
     * A non-null callback replaces dismiss as the top bar's right action and shows right text
     * instead of the right image.
     */
    fun setViolateRank(rankCallback: (()->Unit)?): ReasonCodeOldDialog {
        this.rankCallback = rankCallback
        return this
    }

    fun build(showOther: Boolean) {
        this.showOther = showOther
        // With no reasons to choose from, the free-text row is forced on; for example, showOther
        // false with an empty list ends up true.
        if (!showOther && reasonCodeList.size == 0) {
            this.showOther = true
        }
        // Type 2 overrides the above: no free text and an emptied list, so there is nothing to
        // select.
        if(dialogType == 2) {
            this.showOther = false
            reasonCodeList.clear()
        }
        // Bound views resolve only once this layout is set, so it must come before show.
        setContentView(R.layout.u_dialog_reaconcode_choose_old)
        show()
    }

    //初始化事件
    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        topBar.setRightClickListener{
            if(rankCallback == null)
                dismiss()
            else rankCallback?.invoke()
        }
        llOther.visibility = if(showOther) View.VISIBLE else View.GONE
        ivOther.visibility = View.GONE
        // Clicking covers the field already having focus, when the focus listener below would not
        // fire again.
        etReason.setOnClickListener {
            isOther = true
            ivOther.visibility = View.VISIBLE
            reasonAdapter.notifyDataSetChanged()
        }
        etReason.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                isOther = true
                ivOther.visibility = View.VISIBLE
                reasonAdapter.notifyDataSetChanged()
            }
        }
        // Back image only for type 1; INVISIBLE keeps its space in the bar.
        topBar.setBackImgVisibility(if(dialogType == 1) View.VISIBLE else View.INVISIBLE)
        topBar.setRightImgVisibility(if(rankCallback == null) View.VISIBLE else View.GONE)
        topBar.setRightTextVisibility(if(rankCallback == null) View.GONE else View.VISIBLE)
        llContainer.setBackgroundResource(if(dialogType == 2) com.base.app.core.R.drawable.bg_white_r_3 else com.custom.widget.R.drawable.bg_white_top_r_9)
        llReasonContainer.visibility = if(dialogType == 2) View.GONE else View.VISIBLE
    }

    //初始化数据
    override fun initData() {
        topBar.setTitle(title)
        tvRankTitle.text = reasonTitle
        tvRankTitle.visibility = if(StrUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        reasonAdapter.setNewData(reasonCodeList)

        // The rank block appears when there are rank rows or a reason title.
        llRankContainer.visibility = if(rankTitleList.size > 0 || StrUtil.isNotEmpty(reasonTitle)) View.VISIBLE else View.GONE
        // Clearing first keeps rows from doubling if initData runs again.
        llRankItemContainer.removeAllViews()
        if(rankTitleList.size > 0) {
            rankTitleList.forEach {
                llRankItemContainer.addView(buildTitleView(it))
            }
        }
        tvCancle.visibility = View.GONE
        tvCancle.setOnClickListener { dismiss() }
        tvContinueBook.text = if(StrUtil.isNotEmpty(bookName)) bookName else getString(com.base.app.core.R.string.NextStep_1)
        tvContinueBook.setOnClickListener {
            // Rapid repeat taps are ignored so the listener cannot fire twice.
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            nextStep()
        }
    }

    /**
     * Type 2 only dismisses. In free-text mode the trimmed input must be non-empty and is sent
     * with the "其他:" prefix, so typing "  late " sends "其他:late". Otherwise curPosition must index
     * into the list: with 3 reasons, positions 0 to 2 pass and -1 or 3 show the toast. A custom
     * toastReason is used in the toast when set.
     */
    private fun nextStep() {
        val inputMsg = etReason.text.toString().trim()
        if(dialogType == 2) {
            dismiss()
        }else if (isOther) {
            if (StrUtil.isNotEmpty(inputMsg)) {
                dismiss()
                listener?.invoke(this@ReasonCodeOldDialog, "其他:$inputMsg")
            } else
                ToastUtils.showShort(if(StrUtil.isNotEmpty(toastReason)) ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, toastReason) else getString(com.base.app.core.R.string.PleaseEnterYourExceedReason))
        } else {
            if (curPosition >= 0 && reasonCodeList.size > curPosition) {
                dismiss()
                listener?.invoke(this@ReasonCodeOldDialog, reasonCodeList[curPosition])
            } else
                ToastUtils.showShort(if(StrUtil.isNotEmpty(toastReason)) ResUtils.getStrX(com.base.app.core.R.string.PleaseChooseOrInput_x, toastReason) else getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForExceedingTheStandard))
        }
    }

    /**
     * One row per rank entity: countDesc goes in the number view, and the title reads
     * customerInfoDesc plus a full-width colon, then rankItemDesc in bold.
     */
    private fun buildTitleView(reasonTitle: RankTitleEntity): View {
        val rootView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_title, null)
        val number = rootView.findViewById<TextView>(R.id.tv_number)
        val title = rootView.findViewById<TextView>(R.id.tv_title)
        number.text = reasonTitle.countDesc
        TextSpanUtil.create(getActivity())
            .addSection(reasonTitle.customerInfoDesc + "：")
            .addStyleSection(reasonTitle.rankItemDesc, Typeface.BOLD)
            .showIn(title)
        return rootView
    }

    //布局位置
    override fun setGravity(): Int {
        // Type 2 floats in the center; the others sit at the bottom like a sheet.
        return if (dialogType == 2) Gravity.CENTER else Gravity.BOTTOM
    }

    override fun setWidth(): Int {
        return if (dialogType == 2) ViewGroup.LayoutParams.WRAP_CONTENT else super.setWidth()
    }

    override fun setAnimation(): Int {
        return if (dialogType == 2) com.lib.app.core.R.style.animation_dialog_show else super.setAnimation()
    }

    /**
     * Type 2 cannot be closed by tapping outside; the others keep BaseDialog's setting.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return if (dialogType == 2) false else super.setCanceledOnTouchOutside()
    }

    /**
     * The ratio goes to fullHeight: half for type 2, 0.93 otherwise.
     */
    override fun setHeight(): Int {
        return fullHeight(if (dialogType == 2) 0.5 else 0.93)
    }

    inner class ItemAdapter(data: MutableList<String>)
        :BaseQuickAdapter<String, BaseViewHolder>(R.layout.u_adapter_reason_item, data){
        /**
         * The checkmark shows only on the row at curPosition while not in free-text mode. The
         * divider stays only on the last row, and only when the free-text row is hidden; with 3
         * reasons and showOther false, only row 2 keeps v_line.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_title, item)
                .setVisible(R.id.iv_select, !isOther && curPosition == holder.layoutPosition)
                .setGone(R.id.v_line, showOther || holder.layoutPosition != reasonCodeList.size - 1)
        }
    }
}
