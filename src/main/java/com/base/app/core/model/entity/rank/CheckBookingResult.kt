/*
 * Carries the result of a pre-booking check: price totals, payment options, first-time passengers,
 * and nested rank and itinerary-conflict results. The field names match the response keys as
 * written. The helpers pick the price to pay by business type, find the checked payment option,
 * and number the common check messages for display.
 */
package com.base.app.core.model.entity.rank

import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.hs.configlayer.options.BusinessOptions

/**
 * 预定前校验 返回实体
 */
open class CheckBookingResult {
    var ApplicationFormType = 0
    var CommonCheckResult = 0  // 常规校验
    var CommonCheckContents: MutableList<String>? = null
    var TotalPrice = 0.0
    var PayPrice = 0.0
    var CompanyPayPrice = 0.0
    var ExceedStandardPayPrice = 0.0
    var IsNeedSetReservationPassword = false
    var PaymentInfos: MutableList<PayTypeEntity>? = null
    var FirstBookPassengers: MutableList<String?>? = null
    var CheckReasonCodeResult: CheckRankResult? = null
    var CheckItineraryConflictResult: CheckItineraryConflictResult? = null

    /**
     * Hotel and IntlHotel use PayPrice; every other business type uses TotalPrice.
     */
    fun getPayPrice(businessType: Int): Double {
        return if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            PayPrice
        } else TotalPrice
    }

    /**
     * Returns the first checked entry. If there is none, or the list is null or empty, it builds a
     * personal-payment entry with type 2, whereas selectPayType returns null in that case.
     */
    fun getDefaultPayType(): PayTypeEntity? {
        if (PaymentInfos != null && PaymentInfos!!.size > 0) {
            for (payType in PaymentInfos!!) {
                if (payType.isChecked) {
                    return payType
                }
            }
        }
        return PayTypeEntity(2, ResourceHelper.getAppString(R.string.PersonalPayment))
    }

    val selectPayType: PayTypeEntity?
        get() {
            if (PaymentInfos != null && PaymentInfos!!.size > 0) {
                for (payType in PaymentInfos!!) {
                    if (payType.isChecked) {
                        return payType
                    }
                }
            }
            return null
        }

    // 常规校验结果集合
    fun buildCommonCheckContentList(): List<String> {
        // A single message is kept as it is, while two or more are numbered from 1, so ["a","b"]
        // becomes ["1.a","2.b"]. A null or empty list gives an empty result.
        val list: MutableList<String> = ArrayList()
        if (CommonCheckContents != null && CommonCheckContents!!.size == 1) {
            list.add(CommonCheckContents!![0])
        } else if (CommonCheckContents != null && CommonCheckContents!!.size > 0) {
            for (index in CommonCheckContents!!.indices) {
                list.add("${index + 1}.${CommonCheckContents!![index]}")
            }
        }
        return list
    }
}
