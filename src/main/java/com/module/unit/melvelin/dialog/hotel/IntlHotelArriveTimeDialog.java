/*
 * Lets the user pick an expected hotel arrival time from a three-column grid in a bottom sheet. It
 * highlights the time passed in and returns the tapped one through ClickPopListener. build stores
 * whether the stay is international and fills arrList from CalendarUtils before the layout is set
 * and shown; initEvent then hands that list to the adapter, so the dialog must be opened through
 * build. When CalendarUtils reports a morning check-in, the options are the coming whole hours up
 * to the check-in limit hour; otherwise a fixed list from 14:00 into the early hours of the next
 * day is used.
 */
package com.module.unit.melvelin.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.widget.calendar.util.CalendarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class IntlHotelArriveTimeDialog extends BaseDialog {
    /**
     * Fixed options for an ordinary check-in; Arrays.asList gives a fixed-size view backed by this
     * shared array.
     */
    private static String[] arr = {"14:00", "15:00", "16:00", "17:00", "18:00", "19:00",
            "20:00", "21:00", "22:00", "23:00", "23:59",
            "次日1点", "次日2点", "次日3点", "次日4点", "次日5点", "次日6点"};
    private ImageView ivBarRight;
    private RecyclerView rvArriveTime;
    private ClickPopListener clickListener;
    private List<String> arrList;
    private String arriveTime;
    private boolean isIntl;

    public void build(boolean isIntl) {
        this.isIntl = isIntl;
        initArriveTime();
        setContentView(R.layout.dialog_arrive_time);
        show();
    }

    private void initArriveTime() {
        boolean isMorningCheckIn = CalendarUtils.isMorninngOfCheckIn(isIntl);
        int calendar = CalendarUtils.getCheckInLimitHour(isIntl);
        if (isMorningCheckIn) {
            arrList = new ArrayList<>();
            // Each pass adds i hours to the current time and keeps the resulting hour of day. With
            // a limit of 6 at 02:30 this yields 3:00, 4:00, 5:00 and 6:00. At 7 the hour exceeds
            // the limit, so the method returns with the list built so far. Hours have no leading
            // zero, and minutes are always 00.
            for (int i = 1; i <= calendar; i++) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, i);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                if (hour > calendar) {
                    return;
                }
                arrList.add(hour + ":00");
            }
        } else {
            arrList = Arrays.asList(arr);
        }
    }

    public IntlHotelArriveTimeDialog(Activity activity, String time, ClickPopListener listener) {
        super(activity);
        this.arriveTime = time;
        this.clickListener = listener;
    }

    @Override
    public void initView() {
        ivBarRight = findViewById(R.id.iv_bar_right);
        rvArriveTime = findViewById(R.id.rv_arrive_time);
    }

    @Override
    public void initEvent() {
        ArriveTimeAdapter adapter = new ArriveTimeAdapter(arrList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvArriveTime.setLayoutManager(layoutManager);
        rvArriveTime.setHasFixedSize(true);
        rvArriveTime.setNestedScrollingEnabled(false);
        rvArriveTime.setAdapter(adapter);

        // The tapped text is passed back exactly as shown, for example "15:00". The dialog closes
        // whether or not a listener was given.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            String item = adapter.getItem(position);
            if (clickListener != null) {
                clickListener.onClick(item);
            }
            dismiss();
        });

        ivBarRight.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    class ArriveTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private ArriveTimeAdapter(List<String> arValue) {
            super(R.layout.adapter_arrive_time, arValue);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            // The cell that matches the current arrival time gets red text and a red border; every
            // other cell is gray.
            boolean select = StrUtil.equals(s, arriveTime);
            holder.setText(R.id.tv_name, s)
                    .setTextColor(R.id.tv_name, getColor(select ? com.custom.widget.R.color.red_0 : com.custom.widget.R.color.text_2))
                    .setBackgroundResource(R.id.fl_arrive_time, select ? com.base.app.core.R.drawable.bg_border_red_r_3 : com.base.app.core.R.drawable.bg_gray_6_r_3);
        }
    }

    public interface ClickPopListener {
        void onClick(String value);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Clicks are handled by per-view lambdas in initEvent, so this base-dialog hook does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
