/*
 * Presents a segment's unused tickets as a single-choice list and returns the chosen order number
 * through a CancellableResultCallback. showResult stores the record list, resets selectedIndex to
 * 0, sets the layout and shows the dialog; initData then feeds that list to the lazily built
 * adapter. Tapping a row moves selectedIndex and redraws all rows, whose checkbox and border
 * follow that index. The left button cancels and the right one reports the selected row's orderNo,
 * and both close the dialog. Tapping the outer container or the close view closes it without
 * calling back.
 */
package com.module.unit.melvelin.dialog.home.flight.book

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
import app.callback2.CancellableResultCallback
import app.image.GlideImageLoader
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketItemEntity
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

class FlightUnusedTicketsDialog(context: Activity) : BaseDialog(context, LibR.style.DialogTheme) {
    /**
     * Declared lateinit, so reading it in initData before showResult assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var segmentList: MutableList<SegmentNoUseTicketItemEntity>
    private var callback: CancellableResultCallback? = null

    private val containerView by bindView<LinearLayout>(R.id.ll_container)
    private val closeView by bindView<FrameLayout>(R.id.fl_close)
    val ticketContainer by bindView<LinearLayout>(R.id.ll_ticket_container)
    private val leftButton by bindView<TextView>(R.id.tv_left)
    private val rightButton by bindView<TextView>(R.id.tv_right)
    val ticketList by bindView<RecyclerView>(R.id.rv_segment_ticket)
    /**
     * An index into the adapter's data. Its value of 0 preselects the first ticket on every
     * showResult.
     */
    private var selectedIndex = 0
    private val ticketAdapter: FlightTicketItemAdapter by lazy {
        FlightTicketItemAdapter(mutableListOf()).apply {
            this.setOnItemClickListener { adapter, view, position ->
                this@FlightUnusedTicketsDialog.selectedIndex = position
                notifyDataSetChanged()
            }

            ticketList.layoutManager = LinearLayoutManager(context)
            ticketList.isNestedScrollingEnabled = false
            ticketList.adapter = this
        }
    }

    /**
     * Returns this so a caller can chain setCallback before showResult.
     */
    fun setCallback(callback: CancellableResultCallback): FlightUnusedTicketsDialog {
        this.callback = callback
        return this
    }

    override fun initData() {
        ticketAdapter.setNewData(segmentList)
    }

    override fun initEvent() {
        containerView.setOnClickListener {
            dismiss()
        }
        closeView.setOnClickListener {
            dismiss()
        }
        // 拦截点击，避免触发外层容器的关闭
        ticketContainer.setOnClickListener { }
        leftButton.setOnClickListener {
            // The action runs inside the debouncer's check, and cancel is reported before the
            // dialog is dismissed.
            ClickDebouncer.instance.checkRapidClick {
                callback?.onCancel()
                dismiss()
            }
        }
        rightButton.setOnClickListener {
            ClickDebouncer.instance.checkRapidClick {
                // With an empty list, getItemOrNull(0) is null, so no result is sent and the
                // dialog just closes. The result is also dropped when no callback was set.
                if (ticketAdapter.getItemOrNull(selectedIndex) != null) {
                    callback?.onResult(
                        ticketAdapter.getItemOrNull(selectedIndex)?.orderNo
                    )
                }

                dismiss()
            }
        }
    }

    override fun setAnimation(): Int = LibR.style.animation_dialog_show

    override fun setGravity(): Int = Gravity.CENTER

    override fun setWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setCanceledOnTouchOutside(): Boolean = true

    fun showResult(result: SegmentNoUseTicketResult?) {
        segmentList = result?.segmentNoUseTicketRecordList ?: mutableListOf()
        // Resetting keeps a reused dialog from carrying over an index from an earlier list, which
        // might point past the end of the new one.
        selectedIndex = 0
        setContentView(R.layout.u_dialog_flight_unused_tickets_hs)
        show()
    }

    inner class FlightTicketItemAdapter(
        data: MutableList<SegmentNoUseTicketItemEntity>
    ) : BaseQuickAdapter<SegmentNoUseTicketItemEntity, BaseViewHolder>(
        R.layout.u_adapter_ticket_flight_item,
        data
    ) {

        override fun convert(holder: BaseViewHolder, item: SegmentNoUseTicketItemEntity) {
            // Compares the raw layout position with selectedIndex, the same position the item
            // click listener stores.
            val isSelected = holder.layoutPosition == selectedIndex
            holder.setGone(R.id.tv_title, StringUtils.isNotEmpty(item.name))
                .setText(R.id.tv_order_number, item.orderNo)
                .setText(R.id.tv_segment_info, item.segmentInfo)
                .setText(R.id.tv_flight_info, item.flightNo)
            val titleView: TextView = holder.getView(R.id.tv_title)
            // Builds the title from the UnusedTicketTitle_x string with item.name inserted, then
            // colours the item.name part with the deep red token.
            TextSpanFactory.instance
                .newBuilder(
                    ResourceHelper.formatResWithString(
                        BaseR.string.UnusedTicketTitle_x,
                        item.name
                    )
                )
                .applyColorId(item.name, ColorTokens.instance.getRedDeep())
                .applyTo(titleView)

            val imgAir: ImageView = holder.getView(R.id.iv_air)
            // Loads the airline logo only when a URL is present. Otherwise the icon is set to GONE
            // so it takes no space in the row.
            if (StringUtils.isNotEmpty(item.airLineLogoUrl)) {
                imgAir.visibility = View.VISIBLE
                GlideImageLoader.instance().withContext(context)
                    .loadUrl(imgAir, item.airLineLogoUrl)
            } else {
                imgAir.visibility = View.GONE
            }

            val cbSelect: CheckBox = holder.getView(R.id.cb_select)
            cbSelect.isChecked = isSelected
            // The selected row gets the red-bordered background and every other row the neutral
            // one, matching the checkbox state.
            holder.setBackgroundResource(
                R.id.ll_segment_item,
                if (isSelected) BaseR.drawable.bg_border_red_300_r_6 else BaseR.drawable.bg_border_b40_r_6
            )
        }
    }
}
