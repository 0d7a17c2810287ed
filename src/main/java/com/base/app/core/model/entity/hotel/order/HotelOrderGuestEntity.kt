/*
 * Holds one guest on a hotel order, with contact details and whether refund notices go by SMS or
 * email; copy makes a separate duplicate of all of these.
 */
package com.base.app.core.model.entity.hotel.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HotelOrderGuestEntity : Serializable {
    @SerializedName("GuestId")
    var guestId: String? = null
    @SerializedName("GuestName")
    var guestName: String? = null
    /**
     * Without SerializedName, Gson reads and writes these fields under their Kotlin names, such as
     * CertificateNo.
     */
    var CertificateNo: String? = null
    var Mobile: String? = null
    var Email: String? = null
    var IsSendRefundSms = false
    var IsSendRefundEmail = false
    fun copy(): HotelOrderGuestEntity {
        val entity = HotelOrderGuestEntity()
        entity.guestId = guestId
        entity.guestName = guestName
        entity.CertificateNo = CertificateNo
        entity.Mobile = Mobile
        entity.Email = Email
        entity.IsSendRefundSms = IsSendRefundSms
        entity.IsSendRefundEmail = IsSendRefundEmail
        return entity
    }
}
