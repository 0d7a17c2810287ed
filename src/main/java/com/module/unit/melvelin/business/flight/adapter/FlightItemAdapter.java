/*
 * Renders flight search results in one of two row layouts and tracks which flight is selected. The
 * one-argument constructor leaves segmentIndex at 0 and uses the single-trip row. The two-argument
 * constructor uses the round-trip layout, and a nonzero segmentIndex makes the full convert
 * overwrite price, price sign and flight info after the common binding. setFlightNo rewrites
 * selection flags on copied entities and writes them back with setData, while the payload convert
 * repaints only the selection background.
 */
package com.module.unit.melvelin.business.flight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class FlightItemAdapter extends BaseQuickAdapter<FlightInfoEntity, BaseViewHolder> {
    /**
     * Holds the number last passed to setFlightNo, null until the first call; a repeated call with
     * the same number returns at once.
     */
    private String flightNo;
    /**
     * At 0, round-trip binding is skipped; convert compares it with 1 and 2 to toggle the
     * round-trip price labels.
     */
    private int segmentIndex = 0;

    public FlightItemAdapter(List<FlightInfoEntity> data) {
        super(R.layout.adapter_flight_item, data);
    }

    public FlightItemAdapter(int segmentIndex, List<FlightInfoEntity> data) {
        super(R.layout.adapter_flight_round_trip_item, data);
        this.segmentIndex = segmentIndex;
    }

    public void setFlightNo(String flightNo) {
        if (StrUtil.equals(flightNo, this.flightNo)) return;
        this.flightNo = flightNo;
        MyLog.i("筛新==1" + flightNo);
        // Works on the list returned by JSONTools.copyToList rather than on getData() directly.
        // Each changed entity is written back with setData(i, entity), which replaces that
        // position and refreshes only that row.
        List<FlightInfoEntity> list = JSONTools.copyToList(getData(), FlightInfoEntity[].class);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                FlightInfoEntity entity = list.get(i);
                // An entity already flagged as selected is always cleared, even if its number
                // equals the new one; only unselected entities are matched. Example: old CA1
                // selected, new CA2 gives CA1 cleared and CA2 set. Entities that are neither
                // selected nor matching are not written back, so those rows are not rebound.
                if (entity.isSelect()) {
                    entity.setSelect(false);
                    setData(i, entity);
                } else if (StrUtil.equals(flightNo, entity.getFlightNo())) {
                    entity.setSelect(StrUtil.equals(flightNo, entity.getFlightNo()));
                    setData(i, entity);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FlightInfoEntity item, List<?> payloads) {
        super.convert(holder, item, payloads);
        MyLog.i("局部筛新=" + segmentIndex);
        holder.setBackgroundColor(R.id.fl_item_container, getContext().getColor(item.isSelect() ? com.custom.widget.R.color.orange_bg_3 : com.custom.widget.R.color.white));
    }

    @Override
    protected void convert(BaseViewHolder holder, FlightInfoEntity item) {
        MyLog.i("筛新=" + segmentIndex);
        // tv_day reads "+N" for a flight landing N days later, e.g. addDays 1 gives "+1"; its
        // visibility follows addDays > 0.
        holder.setText(R.id.tv_depart_time, item.getTimeHM(1))
                .setText(R.id.tv_depart_address, StrUtil.composeTo(item.getDepartAirportAbbrName(), item.getDepartTerminal()))
                .setText(R.id.tv_arrive_time, item.getTimeHM(2))
                .setText(R.id.tv_arrive_address, StrUtil.composeTo(item.getArrivalAirportAbbrName(), item.getArrivalTerminal()))
                .setText(R.id.tv_day, "+" + item.getAddDays())
                .setVisible(R.id.tv_day, item.getAddDays() > 0);
        String stopCity = item.getStopCityInfo();
        holder.setGone(R.id.tv_middle_air, StrUtil.isNotEmpty(stopCity))
                .setText(R.id.tv_stop_city, stopCity);

        TextView tv_ticket_count = holder.getView(R.id.tv_ticket_count);
        // Hides and clears the remaining-tickets label when the count is empty or at least 9.
        // Otherwise it shows the Remaining_x text on a white/orange drawable, e.g. "3" shows the
        // label and "9" hides it.
        if (!StrUtil.isNotEmpty(item.getTicketsCount()) || StrUtil.strToInt(item.getTicketsCount()) >= 9) {
            tv_ticket_count.setVisibility(View.GONE);
            tv_ticket_count.setText("");
        } else {
            tv_ticket_count.setVisibility(View.VISIBLE);
            String count = ResUtils.getStrX(com.base.app.core.R.string.Remaining_x, item.getTicketsCount());
            tv_ticket_count.setText(count);
            tv_ticket_count.setBackground(ResUtils.buildDrawable(getContext(), 2, com.custom.widget.R.color.white, com.custom.widget.R.color.orange_12));
        }
        // The children/baby price and the cabin name share a slot. Their toggles use opposite
        // emptiness tests on the same string, so exactly one of the two flags is true.
        String childrenAndBabyPrice = item.getChildrenAndBabyPriceShow();
        holder.setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(item.getCabinPrice()))
                .setText(R.id.tv_children_boby_price, childrenAndBabyPrice)
                .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(childrenAndBabyPrice))
                .setText(R.id.tv_cabin_type, item.getCabinName())
                .setGone(R.id.tv_cabin_type, StrUtil.isEmpty(childrenAndBabyPrice))
                .setGone(R.id.tv_negotiated_rate, item.isHasAgreementPrice())
                .setGone(R.id.tv_must_price, item.isLowestPrice())//最低价
                .setGone(R.id.tv_near_depart, item.isNearDepartHour(2))//即将起飞
                .setBackgroundResource(R.id.tv_near_depart, item.isLowestPrice() ? com.base.app.core.R.drawable.bg_pink_botom : com.base.app.core.R.drawable.bg_pink_tag)
                .setGone(R.id.v_tag, item.isLowestPrice() || item.isNearDepartHour(2));
        ImageView iv_air = holder.getView(R.id.iv_air);
        XGlide.getDefault().with(getContext()).show(iv_air, item.getAirLineLogoUrl());
        TextView tv_flight_info = holder.getView(R.id.tv_flight_info);
        // Combines flight number, plane name and plane type. The round-trip branch below replaces
        // this text with one built from the flight number alone.
        String info = item.getFlightNo() + " | " + item.getPlaneName() + item.getPlaneType();
        // Code-share flights get an orange CodeShare tag and a line break before the OperatedBy
        // text. The operating carrier name and number are appended in every case, each after a
        // space.
        TextSpanUtil.create(getContext())
                .addSection(item.getAirLineName())
                .addForeColorSection(item.isCodeShare() ? " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare) + " " : " ", com.custom.widget.R.color.orange_1)
                .addSection(StrUtil.toDBC(info))
                .addSection(item.isCodeShare() ? "\n" + ResUtils.getStr(com.base.app.core.R.string.OperatedBy) : "")
                .addSection(" " + item.getActualCarryAirLineName())
                .addSection(" " + item.getActualCarryFlightNo())
                .showIn(tv_flight_info);

        // Round-trip rows first run all the binding above and then overwrite price, child price
        // and flight info, so any new common field also appears in round-trip rows unless replaced
        // here.
        if (segmentIndex != 0) {
            String priceN = item.getRoundTripChildrenAndBabyPriceShow(segmentIndex);
            // Shows the magnitude of the round-trip price while tv_price_add carries its sign. For
            // example, -120 shows "120" with "-", and 80 shows "80" with "+".
            double priceS = item.getRoundTripPrice() >= 0 ? item.getRoundTripPrice() : -item.getRoundTripPrice();

            // tv_price_add is toggled by segmentIndex == 2 and tv_from by segmentIndex == 1.
            // tv_day is toggled again with setGone on the same addDays test used with setVisible
            // above.
            holder.setText(R.id.tv_price, StrUtil.doubleToStr(priceS))
                    .setText(R.id.tv_children_boby_price, priceN)
                    .setGone(R.id.tv_children_boby_price, StrUtil.isNotEmpty(priceN))
                    .setGone(R.id.tv_price_add, segmentIndex == 2)//+ 单程价格（含税）
                    .setGone(R.id.tv_from, segmentIndex == 1)//（含税）
                    .setGone(R.id.tv_day, item.getAddDays() > 0)
                    .setText(R.id.tv_price_add, item.getRoundTripPrice() >= 0 ? "+" : "-");

            TextSpanUtil.create(getContext())
                    .addSection(item.getAirLineName())
                    .addForeColorSection(item.isCodeShare() ? " " + ResUtils.getStr(com.base.app.core.R.string.CodeShare) + " " : " ", com.custom.widget.R.color.orange_1)
                    .addSection(StrUtil.toDBC(item.getFlightNo()))
                    .addSection(item.isCodeShare() ? "\n" + ResUtils.getStr(com.base.app.core.R.string.OperatedBy) : "")
                    .addSection(" " + item.getActualCarryAirLineName())
                    .addSection(" " + item.getActualCarryFlightNo())
                    .showIn(tv_flight_info);
            // Only round-trip rows set the selection background during the full bind; single-trip
            // rows get it only through the payload convert.
            holder.setBackgroundColor(R.id.fl_item_container, getContext().getColor(item.isSelect() ? com.custom.widget.R.color.orange_bg_3 : com.custom.widget.R.color.white));

        }
    }
}
