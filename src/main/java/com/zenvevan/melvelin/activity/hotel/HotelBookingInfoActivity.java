/*
 * Collects everything needed to book one hotel rate plan and hands the finished order to the
 * presenter. Stay dates come from SPUtil in seconds, and the hotel, room and rate plan come from
 * the launching intent. Guests and contacts live in the shared PersonMgr singleton, which this
 * screen reads, edits and clears in onDestroy. An "UpdateHotelInfo" broadcast re-runs refreshData
 * so lists changed on other screens show up here. doNext validates the form and builds
 * HotelOrderParams. The presenter then answers through setCreditGuaranteeInfo, doApprovalPeople,
 * doReasonCode or doOrderSuccess, depending on pay type and the company's vetting type.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.ChooseEmployeesActivity;
import com.zenvevan.melvelin.activity.ChooseNodeActivity;
import com.zenvevan.melvelin.adapter.HotelChoosePeopleAdapter;
import com.zenvevan.melvelin.adapter.HotelContactInfoAdapter;
import com.zenvevan.melvelin.adapter.HotelLivePeopleAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelCreditCardInfoBean;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedGuaranteeIBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelNightlyRatesBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.bean.HotelRatePlansBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeSubmitBean;
import com.zenvevan.melvelin.bean.HotelSpecialRequireItemBean;
import com.zenvevan.melvelin.bean.HotelSpecialRequirementBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.bean.PriceDetailsHotelBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IHotelBookingInfoView;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsHotelPopupWindow;
import com.zenvevan.melvelin.pop.SelectVettingPersonPop;
import com.zenvevan.melvelin.presenter.HotelBookingInfoPresenter;
import com.zenvevan.melvelin.request.HotelOrderParams;
import com.custom.util.ClickDelayUtils;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.ClearEditText;
import com.zenvevan.melvelin.view.MyGridView;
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

public class HotelBookingInfoActivity extends BaseActivity<IHotelBookingInfoView, HotelBookingInfoPresenter> implements View.OnClickListener, IHotelBookingInfoView {
    //金额小计
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    //价格明细
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    //下一步
    @BindView(R.id.tv_next)
    TextView tvNext;
    //入住人信息
    @BindView(R.id.gv_person_info)
    MyGridView gvPersonInfo;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    //联系人信息
    @BindView(R.id.lv_contact_info)
    MyListView lvContactInfo;
    //选择联系人按钮
    @BindView(R.id.iv_add_contact_people)
    ImageView ivAddContactPeople;
    //信用卡信息列表布局
    @BindView(R.id.ll_credit_info)
    LinearLayout llCreditInfo;
    //信用卡号
    @BindView(R.id.tv_credit_num)
    TextView tvCreditNum;
    //信用卡用户姓名
    @BindView(R.id.tv_credit_name)
    TextView tvCreditName;
    //信用卡过期时间
    @BindView(R.id.tv_credit_expire_date)
    TextView tvCreditExpireDate;
    //卡片CVN2
    @BindView(R.id.tv_credit_cvn2)
    TextView tvCreditCvn2;
    //卡用户证件号
    @BindView(R.id.tv_credit_id_num)
    TextView tvCreditIdNum;
    //添加信用卡担保信息
    @BindView(R.id.ll_credit_guarantee_info)
    LinearLayout llCreditGuaranteeInfo;
    @BindView(R.id.iv_add_credit_guarantee_info)
    ImageView ivAddCreditGuaranteeInfo;
    //取消规则备注
    @BindView(R.id.tv_notice_info)
    TextView tvNoticeInfo;
    //特殊要求
    @BindView(R.id.ll_special_require)
    LinearLayout llSpecialRequire;
    @BindView(R.id.tv_special_require)
    TextView tvSpecialRequire;
    //到达酒店时间
    @BindView(R.id.tv_arrive_hotel_time)
    TextView tvArriveHotelTime;
    @BindView(R.id.ll_arrive_hotel_time)
    LinearLayout llArriveHotelTime;
    //房间数
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    //入住日期
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    //离店日期
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    //房间天数
    @BindView(R.id.tv_hotel_num_data)
    TextView tvHotelNumData;
    //房间数加
    @BindView(R.id.iv_room_num_add)
    ImageView ivRoomNumAdd;
    //房间数减
    @BindView(R.id.iv_room_num_reduce)
    ImageView ivRoomNumReduce;
    //附加服务备注
    @BindView(R.id.et_additional_remarks)
    EditText etAdditionalRemarks;
    //酒店名字
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    //房间描述
    @BindView(R.id.tv_hotel_service)
    TextView tvHotelService;
    //早餐描述
    @BindView(R.id.tv_breakfast)
    TextView tvBreakfast;
    //支付类型
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    //早餐布局
    @BindView(R.id.ll_breakfast)
    LinearLayout llBreakfast;
    //早餐数量
    @BindView(R.id.tv_breakfast_num)
    TextView tvBreakfastNum;
    //添加早餐数量
    @BindView(R.id.iv_add_breakfast_num)
    ImageView ivAddBreakfastNum;
    //减少早餐数量
    @BindView(R.id.iv_minus_breakfast_num)
    ImageView ivMinusBreakfastNum;
    //是否担保
    @BindView(R.id.cb_guarantee)
    CheckBox cbGuarantee;
    //是否显示担保
    @BindView(R.id.ll_guarantee)
    LinearLayout llGuarantee;
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    //scrollView容器
    @BindView(R.id.sc_contanier_hotel)
    ScrollView scContanierHotel;
    //出差目的
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.et_travel_purpose)
    ClearEditText etTravelPurpose;
    //审批项目布局
    @BindView(R.id.ll_vetting_person)
    LinearLayout llVettingPerson;
    @BindView(R.id.tv_vetting_person)
    TextView tvVettingPerson;
    //项目编号布局
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.tv_item_number_name)
    TextView tvItemNumberName;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    /**
     * Company vetting mode, copied from the company config in doBusiness. 1 sends the order to
     * approval-person lookup, 2 ties vetting to the chosen project code, and 3 requires picking an
     * entry from HotelVettingList.
     */
    public int HotelVettingType;
    public List<VettingInfoBean> HotelVettingList;
    /**
     * Set in doBusiness when check-in is today and the current hour is 13 or later. doNext shows a
     * warning dialog once while it is true, clears it, and only submits on the next tap.
     */
    private boolean judgeTime;
    /**
     * Arrival-time choices shown in the popup: a tail of timeArray that starts after the current
     * hour when check-in is today.
     */
    private List<String> listTime;
    private PersonMgr personMgr;

    /**
     * Quick-pick grid data: up to five employees followed by one entry with isMore set, which
     * opens the full employee chooser.
     */
    private List<EmployeeBean> choosePeoplesList;
    private HotelLivePeopleAdapter peopleAdapter;
    private HotelContactInfoAdapter contactAdapter;
    private HotelChoosePeopleAdapter choosePeopleAdapter;

    /**
     * Last value computed by calculateTotalPrice; sent with the order and used as the payment
     * amount for personal payment.
     */
    private double totalPrice;

    //酒店订单提交信息
    private HotelOrderSubmitBean orderSubmitBean;
    //酒店特殊要求列表
    private List<HotelSpecialRequireItemBean> specialRequirementList;
    /**
     * Special-request choices returned by HotelSpecialRequireActivity (request code 0). It stays
     * null until the user confirms there.
     */
    private HotelSpecialRequirementBean specialBean;
    //酒店担保信息
    private HotelNeedGuaranteeIBean hotelNeedGuaranteeIBean;
    /**
     * Guarantee card returned by HotelAddCreditCardInfoActivity (request code 1). doNext requires
     * it when hotelNeedGuaranteeIBean.IsGuaranteeRule is true.
     */
    private HotelCreditCardInfoBean hotelCreditCardInfoBean;

    /**
     * Rate plan of the room being booked. It falls back to an empty bean when the order has none,
     * so the price and rule checks can read it.
     */
    private HotelRatePlansBean ratePlans;
    /**
     * Registered in initActionBar and unregistered in onDestroy.
     */
    private HotelBookBroadcastReceiver receiver;

    private final String dateFormat = "MM-dd";
    //入住日期
    public long checkInDate;
    //离店日期
    public long checkOutDate;

    private boolean IsActivityDisplay;//是否显示活动条目
    private boolean IsActivityMandatory;//是否强制选活动条目
    private List<CustomizationBean> Customizations;//活动编号列表
    private CustomizationBean customizationBean;

    /**
     * Rooms to book. The plus/minus buttons keep it between 1 and 4, and guest limits are derived
     * from it (1 to 2 guests per room).
     */
    private int roomNum = 1;
    /**
     * True only after "personal payment" (popup id 1) is picked. It skips vetting checks in doNext
     * and routes success to the payment screen.
     */
    private boolean isPersonalPay;
    /**
     * Arrival time text picked from the popup. An empty string means nothing has been picked yet.
     */
    private String arriveTime = "";
    private String[] timeArray = {};
    /**
     * Number of nights, derived from the stored stay dates.
     */
    private long roomDay = 0;
    /**
     * Entry picked from HotelVettingList. It is used for vetting type 3 and as the fallback
     * vetting person in doNext.
     */
    private VettingInfoBean vettingInfoDto;

    @Override
    protected HotelBookingInfoPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it, so code in this
        // class can use presenter directly.
        presenter = new HotelBookingInfoPresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_booking_info;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_sign_order);
        setVisiblityForActionBarRightView(false);
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The receiver must be live before other screens edit PersonMgr and broadcast the update.
        initBroadcast();

        // With no cached employees, the presenter fetches them and calls back setChoosePeople.
        // Otherwise the cached list fills the quick-pick grid right away.
        if(HSAppliction.getEmployeeList().isEmpty()){
            presenter.syncHotelCustomerInfo();
        }else {
            //设置默认出差人员列表
            setChoosePeople(HSAppliction.getEmployeeList());
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        ivRoomNumReduce.setOnClickListener(this);
        ivRoomNumAdd.setOnClickListener(this);
        llArriveHotelTime.setOnClickListener(this);
        llSpecialRequire.setOnClickListener(this);
        ivMinusBreakfastNum.setOnClickListener(this);
        ivAddBreakfastNum.setOnClickListener(this);
        ivAddCreditGuaranteeInfo.setOnClickListener(this);
        llCreditGuaranteeInfo.setOnClickListener(this);
        ivAddContactPeople.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        llCreditInfo.setOnClickListener(this);
        llPayType.setOnClickListener(this);
        llItemNumber.setOnClickListener(this);
        llVettingPerson.setOnClickListener(this);

        // Lets the purpose field scroll its own text inside the outer ScrollView by asking the
        // parent not to steal the touch. Returning false leaves normal EditText handling in place.
        etTravelPurpose.setOnTouchListener((view1, event) -> {
            if (view1.getId() == R.id.et_travel_purpose) {
                view1.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // After a 300 ms delay, on the main thread, the whole container scrolls to
                        // the bottom and the purpose field takes focus.
                        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                            scContanierHotel.fullScroll(ScrollView.FOCUS_DOWN);
                            etTravelPurpose.requestFocus();
                        });
                        break;
                    default:
                        return false;
                }
                // For ACTION_DOWN and ACTION_UP the parent may intercept again right after. Other
                // actions return earlier, at the default case.
                view1.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    protected void doBusiness() {
    // Arrival-time labels come from a language-specific array; the same-day search below compares
    // them against "HH:00" strings.
    if(CommonUtils.isEnglish()){
        timeArray =getResources().getStringArray(R.array.time_english);
    }else{
        timeArray =getResources().getStringArray(R.array.time_chinese);
    }
        // Company config values are copied once here. Later clicks and doNext read these fields
        // rather than the config.
        HotelVettingType = HSAppliction.getCompanyConfigBean().HotelVettingType;
        HotelVettingList = HSAppliction.getCompanyConfigBean().HotelVettingList;
        IsActivityDisplay = HSAppliction.getCompanyConfigBean().IsActivityDisplay;
        IsActivityMandatory = HSAppliction.getCompanyConfigBean().IsActivityMandatory;
        Customizations = HSAppliction.getCompanyConfigBean().Customizations;
        tvItemNumberName.setText(HSAppliction.getCompanyConfigBean().CustomizationName);
        // The project-code row shows when the activity item is enabled, or when vetting type 2
        // makes the code drive vetting.
        llItemNumber.setVisibility((IsActivityDisplay || HotelVettingType == 2) ? View.VISIBLE : View.GONE);
        //个人支付没有审批项目，审批项目类型是通过配置的审批项目，才有审批项目
        llVettingPerson.setVisibility((!isPersonalPay && HotelVettingType == 3) ? View.VISIBLE : View.GONE);
        //判断是否显示差旅目的
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }
        personMgr = PersonMgr.getInstance();
        //入住日期、离店日期（秒）
        checkInDate = SPUtil.get("HotelCheckInDate", 0L);
        checkOutDate = SPUtil.get("HotelCheckOutDate", 0L);
        //当前时间（秒）
        long todayDate = DateUtil.currentTimeMillis() / 1000;
        String inDay = DateUtil.convertToStr(checkInDate, "yyyy-MM-dd");
        String nowDay = DateUtil.convertToStr(todayDate, "yyyy-MM-dd");
        //当前整点
        String inHour = DateUtil.convertToStr(todayDate, "HH") + ":00";
        listTime = new ArrayList<>();
        int startPosition = 0;
        //当天入住时，可选到达时间从当前整点的下一个时段开始
        if (inDay.equals(nowDay)){
            //当天时间
            String time =DateUtil.convertToStr(todayDate,"HH");
            // A same-day booking made at 13:00 or later triggers the one-time warning in doNext.
            if (StrUtil.isNotEmpty(time) && Integer.parseInt(time)>=13){
                judgeTime = true;
            }
            for (int i = 0 ; i < timeArray.length; i++){
                //寻找当前时间的小时位置
                if (timeArray[i].equals(inHour)){
                    startPosition = i+1;
                    break;
                }
        }
        }
        for (int i = startPosition;i<timeArray.length;i++){
            listTime.add(timeArray[i]);
        }
        Intent intent = getIntent();
        // The order bean and special-request options both come from the launching screen. Empty
        // beans are used when an extra is absent.
        if (intent.hasExtra("orderSubmitBean")) {
            orderSubmitBean = (HotelOrderSubmitBean) intent.getSerializableExtra("orderSubmitBean");
        } else {
            orderSubmitBean = new HotelOrderSubmitBean();
        }
        if (intent.hasExtra("specialRequirementList")) {
            specialRequirementList = (List<HotelSpecialRequireItemBean>) intent.getSerializableExtra("specialRequirementList");
        } else {
            specialRequirementList = new ArrayList<>();
        }
        HotelRoomTypeSubmitBean room = orderSubmitBean.Room;
        ratePlans = room.RatePlans != null ? room.RatePlans : new HotelRatePlansBean();
        if (!StrUtil.isEmpty(ratePlans.CancelRuleDesc)) {
            tvNoticeInfo.setVisibility(View.VISIBLE);
            tvNoticeInfo.setText("取消规则:" + ratePlans.CancelRuleDesc);
        } else {
            tvNoticeInfo.setVisibility(View.GONE);
        }
        // The guarantee row shows when the plan has a BookingRule or a GuranteeRule. When both
        // exist, the GuranteeRule description replaces the BookingRule text set just before.
        if (ratePlans.BookingRule != null) {
            llGuarantee.setVisibility(View.VISIBLE);
            tvGuarantee.setText(ratePlans.BookingRule.Description);
        } else {
            llGuarantee.setVisibility(View.GONE);
        }
        if (ratePlans.GuranteeRule != null) {
            llGuarantee.setVisibility(View.VISIBLE);
            tvGuarantee.setText(ratePlans.GuranteeRule.Description);
        } else if (ratePlans.BookingRule == null) {
            llGuarantee.setVisibility(View.GONE);
        }
        // The box starts unchecked. doNext refuses to continue while the guarantee row is visible
        // and this box is unchecked.
        cbGuarantee.setChecked(false);
        isPersonalPay = false;
        // A PayType of 预付 is labelled as company payment; any other value is labelled as paying at
        // the hotel front desk.
        if (CommonUtils.isEnglish()){
            if (ratePlans.PayType.equals("预付")) {
                tvPayType.setText("Company payment");
            } else {
                tvPayType.setText("Hotel front desk pays");
            }
        }else{
            if (ratePlans.PayType.equals("预付")) {
                tvPayType.setText("公司支付");
            } else {
                tvPayType.setText("酒店前台自付");
            }
        }
        //离店时间-入住时间=住店天数
        roomDay = (checkOutDate - checkInDate) / 86400L;
        tvHotelName.setText(orderSubmitBean.Name);
        tvHotelNumData.setText(roomDay + "");
        tvCheckInDate.setText(DateUtil.convertToStr(checkInDate, dateFormat));
        tvCheckOutDate.setText(DateUtil.convertToStr(checkOutDate, dateFormat));

        //规则：Room.Name -/- Room.BedType .Breakfast .Broadnet
        String service = orderSubmitBean.Room.Name + "-" + orderSubmitBean.Room.BedType + "." + orderSubmitBean.Room.RatePlans.Breakfast + "." + orderSubmitBean.Room.Broadnet;
        tvHotelService.setText(service);
        setRoomNum(roomNum);
        llBreakfast.setVisibility(View.GONE);
        // With no contacts yet, the logged-in user becomes the default contact, with SMS and email
        // confirmation turned off.
        if (personMgr.getContactListCount() == 0) {
            ContactBean bean = new ContactBean();
            bean.RealName = HSAppliction.getLoginResult().UserRealName;
            bean.PhoneNumber = HSAppliction.getLoginResult().UserCellphone;
            bean.NeedSMSConfirm = false;
            bean.NeedEmailConfirm = false;
            personMgr.addContactBean(bean);
        }
        // The price is computed for the initial single room, then refreshData fills the guest,
        // contact and quick-pick lists from PersonMgr.
        calculateTotalPrice();

        refreshData();

    }

    /**
     * 设置房间数
     * @param roomNum
     */
    public void setRoomNum(int roomNum) {
        if(CommonUtils.isEnglish()){
            TextSpanUtil.create(context).addForeColorSection(roomNum, R.color.default_red_orange).addForeColorSection(" Room(s)", R.color.default_text_color).showIn(tvRoomNum);
        }else{
            TextSpanUtil.create(context).addForeColorSection("共", R.color.default_text_color).addForeColorSection(roomNum, R.color.default_red_orange).addForeColorSection("间", R.color.default_text_color).showIn(tvRoomNum);
        }


    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, so a double tap cannot open two
        // screens or submit twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_item_number://项目编号
                // Each customization becomes a root node (pid -1) whose id is its list index and
                // whose label is its Code. ChooseNodeActivity returns the chosen node under
                // request code 100.
                List<Node<Integer, CustomizationBean>> nodes = new ArrayList<Node<Integer, CustomizationBean>>();
                if (Customizations != null && Customizations.size() > 0) {
                    for (int i = 0; i < Customizations.size(); i++) {
                        nodes.add(new Node<Integer, CustomizationBean>(i, -1, Customizations.get(i).Code, Customizations.get(i)));// 节点以int类型为id，以int类型为pid
                    }
                }
                Intent intent = new Intent(context, ChooseNodeActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("nodes", (Serializable) nodes);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_arrive_hotel_time://选择到达酒店时间
                List<CustomPopBean> cabinList = new ArrayList<>();
                if (listTime == null) {
                    listTime = new ArrayList<>();
                }
                for (String s : listTime) {
                    cabinList.add(new CustomPopBean(1, s));
                }
                for (CustomPopBean model : cabinList) {
                    if (model.getName() == arriveTime) {
                        model.setSelcet(true);
                    }
                }
                // Picking a time stores it. When the plan has a guarantee rule, the presenter is
                // asked whether this room count and arrival time need a card, and the answer comes
                // back in setCreditGuaranteeInfo.
                new CustomPopupWindow(R.string.hotel_arrival_time, model -> {
                    arriveTime = model.getName();
                    tvArriveHotelTime.setText(arriveTime);
                    if (ratePlans != null && ratePlans.GuranteeRule != null) {
                        presenter.getCreditGuaranteeInfo(orderSubmitBean, roomNum, arriveTime);
                    }
                }, cabinList, context);

                break;
            case R.id.iv_add_contact_people:
                // No result is read back here; the contact list is re-read from PersonMgr whenever
                // refreshData runs.
                Intent intentAddContactInfo = new Intent(context, ChooseContactsActivity.class);
                intentAddContactInfo.putExtra("fromType", 2);
                startActivity(intentAddContactInfo);
                break;
            case R.id.ll_pay_type://选择支付方式
                // Local variable shadowing the field, read straight from the order's room.
                HotelRatePlansBean ratePlans = orderSubmitBean.Room.RatePlans;
                List<CustomPopBean> paytypeList = new ArrayList<>();
                if (CommonUtils.isEnglish()) {
                    // Popup ids: 1 is personal payment and 2 is company payment (prepaid plans
                    // only), and 3 is paying at the hotel.
                    if (ratePlans.PayType.equals("预付")) {
                        paytypeList.add(new CustomPopBean(1, "Personal payment"));//个人支付
                        paytypeList.add(new CustomPopBean(2, "Company payment"));//公司支付
                    } else {
                        paytypeList.add(new CustomPopBean(3, "Pay at hotel"));//到店支付
                    }
                } else {
                    if (ratePlans.PayType.equals("预付")) {
                        paytypeList.add(new CustomPopBean(1, "个人支付"));//个人支付
                        paytypeList.add(new CustomPopBean(2, "公司支付"));//公司支付
                    } else {
                        paytypeList.add(new CustomPopBean(3, "酒店前台自付"));//到店支付
                    }
                }
                // Preselects id 1 when paying personally and id 2 otherwise. Id 3, when present,
                // is always preselected.
                for (CustomPopBean payModel : paytypeList) {
                    if (payModel.getId() == (isPersonalPay ? 1 : 2)) {
                        payModel.setSelcet(true);
                    } else {
                        if (payModel.getId() == 3) {
                            payModel.setSelcet(true);
                        }
                    }
                }
                new CustomPopupWindow(R.string.payment_way, payModel -> {
                    // Only id 1 turns personal payment on. The vetting row is recomputed because
                    // personal payment hides it.
                    isPersonalPay = payModel.getId() == 1 ? true : false;
                    tvPayType.setText(payModel.getName());
                    llVettingPerson.setVisibility((!isPersonalPay && HotelVettingType == 3) ? View.VISIBLE : View.GONE);
                }, paytypeList, context);
                break;
            case R.id.ll_vetting_person://选择审批人
                // Without configured vetting entries there is nothing to pick, so a toast asks the
                // user to set them up.
                if (HotelVettingList != null && HotelVettingList.size() > 0){
                    new SelectVettingPersonPop(position->{
                        vettingInfoDto = HotelVettingList.get(position);
                        tvVettingPerson.setText(vettingInfoDto.CHName );
                    },HotelVettingList,vettingInfoDto,context);
                } else {
                    ToastUtils.showLong(R.string.show_please_setting_vetting);
                }
            break;
            case R.id.tv_detail://点击明细
                // The details popup gets the same inputs calculateTotalPrice uses: room count,
                // nightly rates and the service fee type and price.
                PriceDetailsHotelBean model = new PriceDetailsHotelBean();
                model.setRoomNum(roomNum);
                model.setBreakfastfree(this.ratePlans.Breakfast);
                model.setNightlyRates(this.ratePlans.NightlyRates);
                model.setServicePriceType(this.ratePlans.HsServiceType);
                model.setServicePrice(this.ratePlans.HsServicePrice);
                new PriceDetailsHotelPopupWindow(model, context);
                break;
            case R.id.tv_next://点击下一步
                doNext();
                break;
            case R.id.iv_room_num_reduce://房间数减1
                // Lowering the room count does not remove guests already chosen; doNext rejects
                // more than two guests per room.
                if (roomNum > 1) {
                    roomNum--;
                    setRoomNum(roomNum);
                    calculateTotalPrice();
                }
                break;
            case R.id.iv_room_num_add://房间数加1
                // Four rooms is the upper limit; beyond it a toast is shown and the count stays.
                if (roomNum < 4) {
                    roomNum++;
                    setRoomNum(roomNum);
                    calculateTotalPrice();
                } else {
                    ToastUtils.showShort(R.string.show_hotel_select_room);
                }
                break;
            case R.id.ll_special_require:
                // Current options and the previous choice are passed in; the new choice returns
                // under request code 0.
                Intent intentSpecialRequire = new Intent(context, HotelSpecialRequireActivity.class);
                intentSpecialRequire.putExtra("specialRequirementList", (Serializable) specialRequirementList);
                intentSpecialRequire.putExtra("specialBean", specialBean);
                startActivityForResult(intentSpecialRequire, 0);
                break;
            case R.id.iv_add_credit_guarantee_info:
                // Adding a card opens an empty form; tapping the shown card below opens the same
                // form filled with the current card. Both return under request code 1.
                Intent intent2AddCreditCard = new Intent(context, HotelAddCreditCardInfoActivity.class);
                startActivityForResult(intent2AddCreditCard, 1);
                break;
            case R.id.ll_credit_info:
                Intent intent2ModifyCreditCard = new Intent(context, HotelAddCreditCardInfoActivity.class);
                intent2ModifyCreditCard.putExtra("hotelCreditCardInfoBean", hotelCreditCardInfoBean);
                startActivityForResult(intent2ModifyCreditCard, 1);
                break;

        }
    }

    /**
     * 点击下一步
     */
    private void doNext() {
        // Guest checks run in this order: at least one guest, at most two per room, then at least
        // one per room. For example, 1 room with 3 guests fails the second check, and 3 rooms with
        // 2 guests fails the third.
        if (personMgr.getEmployeeListCount() == 0) {
            ToastUtils.showShort(R.string.show_hotel_please_add_room);
            return;
        }
        if (roomNum * 2 < personMgr.getEmployeeListCount()) {
            ToastUtils.showShort(R.string.show_hotel_most_tow_person);
            return;
        }
        if (roomNum > personMgr.getEmployeeListCount()) {
            ToastUtils.showShort(R.string.show_hotel_least_one_person);
            return;
        }
        //判断是否必填
        if (!(((HotelVettingType == 2) || (IsActivityDisplay && IsActivityMandatory)) && customizationBean == null)) {
            // Fails only when both the stored time and the label are empty.
            if (StrUtil.isEmpty(arriveTime) && StrUtil.isEmpty(tvArriveHotelTime.getText().toString())) {//判断是否选了到达时间
                ToastUtils.showShort(R.string.show_hotel_input_arrive_time);
                return;
            } else {
                // A card is demanded only after the presenter has reported a guarantee rule for
                // the chosen arrival time.
                if (hotelNeedGuaranteeIBean != null && hotelNeedGuaranteeIBean.IsGuaranteeRule && hotelCreditCardInfoBean == null) {
                    ToastUtils.showShort(R.string.show_hotel_add_guarantee);
                    return;
                } else {
                    if (personMgr.getContactListCount() <= 0) {
                        ToastUtils.showShort(R.string.show_please_add_contacts);
                        return;
                    }


                    if (HSAppliction.getCompanyConfigBean().PurposeIsVisible && HSAppliction.getCompanyConfigBean().PurposeIsRequired && StrUtil.isEmpty(etTravelPurpose.getText().toString().trim())) {
                        ToastUtils.showShort("请选择差旅目");
                        return;
                    }
                    if (llGuarantee.getVisibility()==View.VISIBLE&&!cbGuarantee.isChecked()){
                        ToastUtils.showShort(R.string.show_hotel_checked_guarantee);
                        return;
                    }
                    if(!isPersonalPay){//个人支付则不需要校验以下信息
                        if(HotelVettingType==3 && vettingInfoDto == null){//必须选择审批项目
                            ToastUtils.showShort(R.string.show_select_vetting_person);
                            return;
                        }
                    }
                    // The first valid submit of a same-day booking made after 13:00 only shows the
                    // notice. The flag is cleared, so the next tap submits.
                    if (judgeTime){
                        judgeTime = false;
                        new WarnAlertDialog(context,"您所预订的酒店为当天入住酒店，确认时间稍长，我们会为您尽快安排，请您耐心等待!").show();
                    } else {
                        // The selected room count is written back into the order bean before
                        // HotelOrderParams is built from it.
                        orderSubmitBean.Room.PreservedRoomNum = roomNum;
                        HotelOrderParams hotelOrderModel = new HotelOrderParams(orderSubmitBean);
                        hotelOrderModel.setArrivalTime(arriveTime);
                        hotelOrderModel.setIndividual(isPersonalPay);
                        hotelOrderModel.setAdditionalServicesMemo(etAdditionalRemarks.getText().toString());
                        List<EmployeeBean> customerBeans = personMgr.getEmployeeList();
                        hotelOrderModel.setCustomers(customerBeans, customizationBean);
                        List<ContactBean> contactBeans = personMgr.getContactList();
                        hotelOrderModel.setContactPerson(contactBeans);
                        hotelOrderModel.setCreditCardInfo(hotelCreditCardInfoBean);
                        hotelOrderModel.addSpecialRequirement(specialBean);
                        hotelOrderModel.setCancelTime(hotelNeedGuaranteeIBean);
                        hotelOrderModel.setPurpose(etTravelPurpose.getText().toString().trim());
                        hotelOrderModel.setTotalPrice(totalPrice);
                        // Cleared first; the routing below sets a vetting person only on the paths
                        // that go through reason codes.
                        hotelOrderModel.setVettingPerson(null);
                        // Routing: personal payment places the order at once. Type 1 fetches
                        // approval people. Type 2 with a code that needs hotel vetting uses that
                        // code as vetting person, then fetches reason codes. Type other than 3
                        // with no picked entry places the order. Everything else uses the picked
                        // vetting entry, then fetches reason codes.
                        if (isPersonalPay) {
                            presenter.placeHotelOrder(hotelOrderModel);
                        } else {
                            if (HotelVettingType == 1) {
                                presenter.getApprovalPeople(hotelOrderModel);
                            } else if (HotelVettingType == 2 && customizationBean != null && customizationBean.NeedHotelVetting) {
                                hotelOrderModel.setVettingPerson(new HotelVettingPersonBean(customizationBean));
                                presenter.getReasonCode(hotelOrderModel);
                            } else if (HotelVettingType != 3 && vettingInfoDto == null) {
                                presenter.placeHotelOrder(hotelOrderModel);
                            } else {
                                hotelOrderModel.setVettingPerson(new HotelVettingPersonBean(vettingInfoDto));
                                presenter.getReasonCode(hotelOrderModel);
                            }
                        }
                    }
                }
            }
        } else {
            String msg = HSAppliction.getCompanyConfigBean().CustomizationName;
            ToastUtils.showShort("请选择" + msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and earlier selections stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0://选择特殊要求
                    specialBean = (HotelSpecialRequirementBean) data.getSerializableExtra("specialBean");
                    if (specialBean != null) {
                        // Joins the non-empty parts with commas and drops a trailing comma. For
                        // example, bedType "A" and noSmoke "B" with the rest empty give "A,B," and
                        // then "A,B".
                        StringBuffer buffer = new StringBuffer();
                        if (StrUtil.isNotEmpty(specialBean.bedType)) {
                            buffer.append(specialBean.bedType + ",");
                        }
                        if (StrUtil.isNotEmpty(specialBean.noSmoke)) {
                            buffer.append(specialBean.noSmoke + ",");
                        }
                        if (StrUtil.isNotEmpty(specialBean.internet)) {
                            buffer.append(specialBean.internet + ",");
                        }
                        if (StrUtil.isNotEmpty(specialBean.other)) {
                            buffer.append(specialBean.other);
                        }
                        String special = buffer.toString();
                        if (special != null && special.length() > 0) {
                            String substring = special.substring(special.length() - 1);
                            if (",".equals(substring)) {
                                special = special.substring(0, special.length() - 1);
                            }
                        }
                        tvSpecialRequire.setText(special);
                    }
                    break;
                case 1://信用卡返回
                    // The add icon becomes INVISIBLE rather than GONE, so it keeps its space while
                    // the card details show.
                    hotelCreditCardInfoBean = (HotelCreditCardInfoBean) data.getSerializableExtra("hotelCreditCardInfoBean");
                    if (hotelCreditCardInfoBean != null) {
                        ivAddCreditGuaranteeInfo.setVisibility(View.INVISIBLE);
                        llCreditInfo.setVisibility(View.VISIBLE);
                        tvCreditNum.setText(hotelCreditCardInfoBean.CardNo);
                        tvCreditName.setText(hotelCreditCardInfoBean.OwnerName);
                        tvCreditExpireDate.setText(hotelCreditCardInfoBean.ExpireDateMonth + "/" + hotelCreditCardInfoBean.ExpireDateYear);
                        tvCreditCvn2.setText(hotelCreditCardInfoBean.CnV2);
                        tvCreditIdNum.setText(hotelCreditCardInfoBean.CredentialNO);
                    }
                    break;
                case 100://编号
                    Bundle bundle = data.getExtras();
                    // The node's bean is the CustomizationBean put into it when the node list was
                    // built for ChooseNodeActivity.
                    Node node = (Node) bundle.getSerializable("node");
                    customizationBean = (CustomizationBean) node.bean;
                    tvItemNumber.setText(customizationBean.Code);
                    break;
            }
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //计算总价
    public void calculateTotalPrice() {
        double roomPrice = 0;
        if (ratePlans != null) {
            List<HotelNightlyRatesBean> nightlyRates = ratePlans.NightlyRates;
            if (nightlyRates != null) {
                for (HotelNightlyRatesBean nightlyRate : nightlyRates) {
                    roomPrice += nightlyRate.Price;
                }
            }
            totalPrice = roomNum * roomPrice;
            if (ratePlans.HsServiceType == 2) {
                totalPrice += ratePlans.HsServicePrice * roomNum * (nightlyRates != null ? nightlyRates.size() : 0);
            } else {
                totalPrice += ratePlans.HsServicePrice;
            }
        }
        // Shown with a yuan sign and StrUtil.doubleFormat formatting; the same totalPrice is sent
        // with the order.
        tvTotalMoney.setText("￥" + StrUtil.doubleFormat(totalPrice));

    }

    private void initBroadcast() {
        receiver = new HotelBookBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateHotelInfo");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Rebinds the three lists from PersonMgr. Adapters are created on the first call and
        // updated on later ones, and null lists are treated as empty.
        List<EmployeeBean> customerBeans = personMgr.getEmployeeList();
        if (customerBeans == null) {
            customerBeans = new ArrayList<>();
        }
        if (peopleAdapter != null) {
            peopleAdapter.updateList(customerBeans);
        } else {
            peopleAdapter = new HotelLivePeopleAdapter(customerBeans, this.context);
            lvPersonInfo.setAdapter(peopleAdapter);
        }
        List<ContactBean> contactBeans = personMgr.getContactList();
        if (contactBeans == null) {
            contactBeans = new ArrayList<>();
        }
        if (contactAdapter != null) {
            contactAdapter.updateList(contactBeans);
        } else {
            contactAdapter = new HotelContactInfoAdapter(contactBeans, this.context);
            lvContactInfo.setAdapter(contactAdapter);
        }
        // If setChoosePeople has not run yet, the grid starts with only the "more" entry.
        if (choosePeoplesList == null) {
            choosePeoplesList = new ArrayList<>();
            EmployeeBean morePeople = new EmployeeBean();
            morePeople.isMore = true;
            morePeople.FullName = getResources().getString(R.string.hotel_live_people_more);
            //添加一个更多的选项
            choosePeoplesList.add(morePeople);
        }
        // Selection marks are cleared and then rebuilt by matching UIDs against the current
        // guests, so a guest removed elsewhere also loses its mark here.
        for (EmployeeBean people : choosePeoplesList) {
            if (!people.isMore) {
                people.isSelected = false;
            }
        }
        for (EmployeeBean customerBean : customerBeans) {
            for (EmployeeBean people : choosePeoplesList) {
                if (!people.isMore) {
                    if (customerBean.UID.equals(people.UID)) {
                        people.isSelected = true;
                    }
                }
            }
        }
        if (choosePeopleAdapter != null) {
            choosePeopleAdapter.updateList(choosePeoplesList);
        } else {
            choosePeopleAdapter = new HotelChoosePeopleAdapter(choosePeoplesList, this.context);
            gvPersonInfo.setAdapter(choosePeopleAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // PersonMgr is a shared singleton, so its guest and contact selections are cleared when
        // this screen is destroyed.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        personMgr.clearAll();
        super.onDestroy();
    }

    private class HotelBookBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the update action registered in initBroadcast triggers a refresh.
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateHotelInfo")) {
                refreshData();
            }
        }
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
    public void setCreditGuaranteeInfo(HotelNeedGuaranteeIBean guaranteeIBean) {
        if (guaranteeIBean != null) {
            this.hotelNeedGuaranteeIBean = guaranteeIBean;
            if (guaranteeIBean.IsGuaranteeRule) {
                llCreditGuaranteeInfo.setVisibility(View.VISIBLE);
            } else {
                llCreditGuaranteeInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setChoosePeople(List<EmployeeBean> list) {
        //设置默认出差人员列表，最多取5人
        int take = 5;
        if (choosePeoplesList == null){
            choosePeoplesList = new ArrayList<>();
        }else {
            choosePeoplesList.clear();
        }
        if (list.size() <= 5) {
            take = list.size();
        }
        Observable.from(list).take(take).subscribe(choosePeople -> {
            // Changes the passed-in beans themselves, so they never act as the "more" entry.
            choosePeople.isMore = false;

            choosePeoplesList.add(choosePeople);
        });
        EmployeeBean morePeople = new EmployeeBean();
        morePeople.isMore = true;
        morePeople.FullName = getResources().getString(R.string.hotel_live_people_more);
        //添加一个更多的选项
        choosePeoplesList.add(morePeople);
        if (choosePeopleAdapter != null) {
            choosePeopleAdapter.updateList(choosePeoplesList);
        } else {
            choosePeopleAdapter = new HotelChoosePeopleAdapter(choosePeoplesList, context);
            gvPersonInfo.setAdapter(choosePeopleAdapter);
        }
        // Tapping "more" opens the full employee chooser while fewer than two guests per room are
        // chosen. Tapping a person toggles them in PersonMgr by UID. A new guest is added only
        // under the same limit, with booking SMS and mail off, and the grid marks are then
        // refreshed.
        RxAdapterView.itemClicks(gvPersonInfo).subscribe(position -> {
            final EmployeeBean selectEmployee = choosePeoplesList.get(position);
            if (selectEmployee.isMore) {
                //跳转更多选择页面
                if (personMgr.getEmployeeListCount() >= roomNum * 2) {
                    ToastUtils.showShort(R.string.show_hotel_most_tow_person);
                } else {
                    Intent intentAddEmployee = new Intent(context, ChooseEmployeesActivity.class);
                    intentAddEmployee.putExtra("fromType", 2);
                    startActivity(intentAddEmployee);
                }
            } else {
                EmployeeBean hotelCustomerBean = null;
                List<EmployeeBean> employeeList = personMgr.getEmployeeList();
                for (EmployeeBean customerBean : employeeList) {
                    if (customerBean.UID.equals(selectEmployee.UID)) {
                        hotelCustomerBean = customerBean;
                    }
                }
                if (selectEmployee.isSelected) {
                    if (hotelCustomerBean != null) {
                        personMgr.removeEmployeeDto(hotelCustomerBean);
                    }
                } else {
                    if (hotelCustomerBean == null) {
                        if (personMgr.getEmployeeListCount() < roomNum * 2) {
                            selectEmployee.IsSendBookSMS = false;
                            selectEmployee.IsSendBookMail = false;
                            personMgr.addEmployeeDto(selectEmployee);
                        } else {
                            ToastUtils.showShort(R.string.show_hotel_most_tow_person);
                        }
                    }
                }
                refreshData();
            }
        });
    }

    @Override
    public void doApprovalPeople(HotelOrderParams hotelOrderParams, HotelNeedApprovalBean needApprovalBean) {
        // The presenter's approval-person answer and the order parameters are passed on to the
        // approval-person screen, which continues the booking.
        hideLoading();
        Intent intent = new Intent(context, HotelChooseApprovalPeopleActivity.class);
        intent.putExtra("VettingPersons", (Serializable) needApprovalBean.VettingPersons);
        intent.putExtra("hotelOrderModel", hotelOrderParams);
        startActivity(intent);
    }

    @Override
    public void doReasonCode(HotelOrderParams hotelOrderModel, HotelNeedReasonCodeBean needReasonCodeBean) {
        // The reason-code requirement and the order parameters are passed on to the reason-code
        // screen, which continues the booking.
        hideLoading();
        Intent intent = new Intent(context, HotelReasonCodeActivity.class);
        intent.putExtra("ReasonCode", needReasonCodeBean);
        intent.putExtra("hotelOrderModel", hotelOrderModel);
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
            intent.setClass(context, HotelBookingSuccessActivity.class);
            if (map != null) {
                intent.putExtra("OrderNO", map.get("OrderNO"));
                intent.putExtra("OrderID", map.get("OrderID"));
                intent.putExtra("OrderName", orderSubmitBean.Name);
            }
        }
        startActivity(intent);
    }

}
