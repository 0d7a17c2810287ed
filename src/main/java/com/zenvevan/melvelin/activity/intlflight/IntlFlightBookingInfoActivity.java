/*
 * Runs the order-filling screen for an international flight booking. It shows the chosen segments
 * and the adult fare, and it collects passengers, contacts, payment type, delivery method, project
 * code, approver and travel purpose before handing an order to the presenter. The flight arrives
 * as JSON in the "flightInfo" extra. Trip type, city names and the required adult and child counts
 * are read from SPUtil, and the policy switches come from the company config. Passengers and
 * contacts are read from the shared PersonMgr singleton, which is cleared when the screen is
 * destroyed. An UpdateFlightInfo broadcast or the presenter's showBookinfo callback triggers
 * refreshData, which rebuilds the insurance and service-fee rows and recomputes the public price
 * totals that nextAction later copies into IntlFlightOrderParams.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.adapter.IntlFlightContactInfoAdapter;
import com.zenvevan.melvelin.adapter.IntlFlightLegAdapter;
import com.zenvevan.melvelin.adapter.IntlFlightPassengeInfoAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlFlightBookInfo;
import com.zenvevan.melvelin.bean.IntlFlightBookInit;
import com.zenvevan.melvelin.bean.IntlFlightPrice;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.IntlFlightResultBean;
import com.zenvevan.melvelin.bean.IntlFlightSubmit;
import com.zenvevan.melvelin.bean.IntlInsurance;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IIntlFlgihtBookInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.IntlRulesPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsIntlFlightPopupWindow;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.presenter.IntlFlightBookingInfoPresenter;
import com.zenvevan.melvelin.request.IntlFlightOrderParams;
import com.custom.util.ClickDelayUtils;
import com.lib.app.core.tool.JSONTools;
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
 * Acts as both the click listener for its rows and the presenter's view, so the presenter reports
 * back through showBookinfo, doSubmitSuccess and the loading callbacks.
 */
public class IntlFlightBookingInfoActivity extends BaseActivity<IIntlFlgihtBookInfoView, IntlFlightBookingInfoPresenter> implements View.OnClickListener, IIntlFlgihtBookInfoView {


    @BindView(R.id.sc_contanier)
    ScrollView scContanier;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.rl_booking_open)
    RelativeLayout rlBookingOpen;
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @BindView(R.id.tv_fuel_price)
    TextView tvFuelPrice;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData;
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity;
    @BindView(R.id.iv_book_operate)
    ImageView ivBookOperate;
    @BindView(R.id.lv_intlflight_go)
    MyListView mlvIntlFlightGo;
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData;
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity;
    @BindView(R.id.lv_intlflight_return)
    MyListView mlvIntlFlightReturn;
    @BindView(R.id.ll_return_booking_info)
    LinearLayout llReturnBookingInfo;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.ll_select_deliver_type)
    LinearLayout llSelectDeliverType;
    @BindView(R.id.tv_select_deliver_type)
    TextView tvSelectDeliverType;
    @BindView(R.id.et_deliver_address)
    ClearEditText etDeliverAddress;
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_tickets_details)
    TextView tvTicketsDetails;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.ll_assurance_container)
    LinearLayout llAssuranceContainer;
    @BindView(R.id.ll_booking_deliver)
    LinearLayout llBookingDeliver;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.ll_add_passenger_info)
    LinearLayout llAddPersonInfo;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.ll_add_contact_info)
    LinearLayout llAddContactInfo;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    @BindView(R.id.ll_vetting_person)
    LinearLayout llVettingPerson;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    /**
     * Leg adapters for segment 0 (outbound) and segment 1 (return); each exists only if flightInfo
     * has that segment.
     */
    private IntlFlightLegAdapter intlFlightLegAdapterGo;
    private IntlFlightLegAdapter intlFlightLegAdapterReturn;
    /**
     * Expanded state of the itinerary header; toggling it shows or hides both leg lists together.
     */
    private boolean isOpenBooking = false;
    /**
     * Read from SPUtil; the return card is shown only when this is true and flightInfo has at
     * least two segments.
     */
    private boolean isRoundTrip;
    /**
     * Stays null until showBookinfo runs, so the price popup, the service-fee rows and the
     * per-person totals are skipped until then.
     */
    private IntlFlightPriceDetail priceDetail;
    private String takeoffCityName;
    private String landingCityName;
    /**
     * Starts as the company's international insurance list; initAssuranceView writes each
     * Purchased count in place, and the same objects are later sent with the passengers.
     */
    private List<AssuranceBoughtBean> intlAssuranceLists;
    private PersonMgr personMgr;
    private IntlFlightPassengeInfoAdapter flightPassengeInfoAdapter;
    private IntlFlightContactInfoAdapter flightContactInfoAdapter;
    private FlightBookBroadcastReceiver bookBroadcastReceiver;
    private IntlFlightBookInfo flightInfo;
    /**
     * Passenger counts required by the search, read from SPUtil with a default of 0; nextAction
     * compares the chosen passengers against them.
     */
    private int adultQuantity;
    private int childQuantity;
    /**
     * False means company payment; the approver row and the approver check apply only to company
     * payment with vetting type 3.
     */
    private boolean isPersonalPay;
    /**
     * Insurance number that is always bought for every passenger, or -1 when the config value is
     * empty.
     */
    private int BindAccidentInsurance;
    private List<CustomizationBean> Customizations;
    /**
     * Project item returned by ChooseNodeActivity; nextAction requires it when vetting type is 2
     * or when the activity field is both displayed and mandatory.
     */
    private CustomizationBean customizationBean;
    /**
     * Ids 2 and 3 need no delivery address; every other id shows the address field and makes it
     * required.
     */
    private int deliverType = 3;//当前选择配送方式
    /**
     * Totals for the chosen passengers, rebuilt from zero by initTotalPrice and copied into the
     * order by nextAction; QCharge is kept as a whole number.
     */
    public int QCharge;
    public double Tax;
    public double ServiceFee;
    public double InsurancePrice;
    public double RebatesPrice;
    public double SalesPrice;
    public double Amount;
    /**
     * Approver picked from FlightVettingList; null until the user chooses one.
     */
    private VettingInfoBean vettingInfoDto;
    private List<VettingInfoBean> FlightVettingList;
    /**
     * Company vetting mode: 2 makes the project item required, and 3 shows the approver row and
     * requires an approver.
     */
    private int FlightVettingType;
    private boolean IsActivityDisplay;
    private boolean IsActivityMandatory;


    /**
     * Stores the presenter in the inherited field as well as returning it, so later calls through
     * presenter reach this instance.
     */
    @Override
    protected IntlFlightBookingInfoPresenter createPresenter() {
        presenter = new IntlFlightBookingInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_booking_info;
    }


    /**
     * Registers the update receiver, then parses the flight from the "flightInfo" extra with
     * fastjson; without the extra an empty IntlFlightBookInfo is used, so later code that reads
     * segments and prices still has an object.
     */
    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.fill_in_order);
        setVisiblityForActionBarRightView(false);
        initBroadcast();
        Intent intent = getIntent();
        if (intent.hasExtra("flightInfo")) {
            flightInfo = JSONObject.parseObject(intent.getStringExtra("flightInfo"), IntlFlightBookInfo.class);
        } else {
            flightInfo = new IntlFlightBookInfo();
        }
        // Asks the presenter for the service charge of this flight; showBookinfo is the view
        // callback that stores the price detail and refreshes.
        presenter.getServiceChare(flightInfo);
    }

    @Override
    protected void initView() {

    }

    /**
     * Wires every row to onClick and adds touch handling for the two text fields inside the
     * ScrollView.
     */
    @Override
    protected void setListener() {
        rlBookingOpen.setOnClickListener(this);
        llSelectDeliverType.setOnClickListener(this);
        llAddPersonInfo.setOnClickListener(this);
        llAddContactInfo.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        tvTicketsDetails.setOnClickListener(this);
        llItemNumber.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);
        // On finger down, waits 300 ms on the main thread and then scrolls to the bottom and
        // refocuses the address field, so the field is brought back into view; returning false
        // lets the EditText still handle the touch.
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
        etTravelPurpose.setOnTouchListener((v, event) -> {
            // Each event first stops the parent ScrollView from intercepting, and UP and DOWN
            // release it again, so the move events in between stay with the purpose field and it
            // can scroll its own text.
            if (v.getId() == R.id.et_travel_purpose) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Same delayed scroll-to-bottom and refocus as the address field, here for
                        // the travel purpose input.
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                    etTravelPurpose.requestFocus();
                                });
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
            }
            return false;
        });
        // throttleFirst lets only the first tap in any one-second window reach nextAction, so a
        // double tap cannot submit two orders.
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> nextAction());
    }

    /**
     * Loads the company policy values before anything that depends on them, then reads the search
     * values from SPUtil and builds the flight card.
     */
    @Override
    protected void doBusiness() {
        FlightVettingType = HSAppliction.getCompanyConfigBean().FlightVettingType;
        FlightVettingList = HSAppliction.getCompanyConfigBean().FlightVettingList;
        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;
        intlAssuranceLists = HSAppliction.getCompanyConfigBean().IntAssurance;
        String bindAccindent = HSAppliction.getCompanyConfigBean().IntBindAccidentInsurance;
        // Integer.parseInt throws on a non-numeric config value; an empty value becomes -1, which
        // only an insurance numbered -1 could match.
        BindAccidentInsurance = StrUtil.isEmpty(bindAccindent) ? -1 : Integer.parseInt(bindAccindent);

        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The project row is visible when the activity field is enabled or when vetting type 2
        // makes the project mandatory, which matches the checks in nextAction.
        llItemNumber.setVisibility((IsActivityDisplay || FlightVettingType == 2) ? View.VISIBLE : View.GONE);
        llVettingPerson.setVisibility(isPersonalPay || FlightVettingType != 3 ? View.GONE : View.VISIBLE);

        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        llItemNumber.setVisibility((IsActivityDisplay || FlightVettingType == 2) ? View.VISIBLE : View.GONE);
        llVettingPerson.setVisibility(isPersonalPay || FlightVettingType != 3 ? View.GONE : View.VISIBLE);

        // The notice banner is shown only when the config supplies non-empty text.
        String noticeInfo = HSAppliction.getCompanyConfigBean().IntFlightNoticeInfo;
        if (StrUtil.isNotEmpty(noticeInfo)) {
            tvNoticeInfo.setVisibility(View.VISIBLE);
            tvNoticeInfo.setText(noticeInfo);
        } else {
            tvNoticeInfo.setVisibility(View.GONE);
        }
        personMgr = PersonMgr.getInstance();
        // SPUtil defaults give a one-way trip, empty city names and zero required passengers when
        // the search values are missing.
        isRoundTrip = (boolean) SPUtil.get("IntlIsRoundTrip", false);
        takeoffCityName = SPUtil.get("IntlTakeoffCity", "");
        landingCityName = SPUtil.get("IntlLandingCity", "");
        adultQuantity = (int) SPUtil.get("IntlAdultQuantity", 0);
        childQuantity = (int) SPUtil.get("IntlChildQuantity", 0);
        // Needs flightInfo from initActionBar and the city names and trip flag read just above.
        initFlightInfo();
        // When PersonMgr has no contacts yet, the logged-in user becomes the first contact, so the
        // contact check in nextAction passes by default.
        if (personMgr.getContactListCount() == 0) {
            ContactBean peopleBean = new ContactBean();
            peopleBean.RealName = HSAppliction.getLoginResult().UserRealName;
            peopleBean.PhoneNumber = HSAppliction.getLoginResult().UserCellphone;
            peopleBean.Email = HSAppliction.getLoginResult().Email;
            personMgr.addContactBean(peopleBean);
        }
        // Starts every booking as company payment with "no delivery" (id 3), so the address field
        // stays hidden.
        isPersonalPay = false;
        tvPayType.setText("公司支付");
        deliverType = 3;
        tvSelectDeliverType.setText("无需配送");
        llDeliverAddress.setVisibility(View.GONE);
        // Binds the passenger and contact lists and builds the insurance rows and total for the
        // current passenger counts.
        refreshData();
    }

    /**
     * Fills the itinerary card: segment 0 is the outbound trip with takeoff-landing cities, and
     * segment 1 is the return trip with the city order reversed.
     */
    public void initFlightInfo() {
        if (isRoundTrip && flightInfo.getSegments().size() > 1) {
            //往返
            llReturnBookingInfo.setVisibility(View.VISIBLE);
        } else {
            llReturnBookingInfo.setVisibility(View.GONE);
        }
        // Both leg lists start collapsed; only the rl_booking_open toggle in onClick shows them.
        mlvIntlFlightGo.setVisibility(View.GONE);
        if (flightInfo.getSegments().size() > 0) {
            IntlBookSegmenet segmenet = flightInfo.getSegments().get(0);
            tvGoBookingData.setText(DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvGoBookingCity.setText(takeoffCityName + "-" + landingCityName);
            //细节航段
            intlFlightLegAdapterGo = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightGo.setAdapter(intlFlightLegAdapterGo);
        }

        mlvIntlFlightReturn.setVisibility(View.GONE);
        if (flightInfo.getSegments().size() > 1) {
            IntlBookSegmenet segmenet = flightInfo.getSegments().get(1);
            tvReturnBookingData.setText(DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvReturnBookingCity.setText(landingCityName + "-" + takeoffCityName);
            //细节航段
            intlFlightLegAdapterReturn = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightReturn.setAdapter(intlFlightLegAdapterReturn);
        }
        // The travel purpose row follows the config flag; nextAction requires text only when the
        // row is visible and the purpose is marked required.
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }
        // The card shows the adult contract price and adult tax, each prefixed with the yuan sign
        // and formatted by StrUtil.doubleFormat.
        IntlFlightPrice flightPrice = flightInfo.getAdultPrice();
        String salePrice = "￥" + StrUtil.doubleFormat(flightPrice.getContractPrice());
        String taxPrice = "￥" + StrUtil.doubleFormat(flightPrice.getTax());
        tvTicketPrice.setText(salePrice);
        tvTaxPrice.setText(taxPrice);
    }


    @Override
    public void onClick(View view) {
        // A tap that ClickDelayUtils treats as a fast repeat is dropped before any popup or screen
        // opens.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_item_number://项目编号
                // Each customization becomes a root Node (parent -1) whose id is its index and
                // whose key is its Code; three items give ids 0, 1 and 2. The chosen node comes
                // back in onActivityResult under request code 100.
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
                List<CustomPopBean> paytypeList = new ArrayList<>();
                paytypeList.add(new CustomPopBean(1, "个人支付"));
                paytypeList.add(new CustomPopBean(2, "公司支付"));
                for (CustomPopBean model : paytypeList) {
                    // Marks the current choice in the list: id 1 when personal payment is set, id
                    // 2 otherwise.
                    if (model.getId() == (isPersonalPay ? 1 : 2)) {
                        model.setSelcet(true);
                    }
                }
                new CustomPopupWindow("支付方式", model -> {
                    // Only id 1 counts as personal payment; the address and approver row
                    // visibility are then set again for the new payment type.
                    isPersonalPay = (model.getId() == 1);
                    tvPayType.setText(model.getName());
                    if (deliverType == 2 || deliverType == 3) {//自己领取，无需配送，不显示配送地址
                        llDeliverAddress.setVisibility(View.GONE);
                    } else {
                        llDeliverAddress.setVisibility(View.VISIBLE);
                    }
                    llVettingPerson.setVisibility(isPersonalPay || FlightVettingType != 3 ? View.GONE : View.VISIBLE);

                }, paytypeList, context);

                break;
            case R.id.ll_vetting_person://审批人
                // With no approvers configured, a toast is shown and no picker opens.
                if (FlightVettingList == null || FlightVettingList.size() <= 0) {
                    ToastUtils.showLong("请在后端配置审批人");
                } else {
                    // The picker returns an index into FlightVettingList; the current
                    // vettingInfoDto is passed in so the picker can show it as selected.
                    new SelectVettingPersonPop(position -> {
                        vettingInfoDto = FlightVettingList.get(position);
                        tvVettingPerson.setText(vettingInfoDto.CHName);
                    }, FlightVettingList, vettingInfoDto,context);
                }
                break;
            case R.id.rl_booking_open:

                // One toggle drives both lists; the return list changes only for a round trip.
                isOpenBooking = !isOpenBooking;
                ivBookOperate.setSelected(isOpenBooking);
                if (flightInfo != null) {
                    if (isOpenBooking) {
                        mlvIntlFlightGo.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightGo.setVisibility(View.GONE);
                    }
                }
                if (isRoundTrip && flightInfo != null) {
                    if (isOpenBooking) {
                        mlvIntlFlightReturn.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightReturn.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_go_check:
                // The fare rules popup opens only when the rules text is non-empty.
                if (flightInfo != null && StrUtil.isNotEmpty(flightInfo.getFareInfo().getRules())) {
                    new IntlRulesPopupWindow(flightInfo.getFareInfo().getRules(), context);
                }
                break;
            case R.id.ll_add_passenger_info:
                // Adding stays possible while either the adult or the child count is below what
                // the search asked for. With 2 adults and 0 children required and 2 adults already
                // chosen, the toast is shown instead.
                if ((adultQuantity > 0 && personMgr.getAdultCount() < adultQuantity) ||
                        (childQuantity > 0 && personMgr.getChildCount() < childQuantity)) {
                    Intent intentAddPersonInfo = new Intent(context, ChooseEmployeesActivity.class);
                    intentAddPersonInfo.putExtra("fromType", 5);
                    startActivity(intentAddPersonInfo);
                } else {
                    ToastUtils.showLong("成人和儿童总乘客人数已经满足，不可添加");
                }
                break;
            case R.id.ll_add_contact_info:
                Intent intentAddContactInfo = new Intent();
                intentAddContactInfo.setClass(context, ChooseContactsActivity.class);
                intentAddContactInfo.putExtra("fromType", 5);
                startActivity(intentAddContactInfo);
                break;

            case R.id.ll_select_deliver_type:
                // Delivery options in display order; the ids are not sequential, and "no delivery"
                // (3) and "self pickup" (2) come first.
                List<CustomPopBean> deliverTimeList = new ArrayList<>();
                deliverTimeList.add(new CustomPopBean(3, getResources().getString(R.string.deliver_no)));
                deliverTimeList.add(new CustomPopBean(2, getResources().getString(R.string.deliver_oneself)));
                deliverTimeList.add(new CustomPopBean(1, getResources().getString(R.string.deliver_today)));
                deliverTimeList.add(new CustomPopBean(4, getResources().getString(R.string.deliver_nex_tday)));
                deliverTimeList.add(new CustomPopBean(5, getResources().getString(R.string.deliver_one_week)));
                deliverTimeList.add(new CustomPopBean(6, getResources().getString(R.string.deliver_one_month)));
                deliverTimeList.add(new CustomPopBean(7, getResources().getString(R.string.deliver_one_half_month)));
                deliverTimeList.add(new CustomPopBean(8, getResources().getString(R.string.deliver_other)));

                // Marks only the first option whose id equals the current deliverType.
                for (CustomPopBean model : deliverTimeList) {
                    if (model.getId() == deliverType) {
                        model.setSelcet(true);
                        break;
                    }
                }
                // Stores the chosen id and label; when an address is needed the field is shown
                // and, after a 300 ms delay, the page scrolls to the bottom so the newly shown
                // field comes into view.
                new CustomPopupWindow("配送方式", model -> {
                    deliverType = model.getId();
                    if (deliverType == 2 || deliverType == 3) {//自己领取，无需配送，不显示配送地址
                        llDeliverAddress.setVisibility(View.GONE);
                    } else {
                        llDeliverAddress.setVisibility(View.VISIBLE);
                        //延迟300毫秒后滚动到底部
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                });
                    }
                    //配送模式
                    tvSelectDeliverType.setText(model.getName());

                }, deliverTimeList,context);
                break;
            case R.id.tv_tickets_details:
                // Sets the price detail's base info from the required passenger types and the
                // passenger counts currently chosen, then copies each insurance's name, price,
                // number and purchased count into IntlInsurance items for the popup.
                if (priceDetail != null) {
                    priceDetail.setBasePriceInfo(adultQuantity > 0, childQuantity > 0, personMgr.getAdultCount(), personMgr.getChildCount());

                    List<IntlInsurance> assurances = new ArrayList<>();
                    if (intlAssuranceLists != null) {
                        for (AssuranceBoughtBean boughtBean : intlAssuranceLists) {
                            IntlInsurance intlInsurance = new IntlInsurance();
                            intlInsurance.Count = boughtBean.Purchased;
                            intlInsurance.Price = boughtBean.Price;
                            intlInsurance.Name = boughtBean.AssuranceName;
                            intlInsurance.InsuranceId = boughtBean.InsuranceNumber;
                            assurances.add(intlInsurance);
                        }
                    }
                    new PriceDetailsIntlFlightPopupWindow(priceDetail, assurances, context);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Handles only the project picker (request 100) when it returns RESULT_OK; the data intent
     * must then carry a Node under "node" whose bean is a CustomizationBean.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            Node node = (Node) data.getExtras().getSerializable("node");
            customizationBean = (CustomizationBean) node.bean;
            tvItemNumber.setText(customizationBean.Code);
        }

    }

    /**
     * Checks run in a fixed order and the first failing one shows a toast and stops, so no order
     * is built until every check passes.
     */
    private void nextAction() {
        if (personMgr.getEmployeeList().isEmpty()) {
            ToastUtils.showShort("请选择乘客信息");
        } else if (personMgr.getAdultCount() < adultQuantity) {
            ToastUtils.showShort("当前订单需选择" + adultQuantity + "名成人");
        } else if (childQuantity > 0 && personMgr.getChildCount() < childQuantity) {
            ToastUtils.showShort("当前订单需选择" + childQuantity + "名儿童");
        } else if ((FlightVettingType == 2 || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null) {
            String customizationName = HSAppliction.getCompanyConfigBean().CustomizationName;
            ToastUtils.showShort("请选择" + customizationName);
        } else if (personMgr.getContactList().isEmpty()) {
            ToastUtils.showShort("请选择联系人");
        } else if (HSAppliction.getCompanyConfigBean().PurposeIsVisible && HSAppliction.getCompanyConfigBean().PurposeIsRequired && StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())) {
            ToastUtils.showShort("请输入差旅目");
        } else if (StrUtil.isEmpty(tvSelectDeliverType.getText().toString())) {
            ToastUtils.showShort("请选择配送方式");
        } else if (!(deliverType == 2 || deliverType == 3) && StrUtil.isEmpty(etDeliverAddress.getText().toString())) {
            //除，自己领取和无需配送不需要填写配送地址
            ToastUtils.showShort("请填写配送地址");
        } else if (!isPersonalPay && FlightVettingType == 3 && vettingInfoDto == null) {
            ToastUtils.showShort("请选择审批人");
        } else {
            // Amounts come from the last initTotalPrice run, which follows every passenger refresh
            // and every insurance toggle, so they match the current selection.
            IntlFlightOrderParams orderParams = new IntlFlightOrderParams(flightInfo, FlightVettingType);
            orderParams.setPurpose(etTravelPurpose.getText().toString().trim());
            orderParams.setPayType(isPersonalPay);
            orderParams.setQCharge(QCharge);
            orderParams.setTax(Tax);
            orderParams.setServiceFee(ServiceFee);
            orderParams.setSalesPrice(SalesPrice);
            orderParams.setAmount(Amount);
            // The insurance objects go out with the Purchased counts that initAssuranceView and
            // the row clicks last wrote.
            orderParams.setPassengers(personMgr.getEmployeeList(), intlAssuranceLists);
            orderParams.setContacts(personMgr.getContactList());
            orderParams.setCustomItem(customizationBean);
            orderParams.setVettingInfo(vettingInfoDto);
            // The delivery label and the raw address text are passed along; the address can be
            // empty for ids 2 and 3.
            orderParams.setDelivery(deliverType, tvSelectDeliverType.getText().toString(), etDeliverAddress.getText().toString());
            presenter.submitOrder(orderParams);
        }

    }

    /**
     * Rebuilds every insurance and service-fee row from scratch for the given passenger counts,
     * then recomputes the total.
     */
    public void initAssuranceView(int adultCount, int childCount) {
        long goDate = (long) SPUtil.get("GowayDate", 0L);
        DateUtil.isCompareDay(goDate);
        llAssuranceContainer.removeAllViews();
        // Every insurance is priced per passenger, so the count is adults plus children; with 2
        // adults and 1 child it is 3.
        int needAssuranceCount = adultCount + childCount;
        if (intlAssuranceLists != null) {

            for (AssuranceBoughtBean assuranceBean : intlAssuranceLists) {
                View assuranceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);

                ImageView ivassurance = (ImageView) assuranceView.findViewById(R.id.iv_assurance);
                LinearLayout llinsurance = (LinearLayout) assuranceView.findViewById(R.id.ll_insurance);
                TextView tvassuranceprice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                TextView tvassurancename = (TextView) assuranceView.findViewById(R.id.tv_assurance_name);

                llinsurance.setVisibility(View.VISIBLE);
                // Type 1 insurance is bought for every passenger and gets no click handler, so the
                // user cannot turn it off.
                if (assuranceBean.InsuranceType == 1) {
                    assuranceBean.Purchased = adultCount + childCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else if (assuranceBean.InsuranceNumber == BindAccidentInsurance) {
                    assuranceBean.Purchased = needAssuranceCount;
                    ivassurance.setImageResource(R.drawable.assurance_select);
                } else {
                    // Optional insurance keeps its isSelect flag across rebuilds, while its count
                    // follows the current passenger total: selected with 3 passengers gives 3,
                    // unselected gives 0.
                    assuranceBean.Purchased = assuranceBean.isSelect ? needAssuranceCount : 0;
                    ivassurance.setSelected(assuranceBean.isSelect);

                    // The click handler captures the count from this rebuild; refreshData rebuilds
                    // the row whenever passengers change, so the captured count stays current.
                    assuranceView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isChecked = !assuranceBean.isSelect;

                            ivassurance.setSelected(isChecked);
                            // With no passengers chosen, a checked insurance still gets 0 copies.
                            if (isChecked && needAssuranceCount > 0) {
                                assuranceBean.Purchased = needAssuranceCount;
                            } else {
                                assuranceBean.Purchased = 0;
                            }
                            assuranceBean.isSelect = isChecked;
                            // Updates only this row's price text and the total, without rebuilding
                            // the list.
                            presenter.setAssurancePirce(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                            //更新总金额
                            initTotalPrice(adultCount, childCount);

                        }
                    });
                }
                tvassurancename.setText(assuranceBean.AssuranceName);
                tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
                // The presenter formats price times purchased count into the row, with "份" as the
                // unit.
                presenter.setAssurancePirce(tvassuranceprice, assuranceBean.Price, assuranceBean.Purchased, "份");
                llAssuranceContainer.addView(assuranceView);
            }
        } else {
            // A missing config list is replaced by an empty one so initTotalPrice and the order
            // parameters can iterate it.
            intlAssuranceLists = new ArrayList<>();
        }
        //显示服务费
        if (priceDetail != null && priceDetail.AdultServiceFee > 0) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);
            TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.adult_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
            presenter.setAssurancePirce(tvassuranceprice, priceDetail.AdultServiceFee, adultCount, "人");
            llAssuranceContainer.addView(serviceView);
        }
        if (priceDetail != null && priceDetail.ChildServiceFee > 0 && childQuantity > 0) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.flight_view_assurance_item, llAssuranceContainer, false);
            TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.child_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
            presenter.setAssurancePirce(tvassuranceprice, priceDetail.ChildServiceFee, childCount, "人");
            llAssuranceContainer.addView(serviceView);
        }
        initTotalPrice(adultCount, childCount);
    }

    //更新合计价格
    private void initTotalPrice(int adultCount, int childCount) {
        QCharge = 0;
        Tax = 0;
        ServiceFee = 0;
        InsurancePrice = 0;
        RebatesPrice = 0;
        SalesPrice = 0;
        Amount = 0;
        if (priceDetail != null) {
            QCharge = (int) (QCharge + priceDetail.AdultQCharge * adultCount);
            Tax += priceDetail.AdultTax * adultCount;
            SalesPrice += priceDetail.AdultSalesPrice * adultCount;
            RebatesPrice += priceDetail.AdultRebates * adultCount;
            ServiceFee += priceDetail.AdultServiceFee * adultCount;

            QCharge = (int) (QCharge + priceDetail.ChildQCharge * childCount);
            Tax += priceDetail.ChildTax * childCount;
            SalesPrice += priceDetail.ChildSalesPrice * childCount;
            RebatesPrice += priceDetail.ChildRebates * childCount;
            ServiceFee += priceDetail.ChildServiceFee * childCount;
        }
        // intlAssuranceLists is non-null here because initAssuranceView replaces a null list
        // before it calls this method.
        for (AssuranceBoughtBean assuranceBean : intlAssuranceLists) {
            InsurancePrice += assuranceBean.Price * assuranceBean.Purchased;
        }
        // Rebates are kept in RebatesPrice, and Amount is the sum of the other five totals.
        Amount = Tax + SalesPrice + ServiceFee + InsurancePrice + QCharge;
        //总计价格
        tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(Amount));
    }

    /**
     * Registered dynamically here and unregistered in onDestroy, so updates arrive only while this
     * screen exists.
     */
    private void initBroadcast() {
        bookBroadcastReceiver = new FlightBookBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateFlightInfo");
        registerReceiver(bookBroadcastReceiver, intentFilter);
    }

    /**
     * Stores the price detail, merges fare rules and free baggage into flightInfo, then refreshes
     * so the service-fee rows and per-person totals can appear.
     */
    @Override
    public void showBookinfo(IntlFlightBookInit bookInit) {
        priceDetail = bookInit.getPriceDetail();
        flightInfo.setRuleAndFreeBaggage(bookInit);
        refreshData();
    }

    /**
     * Before the submit screen opens, the price detail's base info is reset to the required
     * passenger counts and its Amount is taken from the submitted order. Both are then wrapped
     * with the presenter's result and passed on as JSON; this screen is not finished.
     */
    @Override
    public void doSubmitSuccess(IntlFlightResultBean flightResultBean, IntlFlightOrderParams orderParams) {
        hideLoadingDialog();
        if (priceDetail != null) {
            priceDetail.setBasePriceInfo(adultQuantity > 0, childQuantity > 0, adultQuantity, childQuantity);
            priceDetail.Amount = orderParams.Amount;
        }

        IntlFlightSubmit submitDetailBean = new IntlFlightSubmit(orderParams, priceDetail);
        submitDetailBean.setIntlFlightResultInfo(flightResultBean);

        Intent intent = new Intent(context, IntlFlightSubmitActivity.class);
        intent.putExtra("submitDetailBean", JSONTools.objectToJson(submitDetailBean));
        startActivity(intent);

    }

    /**
     * The adapters are created once over the lists PersonMgr returns; later calls only notify
     * them, so they see changes made to those same list objects. The insurance rows and total are
     * rebuilt on every call.
     */
    private void refreshData() {
        if (flightPassengeInfoAdapter == null) {
            flightPassengeInfoAdapter = new IntlFlightPassengeInfoAdapter(personMgr.getEmployeeList(), context);
            lvPersonInfo.setAdapter(flightPassengeInfoAdapter);
        } else {
            flightPassengeInfoAdapter.notifyDataSetChanged();
        }

        if (flightContactInfoAdapter == null) {
            flightContactInfoAdapter = new IntlFlightContactInfoAdapter(personMgr.getContactList(), context);
            lvContactsInfo.setAdapter(flightContactInfoAdapter);
        } else {
            flightContactInfoAdapter.notifyDataSetChanged();
        }
        initAssuranceView(personMgr.getAdultCount(), personMgr.getChildCount());
    }

    /**
     * Clearing PersonMgr here makes the next booking start with no passengers or contacts,
     * including the contact seeded from the logged-in user.
     */
    @Override
    protected void onDestroy() {
        if (bookBroadcastReceiver != null) {
            unregisterReceiver(bookBroadcastReceiver);
        }
        personMgr.clearAll();
        super.onDestroy();
    }

    /**
     * Loading callbacks from the presenter map directly onto the base activity's loading dialog.
     */
    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * 接收航班信息更新广播，刷新乘客、联系人及价格
     */
    private class FlightBookBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateFlightInfo")) {
                refreshData();
            }
        }
    }
}
