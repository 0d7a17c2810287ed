/*
 * Lets the user fill in and submit a flight change (rebooking) order. doBusiness takes the chosen
 * outbound flight, and the return flight on round trips, from intent extras, with city names from
 * SPUtil, and asks the presenter for the change-booking data. The presenter answers through
 * showBookInitInfo, which swaps out the placeholder changeBookInit, redraws the original segments
 * and calls refreshData to rebuild the passenger list, contact list, insurance rows and total.
 * doBusiness calls refreshData straight away, so initView must already have created changeBookInit
 * and contactList. On submit, nextAction checks the form and either submits through the presenter
 * or opens FlightChangeReasonCodeActivity; contacts added on another screen come back through the
 * registered broadcast receiver.
 */
package com.zenvevan.melvelin.activity.flight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.adapter.AirChangePassengerAdapter;
import com.zenvevan.melvelin.adapter.AirRefundContactAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AirChangeBookInit;
import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.HintValueBean;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IFlightChangeBookInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HintPopupWebViewWindow;
import com.zenvevan.melvelin.pop.HintPopupWindow;
import com.zenvevan.melvelin.pop.OriginFlightPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsFlightChangePopupWindow;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.presenter.FlightChangeBookingInfoPresenter;
import com.zenvevan.melvelin.request.FlightChangeBookInitInfoParams;
import com.zenvevan.melvelin.request.FlightChangeOrderParams;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.Clickable;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/***
 * 机票改签预订 填写订单页面
 */
public class FlightChangeBookingInfoActivity extends BaseActivity<IFlightChangeBookInfoView, FlightChangeBookingInfoPresenter>
        implements IFlightChangeBookInfoView, View.OnClickListener {

    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.ll_flight_origin_container)
    LinearLayout llFlightOriginContainer;
    @BindView(R.id.ll_booking_go)
    LinearLayout llBookingGo;
    @BindView(R.id.tv_go_flight_info)
    TextView tvGoFlightInfo;            //去程航班号
    @BindView(R.id.tvStopInfoGo)
    TextView tvStopInfoGo;              //去程经停信息
    @BindView(R.id.tv_go_departure_time)
    TextView tvGoDepartureTime;         //去程出发时间
    @BindView(R.id.tv_go_arrive_time)
    TextView tvGoArriveTime;            //去程到达时间
    @BindView(R.id.tv_go_from_date)
    TextView tvGoFromDate;              //去程出发日期
    @BindView(R.id.tv_go_to_date)
    TextView tvGoToDate;                //去程到达日期
    @BindView(R.id.tv_go_departure_airport)
    TextView tvGoDepartureAirport;      //去程出发机场
    @BindView(R.id.tv_go_arrive_airport)
    TextView tvGoArriveAirport;         //去程到达机场
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData;           //去程预订日期
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity;           //去程预订城市
    @BindView(R.id.tv_go_ticket_price)
    TextView tvGoTicketPrice;           //去程票价
    @BindView(R.id.tv_go_flight_fuel_price)
    TextView tvGoFlightFuelPrice;       //去程燃油费
    @BindView(R.id.tv_go_flight_buliding_price)
    TextView tvGoFlightBulidingPrice;   //去程建设费

    @BindView(R.id.ll_booking_return)
    LinearLayout llBookingReturn;
    @BindView(R.id.tv_return_check)
    TextView tvReturnCheck;
    @BindView(R.id.tv_return_flight_info)
    TextView tvReturnFlightInfo;        //返程航班号
    @BindView(R.id.tvStopInfoBack)
    TextView tvStopInfoBack;            //返程经停信息
    @BindView(R.id.tv_return_departure_time)
    TextView tvReturnDepartureTime;     //返程出发时间
    @BindView(R.id.tv_return_arrive_time)
    TextView tvReturnArriveTime;        //返程到达时间
    @BindView(R.id.tv_back_from_date)
    TextView tvBackFromDate;            //返程出发日期
    @BindView(R.id.tv_back_to_date)
    TextView tvBackToDate;              //返程到达日期
    @BindView(R.id.tv_return_departure_airport)
    TextView tvReturnDepartureAirport;  //返程出发机场
    @BindView(R.id.tv_return_arrive_airport)
    TextView tvReturnArriveAirport;     //返程到达机场
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData;       //返程预订日期
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity;       //返程预订城市
    @BindView(R.id.tv_return_ticket_price)
    TextView tvReturnTicketPrice;       //返程票价
    @BindView(R.id.tv_return_flight_fules_price)
    TextView tvReturnFlightFulesPrice;  //返程燃油费
    @BindView(R.id.tv_return_flight_building_price)
    TextView tvReturnFlightBuildingPrice;//返程建设费
    @BindView(R.id.ll_return_booking_info)
    LinearLayout llReturnBookingInfo;
    @BindView(R.id.iv_book_operate)
    ImageView ivBookOperate;
    @BindView(R.id.rl_booking_open)
    RelativeLayout rlBookingOpen;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;              //选择项目编号显示
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;          //选择项目编号标题
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;      //旅行目的
    @BindView(R.id.ll_add_contact_info)
    LinearLayout llAddContactInfo;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_select_deliver_type)
    TextView tvSelectDeliverType;
    @BindView(R.id.et_deliver_address)
    ClearEditText etDeliverAddress;
    @BindView(R.id.ll_assurance_container)
    LinearLayout llAssuranceContainer;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;
    @BindView(R.id.ll_booking_deliver)
    LinearLayout llBookingDeliver;
    @BindView(R.id.ll_select_deliver_type)
    LinearLayout llSelectDeliverType;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.et_authorization_code)
    ClearEditText etAuthorizationCode;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.ll_vetting_person)
    LinearLayout llVettingPerson;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_tickets_details)
    TextView tvTicketsDetails;           //票价明细
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;

    /**
     * Read from SPUtil in doBusiness. When true, the return flight is loaded and shown, return
     * panels become visible, and every optional or bound insurance count is doubled.
     */
    private boolean IsRoundTrip;
    private String TakeoffCityName, LandingCityName;
    /**
     * Expand/collapse state of the flight detail panels, flipped on each tap of rl_booking_open;
     * starts false, so both panels start hidden.
     */
    private boolean isOpenBooking = false;
    /**
     * doBusiness sets it to false (company pay) and only the pay-type popup changes it. It decides
     * whether the delivery section shows, whether the approver row shows, which checks nextAction
     * runs and the delivery type sent with the order.
     */
    private boolean isPersonalPay;

    /**
     * Holds the id of the chosen delivery option and stays 0 until one is picked. Because 0 is
     * neither 2 nor 3, switching to personal pay before picking one shows the address field.
     */
    private int deliverType;//配送方式：2-自己取、3-无需配送时不需要填写配送地址
    /**
     * Set only from the ChooseNodeActivity result (request 100); nextAction treats null as "not
     * chosen" when an item number is required.
     */
    private CustomizationBean customizationBean;

    private FlightBean goFlightModel = null;
    /**
     * Stays null on one-way trips; FlightChangeBookInitInfoParams and FlightChangeOrderParams both
     * receive it as is.
     */
    private FlightBean backFlightModel = null;
    /**
     * Taken from the intent. When it is empty and the company pays with IsFlightVetting on,
     * nextAction asks the presenter whether a reason code must be picked before the order can go
     * through.
     */
    private String lowPriceReason = null;
    private FlightChangeBroadcastReceiver changeBroadcastReceiver;
    /**
     * Starts as an empty placeholder from initView so refreshData and the price code can run
     * before the presenter answers; showBookInitInfo replaces it with the loaded data.
     */
    private AirChangeBookInit changeBookInit;
    private AirChangePassengerAdapter passengerRefundAdapter;
    private AirRefundContactAdapter contactAdapter;
    /**
     * Seeded in initView with the logged-in user as the first contact. The broadcast receiver
     * edits or appends to this same list, and the contact adapter is built on it.
     */
    private List<ContactBean> contactList;
    private double totalPrice;      //当前订单总金额（含保险）
    //保险集合
    private List<AssuranceBoughtBean> assuranceLists;
    //绑定的意外险编号，未配置时为-1
    private int BindAccidentInsurance;

    /**
     * 审批类型：2-必须选择项目编号，3-公司支付时必须选择审批人
     */
    private int FlightVettingType;
    /**
     * Approver picked from FlightVettingList; null until chosen. nextAction requires it when the
     * company pays and FlightVettingType is 3.
     */
    private VettingInfoBean vettingInfoDto;
    private List<VettingInfoBean> FlightVettingList;

    /**
     * 项目编号显示：true = 显示；false：不显示
     */
    private boolean IsActivityDisplay;

    /**
     * 项目编号是否必填：true = 必填；false：非必填
     */
    private boolean IsActivityMandatory;

    /**
     * 项目编号可选项
     */
    private List<CustomizationBean> Customizations;

    /**
     * Stores the presenter in the inherited field as well as returning it, so code such as
     * initActionBar can call presenter directly.
     */
    @Override
    protected FlightChangeBookingInfoPresenter createPresenter() {
        presenter = new FlightChangeBookingInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_change_booking_info;
    }

    /**
     * Besides setting up the action bar, this registers the receiver that delivers contacts added
     * or edited on ChooseContactsActivity. It also requests the hint text, which comes back
     * through showFlightHint.
     */
    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.fill_in_order);
        setVisiblityForActionBarRightView(false);
        changeBroadcastReceiver = new FlightChangeBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateChange");
        // From Android 13 a runtime-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(changeBroadcastReceiver, intentFilter);
        }
        presenter.getFlightHint();
    }

    @Override
    protected void initView() {
        // Empty placeholder that the presenter's showBookInitInfo later replaces; without it
        // refreshData in doBusiness would dereference null.
        changeBookInit = new AirChangeBookInit();
        contactList = new ArrayList<>();
        // The booker is always the first contact, so the "at least one contact" check in
        // nextAction passes unless that entry is removed elsewhere.
        ContactBean peopleBean = new ContactBean();
        peopleBean.RealName = HSAppliction.getLoginResult().UserRealName;
        peopleBean.PhoneNumber = HSAppliction.getLoginResult().UserCellphone;
        peopleBean.Email = HSAppliction.getLoginResult().Email;
        contactList.add(peopleBean);
    }

    @Override
    protected void setListener() {
        rlBookingOpen.setOnClickListener(this);
        llSelectDeliverType.setOnClickListener(this);
        llAddContactInfo.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);
        tvReturnCheck.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        tvTicketsDetails.setOnClickListener(this);

        llItemNumber.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);

        //  乘机人、联系人
        lvPersonInfo.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, FlightChangeAddPassengeInfoActivity.class);
            intent.putExtra("people_info", passengerRefundAdapter.getItem(position));
            intent.putExtra("isModify", true);
            intent.putExtra("position", position);
            intent.putExtra("title", "修改乘客信息");
            context.startActivityForResult(intent, 200);
        });
        // On touch-down, waits 300 ms on the main thread, then scrolls the page to the bottom and
        // refocuses the field. Returning false leaves the event to the EditText's own handling.
        etDeliverAddress.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                            etDeliverAddress.requestFocus();
                        });
            }
            return false;
        });
        // The disallow flag is set to true for every event, and DOWN and UP then reset it to
        // false. So only the events in between, such as MOVE, stop the parent ScrollView from
        // taking the gesture, and the multi-line field can scroll its own text.
        etTravelPurpose.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_travel_purpose) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                    etTravelPurpose.requestFocus();
                                });
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
        // Same touch handling as the travel-purpose field: the parent cannot intercept between
        // DOWN and UP, and the page scrolls to the bottom 300 ms after touch-down.
        etAuthorizationCode.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_authorization_code) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                    etAuthorizationCode.requestFocus();
                                });
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
        //  提交订单
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> nextAction());
    }

    /**
     * Loads company settings, resolves which flights were chosen, starts loading the
     * change-booking data and sets the first state of every optional section.
     */
    @Override
    protected void doBusiness() {
        FlightVettingType = HSAppliction.getCompanyConfigBean().FlightVettingType;
        FlightVettingList = HSAppliction.getCompanyConfigBean().FlightVettingList;
        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;

        assuranceLists = HSAppliction.getCompanyConfigBean().Assurance;

        String bindAccindent = HSAppliction.getCompanyConfigBean().BindAccidentInsurance;
        // An empty setting becomes -1 to mean "no bound accident insurance". A non-numeric value
        // would make Integer.parseInt throw NumberFormatException.
        BindAccidentInsurance = StrUtil.isEmpty(bindAccindent) ? -1 : Integer.parseInt(bindAccindent);

        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The item-number row shows if the company displays it or if approval type 2 requires an
        // item number.
        llItemNumber.setVisibility(IsActivityDisplay || FlightVettingType == 2 ? View.VISIBLE : View.GONE);
        // isPersonalPay has not yet been reset at this point; on the first run it is the default
        // false, so the approver row shows exactly when FlightVettingType is 3.
        llVettingPerson.setVisibility(isPersonalPay || FlightVettingType != 3 ? View.GONE : View.VISIBLE);

        Intent intent = getIntent();
        // Trip type and city names come from shared preferences, not from the intent, so they must
        // already have been stored there.
        IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
        TakeoffCityName = SPUtil.get("TakeoffCityName", "");
        LandingCityName = SPUtil.get("LandingCityName", "");

        lowPriceReason = intent.getStringExtra("lowPriceReason");       //低价原因
        boolean isChooseCheapGo = intent.getBooleanExtra("isChooseCheapGo", false);
        // A cheap-ticket choice wins when its flag is set and its extra exists; otherwise the
        // normal flight extra is used. Both paths overwrite the cities with the stored names. With
        // neither extra, an empty FlightBean is used.
        if (isChooseCheapGo && intent.hasExtra("isCheapTicketGo")) {
            goFlightModel = (FlightBean) intent.getSerializableExtra("isCheapTicketGo");
            goFlightModel.TakeoffCity = TakeoffCityName;
            goFlightModel.LandingCity = LandingCityName;
        } else if (intent.hasExtra("flightModelGo")) {
            goFlightModel = (FlightBean) intent.getSerializableExtra("flightModelGo");
            goFlightModel.TakeoffCity = TakeoffCityName;
            goFlightModel.LandingCity = LandingCityName;
        } else {
            goFlightModel = new FlightBean();
        }

        if (IsRoundTrip) {
            boolean isChooseCheapBack = intent.getBooleanExtra("isChooseCheapBack", false);
            // Same choice for the return leg. The cities are swapped, because the return flies
            // from the landing city back to the takeoff city.
            if (isChooseCheapBack && intent.hasExtra("isCheapTicketBack")) {
                backFlightModel = (FlightBean) intent.getSerializableExtra("isCheapTicketBack");
                backFlightModel.TakeoffCity = LandingCityName;
                backFlightModel.LandingCity = TakeoffCityName;
            } else if (intent.hasExtra("flightModelBack")) {
                backFlightModel = (FlightBean) intent.getSerializableExtra("flightModelBack");
                backFlightModel.TakeoffCity = LandingCityName;
                backFlightModel.LandingCity = TakeoffCityName;
            } else {
                backFlightModel = new FlightBean();
            }
        }

        // backFlightModel is null here on a one-way trip; the presenter answers through
        // showBookInitInfo.
        FlightChangeBookInitInfoParams params =
                new FlightChangeBookInitInfoParams(goFlightModel, backFlightModel, IsRoundTrip);
        presenter.getFlightChangeBookInitInfo(params);

        MyLog.i("123", "预订机票 lowPriceReason=" + lowPriceReason);
        MyLog.i("123", "预订机票 backFlightModel=" + backFlightModel);
        if (IsRoundTrip && backFlightModel != null) {//判断是否有返程航班
            llReturnBookingInfo.setVisibility(View.VISIBLE);
        } else {
            llReturnBookingInfo.setVisibility(View.GONE);
        }

        // Both detail panels start hidden and are only filled here; the rl_booking_open toggle
        // makes them visible.
        llBookingGo.setVisibility(View.GONE);
        if (goFlightModel != null) {
            // English locale uses a pattern such as "05-12 Mon"; otherwise a Chinese month/day
            // pattern with the weekday is used.
            String GoType = CommonUtils.isEnglish() ? "MM-dd E" : "MM月dd日  EE";
            initDataGoFlight(GoType);
        }

        llBookingReturn.setVisibility(View.GONE);
        if (IsRoundTrip && backFlightModel != null) {
            String ReturnType = CommonUtils.isEnglish() ? "MM-dd E" : "MM月dd日  EE";
            initDataReturnFlight(ReturnType);
        }
        // Purpose and authorization-code rows follow the company switches. nextAction checks their
        // required flags only when the matching row is visible.
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }

        if (HSAppliction.getCompanyConfigBean().DisplayAuthorizationCode) {
            llAuthorizationCode.setVisibility(View.VISIBLE);
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }

        // The screen always starts as company pay with delivery hidden, whatever pay type was used
        // before.
        isPersonalPay = false;
        tvPayType.setText(getResources().getString(R.string.pay_company));
        llBookingDeliver.setVisibility(View.GONE);
        // Builds the adapters and insurance rows from the placeholder data; showBookInitInfo calls
        // refreshData again once the real passengers arrive.
        refreshData();
    }

    //  设置去程航班信息
    public void initDataGoFlight(String type) {
        tvGoBookingData.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), type));
        tvGoBookingCity.setText(TakeoffCityName + "-" + LandingCityName);
        String flightInfoGo = goFlightModel.getAirlineCompanyName() + goFlightModel.getFlightNo() + " | " + goFlightModel.getAircraftType() + " | " + goFlightModel.getCabinBean().CabinType;
        tvGoFlightInfo.setText(flightInfoGo);
        tvGoDepartureTime.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(goFlightModel.getLandingTime(), "HH:mm"));
        if ((goFlightModel.getStopInfo() != null) && (StrUtil.isNotEmpty(goFlightModel.getStopInfo().StopCity))) {
            tvStopInfoGo.setText("经停  " + goFlightModel.getStopInfo().StopCity);
        } else {
            tvStopInfoGo.setText("");
        }
        tvGoFromDate.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), type));
        tvGoToDate.setText(DateUtil.convertToStr(goFlightModel.getLandingTime(), type));
        // Airport and terminal are joined with no separator.
        String goDepartureAirport = goFlightModel.getTakeoffAirport() + goFlightModel.getTakeoffTerminal();
        tvGoDepartureAirport.setText(goDepartureAirport);
        String goArriveAirport = goFlightModel.getLandingAirport() + goFlightModel.getLandingTernimal();
        tvGoArriveAirport.setText(goArriveAirport);

        String salePrice = "￥" + StrUtil.doubleFormat(goFlightModel.getCabinBean().SalePrice);
        String fuelCharge = "￥" + StrUtil.doubleFormat(goFlightModel.getFuelCharge());
        String constructionCharge = "￥" + StrUtil.doubleFormat(goFlightModel.getConstructionCharge());
        tvGoTicketPrice.setText(salePrice);
        tvGoFlightFuelPrice.setText(fuelCharge);
        tvGoFlightBulidingPrice.setText(constructionCharge);
    }

    //  设置返程航班信息
    public void initDataReturnFlight(String type) {
        tvReturnBookingData.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), type));
        tvReturnBookingCity.setText(LandingCityName + "-" + TakeoffCityName);
        String flightInfoReturn = backFlightModel.getAirlineCompanyName() + backFlightModel.getFlightNo() + " | "
                + backFlightModel.getAircraftType() + " | " + backFlightModel.getCabinBean().CabinType;
        tvReturnFlightInfo.setText(flightInfoReturn);
        tvReturnDepartureTime.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), "HH:mm"));
        tvReturnArriveTime.setText(DateUtil.convertToStr(backFlightModel.getLandingTime(), "HH:mm"));
        if ((backFlightModel.getStopInfo() != null) && (StrUtil.isNotEmpty(backFlightModel.getStopInfo().StopCity))) {
            tvStopInfoBack.setText("经停  " + backFlightModel.getStopInfo().StopCity);
        } else {
            tvStopInfoBack.setText("");
        }
        tvBackFromDate.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), type));
        tvBackToDate.setText(DateUtil.convertToStr(backFlightModel.getLandingTime(), type));
        String returnDepartureAirport = backFlightModel.getTakeoffAirport() + backFlightModel.getTakeoffTerminal();
        tvReturnDepartureAirport.setText(returnDepartureAirport);
        String returnArriveAirport = backFlightModel.getLandingAirport() + backFlightModel.getLandingTernimal();
        tvReturnArriveAirport.setText(returnArriveAirport);

        String salePriceReturn = "￥" + StrUtil.doubleFormat(backFlightModel.getCabinBean().SalePrice);
        String fuelChargeReturn = "￥" + StrUtil.doubleFormat(backFlightModel.getFuelCharge());
        String constructionChargeReturn = "￥" + StrUtil.doubleFormat(backFlightModel.getConstructionCharge());
        tvReturnTicketPrice.setText(salePriceReturn);
        tvReturnFlightFulesPrice.setText(fuelChargeReturn);
        tvReturnFlightBuildingPrice.setText(constructionChargeReturn);
    }

    /**
     * Central click handler for the form rows. isFastDoubleClick drops a repeat tap that follows
     * too soon after the previous one, so popups and activities are not opened twice.
     */
    @Override
    public void onClick(View v) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_item_number:
                // Wraps each Customizations entry in a Node built from its list index, -1, its
                // Code and the bean, and sends the list to ChooseNodeActivity with request 100. An
                // empty or null list still opens the picker, with no nodes.
                List<Node<Integer, CustomizationBean>> nodes = new ArrayList<>();
                if (Customizations != null && Customizations.size() > 0) {
                    for (int i = 0; i < Customizations.size(); i++) {
                        nodes.add(new Node<>(i, -1, Customizations.get(i).Code, Customizations.get(i)));
                    }
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("nodes", (Serializable) nodes);
                startActivityForResult(intent, 100);

                break;
            case R.id.ll_pay_type:
                // Id 1 is personal pay and id 2 is company pay; the option matching the current
                // isPersonalPay is pre-marked as selected.
                List<CustomPopBean> paytypeList = new ArrayList<>();
                paytypeList.add(new CustomPopBean(1, R.string.pay_personal, context));
                paytypeList.add(new CustomPopBean(2, R.string.pay_company, context));
                for (CustomPopBean model : paytypeList) {
                    if (model.getId() == (isPersonalPay ? 1 : 2)) {
                        model.setSelcet(true);
                    }
                }
                new CustomPopupWindow(R.string.payment_way, model -> {
                    isPersonalPay = model.getId() == 1;
                    tvPayType.setText(model.getName());
                    // Personal pay shows the delivery section, and the address field hides for
                    // delivery types 2 and 3. Company pay hides the whole section. The approver
                    // row is then recomputed with the same rule as doBusiness.
                    if (isPersonalPay) {
                        llBookingDeliver.setVisibility(View.VISIBLE);
                        if (deliverType == 2 || deliverType == 3) {//自己、无需取 不需要显示输入框
                            llDeliverAddress.setVisibility(View.GONE);
                        } else {
                            llDeliverAddress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llBookingDeliver.setVisibility(View.GONE);
                    }

                    llVettingPerson.setVisibility(isPersonalPay || FlightVettingType != 3 ? View.GONE : View.VISIBLE);
                }, paytypeList, context);
                break;
            case R.id.ll_vetting_person:
                // The approver popup only opens when the company has approvers configured;
                // otherwise a toast asks for them to be set up. The chosen index picks the entry
                // from FlightVettingList.
                if (FlightVettingList != null && FlightVettingList.size() > 0) {
                    new SelectVettingPersonPop(position -> {
                        vettingInfoDto = FlightVettingList.get(position);
                        tvVettingPerson.setText(vettingInfoDto.CHName);
                    }, FlightVettingList, vettingInfoDto, context);
                } else {
                    ToastUtils.showLong(R.string.show_please_setting_vetting);
                }
                break;
            case R.id.rl_booking_open:
                // One tap flips both panels together. A panel whose flight is absent (the return
                // on a one-way trip) is left untouched.
                isOpenBooking = !isOpenBooking;
                ivBookOperate.setSelected(isOpenBooking);
                //  去程
                if (goFlightModel != null) {
                    if (isOpenBooking) {//  展开
                        llBookingGo.setVisibility(View.VISIBLE);
                    } else {
                        llBookingGo.setVisibility(View.GONE);
                    }
                }
                // 返程
                if (IsRoundTrip && backFlightModel != null) {
                    if (isOpenBooking) {
                        llBookingReturn.setVisibility(View.VISIBLE);
                    } else {
                        llBookingReturn.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_go_check:
                // Asks the presenter for the cabin refund/change policy of that leg; the answer is
                // shown by showCabinpolicies.
                presenter.getCabinpolicies(goFlightModel);
                break;
            case R.id.tv_return_check:
                presenter.getCabinpolicies(backFlightModel);
                break;
            case R.id.ll_add_contact_info:
                // Opens contact selection without a result code; the chosen contact returns
                // through FlightChangeBroadcastReceiver, not onActivityResult.
                Intent intentAddContactInfo = new Intent();
                intentAddContactInfo.setClass(context, ChooseContactsActivity.class);
                intentAddContactInfo.putExtra("fromType", 7);
                startActivity(intentAddContactInfo);
                break;
            case R.id.ll_select_deliver_type://选择配送方式
                // The ids are the delivery-type codes stored in deliverType and sent with the
                // order. The first option whose id equals the current deliverType is pre-selected.
                List<CustomPopBean> deliverTimeList = new ArrayList<>();
                deliverTimeList.add(new CustomPopBean(3, getResources().getString(R.string.deliver_no)));
                deliverTimeList.add(new CustomPopBean(2, getResources().getString(R.string.deliver_oneself)));
                deliverTimeList.add(new CustomPopBean(1, getResources().getString(R.string.deliver_today)));
                deliverTimeList.add(new CustomPopBean(4, getResources().getString(R.string.deliver_nex_tday)));
                deliverTimeList.add(new CustomPopBean(5, getResources().getString(R.string.deliver_one_week)));
                deliverTimeList.add(new CustomPopBean(6, getResources().getString(R.string.deliver_one_month)));
                deliverTimeList.add(new CustomPopBean(7, getResources().getString(R.string.deliver_one_half_month)));
                deliverTimeList.add(new CustomPopBean(8, getResources().getString(R.string.deliver_other)));
                for (CustomPopBean model : deliverTimeList) {
                    if (model.getId() == deliverType) {
                        model.setSelcet(true);
                        break;
                    }
                }
                new CustomPopupWindow(R.string.delivery_method, model -> {
                    deliverType = model.getId();
                    // Types 2 and 3 need no address. For the others the address field appears, and
                    // the page scrolls to the bottom after 300 ms so the new field is in view.
                    if (deliverType == 2 || deliverType == 3) {//自己、无需取 不需要显示输入框
                        llDeliverAddress.setVisibility(View.GONE);
                    } else {
                        llDeliverAddress.setVisibility(View.VISIBLE);
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> scContanier.fullScroll(ScrollView.FOCUS_DOWN));
                    }
                    tvSelectDeliverType.setText(model.getName());
                }, deliverTimeList, context);
                break;
            case R.id.tv_tickets_details:
                // Per-passenger fare difference and change fee are multiplied by the selected
                // passenger count. For example, a difference of 100 with 2 selected passengers
                // passes 200 to the price popup along with the insurance list.
                double diffPrice = changeBookInit.getDiffPrice(IsRoundTrip) * changeBookInit.getPassengersSelect().size();
                double changePrice = changeBookInit.getCahngePrice(IsRoundTrip) * changeBookInit.getPassengersSelect().size();
                new PriceDetailsFlightChangePopupWindow(assuranceLists, diffPrice, changePrice, context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. Request 100 carries the chosen item-number node;
        // request 200 carries an edited passenger and the position to put it back at.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                Node node = (Node) data.getExtras().getSerializable("node");
                customizationBean = (CustomizationBean) node.bean;
                tvItemNumber.setText(customizationBean.Code);
            } else if (requestCode == 200) {
                AirChangePassenger peopleBean = (AirChangePassenger) data.getSerializableExtra("people_info");
                int position = data.getIntExtra("position", -1);
                // The passenger adapter was built on changeBookInit's passenger list, so this
                // replacement is what the list reads on its next refresh.
                changeBookInit.setPassenger(peopleBean, position);
            }
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: selected
     * passengers, required item number, contacts, required purpose, required authorization code,
     * delivery type and address for personal pay, and an approver for company pay with type 3. It
     * then builds the order and either submits it or sends the user to pick a reason code first.
     */
    private void nextAction() {
        //  校验数据
        if (changeBookInit.getPassengersSelect().size() == 0) {
            ToastUtils.showShort(R.string.show_select_passager);
            return;
        }
        // An item number is required either by approval type 2 or by the company's
        // display-and-mandatory flags; the toast uses the company's own name for the field.
        if ((FlightVettingType == 2 || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null) {
            String customizationName = HSAppliction.getCompanyConfigBean().CustomizationName;
            ToastUtils.showShort("请选择" + customizationName);
            return;
        }
        if (contactList == null || contactList.size() == 0) {
            ToastUtils.showShort(R.string.show_please_add_contacts);
            return;
        }
        //旅客出行目的
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible && HSAppliction.getCompanyConfigBean().PurposeIsRequired) {
            if (StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())) {
                ToastUtils.showShort(R.string.show_select_purpose);
                return;
            }
        }
        //授权码
        if (HSAppliction.getCompanyConfigBean().DisplayAuthorizationCode && HSAppliction.getCompanyConfigBean().RequiredAuthorizationCode) {
            if (StrUtil.isEmpty(etAuthorizationCode.getText().toString().trim())) {
                ToastUtils.showShort(R.string.input_authorization_code);
                return;
            }
        }
        if (isPersonalPay) {//个人支付需要选择配送方式
            if (StrUtil.isEmpty(tvSelectDeliverType.getText().toString())) {
                ToastUtils.showShort(R.string.show_select_delivery_method);
                return;
            }

            // For personal pay with delivery types other than 2 and 3, an address is required; the
            // text is not trimmed for this check.
            if (deliverType != 2 && deliverType != 3 && StrUtil.isEmpty(etDeliverAddress.getText().toString())) {
                ToastUtils.showShort(R.string.show_select_delivery_address);
                return;
            }
        }
        if (isPersonalPay == false && FlightVettingType == 3 && vettingInfoDto == null) {
            ToastUtils.showShort(R.string.show_select_vetting_person);
            return;
        }

        MyLog.i("123", "机票订单开始=" + System.currentTimeMillis());

        FlightChangeOrderParams flightOrderModel = new FlightChangeOrderParams(goFlightModel, backFlightModel);
        flightOrderModel.setIndividual(isPersonalPay);
        // Company-pay orders always send delivery type 0, whatever was picked before switching pay
        // type.
        flightOrderModel.setDeliveryType(isPersonalPay ? deliverType : 0);
        flightOrderModel.setAddressToDeliver(etDeliverAddress.getText().toString());
        flightOrderModel.setPurpose(etTravelPurpose.getText().toString().trim());
        flightOrderModel.setAuthorizationCode(etAuthorizationCode.getText().toString().trim());
        flightOrderModel.setPassenges(changeBookInit.getPassengersSelect(), customizationBean);
        flightOrderModel.setContactPerson(contactList);
        flightOrderModel.setCustomization(customizationBean);
        flightOrderModel.setLowPriceReason(lowPriceReason);
        flightOrderModel.setAssuranceList(assuranceLists, IsRoundTrip);
        flightOrderModel.setVettingInfo(vettingInfoDto);

        ReasonCodeInfoBean reasonCodeInfoDto = null;
        //公司支付、未填写低价原因且启用审批时，检查是否需要选择原因
        if (!isPersonalPay && StrUtil.isEmpty(lowPriceReason) && HSAppliction.getCompanyConfigBean().IsFlightVetting) {
            //不为空时需要先选择原因再下单
            reasonCodeInfoDto = presenter.getReasonCodeInfoAll(changeBookInit.getPassengersSelect(), goFlightModel, backFlightModel);
        }
        if (reasonCodeInfoDto != null) {
            Intent intent = new Intent(context, FlightChangeReasonCodeActivity.class);
            intent.putExtra("totalPrice", totalPrice);
            intent.putExtra("flightOrderModel", flightOrderModel);
            intent.putExtra("reasonCodeInfoDto", reasonCodeInfoDto);
            startActivity(intent);
        } else {
            presenter.submitOrder(flightOrderModel);
        }
    }

    /**
     * Rebuilds the insurance rows from assuranceLists, writes each bean's Purchased count, and
     * recomputes the total. It runs on refresh and whenever the passenger adapter reports a
     * selection change, so every call starts by clearing the container.
     */
    public void initAssuranceView(int passengerCount) {
        long goDate = (long) SPUtil.get("GowayDate", 0L);//去程日期
        boolean isSame = DateUtil.isCompareDay(goDate);
        MyLog.i("123", goDate + "=保险=" + isSame);
        llAssuranceContainer.removeAllViews();//  清空旅游保险控件
        // Round trips need one policy per passenger per leg. For example, 3 passengers on a round
        // trip give 6, and 6 on one way stays 6.
        int needAssuranceCount = IsRoundTrip ? passengerCount * 2 : passengerCount;
        if (assuranceLists != null) {
            for (AssuranceBoughtBean assuranceBean : assuranceLists) {
                // A product whose name contains "延誤险" is not drawn when DateUtil.isCompareDay
                // returns false for the stored outbound date.
                if (assuranceBean.AssuranceName.contains("延误险") && !isSame) {//去程日期不满足条件时不显示延误险
                    continue;
                }
                View assuranceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);
                ImageView ivassurance = (ImageView) assuranceView.findViewById(R.id.iv_assurance);
                LinearLayout llinsurance = (LinearLayout) assuranceView.findViewById(R.id.ll_insurance);
                TextView tvassuranceprice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                TextView tvassurancename = (TextView) assuranceView.findViewById(R.id.tv_assurance_name);
                llinsurance.setVisibility(View.VISIBLE);
                // InsuranceType 1 is forced to one copy per passenger, not doubled for round
                // trips. The bound accident insurance is forced to needAssuranceCount. Neither row
                // gets a click listener, so neither can be turned off.
                if (assuranceBean.InsuranceType == 1) {
                    //强制选中,不可取消
                    assuranceBean.Purchased = passengerCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else if (assuranceBean.InsuranceNumber == BindAccidentInsurance) {
                    //强制选中,不可取消
                    assuranceBean.Purchased = needAssuranceCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else {
                    // Optional products keep their isSelect choice across rebuilds, and Purchased
                    // is recalculated from the current passenger count.
                    assuranceBean.Purchased = assuranceBean.isSelect ? needAssuranceCount : 0;
                    ivassurance.setSelected(assuranceBean.isSelect);
                    assuranceView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggling flips isSelect. Purchased becomes needAssuranceCount only
                            // when selected and at least one passenger is chosen; otherwise it
                            // becomes 0. The row label and the order total are then refreshed.
                            boolean isSelect = !assuranceBean.isSelect;
                            ivassurance.setSelected(isSelect);
                            if (isSelect && needAssuranceCount > 0) {
                                assuranceBean.Purchased = needAssuranceCount;
                            } else {
                                assuranceBean.Purchased = 0;
                            }
                            assuranceBean.isSelect = isSelect;
                            if (CommonUtils.isEnglish()) {
                                presenter.setAssurancePrice(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "policy");
                            } else {
                                presenter.setAssurancePrice(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                            }
                            initTotalPrice(passengerCount);
                        }
                    });
                }

                tvassurancename.setText(assuranceBean.AssuranceName);
                tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
                presenter.setAssurancePrice(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                llAssuranceContainer.addView(assuranceView);
            }
        } else {
            // A null company list becomes empty so initTotalPrice can loop over it and the order
            // params receive a list.
            assuranceLists = new ArrayList<>();
        }
        initTotalPrice(passengerCount);
    }

    /**
     * total = passengers × single-ticket price + Σ(Price × Purchased). For example, a
     * single-ticket price of 500, 2 passengers and one policy at 30 with 4 purchased gives 1000 +
     * 120 = 1120. The value is stored in totalPrice, which nextAction passes to the reason-code
     * screen.
     */
    private void initTotalPrice(int passengerCount) {
        double totalSingleTicket = changeBookInit.getPrice(IsRoundTrip);
        double assurancePrice = 0;
        for (AssuranceBoughtBean assuranceBean : assuranceLists) {
            assurancePrice = assurancePrice + assuranceBean.Price * assuranceBean.Purchased;
        }
        totalPrice = passengerCount * totalSingleTicket + assurancePrice;
        tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(totalPrice));
    }

    /**
     * Presenter callback with the loaded change data. It replaces the placeholder, redraws one row
     * per original segment, then refreshes the passenger, contact and insurance views from the new
     * data.
     */
    @Override
    public void showBookInitInfo(AirChangeBookInit changeBookInit) {
        this.changeBookInit = changeBookInit;
        llFlightOriginContainer.removeAllViews();
        for (int i = 0; i < changeBookInit.getSegments().size(); i++) {
            AirRefundSegment segment = changeBookInit.getSegments().get(i);
            llFlightOriginContainer.addView(addOriginSegment(segment, i));
        }
        refreshData();
    }

    /**
     * Inflates one original-segment row. Index 0 is titled as the original outbound and every
     * later index as the original return. The row shows the route and departure time, and tapping
     * it opens that segment's details in a popup.
     */
    public View addOriginSegment(AirRefundSegment segment, int postion) {
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_show_origin_flight_info, null);

        TextView tvFlightTitle = (TextView) view.findViewById(R.id.tv_flight_title);
        TextView tvFlightOriginInfo = (TextView) view.findViewById(R.id.tv_flight_origin_info);
        tvFlightTitle.setText(postion == 0 ? "原去" : "原回");
        String s = segment.DepartCityName + "-" + segment.ArrivalCityName;
        tvFlightOriginInfo.setText(s + "  " + DateUtil.convertToStr(segment.DepartDate, "yyyy-MM-dd HH:mm"));
        view.setOnClickListener(v -> new OriginFlightPopupWindow(segment, context));
        return view;
    }

    /**
     * After a successful submit, AppManager clears the activity stack back to home, opens the
     * flight order list and closes this screen.
     */
    @Override
    public void doSubmitSuccess() {
        hideLoadingDialog();
        AppManager.getAppManager().removeActivityToHome(context);
        Intent intent = new Intent(context, OrderFlightListActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showCabinpolicies(RefundPolicyBean refundPolicyBean) {
        new RefundPolicyPopupWindow(refundPolicyBean, context);
    }

    /**
     * Makes each hint keyword clickable inside the hint title. Only the first occurrence of a key
     * is marked, because indexOf is used. Keys listed in getUrlKeyList open their value in a web
     * popup; the others open a plain hint popup. A null hintBean leaves the hint hidden.
     */
    @Override
    public void showFlightHint(HintBean hintBean) {
        if (hintBean != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(hintBean.getHintTitle());
            for (HintValueBean valueBean : hintBean.getValueBeanList()) {
                if (hintBean.getHintTitle().contains(valueBean.getKey())) {
                    int start = hintBean.getHintTitle().indexOf(valueBean.getKey());
                    int end = start + valueBean.getKey().length();
                    int textColor = getResources().getColor(R.color.default_blue);
                    int textbgColor = getResources().getColor(R.color.default_gray);
                    builder.setSpan(new Clickable(view -> {
                        if (ClickDelayUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (hintBean.getUrlKeyList().contains(valueBean.getKey())) {
                            new HintPopupWebViewWindow(valueBean.getValue(), context);
                        } else {
                            new HintPopupWindow(valueBean, context);
                        }
                    }, textColor, textbgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(builder);
            // LinkMovementMethod is what lets taps on the spans reach their click handlers;
            // without it the spans are drawn but do nothing.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Creates the two list adapters on first use and only refreshes them afterwards. It always
     * rebuilds the insurance rows for the current selected passenger count.
     */
    private void refreshData() {
        // 乘机人 adapter
        if (passengerRefundAdapter == null) {
            // The adapter's callback rebuilds the insurance rows each time it fires, so insurance
            // counts and the total follow the passenger selection.
            passengerRefundAdapter = new AirChangePassengerAdapter(changeBookInit.getPassengers(), () -> {
                initAssuranceView(changeBookInit.getPassengersSelect().size());
            }, context);
            lvPersonInfo.setAdapter(passengerRefundAdapter);
        } else {
            passengerRefundAdapter.updateDate(changeBookInit.getPassengers());
        }
        //联系人 adapter
        if (contactAdapter == null) {
            // Built on the same contactList instance the receiver edits, which is why
            // notifyDataSetChanged is enough to show changes.
            contactAdapter = new AirRefundContactAdapter(contactList, context, 18);
            lvContactsInfo.setAdapter(contactAdapter);
        } else {
            contactAdapter.notifyDataSetChanged();
        }
        initAssuranceView(changeBookInit.getPassengersSelect().size());
    }

    /**
     * Receives contacts chosen on ChooseContactsActivity. With isModify and a valid position it
     * replaces that entry. Otherwise it appends the contact. A null contact or an out-of-range
     * position changes nothing, and the list view is refreshed in every case.
     */
    private class FlightChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateChange")) {
                ContactBean contactBean = (ContactBean) intent.getSerializableExtra("contactInfo");
                boolean isModify = intent.getBooleanExtra("isModify", false);
                int position = intent.getIntExtra("position", -1);
                if (isModify && position > -1) {
                    if (contactList != null && contactList.size() > position && contactBean != null) {
                        contactList.set(position, contactBean);
                    }
                } else if (contactList != null && contactBean != null) {
                    contactList.add(contactBean);
                }
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Unregisters the receiver that initActionBar registered, so the destroyed activity is not
     * kept as a receiver.
     */
    @Override
    protected void onDestroy() {
        if (changeBroadcastReceiver != null) {
            unregisterReceiver(changeBroadcastReceiver);
        }
        super.onDestroy();
    }


    /**
     * Presenter loading callbacks pass straight to the base dialog helpers, keyed by the calling
     * class id and API method name.
     */
    @Override
    public void showLoading(int ClassId, String ApiMethodName) {
        showLoadingDialog(ClassId, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
