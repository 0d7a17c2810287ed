/*
 * Callback wrapper that delegates to the activity's refreshSpecialNeeds method.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 刷新特殊需求
 */
class RefreshSpecialNeedsAction(private val activity: HotelBookNewActivity) :
    () -> Unit {
    override fun invoke() {
        activity.refreshSpecialNeeds()
    }
}
