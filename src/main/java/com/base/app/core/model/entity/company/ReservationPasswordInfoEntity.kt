/*
 * Two flags: whether the reservation password setting is shown, and whether a personal password
 * has been set.
 */
package com.base.app.core.model.entity.company

import androidx.annotation.Keep

@Keep
class ReservationPasswordInfoEntity {
    var IsDisplayReservationPassword = false  //true：显示;false:不显示(是否屏蔽预定密码权限设置),
    var IsSetReservationPassword =
        false //true:已设置(是否已设置个人预定密码),false:未设置
}
