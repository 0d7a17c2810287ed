/*
 * Renders the hotel summary card on the refund booking screen, with every displayed value taken
 * from a HotelRefundBookUiState or from app resources. One Column stacks four parts in order: a
 * header row (image, names, address with a copy link), a hairline divider, the room name and
 * details, and a check-in/check-out row with the night count between the dates. The only outgoing
 * event is onAddressCopyClick. The only local state is a remembered timestamp that throttles taps
 * on the copy link.
 */
package com.module.person.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.base.app.core.R.mipmap
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.custom.widget.R.string

import app.hotel.refund.HotelRefundBookUiState
import app.theme.ComposeColors

/**
 * Stateless apart from the copy-link throttle, so the caller must supply a fresh state to change
 * what is shown. The caller's modifier is applied first, ahead of the card's own width, clip,
 * background and padding.
 */
@Composable
fun RefundHotelInfoCard(
    state: HotelRefundBookUiState,
    onAddressCopyClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the white fill takes the 8dp rounded corners. Padding comes
    // last so the 12dp inset sits inside the white area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeColors.white)
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The same mipmap serves as the placeholder while the URL loads and as the fallback on
            // error. Crop fills the 52dp square without distortion.
            AsyncImage(
                model = state.hotelImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(3.dp)),
                placeholder = painterResource(id = mipmap.hotel_error_small),
                error = painterResource(id = mipmap.hotel_error_small),
                contentScale = ContentScale.Crop,
            )
            
            // weight(1f) gives the text column all width left after the 52dp image and 8dp gap, so
            // long names ellipsize instead of overflowing the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.hotelName,
                    fontSize = 16.sp,
                    color = ComposeColors.tealMid,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                )
                // Both conditions must hold: the visibility flag alone does not show an English
                // name that StringUtils.hasText rejects.
                if (state.isHotelNameEnVisible && StringUtils.hasText(state.hotelNameEn)) {
                    Text(
                        text = state.hotelNameEn,
                        modifier = Modifier.padding(top = 4.dp),
                        fontSize = 14.sp,
                        color = ComposeColors.purpleDark,
                        maxLines = 1,
                        overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                    )
                }
                // The whole address row, copy link included, is skipped when the address fails
                // hasText, so onAddressCopyClick cannot fire without an address.
                if (StringUtils.hasText(state.hotelAddress)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) lets the address use only the width the copy label leaves, so
                        // the label stays visible and the address ellipsizes after two lines.
                        Text(
                            text = state.hotelAddress,
                            modifier = Modifier.weight(1f),
                            fontSize = 12.sp,
                            color = ComposeColors.blueDarkest,
                            maxLines = 2,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
                        )
                        Text(
                            text = ResCompose.resString(string.Copy_1),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .defaultMinSize(minHeight = 18.dp)
                                .composed(
                                    inspectorInfo = debugInspectorInfo {
                                        // Inspector info is used only by tooling; the value here
                                        // just repeats the 500 ms interval checked in the click
                                        // handler.
                                        name = "clicks"
                                        value = 500L
                                    }
                                ) {
                                    // Because remember runs inside composed, each use of this
                                    // modifier keeps its own timestamp across recompositions. It
                                    // starts at 0, so the first tap always passes, since the
                                    // current epoch millis far exceed 500.
                                    val lastClickTime = remember { mutableLongStateOf(0L) }
                                    // A null interactionSource and indication mean the label shows
                                    // no ripple or pressed feedback when tapped.
                                    Modifier.clickable(
                                        interactionSource = null,
                                        indication = null,
                                        enabled = true,
                                        onClickLabel = null,
                                        role = null
                                    ) {
                                        // Ignores repeated taps within 500 ms
                                        val now = System.currentTimeMillis()
                                        // The window is measured from the last accepted tap, not
                                        // the last tap. Taps at 1000, 1300 and 1500 ms: 1000 is
                                        // accepted, 1300 is dropped (300 < 500), and 1500 is
                                        // accepted (500 >= 500).
                                        if (now - lastClickTime.longValue >= 500L) {
                                            // The timestamp is stored before the callback runs, so
                                            // a second tap within 500 ms is rejected even if
                                            // onAddressCopyClick is slow.
                                            lastClickTime.longValue = now
                                            onAddressCopyClick()
                                        }
                                    }
                                },
                            fontSize = 12.sp,
                            color = ComposeColors.redPale
                        )
                    }
                }
            }
        }
        
        // The two 12dp spacers and the 0.5dp peach Box between them form the divider between the
        // hotel header and the room section.
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(ComposeColors.peachPale)
        )
        Spacer(modifier = Modifier.height(12.dp))
        
        Text(
            text = state.roomName,
            fontSize = 14.sp,
            color = ComposeColors.tealMid,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
        )
        // This uses isNotEmpty rather than hasText, so any non-empty roomInfo, even one made only
        // of spaces, adds a padded line.
        if (state.roomInfo.isNotEmpty()) {
            Text(
                text = state.roomInfo,
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 12.sp,
                color = ComposeColors.purpleDark
            )
        }
        
        Spacer(modifier = Modifier.height(18.dp))
        
        // Fixed 112dp date columns sit at both ends, and the weighted middle Box takes whatever
        // width remains for the night-count connector.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.width(112.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = state.checkInDateStr,
                    fontSize = 14.sp,
                    color = ComposeColors.tealMid,
                    fontWeight = FontWeight.Medium
                )
                // One flag controls both the check-in and the check-out time descriptions, so they
                // always appear or disappear together.
                if (state.isCheckTimeVisible) {
                    Text(
                        text = state.checkInTimeDesc,
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 12.sp,
                        color = ComposeColors.purpleDark
                    )
                }
            }
            
            // Box draws its children in order, so the centered night-count badge is painted over
            // the middle of the 0.5dp line and appears to interrupt it.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(ComposeColors.purpleDeep)
                )
                // A 100dp corner radius on this short text clips it into a pill. Background comes
                // before padding so the 6dp side padding lies inside the coral fill.
                Text(
                    text = state.nightAmountStr,
                    modifier = Modifier
                        .clip(RoundedCornerShape(100.dp))
                        .background(ComposeColors.redCoral)
                        .padding(horizontal = 6.dp),
                    fontSize = 10.sp,
                    color = ComposeColors.white,
                    fontWeight = FontWeight.Medium
                )
            }
            
            // End alignment here, together with TextAlign.End on both texts, mirrors the
            // start-aligned check-in column so the two dates frame the row.
            Column(
                modifier = Modifier.width(112.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = state.checkOutDateStr,
                    fontSize = 14.sp,
                    color = ComposeColors.tealMid,
                    fontWeight = FontWeight.Medium,
                    textAlign = androidx.compose.ui.text.style.TextAlign.End
                )
                if (state.isCheckTimeVisible) {
                    Text(
                        text = state.checkOutTimeDesc,
                        modifier = Modifier.padding(top = 2.dp),
                        fontSize = 12.sp,
                        color = ComposeColors.purpleDark,
                        textAlign = androidx.compose.ui.text.style.TextAlign.End
                    )
                }
            }
        }
    }
}
