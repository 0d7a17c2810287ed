/*
 * Backs the flight order detail screen. It loads an order's detail from one of two endpoints and
 * sends cancel and re-vetting requests. It also opens the refund-policy popup. Both detail
 * endpoints share a single listener in startRequest, which expects an OrderFlightDetailBean, hides
 * loading, and either refreshes the view or toasts the error. After a successful cancel or
 * re-vetting, the detail is fetched again through the order-detail path (fromType 6).
 * OrderFlightListActivity.class is then passed to AppManager.isUpdateWhenShow.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightNoteActivity;
import com.zenvevan.melvelin.api.ApprovalFlightDetailApi;
import com.zenvevan.melvelin.api.OrderFlightCancelApi;
import com.zenvevan.melvelin.api.OrderFlightDetailApi;
import com.zenvevan.melvelin.api.PlaceReVettingApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderFlightDetailBean;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.IOrderFlightNoteView;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderFlightNotePresenter extends BasePresenter<IOrderFlightNoteView> {


    private OrderFlightNoteActivity activity;

    public OrderFlightNotePresenter(OrderFlightNoteActivity activity) {
        this.activity = activity;
    }

    // fromType 1 loads the approval detail, 6 the order detail; other values do nothing
    public void getFlightDetailInfo(String flightOrderID, int fromType) {
        Map<String, Object> params = new LinkedHashMap<>();
        BaseApi api = null;
        switch (fromType) {
            case 1:
                getView().showLoading(R.string.loading, "approvalFlightDetail");
                // The approval endpoint takes the id under "FlightOrderID", while the order
                // endpoint below takes it under "OrderID".
                params.put("FlightOrderID", flightOrderID);
                api = new ApprovalFlightDetailApi(params);
                startRequest(api);
                break;
            case 6:
                getView().showLoading(R.string.loading, "orderFlightDetail");
                params.put("OrderID", flightOrderID);
                api = new OrderFlightDetailApi(params);
                startRequest(api);
                break;
        }

    }

    /**
     * Attaches the shared result handling to either detail api and starts it, with the activity as
     * context.
     */
    private void startRequest(BaseApi api) {

        api.setOnNextListener(new HttpOnNextListener<OrderFlightDetailBean>() {
            @Override
            public void onSuccess(OrderFlightDetailBean resultData, String mothead) {
                //隐藏进度条
                getView().hideLoading();

                getView().refreshUI(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                //隐藏进度条
                getView().hideLoading();

                ToastUtils.showShort(errorMessage);
            }
        });

        api.startRequest(activity);
    }

    public void cancelOrder(String orderID) {

        getView().showLoading(R.string.loading_cancle_order, "orderCancel");

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        OrderFlightCancelApi cancelApi = new OrderFlightCancelApi(params);

        cancelApi.setOnNextListener(new HttpOnNextListener<Object>() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                //隐藏进度条
                getView().hideLoading();

                // Re-fetches the detail through fromType 6, whichever fromType first loaded the
                // screen, so the view is redrawn from the order-detail endpoint.
                getFlightDetailInfo(orderID, 6);

                AppManager.getAppManager().isUpdateWhenShow(OrderFlightListActivity.class);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                //隐藏进度条
                getView().hideLoading();

                ToastUtils.showShort(errorMessage);
            }
        });

        cancelApi.startRequest(activity);
    }

    /**
     * Follows the same steps as cancelOrder, but uses PlaceReVettingApi and a different loading
     * message and tag.
     */
    public void reVettingFlight(String orderID) {

        getView().showLoading(R.string.loading_revetting, "PlaceReVetting");

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        PlaceReVettingApi cancelApi = new PlaceReVettingApi(params);

        cancelApi.setOnNextListener(new HttpOnNextListener<Object>() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                //隐藏进度条
                getView().hideLoading();

                getFlightDetailInfo(orderID, 6);

                AppManager.getAppManager().isUpdateWhenShow(OrderFlightListActivity.class);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                //隐藏进度条
                getView().hideLoading();

                ToastUtils.showShort(errorMessage);
            }
        });

        cancelApi.startRequest(activity);
    }

    public void showCabinpolicies(OrderFlightDetailInfoBean detailInfoBean) {
        // Nothing happens when the detail or its RuleModel is null. Otherwise the popup is
        // constructed from the RuleModel and the activity, and the presenter keeps no reference to
        // it.
        if (detailInfoBean != null && detailInfoBean.RuleModel != null)
            new RefundPolicyPopupWindow(detailInfoBean.RuleModel, activity);
    }

}
