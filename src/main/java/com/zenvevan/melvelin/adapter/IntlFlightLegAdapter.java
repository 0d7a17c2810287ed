/*
 * Shows the legs of an international flight booking, one row per IntlBookLeg. getView fills a
 * holder-cached row with a flight summary line and the flight time. Departure and arrival clock
 * times and dates are formatted through DateUtil from each leg's long time values. The row also
 * shows optional stop info and both airport names.
 */
package com.zenvevan.melvelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.IntlBookLeg;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 国际机票航段的列表
 */
public class IntlFlightLegAdapter extends BaseAdapter {
    private Context context;
    private List<IntlBookLeg> flightLegs;

    public IntlFlightLegAdapter(Context context, List<IntlBookLeg> flightLegs) {
        this.context = context;
        this.flightLegs = flightLegs;
    }

    @Override
    public int getCount() {
        return flightLegs.size();
    }

    @Override
    public Object getItem(int position) {
        return flightLegs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_intlflgiht_leg, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each bind rewrites every text field, so nothing from a recycled row's earlier leg
        // remains.
        IntlBookLeg flightLeg = flightLegs.get(position);
        //航班内容
        StringBuffer sbInfo = new StringBuffer();
        // The summary drops the literal "公司" from the airline name, then appends the flight number
        // and "|" with the cabin name. An airline "Air X公司" with flight "AB123" and cabin
        // "Economy" gives "Air XAB123|Economy".
        sbInfo.append(flightLeg.getAirLineName().replace("公司",""));
        sbInfo.append(flightLeg.getFlightNo());
        sbInfo.append("|" + flightLeg.getCabinName());
        vh.tvFlightInfo.setText(sbInfo.toString());
        // The "HH:mm" pattern prints a 24-hour clock time such as 14:05.
        vh.tvDepartureTime.setText(DateUtil.convertToStr(flightLeg.getDepartureTimeLong(), "HH:mm"));
        vh.tvStopTime.setText(flightLeg.getFlightTime());
        // Stop info shows with its prefix only when non-empty. Otherwise it is hidden with GONE
        // and cleared, so a recycled row shows no old stop.
        if (StrUtil.isNotEmpty(flightLeg.getStopInfo())) {
            vh.tvStopInfo.setVisibility(View.VISIBLE);
            vh.tvStopInfo.setText("经停" + flightLeg.getStopInfo());
        }else{
            vh.tvStopInfo.setVisibility(View.GONE);
            vh.tvStopInfo.setText("");
        }
        vh.tvArriveTime.setText(DateUtil.convertToStr(flightLeg.getArrivalTimeLong(), "HH:mm"));
        //时间
        vh.tvFromDate.setText(DateUtil.convertToStr(flightLeg.getDepartureTimeLong(), "MM月dd日  E"));
        vh.tvToDate.setText(DateUtil.convertToStr(flightLeg.getArrivalTimeLong(), "MM月dd日  E"));
        //到达及出发机场
        vh.tvDepartureAirport.setText(flightLeg.getDepartureAriportName());
        vh.tvArriveAirport.setText(flightLeg.getArrivalAriportName());

        return convertView;
    }

    //    <--------------------------------内部类-------------------------------->
    class ViewHolder {
        private LinearLayout llBooking;
        private TextView tvFlightInfo;
        private TextView tvDepartureTime;
        private TextView tvStopInfo;
        private TextView tvStopTime;
        private TextView tvArriveTime;
        private TextView tvFromDate;
        private TextView tvToDate;
        private TextView tvDepartureAirport;
        private TextView tvArriveAirport;

        public ViewHolder(View view) {
            llBooking = (LinearLayout) view.findViewById(R.id.ll_booking);
            tvFlightInfo = (TextView) view.findViewById(R.id.tv_flight_info);
            tvDepartureTime = (TextView) view.findViewById(R.id.tv_departure_time);
            tvStopInfo = (TextView) view.findViewById(R.id.tv_stop_info);
            tvStopTime = (TextView) view.findViewById(R.id.tv_stop_time);
            tvArriveTime = (TextView) view.findViewById(R.id.tv_arrive_time);
            tvFromDate = (TextView) view.findViewById(R.id.tv_from_date);
            tvToDate = (TextView) view.findViewById(R.id.tv_to_date);
            tvDepartureAirport = (TextView) view.findViewById(R.id.tv_departure_airport);
            tvArriveAirport = (TextView) view.findViewById(R.id.tv_arrive_airport);
        }
    }
}
