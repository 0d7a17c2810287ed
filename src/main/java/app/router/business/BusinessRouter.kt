/*
 * Routes the app's business screens: flight, international flight, hotel, train, traveler, contact
 * and order pages. Most methods build an ARouter path, put entities into extras as JSON strings
 * from JsonUtil.toJson3, and navigate from the given Activity, usually with a request code so its
 * onActivityResult gets the result. openContactEdit instead starts an explicit Intent. Flight,
 * hotel and train query conditions are written to SettingsStore before their list pages open, and
 * openFlightQuery reads the flight query back to choose round-trip or single-trip. The object
 * keeps no state; the only argument it changes is the SkipDetailsBean given to
 * openTravelerNewDetailsBeforeQuery.
 */
package app.router.business

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactListEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.R
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.business.common.contact.ContactEditNewDetailsActy

/**
 * 本地项目路由管理类
 */
object BusinessRouter {
    //机票查询
    fun openFlightQuery(activity: Activity?) {
        // Reads the query that saveFlightQueryAndOpenList stores under this same key; the second
        // argument is the fallback.
        val flightQueryBeanBase = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
        // Old list and detail pages are finished first so the new list replaces them. These names
        // differ from those in PersonRouter and must stay in step with this module's activity
        // names.
        ActivityStack.getInstance().finishActivitiesNamed(
            "FlightQueryList",
            "FlightQueryDetailsNewActivity",
            "FlightRoundTripQueryListActivity",
            "FlightRoundTripQueryDetailsActivity",
        )
        // A null bean and a false flag both lead to the single-trip list; only an explicit true
        // picks round-trip.
        if (flightQueryBeanBase?.isQueryListRoundTrip == true) {
            ARouter.getInstance().build("/flight/roundtrip/query/list/common")
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .withInt("segmentIndex", 1)
                .navigation(activity)
            // Returning here keeps the single-trip navigation below from also running after the
            // round-trip page opens.
            return
        }
        ARouter.getInstance().build("/flight/query/list/common")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    //国际机票查询
    fun openIntlFlightQuery(activity: Activity?) {
        // Only international pages are closed before the list reopens; domestic flight pages stay
        // on the stack.
        ActivityStack.getInstance().finishActivitiesNamed(
            "IntlFlightQueryListNewActivity",
            "IntlFlightQueryDetailsNewActivity",
        )
        ARouter.getInstance().build("/intlflight/query/list")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    //通用旅客、联系人管理列表选择页面
    fun openContactList(
        activity: Activity?,
        businessType: Int,
        contactListData: ContactListEntity
    ) {
        // Sends the current selection as JSON; the picked data returns under CONTACT_LIST_CODE.
        ARouter.getInstance().build("/unit/contact/list")
            .withInt("businessType", businessType)
            .withString("selectContactData", JsonUtil.toJson3(contactListData))
            .navigation(activity, HsConstant.CONTACT_LIST_CODE)
    }
    /**
     * 跳转到常用旅客详情页新增或者编辑
     *
     * @param activity              活动
     * @param skipDetailsBean       跳转参数
     */
    fun openTravelerNewDetails(
        activity: Activity?,
        skipDetailsBean: SkipDetailsBean,
        inCode: Int=120,
    ) {
        // Sends every SkipDetailsBean field the page needs, including travelType and
        // configureInfo, which PersonRouter's traveler page does not receive. The request code
        // defaults to 120, and openTravelerNewDetailsFixed passes 121 so its result can be told
        // apart.
        ARouter.getInstance().build("/unit/traveler/TravelerNewDetails")
            .withInt("travelType",skipDetailsBean.travelType)
            .withInt("businessType",skipDetailsBean.businessType)
            .withString("travelerInfo",JsonUtil.toJson3(skipDetailsBean.travelerInfo))
            .withString("configureInfo",JsonUtil.toJson3(skipDetailsBean.configureInfo))
            .withString("limitCondition",JsonUtil.toJson3(skipDetailsBean.limitCondition))
            .withBoolean("Update",skipDetailsBean.isUpdate)
            .withInt("position",skipDetailsBean.position)
            .withBoolean("isAdd",skipDetailsBean.isAdd)
            .withBoolean("isBeforeQuery",skipDetailsBean.isBeforeQuery)
            .navigation(activity,inCode)
    }

    fun openTravelerNewDetailsFixed(activity: Activity?,skipDetailsBean: SkipDetailsBean) {
        // Same page with request code 121 instead of the default 120.
        openTravelerNewDetails(activity,skipDetailsBean,121)
    }

    /**
     * 先设置是否为查询前，再打开常用旅客详情页（incode 120）
     */
    @JvmStatic
    fun openTravelerNewDetailsBeforeQuery(activity: Activity?, skipDetailsBean: SkipDetailsBean, isBeforeQuery: Boolean) {
        // The flag is written into the caller's own bean, so the change remains on that object
        // after the call. openTravelerNewDetails reads it back when it builds the isBeforeQuery
        // extra.
        skipDetailsBean.isBeforeQuery = isBeforeQuery
        openTravelerNewDetails(activity, skipDetailsBean, 120)
    }

    /**
     * 打开联系人编辑页（incode 220）
     */
    fun openContactEdit(activity: Activity?, businessType: Int, contactInfo: ContactEntity?, contactIndex: Int) {
        // Starts the edit page by class with a plain Intent rather than an ARouter path. The
        // extras use the same keys as PersonRouter.openContactEdit. contactIndex -1 means add and
        // yields isAdd true with position -1, while 4 yields isAdd false with position 4.
        val intent = Intent(activity, ContactEditNewDetailsActy::class.java)
        intent.putExtra("businessType", businessType)
        intent.putExtra("contactInfo", JsonUtil.toJson3(contactInfo))
        intent.putExtra("position", contactIndex)
        intent.putExtra("isAdd", contactIndex == -1)
        // The result returns under CONTACT_DETAILS_CODE, the same code
        // openHotelRefundContactDetails uses.
        activity?.startActivityForResult(intent, HsConstant.CONTACT_DETAILS_CODE)
    }

    /**
     * 跳转到机票查询列表
     *
     * @param [activity]      活动
     * @param [queryFlightBean] 航班查询条件
     */
    fun saveFlightQueryAndOpenList(activity: Activity?, queryFlightBean: QueryFlightBean?) {
        // Clears the stored last search keyword, then saves the query under the key
        // openFlightQuery reads. A later openFlightQuery therefore reopens the matching trip type.
        SettingsStore.put("LastSearchKeyKey1", "")
        SettingsStore.put("FlightQueryInfoKey1", queryFlightBean)
        // Only an explicit true goes round-trip. Unlike openFlightQuery, no older pages are
        // finished and no transition is set.
        if (queryFlightBean?.isQueryListRoundTrip == true) {
            ARouter.getInstance()
                .build("/flight/roundtrip/query/list/common")
                .withInt("segmentIndex", 1)
                .navigation(activity)
            return
        }
        ARouter.getInstance()
            .build("/flight/query/list/common")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    fun openPassengerChangeDetails(activity: Activity?, skipDetailsBean: SkipDetailsBean) {
        // Carries travelType and configureInfo in addition to PersonRouter's version. Results come
        // back under request code 120, which the default traveler details opener also uses, so a
        // screen that launches both needs another way to tell them apart.
        ARouter.getInstance().build("/flight/change/psg/details")
            .withInt("travelType", skipDetailsBean.travelType)
            .withInt("businessType", skipDetailsBean.businessType)
            .withString("limitCondition", JsonUtil.toJson3(skipDetailsBean.limitCondition))
            .withString("travelerInfo", JsonUtil.toJson3(skipDetailsBean.travelerInfo))
            .withString("configureInfo", JsonUtil.toJson3(skipDetailsBean.configureInfo))
            .withInt("position", skipDetailsBean.position)
            .navigation(activity, 120)
    }

    /**
     * 打开机票退票乘机人详情页（incode 122）
     */
    fun openFlightRefundPassengerDetails(activity: Activity?, businessType: Int, passengerInfo: FlightRefundPassengerEntity?, index: Int) {
        // PassengerInfo holds the refund passenger JSON. Request code 122 is shared with
        // openHotelRefundGuestDetails and openTrainOperatePassengerDetails.
        ARouter.getInstance()
            .build("/flight/refund/psg/details")
            .withString("PassengerInfo", JsonUtil.toJson3(passengerInfo))
            .withInt("position", index)
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    //国际机票询价
    fun openIntlFlightEnquiry(activity: Activity?) {
        // Opens the enquiry entry with no extras and without waiting for a result.
        ARouter.getInstance().build("/intlflight/enquiry/query/index")
            .navigation(activity)
    }

    //预付款
    fun openPrePayment() {
        // Called without an activity or request code, so no transition or result is tied to a
        // calling page.
        ARouter.getInstance().build("/mine/PrePayment").navigation()
    }

    //打开机票退票预订页面
    fun openFlightRefundBook(activity: Activity?, refundQueryBean: QueryRefundBean) {
        // Only the serialized refund query is passed, and the navigation requests no result.
        val router = ARouter.getInstance()
            .build("/flight/refund/book")
            .withString("queryRefundInfo", JsonUtil.toJson3(refundQueryBean))

        router.navigation(activity)
    }

    /**
     * 打开酒店退票联系人详情页（incode 220）
     */
    fun openHotelRefundContactDetails(activity: Activity?, contactEntity: ContactEntity?, position: Int) {
        // position marks which contact is edited. The result uses CONTACT_DETAILS_CODE, as
        // openContactEdit does.
        ARouter.getInstance()
            .build("/hotel/refund/contact/details")
            .withString("contactInfo", JsonUtil.toJson3(contactEntity))
            .withInt("position", position)
            .navigation(activity, HsConstant.CONTACT_DETAILS_CODE)
    }

    /**
     * 打开酒店退票住客详情页（incode 122）
     */
    fun openHotelRefundGuestDetails(activity: Activity?, guestEntity: HotelOrderGuestEntity?, position: Int, roomIndex: Int) {
        // Sends both the guest's position and its room_index, under the shared PassengerInfo key
        // and request code 122.
        ARouter.getInstance()
            .build("/hotel/refund/guest/details")
            .withString("PassengerInfo", JsonUtil.toJson3(guestEntity))
            .withInt("position", position)
            .withInt("room_index", roomIndex)
            .navigation(activity, 122)
    }

    //酒店会员列表
    fun openHotelVipList(fromType: Int) {
        // fromType is the only input. Like openPrePayment, this navigates without an activity and
        // expects no result.
        ARouter.getInstance().build("/hotel/hotelvip/list")
            .withInt("fromType", fromType)
            .navigation()
    }

    //酒店查询
    fun openHotelQueryList(activity: Activity?, hotelQueryBean: HotelQueryBean?) {
        // The hotel query reaches the list only through SettingsStore, so it is written first.
        // Results return under request code 100, which openHotelQueryDetails also uses.
        SettingsStore.put("HotelQueryInfoKey1", hotelQueryBean)
        ARouter.getInstance()
            .build("/hotel/domestic/query/list")
            .navigation(activity, 100)
    }

    //酒店查询详情
    fun openHotelQueryDetails(activity: Activity?, hotel: HotelInfoNewEntity?, details: HotelQueryDetailsEntity?) {
        // Hotel and details are sent as two JSON extras; the stored hotel query is not touched
        // here.
        ARouter.getInstance()
            .build("/hotel/domestic/query/details")
            .withString("hotelInfo", JsonUtil.toJson3(hotel))
            .withString("hotelQueryDetails", JsonUtil.toJson3(details))
            .navigation(activity, 100)
    }

    //国际机票查询
    fun openIntlFlightQueryList(activity: Activity?, intlQueryBean: QueryIntlBean?) {
        // Stores the international query, then opens the same route as openIntlFlightQuery without
        // finishing older pages or animating.
        SettingsStore.put("IntlFlightQueryInfoKey1", intlQueryBean)
        ARouter.getInstance()
            .build("/intlflight/query/list")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    // 火车查询页
    fun openTrainQueryList(activity: Activity?, trainQueryBean: QueryTrainBean?) {
        // The train query is stored before navigating; the list route gets no extras and requests
        // no result.
        SettingsStore.put("TrainQueryKey1", trainQueryBean)
        ARouter.getInstance().build("/train/query/list").navigation(activity)
    }

    /**
     * 火车账号登录
     *
     * @param activity 活动
     * @param evnoFen 火车账号信息
     * @param bindResult 12306账号绑定类型
     */
    fun openEvnoFenLogin(
        activity: Activity?,
        evnoFen: EvnoFenEntity?,
        bindResult: Int,
        isEmployee: Boolean,
    ) {
        // isEmployee is sent under the key "evnoFenSkip". Results return under request code
        // 12306.
        ARouter.getInstance().build("/train/account/login")
            .withString("EvnoFenInfo", JsonUtil.toJson3(evnoFen))
            .withInt("trainBindType", bindResult)
            .withBoolean("evnoFenSkip", isEmployee)
            .navigation(activity, HsConstant.ACCOUNT_LOGIN)
    }

    // 跳转到火车账号核验页面
    fun openEvnoFenCheck(
        activity: Activity?,
        evnoFenCheckInfoBean: EvnoFenCheckInfoBean?,
        checkType: Int = 1,
    ) {
        // Any value other than 1, 2 or 3 opens nothing. All three pages, and
        // openEvnoFenCheckSuccess, use request code 1230601, so the handler cannot tell by
        // code which check ran.
        when (checkType) {
            //1 人脸校验 2短信验证 3证件号尾号验证
            1 -> {
                // checkType defaults to 1, so callers that omit it land on the face check. Every
                // branch sends the same evnoFenCheckInfo JSON extra.
                ARouter.getInstance().build("/train/account/check/by/face")
                    .withString("evnoFenCheckInfo", JsonUtil.toJson3(evnoFenCheckInfoBean))
                    .navigation(activity, HsConstant.ACCOUNT_CHECK)
            }

            2 -> {
                ARouter.getInstance().build("/train/account/check/by/sms")
                    .withString("evnoFenCheckInfo", JsonUtil.toJson3(evnoFenCheckInfoBean))
                    .navigation(activity, HsConstant.ACCOUNT_CHECK)
            }

            3 -> {
                ARouter.getInstance().build("/train/account/check/by/lastIdNum")
                    .withString("evnoFenCheckInfo", JsonUtil.toJson3(evnoFenCheckInfoBean))
                    .navigation(activity, HsConstant.ACCOUNT_CHECK)
            }

            else -> {

            }
        }
    }

    /**
     * 账号核验页面查询成功
     * */
    fun openEvnoFenCheckSuccess(activity: Activity?) {
        ARouter.getInstance().build("/train/account/check/success")
            .navigation(activity, HsConstant.ACCOUNT_CHECK)
    }

    /**
     * 单纯火车操作使用乘车人详情编辑和新增
     *
     * @param activity 活动
     * @param businessType 业务类型
     * @param travelerInfo 旅客信息
     */
    fun openTrainOperatePassengerDetails(
        activity: Activity?,
        businessType: Int,
        travelerInfo: TravelerEntity?,
    ) {
        // The TravelerEntity is sent under the PassengerInfo key, and the result comes back under
        // request code 122.
        ARouter.getInstance().build("/train/operate/passenger/details")
            .withString("PassengerInfo", JsonUtil.toJson3(travelerInfo))
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    /**
     * 打开订单联系人详情页
     */
    fun openOrderContactDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?,
    ) {
        // No request code is given, so the details page returns nothing to activity.
        ARouter.getInstance().build("/order/contact/details")
            .withInt("businessType", businessType)
            .withString("contactInfo", JsonUtil.toJson3(contactInfo))
            .navigation(activity)
    }

    /**
     * 打开订单乘客详情页
     */
    fun openOrderPassengerDetails(
        activity: Activity,
        businessType: Int,
        orderPsgDetailsBean: OrderPsgDetailsBean?,
    ) {
        // activity must be non-null here, and no result is requested.
        ARouter.getInstance().build("/order/psg/details")
            .withInt("businessType", businessType)
            .withString("OrderPassengerInfo", JsonUtil.toJson3(orderPsgDetailsBean))
            .navigation(activity)
    }



}
