/*
 * Stores the travelers and room counts chosen in the dialog on the hotel query bean, then asks the
 * presenter to validate the search.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.user.TravelerEntity

/**
 * 回调监听
 * @param queryHotel 酒店查询bean
 * @param activity 酒店查询页面
 */
class HotelQueryListener(
    private val queryHotel: HotelQueryBean,
    private val activity: HotelQueryNewActivity,
) : (List<TravelerEntity>, RoomNumberInfoEntity?) -> Unit {

    override fun invoke(travelers: List<TravelerEntity>, numberInfo: RoomNumberInfoEntity?) {
        // The guest list is replaced as a whole.
        queryHotel.guests = travelers
        // Because of the safe call, numberInfo is dropped when the bean has no roomNumberInfo yet.
        queryHotel.roomNumberInfo?.setNumberData(numberInfo)
        // Runs last so the check sees the updated guests and room counts.
        activity.presenter.checkSearch(activity.isIntl, queryHotel)
    }

}
