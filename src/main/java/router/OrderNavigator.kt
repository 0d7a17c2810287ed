package router

import android.app.Activity
import app.navigation.AppNavigator
import app.navigation.UnitRouter
import com.base.hs.net.HostUrl

/**
 * Order navigation of corporate mode: query pages, order lists and order details by business
 * type (UnitRouter's codes), and the car orders' web pages (business type 14).
 * Written from its callers (home and mine tabs, push, WebActionHandler).
 */
object OrderNavigator {

    fun openQuery(businessType: Int, activity: Activity? = null) {
        UnitRouter.INSTANCE.navigateQueryIndex(businessType, activity)
    }

    fun openOrderList(orderType: Int) {
        UnitRouter.INSTANCE.navigateOrderList(orderType)
    }

    fun openCarList(orderType: Int) {
        openOrderList(orderType)
    }

    /** querySource: the approvals tab the order was opened from; the native details pages read fromType only. */
    fun openOrderDetail(businessType: Int, orderId: String?, fromType: Int = 0, querySource: Int = 0, isDiDiSource: Boolean = false) {
        if (businessType == 14) {
            AppNavigator.openUrl(HostUrl.Car.getCarOrderDetailsUrl(orderId, isDiDiSource))
        } else {
            UnitRouter.INSTANCE.navigateOrderDetails(businessType, orderId, fromType)
        }
    }

    // A pushed order opens its details page.
    fun navigate(businessType: Int, orderId: String?, fromType: Int) {
        openOrderDetail(businessType, orderId, fromType)
    }

    fun openCarTrip(orderId: String?, operationType: Int) {
        AppNavigator.openUrl(HostUrl.Car.getCarMapDiDi(orderId, operationType))
    }

    fun openCarMap(orderId: String?) {
        AppNavigator.openUrl(HostUrl.Car.getCarMapDriveUrl(orderId))
    }
}
