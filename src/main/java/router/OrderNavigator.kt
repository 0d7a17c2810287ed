package router

import android.app.Activity
import android.content.Intent
import app.navigation.AppNavigator
import app.navigation.UnitRouter
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HostUrl
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.custom.util.AppGlobals
import com.module.unit.melvelin.business.home.car.CarWebViewActivity
import com.module.unit.melvelin.mvp.presenter.skipCarWebUrl
import kotlinx.coroutines.MainScope

/**
 * Order navigation of corporate mode: query pages, order lists and order details by business
 * type (UnitRouter's codes), and the car orders' pages (business type 14): a running order's trip or payment in
 * the car web page, at the address the server gives for it.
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
        if (businessType == BusinessOptions.Car) {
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
        MainScope().retrofit<OrderJumpUrlEntity> {
            api { skipCarWebUrl(operationType, orderId.orEmpty()) }
            onSuccess {
                val context = AppGlobals.getAppContext()!!
                val intent = Intent(context, CarWebViewActivity::class.java)
                intent.putExtra("title", "")
                intent.putExtra("url", it.resultData?.h5Url)
                intent.putExtra("fromType", 2)
                intent.putExtra("orderID", orderId)
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            onFailed { e, _ -> ToastUtils.showText(e.message) }
        }
    }

    fun openCarMap(orderId: String?) {
        AppNavigator.openUrl(HostUrl.Car.getCarMapDriveUrl(orderId))
    }
}
