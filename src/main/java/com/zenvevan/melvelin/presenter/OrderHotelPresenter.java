/*
 * Loads pages of domestic or international hotel orders and filters a loaded list by booking,
 * approval or payment status. getOrderHotel sends each page request to one of two API classes;
 * both use the same parameters and callbacks. The view gets results only while attached, and the
 * filter result is sorted by time before it is shown.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.order.OrderHotelListActivity;
import com.zenvevan.melvelin.api.OrderAbroadHotelApi;
import com.zenvevan.melvelin.api.OrderHotelApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.OrderHotelBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IOrderHotelView;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.SortHelper;
import com.zenvevan.melvelin.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderHotelPresenter extends BasePresenter<IOrderHotelView> {
    /**
     * Activity passed to each request; it is set once in the constructor.
     */
    private OrderHotelListActivity activity;

    public OrderHotelPresenter(OrderHotelListActivity activity) {
        this.activity = activity;
    }

    /**
     * IsInternational only decides which API is used; the request parameters are the same for
     * both.
     */
    public void getOrderHotel(final int pageIndex, final int refreshType, boolean IsInternational) {
        if (IsInternational) getAbroadHotel(pageIndex, refreshType);
        else getHomeHotel(pageIndex, refreshType);
    }

    public void getHomeHotel(final int pageIndex, final int refreshType) {
        Map<String, Object> params = new LinkedHashMap<>();
        // The "UID" key carries the login result's CustId, not its UID field.
        params.put("UID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", pageIndex);
        // pageIndex is passed both in the map and to the API constructor.
        OrderHotelApi api = new OrderHotelApi(params, pageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderHotelBean>>() {
            @Override
            public void onSuccess(List<OrderHotelBean> orderBeanList, String value) {
                MyLog.i(pageIndex + "=onNextHotel=" + orderBeanList.size());
                if (isViewAttach()) {
                    getView().getOrderHotelSuccess(refreshType, orderBeanList);
                }
            }
            @Override
            public void onFailure(String msg, int code) {
                if (isViewAttach()) {
                    getView().hideLoading(refreshType);
                }
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }

    /**
     * Same as getHomeHotel except that OrderAbroadHotelApi is used.
     */
    public void getAbroadHotel(final int pageIndex, final int refreshType) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("UID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", pageIndex);
        OrderAbroadHotelApi api = new OrderAbroadHotelApi(params, pageIndex);
        api.setOnNextListener(new HttpOnNextListener<List<OrderHotelBean>>() {
            @Override
            public void onSuccess(List<OrderHotelBean> orderBeanList, String value) {
                MyLog.i(pageIndex + "=onNextHotel=" + orderBeanList.size());
                if (isViewAttach()) {
                    getView().getOrderHotelSuccess(refreshType, orderBeanList);
                }
            }
            @Override
            public void onFailure(String msg, int code) {
                if (isViewAttach()) {
                    getView().hideLoading(refreshType);
                }
                ToastUtils.showShort(msg);
            }
        });
        api.startRequest(activity);
    }

    /**
     * 酒店订单分类
     *
     * @param orderList      酒店数据
     * @param bookStatus     出行状态
     * @param approvalStatus 审批状态
     * @param payMethod      支付方式
     */
    public void findDataByStatus(List<OrderHotelBean> orderList, int bookStatus, int approvalStatus, int payMethod) {
        // Same sentinels as the flight filter: bookStatus 0 and -1 for approvalStatus or payMethod
        // mean "no filter". For example (0, -1, 1) keeps beans whose PayType is 1. Combining two
        // filters matches no branch, which leaves the list empty.
        List<OrderHotelBean> list = new ArrayList<>();
        if (orderList != null) {
            if (bookStatus == 0 && approvalStatus == -1 && payMethod == -1) {
                list.addAll(orderList);
            } else if (approvalStatus == -1 && payMethod == -1) {
                for (OrderHotelBean bean : orderList) {
                    if (bean.OrderStatus == bookStatus) {
                        list.add(bean);
                    }
                }
            } else if (bookStatus == 0 && payMethod == -1) {
                for (OrderHotelBean bean : orderList) {
                    if (bean.ApprovalStatus == approvalStatus) {
                        list.add(bean);
                    }
                    // No duplicates arise, because these checks need an ApprovalStatus different
                    // from approvalStatus.
                    if (approvalStatus == 2 && bean.ApprovalStatus == 4) {//重新审批 订单集合 =审批未通过
                        list.add(bean);
                    }
                    if (approvalStatus == 5 && bean.ApprovalStatus == 6) {//待续住审批 订单集合 =续住中
                        list.add(bean);
                    }
                }
            } else if (bookStatus == 0 && approvalStatus == -1) {
                // The payMethod argument is compared against each bean's PayType field.
                for (OrderHotelBean bean : orderList) {
                    if (bean.PayType == payMethod) {
                        list.add(bean);
                    }
                }
            }
        }
        // Sorting runs after every branch, including an empty or unfiltered result, using the
        // comparator from SortHelper.sortOrderHotelByTime. The sort changes only this new list,
        // never orderList.
        Collections.sort(list, SortHelper.sortOrderHotelByTime());
        // The view is refreshed only while attached, even when the filtered list is empty.
        if (isViewAttach()) {
            getView().refreshUI(list);
        }
    }


}
