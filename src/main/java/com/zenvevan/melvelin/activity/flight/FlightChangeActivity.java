/*
 * Lets a user pick flight segments of an existing order to reschedule, choose new dates, and then
 * hand the search to FlightQueryListActivity. doBusiness reads the order and PNR IDs from the
 * intent, seeds default dates and calls getChangeSelectInitInfo. Its success callback stores the
 * returned segments and inflates one row per segment through addSegmentView. Row clicks flip each
 * segment's isSelect flag and show the matching date row, and the calendar popups update goDate
 * and backDate. The next button reads those flags and dates, writes the query parameters to SPUtil
 * under fixed keys and starts the search screen.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.FlightChangeInitInfoApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlightChangeActivity extends BaseActivity {

    @BindView(R.id.ll_flight_info_container)
    LinearLayout llFlightInfoContainer;
    @BindView(R.id.ll_go_date)
    LinearLayout llGoDate;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.ll_back_date)
    LinearLayout llBackDate;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;

    /**
     * Departure and return dates in epoch milliseconds. doBusiness and the calendar callbacks
     * write them, and the next button divides them by 1000 into seconds when it stores them.
     */
    private long goDate;
    private long backDate;
    private String PnrID;
    private String OrderID;
    /**
     * Segments from the last successful load, in server order. Each element's isSelect flag,
     * toggled by its row, is the selection that the next button reads.
     */
    private List<AirRefundSegment> segments;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_change;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle("改期");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rlChange.setVisibility(View.GONE);
        llGoDate.setVisibility(View.GONE);
        llBackDate.setVisibility(View.GONE);
        // Picking a departure date also resets the return date to two days later (172800000 ms),
        // so any earlier return choice is replaced.
        llGoDate.setOnClickListener(v -> new CalendarPopupWindow("出发", selectDate -> {
            goDate = selectDate;
            backDate = goDate + 172800000L;
            tvGoDate.setText(DateUtil.convertToStr(goDate, "yyyy年MM月dd日 EE"));
            tvBackDate.setText(DateUtil.convertToStr(backDate, "yyyy年MM月dd日 EE"));
        }, goDate, -1L, -1, context));
        // The return calendar gets goDate as its third argument, the same value the departure
        // picker gets, and it only changes backDate.
        llBackDate.setOnClickListener(v -> new CalendarPopupWindow("出发", selectDate -> {
            backDate = selectDate;
            tvBackDate.setText(DateUtil.convertToStr(backDate, "yyyy年MM月dd日 EE"));
        }, goDate, -1L, -1, context));
        tvNext.setOnClickListener(v -> {
            // Does nothing while segments is null. doBusiness sets it to an empty list before the
            // request, and onSuccess replaces it with whatever the server returned, null included.
            if (segments != null) {
                List<AirRefundSegment> selectSegments = new ArrayList<>();
                for (AirRefundSegment segment : segments) {
                    if (segment.isSelect) {
                        selectSegments.add(segment);
                    }
                }
                // Selected segments keep the order of segments, so the first selected one is
                // treated as the outbound leg and the second, if any, as the return leg. Further
                // selections are ignored.
                if (selectSegments.size() > 0) {

                    boolean isRoundTrip = false;
                    AirRefundSegment segmentGo = selectSegments.get(0);
                    SPUtil.put("ChangeOrderID", OrderID);
                    SPUtil.put("ChangePnrID", PnrID);
                    SPUtil.put("ChangeSegmentIDGo", segmentGo.ID);
                    // Two or more selected segments make a round trip and store the second one's
                    // ID. With one selection, the ChangeSegmentIDBack key is not written here.
                    if (selectSegments.size() > 1) {
                        isRoundTrip = true;
                        AirRefundSegment segmentGoBack = selectSegments.get(1);
                        SPUtil.put("ChangeSegmentIDBack", segmentGoBack.ID);
                    }
                    // Both the city keys and the airport keys get the outbound segment's city name
                    // and code, with the IsAirport flags set to 0.
                    SPUtil.put("TakeoffCityName", segmentGo.DepartCityName);
                    SPUtil.put("TakeoffCityCode", segmentGo.DepartCityCode);
                    SPUtil.put("TakeoffCityAirPortName", segmentGo.DepartCityName);
                    SPUtil.put("TakeoffCityAirPortCode", segmentGo.DepartCityCode);
                    SPUtil.put("TakeoffIsAirport", 0);
                    SPUtil.put("LandingCityName", segmentGo.ArrivalCityName);
                    SPUtil.put("LandingCityCode", segmentGo.ArrivalCityCode);
                    SPUtil.put("LandingCityAirPortName", segmentGo.ArrivalCityName);
                    SPUtil.put("LandingCityAirPortCode", segmentGo.ArrivalCityCode);
                    SPUtil.put("LandingIsAirport", 0);
                    // Compares by reference. When only one segment is selected and it is not the
                    // first element of segments, the outbound date sent is backDate. Example: two
                    // segments, only index 1 selected, goDate 1000000 ms and backDate 173000000
                    // ms, gives GowayDate 173000.
                    SPUtil.put("GowayDate", (isRoundTrip || segmentGo == segments.get(0) ? goDate : backDate) / 1000L);
                    // A one-way change sends 0 as the return date.
                    SPUtil.put("BackwayDate", isRoundTrip ? backDate / 1000L : 0L);
                    SPUtil.put("IsRoundTrip", isRoundTrip);
                    SPUtil.put("FromType", 18);
                    SPUtil.put("TrvID", "");
                    SPUtil.put("TravelPlansID", "");

                    Intent intent = new Intent();
                    intent.setClass(context, FlightQueryListActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("请选择航班");
                }
            }

        });
    }

    @Override
    protected void doBusiness() {
        PnrID = getIntent().getStringExtra("PnrID");
        OrderID = getIntent().getStringExtra("OrderID");
        segments = new ArrayList<>();
        // Defaults to a departure one day from now (86400000 ms) and a return two days after that,
        // shown before any calendar pick.
        goDate = System.currentTimeMillis() + 86400000L;
        backDate = goDate + 172800000L;
        tvGoDate.setText(DateUtil.convertToStr(goDate, "yyyy年MM月dd日 EE"));
        tvBackDate.setText(DateUtil.convertToStr(backDate, "yyyy年MM月dd日 EE"));
        getChangeSelectInitInfo(OrderID, PnrID);
    }

    /**
     * 获取可改期的航段信息
     */
    public void getChangeSelectInitInfo(String OrderID, String PnrID) {

        // The tag passed here pairs the dialog with this request. Both callbacks hide the dialog
        // before touching any views.
        showLoadingDialog(R.string.loading, "getChangeSelectInitInfo");

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        params.put("PnrID", PnrID);

        FlightChangeInitInfoApi api = new FlightChangeInitInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<AirRefundSegment>>() {
            @Override
            public void onSuccess(List<AirRefundSegment> resultData, String mothead) {
                hideLoadingDialog();
                segments = resultData;
                // Clears rows from any earlier load. postion is each segment's index and decides
                // which date row that segment's selection controls.
                llFlightInfoContainer.removeAllViews();
                if (segments != null) {
                    int postion = 0;
                    for (AirRefundSegment segment : segments) {
                        llFlightInfoContainer.addView(addSegmentView(segment, postion));
                        postion++;
                    }
                }
                // The change panel, hidden in setListener, is shown only after a successful load,
                // even when no segments came back.
                rlChange.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // On failure, segments stays the empty list set in doBusiness and the change panel
                // is not shown.
                hideLoadingDialog();
                ToastUtils.showShort("获取改期信息失败");
            }
        });
        api.startRequest(context);
    }

    /**
     * Builds one segment row, inflated without a parent, which the caller adds to
     * llFlightInfoContainer. The lambdas capture segment and postion, so clicks change the same
     * object held in segments.
     */
    public View addSegmentView(AirRefundSegment segment, int postion) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flight_change_info, null);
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
        ImageView ivChooseCheapFlgiht = (ImageView) view.findViewById(R.id.iv_choose_cheap);
        tvDepartureDate.setText(DateUtil.convertToStr(segment.DepartDate, "MM-dd EE"));
        tvCityInfo.setText(segment.DepartCityName + "-" + segment.ArrivalCityName);
        String fligntInfo = segment.AirLineName + "|" + segment.FlightNo + "|" + segment.AirLineCode;
        tvFlightInfo.setText(StrUtil.isNotEmpty(fligntInfo) ? fligntInfo : "");
        tvDepartureTime.setText(DateUtil.convertToStr(segment.DepartDate, "HH:mm"));
        tvArriveTime.setText(DateUtil.convertToStr(segment.ArrivalDate, "HH:mm"));
        String departAirport = segment.DepartAirportName + segment.DepartTerminal;
        tvDepartureAirport.setText(departAirport);
        String arriveAirport = segment.ArrivalAirportName + segment.ArrivalTerminal;
        tvArriveAirport.setText(arriveAirport);
        // Prices are shown as StrUtil.doubleFormat output with a ￥ prefix. Fuel tax and airport
        // tax fill the other two price fields the same way.
        String goTicketPrice = "￥" + StrUtil.doubleFormat(segment.SalePrice);
        tvTicketPrice.setText(goTicketPrice);
        String goFlightFuelPrice = "￥" + StrUtil.doubleFormat(segment.FuelOilTax);
        tvFuelPrice.setText(goFlightFuelPrice);
        String goFlightBulidingPrice = "￥" + StrUtil.doubleFormat(segment.AirportTax);
        tvFlightBuildingPrice.setText(goFlightBulidingPrice);
        // Opens the refund policy popup only when the segment carries a policy; otherwise the tap
        // does nothing.
        llCheck.setOnClickListener(v -> {
            if (segment.refundPolicyBean != null) {
                new RefundPolicyPopupWindow(segment.refundPolicyBean, context);
            }
        });
        view.setOnClickListener(v -> {
            // Segments with CanChange false never become selected, so the next button never
            // includes them.
            if (segment.CanChange) {
                segment.isSelect = !segment.isSelect;
                ivChooseCheapFlgiht.setSelected(segment.isSelect);
                // Index 0 controls the departure-date row and every other index controls the
                // return-date row. Deselecting any later segment hides the return row even if
                // another later segment is still selected.
                if (postion == 0) {
                    llGoDate.setVisibility(segment.isSelect ? View.VISIBLE : View.GONE);
                } else {
                    llBackDate.setVisibility(segment.isSelect ? View.VISIBLE : View.GONE);

                }
            } else {
                ToastUtils.showShort("此航班不可改期");
            }
        });
        return view;
    }
}
