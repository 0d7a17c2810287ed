/*
 * Shows the details of one flight segment in a centred popup of fixed width. initView binds the
 * container, and initData clears it and adds a single view built by addSegmentView.
 * initPopupWindow then sizes and shows the popup, and any tap on its root closes it.
 * addSegmentView inflates a detached flight-info layout and fills the date, cities, flight, times,
 * airports and three prices from the segment.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * 国内改签详情
 */
public class OriginFlightPopupWindow extends BasePopupWindow {

    private Activity activity;
    LinearLayout llFlightInfoContainer;
    private View view;
    private AirRefundSegment segment;

    /**
     * segment is stored before initData runs, because addSegmentView reads its fields.
     */
    public OriginFlightPopupWindow(AirRefundSegment segment, Activity context) {
        super(context);
        this.activity = context;
        this.segment = segment;

        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_origin_flight_detail, null);
        llFlightInfoContainer = (LinearLayout) view.findViewById(R.id.ll_flight_info_container);
    }

    private void initPopupWindow() {

        // 设置布局的Layout
        this.setContentView(view);
        // 设置显示的大小
        this.setWidth(HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 30));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可得到焦点
        this.setFocusable(true);
        // 设置动画
        this.setAnimationStyle(R.style.animation_popup_show);
        // 设置背景
        this.setBackgroundDrawable(new BitmapDrawable());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 设置部局
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        // Clearing first means the container holds exactly one segment view.
        llFlightInfoContainer.removeAllViews();
        llFlightInfoContainer.addView(addSegmentView(segment));
    }


    /**
     * Returns a view that is not yet attached, and the caller adds it. The local view hides the
     * field of the same name.
     */
    public View addSegmentView(AirRefundSegment segment) {

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_flight_info, null);

        TextView tvDepartureDate = (TextView) view.findViewById(R.id.tv_departure_date);
        TextView tvCityInfo = (TextView) view.findViewById(R.id.tv_city_info);
        TextView tvFlightInfo = (TextView) view.findViewById(R.id.tv_flight_info);
        TextView tvDepartureTime = (TextView) view.findViewById(R.id.tv_departure_time);
        TextView tvArriveTime = (TextView) view.findViewById(R.id.tv_arrive_time);
        TextView tvDepartureAirport = (TextView) view.findViewById(R.id.tv_departure_airport);
        TextView tvArriveAirport = (TextView) view.findViewById(R.id.tv_arrive_airport);
        TextView tvTicketPrice = (TextView) view.findViewById(R.id.tv_ticket_price);
        TextView tvFuelPrice = (TextView) view.findViewById(R.id.tv_fuel_price);
        TextView tvFlightBuildingPrice = (TextView) view.findViewById(R.id.tv_flight_building_price);
        LinearLayout llCheck = (LinearLayout) view.findViewById(R.id.ll_check);

        // 日期
        tvDepartureDate.setText(DateUtil.convertToStr(segment.DepartDate, "MM-dd EE"));
        // 城市
        tvCityInfo.setText(segment.DepartCityName + "-" + segment.ArrivalCityName);
        // 航司名称/航班号/航司三字码
        String fligntInfo = segment.AirLineName + "|" + segment.FlightNo + "|" + segment.AirLineCode;
        // The test is for emptiness only. A name "X", number "1" and code "Y" give "X|1|Y".
        if (!StrUtil.isNotEmpty(fligntInfo)) {
            fligntInfo = "";
        }
        tvFlightInfo.setText(fligntInfo);
        // 起飞时间
        tvDepartureTime.setText(DateUtil.convertToStr(segment.DepartDate, "HH:mm"));
        // 降落时间
        tvArriveTime.setText(DateUtil.convertToStr(segment.ArrivalDate, "HH:mm"));
        // 起飞机场
        String departAirport = segment.DepartAirportName + segment.DepartTerminal;
        tvDepartureAirport.setText(departAirport);
        // 降落机场
        String arriveAirport = segment.ArrivalAirportName + segment.ArrivalTerminal;
        tvArriveAirport.setText(arriveAirport);
        // 去程机票价格
        String goTicketPrice = "￥" + StrUtil.doubleFormat(segment.SalePrice);
        tvTicketPrice.setText(goTicketPrice);
        // 去程燃油价格
        String goFlightFuelPrice = "￥" + StrUtil.doubleFormat(segment.FuelOilTax);
        tvFuelPrice.setText(goFlightFuelPrice);
        //去程机场建设费
        String goFlightBulidingPrice = "￥" + StrUtil.doubleFormat(segment.AirportTax);
        tvFlightBuildingPrice.setText(goFlightBulidingPrice);

        // The check row in the shared layout is always hidden in this popup.
        llCheck.setVisibility(View.GONE);
        return view;

    }

}
