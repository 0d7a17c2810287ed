/*
 * A bottom-anchored dialog lists the payment types from a booking check result and lets the user
 * pick one bookable type. When that type shows reason codes, the user must also pick a listed
 * reason or type an "other" reason before confirming. All rows share one state,
 * selectedPayTypeInfo, and the outer list, the nested reason lists and the text watchers all write
 * its isOther, position and reason fields. The confirm button's label is rebuilt on each selection
 * change, and confirming passes the selection to the caller's listener. The setters return the
 * dialog so they can be chained before build, which sets the layout and shows it.
 */
package com.module.unit.common.widget.dialog.book

import android.app.Activity
import android.app.Dialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.user.RankTitleEntity
import com.base.app.core.model.entity.user.ReasonCodesEntity
import com.base.app.core.util.HsUtil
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
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.common.R

/**
 * @Description 选择支付弹窗
 */
class PaymentItemDialog(activity: Activity, private val listener: ((Dialog, PayTypeEntity?) -> Unit)?, private val checkBookResult: CheckBookingResult?) : BaseDialog(activity) {

    private val llContainer by bindView<LinearLayout>(R.id.ll_container)
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val tvTravelPolicy by bindView<TextView>(R.id.tv_travel_policy)
    private val rvPaymentWay by bindView<RecyclerView>(R.id.rv_payment_way)
    private val tvHotelInvoiceExplain by bindView<TextView>(R.id.tv_hotel_invoice_explain)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)
    /**
     * Holds the same reference that refreshPayType receives, so reason edits are written into that
     * PayTypeEntity itself; rows compare against it by payType, not by identity.
     */
    private var selectedPayTypeInfo: PayTypeEntity? = null
    private var rankCallback: (() -> Unit)? = null
    /**
     * Passed to CheckBookingResult.getPayPrice to choose which price the personal-payment button
     * label shows; it stays 0 unless build is given another value.
     */
    private var businessType = 0
    /**
     * Compared only against 1 and 3 in initData; any other value, including the default 0, hides
     * the invoice note.
     */
    private var ordetType = 0  //订单类型为1或3时才显示住宿发票说明

    /**
     * The business type is stored before setContentView and show, so it is already set when the
     * pay price is computed for the button label.
     */
    fun build(businessType: Int = 0) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_payment_choose)
        show()
    }

    /**
     * A null argument is stored as 0, which hides the hotel invoice explanation.
     */
    fun setOrdetType(ordetType: Int? = 0): PaymentItemDialog {
        this.ordetType = ordetType ?: 0
        return this
    }

    /**
     * Description:设置差标规则弹窗点击
     */
    fun setViolateRank(rankCallback: (() -> Unit)?): PaymentItemDialog {
        this.rankCallback = rankCallback
        return this
    }

    /**
     * Tapping the background view or the title bar's right button dismisses the dialog. The policy
     * link and confirm button run their actions only through ClickDelayUtils.isFastDoubleClick.
     */
    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        topBar.setRightClickListener { dismiss() }
        tvTravelPolicy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                rankCallback?.invoke()
            }
        }
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { nextStep() } }
    }

    /**
     * The list is filled before the preselected type is applied, so the first refreshPayType
     * already sees the rows it highlights.
     */
    override fun initData() {
        tvHotelInvoiceExplain.setVisibility(
            if (ordetType == 1 || ordetType == 3) View.VISIBLE else View.GONE
        )
        paymentItemAdapter.setNewData(checkBookResult?.PaymentInfos)
        refreshPayType(checkBookResult?.selectPayType)
    }

    /**
     * Clears the reason state on the newly selected entity (not other, position -1 so no reason
     * row matches, empty reason), so a type picked again starts with no reason. The label is then
     * chosen by priority: application form type 1 gives Confirm; personal (2) gives go-to-pay with
     * the pay price; mixed (4) with a positive exceed amount gives mixed pay with that amount; a
     * type needing vetting gives Submit Vetting; anything else gives Confirm. For example, mixed
     * with ExceedStandardPayPrice 0 falls through to the vetting check.
     */
    private fun refreshPayType(selectPayType: PayTypeEntity?) {
        selectPayType?.isOther = false
        selectPayType?.position = -1
        selectPayType?.reason = ""
        selectedPayTypeInfo = selectPayType
        val payPrice = checkBookResult?.getPayPrice(businessType)?:0.0
        val exceedStandardPayPrice = checkBookResult?.ExceedStandardPayPrice?:0.0
        if (checkBookResult?.ApplicationFormType == 1) {
            //申请单选项按钮显示确定
            tvConfirm.text = ResUtils.getStr(com.base.app.core.R.string.Confirm)
        } else if (selectPayType != null && selectPayType.payType == 2) {
            //如果是个人支付，选项按钮文字改为“去支付1费用”
            tvConfirm.text = ResUtils.getStrX(com.base.app.core.R.string.GoToPay_1_x, HsUtil.showPriceToStr(payPrice))
        } else if (selectPayType != null && selectPayType.payType == 4 && exceedStandardPayPrice>0) {
            //如果是混合支付，选项按钮文字改为“去混合支付超标费用1费用”
            tvConfirm.text = ResUtils.getStrX(com.base.app.core.R.string.GoToMixedPay_x, HsUtil.showPriceToStr(exceedStandardPayPrice))
        } else if (selectPayType != null && selectPayType.isNeedVetting) {
            //提交审核
            tvConfirm.text = ResUtils.getStr(com.base.app.core.R.string.SubmitVetting)
        } else tvConfirm.text = ResUtils.getStr(com.base.app.core.R.string.Confirm)
        //按钮是否可点，根据是否有选中项判断
        tvConfirm.setEnabled(selectPayType != null)
    }

    /**
     * Checks run in order: first that a type is selected, then that a reason is present when the
     * type shows reason codes. Only when both pass is the listener called with the mutated entity,
     * and then the dialog is dismissed.
     */
    private fun nextStep() {
        //1.没有选中任何支付方式
        if (selectedPayTypeInfo == null) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectPaymentWay)
            return
        } else if (selectedPayTypeInfo?.isDisplayReasonCodeInfo == true && StrUtil.isEmpty(selectedPayTypeInfo?.reason)) {
            ToastUtils.showShort(getString(com.base.app.core.R.string.PleaseSelectOrFillInTheReasonForViolatingTheTravelRank))
            return
        }
        listener?.invoke(this, selectedPayTypeInfo)
        dismiss()
    }

    /**
     * Built lazily on first access from initData, which also wires up rvPaymentWay. A tap is
     * ignored for rows that cannot be booked and for the row whose payType is already selected, so
     * re-tapping the current type keeps its entered reason. notifyDataSetChanged rebinds every row
     * so checkboxes and detail panels follow the new selection.
     */
    private val paymentItemAdapter: PaymentItemAdapter by lazy {
        val adapter = PaymentItemAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val payType = adapter.getItem(position)
            if (payType?.canBook == true && (selectedPayTypeInfo == null || payType.payType != selectedPayTypeInfo?.payType)) {
                refreshPayType(payType)
                adapter.notifyDataSetChanged()
                rvPaymentWay.smoothScrollToPosition(0)
                hideInput()
            }
        }
        rvPaymentWay.setLayoutManager(LinearLayoutManager(getActivity()))
        rvPaymentWay.setHasFixedSize(true)
        rvPaymentWay.setNestedScrollingEnabled(false)
        rvPaymentWay.setAdapter(adapter)
        adapter
    }

    /**
     * Each bind creates a fresh reason adapter, text watcher and click listeners for its row, and
     * the rows are marked not recyclable.
     */
    inner class PaymentItemAdapter(data: MutableList<PayTypeEntity>) : BaseQuickAdapter<PayTypeEntity, BaseViewHolder>(R.layout.u_adapter_payment_item, data) {
        override fun convert(holder: BaseViewHolder, item: PayTypeEntity) {
            holder.setIsRecyclable(false)
            val isSelect = selectedPayTypeInfo != null && item.payType == selectedPayTypeInfo?.payType
            val companyPayPrice = checkBookResult?.CompanyPayPrice?:0.0
            val exceedStandardPayPrice = checkBookResult?.ExceedStandardPayPrice?:0.0
            val payTypeName = item.payTypeName
            var desc = ""
            // An unbookable row gets the travel-standard violation text, coloured red_0. Bookable
            // rows get a description by type: 2 personal, 4 mixed, 1 or 3 company. Any other type
            // gets an empty description.
            if (!item.canBook) {
                desc = ResUtils.getStr(com.base.app.core.R.string.ViolationOfMelvelinTravelStandardsNotSelectable)
            } else {
                if (item.payType == 2) {
                    desc = ResUtils.getStr(com.base.app.core.R.string.PayTypePersonalDesc)
                } else if (item.payType == 4) {
                    desc = ResUtils.getStr(com.base.app.core.R.string.PayTypeMixedDesc)
                } else if (item.payType == 1 || item.payType == 3) {
                    desc = ResUtils.getStr(com.base.app.core.R.string.PayTypeCompanyDesc)
                }
            }
            holder.setImageResource(R.id.iv_pay_type, getTypeIcon(item))
                .setText(R.id.tv_pay_type, payTypeName)
                .setText(R.id.tv_pay_type_desc, desc)
                .setTextColor(R.id.tv_pay_type_desc, ContextCompat.getColor(context, if (!item.canBook) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.color_hs_100))
                .setGone(R.id.tv_pay_type_desc, StrUtil.isNotEmpty(desc))
                .setGone(R.id.tv_not_vetting, item.vettingFlag==1)
                .setGone(R.id.cb_select, item.canBook)
            // True only for a mixed type with a positive exceed amount. For example,
            // CompanyPayPrice 800 and ExceedStandardPayPrice 200 produce the details string with
            // both formatted amounts coloured color_red_300. Each amount is coloured by matching
            // its formatted text within the string.
            val showMixedPaymentDetails = item.payType == 4 && exceedStandardPayPrice>0
            holder.setGone(R.id.tv_mixed_payment_details, showMixedPaymentDetails)
                .setGone(R.id.v_miexed_pay, showMixedPaymentDetails)
            if (showMixedPaymentDetails) {
                TextSpanTools.create(ResUtils.getStrXX(com.base.app.core.R.string.MixedPaymentDetails_x_x, HsUtil.showPriceToStr(companyPayPrice), HsUtil.showPriceToStr(exceedStandardPayPrice)))
                        .setTextColorSection(HsUtil.showPriceToStr(companyPayPrice), Colors.color_red_300)
                        .setTextColorSection(HsUtil.showPriceToStr(exceedStandardPayPrice), Colors.color_red_300)
                        .showIn(holder.getView<TextView>(R.id.tv_mixed_payment_details))
            }

            (holder.getView<View>(R.id.cb_select) as CheckBox).setChecked(isSelect)
            // The violation title and rank items come from the shared check result, so every row
            // reads the same data.
            val reasonTitle = checkBookResult?.CheckReasonCodeResult?.violateRankTitle ?: ""
            val violateRankInfos = checkBookResult?.CheckReasonCodeResult?.violateRankInfos ?: ArrayList()
            //混合支付明细与超标详情共用详情容器展示
            val showDetails = isSelect && item.isDisplayReasonCodeInfo && (StrUtil.isNotEmpty(reasonTitle) || violateRankInfos.size > 0)
            holder.setGone(R.id.ll_details_container, showMixedPaymentDetails || showDetails)
                .setGone(R.id.ll_rank_container, showDetails)
                .setText(R.id.tv_rank_title, reasonTitle)
            val llRankItemContainer = holder.getView<LinearLayout>(R.id.ll_rank_item_container)
            // Cleared before adding, so rebinding the row does not stack duplicate rank lines.
            llRankItemContainer.removeAllViews()
            if (violateRankInfos.size > 0) {
                for (rsnTitles in violateRankInfos) {
                    llRankItemContainer.addView(buildTitleView(rsnTitles))
                }
            }
            //处理提交原因：展示原因列表与其它原因输入框
            val rvContainer = holder.getView<RecyclerView>(R.id.rv_container)
            val llOtherContainer = holder.getView<MyLinearLayout>(R.id.ll_other_container)
            val tvOtherReason = holder.getView<TextView>(R.id.tv_other_reason)
            val etOtherReason = holder.getView<MyEditView>(R.id.et_other_reason)
            val flOtherSelect = holder.getView<FrameLayout>(R.id.fl_other_select)
            // Every row's reason list wraps the same reasonCodes list from the check result.
            val reasonAdapter = ItemAdapter(checkBookResult?.CheckReasonCodeResult?.reasonCodes ?: ArrayList<ReasonCodesEntity>())
            // Picking a listed reason turns off other mode, records the tapped position and
            // description, and then restyles the other box. Because position and reason are both
            // written, ItemAdapter can highlight exactly this row.
            reasonAdapter.setOnItemClickListener { adapter, view, position ->
                selectedPayTypeInfo?.isOther = false
                selectedPayTypeInfo?.position = position
                selectedPayTypeInfo?.reason = reasonAdapter.getItem(position)?.reasonDescription?:""
                etOtherReason.clearFocus()
                refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
                hideInput()
                reasonAdapter.notifyDataSetChanged()
            }
            rvContainer.setLayoutManager(LinearLayoutManager(getActivity()))
            rvContainer.setHasFixedSize(true)
            rvContainer.setNestedScrollingEnabled(false)
            rvContainer.setAdapter(reasonAdapter)
            llOtherContainer.setVisibility(if (checkBookResult?.CheckReasonCodeResult?.isDisplayOtherItem == true) View.VISIBLE else View.GONE)
            //刷新其它选中状态，包括输入内容展示和输入框是否可输入状态
            refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
            val hint = ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, ResUtils.getStr(com.base.app.core.R.string.OtherReasons))
            etOtherReason.setHint(hint)
            // The typed text is stored as the reason only while other mode is on and this row's
            // type is the selected one, so typing into another row's box changes nothing.
            etOtherReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (selectedPayTypeInfo?.isOther == true && selectedPayTypeInfo != null && item.payType == selectedPayTypeInfo?.payType) {
                        selectedPayTypeInfo?.reason = s.toString()
                    }
                }
            })
            //llOtherContainer和etOtherReason都设置点击事件，防止点击没反应等问题
            llOtherContainer.setOnClickListener { if (selectedPayTypeInfo?.isOther != true && selectedPayTypeInfo != null && item.payType == selectedPayTypeInfo?.payType) selectOther(reasonAdapter, llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason) }
            etOtherReason.setOnClickListener {
                if (selectedPayTypeInfo?.isOther != true && selectedPayTypeInfo != null && item.payType == selectedPayTypeInfo?.payType) {
                    selectOther(reasonAdapter, llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
                }
            }
        }

        /**
         * Mixed (4) and personal (2) have their own icons, and every other type uses the company
         * icon.
         */
        private fun getTypeIcon(item: PayTypeEntity): Int {
            //支付图标切换
            return if (item.payType == 4) {
                com.base.app.core.R.mipmap.pay_type_mixed
            } else if (item.payType == 2) {
                com.base.app.core.R.mipmap.pay_type_personal
            } else {
                com.base.app.core.R.mipmap.pay_type_company
            }
        }

        /**
         * Description:点击其它选中处理
         */
        private fun selectOther(reasonAdapter: ItemAdapter, llOtherContainer: MyLinearLayout, flOtherSelect: FrameLayout, tvOtherReason: TextView, etOtherReason: MyEditView) {
            selectedPayTypeInfo?.isOther = true
            selectedPayTypeInfo?.position = -1
            selectedPayTypeInfo?.reason = etOtherReason.textTrim
            refreshOther(llOtherContainer, flOtherSelect, tvOtherReason, etOtherReason)
            reasonAdapter.notifyDataSetChanged()
            etOtherReason.requestFocus()
            showSoftKeyboard(etOtherReason)
        }


        /**
         * Description:刷新其它选中状态，包括输入内容展示和输入框是否可输入状态
         */
        private fun refreshOther(llOtherContainer: MyLinearLayout?, flOtherSelect: FrameLayout?, tvOtherReason: TextView?, etOtherReason: MyEditView?) {
            val isOtherSelect = selectedPayTypeInfo?.isOther == true
            val reasonColor = ContextCompat.getColor(context, if (isOtherSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600)
            llOtherContainer?.setBgColor(if (isOtherSelect) Colors.color_theme_300_04 else Colors.color_hs_10)
            flOtherSelect?.setBackgroundResource(if (isOtherSelect) com.base.app.core.R.drawable.bg_red_r_4_left else com.base.app.core.R.drawable.bg_b40_r_4_left)
            tvOtherReason?.setTextColor(reasonColor)
            etOtherReason?.setTextColor(reasonColor)
            etOtherReason?.setEdit(isOtherSelect)
        }

        /**
         * Description: 超标内容处理
         */
        private fun buildTitleView(reasonTitle: RankTitleEntity): View {
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_item_hs_samall, null)
            view.findViewById<TextView>(R.id.tv_item).setText(StrUtil.appendTo(reasonTitle.customerInfoDesc, "：", reasonTitle.rankItemDesc))
            return view
        }
    }

    inner class ItemAdapter(data: MutableList<ReasonCodesEntity>) : BaseQuickAdapter<ReasonCodesEntity, BaseViewHolder>(R.layout.u_adapter_reason_item_min, data) {
        protected override fun convert(holder: BaseViewHolder, item: ReasonCodesEntity) {
            // Headers are subtracted so the index matches both the data position and the position
            // stored by the reason click listener.
            val position = holder.getLayoutPosition() - headerLayoutCount
            // Numbering is 1-based, so the first reason is shown as "1.description".
            val title: CharSequence? = "" + (position + 1)
            // A row is highlighted only when other mode is off, the stored position equals this
            // row, and the stored reason equals its description. Position 0 with reason "X"
            // highlights row 0 only if that row's description is also "X".
            val isSelect = (selectedPayTypeInfo != null && !selectedPayTypeInfo!!.isOther
                    && (selectedPayTypeInfo != null && selectedPayTypeInfo!!.position == position) && StrUtil.isEquals(selectedPayTypeInfo?.reason, item.reasonDescription))
            holder.setText(R.id.tv_title, "$title.${item.reasonDescription}")
                .setTextColor(R.id.tv_title, ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                .setBackgroundResource(R.id.fl_select_item, if (isSelect) com.base.app.core.R.drawable.bg_red_r_4_left else com.base.app.core.R.drawable.bg_b40_r_4_left)
            holder.getView<MyLinearLayout>(R.id.ll_item_container).setBgColor(if (isSelect) Colors.color_theme_300_04 else Colors.color_hs_10)
        }
    }

    override fun setHeight(): Int {
        // Requests 85% of the full height through BaseDialog's fullHeight.
        return fullHeight(0.85)
    }

    /**
     * Outside touches do not cancel the dialog, and dismissal comes from the background view's
     * click listener in initEvent.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        // The dialog is anchored to the bottom of the screen.
        return Gravity.BOTTOM
    }
}
