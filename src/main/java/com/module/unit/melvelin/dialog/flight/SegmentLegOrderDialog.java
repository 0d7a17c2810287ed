/*
 * Shows the segments of a booked international order as a bottom sheet, each with its legs, stop
 * details and transfer notes. It is built from either a segment list or a single segment, which is
 * wrapped in a new list so later code always sees a list. initData first works out whether the
 * order is a round trip ending at a different airport, then builds one segment view per entry.
 * Each segment view builds one leg view per leg, and the different-airport flag reaches only the
 * legs of the last segment. build must set the layout before the views are looked up.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.intlFlight.OrderLegEntity;
import com.base.app.core.model.entity.intlFlight.OrderSegmentEntity;
import com.base.app.core.model.entity.flight.intlFlight.StopInfoEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.util.view.IntlFlightViewBuild;

import java.util.ArrayList;
import java.util.List;

public class SegmentLegOrderDialog extends BaseDialog {
    private LinearLayout llSegmentContainer;

    private List<OrderSegmentEntity> segmentList;

    /**
     * Function: 判断是否为去回程异地
     */
    private boolean isDifferentAirport() {
        if (segmentList != null && segmentList.size() == 2 && isBackTrip()) {
            return StrUtil.isNotEquals(segmentList.get(0).getDepartAirportCode(), segmentList.get(1).getArrivalAirportCode());
        }
        return false;
    }

    /**
     * Function: 判断去回程
     */
    private boolean isBackTrip() {
        boolean isBackTrip = false;
        if (segmentList != null && segmentList.size() == 2) {
            String segment1DepartCityName = segmentList.get(0).getDepartCityName();
            String segment1ArrivalCityName = segmentList.get(0).getArrivalCityName();
            String segment2DepartCityName = segmentList.get(1).getDepartCityName();
            String segment2ArrivalCityName = segmentList.get(1).getArrivalCityName();
            if (StrUtil.equals(segment1DepartCityName, segment2ArrivalCityName) && StrUtil.equals(segment1ArrivalCityName, segment2DepartCityName)) {
                isBackTrip = true;
            }
        }
        return isBackTrip;
    }

    public void build() {
        setContentView(R.layout.dialog_segment_leg);
        show();
    }


    public SegmentLegOrderDialog(Activity context, List<OrderSegmentEntity> segmentList) {
        super(context);
        this.segmentList = segmentList;
    }

    /**
     * Wraps one segment in a fresh list so the list-based logic applies; a lone segment is never a
     * round trip, so no different-airport marker is shown.
     */
    public SegmentLegOrderDialog(Activity context, OrderSegmentEntity segment) {
        super(context);
        this.segmentList = new ArrayList<>();
        this.segmentList.add(segment);
    }

    @Override
    public void initView() {
        llSegmentContainer = findViewById(R.id.ll_segment_container);
        TitleBar topBar = findViewById(R.id.top_bar_container);
        topBar.setRightClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        boolean isDifferentAirport = isDifferentAirport();
        llSegmentContainer.removeAllViews();
        if (segmentList != null && segmentList.size() > 0) {
            for (int i = 0; i < segmentList.size(); i++) {
                OrderSegmentEntity segment = segmentList.get(i);
                boolean isLast = i == segmentList.size() - 1;
                // Only the last segment receives the different-airport flag, and isLast is also
                // passed as the fourth argument, which decides the divider line.
                View view = buildSegmentDetailsView(getActivity(), isLast && isDifferentAirport, segment, isLast);
                llSegmentContainer.addView(view);
            }
        }
    }

    /**
     * Inflates one segment block with its name and its time-and-city summary, then appends a leg
     * view for each leg in order. Each leg's position is passed so the first leg can be drawn
     * differently.
     */
    private static View buildSegmentDetailsView(Activity activity, boolean isDifferentAirport, OrderSegmentEntity segment, boolean isLongSegment) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.view_intl_segment_details, null);

        TextView tvIndex = convertView.findViewById(R.id.tv_index);
        TextView tvSegmentInfo = convertView.findViewById(R.id.tv_segment_info);
        LinearLayout llLegContainer = convertView.findViewById(R.id.ll_leg_container);
        View vAddDay = convertView.findViewById(R.id.v_line);
        tvSegmentInfo.setText(segment.getSegmentTimeAndCity());
        tvIndex.setText(segment.getSegmentName());

        // The divider below the block is hidden when the fourth argument is true, which initData
        // sets for the last segment only.
        vAddDay.setVisibility(isLongSegment ? View.GONE : View.VISIBLE);

        llLegContainer.removeAllViews();
        if (segment.getLegs() != null && segment.getLegs().size() > 0) {
            for (int i = 0; i < segment.getLegs().size(); i++) {
                OrderLegEntity leg = segment.getLegs().get(i);
                View view = buildLegView(activity, i, isDifferentAirport, leg);
                llLegContainer.addView(view);
            }
        }
        return convertView;
    }

    private static View buildLegView(Activity activity, int position, boolean isDifferentAirport, OrderLegEntity leg) {
        // The holder looks up each child view once, so the settings below read from its fields.
        View convertView = LayoutInflater.from(activity).inflate(R.layout.intlflight_adapter_leg, null);
        ChildHolderLeg holder = new ChildHolderLeg(convertView);

        // The first leg hides the top departure row and shows the dashed top line; later legs show
        // the row and the blue top line. On the first leg the blue line is made invisible rather
        // than gone, so its space stays.
        boolean isFirst = position == 0;
        holder.llDepartTop.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        holder.vTop.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        holder.vLineTop.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);

        holder.tvDepartDate.setText(leg.getTimeMDOfWeek(1));
        holder.tvDepartTime.setText(leg.getDepartureShortTime());
        holder.tvDepartAirport.setText(leg.getDepartAirportShow());
        holder.tvSpendTime.setText(ResUtils.getStrX(com.base.app.core.R.string.XOfFlight_x, leg.getFlightTime()));
        // INVISIBLE rather than GONE keeps the layout aligned when the flight time is empty.
        holder.tvSpendTime.setVisibility(StrUtil.isNotEmpty(leg.getFlightTime()) ? View.VISIBLE : View.INVISIBLE);
        holder.tvArriveDate.setText(leg.getTimeMDOfWeek(2));
        holder.tvArriveTime.setText(leg.getArrivalShortTime());
        holder.tvArriveAirport.setText(leg.getArrivalAirportShow());
        holder.tvLegInfo.setText(leg.getAirLineInfo());
        // The actual-carrier row is shown only for a code-share leg; its text is set either way.
        holder.llActualCarryLegInfo.setVisibility(leg.isCodeShare() ? View.VISIBLE : View.GONE);
        holder.tvActualCarryLegInfo.setText(leg.getActualCarryAirLineInfo());
        XGlide.getDefault().with(activity).show(holder.ivAir, leg.getAirLineLogoUrl());

        // The different-airport note appears only when the segment was flagged and this leg has no
        // transfer city name.
        holder.tvDifferentAirport.setVisibility(StrUtil.isEmpty(leg.getTransferCityName()) && isDifferentAirport ? View.VISIBLE : View.GONE);

        holder.llStopInfoContaienr.removeAllViews();
        if (leg.getStopInfoList() != null && leg.getStopInfoList().size() > 0) {
            for (StopInfoEntity stopInfo : leg.getStopInfoList()) {
                holder.llStopInfoContaienr.addView(IntlFlightViewBuild.buildStopInfoView(activity, stopInfo.getStopInfoStr()));
            }
        }

        holder.llTransferContaienr.removeAllViews();
        // A transfer is shown only when the transfer time is non-empty and not the string "0". In
        // that case the blue bottom line leads into the transfer note and the dashed end is
        // hidden; otherwise the leg closes the block with the dashed end.
        if (StrUtil.isNotEmpty(leg.getTransferTime()) && StrUtil.notEquals(leg.getTransferTime(), "0")) {
            holder.vLineBottom.setVisibility(View.VISIBLE);
            //在经停的最后隐藏
            holder.vBottom.setVisibility(View.GONE);
            View view = IntlFlightViewBuild.buildTransfetView(activity, leg.getTrainsferInfoStr());
            holder.llTransferContaienr.addView(view);
        } else {
            //在每块的最后隐藏
            holder.vLineBottom.setVisibility(View.INVISIBLE);
            holder.vBottom.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int setHeight() {
        // Three or more segments cap the sheet at 70 percent of the full height; fewer segments
        // wrap their content.
        if (segmentList != null && segmentList.size() > 2) {
            return fullHeight(0.7);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the child views of one leg layout, looked up once in the constructor.
     */
    private static class ChildHolderLeg {
        LinearLayout llDepartTop;
        View vTop;//虚线
        View vLineTop;//蓝线
        TextView tvDepartDate;//起飞日期
        TextView tvDepartTime;//起飞时间
        TextView tvDepartAirport;//起飞机场
        TextView tvSpendTime;//飞行时间
        ImageView ivAir;//航司Logo
        TextView tvLegInfo;//航班方案
        LinearLayout llActualCarryLegInfo;//实际承运航班信息布局
        TextView tvActualCarryLegInfo;//实际承运航班信息
        TextView tvArriveDate;//降落日期
        TextView tvArriveTime;//降落时间
        TextView tvArriveAirport;//降落机场
        TextView tvDifferentAirport;//异地说明
        View vBottom;//虚线
        View vLineBottom;//蓝线
        LinearLayout llStopInfoContaienr;//经停信息容器
        LinearLayout llTransferContaienr;//中转信息容器

        private ChildHolderLeg(View convertView) {
            llDepartTop = convertView.findViewById(R.id.ll_depart_top);
            vTop = convertView.findViewById(R.id.v_top);
            vLineTop = convertView.findViewById(R.id.v_line_top);
            tvDepartDate = convertView.findViewById(R.id.tv_depart_date);
            tvDepartTime = convertView.findViewById(R.id.tv_depart_time);
            tvDepartAirport = convertView.findViewById(R.id.tv_depart_airport);
            tvSpendTime = convertView.findViewById(R.id.tv_spend_time);
            ivAir = convertView.findViewById(R.id.iv_air);
            tvLegInfo = convertView.findViewById(R.id.tv_leg_info);
            llActualCarryLegInfo = convertView.findViewById(R.id.ll_actual_carry_leg_info);
            tvActualCarryLegInfo = convertView.findViewById(R.id.tv_actual_carry_leg_info);
            tvArriveDate = convertView.findViewById(R.id.tv_arrive_date);
            tvArriveTime = convertView.findViewById(R.id.tv_arrive_time);
            tvArriveAirport = convertView.findViewById(R.id.tv_arrive_airport);
            tvDifferentAirport = convertView.findViewById(R.id.tv_different_airport);
            vBottom = convertView.findViewById(R.id.v_bottom);
            vLineBottom = convertView.findViewById(R.id.v_line_bottom);
            llStopInfoContaienr = convertView.findViewById(R.id.ll_stop_info_contaienr);
            llTransferContaienr = convertView.findViewById(R.id.ll_transfer_contaienr);
        }
    }
}
