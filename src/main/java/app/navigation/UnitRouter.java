/*
 * Maps numeric order or business types to ARouter paths and navigates there through one shared
 * singleton. The query methods open a flight, hotel, train or enquiry search screen, adding a
 * scale-enter transition when an Activity is given. navigateOrderList folds related types into a
 * tab for /unit/order/list. navigateOrderDetails picks a details screen and passes the order ID,
 * group ID and the international and refund flags.
 */
package app.navigation;

import android.app.Activity;

import app.util.StringUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.lib.app.core.R;
import com.lib.app.core.tool.SettingsStore;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UnitRouter {

    public static final UnitRouter INSTANCE = new UnitRouter();

    public final void navigateQueryIndex(Integer orderType, Activity activity) {
        String path = null;
        // Flight types 1, 13, 12, 6, 19 and 16, hotel types 2 and 11, and train type 10 each get a
        // path; null or other values navigate nowhere.
        if ((orderType != null && orderType.intValue() == 1) || (orderType != null && orderType.intValue() == 13) || (orderType != null && orderType.intValue() == 12) || ((orderType != null && orderType.intValue() == 6) || ((orderType != null && orderType.intValue() == 19) || (orderType != null && orderType.intValue() == 16)))) {
            path = "/flight/query/index";
        } else if ((orderType != null && orderType.intValue() == 2) || (orderType != null && orderType.intValue() == 11)) {
            path = "/hotel/query/index";
        } else if (orderType != null && orderType.intValue() == 10) {
            path = "/train/query/index";
        }
        if (StringUtils.isNotEmpty(path)) {
            Postcard postcard = ARouter.getInstance().build(path);
            // With an Activity, the transition is applied and navigation starts from it, then the
            // method returns so the navigation below does not run a second time.
            if (activity != null) {
                postcard.withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still);
                postcard.navigation(activity);
                return;
            }
            postcard.navigation();
        }
    }

    public final void navigateQuery(int type, String deptCityNum, Activity activity, String routeId) {
        // Travel type 0 is stored on every call, before the type is checked, so it happens even
        // when no path matches.
        SettingsStore.setTravelType(0);
        String path = "";
        // Here only 1 and 6 mean flight, unlike the query-index mapping; 10006 opens the enquiry
        // screen, and other types keep the empty path.
        if (type == 1 || type == 6) {
            path = "/flight/query/index";
        } else if (type == 2 || type == 11) {
            path = "/hotel/query/index";
        } else if (type == 10) {
            path = "/train/query/index";
        } else if (type == 10006) {
            path = "/oa/query/intlflight/enquiry";
        }
        if (StringUtils.isNotEmpty(path)) {
            // deptCityNum is sent under "oaAuthCode", and isCanClose is true exactly when an
            // Activity is passed; type 2 with a null activity opens the hotel query with
            // isCanClose false and no transition.
            Postcard postcard = ARouter.getInstance().build(path).withInt("businessType", type).withString("oaAuthCode", deptCityNum).withString("oARouteId", routeId).withBoolean("isCanClose", activity != null);
            if (activity == null) {
                if (postcard != null) {
                    postcard.navigation();
                }
            } else if (postcard != null) {
                postcard.withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still);
                postcard.navigation(activity);
            }
        }
    }

    public final void navigateOrderList(int orderType) {
        // Types 6, 16 and 19 become 6 and types 1, 12 and 13 become 1; any other value, such as
        // 10, is sent unchanged.
        if (orderType != 1) {
            if (orderType == 6 || orderType == 16 || orderType == 19) {
                orderType = 6;
            } else if (orderType == 12 || orderType == 13) {
                orderType = 1;
            }
        } else {
            orderType = 1;
        }
        ARouter.getInstance().build("/unit/order/list").withInt("orderType", orderType).navigation();
    }

    public final void navigateOrderDetails(Integer orderType, String orderID, int groupID) {
        String path = null;
        if ((orderType != null && orderType.intValue() == 20) || (orderType != null && orderType.intValue() == -19)) {
            path = "/visa/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 1) || (orderType != null && orderType.intValue() == 13)) {
            path = "/flight/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 12) || (orderType != null && orderType.intValue() == 16)) {
            path = "/flight/refund/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 6) || (orderType != null && orderType.intValue() == 19)) {
            path = "/intlflight/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 2) || (orderType != null && orderType.intValue() == 11)) {
            path = "/hotel/orderdetails";
        } else if ((orderType != null && orderType.intValue() == 21) || (orderType != null && orderType.intValue() == 22)) {
            path = "/hotel/orderrefunddetails";
        } else if ((orderType != null && orderType.intValue() == 10) || (orderType != null && orderType.intValue() == -16)) {
            path = "/train/orderdetails";
        } else if (orderType != null && orderType.intValue() == 10006) {
            path = "/intlflight/enquiry/orderdetails";
        } else if (orderType != null && orderType.intValue() == -15) {
            path = "/invoice/details";
        }
        // Navigation runs only when StringUtils.isNotEmpty accepts both the path and the order ID.
        if (StringUtils.isNotEmpty(path) && StringUtils.isNotEmpty(orderID)) {
            // isInternational is true only for 11, 22 and 16, and isRefund only for -19; type 16
            // opens flight refund details with isInternational true and isRefund false.
            boolean isInternational = (orderType != null && orderType.intValue() == 11) || (orderType != null && orderType.intValue() == 22) || (orderType != null && orderType.intValue() == 16);
            ARouter.getInstance().build(path).withInt("fromType", groupID).withBoolean("isInternational", isInternational).withBoolean("isRefund", orderType != null && orderType.intValue() == -19).withString("orderID", orderID).navigation();
        }
    }
}
