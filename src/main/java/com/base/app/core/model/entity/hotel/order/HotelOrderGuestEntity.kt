package com.base.app.core.model.entity.hotel.order

import java.io.Serializable

class HotelOrderGuestEntity : Serializable {
    var GuestId: String? = null
    var GuestName: String? = null
    var CertificateNo: String? = null
    var Mobile: String? = null
    var Email: String? = null
    var IsSendRefundSms = false
    var IsSendRefundEmail = false
    /**
     * Returns a new guest with every field copied, so changes to the copy, such as the refund
     * notice flags, don't touch this one.
     */
    fun copy(): HotelOrderGuestEntity {
        val entity = HotelOrderGuestEntity()
        entity.GuestId = GuestId
        entity.GuestName = GuestName
        entity.CertificateNo = CertificateNo
        entity.Mobile = Mobile
        entity.Email = Email
        entity.IsSendRefundSms = IsSendRefundSms
        entity.IsSendRefundEmail = IsSendRefundEmail
        return entity
    }
}
