/*
 * Shows the detail of one international flight order and, depending on how the screen was opened,
 * either order actions (pay, re-send for approval, cancel) or approval actions (agree, veto).
 * initActionBar reads the launch mode and order ID from the intent, and onResume asks the
 * presenter to load the detail. The presenter hands the result back through refreshUI, which
 * stores it in detailBean and runs doBusiness to fill every section, with initFlightInfo filling
 * the outbound and return flight parts. onClick then works on that stored detailBean and on a set
 * of boolean flags that expand or collapse each section.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.approval.ApprovalAgreeActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalVetoActivity;
import com.zenvevan.melvelin.adapter.IntlFlightLegAdapter;
import com.zenvevan.melvelin.adapter.OrderContactAdapter;
import com.zenvevan.melvelin.adapter.OrderIntlFlightPassengerAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.fragment.VettingFlowFragment;
import com.zenvevan.melvelin.interfaces.IOrderIntlFlightNoteView;
import com.zenvevan.melvelin.pop.IntlRulesPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsIntlFlightOrderPopupWindow;
import com.zenvevan.melvelin.presenter.OrderIntlFlightNotePresenter;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.concurrent.TimeUnit;

public class OrderIntlFlightNoteActivity extends BaseActivity<IOrderIntlFlightNoteView, OrderIntlFlightNotePresenter> implements
        View.OnClickListener, IOrderIntlFlightNoteView {
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.tv_approval_by)
    TextView tvApprovalBy;
    @BindView(R.id.tv_approval_veto)
    TextView tvApprovalVeto;
    @BindView(R.id.ll_approval_operate)
    LinearLayout llApprovalOperate;
    @BindView(R.id.tv_book_date)
    TextView tvBookDate;//预定日期
    @BindView(R.id.tv_book_no)
    TextView tvBookNo; //订单号
    @BindView(R.id.tv_book_method)
    TextView tvBookMethod; //预定方式：
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus; //订单状态

    @BindView(R.id.tv_book_approval_status)
    TextView tvBookApprovalStatus; //审批状态


    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;//成人票价
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;//成人税费
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;

    @BindView(R.id.lv_passenger)
    MyListView lvPassenger;
    @BindView(R.id.lv_contact)
    MyListView lvContact;

    //乘机人列表展开标识
    private boolean isPassengerOpen = true;
    //联系人列表展开标识
    private boolean isContactsOpen = false;
    //配送方式列表展开标识
    private boolean isDeliveryOpen = false;
    //出差事由列表展开标识
    private boolean isTravelPurposeOpen = false;
    //支付信息展开标识
    private boolean isPayOpen = false;
    //审批流程展开标识
    private boolean isApprovalOpen = false;
    //预定信息打开标志
    private boolean isOpenBooking = false;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod; //支付方式
    @BindView(R.id.tv_travel_purpose)
    TextView tvTravelPurpose; //出差事由
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress; //配送地址
    @BindView(R.id.tv_deliver_method)
    TextView tvDeliverMethod; //配送方式
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus; //支付状态
    @BindView(R.id.sl_apply_detail)
    MyScrollView slApplyDetail;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    /**
     * Adapters for the legs of segment 0 (outbound) and segment 1 (return), rebuilt on each
     * initFlightInfo call.
     */
    private IntlFlightLegAdapter intlFlightLegAdapterGo, intlFlightLegAdapterReturn;
    /**
     * Last order detail delivered through refreshUI; null until the first load, and the click
     * handlers for approval, rules and price popups read from it.
     */
    private OrderIntlFlightDetailBean detailBean;
    private OrderIntlFlightPassengerAdapter passengerAdapter;
    private OrderContactAdapter contactAdapter;

    /**
     * While true, the next onResume reloads the detail; it is cleared before the load, so the load
     * runs once unless code holding this activity sets it back to true.
     */
    public boolean isUpdateWhenShow = true;


    private String flightOrderID;
    @BindView(R.id.rl_passenger_open)
    RelativeLayout rlPassengerOpen;
    @BindView(R.id.rl_contacts_open)
    RelativeLayout rlContactsOpen;
    @BindView(R.id.rl_booking_open)
    RelativeLayout rlBookingOpen;
    @BindView(R.id.rl_delivery_open)
    RelativeLayout rlDeliveryOpen;
    @BindView(R.id.rl_pay_open)
    RelativeLayout rlPayOpen;
    @BindView(R.id.rl_travel_purpose_open)
    RelativeLayout rlTravelPurposeOpen;
    @BindView(R.id.rl_aproval_open)
    RelativeLayout rlAprovalOpen;

    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.iv_book_operate)
    ImageView ivBookOperate;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;//费用明细
    @BindView(R.id.fl_approval_flow)
    FrameLayout flApprovalFlow;
    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;
    //国际的
    @BindView(R.id.ll_return_booking_info)
    LinearLayout llReturnBookingInfo; //多个航班才显示 显示返程信息
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData; //去程乘机日期
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity; //去程乘机的城市
    @BindView(R.id.tv_fuel_price)
    TextView tvFuelPrice;//国际燃料费
    @BindView(R.id.lv_intlflight_go)
    MyListView mlvIntlFlightGo;
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData; //返程乘机日期
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity; //返程乘机的城市
    @BindView(R.id.lv_intlflight_return)
    MyListView mlvIntlFlightReturn;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;

    /**
     * Launch mode from the "fromType" extra: 7 (also the default) gives order actions, 4 gives
     * approval actions, anything else shows neither action bar and an empty title.
     */
    private int fromType;


    @Override
    protected OrderIntlFlightNotePresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it, so presenter calls
        // work through either path.
        presenter = new OrderIntlFlightNotePresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_intlflight_note;
    }

    @Override
    protected void initActionBar() {
        Intent intent = getIntent();
        // Missing extra falls back to 7, so the screen behaves as the order view by default.
        fromType = intent.getIntExtra("fromType", 7);
        flightOrderID = intent.getStringExtra("IntlFlightOrderID");
        MyLog.i("123", "机票fromType=" + fromType);
        if (fromType == 7) {
            setActionbarTitle(R.string.intlflight_order);
        } else if (fromType == 4) {
            setActionbarTitle(R.string.intlflight_ticket_approval);
        } else {
            setActionbarTitle("");
        }
        setVisiblityForActionBarRightView(false);

    }

    @Override
    protected void initView() {

    }


    @Override
    protected void setListener() {
        // Pay, cancel and buttons are wired later in doBusiness through RxView because their
        // behaviour depends on the loaded order; only the static toggles and approval buttons are
        // wired here.
        tvApprovalBy.setOnClickListener(this);
        tvApprovalVeto.setOnClickListener(this);
        tvDetailsInfo.setOnClickListener(this);
        rlBookingOpen.setOnClickListener(this);
        rlPassengerOpen.setOnClickListener(this);
        rlContactsOpen.setOnClickListener(this);
        rlDeliveryOpen.setOnClickListener(this);
        rlPayOpen.setOnClickListener(this);
        rlTravelPurposeOpen.setOnClickListener(this);
        rlAprovalOpen.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);

        // Applies the starting collapsed state of the pay, delivery, purpose and approval
        // sections; passenger and contact lists get theirs in doBusiness, once their adapters
        // exist.
        rlPayOpen.setSelected(isPayOpen);
        if (isPayOpen) {
            llPayInfo.setVisibility(View.VISIBLE);
        } else {
            llPayInfo.setVisibility(View.GONE);
        }

        rlDeliveryOpen.setSelected(isDeliveryOpen);
        if (isDeliveryOpen) {
            llDeliveryInfo.setVisibility(View.VISIBLE);
        } else {
            llDeliveryInfo.setVisibility(View.GONE);
        }

        rlTravelPurposeOpen.setSelected(isTravelPurposeOpen);
        if (isTravelPurposeOpen) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }

        rlAprovalOpen.setSelected(isApprovalOpen);
        if (isApprovalOpen) {
            flApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            flApprovalFlow.setVisibility(View.GONE);
        }
    }


    /**
     * 根据数据处理页面
     */
    @Override
    protected void doBusiness() {
        // With no detail yet, the whole scroll view is made invisible at the end, so an empty page
        // is never shown before the first load returns.
        if (detailBean != null) {
            llOperate.setVisibility(View.VISIBLE);
            // Approval mode: the agree/veto bar is shown only when the order says the current user
            // may vet it; otherwise the whole operate area is hidden.
            if (fromType == 4) {
                if (detailBean.canVetting) {
                    llOrderOperate.setVisibility(View.GONE);
                    llApprovalOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            } else if (fromType == 7) {
                llOrderOperate.setVisibility(View.VISIBLE);
                llApprovalOperate.setVisibility(View.GONE);
                // Order mode with personal payment: the pay button depends on payment state and
                // order status. Paid orders get a gray "already paid" button that only shows a
                // toast; cancelled orders get a gray button with no listener; any other status
                // gets a red button that opens payment.
                if ("个人支付".equals(detailBean.PayTypeName)) {   //支付类型：个人支付
                    if ("已支付".equals(detailBean.PayStatusName)) {     //支付状态：已支付
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.already_paid));
                        // throttleFirst keeps the first tap and drops further taps for two
                        // seconds, which stops a double tap from firing the action twice.
                        RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Void aVoid) -> {
                            ToastUtils.showShort(R.string.show_order_paid);
                        });
                    } else {
                        if ("用户取消".equals(detailBean.StatusName) || "通知取消".equals(detailBean.StatusName)) {
                            tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                            tvOrderPay.setText(getResources().getString(R.string.pay));
                            tvOrderPay.setOnClickListener(null);
                        } else {
                            tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                            tvOrderPay.setText(getResources().getString(R.string.pay));
                            // The pay handler is attached only when the order has segments,
                            // because the handler reads their count.
                            if (detailBean.Segements != null) {
                                RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Void aVoid) -> {
                                    // Two or more segments count as multi-segment; for example a
                                    // list of 2 segments (outbound plus return) gives true, a
                                    // single segment gives false.
                                    boolean isMultiSegment = detailBean.getSegements().size() > 1;  //是否为多程机票
                                    Intent intent = new Intent(context, WXPayEntryActivity.class);
                                    // Builds the payment request with type 7, the order ID and the
                                    // total amount from the price detail, and hands it to the
                                    // WeChat pay entry screen as the "payModel" extra.
                                    PayBean payModel = new PayBean(7, isMultiSegment);
                                    payModel.setOrderID(detailBean.Id);
                                    payModel.setTotalMoney(detailBean.getPriceDetail().Amount);
                                    intent.putExtra("payModel", payModel);
                                    startActivity(intent);

                                });
                            }
                        }
                    }
                } else {
                    // Non-personal payment: the button becomes "re-send for approval". It is red
                    // and calls presenter.reVettingFlight only when the vetting status is "apply
                    // for approval" or "not started" and the order has no approval flow; the other
                    // cases show it in gray.
                    if (detailBean.VettingStatusName.equals("申请审批") || detailBean.VettingStatusName.equals("未发起")) {
                        if (detailBean.approvalLevelDto != null) {  //有审批流
                            tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                            tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                            RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Void aVoid) -> {

                            });
                        } else {              //无审批流
                            tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                            tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                            RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Void aVoid) -> {
                                presenter.reVettingFlight(detailBean.Id);
                            });
                        }
                    } else {
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                        RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe((Void aVoid) -> {

                        });
                    }
                }
                // Orders still "not submitted" or "booked successfully" can be cancelled: a red
                // button that asks for confirmation in a dialog and then calls
                // presenter.cancelOrder. Every other status gets a gray button that only shows a
                // "cannot cancel" toast.
                if ("未提交".equals(detailBean.StatusName) || "预订成功".equals(detailBean.StatusName)) { //可取消
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_red));
                    RxView.clicks(tvOrderCancle)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe((Void aVoid) -> {
                                new AlertDialog(context, R.string.yes, R.string.no, R.string.dialog_cancel_order, () -> {
                                    presenter.cancelOrder(detailBean.Id);
                                }).show();
                            });
                } else {    //不可取消
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                    RxView.clicks(tvOrderCancle)
                            .throttleFirst(2, TimeUnit.SECONDS)
                            .subscribe((Void aVoid) -> {
                                ToastUtils.showShort(R.string.show_order_not_cancel);
                            });
                }
            }
            // The total amount is set outside the mode branches, so it shows in both order and
            // approval modes.
            tvTicketsTotal.setText(StrUtil.doubleFormat(detailBean.getPriceDetail().Amount));  //总支付 设置在最外面
            // BookingDate is formatted as year, month and day with Chinese unit characters.
            tvBookDate.setText(DateUtil.convertToStr(detailBean.BookingDate, "yyyy年MM月dd日"));
            tvBookNo.setText(detailBean.OrderNo);
            tvBookMethod.setText(detailBean.BookingSourceName);
            tvBookStatus.setText(detailBean.StatusName);
            tvBookApprovalStatus.setText(detailBean.VettingStatusName);

            // Flight sections are filled only when at least one segment exists; with none, their
            // text views keep whatever the layout gives them.
            if (detailBean.Segements != null && detailBean.Segements.size() > 0) //去程数据
                initFlightInfo();

            // The passenger list is rebuilt from the new detail on each refresh, and its
            // visibility follows isPassengerOpen so a refresh keeps the user's expand state.
            if (detailBean.Passengers != null && detailBean.Passengers.size() > 0) {
                passengerAdapter = new OrderIntlFlightPassengerAdapter(detailBean.Passengers, context);
                lvPassenger.setAdapter(passengerAdapter);
                if (isPassengerOpen) { //是否打开乘机人信息
                    lvPassenger.setVisibility(View.VISIBLE);
                } else {
                    lvPassenger.setVisibility(View.GONE);
                }
            }
            if (detailBean.Contacts != null && detailBean.Contacts.size() > 0) {
                contactAdapter = new OrderContactAdapter(detailBean.Contacts, context);
                lvContact.setAdapter(contactAdapter);
                if (isContactsOpen) {  //是否打开联系人信息
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
            }
            // Delivery address and method are written only when non-empty, so an empty value
            // leaves the previous text in place; the address is trimmed of outer whitespace.
            if (StrUtil.isNotEmpty(detailBean.DeliveryAddress))
                tvDeliveryAddress.setText(detailBean.DeliveryAddress.trim());
            if (StrUtil.isNotEmpty(detailBean.DeliveryTypeName))
                tvDeliverMethod.setText(detailBean.DeliveryTypeName);

            tvTravelPurpose.setText(detailBean.Purpose);
            tvPayMethod.setText(detailBean.PayTypeName);
            // The pay status row only applies to personal payment; for other pay types it is
            // hidden.
            if ("个人支付".equals(detailBean.PayTypeName)) {
                llPayStatus.setVisibility(View.VISIBLE);
                tvPayStatus.setText(detailBean.PayStatusName);
            } else {
                llPayStatus.setVisibility(View.GONE);
            }
            ApprovalLevelBean approval = detailBean.approvalLevelDto;
            // When the order carries an approval flow, a VettingFlowFragment for it replaces
            // whatever sits in fl_approval_flow; commitAllowingStateLoss lets the commit go
            // through even if the result arrives after the activity saved its state, where a plain
            // commit would throw.
            if (approval != null) {
                rlApprovalContainer.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_approval_flow, VettingFlowFragment.newInstance(approval), null);
                transaction.commitAllowingStateLoss();
            } else {
                rlApprovalContainer.setVisibility(View.GONE);
            }
            // Scrolls 20 pixels down and makes the scroll view focusable before revealing it.
            slApplyDetail.smoothScrollTo(0, 20);
            slApplyDetail.setFocusable(true);
            slApplyDetail.setVisibility(View.VISIBLE);


            slApplyDetail.smoothScrollTo(0, 20);
            slApplyDetail.setFocusable(true);
        } else {
            slApplyDetail.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 机票 去程 返程 信息
     */
    public void initFlightInfo() {

        // The return block is shown only when there is a second segment; segment 0 is treated as
        // the outbound flight and segment 1 as the return.
        if (detailBean.Segements != null && detailBean.Segements.size() > 1) { //显示返程信息
            llReturnBookingInfo.setVisibility(View.VISIBLE);
        } else {
            llReturnBookingInfo.setVisibility(View.GONE);
        }

        // Leg lists are hidden on every fill; only the rl_booking_open toggle in onClick shows
        // them.
        mlvIntlFlightGo.setVisibility(View.GONE);
        if (detailBean.Segements != null && detailBean.Segements.size() > 0) {//去程数据
            IntlBookSegmenet segmenet = detailBean.Segements.get(0);
            // Departure date shown as month, day and weekday name, for example a date in March on
            // a Monday renders as month 03, day, then the weekday.
            tvGoBookingData.setText(DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvGoBookingCity.setText(segmenet.getDepartureCityName() + "-" + segmenet.getArrivalCityName());
            intlFlightLegAdapterGo = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightGo.setAdapter(intlFlightLegAdapterGo);
        }

        mlvIntlFlightReturn.setVisibility(View.GONE);
        if (detailBean.Segements != null && detailBean.Segements.size() > 1) {    //返程数据
            IntlBookSegmenet segmenet = detailBean.Segements.get(1);
            tvReturnBookingData.setText(DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvReturnBookingCity.setText(segmenet.getDepartureCityName() + "-" + segmenet.getArrivalCityName());
            intlFlightLegAdapterReturn = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightReturn.setAdapter(intlFlightLegAdapterReturn);
        }

        // Travel purpose visibility is set from the company configuration here, overriding the
        // starting state applied in setListener; the section toggle can still change it
        // afterwards.
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }

        // Adult fare and adult tax are shown with a yuan sign in front of the value formatted by
        // StrUtil.doubleFormat; the order total is set separately in doBusiness.
        IntlFlightPriceDetail flightPrice = detailBean.getPriceDetail();
        String salePrice = "￥" + StrUtil.doubleFormat(flightPrice.AdultSalesPrice);
        String taxPrice = "￥" + StrUtil.doubleFormat(flightPrice.AdultTax);
        tvTicketPrice.setText(salePrice);
        tvTaxPrice.setText(taxPrice);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_passenger_open: //乘机人
                // Flips the section flag, marks the header selected to match, and shows or hides
                // the list; the other section cases below follow the same pattern.
                isPassengerOpen = !isPassengerOpen;
                rlPassengerOpen.setSelected(isPassengerOpen);
                if (isPassengerOpen) {
                    lvPassenger.setVisibility(View.VISIBLE);
                } else {
                    lvPassenger.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_approval_veto: //审批否决
                // Veto and agree both open their approval screen with approveType 4 plus the
                // approval instance and template node IDs from the loaded order; doBusiness only
                // makes this bar visible after a detail has loaded.
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 4);
                intentVeto.putExtra("InstanceID", detailBean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentVeto);
                break;
            case R.id.tv_approval_by: //审批批准
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                intentGy.putExtra("approveType", 4);
                intentGy.putExtra("InstanceID", detailBean.InstanceID);
                intentGy.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentGy);
                break;
            case R.id.rl_booking_open:
                isOpenBooking = !isOpenBooking;
                // The booking toggle marks the arrow icon rather than the header as selected, and
                // shows or hides the outbound leg list, plus the return list when a second segment
                // exists.
                ivBookOperate.setSelected(isOpenBooking);
                if (detailBean != null) {   //国际去程
                    if (isOpenBooking) {
                        mlvIntlFlightGo.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightGo.setVisibility(View.GONE);
                    }
                }
                if (detailBean != null && detailBean.Segements != null && detailBean.Segements.size() > 1) { //返程
                    if (isOpenBooking) {
                        mlvIntlFlightReturn.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightReturn.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_go_check: //查看退改签
                // The refund and change rules popup is built only when the loaded order has
                // non-empty rules text; otherwise the tap does nothing.
                if (detailBean != null && StrUtil.isNotEmpty(detailBean.getRules())) {
                    IntlRulesPopupWindow popupWindow = new IntlRulesPopupWindow(detailBean.getRules(), context);
                }
                break;
            case R.id.rl_contacts_open: //联系人
                isContactsOpen = !isContactsOpen;
                rlContactsOpen.setSelected(isContactsOpen);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_aproval_open://审批流程
                isApprovalOpen = !isApprovalOpen;
                rlAprovalOpen.setSelected(isApprovalOpen);
                if (isApprovalOpen) {
                    flApprovalFlow.setVisibility(View.VISIBLE);
                } else {
                    flApprovalFlow.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_details_info://费用明细
                // The price detail popup gets the whole order detail; nothing happens before the
                // first load.
                if (detailBean != null) {
                    PriceDetailsIntlFlightOrderPopupWindow popupWindow = new PriceDetailsIntlFlightOrderPopupWindow(detailBean, context);
                }
                break;
            case R.id.rl_pay_open: //支付信息
                isPayOpen = !isPayOpen;
                rlPayOpen.setSelected(isPayOpen);
                if (isPayOpen) {
                    llPayInfo.setVisibility(View.VISIBLE);
                } else {
                    llPayInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_delivery_open: //配送信息
                isDeliveryOpen = !isDeliveryOpen;
                rlDeliveryOpen.setSelected(isDeliveryOpen);
                if (isDeliveryOpen) {
                    llDeliveryInfo.setVisibility(View.VISIBLE);
                } else {
                    llDeliveryInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_travel_purpose_open: //出差事由
                isTravelPurposeOpen = !isTravelPurposeOpen;
                rlTravelPurposeOpen.setSelected(isTravelPurposeOpen);
                if (isTravelPurposeOpen) {
                    llTravelPurpose.setVisibility(View.VISIBLE);
                } else {
                    llTravelPurpose.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        // Loads before super.onResume; clearing the flag first means coming back from payment or
        // approval screens does not reload unless isUpdateWhenShow is set again.
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            presenter.getIntlFlightDetailInfo(flightOrderID);
        }
        super.onResume();
    }


    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message, ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Called by the presenter with the loaded order detail.
     */
    @Override
    public void refreshUI(OrderIntlFlightDetailBean orderDetailBean) {
        // A null result is ignored, so the screen keeps the previous detail and layout instead of
        // hiding everything.
        if (orderDetailBean != null) {
            detailBean = orderDetailBean;
            doBusiness();
        }
    }


}
