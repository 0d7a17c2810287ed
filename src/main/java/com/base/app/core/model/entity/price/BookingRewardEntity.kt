package com.base.app.core.model.entity.price

/**
 * Read-only fields. Nothing in this class sets them past their defaults.
 */
class BookingRewardEntity {
    val BookingRewardType = 0
    val Name: String? = null
    val Value: String? = null
}
