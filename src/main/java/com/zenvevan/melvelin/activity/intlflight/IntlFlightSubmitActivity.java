/*
 * Shows the confirmation page for an international flight order and submits it. The order comes
 * either as IntlFlightSubmit JSON in the intent or, when that extra is absent, is fetched by
 * OrderID and converted, after which doBusiness fills the page again. doBusiness draws segments,
 * passengers, insurance and fee rows, contacts, purpose and payment and delivery details from the
 * shared submitDetailBean, which every click handler and request callback reads. Tapping next asks
 * the server to generate a PNR; company payment then offers navigation choices, while personal
 * payment fetches the first order's amount and opens the payment screen. Backing out asks for
 * confirmation and then closes most tracked activities.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zenvevan.melvelin.activity.MainActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightListActivity;
import com.zenvevan.melvelin.adapter.IntlFlightContactSubmitAdapter;
import com.zenvevan.melvelin.adapter.IntlFlightLegAdapter;
import com.zenvevan.melvelin.adapter.IntlFlightPassengeSubmitAdapter;
import com.zenvevan.melvelin.api.IntlFlightGeneratePnrApi;
import com.zenvevan.melvelin.api.OrderIntlFlightDetailApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.IntlBookSegmenet;
import com.zenvevan.melvelin.bean.IntlFlightPriceDetail;
import com.zenvevan.melvelin.bean.IntlFlightSubmit;
import com.zenvevan.melvelin.bean.IntlInsurance;
import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;
import com.zenvevan.melvelin.bean.PayBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.IntlRulesPopupWindow;
import com.zenvevan.melvelin.pop.PriceDetailsIntlFlightPopupWindow;
import com.zenvevan.melvelin.request.IntlFlightPnrParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;
import com.soldelio.melvelinLive.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 机票提交Activity
 */
public class IntlFlightSubmitActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_booking_open)
    RelativeLayout rlBookingOpen;
    @BindView(R.id.iv_book_operate)
    ImageView ivBookOperate;
    @BindView(R.id.lv_intlflight_go)
    MyListView mlvIntlFlightGo;
    @BindView(R.id.lv_intlflight_return)
    MyListView mlvIntlFlightReturn;
    @BindView(R.id.tv_ticket_price)
    TextView tvTicketPrice;
    @BindView(R.id.tv_tax_price)
    TextView tvTaxPrice;
    @BindView(R.id.tv_fuel_price)
    TextView tvFuelPrice;
    @BindView(R.id.ll_assurance_container)
    LinearLayout llAssuranceContainer;
    @BindView(R.id.tv_tickets_total)
    TextView tvTicketsTotal;
    @BindView(R.id.tv_tickets_details)
    TextView tvTicketsDetails;
    @BindView(R.id.lv_person_info)
    MyListView lvPersonInfo;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.ll_item_number)
    LinearLayout llItemNumber;
    @BindView(R.id.lv_contacts_info)
    MyListView lvContactsInfo;
    @BindView(R.id.tv_travel_purpose)
    TextView tvTravelPurpose;
    @BindView(R.id.ll_travel_purpose)
    LinearLayout llTravelPurpose;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_booking_deliver)
    LinearLayout llBookingDeliver;
    @BindView(R.id.tv_select_deliver_time)
    TextView tvSelectDeliverTime;
    @BindView(R.id.tv_deliver_address)
    TextView tvDeliverAddress;
    @BindView(R.id.ll_deliver_address)
    LinearLayout llDeliverAddress;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_go_check)
    TextView tvGoCheck;
    @BindView(R.id.tv_go_booking_city)
    TextView tvGoBookingCity;
    @BindView(R.id.tv_go_booking_data)
    TextView tvGoBookingData;
    @BindView(R.id.tv_return_booking_city)
    TextView tvReturnBookingCity;
    @BindView(R.id.tv_return_booking_data)
    TextView tvReturnBookingData;
    @BindView(R.id.ll_return_booking_info)
    LinearLayout llReturnBookingInfo;
    @BindView(R.id.sc_contanier)
    ScrollView scContanier;

    /**
     * Whether the leg lists are expanded. It flips on each tap of rlBookingOpen and starts
     * collapsed, matching initFlightInfo, which hides both lists.
     */
    private boolean isOpenBooking = false;
    /**
     * Set in doBusiness from PayTypeName and read after a successful PNR request to choose between
     * paying now and showing the success dialog.
     */
    private boolean isPersonalPay;
    /**
     * The single source of page data and request parameters. It is null until either the intent
     * extra is parsed or getOrderIntlFlightInfo succeeds, so click handlers check it before use.
     */
    private IntlFlightSubmit submitDetailBean;

    private IntlFlightPassengeSubmitAdapter passengeInfoAdapter;
    private IntlFlightContactSubmitAdapter contactInfoAdapter;
    //去程机票段Adapter，如果是单程，改机票段Adapter用来存单程的数据
    private IntlFlightLegAdapter intlFlightLegAdapterGo;
    //返程机票段Adapter
    private IntlFlightLegAdapter intlFlightLegAdapterReturn;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_submit;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.flight_submit);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        rlBookingOpen.setOnClickListener(this);
        tvTicketsDetails.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvGoCheck.setOnClickListener(this);

        // The intent decides how the page is filled. Without a "submitDetailBean" extra, the bean
        // stays null and an asynchronous detail request by OrderID supplies it later.
        Intent intent = getIntent();
        if (intent.hasExtra("submitDetailBean")) {
            submitDetailBean = JSONObject.parseObject(intent.getStringExtra("submitDetailBean"),
                    IntlFlightSubmit.class);
        } else {
            String OrderID = intent.getStringExtra("OrderID");
            getOrderIntlFlightInfo(OrderID);
        }
    }

    @Override
    protected void doBusiness() {
        // A null bean means the order detail request has not yet returned, so the content is made
        // invisible. getOrderIntlFlightInfo calls this method again once the bean exists.
        if (submitDetailBean != null) {
            scContanier.setVisibility(View.VISIBLE);
            // The header total comes from the bean's Amount, not from the per-adult prices that
            // initFlightInfo writes.
            tvTicketsTotal.setText("￥" + StrUtil.doubleFormat(submitDetailBean.Amount));
            if (submitDetailBean.getSegments() != null && submitDetailBean.getSegments().size() > 0) {
                initFlightInfo();
            }
            // Insurance and fee rows are built only when there is at least one passenger. With an
            // empty passenger list, llAssuranceContainer keeps whatever it held before.
            if (submitDetailBean.Passengers != null && submitDetailBean.Passengers.size() > 0) {
                passengeInfoAdapter =
                        new IntlFlightPassengeSubmitAdapter(submitDetailBean.getPassengers(), context);
                lvPersonInfo.setAdapter(passengeInfoAdapter);
                initAssuranceView(submitDetailBean.getAssurances(), submitDetailBean.getPriceDetail());
            }
            if (StrUtil.isNotEmpty(submitDetailBean.CustomItemVal)) {
                llItemNumber.setVisibility(View.VISIBLE);
                tvItemNumber.setText(submitDetailBean.CustomItemVal);
            } else {
                llItemNumber.setVisibility(View.GONE);
            }
            if (submitDetailBean.getContacts() != null && submitDetailBean.getContacts().size() > 0) {
                contactInfoAdapter =
                        new IntlFlightContactSubmitAdapter(submitDetailBean.getContacts(), context);
                lvContactsInfo.setAdapter(contactInfoAdapter);
            }

            // This runs after initFlightInfo, so the visibility chosen here from the purpose text
            // replaces the one initFlightInfo set from the company configuration.
            if (StrUtil.isNotEmpty(submitDetailBean.getPurpose())) {
                tvTravelPurpose.setText(submitDetailBean.getPurpose());
                llTravelPurpose.setVisibility(View.VISIBLE);
            } else {
                llTravelPurpose.setVisibility(View.GONE);
            }
            //在公司支付不显示此信息面板
            if (submitDetailBean.PayTypeName.equals("公司支付")) {
                isPersonalPay = false;
                tvPayType.setText("公司支付");
                llBookingDeliver.setVisibility(View.GONE);
            } else {
                isPersonalPay = true;
                tvPayType.setText("个人支付");
                llBookingDeliver.setVisibility(View.VISIBLE);
                tvSelectDeliverTime.setText(submitDetailBean.DeliveryType);
            }
            // The address row is hidden for "无需配送" (no delivery needed) or "自取" (self pickup),
            // whatever the payment type. Any other DeliveryType shows the trimmed
            // AddressToDelivery.
            if (submitDetailBean.DeliveryType.equals("无需配送") || submitDetailBean.DeliveryType.equals(
                    "自取")) {
                llDeliverAddress.setVisibility(View.GONE);
            } else {
                llDeliverAddress.setVisibility(View.VISIBLE);
                tvDeliverAddress.setText(submitDetailBean.AddressToDelivery.trim());
            }
        } else {
            scContanier.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Segment 0 is treated as the outbound or one-way journey and segment 1 as the return. More
     * than two segments still only fill these two blocks. Callers ensure the segment list is
     * non-empty before calling.
     */
    public void initFlightInfo() {
        if (submitDetailBean.getSegments().size() > 1) {
            llReturnBookingInfo.setVisibility(View.VISIBLE);
        } else {
            llReturnBookingInfo.setVisibility(View.GONE);
        }
        //先隐藏列表，出来要不要开启显示
        mlvIntlFlightGo.setVisibility(View.GONE);
        // Each block shows the segment's departure date as month, day and weekday, the departure
        // and arrival city names joined by "-", and its legs in an IntlFlightLegAdapter.
        if (submitDetailBean.getSegments().size()>0){
            IntlBookSegmenet segmenet = submitDetailBean.getSegments().get(0);
            tvGoBookingData.setText(DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvGoBookingCity.setText(segmenet.getDepartureCityName() + "-" + segmenet.getArrivalCityName());
            intlFlightLegAdapterGo = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightGo.setAdapter(intlFlightLegAdapterGo);

        }

        //当返回段存在时
        mlvIntlFlightReturn.setVisibility(View.GONE);
        if (submitDetailBean.getSegments().size() > 1) {
            IntlBookSegmenet segmenet = submitDetailBean.getSegments().get(1);
            tvReturnBookingData.setText(
                    DateUtil.convertToStr(segmenet.getDepartureDateLong(), "MM月dd日  E"));
            tvReturnBookingCity.setText(segmenet.getDepartureCityName() + "-" + segmenet.getArrivalCityName());
            intlFlightLegAdapterReturn = new IntlFlightLegAdapter(context, segmenet.getLegs());
            mlvIntlFlightReturn.setAdapter(intlFlightLegAdapterReturn);
        }
        //获取配置文件，判断是否开启了事由的选项
        if (HSAppliction.getCompanyConfigBean().PurposeIsVisible) {
            llTravelPurpose.setVisibility(View.VISIBLE);
        } else {
            llTravelPurpose.setVisibility(View.GONE);
        }

        // Only adult sale price and adult tax are shown here. Child prices appear only through the
        // fee rows and the price detail popup.
        String salePrice = "￥" + StrUtil.doubleFormat(submitDetailBean.getPriceDetail().AdultSalesPrice);
        String taxPrice = "￥" + StrUtil.doubleFormat(submitDetailBean.getPriceDetail().AdultTax);
        tvTicketPrice.setText(salePrice);
        tvTaxPrice.setText(taxPrice);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                submitOrder();
                break;
            case R.id.rl_booking_open:
                // Expanding always shows the outbound legs. The return legs follow only when the
                // bean reports a round trip, so a one-way order never reveals the empty return
                // list.
                isOpenBooking = !isOpenBooking;
                ivBookOperate.setSelected(isOpenBooking);
                if (submitDetailBean != null) {
                    if (isOpenBooking) {
                        mlvIntlFlightGo.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightGo.setVisibility(View.GONE);
                    }
                }
                if (submitDetailBean != null && submitDetailBean.isRoundTrip()) {
                    if (isOpenBooking) {
                        mlvIntlFlightReturn.setVisibility(View.VISIBLE);
                    } else {
                        mlvIntlFlightReturn.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_go_check:
                if (submitDetailBean != null) {
                    // The rules popup and price popup are created only after the bean exists,
                    // because a tap before the detail request returns would have no data to show.
                    new IntlRulesPopupWindow(submitDetailBean.getRules(), context);
                }
                break;
            case R.id.tv_tickets_details:
                if (submitDetailBean != null) {
                    new PriceDetailsIntlFlightPopupWindow(submitDetailBean.getPriceDetail(),
                            submitDetailBean.getAssurances(),
                            context);
                }
                break;
        }
    }

    /**
     * Rebuilds the fee block from scratch. removeAllViews keeps a second doBusiness pass from
     * duplicating rows. It adds one row per insurance item, then an adult service fee row when
     * AdultServiceFee is above zero, then a child row when both childCount and ChildServiceFee are
     * above zero.
     */
    public void initAssuranceView(List<IntlInsurance> assurances, IntlFlightPriceDetail priceDetail) {
        llAssuranceContainer.removeAllViews();
        if (assurances != null) {
            for (IntlInsurance assuranceBean : assurances) {
                View assuranceView = LayoutInflater.from(context)
                        .inflate(R.layout.flight_view_assurance_submit, llAssuranceContainer, false);
                TextView tvassuranceprice = (TextView) assuranceView.findViewById(R.id.tv_assurance_price);
                TextView tvassurancename = (TextView) assuranceView.findViewById(R.id.tv_assurance_name);
                tvassurancename.setText(assuranceBean.Name);
                tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
                tvassuranceprice.setText(StrUtil.doubleFormat(assuranceBean.InsAmount));
                // Insurance rows use the unit "份" (copies), so a free insurance shows only its
                // count. For example, Price 0 and Count 2 give "2份".
                setAssurancePrice(tvassuranceprice, assuranceBean.Price, assuranceBean.Count, "份");
                llAssuranceContainer.addView(assuranceView);
            }
        } else {
            List<IntlInsurance> insuranceList = new ArrayList<>();
        }
        //添加保险服务费
        //添加单个保险服务费
        if (priceDetail != null && priceDetail.AdultServiceFee > 0) {
            View serviceView = LayoutInflater.from(context)
                    .inflate(R.layout.flight_view_assurance_submit, llAssuranceContainer, false);
            TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.adult_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
            setAssurancePrice(tvassuranceprice, submitDetailBean.priceDetail.AdultServiceFee,
                    priceDetail.adultCount, "人");
            llAssuranceContainer.addView(serviceView);
        }
        //儿童的服务费
        if (priceDetail != null && priceDetail.childCount > 0 && priceDetail.ChildServiceFee > 0) {
            View serviceView = LayoutInflater.from(context)
                    .inflate(R.layout.flight_view_assurance_submit, llAssuranceContainer, false);
            TextView tvassuranceprice = (TextView) serviceView.findViewById(R.id.tv_assurance_price);
            TextView tvassurancename = (TextView) serviceView.findViewById(R.id.tv_assurance_name);
            tvassurancename.setText(R.string.child_service_price);
            tvassurancename.setTextColor(getResources().getColor(R.color.default_gray_2));
            setAssurancePrice(tvassuranceprice, priceDetail.ChildServiceFee, priceDetail.childCount, "人");
            llAssuranceContainer.addView(serviceView);
        }
    }

    /**
     * Builds the price text with TextSpanUtil. A zero price with unit "份" shows only count and
     * unit. Otherwise it shows "￥", the price formatted by StrUtil.doubleFormat in default_orange,
     * then "/unit" when count is 0 or " X count unit" otherwise. A null TextView is ignored.
     */
    public void setAssurancePrice(TextView tvPrice, double price, int count, String unit) {
        if (tvPrice != null) {
            if (price == 0 && unit.equals("份")) {
                TextSpanUtil.create(context).addSection(count + unit).showIn(tvPrice);
            } else {
                if (count == 0) {
                    TextSpanUtil.create(context)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price),
                                    R.color.default_orange)
                            .addSection("/" + unit)
                            .showIn(tvPrice);
                } else {
                    TextSpanUtil.create(context)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price),
                                    R.color.default_orange)
                            .addSection(" X " + count + unit)
                            .showIn(tvPrice);
                }
            }
        }
    }

    /**
     * Sends every order ID in the bean together with its pay type. The loading dialog is hidden in
     * both callbacks, so it never outlives the request.
     */
    public void submitOrder() {
        final long startTime = System.currentTimeMillis();
        showLoadingDialog(R.string.loading_submit_order, "intlFlightGeneratePnr");
        IntlFlightPnrParams pnrParams = new IntlFlightPnrParams();
        pnrParams.setOrderIds(submitDetailBean.getOrderID());
        pnrParams.setPayType(submitDetailBean.getPayType());

        IntlFlightGeneratePnrApi api = new IntlFlightGeneratePnrApi(JSONTools.objectToJson(pnrParams));
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();

                // This call comes before the payment branch, so it is reached on both the personal
                // and company paths.
                AppManager.getAppManager().isUpdateWhenShow(OrderIntlFlightListActivity.class);
                //个人支付时用第一个订单ID去付款
                if (isPersonalPay) {
                    // With an empty order ID list, personal payment does nothing further and the
                    // user stays on this page with no message.
                    if (submitDetailBean.getOrderID().size() > 0) {
                        getTotalPrice(submitDetailBean.getOrderID().get(0));
                    }
                } else {
                    //在公司支付时提示提交成功
                    submitSuccess();
                    // startTime is captured when submitOrder begins, so the logged value covers
                    // the whole PNR request on the company-payment path.
                    MyLog.i("123", "时间Submit=" + (DateUtil.currentTimeMillis() - startTime));
                }
            }

            @Override
            public void onFailure(final String message, int code) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }
        });
        api.startRequest(context);
    }

    /**
     * Both choices first call removeActivityToHome and then finish this page. Confirm opens a new
     * flight query, and cancel opens the order list.
     */
    public void submitSuccess() {
        new AlertDialog(context, R.string.continue_book, R.string.view_the_order,
                R.string.dialog_order_success, new AlertDialog.AlertClickListener() {
            @Override
            public void onConfirm() {
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent = new Intent(context, IntlFlightQueryActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancle() {
                //还是回到订单列表
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent = new Intent(context, OrderIntlFlightListActivity.class);
                startActivity(intent);
                finish();
            }
        }).show();
    }

    //获取金额
    private void getTotalPrice(String OrderID) {
        // Re-reads the order detail after the PNR exists. The payment amount and order Id come
        // from that response, not from the local submitDetailBean.
        showLoadingDialog(R.string.loading_get_price, "orderIntlFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        OrderIntlFlightDetailApi api = new OrderIntlFlightDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                OrderIntlFlightDetailBean orderDetailBean = (OrderIntlFlightDetailBean) resultData;
                Intent intent = new Intent(context, WXPayEntryActivity.class);
                // The PayBean receives the constant 12 and the round-trip flag from the submit
                // bean. The payment screen then reads it from the "payModel" extra.
                PayBean payModel = new PayBean(12,
                        submitDetailBean.isRoundTrip());
                payModel.setOrderID(orderDetailBean.Id);
                payModel.setTotalMoney(orderDetailBean.getPriceDetail().Amount);
                intent.putExtra("payModel", payModel);
                startActivity(intent);
                // This page finishes as soon as the payment screen starts, so returning from
                // payment does not come back to this confirmation.
                finish();
                ToastUtils.showShort(R.string.show_go_pay);
            }

            @Override
            public void onFailure(final String message, int code) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }
        });
        api.startRequest(context);
    }

    //获取机票订单
    private void getOrderIntlFlightInfo(String OrderID) {
        showLoadingDialog(R.string.loading, "orderIntlFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        OrderIntlFlightDetailApi api = new OrderIntlFlightDetailApi(params);
        // Unlike the other requests, this listener is typed, so the result arrives as
        // OrderIntlFlightDetailBean without a cast.
        api.setOnNextListener(new HttpOnNextListener<OrderIntlFlightDetailBean>() {
            @Override
            public void onSuccess(OrderIntlFlightDetailBean resultData, String mothead) {
                hideLoadingDialog();
                //构建成提交订单
                submitDetailBean = new IntlFlightSubmit(resultData);
                doBusiness();
            }

            @Override
            public void onFailure(final String message, int code) {
                hideLoadingDialog();
                ToastUtils.showShort(message);
            }
        });
        api.startRequest(context);
    }

    /**
     * The superclass handler runs first, and then the confirmation dialog is shown. The false
     * return value is passed back to the base class.
     */
    @Override
    protected boolean onClickBackOperation() {
        super.onClickBackOperation();
        doBack();
        return false;
    }

    /**
     * The dialog's confirm action leaves the booking flow, and no other listener method is
     * defined.
     */
    private void doBack() {
        new AlertDialog(context, R.string.continue_back, R.string.continue_submit,
                R.string.dialog_order_submit, new AlertDialog.AlertPopListener() {
            @Override
            public void onConfirm() {
                //不是返回全部
                Observable.from(AppManager.getAppManager().getActivityList()).filter((ac) -> {
                    MyLog.i("123", "继续返回=" + (ac != context));
                    return ac != null && !(ac instanceof MainActivity)
                            && !(ac instanceof OrderIntlFlightListActivity) && ac != context;
                }).subscribe((ac) -> {
                    ac.finish();
                });
                finish();
            }
        }).show();
    }
}
