package com.base.app.core.model.params.hotel.domestic

/**
 * 保存退款订单
 */
class HotelSaveRefundParams {

    // 原订单号
    var OriginOrderID: String? = null

    // 退款价格
    var TotalRefundPrice: Double = 0.0

    var CheckInDate: String? = null
    var CheckOutDate: String? = null

    var OrderPernsonIDs: List<String>? = null

    var RoomAmount = 0

    var RefundPersons: List<HotelRefundPerson>? = null

    var RefundRoomNos: List<Int>? = null

    var RefundContacts: List<HotelRefundContact>? = null

    var RefundReason: String? = null

    /**
     * A refunded person gets both SMS and email by default; set either flag to false to suppress
     * it.
     */
    class HotelRefundPerson {
        var PersonId: String? = null

        var IsSendRefundSms = true // 是否发送退款短信

        var IsSendRefundEmail = true // 是否发送退款邮件
    }

    /**
     * 联系人
     */
    class HotelRefundContact {
        /**
         * A contact gets both SMS and email by default, as with HotelRefundPerson.
         */
        var ContactId: String? = null // 联系人ID

        var IsSendRefundSms = true // 是否发送退款短信

        var IsSendRefundEmail = true // 是否发送退款邮件
    }

}
