/*
 * No-argument action that opens the query page's check-in date picker.
 */
package com.module.unit.melvelin.business.hotel

/**
 * 选择入住日期
 */
class ChooseHotelDateAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    // 执行
    override fun invoke() {
        // All date-picking behaviour lives in the activity.
        activity.chooseHotelDate()
    }

}
