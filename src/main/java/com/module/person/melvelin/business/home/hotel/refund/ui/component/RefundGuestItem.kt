/*
 * Draws one room in a refund guest list: a fixed-width left block with a selection checkbox and
 * room label, and a right column with one tappable row per guest. Selection is only read from
 * room.isSelect and never changed here. Taps go out through onClick for the room block and
 * onGuestClick for a guest, so the caller must update the entity and recompose for the checkbox to
 * change. Thin dividers separate guests inside the room and can also close off the room.
 */
package com.module.person.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.R.string
import com.lib.app.core.R.mipmap
import com.custom.extensions.clicks
import com.custom.util.ResCompose

import app.theme.ComposeColors

@Composable
fun RefundGuestItem(
    room: HotelOrderGuestByRoomEntity,
    showDivider: Boolean = true,
    onClick: () -> Unit,
    onGuestClick: (HotelOrderGuestEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Only this 81dp block handles the room tap, so tapping a guest never toggles the
            // room. Its 16dp vertical padding matches the guest rows' padding, which lines the
            // checkbox up with the first guest under the outer Row's top alignment.
            Row(
                modifier = Modifier
                    .width(81.dp)
                    .padding(vertical = 16.dp)
                    .clicks(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The red checkbox image shows when room.isSelect is true and the plain one
                // otherwise, so the icon only follows the entity's state.
                Image(
                    painter = painterResource(if (room.isSelect) mipmap.check_box_hs_type_2_red else mipmap.check_box_hs_type_2),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )

                Text(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    text = ResCompose.formatResWithString(string.GuestRoom_x,room.roomNo.toString()),
                    color = ComposeColors.purpleDark,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // If guests is null or empty, the right column stays empty, but the room block and
                // its checkbox still show.
                room.guests?.forEachIndexed { index, item ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clicks {
                                // The tapped guest entity itself is passed up, so the caller can
                                // tell which guest of this room was chosen.
                                onGuestClick.invoke(item)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A divider goes above every guest but the first, so n guests get n−1
                        // inner lines (3 guests give 2). It sits inside the clickable Column, so
                        // tapping it counts as a tap on the guest below it.
                        if (index > 0) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .background(ComposeColors.peachPale)
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp)
                                .defaultMinSize(minHeight = 24.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = item.guestName ?: "",
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = ComposeColors.tealMid,
                            )

                            Image(
                                painter = painterResource(com.custom.widget.R.mipmap.back_black_hs),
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

        // showDivider defaults to true. A caller can pass false, for example for the last room, to
        // leave out the bottom line.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)
            )
        }
    }
}
