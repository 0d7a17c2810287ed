/*
 * Request body for saving a hotel refund order, serialized by Gson. The JSON keys are the
 * SerializedName strings exactly as written, so renaming a Kotlin property does not change the
 * payload. The body carries the original order, refund total, stay dates, rooms, people, contacts
 * and reason. Refund persons and contacts each carry SMS and email flags.
 */
package com.base.app.core.model.params.hotel.domestic

import com.google.gson.annotations.SerializedName

/**
 * 保存退款订单
 */
class HotelSaveRefundParams {

    // 原订单号
    @SerializedName("OriginOrderID")
    var originOrderID: String? = null

    // 退款价格
    @SerializedName("TotalRefundPrice")
    var totalRefundPrice: Double = 0.0

    @SerializedName("CheckInDate")
    var checkInDate: String? = null
    @SerializedName("CheckOutDate")
    var checkOutDate: String? = null

    @SerializedName("OrderPernsonIDs")
    var orderPernsonIDs: List<String>? = null

    @SerializedName("RoomAmount")
    var roomAmount = 0

    @SerializedName("RefundPersons")
    var refundPersons: List<HotelRefundPerson>? = null

    @SerializedName("RefundRoomNos")
    var refundRoomNos: List<Int>? = null

    @SerializedName("RefundContacts")
    var refundContacts: List<HotelRefundContact>? = null

    @SerializedName("RefundReason")
    var refundReason: String? = null

    /**
     * Each refunded person gets both SMS and email unless a flag is set to false.
     */
    class HotelRefundPerson {
        @SerializedName("PersonId")
        var personId: String? = null

        @SerializedName("IsSendRefundSms")
        var isSendRefundSms = true // 是否发送退款短信

        @SerializedName("IsSendRefundEmail")
        var isSendRefundEmail = true // 是否发送退款邮件
    }

    /**
     * 联系人
     */
    class HotelRefundContact {
        /**
         * Same default as a person: both notifications are sent unless a flag is set false.
         */
        @SerializedName("ContactId")
        var contactId: String? = null // 联系人ID

        @SerializedName("IsSendRefundSms")
        var isSendRefundSms = true // 是否发送退款短信

        @SerializedName("IsSendRefundEmail")
        var isSendRefundEmail = true // 是否发送退款邮件
    }

}
