/*
 * Shows a read-only card for the outbound flight: airline, flight number, date, departure and
 * arrival times, and airports. The constructor inflates the views, copies the FlightBean fields
 * into them, then shows the window centered over the activity. A tap anywhere on the card
 * dismisses it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

/**
 * 往返选择航班
 */
public class GoFlightPopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;
    TextView tvGoFlightInfo, tvGoDepartureTime, tvGoArriveTime, tvGoArriveAirport, tvGoDepartureAirport;
    private FlightBean goFlightModel;

    public GoFlightPopupWindow(Activity context, FlightBean goFlightModel) {
        super(context);
        this.activity = context;
        this.goFlightModel = goFlightModel;
        initView();
        initData();
        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_go_flight_detail, null);
        tvGoFlightInfo = (TextView) view.findViewById(R.id.tv_go_flight_info);
        tvGoDepartureTime = (TextView) view.findViewById(R.id.tv_go_departure_time);
        tvGoArriveTime = (TextView) view.findViewById(R.id.tv_go_arrive_time);
        tvGoArriveAirport = (TextView) view.findViewById(R.id.tv_go_arrive_airport);
        tvGoDepartureAirport = (TextView) view.findViewById(R.id.tv_go_departure_airport);
    }

    private void initPopupWindow() {
        setContentView(view);
        // Width is the screen width minus a 30 dp total margin, e.g. 1080 px minus 30 dp at 3x
        // density (90 px) gives 990 px.
        setWidth(HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 30.0F));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.animation_popup_show);

        setBackgroundDrawable(new BitmapDrawable());
        // A tap anywhere on the content closes the card; it has no other actions.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        // Airline name and flight number are joined with no gap, followed by two spaces and the
        // takeoff date in 'MM月dd日' form.
        String flightInfoGo = goFlightModel.getAirlineCompanyName() + goFlightModel.getFlightNo() + "  " + DateUtil.convertToStr(goFlightModel.getTakeoffTime(), "MM月dd日");
        tvGoFlightInfo.setText(flightInfoGo);
        // Takeoff and landing show only hour and minute in 24-hour form.
        tvGoDepartureTime.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(goFlightModel.getLandingTime(), "HH:mm"));
        // Airport and terminal are joined with no separator between them.
        tvGoDepartureAirport.setText(goFlightModel.getTakeoffAirport() + goFlightModel.getTakeoffTerminal());
        tvGoArriveAirport.setText(goFlightModel.getLandingAirport() + goFlightModel.getLandingTernimal());
    }

}
