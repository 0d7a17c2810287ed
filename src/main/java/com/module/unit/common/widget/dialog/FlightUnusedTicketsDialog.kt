/*
 * Shows a centered pop-up that lists unused flight tickets and lets the user pick one of them.
 * build stores the list, resets the selection to the first row, sets the layout and shows the
 * dialog; initData then hands that list to the inner adapter. Each row is styled as selected or
 * not by comparing its position with the shared selectPos. Tapping a row moves selectPos and
 * redraws the list; the right button passes the selected item's orderNo to the listener, the left
 * button reports cancel, and both then dismiss.
 */
package com.module.unit.common.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.SegmentNoUseTicketItemEntity
import com.base.app.core.model.entity.flight.SegmentNoUseTicketResult
import com.base.app.core.widget.calendar.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.listener.IMyClickListener
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.R

/**
 * 未使用机票选择器 dialog
 */
class FlightUnusedTicketsDialog(context: Activity) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private val rlContainer: RelativeLayout by bindView(this, R.id.rl_container)
    private val rlTicketContainer: RelativeLayout by bindView(this, R.id.rl_ticket_container)
    private val tvLeft: TextView by bindView(this, R.id.tv_left)
    private val tvRight: TextView by bindView(this, R.id.tv_right)
    private val rvSegmentTicket: RecyclerView by bindView(this, R.id.rv_segment_ticket)
    private val flClose: FrameLayout by bindView(this, R.id.fl_close)

    private var clickListener: IMyClickListener<String>? = null
    private lateinit var segmentList: MutableList<SegmentNoUseTicketItemEntity>
    /**
     * Shared by the row click handler, the confirm button and the adapter's convert. Its default
     * of 0 marks the first row as selected before any tap.
     */
    private var selectPos = 0
    /**
     * Creating the adapter also attaches it to rvSegmentTicket. Because that view comes from the
     * layout set in build, the adapter must first be used after build has run.
     */
    private val ticketItemAdapter by lazy {
        FlightTicketItemAdapter(arrayListOf()).apply {
            val itemAdapter = this
            setOnItemClickListener { _, _, position ->
                selectPos = position
                // Redrawing every row lets both the old and the new selected row run convert
                // again, so they swap border and checkbox state.
                notifyDataSetChanged()
            }
            rvSegmentTicket.apply {
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
                adapter = itemAdapter
            }
        }
    }

    override fun initView() {
    }

    fun build(segmentNoUseTicketResult : SegmentNoUseTicketResult?) {
        // A null result or a null record list becomes an empty list. Setting selectPos back to 0
        // makes a reused dialog start again at the first row.
        segmentList = segmentNoUseTicketResult?.segmentNoUseTicketRecordList ?: arrayListOf()
        selectPos = 0
        setContentView(R.layout.u_dialog_flight_unused_tickets)
        show()
    }

    fun setListener(clickListener: IMyClickListener<String>?): FlightUnusedTicketsDialog {
        this.clickListener = clickListener
        return this
    }

    override fun initEvent() {
        rlContainer.setOnClickListener { dismiss() }
        // The empty handler takes clicks on the ticket panel, so they never reach rlContainer,
        // whose handler dismisses the dialog.
        rlTicketContainer.setOnClickListener { }
        flClose.setOnClickListener { dismiss() }
        tvLeft.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { clickListener?.onCancel();dismiss() }
        }
        tvRight.setOnClickListener {
            // With an empty list, getItemOrNull returns null, so onConfirm is skipped but the
            // dialog still dismisses.
            ClickDelayUtils.isFastDoubleClick { ticketItemAdapter.getItemOrNull(selectPos)?.let {
                clickListener?.onConfirm(it.orderNo)
            };dismiss() }
        }
    }

    override fun initData() {
        // segmentList is lateinit and is only assigned in build, so reading it here throws if
        // build has not run first.
        ticketItemAdapter.setNewData(segmentList)
    }

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_dialog_show

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.CENTER

    override fun setCanceledOnTouchOutside(): Boolean = true

    inner class FlightTicketItemAdapter(data: MutableList<SegmentNoUseTicketItemEntity>) :
        BaseQuickAdapter<SegmentNoUseTicketItemEntity, BaseViewHolder>(R.layout.u_adapter_ticket_flight_item, data) {

        override fun convert(holder: BaseViewHolder, item: SegmentNoUseTicketItemEntity) {
            // For example, with selectPos 2 only the third row gets the red border and a checked
            // box, and every other row gets the gray border.
            val isSelect = holder.layoutPosition == selectPos
            holder.setGone(R.id.tv_title, StrUtil.isNotEmpty(item.name))
                    .setText(R.id.tv_title, ResUtils.getStrX(com.base.app.core.R.string.UnusedTicketTitle_x, item.name))
                    .setText(R.id.tv_order_number, StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.OrderNumber), " ", item.orderNo))
                    .setText(R.id.tv_depart_city, item.departCityName)
                    .setText(R.id.tv_arrive_city, item.arrivalCityName)
                    .setText(R.id.tv_flight_info, item.flightNo)
                    .setText(R.id.tv_flight_time, DateUtils.convertForStr(item.departDateTime, "yyyy-MM-dd HH:mm"))
                    .setBackgroundResource(R.id.ll_container, if (isSelect) com.base.app.core.R.drawable.bg_border_red_r_3 else com.base.app.core.R.drawable.bg_border_gray_r_3)
            val ivAir = holder.getView<ImageView>(R.id.iv_air)
            // Both branches set the visibility, so a recycled row never keeps a logo view from the
            // item it showed before.
            if (StrUtil.isNotEmpty(item.airLineLogoUrl)) {
                ivAir.visibility = View.VISIBLE
                XGlide.getDefault().with(context).show(ivAir, item.airLineLogoUrl)
            } else {
                ivAir.visibility = View.GONE
            }
            holder.getView<CheckBox>(R.id.cb_select).isChecked = isSelect
        }
    }
}
