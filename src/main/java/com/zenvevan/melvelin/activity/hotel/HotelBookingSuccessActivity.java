/*
 * Shows the confirmation screen after a hotel order is placed. doBusiness fills the hotel name and
 * order number from the launching intent's "OrderName" and "OrderNO" extras, sets the explanation
 * text after passing it through StrUtil.toDBC, and keeps "OrderID" for later. Tapping the order
 * row and pressing back both call AppManager.removeActivityToHome and finish this screen. The
 * order row also opens OrderHotelListActivity carrying the saved order id.
 */
package com.zenvevan.melvelin.activity.hotel;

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
 * 酒店预订成功
 */
public class HotelBookingSuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in doBusiness from the "OrderID" extra and read only in onClick. It stays null if
     * the intent lacked that extra, and null is then forwarded as "HotelOrderID".
     */
    private String OrderID;
    private LinearLayout llOrder;
    private TextView tvHotelName,tvOrderNo,tvInfo;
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
        Intent intent=getIntent();
        if(intent!=null){
            String OrderNO = intent.getStringExtra("OrderNO");
            tvOrderNo.setText(OrderNO);
            OrderID=intent.getStringExtra("OrderID");
            tvHotelName.setText(intent.getStringExtra("OrderName"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order:
                // AppManager is called before the list is started and finish() runs after it, the
                // same stack handling the back path uses.
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent=new Intent(context,OrderHotelListActivity.class);
                // Both extras are read by OrderHotelListActivity; the id is the one kept from
                // doBusiness.
                intent.putExtra("isJumpHotel",true);
                intent.putExtra("HotelOrderID",OrderID);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Back makes the same AppManager call as the order row, then finishes without opening
        // another screen.
        AppManager.getAppManager().removeActivityToHome(context);
        finish();
        return false;
    }
}
