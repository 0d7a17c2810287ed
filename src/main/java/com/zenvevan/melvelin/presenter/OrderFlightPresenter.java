/*
 * Loads pages of flight orders for the logged-in user, filters a loaded list by trip, approval or
 * payment status, and cancels a flight order. Each network call builds an ordered parameter map,
 * attaches an HttpOnNextListener and starts the request with the stored activity. Results go back
 * through the IOrderFlightView returned by getView(). The list callbacks check isViewAttach()
 * first, while the cancel callbacks call the view directly. Filtering runs locally and makes no
 * request.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.api.OrderFlightApi;
import com.zenvevan.melvelin.api.OrderFlightCancelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderFlightBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IOrderFlightView;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderFlightPresenter extends BasePresenter<IOrderFlightView> {
    /**
     * Activity handed to every startRequest call; it is set once in the constructor and never
     * replaced.
     */
    private OrderFlightListActivity activity;

    public OrderFlightPresenter(OrderFlightListActivity activity) {
        this.activity = activity;
    }

    /**
     * Fetches one page of flight orders for the current user, filtered by keyValue under the
     * "name" key; refreshType is not sent and is only handed back to the view so it can tell a
     * refresh from a load-more.
     */
    public void getOrderFlight(final int pageIndex, final int refreshType,String keyValue) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UID", HSAppliction.getLoginResult().UID);
        // LastUpdateDate is always sent as 0L, so the request never narrows results by update
        // time.
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", pageIndex);
        params.put("name", keyValue);
        // pageIndex goes both into the parameter map and into the API constructor.
        OrderFlightApi api = new OrderFlightApi(params, pageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderFlightBean>>() {
            @Override
            public void onSuccess(List<OrderFlightBean> flightOrderList, String value) {
                MyLog.i(pageIndex + "=onNextFlight=" + flightOrderList.size());
                // The response can arrive after the screen is gone, so the view is used only while
                // still attached.
                if (isViewAttach()) {
                    getView().getOrderFlightSuccess(refreshType,flightOrderList);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isViewAttach()) {
                   getView().hideLoading(refreshType);
                }
               // The toast is shown even when the view has detached, because it does not go
               // through getView().
               ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }


    /**
     * 机票订单分类
     *
     * @param orderList       机票数据
     * @param bookStatus      出行状态
     * @param approvalStatus  审批状态
     */
    public void findDataByStatus( List<OrderFlightBean> orderList, int bookStatus, int approvalStatus, int payType) {
        // Filters run one at a time: bookStatus 0 and -1 for approvalStatus or payType mean "no
        // filter", and the first matching branch wins. For example (3, -1, -1) keeps beans whose
        // StatusId is 3, and (0, 2, -1) keeps VettingStatusId 2 and 4. Any other mix, such as two
        // filters set at once, matches no branch and yields an empty list.
        MyLog.i(approvalStatus + "=机票订单=" + bookStatus);
        // A fresh list is always built, so the caller's orderList is never changed; a null
        // orderList gives an empty result.
        List<OrderFlightBean> list = new ArrayList<>();
        if (orderList != null) {
            if (bookStatus == 0 && approvalStatus == -1 && payType == -1) {
                list.addAll(orderList);
            } else if (approvalStatus == -1 && payType == -1) {
                for (OrderFlightBean bean : orderList) {
                    if (bean.StatusId == bookStatus) {
                        list.add(bean);
                    }
                }
            } else if (bookStatus == 0 && payType == -1) {
                for (OrderFlightBean bean : orderList) {
                    if (bean.VettingStatusId == approvalStatus) {
                        list.add(bean);
                    }
                    // A bean is added at most once here, because these extra checks need a
                    // VettingStatusId that differs from approvalStatus.
                    if (approvalStatus == 2 && bean.VettingStatusId == 4) {//重新审批 订单集合 =审批未通过
                        list.add(bean);
                    }
                    if (approvalStatus == 5 && bean.VettingStatusId == 6) {//改签审批中 订单集合 =改签审批
                        list.add(bean);
                    }
                }
            } else if (bookStatus == 0 && approvalStatus == -1) {
                for (OrderFlightBean bean : orderList) {
                    if (bean.PayType == payType) {
                        list.add(bean);
                    }
                }
            }
        }
        // refreshUI is called even with an empty list, so the view is cleared when nothing
        // matches.
        if (isViewAttach()) {
            getView().refreshUI(list);
        }
    }


    /**
     * Cancels one flight order; PreorderStatus only decides the IsFlag value sent with the
     * OrderID.
     */
    public void cancelFlightOrder(final String OrderID, int PreorderStatus) {
        getView().showLoading(R.string.loading_cancle_order, "orderCancel");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", OrderID);
        // IsFlag is true only when PreorderStatus equals 8; every other value sends false.
        params.put("IsFlag", PreorderStatus == 8 ? true : false);
        OrderFlightCancelApi api = new OrderFlightCancelApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object object, String mothead) {
                // The OrderID captured from the call is handed back, so the view learns which
                // order was cancelled. The loading indicator is not hidden here.
                getView().cancelOrder(OrderID);
            }

            @Override
            public void onFailure(String msg, int code) {
                // Failure closes the indicator opened at the start of this method, using refresh
                // type 0.
                getView().hideLoading(0);
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }
}
