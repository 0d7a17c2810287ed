/*
 * Backs the train order detail screen by loading the detail from one of two endpoints chosen by
 * fromType, cancelling or resubmitting the order for approval, and fetching the reasons ticket
 * issue failed. Both detail endpoints share the one listener in startRequest, which expects an
 * OrderTrainDetailBean, so either endpoint must return that shape. After a successful cancel or
 * resubmit, the detail is reloaded with fromType 10, whichever source first opened the screen. The
 * train list class is then handed to AppManager.isUpdateWhenShow. Every failure hides loading and
 * toasts the message.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainNoteActivity;
import com.zenvevan.melvelin.api.ApprovalTrainDetailApi;
import com.zenvevan.melvelin.api.OrderTrainCancelApi;
import com.zenvevan.melvelin.api.OrderTrainDetailApi;
import com.zenvevan.melvelin.api.OrderTrainGetFailApi;
import com.zenvevan.melvelin.api.TrainReVettingApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderTrainDetailBean;
import com.zenvevan.melvelin.bean.OrderTrianFailReason;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.IOrderTrainNoteView;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OrderTrainNotePresenter extends BasePresenter<IOrderTrainNoteView> {

    private OrderTrainNoteActivity activity;

    public OrderTrainNotePresenter(OrderTrainNoteActivity activity) {
        this.activity = activity;
    }


    /**
     * Only fromType 5 (ApprovalTrainDetailApi) and fromType 10 (OrderTrainDetailApi) start a
     * request. Any other value does nothing, not even show a loading indicator. Both branches send
     * the ID under OrderID and differ only in API class and loading tag.
     */
    public void getTrainDetailInfo(String zalraLioID, int fromType) {
        if (fromType == 5) {
            getView().showLoading(R.string.loading,"approvalTrainDetail");
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("OrderID", zalraLioID);
            ApprovalTrainDetailApi api = new ApprovalTrainDetailApi(params);
            startRequest(api);
        } else if (fromType == 10) {
            getView().showLoading(R.string.loading,"orderTrainDetail");
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("OrderID", zalraLioID);
            OrderTrainDetailApi api = new OrderTrainDetailApi(params);
            startRequest(api);
        }

    }

    /**
     * This is the shared tail of both detail branches: it attaches a listener typed to
     * OrderTrainDetailBean to any BaseApi and starts it. Any new detail endpoint routed here must
     * produce that bean.
     */
    private void startRequest(BaseApi api) {
        api.setOnNextListener(new HttpOnNextListener<OrderTrainDetailBean>() {
            @Override
            public void onSuccess(OrderTrainDetailBean resultData, String mothead) {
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
     * Unlike the other requests in this presenter, the cancel call sends the ID under the key ID
     * rather than OrderID, the same key the list presenter's cancel uses.
     */
    public void cancelOrder(final String orderID) {
        getView().showLoading(R.string.loading_cancle_order, "orderCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", orderID);
        OrderTrainCancelApi api = new OrderTrainCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                // The reload uses fromType 10 regardless of the fromType used originally, so after
                // a cancel the screen shows data from OrderTrainDetailApi.
                getTrainDetailInfo(orderID, 10);
                AppManager.getAppManager().isUpdateWhenShow(OrderTrainListActivity.class);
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
     * 重新送审火车票
     */
    public void reVettingTrain(final String orderID){
        // Same shape as cancelOrder, but with TrainReVettingApi and the key OrderID. Success
        // likewise reloads through fromType 10 and flags the train list class.
        getView().showLoading(R.string.loading_revetting, "trainReVetting");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        TrainReVettingApi api = new TrainReVettingApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                getTrainDetailInfo(orderID, 10);
                AppManager.getAppManager().isUpdateWhenShow(OrderTrainListActivity.class);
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
     * 获取出票失败原因
     *
     * */
    public void getTrainFailReason(String orderID) {
        // Uses the loading tag orderCancel, the same tag as cancelOrder. The returned reason list
        // goes to showTrainFailReason as is, and the detail is not reloaded.
        getView().showLoading(R.string.loading_train_fail_reason,"orderCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        OrderTrainGetFailApi api = new OrderTrainGetFailApi(params);
        api.setOnNextListener(new HttpOnNextListener<ArrayList<OrderTrianFailReason>>() {
            @Override
            public void onSuccess(ArrayList<OrderTrianFailReason> resultData, String mothead) {
                getView().hideLoading();
                getView().showTrainFailReason(resultData);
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
