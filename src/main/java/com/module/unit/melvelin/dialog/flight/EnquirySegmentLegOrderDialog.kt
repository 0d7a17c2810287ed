/*
 * Builds a bottom dialog that lists flight segments, taken either from one segment or from a list.
 * For each segment it inflates a header view and fills it with one row per leg. Each leg row holds
 * its stop rows and, when there is one, a transfer row. Before the loop, the dialog checks the
 * segment list once. If there are exactly two segments, their city names cross over, and the
 * airport codes differ, the last segment's legs may show a different-airport notice. Height
 * depends on the segment count: two or more segments use fullHeight(0.8), and fewer wrap their
 * content.
 */
package com.module.unit.melvelin.dialog.flight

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
import com.module.unit.melvelin.R

/**
 * des:国际机票 航段详情对话框
 */
class EnquirySegmentLegOrderDialog : BaseDialog {
    /**
     * initData clears this container and refills it with one view per entry in segmentList.
     */
    private val llSegmentContainer by bindView<LinearLayout>(R.id.ll_segment_container)

    /**
     * Never null; each constructor replaces it, and all later logic reads only its size and order.
     */
    private var segmentList: MutableList<IntlFlightOrderSegmentEntity> = mutableListOf()

    /**
     *
     * @param segment IntlFlightOrderSegmentEntity 航段线路
     */
    constructor(context: Activity, segment: IntlFlightOrderSegmentEntity?) : super(context) {
        // A null segment leaves the list empty, so initData adds no views and setHeight returns
        // WRAP_CONTENT.
        this.segmentList = mutableListOf()
        segment?.also { segmentList.add(it) }
    }

    /**
     * 多个航段
     * @param segments MutableList<IntlFlightOrderSegmentEntity>?
     */
    constructor(context: Activity, segments: MutableList<IntlFlightOrderSegmentEntity>?) : super(context) {
        // The list's contents for a null or empty argument depend on StrUtil.buildList.
        this.segmentList = StrUtil.buildList(segments)
    }


    fun build() {
        setContentView(R.layout.dialog_enquiry_segment_leg)
        show()
    }

    /**
     * 航段是否存在不同机场
     */
    private fun isDifferentAirport(): Boolean {
        // True only with exactly two segments that form a round trip per isBackTrip, and only when
        // the first segment's getAirPortcode(1) differs from the second segment's
        // getAirPortcode(2). Those are the same 1/2 positions isBackTrip uses for city names.
        return if (segmentList.size != 2 || !isBackTrip())/*航段数不为2 或 不是往返时返回false*/ false else StrUtil.isNotEquals(segmentList[0].getAirPortcode(1), segmentList[1].getAirPortcode(2))
    }

    /**
     * 判断是否是返回类型
     * @return Boolean 是返回类型则true
     */
    private fun isBackTrip(): Boolean {
        // Stays false for any list whose size is not 2.
        var isBack = false
        if (segmentList.size == 2) {
            val departCityCode1 = segmentList[0].getCityName(1)
            val arriveCityCode1 = segmentList[0].getCityName(2)
            val departCityCode2 = segmentList[1].getCityName(1)
            val arriveCityCode2 = segmentList[1].getCityName(2)
            // The cities must cross over. For example, first segment "P"→"Q" and second "Q"→"P"
            // gives true. First "P"→"Q" and second "Q"→"R" gives false, because the second
            // segment's arrival does not match the first segment's departure.
            isBack = StrUtil.equals(departCityCode1, arriveCityCode2) && StrUtil.equals(arriveCityCode1, departCityCode2)
        }
        return isBack
    }


    override fun initView() {
        // The title bar is found directly rather than through bindView; its right action closes
        // the dialog.
        findViewById<TitleBar>(R.id.top_bar_container).setRightClickListener { dismiss() }
    }

    override fun initData() {
        // Computed once before the loop, because it depends on the whole list and not on any one
        // segment.
        val differentAirport = isDifferentAirport()
        // Clearing first keeps a repeated initData call from stacking duplicate segment views.
        llSegmentContainer.removeAllViews()
        if (segmentList.size > 0) {
            for (i in segmentList.indices) {
                val segmentInfo = segmentList[i]
                // Only the last segment hides its divider line and receives the different-airport
                // flag. For a two-segment round trip with differing airports, segment 0 gets
                // (false, hide=false) and segment 1 gets (true, hide=true).
                val isLastPosition = i == segmentList.size - 1
                llSegmentContainer.addView(buildSegmentDetailsView(getActivity(), isLastPosition && differentAirport, segmentInfo, isLastPosition))
            }
        }
    }

    override fun initEvent() {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // Two or more segments use fullHeight(0.8); one segment or none wraps its content.
        return if (segmentList.size >= 2) fullHeight(0.8) else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        /**
         * 构建航段详情View
         * @param activity Activity
         * @param isDifferentAirport Boolean
         * @param segment IntlFlightOrderSegmentEntity
         * @param isHide Boolean
         * @return View
         */
        private fun buildSegmentDetailsView(activity: Activity, isDifferentAirport: Boolean, segment: IntlFlightOrderSegmentEntity, isHide: Boolean): View {
            // Inflating with a null parent means the XML root's layout attributes are not applied;
            // the container supplies default params when the view is added.
            val convertView: View = LayoutInflater.from(activity).inflate(R.layout.view_enquiry_segment_details, null)
            val tvIndex: TextView = convertView.findViewById(R.id.tv_index)
            val tvSegmenInfo: TextView = convertView.findViewById(R.id.tv_segment_info)
            val llLegContainer: LinearLayout = convertView.findViewById(R.id.ll_leg_container)
            val vLine: View = convertView.findViewById(R.id.v_line)

            tvSegmenInfo.text = segment.getSegmentTimeAndCity()
            tvIndex.text = segment.getSegmentName()
            // The last segment has no divider below it.
            vLine.visibility = if (isHide) View.GONE else View.VISIBLE

            llLegContainer.removeAllViews()
            // If legs is null or empty, the segment shows only its header and time/city line.
            if (segment.legs != null && segment.legs.size > 0) {
                for (j in segment.legs.indices) {
                    val legInfo = segment.legs[j]
                    // The index j is passed so that buildLegView can style the first leg of each
                    // segment differently.
                    llLegContainer.addView(buildLegView(activity, j, isDifferentAirport, legInfo))
                }
            }
            return convertView
        }

        /**
         * 构建Leg View
         */
        private fun buildLegView(activity: Activity, position: Int, isDifferentAirport: Boolean, leg: IntlFlightOrderLegEntity): View {
            val legHolder: ChildHolderLeg?
            val convertView: View = LayoutInflater.from(activity).inflate(R.layout.view_enquiry_segment_leg, null)
            legHolder = ChildHolderLeg(convertView)
            // The first leg hides the depart-top block and shows vTop. Later legs show the block
            // and hide vTop.
            val isFirstPosition = position == 0
            legHolder.llDepartTop.visibility = if (isFirstPosition) View.GONE else View.VISIBLE
            legHolder.vTop.visibility = if (isFirstPosition) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the top line's space on the first leg, so the rows
            // stay aligned.
            legHolder.vLineTop.visibility = if (isFirstPosition) View.INVISIBLE else View.VISIBLE

            legHolder.tvDepartDate.text = leg.getTimeMDE(1)
            legHolder.tvDepartTime.text = leg.departureShortTime
            legHolder.tvDepartAirport.text = leg.departAirportShow
            // The text is always formatted, but it becomes invisible (still taking space) when
            // flightTime is empty.
            legHolder.tvSpendTime.text = ResUtils.getStrX(com.base.app.core.R.string.XOfFlight_x, leg.flightTime)
            legHolder.tvSpendTime.visibility = if (StrUtil.isNotEmpty(leg.flightTime)) View.VISIBLE else View.INVISIBLE
            legHolder.tvArriveDate.text = leg.getTimeMDE(2)
            legHolder.tvArriveTime.text = leg.arrivalShortTime
            legHolder.tvArriveAirport.text = leg.arrivalAirportShow
            legHolder.tvLegInfo.text = leg.airLineInfo
            // The actual-carrier row appears only for code-share legs; its text is set either way.
            legHolder.llActualCarryLegInfo.visibility = if (leg.isCodeShare) View.VISIBLE else View.GONE
            legHolder.tvActualCarryLegInfo.text = leg.actualCarryAirLineInfo
            // The airline logo is loaded asynchronously into ivAir from leg.airLineLogoUrl.
            XGlide.getDefault().with(activity).show(legHolder.ivAir, leg.airLineLogoUrl)

            // The notice needs both the dialog-level flag and an empty transferCityName. Within
            // the last segment of such a round trip, legs that name a transfer city do not show
            // it.
            legHolder.tvDifferentAirport.visibility = if (StrUtil.isEmpty(leg.transferCityName) && isDifferentAirport) View.VISIBLE else View.GONE
            legHolder.llStopInfoContainer.removeAllViews()
            // Adds one stop row per entry, in list order; a null or empty list adds none.
            if (leg.stopInfoList != null && leg.stopInfoList.size > 0) {
                for (stopInfo in leg.stopInfoList) {
                    legHolder.llStopInfoContainer.addView(buildStopInfoView(activity, stopInfo.stopInfoStr))
                }
            }
            legHolder.llTransferContainer.removeAllViews()
            // A transfer exists only when transferTime is non-empty and not "0". In that case the
            // bottom line links down to the transfer row and vBottom is removed. A value of "0" is
            // treated like no transfer: the bottom line is invisible and vBottom closes the row.
            if (StrUtil.isNotEmpty(leg.transferTime) && StrUtil.notEquals(leg.transferTime, "0")) {
                legHolder.vLineBottom.visibility = View.VISIBLE
                legHolder.vBottom.visibility = View.GONE
                legHolder.llTransferContainer.addView(buildTransfetView(activity, leg.transferInfoStr))
            } else {
                legHolder.vLineBottom.visibility = View.INVISIBLE
                legHolder.vBottom.visibility = View.VISIBLE
            }
            return convertView
        }

        /**
         * 构建经停航段 View
         * @param context Context
         * @param stopInfoStr String?
         * @return View
         */
        private fun buildStopInfoView(context: Context, stopInfoStr: String?): View {
            // Inflates one stop row with no parent and sets its single text; null text leaves the
            // view empty.
            val convertView: View = LayoutInflater.from(context).inflate(R.layout.view_enquiry_stop_item, null)
            convertView.findViewById<TextView>(R.id.tv_stop_info).text = stopInfoStr
            return convertView
        }

        /**
         * 构建中转View
         * @param context Context
         * @param transerInfo String?
         * @return View
         */
        private fun buildTransfetView(context: Context, transerInfo: String?): View {
            // Same pattern as buildStopInfoView, but for the transfer row's text.
            val convertView: View = LayoutInflater.from(context).inflate(R.layout.view_enquiry_transfer_item, null)
            convertView.findViewById<TextView>(R.id.tv_transfer_info).text = transerInfo
            return convertView
        }

        /**
         * 单个航段明细
         * @property vTop View
         * @property llDepartTop LinearLayout
         * @property vLineTop View
         * @property tvDepartDate TextView
         * @property tvDepartTime TextView
         * @property tvDepartAirport TextView
         * @property tvArriveDate TextView
         * @property tvArriveTime TextView
         * @property tvArriveAirport TextView
         * @property ivAir ImageView --航空公司Logo
         * @property tvLegInfo TextView --航空公司信息
         * @property llActualCarryLegInfo LinearLayout --实际承运航程信息
         * @property tvActualCarryLegInfo TextView
         * @property tvDifferentAirport TextView --不同机场
         * @property vLineBottom View
         * @property vBottom View
         * @property llTransferContainer LinearLayout --中转信息容器
         */
        private class ChildHolderLeg(convertView: View) {
            /**
             * A fresh holder is created for each inflated leg view and is not kept or reused; it
             * only caches the lookups made in init.
             */
            var vTop: View
            var llDepartTop: LinearLayout
            var vLineTop: View
            var tvDepartDate: TextView
            var tvDepartTime: TextView
            var tvDepartAirport: TextView
            var tvSpendTime: TextView
            var tvArriveDate: TextView
            var tvArriveTime: TextView
            var tvArriveAirport: TextView
            var ivAir: ImageView
            var tvLegInfo: TextView
            var llActualCarryLegInfo: LinearLayout
            var tvActualCarryLegInfo: TextView
            var tvDifferentAirport: TextView
            var vLineBottom: View
            var vBottom: View
            var llStopInfoContainer: LinearLayout
            var llTransferContainer: LinearLayout

            /**
             * Every id here must exist in view_enquiry_segment_leg, because these non-null fields
             * are assigned directly from findViewById.
             */
            init {
                vTop = convertView.findViewById(R.id.v_top)
                llDepartTop = convertView.findViewById(R.id.ll_depart_top)
                vLineTop = convertView.findViewById(R.id.v_line_top)
                tvDepartDate = convertView.findViewById(R.id.tv_depart_date)
                tvDepartTime = convertView.findViewById(R.id.tv_depart_time)
                tvDepartAirport = convertView.findViewById(R.id.tv_depart_airport)
                tvSpendTime = convertView.findViewById(R.id.tv_spend_time)
                tvArriveDate = convertView.findViewById(R.id.tv_arrive_date)
                tvArriveTime = convertView.findViewById(R.id.tv_arrive_time)
                tvArriveAirport = convertView.findViewById(R.id.tv_arrive_airport)
                ivAir = convertView.findViewById(R.id.iv_air)
                tvLegInfo = convertView.findViewById(R.id.tv_leg_info)
                llActualCarryLegInfo = convertView.findViewById(R.id.ll_actual_carry_leg_info)
                tvActualCarryLegInfo = convertView.findViewById(R.id.tv_actual_carry_leg_info)
                tvDifferentAirport = convertView.findViewById(R.id.tv_different_airport)
                vLineBottom = convertView.findViewById(R.id.v_line_bottom)
                vBottom = convertView.findViewById(R.id.v_bottom)
                llStopInfoContainer = convertView.findViewById(R.id.ll_stop_info_container)
                llTransferContainer = convertView.findViewById(R.id.ll_transfer_container)
            }
        }
    }
}
