/*
 * Routes clicks from the room list adapter by click type. Type 0 shows the room's images, 1 goes
 * straight to booking, and 2 opens a rate plan details dialog whose callback books the same room
 * and plan.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity

import com.base.app.core.model.entity.hotel.HotelRoomDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.module.unit.melvelin.business.home.hotel.adapter.HotelRoomExpandableNewAdapter
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog
import com.module.unit.melvelin.dialog.hotel.HotelRoomImgDialog

class HotelRoomExpandableClickListener(private val activity: HotelQueryDetailsNewActivity) : HotelRoomExpandableNewAdapter.ExpandableClickListener {
    override fun click(clickType: Int, roomInfo: HotelRoomInfoEntity?, ratePlan: HotelRoomRatePlanEntity?, groupPosition: Int) {
        when (clickType) {
            0 -> {
                // A null room, a null image list or an empty list shows no dialog.
                if (roomInfo == null || roomInfo.imageList == null || roomInfo.imageList.size <= 0) {
                    return
                }
                HotelRoomImgDialog(activity.context2 as Activity, roomInfo.imageList, roomInfo.name).build()
            }
            1 -> activity.skipBook(roomInfo, ratePlan)
            // The dialog gets the queried room count and a details entity built from the query,
            // hotel, room and plan. Any other click type does nothing.
            2 -> HotelRatePlanDetailsNewDialog(activity.context2 as Activity, activity.queryDetails.roomNumber, { activity.skipBook(roomInfo, ratePlan) }).setHotelRoomInfo(HotelRoomDetailsEntity(HotelBookDetailsNewEntity(activity.queryDetails, activity.hotelInfo, roomInfo, ratePlan))).build()
        }
    }


}
