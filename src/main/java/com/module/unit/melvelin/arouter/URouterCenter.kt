/*
 * Opens flight, hotel, train, traveler, refund, contact and other screens. Most helpers navigate
 * with ARouter by path and pass entities as JSON strings made by JSONTools; a few build an
 * explicit Intent. The search helpers first store the query in SPUtil under a fixed key and pass
 * only a segment index, so the list screen has to read the query back from preferences. Results
 * return to the caller under the request code given to navigation or startActivityForResult, and
 * helpers that pass no code get nothing back.
 */
package com.module.unit.melvelin.arouter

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
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.R
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.business.traveler.HotelCardListActivity
import com.module.unit.melvelin.business.common.contact.ContactEditNewDetailsActy
import java.io.Serializable

object URouterCenter {

    /* Flight */
    fun toQueryDomesticFlight(activity: Activity?, flightQuery: QueryFlightBean?) {
        // Clears the value under LastSearchKeyKey1 and stores the query under FlightQueryInfoKey1.
        // reQueryDomesticFlight later reads that same key.
        SPUtil.put("LastSearchKeyKey1", "")
        SPUtil.put("FlightQueryInfoKey1", flightQuery)
        // A null query or a false round-trip flag opens the one-way list.
        if (flightQuery?.isQueryListRoundTrip == true) {
            ARouter.getInstance().build("/flight/roundtrip/query/list/common")
                .withInt("segmentIndex", 1)
                .navigation(activity)
        } else {
            ARouter.getInstance().build("/flight/query/list/common")
                .withInt("segmentIndex", 1)
                .navigation(activity)
        }
    }

    fun reQueryDomesticFlight(activity: Activity?) {
        // Reads back the query stored by toQueryDomesticFlight, passing a blank QueryFlightBean as
        // the default.
        val flightQuery = SPUtil.get("FlightQueryInfoKey1", QueryFlightBean())
        // Hands the one-way and round-trip list and detail activity names to ActyCollector before
        // the list is opened again.
        ActyCollector.getInstance().removeActivity(
            "FlightQueryListNewActivity", "FlightQueryDetailsNewActivity",
            "FlightRoundTripQueryListActivity", "FlightRoundTripQueryDetailsActivity"
        )
        if (flightQuery?.isQueryListRoundTrip == true) {
            // Unlike a first search, a re-query opens with the scale-enter transition.
            ARouter.getInstance().build("/flight/roundtrip/query/list/common")
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .withInt("segmentIndex", 1)
                .navigation(activity)
        } else {
            ARouter.getInstance().build("/flight/query/list/common")
                .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                .withInt("segmentIndex", 1)
                .navigation(activity)
        }
    }

    fun toQueryIntlFlight(activity: Activity?, intFlightQuery: QueryIntlBean?) {
        // Stored under IntlFlightQueryInfoKey1. reQueryIntlFlight passes no query itself and
        // depends on this key.
        SPUtil.put("IntlFlightQueryInfoKey1", intFlightQuery)
        ARouter.getInstance().build("/intlflight/query/list")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    fun reQueryIntlFlight(activity: Activity?) {
        // No preference is written here, so the reopened list works from the query that was saved
        // earlier.
        ActyCollector.getInstance().removeActivity(
            "IntlFlightQueryListNewActivity",
            "IntlFlightQueryDetailsNewActivity"
        )
        ARouter.getInstance().build("/intlflight/query/list")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    fun toQueryFlightRefund(activity: Activity?, refundQuery: QueryRefundBean) {
        // The refund query travels as JSON in the queryRefundInfo extra instead of through
        // preferences.
        ARouter.getInstance().build("/flight/refund/book")
            .withString("queryRefundInfo", JSONTools.objectToJson(refundQuery))
            .navigation(activity)
    }

    fun toEnquiryQueryIntlFlight(activity: Activity?) {
        ARouter.getInstance().build("/intlflight/enquiry/query/index").navigation(activity)
    }

    /* Hotel */
    fun toQueryHotel(activity: Activity?, queryHotel: HotelQueryBean?) {
        // Started with request code 100, so the caller gets the list screen's result.
        SPUtil.put("HotelQueryInfoKey1", queryHotel)
        ARouter.getInstance().build("/hotel/domestic/query/list")
            .navigation(activity, 100)
    }

    fun toQueryHotelDetails(
        activity: Activity?,
        hotelInfo: HotelInfoNewEntity?,
        detailsDetails: HotelQueryDetailsEntity?
    ) {
        // Both entities go as JSON extras under request code 100, the same code that toQueryHotel
        // uses.
        ARouter.getInstance().build("/hotel/domestic/query/details")
            .withString("hotelInfo", JSONTools.objectToJson(hotelInfo))
            .withString("hotelQueryDetails", JSONTools.objectToJson(detailsDetails))
            .navigation(activity, 100)
    }

    /**
     * Calling navigation with no activity means ARouter starts the screen from its own context,
     * and nothing is returned to a caller.
     */
    fun toHotelVip(fromType: Int) {
        ARouter.getInstance().build("/hotel/hotelvip/list")
            .withInt("fromType", fromType)
            .navigation()
    }

    /* Train */
    fun toEvnoFenLogin(
        activity: Activity?,
        evnoFen: EvnoFenEntity?,
        bindType: Int = 0
    ) {
        // bindType defaults to 0 and is sent as trainBindType. The result returns under
        // HsConstant.ACCOUNT_LOGIN.
        ARouter.getInstance().build("/train/account/login")
            .withString("EvnoFenInfo", JSONTools.objectToJson(evnoFen))
            .withInt("trainBindType", bindType)
            .navigation(activity, HsConstant.ACCOUNT_LOGIN)
    }

    fun toEvnoFenCheck(
        activity: Activity?,
        checkInfo: EvnoFenCheckInfoBean?,
        checkType: Int = 1
    ) {
        // 1: 人脸核验, 2: 短信核验, 3: 证件号后几位核验
        when (checkType) {
            // Each check type opens its own route with the same extra and request code. A
            // checkType other than 1, 2 or 3 opens nothing.
            1 -> ARouter.getInstance().build("/train/account/check/by/face")
                .withString("evnoFenCheckInfo", JSONTools.objectToJson(checkInfo))
                .navigation(activity, HsConstant.ACCOUNT_CHECK)
            2 -> ARouter.getInstance().build("/train/account/check/by/sms")
                .withString("evnoFenCheckInfo", JSONTools.objectToJson(checkInfo))
                .navigation(activity, HsConstant.ACCOUNT_CHECK)
            3 -> ARouter.getInstance().build("/train/account/check/by/lastIdNum")
                .withString("evnoFenCheckInfo", JSONTools.objectToJson(checkInfo))
                .navigation(activity, HsConstant.ACCOUNT_CHECK)
        }
    }

    fun toEvnoFenCheckSuccess(activity: Activity?) {
        // Uses the same ACCOUNT_CHECK code as the check screens, so the whole verification flow
        // reports back under one code.
        ARouter.getInstance().build("/train/account/check/success")
            .navigation(activity, HsConstant.ACCOUNT_CHECK)
    }

    fun toQueryTrain(activity: Activity?, trainQuery: QueryTrainBean?) {
        // As with flights, the train query reaches the list screen only through the TrainQueryKey1
        // preference.
        SPUtil.put("TrainQueryKey1", trainQuery)
        ARouter.getInstance().build("/train/query/list")
            .navigation(activity)
    }

    /* Traveler */
    @JvmStatic
    fun toTravelerDetailsOld(activity: Activity?, skipDetails: SkipDetailsBean, isBeforeQuery: Boolean = false) {
        // Changes the caller's SkipDetailsBean before forwarding it with request code 120.
        skipDetails.isBeforeQuery = isBeforeQuery
        toTravelerDetailsNew(activity, skipDetails, 120)
    }

    /** 二卡合一: the hotel group cards, answered under "hotelCardList" to request 132 */
    fun toHotelCardList(activity: Activity, hotelCardList: List<*>?) {
        // Uses an explicit Intent instead of an ARouter path. A null list becomes an empty
        // ArrayList, and any list passed in must have a Serializable runtime class or the cast
        // fails.
        val intent = Intent(activity, HotelCardListActivity::class.java)
        intent.putExtra("hotelCardList", (hotelCardList ?: ArrayList<Any>()) as Serializable)
        activity.startActivityForResult(intent, 132)
    }

    fun toTravelerListDetails(activity: Activity?, skipDetails: SkipDetailsBean) {
        // Opens the same screen as toTravelerDetailsNew but under request code 121, so the caller
        // can tell the two entry points apart when the result comes back.
        toTravelerDetailsNew(activity, skipDetails, 121)
    }

    fun toTravelerDetailsNew(activity: Activity?, skipDetails: SkipDetailsBean, requestCode: Int = 120) {
        // Spreads every SkipDetailsBean field into extras, with objects as JSON. The update flag
        // goes under the key Update.
        ARouter.getInstance().build("/unit/traveler/TravelerNewDetails")
            .withInt("travelType", skipDetails.travelType)
            .withInt("businessType", skipDetails.businessType)
            .withString("travelerInfo", JSONTools.objectToJson(skipDetails.travelerInfo))
            .withString("configureInfo", JSONTools.objectToJson(skipDetails.configureInfo))
            .withString("limitCondition", JSONTools.objectToJson(skipDetails.limitCondition))
            .withBoolean("Update", skipDetails.isUpdate)
            .withInt("position", skipDetails.position)
            .withBoolean("isAdd", skipDetails.isAdd)
            .withBoolean("isBeforeQuery", skipDetails.isBeforeQuery)
            .navigation(activity, requestCode)
    }

    fun toFlightChangePassengerDetailsNew(activity: Activity?, skipDetails: SkipDetailsBean) {
        // Also uses request code 120, like toTravelerDetailsNew, but opens a different route and
        // omits the update, add and before-query flags.
        ARouter.getInstance().build("/flight/change/psg/details")
            .withInt("travelType", skipDetails.travelType)
            .withInt("businessType", skipDetails.businessType)
            .withString("limitCondition", JSONTools.objectToJson(skipDetails.limitCondition))
            .withString("travelerInfo", JSONTools.objectToJson(skipDetails.travelerInfo))
            .withString("configureInfo", JSONTools.objectToJson(skipDetails.configureInfo))
            .withInt("position", skipDetails.position)
            .navigation(activity, 120)
    }

    fun toOrderPsgDetailsNew(activity: Activity, businessType: Int, psg: OrderPsgDetailsBean?) {
        // Started without a request code, so the detail screen sends nothing back.
        ARouter.getInstance().build("/order/psg/details")
            .withInt("businessType", businessType)
            .withString("OrderPassengerInfo", JSONTools.objectToJson(psg))
            .navigation(activity)
    }

    /* Refund&Change */
    fun toFlightRefundPassengerDetails(
        activity: Activity?,
        businessType: Int,
        passenger: FlightRefundPassengerEntity?,
        position: Int
    ) {
        // Uses request code 122, which toTrainOperatePassengerDetails shares.
        ARouter.getInstance().build("/flight/refund/psg/details")
            .withString("PassengerInfo", JSONTools.objectToJson(passenger))
            .withInt("position", position)
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    /* 12306 */
    fun toTrainOperatePassengerDetails(
        activity: Activity?,
        businessType: Int,
        passenger: TravelerEntity?
    ) {
        // Passes the passenger as JSON plus the business type, with no position, under request
        // code 122.
        ARouter.getInstance().build("/train/operate/passenger/details")
            .withString("PassengerInfo", JSONTools.objectToJson(passenger))
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    /* Contact */
    fun toContactList(
        activity: Activity?,
        businessType: Int,
        contactList: List<ContactEntity>?,
        noticeInfo: ConfigureNoticeInfo?
    ) {
        // The selected contacts go as a Serializable extra and the notice info as JSON. Null
        // inputs become an empty ArrayList and a default ConfigureNoticeInfo, and a non-null list
        // must have a Serializable runtime class for the cast to succeed.
        ARouter.getInstance().build("/unit/contact/list")
            .withInt("businessType", businessType)
            .withSerializable("selectContactList", (contactList ?: ArrayList()) as Serializable)
            .withString(
                "configureNoticeInfo",
                JSONTools.objectToJson(noticeInfo ?: ConfigureNoticeInfo())
            )
            .navigation(activity, HsConstant.CONTACT_LIST_CODE)
    }

    fun toContactEditDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?,
        position: Int
    ) {
        // Uses an explicit Intent instead of an ARouter path.
        val intent = Intent(activity, ContactEditNewDetailsActy::class.java)
        intent.putExtra("businessType", businessType)
        intent.putExtra("contactInfo", JSONTools.objectToJson(contactInfo))
        intent.putExtra("position", position)
        // A position of -1 marks a new contact. Any other position means editing that entry and is
        // sent back unchanged.
        intent.putExtra("isAdd", position == -1)
        activity?.startActivityForResult(intent, HsConstant.CONTACT_DETAILS_CODE)
    }

    fun toOrderContactDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?
    ) {
        // View only: started without a request code.
        ARouter.getInstance().build("/order/contact/details")
            .withInt("businessType", businessType)
            .withString("contactInfo", JSONTools.objectToJson(contactInfo))
            .navigation(activity)
    }

    /* Other */
    fun toPrePayment() {
        // Launched without an activity, so no result comes back and ARouter uses its own context.
        ARouter.getInstance().build("/mine/PrePayment").navigation()
    }

}
