/*
 * Shows a bottom dialog listing international flight order segments, one segment view per segment,
 * each holding a leg view per leg with stop and transfer rows. One constructor takes a single
 * segment and the other takes a list; both fill segmentList, whose order is the display order.
 * initData clears the container and appends segment views. The last segment hides its divider
 * line. For a two-segment round trip whose airports differ, the last segment's legs may also show
 * a different-airport notice. Height depends on how many segments there are.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R

/**
 * describe：一个航班
 */
class EnquirySegmentLegOrderDialog : BaseDialog {
    private val llSegmentContainer: LinearLayout by bindView(R.id.ll_segment_container)
    /**
     * Indexes 0 and 1 of this list are what the round-trip and different-airport checks compare.
     */
    private var segmentList: MutableList<IntlFlightOrderSegmentEntity> = ArrayList()

    constructor(context: Activity, segment: IntlFlightOrderSegmentEntity?) : super(context) {
        // A null segment leaves the list empty, so initData adds no views and setHeight returns
        // -2.
        if (segment != null) segmentList.add(segment)
    }

    constructor(context: Activity, segments: List<IntlFlightOrderSegmentEntity>?) : super(context) {
        // The default empty list is replaced by buildList's result for the given segments.
        segmentList = StrJavaUtil.buildList(segments)
    }

    fun build() {
        setContentView(R.layout.u_dialog_enquiry_segment_leg)
        show()
    }

    override fun setHeight(): Int {
        // Two or more segments give fullHeight(0.8). One or zero give -2, the numeric value of
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        return if (segmentList.size >= 2) fullHeight(0.8) else -2
    }

    override fun initView() {
        val topBar: TitleBar = findViewById(R.id.top_bar_container)
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        // This is computed once before the loop, since it depends only on segmentList and not on
        // the loop index.
        val differentAirport = isDifferentAirport
        // Clearing first keeps a repeated initData call from stacking duplicate segment views.
        llSegmentContainer.removeAllViews()
        if (segmentList.size > 0) {
            for (i in segmentList.indices) {
                val entity = segmentList[i]
                // isLast does two jobs: it hides the last segment's divider line, and it limits
                // the different-airport flag to that segment's legs.
                val isLast = i == segmentList.size - 1
                llSegmentContainer.addView(
                    buildSegmentDetailsView(
                        getActivity(), isLast && differentAirport, entity, isLast
                    )
                )
            }
        }
    }

    override fun initEvent() {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * 机场是否不同
     */
    private val isDifferentAirport: Boolean
        get() = segmentList.size == 2 && isBackTrip && StrJavaUtil.isNotEquals(
            segmentList[0].getAirPortcode(
                1
            ), segmentList[1].getAirPortcode(2)
        )

    /**
     * 是否往返
     */
    private val isBackTrip: Boolean
        get() {
            // Only exactly two segments can form a round trip. Example: a first segment from city
            // X to city Y and a second from Y back to X returns true.
            if (segmentList.size == 2) {
                val depart = segmentList[0].getCityName(1)
                val arrive = segmentList[0].getCityName(2)
                val departBack = segmentList[1].getCityName(1)
                val arriveBack = segmentList[1].getCityName(2)
                // The match is by city name, not airport. A return into another airport of the
                // same city still counts as a round trip; isDifferentAirport then catches that
                // case by comparing airport codes.
                return StrJavaUtil.equals(depart, arriveBack) && StrJavaUtil.equals(arrive, departBack)
            } else
                return false
        }

    /**
     * Holds the view lookups for one inflated leg layout. A new holder is created for every leg
     * and is never reused.
     */
    private class ChildHolderLeg(convertView: View) {
        var llDepartTop: LinearLayout = convertView.findViewById(R.id.ll_depart_top)
        var vTop: View = convertView.findViewById(R.id.v_top)
        var vLineTop: View = convertView.findViewById(R.id.v_line_top)
        var tvDepartDate: TextView = convertView.findViewById(R.id.tv_depart_date)
        var tvDepartTime: TextView = convertView.findViewById(R.id.tv_depart_time)
        var tvDepartAirport: TextView = convertView.findViewById(R.id.tv_depart_airport)
        var tvSpendTime: TextView = convertView.findViewById(R.id.tv_spend_time)
        var ivAir: ImageView = convertView.findViewById(R.id.iv_air)
        var tvLegInfo: TextView = convertView.findViewById(R.id.tv_leg_info)
        var llActualCarryLegInfo: LinearLayout = convertView.findViewById(R.id.ll_actual_carry_leg_info)
        var tvActualCarryLegInfo: TextView = convertView.findViewById(R.id.tv_actual_carry_leg_info)
        var tvArriveDate: TextView = convertView.findViewById(R.id.tv_arrive_date)
        var tvArriveTime: TextView = convertView.findViewById(R.id.tv_arrive_time)
        var tvArriveAirport: TextView = convertView.findViewById(R.id.tv_arrive_airport)
        var tvDifferentAirport: TextView = convertView.findViewById(R.id.tv_different_airport)
        var vBottom: View = convertView.findViewById(R.id.v_bottom)
        var vLineBottom: View = convertView.findViewById(R.id.v_line_bottom)
        var llStopInfoContainer: LinearLayout = convertView.findViewById(R.id.ll_stop_info_container)
        var llTransferContainer: LinearLayout = convertView.findViewById(R.id.ll_transfer_container)
    }

    companion object {
        /**
         * Inflating with a null root means the layout's own root layout_ attributes are not
         * applied. The view takes the container's defaults when it is added.
         */
        private fun buildSegmentDetailsView(
            activity: Activity?,
            isDifferentAirport: Boolean,
            segment: IntlFlightOrderSegmentEntity,
            isHide: Boolean
        ): View {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.u_view_enquiry_segment_details, null)
            val tvIndex: TextView = view.findViewById(R.id.tv_index)
            val tvSegmentInfo: TextView = view.findViewById(R.id.tv_segment_info)
            val llLegContainer: LinearLayout = view.findViewById(R.id.ll_leg_container)
            val vLine: View = view.findViewById(R.id.v_line)
            tvSegmentInfo.text = segment.getSegmentTimeAndCity()
            tvIndex.text = segment.getSegmentName()
            // isHide is true only for the last segment, so the final segment has no trailing line.
            vLine.visibility = if (isHide) View.GONE else View.VISIBLE
            llLegContainer.removeAllViews()
            // Legs are iterated by index so buildLegView can tell the first leg (position 0) from
            // the rest. A null or empty leg list leaves the container empty.
            if (segment.getLegs() != null && segment.getLegs()!!.size > 0) for (i in 0 until segment.getLegs()!!.size) {
                val entity = segment.getLegs()!![i]
                // The same flag goes to every leg of this segment. buildLegView shows the notice
                // only on legs that have no transfer city.
                llLegContainer.addView(buildLegView(activity, i, isDifferentAirport, entity))
            }
            return view
        }

        /**
         * 航段下的航程布局
         */
        private fun buildLegView(
            activity: Activity?,
            position: Int,
            isDifferentAirport: Boolean,
            leg: IntlFlightOrderLegEntity
        ): View {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.u_view_enquiry_segment_leg, null)
            val holder = ChildHolderLeg(view)
            val isTop = position == 0
            // The first leg hides the departure-top row and shows vTop instead. Its upper
            // connector line becomes INVISIBLE rather than GONE, so the space is kept.
            holder.llDepartTop.visibility = if (isTop) View.GONE else View.VISIBLE
            holder.vTop.visibility = if (isTop) View.VISIBLE else View.GONE
            holder.vLineTop.visibility = if (isTop) View.INVISIBLE else View.VISIBLE
            holder.tvDepartDate.text = leg.getTimeMDE(1)
            holder.tvDepartTime.text = leg.getDepartureShortTime()
            holder.tvDepartAirport.text = leg.getDepartAirportShow()
            holder.tvSpendTime.text = ResJavaUtils.getStrX(com.base.app.core.R.string.XOfFlight_x, leg.flightTime)
            // The text is always set through getStrX. An empty flightTime only hides the view as
            // INVISIBLE, which keeps its space in the layout.
            holder.tvSpendTime.visibility =
                if (StrJavaUtil.isNotEmpty(leg.flightTime)) View.VISIBLE else View.INVISIBLE
            holder.tvArriveDate.text = leg.getTimeMDE(2)
            holder.tvArriveTime.text = leg.getArrivalShortTime()
            holder.tvArriveAirport.text = leg.getArrivalAirportShow()
            holder.tvLegInfo.text = leg.getAirLineInfo()
            // The code-share row is visible only when isCodeShare() is true, but its text is
            // assigned in every case.
            holder.llActualCarryLegInfo.visibility =
                if (leg.isCodeShare()) View.VISIBLE else View.GONE
            holder.tvActualCarryLegInfo.text = leg.getActualCarryAirLineInfo()
            XGlide.getDefault().with(activity).show(holder.ivAir, leg.getAirLineLogoUrl())
            // The notice needs both conditions: an empty transfer city name and the
            // different-airport flag.
            holder.tvDifferentAirport.visibility =
                if (StrJavaUtil.isEmpty(leg.getTransferCityName()) && isDifferentAirport) View.VISIBLE else View.GONE

            //经停
            holder.llStopInfoContainer.removeAllViews()
            // One stop row is added per entry, in list order. A null or empty list adds none.
            if (leg.getStopInfoList() != null && leg.getStopInfoList()!!.size > 0) {
                for (stopInfoEntity in leg.getStopInfoList()!!) {
                    holder.llStopInfoContainer.addView(buildStopInfoView(activity, stopInfoEntity.getStopInfoStr()))
                }
            }

            //中转
            holder.llTransferContainer.removeAllViews()
            // A transfer row appears only when the transfer time is non-empty and not "0". With
            // "0" or empty, the bottom line is INVISIBLE and vBottom is shown. With any other
            // value, the bottom line is visible, vBottom is GONE and one transfer row is added.
            if (StrJavaUtil.isNotEmpty(leg.getTransferTime()) && StrJavaUtil.notEquals(leg.getTransferTime(), "0")) {
                holder.vLineBottom.visibility = View.VISIBLE
                holder.vBottom.visibility = View.GONE
                holder.llTransferContainer.addView(buildTransfetView(activity, leg.getTransferInfoStr()))
            } else {
                holder.vLineBottom.visibility = View.INVISIBLE
                holder.vBottom.visibility = View.VISIBLE
            }
            return view
        }

        /**
         * Inflates a single stop row with a null parent and sets its text to stopInfoStr.
         */
        private fun buildStopInfoView(context: Context?, stopInfoStr: String?): View {
            val view =
                LayoutInflater.from(context).inflate(R.layout.u_view_enquiry_stop_item, null)
            val tvStopInfo: TextView = view.findViewById(R.id.tv_stop_info)
            tvStopInfo.text = stopInfoStr
            return view
        }

        /**
         * Inflates a single transfer row with a null parent and sets its text to transferInfoStr.
         */
        private fun buildTransfetView(context: Context?, transferInfoStr: String?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_enquiry_transfer_item, null)
            val tvTransferInfo: TextView = view.findViewById(R.id.tv_transfer_info)
            tvTransferInfo.text = transferInfoStr
            return view
        }
    }
}
