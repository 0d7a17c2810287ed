/*
 * Payment request parameters: an order business type and the list of order IDs. The constructor
 * normalizes the type, mapping BusinessOptions.FlightChange to 1 and IntlFlightChange to 6 and
 * keeping any other value as given.
 */
package com.soldelio.melvelinLive.data;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.List;

/**
 * 支付参数实体类
 */
public class MelvelinPayParams {
    /**
     * 业务订单类型
     */
    private int OrderBusinessType;

    private List<String> OrderIDs;

    /**
     * The list reference is stored as passed, so later changes to the caller's list show here.
     */
    public MelvelinPayParams(int orderBusinessType, List<String> orderIDs) {
        OrderIDs = orderIDs;
        //  13 转换为 1，19 转换为 6，其余类型保持不变
        if (orderBusinessType == BusinessOptions.FlightChange) {
            OrderBusinessType = 1;
        } else if (orderBusinessType == BusinessOptions.IntlFlightChange) {
            OrderBusinessType = 6;
        } else {
            OrderBusinessType = orderBusinessType;
        }
    }

    public int getOrderBusinessType() {
        return OrderBusinessType;
    }

    public List<String> getOrderIDs() {
        return OrderIDs;
    }

    /**
     * Stores the value as given, without the constructor's mapping.
     */
    public void setOrderBusinessType(int orderBusinessType) {
        OrderBusinessType = orderBusinessType;
    }

    public void setOrderIDs(List<String> orderIDs) {
        OrderIDs = orderIDs;
    }
}
