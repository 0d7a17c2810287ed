/*
 * Reset action that clears the query page's keyword filter.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 重置 - 清除过滤字段
 */
class ClearFilterKeyAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // Passing null clears the key, and the page's current isIntl flag is kept.
        activity.setFilterKey(activity.isIntl, null)
    }

}
