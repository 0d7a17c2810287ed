/*
 * Collects the remaining booking details for an overseas hotel room and submits the order.
 * doBusiness reads the company approval and custom-field settings, the saved search values (room
 * count, guests per room, check-in and check-out in seconds) and the chosen room from the intent.
 * From these it fills the header, builds the arrival-time choices and computes the price. Guests
 * and contacts are kept in the PersonMgr singleton: an update broadcast makes refreshData rebuild
 * the lists from it, and onDestroy clears it. The next button runs doNext, which validates the
 * form and passes an AbroadHotelOrderParams to the presenter for direct ordering, approval lookup
 * or reason-code lookup. The presenter answers through the IAbroadHotelBookingInfoView callbacks
 * at the bottom, which open the next screen.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.adapter.HotelContactInfoAdapter;
import com.zenvevan.melvelin.adapter.recycleradapter.AbroadHotelPeopleAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AbroadHotelPeopleBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.bean.HotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeSubmitBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.bean.PriceDetailsHotelBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IAbroadHotelBookingInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsHotelPopupWindow;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.presenter.AbroadHotelBookingInfoPresenter;
import com.zenvevan.melvelin.request.AbroadHotelOrderParams;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.zenvevan.melvelin.widget.WarnAlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as both the click listener for every tappable row and the view the presenter reports back
 * to, so network results arrive in the interface methods at the end of the class.
 */
public class AbroadHotelBookingInfoActivity extends BaseActivity<IAbroadHotelBookingInfoView, AbroadHotelBookingInfoPresenter> implements View.OnClickListener, IAbroadHotelBookingInfoView {

    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_num_data)
    TextView tvHotelNumData;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.tv_hotel_service)
    TextView tvHotelService;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_breakfast)
    TextView tvBreakfast;
    @BindView(R.id.iv_minus_breakfast_num)
    ImageView ivMinusBreakfastNum;
    @BindView(R.id.tv_breakfast_num)
    TextView tvBreakfastNum;
    @BindView(R.id.iv_add_breakfast_num)
    ImageView ivAddBreakfastNum;
    @BindView(R.id.ll_arrive_hotel_time)
    LinearLayout llArriveHotelTime;
    @BindView(R.id.tv_arrive_hotel_time)
    TextView tvArriveHotelTime;
    @BindView(R.id.ll_breakfast)
    LinearLayout llBreakfast;
    @BindView(R.id.lv_contact_info)
    MyListView lvContactInfo;
    @BindView(R.id.iv_add_contact_people)
    ImageView ivAddContactPeople;
    @BindView(R.id.et_other_require)
    EditText etOtherRequire;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.sc_contanier_hotel)
    ScrollView scContanierHotel;
    @BindView(R.id.rcv_person_info)
    RecyclerView rcv_person_info;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_room_people_num)
    TextView tvRoomPeopleNum;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.ll_vetting_person)
    LinearLayout llVettingPerson;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;

    //订单提交上来的数据
    private HotelOrderSubmitBean orderSubmitBean;
    //每间房入住人数
    private int guestAmountPerRoom = 1;
    // 房间总数
    private int roomAmount = 1;
    //预订时长
    private long roomDay;
    /**
     * Read from preferences in doBusiness, in seconds since the epoch, and compared against
     * today's date to decide which arrival times are still offered.
     */
    public long checkInDate;
    public long checkOutDate;
    private final String dateFormat = "MM-dd";
    //入住人列表
    private List<AbroadHotelPeopleBean> customerList;
    public int HotelVettingType;//用于判断是否需要审批，1是workflow,2是自定义，3是先审 ，0是不审批
    public List<VettingInfoBean> HotelVettingList;//审核人列表
    /**
     * Copied from the company config; with IsActivityMandatory it makes choosing a custom code a
     * precondition of submitting.
     */
    private boolean IsActivityDisplay;
    private boolean IsActivityMandatory;
    /**
     * Custom codes offered by the company; the one the user picks comes back through
     * onActivityResult into customizationBean.
     */
    private List<CustomizationBean> Customizations;
    /**
     * Stays null until a node is picked; doNext blocks submission while it is null if vetting type
     * 2 or a mandatory custom field applies.
     */
    private CustomizationBean customizationBean;
    private AbroadHotelPeopleAdapter peopleAdapter;
    private PersonMgr personMgr;
    private HotelContactInfoAdapter contactAdapter;
    /**
     * True only after the user picks the personal option in the pay-type popup; it hides the
     * prior-approver row and sends the order straight to placement and then to payment.
     */
    private boolean isPersonalPay;
    /**
     * Set only by calculateTotalPrice; reused for the order params and for the payment amount
     * after a successful personal-pay order.
     */
    private double totalPrice;
    /**
     * Never null after doBusiness: an empty bean replaces a missing rate plan so later field reads
     * do not fail.
     */
    private HotelRatePlansBean ratePlans;
    /**
     * Registered in initActionBar and unregistered in onDestroy, so each registration is matched.
     */
    private HotelBookBroadcastReceiver receiver;
    //默认到店时间
    private String arriveTime = "";
    private String[] timeArray = new String[]{};
    /**
     * Subset of timeArray actually offered, trimmed in doBusiness so that same-day bookings start
     * after the current hour.
     */
    private List<String> listTime;
    /**
     * Prior approver chosen from HotelVettingList; required before submitting when vetting type is
     * 3 and the company pays.
     */
    private VettingInfoBean vettingInfoDto;
    /**
     * Set when check-in is today and the current hour is 13 or later; doNext shows a one-time
     * warning and clears it, so the next tap of the button submits.
     */
    private boolean judgeTime;

    @Override
    protected AbroadHotelBookingInfoPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it, so presenter calls
        // elsewhere in this class use the same instance.
        return presenter = new AbroadHotelBookingInfoPresenter(this);
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.abroad_hotel_activity_booking_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_sign_order);
        setVisiblityForActionBarRightView(false);
        // Keeps the keyboard closed on entry so the form opens fully visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registered this early so an update broadcast sent while this screen is open refreshes
        // the guest list.
        initBroadcast();// 初始化广播接收者
        // With no cached employees, the presenter is asked to sync hotel customer data before
        // guests can be picked.
        if (HSAppliction.getEmployeeList().isEmpty()) {
            presenter.syncHotelCustomerInfo();
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        llArriveHotelTime.setOnClickListener(this);
        ivMinusBreakfastNum.setOnClickListener(this);
        ivAddBreakfastNum.setOnClickListener(this);
        ivAddContactPeople.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        llItemNumber.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);
        // Lets the travel-purpose field scroll inside the outer ScrollView and brings it into view
        // when touched.
        etTravelPurpose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_travel_purpose) {
                    // Keeps the outer ScrollView from taking over this touch so the edit field
                    // receives it.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            break;
                        case MotionEvent.ACTION_DOWN:
                            // A 300 ms delay, presumably giving the keyboard time to open, then
                            // scrolls to the bottom and focuses the field so it is not hidden; the
                            // delay runs on the main thread because it touches views.
                            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    scContanierHotel.fullScroll(ScrollView.FOCUS_DOWN);
                                    etTravelPurpose.requestFocus();
                                }
                            });
                            break;
                        default:
                            // Other actions such as moves return before the release below, so the
                            // parent stays blocked from intercepting while the finger is moving.
                            return false;
                    }
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves normal handling such as cursor placement and text
                // selection to the EditText.
                return false;
            }
        });
    }


    @Override
    protected void doBusiness() {
        //获取时间
        if (CommonUtils.isEnglish()) {
            timeArray = getResources().getStringArray(R.array.time_english);
        } else {
            timeArray = getResources().getStringArray(R.array.time_chinese);
        }
        //获取审核的数据的类型
        HotelVettingType = HSAppliction.getCompanyConfigBean().HotelVettingType;
        HotelVettingList = HSAppliction.getCompanyConfigBean().HotelVettingList;
        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;
        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The custom-code row appears when the company shows it or when vetting type 2 needs a
        // code to find its approver.
        llItemNumber.setVisibility(IsActivityDisplay || HotelVettingType == 2 ? View.VISIBLE : View.GONE);

        llVettingPerson.setVisibility(!isPersonalPay && HotelVettingType == 3 ? View.VISIBLE : View.GONE);
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }
        // PersonMgr is a shared singleton, so guests and contacts picked on other screens are read
        // from it here.
        customerList = new ArrayList<>();
        personMgr = PersonMgr.getInstance();
        // 每间房入住人数
        guestAmountPerRoom = (int) SPUtil.get("AbroadHotelGuestAmountPerRoom", 1);
        // 房间数
        roomAmount = (int) SPUtil.get("AbroadHotelRoomAmount", 1);
        // 入住日期
        checkInDate = (long) SPUtil.get("AbroadHotelCheckInDate", 0l);
        // 离店日期
        checkOutDate = (long) SPUtil.get("AbroadHotelCheckOutDate", 0l);
        // Dividing by 1000 puts today into the same seconds unit as the stored dates before both
        // are formatted.
        long todayDate = DateUtil.currentTimeMillis() / 1000;
        String inDay = DateUtil.convertToStr(checkInDate, "yyyy-MM-dd");
        String nowDay = DateUtil.convertToStr(todayDate, "yyyy-MM-dd");
        String inHour = DateUtil.convertToStr(todayDate, "HH") + ":00";
        listTime = new ArrayList<>();
        int j = 0;
        // For a same-day check-in, arrival times up to the current hour are skipped: at 14:xx, if
        // "14:00" sits at index 5, j becomes 6 and the list starts at the next slot. If no entry
        // matches, j stays 0 and the full list is offered.
        if (inDay.equals(nowDay)) {
            String hour = DateUtil.convertToStr(todayDate, "HH");
            if (StrUtil.isNotEmpty(hour)) {
                if (Integer.parseInt(hour) >= 13) {
                    judgeTime = true;
                }
            }
            for (int i = 0; i < timeArray.length; i++) {
                if (timeArray[i].equals(inHour)) {
                    j = i + 1;
                    break;
                }
            }
        }
        for (int i = j; i < timeArray.length; i++) {
            listTime.add(timeArray[i]);
        }
        Intent intent = getIntent();
        // Without the extra an empty bean is used, but its Room field is read on the next line, so
        // the caller is expected to pass the chosen room.
        if (intent.hasExtra("orderSubmitBean")) {
            orderSubmitBean = (HotelOrderSubmitBean) intent.getSerializableExtra("orderSubmitBean");
        } else {
            orderSubmitBean = new HotelOrderSubmitBean();
        }
        HotelRoomTypeSubmitBean room = orderSubmitBean.Room;
        if (room.RatePlans != null) {
            ratePlans = room.RatePlans;
        } else {
            //减少空指针
            ratePlans = new HotelRatePlansBean();
        }
        // The cancellation notice is shown only when the rate plan carries rule text.
        if (!StrUtil.isEmpty(ratePlans.CancelRuleDesc)) {
            tvNoticeInfo.setVisibility(View.VISIBLE);
            TextSpanUtil.create(context)
                    .addSection("取消规则:")
                    .addSection(ratePlans.CancelRuleDesc)
                    .showIn(tvNoticeInfo);
        } else {
            tvNoticeInfo.setVisibility(View.GONE);
        }
        tvRoomPeopleNum.setText(String.format(getResources().getString(R.string.abroad_hotel_live_people_limit), guestAmountPerRoom));
        isPersonalPay = false;
        tvPayType.setText("公司支付");
        // Converts seconds to nights: check-in 1,700,000,000 and check-out 1,700,172,800 differ by
        // 172,800 seconds, which is 2 nights.
        roomDay = (checkOutDate - checkInDate) / (24 * 60 * 60);
        tvHotelName.setText(orderSubmitBean.Name);
        tvHotelNumData.setText(roomDay + "");
        tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, "MM-dd"));
        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, "MM-dd"));

        // Summary text made of room name, bed type, breakfast and internet fields, joined with a
        // dash and dots.
        String service = orderSubmitBean.Room.Name + "-" + orderSubmitBean.Room.BedType + "." + ratePlans.Breakfast + "." + orderSubmitBean.Room.Broadnet;
        tvHotelService.setText(service);
        setRoomNum(roomAmount);
        // The breakfast counter is always hidden on this screen, so its plus and minus buttons
        // cannot be reached.
        llBreakfast.setVisibility(View.GONE);
        // With no contact chosen yet, the logged-in user is added as the default contact, with SMS
        // and email confirmation off, so the contact check in doNext normally passes.
        if(personMgr.getContactListCount()==0){
            ContactBean bean = new ContactBean();
            bean.RealName = HSAppliction.getLoginResult().UserRealName;
            bean.PhoneNumber = HSAppliction.getLoginResult().UserCellphone;
            bean.NeedSMSConfirm = false;
            bean.NeedEmailConfirm = false;
            personMgr.addContactBean(bean);
        }
        // The price must be computed before refreshData, and both rely on roomAmount and ratePlans
        // set above.
        calculateTotalPrice();
        refreshData();
    }

    /**
     * Shows the room count in highlight colour: English gives "2 Room(s)", and Chinese wraps the
     * number between its own words.
     */
    public void setRoomNum(int roomAmount) {
        if (CommonUtils.isEnglish()) {
            TextSpanUtil.create(context)
                    .addForeColorSection(roomAmount, R.color.default_red_orange)
                    .addForeColorSection(" Room(s)", R.color.default_text_color)
                    .showIn(tvRoomNum);
        } else {
            TextSpanUtil.create(context)
                    .addForeColorSection("共", R.color.default_text_color)
                    .addForeColorSection(roomAmount, R.color.default_red_orange)
                    .addForeColorSection("间", R.color.default_text_color)
                    .showIn(tvRoomNum);
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeat taps so popups and screens are not opened twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_item_number:
                // Each custom code is wrapped in a Node carrying its list index and Code; the pick
                // returns through onActivityResult with request code 100.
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
            case R.id.ll_arrive_hotel_time:
                List<CustomPopBean> cabinList = new ArrayList<>();
                if (listTime == null) {
                    listTime = new ArrayList<>();
                }
                for (String time : listTime) {
                    cabinList.add(new CustomPopBean(1, time));
                }
                // Marks the currently chosen time as selected so the popup opens with it
                // highlighted.
                for (CustomPopBean model : cabinList) {
                    if (model.getName() == arriveTime) {
                        model.setSelcet(true);
                    }
                }
                new CustomPopupWindow(R.string.hotel_arrival_time, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        arriveTime = model.getName();
                        tvArriveHotelTime.setText(arriveTime);
                    }
                }, cabinList, context);
                break;
            case R.id.iv_add_contact_people:
                // 联系人
                Intent intentAddContactInfo = new Intent(context, ChooseContactsActivity.class);
                intentAddContactInfo.putExtra("fromType", 2);
                // Contacts picked on that screen are stored in PersonMgr; this screen sees them
                // when refreshData runs.
                startActivity(intentAddContactInfo);
                return;
            case R.id.ll_pay_type:
                // 支付方式
                HotelRatePlansBean bean = orderSubmitBean.Room.RatePlans;
                List<CustomPopBean> paytypeList = new ArrayList<>();
                if (CommonUtils.isEnglish()) {
                    paytypeList.add(new CustomPopBean(1, "Personal payment"));
                    paytypeList.add(new CustomPopBean(2, "Company payment"));
                } else {
                    paytypeList.add(new CustomPopBean(1, "个人支付"));
                    paytypeList.add(new CustomPopBean(2, "公司支付"));
                }
                // Ids 1 and 2 stand for personal and company payment; the one matching
                // isPersonalPay is preselected.
                for (CustomPopBean payModel : paytypeList) {
                    if (payModel.getId() == (isPersonalPay ? 1 : 2)) {
                        payModel.setSelcet(true);
                    } else if (payModel.getId() == 3) {
                        payModel.setSelcet(true);
                    }
                }
                new CustomPopupWindow(R.string.payment_way, new CustomPopupWindow.PopListener() {
                    @Override
                    public void onSelect(CustomPopBean model) {
                        // Picking id 1 switches to personal pay; the approver row is then shown
                        // only for company pay under vetting type 3.
                        isPersonalPay = model.getId() == 1;
                        tvPayType.setText(model.getName());
                        //先审判断
                        llVettingPerson.setVisibility(isPersonalPay || HotelVettingType != 3 ? View.GONE : View.VISIBLE);
                    }
                }, paytypeList, context);
                return;
            case R.id.ll_vetting_person:
                // The popup receives the current choice so it can mark it; with no approvers
                // configured the user is told to set one up instead.
                if (HotelVettingList != null && HotelVettingList.size() > 0) {
                    new SelectVettingPersonPop(new SelectVettingPersonPop.PopListener() {
                        @Override
                        public void onSelect(int position) {
                            //先审人员
                            vettingInfoDto = HotelVettingList.get(position);
                            tvVettingPerson.setText(vettingInfoDto.CHName);
                        }
                    }, HotelVettingList, vettingInfoDto, context);
                } else {
                    ToastUtils.showLong(R.string.show_please_setting_vetting);
                }
                return;
            case R.id.tv_detail:
                // Builds the breakdown popup from the same rate-plan fields that
                // calculateTotalPrice uses, so the two figures agree.
                PriceDetailsHotelBean model = new PriceDetailsHotelBean();
                model.setRoomNum(roomAmount);
                model.setBreakfastfree(ratePlans.Breakfast);
                model.setNightlyRates(ratePlans.NightlyRates);
                model.setServicePriceType(ratePlans.HsServiceType);
                model.setServicePrice(ratePlans.HsServicePrice);
                new PriceDetailsHotelPopupWindow(model, context);
                return;
            case R.id.tv_next:
                doNext();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and each failure shows a toast and stops, so only the first
     * problem is reported. Once all pass, the order params are built and one of three presenter
     * paths is chosen from the pay mode and vetting type.
     */
    private void doNext() {
        if (personMgr.getEmployeeListCount() == 0) {
            ToastUtils.showShort(R.string.show_hotel_please_add_room);
            return;
        }
        // Capacity check: 2 rooms with 2 guests per room allow 4 people, so 5 chosen guests are
        // rejected.
        if (roomAmount * guestAmountPerRoom < personMgr.getEmployeeListCount()) {
            //人数不能大于房间住户总数
            String limtStr = getResources().getString(R.string.show_hotel_most_person);
            ToastUtils.showShort(String.format(limtStr, guestAmountPerRoom));
            return;
        }
        // The adapter's main-guest count must reach the room count, or the else branch at the end
        // shows the one-person-per-room message.
        if (peopleAdapter != null && peopleAdapter.getMainPeopleCount() >= roomAmount) {
            if ((HotelVettingType == 2 || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null) {
                String customizationName = HSAppliction.getCompanyConfigBean().CustomizationName;
                ToastUtils.showShort("请选择" + customizationName);
                return;
            }
            if (StrUtil.isEmpty(arriveTime) && StrUtil.isEmpty(tvArriveHotelTime.getText().toString())) {
                ToastUtils.showShort(R.string.show_hotel_input_arrive_time);
                return;
            }
            if (personMgr.getContactListCount() <= 0) {
                ToastUtils.showShort(R.string.show_please_add_contacts);
                return;
            }
            if (HSAppliction.getCompanyConfigBean().PurposeIsVisible
                    && HSAppliction.getCompanyConfigBean().PurposeIsRequired
                    && StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())
                    ) {
                ToastUtils.showShort("请选择差旅目");
                return;
            }
            //需要审批
            if (!isPersonalPay && HotelVettingType == 3 && vettingInfoDto == null) {
                ToastUtils.showShort(R.string.show_select_vetting_person);
                return;
            }
            // First tap for a late same-day booking only shows the warning; the flag is cleared so
            // a second tap goes on to submit.
            if (judgeTime) {
                judgeTime = false;
                new WarnAlertDialog(context, "您所预订的酒店为当天入住酒店，确认时间稍长，我们会为您尽快安排，请您耐心等待!").show();
                return;
            }
            // The room count is written into the shared bean before the params are built from it.
            orderSubmitBean.Room.PreservedRoomNum = roomAmount;
            AbroadHotelOrderParams hotelOrderParams = new AbroadHotelOrderParams(orderSubmitBean);
            hotelOrderParams.setArrivalTime(arriveTime);
            hotelOrderParams.setIndividual(isPersonalPay);
            hotelOrderParams.setSpecialRequirement(etOtherRequire.getText().toString());
            hotelOrderParams.setCustomers(customerList, customizationBean);
            hotelOrderParams.setContactPerson(personMgr.getContactList());
            hotelOrderParams.setPurpose(etTravelPurpose.getText().toString().trim());
            hotelOrderParams.setTotalPrice(totalPrice);
            // Cleared first so only the company-pay branches below that need an approver set one.
            hotelOrderParams.setVettingPerson(null);//给初始化
            MyLog.i("123", "HotelVettingType=" + HotelVettingType);
            // Routing: personal pay orders directly. Type 1 asks the presenter for workflow
            // approvers. Type 2 with a code that needs vetting uses that code's approver and asks
            // for reason codes. Type 3, or any chosen approver, asks for reason codes with the
            // chosen approver. Anything else orders directly.
            if (isPersonalPay) {//如果选择个人支付，就直接定
                presenter.placeHotelOrder(hotelOrderParams);
            } else {
                if (HotelVettingType == 1) {// 1是workflow
                    presenter.getApprovalPeople(hotelOrderParams);
                } else if (HotelVettingType == 2 && customizationBean != null && customizationBean.NeedHotelVetting) {// 2是自定义
                    hotelOrderParams.setVettingPerson(new HotelVettingPersonBean(customizationBean));
                    presenter.getReasonCode(hotelOrderParams);
                } else {
                    if (HotelVettingType == 3 || vettingInfoDto != null) { // 3是先审预订 ，0是不审批.
                        hotelOrderParams.setVettingPerson(new HotelVettingPersonBean(vettingInfoDto));
                        presenter.getReasonCode(hotelOrderParams);
                    } else {  // 0是不审批.
                        presenter.placeHotelOrder(hotelOrderParams);
                    }
                }
            }
        } else {
            ToastUtils.showShort(R.string.show_hotel_least_one_person);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the custom-code picker started in onClick; the returned node
        // holds the chosen CustomizationBean as its bean.
        if (resultCode == RESULT_OK && requestCode == 100) {
            Node node = (Node) data.getExtras().getSerializable("node");
            customizationBean = (CustomizationBean) node.bean;
            tvItemNumber.setText(customizationBean.Code);
        }
        // Passed on to the base class so any other requests are still handled there.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 计算总价
     */
    public void calculateTotalPrice() {
        // Sums the nightly rates and multiplies by the room count, then adds the service fee. Type
        // 2 charges it per room per night, any other type once. With nights of 300 and 320, 2
        // rooms and a fee of 20: type 2 gives 1240 + 20×2×2 = 1320, others give 1240 + 20 = 1260.
        double roomPrice = 0;
        if (ratePlans != null) {
            List<HotelNightlyRatesBean> nightlyRates = ratePlans.NightlyRates;
            if (nightlyRates != null) {
                for (HotelNightlyRatesBean nightlyRate : nightlyRates) {
                    roomPrice += nightlyRate.Price;
                }
            }
            totalPrice = roomPrice * roomAmount;
            //服务费计算问题
            if (ratePlans.HsServiceType == 2) {
                totalPrice += ratePlans.HsServicePrice * roomAmount * (nightlyRates != null ? nightlyRates.size() : 0);
            } else {
                totalPrice += ratePlans.HsServicePrice;
            }
        }
        tvTotalMoney.setText("￥" + StrUtil.doubleFormat(totalPrice));
    }

    private void initBroadcast() {
        receiver = new HotelBookBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateHotelInfo");
        registerReceiver(receiver, intentFilter);

    }

    /**
     * Any screen that changes the guest or contact lists in PersonMgr can send this action to have
     * this form redraw them.
     */
    private class HotelBookBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateHotelInfo")) {
                refreshData();
            }
        }
    }

    //更新数据
    private void refreshData() {
        // Rebuilds the flat list room by room. With 2 rooms, room 1 holding A and B and room 2
        // holding C, it becomes header 1, A (main), B, header 2, C (main); the first guest of each
        // room is marked main.
        customerList = new ArrayList<>();
        List<EmployeeBean> customerBeans;
        for (int i = 1; i <= roomAmount; i++) {
            customerList.add(new AbroadHotelPeopleBean(true, i));
            int count = 0;
            customerBeans = personMgr.getRoomTypeEmployeeList(i);
            for (EmployeeBean employeeBean : customerBeans) {
                AbroadHotelPeopleBean abroadHotelPeople = new AbroadHotelPeopleBean(false, i);
                abroadHotelPeople.setEmployeeBean(employeeBean);
                abroadHotelPeople.setMainPeople(count == 0 ? true : false);
                customerList.add(abroadHotelPeople);
                count++;
            }
        }
        // Adapters are created once and then fed new lists, keeping the views already attached to
        // the RecyclerView and ListView.
        if (peopleAdapter == null) {
            peopleAdapter = new AbroadHotelPeopleAdapter(context, customerList, guestAmountPerRoom);
            rcv_person_info.setLayoutManager(new LinearLayoutManager(context));
            rcv_person_info.setAdapter(peopleAdapter);
        } else {
            peopleAdapter.updateDate(customerList);
        }
        List<ContactBean> contactBeans = personMgr.getContactList();
        // A null contact list is replaced by an empty one so the adapter always has a list.
        if (contactBeans == null) {
            contactBeans = new ArrayList<>();
        }
        if (contactAdapter != null) {
            contactAdapter.updateList(contactBeans);
        } else {
            contactAdapter = new HotelContactInfoAdapter(contactBeans, context);
            lvContactInfo.setAdapter(contactAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in initBroadcast, then empties the shared PersonMgr so
        // the next booking does not start with this booking's guests and contacts.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        personMgr.clearAll();
        super.onDestroy();
    }

    /******************************************************
     * IAbroadHotelBookingInfoView 接口
     ***********************************************************/
    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Called after getApprovalPeople; hides the loader and passes the approver list and the order
     * params to the approver-choice screen, which continues the order.
     */
    @Override
    public void doApprovalPeople(AbroadHotelOrderParams hotelOrderParams, HotelNeedApprovalBean needApprovalBean) {
        hideLoading();

        Intent intent = new Intent(context, AbroadHotelChooseApprovalPeopleActivity.class);
        intent.putExtra("VettingPersons", (Serializable) needApprovalBean.VettingPersons);
        intent.putExtra("hotelOrderModel", hotelOrderParams);
        startActivity(intent);
    }

    @Override
    public void doReasonCode(AbroadHotelOrderParams hotelOrderModel, HotelNeedReasonCodeBean needReasonCodeBean) {
        hideLoading();
        Intent intent = new Intent(context, AbroadHotelReasonCodeActivity.class);
        intent.putExtra("ReasonCode", needReasonCodeBean);
        intent.putExtra("hotelOrderModel", hotelOrderModel);
        intent.putExtra("IsInternational", true);
        context.startActivity(intent);

    }

    @Override
    public void doOrderSuccess(HashMap<String, String> map) {
        Intent intent = new Intent();
        if (isPersonalPay) {
            intent.setClass(context, WXPayEntryActivity.class);
            PayBean payModel = new PayBean(13);
            payModel.setOrderID(map.get("OrderID"));
            payModel.setOrderNo(map.get("OrderNO"));
            payModel.setHotelName(orderSubmitBean.Name);
            payModel.setTotalMoney(totalPrice);
            intent.putExtra("payModel", payModel);
        } else {
            intent.setClass(context, AbroadHotelBookingSuccessActivity.class);
            if (map != null) {
                intent.putExtra("OrderNO", map.get("OrderNO"));
                intent.putExtra("OrderID", map.get("OrderID"));
                intent.putExtra("OrderName", orderSubmitBean.Name);
            }
        }
        startActivity(intent);

    }

}
