/*
 * Shows a dialog listing unused tickets so the user can pick one and confirm it by order number,
 * or cancel. build stores the record list, resets the selection to the first row and shows the
 * dialog; initData then hands that list to the adapter, which binds itself to the RecyclerView on
 * first access. Selection is kept as a row position in selectPos, changed by item taps and read
 * back when binding rows and on confirm. Both buttons go through
 * ClickDelayUtils.isFastDoubleClick, report to the optional IMyClickListener and close the dialog.
 */
package com.module.unit.common.widget.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketItemEntity
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyClickListener
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.module.unit.common.R

/**
 * 未使用机票选择弹框
 */
class FlightUnusedTicketsDialog(context: Activity) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {

    private val llContainer by bindView<LinearLayout>(R.id.ll_container)
    private val flClose by bindView<FrameLayout>(R.id.fl_close)
    private val lTicketContainer by bindView<LinearLayout>(R.id.ll_ticket_container)
    private val tvLeft by bindView<TextView>(R.id.tv_left)
    private val tvRight by bindView<TextView>(R.id.tv_right)
    private val rvSegmentTicket by bindView<RecyclerView>(R.id.rv_segment_ticket)
    /**
     * Only assigned in build, so build must run before initData reads it; a missing result becomes
     * an empty list.
     */
    private lateinit var segmentList: MutableList<SegmentNoUseTicketItemEntity>
    /**
     * Starts at 0, so the first ticket is selected by default whenever the list has rows.
     */
    private var selectPos = 0
    private val ticketItemAdapter by lazy {
        FlightTicketItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                run {
                    // Only the index is stored; a later setNewData with a different list keeps the
                    // same position.
                    selectPos = position
                    adapter.notifyDataSetChanged()
                }
            }
            rvSegmentTicket.layoutManager = LinearLayoutManager(context)
            rvSegmentTicket.isNestedScrollingEnabled = false
            rvSegmentTicket.adapter = this
        }
    }
    private var clickListener: IMyClickListener<String>? = null

    /**
     * show需要再setContentView后执行
     */
    fun build(segmentNoUseTicketResult: SegmentNoUseTicketResult?) {
        segmentList = segmentNoUseTicketResult?.segmentNoUseTicketRecordList ?: arrayListOf()
        selectPos = 0
        setContentView(R.layout.u_dialog_flight_unused_tickets_hs)
        show()
    }

    /**
     * Returns the dialog so the call can be chained before build.
     */
    fun setListener(clickListener: IMyClickListener<String>?): FlightUnusedTicketsDialog {
        this.clickListener = clickListener
        return this
    }

    override fun initEvent() {
        // Taps on the outer container close the dialog, acting as a backdrop.
        llContainer.setOnClickListener {
            dismiss()
        }
        flClose.setOnClickListener { dismiss() }
        // The empty listener makes the ticket card consume its own taps, so a tap inside the card
        // does not reach llContainer and close the dialog.
        lTicketContainer.setOnClickListener { }
        tvLeft.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                clickListener?.onCancel()
                dismiss()
            }
        }
        tvRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // getItemOrNull returns null when selectPos is outside the list, e.g. an empty
                // list with selectPos 0, so onConfirm is skipped but the dialog still closes.
                ticketItemAdapter.getItemOrNull(selectPos)?.let { clickListener?.onConfirm(it.orderNo) }
                dismiss()
            }
        }
    }

    override fun initData() {
        ticketItemAdapter.setNewData(segmentList)
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    inner class FlightTicketItemAdapter(data: MutableList<SegmentNoUseTicketItemEntity>) :
        BaseQuickAdapter<SegmentNoUseTicketItemEntity, BaseViewHolder>(
            R.layout.u_adapter_ticket_flight_item, data
        ) {

        override fun convert(holder: BaseViewHolder, item: SegmentNoUseTicketItemEntity) {
            // Selection follows the row's layout position, compared with the stored index rather
            // than with any ticket field.
            val select = holder.layoutPosition == selectPos
            holder.setGone(R.id.tv_title, StrUtil.isNotEmpty(item.name))
                .setText(R.id.tv_order_number, item.orderNo)
                .setText(R.id.tv_segment_info, item.segmentInfo)
                .setText(R.id.tv_flight_info, item.flightNo)
            // The title is built from a format string with the ticket name, and every occurrence
            // of that name is tinted with the theme colour.
            TextSpanTools.create(
                ResUtils.getStrX(
                    com.base.app.core.R.string.UnusedTicketTitle_x, item.name
                )
            ).setTextColorAll(item.name, Colors.color_theme_300)
                .showIn(holder.getView<TextView>(R.id.tv_title))
            val ivAir = holder.getView<ImageView>(R.id.iv_air)
            // Both branches set visibility explicitly because recycled rows may carry the state of
            // a previous ticket; with an empty logo URL the image is hidden.
            if (StrUtil.isNotEmpty(item.airLineLogoUrl)) {
                ivAir.visibility = View.VISIBLE
                XGlide.getDefault().with(context).show(ivAir, item.airLineLogoUrl)
            } else {
                ivAir.visibility = View.GONE
            }
            holder.getView<CheckBox>(R.id.cb_select).isChecked = select
            // Selected rows get the red border drawable and others the grey one, matching the
            // checkbox state set just above.
            holder.setBackgroundResource(
                R.id.ll_segment_item,
                if (select) com.base.app.core.R.drawable.bg_border_red_300_r_6
                else com.base.app.core.R.drawable.bg_border_b40_r_6
            )
        }

    }
}
