/*
 * Shows one hotel order, resubmits it for approval and cancels it. getHotelDetailInfo picks one of
 * two detail APIs by fromType, and both share the private startRequest, which sends an
 * OrderHotelDetailBean to the view. After a successful resubmit or cancel, the detail is reloaded
 * through the fromType 8 path and the hotel list activity is passed to
 * AppManager.isUpdateWhenShow. Every request shows a loading indicator and hides it in both
 * callbacks.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderHotelListActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelNoteActivity;
import com.zenvevan.melvelin.api.ApprovalHotelDetailApi;
import com.zenvevan.melvelin.api.HotelReVettingApi;
import com.zenvevan.melvelin.api.OrderHotelCancelApi;
import com.zenvevan.melvelin.api.OrderHotelDetailApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseApi;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderHotelDetailBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IOrderHotelNoteView;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderHotelNotePresenter extends BasePresenter<IOrderHotelNoteView> {
    /**
     * Activity used to start every request; it is set only in the constructor.
     */
    private OrderHotelNoteActivity activity;

    public OrderHotelNotePresenter( OrderHotelNoteActivity activity) {
        this.activity = activity;
    }
    /**
     * fromType 2 asks the approval detail API with the user's UID, and fromType 8 asks the order
     * detail API. Any other value sends nothing and shows no loading indicator.
     */
    public void getHotelDetailInfo(final  String hotelOrderID,int fromType) {
        if (fromType == 2) {
            getView().showLoading(R.string.loading, "approvalHotelDetail");
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("UID", HSAppliction.getLoginResult().UID);
            params.put("HotelOrderID", hotelOrderID);
            ApprovalHotelDetailApi api = new ApprovalHotelDetailApi(params);
            startRequest(api);
        }else if (fromType == 8){
            getView().showLoading(R.string.loading, "orderHotelDetail");
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("OrderID", hotelOrderID);
            OrderHotelDetailApi api = new OrderHotelDetailApi(params);
            startRequest(api);
        }
    }

    /**
     * One listener serves both detail APIs, so each must return data that parses as
     * OrderHotelDetailBean.
     */
    private void startRequest(BaseApi api) {
        api.setOnNextListener(new HttpOnNextListener<OrderHotelDetailBean>() {
            @Override
            public void onSuccess(OrderHotelDetailBean detailBean, String value) {
                getView().hideLoading();
                getView().refreshUI(detailBean);
            }
            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoading();
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 重新提交审批
     */
    public void reVettingHotel(final String orderID) {
        // Resubmits the order for approval; success reloads the detail so the view shows the new
        // state.
        getView().showLoading(R.string.loading_revetting, "hotelReVetting");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", orderID);
        HotelReVettingApi api = new HotelReVettingApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object object, String mothead) {
                getView().hideLoading();
                // The reload always uses fromType 8, the order detail API, whichever path first
                // opened the screen.
                getHotelDetailInfo(orderID, 8);
                AppManager.getAppManager().isUpdateWhenShow(OrderHotelListActivity.class);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoading();
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String orderID) {
        getView().showLoading(R.string.loading_cancle_order, "orderHotelCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        // UserName comes from the login result's UserRealName, and OrderID is passed through
        // StrUtil.getNotNullString.
        params.put("UserName", HSAppliction.getLoginResult().UserRealName);
        params.put("OrderID", StrUtil.getNotNullString(orderID));
        OrderHotelCancelApi api = new OrderHotelCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object pullToRefreshUrl, String value) {
                getView().hideLoading();
                // The reload again goes through fromType 8, the same as after a resubmit.
                getHotelDetailInfo(orderID, 8);
                AppManager.getAppManager().isUpdateWhenShow(OrderHotelListActivity.class);
            }

            @Override
            public void onFailure(String msg, int code) {
                getView().hideLoading();
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }
}
