/*
 * A bottom popup for changing a hotel stay's check-in date and number of nights, holding both
 * dates as second-based timestamps. The constructor builds the views and wires their clicks, then
 * computes today's start and renders the labels, then shows the popup right away. Every click
 * handler first changes checkInDate, checkOutDate or days, then calls refreshData, which redraws
 * all three labels and derives days again from the two dates. Confirm passes the final pair to the
 * listener and closes the popup.
 */
package com.zenvevan.melvelin.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HotelModifyDateDialog extends BasePopupWindow {


    private Activity activity;
    private View view;
    private ConfirmListener confirmListener;
    private TextView tvCheckInDate;
    private TextView tvPreDay;
    private TextView tvNextDay;
    private TextView tvLiveTime;
    private TextView tvCheckOutDate;
    private ImageView ivMinus;
    private ImageView ivAdd;
    private Button btnConfirm;
    /**
     * Start of today, set in initData; refreshData compares it with checkInDate as a value in the
     * same unit, and the previous-day button uses it as a lower bound.
     */
    private long currentTimeStamp;


    /**
     * Both dates are in seconds: the calendar popup is given checkInDate * 1000 and its result is
     * divided by 1000.
     */
    private long checkInDate;
    private long checkOutDate;
    private LinearLayout llCheckInDate;

    /**
     * Stay length in nights. It stays 0 until initData calls refreshData, which sets it to
     * (checkOutDate - checkInDate) / 86400.
     */
    private long days;


    public HotelModifyDateDialog(Activity activity, long checkInDate, long checkOutDate) {
        super(activity);
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        this.activity = activity;
        initView();

        initData();

        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_hotel_modify_date, null);
        tvCheckInDate = (TextView) view.findViewById(R.id.tv_check_in_date);
        tvPreDay = (TextView) view.findViewById(R.id.tv_pre_day);
        tvNextDay = (TextView) view.findViewById(R.id.tv_next_day);
        tvLiveTime = (TextView) view.findViewById(R.id.tv_live_time);
        tvCheckOutDate = (TextView) view.findViewById(R.id.tv_check_out_date);
        ivMinus = (ImageView) view.findViewById(R.id.iv_minus_day);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add_day);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        llCheckInDate = (LinearLayout) view.findViewById(R.id.ll_check_in_date);


        llCheckInDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CalendarPopupWindow(R.string.hotel_check_in, new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long startTime) {
                        // The calendar returns milliseconds. The check-out is moved so the stay
                        // keeps its current number of nights; days is a long, so days * 86400000
                        // is computed without int overflow.
                        checkInDate = startTime / 1000;
                        checkOutDate = (startTime + days * 24 * 60 * 60 * 1000) / 1000;
                        refreshData();
                    }
                }, checkInDate * 1000, -1L, -1, activity);

            }
        });


        tvPreDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back only while check-in is after today. With check-in tomorrow the
                // difference is 86400, so it moves to today; at today the difference is 0 and the
                // click is ignored.
                if (checkInDate - currentTimeStamp > 0) {
                    checkInDate = checkInDate - 24 * 60 * 60;
                    checkOutDate = checkInDate + days * 24 * 60 * 60;
                    refreshData();
                }
            }
        });

        tvNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound on check-in; the check-out moves with it so the stay keeps its
                // length.
                checkInDate = checkInDate + 24 * 60 * 60;
                checkOutDate = checkInDate + days * 24 * 60 * 60;
                refreshData();
            }
        });

        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shortens the stay only while it is longer than one night, so it never drops
                // below 1 night.
                if (checkOutDate - checkInDate > 24 * 60 * 60) {
                    days = days - 1;
                    checkOutDate = checkInDate + days * 24 * 60 * 60;
                    refreshData();
                }
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lengthening is allowed while the stay is under 20 nights, so 20 is the most it
                // can reach; at 20 a toast is shown instead.
                if (checkOutDate - checkInDate < 24 * 60 * 60 * 20) {
                    days = days + 1;
                    checkOutDate = checkInDate + days * 24 * 60 * 60;
                    refreshData();
                } else ToastUtils.showShort("最多可查询20天");
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setConfirmListener may be called after
                // the constructor has already shown the popup. The popup closes even when no
                // listener is set.
                if (confirmListener != null) {
                    confirmListener.onConfirm(checkInDate, checkOutDate);
                }
                dismiss();

            }
        });
    }


    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.animation_popup_bottom);
        // A non-null background lets the focusable PopupWindow close on outside touches and the
        // back key.
        setBackgroundDrawable(new BitmapDrawable());
        // A tap on the content root that no child handles closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Shown from inside the constructor, so the views and dates must be ready before this
        // call.
        showAtLocation(activity.getWindow()
                .getDecorView(), Gravity.BOTTOM, 0, 0);

    }


    private void initData() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String q = sdf.format(new Date());
        // The formatted date has no time part, so this is today's midnight.
        currentTimeStamp = DateUtil.convertToLong(q, "yyyy-MM-dd", 1);

        refreshData();
    }


    public interface ConfirmListener {

        void onConfirm(long startTime, long endTime);
    }

    public void setConfirmListener(ConfirmListener confirmListener) {

        this.confirmListener = confirmListener;
    }


    /**
     * The English and Chinese branches do the same work and differ only in their label text.
     */
    private void refreshData() {

        MyLog.i("123", checkInDate + "=日期=" + checkOutDate);
        // Only exact whole-day offsets get the relative label. For example, 172800 seconds after
        // today gives the "day after tomorrow" label, and any other offset shows the weekday.
        long timePeriod = checkInDate - currentTimeStamp;
        if(CommonUtils.isEnglish()){
            StringBuilder checkinStr = new StringBuilder(DateUtil.convertToStr(checkInDate, "MM-dd "));
            if (timePeriod == 0) {
                checkinStr.append("(today)");
            } else if (timePeriod ==  24 * 60 * 60) {
                checkinStr.append("(Tomorrow)");
            } else if (timePeriod ==  2 * 24 * 60 * 60) {
                checkinStr.append("(after-tomorrow)");
            } else {
                checkinStr.append(DateUtil.convertToStr(checkInDate, "(EE)"));
            }
            checkinStr.append("   check-in");
            tvCheckInDate.setText(checkinStr);

            // Taken from the two dates on every refresh, so the buttons' changes to days are
            // always brought back in line with the dates.
            days = (checkOutDate - checkInDate) / (24 * 60 * 60);
            tvLiveTime.setText(String.valueOf(days)+"Night(s)");

            StringBuilder checkoutStr = new StringBuilder(DateUtil.convertToStr(checkOutDate, "MM-dd (EE)"));
            checkoutStr.append("   check-out");
            tvCheckOutDate.setText(checkoutStr);

        }else {

            StringBuilder checkinStr = new StringBuilder(DateUtil.convertToStr(checkInDate, "MM月dd日 "));
            if (timePeriod == 0) {
                checkinStr.append("(今天)");
            } else if (timePeriod ==  24 * 60 * 60) {
                checkinStr.append("(明天)");
            } else if (timePeriod ==  2 * 24 * 60 * 60) {
                checkinStr.append("(后天)");
            } else {
                checkinStr.append(DateUtil.convertToStr(checkInDate, "(EE)"));
            }
            checkinStr.append("   入住");
            tvCheckInDate.setText(checkinStr);

            days = (checkOutDate - checkInDate) / (24 * 60 * 60);
            tvLiveTime.setText("住"+String.valueOf(days)+"晚");

            StringBuilder checkoutStr = new StringBuilder(DateUtil.convertToStr(checkOutDate, "MM月dd日 (EE)"));
            checkoutStr.append("   离店");
            tvCheckOutDate.setText(checkoutStr);
        }
    }
}
