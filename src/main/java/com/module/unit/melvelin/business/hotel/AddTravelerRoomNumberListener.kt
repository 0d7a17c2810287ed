/*
 * Replaces the traveler dialog's room-number info with the chosen value and then redraws it, so
 * the dialog always shows the latest selection.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.module.unit.common.widget.TravelerListHsDialog

/**
 * 新增酒店 - 添加入住人方法 - 监听房间数量 操作
 * @param dialog 入住人dialog
 */
class AddTravelerRoomNumberListener(
    // 入住人dialog
    private val dialog : TravelerListHsDialog
) : (RoomNumberInfoEntity) -> Unit {

    /**
     * Assigns the reference itself rather than merging, so the dialog holds the same object it was
     * given.
     */
    override fun invoke(numberInfo: RoomNumberInfoEntity) {
        dialog.roomNumberInfo = numberInfo
        // Runs after the assignment, because the refresh reads dialog.roomNumberInfo.
        dialog.refreshRoomNumberInfo()
    }

}
