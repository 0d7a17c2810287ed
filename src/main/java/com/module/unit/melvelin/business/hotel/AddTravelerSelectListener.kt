/*
 * Adapts the traveler dialog's three-argument result into a two-argument callback of travelers and
 * room-number info.
 */
package com.module.unit.melvelin.business.hotel

import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.custom.util.StrUtil
import com.module.unit.common.widget.TravelerListHsDialog

/**
 * The wrapped selectListener is supplied by the caller and receives the adapted result.
 */
class AddTravelerSelectListener(
    // 回调监听
    private val selectListener : (beforeTravelers: MutableList<TravelerEntity>, numberInfo: RoomNumberInfoEntity?) -> Unit
) : (TravelerListHsDialog, MutableList<TravelerEntity>?, RoomNumberInfoEntity?) -> Unit {

    override fun invoke(
        dialog: TravelerListHsDialog,
        travelers: MutableList<TravelerEntity>?,
        numberInfo: RoomNumberInfoEntity?
    ) {
        // StrUtil.buildList turns the nullable traveler list into the non-null MutableList that
        // selectListener requires; numberInfo is passed through unchanged.
        selectListener.invoke(StrUtil.buildList(travelers), numberInfo)
    }

}
