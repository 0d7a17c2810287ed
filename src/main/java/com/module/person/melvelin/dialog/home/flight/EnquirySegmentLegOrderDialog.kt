/*
 * Shows flight order segments and their legs in a bottom-anchored dialog. A constructor fills
 * segmentList from one segment or a list, and build() sets the layout and shows the dialog.
 * initData clears the container and adds one view per segment through buildSegmentDetailsView.
 * That method adds one view per leg through buildLegView, which in turn adds stop rows and an
 * optional transfer row. The round-trip checks on segmentList decide whether the last segment's
 * legs show the different-airport label, and the segment count decides the dialog height.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.glide.XGlide
import com.module.person.melvelin.R

class EnquirySegmentLegOrderDialog : BaseDialog {

    private val llSegmentContainer by bindView<LinearLayout>(com.module.person.melvelin.R.id.ll_segment_container)

    private var segmentList = arrayListOf<IntlFlightOrderSegmentEntity>()

    /**
     * True only when isBackTrip holds and the first segment's getAirPortcode(1) differs from the
     * second segment's getAirPortcode(2). It depends on isBackTrip, so its size check is repeated
     * there.
     */
    private val isDifferentAirport: Boolean
        get() = segmentList.size == 2 && isBackTrip &&
                StrUtil.isNotEquals(segmentList[0].getAirPortcode(1), segmentList[1].getAirPortcode(2))

    /**
     * Requires exactly two segments whose city names mirror each other. For example, a first
     * segment with cities (1=X, 2=Y) and a second with (1=Y, 2=X) gives true. One, three or more
     * segments always give false.
     */
    private val isBackTrip: Boolean
        get() = segmentList.size == 2
                && StrUtil.equals(segmentList[0].getCityName(1), segmentList[1].getCityName(2))
                && StrUtil.equals(segmentList[0].getCityName(2), segmentList[1].getCityName(1))

    /**
     * 展示segment详情
     */
    constructor(context: Activity, segment: IntlFlightOrderSegmentEntity?) : super(context) {
        // A null segment leaves the list empty, so initData adds no views and setHeight returns
        // WRAP_CONTENT.
        if (segment != null) {
            segmentList.add(segment)
        }
    }

    /**
     * 展示所有segment详情
     */
    constructor(context: Activity, segments: List<IntlFlightOrderSegmentEntity>?) : super(context) {
        // Replaces the initial empty list with the one StrUtil.buildList returns for the given
        // segments.
        segmentList = StrUtil.buildList(segments)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * The content view is set before show(), so the layout is in place by the time the dialog is
     * displayed.
     */
    fun build() {
        setContentView(com.module.person.melvelin.R.layout.p_dialog_enquiry_segment_leg)
        show()
    }

    override fun initView() {
        // The title bar's right action is the only close control set up here.
        findViewById<TitleBar>(com.module.person.melvelin.R.id.top_bar_container).setRightClickListener { dismiss() }
    }

    override fun initEvent() {
    }

    override fun initData() {
        // Read once before the loop, because the same result is passed to the last segment only.
        // With two segments, index 1 gets both differentAirport and the isHide flag, and index 0
        // gets false for both.
        val differentAirport = isDifferentAirport
        // Clearing first means that running initData again rebuilds the rows instead of appending
        // duplicates.
        llSegmentContainer.removeAllViews()
        if (segmentList.size > 0) {
            for (i in segmentList.indices) {
                val segment = segmentList[i]
                llSegmentContainer.addView(buildSegmentDetailsView(
                        getActivity(),
                        i == segmentList.size - 1 && differentAirport,
                        segment,
                        i == segmentList.size - 1))
            }
        }
    }

    override fun setHeight(): Int {
        // Two or more segments get a height from fullHeight(0.8); a single segment or an empty
        // list wraps its content.
        return if (segmentList.size >= 2) fullHeight(0.8) else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Looks up every view of one inflated leg layout once, so buildLegView can assign them in a
     * single pass.
     */
    private class ChildHolderLeg internal constructor(v: View) {
        var llDepartTop: LinearLayout = v.findViewById(R.id.ll_depart_top)
        var vTop: View = v.findViewById(R.id.v_top)
        var vLineTop: View = v.findViewById(R.id.v_line_top)
        var tvDepartDate: TextView = v.findViewById(R.id.tv_depart_date)
        var tvDepartTime: TextView = v.findViewById(R.id.tv_depart_time)
        var tvDepartAirport: TextView = v.findViewById(R.id.tv_depart_airport)
        var tvSpendTime: TextView = v.findViewById(R.id.tv_spend_time)
        var ivAir: ImageView = v.findViewById(R.id.iv_air)
        var tvLegInfo: TextView = v.findViewById(R.id.tv_leg_info)
        var llActualCarryLegInfo: LinearLayout = v.findViewById(R.id.ll_actual_carry_leg_info)
        var tvActualCarryLegInfo: TextView = v.findViewById(R.id.tv_actual_carry_leg_info)
        var tvArriveDate: TextView = v.findViewById(R.id.tv_arrive_date)
        var tvArriveTime: TextView = v.findViewById(R.id.tv_arrive_time)
        var tvArriveAirport: TextView = v.findViewById(R.id.tv_arrive_airport)
        var tvDifferentAirport: TextView = v.findViewById(R.id.tv_different_airport)
        var vBottom: View = v.findViewById(R.id.v_bottom)
        var vLineBottom: View = v.findViewById(R.id.v_line_bottom)
        var llStopInfoContainer: LinearLayout = v.findViewById(R.id.ll_stop_info_container)
        var llTransferContainer: LinearLayout = v.findViewById(R.id.ll_transfer_container)
    }

    companion object {

        /**
         * isHide hides the divider below the segment, and isDifferent is passed unchanged to every
         * leg of this segment.
         */
        private fun buildSegmentDetailsView(activity: Activity, isDifferent: Boolean, segment: IntlFlightOrderSegmentEntity, isHide: Boolean): View {
            // Inflating with a null parent means the root's XML layout params are not applied
            // until the view is added to the container.
            val view = LayoutInflater.from(activity).inflate(com.module.person.melvelin.R.layout.p_view_enquiry_segment_details, null)
            val tvIndex = view.findViewById<TextView>(R.id.tv_index)
            val tvSegmentInfo = view.findViewById<TextView>(R.id.tv_segment_info)
            val llLegContainer = view.findViewById<LinearLayout>(R.id.ll_leg_container)
            val vLine = view.findViewById<View>(R.id.v_line)

            tvSegmentInfo.text = segment.segmentTimeAndCity
            tvIndex.text = segment.segmentName
            vLine.visibility = if (isHide) View.GONE else View.VISIBLE

            llLegContainer.removeAllViews()
            // A segment with null or empty legs shows only its header, index text and divider.
            if (segment.legs != null && segment.legs.size > 0) {
                for (i in segment.legs.indices) {
                    val legEntity = segment.legs[i]
                    llLegContainer.addView(buildLegView(activity, i, isDifferent, legEntity))
                }
            }

            return view
        }

        private fun buildLegView(activity: Activity, position: Int, isDifferent: Boolean, leg: IntlFlightOrderLegEntity): View {
            val view = LayoutInflater.from(activity).inflate(com.module.person.melvelin.R.layout.p_view_enquiry_segment_leg, null)
            val holder = ChildHolderLeg(view)
            // The first leg hides the departure top block and shows vTop. Its top connecting line
            // is INVISIBLE, which keeps its space, while later legs show the line.
            val isFirst = position == 0
            holder.llDepartTop.visibility = if (isFirst) View.GONE else View.VISIBLE
            holder.vTop.visibility = if (isFirst) View.VISIBLE else View.GONE
            holder.vLineTop.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE

            holder.tvDepartDate.text = leg.getTimeMDE(1)
            holder.tvDepartTime.text = leg.departureShortTime
            holder.tvDepartAirport.text = leg.departAirportShow

            holder.tvSpendTime.text = ResUtils.getStrX(com.base.app.core.R.string.XOfFlight_x, leg.flightTime)
            holder.tvSpendTime.visibility = if (StrUtil.isNotEmpty(leg.flightTime)) View.VISIBLE else View.INVISIBLE

            holder.tvArriveDate.text = leg.getTimeMDE(2)
            holder.tvArriveTime.text = leg.arrivalShortTime
            holder.tvArriveAirport.text = leg.arrivalAirportShow

            holder.tvLegInfo.text = leg.airLineInfo

            // The actual-carrier row appears only for code-share legs; its text is set either way.
            holder.llActualCarryLegInfo.visibility = if (leg.isCodeShare) View.VISIBLE else View.GONE
            holder.tvActualCarryLegInfo.text = leg.actualCarryAirLineInfo

            XGlide.getDefault().with(activity).show(holder.ivAir, leg.airLineLogoUrl)

            // The label needs both an empty transferCityName and isDifferent, so on a
            // mixed-airport round trip only the legs with no transfer city show it.
            holder.tvDifferentAirport.visibility = if (StrUtil.isEmpty(leg.transferCityName) && isDifferent) View.VISIBLE else View.GONE

            holder.llStopInfoContainer.removeAllViews()
            if (leg.stopInfoList != null && leg.stopInfoList.size > 0) {
                for (stopInfo in leg.stopInfoList) {
                    holder.llStopInfoContainer.addView(buildStopInfoView(activity, stopInfo.stopInfoStr))
                }
            }

            holder.llTransferContainer.removeAllViews()
            // A transfer is shown only when transferTime is neither empty nor "0"; for example,
            // "0" takes the else branch. With a transfer, the bottom line continues into the
            // transfer row and the end cap vBottom is hidden. Without one, the line becomes
            // INVISIBLE and the cap is shown.
            if (StrUtil.isNotEmpty(leg.transferTime) && StrUtil.notEquals(leg.transferTime, "0")) {
                holder.vLineBottom.visibility = View.VISIBLE
                holder.vBottom.visibility = View.GONE
                holder.llTransferContainer.addView(buildTransfetView(activity, leg.transferInfoStr))
            } else {
                holder.vLineBottom.visibility = View.INVISIBLE
                holder.vBottom.visibility = View.VISIBLE
            }
            return view
        }

        /**
         * Inflates one transfer row and puts the given text in its tv_transfer_info view.
         */
        private fun buildTransfetView(context: Context, trainsferInfoStr: String): View {
            return LayoutInflater.from(context)
                    .inflate(com.module.person.melvelin.R.layout.p_view_enquiry_transfer_item, null)
                    .apply {
                        findViewById<TextView>(R.id.tv_transfer_info)
                                .text = trainsferInfoStr
                    }
        }

        /**
         * Inflates one stop row per stop entry, with the stop description as its only text.
         */
        private fun buildStopInfoView(context: Context, stopInfoStr: String): View {
            return LayoutInflater.from(context)
                    .inflate(com.module.person.melvelin.R.layout.p_view_enquiry_stop_item, null)
                    .apply {
                        findViewById<TextView>(R.id.tv_stop_info)
                                .text = stopInfoStr
                    }
        }
    }
}
