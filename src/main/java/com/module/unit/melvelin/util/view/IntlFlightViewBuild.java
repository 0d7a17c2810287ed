/*
 * Static builders that inflate and fill views for international flight itineraries. They cover a
 * one-line query summary per segment, a compact segment row for an order or a query, and a
 * detailed segment view with one nested view per flight leg. Each leg view in turn contains stop
 * rows and an optional transfer row. Every builder inflates with a null parent and returns the
 * view unattached, so the caller adds it to its own container. Row builders take isFirst so that
 * separator lines appear only between rows, never above the first.
 */
package com.module.unit.melvelin.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.intlFlight.IntlFlightLegEntity;
import com.base.app.core.model.entity.intlFlight.OrderSegmentEntity;
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean;
import com.base.app.core.model.entity.intlFlight.SegmentEntity;
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.base.app.core.util.HsUtil;
import com.base.app.core.widget.calendar.util.DateUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

public class IntlFlightViewBuild {

    /**
     * The first text line starts with a route label built from the segment count and this
     * segment's index, followed by the city title. The date line starts as the departure day
     * formatted "MM-dd (EE)", for example "05-12 (Mon)".
     */
    public static View buildSegmentQueryView(Context context, int count, QueryIntlSegmentBean queryIntlSegmentBean) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_query, null);
        ImageView ivAir = itemView.findViewById(R.id.iv_air);
        TextView tvSegmentInfo = itemView.findViewById(R.id.tv_segment_info);
        TextView tvSegmentDate = itemView.findViewById(R.id.tv_segment_date);
        StringBuilder tvSegmentDateStr = new StringBuilder();
        tvSegmentDateStr.append(DateUtils.convertToStr(queryIntlSegmentBean.getDepartDay(), "MM-dd (EE)"));

        StringBuilder sbSegmentInfo = new StringBuilder();
        sbSegmentInfo.append(HsUtil.getRouteName(count, queryIntlSegmentBean.getSegmentIndex(), true));
        sbSegmentInfo.append(":");
        sbSegmentInfo.append(queryIntlSegmentBean.getCityNameTitle());
        //显示航司图片已经耗时
        SegmentEntity segmentInfo = queryIntlSegmentBean.getSegmentInfo();
        // Only the first flight leg supplies the airline logo and name. When segment info exists,
        // the date line gains departure and arrival times, for example "05-12 (Mon) 08:30-12:45".
        // Without segment info, the logo is not loaded and only the city title and date are shown.
        if (segmentInfo != null && segmentInfo.getFlightLegs().size() > 0) {
            IntlFlightLegEntity intlFlightLegEntity = segmentInfo.getFlightLegs().get(0);
            XGlide.getDefault().with(context).show(ivAir, intlFlightLegEntity.getAirLineLogoUrl());
            sbSegmentInfo.append("(" + intlFlightLegEntity.getAirLineName() + ")");
            tvSegmentDateStr.append(" ");
            tvSegmentDateStr.append(segmentInfo.getDepartTime());
            tvSegmentDateStr.append("-");
            tvSegmentDateStr.append(segmentInfo.getArrivalTime());
        }
        tvSegmentInfo.setText(sbSegmentInfo.toString());
        tvSegmentDate.setText(tvSegmentDateStr.toString());
        return itemView;
    }
    /**
     * Order variant of the segment row: the label and time/city text come straight from the order
     * segment, and the different-origin-airport notice is always hidden.
     */
    public static View buildOrderSegmentView(Context context, OrderSegmentEntity orderSegment, boolean isFirst) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_info, null);
        TextView tvIndex = itemView.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = itemView.findViewById(R.id.tv_segment_info);
        TextView tvDifferentOriginAirport = itemView.findViewById(R.id.tv_different_origin_airport);

        //分割线
        View vLine = itemView.findViewById(R.id.v_line);

        tvSegmentInfo.setText(orderSegment.getSegmentTimeAndCity());
        tvIndex.setText(orderSegment.getSegmentName());
        // Hiding the separator on the first row keeps lines only between consecutive rows.
        vLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        tvDifferentOriginAirport.setVisibility(View.GONE);
        return itemView;
    }

    /**
     * Query variant of the segment row. It compares the queried segment against orderSegment to
     * decide whether a different-origin-airport notice is needed.
     */
    public static View buildSegmentView(Context context, int count, QueryIntlSegmentBean queryIntlSegmentBean, OrderSegmentEntity orderSegment, boolean isFirst) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_info, null);
        TextView tvIndex = itemView.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = itemView.findViewById(R.id.tv_segment_info);
        TextView tvDifferentOriginAirport = itemView.findViewById(R.id.tv_different_origin_airport);

        //分割线
        View vLine = itemView.findViewById(R.id.v_line);

        tvSegmentInfo.setText(queryIntlSegmentBean.getSegmentTimeAndCity());
        tvIndex.setText(HsUtil.getRouteName(count, queryIntlSegmentBean.getSegmentIndex(), true));

        String differentOriginAirportDesc = queryIntlSegmentBean.differentOriginAirportDesc(orderSegment);
        // The notice is shown only when the description is non-empty. A null or empty result hides
        // it, and setText then has no visible effect.
        tvDifferentOriginAirport.setVisibility(StrUtil.isNotEmpty(differentOriginAirportDesc) ? View.VISIBLE : View.GONE);
        tvDifferentOriginAirport.setText(differentOriginAirportDesc);
        vLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        return itemView;
    }

    /**
     * Builds one segment with its full leg list. showDifferentAirport is passed through unchanged
     * to every leg view.
     */
    public static View buildSegmentDetailsView(Context context, int count, boolean showDifferentAirport, QueryIntlSegmentBean queryIntlSegmentBean, boolean isFirst) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_intl_segment_details, null);
        TextView tvIndex = itemView.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = itemView.findViewById(R.id.tv_segment_info);
        LinearLayout llLegContainer = itemView.findViewById(R.id.ll_leg_container);
        //分割线
        View vLine = itemView.findViewById(R.id.v_line);

        tvSegmentInfo.setText(queryIntlSegmentBean.getSegmentTimeAndCity());
        tvIndex.setText(HsUtil.getRouteName(count, queryIntlSegmentBean.getSegmentIndex(), true));
        vLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        // Clears the container before the legs are added.
        llLegContainer.removeAllViews();
        // A null segment info or null leg list gives a loop bound of zero, leaving the container
        // empty. The leg index i is passed on so that only the first leg is drawn as the start of
        // the timeline.
        for (int i = 0; i < (queryIntlSegmentBean.getSegmentInfo() != null&& queryIntlSegmentBean.getSegmentInfo().getFlightLegs()!=null ? queryIntlSegmentBean.getSegmentInfo().getFlightLegs().size() : 0); i++) {
            llLegContainer.addView(IntlFlightViewBuild.buildLegView(context, i, showDifferentAirport, queryIntlSegmentBean.getSegmentInfo().getFlightLegs().get(i)));
        }

        return itemView;
    }

    /**
     * Fills one leg of the vertical timeline: departure, duration, airline, arrival, and then
     * optional stops and a transfer.
     */
    private static View buildLegView(Context context, int index, boolean showDifferentAirport, IntlFlightLegEntity intlFlightLegEntity) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.intlflight_adapter_leg, null);
        ChildHolderLeg childHolder = new ChildHolderLeg(itemView);
        // On the first leg the top connector is INVISIBLE rather than GONE, so it keeps its space,
        // and the start marker vTop is shown. Later legs show the connecting line and the
        // llDepartTop block instead.
        boolean isFirst = index == 0;
        childHolder.llDepartTop.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        childHolder.vTop.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        childHolder.vLineTop.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
        //起飞
        childHolder.tvDepartDate.setText(StrUtil.appendTo(intlFlightLegEntity.getDepartDate(), " ", intlFlightLegEntity.getDepartDayOfWeek()));
        childHolder.tvDepartTime.setText(intlFlightLegEntity.getDepartTime());
        childHolder.tvDepartAirport.setText(intlFlightLegEntity.getDepartAirportShow());
        // The leg duration is inserted into a localized string resource that takes one argument.
        childHolder.tvSpendTime.setText(ResUtils.getStrX(com.base.app.core.R.string.XOfFlight_x, intlFlightLegEntity.getDuration()));
        //落地
        childHolder.tvArriveDate.setText(StrUtil.appendTo(intlFlightLegEntity.getArrivalDate(), " ", intlFlightLegEntity.getArrivalDayOfWeek()));
        childHolder.tvArriveTime.setText(intlFlightLegEntity.getArrivalTime());
        childHolder.tvArriveAirport.setText(intlFlightLegEntity.getArrivalAirportShow());
        //航司
        childHolder.tvLegInfo.setText(intlFlightLegEntity.getAirLineInfo());
        //实际承运航班
        childHolder.llActualCarryLegInfo.setVisibility(intlFlightLegEntity.isCodeShare() ? View.VISIBLE : View.GONE);
        // The actual carrier text is always set, but its row is visible only for code-share legs.
        childHolder.tvActualCarryLegInfo.setText(intlFlightLegEntity.getActualCarryAirLineInfo());
        //显示航司图片已经耗时
        XGlide.getDefault().with(context).show(childHolder.ivAir, intlFlightLegEntity.getAirLineLogoUrl());

        //过站
        childHolder.llStopInfoContainer.removeAllViews();
        if ((intlFlightLegEntity.getStopInfos() != null && intlFlightLegEntity.getStopInfos().size() > 0))
            for (StopInfoEntity stopInfoEntity : intlFlightLegEntity.getStopInfos()) {
                // Adds one stop row per stop entry, in list order. A null or empty stop list adds
                // nothing after the container has been cleared.
                childHolder.llStopInfoContainer.addView(buildStopInfoView(context, stopInfoEntity.getStopInfoStr()));
            }
        //机场不一致
        childHolder.tvDifferentAirport.setVisibility(intlFlightLegEntity.getTransferInfo() == null && showDifferentAirport ? View.VISIBLE : View.GONE);
        //换乘
        childHolder.llTransferContainer.removeAllViews();
        // The different-airport notice set just above appears only when the leg has no transfer
        // info and the caller passed showDifferentAirport, so it never shows together with a
        // transfer row. With a transfer, the bottom line stays visible to connect to the next leg,
        // and the end marker vBottom is hidden. Otherwise the bottom line becomes INVISIBLE,
        // keeping its space, and vBottom closes the timeline.
        if (intlFlightLegEntity.getTransferInfo() != null) {
            childHolder.vLineBottom.setVisibility(View.VISIBLE);
            childHolder.vBottom.setVisibility(View.GONE);
            childHolder.llTransferContainer.addView(buildTransfetView(context, (intlFlightLegEntity.getTransferInfo().getTransferInfoStr())));
        } else {
            childHolder.vLineBottom.setVisibility(View.INVISIBLE);
            childHolder.vBottom.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    /**
     * Inflates a single transfer row showing the given text. It is public so that callers outside
     * leg views can reuse it.
     */
    public static View buildTransfetView(Context context, String transferStr) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_transfer_item, null);
        TextView tvTransferInfo = itemView.findViewById(R.id.tv_transfer_info);
        tvTransferInfo.setText(transferStr);
        return itemView;
    }

    /**
     * Inflates a single stop row showing the given stop description.
     */
    public static View buildStopInfoView(Context context, String stopInfoStr) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_intl_stop_item, null);
        TextView tvStopInfo = itemView.findViewById(R.id.tv_stop_info);
        tvStopInfo.setText(stopInfoStr);
        return itemView;
    }

    /**
     * Holds the view lookups for one inflated leg layout. A new holder is created for each leg
     * view and is not kept afterwards.
     */
    private static class ChildHolderLeg {

        LinearLayout llDepartTop;
        View vTop;
        View vLineTop;
        TextView tvDepartDate;
        TextView tvDepartTime;
        TextView tvDepartAirport;
        TextView tvSpendTime;
        ImageView ivAir;
        TextView tvLegInfo;
        LinearLayout llActualCarryLegInfo;
        TextView tvActualCarryLegInfo;
        TextView tvArriveDate;
        TextView tvArriveTime;
        TextView tvArriveAirport;
        TextView tvDifferentAirport;
        View vBottom;
        View vLineBottom;
        LinearLayout llStopInfoContainer;
        LinearLayout llTransferContainer;

        /**
         * Looks up every child view once, so buildLegView can set the fields directly without
         * repeated findViewById calls.
         */
        private ChildHolderLeg(View view) {

            llDepartTop = view.findViewById(R.id.ll_depart_top);
            vTop = view.findViewById(R.id.v_top);
            vLineTop = view.findViewById(R.id.v_line_top);
            tvDepartDate = view.findViewById(R.id.tv_depart_date);
            tvDepartTime = view.findViewById(R.id.tv_depart_time);
            tvDepartAirport = view.findViewById(R.id.tv_depart_airport);
            tvSpendTime = view.findViewById(R.id.tv_spend_time);
            ivAir = view.findViewById(R.id.iv_air);
            tvLegInfo = view.findViewById(R.id.tv_leg_info);
            llActualCarryLegInfo = view.findViewById(R.id.ll_actual_carry_leg_info);
            tvActualCarryLegInfo = view.findViewById(R.id.tv_actual_carry_leg_info);
            tvArriveDate = view.findViewById(R.id.tv_arrive_date);
            tvArriveTime = view.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = view.findViewById(R.id.tv_arrive_airport);
            tvDifferentAirport = view.findViewById(R.id.tv_different_airport);
            vBottom = view.findViewById(R.id.v_bottom);
            vLineBottom = view.findViewById(R.id.v_line_bottom);
            llStopInfoContainer = view.findViewById(R.id.ll_stop_info_contaienr);
            llTransferContainer = view.findViewById(R.id.ll_transfer_contaienr);
        }
    }
}
