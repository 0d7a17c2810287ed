/*
 * Drives the international flight order detail screen by fetching one order's detail by ID,
 * cancelling that order, or resubmitting it for approval. Each action shows a loading indicator,
 * builds a one-entry parameter map keyed OrderID, attaches a success and failure listener, and
 * starts the request with the held activity. A successful cancel or resubmit hides the spinner and
 * then reloads the detail, so the screen redraws from fresh server data instead of patching local
 * fields. Both also hand the international list screen's class to AppManager.isUpdateWhenShow.
 * Every failure path hides the loading indicator and toasts the error message it receives.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderIntlFlightListActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightNoteActivity;
import com.zenvevan.melvelin.api.IntlFlightReVettingApi;
import com.zenvevan.melvelin.api.OrderIntlFlightCancelApi;
import com.zenvevan.melvelin.api.OrderIntlFlightDetailApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderIntlFlightDetailBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.IOrderIntlFlightNoteView;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderIntlFlightNotePresenter extends BasePresenter<IOrderIntlFlightNoteView> {
    /**
     * Set once in the constructor and passed to every api.startRequest call made by this
     * presenter.
     */
    private OrderIntlFlightNoteActivity activity;

    public OrderIntlFlightNotePresenter(OrderIntlFlightNoteActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading indicator is cleared before refreshUI receives the bean. On failure only a toast
     * is shown, so the view keeps whatever content it already had.
     */
    public void getIntlFlightDetailInfo(String flightOrderID) {
        getView().showLoading(R.string.loading,"orderFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", flightOrderID);
        OrderIntlFlightDetailApi api = new OrderIntlFlightDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener<OrderIntlFlightDetailBean>() {
            @Override
            public void onSuccess(OrderIntlFlightDetailBean resultData, String mothead) {
                getView().hideLoading();
                getView().refreshUI(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }
    /**
     * orderID is final because the anonymous listener reads it to reload the detail. On success
     * the cancel spinner is hidden, and then getIntlFlightDetailInfo shows its own loading
     * indicator, so the user sees a second load while the order's new state is fetched.
     */
    public void cancelOrder(final String orderID) {
        getView().showLoading(R.string.loading_cancle_order,"orderIntlFlightCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        OrderIntlFlightCancelApi api = new OrderIntlFlightCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                getIntlFlightDetailInfo(orderID);
                // The class passed here is the international list screen, not this detail screen.
                AppManager.getAppManager().isUpdateWhenShow(OrderIntlFlightListActivity.class);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 重新送审国际机票
     */
    public void reVettingFlight(final String orderID){
        // Follows the same flow as cancelOrder, but uses IntlFlightReVettingApi and its own
        // loading text. The request carries only OrderID.
        getView().showLoading(R.string.loading_revetting, "intlFlightReVetting");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        IntlFlightReVettingApi api = new IntlFlightReVettingApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                // Reloads the detail after re-submission for approval. As in cancelOrder, the
                // class handed to AppManager here is the international list screen class.
                getIntlFlightDetailInfo(orderID);
                AppManager.getAppManager().isUpdateWhenShow(OrderIntlFlightListActivity.class);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

}
