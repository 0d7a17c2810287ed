/*
 * Runs the fill-in-order screen for booking a one-way or round-trip flight. doBusiness reads the
 * company config and shared preferences, takes the chosen flights from the launching Intent, asks
 * the presenter for service charges, and shows the flight, passenger and contact details. The
 * passenger and contact lists live in the shared PersonMgr, which other screens fill; the update
 * broadcast, the presenter's service-charge callback and the initial setup all go through
 * refreshData, which rebuilds the insurance rows and recomputes totalPrice. nextAction checks the
 * form and builds FlightOrderParams plus a FlightSubmitDetailBean. It then either opens the
 * reason-code screen or submits through the presenter, whose success callback opens the
 * submit-result screen.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.adapter.FlightContactInfoAdapter;
import com.zenvevan.melvelin.adapter.FlightPassengeInfoAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightResultBean;
import com.zenvevan.melvelin.bean.FlightServiceCharge;
import com.zenvevan.melvelin.bean.FlightSubmitDetailBean;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.HintValueBean;
import com.zenvevan.melvelin.bean.PriceDetailsFightBean;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IFlightBookInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.HintPopupWebViewWindow;
import com.zenvevan.melvelin.pop.HintPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsFlightPopupWindow;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.presenter.FlightBookingInfoPresenter;
import com.zenvevan.melvelin.request.FlightOrderParams;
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

/**
 * Acts as both the click listener for most rows and the IFlightBookInfoView that the presenter
 * calls back with service charges, refund policies, hints and the submit result.
 */
public class FlightBookingInfoActivity extends BaseActivity<IFlightBookInfoView, FlightBookingInfoPresenter> implements View.OnClickListener, IFlightBookInfoView {

    @BindView(R.id.rl_booking_open)//展开航班信息
    RelativeLayout rlBookingOpen;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.ll_select_deliver_type)//选择配送方式
    LinearLayout llSelectDeliverType;
    @BindView(R.id.ll_add_passenger_info)//添加乘机人信息
    LinearLayout llAddPersonInfo;
    @BindView(R.id.ll_add_contact_info)//添加联系人信息
    LinearLayout llAddContactInfo;
    @BindView(R.id.tv_next)//提交订单
    TextView tvNext;
    @BindView(R.id.ll_pay_type)//选择支付方式
    LinearLayout llPayType;
    @BindView(R.id.tv_tickets_details)//费用明细
    TextView tvTicketsDetails;
    @BindView(R.id.iv_book_operate)
    ImageView ivBookOperate;//展开航班信息箭头
    @BindView(R.id.ll_booking_go)
    LinearLayout llBookingGo;
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData;
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity;
    @BindView(R.id.tv_go_flight_info)
    TextView tvGoFlightInfo;
    @BindView(R.id.tv_go_from_date)
    TextView tvGoFromDate;
    @BindView(R.id.tv_go_to_date)
    TextView tvGoToDate;
    @BindView(R.id.tv_go_departure_time)
    TextView tvGoDepartureTime;
    @BindView(R.id.tv_go_departure_airport)
    TextView tvGoDepartureAirport;
    @BindView(R.id.tv_go_arrive_time)
    TextView tvGoArriveTime;
    @BindView(R.id.tv_go_arrive_airport)
    TextView tvGoArriveAirport;
    @BindView(R.id.tv_go_ticket_price)
    TextView tvGoTicketPrice;
    @BindView(R.id.tv_go_flight_fuel_price)
    TextView tvGoFlightFuelPrice;
    @BindView(R.id.tv_go_flight_buliding_price)
    TextView tvGoFlightBulidingPrice;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.ll_booking_return)
    LinearLayout llBookingReturn;
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData;
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity;
    @BindView(R.id.tv_return_flight_info)
    TextView tvReturnFlightInfo;
    @BindView(R.id.tv_back_from_date)
    TextView tvBackFromDate;
    @BindView(R.id.tv_back_to_date)
    TextView tvBackToDate;
    @BindView(R.id.tv_return_departure_time)
    TextView tvReturnDepartureTime;
    @BindView(R.id.tv_return_departure_airport)
    TextView tvReturnDepartureAirport;
    @BindView(R.id.tv_return_arrive_time)
    TextView tvReturnArriveTime;
    @BindView(R.id.tv_return_arrive_airport)
    TextView tvReturnArriveAirport;
    @BindView(R.id.tv_return_ticket_price)
    TextView tvReturnTicketPrice;
    @BindView(R.id.tv_return_flight_fules_price)
    TextView tvReturnFlightFulesPrice;
    @BindView(R.id.tv_return_flight_building_price)
    TextView tvReturnFlightBuildingPrice;
    @BindView(R.id.tv_return_check)
    TextView tvReturnCheck;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_assurance_container)//选择保险内容
    LinearLayout llAssuranceContainer;
    @BindView(R.id.ll_booking_deliver)
    LinearLayout llBookingDeliver;
    @BindView(R.id.tv_select_deliver_type)
    TextView tvSelectDeliverType;
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;
    @BindView(R.id.et_deliver_address)
    ClearEditText etDeliverAddress;
    @BindView(R.id.ll_return_booking_info)//返程航班信息布局
    LinearLayout llReturnBookingInfo;
    @BindView(R.id.tv_hint)//温馨提示
    TextView tvHint;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;


    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    @BindView(R.id.et_authorization_code)
    ClearEditText etAuthorizationCode;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.ll_vetting_person)//选择审核人
    LinearLayout llVettingPerson;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;

    /**
     * Read from shared preferences under "IsRoundTrip" in doBusiness, not from the Intent. It
     * decides whether the return flight is loaded, shown, counted in prices and doubled in
     * insurance counts.
     */
    private boolean IsRoundTrip;
    private boolean isOpenBooking = false;//是否展开航班信息
    /**
     * Set to false in doBusiness and changed only by the pay-type popup. It decides whether the
     * delivery section is shown and checked, and whether the vetting person is required.
     */
    private boolean isPersonalPay;//true：个人支付  false:公司支付

    /**
     * Holds the id of the chosen delivery popup entry and is 0 until the user picks one. Ids 2 and
     * 3 need no address, and every other id requires a delivery address for personal payment.
     */
    private int deliverType;//配送方式，创建订单时进行传值

    private String TakeoffCityName;    //出发城市
    private String LandingCityName;    //到达城市

    private List<AssuranceBoughtBean> assuranceLists;
    private FlightBookBroadcastReceiver bookBroadcastReceiver;
    private PersonMgr personMgr;
    /**
     * Filled by showServiceCharge as the rounded sum of the outbound and return charges.
     * initTotalPrice adds it once per passenger.
     */
    private double baseServicePrice;//服务费
    private double servicePriceGo;//单程时当作调增，往返时当作去程调增。
    private double servicePriceBack;//往返时当作返程调增
    /**
     * Rewritten by every initTotalPrice call and copied into the submit detail and the reason-code
     * Intent, so it reflects the latest insurance choices.
     */
    private double totalPrice;//总金额     （机票总价）
    /**
     * 自定义编号
     */
    private List<CustomizationBean> Customizations;
    /**
     * Set only by onActivityResult from the node picker. It stays null until a code is picked,
     * which nextAction checks when the code is mandatory.
     */
    private CustomizationBean customizationBean;

    /**
     * Only the values 2 and 3 are checked here. Value 2 makes the item-number row visible and
     * required, and value 3 with company payment makes the vetting-person row visible and
     * required.
     */
    private int FlightVettingType;  //机票审核信息获取方式，3选择审核人
    private List<VettingInfoBean> FlightVettingList;
    /**
     * The vetting person picked from FlightVettingList, passed back into the popup so it can mark
     * the current choice, then sent with the order.
     */
    private VettingInfoBean vettingInfoDto;

    private boolean IsActivityDisplay;//行程单是否显示
    private boolean IsActivityMandatory;//行程单是否必填

    /**
     * Holds -1 when the config string is empty, so no assurance whose InsuranceNumber differs from
     * -1 counts as the bound one.
     */
    private int BindAccidentInsurance;//绑定的意外险编号
    private FlightContactInfoAdapter flightContactInfoAdapter;
    private FlightPassengeInfoAdapter flightPassengeInfoAdapter;

    /**
     * Both models start null. doBusiness always assigns goFlightModel, falling back to an empty
     * FlightBean when no flight extra is present.
     */
    private FlightBean goFlightModel = null;
    private FlightBean backFlightModel = null;

    /**
     * When non-empty, nextAction skips the reason-code lookup even under company payment with
     * flight vetting on.
     */
    private String lowPriceReason = null;

    @Override
    protected FlightBookingInfoPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it, so presenter calls
        // made during setup see the instance.
        presenter = new FlightBookingInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_booking_info;
    }

    @Override
    protected void initActionBar() {
        // Registers the update broadcast receiver and requests the booking hint; onDestroy
        // unregisters the same receiver.
        setActionbarTitle(R.string.fill_in_order);
        setVisiblityForActionBarRightView(false);
        initBroadcast();
        presenter.getFlightHint();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        rlBookingOpen.setOnClickListener(this);
        llSelectDeliverType.setOnClickListener(this);
        llAddPersonInfo.setOnClickListener(this);
        llAddContactInfo.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);
        tvReturnCheck.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        tvTicketsDetails.setOnClickListener(this);
        llItemNumber.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);
        // On a tap, waits 300 ms on the main thread, then scrolls the ScrollView to the bottom and
        // focuses the address field. Returning false lets the EditText still handle the touch
        // itself.
        etDeliverAddress.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Observable.timer(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> {
                            scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                            etDeliverAddress.requestFocus();
                        });
            }
            return false;
        });
        etTravelPurpose.setOnTouchListener((view, event) -> {// 解决ScrollView中嵌套EditText导致不能上下滑动的问题
            // Stops the parent from intercepting for the whole gesture. DOWN and UP release the
            // block again, but any other action, such as MOVE, returns early with the block still
            // in place, so the ScrollView does not steal drags that start inside this field.
            if ((view.getId() == R.id.et_travel_purpose)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (MotionEvent.ACTION_MASK & event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Same delayed scroll-and-focus as the address field: after 300 ms the
                        // page jumps to its bottom and this field takes focus.
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(time -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                    etTravelPurpose.requestFocus();
                                });
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        etAuthorizationCode.setOnTouchListener((view, event) -> {// 解决ScrollView中嵌套EditText导致不能上下滑动的问题
            // Uses the same touch-interception handling as the purpose field, applied to the
            // authorization-code input.
            if ((view.getId() == R.id.et_authorization_code)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                switch (MotionEvent.ACTION_MASK & event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(time -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                    etAuthorizationCode.requestFocus();
                                });
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    default:
                        return false;
                }
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // The submit button is wired through RxView instead of onClick, so a second tap within one
        // second of the first is dropped by throttleFirst rather than by ClickDelayUtils.
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> nextAction());
    }

    @Override
    protected void doBusiness() {
        // Every config value is read from HSAppliction.getCompanyConfigBean() at this point. Later
        // config lookups in nextAction read it again instead of using these copies.
        FlightVettingType = HSAppliction.getCompanyConfigBean().FlightVettingType;
        FlightVettingList = HSAppliction.getCompanyConfigBean().FlightVettingList;

        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;
        assuranceLists = HSAppliction.getCompanyConfigBean().Assurance;
        String bindAccindent = HSAppliction.getCompanyConfigBean().BindAccidentInsurance;
        // For example, an empty string gives -1 and "5" gives 5. A non-numeric value would make
        // Integer.parseInt throw.
        BindAccidentInsurance = StrUtil.isEmpty(bindAccindent) ? -1 : Integer.parseInt(bindAccindent);
        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The item-number row is shown when the itinerary setting is on or vetting type is 2,
        // matching the condition under which nextAction requires a customization.
        llItemNumber.setVisibility(IsActivityDisplay || FlightVettingType == 2 ? View.VISIBLE : View.GONE);
        // isPersonalPay still has its field default false here, so the vetting row depends only on
        // FlightVettingType being 3. The pay-type popup re-evaluates this.
        llVettingPerson.setVisibility(!isPersonalPay && FlightVettingType == 3 ? View.VISIBLE : View.GONE);

        String noticeInfo = HSAppliction.getCompanyConfigBean().NoticeInfo;
        if (StrUtil.isNotEmpty(noticeInfo)) {
            tvNoticeInfo.setVisibility(View.VISIBLE);
            tvNoticeInfo.setText(noticeInfo);
        } else {
            tvNoticeInfo.setVisibility(View.GONE);
        }

        personMgr = PersonMgr.getInstance();
        Intent intent = getIntent();

        IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
        TakeoffCityName = SPUtil.get("TakeoffCityName", "");
        LandingCityName = SPUtil.get("LandingCityName", "");
        // A non-empty reason marks a special-fare ticket and is sent unchanged in the order
        // params.
        lowPriceReason = intent.getStringExtra("lowPriceReason");//存在（补票）原因说明就表示是特价机票

        StringBuffer sbCommissionIds = new StringBuffer();

        // The special-fare extra takes priority when its flag is set. Otherwise the normal extra
        // is used. Either way the model's cities are overwritten with the cities from preferences,
        // so the outbound trip always runs from the takeoff city to the landing city.
        boolean isChooseCheapGo = intent.getBooleanExtra("isChooseCheapGo", false);//判断此商品是否是特价机票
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
        // Builds the comma-separated commission id list for the service-charge request, e.g. "A1"
        // for one way or "A1,B2" for a round trip.
        sbCommissionIds.append(goFlightModel.getCabinBean().CommissionId);

        if (IsRoundTrip) {
            boolean isChooseCheapBack = intent.getBooleanExtra("isChooseCheapBack", false);
            if (isChooseCheapBack && intent.hasExtra("isCheapTicketBack")) {
                // The return leg swaps the cities: it takes off from the stored landing city and
                // lands at the stored takeoff city.
                backFlightModel = (FlightBean) intent.getSerializableExtra("isCheapTicketBack");
                backFlightModel.TakeoffCity = LandingCityName;
                backFlightModel.LandingCity = TakeoffCityName;
            } else if (intent.hasExtra("flightModelBack")) {
                backFlightModel = (FlightBean) intent.getSerializableExtra("flightModelBack");
                backFlightModel.TakeoffCity = LandingCityName;
                backFlightModel.LandingCity = TakeoffCityName;
            }
            sbCommissionIds.append("," + backFlightModel.getCabinBean().CommissionId);
        }

        // The result arrives asynchronously in showServiceCharge, which fills the service prices
        // and refreshes the totals.
        presenter.getServiceChare(sbCommissionIds.toString());

        MyLog.i("123", "预订机票 lowPriceReason=" + lowPriceReason);
        MyLog.i("123", "预订机票 backFlightModel=" + backFlightModel);
        //保存联系人
        if (personMgr.getContactListCount() == 0) {
            ContactBean peopleBean = new ContactBean();
            peopleBean.RealName = HSAppliction.getLoginResult().UserRealName;
            peopleBean.PhoneNumber = HSAppliction.getLoginResult().UserCellphone;
            peopleBean.Email = HSAppliction.getLoginResult().Email;
            CompanyConfigBean configBean = HSAppliction.getCompanyConfigBean();
            peopleBean.IfSendTicketReservationSMS = configBean.IsSendBookSMS_Contact;
            peopleBean.IfSendTicketOrderSMS = configBean.IsSendTicketSMS_Contact;
            peopleBean.IfSendTicketReservationMail = configBean.IsSendBookMail_Contact;
            peopleBean.IfSendTicketOrderMail = configBean.IsSendTicketMail_Contact;

            personMgr.addContactBean(peopleBean);
        }

        if (IsRoundTrip && backFlightModel != null) {
            llReturnBookingInfo.setVisibility(View.VISIBLE);
        } else {
            llReturnBookingInfo.setVisibility(View.GONE);
        }

        // Both flight detail panels start collapsed. The header row in onClick toggles them
        // together.
        llBookingGo.setVisibility(View.GONE);
        if (goFlightModel != null) {
            // For example, a takeoff on 5 March renders as "03-05 Thu" in English, and in Chinese
            // as month and day plus the weekday.
            String format = CommonUtils.isEnglish() ? "MM-dd E" : "MM月dd日  EE";
            initDataGoFlight(format);
        }

        llBookingReturn.setVisibility(View.GONE);
        if (IsRoundTrip && backFlightModel != null) {
            String format = CommonUtils.isEnglish() ? "MM-dd E" : "MM月dd日  EE";
            initDataReturnFlight(format);
        }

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

        // The screen always opens with company payment and the delivery section hidden, regardless
        // of earlier choices.
        isPersonalPay = false;//默认公司支付
        tvPayType.setText(getResources().getString(R.string.pay_company));
        llBookingDeliver.setVisibility(View.GONE);

        // This first refresh creates the list adapters and builds the insurance rows. At this
        // point baseServicePrice is still 0, so no service-fee row appears until showServiceCharge
        // refreshes again.
        refreshData();
    }

    public void initDataGoFlight(String format) {
        // Fills the outbound panel from goFlightModel. The route label uses the cities from
        // preferences, and the airport lines join the airport name with its terminal, e.g. airport
        // "X" and terminal "T2" give "XT2".
        tvGoBookingData.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), format));
        tvGoBookingCity.setText(TakeoffCityName + "-" + LandingCityName);
        String flightInfoGo = goFlightModel.getAirlineCompanyName() +
                goFlightModel.getFlightNo() + " | " + goFlightModel.getAircraftType() + " | " + goFlightModel.getCabinBean().CabinType;
        tvGoFlightInfo.setText(flightInfoGo);

        tvGoDepartureTime.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(goFlightModel.getLandingTime(), "HH:mm"));
        // The stop line is shown only when stop info exists and names a city; otherwise it is
        // cleared so no old text stays.
        if (goFlightModel.getStopInfo() != null && StrUtil.isNotEmpty(goFlightModel.getStopInfo().StopCity)) {
            tvStopInfoGo.setText("经停  " + goFlightModel.getStopInfo().StopCity);
        } else {
            tvStopInfoGo.setText("");
        }

        tvGoFromDate.setText(DateUtil.convertToStr(goFlightModel.getTakeoffTime(), format));
        tvGoToDate.setText(DateUtil.convertToStr(goFlightModel.getLandingTime(), format));
        String goDepartureAirport = goFlightModel.getTakeoffAirport() + goFlightModel.getTakeoffTerminal();
        tvGoDepartureAirport.setText(goDepartureAirport);//出发机场
        String goArriveAirport = goFlightModel.getLandingAirport() + goFlightModel.getLandingTernimal();//到达机场
        tvGoArriveAirport.setText(goArriveAirport);

        // Each price is prefixed with the yuan sign and passed through StrUtil.doubleFormat. The
        // sale price comes from the cabin, while fuel and construction charges come from the
        // flight.
        String salePrice = "￥" + StrUtil.doubleFormat(goFlightModel.getCabinBean().SalePrice);
        String fuelCharge = "￥" + StrUtil.doubleFormat(goFlightModel.getFuelCharge());
        String constructionCharge = "￥" + StrUtil.doubleFormat(goFlightModel.getConstructionCharge());
        tvGoTicketPrice.setText(salePrice);
        tvGoFlightFuelPrice.setText(fuelCharge);
        tvGoFlightBulidingPrice.setText(constructionCharge);
    }

    public void initDataReturnFlight(String format) {
        // Mirrors initDataGoFlight for backFlightModel, with the route label reversed to landing
        // city then takeoff city.
        tvReturnBookingData.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), format));
        tvReturnBookingCity.setText(LandingCityName + "-" + TakeoffCityName);
        String flightInfoReturn = backFlightModel.getAirlineCompanyName() +
                backFlightModel.getFlightNo() + " | " + backFlightModel.getAircraftType() + " | " + backFlightModel.getCabinBean().CabinType;
        tvReturnFlightInfo.setText(flightInfoReturn);

        tvReturnDepartureTime.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), "HH:mm"));
        tvReturnArriveTime.setText(DateUtil.convertToStr(backFlightModel.getLandingTime(), "HH:mm"));
        if (backFlightModel.getStopInfo() != null && StrUtil.isNotEmpty(backFlightModel.getStopInfo().StopCity)) {
            tvStopInfoBack.setText("经停  " + backFlightModel.getStopInfo().StopCity);
        } else {
            tvStopInfoBack.setText("");
        }

        tvBackFromDate.setText(DateUtil.convertToStr(backFlightModel.getTakeoffTime(), format));
        tvBackToDate.setText(DateUtil.convertToStr(backFlightModel.getLandingTime(), format));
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

    @Override
    public void onClick(View v) {
        // Every case below shares this guard, so a second tap on any row within ClickDelayUtils'
        // window is ignored.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_item_number://自定义编号
                // Wraps each customization in a Node whose id is its list index and whose second
                // value is -1. The picker returns the chosen node in onActivityResult under
                // request code 100.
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
            case R.id.ll_pay_type://选择支付方式
                List<CustomPopBean> paytypeList = new ArrayList<>();
                paytypeList.add(new CustomPopBean(1, R.string.pay_personal, context));
                paytypeList.add(new CustomPopBean(2, R.string.pay_company, context));
                for (CustomPopBean model : paytypeList) {
                    // Id 1 means personal and 2 means company. The entry matching the current
                    // choice is pre-selected in the popup.
                    if (model.getId() == (isPersonalPay ? 1 : 2)) {
                        model.setSelcet(true);
                    }
                }
                new CustomPopupWindow(R.string.payment_way, model -> {
                    // Choosing personal payment shows the delivery section, with the address row
                    // hidden for delivery ids 2 and 3. Choosing company payment hides the whole
                    // delivery section but keeps deliverType for later.
                    isPersonalPay = model.getId() == 1;
                    tvPayType.setText(model.getName());
                    if (isPersonalPay) {
                        llBookingDeliver.setVisibility(View.VISIBLE);
                        if (deliverType == 2 || deliverType == 3) {
                            llDeliverAddress.setVisibility(View.GONE);
                        } else {
                            llDeliverAddress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llBookingDeliver.setVisibility(View.GONE);
                    }
                    llVettingPerson.setVisibility(!isPersonalPay && FlightVettingType == 3 ? View.VISIBLE : View.GONE);
                }, paytypeList, context);
                break;
            case R.id.ll_vetting_person:
                // The popup opens only when the config provides vetting persons; otherwise a toast
                // asks for vetting setup.
                if (FlightVettingList != null && FlightVettingList.size() > 0) {
                    new SelectVettingPersonPop(position -> {
                        vettingInfoDto = FlightVettingList.get(position);
                        tvVettingPerson.setText(vettingInfoDto.CHName);
                    }, FlightVettingList, vettingInfoDto, context);
                } else {
                    ToastUtils.showLong(R.string.show_please_setting_vetting);
                }
                break;
            case R.id.rl_booking_open://点击展开航班信息
                // One flag drives both panels and the arrow's selected state. The return panel is
                // toggled only for a round trip with a return model.
                isOpenBooking = !isOpenBooking;
                ivBookOperate.setSelected(isOpenBooking);
                if (goFlightModel != null) {
                    if (isOpenBooking) {
                        llBookingGo.setVisibility(View.VISIBLE);
                    } else {
                        llBookingGo.setVisibility(View.GONE);
                    }
                }
                if (IsRoundTrip && backFlightModel != null) {
                    if (isOpenBooking) {
                        llBookingReturn.setVisibility(View.VISIBLE);
                    } else {
                        llBookingReturn.setVisibility(View.GONE);
                    }
                }

                break;
            case R.id.tv_go_check://点击查看去程退改签信息
                // The presenter fetches the cabin's refund and change rules and answers through
                // showCabinpolicies.
                presenter.getCabinpolicies(goFlightModel);
                break;
            case R.id.tv_return_check://点击查看返程退改签信息
                presenter.getCabinpolicies(backFlightModel);
                break;
            case R.id.ll_add_passenger_info://添加乘机人
                // A tenth passenger cannot be added: the picker opens only while fewer than 9
                // passengers are held in PersonMgr.
                if (personMgr.getEmployeeListCount() >= 9) {
                    ToastUtils.showShort(R.string.show_passager_limit_nine);
                    return;
                }
                Intent ChooseEmployeesIntent = new Intent(context, ChooseEmployeesActivity.class);
                ChooseEmployeesIntent.putExtra("fromType", 1);
                startActivity(ChooseEmployeesIntent);
                break;
            case R.id.ll_add_contact_info://添加联系人
                Intent ChooseContactsIntent = new Intent();
                ChooseContactsIntent.setClass(context, ChooseContactsActivity.class);
                ChooseContactsIntent.putExtra("fromType", 1);
                startActivity(ChooseContactsIntent);
                break;
            case R.id.ll_select_deliver_type://选择配送方式
                // The popup lists the ids in display order 3, 2, 1, 4, 5, 6, 7, 8. The first entry
                // whose id equals deliverType is pre-selected, and none is when deliverType is
                // still 0.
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
                    // For ids needing an address, the address row is shown and, 300 ms later, the
                    // page scrolls to the bottom where that row sits.
                    if (deliverType == 2 || deliverType == 3) {
                        llDeliverAddress.setVisibility(View.GONE);
                    } else {
                        llDeliverAddress.setVisibility(View.VISIBLE);
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(time -> scContanier.fullScroll(ScrollView.FOCUS_DOWN));
                    }
                    tvSelectDeliverType.setText(model.getName());
                }, deliverTimeList, context);
                break;
            case R.id.tv_tickets_details://机票费用明细
                // Builds a snapshot of both flights, the passenger count, the service fee and the
                // current insurance list for the price-breakdown popup.
                PriceDetailsFightBean orderDetailsModel = new PriceDetailsFightBean();
                orderDetailsModel.setRretrun(IsRoundTrip);
                orderDetailsModel.setGoPrice(goFlightModel);
                orderDetailsModel.setBackPrice(backFlightModel);
                orderDetailsModel.setPassengers(personMgr.getEmployeeListCount());
                orderDetailsModel.setBaseServicePirce(baseServicePrice);
                orderDetailsModel.setAssuranceBought(assuranceLists);
                new PriceDetailsFlightPopupWindow(orderDetailsModel, context);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 from the item-number picker is handled. The chosen node's bean
        // becomes customizationBean and its Code is shown.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Node node = (Node) data.getExtras().getSerializable("node");
            customizationBean = (CustomizationBean) node.bean;
            tvItemNumber.setText(customizationBean.Code);
        }
    }

    private void nextAction() {
        // The checks run in a fixed order and only the first failure is shown as a toast:
        // passengers, required customization, contacts, required purpose, then required
        // authorization code.
        if (personMgr.getEmployeeList().isEmpty()) {//乘机人不能为0位
            ToastUtils.showShort(R.string.show_select_passager);
        } else if ((FlightVettingType == 2 || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null) {//行程单是否填写
            String customizationName = HSAppliction.getCompanyConfigBean().CustomizationName;
            ToastUtils.showShort("请选择" + customizationName);
        } else if (personMgr.getContactList().isEmpty()) {
            ToastUtils.showShort(R.string.show_please_add_contacts);
        } else if (HSAppliction.getCompanyConfigBean().PurposeIsVisible
                && HSAppliction.getCompanyConfigBean().PurposeIsRequired
                && StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())) {
            ToastUtils.showShort(R.string.show_select_purpose);
        } else if (HSAppliction.getCompanyConfigBean().DisplayAuthorizationCode
                && HSAppliction.getCompanyConfigBean().RequiredAuthorizationCode
                && StrUtil.isEmpty(etAuthorizationCode.getText().toString().trim())) {
            ToastUtils.showShort(R.string.input_authorization_code);
        } else {
            if (isPersonalPay) {//个人支付
                // For personal payment, the delivery label must be non-empty, which means a
                // delivery option was picked. Ids 2 and 3 need no address, and any other id needs
                // a non-empty address.
                if (StrUtil.isEmpty(tvSelectDeliverType.getText().toString())) {
                    ToastUtils.showShort(R.string.show_select_delivery_method);
                    return;
                }
                if (deliverType != 2 && deliverType != 3 && StrUtil.isEmpty(etDeliverAddress.getText().toString())) {
                    ToastUtils.showShort(R.string.show_select_delivery_address);
                    return;
                }
            }

            // Company payment with vetting type 3 cannot proceed until a vetting person is picked.
            if (!isPersonalPay && FlightVettingType == 3 && vettingInfoDto == null) {
                ToastUtils.showShort(R.string.show_select_vetting_person);
                return;
            }

            MyLog.i("123", "机票订单开始=" + System.currentTimeMillis());
            FlightOrderParams flightOrderModel = new FlightOrderParams(goFlightModel, backFlightModel);
            flightOrderModel.setIndividual(isPersonalPay);
            // Company payment always sends delivery type 0. The address text is still sent as
            // typed.
            flightOrderModel.setDeliveryType(isPersonalPay ? deliverType : 0);
            flightOrderModel.setAddressToDeliver(etDeliverAddress.getText().toString());
            flightOrderModel.setPurpose(etTravelPurpose.getText().toString().trim());
            flightOrderModel.setAuthorizationCode(etAuthorizationCode.getText().toString().trim());
            flightOrderModel.setPassenges(personMgr.getEmployeeList(), customizationBean);
            flightOrderModel.setContactPerson(personMgr.getContactList());
            flightOrderModel.setCustomization(customizationBean);
            // The outbound and return service fees go per leg as computed by showServiceCharge.
            // After a same-airline merge the return value is 0.
            flightOrderModel.setAdultServiceFeeDepartment(servicePriceGo);
            flightOrderModel.setAdultServiceFeeReturn(servicePriceBack);

            flightOrderModel.setLowPriceReason(lowPriceReason);

            // The insurance list carries the Purchased counts set by the insurance rows, so the
            // order reflects the checkboxes at the moment of submission.
            flightOrderModel.setAssuranceList(assuranceLists, IsRoundTrip);

            flightOrderModel.setVettingInfo(vettingInfoDto);//审核人信息

            ReasonCodeInfoBean reasonCodeInfoDto = null;
            // The reason-code lookup runs only under company payment, without a special-fare
            // reason, and with flight vetting on in the config. Otherwise reasonCodeInfoDto stays
            // null and the order goes straight to submission.
            if (!isPersonalPay && StrUtil.isEmpty(lowPriceReason) && HSAppliction.getCompanyConfigBean().IsFlightVetting) {//不是个人支付并且不是特价舱位
                reasonCodeInfoDto = presenter.getReasonCodeInfoAll(goFlightModel, backFlightModel);
            }

            // Builds the summary shown on the result screen. Pay type and delivery are stored as
            // display text, and SalesPrice is the totalPrice computed by the last initTotalPrice.
            FlightSubmitDetailBean submitDetailBean = new FlightSubmitDetailBean(goFlightModel, backFlightModel);
            submitDetailBean.ItemNumber = customizationBean == null ? "" : customizationBean.Code;
            submitDetailBean.ServiceCharge = baseServicePrice;
            submitDetailBean.SalesPrice = totalPrice;//订单总金额
            submitDetailBean.PayTypeName = isPersonalPay ? "个人支付" : "公司支付";
            submitDetailBean.Purpose = flightOrderModel.getPurpose();
            submitDetailBean.AuthorizationCode = flightOrderModel.getAuthorizationCode();
            submitDetailBean.DeliveryType = tvSelectDeliverType.getText().toString();
            submitDetailBean.AddressToDelivery = flightOrderModel.getAddressToDeliver();
            submitDetailBean.Passengers = flightOrderModel.getPassenges();
            submitDetailBean.ContactPerson = flightOrderModel.getContactPerson();
            submitDetailBean.setAssurances(assuranceLists, IsRoundTrip);

            // A non-null reason code means the order and summary travel to the reason-code screen,
            // and this screen does not submit. Otherwise the presenter submits and calls
            // doSubmitSuccess.
            if (reasonCodeInfoDto != null) {//进入原因代码页面
                Intent intent = new Intent(context, FlightReasonCodeActivity.class);
                intent.putExtra("totalPrice", totalPrice);//订单总金额
                intent.putExtra("flightOrderModel", flightOrderModel);
                intent.putExtra("submitDetailBean", submitDetailBean);
                intent.putExtra("reasonCodeInfoDto", reasonCodeInfoDto);
                startActivity(intent);
            } else {//提交订单
                presenter.submitOrder(flightOrderModel, submitDetailBean);
            }
        }
    }

    /**
     * 初始化保险header；
     */
    public void initAssuranceView(int personCount) {
        // Reads the outbound date saved under "GowayDate", defaulting to 0. When isCompareDay
        // returns false for it, assurances whose name contains 延误险 are left out of the rows.
        long goDate = (long) SPUtil.get("GowayDate",0L);
        boolean isSame = DateUtil.isCompareDay(goDate);
        MyLog.i("123",goDate+"=保险="+isSame);

        // The container is cleared first, so each refresh rebuilds every row from assuranceLists
        // instead of adding duplicates.
        llAssuranceContainer.removeAllViews();
        // A round trip needs one policy per passenger per leg, e.g. 3 passengers give 6 on a round
        // trip and 3 one way.
        final int needAssuranceCount = IsRoundTrip ? personCount * 2 : personCount;
        if (assuranceLists != null) {
            for (AssuranceBoughtBean assuranceBean : assuranceLists) {
                if (assuranceBean.AssuranceName.contains("延误险") && !isSame){
                    continue;
                }
                View assuranceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);
                final ImageView ivassurance = (ImageView) assuranceView.findViewById(R.id.iv_assurance);
                final LinearLayout llinsurance = (LinearLayout) assuranceView.findViewById(R.id.ll_insurance);
                final TextView tvassuranceprice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                final TextView tvassurancename = (TextView) assuranceView.findViewById(R.id.tv_assurance_name);
                llinsurance.setVisibility(View.VISIBLE);

                // InsuranceType 1 is forced on with Purchased set to personCount, so 3 passengers
                // on a round trip still count 3, not 6. These rows have no click listener.
                if (assuranceBean.InsuranceType == 1) {//强制保险
                    assuranceBean.Purchased = personCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else if (assuranceBean.InsuranceNumber == BindAccidentInsurance) {//选绑定保险
                    assuranceBean.Purchased = needAssuranceCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else {
                    // Optional insurance keeps the user's isSelect flag across refreshes and
                    // recomputes Purchased from the new passenger count, e.g. selected with 2
                    // passengers one way gives 2.
                    assuranceBean.Purchased = assuranceBean.isSelect ? needAssuranceCount : 0;
                    ivassurance.setSelected(assuranceBean.isSelect);
                    assuranceView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the selection and sets Purchased to needAssuranceCount, or to
                            // 0 when unselected or when there are no passengers. It then redraws
                            // this row's price and recomputes the total without rebuilding the
                            // list.
                            boolean isChecked = assuranceBean.isSelect ? false : true;
                            ivassurance.setSelected(isChecked);
                            if (isChecked && needAssuranceCount > 0) {
                                assuranceBean.Purchased = needAssuranceCount;
                            } else {
                                assuranceBean.Purchased = 0;
                            }
                            assuranceBean.isSelect = isChecked;
                            if (CommonUtils.isEnglish()) {
                                presenter.setAssurancePirce(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "policy");
                            } else {
                                presenter.setAssurancePirce(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                            }
                            initTotalPrice(personCount);
                        }
                    });
                }
                tvassurancename.setText(assuranceBean.AssuranceName);
                tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));//保险文本颜色灰色
                // Each row's price text is built by the presenter from the unit price and the
                // purchased count.
                presenter.setAssurancePirce(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                llAssuranceContainer.addView(assuranceView);
            }
        } else {
            // A missing list is replaced by an empty one, so the loop in initTotalPrice and the
            // order params always get a non-null list.
            assuranceLists = new ArrayList<>();
        }

        // The service-fee row is added only when a positive fee has arrived from
        // showServiceCharge, and it is priced per passenger.
        if (baseServicePrice > 0) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);
            final TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            final TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.base_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));//保险文本颜色灰色
            tvassuranceprice.setText(StrUtil.doubleFormat(baseServicePrice));
            if (CommonUtils.isEnglish()) {
                presenter.setAssurancePirce(tvassuranceprice, baseServicePrice, personCount, "people");
            } else {
                presenter.setAssurancePirce(tvassuranceprice, baseServicePrice, personCount, "人");
            }
            llAssuranceContainer.addView(serviceView);
        }
        // Recomputes the total after every rebuild, so passenger changes and new service charges
        // reach the total line.
        initTotalPrice(personCount);
    }

    /**
     * 设置保险，机票总额
     */
    private void initTotalPrice(int personCount) {
        // Sums one passenger's fare over the legs in the trip, using each model's getTotalPrice,
        // with a missing model counting as 0.
        double totalSingleTicket = 0;//1张机票价格
        if (!IsRoundTrip) {//单程
            totalSingleTicket = goFlightModel == null ? 0 : goFlightModel.getTotalPrice();
        } else {//往返
            totalSingleTicket = goFlightModel == null ? 0 : goFlightModel.getTotalPrice();
            totalSingleTicket += backFlightModel == null ? 0 : backFlightModel.getTotalPrice();
        }
        double assurancePirce = 0;//保险总价
        for (AssuranceBoughtBean assuranceBean : assuranceLists) {
            // Adds each insurance's unit price times its Purchased count. The count already covers
            // all passengers and legs, so it is not multiplied again below.
            assurancePirce += assuranceBean.Price * assuranceBean.Purchased;
        }
        totalSingleTicket += baseServicePrice;
        // For example, legs of 800 and 700, a service fee of 30, 2 passengers and insurance 20 × 4
        // give 2 × (1500 + 30) + 80 = 3140.
        totalPrice = personCount * totalSingleTicket + assurancePirce;
        tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(totalPrice));
    }

    private void initBroadcast() {
        // Listens only for the flight-info update action. Each such broadcast reruns refreshData,
        // which is how passenger and contact changes from the picker screens appear here.
        bookBroadcastReceiver = new FlightBookBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateFlightInfo");
        registerReceiver(bookBroadcastReceiver, intentFilter);
    }

    private class FlightBookBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // Other actions are ignored because only the update action is added to the filter.
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateFlightInfo")) {
                refreshData();
            }
        }
    }

    @Override
    public void showServiceCharge(List<FlightServiceCharge> serviceCharges) {
        // Starts at 3 so that the merge rule below can match only when the outbound charge has set
        // its type to 0. If the return entry comes earlier in the list than the outbound one, the
        // merge is skipped.
        int serviceChargeTypeGo = 3;
        for (FlightServiceCharge serviceCharge : serviceCharges) {
            // Entries are matched to legs by CommissionId. One entry can serve both legs when both
            // cabins share an id, in which case the outbound price is set before the return check
            // runs.
            if (goFlightModel != null && serviceCharge.CommissionId.equals(goFlightModel.getCabinBean().CommissionId)) {
                serviceChargeTypeGo = serviceCharge.ServiceChargeType;
                servicePriceGo = CommonUtils.getFlightServicePrice(serviceCharge, goFlightModel);
            }
            if (backFlightModel != null && serviceCharge.CommissionId.equals(backFlightModel.getCabinBean().CommissionId)) {
                double servicePrice = CommonUtils.getFlightServicePrice(serviceCharge, backFlightModel);
                // When both legs are type 0 on the same airline, one fee covers the trip: the
                // larger of the two is kept on the outbound leg and the return fee becomes 0. For
                // example, 20 and 25 give 25 and 0, while 20 and 15 give 20 and 0.
                if (serviceCharge.ServiceChargeType == 0 && serviceChargeTypeGo == 0 && CommonUtils.isSameAirlineCode(goFlightModel, backFlightModel)) {
                    servicePriceBack = 0;
                    servicePrice = servicePrice - servicePriceGo > 0 ? servicePrice : servicePriceGo;
                    servicePriceGo = servicePrice;
                    continue;
                }
                servicePriceBack = servicePrice;
            }
        }
        // The two leg fees are summed and rounded by CommonUtils, then a refresh redraws the
        // service-fee row and the total with the new value.
        baseServicePrice = CommonUtils.roundServiceCharge(servicePriceGo + servicePriceBack);

        MyLog.i("123", "预订机票 baseServicePrice=" + baseServicePrice);
        refreshData();
    }

    @Override
    public void doSubmitSuccess(FlightResultBean flightResultDto, FlightSubmitDetailBean submitDetailBean) {
        hideLoadingDialog();
        if (submitDetailBean != null) {
            submitDetailBean.setVettingStartInfo(flightResultDto.VettingStartInfo);
        }
        Intent intent = new Intent(context, FlightSubmitActivity.class);
        intent.putExtra("OrderID", flightResultDto.OrderID);
        intent.putExtra("TravelID", flightResultDto.TravelID);
        intent.putExtra("submitDetailBean", submitDetailBean);
        startActivity(intent);
    }

    @Override
    public void showCabinpolicies(RefundPolicyBean refundPolicyBean) {
        // Shows the refund and change rules fetched for whichever leg's check link was tapped.
        new RefundPolicyPopupWindow(refundPolicyBean, context);
    }

    @Override
    public void showFlightHint(HintBean hintBean) {
        if (hintBean != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(hintBean.getHintTitle());
            for (HintValueBean valueBean : hintBean.getValueBeanList()) {
                if (hintBean.getHintTitle().contains(valueBean.getKey())) {
                    // Only the first occurrence of each key is linked. For example, key "rules" in
                    // the title "Read rules first" spans from 5 to 10.
                    int start = hintBean.getHintTitle().indexOf(valueBean.getKey());
                    int end = start + valueBean.getKey().length();
                    int textColor = getResources().getColor(R.color.default_blue);
                    int textbgColor = getResources().getColor(R.color.default_gray);
                    builder.setSpan(new Clickable(v -> {
                        if (!ClickDelayUtils.isFastDoubleClick()) {
                            // Keys listed in the URL key list open their value in the web-view
                            // popup, and any other key opens the plain hint popup. Fast repeat
                            // taps are ignored.
                            if (hintBean.getUrlKeyList().contains(valueBean.getKey())) {
                                new HintPopupWebViewWindow(valueBean.getValue(), context);
                            } else {
                                new HintPopupWindow(valueBean, context);
                            }
                        }
                    }, textColor, textbgColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText(builder);
            // LinkMovementMethod is needed for the Clickable spans to receive taps inside the
            // TextView.
            tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void refreshData() {
        // The adapters are created once over the list objects returned by PersonMgr. Later
        // refreshes only notify them, so they show changes made to those same list instances.
        if (flightPassengeInfoAdapter == null) {
            flightPassengeInfoAdapter = new FlightPassengeInfoAdapter(personMgr.getEmployeeList(), context);
            lvPersonInfo.setAdapter(flightPassengeInfoAdapter);
        } else {
            flightPassengeInfoAdapter.notifyDataSetChanged();
        }
        if (flightContactInfoAdapter == null) {
            flightContactInfoAdapter = new FlightContactInfoAdapter(personMgr.getContactList(), context);
            lvContactsInfo.setAdapter(flightContactInfoAdapter);
        } else {
            flightContactInfoAdapter.notifyDataSetChanged();
        }
        // The insurance rows and total are always rebuilt from the current passenger count, even
        // when only contacts changed.
        initAssuranceView(personMgr.getEmployeeListCount());
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initActionBar, then calls clearAll on the shared
        // PersonMgr, so the passengers and contacts chosen here are not kept for the next booking.
        if (bookBroadcastReceiver != null) {
            unregisterReceiver(bookBroadcastReceiver);
        }
        personMgr.clearAll();
        super.onDestroy();
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        // Passes the presenter's loading requests to the base dialog. The API method name goes
        // along with the message.
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Stop-information labels for each leg, written by initDataGoFlight and initDataReturnFlight.
     */
    @BindView(R.id.tvStopInfoGo)
    TextView tvStopInfoGo;
    @BindView(R.id.tvStopInfoBack)
    TextView tvStopInfoBack;

}
