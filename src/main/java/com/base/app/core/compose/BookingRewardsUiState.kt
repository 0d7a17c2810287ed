/*
 * Builds the reward rows shown after booking. Tips whose bookingRewardType is 0 become rows
 * without an arrow, and an optional credit row is appended after them. Visibility follows whether
 * any row was produced.
 */
package com.base.app.core.compose

import com.base.app.core.R
import com.base.app.core.model.entity.price.BookingRewardEntity
import com.custom.util.StringUtils
import com.custom.util.UiUtils

data class BookingRewardsUiState(
    val isVisible: Boolean = false,
    val rewards: List<BookingRewardItem> = emptyList(),
) {

    fun fromSession(
        tips: List<BookingRewardEntity>?,
        creditReward: BookingRewardItem? = null,
    ): BookingRewardsUiState {
        val rewards = mutableListOf<BookingRewardItem>()

        if (!tips.isNullOrEmpty()) {
            rewards += tips
                .filter { it.bookingRewardType == 0 }
                .map {
                    // Each matching tip becomes a type 2 row. A tip value of "50" shows as "+50";
                    // when StringUtils.hasText rejects the value, the row's value is empty.
                    BookingRewardItem(
                        type = 2,
                        title = UiUtils.instance.getStringOrEmpty(R.string.GiveLXDAfterBookSuccess),
                        value = if (StringUtils.hasText(it.value)) "+${it.value.orEmpty()}" else "",
                        isDisplayArrow = false,
                    )
                }
        }

        creditReward?.let { rewards += it }

        // With null or empty tips and no creditReward, isVisible becomes false and rewards is
        // empty.
        return copy(isVisible = rewards.isNotEmpty(), rewards = rewards)
    }
}
