/*
 * Loads pages of flight refund orders and cancels a refund. Each method builds an ordered
 * parameter map, attaches an HttpOnNextListener and starts the request with the stored activity.
 * List results go back to IOrderFlightRefundView only while it is attached, and failures always
 * raise a toast.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderFlightRefundListActivity;
import com.zenvevan.melvelin.api.OrderFlightRefundApi;
import com.zenvevan.melvelin.api.OrderFlightRefundCancelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightBean;
import com.zenvevan.melvelin.interfaces.IOrderFlightRefundView;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderFlightRefundPresenter extends BasePresenter<IOrderFlightRefundView> {
    /**
     * Activity passed to each request; it is set once in the constructor.
     */
    private OrderFlightRefundListActivity activity;

    public OrderFlightRefundPresenter(OrderFlightRefundListActivity activity) {
        this.activity = activity;
    }

    /**
     * Requests one page of refunds, filtered by passenger name; refreshType is only echoed back to
     * the view.
     */
    public void getOrderFlight(final int pageIndex, final int refreshType, String keyValue) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("PageIndex", pageIndex);
        // Page size is fixed at 20, and Status -1 is always sent. Unlike the flight order list,
        // pageIndex goes only into the map and not into the API constructor.
        params.put("PageSize", 20);
        params.put("PsgName", keyValue);
        params.put("Status", -1);
        OrderFlightRefundApi api = new OrderFlightRefundApi(params);
        api.setOnNextListener(new HttpOnNextListener<List<AirRefundOrderFlightBean>>() {
            @Override
            public void onSuccess(List<AirRefundOrderFlightBean> airRefundOrderFlightBeen, String value) {
                MyLog.i(pageIndex + "=onNextFlight=" + airRefundOrderFlightBeen.size());
                // Guards against delivering results after the view has detached.
                if (isViewAttach()) {
                    getView().getOrderFlightSuccess(refreshType, airRefundOrderFlightBeen);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isViewAttach()) {
                    getView().hideLoading(refreshType);
                }
                // The toast does not depend on the view being attached.
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }


    /**
     * Cancels a refund by Id and reports success to the view without passing the Id back.
     */
    public void cancelFlightOrder(final int Id) {
        getView().showLoading(R.string.loading_cancle_order, "cancelRefundOrder");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", Id);
        OrderFlightRefundCancelApi api = new OrderFlightRefundCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object object, String value) {
                // The loading indicator is not hidden in this branch; only the failure path calls
                // hideLoading.
                getView().cancelOrder();
            }

            @Override
            public void onFailure(String msg, int code) {
                // Refresh type 0 closes the indicator opened by this cancel.
                getView().hideLoading(0);
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }
}
