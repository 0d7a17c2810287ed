/*
 * Draws the room section of a hotel order as a white card with rounded corners, reading everything
 * from HotelOrderRoomInfoState and reporting taps through HotelOrderRoomInfoActions.
 * HotelOrderRoomInfoUI stacks, top to bottom, the date row from HotelDateSection, a room row that
 * opens room details, an optional row of tags, a thin divider and an optional tips row. The state
 * is only read here; every change to what is shown has to come from a new state passed in by the
 * caller.
 */
package com.module.unit.melvelin.business.home.hotel.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.other.HotelTagDto
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsTextWith
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR

import app.theme.ComposeColors

/**
 * Draws the stay dates: check-in and check-out on the left, the night count on the right, with
 * times and a local-time label added only when isTimeVisible is true.
 */
@Composable
fun HotelDateSection(state: HotelOrderRoomInfoState) {

	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(start = 12.dp, end = 12.dp, top = 12.dp),
		verticalAlignment = Alignment.Top
	) {
		// The date group takes the width left over after the night column, which has no weight and
		// so is measured first and never squeezed by long dates.
		Row(
			modifier = Modifier.weight(1f),
		) {
			// With fill = false, the check-in column may be narrower than its share, so the dash
			// stays next to the check-in text; the check-out column is stretched to fill its
			// share.
			Column(
				modifier = Modifier.weight(1f, fill = false),
			) {
				Text(
					text = state.checkInDate,
					fontSize = 16.sp,
					fontWeight = FontWeight.Medium,
					color = ComposeColors.instance.tealMid
				)
				if (state.isTimeVisible) {
					Text(
						text = state.checkInTime,
						modifier = Modifier.padding(top = 4.dp),
						fontSize = 12.sp,
						color = ComposeColors.instance.blueDarkest
					)
				}

			}

			Text(
				text = "-",
				modifier = Modifier
					.padding(horizontal = 8.dp),
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium,
				color = ComposeColors.instance.blueDarkest
			)

			Column(
				modifier = Modifier.weight(1f),
			) {
				Text(
					text = state.checkOutDate,
					fontSize = 16.sp,
					fontWeight = FontWeight.Medium,
					color = ComposeColors.instance.tealMid
				)
				if (state.isTimeVisible) {
					Text(
						text = state.checkOutTime,
						modifier = Modifier.padding(top = 4.dp),
						fontSize = 12.sp,
						color = ComposeColors.instance.blueDarkest
					)
				}
			}
		}

		Column(
			horizontalAlignment = Alignment.End,
		) {
			// The nightAmount value is formatted into the TotalNights string resource, so the
			// wording and word order come from that resource.
			Text(
				text = ResCompose.instance.formatResWithString(R.string.TotalNights, state.nightAmount),
				fontSize = 16.sp,
				fontWeight = FontWeight.Medium,
				color = ComposeColors.instance.tealMid
			)
			if (state.isTimeVisible) {
				Text(
					text = ResCompose.instance.resString(R.string.LocalTime),
					modifier = Modifier.padding(top = 4.dp),
					fontSize = 12.sp,
					color = ComposeColors.instance.blueDarkest
				)
			}

		}
	}
}


@Composable
fun HotelOrderRoomInfoUI(
	state: HotelOrderRoomInfoState,
	actions: HotelOrderRoomInfoActions,
	modifier: Modifier = Modifier,
) {
	// When the card is hidden, nothing is emitted, including the rounded white background.
	if (!state.isVisible) return

	Column(
		modifier = modifier
			.fillMaxWidth()
			.clip(RoundedCornerShape(8.dp))
			.background(color = ComposeColors.instance.white)
	) {
		HotelDateSection(state)
		// The clicks modifier comes before padding, so in modifier order it wraps the padded area
		// and the 12dp margins respond to taps too.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clicks {
					actions.onRoomDetailsClick()
				}
				.padding(start = 12.dp, end = 12.dp, top = 12.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The room text takes all width not used by the details link. A highlight config pairs
			// the "|" character with purpleLight.
			HsTextWith(

				state.roomInfo,
				Modifier.weight(1f),
				color = ComposeColors.instance.tealMid,
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium,
				highlights = listOf(
					HighlightConfig("|", ComposeColors.instance.purpleLight)
				)

			)

			Row(
				modifier = Modifier
					.padding(start = 8.dp),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.Start,
			) {
				Text(
					text = ResCompose.instance.resString(R.string.RoomTypeDetails),
					fontSize = 12.sp,
					color = ComposeColors.instance.purpleDark
				)
				Image(
					painter = painterResource(WidgetR.mipmap.right_hs_type_1),
					contentDescription = null,
					modifier = Modifier
						.size(12.dp), // 图标大小
					colorFilter = ColorFilter.tint(ComposeColors.instance.purpleDark)
				)
			}

		}

		if (state.tags.isNotEmpty()) {
			FlowRow(
				modifier = Modifier
					.fillMaxWidth()
					.padding(start = 12.dp, end = 12.dp, top = 6.dp, bottom = 10.dp),
				horizontalArrangement = Arrangement.spacedBy(4.dp),
				verticalArrangement = Arrangement.spacedBy(4.dp),
			) {
				// Each tag gets its own click lambda, remembered with actions and dto as keys, so
				// HotelTag keeps the same onClick across recompositions until either key changes.
				state.tags.forEach { dto ->
					val tagClick: () -> Unit = remember(actions, dto) {
						{ actions.onTagClick(dto) }
					}
					HotelTag(
						tag = dto,
						onClick = tagClick
					)
				}
			}
		} else {
			// Keeps the spacing below the room row when there are no tags
			Spacer(Modifier.height(12.dp))
		}

		// This Spacer acts as a 0.5dp divider. The background is applied after the padding, so
		// only the part inset by 12dp on each side is coloured.
		Spacer(
			Modifier
				.fillMaxWidth()
				.padding(start = 12.dp, end = 12.dp)
				.height(0.5.dp)
				.background(ComposeColors.instance.purpleDeep)
		)

		// The tips row appears only when tipList is non-empty, but the text it shows comes from
		// tipContent.
		if (state.tipList.isNotEmpty()) {
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.clicks {
						actions.onTipClick()
					}
					.padding(horizontal = 12.dp, vertical = 12.dp),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.Start,
			) {
				// The tip text is limited to one line with an ellipsis, and its weight lets the
				// "required reading" link on its right keep its full width.
				Text(
					text = state.tipContent,
					modifier = Modifier.weight(1f),
					fontSize = 12.sp,
					color = ComposeColors.instance.blueStone,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,

					)

				Row(
					modifier = Modifier
						.padding(start = 8.dp),
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.Start,
				) {
					Text(
						text = ResCompose.instance.resString(R.string.RequiredReadingForHotel),
						fontSize = 12.sp,
						color = ComposeColors.instance.purpleDark
					)
					Image(
						painter = painterResource(WidgetR.mipmap.right_hs_type_1),
						contentDescription = null,
						modifier = Modifier
							.size(12.dp), // 图标大小
						colorFilter = ColorFilter.tint(ComposeColors.instance.purpleDark)
					)
				}
			}
		}
	}
}
