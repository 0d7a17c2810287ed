/*
 * Shows a bottom dialog where the user picks a payment type for a booking described by a
 * CheckBookingResult and, when that type asks for it, gives a reason for breaking the travel rank.
 * The caller builds the dialog with a confirm callback and the booking result, can chain
 * setEntryType and setExtraCallback, then calls showForType. initData fills the payment list from
 * PaymentInfos and preselects the result's own selectPayType. selectedPayType is the one piece of
 * shared state: it is the same object as the chosen list item and is changed in place. Row clicks,
 * reason-code clicks and the other-reason text field all write to it, and submitSelection checks
 * it before passing it to onConfirmed.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.user.RankTitleEntity
import com.base.app.core.model.entity.user.ReasonCodesEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.containr.MyLinearLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class PaymentItemDialog : BaseDialog {

    val containerView by bindView<LinearLayout>(R.id.ll_container)
    /**
     * Only values 1 and 3 matter here: initData shows the invoice explanation for them.
     * setEntryType stores 0 when given null.
     */
    var entryType = 0

    private val topBarContainer by bindView<HsTitleBar>(R.id.top_bar_container)
    val policyView by bindView<TextView>(R.id.tv_travel_policy)
    val paymentListView by bindView<RecyclerView>(R.id.rv_payment_way)
    val invoiceExplainView by bindView<TextView>(R.id.tv_hotel_invoice_explain)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    /**
     * Supplies the payment list, the prices for the button labels and mixed-payment text, and the
     * reason codes shown under the selected row.
     */
    private var bookingResult: CheckBookingResult? = null
    /**
     * Set by showForType and passed to getPayPrice when the personal-pay label is built.
     */
    private var personIndex = 0
    /**
     * Holds a reference to the clicked adapter item, not a copy, so its isOther, position and
     * reason fields are edited directly on the list entry.
     */
    private var selectedPayType: PayTypeEntity? = null
    private var extraCallback: VoidAction? = null
    private var onConfirmed: ((PaymentItemDialog, PayTypeEntity?) -> Unit)? = null

    /**
     * The RecyclerView is set up on first access to this lazy adapter. A click is ignored if the
     * item cannot be booked or has the same payType as the current choice, so a second tap does
     * not wipe a reason already entered. Otherwise the item's reason state is reset, the choice
     * changes, and every row is rebound because the expanded section moves to the new row.
     */
    val paymentAdapter: PaymentItemAdapter by lazy {
        PaymentItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = paymentAdapter.getItem(position)
                if (item != null && item.canBook) {
                    if (selectedPayType != null && item.payType == selectedPayType!!.payType)
                        return@setOnItemClickListener
                    selectPayType(item)
                    adapter.notifyDataSetChanged()
                    // Scrolls back to the top after the selection changes and the rows are
                    // redrawn.
                    paymentListView.smoothScrollToPosition(0)
                    hideInput()
                }
            }
            paymentListView.layoutManager = LinearLayoutManager(getActivity())
            paymentListView.setHasFixedSize(true)
            paymentListView.isNestedScrollingEnabled = false
            paymentListView.adapter = this
        }
    }

    constructor(
        activity: Activity,
        onConfirmed: ((PaymentItemDialog, PayTypeEntity?) -> Unit)?,
        bookingResult: CheckBookingResult?
    ) : super(activity) {
        this.onConfirmed = onConfirmed
        this.bookingResult = bookingResult
    }


    /**
     * Returns this so the call can be chained between the constructor and showForType.
     */
    fun setEntryType(type: Int?): PaymentItemDialog {
        this.entryType = type ?: 0
        return this
    }

    fun setExtraCallback(callback: VoidAction?): PaymentItemDialog {
        this.extraCallback = callback
        return this
    }

    /**
     * Touching outside does not dismiss the dialog. The background view, wired in initEvent,
     * handles dismissal instead.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Uses 0.85 as the height factor passed to fullHeight.
     */
    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    /**
     * selectPayType also resets the preselected entity's isOther, position and reason. Any reason
     * carried on it is cleared before the dialog is first drawn.
     */
    override fun initData() {
        invoiceExplainView.isVisible = entryType == 1 || entryType == 3
        paymentAdapter.setNewData(bookingResult?.PaymentInfos)

        selectPayType(bookingResult?.selectPayType)
    }

    /**
     * Both the background view and the title bar's right action close the dialog without calling
     * onConfirmed. The policy link and the confirm button go through ClickDebouncer, so quick
     * repeated taps do not fire twice.
     */
    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBarContainer.setRightClickListener { dismiss() }

        policyView.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                extraCallback?.invoke()
            }
        }

        confirmView.setOnClickListener { ClickDebouncer.checkRapidClick { submitSelection() } }
    }


    /**
     * Blocks confirmation with a toast in two cases: nothing is selected, or the selected type
     * sets isDisplayReasonCodeInfo and its reason is still empty. For example, a type with that
     * flag and reason "" keeps the dialog open. When both checks pass, the callback gets this
     * dialog and the entity, and then the dialog closes.
     */
    private fun submitSelection() {
        if (selectedPayType == null) {
            ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        }

        if (selectedPayType != null && selectedPayType!!.isDisplayReasonCodeInfo
            && StringUtils.isEmpty(selectedPayType?.reason)
        ) {
            ToastUtils.showText(getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForViolatingTheTravelRank))
            return
        }

        onConfirmed?.invoke(this, selectedPayType)
        dismiss()
    }


    /**
     * personIndex is stored before the content view is set and show is called, so the price lookup
     * in selectPayType uses the right person.
     */
    fun showForType(type: Int) {
        this.personIndex = type
        setContentView(R.layout.u_dialog_payment_choose)
        show()
    }

    /**
     * Clears the entity's reason state, stores it, and picks the confirm label by checking in
     * order. ApplicationFormType 1 always gives Confirm. payType 2 gives a go-to-pay label with
     * getPayPrice(personIndex). payType 4 with ExceedStandardPayPrice above 0 gives a mixed-pay
     * label with that amount. isNeedVetting gives SubmitVetting, and anything else gives Confirm.
     * For example, payType 4 with an excess of 0.0 falls through to the vetting or Confirm label.
     */
    private fun selectPayType(payTypeEntity: PayTypeEntity?) {
        payTypeEntity?.apply {
            isOther = false
            position = -1
            reason = ""
        }
        selectedPayType = payTypeEntity
        val payPrice = bookingResult?.getPayPrice(personIndex) ?: 0.0
        val payReserves = bookingResult?.ExceedStandardPayPrice ?: 0.0
        if (bookingResult?.ApplicationFormType == 1) {
            confirmView.text = ResourceHelper.getAppString(com.base.app.core.R.string.Confirm)
        } else if (payTypeEntity != null && payTypeEntity.payType == 2) {
            confirmView.text =
                ResourceHelper.formatResWithString(com.base.app.core.R.string.GoToPay_1_x, TravelUtils.formatPrice(payPrice))
        } else if (payTypeEntity != null && payTypeEntity.payType == 4 && payReserves > 0) {
            confirmView.text =
                ResourceHelper.formatResWithString(com.base.app.core.R.string.GoToMixedPay_x, TravelUtils.formatPrice(payReserves))
        } else if (payTypeEntity != null && payTypeEntity.isNeedVetting)
            confirmView.text = ResourceHelper.getAppString(com.base.app.core.R.string.SubmitVetting)
        else confirmView.text = ResourceHelper.getAppString(com.base.app.core.R.string.Confirm)
        // With null the button is disabled, whatever its label says.
        confirmView.isEnabled = payTypeEntity != null
    }

    /**
     * Lists the reason codes inside the selected payment row. A row shows as chosen only when the
     * selection is not in other mode, its stored position equals this row's index, and its reason
     * matches this row's description.
     */
    inner class ItemAdapter(data: MutableList<ReasonCodesEntity>?) :
        BaseQuickAdapter<ReasonCodesEntity, BaseViewHolder>(R.layout.u_adapter_reason_item_min, data) {
        override fun convert(holder: BaseViewHolder, item: ReasonCodesEntity) {

            val index = holder.layoutPosition - this.headerLayoutCount
            val position = holder.layoutPosition - this.headerLayoutCount
            val isSelect = selectedPayType != null && !selectedPayType!!.isOther
                    && (selectedPayType != null && selectedPayType!!.position == index)
                    && StringUtils.isEqualOrBothEmpty(selectedPayType!!.reason, item.reasonDescription)
            // The visible number is one-based: the row at index 2 reads "3." followed by its
            // description.
            holder.setText(R.id.tv_title, "${position + 1}.${item.reasonDescription}")
                .setTextColor(
                    R.id.tv_title,
                    ContextCompat.getColor(
                        context,
                        if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_select_item,
                    if (isSelect) com.base.app.core.R.drawable.bg_red_r_4_left else com.base.app.core.R.drawable.bg_b40_r_4_left
                )
            val container = holder.getView<MyLinearLayout>(R.id.ll_item_container)
            container.setBgColor(if (isSelect) ColorTokens.redTranslucent else ColorTokens.whiteOff)
        }
    }


    /**
     * Draws one row per payment type. The selected row also expands the mixed-payment breakdown,
     * the violated rank details and the reason-code picker.
     */
    inner class PaymentItemAdapter(data: MutableList<PayTypeEntity>?) :
        BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.u_adapter_payment_item, data) {

        /**
         * Copies the edited text into the selection's reason only while it is in other mode and
         * its payType matches the row this watcher was created for.
         */
        inner class OtherReasonWatcher(private val dialog: PaymentItemDialog, private val entity: PayTypeEntity) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (dialog.selectedPayType != null && dialog.selectedPayType!!.isOther
                    && (dialog.selectedPayType != null && entity.payType == dialog.selectedPayType?.payType)
                ) {
                    dialog.selectedPayType?.reason = editable.toString()
                }
            }
        }

        /**
         * isSelected compares payType values, not object identity. The description uses the first
         * of these that applies: the item's own payTip, the not-selectable message for unbookable
         * items, then the text for personal (2), mixed (4) or company (1 and 3) types. Any other
         * type gets an empty string.
         */
        override fun convert(holder: BaseViewHolder, item: PayTypeEntity) {
            holder.setIsRecyclable(false)
            val isSelected = selectedPayType != null && item.payType == selectedPayType!!.payType
            val companyPrice = bookingResult?.CompanyPayPrice ?: 0.0
            val otherPrice = bookingResult?.ExceedStandardPayPrice ?: 0.0

            val tip = ""

            val desc = when {
                StringUtils.isNotEmpty(item.payTip) -> item.payTip ?: ""
                !item.canBook -> ResourceHelper.getAppString(com.base.app.core.R.string.ViolationOfMelvelinTravelStandardsNotSelectable)
                item.payType == 2 -> ResourceHelper.getAppString(com.base.app.core.R.string.PayTypePersonalDesc)
                item.payType == 4 -> ResourceHelper.getAppString(com.base.app.core.R.string.PayTypeMixedDesc)
                item.payType == 1 || item.payType == 3 -> ResourceHelper.getAppString(com.base.app.core.R.string.PayTypeCompanyDesc)
                else -> tip
            }

            holder.setImageResource(R.id.iv_pay_type, getTypeIcon(item))
                .setText(R.id.tv_pay_type, item.payTypeName)
                .setText(R.id.tv_pay_type_desc, desc)
                .setTextColor(
                    R.id.tv_pay_type_desc,
                    ContextCompat.getColor(
                        context,
                        if (!item.canBook) com.custom.widget.R.color.red_0
                        else com.custom.widget.R.color.color_hs_100
                    )
                )
                .setGone(R.id.tv_pay_type_desc, StringUtils.isNotEmpty(desc))
                .setGone(R.id.tv_not_vetting, item.vettingFlag == 1)
                .setGone(R.id.cb_select, item.canBook)

            // The mixed-payment breakdown applies only to payType 4 with a positive excess amount.
            // Both the company amount and the excess amount are colored inside the formatted text.
            val isShowReserveView = item.payType == 4 && otherPrice > 0
            holder.setGone(R.id.tv_mixed_payment_details, isShowReserveView)
                .setGone(R.id.v_miexed_pay, isShowReserveView)
            if (isShowReserveView){
                val tv = holder.getView<TextView>(R.id.tv_mixed_payment_details)
                TextSpanFactory.newBuilder(ResourceHelper.formatResWithTwoStrings(com.base.app.core.R.string.MixedPaymentDetails_x_x,  TravelUtils.formatPrice(companyPrice), TravelUtils.formatPrice(otherPrice)))
                    .applyColorId(TravelUtils.formatPrice(companyPrice), ColorTokens.redOrange)
                    .applyColorId(TravelUtils.formatPrice(otherPrice), ColorTokens.redOrange)
                    .applyTo(tv)
            }

            (holder.getView<CheckBox>(R.id.cb_select)).isChecked = isSelected
            val codeResult = bookingResult?.CheckReasonCodeResult
            val rankTitle = codeResult?.violateRankTitle ?: ""
            val rankInfos = bookingResult?.CheckReasonCodeResult?.violateRankInfos ?: ArrayList()
            // Rank details are shown only for the selected row whose type wants reason codes, and
            // only when there is a rank title or at least one rank item.
            val hasReasonInfo = isSelected && item.isDisplayReasonCodeInfo &&
                    (StringUtils.isNotEmpty(rankTitle) || rankInfos.size > 0)

            holder.setGone(R.id.ll_details_container, isShowReserveView || hasReasonInfo)
                .setGone(R.id.ll_rank_container, hasReasonInfo)
                .setText(R.id.tv_rank_title, rankTitle)

            val llRankItemView = holder.getView<LinearLayout>(R.id.ll_rank_item_container)
            // The views are cleared before the rank lines are added, so binding the row again does
            // not repeat them.
            llRankItemView.removeAllViews()
            if (rankInfos.size > 0) {
                rankInfos.forEach { llRankItemView.addView(buildTitleView(it)) }
            }

            val rvReasonList = holder.getView<RecyclerView>(R.id.rv_container)
            val llOtherContainer = holder.getView<MyLinearLayout>(R.id.ll_other_container)
            val tvOtherReason = holder.getView<TextView>(R.id.tv_other_reason)
            val etOtherReason = holder.getView<MyEditView>(R.id.et_other_reason)
            val flOtherSelect = holder.getView<FrameLayout>(R.id.fl_other_select)
            val reasonData = codeResult?.reasonCodes ?: ArrayList()
            // Each bind builds a new reason adapter over the shared reasonCodes list. A click
            // stores that index and description on the selection, leaves other mode, drops focus
            // from the text field and restyles the other row.
            val reasonAdapter = ItemAdapter(reasonData)
            reasonAdapter.setOnItemClickListener { adapter, view, position ->
                selectedPayType?.isOther = false
                selectedPayType?.position = position
                selectedPayType?.reason = reasonAdapter.getItem(position)?.reasonDescription ?: ""
                etOtherReason.clearFocus()
                refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
                hideInput()
                reasonAdapter.notifyDataSetChanged()
            }

            etOtherReason.addTextChangedListener(OtherReasonWatcher(this@PaymentItemDialog, item))

            rvReasonList.layoutManager = LinearLayoutManager(getActivity())
            rvReasonList.setHasFixedSize(true)
            rvReasonList.isNestedScrollingEnabled = false
            rvReasonList.adapter = reasonAdapter

            // The free-text row is shown only when isDisplayOtherItem is exactly true. A null
            // result hides it.
            llOtherContainer.isVisible = codeResult?.isDisplayOtherItem == true
            refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
            etOtherReason.hint =
                ResourceHelper.formatResWithString(
                    com.base.app.core.R.string.PleaseFill_x,
                    ResourceHelper.getAppString(com.base.app.core.R.string.OtherReasons)
                )

            // Switches to other mode and sets position to -1 so no code row matches. It seeds the
            // reason from the current trimmed text, and the watcher keeps it updated while typing.
            // It then refocuses the field and opens the keyboard.
            fun selectOther() {
                selectedPayType?.isOther = true
                selectedPayType?.position = -1
                selectedPayType?.reason = etOtherReason.textTrim
                refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
                reasonAdapter.notifyDataSetChanged()

                //默认focus
                etOtherReason.requestFocus()
                showSoftKeyboard(etOtherReason)
            }

            // Clicks on the row and on the field only act in the row of the selected type, and
            // only when it is not already in other mode.
            llOtherContainer.setOnClickListener {
                if (selectedPayType != null && !selectedPayType!!.isOther
                    && (selectedPayType != null && item.payType == selectedPayType!!.payType)
                ) selectOther()
            }

            etOtherReason.setOnClickListener {
                if (selectedPayType != null && !selectedPayType!!.isOther
                    && (selectedPayType != null && item.payType == selectedPayType!!.payType)
                ) selectOther()
            }
        }

        /**
         * Builds one rank line from customerInfoDesc and rankItemDesc joined by a full-width colon
         * through StringUtils.concatNonEmpty. It is inflated without a parent and added by the
         * caller.
         */
        private fun buildTitleView(reasonTitle: RankTitleEntity): View {
            var view: View = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_item_hs_samall, null)
            val tvItem: TextView = view.findViewById(R.id.tv_item)
            tvItem.text = StringUtils.concatNonEmpty(reasonTitle.customerInfoDesc, "：", reasonTitle.rankItemDesc)
            return view
        }

        /**
         * All styling comes from the selection's isOther flag, and the text field is editable only
         * in other mode. Null views are skipped.
         */
        private fun refreshOther(
            llOtherContainer: MyLinearLayout?, flOtherSelect: FrameLayout?, tvOtherReason: TextView?,
            etOtherReason: MyEditView?
        ) {
            val selected = selectedPayType != null && selectedPayType!!.isOther
            val textColor =
                ContextCompat.getColor(
                    context,
                    if (selected) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                )
            llOtherContainer?.setBgColor(if (selected) ColorTokens.redTranslucent else ColorTokens.whiteOff)
            flOtherSelect?.setBackgroundResource(
                if (selected) com.base.app.core.R.drawable.bg_red_r_4_left else com.base.app.core.R.drawable.bg_b40_r_4_left
            )
            tvOtherReason?.setTextColor(textColor)
            etOtherReason?.setTextColor(textColor)
            etOtherReason?.setEdit(selected)
        }


        /**
         * Only payTypes 4 and 2 get their own icons. Every other value, including 1 and 3, uses
         * the company icon.
         */
        private fun getTypeIcon(item: PayTypeEntity): Int {
            return when {
                item.payType == 4 -> com.base.app.core.R.mipmap.pay_type_mixed
                item.payType == 2 -> com.base.app.core.R.mipmap.pay_type_personal
                else -> com.base.app.core.R.mipmap.pay_type_company
            }
        }
    }

}
