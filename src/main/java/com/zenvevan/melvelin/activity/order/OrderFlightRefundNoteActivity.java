/*
 * Shows the refund details of one flight order and lets the user ask to cancel the refund.
 * initActionBar reads the order ID from the intent, and onResume asks the presenter for that
 * order's details, at most once per time isUpdateWhenShow is true. The presenter hands the result
 * to refreshUI, which stores it in detailBean and reruns doBusiness to fill the header, the
 * segment cards built by addSegmentView, the passenger and contact lists and the cancel button.
 * While detailBean is null, doBusiness hides the scroll area and the action bar at the bottom.
 * onClick reuses detailBean for the price popup and toggles the two lists.
 */
package com.zenvevan.melvelin.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.adapter.OrderContactAdapter;
import com.zenvevan.melvelin.adapter.OrderFlightPassengerAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightDetail;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.interfaces.IOrderFlightRefundNoteView;
import com.zenvevan.melvelin.pop.PriceDetailsFlightRefundOrderPopupWindow;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.presenter.OrderFlightRefundNotePresenter;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.concurrent.TimeUnit;

/**
 * 飞机退票单详情
 */

public class OrderFlightRefundNoteActivity extends BaseActivity<IOrderFlightRefundNoteView, OrderFlightRefundNotePresenter> implements View.OnClickListener, IOrderFlightRefundNoteView {

    @BindView(R.id.sl_refund_detail)
    MyScrollView slRefundDetail;
    @BindView(R.id.tv_book_date)
    TextView tvBookDate;
    @BindView(R.id.tv_book_no)
    TextView tvBookNo;
    @BindView(R.id.tv_book_method)
    TextView tvBookMethod;
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;
    @BindView(R.id.tv_book_approval_status)
    TextView tvBookApprovalStatus;
    @BindView(R.id.ll_flight_info_container)
    LinearLayout llFlightInfoContainer;
    @BindView(R.id.rl_passenger_open)
    RelativeLayout rlPassengerOpen;
    @BindView(R.id.lv_passenger)
    MyListView lvPassenger;
    @BindView(R.id.rl_contacts_open)
    RelativeLayout rlContactsOpen;
    @BindView(R.id.lv_contact)
    MyListView lvContact;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;

    /**
     * Order ID from the intent extra "ID". It is -1 when the extra is missing, and that value is
     * still sent to the presenter in onResume.
     */
    private int flightOrderID;
    /**
     * Last detail delivered through refreshUI. It is null until the first result arrives, and both
     * doBusiness and the price-detail click read it.
     */
    private AirRefundOrderFlightDetail detailBean;
    /**
     * Passenger list starts expanded. onClick flips this flag, and doBusiness reapplies it, so a
     * refresh keeps the user's choice.
     */
    private boolean isPassengerOpen = true;
    private OrderFlightPassengerAdapter passengerAdapter;
    /**
     * Contact list starts collapsed and follows the same toggle-and-reapply rule as the passenger
     * list.
     */
    private boolean isContactsOpen = false;
    private OrderContactAdapter contactAdapter;
    /**
     * While true, the next onResume loads the details and clears the flag. Later resumes skip the
     * reload until something sets it back to true.
     */
    public boolean isUpdateWhenShow = true;

    @Override
    protected OrderFlightRefundNotePresenter createPresenter() {
        // The presenter is assigned to the field as well as returned.
        presenter = new OrderFlightRefundNotePresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.refund_order_activity_flight_note;
    }

    @Override
    protected void initActionBar() {
        flightOrderID = getIntent().getIntExtra("ID", -1);
        setActionbarTitle(R.string.refund_flight_order);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        tvDetailsInfo.setOnClickListener(this);
        rlPassengerOpen.setOnClickListener(this);
        rlContactsOpen.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        // The detail sections are shown only once a detail object exists. Otherwise they stay
        // hidden.
        if (detailBean != null) {
            slRefundDetail.setVisibility(View.VISIBLE);
            llOperate.setVisibility(View.VISIBLE);
            // The creation date is formatted with a year-month-day pattern that uses Chinese unit
            // characters.
            tvBookDate.setText(DateUtil.convertToStr(detailBean.CreateDate, "yyyy年MM月dd日"));
            tvBookNo.setText(detailBean.TicketNo);
            tvBookMethod.setText(detailBean.RefundResourceDesc);
            tvBookStatus.setText(detailBean.RefundStatusDesc);

            // 航班信息
            llFlightInfoContainer.removeAllViews();
            if (detailBean.Segments != null) {
                for (AirRefundSegment segment : detailBean.Segments) {
                    llFlightInfoContainer.addView(addSegmentView(segment));
                }
            }
            tvTicketsTotal.setText(StrUtil.doubleFormat(detailBean.TotalPrice));

            // 乘机人
            if (detailBean.Passengers != null && detailBean.Passengers.size() > 0) {
                // A new adapter is built on each refresh. When Passengers is null or empty, the
                // list keeps whatever adapter and visibility it already had.
                passengerAdapter = new OrderFlightPassengerAdapter(detailBean.Passengers, context);
                lvPassenger.setAdapter(passengerAdapter);
                if (isPassengerOpen)
                    lvPassenger.setVisibility(View.VISIBLE);
                else lvPassenger.setVisibility(View.GONE);
            }

            // 联系人
            if (detailBean.ContactPerson != null && detailBean.ContactPerson.size() > 0) {
                // Same rule as passengers: a null or empty ContactPerson leaves the contact list
                // untouched.
                contactAdapter = new OrderContactAdapter(detailBean.ContactPerson, context);
                lvContact.setAdapter(contactAdapter);
                if (isContactsOpen)
                    lvContact.setVisibility(View.VISIBLE);
                else lvContact.setVisibility(View.GONE);
            }

            // 取消
            if ((detailBean.RefundStatusDesc.equals("提交退票") || detailBean.RefundStatusDesc.equals("申请退票"))) {
                tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                tvOrderCancle.setTextColor(getResources().getColor(R.color.default_red));
                RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid ->
                                new AlertDialog(context, R.string.yes, R.string.no, R.string.dialog_cancel_order, () ->
                                        presenter.cancelOrder(detailBean.ID)
                                ).show());
            } else {
                // For any other status the same label is shown in gray. A tap only shows a toast,
                // throttled the same way.
                tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                tvOrderCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> {
                            ToastUtils.showShort(R.string.show_order_not_cancel);
                        });
            }
        } else {
            llOperate.setVisibility(View.GONE);
            slRefundDetail.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates one flight-info card without a parent, fills it from the segment and returns it.
     * doBusiness adds it to llFlightInfoContainer.
     */
    public View addSegmentView(AirRefundSegment segment) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flight_info, null);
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

        // "MM-dd EE" gives month and day followed by the short weekday name. The departure and
        // arrival times below use "HH:mm".
        tvDepartureDate.setText(DateUtil.convertToStr(segment.DepartDate, "MM-dd EE"));
        tvCityInfo.setText(segment.DepartCityName + "-" + segment.ArrivalCityName);
        // Airline name, flight number and airline code are joined with "|".
        String fligntInfo = segment.AirLineName + "|" + segment.FlightNo + "|" + segment.AirLineCode;
        if (!StrUtil.isNotEmpty(fligntInfo)) {
            fligntInfo = "";
        }
        tvFlightInfo.setText(fligntInfo);
        tvDepartureTime.setText(DateUtil.convertToStr(segment.DepartDate, "HH:mm"));
        tvArriveTime.setText(DateUtil.convertToStr(segment.ArrivalDate, "HH:mm"));
        // Airport name and terminal are joined directly with no separator. The arrival airport is
        // built the same way.
        String departAirport = segment.DepartAirportName + segment.DepartTerminal;
        tvDepartureAirport.setText(departAirport);
        String arriveAirport = segment.ArrivalAirportName + segment.ArrivalTerminal;
        tvArriveAirport.setText(arriveAirport);


        // Each price is formatted by StrUtil.doubleFormat and prefixed with the yuan sign.
        String goTicketPrice = "￥" + StrUtil.doubleFormat(segment.SalePrice);
        tvTicketPrice.setText(goTicketPrice);
        String goFlightFuelPrice = "￥" + StrUtil.doubleFormat(segment.FuelOilTax);
        tvFuelPrice.setText(goFlightFuelPrice);
        String goFlightBulidingPrice = "￥" + StrUtil.doubleFormat(segment.AirportTax);
        tvFlightBuildingPrice.setText(goFlightBulidingPrice);

        // The check button does nothing for a segment without a refundPolicyBean. Otherwise it
        // creates the refund-policy popup from that bean.
        llCheck.setOnClickListener((v) -> {
            if (segment.refundPolicyBean != null) {
                new RefundPolicyPopupWindow(segment.refundPolicyBean, context);
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_passenger_open:
                // Flips the flag, mirrors it in the header's selected state, and shows or hides
                // the list to match.
                isPassengerOpen = !isPassengerOpen;
                rlPassengerOpen.setSelected(isPassengerOpen);
                if (isPassengerOpen)
                    lvPassenger.setVisibility(View.VISIBLE);
                else lvPassenger.setVisibility(View.GONE);
                break;
            case R.id.rl_contacts_open:
                isContactsOpen = !isContactsOpen;
                rlContactsOpen.setSelected(isContactsOpen);
                if (isContactsOpen)
                    lvContact.setVisibility(View.VISIBLE);
                else lvContact.setVisibility(View.GONE);
                break;
            case R.id.tv_details_info:
                // Passes the current detail's total, refund and service prices to the price
                // breakdown popup.
                new PriceDetailsFlightRefundOrderPopupWindow(detailBean.TotalPrice, detailBean.RefundPrice, detailBean.ServicePrice, context);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The load request is sent before super.onResume.
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            presenter.getFlightDetailInfo(flightOrderID);
        }
        super.onResume();
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        // Forwards the message and the API method name to the base activity's loading dialog.
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void refreshUI(AirRefundOrderFlightDetail detailBean) {
        // A null result is ignored, so the previous detail and views stay on screen.
        if (detailBean != null) {
            this.detailBean = detailBean;
            doBusiness();
        }
    }
}
