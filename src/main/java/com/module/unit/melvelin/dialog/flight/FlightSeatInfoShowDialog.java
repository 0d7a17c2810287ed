/*
 * Shows the seat assigned on each flight segment, in a dialog that slides in from the right. build
 * inflates the layout and shows it; initData then goes through the seat flight list passed to the
 * constructor, builds one card per entry that has a segment, and appends it to the container.
 * Tapping the title bar closes the dialog.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.core.model.entity.flight.AirFlightSeatShowInfo;
import com.base.app.core.model.entity.flight.FlightOrderSegmentsEntity;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

public class FlightSeatInfoShowDialog extends BaseDialog {
    private TitleBar topBar;
    private LinearLayout llSeatInfoContainer;
    private AirFlightSeatShowInfo seatShowInfo;

    public void build() {
        setContentView(R.layout.dialog_flight_seat_info_show);
        show();
    }

    public FlightSeatInfoShowDialog(Activity context, AirFlightSeatShowInfo seatShowInfo) {
        super(context, true);
        this.seatShowInfo = seatShowInfo;
    }

    @Override
    public void initView() {
        topBar = findView(R.id.top_bar_container);
        llSeatInfoContainer = findView(R.id.ll_seat_info_container);
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_right;
    }

    @Override
    public void initEvent() {
        topBar.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        // Adds nothing when the info, its list or the list's contents are missing.
        if (seatShowInfo != null && seatShowInfo.getSeatFlightInfoList() != null && seatShowInfo.getSeatFlightInfoList().size() > 0) {
            for (int i = 0; i < seatShowInfo.getSeatFlightInfoList().size(); i++) {
                AirFlightSeatShowInfo.SeatFlightInfo info = seatShowInfo.getSeatFlightInfoList().get(i);
                // Index 0 is labelled Going when the list has more than one entry and OneWay when
                // it has only one; every later index is labelled Return. For example, 2 entries
                // give Going, Return, and 3 entries give Going, Return, Return.
                String type = ResUtils.getStr(i == 0 ? seatShowInfo.getSeatFlightInfoList().size() > 1 ? com.base.app.core.R.string.Going : com.base.app.core.R.string.OneWay : com.base.app.core.R.string.Return);
                // An entry without a segment is skipped but still uses up its index, so the labels
                // of later entries do not shift.
                if (info.getSegment() != null)
                    llSeatInfoContainer.addView(buildSeatInfo(info.getSegment(), type, info.getName(), info.getSeatName()));
            }
        }
    }

    private View buildSeatInfo(FlightOrderSegmentsEntity entity, String type, String name, String seatName) {
        // Inflated with no parent; the container adds it afterwards.
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_flight_info_seat_show, null);
        TextView tvTrip = childView.findViewById(R.id.tv_trip);
        ImageView ivAir = childView.findViewById(R.id.iv_air);
        TextView tvFlightInfo = childView.findViewById(R.id.tv_flight_info);
        TextView tvDepartDate = childView.findViewById(R.id.tv_depart_date);
        TextView tvDepartTime = childView.findViewById(R.id.tv_depart_time);
        TextView tvDepartAddress = childView.findViewById(R.id.tv_depart_address);
        TextView tvArriveDate = childView.findViewById(R.id.tv_arrive_date);
        TextView tvArriveTime = childView.findViewById(R.id.tv_arrive_time);
        TextView tvArriveAddress = childView.findViewById(R.id.tv_arrive_address);
        TextView tvDay = childView.findViewById(R.id.tv_day);
        TextView tvName = childView.findViewById(R.id.tv_name);
        TextView tvCabinClass = childView.findViewById(R.id.tv_cabin_class);
        TextView tvSeatNumber = childView.findViewById(R.id.tv_seat_number);

        tvTrip.setText(type);

        XGlide.getDefault().with(getActivity()).show(ivAir, entity.getAirLineLogoUrl());

        tvFlightInfo.setText(entity.getFlightNo());
        // Argument 1 selects the departure time and 2 the arrival time, for both the date and the
        // hour-minute text.
        tvDepartDate.setText(entity.getTimeMDE(1));
        // The airport name and the terminal are joined before being passed to appendTo.
        tvDepartAddress.setText(StrUtil.appendTo(entity.getDepartAirportName() + entity.getDepartTerminal()));
        tvDepartTime.setText(entity.getTimeHM(1));
        tvArriveDate.setText(entity.getTimeMDE(2));
        tvArriveAddress.setText(StrUtil.appendTo(entity.getArrivalAirportName() + entity.getArrivalTerminal()));
        tvArriveTime.setText(entity.getTimeHM(2));
        // The extra-day label is shown only when addDays is positive; its text is set in every
        // case.
        tvDay.setVisibility(entity.getAddDays() <= 0 ? View.GONE : View.VISIBLE);
        tvDay.setText(ResUtils.getIntX(com.base.app.core.R.string.AddDay_x, entity.getAddDays()));
        tvName.setText(name);
        tvCabinClass.setText(entity.getCabin());
        tvSeatNumber.setText(seatName);
        return childView;
    }
}
