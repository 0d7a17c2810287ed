/*
 * Shows a centered popup with the details of one outbound international flight segment. The
 * constructor stores the activity and segment, then runs initView, initData and initPopupWindow in
 * that order: initData needs the text views that initView finds, and initPopupWindow needs the
 * inflated view. Building the object displays the popup at once. Tapping anywhere on its content
 * dismisses it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.IntlFlightSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

/**
 * @Description 去程航班详情弹窗
 */
public class GoIntlFlightPopupWindow extends BasePopupWindow {

    private View view;
    TextView tvGoFlightInfo;
    TextView tvGoDepartureTime;
    TextView tvGoArriveTime;
    TextView tvGoDepartureAirport;
    TextView tvGoArriveAirport;

    private Activity activity;
    private IntlFlightSegment goSegmentInfo;

    public GoIntlFlightPopupWindow(Activity context, IntlFlightSegment goSegmentInfo) {
        super(context);
        this.activity = context;
        this.goSegmentInfo = goSegmentInfo;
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
        // The width is the screen width minus ScreenUtil.dp2px(activity, 30) pixels, leaving a
        // side margin. For example, with screenWidth 1080 and dp2px returning 90, the width is
        // 990. The height wraps the content.
        setWidth(HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 30.0F));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_show);
        // A non-null background drawable together with setFocusable(true) is what lets a
        // PopupWindow react to the back key and to outside touches on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The popup is anchored to the activity's decor view, centered with no offset, so callers
        // never call a show method themselves.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {

        // The airline name and flight number are joined with no separator, followed by two spaces
        // and the departure date. For example, name "A", number "B123" and a departure on 5 March
        // give "AB123  03月05日".
        String flightInfoGo = goSegmentInfo.getAirLineName() + goSegmentInfo.getFlightNo() + "  " + DateUtil.convertToStr(goSegmentInfo.getDepartureDateLong(), "MM月dd日");
        tvGoFlightInfo.setText(flightInfoGo);
        // Only hour and minute are shown, so an arrival on a later day reads the same as a
        // same-day arrival.
        tvGoDepartureTime.setText(DateUtil.convertToStr(goSegmentInfo.getDepartureDateLong(), "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(goSegmentInfo.getArriveDateLong(), "HH:mm"));

        // Each airport line is its Chinese name immediately followed by its code, with no space
        // between them.
        tvGoDepartureAirport.setText(goSegmentInfo.getDepartureAirPortCN() + goSegmentInfo.getDepartureAirPort());
        tvGoArriveAirport.setText(goSegmentInfo.getArrivalAirPortCN() + goSegmentInfo.getArrivalAirPort());

    }

}
