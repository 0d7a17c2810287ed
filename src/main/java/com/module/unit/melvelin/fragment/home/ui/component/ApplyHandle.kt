/*
 * Draws a home-screen card of travel application entries with Jetpack Compose. Its visibility,
 * expand state and "see all" row come from ApplyHandleState, and every tap goes out through
 * ApplyHandleCallbacks, so these composables keep no state of their own. The caller must change
 * the state or list in response to a callback and recompose for the card to change. Each entity
 * becomes an ApplyHandleItem, which builds three info rows from ApplyHandleInfoRow, optional
 * ApplySegmentTag chips, and a code label with a booking button.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.home.state.ApplyHandleState
import app.theme.ComposeColors
import app.util.StringUtils

import com.base.app.core.R
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.manage.SettingManage
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.UiUtils

/**
 * Returns before emitting anything when applyHandleVisible is false, so the card takes no space at
 * all. Every entry in items is drawn; nothing here limits the count, so a collapsed view depends
 * on the caller passing a shorter list.
 */
@Composable
fun ApplyHandle(uiState: ApplyHandleState, items: List<AuthOrderItemEntity>, callbacks: ApplyHandleCallbacks) {
    if (!uiState.applyHandleVisible) return
    // The clip comes after the border and background, so it clips the children, such as the header
    // gradient and item dividers, to the 12dp rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .border(0.5.dp, ComposeColors.greenDeepTranslucent, RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp)),
    ) {
        // The header is at least 56dp tall, and its gradient runs top to bottom into white,
        // rounded only at the top corners to match the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color(0xFFFCE9E3), Color(0x80FCE9E3), Color.White)), RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .defaultMinSize(minHeight = 56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all remaining width, which pushes the expand control to
            // the end of the row.
            Text(
                text = ResCompose.resString(R.string.TravelApplication),
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                color = ComposeColors.blueDusk,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // The expand control is shown only when applyHandleShowExpand is set, and tapping it
            // calls onToggleExpand. The label and arrow both follow applyHandleExpanded: when
            // expanded, the label reads PackUp and the arrow is rotated 180°; when collapsed, it
            // reads Unfold with no rotation.
            if (uiState.applyHandleShowExpand) {
                Row(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 56.dp)
                        .padding(horizontal = 12.dp)
                        .clicks { callbacks.onToggleExpand() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = ResCompose.resString(if (uiState.applyHandleExpanded) R.string.PackUp else R.string.Unfold),
                        color = ComposeColors.blueDusk,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Image(
                        painter = painterResource(com.custom.widget.R.mipmap.arrow_down_type_1),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .rotate(if (uiState.applyHandleExpanded) 180f else 0f),
                    )
                }
            }
        }
        // Each lambda captures its own item, so the callbacks receive the entity that was tapped.
        // No key is given, so rows are matched by position when the list changes.
        items.forEach { item ->
            ApplyHandleItem(
                item = item,
                onItemClick = { callbacks.onItemClick(item) },
                onGoBook = { callbacks.onGoBook(item) },
            )
        }
        // The full-width "see all" row has a 44dp minimum tap height, sits below a divider, and
        // calls onMoreClick.
        if (uiState.applyHandleShowMore) {
            Divider(thickness = 0.5.dp, color = ComposeColors.purpleDeep)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 44.dp)
                    .clicks { callbacks.onMoreClick() },
                contentAlignment = Alignment.Center,
            ) {
                Text(text = ResCompose.resString(R.string.SeeAll), color = ComposeColors.blueDarkest, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Shows one icon and text line. The text takes the rest of the width and is cut to one line with
 * an ellipsis, so long values never make the row taller. The icon is decorative, with no content
 * description.
 */
@Composable
fun ApplyHandleInfoRow(@DrawableRes icon: Int, text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .defaultMinSize(minHeight = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
        )
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ComposeColors.greenMain,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Each item begins with its own divider, which also separates the first item from the header. The
 * whole padded column triggers onItemClick, while the Book button has its own onGoBook handler.
 */
@Composable
fun ApplyHandleItem(item: AuthOrderItemEntity, onItemClick: () -> Unit, onGoBook: () -> Unit) {
    // This is true under preview or inspection tooling and is read once per composition of the
    // item.
    val inPreview = LocalInspectionMode.current
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Divider(thickness = 0.5.dp, color = ComposeColors.purpleDeep)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .clicks { onItemClick() },
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null nameStr shows as an empty title. weight(1f) keeps the Details label at
                // the row's end.
                Text(
                    text = item.nameStr ?: "",
                    modifier = Modifier.weight(1f),
                    color = ComposeColors.blueDusk,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(text = ResCompose.resString(R.string.Details_1), color = ComposeColors.blueDarkest, fontSize = 11.sp)
            }
            // In inspection mode the travel time is left empty and shown as "--"
            val applyTime = if (inPreview) "" else item.applyTravelTime
            // Each info row falls back to "--" when its value is empty. For example, a ctiyStr of
            // null or "" shows "--", since the safe call and takeIf both end in the elvis
            // fallback.
            ApplyHandleInfoRow(R.mipmap.apply_time, if (StringUtils.isNotEmpty(applyTime)) applyTime else "--")
            ApplyHandleInfoRow(R.mipmap.apply_location, item.ctiyStr?.takeIf { StringUtils.isNotEmpty(it) } ?: "--")
            ApplyHandleInfoRow(R.mipmap.apply_purpose, if (StringUtils.isNotEmpty(item.purpose)) item.purpose else "--")
            // The isBookSegment property gates both the tag row and the Book button further down,
            // and the per-code checks choose which tags appear. Tags always come in the fixed
            // order flight, hotel, train, car. If the property is true but no code matches, an
            // empty FlowRow still adds its padding.
            if (item.isBookSegment) {
                // The FlowRow wraps tags onto a new line when they don't fit, with 4dp between
                // tags and 16dp between lines.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Segment type codes: 1 flight, 2 hotel, 10 train, 14 car
                    if (item.isBookSegment(1)) {
                        ApplySegmentTag(R.mipmap.plane, ResCompose.resString(R.string.FlightTicket))
                    }
                    if (item.isBookSegment(2)) {
                        ApplySegmentTag(R.mipmap.hotel, ResCompose.resString(R.string.Hotel))
                    }
                    if (item.isBookSegment(10)) {
                        ApplySegmentTag(R.mipmap.train, ResCompose.resString(R.string.Train))
                    }
                    if (item.isBookSegment(14)) {
                        ApplySegmentTag(R.mipmap.car, ResCompose.resString(R.string.Car))
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label text is UiUtils.formatLabel applied to the title from SettingManage
                // and item.code. weight(1f) fills the width left of the button, and
                // wrapContentHeight centres the text vertically within the 28dp minimum height.
                Text(
                    text = UiUtils.formatLabel(SettingManage.getApplyCodeTitle(), item.code),
                    modifier = Modifier
                        .weight(1f)
                        .background(ComposeColors.blueMidDark, RoundedCornerShape(4.dp))
                        .border(1.dp, ComposeColors.blueMidDark, RoundedCornerShape(4.dp))
                        .defaultMinSize(minHeight = 28.dp)
                        .padding(horizontal = 12.dp)
                        .wrapContentHeight(Alignment.CenterVertically),
                    color = ComposeColors.redCoral,
                    fontSize = 12.sp,
                )
                // The button appears only for bookable items; otherwise the code label spans the
                // full row.
                if (item.isBookSegment) {
                    HsButton(
                        text = ResCompose.resString(R.string.Book_2),
                        onClick = onGoBook,
                        modifier = Modifier.padding(start = 12.dp),
                        style = TextStylePresets.whiteStyle(paddingHorizontal = 12.dp),
                    )
                }
            }
        }
    }
}

/**
 * The 8dp start padding adds to the FlowRow's 4dp spacing, so neighbouring tags sit 12dp apart and
 * the first tag is indented 8dp. The icon is 24dp and has no content description.
 */
@Composable
fun ApplySegmentTag(@DrawableRes icon: Int, text: String) {
    Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 4.dp)
                .size(24.dp),
        )
        Text(text = text, color = ComposeColors.greenMain, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}
