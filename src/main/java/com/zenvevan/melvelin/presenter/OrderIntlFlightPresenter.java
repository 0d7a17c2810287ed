/*
 * Backs the international flight order list by paging orders from the server, filtering an
 * already-loaded list by one status criterion on the client, and cancelling an order. Paging
 * results go to getOrderFlightSuccess along with the caller's refreshType, so the view can tell
 * which load the data answers. Filtering makes no request and hands its result to refreshUI. The
 * paging and filtering callbacks check isViewAttach before touching the view, while a failure
 * toast is shown either way.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderIntlFlightListActivity;
import com.zenvevan.melvelin.api.OrderIntlFlightApi;
import com.zenvevan.melvelin.api.OrderIntlFlightCancelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderIntlFlightBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.interfaces.IOrderIntlFlightView;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderIntlFlightPresenter extends BasePresenter<IOrderIntlFlightView> {
    private OrderIntlFlightListActivity activity;

    public OrderIntlFlightPresenter(OrderIntlFlightListActivity activity) {
        this.activity = activity;
    }


    /**
     * 获取订单列表
     *
     * @param pageIndex 当前页码
     * @param refreshType 加载状态
     * @param keyValue 搜索关键字
     */
    public void getOrderIntlFlight(final int pageIndex, final int refreshType , String keyValue) {
        // Each page request asks for 10 rows. pageIndex goes both into the map and to the
        // OrderIntlFlightApi constructor.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("PageIndex", pageIndex);
        params.put("PageaSize", 10);
        OrderIntlFlightApi api = new OrderIntlFlightApi(params, pageIndex);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // The listener is raw, so the result arrives as an Object and is cast unchecked to
                // the order list type here.
                List<OrderIntlFlightBean> flightOrderList = (List<OrderIntlFlightBean>) resultData;
                MyLog.i(pageIndex +"=onNextFlight="+flightOrderList.size());
                if (isViewAttach()) {
                    getView().getOrderFlightSuccess(refreshType, flightOrderList);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // The same refreshType comes back to the view, so it ends the loading state of the
                // request that failed.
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
    public void findDataByStatus(List<OrderIntlFlightBean> orderList,
                                 int bookStatus,
                                 int approvalStatus,
                                 int payType) {
        MyLog.i(approvalStatus + "=" + "机票订单" + "=" + bookStatus);
        // Exactly one filter is applied, chosen by which arguments hold their unset value:
        // bookStatus 0, approvalStatus -1, payType -1. With all three unset, the whole list is
        // copied. With only bookStatus set, beans are matched on StatusId; with only
        // approvalStatus set, on VettingStatusId; with only payType set, on PayType. Any other
        // mix, such as bookStatus 3 with approvalStatus 2, matches no branch and yields an empty
        // list, as does a null orderList.
        List<OrderIntlFlightBean> list = new ArrayList<>();
        if (orderList != null) {
            if (bookStatus == 0 && approvalStatus == -1 && payType == -1) {
                list.addAll(orderList);
            } else if (approvalStatus == -1 && payType == -1) {
                for (OrderIntlFlightBean bean : orderList) {
                    if (bean.StatusId == bookStatus) {
                        list.add(bean);
                    }
                }
            } else if ((bookStatus == 0 && payType == -1)) {
                for (OrderIntlFlightBean bean : orderList) {
                    if (bean.VettingStatusId == approvalStatus) {
                        list.add(bean);
                    }
                    // Approval filter 2 also keeps beans whose VettingStatusId is 4, and filter 5
                    // also keeps 6. A bean's VettingStatusId cannot equal both values, so no bean
                    // is added twice. Example: approvalStatus 2 over beans with VettingStatusId 2,
                    // 4 and 3 keeps the first two.
                    if (approvalStatus == 2) {
                        if (bean.VettingStatusId == 4) {
                            list.add(bean);
                        }
                    }
                    if (approvalStatus == 5) {
                        if (bean.VettingStatusId == 6) {
                            list.add(bean);
                        }
                    }
                }
            } else if (bookStatus == 0 && approvalStatus == -1) {
                for (OrderIntlFlightBean bean : orderList) {
                    if (bean.PayType == payType) {
                        list.add(bean);
                    }
                }
            }
        }
        // The filtered list is pushed to refreshUI even when it is empty.
        if (isViewAttach()) {
            getView().refreshUI(list);
        }
    }

    /**
     * 取消机票订单
     *
     * @param OrderID 订单ID
     * @param PreorderStatus 预订状态
     */
    public void cancelFlightOrder(final String OrderID, int PreorderStatus) {
        getView().showLoading(R.string.loading_cancle_order,"orderCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
            OrderIntlFlightCancelApi api = new OrderIntlFlightCancelApi(params);
            api.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object resultData, String mothead) {
                    // On success the ID goes to the view's cancelOrder, and the list screen's own
                    // class is passed to AppManager.isUpdateWhenShow.
                    getView().cancelOrder(OrderID);
                    AppManager.getAppManager().isUpdateWhenShow(OrderIntlFlightListActivity.class);
                }

                @Override
                public void onFailure(String errorMessage, int errorType) {
                    // On failure, hideLoading is called with a fixed 0 rather than a paging
                    // refreshType.
                    getView().hideLoading(0);
                    ToastUtils.showShort(errorMessage);
                }
            });
            api.startRequest(activity);
    }

}
