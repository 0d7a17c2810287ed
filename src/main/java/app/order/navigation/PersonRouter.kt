/*
 * Collects the person-module navigation entry points. Each method builds an ARouter path, attaches
 * extras (mostly whole entities serialized to JSON strings by JsonUtil.toJson3) and navigates from
 * the given Activity. Many pass a request code so the caller's onActivityResult receives the
 * outcome. Flight, international flight and hotel query conditions are written to SettingsStore
 * rather than sent as extras, and openFlightQuery reads the flight query back to choose the
 * round-trip or single-trip list. openFlightQuery and openIntlFlightQuery first finish already
 * open list and detail pages through ActivityStack so they are not stacked twice. The object keeps
 * no state of its own.
 */
package app.order.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.user.ContactEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.R
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore

/**
 * 个人相关路由
 */
object PersonRouter {

    /** 获取首页 Fragment（经 ARouter） */
    fun getHomeFragment(): Fragment {
        // When navigation() yields null the caller gets a new empty Fragment instead, so the
        // returned Fragment is never null.
        return (ARouter.getInstance().build("/person/fragmnet/home")
            .navigation() as Fragment?) ?: Fragment()
    }

    /** 获取消息 Fragment（经 ARouter） */
    fun getMessageFragment(): Fragment {
        // Same null fallback as getHomeFragment: an empty Fragment replaces a null navigation
        // result.
        return (ARouter.getInstance().build("/person/message")
            .navigation() as Fragment?) ?: Fragment()
    }

    /** 获取我的 Fragment（经 ARouter） */
    fun getMineFragment(): Fragment {
        // Same null fallback as getHomeFragment.
        return (ARouter.getInstance().build("/person/mine")
            .navigation() as Fragment?) ?: Fragment()
    }

    /** 打开机票查询列表：先关闭已打开的查询列表/详情页，再按缓存的查询条件进入往返或单程列表 */
    fun openFlightQuery(activity: Activity?) {
        // Reads the query that saveFlightQueryAndOpenList stores under this same key; the second
        // argument is the fallback.
        val flightQueryBeanBase = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
        // Finishing these pages first keeps the new list from opening on top of an older list or
        // detail page. The strings must stay in step with those activities' names.
        ActivityStack.getInstance().finishActivitiesNamed(
            "FlightQueryListPActy",
            "FlightQueryDetailsPActy",
            "FlightRoundTripQueryListPActy",
            "FlightRoundTripQueryDetailsPActy",
        )
        // A null bean and a false flag both fall through to the single-trip list; only an explicit
        // true picks the round-trip list.
        if (flightQueryBeanBase?.isQueryListRoundTrip == true) {
            // segmentIndex 1 is sent on both branches, and the return keeps the single-trip
            // navigation below from also running.
            ARouter.getInstance().build("/person/flight/query/roundtrip/list")
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .withInt("segmentIndex", 1)
                .navigation(activity)
            return
        }
        ARouter.getInstance().build("/person/flight/query/list/common")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /** 打开国际机票查询列表：先关闭已打开的查询列表/详情页 */
    fun openIntlFlightQuery(activity: Activity?) {
        // Only the two international list and detail pages are closed; domestic flight pages stay
        // on the stack.
        ActivityStack.getInstance().finishActivitiesNamed(
            "IntlFlightQueryListPActy",
            "IntlFlightQueryDetailsPActy",
        )
        ARouter.getInstance().build("/person/intlflight/query/list")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /**
     * 打开联系人编辑页（新增/编辑）
     *
     * @param activity 调用页面（请求码 220）
     * @param businessType 业务类型
     * @param contactInfo 新增时可为 null
     * @param contactIndex 新增传 -1
     */
    fun openContactEdit(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?,
        contactIndex: Int,
    ) {
        // isAdd is derived from the index. contactIndex -1 gives isAdd true and position -1, while
        // contactIndex 2 gives isAdd false and position 2. The result returns under
        // CONTACT_DETAILS_CODE, the same code openHotelRefundContactDetails uses, so a shared
        // handler must tell them apart by other means.
        ARouter.getInstance().build("/person/contact/ContactEditDetailsPActy")
            .withInt("businessType", businessType)
            .withInt("position", contactIndex)
            .withString("contactInfo", JsonUtil.toJson3(contactInfo))
            .withBoolean("isAdd", contactIndex == -1)
            .navigation(activity, HsConstant.CONTACT_DETAILS_CODE)
    }

    /**
     * 打开乘机人变更详情页（incode 120）
     */
    fun openPassengerChangeDetails(activity: Activity?, skipDetailsBean: SkipDetailsBean) {
        // Reads the bean through getter calls and sends limitCondition and travelerInfo as JSON
        // strings. Results return under request code 120, the same default code
        // openTravelerDetails uses.
        ARouter.getInstance().build("/person/flight/change/passenger/details")
            .withInt("businessType", skipDetailsBean.getBusinessType())
            .withString("limitCondition", JsonUtil.toJson3(skipDetailsBean.getLimitCondition()))
            .withString("travelerInfo", JsonUtil.toJson3(skipDetailsBean.getTravelerInfo()))
            .withInt("position", skipDetailsBean.getPosition())
            .navigation(activity, 120)
    }

    /**
     * 打开机票退票乘机人详情页（incode 122）
     */
    fun openFlightRefundPassengerDetails(
        activity: Activity?,
        businessType: Int,
        passengerInfo: FlightRefundPassengerEntity?,
        index: Int,
    ) {
        // The capitalized PassengerInfo key and request code 122 are also used by
        // openHotelRefundGuestDetails, which puts a different entity type under that key.
        ARouter.getInstance().build("/person/flight/refund/passenger/details")
            .withString("PassengerInfo", JsonUtil.toJson3(passengerInfo))
            .withInt("position", index)
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    /**
     * 打开订单联系人详情页（incode 默认）
     */
    fun openOrderContactDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?,
    ) {
        // No request code is given, so the page delivers no result back to activity.
        ARouter.getInstance().build("/person/contact/order/details")
            .withInt("businessType", businessType)
            .withString("contactInfo", JsonUtil.toJson3(contactInfo))
            .navigation(activity)
    }

    /**
     * 打开订单乘客详情页（incode 默认）
     */
    fun openOrderPassengerDetails(
        activity: Activity,
        businessType: Int,
        orderPsgDetailsBean: OrderPsgDetailsBean?,
    ) {
        // Unlike most openers here, activity must be non-null; no result code is requested.
        ARouter.getInstance().build("/person/passenger/order/details")
            .withInt("businessType", businessType)
            .withString("OrderPassengerInfo", JsonUtil.toJson3(orderPsgDetailsBean))
            .navigation(activity)
    }

    /**
     * 保存查询条件到缓存后跳转国内机票列表页。
     */
    fun saveFlightQueryAndOpenList(activity: Activity?, queryFlightBean: QueryFlightBean?) {
        // The stored last search keyword is cleared before the new conditions are saved. The query
        // goes under the key openFlightQuery reads, so a later openFlightQuery reopens the same
        // trip type.
        SettingsStore.put("LastSearchKeyKey1", "")
        SettingsStore.put("FlightQueryInfoKey1", queryFlightBean)
        // Unlike openFlightQuery, this path neither finishes earlier list pages nor sets a
        // transition animation.
        if (queryFlightBean?.isQueryListRoundTrip == true) {
            ARouter.getInstance()
                .build("/person/flight/query/roundtrip/list")
                .withInt("segmentIndex", 1)
                .navigation(activity)
            return
        }
        ARouter.getInstance()
            .build("/person/flight/query/list/common")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /**
     * 打开机票退票预订页面
     */
    fun openFlightRefundBook(activity: Activity?, refundQueryBean: QueryRefundBean) {
        // Only the serialized refund query is passed, and no request code is given, so the page
        // returns nothing to the caller.
        val router = ARouter.getInstance()
            .build("/person/flight/refund/book")
            .withString("queryRefundInfo", JsonUtil.toJson3(refundQueryBean))
        router.navigation(activity)
    }

    /**
     * 保存查询条件到缓存后跳转酒店查询列表页。
     */
    fun openHotelQueryList(activity: Activity?, hotelQueryBean: HotelQueryBean?) {
        // The list page gets no extras: the hotel query reaches it only through this stored value,
        // so it must be written before navigating. Results return under request code 100, which
        // openHotelQueryDetails also uses.
        SettingsStore.put("HotelQueryInfoKey1", hotelQueryBean)
        ARouter.getInstance()
            .build("/person/hotel/domestic/query/list")
            .navigation(activity, 100)
    }

    /**
     * 打开酒店详情页，并将酒店与详情数据通过 ARouter 直接传递。
     */
    fun openHotelQueryDetails(activity: Activity?, hotel: HotelInfoNewEntity?, details: HotelQueryDetailsEntity?) {
        // The hotel and its query details travel as two separate JSON strings, not through
        // SettingsStore.
        ARouter.getInstance()
            .build("/person/hotel/domestic/query/details")
            .withString("hotelInfo", JsonUtil.toJson3(hotel))
            .withString("hotelQueryDetails", JsonUtil.toJson3(details))
            .navigation(activity, 100)
    }

    /**
     * 保存查询条件到缓存后跳转国际机票列表页。
     */
    fun openIntlFlightQueryList(activity: Activity?, intlQueryBean: QueryIntlBean?) {
        // Opens the same route as openIntlFlightQuery but without closing older international
        // pages or playing the transition.
        SettingsStore.put("IntlFlightQueryInfoKey1", intlQueryBean)
        ARouter.getInstance()
            .build("/person/intlflight/query/list")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /**
     * 账号核验-人脸核验
     */
    fun openEvnoFenCheckByFace(activity: Activity?, evnoFenCheckInfoBean: EvnoFenCheckInfoBean?) {
        // Shares the ACCOUNT_CHECK request code with openEvnoFenCheckSuccess, so both results
        // arrive under one code.
        ARouter.getInstance()
            .build("/person/train/account/check/by/face")
            .withString("evnoFenCheckInfo", JsonUtil.toJson3(evnoFenCheckInfoBean))
            .navigation(activity, HsConstant.ACCOUNT_CHECK)
    }

    /**
     * 账号核验页面查询成功
     * */
    fun openEvnoFenCheckSuccess(activity: Activity?) {
        ARouter.getInstance()
            .build("/person/train/account/check/success")
            .navigation(activity, HsConstant.ACCOUNT_CHECK)
    }

    /**
     * 常用旅客详情页新增或编辑
     *
     * @param [activity] 活动
     * @param [skipDetailsBean] 跳转参数
     */
    fun openTravelerDetails(
        activity: Activity?,
        skipDetailsBean: SkipDetailsBean,
        inCode: Int = 120,
    ) {
        // Each SkipDetailsBean field becomes its own extra: travelerInfo and limitCondition as
        // JSON, the flags as booleans. The request code defaults to 120, and
        // openTravelerDetailsNew overrides it.
        ARouter.getInstance().build("/person/traveler/TravelerDetailsNew")
            .withInt("businessType", skipDetailsBean.businessType)
            .withString("travelerInfo", JsonUtil.toJson3(skipDetailsBean.travelerInfo))
            .withString("limitCondition", JsonUtil.toJson3(skipDetailsBean.limitCondition))
            .withBoolean("Update", skipDetailsBean.isUpdate)
            .withInt("position", skipDetailsBean.position)
            .withBoolean("isAdd", skipDetailsBean.isAdd)
            .withBoolean("isBeforeQuery", skipDetailsBean.isBeforeQuery)
            .navigation(activity, inCode)
    }

    /**
     * Opens the same traveler details page but returns its result under
     * TRAVELER_LIST_TO_DETAILS_CODE. This lets the calling screen tell this result apart from one
     * under the default 120.
     */
    fun openTravelerDetailsNew(
        activity: Activity?,
        skipDetailsBean: SkipDetailsBean
    ) {
        openTravelerDetails(
            activity = activity,
            skipDetailsBean = skipDetailsBean,
            inCode = HsConstant.TRAVELER_LIST_TO_DETAILS_CODE,
        )
    }

    /**
     * 打开酒店退票联系人详情页（incode 220）
     */
    fun openHotelRefundContactDetails(activity: Activity?, contactEntity: ContactEntity?, position: Int) {
        // position identifies the contact being edited. The result uses CONTACT_DETAILS_CODE, as
        // openContactEdit does.
        ARouter.getInstance()
            .build("/person/hotel/refund/contact/details")
            .withString("contactInfo", JsonUtil.toJson3(contactEntity))
            .withInt("position", position)
            .navigation(activity, HsConstant.CONTACT_DETAILS_CODE)
    }

    /**
     * 打开酒店退票住客详情页（incode 122）
     */
    fun openHotelRefundGuestDetails(
        activity: Activity?,
        guestEntity: HotelOrderGuestEntity?,
        position: Int,
        roomIndex: Int,
    ) {
        // Both the guest's position and its room_index go to the page, under the same
        // PassengerInfo key and request code 122 as openFlightRefundPassengerDetails.
        ARouter.getInstance()
            .build("/person/hotel/refund/guest/details")
            .withString("PassengerInfo", JsonUtil.toJson3(guestEntity))
            .withInt("position", position)
            .withInt("room_index", roomIndex)
            .navigation(activity, 122)
    }
}
