/*
 * Renders one hotel row of a query list in Compose. HotelItemCard first turns the entity into a
 * HotelItemUiData. It then builds two lists of composable lambdas: left rows (rating and headline,
 * distance, location, tags) and right blocks (price tags, main price, total price, or a
 * fully-booked label when the hotel is not for sale). HotelItemBody draws a fixed-width thumbnail
 * whose height follows the measured text column. HotelRightContent stacks the name section and
 * left rows from the top and puts the right blocks against the right edge near the bottom, pushing
 * them below any left row they would overlap. In inspection mode, images, currency symbol, price
 * formatting and English-name selection switch to fixed local values.
 */
package com.module.unit.melvelin.business.home.hotel.querylist.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
import com.base.app.core.util.TravelUtils
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextEnhanceConfig
import com.custom.compose.basic.TextIconConfig
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import app.theme.ComposeColors
import kotlin.math.max

/**
 * Entry point for one list row. It derives display state and both content lists from the entity,
 * then draws the divider above the body inside one clickable white column. grayView only changes
 * the divider, and startDateYear and endDateYear are only forwarded to the total-price block.
 */
@Composable
internal fun HotelItemCard(
    hotel: HotelInfoNewEntity,
    grayView: Boolean,
    isEnglishSystemLanguage: Boolean,
    startDateYear: Int,
    endDateYear: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // True inside Compose previews and inspection. It is threaded into state building, image
    // loading and price formatting so those paths use local fixed values instead of
    // AppPreferences, settings or network images.
    val inEditMode: Boolean = LocalInspectionMode.current
    val uiData = hotel.buildCardState(isEnglishSystemLanguage, inEditMode)

    // uiData must be built before both lists, because the lambdas read its flags and filtered tag
    // lists.
    val leftRows = hotel.hotelLeftRows(uiData)
    val rightBlocks = hotel.hotelRightBlocks(uiData, inEditMode, startDateYear, endDateYear, isEnglishSystemLanguage)

    Column(
        modifier = modifier
            .background(ComposeColors.instance.white)
            .clicks(500L, onClick = onClick)
    ) {
        // The divider sits inside the clickable column, so its 12dp gap is part of the tap area.
        HotelItemDivider(grayView)
        HotelItemBody(
            entity = hotel,
            data = uiData,
            isEnglishSystemLanguage = isEnglishSystemLanguage,
            leftRows = leftRows,
            rightBlocks = rightBlocks
        )
    }
}

/** 列表卡片的分隔线区域。非 grayView 时显示一条带底部间距的分隔线，否则仅保留 12dp 间距。 */
@Composable
private fun HotelItemDivider(grayView: Boolean) {
    if (!grayView) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 136dp equals the body's 12dp start padding plus the 116dp image plus the 8dp gap, so
            // the line starts where the text column starts.
            Spacer(modifier = Modifier.width(136.dp))
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                thickness = 0.5.dp,
                color = ComposeColors.instance.peachPale
            )
        }
    } else {
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Lays out a thumbnail and the text column with a custom Layout instead of a Row. The text column
 * is measured first, then the image is forced to that height, so the image stretches with however
 * much text the card shows.
 */
@Composable
private fun HotelItemBody(
    entity: HotelInfoNewEntity,
    data: HotelItemUiData,
    isEnglishSystemLanguage: Boolean,
    leftRows: List<@Composable () -> Unit>,
    rightBlocks: List<@Composable () -> Unit>
) {
    // Layout measurement works in pixels, so the dp sizes are converted once here with rounding.
    val density = LocalDensity.current
    val imageWidth = 116.dp
    val imageWidthPx = with(density) { imageWidth.roundToPx() }
    val contentSpacingPx = with(density) { 8.dp.roundToPx() }

    // 左侧图片宽度固定，高度跟随右侧内容的高度
    Layout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 12.dp),
        content = {
            Box(
                modifier = Modifier.width(imageWidth),
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxSize takes whatever fixed size the measure block below gives the Box, so
                // the image width is always 116dp and its height equals the content height.
                HotelGlideImage(
                    url = entity.thumbNailUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(6.dp))
                )
                // The favorite marker is drawn over the image's top-end corner, inset by 4dp.
                if (entity.isFavorites) {
                    Image(
                        painter = painterResource(id = R.mipmap.collection_red),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .size(16.dp)
                            .align(Alignment.TopEnd)
                    )
                }
            }
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // minHeight is the image width in pixels, so the content column is never shorter
                // than the image is wide. The thumbnail is therefore at least square, e.g. 116dp
                // by 116dp when the text is short.
                HotelRightContent(
                    fixedTopContent = {
                        HotelNameSection(
                            hotelName = data.hotelName,
                            showEnName = data.hasEnName,
                            enName = entity.enName,
                            showStarText = isEnglishSystemLanguage,
                            starRate = entity.starRate,
                            starLicence = entity.hotelStarLicence
                        )
                    },
                    leftRows = leftRows,
                    rightBlocks = rightBlocks,
                    minHeight = imageWidthPx,
                    modifier = Modifier.fillMaxWidth()
                )
                if (!entity.isSale) {        // 不可售时覆盖蒙版
                    // matchParentSize takes the size of HotelRightContent after it is measured, so
                    // the half-transparent mask covers the text and prices without enlarging the
                    // Box.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(ComposeColors.instance.whiteAlpha50)
                    )
                }

            }
        }
    ) { measurables, constraints ->
        val imageWidthConstraint = constraints.maxWidth - imageWidthPx - contentSpacingPx
        // measurables[1] is the content Box (second in the content lambda). It gets the width left
        // after the image and gap. For example, 1000px minus 348px minus 24px gives 628px. Its
        // minimum height is reset to 0 so the content decides its own height.
        val contentPlaceable =
            measurables[1].measure(constraints.copy(minWidth = 0, maxWidth = imageWidthConstraint, minHeight = 0))
        // The image is measured only after the content because its fixed height comes from
        // contentPlaceable.height. Swapping the order would leave the image without a height.
        val imagePlaceable = measurables[0].measure(
            Constraints.fixed(imageWidthPx, contentPlaceable.height)
        )
        // The row takes the full available width, and its height is exactly the content height.
        // The image never makes the row taller.
        val width = constraints.maxWidth
        val height = contentPlaceable.height
        layout(width, height) {
            imagePlaceable.place(0, 0)
            // The content starts right after the image plus the 8dp gap, both at the top edge.
            contentPlaceable.place(imageWidthPx + contentSpacingPx, 0)
        }
    }
}

/**
 * Shows the hotel name, an optional secondary English name, and the star icons. showStarText
 * decides where the stars go: inline after the name through HsTextWith's icon slot, or on their
 * own row below the names. Stars are skipped entirely when starRate is 0 or less.
 */
@Composable
private fun HotelNameSection(
    hotelName: String,
    showEnName: Boolean,
    enName: String?,
    showStarText: Boolean,
    starRate: Int,
    starLicence: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showStarText && starRate > 0) {
            // The icon slot width grows with the star count at 16dp per star plus 4dp. For
            // example, 3 stars give a 52dp slot.
            HsTextWith(
                text = hotelName,
                color = ComposeColors.instance.blueDusk,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                icon = TextIconConfig(
                    iconWidth = ((starRate * 16) + 4).dp,
                    iconHeight = 16.dp,
                    iconPadding = 4.dp,
                    iconContent = {
                        StarRow(rate = starRate, starLicence = starLicence)
                    }
                )
            )
        } else {
            Text(
                text = hotelName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = ComposeColors.instance.blueDusk
            )
        }
        // A null enName renders as an empty line that still takes its 2dp top padding.
        if (showEnName) {
            Text(
                text = enName ?: "",
                modifier = Modifier.padding(top = 2.dp),
                fontSize = 12.sp,
                color = ComposeColors.instance.blueDusk
            )
        }
        // This is the non-inline branch. It is the opposite of the first condition, so the stars
        // appear exactly once when starRate is greater than 0.
        if (!showStarText && starRate > 0) {
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                StarRow(rate = starRate, starLicence = starLicence)
            }
        }
    }
}

/** 星级行：按 rate 放置图标，starLicence 为 1 时使用 star_hs，否则使用 drill_hs */
@Composable
private fun StarRow(
    rate: Int,
    starLicence: Int
) {
    val iconId = if (starLicence == 1) LibR.mipmap.star_hs else LibR.mipmap.drill_hs
    Row(
        modifier = Modifier.height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws rate icons of 12dp each inside a 16dp-high row. A rate of 0 or less draws nothing,
        // and both callers only reach here with starRate greater than 0.
        repeat(rate) {
            Image(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}

/**
 * Loads the thumbnail. In inspection mode it shows the local error drawable on a placeholder
 * background. At runtime Coil's AsyncImage uses that same drawable while loading and on failure.
 * FillBounds stretches the picture to the exact size the parent assigns, so the aspect ratio is
 * not kept.
 */
@Composable
private fun HotelGlideImage(
    url: String?,
    modifier: Modifier = Modifier
) {
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.background(ComposeColors.instance.imagePlaceholder),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.mipmap.hotel_error_hs),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
        }
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier,
            placeholder = painterResource(id = R.mipmap.hotel_error_hs),
            error = painterResource(id = R.mipmap.hotel_error_hs),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * 固定顶部内容下依次排列左侧各行；右侧各块靠右、自底部向上堆叠，
 * 若与某一左侧行横向重叠，则整体下移到该行之后。
 */
@Composable
internal fun HotelRightContent(
    fixedTopContent: @Composable () -> Unit,
    leftRows: List<@Composable () -> Unit>,
    rightBlocks: List<@Composable () -> Unit>,
    minHeight: Int = 0,
    modifier: Modifier = Modifier
) {
    // The 4dp gap between a left row and a right block, truncated to whole pixels. It is only used
    // in the overlap test, not in placement.
    val spacingPx = with(LocalDensity.current) { 4.dp.toPx() }.toInt()
    // These counts slice the flat measurables list. Index 0 is the fixed top, 1 to leftSize are
    // the left rows, and the rest are the right blocks. This slicing depends on the content lambda
    // emitting children in exactly this order.
    val leftSize = leftRows.size
    val rightSize = rightBlocks.size
    Layout(
        content = {
            Column { fixedTopContent() }
            leftRows.forEach { row ->
                Box(contentAlignment = Alignment.TopStart) { row() }
            }
            rightBlocks.forEach { block ->
                Box(contentAlignment = Alignment.TopStart) { block() }
            }
        },
        modifier = modifier
    ) { measurables, constraints ->
        val layoutWidth = constraints.maxWidth
        // Only the minimums are dropped. Children may be narrower or shorter than the parent but
        // are still capped at its maximum width.
        val unconstrainedConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // The top section is measured with the incoming constraints unchanged, so a minimum width
        // from the parent still applies to it.
        val fixedPlaceable = measurables[0].measure(constraints)

        val leftPlaceables = (1..leftSize).map { measurables[it].measure(unconstrainedConstraints) }
        // Right blocks that measure 0px high are dropped, for example a price-tag column with no
        // tags or a total-price section whose condition is false. They then take no part in the
        // overlap search or the stacking.
        val rightPlaceables = (leftSize + 1..leftSize + rightSize)
            .map { measurables[it].measure(unconstrainedConstraints) }
            .filter { it.height > 0 }

        val rightTotalHeight = rightPlaceables.sumOf { it.height }
        // lastLeftIndex is the index of the lowest left row that the right stack must stay below,
        // and -1 means none. rightOffset counts the right blocks handled so far.
        var lastLeftIndex = -1
        var rightOffset = 0
        var leftRenderHeight = 0
        // For block k, the search covers left rows from max(lastLeftIndex + k, 0) to the end. It
        // looks for the last non-empty row whose width plus the block width plus the gap exceeds
        // the layout width. Example with width 600, gap 10 and left widths 500, 100, 550: a
        // 200-wide block conflicts with rows 0 and 2, so lastLeftIndex becomes 2. A following
        // 50-wide block searches from index 3, finds nothing, and leaves it at 2.
        rightPlaceables.forEach { placeable ->
            val rightPart = placeable.width + spacingPx
            val startIndex = max(lastLeftIndex + rightOffset, 0)
            val conflictRow = (startIndex until leftPlaceables.size)
                .lastOrNull { index ->
                    leftPlaceables[index].height > 0 &&
                        leftPlaceables[index].width + rightPart > layoutWidth
                }
            if (conflictRow != null) {
                // The block's position in the stack is subtracted before keeping the maximum, so a
                // later block that conflicts with a lower row only pushes the stack down by the
                // rows above its own slot.
                lastLeftIndex = max(lastLeftIndex, conflictRow - rightOffset)
            }
            rightOffset++
        }

        // Left rows stack directly under the top section, each at the sum of the heights before
        // it. Zero-height rows add nothing. leftRenderHeight becomes the bottom of row
        // lastLeftIndex, or stays at the top section's height when no conflict was found.
        var currentHeight = fixedPlaceable.height
        leftRenderHeight = fixedPlaceable.height
        val leftY = mutableListOf<Int>()
        leftPlaceables.forEachIndexed { index, placeable ->
            if (index == lastLeftIndex) {
                leftRenderHeight = currentHeight + placeable.height
            }
            leftY.add(currentHeight)
            currentHeight += placeable.height
        }

        // The height is the largest of three values: all left content, the conflict bottom plus
        // the right stack, and minHeight. Example: top 100 and rows 40, 30, 30 give 200. A
        // conflict at row 2 plus a right total of 90 gives 290. A minHeight of 348 wins.
        val layoutHeight = max(currentHeight, max(leftRenderHeight + rightTotalHeight, minHeight))
        layout(layoutWidth, layoutHeight) {
            fixedPlaceable.place(0, 0)
            leftPlaceables.forEachIndexed { index, placeable ->
                if (placeable.height > 0) {
                    placeable.place(0, leftY[index])
                }
            }
            // The right stack is bottom-aligned unless that would start above the conflict bottom.
            // Continuing the example, max(200, 348 - 90) = 258. Each block is then placed against
            // the right edge, directly under the previous one.
            var rightY = max(leftRenderHeight, layoutHeight - rightTotalHeight)
            rightPlaceables.forEach { placeable ->
                placeable.place(layoutWidth - placeable.width, rightY)
                rightY += placeable.height
            }
        }
    }
}

/**
 * Emits nothing when there is neither a score nor a headline, so this left row measures 0px high.
 * The score description is drawn only inside the score pill, so hasScoreDesc without hasScore
 * shows nothing. The 4dp spacer follows only the score.
 */
@Composable
private fun HotelRatingHeadlineSection(
    entity: HotelInfoNewEntity,
    hasScore: Boolean,
    hasScoreDesc: Boolean,
    hasHeadline: Boolean,
    modifier: Modifier = Modifier
) {
    if (hasScore || hasHeadline) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (hasScore) {
                Row(
                    modifier = Modifier.background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                ComposeColors.instance.redPale,
                                ComposeColors.instance.scoreGradientMid,
                                ComposeColors.instance.redPale
                            )
                        ),
                        shape = RoundedCornerShape(4.dp)
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null score renders as empty text. The 18dp minimum height together with
                    // wrapContentHeight keeps one-line text vertically centered inside the pill.
                    Text(
                        text = entity.commentScore ?: "",
                        modifier = Modifier
                            .background(
                                ComposeColors.instance.goldPale,
                                RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 4.dp)
                            .defaultMinSize(minHeight = 18.dp)
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = ComposeColors.instance.white,
                        fontSize = 12.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (hasScoreDesc) {
                        Text(
                            text = entity.commentScoreDesc ?: "",
                            modifier = Modifier
                                .padding(horizontal = 4.dp)
                                .defaultMinSize(minHeight = 18.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            fontSize = 12.sp,
                            color = ComposeColors.instance.goldPale,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))
            }
            if (hasHeadline) {
                Text(
                    text = entity.headline ?: "",
                    fontSize = 12.sp,
                    color = ComposeColors.instance.headlineText,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Stacks the price tags right-aligned, one per line. The list arrives already filtered to tags
 * whose name has text. An empty list yields an empty column of 0px height, which HotelRightContent
 * then filters out.
 */
@Composable
private fun HotelPriceTagSection(
    tags: List<HotelTagPrcieEntity>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        tags.forEach { tag ->
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            colors = listOf(
                                ComposeColors.instance.tagGradientStart,
                                ComposeColors.instance.tagGradientEnd
                            )
                        ),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp)
            ) {
                Text(
                    text = tag.name ?: "",
                    color = ComposeColors.instance.white,
                    fontSize = 10.sp
                )
            }
        }
    }
}

/**
 * Shows an optional struck-through original price, the currency symbol, the display price and a
 * "from" label. Both prices fall back to 0.0 when priceInfo or the value is null. FlowRow lets the
 * pieces wrap on narrow widths, and bottom alignment lines up the 12sp and 21sp texts.
 */
@Composable
private fun HotelPriceMainSection(
    entity: HotelInfoNewEntity,
    inEditMode: Boolean,
    modifier: Modifier = Modifier
) {
    val displayPrice = entity.priceInfo?.displayPrice ?: 0.0
    val originPrice = entity.priceInfo?.displayOriginPrice ?: 0.0
    FlowRow(
        modifier = modifier,
        itemVerticalAlignment = Alignment.Bottom
    ) {
        // The original price is shown only when it is positive, so a missing or zero value hides
        // the strikethrough entirely.
        if (originPrice > 0.0) {
            Text(
                text = formatDisplayPrice(originPrice, inEditMode),
                modifier = Modifier.padding(end = 4.dp),
                color = ComposeColors.instance.blueSteel,
                fontSize = 12.sp,
                textDecoration = TextDecoration.LineThrough
            )
        }
        Text(
            text = if (inEditMode) "¥" else AppPreferences.currencySymbol,
            modifier = Modifier.padding(),
            color = ComposeColors.instance.goldPale,
            fontSize = 12.sp
        )
        HsTextWith(
            text = StringUtils.formatDecimal(displayPrice),
            color = ComposeColors.instance.goldPale,
            fontSize = 21.sp,
            fontWeight = FontWeight(600)
        )
        Text(
            text = ResCompose.resString(R.string.From),
            modifier = Modifier.padding(start = 2.dp),
            color = ComposeColors.instance.goldPale,
            fontSize = 12.sp
        )
    }
}

/**
 * Shows the total price, optionally preceded by a room-night label. The total appears only when it
 * is positive and either the system language is English or startDateYear or endDateYear is greater
 * than 1. For example, a non-English system with both values at 1 shows nothing, while an English
 * system with a total of 500 and both values at 1 shows the total without the room-night label.
 */
@Composable
private fun HotelPriceNightSection(
    entity: HotelInfoNewEntity,
    inEditMode: Boolean,
    startDateYear: Int,
    endDateYear: Int,
    isEnglishSystemLanguage: Boolean,
    modifier: Modifier = Modifier
) {
    val totalPrice = entity.priceInfo?.totalPrice ?: 0.0
    val showTotalPrice = totalPrice > 0.0 && (isEnglishSystemLanguage || startDateYear > 1 || endDateYear > 1)
    val showRoomNight = startDateYear > 1 || endDateYear > 1
    if (showTotalPrice) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showRoomNight) {
                // The format string receives endDateYear first and startDateYear second.
                Text(
                    text = ResCompose.formatResWithStrings(
                        R.string.RoomNightPrice_x_x,
                        endDateYear.toString(),
                        startDateYear.toString()
                    ),
                    modifier = Modifier.padding(end = 4.dp),
                    color = ComposeColors.instance.blueDusk,
                    fontSize = 12.sp
                )
            }
            // The same formatted string is put into the text and used as the highlight target, so
            // the bold span matches the price exactly.
            val totalPriceText = formatDisplayPrice(totalPrice, inEditMode)
            HsTextWith(
                text = ResCompose.resString(
                    if (isEnglishSystemLanguage) R.string.TotalPriceIncludingTax_1 else R.string.TotalPrice
                ) + " " + totalPriceText,
                color = ComposeColors.instance.blueDusk,
                fontSize = 12.sp,
                highlights = listOf(
                    HighlightConfig(targetText = totalPriceText, fontWeight = FontWeight.Bold)
                )
            )
        }
    }
}

/**
 * The label used as the only right block when the hotel is not for sale.
 */
@Composable
internal fun HotelSoldOutSection(
    modifier: Modifier = Modifier
) {
    Text(
        text = ResCompose.resString(R.string.FullyBooked),
        modifier = modifier,
        color = ComposeColors.instance.redWarm,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp
    )
}

/**
 * In inspection mode the price goes through StringUtils.formatPrice with a fixed "¥" symbol and a
 * flag that is true for negative prices. Otherwise TravelUtils.formatPrice decides the format.
 */
private fun formatDisplayPrice(price: Double, inEditMode: Boolean): String {
    if (inEditMode) {
        return StringUtils.formatPrice("¥", price, price < 0.0)
    }
    return TravelUtils.formatPrice(price)
}

/**
 * Chooses which name to show and precomputes the flags and lists used by both content builders.
 * The main name is English when not in inspection mode and either the app setting is English or
 * the two names are the same or both blank. Otherwise the Chinese name is used, and null becomes
 * empty. A secondary English line is added only when the main name is not already English, enName
 * has text, and the system is English, the preview is active, or the app setting is not Chinese.
 * For example, in a preview with two different names, the Chinese name is the title and the
 * English name appears below it.
 */
private fun HotelInfoNewEntity.buildCardState(
    isEnglishSystemLanguage: Boolean,
    inEditMode: Boolean
): HotelItemUiData {
    val showEnName = !inEditMode
        && (SettingsStore.isEnglish() || StringUtils.isSameOrBothBlank(chName, enName))
    val name = (if (showEnName) enName else chName).orEmpty()
    val hasEnName = (isEnglishSystemLanguage || inEditMode || !SettingsStore.isChinese())
        && !showEnName
        && StringUtils.hasText(enName)
    // Null tag lists become empty so later checks only need isNotEmpty.
    val tags = this.tags ?: emptyList()
    // Tags without a non-blank name are dropped here, so HotelPriceTagSection never draws an empty
    // pill.
    val priceTags = (priceInfo?.tags ?: emptyList())
        .filter { StringUtils.hasText(it.name) }
    val hasScore = StringUtils.hasText(commentScore)
    val hasScoreDesc = StringUtils.hasText(commentScoreDesc)
    val hasHeadline = StringUtils.hasText(headline)
    return HotelItemUiData(
        showEnName = showEnName,
        hotelName = name,
        hasEnName = hasEnName,
        hotelTags = tags,
        hasScore = hasScore,
        hasScoreDesc = hasScoreDesc,
        hasHeadline = hasHeadline,
        priceTags = priceTags
    )
}

/**
 * Always returns four lambdas in a fixed order: rating and headline, distance, location, tags.
 * Each one may emit nothing and then measures 0px high. These rows are kept in the list but not
 * placed, so their indices stay stable for the overlap search in HotelRightContent.
 */
private fun HotelInfoNewEntity.hotelLeftRows(
    data: HotelItemUiData
): List<@Composable () -> Unit> {
    return listOf<@Composable () -> Unit>(
        {
            HotelRatingHeadlineSection(
                entity = this,
                hasScore = data.hasScore,
                hasScoreDesc = data.hasScoreDesc,
                hasHeadline = data.hasHeadline,
                modifier = Modifier.padding(top = 8.dp)
            )
        },
        {
            if (StringUtils.hasText(distanceDescription)) {
                Text(
                    text = distanceDescription ?: "",
                    color = ComposeColors.instance.blueSteel,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        },
        {
            if (StringUtils.hasText(location)) {
                Text(
                    text = location ?: "",
                    color = ComposeColors.instance.blueSteel,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        },
        {
            // Tags wrap across lines with 4dp gaps in both directions. A null tag name renders as
            // an empty pill.
            if (data.hotelTags.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    data.hotelTags.forEach { tag ->
                        Text(
                            text = tag.name ?: "",
                            modifier = Modifier
                                .background(
                                    ComposeColors.instance.roseMid,
                                    RoundedCornerShape(2.dp)
                                )
                                .padding(horizontal = 4.dp)
                                .defaultMinSize(minHeight = 16.dp)
                                .wrapContentHeight(Alignment.CenterVertically),
                            fontSize = 10.sp,
                            color = ComposeColors.instance.blueDeep
                        )
                    }
                }
            }
        }
    )
}

/**
 * When the hotel is not for sale, only the fully-booked block is returned. Its Row fills the
 * maximum width, so in HotelRightContent its width plus the gap exceeds the layout width next to
 * any non-empty left row. The label therefore always drops below the last non-empty left row.
 * Otherwise it returns three price blocks in top-to-bottom order.
 */
private fun HotelInfoNewEntity.hotelRightBlocks(
    data: HotelItemUiData,
    inEditMode: Boolean,
    startDateYear: Int,
    endDateYear: Int,
    isEnglishSystemLanguage: Boolean
): List<@Composable () -> Unit> {
    if (!isSale) {
        return listOf<@Composable () -> Unit> {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
            ) {
                HotelSoldOutSection()
            }
        }
    }
    return listOf<@Composable () -> Unit>(
        {
            HotelPriceTagSection(
                tags = data.priceTags,
                modifier = Modifier.padding(top = 4.dp)
            )
        },
        {
            // The gap above the main price shrinks from 4dp to 2dp when price tags sit directly
            // above it.
            HotelPriceMainSection(
                entity = this,
                inEditMode = inEditMode,
                modifier = Modifier.padding(top = if (data.priceTags.isNotEmpty()) 2.dp else 4.dp)
            )
        },
        {
            HotelPriceNightSection(
                entity = this,
                inEditMode = inEditMode,
                startDateYear = startDateYear,
                endDateYear = endDateYear,
                isEnglishSystemLanguage = isEnglishSystemLanguage,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
    )
}
