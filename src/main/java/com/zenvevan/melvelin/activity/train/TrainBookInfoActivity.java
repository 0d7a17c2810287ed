/*
 * Shows the order-confirmation screen for a one-way or round-trip train booking and gathers what
 * the order needs: passengers, contacts, a customization item, an approver, delivery choice,
 * travel purpose and seats. doBusiness reads the company configuration and the train legs passed
 * in the intent, fills the leg panels and calls refreshData. refreshData binds the passenger and
 * contact lists of the shared PersonMgr and recomputes the service fee row and the total. A
 * broadcast with the UpdateTrainInfo action repeats that refresh, and onDestroy clears PersonMgr.
 * The Next button is throttled, checked in nextAction and handed to the presenter for passenger
 * verification.
 */
package com.zenvevan.melvelin.activity.train;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.adapter.TrainContactInfoAdapter;
import com.zenvevan.melvelin.adapter.TrainPassengeInfoAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CompanyConfigBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.PriceDetailsTrainBean;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.bean.TrainNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.ITrainBookInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsTrainPop;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.pop.TrainRulesPopupWindow;
import com.zenvevan.melvelin.pop.TrainSelectSeatPopupWindow;
import com.zenvevan.melvelin.presenter.TrainBookingInfoPresenter;
import com.zenvevan.melvelin.request.ZalraLioParams;
import com.zenvevan.melvelin.request.TrainReasonParams;
import com.custom.util.ClickDelayUtils;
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
 * Acts as the ITrainBookInfoView for its presenter and handles every click itself except Next,
 * which goes through an Rx throttle instead of onClick.
 */
public class TrainBookInfoActivity extends BaseActivity<ITrainBookInfoView,
        TrainBookingInfoPresenter> implements View.OnClickListener, ITrainBookInfoView {

    @BindView(R.id.tv_start_location_go)
    TextView tvStartLocationGo;
    @BindView(R.id.tv_start_time_go)
    TextView tvStartTimeGo;
    @BindView(R.id.tv_start_date_go)
    TextView tvStartDateGo;
    @BindView(R.id.tv_train_no_go)
    TextView tvTrainNoGo;
    @BindView(R.id.tv_speen_time_go)
    TextView tvSpeenTimeGo;
    @BindView(R.id.tv_arrive_location_go)
    TextView tvArriveLocationGo;
    @BindView(R.id.tv_arrive_time_go)
    TextView tvArriveTimeGo;
    @BindView(R.id.tv_arrive_date_go)
    TextView tvArriveDateGo;
    @BindView(R.id.tv_train_seat_class_go)
    TextView tvTrainSeatClassGo;
    @BindView(R.id.tv_go_check_go)
    TextView tvGoCheckGo;
    @BindView(R.id.tv_train_price_go)
    TextView tvTrainPriceGo;
    @BindView(R.id.tv_stop_go)
    TextView tvStopGo;
    @BindView(R.id.ll_booking_info_go)
    LinearLayout llBookingInfoGo;
    @BindView(R.id.tv_start_location_return)
    TextView tvStartLocationReturn;
    @BindView(R.id.tv_start_time_return)
    TextView tvStartTimeReturn;
    @BindView(R.id.tv_start_date_return)
    TextView tvStartDateReturn;
    @BindView(R.id.tv_train_no_return)
    TextView tvTrainNoReturn;
    @BindView(R.id.tv_speen_time_return)
    TextView tvSpeenTimeReturn;
    @BindView(R.id.tv_arrive_location_return)
    TextView tvArriveLocationReturn;
    @BindView(R.id.tv_arrive_time_return)
    TextView tvArriveTimeReturn;
    @BindView(R.id.tv_arrive_date_return)
    TextView tvArriveDateReturn;
    @BindView(R.id.tv_train_seat_class_return)
    TextView tvTrainSeatClassReturn;
    @BindView(R.id.tv_go_check_return)
    TextView tvGoCheckReturn;
    @BindView(R.id.tv_train_price_return)
    TextView tvTrainPriceReturn;
    @BindView(R.id.tv_stop_return)
    TextView tvStopReturn;
    @BindView(R.id.ll_booking_info_return)
    LinearLayout llBookingInfoReturn;
    @BindView(R.id.tv_select_seat)
    TextView tvSelectSeat;
    @BindView(R.id.ll_select_seat)
    LinearLayout llSelectSeat;
    @BindView(R.id.ll_assurance_container)
    LinearLayout llAssuranceContainer;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.ll_add_passenger_info)
    LinearLayout llAddPassengerInfo;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.ll_add_contact_info)
    LinearLayout llAddContactInfo;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.ll_vetting_person)
    LinearLayout llVettingPerson;
    @BindView(R.id.tv_tickets_details)
    TextView tvTicketsDetails;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;
    @BindView(R.id.tv_select_deliver_type)
    TextView tvSelectDeliverType;
    @BindView(R.id.ll_select_deliver_type)
    LinearLayout llSelectDeliverType;
    @BindView(R.id.et_deliver_address)
    ClearEditText etDeliverAddress;
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;

    /**
     * Created on the first refreshData and only notified on later calls, so the list keeps the
     * same adapter across refreshes.
     */
    private TrainPassengeInfoAdapter trainPassengeInfoAdapter;
    private TrainContactInfoAdapter trainContactInfoAdapter;
    /**
     * Outbound leg read from the "trainModelGo" extra; while it is null, doBusiness skips the leg
     * panels, the list binding and the total.
     */
    private TrainBean trainDtoGo = null;
    /**
     * Return leg, read only when IsTwoWay is set; it stays null on one-way trips and is passed as
     * null to the price details and order params.
     */
    private TrainBean trainDtoBack = null;
    private PersonMgr personMgr;
    /**
     * Read from SPUtil under "IsTwoWay", not from the intent, so it follows the stored search
     * choice.
     */
    private boolean IsTwoWay; //是否往返
    /**
     * Seat codes from TrainSelectSeatPopupWindow; stays null until a seat is picked and is reset
     * to an empty string when the UpdateTrainInfo broadcast arrives.
     */
    private String chooseSeats;
    /**
     * Despite its name, holds the company's DefaultDeliveryAddress and only pre-fills the address
     * field.
     */
    private String deliverTypeName;//运送方式名称
    /**
     * Starts at 3, so the address row is hidden until the user picks 4 in the delivery popup.
     */
    private int deliverType = 3;//配送方式: 3 不送件 4 次日达

    /**
     * Starts as the company RailwayServiceCharge and is doubled once in doBusiness for a round
     * trip, e.g. 5 becomes 10; both the fee row and the total read this doubled value.
     */
    private double baseServicePrice;     //基础服务费
    private VettingInfoBean vettingInfoDto;   //审批专享人

    private boolean IsActivityDisplay;//是否启用定制项
    private boolean IsActivityMandatory;//是否必填定制项
    private List<CustomizationBean> Customizations;
    private CustomizationBean customizationBean;//自定义选项
    /**
     * Last value computed by initTotalPrice; nextAction sends it as the paid amount, so it
     * reflects the passenger count at the most recent refresh.
     */
    private double totalPrice;//总计价格
    /**
     * Value 2 makes the customization item mandatory at submission, and value 3 makes an approver
     * from TrainVettingList mandatory.
     */
    private int TrainVettingType;//当前审批规则类型  0 无审批  2 自设审批 3 专享审批
    private List<VettingInfoBean> TrainVettingList;//火车专享审批人信息

    /**
     * Registered in initActionBar and unregistered in onDestroy.
     */
    private TrainBookBroadcastReceiver bookBroadcastReceiver;


    @Override
    protected TrainBookingInfoPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it.
        presenter = new TrainBookingInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_booking_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_sign_order);
        setVisiblityForActionBarRightView(false);

        // The receiver is registered here, during action bar setup, so it already exists before
        // any refresh is requested.
        initBroadcast();

        // Loads the employee list through the presenter only when the application-wide copy is
        // still empty.
        if(HSAppliction.getEmployeeList().isEmpty()){
            presenter.syncEmployeeList();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        tvStopGo.setOnClickListener(this);
        tvStopReturn.setOnClickListener(this);
        llAddPassengerInfo.setOnClickListener(this);
        llItemNumber.setOnClickListener(this);
        llAddContactInfo.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);
        tvTicketsDetails.setOnClickListener(this);
        llSelectDeliverType.setOnClickListener(this);
        llSelectSeat.setOnClickListener(this);
        tvHint.setOnClickListener(this);
        // Next uses RxView with throttleFirst rather than onClick: only the first tap in each
        // one-second window reaches nextAction, which keeps an order from being submitted twice.
        RxView.clicks(tvNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> nextAction());

    }

    @Override
    protected void doBusiness() {
        // All company settings are copied into fields once here, so later checks in onClick and
        // nextAction use these copies.
        deliverTypeName = HSAppliction.getCompanyConfigBean().DefaultDeliveryAddress;
        baseServicePrice = HSAppliction.getCompanyConfigBean().RailwayServiceCharge;
        TrainVettingType = HSAppliction.getCompanyConfigBean().TrainVettingType;
        TrainVettingList = HSAppliction.getCompanyConfigBean().TrainVettingList;
        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;

        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The item row is shown when customizations are enabled or when TrainVettingType is 2,
        // because nextAction requires a customization in both cases.
        llItemNumber.setVisibility(IsActivityDisplay || TrainVettingType == 2 ? View.VISIBLE : View.GONE);
        llVettingPerson.setVisibility(TrainVettingType == 3 ? View.VISIBLE : View.GONE);

        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }

        tvSelectDeliverType.setText(CommonUtils.getDeliverTypeName(deliverType));

        // The address field is filled even while the row is hidden, so choosing next-day delivery
        // reveals the company default at once.
        etDeliverAddress.setText(deliverTypeName);
        if (deliverType == 3) {
            llDeliverAddress.setVisibility(View.GONE);
        }

        personMgr = PersonMgr.getInstance();
        Intent intent = getIntent();
        IsTwoWay = (boolean) SPUtil.get("IsTwoWay", false);
        if (intent.hasExtra("trainModelGo")) {
            trainDtoGo = (TrainBean) intent.getSerializableExtra("trainModelGo");
        }
        // The return extra is ignored on a one-way trip even if the intent carries it.
        if (IsTwoWay && intent.hasExtra("trainModelBack")) {
            trainDtoBack = (TrainBean) intent.getSerializableExtra("trainModelBack");
        }
        //先判断集合联系人是否有数据，没有则初始化下默认联系人
        if (personMgr.getContactListCount() == 0) {
            // With no contact yet chosen, the logged-in user becomes the default contact, with the
            // SMS and mail flags taken from the company configuration.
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

        // Seat selection starts hidden and is shown only for a one-way trip whose SeatTypeName is
        // 1, 3 or 4; a round trip never offers it.
        llSelectSeat.setVisibility(View.GONE);
        if (trainDtoGo != null) {
            initTrainInfoGo(trainDtoGo);
            if (IsTwoWay && trainDtoBack != null) {
                // Doubled once, per trip rather than per leg, before refreshData so the first
                // total already uses it.
                baseServicePrice += baseServicePrice;//往返行程基础服务费翻倍
                llBookingInfoReturn.setVisibility(View.VISIBLE);
                initTrainInfoBack(trainDtoBack);
            } else {
                llBookingInfoReturn.setVisibility(View.GONE);
                MyLog.i("123", "座位id=" + trainDtoGo.SeatTypeName);
                if (trainDtoGo.SeatTypeName == 1 || trainDtoGo.SeatTypeName == 3 || trainDtoGo.SeatTypeName == 4) {
                    //这些座位类型支持选座
                    llSelectSeat.setVisibility(View.VISIBLE);
                }
            }
            // refreshData runs only when an outbound leg exists.
            refreshData();
        }

    }

    //初始化去程信息
    public void initTrainInfoGo(TrainBean trainDto) {
        // Times are shown as HH:mm and dates as yyyy-MM-dd from the same departure and arrival
        // values; the price gets a yuan sign with no formatting.
        tvStartLocationGo.setText(trainDto.DepartStationName);
        tvStartTimeGo.setText(DateUtil.convertToStr(trainDto.getDepartureTime(), "HH:mm"));
        tvStartDateGo.setText(DateUtil.convertToStr(trainDto.getDepartureTime(), "yyyy-MM-dd"));

        tvTrainNoGo.setText(trainDto.TrainCode);
        tvSpeenTimeGo.setText(trainDto.RunTime);

        tvArriveLocationGo.setText(trainDto.ArrivalStationName);
        tvArriveTimeGo.setText(DateUtil.convertToStr(trainDto.getArriveTime(), "HH:mm"));
        tvArriveDateGo.setText(DateUtil.convertToStr(trainDto.getArriveTime(), "yyyy-MM-dd"));

        tvTrainSeatClassGo.setText(trainDto.SeatType);
        tvTrainPriceGo.setText("￥" + trainDto.Price);
    }

    //初始化反程信息
    public void initTrainInfoBack(TrainBean trainDto) {
        // Mirrors initTrainInfoGo for the return panel, which doBusiness shows only when both
        // IsTwoWay and the return leg are present.
        tvStartLocationReturn.setText(trainDto.DepartStationName);
        tvStartTimeReturn.setText(DateUtil.convertToStr(trainDto.getDepartureTime(), "HH:mm"));
        tvStartDateReturn.setText(DateUtil.convertToStr(trainDto.getDepartureTime(), "yyyy-MM-dd"));

        tvTrainNoReturn.setText(trainDto.TrainCode);
        tvSpeenTimeReturn.setText(trainDto.RunTime);

        tvArriveLocationReturn.setText(trainDto.ArrivalStationName);
        tvArriveTimeReturn.setText(DateUtil.convertToStr(trainDto.getArriveTime(), "HH:mm"));
        tvArriveDateReturn.setText(DateUtil.convertToStr(trainDto.getArriveTime(), "yyyy-MM-dd"));

        tvTrainSeatClassReturn.setText(trainDto.SeatType);
        tvTrainPriceReturn.setText("￥" + trainDto.Price);
    }

    /**
     * Also the handler for the UpdateTrainInfo broadcast; after updating both lists it recomputes
     * the fee row and the total from the current passenger count.
     */
    private void refreshData() {
        if (trainPassengeInfoAdapter == null) {
            trainPassengeInfoAdapter = new TrainPassengeInfoAdapter(personMgr.getEmployeeList(), context);
            lvPersonInfo.setAdapter(trainPassengeInfoAdapter);
        } else {
            trainPassengeInfoAdapter.notifyDataSetChanged();
        }
        if (trainContactInfoAdapter == null) {
            trainContactInfoAdapter = new TrainContactInfoAdapter(personMgr.getContactList(), context);
            lvContactsInfo.setAdapter(trainContactInfoAdapter);
        } else {
            trainContactInfoAdapter.notifyDataSetChanged();
        }
        initServicePrice(personMgr.getEmployeeListCount());
    }

    //初始化服务费价格
    public void initServicePrice(int personCount) {
        // Clearing first keeps repeated refreshes from stacking fee rows.
        llAssuranceContainer.removeAllViews();
        // With a zero or negative service charge no row is shown, but initTotalPrice still runs.
        if (baseServicePrice > 0) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.train_view_assurance_item, llAssuranceContainer, false);
            TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);

            tvassurancename.setText(R.string.base_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));

            tvassuranceprice.setText(StrUtil.doubleFormat(baseServicePrice));
            // Hands the price label, fee, passenger count and the per-person unit to the
            // presenter, which replaces the plain formatted text set just above.
            presenter.setAssurancePirce(tvassuranceprice, baseServicePrice, personCount, "人");

            llAssuranceContainer.addView(serviceView);
        }
        initTotalPrice(personCount);
    }

    /**
     * Computes (outbound price + return price + service fee) × passengers; missing legs count as
     * 0. One-way example: price 100, fee 5, 2 passengers gives (100 + 5) × 2 = 210. Round trip:
     * 100 + 80 plus the doubled fee 10 is 190 per person, so 380 for 2 passengers.
     */
    private void initTotalPrice(int personCount) {
        double totalSingleTicket = 0;
        // For a one-way trip the return price is left out even if trainDtoBack were set.
        if (!IsTwoWay) {
            totalSingleTicket = trainDtoGo != null ? trainDtoGo.Price : 0;
        } else {
            totalSingleTicket = (trainDtoGo == null ? 0 : trainDtoGo.Price) + (trainDtoBack == null ? 0 : trainDtoBack.Price);
        }
        //每张票 = 基础服务费 + 单张票价
        totalSingleTicket = totalSingleTicket + baseServicePrice;

        //总计 = 单张票 * 乘车人数
        totalPrice = personCount * totalSingleTicket;

        tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(totalPrice));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout after the base class setup.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickDelayUtils treats as a fast double click, for every view handled
        // here.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_item_number://自定义选项
                // Each customization becomes a node keyed by its list index and carrying the bean
                // itself, so onActivityResult can cast the chosen node's bean back to
                // CustomizationBean. With no customizations the chooser opens with an empty list.
                List<Node<Integer, CustomizationBean>> nodes = new ArrayList<>();
                if (Customizations != null && Customizations.size() > 0) {
                    for (int i = 0; i < Customizations.size(); i++) {
                        nodes.add(new Node<>(i, -1, Customizations.get(i).Code, Customizations.get(i)));
                    }
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("nodes", (Serializable) nodes);

                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_vetting_person://审批专享人
                if (TrainVettingList != null && TrainVettingList.size() > 0) {
                    //选择审批专享人 PopupWindow
                    new SelectVettingPersonPop((position) -> {
                        vettingInfoDto = TrainVettingList.get(position);
                        tvVettingPerson.setText(vettingInfoDto.CHName);
                    }, TrainVettingList, vettingInfoDto, context);
                } else {
                    ToastUtils.showLong(R.string.show_please_setting_vetting);
                }
                break;
            case R.id.ll_add_passenger_info://选择乘车人
                // At 5 or more passengers the chooser is not opened, so this button never adds a
                // sixth.
                if (personMgr.getEmployeeListCount() >= 5) {
                    ToastUtils.showShort(R.string.show_passager_limit_five);
                    return;
                }
                Intent intentAddpersonInfo = new Intent(context, ChooseEmployeesActivity.class);
                intentAddpersonInfo.putExtra("fromType", 3);
                startActivity(intentAddpersonInfo);
                break;
            case R.id.ll_add_contact_info://选择联系人
                Intent intentAddContactInfo = new Intent();
                intentAddContactInfo.setClass(context, ChooseContactsActivity.class);
                intentAddContactInfo.putExtra("fromType", 3);
                startActivity(intentAddContactInfo);
                break;
            case R.id.ll_select_deliver_type://选择配送方式
                List<CustomPopBean> deliverTimeList = new ArrayList<>();
                // Only two delivery types are offered: 3 and 4. The loop marks the current one as
                // selected before the popup opens.
                deliverTimeList.add(new CustomPopBean(3, getResources().getString(R.string.deliver_no)));
                deliverTimeList.add(new CustomPopBean(4, getResources().getString(R.string.deliver_nex_tday)));

                for (CustomPopBean model : deliverTimeList) {
                    if (model.getId() == deliverType) {
                        model.setSelcet(true);
                        break;
                    }
                }
                // The callback updates deliverType and the address row's visibility.
                new CustomPopupWindow(R.string.delivery_method, (model) -> {
                    deliverType = model.getId();
                    if (deliverType == 3) {
                        llDeliverAddress.setVisibility(View.GONE);
                    } else {
                        llDeliverAddress.setVisibility(View.VISIBLE);
                        //稍后滚动到底部以显示配送地址
                        Observable.timer(300, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((aLong -> {
                                    scContanier.fullScroll(ScrollView.FOCUS_DOWN);
                                }));
                    }
                    tvSelectDeliverType.setText(model.getName());
                }, deliverTimeList, context);
                break;
            case R.id.tv_hint:
                // Opens the rules popup with the fixed argument 14.
                new TrainRulesPopupWindow(14, context);
                break;

            case R.id.tv_tickets_details://价格明细
                // The details popup gets the company RailwayServiceCharge as configured, not the
                // doubled baseServicePrice, together with the round-trip flag and the passenger
                // count.
                PriceDetailsTrainBean orderDetailsModel = new PriceDetailsTrainBean();
                orderDetailsModel.setRretrun(IsTwoWay);
                orderDetailsModel.setGoPrice(trainDtoGo);
                orderDetailsModel.setBackPrice(trainDtoBack);
                orderDetailsModel.setPassengers(personMgr.getEmployeeListCount());
                orderDetailsModel.setServicePrice(HSAppliction.getCompanyConfigBean().RailwayServiceCharge);
                new PriceDetailsTrainPop(orderDetailsModel, context);
                break;
            case R.id.tv_stop_go:
                Intent intentGo = new Intent(context, TrainTimeTableActivity.class);
                intentGo.putExtra("trainDto", trainDtoGo);
                startActivity(intentGo);
                break;
            case R.id.tv_stop_return:
                Intent intentBack = new Intent(context, TrainTimeTableActivity.class);
                intentBack.putExtra("trainDto", trainDtoBack);
                startActivity(intentBack);
                break;
            case R.id.ll_select_seat:
                // Seats are chosen per passenger, so at least one passenger must be selected
                // first; the popup gets the passenger count and the outbound seat type.
                if (personMgr.getEmployeeListCount() == 0) {
                    ToastUtils.showShort(R.string.show_select_passager);
                    return;
                }
                new TrainSelectSeatPopupWindow((showSeatStr, chooseSeats) -> {
                    this.chooseSeats = chooseSeats;
                    tvSelectSeat.setText(showSeatStr);
                },trainDtoGo.SeatTypeName,personMgr.getEmployeeListCount(),context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Runs only for request 100 with RESULT_OK, so a cancelled chooser keeps the
                // previous customizationBean.
                Node node = (Node) data.getExtras().getSerializable("node");
                customizationBean = (CustomizationBean) node.bean;
                tvItemNumber.setText(customizationBean.Code);
            }
        }
    }

    //下一步 提交订单
    private void nextAction() {
        // Checks run in a fixed order and stop at the first failure with a toast: passengers,
        // customization item, contacts, travel purpose, then approver.
        if (personMgr.getEmployeeList().isEmpty()) {
            ToastUtils.showShort(R.string.show_select_passager);
            return;
        }
        // A customization is required when TrainVettingType is 2, or when customizations are both
        // displayed and mandatory; the toast builds its text from the company CustomizationName.
        if ((TrainVettingType == 2 || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null) {
            String customizationName = HSAppliction.getCompanyConfigBean().CustomizationName;
            ToastUtils.showShort("请选择" + customizationName);
            return;
        }
        if (personMgr.getContactList().isEmpty()) {
            ToastUtils.showShort(R.string.show_please_add_contacts);
            return;
        }
        // The purpose is checked only when it is both visible and required, and a value made only
        // of spaces counts as empty.
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible && HSAppliction.getCompanyConfigBean().PurposeIsRequired && StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())) {
            ToastUtils.showShort(R.string.show_select_purpose);
            return;
        }
        if (TrainVettingType == 3 && vettingInfoDto == null) {
            ToastUtils.showShort(R.string.show_select_vetting_person);
            return;
        }


        // The delivery address is sent as typed, even when deliverType is 3 and the row is hidden.
        ZalraLioParams orderParams = new ZalraLioParams(trainDtoGo, trainDtoBack, chooseSeats);
        orderParams.setDeliveryType(deliverType);
        orderParams.setDeliveryAddr(etDeliverAddress.getText().toString());
        orderParams.setPurpose(etTravelPurpose.getText().toString().trim());
        orderParams.setCustomItem(customizationBean);
        orderParams.setPassengers(personMgr.getEmployeeList());
        orderParams.setContacts(personMgr.getContactList());
        orderParams.setVettingInfo(vettingInfoDto);
        // Uses the total from the last initTotalPrice call rather than computing it again here.
        orderParams.setTotalPrice(totalPrice);//订单实付款


        // The reason params wrap both legs and the finished order params, so the presenter gets
        // the order together with what its verification needs.
        TrainReasonParams reasonCodeBean = new TrainReasonParams(trainDtoGo, trainDtoBack, orderParams);
        presenter.getPassengerVerify(reasonCodeBean, orderParams);
    }

    //初始化广播
    private void initBroadcast() {
        bookBroadcastReceiver = new TrainBookBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches the same action string that onReceive checks.
        intentFilter.addAction("com.zenvevan.melvelin.UpdateTrainInfo");
        registerReceiver(bookBroadcastReceiver, intentFilter);

    }

    private class TrainBookBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Besides refreshing, clears the seat choice, because seats picked for the old
            // passenger count may no longer fit.
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateTrainInfo")) {
                refreshData();
                tvSelectSeat.setText("");
                chooseSeats="";
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when a receiver was created, which happens in initActionBar.
        if (bookBroadcastReceiver != null) {
            unregisterReceiver(bookBroadcastReceiver);
        }
        // PersonMgr is obtained through getInstance and outlives this activity, so its passenger
        // and contact lists are cleared here before the next booking.
        personMgr.clearAll();
        super.onDestroy();
    }

    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void doReasonCode(TrainNeedReasonCodeBean resultData, ZalraLioParams orderParams) {
        // Forwards the verification result and the same order params to TrainReasonCodeActivity,
        // so that screen can finish the order without this activity's state.
        Intent intent = new Intent(context, TrainReasonCodeActivity.class);
        intent.putExtra("needReasonCodeBean", resultData);
        intent.putExtra("zalraLioParams", orderParams);
        startActivity(intent);
    }

}
