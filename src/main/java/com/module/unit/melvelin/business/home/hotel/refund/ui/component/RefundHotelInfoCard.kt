/*
 * Draws a hotel summary card for a refund booking from a HotelRefundBookUiState: an image and
 * names with an optional address and copy action, a divider, room details, and a
 * check-in/check-out row with the night count between the dates. Apart from the copy label, every
 * text shown comes from the state object, and the only event sent out is onAddressCopyClick. The
 * only state the card holds is a timestamp that throttles that click. Optional lines appear only
 * when their flag or text check passes, so empty fields collapse instead of leaving blank gaps.
 */
package com.module.unit.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import com.base.app.core.R
import com.custom.util.ResCompose
import com.custom.util.StringUtils

import app.theme.ComposeColors
import app.hotel.refund3.HotelRefundBookUiState

/**
 * The caller's modifier is applied before the card's own width, clip, background and padding, so
 * any padding the caller passes sits outside the white rounded background.
 */
@Composable
fun RefundHotelInfoCard(
    state: HotelRefundBookUiState,
    onAddressCopyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = ComposeColors

    // The clip comes before the background, so the white fill takes the 8 dp rounded corners. The
    // padding comes after it, which keeps 12 dp of white inside the edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.white)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The same drawable is used as placeholder and error, so a loading image and a failed
            // one look the same. Crop fills the whole 52 dp square and cuts off any overflow.
            AsyncImage(
                model = state.hotelImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(3.dp)),
                placeholder = painterResource(R.mipmap.hotel_error_small),
                error = painterResource(R.mipmap.hotel_error_small),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives this column all the width left after the image, so long names
            // ellipsize instead of pushing the layout wider.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.hotelName,
                    color = colors.tealMid,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // Both the flag and StringUtils.hasText must pass, so a flagged but blank English
                // name adds no empty line or 4 dp gap.
                if (state.isHotelNameEnVisible && StringUtils.hasText(state.hotelNameEn)) {
                    Text(
                        text = state.hotelNameEn,
                        modifier = Modifier.padding(top = 4.dp),
                        color = colors.purpleDark,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The address and its copy action are left out together, so copy is never offered
                // when the address fails StringUtils.hasText.
                if (StringUtils.hasText(state.hotelAddress)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The Row measures the unweighted copy label first, so it always keeps its
                        // width. The address takes what remains and ellipsizes after two lines.
                        Text(
                            text = state.hotelAddress,
                            modifier = Modifier.weight(1f),
                            color = colors.blueDarkest,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Text(
                            text = ResCompose.resString(com.custom.widget.R.string.Copy_1),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .defaultMinSize(minHeight = 18.dp)
                                // Throttled click: repeated taps within 500 ms are ignored
                                .composed(
                                    inspectorInfo = debugInspectorInfo {
                                        name = "clicks"
                                        value = 500L
                                    },
                                ) {
                                    // composed gives each use of this modifier its own remembered
                                    // timestamp that survives recomposition. Because it starts at
                                    // 0, the first tap always passes. Example: a tap fires at 1000
                                    // ms, a tap at 1300 ms is dropped (300 < 500), and one at 1500
                                    // ms fires and resets the time.
                                    var lastClickTime by remember { mutableLongStateOf(0L) }
                                    // With a null indication and interaction source, the label
                                    // shows no ripple or pressed feedback when tapped.
                                    Modifier.clickable(
                                        interactionSource = null,
                                        indication = null,
                                        enabled = true,
                                        onClickLabel = null,
                                        role = null,
                                    ) {
                                        val now = System.currentTimeMillis()
                                        if (now - lastClickTime >= 500L) {
                                            lastClickTime = now
                                            onAddressCopyClick()
                                        }
                                    }
                                },
                            color = colors.redPale,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
        // The 12 dp spacers on each side keep the 0.5 dp divider evenly spaced between the hotel
        // block and the room block.
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(colors.peachPale),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = state.roomName,
            color = colors.tealMid,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // An empty roomInfo skips this line and its 8 dp top padding. Unlike the texts above,
        // there is no maxLines limit, so room details wrap freely.
        if (state.roomInfo.length > 0) {
            Text(
                text = state.roomInfo,
                modifier = Modifier.padding(top = 8.dp),
                color = colors.purpleDark,
                fontSize = 12.sp,
            )
        }
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both date columns have a fixed 112 dp width, so the middle Box gets the same
            // leftover width whatever the length of the dates.
            Column(
                modifier = Modifier.width(112.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = state.checkInDateStr,
                    color = colors.tealMid,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The same flag controls the check-in and check-out times, so both sides always
                // show or hide their time lines together.
                if (state.isCheckTimeVisible) {
                    Text(
                        text = state.checkInTimeDesc,
                        modifier = Modifier.padding(top = 2.dp),
                        color = colors.purpleDark,
                        fontSize = 12.sp,
                    )
                }
            }
            // The Box stacks its children: the 0.5 dp line fills the width and is centred in the
            // 16 dp height, and the night pill is drawn after it, centred on top, so the line
            // seems to run behind the pill.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colors.purpleDeep),
                )
                // A 100 dp radius is larger than half the pill's height, so the corners are
                // clamped to a full capsule. The horizontal padding comes after the background,
                // which keeps 6 dp of coral on each side of the text.
                Text(
                    text = state.nightAmountStr,
                    modifier = Modifier
                        .clip(RoundedCornerShape(100.dp))
                        .background(colors.redCoral)
                        .padding(horizontal = 6.dp),
                    color = colors.white,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
            // Alignment.End pushes the check-out texts to the right edge of the card, mirroring
            // the left check-in column.
            Column(
                modifier = Modifier.width(112.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // TextAlign.End together with the column's End alignment keeps wrapped check-out
                // text right-aligned inside the 112 dp width, not just the text block as a whole.
                Text(
                    text = state.checkOutDateStr,
                    color = colors.tealMid,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                )
                if (state.isCheckTimeVisible) {
                    Text(
                        text = state.checkOutTimeDesc,
                        modifier = Modifier.padding(top = 2.dp),
                        color = colors.purpleDark,
                        fontSize = 12.sp,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}
