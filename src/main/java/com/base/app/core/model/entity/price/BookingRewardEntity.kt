/*
 * Holds one booking reward's type, name and value, as read from JSON through Gson.
 */
package com.base.app.core.model.entity.price

import com.google.gson.annotations.SerializedName

class BookingRewardEntity {
    @SerializedName("BookingRewardType")
    val bookingRewardType = 0
    @SerializedName("Name")
    val name: String? = null
    @SerializedName("Value")
    val value: String? = null
}
