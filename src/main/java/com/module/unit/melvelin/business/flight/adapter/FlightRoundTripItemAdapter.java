/*
 * Renders one selectable flight row in a round-trip flight list: times, airports, seat count,
 * price tags, airline logo and a styled flight-info line. The constructor fixes segmentIndex,
 * which decides whether the row shows its own cabin price (0) or the round-trip price with a sign
 * and a "from" or "add" marker (1 or 2). setFlightNo moves the selection mark between rows and
 * writes changed rows back with setData. Rebinds that carry a payload only recolor the row
 * background from the selection flag.
 */
package com.module.unit.melvelin.business.flight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.base.app.core.model.entity.flight.FlightInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.lib.app.core.tool.text.TextSpanUtil;
import com.module.unit.melvelin.R;

import java.util.List;

public class FlightRoundTripItemAdapter extends BaseQuickAdapter<FlightInfoEntity, BaseViewHolder> {

    /**
     * 0 keeps the cabin-price layout; any other value switches convert to the round-trip price
     * branch, with 1 and 2 toggling different markers.
     */
    private int segmentIndex;
    /**
     * Last flight number passed to setFlightNo, so a repeated call with the same number does
     * nothing.
     */
    private String flightNo;

    public FlightRoundTripItemAdapter(int segmentIndex, List<FlightInfoEntity> flightList) {
        super(R.layout.adapter_flight_round_trip_item, flightList);
        this.segmentIndex = segmentIndex;
    }

    /**
     * Builds a working list from getData() and, for each index, clears the flag on a selected
     * entity or sets it on the entity whose flight number equals no, writing the entity back at
     * the same index. Example: switching from "A" to "B" clears row A and marks row B. An entity
     * that is already selected is only cleared in this pass, even if its number matches no.
     */
    public void setFlightNo(String no) {
        if (!StrUtil.equals(no, flightNo)) {
            flightNo = no;
            MyLog.i("筛新==1" + no);
            List<FlightInfoEntity> entityList = JSONTools.copyToList(getData(), FlightInfoEntity[].class);
            // A null or empty list leaves the adapter untouched, though flightNo is already
            // updated.
            if (entityList != null && entityList.size() > 0) {
                for (int i = 0; i < entityList.size(); i++) {
                    FlightInfoEntity entity = entityList.get(i);

                    if (entity.isSelect()) {
                        entity.setSelect(false);
                        setData(i, entity);
                    } else {
                        if (StrUtil.equals(no, entity.getFlightNo())) {
                            entity.setSelect(StrUtil.equals(no, entity.getFlightNo()));
                            setData(i, entity);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull FlightInfoEntity entity, @NonNull List<?> payloads) {
        super.convert(holder, entity, payloads);
        MyLog.i("局部筛新=" + segmentIndex);
        holder.setBackgroundColor(R.id.fl_item_container, getContext().getColor(entity.isSelect() ? com.custom.widget.R.color.orange_bg_3 : com.custom.widget.R.color.white));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FlightInfoEntity entity) {
        MyLog.i("筛新=" + segmentIndex);


        // Day offset shows as "+N", visible only when getAddDays() is above 0; a same-day arrival
        // keeps the view hidden.
        holder.setText(R.id.tv_depart_time, entity.getTimeHM(1))
                .setText(R.id.tv_depart_address, StrUtil.composeTo(entity.getDepartAirportAbbrName(), entity.getDepartTerminal()))
                .setText(R.id.tv_arrive_time, entity.getTimeHM(2))
                .setText(R.id.tv_arrive_address, StrUtil.composeTo(entity.getArrivalAirportAbbrName(), entity.getArrivalTerminal()))
                .setText(R.id.tv_day, "+" + entity.getAddDays()).setVisible(R.id.tv_day, entity.getAddDays() > 0);

        String msg = entity.getStopCityInfo();
        // Stop-city visibility and text both come from the same getStopCityInfo() value.
        holder.setGone(R.id.tv_middle_air, StrUtil.isNotEmpty(msg))
                .setText(R.id.tv_stop_city, msg);

        TextView tvTicketCount = holder.getView(R.id.tv_ticket_count);
        // The remaining-seat badge appears only for a non-empty count that parses below 9, e.g.
        // "5" shows the Remaining text with a 2-wide orange border; "9" or an empty count hides
        // the badge and clears its text so a recycled view keeps no old value.
        if (StrUtil.isNotEmpty(entity.getTicketsCount()) && StrUtil.strToInt(entity.getTicketsCount()) < 9) {
            tvTicketCount.setVisibility(View.VISIBLE);
            tvTicketCount.setText(ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, entity.getTicketsCount()));
            tvTicketCount.setBackground(ResUtils.buildDrawableBorder(2, getContext().getColor(com.custom.widget.R.color.orange_12)));
        } else {
            tvTicketCount.setVisibility(View.GONE);
            tvTicketCount.setText("");
        }

        msg = entity.getChildrenAndBabyPriceShow();
        // Cabin type and the child/infant price line both key their visibility on the same msg, so
        // they switch together by whether that price text is empty.
        holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(entity.getCabinPrice()))
                .setText(R.id.tv_children_boby_price, msg)
                .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(msg))

                .setText(R.id.tv_cabin_type, entity.getCabinName())
                .setGone(R.id.tv_cabin_type, StrUtil.isEmpty(msg))

                .setGone(R.id.tv_negotiated_rate, entity.isHasAgreementPrice())
                .setGone(R.id.tv_must_price, entity.isLowestPrice())
                .setGone(R.id.tv_near_depart, entity.isNearDepartHour(2))
                .setBackgroundResource(R.id.tv_near_depart, entity.isLowestPrice() ? com.base.app.core.R.drawable.bg_pink_botom : com.base.app.core.R.drawable.bg_pink_tag)
                .setGone(R.id.v_tag, entity.isLowestPrice() || entity.isNearDepartHour(2));


        ImageView imageView = holder.getView(R.id.iv_air);
        XGlide.getDefault().with(getContext()).show(imageView, entity.getAirLineLogoUrl());

        TextView tvFlightInfo = holder.getView(R.id.tv_flight_info);
        msg = entity.getFlightNo() + " | " + entity.getPlaneName() + entity.getPlaneType();

        // The flight line joins the airline name, a CodeShare label in orange_1 (a single space
        // when not code-shared), the flight number with plane name and type passed through toDBC,
        // and, for code-shares, a new line with OperatedBy. The operating carrier name and number
        // are appended in both cases.
        TextSpanUtil.create(getContext())
                .addSection(entity.getAirLineName())
                .addForeColorSection(entity.isCodeShare() ? " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare) + " " : " ", com.custom.widget.R.color.orange_1)
                .addSection(StrUtil.toDBC(msg))
                .addSection(entity.isCodeShare() ? "\n" + ResUtils.getStr(com.base.app.core.R.string.OperatedBy) : "")
                .addSection(" " + entity.getActualCarryAirLineName())
                .addSection(" " + entity.getActualCarryFlightNo())
                .showIn(tvFlightInfo);

        //是否需要 进行底部展示 金额
        if (segmentIndex != 0) {
            // This branch runs after the shared binding and overwrites price, extra-price and
            // flight-line values set above, so it must stay last.
            msg = entity.getRoundTripChildrenAndBabyPriceShow(segmentIndex);
            // Shows the magnitude of the round-trip price and puts the sign in tv_price_add; e.g.
            // -120.0 shows 120 with "-", and 80.0 shows 80 with "+".
            holder.setText(R.id.tv_price, StrUtil.doubleToStr(entity.getRoundTripPrice() >= 0 ? entity.getRoundTripPrice() : -entity.getRoundTripPrice()))
                    .setText(R.id.tv_children_boby_price, msg)
                    .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(msg))
                    .setGone(R.id.tv_price_add, segmentIndex == 2)
                    .setGone(R.id.tv_from, segmentIndex == 1)
                    .setGone(R.id.tv_day, entity.getAddDays() > 0)
                    .setText(R.id.tv_price_add, entity.getRoundTripPrice() >= 0 ? "+" : "-");

            // Rebuilds the flight line for round-trip rows without plane name and type: just the
            // flight number after the airline and code-share label.
            TextSpanUtil.create(getContext())
                    .addSection(entity.getAirLineName())
                    .addForeColorSection(entity.isCodeShare() ? " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare) + " " : " ", com.custom.widget.R.color.orange_1)
                    .addSection(StrUtil.toDBC(entity.getFlightNo()))
                    .addSection(entity.isCodeShare() ? "\n" + ResUtils.getStr(com.base.app.core.R.string.OperatedBy) : "")
                    .addSection(" " + entity.getActualCarryAirLineName())
                    .addSection(" " + entity.getActualCarryFlightNo())
                    .showIn(tvFlightInfo);

            // In the full bind, only this branch sets the background from isSelect; with
            // segmentIndex 0 the color is set only by the payload rebind.
            holder.setBackgroundColor(R.id.fl_item_container, getContext().getColor(entity.isSelect() ? com.custom.widget.R.color.orange_bg_3 : com.custom.widget.R.color.white));
        }

    }
}
