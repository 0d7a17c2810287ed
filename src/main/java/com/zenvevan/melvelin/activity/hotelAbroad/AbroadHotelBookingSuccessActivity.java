/*
 * Shows the confirmation screen after an international hotel order is placed. It fills the hotel
 * name and order number from the launching Intent's "OrderName" and "OrderNO" extras and keeps
 * "OrderID" for later. doBusiness writes into tvInfo and tvOrderNo, so initView must already have
 * found them. Tapping the order row or pressing back both reset the activity stack to home through
 * AppManager. Only the order row then opens the hotel order list, passing the saved id with the
 * international and jump flags.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.order.OrderHotelListActivity;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

/**
 * Describe:预订成功页面
 */
public class AbroadHotelBookingSuccessActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvHotelName, tvOrderNo, tvInfo;
    private LinearLayout llOrder;
    /**
     * Read from the "OrderID" extra in doBusiness and passed on in onClick. It stays null if the
     * intent lacks that extra.
     */
    private String OrderID;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_booking_success;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_order_success);
    }

    @Override
    protected void initView() {
        tvHotelName = (TextView) findViewById(R.id.tv_hotel_name);
        tvOrderNo = (TextView) findViewById(R.id.tv_hotel_order_num);
        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        tvInfo = (TextView) findViewById(R.id.tv_info);

        llOrder.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        tvInfo.setText(StrUtil.toDBC(context.getString(R.string.hotel_order_success_explain)));

        Intent intent = getIntent();
        // Each missing extra simply leaves its text view empty or OrderID null. No extra is
        // required.
        if (intent != null) {
            String OrderNO = intent.getStringExtra("OrderNO");
            tvOrderNo.setText(OrderNO);
            OrderID = intent.getStringExtra("OrderID");
            tvHotelName.setText(intent.getStringExtra("OrderName"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 查看订单按钮
            case R.id.ll_order:
                // The stack is reset before the order list starts, and finish afterwards closes
                // this screen as well.
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent = new Intent(context, OrderHotelListActivity.class);
                intent.putExtra("isJumpHotel", true);
                intent.putExtra("HotelOrderID", OrderID);
                intent.putExtra("IsInternational", true);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back performs the same stack reset as the order row but opens nothing. It finishes this
        // screen itself before returning false to the base class.
        AppManager.getAppManager().removeActivityToHome(context);
        finish();
        return false;
    }

}
