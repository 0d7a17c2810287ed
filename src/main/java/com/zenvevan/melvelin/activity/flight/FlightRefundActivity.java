/*
 * Refund request screen for one flight order and PNR. doBusiness starts the init request, whose
 * success fills the segment cards, the passenger list and the shared contact list, and then
 * reveals the page. A broadcast receiver registered in setListener appends or replaces contacts.
 * The next button checks that a passenger and a contact are selected, then posts SaveRefundParams
 * as JSON. A successful save closes every screen down to home and opens the refund order list.
 */
package com.zenvevan.melvelin.activity.flight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.activity.ChooseContactsActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightRefundListActivity;
import com.zenvevan.melvelin.adapter.AirRefundContactAdapter;
import com.zenvevan.melvelin.adapter.AirRefundPassengerAdapter;
import com.zenvevan.melvelin.api.FlightRefundInitInfoApi;
import com.zenvevan.melvelin.api.FlightRefundSaveApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.AirRefundInitBean;
import com.zenvevan.melvelin.bean.AirRefundSegment;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.request.SaveRefundParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlightRefundActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.lv_passenger)
    MyListView lvPassenger;
    @BindView(R.id.ll_flight_info_container) // 航班详情
            LinearLayout llFlightInfoContainer;
    @BindView(R.id.lv_contact)
    MyListView lvContact;
    @BindView(R.id.ll_add_contact_info)
    LinearLayout llAddContactInfo;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;

    private AirRefundPassengerAdapter passengerRefundAdapter;
    private AirRefundContactAdapter contactAdapter;
    /**
     * Null until the init request succeeds, and the next button does nothing while it is null.
     */
    private AirRefundInitBean refundInitBean;
    /**
     * The same list instance is handed to contactAdapter, so it must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would detach it from the adapter.
     */
    private List<ContactBean> contactList;
    /**
     * Registered in setListener and unregistered in onDestroy.
     */
    private FlightRefundBroadcastReceiver bookBroadcastReceiver;
    private String PnrID;
    private String OrderID;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_refund;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle("退票");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        bookBroadcastReceiver = new FlightRefundBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zenvevan.melvelin.UpdateRefund");
        registerReceiver(bookBroadcastReceiver, intentFilter);

        // 添加联系人
        llAddContactInfo.setOnClickListener(v -> {
            Intent intentAddContactInfo = new Intent();
            intentAddContactInfo.setClass(context, ChooseContactsActivity.class);
            intentAddContactInfo.putExtra("fromType", 6);
            startActivity(intentAddContactInfo);
        });

        tvNext.setOnClickListener(view -> {
            if (refundInitBean == null) {
                return;
            }
            // contactList is only created in doBusiness, so this guards taps that come before it
            // exists.
            if (contactList == null) {
                return;
            }
            // The passenger check runs first, so with neither a passenger nor a contact chosen
            // only the passenger toast appears.
            if (refundInitBean.getSelectPassenger().size() == 0) {// 没有选择要退的乘机人，就不能提交退票订单
                ToastUtils.showShort("请选择乘客");
            } else if (contactList.size() == 0) {
                ToastUtils.showShort("请选择联系人");
            } else {
                saveRefundOrder(refundInitBean, contactList);
            }
        });
    }

    @Override
    protected void doBusiness() {
        PnrID = getIntent().getStringExtra("PnrID");
        OrderID = getIntent().getStringExtra("OrderID");
        // Stays hidden if the init request fails, leaving only the failure toast.
        rlRefund.setVisibility(View.GONE);// 获取到数据之前先隐藏

        contactList = new ArrayList<>();
        contactAdapter = new AirRefundContactAdapter(contactList, context, 17);
        lvContact.setAdapter(contactAdapter);

        getFlightRefundDetail(OrderID, PnrID);
    }

    /**
     * 获取机票退票详情
     */
    public void getFlightRefundDetail(final String OrderID, final String PnrID) {
        showLoadingDialog(R.string.loading, "getRefundInit");
        // LinkedHashMap keeps the parameters in insertion order, with OrderID before PnrID.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        params.put("PnrID", PnrID);

        FlightRefundInitInfoApi api = new FlightRefundInitInfoApi(params);
        api.setOnNextListener(new HttpOnNextListener<AirRefundInitBean>() {
            @Override
            public void onSuccess(AirRefundInitBean resultData, String mothead) {
                hideLoadingDialog();
                refundInitBean = resultData;

                // 显示航班行程
                llFlightInfoContainer.removeAllViews();
                if (resultData.Segments != null) {
                    for (AirRefundSegment segment : resultData.Segments) {
                        llFlightInfoContainer.addView(addSegmentView(segment));
                    }
                }

                // 显示乘机人
                if (resultData.Passengers != null) {
                    passengerRefundAdapter = new AirRefundPassengerAdapter(resultData.Passengers, context);
                    lvPassenger.setAdapter(passengerRefundAdapter);
                }

                // 显示联系人
                if (resultData.ContactPerson != null) {
                    // Replaces the contents in place instead of swapping lists, so the adapter and
                    // the broadcast receiver keep working on the same instance.
                    contactList.clear();
                    contactList.addAll(resultData.ContactPerson);
                    contactAdapter.notifyDataSetChanged();
                }

                // The page is revealed only after all three sections have been filled.
                rlRefund.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort("获取退票信息失败");
            }
        });
        api.startRequest(context);
    }

    /**
     * 保存机票退票订单
     */
    public void saveRefundOrder(AirRefundInitBean refundInitBean, List<ContactBean> contactList) {
        showLoadingDialog(R.string.loading, "saveRefundOrder");
        SaveRefundParams refundParams = new SaveRefundParams(refundInitBean, contactList);
        // The params object is serialized to a JSON string, and the save API receives that string
        // instead of a map.
        FlightRefundSaveApi api = new FlightRefundSaveApi(JSONTools.objectToJson(refundParams));
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                // 关闭除home外的所有页面
                AppManager.getAppManager().removeActivityToHome(context);
                // 跳转到退票订单列表
                Intent intent = new Intent(context, OrderFlightRefundListActivity.class);
                startActivity(intent);

                finish();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort("提交退票申请失败");
            }
        });
        api.startRequest(context);
    }

    public View addSegmentView(AirRefundSegment segment) {
        // With a null parent the root's layout_ attributes are not applied, and addView in the
        // container uses its default params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_flight_info, null);
        TextView tvDepartureDate = (TextView) view.findViewById(R.id.tv_departure_date);
        TextView tvCityInfo = (TextView) view.findViewById(R.id.tv_city_info);
        TextView tvFlightInfo = (TextView) view.findViewById(R.id.tv_flight_info);
        TextView tvDepartureTime = (TextView) view.findViewById(R.id.tv_departure_time);
        TextView tvArriveTime = (TextView) view.findViewById(R.id.tv_arrive_time);
        TextView tvDepartureAirport = (TextView) view.findViewById(R.id.tv_departure_airport);
        TextView tvArriveAirport = (TextView) view.findViewById(R.id.tv_arrive_airport);
        TextView tvTicketPrice = (TextView) view.findViewById(R.id.tv_ticket_price);
        TextView tvFuelPrice = (TextView) view.findViewById(R.id.tv_fuel_price);
        TextView tvFlightBuildingPrice = (TextView) view.findViewById(R.id.tv_flight_building_price);

        LinearLayout llCheck = (LinearLayout) view.findViewById(R.id.ll_check);

        // The date line uses the pattern MM-dd EE, and the two time lines use HH:mm on DepartDate
        // and ArrivalDate.
        String departureDate = DateUtil.convertToStr(segment.DepartDate, "MM-dd EE");
        tvDepartureDate.setText(departureDate);

        String cityInfo = segment.DepartCityName + "-" + segment.ArrivalCityName;
        tvCityInfo.setText(cityInfo);

        String fligntInfo = segment.AirLineName + "|" + segment.FlightNo + "|" + segment.AirLineCode;
        if (!StrUtil.isNotEmpty(fligntInfo)) {
            fligntInfo = "";
        }
        tvFlightInfo.setText(fligntInfo);

        String departureTime = DateUtil.convertToStr(segment.DepartDate, "HH:mm");
        tvDepartureTime.setText(departureTime);

        String arriveTime = DateUtil.convertToStr(segment.ArrivalDate, "HH:mm");
        tvArriveTime.setText(arriveTime);

        // Airport name and terminal are joined with no separator, so "Airport" and "T2" display as
        // "AirportT2".
        String departAirport = segment.DepartAirportName + segment.DepartTerminal;
        tvDepartureAirport.setText(departAirport);

        String arriveAirport = segment.ArrivalAirportName + segment.ArrivalTerminal;
        tvArriveAirport.setText(arriveAirport);

        // Each of the three prices is formatted by StrUtil.doubleFormat and prefixed with the ￥
        // sign.
        String goTicketPrice = "￥" + StrUtil.doubleFormat(segment.SalePrice);
        tvTicketPrice.setText(goTicketPrice);

        String goFlightFuelPrice = "￥" + StrUtil.doubleFormat(segment.FuelOilTax);
        tvFuelPrice.setText(goFlightFuelPrice);

        String goFlightBulidingPrice = "￥" + StrUtil.doubleFormat(segment.AirportTax);
        tvFlightBuildingPrice.setText(goFlightBulidingPrice);
        // Tapping only constructs the policy popup, and only when the segment has a
        // refundPolicyBean; otherwise the tap does nothing.
        llCheck.setOnClickListener(v -> {
            // 弹出退改信息提示弹窗
            if (segment.refundPolicyBean != null) {
                new RefundPolicyPopupWindow(segment.refundPolicyBean, context);
            }
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where setListener never created the receiver.
        if (bookBroadcastReceiver != null) {
            unregisterReceiver(bookBroadcastReceiver);
        }
        super.onDestroy();
    }

    private class FlightRefundBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.zenvevan.melvelin.UpdateRefund")) {
                ContactBean contactBean = (ContactBean) intent.getSerializableExtra("contactInfo");
                boolean isModify = intent.getBooleanExtra("isModify", false);
                // -1 is the default and means "not an edit", so a broadcast without a position
                // takes the append branch.
                int position = intent.getIntExtra("position", -1);

                // An edit replaces the contact only when the index is inside the list and the bean
                // is present; an edit that fails either check changes nothing. Every broadcast
                // that is not an edit appends.
                if (isModify && position > -1) {
                    if (contactList != null && contactList.size() > position && contactBean != null) {
                        contactList.set(position, contactBean);
                    }
                } else {
                    contactList.add(contactBean);
                }

                // The adapter is refreshed after either branch, including an edit that changed
                // nothing.
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
