/*
 * Opens flight, traveler, hotel, order and contact screens on behalf of callers, either through
 * ARouter paths or through explicit Intents to the contact activities. Entities are turned into
 * JSON strings with JSONTools before they are put in the extras, so each target screen receives
 * text rather than objects. Most routes start for a result with a fixed request code (120, 100,
 * 122 or an HsConstant code), so the caller's result handling has to match those codes. The hotel
 * routes are the exception: they pass part of their input through SPUtil keys, which must be
 * written before the navigation call.
 */
package com.module.unit.common.arouter

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.hs.configlayer.constant.HsConstant
import com.lib.app.core.R
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.business.common.contact.ContactDetailsActivity
import com.module.unit.melvelin.business.common.contact.ContactEditDetailsActivity
import com.module.unit.common.business.contact.ContactListActivity
import com.module.unit.common.business.contact.DordeRiaActivity
import java.io.Serializable

open class CRouterCenter {
    companion object {
        /**
         * 修改前乘机人详情
         */
        @JvmStatic
        fun toFlihgtChangePassengerDetails(
            activity: Activity?,
            businessType: Int,
            passenger: TravelerEntity?,
            configureInfo: ConfigureEntity?,
            position: Int,
            travelType: Int,
            departDate: String?
        ) {
            // Opens the pre-change passenger screen with Update fixed to false. The result comes
            // back under request code 120, which is the same code the traveler detail routes use.
            ARouter.getInstance().build("/flight/change/passenger/details")
                .withString("travelerInfo", JSONTools.objectToJson(passenger))
                .withString("configureInfo", JSONTools.objectToJson(configureInfo))
                .withInt("position", position).withInt("businessType", businessType)
                .withInt("travelType", travelType).withBoolean("Update", false)
                .withString("departDate", departDate)
                .navigation(activity, 120)
        }


        /**
         * Annotated for static access from Java. It always passes limitNameType 0, and the caller
         * has to give isUpdate explicitly.
         */
        @JvmStatic
        fun toTravelerDetails(
            activity: Activity?, businessType: Int, travelerInfo: Any?, configureInfo: ConfigureEntity?, position: Int,
            travelType: Int, departDate: String? = "",
            isUpdate: Boolean
        ) {
            buildIntentToTravelerDetails(
                businessType,
                travelerInfo,
                configureInfo,
                position,
                travelType,
                departDate,
                isUpdate,
                0
            ).navigation(activity, 120)
        }

        /**
         * Same route as the static overload, but here isUpdate defaults to false and limitNameType
         * can be set by the caller.
         */
        fun toTravelerDetails(
            activity: Activity?, businessType: Int, travelerInfo: Any?, configureInfo: ConfigureEntity?, position: Int,
            travelType: Int, departDate: String? = "",
            isUpdate: Boolean = false, limitNameType: Int = 0
        ) {
            buildIntentToTravelerDetails(
                businessType,
                travelerInfo,
                configureInfo,
                position,
                travelType,
                departDate,
                isUpdate,
                limitNameType
            ).navigation(activity, 120)
        }

        /**
         * Opens the traveler screen from a list with Update fixed to true. The result comes back
         * under HsConstant.TRAVELER_LIST_TO_DETAILS_CODE instead of 120, so the caller can tell it
         * apart from the other detail routes.
         */
        fun toTravelerListDetails(
            activity: Activity?,
            businessType: Int,
            travelerInfo: Any?,
            configureInfo: ConfigureEntity?,
            position: Int,
            travelType: Int,
            departDate: String?,
            limitNameType: Int = 0
        ) {
            buildIntentToTravelerDetails(
                businessType,
                travelerInfo,
                configureInfo,
                position,
                travelType,
                departDate,
                true,
                limitNameType
            ).navigation(activity, HsConstant.TRAVELER_LIST_TO_DETAILS_CODE)
        }


        /**
         * 调整待选乘机人详情
         */
        private fun buildIntentToTravelerDetails(
            businessType: Int,
            travelerInfo: Any?,
            configureInfo: ConfigureEntity?,
            position: Int,
            travelType: Int,
            departDate: String? = "",
            isUpdate: Boolean = true, limitNameType: Int = 0
        ): Postcard {
            // Returns an unsent Postcard so that each caller can choose its own request code. A
            // position of -1 means a new traveler: for example, position -1 gives isAdd true,
            // while position 2 gives isAdd false and tells the target which entry to edit.
            return ARouter.getInstance().build("/unit/traveler/TravelerDetails")
                .withInt("travelType", travelType)
                .withInt("businessType", businessType)
                .withInt("LimitNameType", limitNameType)
                .withInt("position", position)
                .withString("travelerInfo", JSONTools.objectToJson(travelerInfo))
                .withString("configureInfo", JSONTools.objectToJson(configureInfo))
                .withBoolean("isAdd", position == -1)
                .withString("departDate", departDate)
                .withBoolean("Update", isUpdate)
        }

        /**
         * 重查查机票
         */
        fun reQueryFlight(activity: Activity?) {
            // Asks ActyCollector to drop the existing flight list and flight detail activities by
            // name before a fresh list screen is opened.
            ActyCollector.getInstance().removeActivity(
                "FlightQueryListNewActivity",
                "FlightQueryDetailsNewActivity"
            )
            // Opens the flight list with scale and still animations and a fixed segmentIndex of 1.
            ARouter.getInstance().build("/flight/query/list/common").withTransition(
                R.anim.anim_scale_enter,
                R.anim.anim_slide_still
            ).withInt("segmentIndex", 1).navigation(activity)
        }

        /**
         * 跳转预定酒店列表
         */
        fun toQueryHotel(activity: Activity?, queryHotel: HotelQueryBean?) {
            // The hotel query is passed through SPUtil rather than as an extra, under the keys
            // BeforeTravelerList and hotelQueryInfo. Both keys are written before the list screen
            // is opened with request code 100.
            SPUtil.put("BeforeTravelerList", queryHotel?.beforeTravelers)
            SPUtil.put("hotelQueryInfo", queryHotel)
            ARouter.getInstance().build("/hotel/domestic/query/list").navigation(activity, 100)
        }

        /**
         * 跳转酒店详情
         */
        fun toQueryHotelDetails(
            activity: Activity?,
            hotelInfo: HotelInfoNewEntity?,
            detailsDetails: HotelQueryDetailsEntity?,
            reBook: Boolean
        ) {
            // Stores the travel type under the TravelType key, falling back to 0 when
            // detailsDetails is null.
            SPUtil.put("TravelType", detailsDetails?.travelType ?: 0)
            // On a rebook, BeforeTravelerList is overwritten with an empty list, so travelers
            // stored by an earlier query are not carried over.
            if (reBook) {
                SPUtil.put("BeforeTravelerList", arrayListOf<TravelerEntity>())
            }
            ARouter.getInstance().build("/hotel/domestic/query/details")
                .withString("hotelInfo", JSONTools.objectToJson(hotelInfo))
                .withString("hotelQueryDetails", JSONTools.objectToJson(detailsDetails))
                .navigation(activity, 100)
        }


        /**
         * 退票乘机人详情
         */
        fun toFlihgtRefundPassengerDetails(
            activity: Activity?,
            businessType: Int,
            passenger: FlightRefundPassengerEntity?,
            position: Int
        ) {
            // Opens the refund passenger screen with request code 122. The passenger goes in as
            // JSON under the key PassengerInfo.
            ARouter.getInstance().build("/flight/refund/passenger/details")
                .withString("PassengerInfo", JSONTools.objectToJson(passenger))
                .withInt("position", position).withInt("businessType", businessType)
                .navigation(activity, 122)
        }

        /**
         * 订单乘机人详情
         */
        fun toOrderPassengerDetails(
            activity: Activity,
            businessType: Int,
            passenger: OrderPassengerDetailsBean?
        ) {
            // Starts the order passenger screen without a request code, so the caller gets no
            // result back.
            ARouter.getInstance().build("/order/passenger/details")
                .withInt("businessType", businessType)
                .withString("OrderPassengerInfo", JSONTools.objectToJson(passenger))
                .navigation(activity)
        }


        /**
         * 编辑常用乘机人
         */
        fun toTravelerManageDetails(
            activity: Activity?,
            travelerInfo: TravelerEntity?,
            configureInfo: ConfigureEntity?,
            position: Int,
            travelType: Int
        ) {
            // Uses the same extras as the traveler detail route, but businessType is fixed to -1
            // and no Update or departDate extras are sent.
            ARouter.getInstance().build("/unit/traveler/TravelerManageDetails")
                .withInt("travelType", travelType)
                .withInt("businessType", -1)
                .withInt("position", position)
                .withString("travelerInfo", JSONTools.objectToJson(travelerInfo))
                .withString("configureInfo", JSONTools.objectToJson(configureInfo))
                .withBoolean("isAdd", position == -1)
                .navigation(activity, 120)
        }


        /**
         * 预订联系人选择列表
         */
        fun toContactList(
            activity: Activity?,
            businessType: Int,
            contactList: MutableList<ContactEntity>?,
            noticeInfo: ConfigureNoticeInfo?
        ) {
            // Null inputs are replaced with an empty list and a default ConfigureNoticeInfo so
            // that the extras are never null.
            val mContactList = contactList ?: arrayListOf()
            val mNoticeInfo = noticeInfo ?: ConfigureNoticeInfo()
            val intent = Intent(activity, ContactListActivity::class.java)
            intent.putExtra("businessType", businessType)
            // These two extras are sent as Serializable objects, not JSON. The `as` casts throw at
            // runtime if the list or the notice object does not implement Serializable.
            intent.putExtra("selectContactList", mContactList as Serializable)
            intent.putExtra("configureNoticeInfo", mNoticeInfo as Serializable)
            // Does nothing when activity is null. The result comes back under
            // HsConstant.CONTACT_LIST_CODE.
            activity?.startActivityForResult(intent, HsConstant.CONTACT_LIST_CODE)
        }

        /**
         * 编辑预订联系人
         */
        fun toContactEditDetails(
            activity: Activity?,
            businessType: Int,
            contactInfo: ContactEntity?,
            position: Int
        ) {
            val intent =
                Intent(activity, ContactEditDetailsActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("contactInfo", JSONTools.objectToJson(contactInfo))
            intent.putExtra("position", position)
            // As in the traveler routes, a position of -1 marks a new contact, and the position
            // itself is also sent to the edit screen.
            intent.putExtra("isAdd", position == -1)
            activity?.startActivityForResult(intent, HsConstant.CONTACT_DETAILS_CODE)
        }

        /**
         * 查看预订联系人
         */
        fun toContactDetails(
            activity: Activity?,
            contactInfo: ContactEntity?,
            position: Int
        ) {
            val intent =
                Intent(activity, ContactDetailsActivity::class.java)
            intent.putExtra("contactInfo", JSONTools.objectToJson(contactInfo))
            intent.putExtra("isAdd", position == -1)
            // Sends only the contact JSON and the isAdd flag. It uses the same request code as the
            // edit route, so the caller receives both results under one code.
            activity?.startActivityForResult(intent, HsConstant.CONTACT_DETAILS_CODE)
        }

        fun toOrderContactDetails(
            activity: Activity?,
            businessType: Int,
            contactInfo: ContactEntity?
        ) {
            val intent =
                Intent(activity, DordeRiaActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("contactInfo", JSONTools.objectToJson(contactInfo))
            // Opens the read-only order contact screen with startActivity, so no result is
            // returned.
            activity?.startActivity(intent)
        }
    }
}
