/*
 * Presents one cheaper flight as an alternative and lets the user book it, keep the original
 * booking or read its refund and change rules. The caller passes a listener and the low-price
 * flight, then calls build to set the layout and show the sheet. initView binds the views, and
 * initEvent wires the buttons to the listener and sets the currency symbol. initData fills the
 * flight fields only when the flight and its details are present. Each of the three action buttons
 * goes through the listener and does nothing when it is null.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.core.model.entity.flight.FlightSegmentEntity;
import com.base.app.core.model.entity.flight.SelectedFlightBean;
import com.base.app.core.util.HsUtil;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;
import com.module.unit.melvelin.R;

public class LowPriceDialog extends BaseDialog {
    private TextView tvDepartTime;//起飞时间
    private TextView tvDepartAddress;//起飞机场
    private TextView tvArriveTime;//降落时间
    private TextView tvArriveAddress;//降落机场
    private TextView tvMiddleAir;//经停城市
    private TextView tvStopCity;//经停城市
    private TextView tvDay;//跨天数
    private TextView tvPrice;//航班价格
    private ImageView ivAir;//航空公司图片
    private TextView tvFlightInfo;//乘坐航班信息
    private TextView tvWithdrawalPolicy;//退改签政策
    private TextView tvCurrency;//货币符号
    private TextView tvBookLowPrice;//预订低价
    private TextView tvContinueBookOrigin;//继续预订原单

    /**
     * May be null; then the three action buttons do nothing, though a tap on the backdrop still
     * dismisses.
     */
    private DialogClickListener clickListener;
    private SelectedFlightBean lowPrice;

    public void build() {
        setContentView(R.layout.dialog_low_price);
        show();
    }

    public LowPriceDialog(Activity context, DialogClickListener clickListener, SelectedFlightBean lowPrice) {
        super(context);
        this.clickListener = clickListener;
        this.lowPrice = lowPrice;
    }

    @Override
    public void initView() {
        tvDepartTime = findViewById(R.id.tv_depart_time);
        tvDepartAddress = findViewById(R.id.tv_depart_address);
        tvArriveTime = findViewById(R.id.tv_arrive_time);
        tvArriveAddress = findViewById(R.id.tv_arrive_address);
        tvMiddleAir = findViewById(R.id.tv_middle_air);
        tvStopCity = findViewById(R.id.tv_stop_city);
        tvDay = findViewById(R.id.tv_day);
        tvPrice = findViewById(R.id.tv_price);
        ivAir = findViewById(R.id.iv_air);
        tvFlightInfo = findViewById(R.id.tv_flight_info);
        tvWithdrawalPolicy = findViewById(R.id.tv_withdrawal_policy);
        tvCurrency = findViewById(R.id.tv_currency);
        tvBookLowPrice = findViewById(R.id.tv_book_low_price);
        tvContinueBookOrigin = findViewById(R.id.tv_continue_book_origin);
    }

    @Override
    public void initEvent() {
        findView(R.id.v_bg).setOnClickListener(v -> {
            dismiss();
        });
        tvCurrency.setText(SPUtil.getCurrencySymbol());
        // The dialog itself is passed so the listener decides when to close it; this click does
        // not dismiss.
        tvBookLowPrice.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.bookLowPrice(lowPrice, this);
            }
        });
        // Unlike the book action, this one dismisses right after the callback, but only when a
        // listener is set.
        tvContinueBookOrigin.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.continueBookOrigin();
                dismiss();
            }
        });
        // Hands the low-price flight to the listener for its rules and leaves the dialog open.
        tvWithdrawalPolicy.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.cabinRule(lowPrice);
            }
        });
    }

    @Override
    public void initData() {
        if (lowPrice != null && lowPrice.getFlightDetails() != null) {
            initFlightInfo(lowPrice.getFlightDetails());
        }
    }

    /**
     * Fills the flight fields from the segment details. getTimeHM is called with 1 for the
     * departure time and 2 for the arrival time, and each airport name is joined with its
     * terminal.
     */
    private void initFlightInfo(FlightSegmentEntity flightBody) {
        tvDepartAddress.setText(StrUtil.composeTo(flightBody.getDepartAirportName(), flightBody.getDepartTerminal()));
        tvDepartTime.setText(flightBody.getTimeHM(1));
        tvArriveAddress.setText(StrUtil.composeTo(flightBody.getArrivalAirportName(), flightBody.getArrivalTerminal()));
        tvArriveTime.setText(flightBody.getTimeHM(2));
        String stopCityInfo = flightBody.getStopCityInfo();
        // The stop label and the stop city text are shown or hidden together, both depending on
        // whether the stop info is non-empty.
        tvMiddleAir.setVisibility(StrUtil.isNotEmpty(stopCityInfo) ? View.VISIBLE : View.GONE);
        tvStopCity.setVisibility(StrUtil.isNotEmpty(stopCityInfo) ? View.VISIBLE : View.GONE);
        tvStopCity.setText(stopCityInfo);

        XGlide.getDefault().with(getActivity()).show(ivAir, flightBody.getAirLineLogoUrl());
        flightBody.setFlightInfoShow(getActivity(), tvFlightInfo);
        tvPrice.setText(StrUtil.doubleToStr(flightBody.getSalePrice()));
        // Visible only when getAddDays is above zero, such as 1 for an arrival on the next day;
        // the text is set either way.
        tvDay.setVisibility(flightBody.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        tvDay.setText(ResUtils.getIntX(com.base.app.core.R.string.AddDay_x, flightBody.getAddDays()));
        // Picks one policy text. If the fare cannot be changed or refunded and its own description
        // is non-empty, that description is used. If changes are allowed and the lowest fee is
        // above zero, the fee is formatted into TicketRestrictions_x, for example a fee of 200.
        // Otherwise the generic restriction text is used, which also covers a non-changeable fare
        // with an empty description.
        StringBuilder strBuilder = new StringBuilder();
        if (!flightBody.isCanChangeOrRefund() && StrUtil.isNotEmpty(flightBody.getUnChangeOrRefundDesc())) {
            strBuilder.append(flightBody.getUnChangeOrRefundDesc());
        } else if (flightBody.isCanChangeOrRefund() && flightBody.getLowFee() > 0) {
            strBuilder.append(ResUtils.getStrX(com.base.app.core.R.string.TicketRestrictions_x
                    , HsUtil.showPriceToStr(flightBody.getLowFee())));
        } else {
            strBuilder.append(ResUtils.getStr(com.base.app.core.R.string.TicketRestrictions));
        }
        tvWithdrawalPolicy.setText(strBuilder);
    }

    @Override
    public int setHeight() {
        return fullHeight(0.9);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {
    }

    public interface DialogClickListener {
        //预订低价航班
        void bookLowPrice(SelectedFlightBean lowPrice, LowPriceDialog lowPriceDialog);

        //继续预订原单
        void continueBookOrigin();

        //退改签政策
        void cabinRule(SelectedFlightBean lowPrice);
    }
}
