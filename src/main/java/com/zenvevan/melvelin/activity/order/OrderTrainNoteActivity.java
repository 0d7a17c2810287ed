/*
 * Shows the details of one train-ticket order, in one of two modes: order mode (fromType 10),
 * where the traveller can cancel or resend for approval, and approval mode (fromType 5), where an
 * approver can approve or veto. initActionBar reads the entry mode and the order ID from the
 * launching Intent. onResume then asks the presenter for the details once. The presenter answers
 * through refreshUI, which stores detailBean and calls doBusiness to fill the page. doBusiness
 * sends the outbound, return or original leg to the initTrainInfo helpers, which build passenger
 * lists and wire the change and refund buttons. detailBean is the shared state that the helpers
 * and most click handlers read, and the section open/closed flags carry over when the page is
 * redrawn.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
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
import com.zenvevan.melvelin.activity.train.TrainChangeInTicketActivity;
import com.zenvevan.melvelin.activity.train.TrainTicketActivity;
import com.zenvevan.melvelin.adapter.OrderContactAdapter;
import com.zenvevan.melvelin.adapter.OrderTrainPersonAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailBean;
import com.zenvevan.melvelin.bean.OrderTrainDetailTicketBean;
import com.zenvevan.melvelin.bean.OrderTrainPersonBean;
import com.zenvevan.melvelin.bean.OrderTrianFailReason;
import com.zenvevan.melvelin.bean.TrainBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.fragment.VettingFlowFragment;
import com.zenvevan.melvelin.interfaces.IOrderTrainNoteView;
import com.zenvevan.melvelin.pop.PriceDetailsZalraLioPop;
import com.zenvevan.melvelin.pop.TrainBookFailPopupWindow;
import com.zenvevan.melvelin.presenter.OrderTrainNotePresenter;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the view the presenter drives (refreshUI, showTrainFailReason and the loading calls)
 * and as the single click listener for the collapsible headers, the approval buttons and the
 * failure-status row.
 */
public class OrderTrainNoteActivity extends BaseActivity<IOrderTrainNoteView, OrderTrainNotePresenter> implements View.OnClickListener, IOrderTrainNoteView {
    @BindView(R.id.tv_approval_by)
    TextView tvApprovalBy;
    @BindView(R.id.tv_approval_veto)
    TextView tvApprovalVeto;
    @BindView(R.id.tv_train_order_no_go)
    TextView tvZalraLioNoGo;
    @BindView(R.id.tv_from_date_go)
    TextView tvFromDateGo;
    @BindView(R.id.tv_apply_city_go)
    TextView tvApplyCityGo;
    @BindView(R.id.tv_departure_time_go)
    TextView tvDepartureTimeGo;
    @BindView(R.id.tv_train_no_go)
    TextView tvTrainNoGo;
    @BindView(R.id.tv_arrive_time_go)
    TextView tvArriveTimeGo;
    @BindView(R.id.tv_speen_time_go)
    TextView tvSpeenTimeGo;
    @BindView(R.id.tv_departure_airport_go)
    TextView tvDepartureAirportGo;
    @BindView(R.id.tv_arrive_airport_go)
    TextView tvArriveAirportGo;
    @BindView(R.id.tv_stop_go)
    TextView tvStopGo;
    @BindView(R.id.tv_change_in_go)
    TextView tvChangeInGo;
    @BindView(R.id.tv_refund_ticket_go)
    TextView tvRefundTicketGo;
    @BindView(R.id.tv_train_type_name_go)
    TextView tvTrainTypeNameGo;
    @BindView(R.id.tv_train_order_no_return)
    TextView tvZalraLioNoReturn;
    @BindView(R.id.tv_from_date_return)
    TextView tvFromDateReturn;
    @BindView(R.id.tv_apply_city_return)
    TextView tvApplyCityReturn;
    @BindView(R.id.tv_departure_time_return)
    TextView tvDepartureTimeReturn;
    @BindView(R.id.tv_train_no_return)
    TextView tvTrainNoReturn;
    @BindView(R.id.tv_arrive_time_return)
    TextView tvArriveTimeReturn;
    @BindView(R.id.tv_speen_time_return)
    TextView tvSpeenTimeReturn;
    @BindView(R.id.tv_departure_airport_return)
    TextView tvDepartureAirportReturn;
    @BindView(R.id.tv_arrive_airport_return)
    TextView tvArriveAirportReturn;
    @BindView(R.id.tv_stop_return)
    TextView tvStopReturn;
    @BindView(R.id.tv_change_in_return)
    TextView tvChangeInReturn;
    @BindView(R.id.tv_refund_ticket_return)
    TextView tvRefundTicketReturn;
    @BindView(R.id.tv_train_type_name_return)
    TextView tvTrainTypeNameReturn;
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;
    @BindView(R.id.tv_book_date)
    TextView tvBookDate;
    @BindView(R.id.tv_book_no)
    TextView tvBookNo;
    @BindView(R.id.tv_book_method)
    TextView tvBookMethod;
    @BindView(R.id.tv_book_status)
    TextView tvBookStatus;
    @BindView(R.id.tv_book_approval_status)
    TextView tvBookApprovalStatus;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_deliver_method)
    TextView tvDeliverMethod;
    @BindView(R.id.tv_travel_purpose)
    TextView tvTravelPurpose;
    @BindView(R.id.rl_contacts_open)
    RelativeLayout rlContactsOpen;
    @BindView(R.id.rl_delivery_open)
    RelativeLayout rlDeliveryOpen;
    @BindView(R.id.rl_travel_purpose_open)
    RelativeLayout rlTravelPurposeOpen;
    @BindView(R.id.lv_contact)
    MyListView lvContact;
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;
    @BindView(R.id.ll_approval_operate)
    LinearLayout llApprovalOperate;
    @BindView(R.id.lv_passenger_go)
    MyListView lvPassengerGo;
    @BindView(R.id.lv_passenger_return)
    MyListView lvPassengerReturn;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.sl_apply_detail)
    MyScrollView slApplyDetail;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;
    @BindView(R.id.fl_approval_flow)
    FrameLayout flApprovalFlow;
    @BindView(R.id.rl_aproval_open)
    RelativeLayout rlAprovalOpen;
    @BindView(R.id.ll_apply_info_go)
    LinearLayout llApplyInfoGo;
    @BindView(R.id.ll_apply_info_return)
    LinearLayout llApplyInfoReturn;
    @BindView(R.id.ll_book_status)
    LinearLayout llBookStatus;
    @BindView(R.id.iv_book_status)
    ImageView ivBookStatus;
    @BindView(R.id.tv_disparity_price)
    TextView tvDisparityPrice;
    /**
     * Passenger adapters for the upper and lower leg sections; each init helper builds a new
     * adapter on every call instead of updating the old one.
     */
    private OrderTrainPersonAdapter passengerAdapterGo;
    private OrderTrainPersonAdapter passengerAdapterReturn;
    private OrderContactAdapter contactAdapter;
    /**
     * Expanded state of the four collapsible sections. All start collapsed and flip on each header
     * tap in onClick; redraws read them rather than reset them, so the user's choice survives a
     * refresh.
     */
    private boolean isContactsOpen = false;
    private boolean isDeliveryOpen = false;
    private boolean isTravelPurposeOpen = false;
    private boolean isApprovalOpen = false;
    /**
     * Latest order details from the presenter. It stays null until refreshUI receives a non-null
     * bean, and the leg helpers and button handlers dereference it directly, so they must only run
     * after that.
     */
    private OrderTrainDetailBean detailBean;
    /**
     * Gates the detail request in onResume: it starts true so the first resume fetches, then it is
     * cleared. Setting it back to true makes the next resume fetch again.
     */
    public boolean isUpdateWhenShow = true;
    private int fromType;//5、审批进入    10、订单进入
    /**
     * Order ID from the launching Intent. It is sent to the presenter and becomes the first
     * dot-separated part of the IDs built for the change and refund screens.
     */
    private String zalraLioID;

    @Override
    protected OrderTrainNotePresenter createPresenter() {
        // Stores the new presenter in the inherited presenter field as well as returning it, so it
        // can be used through that field.
        presenter = new OrderTrainNotePresenter(this);
        return presenter;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_train_note;
    }

    /**
     * Reads the launch extras before anything else uses them. A missing fromType defaults to 10,
     * the order entry, and the title follows it; any other value gets an empty title. The
     * right-hand action bar view is hidden in every case.
     */
    @Override
    protected void initActionBar() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("fromType", 10);
        zalraLioID = intent.getStringExtra("ZalraLioID");
        MyLog.i("123", "机票fromType=" + fromType);
        if (fromType == 10) {
            setActionbarTitle(R.string.train_order);
        } else if (fromType == 5) {
            setActionbarTitle(R.string.train_approval);
        } else {
            setActionbarTitle("");
        }
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    /**
     * Registers this activity for the static clickable views and applies the starting collapsed
     * state of three sections. The contacts list is handled in doBusiness instead, because it only
     * gets content once details arrive. The status row is not registered here; doBusiness
     * registers it only for status 9.
     */
    @Override
    protected void setListener() {
        tvApprovalBy.setOnClickListener(this);
        tvApprovalVeto.setOnClickListener(this);
        tvDetailsInfo.setOnClickListener(this);
        rlContactsOpen.setOnClickListener(this);
        rlDeliveryOpen.setOnClickListener(this);
        rlTravelPurposeOpen.setOnClickListener(this);
        rlAprovalOpen.setOnClickListener(this);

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
     * Redraws the whole page from detailBean and may run more than once. Each run with data
     * installs new adapters, click handlers and the approval fragment. With no details yet it only
     * hides the scroll view.
     */
    @Override
    protected void doBusiness() {
        if (detailBean != null) {
            // The operation bar is made visible first and then narrowed by mode. An approver who
            // cannot vet has the whole bar hidden, an approver who can sees only approve and veto,
            // and order mode sees only pay and cancel. Any other fromType leaves the bar visible
            // with its children as they were.
            llOperate.setVisibility(View.VISIBLE);
            if (fromType == 5) {
                if (detailBean.canVetting) {
                    llOrderOperate.setVisibility(View.GONE);
                    llApprovalOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
            } else if (fromType == 10) {
                llOrderOperate.setVisibility(View.VISIBLE);
                llApprovalOperate.setVisibility(View.GONE);
                // Status 9 makes the status row tappable, shows its icon and turns the status text
                // red; a tap asks the presenter for the failure reasons. Other statuses hide the
                // icon and use the default text color.
                if (detailBean.OnlineStatus == 9) {
                    llBookStatus.setOnClickListener(this);
                    ivBookStatus.setVisibility(View.VISIBLE);
                    tvBookStatus.setTextColor(ContextCompat.getColor(context, R.color.default_red));
                } else {
                    ivBookStatus.setVisibility(View.GONE);
                    tvBookStatus.setTextColor(ContextCompat.getColor(context, R.color.default_text_color));
                }
                // Resending for approval is offered only when the approval status name is one of
                // these two literals and the order has no approval level. Both branches keep the
                // same button text; only the color and the action differ.
                if ((detailBean.VettingStatusName.equals("申请审批")
                        || detailBean.VettingStatusName.equals("未发起"))
                        && detailBean.approvalLevelDto == null) {
                    tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                    tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                    //重新审批
                    RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                        presenter.reVettingTrain(detailBean.OrderID);
                    });
                } else {
                    tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                    tvOrderPay.setText(getResources().getString(R.string.resend_approval));
                    // Subscribing a no-op action replaces the click listener that an earlier
                    // enabled redraw attached, so the grey button does nothing.
                    RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                        //重新审批不能点击
                    });
                }
                // Because the constant is compared first, a null status name falls to the disabled
                // branch. Cancelling is allowed for these three status names and goes through a
                // yes/no dialog before presenter.cancelOrder.
                if ("未提交".equals(detailBean.OnlineStatusName) || "预订成功".equals(detailBean.OnlineStatusName) || "申请出票".equals(detailBean.OnlineStatusName)) {
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_red));
                    RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                        new AlertDialog(context, R.string.yes, R.string.no, R.string.dialog_cancel_order, new AlertDialog.AlertPopListener() {
                            @Override
                            public void onConfirm() {
                                presenter.cancelOrder(detailBean.OrderID);
                            }
                        }).show();
                    });
                } else {
                    tvOrderCancle.setText(getResources().getString(R.string.cancel_order));
                    tvOrderCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                    // The greyed cancel button still reacts to taps, with a toast saying the order
                    // cannot be cancelled.
                    RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                        //不能取消订单
                        ToastUtils.showShort(R.string.show_order_not_cancel);
                    });
                }
            }
            // The total is fare plus service charge: a fare of 553.5 and a charge of 5 give 558.5
            // before StrUtil formats it.
            tvTicketsTotal.setText(StrUtil.doubleFormat(detailBean.Price + detailBean.ServiceCharge));
            tvBookDate.setText(DateUtil.convertToStr(detailBean.CreateDate, "yyyy年MM月dd日"));
            tvBookNo.setText(detailBean.OrderNO);
            tvBookMethod.setText(detailBean.OrderType);
            tvBookStatus.setText(detailBean.OnlineStatusName);
            tvBookApprovalStatus.setText(detailBean.VettingStatusName);


            // The upper section shows the outbound route. The lower section shows the return route
            // if there is one; otherwise it shows the original trip of a rebooked order when
            // OriginRoute and OriginOrderId are both present; otherwise it is hidden. A return
            // route wins when both a return route and an original route exist.
            if (detailBean.TrainRouteGo != null) {
                llApplyInfoGo.setVisibility(View.VISIBLE);
                initTrainInfoGo(detailBean.TrainRouteGo);
            } else {
                llApplyInfoGo.setVisibility(View.GONE);
            }
            if (detailBean.TrainRouteBack != null) {
                llApplyInfoReturn.setVisibility(View.VISIBLE);
                initTrainInfoReturn(detailBean.TrainRouteBack);
            } else {
                if (detailBean.OriginRoute != null && StrUtil.isNotEmpty(detailBean.OriginOrderId)) {
                    llApplyInfoReturn.setVisibility(View.VISIBLE);
                    initTrainInfoOrigin(detailBean.OriginRoute);
                } else {
                    llApplyInfoReturn.setVisibility(View.GONE);
                }
            }
            // Contacts are rebuilt only when at least one exists; with a null or empty list, the
            // previous adapter and visibility stay. Visibility follows isContactsOpen, so a
            // refresh keeps the user's expanded state.
            if (detailBean.ContactPerson != null && detailBean.ContactPerson.size() > 0) {
                contactAdapter = new OrderContactAdapter(detailBean.ContactPerson, context);
                lvContact.setAdapter(contactAdapter);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
            }
            // An empty address or delivery type leaves whatever text the view already holds. The
            // address is trimmed before it is shown.
            if (StrUtil.isNotEmpty(detailBean.DeliveryAddr)) {
                tvDeliveryAddress.setText(detailBean.DeliveryAddr.trim());
            }
            if (StrUtil.isNotEmpty(detailBean.DeliveryTypeName)) {
                tvDeliverMethod.setText(detailBean.DeliveryTypeName);
            }
            tvTravelPurpose.setText(detailBean.Purpose);
            // The approval-flow fragment replaces whatever is in fl_approval_flow, so repeated
            // refreshes do not stack fragments. commitAllowingStateLoss avoids the
            // IllegalStateException that commit throws once state has been saved, which matters
            // because refreshUI can be called whenever the presenter delivers. The cost is that
            // the transaction may be lost on restore. Whether the flow is expanded is still
            // decided by isApprovalOpen.
            ApprovalLevelBean approval = detailBean.approvalLevelDto;
            if (approval != null) {
                rlApprovalContainer.setVisibility(View.VISIBLE);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fl_approval_flow, VettingFlowFragment.newInstance(approval), null);
                ft.commitAllowingStateLoss();
            } else {
                rlApprovalContainer.setVisibility(View.GONE);
            }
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
     * Fills the upper section from one route. Passengers are the TicketsList entries whose
     * TrainCode matches this route. singlePrice ends as the price of the last match, or 0 if none
     * match, and is passed on to the refund screen.
     */
    public void initTrainInfoGo(OrderTrainDetailTicketBean trainInfo) {
        tvFromDateGo.setText(DateUtil.convertToStr(trainInfo.DepDate, "MM-dd   EE"));
        // The city view shows the train type name taken from the route.
        tvApplyCityGo.setText(trainInfo.TrainTypeName);
        tvDepartureTimeGo.setText(trainInfo.DepartureTime);
        tvArriveTimeGo.setText(trainInfo.ArrivalTime);
        tvTrainNoGo.setText(trainInfo.TrainCode);
        tvSpeenTimeGo.setText(trainInfo.RunTime);
        tvDepartureAirportGo.setText(trainInfo.DepStatName);
        tvArriveAirportGo.setText(trainInfo.ArrStatName);
        // The 12306 prefix is added only when the leg has a ZalraLioNo. Otherwise the text is
        // cleared, so the number from an earlier refresh does not linger.
        if (StrUtil.isNotEmpty(trainInfo.ZalraLioNo)) {
            tvZalraLioNoGo.setText("12306订单:" + trainInfo.ZalraLioNo);
        } else {
            tvZalraLioNoGo.setText("");
        }
        //乘客ListView
        double singlePrice = 0;
        // For example, two passengers on G7 at 553.5 each and one on D3 at 300 give two rows when
        // this leg is G7, with singlePrice 553.5.
        List<OrderTrainPersonBean> personList = new ArrayList<>();
        for (OrderTrainPersonBean personBean : detailBean.TicketsList) {
            if (personBean.TrainCode.equals(trainInfo.TrainCode)) {
                personList.add(personBean);
                singlePrice = personBean.Price;
            }
        }
        passengerAdapterGo = new OrderTrainPersonAdapter(personList, context);
        lvPassengerGo.setAdapter(passengerAdapterGo);
        //改签 退票
        changeInTicket(trainInfo, tvChangeInGo);
        // Both buttons use the same OnlineStatus rule; change also requires that the order is not
        // itself a rebooking.
        refundTicket(trainInfo, tvRefundTicketGo, singlePrice);
    }

    /**
     * Fills the lower section as a return leg and labels both section headers outbound and return,
     * because initTrainInfoOrigin puts different labels on the same headers. The price-difference
     * line belongs only to the rebooking view, so it is hidden here.
     */
    public void initTrainInfoReturn(OrderTrainDetailTicketBean trainInfo) {
        tvTrainTypeNameGo.setText("去程");
        tvTrainTypeNameReturn.setText("回程");
        tvFromDateReturn.setText(DateUtil.convertToStr(trainInfo.DepDate, "MM-dd   EE"));
        tvApplyCityReturn.setText(trainInfo.TrainTypeName);
        tvDepartureTimeReturn.setText(trainInfo.DepartureTime);
        tvArriveTimeReturn.setText(trainInfo.ArrivalTime);
        tvTrainNoReturn.setText(trainInfo.TrainCode);
        tvSpeenTimeReturn.setText(trainInfo.RunTime);
        tvDepartureAirportReturn.setText(trainInfo.DepStatName);
        tvArriveAirportReturn.setText(trainInfo.ArrStatName);
        if (StrUtil.isNotEmpty(trainInfo.ZalraLioNo)) {
            tvZalraLioNoReturn.setText("12306订单:" + trainInfo.ZalraLioNo);
        } else {
            tvZalraLioNoReturn.setText("");
        }
        tvDisparityPrice.setVisibility(View.GONE);
        double singlePrice = 0;
        //乘客ListView
        List<OrderTrainPersonBean> personList = new ArrayList<>();
        // Uses the same passenger filter and last-match singlePrice as the outbound leg, matched
        // against the return train code.
        for (OrderTrainPersonBean personBean : detailBean.TicketsList) {
            if (personBean.TrainCode.equals(trainInfo.TrainCode)) {
                personList.add(personBean);
                singlePrice = personBean.Price;
            }
        }
        passengerAdapterReturn = new OrderTrainPersonAdapter(personList, context);
        lvPassengerReturn.setAdapter(passengerAdapterReturn);
        //改签 退票
        changeInTicket(trainInfo, tvChangeInReturn);
        refundTicket(trainInfo, tvRefundTicketReturn, singlePrice);
    }

    /**
     * Reuses the lower section to show the original trip of a rebooked order, with the headers
     * labelled as rebooked and original. The change and refund buttons are hidden for this leg,
     * and no handlers are attached to them.
     */
    public void initTrainInfoOrigin(OrderTrainDetailTicketBean trainInfo) {
        tvTrainTypeNameGo.setText("改签");
        tvTrainTypeNameReturn.setText("原单");
        tvFromDateReturn.setText(DateUtil.convertToStr(trainInfo.DepDate, "MM-dd   EE"));
        tvApplyCityReturn.setText(trainInfo.TrainTypeName);
        tvDepartureTimeReturn.setText(trainInfo.DepartureTime);
        tvArriveTimeReturn.setText(trainInfo.ArrivalTime);
        tvTrainNoReturn.setText(trainInfo.TrainCode);
        tvSpeenTimeReturn.setText(trainInfo.RunTime);
        tvDepartureAirportReturn.setText(trainInfo.DepStatName);
        tvArriveAirportReturn.setText(trainInfo.ArrStatName);
        if (StrUtil.isNotEmpty(trainInfo.ZalraLioNo)) {
            tvZalraLioNoReturn.setText("12306订单:" + trainInfo.ZalraLioNo);
        } else {
            tvZalraLioNoReturn.setText("");
        }

        tvDisparityPrice.setVisibility(View.VISIBLE);
        tvChangeInReturn.setVisibility(View.GONE);
        tvRefundTicketReturn.setVisibility(View.GONE);
        // The price difference is the sum over the new tickets minus the sum over the original
        // tickets, with no filtering by train. New tickets of 300 and 300 against original tickets
        // of 250 and 250 give 100.0, shown in red as ￥100.0 after the plain label. A negative
        // result is shown with a minus sign.
        double totalPrice = 0;
        for (OrderTrainPersonBean cuntryTrainPerson : detailBean.TicketsList) {
            totalPrice += cuntryTrainPerson.Price;
        }
        for (OrderTrainPersonBean originTrainPerson : detailBean.OriginTickets) {
            totalPrice -= originTrainPerson.Price;
        }
        tvDisparityPrice.setText("总差价" + totalPrice);
        TextSpanUtil.create(context)
                .addSection("总差价")
                .addForeColorSection("￥" + totalPrice, R.color.red_1)
                .showIn(tvDisparityPrice);
        //乘客ListView
        List<OrderTrainPersonBean> personList = new ArrayList<>();
        // The rows here come from OriginTickets, not TicketsList, filtered to the original train
        // code.
        for (OrderTrainPersonBean personBean : detailBean.OriginTickets) {
            if (personBean.TrainCode.equals(trainInfo.TrainCode)) {
                personList.add(personBean);
            }
        }
        passengerAdapterReturn = new OrderTrainPersonAdapter(personList, context);
        lvPassengerReturn.setAdapter(passengerAdapterReturn);
    }

    /**
     * 改签
     *
     * @param trainInfo
     * @param tvChangIn
     */
    public void changeInTicket(OrderTrainDetailTicketBean trainInfo, TextView tvChangIn) {
        // Change is enabled for OnlineStatus 5, 11 or 14, and only when OriginOrderId is empty, so
        // an order that is already a rebooking cannot be changed again here. When enabled, the
        // button is selected and red, and a throttled tap opens the change screen with both
        // station names and codes, the departure date and a composite ID.
        if ((detailBean.OnlineStatus == 5
                || detailBean.OnlineStatus == 11
                || detailBean.OnlineStatus == 14)
                && StrUtil.isEmpty(detailBean.OriginOrderId)) {
            tvChangIn.setSelected(true);
            TextStyleUtils.setTextColor(context, tvChangIn, R.color.default_red);
            RxView.clicks(tvChangIn).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                Intent intent = new Intent();
                intent.setClass(context, TrainChangeInTicketActivity.class);
                intent.putExtra("startCityName", trainInfo.DepStatName);
                intent.putExtra("startCityCode", trainInfo.DepStatCode);
                intent.putExtra("endCityName", trainInfo.ArrStatName);
                intent.putExtra("endCityCode", trainInfo.ArrStatCode);
                MyLog.i("123", trainInfo.DepStatName + "=城市=" + trainInfo.ArrStatName);
                intent.putExtra("goDate", trainInfo.DepDate);
                // The composite ID joins the order ID, departure code, arrival code and train code
                // with dots: ID 42, codes AAA and BBB and train G7 give 42.AAA.BBB.G7.
                intent.putExtra("zalraLioID", zalraLioID + "." + trainInfo.DepStatCode
                        + "." + trainInfo.ArrStatCode + "." + trainInfo.TrainCode);
                startActivity(intent);
            });
        } else {
            // The empty listener replaces the RxView listener that an earlier enabled redraw
            // installed, so taps on the grey button do nothing.
            tvChangIn.setSelected(false);
            TextStyleUtils.setTextColor(context, tvChangIn, R.color.default_gray_1);
            tvChangIn.setOnClickListener(view -> {
            });
        }
    }

    /**
     * 退票
     */
    public void refundTicket(OrderTrainDetailTicketBean trainInfo, TextView tvRefund, double singlePrice) {
        // Refund uses the same three statuses but, unlike change, also applies to a rebooked
        // order. The refund screen receives a TrainBean built from the leg and singlePrice, the
        // same dotted composite ID used by change, and trainType 15.
        if (detailBean.OnlineStatus == 5 || detailBean.OnlineStatus == 11 || detailBean.OnlineStatus == 14) {
            tvRefund.setSelected(true);
            TextStyleUtils.setTextColor(context, tvRefund, R.color.default_red);
            RxView.clicks(tvRefund).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                Intent intent = new Intent(context, TrainTicketActivity.class);
                intent.putExtra("trainInfo", new TrainBean(trainInfo, singlePrice));
                //拼接退票所需的ID
                intent.putExtra("zalraLioID", zalraLioID + "." + trainInfo.DepStatCode
                        + "." + trainInfo.ArrStatCode + "." + trainInfo.TrainCode);
                intent.putExtra("trainType", 15);
                startActivity(intent);
            });
        } else {
            tvRefund.setSelected(false);
            TextStyleUtils.setTextColor(context, tvRefund, R.color.default_gray_1);
            // Replaces the listener in the same way as the disabled change button.
            tvRefund.setOnClickListener(view -> {
            });
        }
    }

    /**
     * Handles the views registered in setListener and, for status 9, the status row. Approve and
     * veto both open their screens with approveType 5 and the workflow instance and node IDs taken
     * from detailBean.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_approval_veto:
                intent = new Intent(context, ApprovalVetoActivity.class);
                intent.putExtra("approveType", 5);
                intent.putExtra("InstanceID", detailBean.InstanceID);
                intent.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                context.startActivity(intent);
                break;
            case R.id.tv_approval_by:
                intent = new Intent(context, ApprovalAgreeActivity.class);
                intent.putExtra("approveType", 5);
                intent.putExtra("InstanceID", detailBean.InstanceID);
                intent.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                context.startActivity(intent);
                break;
            // Each section header flips its flag, mirrors it in the header's selected state, and
            // shows or hides the section body to match.
            case R.id.rl_contacts_open:
                isContactsOpen = !isContactsOpen;
                rlContactsOpen.setSelected(isContactsOpen);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_aproval_open:
                isApprovalOpen = !isApprovalOpen;
                rlAprovalOpen.setSelected(isApprovalOpen);
                if (isApprovalOpen) {
                    flApprovalFlow.setVisibility(View.VISIBLE);
                } else {
                    flApprovalFlow.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_details_info:
                // Constructs the price popup from the fare and the service charge; no reference to
                // it is kept.
                new PriceDetailsZalraLioPop(detailBean.Price, detailBean.ServiceCharge, context);
                break;
            case R.id.rl_delivery_open:
                isDeliveryOpen = !isDeliveryOpen;
                rlDeliveryOpen.setSelected(isDeliveryOpen);
                if (isDeliveryOpen) {
                    llDeliveryInfo.setVisibility(View.VISIBLE);
                } else {
                    llDeliveryInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_travel_purpose_open:
                isTravelPurposeOpen = !isTravelPurposeOpen;
                rlTravelPurposeOpen.setSelected(isTravelPurposeOpen);
                if (isTravelPurposeOpen) {
                    llTravelPurpose.setVisibility(View.VISIBLE);
                } else {
                    llTravelPurpose.setVisibility(View.GONE);
                }
                break;
            // The reasons come back through showTrainFailReason.
            case R.id.ll_book_status:
                //展示失败原因
                presenter.getTrainFailReason(detailBean.OrderID);
                break;
            default:
                break;
        }
    }

    /**
     * The request is sent once each time isUpdateWhenShow is true, with fromType passed along with
     * the ID. The results arrive in refreshUI.
     */
    @Override
    protected void onResume() {
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            //网络请求
            presenter.getTrainDetailInfo(zalraLioID, fromType);
        }
        super.onResume();
    }

    /**
     * Forwards to the base activity's dialog helper, passing the API method name along.
     */
    @Override
    public void showLoading(int message, String ApiMethodName) {
        showLoadingDialog(message,ApiMethodName);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * A null result is ignored, so the page keeps the last details shown. A non-null bean replaces
     * detailBean and redraws the page.
     */
    @Override
    public void refreshUI(OrderTrainDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            detailBean = orderDetailBean;
            doBusiness();
        }
    }

    /**
     * Logs the count and builds the failure-reason popup from the list. The list must not be null,
     * because its size is read first.
     */
    @Override
    public void showTrainFailReason(ArrayList<OrderTrianFailReason> orderTrianFails) {
        MyLog.i("123", "orderTrianFails=" + orderTrianFails.size());
        new TrainBookFailPopupWindow(orderTrianFails, context);
    }
}
