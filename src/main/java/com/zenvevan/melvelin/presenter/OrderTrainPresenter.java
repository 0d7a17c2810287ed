/*
 * Backs the train order list by paging orders from the server, filtering a loaded list on the
 * client by booking or approval status, and cancelling an order. Paging passes the caller's
 * refreshType back to the view on both success and failure. Filtering works only on the list it is
 * given, and when the view is attached it pushes a result list, possibly empty, to refreshUI. A
 * successful cancellation is reported by handing the order ID to the view's cancelOrder.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.api.OrderTrainApi;
import com.zenvevan.melvelin.api.OrderTrainCancelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderTrainBean;
import com.zenvevan.melvelin.interfaces.IOrderTrainView;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderTrainPresenter extends BasePresenter<IOrderTrainView> {
    private OrderTrainListActivity activity;

    public OrderTrainPresenter(OrderTrainListActivity activity) {
        this.activity = activity;
    }

    public void getOrderTrain(final int pageIndex, final int refreshType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("PageIndex", pageIndex);
        // Each page asks for 10 rows. pageIndex also goes to the OrderTrainApi constructor.
        params.put("PageSize", 10);
        OrderTrainApi api = new OrderTrainApi(params, pageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderTrainBean>>() {
            @Override
            public void onSuccess(List<OrderTrainBean> resultData, String mothead) {
                // The listener is typed to List<OrderTrainBean>, so no cast is needed. refreshType
                // is echoed so the view knows which load finished.
                MyLog.i(pageIndex + "=onNextTrain=" + resultData.size());
                if (isViewAttach()) {
                    getView().getOrderTrainSuccess(refreshType, resultData);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading(refreshType);
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 下面个根据不同的状态进行筛选，这里统一处理
     *
     * @param orderList
     * @param bookStatus
     * @param approvalStatus
     * @param payType
     */
    public void findDataByStatus(List<OrderTrainBean> orderList,
                                 int bookStatus,
                                 int approvalStatus,
                                 int payType) {
        MyLog.i("机票订单" + "=" + (orderList != null ? orderList.size() : 0));
        // One filter applies, picked by which arguments hold their unset value: bookStatus 0,
        // approvalStatus -1, payType -1. With all unset, everything is copied; with only
        // bookStatus set, beans are matched on StatusId; with bookStatus 0 and payType -1, they
        // are matched on VettingStatusId. payType is read only inside these conditions, so any
        // call with payType other than -1 matches no branch and produces an empty list.
        List<OrderTrainBean> orderTrainList = new ArrayList<>();
        if (orderList != null) {
            if (bookStatus == 0 && approvalStatus == -1 && payType == -1) {
                orderTrainList.addAll(orderList);
            } else if (approvalStatus == -1 && payType == -1) {
                for (OrderTrainBean bean : orderList) {
                    if (bean.StatusId == bookStatus) {
                        orderTrainList.add(bean);
                    }
                }
            } else if ((bookStatus == 0 && payType == -1)) {
                for (OrderTrainBean bean : orderList) {
                    if (bean.VettingStatusId == approvalStatus) {
                        orderTrainList.add(bean);
                    }
                    // Approval filter 2 also takes VettingStatusId 4, and filter 5 also takes 6.
                    // Each bean is added at most once because the two checks cannot both match it.
                    // Example: approvalStatus 5 over beans with VettingStatusId 5, 6 and 1 keeps
                    // the first two.
                    if (approvalStatus == 2) {
                        if (bean.VettingStatusId == 4) {
                            orderTrainList.add(bean);
                        }
                    }
                    if (approvalStatus == 5) {
                        if (bean.VettingStatusId == 6) {
                            orderTrainList.add(bean);
                        }
                    }
                }
            }
        }
        if (isViewAttach()) {
            getView().refreshUI(orderTrainList);
        }
    }

    /**
     * 取消火车票订单
     *
     * @param OrderID
     */
    public void cancelZalraLio(final String OrderID) {
        getView().showLoading(R.string.loading_cancle_order,"orderCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        // The ID is sent under the key ID, as the detail screen's cancel does. Success only
        // informs the view through cancelOrder, and failure hides loading with a fixed 0.
        params.put("ID", OrderID);
        OrderTrainCancelApi api = new OrderTrainCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().cancelOrder(OrderID);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading(0);
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }
}
