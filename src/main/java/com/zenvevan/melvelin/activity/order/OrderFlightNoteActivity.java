/*
 * Shows a flight order's detail screen in one of two modes chosen by the "fromType" intent extra:
 * 1 for approving a request, 6 (the default) for managing one's own order. initActionBar reads the
 * mode and the order id. onResume asks the presenter to load the detail once, and the presenter
 * hands the result to refreshUI, which stores it in detailBean and re-renders through doBusiness.
 * doBusiness fills the header, the flight legs, passengers, contacts and approval flow, and sets
 * up the pay, cancel and approve buttons from the mode, pay type and status strings. The open or
 * closed state of each collapsible section lives in boolean flags that onClick toggles and
 * setListener and doBusiness apply to the views.
 */
package com.zenvevan.melvelin.activity.order;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.approval.ApprovalAgreeActivity;
import com.zenvevan.melvelin.activity.approval.ApprovalVetoActivity;
import com.zenvevan.melvelin.activity.flight.FlightChangeActivity;
import com.zenvevan.melvelin.activity.flight.FlightRefundActivity;
import com.zenvevan.melvelin.adapter.OrderContactAdapter;
import com.zenvevan.melvelin.adapter.OrderFlightPassengerAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ApprovalLevelBean;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.bean.PriceDetailsFightBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.fragment.VettingFlowFragment;
import com.zenvevan.melvelin.interfaces.IOrderFlightNoteView;
import com.zenvevan.melvelin.pop.PriceDetailsFlightOrderPopupWindow;
import com.zenvevan.melvelin.presenter.OrderFlightNotePresenter;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextStyleUtils;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.view.MyScrollView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description: 机票详情
 */

public class OrderFlightNoteActivity extends BaseActivity<IOrderFlightNoteView, OrderFlightNotePresenter> implements View.OnClickListener,IOrderFlightNoteView {

    /**
     * Also assigns the field presenter before returning it, so onResume and the click handlers can
     * use the same instance.
     */
    @Override
    protected OrderFlightNotePresenter createPresenter() {
        presenter = new OrderFlightNotePresenter(this);
        return presenter;
    }
    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.order_activity_flight_note;
    }

    @BindView(R.id.sl_apply_detail)
    MyScrollView slApplyDetail;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;

    @BindView(R.id.ll_approval_operate)
    LinearLayout llApprovalOperate;//审批
    @BindView(R.id.ll_order_operate)
    LinearLayout llOrderOperate;//订单
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;//取消订单
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;//支付
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;

    @BindView(R.id.tv_approval_veto)
    TextView tvApprovalVeto;
    @BindView(R.id.tv_approval_by)
    TextView tvApprovalBy;

    @BindView(R.id.ll_go_apply_info)
    LinearLayout llGoApplyInfo;
    @BindView(R.id.ll_return_apply_info)
    LinearLayout llReturnApplyInfo;
    @BindView(R.id.ll_change_refund_container_go)
    LinearLayout llChangeRefundContainerGo;//去程退改签
    @BindView(R.id.ll_change_refund_container_return)
    LinearLayout llChangeRefundContainerReturn;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;//预计费用
    @BindView(R.id.tv_details_info)
    TextView tvDetailsInfo;//～明细
    /**
     * A missing "fromType" extra falls back to 6, so the screen then behaves as the order view. A
     * missing "FlightOrderID" leaves flightOrderID null, and that null goes unchanged to the
     * presenter and to the refund and change intents.
     */
    @Override
    protected void initActionBar() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra("fromType", 6);
        flightOrderID = intent.getStringExtra("FlightOrderID");
        MyLog.i("123","机票fromType="+fromType);
        // Only the values 1 and 6 get a title. Any other fromType shows an empty title.
        if (fromType == 6) {
            setActionbarTitle(R.string.flight_order);
        } else if (fromType == 1) {
            setActionbarTitle(R.string.flight_ticket_approval);
        } else {
            setActionbarTitle("");
        }
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {
    }

    /**
     * Registers this activity as the single click listener for every toggle and action view. It
     * then makes the pay, delivery, travel purpose, authorization code and approval sections match
     * their flags, so the first layout shows these closed. The passenger and contact lists get
     * their visibility in doBusiness, once adapters exist.
     */
    @Override
    protected void setListener() {
        llGoCheck.setOnClickListener(this);
        llReturnCheck.setOnClickListener(this);
        tvApprovalBy.setOnClickListener(this);
        tvApprovalVeto.setOnClickListener(this);
        tvDetailsInfo.setOnClickListener(this);
        rlPassengerOpen.setOnClickListener(this);
        rlContactsOpen.setOnClickListener(this);
        rlDeliveryOpen.setOnClickListener(this);
        rlPayOpen.setOnClickListener(this);
        rlTravelPurposeOpen.setOnClickListener(this);
        rlAuthorizationCodeOpen.setOnClickListener(this);
        rlAprovalOpen.setOnClickListener(this);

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
        rlAuthorizationCodeOpen.setSelected(isAuthorizationCodeOpen);
        if (isAuthorizationCodeOpen) {
            llAuthorizationCode.setVisibility(View.VISIBLE);
        } else {
            llAuthorizationCode.setVisibility(View.GONE);
        }
        rlAprovalOpen.setSelected(isApprovalOpen);

        if (isApprovalOpen){
            flApprovalFlow.setVisibility(View.VISIBLE);
        } else {
            flApprovalFlow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void doBusiness() {
        // Re-renders the whole screen from detailBean on each call, so it must also reset state
        // that a single-leg or changed order would otherwise inherit from an earlier render.
        if (detailBean != null) {
            llOperate.setVisibility(View.VISIBLE);
            // In approval mode the bottom bar keeps only the approve and veto buttons, and the
            // whole bar is hidden when canVetting is false. The refund and change containers are
            // hidden in this mode.
            if (fromType == 1) {
                if (detailBean.canVetting) {
                    llOrderOperate.setVisibility(View.GONE);
                    llApprovalOperate.setVisibility(View.VISIBLE);
                } else {
                    llOperate.setVisibility(View.GONE);
                }
                llChangeRefundContainerGo.setVisibility(View.GONE);
                llChangeRefundContainerReturn.setVisibility(View.GONE);
            } else if (fromType == 6) {
                llOrderOperate.setVisibility(View.VISIBLE);
                llApprovalOperate.setVisibility(View.GONE);
                llChangeRefundContainerGo.setVisibility(View.VISIBLE);
                llChangeRefundContainerReturn.setVisibility(View.VISIBLE);
                if ("个人支付".equals(detailBean.PayTypeName)){
                    if ("已支付".equals(detailBean.PayStatusDisplayName)){
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.already_paid));//已支付
                        // throttleFirst(2, SECONDS) lets a click through and drops any others for
                        // the next two seconds. Taps at 0 s, 1 s and 2.5 s deliver only the ones
                        // at 0 s and 2.5 s.
                        RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                            ToastUtils.showShort(R.string.show_order_paid);
                        });
                    } else if ("用户取消".equals(detailBean.OrderStatusDisplayName)||"通知取消".equals(detailBean.OrderStatusDisplayName)){
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.pay));//已取消
                        tvOrderPay.setOnClickListener(null);

                    } else {
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                        tvOrderPay.setText(getResources().getString(R.string.pay));//支付
                        // The pay click is wired only when FlightInfos is non-null. Otherwise the
                        // button is red but has no pay subscription from this branch.
                        if (detailBean.FlightInfos != null ) {
                            RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                                // hasReturn is read when the button is clicked, not when the
                                // subscription is made. It therefore sees returnFlightInfo as set
                                // later in this same doBusiness call by initReturnFlightInfo.
                                boolean hasReturn = returnFlightInfo != null;
                                Intent intent = new Intent(context, WXPayEntryActivity.class);
                                PayBean payModel = new PayBean(6, hasReturn);
                                payModel.setOrderID(detailBean.OrderID);
                                payModel.setTotalMoney(detailBean.SalesPrice);
                                intent.putExtra("payModel", payModel);
                                startActivity(intent);
                            });
                        }
                    }
                } else {
                    // For non-personal payment the pay button becomes a resend-approval button. It
                    // is active (red, calling presenter.reVettingFlight) only when the application
                    // status is one of the two listed names and no approval level exists.
                    // Otherwise it is grey and its subscriber does nothing.
                    if ((detailBean.ApplicationStatusDisplayName.equals("申请审批")||detailBean.ApplicationStatusDisplayName.equals("未发起"))
                            && detailBean.approvalLevelDto == null) {
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_red));
                        tvOrderPay.setText(getResources().getString(R.string.resend_approval));//重新发起
                        RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                                presenter.reVettingFlight(detailBean.OrderID);//重新发起审批

                        });

                    } else {
                        tvOrderPay.setTextColor(getResources().getColor(R.color.default_gray_1));
                        tvOrderPay.setText(getResources().getString(R.string.resend_approval));//重新发起
                        RxView.clicks(tvOrderPay).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                        });
                    }

                }
                    // The cancel button is handled after the pay-type branch, so in order mode it
                    // applies to every pay type. Only the two listed order statuses get a cancel
                    // action, and that action asks for confirmation in an AlertDialog before
                    // presenter.cancelOrder runs. Any other status shows a toast instead.
                    if ("未提交".equals(detailBean.OrderStatusDisplayName) || "预订成功".equals(detailBean.OrderStatusDisplayName)) {
                        tvOrderCancle.setText(getResources().getString(R.string.cancel_order));//取消
                        tvOrderCancle.setTextColor(getResources().getColor(R.color.default_red));
                        RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
                            new AlertDialog(context,R.string.yes,R.string.no,R.string.dialog_cancel_order,() -> {
                                presenter.cancelOrder(detailBean.OrderID);//取消订单
                            }).show();

                        });
                    } else {
                        tvOrderCancle.setText(getResources().getString(R.string.cancel_order));//已取消
                        tvOrderCancle.setTextColor(getResources().getColor(R.color.default_gray_1));
                        RxView.clicks(tvOrderCancle).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid ->
                                ToastUtils.showShort(R.string.show_order_not_cancel));//不可取消
                    }


            }
            // Everything from here on runs in both modes.
            tvTicketsTotal.setText(StrUtil.doubleFormat(detailBean.SalesPrice));
            tvBookDate.setText(DateUtil.convertToStr(detailBean.OrderDate, "yyyy年MM月dd日"));
            tvBookNo.setText(detailBean.OrderNO);
            tvBookMethod.setText(detailBean.OrderType);
            tvBookStatus.setText(detailBean.OrderStatusDisplayName);
            tvBookApprovalStatus.setText(detailBean.ApprovalStatusDisplayName);
            // Cleared before the legs are read, so a reload that returns a single leg does not
            // keep a return leg left over from an earlier detail.
            returnFlightInfo = null;
            // Index 0 is always treated as the outbound leg. A return leg is shown only when the
            // list has exactly two entries. With one entry or with three, the return block is
            // hidden and returnFlightInfo stays null.
            if (detailBean.FlightInfos != null && detailBean.FlightInfos.size() > 0) {
                llGoApplyInfo.setVisibility(View.VISIBLE);
                llReturnApplyInfo.setVisibility(View.VISIBLE);
                List<OrderFlightDetailInfoBean> flightInfos = detailBean.FlightInfos;
                initGoFlightInfo(flightInfos.get(0));
                if (flightInfos.size() == 2) {
                    initReturnFlightInfo(flightInfos.get(1));
                } else {
                    llReturnApplyInfo.setVisibility(View.GONE);
                }
            } else {
                llGoApplyInfo.setVisibility(View.GONE);
                llReturnApplyInfo.setVisibility(View.GONE);
            }

            // A new adapter is built on each refresh. Whether the list shows follows
            // isPassengerOpen, which starts true. Insurance data is taken from the first passenger
            // only.
            if (detailBean.Passengers != null && detailBean.Passengers.size() > 0) {
                passengerAdapter = new OrderFlightPassengerAdapter(detailBean.Passengers, context);
                lvPassenger.setAdapter(passengerAdapter);
                if (isPassengerOpen) {
                    lvPassenger.setVisibility(View.VISIBLE);
                } else {
                    lvPassenger.setVisibility(View.GONE);
                }
                assuranceLists = detailBean.Passengers.get(0).Assurance;
            }
            // After this point assuranceLists is never null, so the price popup built in onClick
            // receives a list even when there are no passengers or no insurance.
            if (assuranceLists == null) {
                assuranceLists = new ArrayList<>();
            }

            if (detailBean.ContactPerson != null && detailBean.ContactPerson.size() > 0) {
                contactAdapter = new OrderContactAdapter(detailBean.ContactPerson, context);
                lvContact.setAdapter(contactAdapter);
                if (isContactsOpen) {
                    lvContact.setVisibility(View.VISIBLE);
                } else {
                    lvContact.setVisibility(View.GONE);
                }
            }

            // The delivery address and method are only overwritten when non-empty. A blank value
            // leaves whatever text the views already had.
            if (StrUtil.isNotEmpty(detailBean.AddressToDelivery)) {
                tvDeliveryAddress.setText(detailBean.AddressToDelivery.trim());
            }
            if (StrUtil.isNotEmpty(detailBean.DeliveryType)) {
                tvDeliverMethod.setText(detailBean.DeliveryType);
            }

            tvTravelPurpose.setText(detailBean.Purpose);
            tvAuthorizationCode.setText(detailBean.AuthorizationCode);
            tvPayMethod.setText(detailBean.PayTypeName);
            // The payment-status row appears only for the 个人支付 pay type.
            if (detailBean.PayTypeName.equals("个人支付")) {
                llPayStatus.setVisibility(View.VISIBLE);
                tvPayStatus.setText(detailBean.PayStatusDisplayName);
            } else {
                llPayStatus.setVisibility(View.GONE);
            }

            // When approval data exists, a VettingFlowFragment is swapped into fl_approval_flow.
            // commitAllowingStateLoss avoids the IllegalStateException that commit would throw if
            // the response arrived after the activity saved its state. The frame's own visibility
            // still follows isApprovalOpen.
            ApprovalLevelBean approval = detailBean.approvalLevelDto;
            if (approval != null) {
                rlApprovalContainer.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_approval_flow, VettingFlowFragment.newInstance(approval), null);
                transaction.commitAllowingStateLoss();
            } else {
                rlApprovalContainer.setVisibility(View.GONE);
            }

            slApplyDetail.smoothScrollTo(0, 20);
            slApplyDetail.setFocusable(true);
            slApplyDetail.setVisibility(View.VISIBLE);
            slApplyDetail.smoothScrollTo(0, 20);
            slApplyDetail.setFocusable(true);
        } else {
            // Without a detail the content stays INVISIBLE, which keeps its layout space, rather
            // than GONE.
            slApplyDetail.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the leg in goFlightInfo for the outbound policy click and the price popup, then fills
     * the outbound views. The info line joins airline, flight number and aircraft type with "|",
     * and appends the meal only when non-empty. For example "Air", "X100" and "320" with no meal
     * give "Air|X100|320".
     */
    public void initGoFlightInfo(OrderFlightDetailInfoBean flightDetailInfoBean) {
        goFlightInfo = flightDetailInfoBean;
        tvGoFromDate.setText(DateUtil.convertToStr(flightDetailInfoBean.TakeoffDate, "MM-dd   EE"));
        tvGoApplyCity.setText(flightDetailInfoBean.TakeoffCity + "-" + flightDetailInfoBean.LandingCity);
        StringBuilder sb = new StringBuilder(flightDetailInfoBean.AirlineCompanyName);
        sb.append("|" + flightDetailInfoBean.FlightNo);
        sb.append("|" + flightDetailInfoBean.AircraftType);
        if (StrUtil.isNotEmpty(flightDetailInfoBean.MealDesc)) {
            sb.append("|" + flightDetailInfoBean.MealDesc);
        }
        tvGoFlightInfo.setText(StrUtil.isNotEmpty(sb.toString()) ? sb.toString() : "");
        tvGoDepartureTime.setText(DateUtil.convertToStr(flightDetailInfoBean.TakeoffDate, "HH:mm"));
        tvGoArriveTime.setText(DateUtil.convertToStr(flightDetailInfoBean.LandingDate, "HH:mm"));
        // Airport and terminal are joined with no separator between them.
        String goDepartureAirpor = flightDetailInfoBean.TakeoffAirport+flightDetailInfoBean.TakeoffTerminal;
        tvGoDepartureAirport.setText(goDepartureAirpor);
        String goArriveAirport = flightDetailInfoBean.LandingAirport+flightDetailInfoBean.LandingTernimal;
        tvGoArriveAirport.setText(goArriveAirport);
        // Each price is formatted by StrUtil.doubleFormat and prefixed with ￥, for the ticket,
        // fuel and construction charges alike.
        String goTicketPrice= "￥"+StrUtil.doubleFormat(flightDetailInfoBean.Price);
        tvGoTicketPrice.setText(goTicketPrice);
        String goFlightFuelPrice = "￥"+StrUtil.doubleFormat(flightDetailInfoBean.FuelCharge);
        tvGoFlightFuelPrice.setText(goFlightFuelPrice);
        String goFlightBulidingPrice = "￥"+StrUtil.doubleFormat(flightDetailInfoBean.ConstructionCharge);
        tvGoFlightBulidingPrice.setText(goFlightBulidingPrice);
        // The actual-carrier line appears only when the flight is a code share and
        // ActualCarryFlightNo is non-empty. Both conditions are needed.
        if (flightDetailInfoBean.IsCodeShare && StrUtil.isNotEmpty(flightDetailInfoBean.ActualCarryFlightNo)) {
            tvGoShareFlightInfo.setVisibility(View.VISIBLE);
            tvGoShareFlightInfo.setText("实际承运 " + flightDetailInfoBean.ActualCarryFlightNo);
        } else {
            tvGoShareFlightInfo.setVisibility(View.GONE);
        }
        // The refund and change buttons receive this leg's PnrID, but the order id read from the
        // intent rather than detailBean.OrderID.
        refundTicket(tvRefundTicketGo,flightDetailInfoBean.CanRefund,flightDetailInfoBean.PnrID,flightOrderID);
        changeTicket(tvChangeInGo,flightDetailInfoBean.CanChange,flightDetailInfoBean.PnrID,flightOrderID);

    }

    /**
     * Mirrors initGoFlightInfo for the return views, using the same "|" info line, the
     * airport-plus-terminal strings and the ￥ prices, and it wires the return refund and change
     * buttons.
     */
    public void initReturnFlightInfo(OrderFlightDetailInfoBean flightDetailInfoBean) {
        // Set here and cleared in doBusiness, so it stays null unless the order has exactly two
        // flight entries.
        returnFlightInfo = flightDetailInfoBean;
        tvReturnFromDate.setText(DateUtil.convertToStr(flightDetailInfoBean.TakeoffDate, "MM-dd   EE"));
        tvReturnApplyCity.setText(flightDetailInfoBean.TakeoffCity + "-" + flightDetailInfoBean.LandingCity);
        StringBuilder sb = new StringBuilder(flightDetailInfoBean.AirlineCompanyName);
        sb.append("|" + flightDetailInfoBean.FlightNo);
        sb.append("|" + flightDetailInfoBean.AircraftType);
        if (StrUtil.isNotEmpty(flightDetailInfoBean.MealDesc)) {
            sb.append("|" + flightDetailInfoBean.MealDesc);
        }
        tvReturnFlightInfo.setText(StrUtil.isNotEmpty(sb.toString()) ? sb.toString() : "");
        tvReturnDepartureTime.setText(DateUtil.convertToStr(flightDetailInfoBean.TakeoffDate, "HH:mm"));
        tvReturnArriveTime.setText(DateUtil.convertToStr(flightDetailInfoBean.LandingDate, "HH:mm"));
        String returnDepartureAirpor = flightDetailInfoBean.TakeoffAirport+flightDetailInfoBean.TakeoffTerminal;
        tvReturnDepartureAirport.setText(returnDepartureAirpor);
        String returnArriveAirport = flightDetailInfoBean.LandingAirport+flightDetailInfoBean.LandingTernimal;
        tvReturnArriveAirport.setText(returnArriveAirport);
        String returnTicketPrice= "￥"+StrUtil.doubleFormat(flightDetailInfoBean.Price);
        tvReturnTicketPrice.setText(returnTicketPrice);
        String returnFlightFuelPrice = "￥"+StrUtil.doubleFormat(flightDetailInfoBean.FuelCharge);
        tvReturnFlightFulesPrice.setText(returnFlightFuelPrice);
        String returnFlightBulidingPrice = "￥"+StrUtil.doubleFormat(flightDetailInfoBean.ConstructionCharge);
        tvReturnFlightBulidingPrice.setText(returnFlightBulidingPrice);
        if (flightDetailInfoBean.IsCodeShare && StrUtil.isNotEmpty(flightDetailInfoBean.ActualCarryFlightNo)) {
            tvReturnShareFlightInfo.setVisibility(View.VISIBLE);
            tvReturnShareFlightInfo.setText("实际承运 " + flightDetailInfoBean.ActualCarryFlightNo);
        } else {
            tvReturnShareFlightInfo.setVisibility(View.GONE);
        }
        refundTicket(tvRefundTicketReturn,flightDetailInfoBean.CanRefund,flightDetailInfoBean.PnrID,flightOrderID);
        changeTicket(tvChangeInReturn,flightDetailInfoBean.CanChange,flightDetailInfoBean.PnrID,flightOrderID);

    }

    /**
     * 退票
     */
    public void refundTicket(TextView tvRefund, boolean canRefund, String PnrID, String OrderID) {
        // Marks the button selected and red, and opens FlightRefundActivity with "PnrID" and
        // "OrderID" extras. When canRefund is false it goes grey and gets an empty listener.
        // Because setOnClickListener replaces the previous listener, a leg that becomes
        // non-refundable on reload stops opening the refund screen.
        if (canRefund) {
            tvRefund.setSelected(true);
            TextStyleUtils.setTextColor(context, tvRefund, R.color.default_red);
            tvRefund.setOnClickListener(v -> {
                Intent intent =new Intent(context, FlightRefundActivity.class);//退票
                intent.putExtra("PnrID", PnrID);
                intent.putExtra("OrderID", OrderID);
                startActivity(intent);
            });
        } else {
            tvRefund.setSelected(false);
            TextStyleUtils.setTextColor(context, tvRefund, R.color.default_gray_1);
            tvRefund.setOnClickListener(v -> {
            });
        }
    }

    /**
     * 改签
     */
    public void changeTicket(TextView tvChange,boolean canChange,String PnrID, String OrderID) {
        // Works like refundTicket but opens FlightChangeActivity. The empty listener in the else
        // branch likewise replaces a change action set during an earlier render.
        if (canChange) {
            tvChange.setSelected(true);
            TextStyleUtils.setTextColor(context, tvChange, R.color.default_red);
            tvChange.setOnClickListener(v -> {
                Intent intent = new Intent(context, FlightChangeActivity.class);//改签
                intent.putExtra("PnrID", PnrID);
                intent.putExtra("OrderID", OrderID);
                startActivity(intent);
            });
        } else {
            tvChange.setSelected(false);
            TextStyleUtils.setTextColor(context, tvChange, R.color.default_gray_1);
            tvChange.setOnClickListener(v -> {
            });
        }
    }
    /**
     * The first passenger's insurance purchases, filled in doBusiness and passed to the
     * price-detail popup.
     */
    private List<AssuranceBoughtBean> assuranceLists;
    @BindView(R.id.rl_passenger_open)
    RelativeLayout rlPassengerOpen;
    @BindView(R.id.rl_contacts_open)
    RelativeLayout rlContactsOpen;
    @BindView(R.id.rl_delivery_open)
    RelativeLayout rlDeliveryOpen;
    @BindView(R.id.rl_travel_purpose_open)
    RelativeLayout rlTravelPurposeOpen;
    @BindView(R.id.rl_authorization_code_open)
    RelativeLayout rlAuthorizationCodeOpen;
    @BindView(R.id.rl_pay_open)
    RelativeLayout rlPayOpen;

    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.ll_pay_info)
    LinearLayout llPayInfo;

    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.ll_authorization_code)
    LinearLayout llAuthorizationCode;
    /**
     * Open or closed state of each collapsible section. doBusiness reads these flags but never
     * resets them, so the user's choices survive a data refresh.
     */
    private boolean isPassengerOpen = true;
    private boolean isContactsOpen = false;
    private boolean isDeliveryOpen = false;
    private boolean isTravelPurposeOpen = false;
    private boolean isAuthorizationCodeOpen = false;
    private boolean isPayOpen = false;
    private boolean isApprovalOpen = false;
    /**
     * Starts true so the first onResume loads the detail. It is cleared at that point, so later
     * resumes do not reload while it stays false.
     */
    public boolean isUpdateWhenShow = true;
    @BindView(R.id.lv_passenger)
    MyListView lvPassenger;

    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_deliver_method)
    TextView tvDeliverMethod;
    @BindView(R.id.tv_travel_purpose)
    TextView tvTravelPurpose;
    @BindView(R.id.tv_authorization_code)
    TextView tvAuthorizationCode;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;

    @BindView(R.id.rl_aproval_open)
    RelativeLayout rlAprovalOpen;
    @BindView(R.id.rl_approval_container)
    RelativeLayout rlApprovalContainer;
    @BindView(R.id.fl_approval_flow)
    FrameLayout flApprovalFlow;

    /**
     * The latest detail accepted by refreshUI. It is null until the first response, and the
     * approve, veto and price-detail clicks read it directly.
     */
    private OrderFlightDetailBean detailBean;
    //订单基础信息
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

    //机票去程信息
    @BindView(R.id.tv_go_from_date)
    TextView tvGoFromDate;
    @BindView(R.id.tv_go_apply_city)
    TextView tvGoApplyCity;
    @BindView(R.id.tv_go_flight_info)
    TextView tvGoFlightInfo;
    @BindView(R.id.tv_go_departure_time)
    TextView tvGoDepartureTime;
    @BindView(R.id.tv_go_arrive_time)
    TextView tvGoArriveTime;
    @BindView(R.id.tv_go_departure_airport)
    TextView tvGoDepartureAirport;
    @BindView(R.id.tv_go_arrive_airport)
    TextView tvGoArriveAirport;

    @BindView(R.id.tv_go_ticket_price)
    TextView tvGoTicketPrice;
    @BindView(R.id.tv_go_flight_fuel_price)
    TextView tvGoFlightFuelPrice;
    @BindView(R.id.tv_go_flight_buliding_price)
    TextView tvGoFlightBulidingPrice;
    @BindView(R.id.tv_refund_ticket_go)
    TextView tvRefundTicketGo;
    @BindView(R.id.tv_change_in_go)
    TextView tvChangeInGo;

    @BindView(R.id.tv_go_share_flight_info)
    TextView tvGoShareFlightInfo;

    //机票返程信息
    @BindView(R.id.tv_return_from_date)
    TextView tvReturnFromDate;
    @BindView(R.id.tv_return_apply_city)
    TextView tvReturnApplyCity;
    @BindView(R.id.tv_return_flight_info)
    TextView tvReturnFlightInfo;
    @BindView(R.id.tv_return_departure_time)
    TextView tvReturnDepartureTime;
    @BindView(R.id.tv_return_arrive_time)
    TextView tvReturnArriveTime;
    @BindView(R.id.tv_return_departure_airport)
    TextView tvReturnDepartureAirport;
    @BindView(R.id.tv_return_arrive_airport)
    TextView tvReturnArriveAirport;

    @BindView(R.id.tv_return_ticket_price)
    TextView tvReturnTicketPrice;
    @BindView(R.id.tv_return_flight_fules_price)
    TextView tvReturnFlightFulesPrice;
    @BindView(R.id.tv_return_flight_building_price)
    TextView tvReturnFlightBulidingPrice;
    @BindView(R.id.tv_refund_ticket_return)
    TextView tvRefundTicketReturn;
    @BindView(R.id.tv_change_in_return)
    TextView tvChangeInReturn;

    @BindView(R.id.tv_return_share_flight_info)
    TextView tvReturnShareFlightInfo;

    @BindView(R.id.ll_go_check)
    LinearLayout llGoCheck;//去程政策
    @BindView(R.id.ll_return_check)
    LinearLayout llReturnCheck;//返程政策
    @BindView(R.id.lv_contact)
    MyListView lvContact;


    private OrderFlightPassengerAdapter passengerAdapter;
    private OrderContactAdapter contactAdapter;

    /**
     * Order id from the intent. It is used to load the detail and is sent as "OrderID" to the
     * refund and change screens.
     */
    private String flightOrderID;
    private int fromType;//1审批，6订单

    /**
     * Outbound and return legs rendered last. returnFlightInfo is null for a single-leg order, and
     * that null reaches the policy call and the price popup.
     */
    private OrderFlightDetailInfoBean goFlightInfo;
    private OrderFlightDetailInfoBean returnFlightInfo;

    /**
     * Every section toggle follows the same pattern: flip the flag, mirror it into the header's
     * selected state, then show or hide the section body.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Veto and approve send identical extras, approveType 1 plus the detail's InstanceID
            // and TemplateNodeID, and differ only in the target activity.
            case R.id.tv_approval_veto: //否决
                Intent intentVeto = new Intent(context, ApprovalVetoActivity.class);
                intentVeto.putExtra("approveType", 1);
                intentVeto.putExtra("InstanceID", detailBean.InstanceID);
                intentVeto.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentVeto);
                break;
            case R.id.tv_approval_by://通过
                Intent intentGy = new Intent(context, ApprovalAgreeActivity.class);
                intentGy.putExtra("approveType", 1);
                intentGy.putExtra("InstanceID", detailBean.InstanceID);
                intentGy.putExtra("TemplateNodeID", detailBean.TemplateNodeID);
                startActivity(intentGy);
                break;
            case R.id.ll_go_check://查看政策
                presenter.showCabinpolicies(goFlightInfo);
                break;
            // For a one-way order this passes null, because returnFlightInfo is cleared on each
            // render unless a second leg exists.
            case R.id.ll_return_check://查看政策
                presenter.showCabinpolicies(returnFlightInfo);
                break;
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
            case R.id.rl_passenger_open:
                isPassengerOpen = !isPassengerOpen;
                rlPassengerOpen.setSelected(isPassengerOpen);
                if (isPassengerOpen) {
                    lvPassenger.setVisibility(View.VISIBLE);
                } else {
                    lvPassenger.setVisibility(View.GONE);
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
            case R.id.rl_authorization_code_open:
                isAuthorizationCodeOpen = !isAuthorizationCodeOpen;
                rlAuthorizationCodeOpen.setSelected(isAuthorizationCodeOpen);
                if (isAuthorizationCodeOpen) {
                    llAuthorizationCode.setVisibility(View.VISIBLE);
                } else {
                    llAuthorizationCode.setVisibility(View.GONE);
                }
                break;
            // Builds the fee breakdown from the current detail. The passenger count is 0 when
            // Passengers is null, and the return price is null for a one-way order. The popup is
            // only constructed with the model and context, and nothing else is done with the
            // instance here.
            case R.id.tv_details_info:
                PriceDetailsFightBean orderDetailsModel = new PriceDetailsFightBean();
                orderDetailsModel.setSalesPrice(detailBean.SalesPrice);
                orderDetailsModel.setPassengers(detailBean.Passengers != null ? detailBean.Passengers.size() : 0);//乘机人数
                orderDetailsModel.setGoPrice(goFlightInfo);//去程详情
                orderDetailsModel.setBackPrice(returnFlightInfo);//返程详情
                orderDetailsModel.setAssuranceBought(assuranceLists);
                orderDetailsModel.setBaseServicePirce(detailBean.ServiceCharge);
                new PriceDetailsFlightOrderPopupWindow(orderDetailsModel, context);//审批机票费用详情弹框
                break;
        }

    }

    /**
     * The load request is issued before super.onResume. The flag makes it happen only on the first
     * resume.
     */
    @Override
    protected void onResume() {
        if (isUpdateWhenShow) {
            isUpdateWhenShow = false;
            presenter.getFlightDetailInfo(flightOrderID, fromType);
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
     * A null result is ignored, so the previous detail and screen stay as they were. A non-null
     * result replaces detailBean and re-runs the full render.
     */
    @Override
    public void refreshUI(OrderFlightDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            detailBean = orderDetailBean;
            doBusiness();
        }
    }
}
