/*
 * Renders one room's entry in a refund guest list: a left tap area with a selection checkbox and
 * room label, and a right column with one tappable row per guest. The composable holds no state of
 * its own. The checkbox image only reflects entity.isSelect, so the caller owns selection and must
 * change that flag in response to onClick. Both tap areas go through the clicks extension with a
 * 500 ms threshold, and a guest tap passes that guest to onGuestClick.
 */
package com.module.unit.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.lib.app.core.R.mipmap

import app.theme.ComposeColors

/**
 * 退订页面 - 入住人列表项
 *
 * @param entity 按房间分组的入住人实体
 * @param showDivider 是否在底部绘制分隔线
 * @param onClick 点击勾选框和房间号区域
 * @param onGuestClick 点击单个入住人
 */
@Composable
fun RefundGuestItem(
    entity: HotelOrderGuestByRoomEntity,
    showDivider: Boolean = true,
    onClick: () -> Unit,
    onGuestClick: (HotelOrderGuestEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal padding sits on the outer column, so both the room row and the bottom
    // divider are inset by it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 房间行
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // 左侧：勾选框 + 房间号
            Row(
                modifier = Modifier
                    .width(81.dp)
                    .padding(vertical = 16.dp)
                    .clicks(thresholdMs = 500L, onClick = onClick), // 点击勾选框和房间号区域触发 onClick
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 勾选框
                Image(
                    painter = painterResource(
                        id = if (entity.isSelect) {
                            // This image is chosen only from entity.isSelect. Tapping calls
                            // onClick, and nothing here flips the flag.
                            mipmap.check_box_hs_type_2_red
                        } else {
                            // Unselected image, used whenever isSelect is false.
                            mipmap.check_box_hs_type_2
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )

                // 房间号
                Text(
                    text = ResCompose.instance.formatResWithString(
                        R.string.GuestRoom_x,
                        entity.roomNo.toString()
                    ),
                    modifier = Modifier.padding(start = 4.dp),
                    color = ComposeColors.instance.purpleDark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // 右侧：入住人列表（竖排）
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // If guests is null or empty, the right column stays empty and only the checkbox
                // and room label show.
                entity.guests?.let { guests ->
                    guests.forEachIndexed { index, guest ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clicks(thresholdMs = 500L, onClick = { onGuestClick(guest) }), // 点击入住人触发 onGuestClick
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Separators go only between guests. With three guests, indexes 1 and
                            // 2 each get a line above them, giving two lines, and the first gets
                            // none. The line is inside the clickable column, so it counts as part
                            // of that guest's tap area.
                            if (index > 0) {
                                // A 0.5dp line in the same color as the bottom divider.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(0.5.dp)
                                        .background(ComposeColors.instance.peachPale)
                                )
                            }
                            // Padding comes before defaultMinSize, so the 24dp minimum applies
                            // inside the 16dp padding, and each guest row is at least 56dp tall.
                            // The left area is also 16 + 24 + 16 = 56dp, so the first guest lines
                            // up with the room label.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp)
                                    .defaultMinSize(minHeight = 24.dp), // 最小高度 24dp
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A null guestName shows as empty text. weight(1f) takes the
                                // remaining width and pushes the arrow to the right edge.
                                Text(
                                    text = guest.guestName ?: "",
                                    modifier = Modifier.weight(1f),
                                    color = ComposeColors.instance.tealMid,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                                // The back arrow is rotated 180 degrees so it points the other
                                // way. It is decorative, so contentDescription is null.
                                Image(
                                    painter = painterResource(id = com.custom.widget.R.mipmap.back_black_hs),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(12.dp)
                                        .rotate(180f)
                                )
                            }
                        }
                    }
                }
            }
        }

        // 分隔线
        if (showDivider) {
            // Drawn once below the whole room block, and only when showDivider is true. The caller
            // can pass false, for example on the last item.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.instance.peachPale)
            )
        }
    }
}
