/*
 * Maps numeric order types to ARouter paths under /person and navigates there through one shared
 * singleton. navigateQueryIndex opens a flight or hotel query screen. navigateOrderList folds
 * related types into one list tab. navigateOrderDetails picks a details screen and passes the
 * order ID, group ID and the international and refund flags. navigateOrderList navigates on every
 * call, even for unknown types.
 */
package app.navigation;

import app.util.StringUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OrderRouter {

    public static final OrderRouter INSTANCE = new OrderRouter();

    public final void navigateQueryIndex(Integer orderType) {
        String path = null;
        // Types 1, 13, 12, 6, 19 and 16 open the flight query and types 2 and 11 the hotel query;
        // null or any other value leaves path null.
        if ((orderType != null && orderType.intValue() == 1) || (orderType != null && orderType.intValue() == 13) || (orderType != null && orderType.intValue() == 12) || ((orderType != null && orderType.intValue() == 6) || ((orderType != null && orderType.intValue() == 19) || (orderType != null && orderType.intValue() == 16)))) {
            path = "/person/flight/query/index";
        } else if ((orderType != null && orderType.intValue() == 2) || (orderType != null && orderType.intValue() == 11)) {
            path = "/person/hotel/query/index";
        }
        if (StringUtils.isNotEmpty(path)) {
            ARouter.getInstance().build(path).navigation();
        }
    }

    public final void navigateOrderList(int orderType) {
        // Types 6, 16 and 19 become 6 and types 1, 12 and 13 become 1; any other value, such as 2,
        // is passed through unchanged.
        if (orderType != 1) {
            if (orderType == 6 || orderType == 16 || orderType == 19) {
                orderType = 6;
            } else if (orderType == 12 || orderType == 13) {
                orderType = 1;
            }
        } else {
            orderType = 1;
        }
        ARouter.getInstance().build("/person/order/list").withInt("orderType", orderType).navigation();
    }

    public final void navigateOrderDetails(Integer orderType, String orderID, int groupID) {
        String path = null;
        if ((orderType != null && orderType.intValue() == 20) || (orderType != null && orderType.intValue() == -19)) {
            path = "/person/visa/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 1) || (orderType != null && orderType.intValue() == 13)) {
            path = "/person/flight/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 12) || (orderType != null && orderType.intValue() == 16)) {
            path = "/person/flight/refund/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 6) || (orderType != null && orderType.intValue() == 19)) {
            path = "/person/intlflight/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 2) || (orderType != null && orderType.intValue() == 11)) {
            path = "/person/hotel/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 21) || (orderType != null && orderType.intValue() == 22)) {
            path = "/person/hotel/orderrefunddetails";
        } else if (orderType != null && orderType.intValue() == -15) {
            path = "/person/invoice/details";
        }
        // Navigation runs only when StringUtils.isNotEmpty accepts both the chosen path and the
        // order ID; a type with no matching branch, such as 10 here, leaves path null.
        if (StringUtils.isNotEmpty(path) && StringUtils.isNotEmpty(orderID)) {
            // isInternational is true only for 11, 22 and 16, and isRefund only for -19, so type
            // 11 opens hotel details with isInternational true and type -19 opens visa details
            // with isRefund true.
            boolean isInternational = (orderType != null && orderType.intValue() == 11) || (orderType != null && orderType.intValue() == 22) || (orderType != null && orderType.intValue() == 16);
            ARouter.getInstance().build(path).withInt("fromType", groupID).withBoolean("isInternational", isInternational).withBoolean("isRefund", orderType != null && orderType.intValue() == -19).withString("orderID", orderID).navigation();
        }
    }
}
