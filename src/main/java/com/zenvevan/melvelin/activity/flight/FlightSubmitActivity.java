/*
 * Shows a flight order for final confirmation and submits it. The order data comes from a
 * serialized bean in the launching intent, or, when that extra is absent, from an order-detail
 * request keyed by OrderID, after which doBusiness runs again to fill the views. doBusiness fills
 * the outbound segment, an optional return segment, passengers, insurance and service-fee rows,
 * contacts and payment details. The fields it sets (goFlightInfo, returnFlightInfo,
 * assuranceLists, isPersonalPay, IsRoundTrip) are later read by the click handlers and the submit
 * chain. Submitting first generates the PNR by TravelID; then personal pay fetches the price and
 * opens payment, while company pay sends notifications, starts vetting and shows a success dialog.
 */
package com.zenvevan.melvelin.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.activity.MainActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.adapter.FlightContactSubmitAdapter;
import com.zenvevan.melvelin.adapter.FlightPassengeSubmitAdapter;
import com.zenvevan.melvelin.api.CabinpoliciesApi;
import com.zenvevan.melvelin.api.OrderFlightDetailApi;
import com.zenvevan.melvelin.api.PlaceGeneratePnrApi;
import com.zenvevan.melvelin.api.PlaceReVettingApi;
import com.zenvevan.melvelin.api.PlaceSendSmsEmailApi;
import com.zenvevan.melvelin.api.PlaceVettingApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.FlightSubmitDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.bean.PriceDetailsFightBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.pop.PriceDetailsFlightPopupWindow;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.request.VettingStartInfoParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 机票提交订单页
 */

public class FlightSubmitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData;
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity;
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData;
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity;
    @BindView(R.id.ll_return_booking_info)
    LinearLayout llReturnBookingInfo;
    @BindView(R.id.tvStopInfoGo)
    TextView tvStopInfoGo;
    @BindView(R.id.tvStopInfoBack)
    TextView tvStopInfoBack;
    @BindView(R.id.tv_go_flight_buliding_price)
    TextView tvGoFlightBulidingPrice;
    @BindView(R.id.tv_go_flight_fuel_price)
    TextView tvGoFlightFuelPrice;
    @BindView(R.id.tv_return_flight_info)
    TextView tvReturnFlightInfo;
    @BindView(R.id.tv_return_departure_time)
    TextView tvReturnDepartureTime;
    @BindView(R.id.tv_return_arrive_time)
    TextView tvReturnArriveTime;
    @BindView(R.id.tv_back_from_date)
    TextView tvBackFromDate;
    @BindView(R.id.tv_back_to_date)
    TextView tvBackToDate;
    @BindView(R.id.tv_return_departure_airport)
    TextView tvReturnDepartureAirport;
    @BindView(R.id.tv_return_arrive_airport)
    TextView tvReturnArriveAirport;
    @BindView(R.id.tv_return_ticket_price)
    TextView tvReturnTicketPrice;
    @BindView(R.id.tv_return_flight_fules_price)
    TextView tvReturnFlightFulesPrice;
    @BindView(R.id.tv_return_flight_building_price)
    TextView tvReturnFlightBuildingPrice;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;
    @BindView(R.id.tv_go_flight_info)
    TextView tvGoFlightInfo;
    @BindView(R.id.tv_go_departure_time)
    TextView tvGoDepartureTime;
    @BindView(R.id.tv_go_arrive_time)
    TextView tvGoArriveTime;
    @BindView(R.id.tv_go_from_date)
    TextView tvGoFromDate;
    @BindView(R.id.tv_go_to_date)
    TextView tvGoToDate;
    @BindView(R.id.tv_go_departure_airport)
    TextView tvGoDepartureAirport;
    @BindView(R.id.tv_go_arrive_airport)
    TextView tvGoArriveAirport;
    @BindView(R.id.tv_go_ticket_price)
    TextView tvGoTicketPrice;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.tv_tickets_details)
    TextView tvTicketsDetails;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.tv_return_check)
    TextView tvReturnCheck;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.ll_assurance_container)
    LinearLayout llAssuranceContainer;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.tv_travel_purpose)
    TextView tvTravelPurpose;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.tv_authorization_code)
    TextView tvAuthorizationCode;
    @BindView(R.id.tv_select_deliver_time)
    TextView tvSelectDeliverTime;
    @BindView(R.id.ll_booking_deliver)
    LinearLayout llBookingDeliver;
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;
    @BindView(R.id.tv_deliver_address)
    TextView tvDeliverAddress;

    /**
     * Read from the "TravelID" intent extra in setListener and sent unchanged in both the PNR
     * request and the notification request.
     */
    private String TravelID;//提交订单及发送短信邮件时使用的TravelID
    /**
     * Also the key for the vetting-restart and order-detail requests; the personal-pay price fetch
     * uses this value, not an ID taken from the PNR response.
     */
    private String OrderID;//订单ID（无提交页数据时使用OrderID查询航班信息）
    /**
     * Null until the intent extra is read or the order-detail request succeeds; doBusiness treats
     * null as nothing to show.
     */
    private FlightSubmitDetailBean submitDetailBean;//提交页面的数据来源
    /**
     * True only when FlightInfos holds exactly two segments; passed into PayBean for the payment
     * screen.
     */
    private boolean IsRoundTrip;//根据去回程信息的传递 判断是否为往返程预订
    /**
     * Set in doBusiness: anything other than the exact company-pay label counts as personal. It
     * decides which branch submitOrder takes after the PNR is generated.
     */
    private boolean isPersonalPay;//是否为个人支付
    /**
     * Replaced by an empty list in doBusiness when still null, so the price-details popup receives
     * a list once data has been shown.
     */
    private List<AssuranceBoughtBean> assuranceLists;//保险信息
    private FlightPassengeSubmitAdapter passengeInfoAdapter;
    private FlightContactSubmitAdapter contactInfoAdapter;
    /**
     * Starts at 11 and is overwritten from shared preferences in doBusiness. Only the values 11
     * and 9 select a branch in the success dialog's cancel action; the value is also handed to
     * PayBean.
     */
    private int fromType = 11;
    /**
     * Both stay null until initDataGoFlight or initDataReturnFlight runs; the check buttons do
     * nothing while they are null, and returnFlightInfo stays null on one-way trips.
     */
    private OrderFlightDetailInfoBean goFlightInfo;
    private OrderFlightDetailInfoBean returnFlightInfo;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_submit;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.flight_submit);
    }

    @Override
    protected void initView() {

    }

    /**
     * Besides wiring clicks, reads the launch extras here. When the bean extra is missing it
     * starts the asynchronous order fetch, whose success handler calls doBusiness again.
     */
    @Override
    protected void setListener() {
        tvTicketsDetails.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);
        tvReturnCheck.setOnClickListener(this);
        Intent intent = getIntent();
        TravelID = intent.getStringExtra("TravelID");
        OrderID = intent.getStringExtra("OrderID");
        // hasExtra, not a null check, decides the data source; doBusiness repeats the same test to
        // choose where insurance comes from.
        if (intent.hasExtra("submitDetailBean"))
            submitDetailBean = (FlightSubmitDetailBean) intent.getSerializableExtra("submitDetailBean");//提交页数据来源
        else
            getOrderFlightInfo();
    }

    @Override
    protected void doBusiness() {
        // The stored preference is cast to int, with 11 used when the key is absent.
        fromType = (int) SPUtil.get("FromType", 11);
        if (submitDetailBean != null) {
            // Content is shown only once data exists; the else branch keeps it invisible while the
            // order fetch is still pending.
            scContanier.setVisibility(View.VISIBLE);
            //机票合计金额
            tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(submitDetailBean.SalesPrice));
            //数据初始化
            if (submitDetailBean.FlightInfos != null && submitDetailBean.FlightInfos.size() > 0) {
                // The first segment is always treated as outbound. A list of exactly two adds the
                // return segment; any other size is shown as one-way.
                List<OrderFlightDetailInfoBean> flightInfos = submitDetailBean.FlightInfos;
                initDataGoFlight(flightInfos.get(0));
                if (flightInfos.size() == 2) {
                    IsRoundTrip = true;
                    llReturnBookingInfo.setVisibility(View.VISIBLE);
                    initDataReturnFlight(flightInfos.get(1));
                } else {
                    IsRoundTrip = false;
                    llReturnBookingInfo.setVisibility(View.GONE);
                }
            }
            if (submitDetailBean.Passengers != null) {
                if (submitDetailBean.Passengers.size() > 0) {
                    passengeInfoAdapter = new FlightPassengeSubmitAdapter(submitDetailBean.Passengers, context);
                    lvPersonInfo.setAdapter(passengeInfoAdapter);
                    // Intent-supplied data carries the chosen insurance at bean level. Data built
                    // from the order response takes it from the first passenger only, and
                    // initAssuranceView multiplies its counts by the passenger count.
                    if (getIntent().hasExtra("submitDetailBean"))//提交页数据来源
                        assuranceLists = submitDetailBean.assurances;
                    else
                        assuranceLists = submitDetailBean.Passengers.get(0).Assurance;
                    // Runs only when at least one passenger exists, so with no passengers neither
                    // the insurance rows nor the service-fee row are drawn.
                    initAssuranceView(submitDetailBean.Passengers.size());//保险信息
                }
            }
            // Ensures a non-null list for the price popup even when no passengers were present.
            if (assuranceLists == null) assuranceLists = new ArrayList<>();
            if (StrUtil.isNotEmpty(submitDetailBean.ItemNumber)) {//项目号
                llItemNumber.setVisibility(View.VISIBLE);
                tvItemNumber.setText(submitDetailBean.ItemNumber);
            } else
                llItemNumber.setVisibility(View.GONE);
            if (submitDetailBean.ContactPerson != null) {//联系人
                if (submitDetailBean.ContactPerson.size() > 0) {
                    contactInfoAdapter = new FlightContactSubmitAdapter(submitDetailBean.ContactPerson, context);
                    lvContactsInfo.setAdapter(contactInfoAdapter);
                }
            }
            if (StrUtil.isNotEmpty(submitDetailBean.Purpose)) {
                tvTravelPurpose.setText(submitDetailBean.Purpose);
                llTravelPurpose.setVisibility(View.VISIBLE);
            } else
                llTravelPurpose.setVisibility(View.GONE);
            if (StrUtil.isNotEmpty(submitDetailBean.AuthorizationCode)) {//授权码
                tvAuthorizationCode.setText(submitDetailBean.AuthorizationCode);
                llAuthorizationCode.setVisibility(View.VISIBLE);
            } else
                llAuthorizationCode.setVisibility(View.GONE);
            // Exact string match on the company-pay label; any other value selects personal
            // payment and shows the delivery section.
            if (submitDetailBean.PayTypeName.equals("公司支付")) {//支付方式
                isPersonalPay = false;
                tvPayType.setText("公司支付");
                llBookingDeliver.setVisibility(View.GONE);//公司支付不用显示配送信息
            } else {//个人支付
                isPersonalPay = true;
                tvPayType.setText("个人支付");
                llBookingDeliver.setVisibility(View.VISIBLE);//支付方式为个人支付才有配送
                tvSelectDeliverTime.setText(submitDetailBean.DeliveryType);//配送时间
                // The address row appears only for a delivery type other than the no-delivery
                // label, and the address is trimmed before display.
                if (submitDetailBean.DeliveryType.equals("无需配送")) {
                    llDeliverAddress.setVisibility(View.GONE);
                } else {
                    llDeliverAddress.setVisibility(View.VISIBLE);//只有配送时间是除了"无需配送"时才显示 收货地址信息
                    tvDeliverAddress.setText(submitDetailBean.AddressToDelivery.trim());//送票地址
                }
            }
        } else {
            scContanier.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the segment in goFlightInfo, which the check button and the price popup read later,
     * then fills the outbound views. Dates show month, day and weekday, times use HH:mm, airport
     * and terminal are concatenated directly, and each price is the yuan sign plus
     * StrUtil.doubleFormat of the value.
     */
    public void initDataGoFlight(OrderFlightDetailInfoBean flightDetailInfoBean) {
        goFlightInfo = flightDetailInfoBean;
        tvGoBookingData.setText(DateUtil.convertToStr(goFlightInfo.TakeoffDate, "MM-dd  EE"));
        tvGoBookingCity.setText(flightDetailInfoBean.TakeoffCity + "-" + flightDetailInfoBean.LandingCity);//预订日期/预订城市
        // Airline name, flight number and aircraft type are joined with "|", giving the form
        // name|number|type.
        String fligntInfo = flightDetailInfoBean.AirlineCompanyName + "|" + flightDetailInfoBean.FlightNo + "|" + flightDetailInfoBean.AircraftType;
        tvGoFlightInfo.setText(StrUtil.isNotEmpty(fligntInfo) ? fligntInfo : "");//航班信息
        tvGoDepartureTime.setText(DateUtil.convertToStr(flightDetailInfoBean.TakeoffDate, "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(flightDetailInfoBean.LandingDate, "HH:mm"));//起飞时间/到达时间
        tvGoFromDate.setText(DateUtil.convertToStr(goFlightInfo.TakeoffDate, "MM月dd日  E"));
        tvGoToDate.setText(DateUtil.convertToStr(goFlightInfo.LandingDate, "MM月dd日  E"));//起飞日期/到达日期
        String goDepartureAirpor = flightDetailInfoBean.TakeoffAirport + flightDetailInfoBean.TakeoffTerminal;
        tvGoDepartureAirport.setText(goDepartureAirpor);//出发机场
        String goArriveAirport = flightDetailInfoBean.LandingAirport + flightDetailInfoBean.LandingTernimal;
        tvGoArriveAirport.setText(goArriveAirport);//到达机场
        String goTicketPrice = "￥" + StrUtil.doubleFormat(flightDetailInfoBean.Price);
        tvGoTicketPrice.setText(goTicketPrice);//去程机票价格
        String goFlightFuelPrice = "￥" + StrUtil.doubleFormat(flightDetailInfoBean.FuelCharge);
        tvGoFlightFuelPrice.setText(goFlightFuelPrice);//燃油费
        String goFlightBulidingPrice = "￥" + StrUtil.doubleFormat(flightDetailInfoBean.ConstructionCharge);
        tvGoFlightBulidingPrice.setText(goFlightBulidingPrice);//建设费
    }

    /**
     * Same layout logic as initDataGoFlight, applied to the second segment. It is called only when
     * FlightInfos has exactly two entries, and it sets returnFlightInfo so the return check button
     * and the price popup can use it.
     */
    public void initDataReturnFlight(OrderFlightDetailInfoBean flightDetailInfoBean) {
        returnFlightInfo = flightDetailInfoBean;
        tvReturnBookingData.setText(DateUtil.convertToStr(returnFlightInfo.TakeoffDate, "MM-dd  EE"));
        tvReturnBookingCity.setText(returnFlightInfo.TakeoffCity + "-" + returnFlightInfo.LandingCity);//预订日期/预订城市
        String fligntInfo = returnFlightInfo.AirlineCompanyName + "|" + returnFlightInfo.FlightNo + "|" + returnFlightInfo.AircraftType;
        tvReturnFlightInfo.setText(StrUtil.isNotEmpty(fligntInfo) ? fligntInfo : "");//航班信息
        tvReturnDepartureTime.setText(DateUtil.convertToStr(returnFlightInfo.TakeoffDate, "HH:mm"));
        tvReturnArriveTime.setText(DateUtil.convertToStr(returnFlightInfo.LandingDate, "HH:mm"));//起飞时间/到达时间
        tvBackFromDate.setText(DateUtil.convertToStr(returnFlightInfo.TakeoffDate, "MM月dd日  E"));
        tvBackToDate.setText(DateUtil.convertToStr(returnFlightInfo.LandingDate, "MM月dd日  E"));//起飞日期/到达日期
        String returnDepartureAirpor = returnFlightInfo.TakeoffAirport + returnFlightInfo.TakeoffTerminal;
        tvReturnDepartureAirport.setText(returnDepartureAirpor);//出发机场
        String returnArriveAirport = returnFlightInfo.LandingAirport + returnFlightInfo.LandingTernimal;
        tvReturnArriveAirport.setText(returnArriveAirport);//到达机场
        String returnTicketPrice = "￥" + StrUtil.doubleFormat(returnFlightInfo.Price);
        tvReturnTicketPrice.setText(returnTicketPrice);//返程机票价格
        String returnFlightFuelPrice = "￥" + StrUtil.doubleFormat(returnFlightInfo.FuelCharge);
        tvReturnFlightFulesPrice.setText(returnFlightFuelPrice);//燃油费
        String returnFlightBulidingPrice = "￥" + StrUtil.doubleFormat(returnFlightInfo.ConstructionCharge);
        tvReturnFlightBuildingPrice.setText(returnFlightBulidingPrice);//建设费
    }

    @Override
    public void onClick(View view) {
        // The check buttons open a segment's fare rules only once that segment is loaded. The
        // details button builds a price model from both segments (the return one is null on
        // one-way trips), the passenger count, the service charge and the insurance list, then
        // shows it in a popup.
        switch (view.getId()) {
            case R.id.tv_next:
                submitOrder();
                break;
            case R.id.tv_go_check:
                if (goFlightInfo != null)
                    getCabinpolicies(goFlightInfo);
                break;
            case R.id.tv_return_check:
                if (returnFlightInfo != null)
                    getCabinpolicies(returnFlightInfo);
                break;
            case R.id.tv_tickets_details:
                if (submitDetailBean != null) {
                    PriceDetailsFightBean orderDetailsModel = new PriceDetailsFightBean();
                    orderDetailsModel.setGoPrice(goFlightInfo);
                    orderDetailsModel.setBackPrice(returnFlightInfo);
                    orderDetailsModel.setPassengers(submitDetailBean.Passengers.size());
                    orderDetailsModel.setBaseServicePirce(submitDetailBean.ServiceCharge);
                    orderDetailsModel.setAssuranceBought(assuranceLists);
                    new PriceDetailsFlightPopupWindow(orderDetailsModel, context);
                }
                break;
        }
    }

    /**
     * Rebuilds the insurance area from scratch; removeAllViews comes first, so repeated calls do
     * not duplicate rows. Each insurance gets one inflated row whose count is Purchased times
     * personCount, so Purchased 1 with 3 passengers shows the price " X 3份". A final
     * base-service-charge row is added only when the charge is positive, counted per person.
     */
    public void initAssuranceView(int personCount) {
        llAssuranceContainer.removeAllViews();
        TextView tvassuranceprice;
        TextView tvassurancename;
        if (assuranceLists != null) {
            for (AssuranceBoughtBean assuranceBean : assuranceLists) {
                View assuranceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_submit, llAssuranceContainer, false);
                tvassuranceprice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                tvassurancename = (TextView) assuranceView.findViewById(R.id.tv_assurance_name);
                tvassurancename.setText(assuranceBean.AssuranceName);
                tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
                // This plain text is immediately replaced by the styled text that
                // setAssurancePirce writes into the same view.
                tvassuranceprice.setText(StrUtil.doubleFormat(assuranceBean.Price));
                setAssurancePirce(tvassuranceprice, assuranceBean.Price, (assuranceBean.Purchased * personCount), "份");
                llAssuranceContainer.addView(assuranceView);
            }
        } else assuranceLists = new ArrayList<>();
        //基础服务费
        if (submitDetailBean.ServiceCharge > 0) {
            // Reuses the insurance row layout for the service fee, with the passenger count as the
            // multiplier and 人 as the unit.
            View serviceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_submit, llAssuranceContainer, false);
            tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.base_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
            tvassuranceprice.setText(StrUtil.doubleFormat(submitDetailBean.ServiceCharge));
            setAssurancePirce(tvassuranceprice, submitDetailBean.ServiceCharge, personCount, "人");
            llAssuranceContainer.addView(serviceView);
        }
    }

    /**
     * Renders a price row as text spans, and does nothing if tvPrice is null. A zero-price row
     * with unit 份 shows only the count, such as "2份". Any other row with count 0 shows a per-unit
     * price, "￥" + price + "/人". Otherwise it shows "￥" + price + " X 2份" for count 2. The
     * formatted price is drawn in orange in both priced forms.
     */
    public void setAssurancePirce(TextView tvPrice, double price, int count, String unit) {
        if (tvPrice != null) {
            // Only rows built with the unit 份 can reach the count-only form; service-fee rows use
            // 人 and always show a price.
            if (price == 0 && unit.equals("份")) {
                TextSpanUtil.create(context)
                        .addSection(count + unit)
                        .showIn(tvPrice);
            } else {
                if (count == 0) {
                    TextSpanUtil.create(context)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price), R.color.default_orange)
                            .addSection("/" + unit)
                            .showIn(tvPrice);
                } else {
                    TextSpanUtil.create(context)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price), R.color.default_orange)
                            .addSection(" X " + count + unit)
                            .showIn(tvPrice);
                }
            }
        }
    }

    //显示退改签政策，无现成数据时向服务器查询
    public void getCabinpolicies(OrderFlightDetailInfoBean detailInfoBean) {
        // A null segment is ignored. Rules already attached to the segment are shown without a
        // request; otherwise they are fetched using the airline code, cabin, takeoff date,
        // commission flag and the origin and destination codes joined by a hyphen.
        if (detailInfoBean != null) {
            if (detailInfoBean.RuleModel != null) {
                new RefundPolicyPopupWindow(detailInfoBean.RuleModel, context);
            } else {
                // The loading dialog is hidden in both callbacks, so it is dismissed whether the
                // request succeeds or fails.
                showLoadingDialog(R.string.loading, "cabinpolicies");
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("Airline", detailInfoBean.AirlineCode);
                params.put("CabinCode", detailInfoBean.Cabin);
                params.put("TakeoffDate", detailInfoBean.TakeoffDate);
                params.put("IsCommision", detailInfoBean.IsCommision);
                params.put("City", detailInfoBean.OriginCode + "-" + detailInfoBean.DestinationCode);
                CabinpoliciesApi api = new CabinpoliciesApi(params);
                api.setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onSuccess(Object resultData, String mothead) {
                        hideLoadingDialog();
                        // The listener here is untyped, so the raw result is cast to
                        // RefundPolicyBean before the popup is built.
                        new RefundPolicyPopupWindow((RefundPolicyBean) resultData, context);
                    }

                    @Override
                    public void onFailure(String errorMessage, int errorType) {
                        hideLoadingDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
                api.startRequest(context);
            }
        }
    }

    /**
     * Generates the PNR for TravelID; on success the flight order list is marked for refresh
     * before the code branches on isPersonalPay. Personal pay continues to getTotalPrice. Company
     * pay starts notification and vetting requests without waiting for their results, then shows
     * the success dialog.
     */
    public void submitOrder() {
        // Captured so the company-pay branch can log the elapsed time from submit to success.
        long startTime = System.currentTimeMillis();
        showLoadingDialog(R.string.loading_submit_order, "placesubmit");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("TravelID", TravelID);
        PlaceGeneratePnrApi api = new PlaceGeneratePnrApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                AppManager.getAppManager().isUpdateWhenShow(OrderFlightListActivity.class);//提交去代订后完成刷新
                if (isPersonalPay) {//个人支付状态下，生成订单后跳转支付界面支付
                    getTotalPrice();
                } else {
                    // Reuses the same params map, so this notification request carries only
                    // TravelID. No listener is attached, so its result does not change the flow
                    // below.
                    new PlaceSendSmsEmailApi(params).startRequest(context);
                    startVetting();
                    submitSuccess();
                    MyLog.i("123","时间Submit=" + (DateUtil.currentTimeMillis() - startTime));
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * Chooses between two vetting requests. When the bean carries vetting start entries, they are
     * wrapped in VettingStartInfoParams and posted as JSON; with an empty list, a re-vetting
     * request keyed by OrderID is sent instead. Neither request has a listener here.
     */
    public void startVetting() {
        if (submitDetailBean.getVettingStartInfo().size() > 0) {
            String postData = JSONTools.objectToJson(new VettingStartInfoParams(submitDetailBean.getVettingStartInfo()));
            PlaceVettingApi api = new PlaceVettingApi(postData);
            api.startRequest(context);
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("OrderID", OrderID);
            PlaceReVettingApi api = new PlaceReVettingApi(params);
            api.startRequest(context);
        }
    }

    public void submitSuccess() {
        // Confirm clears back to home and opens a new flight query. Cancel depends on fromType: 11
        // clears to home and opens the flight order list, while 9 marks the approval pages for
        // refresh and finishes the listed activities. With any other value, onCancle runs no
        // branch.
        new AlertDialog(context, R.string.continue_book, R.string.view_the_order, R.string.dialog_order_success, new AlertDialog.AlertClickListener() {
            @Override
            public void onConfirm() {
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent = new Intent(context, FlightQueryActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancle() {
                if (fromType == 11) {
                    AppManager.getAppManager().removeActivityToHome(context);
                    Intent intent = new Intent(context, OrderFlightListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (fromType == 9) {//返回审批相关页面
                    AppManager.getAppManager().isUpdateWhenShow(ApprovalApplyListActivity.class, OrderApplyNoteActivity.class);
                    // Finishes every tracked activity except main, the apply list and the apply
                    // note pages, so the approval flow can be resumed from those screens; this
                    // screen is then finished explicitly.
                    for (Activity activity : AppManager.getAppManager().getActivityList()) {
                        if (activity != null && !(activity instanceof MainActivity) && !(activity instanceof OrderApplyListActivity) && !(activity instanceof OrderApplyNoteActivity)) {
                            activity.finish();
                        }
                    }
                    finish();
                }
            }
        }).show();
    }

    /**
     * Used only for personal payment, after the PNR exists. It fetches the order by OrderID to get
     * the server's order ID and sales price and packs them, with fromType and IsRoundTrip, into a
     * PayBean. It then opens the payment activity and closes this screen; on failure the user
     * stays here and sees a toast.
     */
    private void getTotalPrice() {
        showLoadingDialog(R.string.loading_get_price, "orderFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        OrderFlightDetailApi api = new OrderFlightDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                final OrderFlightDetailBean orderDetailBean = (OrderFlightDetailBean) resultData;
                Intent intent = new Intent(context, WXPayEntryActivity.class);
                PayBean payModel = new PayBean(fromType, IsRoundTrip);
                payModel.setOrderID(orderDetailBean.OrderID);
                payModel.setTotalMoney(orderDetailBean.SalesPrice);
                intent.putExtra("payModel", payModel);
                startActivity(intent);
                finish();
                ToastUtils.showShort(R.string.show_go_pay);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * Fallback data source when no bean came with the intent. On success the response is converted
     * to a FlightSubmitDetailBean and doBusiness runs again, so the hidden content is filled and
     * shown. Because the intent lacks the bean extra on this path, insurance is then taken from
     * the first passenger.
     */
    private void getOrderFlightInfo() {
        showLoadingDialog(R.string.loading, "orderFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        OrderFlightDetailApi api = new OrderFlightDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener<OrderFlightDetailBean>() {
            @Override
            public void onSuccess(OrderFlightDetailBean resultData, String mothead) {
                hideLoadingDialog();
                submitDetailBean = new FlightSubmitDetailBean(resultData);
                doBusiness();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    @Override
    protected boolean onClickBackOperation() {
        // Runs the base back handling first, then opens doBack's confirmation dialog, whose
        // confirm action finishes this screen.
        super.onClickBackOperation();
        doBack();
        return false;
    }

    private void doBack() {
        // Confirm finishes every tracked activity except main, the flight order list and this
        // screen, then finishes this screen itself, so main and the order list stay open if
        // present.
        new AlertDialog(context, R.string.continue_back, R.string.continue_submit, R.string.dialog_order_submit, new AlertDialog.AlertPopListener() {
            @Override
            public void onConfirm() {
                // Observable.from walks the list synchronously on the calling thread, and
                // subscribe finishes each activity that passes the filter. This screen is filtered
                // out, so its finish() runs once, after the walk.
                Observable.from(AppManager.getAppManager().getActivityList())
                        .filter(ac -> {
                            MyLog.i("123", "继续返回=" + (ac != context));
                            return ac != null && !(ac instanceof MainActivity)
                                    && !(ac instanceof OrderFlightListActivity)
                                    && ac != context;
                        })
                        .subscribe(ac -> ac.finish());
                finish();
            }
        }).show();
    }
}
