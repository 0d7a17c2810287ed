package router

import android.app.Activity
import app.navigation.AppNavigator
import app.navigation.UnitRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.base.hs.net.HostUrl

/**
 * Travel-application (OA) navigation: the application list, an application's details page (web)
 * and the booking query pages opened from an approved application.
 * Written from its callers (MainUnitActy's OA jump, the home and mine tabs, WebActionHandler).
 */
object OaNavigator {

    // OA jump type 1: the travel-application list
    fun navigateHome() {
        openApplyList()
    }

    // OA jump type 12: the application's details
    fun navigateWithAuthCode(oaAuthCode: String?) {
        openApplyDetail(oaAuthCode)
    }

    // OA jump types 2 to 6: the query page of the business, booked under the application
    fun navigateToBusiness(businessType: Int, oaAuthCode: String?) {
        UnitRouter.INSTANCE.navigateQuery(businessType, oaAuthCode, null, null)
    }

    fun openTravelApply() {
        openApplyList()
    }

    fun openApplyList() {
        ARouter.getInstance().build("/apply/order/list").navigation()
    }

    fun openApplyDetail(applyCode: String?, readOnly: Boolean = false) {
        AppNavigator.openUrl(HostUrl.getApplyDetailsUrl(applyCode, readOnly))
    }

    fun openAuthCodeDetails(applyCode: String?) {
        openApplyDetail(applyCode)
    }

    fun bookByApply(businessType: Int, applyCode: String?, applicationFormType: Int) {
        UnitRouter.INSTANCE.navigateQuery(businessType, applyCode, null, null)
    }

    fun openTravelApplyQuery(businessType: Int, applyCode: String?, applyType: Int?, activity: Activity?, routeId: String?) {
        UnitRouter.INSTANCE.navigateQuery(businessType, applyCode, activity, routeId)
    }
}
