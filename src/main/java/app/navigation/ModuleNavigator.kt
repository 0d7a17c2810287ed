/*
 * Holds module-level ARouter openers and the fragment providers for the main tabs. Customer
 * service, booking, flight, hotel and train routes also live here. Some query objects travel
 * through SettingsStore instead of as extras, so the store is always written before the route
 * opens, and the target page shares those keys. Pages that need a result are started with a
 * request code on the passed Activity. Customer service first checks a permission flag and then
 * picks either a web page through AppNavigator or the native chat route.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.train.McpTrainSeatsParams
import com.base.app.core.widget.web.HWebViewFragment
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.WebEntity
import com.base.hs.net.HostUrl
import com.custom.util.StringUtils
import com.lib.app.core.R
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore

/**
 * 模块级离散导航。
 */
object ModuleNavigator {
    /**
     * SINGLE_TOP and CLEAR_TOP reuse an existing main unit and drop the activities above it. The
     * OA skip type and auth code arrive as extras.
     */
    fun openMainUnit(context: Context?, oaSkipType: Int = 0, oaAuthCode: String? = "") {
        ARouter.getInstance().build("/unit/MainUnit")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("oaSkipType", oaSkipType)
            .withString("oaAuthCode", oaAuthCode)
            .navigation(context)
    }

    /**
     * ARouter returns a fragment instance for fragment routes. When the result is null, a blank
     * Fragment is returned, so a tab always receives a non-null fragment.
     */
    fun getHomeFragment(): Fragment {
        val fragment = ARouter.getInstance().build("/unit/fragmnet/home").navigation() as Fragment?
        return fragment ?: Fragment()
    }

    /**
     * Same null fallback as getHomeFragment.
     */
    fun getMessageFragment(): Fragment {
        val fragment = ARouter.getInstance().build("/unit/message").navigation() as Fragment?
        return fragment ?: Fragment()
    }

    /**
     * The trip tab is a web fragment built from the trip URL, not a routed page.
     */
    fun getTripFragment(): Fragment {
        return HWebViewFragment.newInstance(WebEntity(HostUrl.getTripUrl()))
    }

    /**
     * Same null fallback as getHomeFragment.
     */
    fun getMineFragment(): Fragment {
        val fragment = ARouter.getInstance().build("/mine/fragmnet").navigation() as Fragment?
        return fragment ?: Fragment()
    }

    /**
     * Built like the trip tab, except that the page draws under the status bar.
     */
    fun getManageFragment(): Fragment {
        return HWebViewFragment.newInstance(WebEntity(HostUrl.getManageUrl()).apply {
            isSupportStatusBar = true
        })
    }

    fun openInvoiceList() {
        ARouter.getInstance().build("/invoice/list").navigation()
    }

    fun openVoucherManage() {
        ARouter.getInstance().build("/commcom/VoucherManage").navigation()
    }

    /**
     * The web page opens only when the permission flag is exactly true. When the info object is
     * null or the flag is false, the native chat activity opens.
     */
    fun openKefu() {
        if (PermissionsManage.getInstance().customerServicePermissionsInfo?.isEnableNewCustomerService == true) {
            AppNavigator.openWebStatusBar(HostUrl.melvelinKefuUrl())
        } else {
            ARouter.getInstance().build("/kefu/ChatActivity").navigation()
        }
    }

    /**
     * Uses the same permission branch as openKefu. On the web path, the business type and order id
     * go into the URL.
     */
    fun openKefuByEntry(kefuEntry: KefuEntry?) {
        if (PermissionsManage.getInstance().customerServicePermissionsInfo?.isEnableNewCustomerService == true) {
            AppNavigator.openWebStatusBar(HostUrl.melvelinKefuUrl(kefuEntry?.businessType, kefuEntry?.orderId))
        } else {
            // 旧版客服：按业务类型确定客服类型、业务名称与接入渠道
            var kefuType = 100
            // Unmatched or null business types keep kefuType 100 with an empty name and an empty
            // entrance.
            var kefuName = ""
            var kefuEntrance = ""
            // Maps business types to chat types. For example, businessType 6 gives kefuType 2 and
            // the entrance KEFU_IM_ID_INTERNATIONAL_FLIGHT.
            when (kefuEntry?.businessType) {
                1 -> {
                    kefuType = 1
                    kefuName = "国内机票"
                    kefuEntrance = "KEFU_IM_ID_DOMESTIC_FLIGHT"
                }
                6 -> {
                    kefuType = 2
                    kefuName = "国际机票"
                    kefuEntrance = "KEFU_IM_ID_INTERNATIONAL_FLIGHT"
                }
                2 -> {
                    kefuType = 3
                    kefuName = "国内酒店"
                    kefuEntrance = "KEFU_IM_ID_DOMESTIC_HOTEL"
                }
                11 -> {
                    kefuType = 4
                    kefuName = "国际酒店"
                    kefuEntrance = "KEFU_IM_ID_INTERNATIONAL_HOTEL"
                }
                10 -> {
                    kefuType = 5
                    kefuName = "火车票"
                    kefuEntrance = "KEFU_IM_ID_TRAIN"
                }
                14 -> {
                    kefuType = 8
                    kefuName = "用车"
                    kefuEntrance = "KEFU_IM_ID_CAR"
                }
                20 -> {
                    kefuType = 11
                    kefuName = "签证"
                    kefuEntrance = "KEFU_IM_ID_VISA"
                }
            }
            // The order text is the name, a full-width colon and the id. For example, type 10 with
            // orderId "A1" gives "火车票：A1". A blank orderId sends "".
            openKefuChat(kefuType, kefuEntrance, false,
                if (StringUtils.hasText(kefuEntry?.orderId)) "$kefuName：${kefuEntry?.orderId}" else "")
        }
    }

    /**
     * The entrance string is put as a Serializable extra named "kefuIM". kefuOrder defaults to
     * null.
     */
    fun openKefuChat(type: Int, entrance: String?, isKefu: Boolean = false, kefuOrder: String? = null) {
        ARouter.getInstance().build("/kefu/ChatActivity")
            .withInt("kefuType", type)
            .withBoolean("isKefu", isKefu)
            .withSerializable("kefuIM", entrance)
            .withString("kefuOrder", kefuOrder)
            .navigation()
    }

    /**
     * Opens the booking URL in a web page with intercept false. A blank URL from HostUrl opens
     * nothing.
     */
    fun openApplyBook(bookOrderId: String? = "") {
        AppNavigator.openWebIntercept(HostUrl.getApplyBookUrl(bookOrderId))
    }

    fun openModifyPassword(pwdInfo: String? = null) {
        ARouter.getInstance().build("/mine/ModifyPassword")
            .withString("PwdInfo", pwdInfo)
            .navigation()
    }

    fun openPrePayment() {
        ARouter.getInstance().build("/mine/PrePayment").navigation()
    }

    fun openVettingOrders() {
        ARouter.getInstance().build("/vetting/order/list").navigation()
    }

    /**
     * The last search key is reset to "" and the query is stored before routing. The bean is
     * stored even when it is null.
     */
    fun openFlightList(context: Activity?, bean: QueryFlightBean?) {
        SettingsStore.put("LastSearchKeyKey1", "")
        SettingsStore.put("FlightQueryInfoKey1", bean)
        // The round-trip list opens only for a non-null bean with isQueryListRoundTrip set. Both
        // lists start at segment 1.
        if (null != bean && bean.isQueryListRoundTrip) {
            ARouter.getInstance().build("/flight/roundtrip/query/list/common")
                .withInt("segmentIndex", 1)
                .navigation(context)
        } else {
            ARouter.getInstance().build("/flight/query/list/common")
                .withInt("segmentIndex", 1)
                .navigation(context)
        }
    }

    /**
     * aiFlightQuote is always sent as true, and the segment defaults to 1.
     */
    fun openFlightDetails(context: Activity?, queryCabinInfo: String?, segmentIndex: Int = 1) {
        ARouter.getInstance().build("/flight/query/list/details")
            .withString("queryCabinInfo", queryCabinInfo)
            .withBoolean("aiFlightQuote", true)
            .withInt("segmentIndex", segmentIndex)
            .navigation(context)
    }

    /**
     * The query travels through SettingsStore. The list page starts for a result with request code
     * 100.
     */
    fun openHotelList(context: Activity?, queryInfo: HotelQueryBean?) {
        SettingsStore.put("HotelQueryInfoKey1", queryInfo)
        ARouter.getInstance().build("/hotel/domestic/query/list").navigation(context, 100)
    }

    fun openHotelDetails(
        context: Activity?,
        hotelInfo: HotelInfoNewEntity?,
        hotelQueryDetails: HotelQueryDetailsEntity?
    ) {
        // Both entities are sent as JSON strings. The page starts for a result with request code
        // 100.
        ARouter.getInstance().build("/hotel/domestic/query/details")
            .withString("hotelInfo", JsonUtil.toJson(hotelInfo))
            .withString("hotelQueryDetails", JsonUtil.toJson(hotelQueryDetails))
            .navigation(context, 100)
    }

    /**
     * The query is stored under TrainQueryKey1, the same key that openTrainDetails writes.
     */
    fun openTrainList(context: Activity?, queryTrain: QueryTrainBean) {
        SettingsStore.put("TrainQueryKey1", queryTrain)
        ARouter.getInstance().build("/train/query/list")
            .navigation(context)
    }

    fun openTrainDetails(
        context: Activity?,
        queryTrain: QueryTrainBean,
        seatsParams: McpTrainSeatsParams
    ) {
        // Rewrites the shared train query key. The seat params travel as JSON, and the segment is
        // fixed at 1.
        SettingsStore.put("TrainQueryKey1", queryTrain)
        ARouter.getInstance().build("/train/query/details")
            .withString("aiTrainSeatsParams", JsonUtil.toJson(seatsParams))
            .withInt("segmentIndex", 1)
            .navigation(context)
    }

    fun openStaffInvitation() {
        ARouter.getInstance().build("/mine/staffInvitation").navigation()
    }

    /**
     * The result comes back to the activity under HsConstant.ACCOUNT_CHECK.
     */
    fun openEvnoFenVerify(context: Activity?) {
        ARouter.getInstance().build("/train/account/id/verify")
            .navigation(context, HsConstant.ACCOUNT_CHECK)
    }

    fun openStandardManage() {
        ARouter.getInstance().build("/standard/mange").navigation()
    }

    fun openTravelerManage() {
        ARouter.getInstance().build("/unit/traveler/manage").navigation()
    }
}
