/*
 * Shows a bottom-anchored list of international flight segments, each built from its legs, with
 * stop and transfer rows under each leg. initData walks the segment list and calls
 * buildSegmentView for each segment, which calls buildLegView for each leg. buildLegView in turn
 * calls buildStopView and buildTransferView for the sub-rows. All views come from static companion
 * builders, so the only shared state is the segments list, which also drives the dialog height and
 * the round-trip check. build must be called to set the layout and show the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.custom.util.UiUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

import app.util.ResourceHelper
import app.util.StringUtils
import app.image.GlideImageLoader as ImageLoader

/**
 * describe: EnquirySegmentDialog
 *
 * ## 功能说明
 * - 航段/班次校对信息弹窗
 * - 展示国际机票航段和执行航班详情
 */
class EnquirySegmentDialog(
    context: Activity,
    list: MutableList<IntlFlightOrderSegmentEntity>?
) : BaseDialog(context) {

    /**
     * Holds one inflated block per segment; initData clears it before refilling, so a repeated
     * initData does not stack duplicate blocks.
     */
    private val containerLayout: LinearLayout by bindView(R.id.ll_segment_container)

    /**
     * Built once from the constructor list through StringUtils.copyList; the height, the
     * round-trip checks and the rendered rows all read this field.
     */
    private var segments: MutableList<IntlFlightOrderSegmentEntity> = StringUtils.copyList(list)

    /** 视图工厂，负责创建弹窗中各种视图 */
    companion object {

        /**
         * 构建航段视图
         *
         * @param activity 上下文
         * @param isReturnSegment 是否为返程航段（去返同机场场景）
         * @param segment 航段实体
         * @param isLastSegment 是否为最后一个航段
         * @return 航段视图
         */
        private fun buildSegmentView(activity: Activity, isReturnSegment: Boolean, segment: IntlFlightOrderSegmentEntity, isLastSegment: Boolean): View {
            // Inflates one segment block with no parent, fills its header from the segment, then
            // appends one leg view per leg in order; isReturnSegment is passed unchanged to every
            // leg of this segment.
            val view = LayoutInflater.from(activity).inflate(R.layout.u_view_enquiry_segment_details, null)
            val tvIndex = view.findViewById<TextView>(R.id.tv_index)
            val tvSegmentInfo = view.findViewById<TextView>(R.id.tv_segment_info)
            val llLegContainer = view.findViewById<LinearLayout>(R.id.ll_leg_container)
            val vLine = view.findViewById<View>(R.id.v_line)
            tvSegmentInfo.text = segment.getSegmentTimeAndCity()
            tvIndex.text = segment.getSegmentName()
            // The connector line below a segment is hidden only for the final segment, so the list
            // ends without a trailing line.
            vLine.visibility = if (isLastSegment) View.GONE else View.VISIBLE
            llLegContainer.removeAllViews()
            // A null or empty leg list leaves the leg container empty, and the segment shows only
            // its header; the loop passes each leg's position so buildLegView can treat the first
            // leg differently.
            if (segment.getLegs() != null && segment.getLegs()!!.size > 0) {
                val size = segment.getLegs()!!.size
                for (i in 0 until size) {
                    val entity = segment.getLegs()!![i]
                    llLegContainer.addView(buildLegView(activity, i, isReturnSegment, entity))
                }
            }
            return view
        }

        /**
         * 构建航班腿视图
         */
        private fun buildLegView(activity: Activity, index: Int, isReturnSegment: Boolean, leg: IntlFlightOrderLegEntity): View {
            // Fills one leg row from the entity, and chooses header, connector and footer
            // visibility from the leg's position and from whether a transfer follows it.
            val view = LayoutInflater.from(activity).inflate(R.layout.u_view_enquiry_segment_leg, null)
            val holder = LegViewHolder(view)
            // For index 0 the departure block is hidden, the top spacer is shown and the top line
            // is INVISIBLE; for index 1 and later it is the reverse, with the departure block and
            // the top line visible.
            val isFirst = index == 0
            holder.departLayout.visibility = if (isFirst) View.GONE else View.VISIBLE
            holder.topView.visibility = if (isFirst) View.VISIBLE else View.GONE
            holder.topLine.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
            holder.departDate.text = leg.getTimeMDE(1)
            holder.departTime.text = leg.getDepartureShortTime()
            holder.departAirport.text = leg.getDepartAirportShow()
            holder.spendTime.text = ResourceHelper.formatResWithString(CoreR.string.XOfFlight_x, leg.getFlightTime())
            // INVISIBLE rather than GONE keeps the duration slot's space when the flight time is
            // empty, so the row layout does not shift.
            holder.spendTime.visibility = if (StringUtils.isNotEmpty(leg.getFlightTime())) View.VISIBLE else View.INVISIBLE
            holder.arriveDate.text = leg.getTimeMDE(2)
            holder.arriveTime.text = leg.getArrivalShortTime()
            holder.arriveAirport.text = leg.getArrivalAirportShow()
            holder.legInfo.text = leg.getAirLineInfo()
            // The operating-carrier row appears only for code-share legs; its text is set either
            // way.
            holder.carryLegInfoLayout.visibility = if (leg.isCodeShare()) View.VISIBLE else View.GONE
            holder.actualCarryLegInfo.text = leg.getActualCarryAirLineInfo()
            ImageLoader
                .instance()
                .withContext(activity)
                .loadUrl(holder.airLogo, leg.getAirLineLogoUrl())
            // The different-airport note needs both an empty transfer city name and a segment
            // flagged as the return leg of the trip; for example, the last segment of a
            // two-segment round trip whose airports pass isSameAirportRoundTrip.
            holder.differentAirport.visibility = if (StringUtils.isEmpty(leg.getTransferCityName()) && isReturnSegment) View.VISIBLE else View.GONE
            holder.stopInfoContainer.removeAllViews()
            // Each stop entry adds one text row; a null or empty stop list adds none.
            if (leg.getStopInfoList() != null && leg.getStopInfoList()!!.size > 0) {
                for (stopInfo in leg.getStopInfoList()!!) {
                    holder.stopInfoContainer.addView(buildStopView(activity, stopInfo.getStopInfoStr()))
                }
            }
            holder.transferContainer.removeAllViews()
            // A transfer row is added only when the transfer time is non-empty and passes
            // StringUtils.isNotEqualOrBothEmpty against "0". In that case the bottom line links to
            // the next leg; otherwise the line is INVISIBLE and the bottom spacer closes the
            // block.
            if (StringUtils.isNotEmpty(leg.getTransferTime()) && StringUtils.isNotEqualOrBothEmpty(leg.getTransferTime(), "0")) {
                holder.bottomLine.visibility = View.VISIBLE
                holder.bottomView.visibility = View.GONE
                holder.transferContainer.addView(buildTransferView(activity, leg.getTransferInfoStr()))
            } else {
                holder.bottomLine.visibility = View.INVISIBLE
                holder.bottomView.visibility = View.VISIBLE
            }
            return view
        }

        /**
         * 构建经停视图
         */
        private fun buildStopView(context: Context, info: String): View {
            // Inflates a single-text row, with no parent, that shows one stop description.
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_enquiry_stop_item, null)
            view.findViewById<TextView>(R.id.tv_stop_info).text = info
            return view
        }

        /**
         * 构建中转视图
         */
        private fun buildTransferView(context: Context, info: String): View {
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_enquiry_transfer_item, null)
            val tvInfo = view.findViewById<TextView>(R.id.tv_transfer_info)
            val tvTag = view.findViewById<TextView>(R.id.tv_transfer_tag)
            // The transfer tag is left blank when the English setting is active; otherwise it
            // shows the localized transfer label, or empty text if the string cannot be read.
            tvTag.text = if (SettingsStore.isEnglish()) "" else UiUtils.getStringOrEmpty(CoreR.string.Transfer)
            tvInfo.text = info
            return view
        }

        /** 航班腿 ViewHolder */
        private class LegViewHolder(convertView: View) {
            /**
             * Looks up every child view of one leg row once, so buildLegView can assign them
             * without repeated findViewById calls.
             */
            val departLayout: LinearLayout = convertView.findViewById(R.id.ll_depart_top)
            val topView: View = convertView.findViewById(R.id.v_top)
            val topLine: View = convertView.findViewById(R.id.v_line_top)
            val departDate: TextView = convertView.findViewById(R.id.tv_depart_date)
            val departTime: TextView = convertView.findViewById(R.id.tv_depart_time)
            val departAirport: TextView = convertView.findViewById(R.id.tv_depart_airport)
            val spendTime: TextView = convertView.findViewById(R.id.tv_spend_time)
            val airLogo: ImageView = convertView.findViewById(R.id.iv_air)
            val legInfo: TextView = convertView.findViewById(R.id.tv_leg_info)
            val carryLegInfoLayout: LinearLayout = convertView.findViewById(R.id.ll_actual_carry_leg_info)
            val actualCarryLegInfo: TextView = convertView.findViewById(R.id.tv_actual_carry_leg_info)
            val arriveDate: TextView = convertView.findViewById(R.id.tv_arrive_date)
            val arriveTime: TextView = convertView.findViewById(R.id.tv_arrive_time)
            val arriveAirport: TextView = convertView.findViewById(R.id.tv_arrive_airport)
            val differentAirport: TextView = convertView.findViewById(R.id.tv_different_airport)
            val bottomView: View = convertView.findViewById(R.id.v_bottom)
            val bottomLine: View = convertView.findViewById(R.id.v_line_bottom)
            val stopInfoContainer: LinearLayout = convertView.findViewById(R.id.ll_stop_info_container)
            val transferContainer: LinearLayout = convertView.findViewById(R.id.ll_transfer_container)
        }
    }

    override fun setHeight(): Int {
        // Two or more segments get fullHeight(0.8); a single segment (or none) wraps its content.
        return if (segments.size >= 2) fullHeight(0.8) else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initData() {
        // Computed once before the loop, because only the last segment uses it.
        val isRoundTrip = isSameAirportRoundTrip()
        containerLayout.removeAllViews()
        if (segments.size > 0) {
            val size = segments.size
            for (i in 0 until size) {
                val s = segments[i]
                // With two segments, only i = 1 is last. So only the second segment can receive
                // the return flag, and only if the trip passes isSameAirportRoundTrip.
                val isLast = i == segments.size - 1
                containerLayout.addView(
                    buildSegmentView(
                        getActivity(),
                        isLast && isRoundTrip,
                        s,
                        isLast
                    )
                )
            }
        }
    }

    fun build() {
        // The content view must be set here before show, because the bound views use ids from this
        // layout.
        setContentView(R.layout.u_dialog_enquiry_segment_leg)
        show()
    }

    override fun initEvent() {
    }

    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.top_bar_container)
        // The title bar's right-hand action is the close button.
        titleBar.setRightClickListener{ _view -> onCloseClick(_view) }
    }

    fun onCloseClick(view : View) {
        dismiss()
    }

    /**
     * 是否是往返
     */
    private fun isRoundTrip(): Boolean {
        // Only exactly two segments can qualify. For example, A→B then B→A gives start1 = stop2 =
        // A and stop1 = start2 = B, so the result is true; A→B then B→C is false.
        if (segments.size == 2) {
            // 第一段的出发城市
            val start1 = segments[0].getCityName(1)
            // 第一段的抵达城市
            val stop1 = segments[0].getCityName(2)
            // 第二段的出发城市
            val start2 = segments[1].getCityName(1)
            // 第二段的抵达城市
            val stop2 = segments[1].getCityName(2)
            return if (StringUtils.equalsNullSafe(start1, stop2) && StringUtils.equalsNullSafe(stop1, start2))
                true
            else
                false
        }
        return false
    }

    /**
     * 是否是去返同机场
     */
    private fun isSameAirportRoundTrip(): Boolean {
        if (segments.size == 2 && isRoundTrip()) {
            // Runs only for a two-segment round trip, and passes code 1 of the first segment and
            // code 2 of the second segment to StringUtils.isNotEqualOrBothEmpty; its result is the
            // flag used for the last segment.
            return StringUtils.isNotEqualOrBothEmpty(segments[0].getAirPortcode(1), segments[1].getAirPortcode(2))
        }
        return false
    }

}
