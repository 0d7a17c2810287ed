/*
 * Shows the details of one hotel order, either as an approval task (fromType 2) or as the user's
 * own order (fromType 8). initActionBar reads the order id and mode from the launching Intent. The
 * first onResume asks the presenter for the order, and the presenter hands the result to
 * refreshUI, which stores it in detailBean and runs doBusiness to fill every view and wire the
 * action buttons. onClick handles the approve and reject screens, the price popup and the
 * expand/collapse headers, whose state lives in the is*Open flags. Until detailBean is set,
 * doBusiness keeps the scroll view invisible.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.approval.ApprovalAgreeActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalVetoActivity;
import com.zenvevan.melvelin.adapter.OrderContactAdapter;
import com.zenvevan.melvelin.adapter.OrderHotelCustomerAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.HotelValueAddBean;
import com.zenvevan.melvelin.bean.OrderHotelDetailBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.bean.PriceDetailsHotelBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.fragment.VettingFlowFragment;
import com.zenvevan.melvelin.interfaces.IOrderHotelNoteView;
import com.zenvevan.melvelin.pop.PriceDetailsHotelPopupWindow;
import com.zenvevan.melvelin.presenter.OrderHotelNotePresenter;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the presenter's view (IOrderHotelNoteView) and as the single click listener for the
 * buttons and section headers registered in setListener.
 */
public class OrderHotelNoteActivity extends BaseActivity<IOrderHotelNoteView, OrderHotelNotePresenter> implements View.OnClickListener, IOrderHotelNoteView {

    @BindView(R.id.sl_apply_detail)
    ScrollView slApplyDetail;
    @BindView(R.id.tv_approval_by)
    TextView tvApprovalBy;
    @BindView(R.id.tv_approval_veto)
    TextView tvApprovalVeto;
    @BindView(R.id.ll_approval_operate)
    LinearLayout llApprovalOperate;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_book_no)
    TextView tvBookNo;
    @BindView(R.id.tv_book_date)
    TextView tvBookDate;
    @BindView(R.id.tv_book_method)
    TextView tvBookMethod;
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;
    @BindView(R.id.tv_book_approval_status)
    TextView tvBookApprovalStatus;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_plan_date_ym_start)
    TextView tvPlanDateYmStart;
    @BindView(R.id.tv_plan_date_d_start)
    TextView tvPlanDateDStart;
    @BindView(R.id.tv_plan_date_w_start)
    TextView tvPlanDateWStart;
    @BindView(R.id.tv_plan_date_ym_end)
    TextView tvPlanDateYmEnd;
    @BindView(R.id.tv_plan_date_d_end)
    TextView tvPlanDateDEnd;
    @BindView(R.id.tv_plan_date_w_end)
    TextView tvPlanDateWEnd;
    @BindView(R.id.tv_room_info)
    TextView tvRoomInfo;
    @BindView(R.id.tv_hotel_day)
    TextView tvHotelDay;
    @BindView(R.id.tv_hotel_total)
    TextView tvHotelTotal;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.rl_pay_open)
    RelativeLayout rlPayOpen;
    @BindView(R.id.lv_customer)
    MyListView lvCustomer;
    @BindView(R.id.rl_customers_open)
    RelativeLayout rlCustomersOpen;
    @BindView(R.id.lv_contact)
    MyListView lvContact;
    @BindView(R.id.rl_contacts_open)
    RelativeLayout rlContactsOpen;
    @BindView(R.id.ll_breakfast)
    LinearLayout llBreakfast;
    @BindView(R.id.ll_more_require)
    LinearLayout llMoreRequire;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_more_require)
    TextView tvMoreRequire;
    @BindView(R.id.tv_breakfast)
    TextView tvBreakfast;
    @BindView(R.id.tv_addition_remarks)
    TextView tvAdditionRemarks;
    @BindView(R.id.rl_other_open)
    RelativeLayout rlOtherOpen;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;
    @BindView(R.id.rl_aproval_open)
    RelativeLayout rlAprovalOpen;
    @BindView(R.id.fl_approval_flow)
    FrameLayout flApprovalFlow;

    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;

    private OrderHotelCustomerAdapter customerAdapter;
    private OrderContactAdapter contactAdapter;

    /**
     * Expanded state of each collapsible section; only the traveller list starts open. setListener
     * applies the pay, other and approval flags, and doBusiness applies the traveller and contact
     * flags once their adapters exist.
     */
    private boolean isPassengerOpen = true;
    private boolean isContactsOpen = false;
    private boolean isPayOpen = false;
    private boolean isOtherOpen = false;
    private boolean isApprovalOpen = false;

    /**
     * 酒店详情
     */
    private OrderHotelDetailBean detailBean;

    /**
     * Both values come from the launch Intent in initActionBar and are sent to the presenter in
     * onResume; fromType also selects which button row doBusiness sets up.
     */
    private  String hotelOrderID;
    private int fromType;

    @Override
    protected OrderHotelNotePresenter createPresenter() {
        // Kept in the field as well as returned, so the rest of the class can call presenter
        // directly.
        presenter = new OrderHotelNotePresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_hotel_note;
    }

    @Override
    protected void initActionBar() {
        Intent intent = getIntent();

        // A missing extra gives 0, which gets an empty title here, and in doBusiness neither the
        // approval branch nor the order branch runs.
        fromType = intent.getIntExtra("fromType",0);
        hotelOrderID = intent.getStringExtra("HotelOrderID");
        MyLog.i("123","酒店fromType="+fromType);
        if (fromType == 8) {
            setActionbarTitle(R.string.hotel_order);
        } else if (fromType == 2) {
            setActionbarTitle(R.string.hotel_approval);
        }else {
            setActionbarTitle("");
        }
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        tvApprovalBy.setOnClickListener(this);
        tvApprovalVeto.setOnClickListener(this);
        tvDetailsInfo.setOnClickListener(this);
        rlCustomersOpen.setOnClickListener(this);
        rlContactsOpen.setOnClickListener(this);
        rlPayOpen.setOnClickListener(this);
        rlOtherOpen.setOnClickListener(this);
        rlAprovalOpen.setOnClickListener(this);

        // Syncs the selected state and body visibility of the pay, other and approval headers with
        // their starting flags; the traveller and contact lists are handled later in doBusiness.
        rlPayOpen.setSelected(isPayOpen);
        if (isPayOpen) {
            llPayInfo.setVisibility(View.VISIBLE);
        } else {
            llPayInfo.setVisibility(View.GONE);
        }
        rlOtherOpen.setSelected(isOtherOpen);
        if (isOtherOpen) {
            llOtherInfo.setVisibility(View.VISIBLE);
        } else {
            llOtherInfo.setVisibility(View.GONE);
        }
        rlAprovalOpen.setSelected(isApprovalOpen);
        if (isApprovalOpen) {
            flApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            flApprovalFlow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doBusiness() {
        // Without data the scroll view is set to INVISIBLE in the else branch rather than GONE.
        if (detailBean != null) {
            tvHotelTotal.setText(StrUtil.doubleFormat(detailBean.TotalPrice));

            // The operate bar is shown first, and the approval branch may hide it again when the
            // user cannot vet this order.
            llOperate.setVisibility(View.VISIBLE);
            if (fromType == 2) {
                //审批
                if (detailBean.canVetting) {
                    llOrderOperate.setVisibility(View.GONE);
                    llApprovalOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }

            } else if (fromType == 8) {
                //订单
                llOrderOperate.setVisibility(View.VISIBLE);
                llApprovalOperate.setVisibility(View.GONE);
                // True only for order status 10, 20 or 30; both the pay check and the cancel check
                // below require it.
                boolean isOrderStatus = detailBean.OrderStatus == 10
                        || detailBean.OrderStatus == 20
                        || detailBean.OrderStatus == 30 ? true : false;

                // All four conditions must hold. For example OrderType 2, a personal payment, an
                // unpaid status and OrderStatus 20 give true, which turns on the red pay button
                // and also enables cancelling at the cancel check below.
                boolean IsIndividual = detailBean.OrderType == 2
                        && "个人支付".equals(detailBean.PayTypeName)
                        && "未支付".equals(detailBean.PayStatusDisplayName) && isOrderStatus ? true : false;

                MyLog.i("123","IsIndividual="+detailBean.OrderType);
                //立即支付
                if (IsIndividual) {
                    tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                    tvOrderPay.setText(getResources().getString(R.string.pay));
                    // Builds a PayBean of type 8 with the order id, number, hotel name and total,
                    // and opens the WeChat pay screen with it.
                    tvOrderPay.setOnClickListener(view -> {
                        Intent intent = new Intent(context, WXPayEntryActivity.class);
                        PayBean payModel = new PayBean(8);
                        payModel.setOrderID(detailBean.OrderID);
                        payModel.setOrderNo(detailBean.OrderNO);
                        payModel.setHotelName(detailBean.HotelName);
                        payModel.setTotalMoney(detailBean.TotalPrice);
                        intent.putExtra("payModel", payModel);
                        startActivity(intent);
                    });
                } else
                    //个人支付
                    if ("个人支付".equals(detailBean.PayTypeName)) {
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(detailBean.PayStatusDisplayName.equals("已支付") ? "已支付" : "立即支付");
                        tvOrderPay.setOnClickListener(null);
                    } else if (detailBean.OrderStatus == 10 && detailBean.approvalLevelDto == null) {
                        //预提交
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                        tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                        RxView.clicks(tvOrderPay)
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(aVoid -> {
                                    presenter.reVettingHotel(detailBean.OrderID);
                                });
                    } else {
                        // Any other case shows the same resend label in grey, and its click
                        // subscription does nothing.
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                        RxView.clicks(tvOrderPay)
                                .throttleFirst(2, TimeUnit.SECONDS)
                                .subscribe(aVoid -> {
                                });
                    }

                // Cancellation is also allowed when the order is in status 10/20/30, is OrderType
                // 1 and has GuaranteeStatus 1.
                boolean isDelete = isOrderStatus && detailBean.OrderType == 1 && detailBean.GuaranteeStatus == 1 ? true : false;
                // When cancellation is allowed the button is red and asks for confirmation in a
                // dialog before calling presenter.cancelOrder; otherwise it is grey and only shows
                // a toast.
                if (isDelete || (IsIndividual)) {
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_red));
                    //取消订单
                    RxView.clicks(tvOrderCancle)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(aVoid -> {
                                new AlertDialog(context,
                                        R.string.yes,
                                        R.string.no,
                                        R.string.dialog_cancel_order,
                                        () -> {
                                            presenter.cancelOrder(detailBean.OrderID);
                                        }).show();
                            });
                }
                else {
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                    //取消订单
                    RxView.clicks(tvOrderCancle)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe(aVoid -> {
                                ToastUtils.showShort(R.string.show_order_not_cancel);
                            });
                }
            }

            // From here on the fields are filled the same way in both modes.
            tvBookNo.setText(detailBean.OrderNO);
            tvBookDate.setText(DateUtil.convertToStr(detailBean.OrderDate, "yyyy年MM月dd日"));
            tvBookMethod.setText(detailBean.OrderTypeName);

            tvBookStatus.setText(detailBean.OrderStatusDisplayName);
            tvBookApprovalStatus.setText(detailBean.ApprovalStatusDisplayName);
            // Removes tab characters from the hotel name and adds the room name in brackets, e.g.
            // "Grand\tHotel" with "Twin" gives "GrandHotel(Twin)".
            tvHotelName.setText(detailBean.HotelName.replaceAll("\t", "") + "(" + detailBean.PreservedRoomName + ")");
            tvPlanDateYmStart.setText(DateUtil.convertToStr(detailBean.CheckinDate, "yyyy-MM"));
            tvPlanDateDStart.setText(DateUtil.convertToStr(detailBean.CheckinDate, "dd"));
            tvPlanDateWStart.setText(DateUtil.convertToWeek(detailBean.CheckinDate, getResources()));
            tvPlanDateYmEnd.setText(DateUtil.convertToStr(detailBean.CheckoutDate, "yyyy-MM"));
            tvPlanDateDEnd.setText(DateUtil.convertToStr(detailBean.CheckoutDate, "dd"));
            tvPlanDateWEnd.setText(DateUtil.convertToWeek(detailBean.CheckoutDate, getResources()));
            tvRoomInfo.setText(detailBean.PreservedRoomNum + "间");
            // Treats the dates as seconds and counts whole nights by integer division, e.g. a
            // checkout 172,800 after checkin gives 2, while any remainder under a day is dropped.
            Long dayNum = (detailBean.CheckoutDate - detailBean.CheckinDate)/86400L;
            // Picks English or Chinese wording around the night count, and the count itself is
            // drawn in orange.
            if(CommonUtils.isEnglish()){
                TextSpanUtil.create(context)
                        .addForeColorSection("total of",R.color.default_text_color)
                        .addForeColorSection(dayNum.toString(), R.color.default_orange)
                        .addForeColorSection("night",R.color.default_text_color)
                        .showIn(tvHotelDay);
            }else {
                TextSpanUtil.create(context)
                        .addForeColorSection("共", R.color.default_text_color)
                        .addForeColorSection(dayNum.toString(), R.color.default_orange)
                        .addForeColorSection("晚 ", R.color.default_text_color)
                        .showIn(tvHotelDay);

            }

            // An adapter is attached only for a non-empty list; a null or empty list leaves the
            // list's current adapter and visibility as they were.
            if (detailBean.CustomerInfos != null && detailBean.CustomerInfos.size() > 0) {
                customerAdapter = new OrderHotelCustomerAdapter(detailBean.CustomerInfos, context);
                lvCustomer.setAdapter(customerAdapter);

                // Reapplies the current toggle so a reload does not reopen a section the user
                // closed.
                if (isPassengerOpen) {
                    lvCustomer.setVisibility(View.VISIBLE);
                } else {
                    lvCustomer.setVisibility(View.GONE);
                }
            }
            // Contacts follow the same rule as travellers but start collapsed.
            if (detailBean.ContactPerson != null && detailBean.ContactPerson.size() > 0) {
                contactAdapter = new OrderContactAdapter(detailBean.ContactPerson, context);
                lvContact.setAdapter(contactAdapter);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
            }

            tvArriveTime.setText(detailBean.ArrivalTime);
            List<HotelValueAddBean> additionalServices = detailBean.AdditionalServices;
            // Only the first additional service is shown, as price per portion and count, e.g. an
            // entry with Amount 2 ends in "(2份)".
            if (additionalServices != null && additionalServices.size() > 0) {
                llBreakfast.setVisibility(View.VISIBLE);
                String value = "￥"+StrUtil.doubleFormat(additionalServices.get(0).ExtPrice)+"/份" + "(" + additionalServices.get(0).Amount + "份)";
                tvBreakfast.setText(value);
            } else {
                llBreakfast.setVisibility(View.GONE);
            }
            List<String> specialService = detailBean.SpecialServices;
            if (specialService != null && specialService.size() > 0) {
                llMoreRequire.setVisibility(View.VISIBLE);

                StringBuilder sb = new StringBuilder();
                // Joins the requirements with commas, skipping empty entries; a comma goes in
                // before each non-empty entry that follows an earlier one, e.g. ["a","b"] gives
                // "a,b". The loop stops one short, and the last entry is added after the loop.
                for (int i = 0; i < specialService.size()-1; i++) {
                    String name = specialService.get(i);
                    if (StrUtil.isNotEmpty(name)) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(name);
                    }
                }
                // The last entry is checked outside the loop with the same comma rule. If every
                // entry is empty, sb stays empty and the setText below is skipped, so the view
                // keeps its earlier text.
                if (StrUtil.isNotEmpty(specialService.get(specialService.size()-1))){
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(specialService.get(specialService.size()-1));
                }

                if(StrUtil.isNotEmpty(sb.toString())){
                    tvMoreRequire.setText(sb.toString());
                }
            } else {
                llMoreRequire.setVisibility(View.GONE);
            }
            // An empty memo is shown as "无" instead of a blank.
            if(StrUtil.isNotEmpty(detailBean.AdditionalServicesMemo)){
                tvAdditionRemarks.setText(detailBean.AdditionalServicesMemo);
            }else {
                tvAdditionRemarks.setText("无");
            }
            tvPayMethod.setText(detailBean.PayTypeName);
            // The payment status row appears only for personal payment; other payment types show
            // only the method.
            if (detailBean.PayTypeName.equals("个人支付")) {
                llPayStatus.setVisibility(View.VISIBLE);
                tvPayStatus.setText(detailBean.PayStatusDisplayName);
            } else {
                llPayStatus.setVisibility(View.GONE);
            }

            // 设置审批流数据
            ApprovalLevelBean approval = detailBean.approvalLevelDto;
            // Each refresh replaces the approval flow fragment with a new instance built from the
            // latest data. commitAllowingStateLoss lets the commit go through even after the
            // activity state has been saved, where commit would throw.
            if (approval != null) {
                rlApprovalContainer.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_approval_flow, VettingFlowFragment.newInstance(approval), null);
                transaction.commitAllowingStateLoss();
            } else {
                rlApprovalContainer.setVisibility(View.GONE);
            }

            // Shows the loaded content and scrolls to just below the top.
            slApplyDetail.setVisibility(View.VISIBLE);
            slApplyDetail.smoothScrollTo(0,20);
            slApplyDetail.setFocusable(true);
        } else {
            slApplyDetail.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all registered views and picks the action by view id.
        switch (v.getId()) {

            // Opens the approval agree screen with approveType 2 and the instance and template
            // node ids from the loaded order.
            case R.id.tv_approval_by:
                //增加跳转同意页面
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                intentGy.putExtra("approveType", 2);
                intentGy.putExtra("InstanceID", detailBean.InstanceID);
                intentGy.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentGy);
                break;
            // Opens the reject screen with the same three extras as the agree screen.
            case R.id.tv_approval_veto:
                //增加跳转驳回页面
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 2);
                intentVeto.putExtra("InstanceID", detailBean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentVeto);
                break;

            // Each header toggles its flag, marks itself selected to match, and shows or hides its
            // body.
            case R.id.rl_contacts_open:
                isContactsOpen = !isContactsOpen;
                rlContactsOpen.setSelected(isContactsOpen);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
                break;
            // 审批流收展
            case R.id.rl_aproval_open:
                isApprovalOpen = !isApprovalOpen;
                rlAprovalOpen.setSelected(isApprovalOpen);
                if (isApprovalOpen) {
                    flApprovalFlow.setVisibility(View.VISIBLE);
                } else {
                    flApprovalFlow.setVisibility(View.GONE);
                }
                break;
            //全面价格
            case R.id.tv_details_info:
                if (detailBean != null) {
                    PriceDetailsHotelBean priceDetailsHotelBean = new PriceDetailsHotelBean();
                    priceDetailsHotelBean.setNightlyRates(detailBean.NightlyRates);
                    priceDetailsHotelBean.setRoomNum(detailBean.Rooms);
                    priceDetailsHotelBean.setBreakfastfree(detailBean.BreadFast);
                    priceDetailsHotelBean.setServicePrice(detailBean.ServicePrice);
                    priceDetailsHotelBean.setPrivilegePrice(detailBean.PrivilegePrice);
                    // Only constructing the popup is done here; the instance is not kept.
                    new PriceDetailsHotelPopupWindow(priceDetailsHotelBean, context);
                }
                break;
            case R.id.rl_pay_open:
                isPayOpen = !isPayOpen;
                rlPayOpen.setSelected(isPayOpen);
                if (isPayOpen) {
                    llPayInfo.setVisibility(View.VISIBLE);
                } else {
                    llPayInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_customers_open:
                isPassengerOpen = !isPassengerOpen;
                rlCustomersOpen.setSelected(isPassengerOpen);
                if (isPassengerOpen) {
                    lvCustomer.setVisibility(View.VISIBLE);
                } else {
                    lvCustomer.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_other_open:
                isOtherOpen = !isOtherOpen;
                rlOtherOpen.setSelected(isOtherOpen);
                if (isOtherOpen) {
                    llOtherInfo.setVisibility(View.VISIBLE);
                } else {
                    llOtherInfo.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Loads the detail on the next onResume and is then cleared, so later resumes do not reload
     * unless something sets it back to true.
     */
    public boolean isUpdateWhenShow = true;

    @Override
    protected void onResume() {
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            // Runs before super.onResume; the result arrives later through refreshUI.
            presenter.getHotelDetailInfo(hotelOrderID,fromType);
        }
        super.onResume();
    }

    @Override
    public void showLoading(int msgId, String apiMethodName) {
        // Delegates to the base activity's loading dialog, passing the API method name along.
        showLoadingDialog(msgId, apiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void refreshUI(OrderHotelDetailBean orderHotelDetailBean) {
        // Presenter callback: stores the new detail and rebuilds the whole screen from it,
        // including the button wiring.
        this.detailBean = orderHotelDetailBean;
        doBusiness();
    }
}
