/*
 * Routes clicks from the expandable room list by event code. 0 opens the room image dialog, 1 asks
 * the presenter to check the rate plan's price, and 2 asks for its cancellation time. Cases 1 and
 * 2 wrap the activity's query details and hotel info, along with the clicked room and rate plan,
 * in a new HotelBookDetailsNewEntity.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.module.person.melvelin.business.home.hotel.adapter.HotelRoomExpandablePAdapter
import com.module.person.melvelin.dialog.home.hotel.HotelRoomImgDialog

/**
 * show: 房型列表点击：图片、检查价格、取消时间
 */
class HotelRoomClickListener(
    private val activity: HotelQueryDetailsPActy
) : HotelRoomExpandablePAdapter.ExpandableClickListener {
    /**
     * Event codes other than 0, 1 and 2 do nothing. roomRatePlanEntity may be null and is passed
     * on as it is.
     */
    override fun click(
        event: Int, roomInfoEntity: HotelRoomInfoEntity, roomRatePlanEntity: HotelRoomRatePlanEntity?,
        groupPosition: Int
    ) {
        when (event) {
            0 -> {//图片
                // The image dialog opens only when the room has at least one image.
                if (roomInfoEntity != null && roomInfoEntity.imageList != null && roomInfoEntity.imageList.size > 0) {
                    HotelRoomImgDialog(
                        activity.activityContext as Activity, roomInfoEntity.imageList, roomInfoEntity.name
                    ).build()
                }
            }
            1 -> {//检查价格
                activity.presenter.checkHotelPrice(
                    HotelBookDetailsNewEntity(
                        activity.queryDetails, activity.hotelInfo, roomInfoEntity, roomRatePlanEntity
                    ), roomRatePlanEntity
                )
            }
            2 -> {//取消时间
                activity.presenter.getCancelTime(
                    HotelBookDetailsNewEntity(
                        activity.queryDetails, activity.hotelInfo, roomInfoEntity, roomRatePlanEntity
                    ), roomRatePlanEntity
                )
            }
        }
    }
}
