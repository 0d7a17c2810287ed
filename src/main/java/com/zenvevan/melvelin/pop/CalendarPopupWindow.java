/*
 * Shows a full-screen calendar popup that serves as the controller for a DayPickerView. The picker
 * asks it for the month count, start day, current selection and an upper limit, then reports the
 * tapped day back. That day is turned into a millisecond timestamp, handed to the listener, and
 * the popup closes. Both constructors store their settings before initView hands this object to
 * the picker. They also show the window before setting the title.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.calendar.custom.DatePickerController;
import com.zenvevan.melvelin.calendar.custom.DayPickerView;
import com.zenvevan.melvelin.calendar.custom.SimpleMonthAdapter;
import com.zenvevan.melvelin.util.CommonUtils;
import com.soldelio.melvelinLive.R;

public class CalendarPopupWindow extends PopupWindow implements DatePickerController {
    private View view;

    private TextView tvTitle;
    private TextView tv_cancle;

    /**
     * getMaxMonth returns this, so the picker offers twelve months.
     */
    protected static final int MONTHS_IN_YEAR = 12;
    private DayPickerView dayPickerView;
    /**
     * A value of -1 or 0 means unset. On first query, getStartDay and getCurSelectDay swap an
     * unset value for the current time.
     */
    private long starDate = -1;
    private long curDate = -1;
    //-1为不限制 1为起始日期后21天内
    private int type = -1;
    private CalendarPopupWindow.CalendarPopListener popListener;
    private Activity activity;

    public CalendarPopupWindow(int titleID, CalendarPopupWindow.CalendarPopListener onSelectedListener, long curDate, long starDate, int type, Activity activity) {
        super(activity);
        this.popListener = onSelectedListener;
        this.activity = activity;
        this.starDate = starDate;
        this.type = type;
        this.curDate = curDate;
        initView();
        initData();
        initPopupWindow();
        String str = activity.getResources().getString(titleID);
        // The resource-title constructor appends " Date" or "日期" depending on the app language.
        if (CommonUtils.isEnglish()) {
            tvTitle.setText(str + " Date");
        } else {
            tvTitle.setText(str + "日期");
        }
    }

    public CalendarPopupWindow(String title, CalendarPopupWindow.CalendarPopListener onSelectedListener, long curDate, long starDate, int type, Activity activity) {
        super(activity);
        this.popListener = onSelectedListener;
        this.activity = activity;
        this.starDate = starDate;
        this.type = type;
        this.curDate = curDate;
        initView();
        initData();
        initPopupWindow();
        // Unlike the resource-id constructor, this one skips the language check and always appends
        // "日期".
        tvTitle.setText(title + "日期");
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_calendar, null);

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tv_cancle = (TextView) view.findViewById(R.id.tv_date_cancle);
        dayPickerView = (DayPickerView) view.findViewById(R.id.pickerView);
        dayPickerView.setController(this);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initPopupWindow() {
        setContentView(view);
        // The window fills the screen and slides in with the bottom animation style.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
    }

    @Override
    public int getMaxMonth() {
        return MONTHS_IN_YEAR;
    }

    @Override
    public long getStartDay() {
        // The field itself is overwritten, so later calls return the same timestamp instead of a
        // newer current time.
        if (starDate == -1 || starDate == 0)
            starDate = DateUtil.currentTimeMillis();
        return starDate;
    }

    @Override
    public long getCurSelectDay() {
        if (curDate == -1 || curDate == 0)
            curDate = DateUtil.currentTimeMillis();
        return curDate;
    }

    /**
     * A type of -1 means no limit. Type 1 gives starDate plus 21 days: 21*24*60*60*1000 =
     * 1,814,400,000 ms, which still fits in an int before it is added to the long. Any other type
     * uses DateUtil.delayTrainDay().
     */
    @Override
    public long getDelayDay() {
        if (type == -1)
            return -1;
        else if (type == 1)
            return starDate + 21 * 24 * 60 * 60 * 1000;
        else
            return DateUtil.delayTrainDay();
    }


    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // Year, month and day are joined with dashes and parsed against the pattern yyyy-MM-dd to
        // get the timestamp passed to the listener.
        long curday = DateUtil.convertToLong(year + "-" + month + "-" + day, "yyyy-MM-dd", 2);
        popListener.onSelectCalendar(curday);
        dismiss();
    }

    /**
     * Range selection is ignored, so only single-day taps reach the listener.
     */
    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {

    }

    public CalendarPopupWindow.CalendarPopListener getPopListener() {
        return popListener;
    }

    /**
     * 监听弹窗接口
     */
    public interface CalendarPopListener {
        /**
         * Receives the timestamp from onDayOfMonthSelected, boxed from its long.
         */
        void onSelectCalendar(Long calendar);
    }

    /**
     * 设置监听接口
     */
    public void setCalendarListener(CalendarPopListener datePopListener) {
        this.popListener = datePopListener;
    }
}
