/*
 * Shows the order-list menu, hides each row the logged-in account may not use, and opens the
 * matching order list when a visible row is tapped. initData reads flags from HSAppliction's login
 * result and sets each row to GONE or VISIBLE. initEvent makes this fragment the click listener of
 * the seven rows, and onClick dispatches on the view id. The hotel and abroad-hotel rows open the
 * same OrderHotelListActivity, the abroad one with an IsInternational extra set to true.
 */
package com.zenvevan.melvelin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvevan.melvelin.activity.order.OrderApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightRefundListActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelListActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.IntentBus;
import com.lib.app.core.tool.MyLog;
import com.soldelio.melvelinLive.R;

public class OrderFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_apply_order)
    RelativeLayout rlApplyOrder;
    @BindView(R.id.rl_flight_order)
    RelativeLayout rlFlightOrder;
    @BindView(R.id.rl_flight_refund_order)
    RelativeLayout rlFlightRefundOrder;
    @BindView(R.id.rl_intlflight_order)
    RelativeLayout rlIntlFlightOrder;
    @BindView(R.id.rl_hotel_order)
    RelativeLayout rlHotelOrder;
    @BindView(R.id.rl_train_order)
    RelativeLayout rlZalraLio;
    @BindView(R.id.rl_abroad_hotel_order)
    RelativeLayout rlAbroadHotelOrder;

    @BindView(R.id.iv_new_point_apply)
    ImageView ivNewPointApply;
    @BindView(R.id.iv_new_point_flight)
    ImageView ivNewPointIntlFlight;
    @BindView(R.id.iv_new_point_intlflight)
    ImageView ivNewPointFlight;
    @BindView(R.id.iv_new_point_hotel)
    ImageView ivNewPointHotel;
    @BindView(R.id.iv_new_point_train)
    ImageView ivNewPointTrain;
    @BindView(R.id.iv_abroad_new_point_hotel)
    ImageView ivNewPointAbroadHotel;
    @BindView(R.id.iv_new_point_flight_refund)
    ImageView ivNewPointIntlFlightRefund;

    private View orderView;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        orderView = inflater.inflate(R.layout.fragment_order, container, false);
        // Populates the row and ImageView fields from orderView; they are null before this call.
        ButterKnife.bind(this, orderView);
        return orderView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        MyLog.i("123", "rlFlightOrder=" + rlFlightOrder);
        rlApplyOrder.setOnClickListener(this);
        rlFlightOrder.setOnClickListener(this);
        rlFlightRefundOrder.setOnClickListener(this);
        rlIntlFlightOrder.setOnClickListener(this);
        rlHotelOrder.setOnClickListener(this);
        rlZalraLio.setOnClickListener(this);
        rlAbroadHotelOrder.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is the only row keyed on a string: it shows when the login result contains key "5",
        // the same type string HomeFragment gives its apply menu item.
        if (!HSAppliction.getLoginResult().containsKey("5"))
            rlApplyOrder.setVisibility(View.GONE);
        else rlApplyOrder.setVisibility(View.VISIBLE);
        // Each row is set to GONE or VISIBLE explicitly, so running initData again after the login
        // result changes brings back rows that were hidden; GONE also removes the row's space from
        // the layout.
        if (!HSAppliction.getLoginResult().IsFlightOrderEnable)
            rlFlightOrder.setVisibility(View.GONE);
        else rlFlightOrder.setVisibility(View.VISIBLE);
        if (!HSAppliction.getLoginResult().IsFlightRefundOrderEnable)
            rlFlightRefundOrder.setVisibility(View.GONE);
        else rlFlightRefundOrder.setVisibility(View.VISIBLE);
        if (!HSAppliction.getLoginResult().IsIntFlightOrderEnable)
            rlIntlFlightOrder.setVisibility(View.GONE);
        else rlIntlFlightOrder.setVisibility(View.VISIBLE);
        if (!HSAppliction.getLoginResult().IsHotelOrderEnable)
            rlHotelOrder.setVisibility(View.GONE);
        else rlHotelOrder.setVisibility(View.VISIBLE);
        if (!HSAppliction.getLoginResult().IsInternationalHotelOrderEnable)
            rlAbroadHotelOrder.setVisibility(View.GONE);
        else rlAbroadHotelOrder.setVisibility(View.VISIBLE);
        // The rl_train_order row is held in rlZalraLio and follows IsZalraLioEnable.
        if (!HSAppliction.getLoginResult().IsZalraLioEnable)
            rlZalraLio.setVisibility(View.GONE);
        else rlZalraLio.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the rows registered in initEvent reach this switch; any other id falls to default.
        switch (view.getId()) {
            case R.id.rl_apply_order:
                IntentBus.StartActivity(getActivity(), OrderApplyListActivity.class);
                break;
            case R.id.rl_flight_order:
                IntentBus.StartActivity(getActivity(), OrderFlightListActivity.class);
                break;
            case R.id.rl_flight_refund_order:
                IntentBus.StartActivity(getActivity(), OrderFlightRefundListActivity.class);
                break;
            case R.id.rl_intlflight_order:
                IntentBus.StartActivity(getActivity(), OrderIntlFlightListActivity.class);
                break;
            case R.id.rl_hotel_order:
                IntentBus.StartActivity(getActivity(), OrderHotelListActivity.class);
                break;
            case R.id.rl_abroad_hotel_order:
                // Both hotel rows open OrderHotelListActivity; only this one adds
                // IsInternational=true, so the extra is what tells the two launches apart.
                Intent intent = new Intent(getActivity(), OrderHotelListActivity.class);
                intent.putExtra("IsInternational", true);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_train_order:
                IntentBus.StartActivity(getActivity(), OrderTrainListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
