/*
 * Shows the detail of one flight refund order, cancels that refund, and opens a refund policy
 * popup. Every network call shows a loading indicator, starts the request with the stored activity
 * and hides the indicator in both callbacks. A successful cancel reloads the same detail by ID, so
 * the screen shows the state after the cancel.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderFlightRefundListActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightRefundNoteActivity;
import com.zenvevan.melvelin.api.OrderFlightRefundCancelApi;
import com.zenvevan.melvelin.api.OrderFlightRefundDetailApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.AirRefundOrderFlightDetail;
import com.zenvevan.melvelin.bean.OrderFlightDetailInfoBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.IOrderFlightRefundNoteView;
import com.zenvevan.melvelin.pop.RefundPolicyPopupWindow;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderFlightRefundNotePresenter extends BasePresenter<IOrderFlightRefundNoteView> {
    /**
     * Activity used to start requests and as the popup's parent; it is set only in the
     * constructor.
     */
    private OrderFlightRefundNoteActivity activity;

    public OrderFlightRefundNotePresenter( OrderFlightRefundNoteActivity activity) {
        this.activity = activity;
    }
    /**
     * Loads the refund detail for ID and passes the parsed AirRefundOrderFlightDetail to the view.
     */
    public void getFlightDetailInfo(final int ID) {
        getView().showLoading(R.string.loading, "approvalFlightDetail");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", ID);
        OrderFlightRefundDetailApi api = new OrderFlightRefundDetailApi(params);
        api.setOnNextListener(new HttpOnNextListener<AirRefundOrderFlightDetail>() {
            @Override
            public void onSuccess(AirRefundOrderFlightDetail airRefundOrderFlightDetail, String value) {
                // The loading indicator is hidden before the UI refresh, so it closes even if
                // rendering is slow.
                getView().hideLoading();
                getView().refreshUI(airRefundOrderFlightDetail);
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
     * 取消退票订单
     */
    public void cancelOrder(final int Id) {
        // Cancels the refund identified by Id; the same value is later reused as the detail ID.
        getView().showLoading(R.string.loading_cancle_order, "cancelRefundOrder");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ID", Id);
        OrderFlightRefundCancelApi api = new OrderFlightRefundCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object object, String value) {
                getView().hideLoading();
                // Reloads the detail with the same Id, which opens a second loading indicator
                // right after this one closes.
                getFlightDetailInfo(Id);
                // Hands the refund list activity class to AppManager.isUpdateWhenShow only after a
                // successful cancel; the return value is not used.
                AppManager.getAppManager().isUpdateWhenShow(OrderFlightRefundListActivity.class);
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
     * Does nothing unless both the bean and its RuleModel are non-null, so a detail that has not
     * loaded yet is ignored.
     */
    public void showCabinpolicies(final OrderFlightDetailInfoBean detailInfoBean) {
        if (detailInfoBean!=null&&detailInfoBean.RuleModel != null) {
            // The popup is created and not kept; no reference is stored in the presenter.
            new RefundPolicyPopupWindow(detailInfoBean.RuleModel,activity);
        }

    }
}
