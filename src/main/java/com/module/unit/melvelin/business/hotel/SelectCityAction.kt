/*
 * Action that opens the query page's city selection.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 选择地址点击事件
 */
class SelectCityAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    override fun invoke() {
        // City selection lives in the activity.
        activity.selectCity()
    }

}
