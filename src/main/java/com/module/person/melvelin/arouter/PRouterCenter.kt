/*
 * Gathers the person module's screen navigation in one object. Most methods build an ARouter path
 * and pass simple values as extras, or pass whole objects as JSON strings from JSONTools. The
 * train-account screens are started instead with explicit Intents that name the class as a string.
 * The flight, hotel and train query methods write their conditions to SPUtil under fixed keys
 * before they navigate. The re-query methods read back or rely on those keys, first close the open
 * list and detail activities through ActyCollector, and then reopen the list with a transition.
 * Request codes passed to navigation decide under which code the caller's onActivityResult
 * receives the result.
 */
package com.module.person.melvelin.arouter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.base.app.core.model.entity.flight.QueryRefundBean
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.train.QueryTrainBean
import com.base.app.core.model.entity.train.account.EvnoFenBySmsEntity
import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean
import com.base.app.core.model.entity.train.account.EvnoFenEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.R
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil

/**
 * <p>组件化
 */
object PRouterCenter {

    /*** 首页 */
    fun toFragmentHome(): Fragment =
        ARouter.getInstance().build("/person/fragmnet/home").navigation() as Fragment? ?: Fragment()

    /*** 消息 */
    fun toFragmentMessage(): Fragment =
        ARouter.getInstance().build("/person/message").navigation() as Fragment? ?: Fragment()

    /*** 我的 */
    fun toFragmentMine(): Fragment =
        ARouter.getInstance().build("/person/mine").navigation() as Fragment? ?: Fragment()

    /** 市内机票查询 */
    fun toQueryDomesticFlight(activity: Activity?, flightQuery: QueryFlightBean?) {
            //清空默认条件
            SPUtil.put("LastSearchKeyKey1", "")
            //当前查询条件
            SPUtil.put("FlightQueryInfoKey1", flightQuery)
            // The query is saved before this check, even when it is null. A null query or one that
            // is not a round trip opens the common list. For example, a query with
            // isQueryListRoundTrip true opens the round-trip list.
            if (flightQuery!=null && flightQuery.isQueryListRoundTrip) {
                //机票往返列表
                ARouter.getInstance()
                    .build("/person/flight/query/roundtrip/list")
                    .withInt("segmentIndex", 1)
                    .navigation(activity)
            } else {
                //机票列表
                ARouter.getInstance()
                    .build("/person/flight/query/list/common")
                    .withInt("segmentIndex", 1)
                    .navigation(activity)
            }
    }

    /** 市内机票重新查询 */
    fun reQueryDomesticFlight(activity: Activity?) {
            // Reads back the query that toQueryDomesticFlight stored under the same key, with a
            // new QueryFlightBean given as the fallback. This must stay in step with that key.
            val flightQuery = SPUtil.get("FlightQueryInfoKey1", QueryFlightBean())
            //移除列表页/详情页页面
            ActyCollector.getInstance()
                .removeActivity(
                    "FlightQueryListPActy",//移除列表页
                    "FlightQueryDetailsPActy",//移除详情页
                    "FlightRoundTripQueryListPActy",//移除往返列表页
                    "FlightRoundTripQueryDetailsPActy",//移除往返详情页
                )
            // Repeats the branch in toQueryDomesticFlight, so a re-query reopens the same kind of
            // list the first search opened. The activities removed above stop stale copies from
            // staying in the stack.
            if (flightQuery!=null && flightQuery.isQueryListRoundTrip) {
                //机票往返列表
                ARouter.getInstance()
                    .build("/person/flight/query/roundtrip/list")
                    .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                    .withInt("segmentIndex", 1)
                    .navigation(activity)
            } else {
                //机票列表
                ARouter.getInstance()
                    .build("/person/flight/query/list/common")
                    .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
                    .withInt("segmentIndex", 1)
                    .navigation(activity)
            }
    }

    /** 国际机票查询 */
    fun toQueryIntlFlight(activity: Activity?, intFlightQuery: QueryIntlBean?) {
        //当前查询条件
        SPUtil.put("IntlFlightQueryInfoKey1", intFlightQuery)
        //机票列表
        ARouter.getInstance()
            .build("/person/intlflight/query/list")
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /** 国际机票重新查询 */
    fun reQueryIntlFlight(activity: Activity?) {
        //移除列表页/详情页页面
        ActyCollector.getInstance()
            .removeActivity(
                "IntlFlightQueryListPActy",//移除列表页
                "IntlFlightQueryDetailsPActy"//移除详情页
            )
        //机票列表
        ARouter.getInstance()
            .build("/person/intlflight/query/list")
            .withTransition(R.anim.anim_scale_enter, R.anim.anim_slide_still)
            .withInt("segmentIndex", 1)
            .navigation(activity)
    }

    /*** 机票退票查询 */
    fun toQueryFlightRefund(activity: Activity?, refundQuery: QueryRefundBean) {
        // The refund query travels as a JSON extra rather than through SPUtil. No request code is
        // given, so the caller gets no result for it.
        ARouter.getInstance()
            .build("/person/flight/refund/book")
            .withString("queryRefundInfo", JSONTools.objectToJson(refundQuery))
            .navigation(activity)
    }

    /*** 酒店查询 */
    fun toQueryHotel(activity: Activity?, queryHotel: HotelQueryBean?) {
        //当前查询条件
        SPUtil.put("HotelQueryInfoKey1", queryHotel)
        //酒店列表
        ARouter.getInstance()
            .build("/person/hotel/domestic/query/list")
            .navigation(activity, 100)
    }

    /**
     * 酒店详情页(from预订新页面或者详情页)
     *
     * @param hotelInfo 酒店信息
     * @param detailsDetails 房间所需
     */
    fun toQueryHotelDetails(
        activity: Activity?,
        hotelInfo: HotelInfoNewEntity?,
        detailsDetails: HotelQueryDetailsEntity?
    ) {
        // Both objects go to the details screen as JSON strings. The receiver must read the keys
        // "hotelInfo" and "hotelQueryDetails" exactly as written here.
        ARouter.getInstance()
            .build("/person/hotel/domestic/query/details")
            .withString("hotelInfo", JSONTools.objectToJson(hotelInfo))
            .withString(
                "hotelQueryDetails",
                JSONTools.objectToJson(detailsDetails)
            )
            .navigation(activity, 100)
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /*** 火车线下核身提交信息 */
    fun toEvnoFenCheck(activity: Activity?,checkInfo: EvnoFenCheckInfoBean?) {
        // Uses the same request code as toEvnoFenCheckSuccess, so results from both screens
        // arrive under one code.
        ARouter.getInstance().
        build("/person/train/account/check/by/face").
        withString("evnoFenCheckInfo",JSONTools.objectToJson(checkInfo))
            .navigation(activity,HsConstant.ACCOUNT_CHECK)
    }

    /*** 火车12306账号登录：结果以12306返回（EvnoFenLoginPActy 读 evnoFenId/evnoFenName/evnoFenPwd/trainBindType） */
    fun toLoginTrainAccout(activity: Activity?, evnoFen: EvnoFenEntity?, bindType: Int = 0) {
        // An explicit Intent needs a Context, so with a null activity the method does nothing.
        activity ?: return
        // The target class is named only by a string, so renaming or moving that activity is not
        // caught at compile time and fails only when the activity is started.
        val intent = Intent().setClassName(activity, "com.module.person.melvelin.business.home.train.account.EvnoFenLoginPActy")
        // A null evnoFen puts null values under these three keys instead of leaving them out.
        intent.putExtra("evnoFenId", evnoFen?.accountId)
        intent.putExtra("evnoFenName", evnoFen?.accountName)
        intent.putExtra("evnoFenPwd", evnoFen?.accountPwd)
        // bindType defaults to 0 when the caller leaves it out.
        intent.putExtra("trainBindType", bindType)
        // The result comes back under HsConstant.ACCOUNT_LOGIN.
        activity.startActivityForResult(intent, HsConstant.ACCOUNT_LOGIN)
    }

    /*** 12306账号短信核验：结果以1230602返回登录页 */
    fun toLoginTrainAccoutCheckBySms(activity: Activity?, evnoFenBySms: EvnoFenBySmsEntity?) {
        activity ?: return
        // This string class name must match the SMS verification activity's real package and name.
        val intent = Intent().setClassName(activity, "com.module.person.melvelin.business.home.train.account.EvnoFenVerificationBySmsPActy")
        // The whole SMS entity goes as one JSON extra under "EvnoFenInfoBySMS".
        intent.putExtra("EvnoFenInfoBySMS", JSONTools.objectToJson(evnoFenBySms))
        // The face check below uses the same request code 1230602, so the caller handles both
        // verification results in one branch.
        activity.startActivityForResult(intent, 1230602)
    }

    /*** 12306账号人脸核验：结果以1230602返回登录页 */
    fun toLoginTrainAccoutCheckByFace(activity: Activity?, evnoFen: EvnoFenEntity?) {
        activity ?: return
        val intent = Intent().setClassName(activity, "com.module.person.melvelin.business.home.train.account.EvnoFenVerificationByFacePActy")
        // Unlike the login screen, which gets separate fields, here the whole EvnoFenEntity goes
        // as one JSON string.
        intent.putExtra("EvnoFenInfo", JSONTools.objectToJson(evnoFen))
        activity.startActivityForResult(intent, 1230602)
    }

    /*** 火车票查询列表（TrainQueryListPActy 从 TrainQueryNew 读取查询条件） */
    fun toQueryTrain(activity: Activity?, queryTrain: QueryTrainBean?) {
        // The query is stored before the null check on activity, so the saved condition is
        // replaced even when nothing is started.
        SPUtil.put("TrainQueryNew", queryTrain)
        activity ?: return
        // Started without a request code, so the query list returns no result to the caller.
        activity.startActivity(Intent().setClassName(activity, "com.module.person.melvelin.business.home.train.TrainQueryListPActy"))
    }

    /*** 火车上传证件结果 */
    fun toEvnoFenCheckSuccess(activity: Activity?) {
        // Opens with no extras at all, so the success screen has to work without any data passed
        // in.
        ARouter.getInstance().
        build("/person/train/account/check/success").
            navigation(activity,HsConstant.ACCOUNT_CHECK)
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /*** 新版本常用旅客列表启动常用旅客详情 */
    fun toTravelerListDetails(activity: Activity?, skipDetails: SkipDetailsBean) {
        // Request code 121 lets the caller tell results launched from the traveler list apart from
        // those launched with the default 120.
        toTravelerDetailsNew(activity, skipDetails,121)
    }

    /*** 常用旅客详情 */
    fun toTravelerDetailsNew(
        activity: Activity?,
        skipDetails: SkipDetailsBean,
        requestCode:Int = 120
    ) {
        // Spreads the SkipDetailsBean fields into separate extras, with travelerInfo and
        // limitCondition as JSON. Key names such as "Update" and "isBeforeQuery" must match the
        // receiver's spelling exactly.
        ARouter.getInstance()
            .build("/person/traveler/TravelerDetailsNew")
            .withInt("businessType",skipDetails.businessType)
            .withString("travelerInfo", JSONTools.objectToJson(skipDetails.travelerInfo))
            .withString("limitCondition", JSONTools.objectToJson(skipDetails.limitCondition))
            .withBoolean("Update",skipDetails.isUpdate)
            .withInt("position",skipDetails.position)
            .withBoolean("isAdd",skipDetails.isAdd)
            .withBoolean("isBeforeQuery" ,skipDetails.isBeforeQuery)
            .navigation(activity, requestCode)
    }

    /*** 常用旅客详情（查询页编辑信息不全的旅客） */
    fun toTravelerDetails(activity: Activity?, businessType: Int, travelerInfo: TravelerEntity?, position: Int) {
        // Only businessType, travelerInfo and position are set here, so the other SkipDetailsBean
        // fields keep their defaults, and the result arrives under the default request code 120.
        toTravelerDetailsNew(activity, SkipDetailsBean(businessType, travelerInfo).apply { this.position = position })
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /*
     * 改签 新加乘客详情
     */
    fun toFlightChangePassengerDetailsNew(activity: Activity?, skipDetails: SkipDetailsBean) {
        // Uses request code 120, the same as toTravelerDetailsNew's default, so a caller that
        // starts both cannot tell their results apart by code.
        ARouter.getInstance()
            .build("/person/flight/change/passenger/details")
            .withInt("businessType",skipDetails.businessType)
            .withString("limitCondition", JSONTools.objectToJson(skipDetails.limitCondition))
            .withString("travelerInfo", JSONTools.objectToJson(skipDetails.travelerInfo))
            .withInt("position",skipDetails.position)
            .navigation(activity, 120)
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /*** 预订届，乘机人查看详情页 */
    fun toOrderPsgDetailsNew(activity: Activity, businessType: Int, psg: OrderPsgDetailsBean?) {
        // Here activity is non-null. No request code is given, so no result comes back.
        ARouter.getInstance()
            .build("/person/passenger/order/details")
            .withInt("businessType", businessType)
            .withString(
                "OrderPassengerInfo",
                JSONTools.objectToJson(psg)
            )
            .navigation(activity)
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    //机票退票
    fun toFlightRefundPassengerDetails(
        activity: Activity?,
        businessType: Int,
        passenger: FlightRefundPassengerEntity?,
        position: Int
    ) {
        // Request code 122 keeps refund passenger results apart from codes 120 and 121 used for
        // traveler details.
        ARouter.getInstance()
            .build("/person/flight/refund/passenger/details")
            .withString("PassengerInfo", JSONTools.objectToJson(passenger))
            .withInt("position", position)
            .withInt("businessType", businessType)
            .navigation(activity, 122)
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 常用联系人详情
     *
     * @param position -1为新增
     */
    fun toContactEditDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?,
        position: Int
    ) {
        // isAdd comes from position. With position -1 it is true and the screen adds a contact.
        // With position 3 it is false and the screen edits the contact at that position.
        ARouter.getInstance()
            .build("/person/contact/ContactEditDetailsPActy")
            .withInt("businessType", businessType)
            .withInt("position", position)
            .withString("contactInfo", JSONTools.objectToJson(contactInfo))
            .withBoolean("isAdd", position == -1)
            .navigation(activity, HsConstant.CONTACT_DETAILS_CODE)
    }

    /**
     * 预订页查看联系人详情
     *
     * @param contactInfo 联系人信息
     */
    fun toOrderContactDetails(
        activity: Activity?,
        businessType: Int,
        contactInfo: ContactEntity?
    ) {
        // Passes only businessType and the contact JSON, with no position and no request code, so
        // no result returns to the booking page.
        ARouter.getInstance()
            .build("/person/contact/order/details")
            .withInt("businessType", businessType)
            .withString("contactInfo", JSONTools.objectToJson(contactInfo))
            .navigation(activity)
    }
}
