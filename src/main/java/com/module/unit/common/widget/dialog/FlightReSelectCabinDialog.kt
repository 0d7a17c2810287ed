/*
 * Shows a centred dialog with a message and a list of cabin offers, and reports the user's choice
 * back through the single `listener` callback as a type code with optional params. `build` sets
 * the layout and shows the dialog. `initEvent` wires the confirm button, and `initData` fills the
 * message and hands the cabin list to a lazily created adapter, which also attaches itself to the
 * RecyclerView on first access. Confirm sends type 0 with null params after dismissing. Tapping a
 * row's book or refund/change area sends type 1 or 2 with the entity and tapped cabin, and the
 * dialog stays open.
 */
package com.module.unit.common.widget.dialog

import android.app.Activity
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.FlightCabinEntity
import com.base.app.core.model.entity.flight.FlightReSelectCabinEntity
import com.base.app.core.model.params.flight.SelectedBaseFlightParams
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyCallback
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.common.R

/**
 * @description 重新选择仓位弹框
 **/
class FlightReSelectCabinDialog(
    context: Activity,
    private val message: String?,
    private val reSelectCabin: FlightReSelectCabinEntity?,
    private val listener: (type: Int, params: SelectedBaseFlightParams?) -> Unit
) :
    BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {

    private val tvContent: TextView by bindView(R.id.tv_content)
    private val llCabinContainer: LinearLayout by bindView(R.id.ll_cabin_container)
    private val rvCabins: RecyclerView by bindView(R.id.rv_cabins)
    private val btnConfirm: TextView by bindView(R.id.tv_confirm)


    /**
     * The layout is set before `show` so that the views bound above resolve inside this layout.
     */
    fun build() {
        //显示弹框
        setContentView(R.layout.u_dialog_flight_re_select_cabin)
        show()
    }

    override fun initEvent() {
        btnConfirm.setOnClickListener {
            // Dismiss runs before the callback, so the caller receives type 0 with the dialog
            // already closed; the row callbacks below do not dismiss.
            dismiss()
            listener.invoke(0, null)
        }
    }

    /**
     * Created on first access in `initData`; because the RecyclerView setup lives in this `apply`
     * block, the list is wired exactly once.
     */
    private val cabinItemAdapter: CabinItemAdapter by lazy {
        CabinItemAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // `getItem` returns the tapped row's cabin, paired below with the whole re-select
                // entity so the caller gets both.
                val cabin = getItem(position)
                when (view.id) {
                    R.id.ll_book -> { //预定
                        listener.invoke(1, SelectedBaseFlightParams(reSelectCabin, cabin))
                    }
                    R.id.ll_withdrawal_policy -> { //退改签
                        listener.invoke(2, SelectedBaseFlightParams(reSelectCabin, cabin))
                    }
                }
            }

            // A vertical linear list, with nested scrolling turned off on this RecyclerView.
            rvCabins.layoutManager = LinearLayoutManager(context)
            rvCabins.setHasFixedSize(true)
            rvCabins.isNestedScrollingEnabled = false
            rvCabins.adapter = this
        }
    }

    override fun initData() {
        // A null message shows as empty text rather than the string "null".
        tvContent.text = message ?: ""
        // A null entity or null cabin list both become an empty list, which hides the cabin
        // container; for example, 0 cabins gives GONE and 3 cabins gives VISIBLE.
        val list = reSelectCabin?.cabinList ?: arrayListOf()
        llCabinContainer.visibility = if (list.size > 0) View.VISIBLE else View.GONE
        // `setNewData` replaces the adapter's rows with this list.
        cabinItemAdapter.setNewData(list)
    }


    private inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>) :
        BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(
            R.layout.u_re_select_cabin_item,
            data
        ) {

        //是否可以预定
        private val canBook = HsUtil.canBook(1)

        init {
            // Only these two child ids forward taps to the child-click listener set in
            // `cabinItemAdapter`.
            addChildClickViewIds(R.id.ll_book, R.id.ll_withdrawal_policy)
        }

        /**
         * Binds one cabin into a possibly recycled row holder, so every view it touches is reset
         * or rebuilt each time.
         */
        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            item.let {
                holder
                    .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                    .setText(R.id.tv_price, StrUtil.doubleToStr(it.salePrice))
                    .setText(R.id.tv_children_boby_price, "")
                    .setGone(R.id.tv_children_boby_price, false)
                    .setText(R.id.tv_limit_credential_type, it.limitCredentialTypeDesc)
                    .setGone(
                        R.id.ll_limits_container,
                        StrUtil.isNotEmpty(it.limitCredentialTypeDesc)
                    )
                    //是否显示预定按钮
                    .setVisible(R.id.ll_book, canBook)
                    .setGone(
                        R.id.tv_seat_count,
                        StrUtil.isNotEmpty(it.ticketsCount) && StrUtil.strToInt(it.ticketsCount) < 9
                    )
                    .setText(
                        R.id.tv_seat_count,
                        ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, it.ticketsCount)
                    )

                //提示
                holder.setGone(
                    R.id.ll_tips,
                    (it.violateRankItemDescs != null && it.violateRankItemDescs.size > 0)
                )

                // The tip text is built as a red "[Tips] " prefix followed by the descriptions in
                // gray.
                TextSpanUtil
                    .create(context)
                    .addForeColorSection("[", com.custom.widget.R.color.red_0)
                    .addForeColorSection(ResUtils.getStr(com.base.app.core.R.string.Tips), com.custom.widget.R.color.red_0)
                    .addForeColorSection("] ", com.custom.widget.R.color.red_0)
                    .addForeColorSection(it.violateRankDescs, com.custom.widget.R.color.gray_0)
                    .showIn(holder.getView(R.id.tv_tips))

                //标签
                val flexIcons = holder.getView<FlexboxLayout>(R.id.flex_container)
                // Recycled holders still carry the previous row's tags, so they are cleared before
                // new ones are added.
                flexIcons.removeAllViews()
                // The price-type tag uses the yellow, non-clickable builder; product tags use the
                // blue, clickable one.
                if (StrUtil.isNotEmpty(it.clientCabinPriceTypeDesc)) {
                    flexIcons.addView(bulidTag(it.clientCabinPriceTypeDesc))
                }
                if (it.productTags != null) {
                    for (tag in it.productTags) {
                        if (tag != null && StrUtil.isNotEmpty(tag.name)) {
                            flexIcons.addView(bulidTag(tag.name, object : IMyCallback {
                                override fun callback() {
                                    // Tags without a description still get a click listener, but
                                    // tapping them does nothing.
                                    if (StrUtil.isNotEmpty(tag.description)) {
                                        ProductExplainDialog(getActivity()).build(tag)
                                    }
                                }
                            }))
                        }
                    }
                }

                //退改签行李信息
                val flexRightinfos = holder.getView<FlexboxLayout>(R.id.flex_cablin_container)
                // Cleared for the same reason as the tag row, because the cabin and rule texts are
                // appended fresh on each bind.
                flexRightinfos.removeAllViews()
                if (StrUtil.isNotEmpty(it.cabinName)) { //舱等描述
                    // The " | " suffix separates the cabin name from the rule text that follows.
                    flexRightinfos.addView(bulidCabinName(0, it.cabinName + " | "))
                }

                //退改签行李信息描述
                val rightInfoSb = StringBuilder()
                // Picks one rule text: the non-refundable description, else a fee text when
                // refundable with `lowFee` above 0, else the generic restriction text. For
                // example, refundable with `lowFee` 0, or non-refundable with an empty
                // description, both fall to the generic text.
                if (!it.isCanChangeOrRefund && StrUtil.isNotEmpty(it.unChangeOrRefundDesc)) {
                    rightInfoSb.append(it.unChangeOrRefundDesc)//不可退改描述
                } else if (it.isCanChangeOrRefund && it.lowFee > 0) { //退改签费用规则描述
                    rightInfoSb.append(
                        ResUtils.getStrX(
                            com.base.app.core.R.string.TicketRestrictions_x,
                            HsUtil.showPriceToStr(it.lowFee)
                        )
                    )
                } else {
                    rightInfoSb.append(ResUtils.getStr(com.base.app.core.R.string.TicketRestrictions))
                }
                // The rule text ends with " | " when baggage text follows and with " >" otherwise,
                // so only the last item carries the arrow.
                if (StrUtil.isNotEmpty(it.baggageAndRefundRuleDesc)) {
                    rightInfoSb.append(" | ") //退改签信息
                } else {
                    rightInfoSb.append(" >") //退改签信息
                }
                // Type 1 keeps the default text colour; only type 2 is tinted orange.
                flexRightinfos.addView(bulidCabinName(1, rightInfoSb.toString()))

                //远程行李信息
                if (StrUtil.isNotEmpty(it.baggageAndRefundRuleDesc)) {
                    flexRightinfos.addView(bulidCabinName(2, it.baggageAndRefundRuleDesc + " >"))
                }

                val tvSavePrice = holder.getView<TextView>(R.id.tv_save_price)
                val tvOriginPrice = holder.getView<TextView>(R.id.tv_origin_price)

                // Savings and the struck-through original price appear only when an adult eco
                // price above 0 exists; a missing `policyInfo`, a missing `ecoPrice`, or `adult`
                // of 0 hides both.
                if (it.policyInfo != null && it.policyInfo.ecoPrice != null && it.policyInfo.ecoPrice.adult > 0) {
                    tvSavePrice.text = StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Save_1),
                        HsUtil.showPriceToStr(it.policyInfo.ecoPrice.adult)
                    )
                    tvSavePrice.visibility = View.VISIBLE

                    tvOriginPrice.text = HsUtil.showPriceToStr(it.originPrice)
                    // Strike-through is added to the existing paint flags.
                    tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG//设置中划线
                    tvOriginPrice.visibility = View.VISIBLE
                } else {
                    // Text is cleared and both views hidden so a recycled row does not show
                    // another cabin's prices.
                    tvSavePrice.text = ""
                    tvSavePrice.visibility = View.GONE

                    tvOriginPrice.text = ""
                    tvOriginPrice.visibility = View.GONE
                }
            }
        }

        /**
         * Builds one plain text piece for the cabin row; `type` only changes colour, with 2 giving
         * orange and 0 or 1 keeping the default.
         */
        private fun bulidCabinName(type: Int, canbinName: String): TextView {
            val tvGoback = TextView(context)
            tvGoback.layoutParams = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ResUtils.setTextSize(tvGoback, com.custom.widget.R.dimen.sp_rem_60)
            tvGoback.text = canbinName
            tvGoback.includeFontPadding = false
            if (type == 2) {
                tvGoback.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            }
            return tvGoback
        }

        /**
         * Yellow-bordered tag without a click handler; margins are given in dp, while the padding
         * is in raw pixels.
         */
        private fun bulidTag(tag: String): TextView {
            val tvGoback = TextView(context)
            val lp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 0, SizeUtils.dp2px(context, 8F), SizeUtils.dp2px(context, 5F))
            tvGoback.layoutParams = lp
            tvGoback.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tvGoback, com.custom.widget.R.dimen.sp_rem_50)
            tvGoback.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_yellow)
            tvGoback.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.orange_1))
            tvGoback.text = tag
            tvGoback.includeFontPadding = false
            return tvGoback
        }

        /**
         * Same shape as the overload above but blue, and it forwards clicks to `callback`.
         */
        private fun bulidTag(tag: String, callback: IMyCallback?): TextView {
            val tvGoback = TextView(context)
            val lp = LPUtil.getLP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.setMargins(0, 0, SizeUtils.dp2px(context, 8F), SizeUtils.dp2px(context, 5F))
            tvGoback.layoutParams = lp
            tvGoback.setPadding(10, 3, 10, 3)
            ResUtils.setTextSize(tvGoback, com.custom.widget.R.dimen.sp_rem_50)
            tvGoback.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_border_blue)
            tvGoback.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_14))
            tvGoback.text = tag
            tvGoback.includeFontPadding = false
            // With a null callback the tag is still clickable but does nothing.
            tvGoback.setOnClickListener { if (callback != null) callback.callback() }
            return tvGoback
        }
    }

    /**
     * Supplies the show animation style to the base dialog.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    /**
     * The dialog sizes itself to its content rather than filling the screen.
     */
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Both cancel options return false, so neither an outside touch nor cancelling closes it; the
     * confirm button dismisses it through `initEvent`.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCanceled(): Boolean {
        return false
    }
}
