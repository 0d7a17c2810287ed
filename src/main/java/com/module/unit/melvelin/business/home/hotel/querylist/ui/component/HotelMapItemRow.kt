/*
 * Renders a horizontally scrolling strip of hotel cards for a map screen and reports which card
 * has come fully into view. HotelMapLazyRow watches its scroll state and hands the list to
 * addHotelItems, which gives each hotel a key and builds one HotelMapItemCard for it. Each card
 * puts an image from HotelMapGlideImage beside HotelMapRightContent. HotelMapRightContent uses its
 * own measure policy to put the text at the top and the price or sold-out badge at the bottom
 * right. That block is never shorter than the 136dp image. In preview (inspection) mode, network
 * images, screen width and currency formatting are replaced by fixed values, so the cards can
 * render without app state.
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.other.HotelTagEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.util.TravelUtils
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextEnhanceConfig
import com.custom.extensions.clicks
import com.custom.util.AppGlobals
import com.custom.util.StringUtils
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore

import app.theme.ComposeColors

import kotlin.math.max

/**
 * Shows a hotel thumbnail. It picks a local drawable or a network load depending on inspection
 * mode. The 6dp rounded clip is applied only on the network branch, so the preview placeholder
 * keeps square corners.
 */
@Composable
private fun HotelMapGlideImage(
    url: String?,
    modifier: Modifier = Modifier
) {
    // 预览模式下不加载网络图片，显示占位图
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .background(Color(0xFFE0E0E0)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.mipmap.hotel_error_hs),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
    } else {
        // Coil loads the url and uses the same error drawable for both the loading and failure
        // states, so a slow image and a broken image look the same.
        AsyncImage(
            model = url,
            placeholder = painterResource(R.mipmap.hotel_error_hs),
            error = painterResource(R.mipmap.hotel_error_hs),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
            modifier = modifier.clip(RoundedCornerShape(6.dp)),
        )
    }
}

/**
 * Builds one card: a 100x136dp image with an optional favorite mark, and beside it the text and
 * price block. A translucent veil covers that block when the hotel is not for sale. The whole
 * padded column reacts to clicks through the clicks extension with a 500ms threshold.
 */
@Composable
internal fun HotelMapItemCard(
    hotel: HotelInfoNewEntity,
    isFirst: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val inspection = LocalInspectionMode.current
    // Uses the Chinese name in preview, or when the app is not English and
    // StringUtils.isSameOrBothBlank returns false for chName and enName. Otherwise it uses enName.
    // If the chosen name is null, the result is an empty string. For example, with the English
    // setting, enName is always shown.
    val name =
        (if (inspection || (!SettingsStore.isEnglish() && !StringUtils.isSameOrBothBlank(
                hotel.chName,
                hotel.enName
            ))
        ) hotel.chName else hotel.enName) ?: ""

    val tags = hotel.tags ?: emptyList()

    // AppGlobals.getAvailableWidth(42) is divided by the screen density to turn it into dp, so the
    // card width follows the device. Preview uses a fixed 300dp instead.
    val itemWidth = if (inspection) {
        300.dp
    } else {
        (AppGlobals.getAvailableWidth(42) / LocalDensity.current.density).dp
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Only the card at list position 0 gets this 17dp leading spacer, which insets the strip's
        // first card from the edge.
        if (isFirst) {
            Spacer(
                modifier = Modifier
                    .width(17.dp)
                    .height(136.dp)
                    .padding(top = 12.dp)
            )
        }
        Column(
            modifier = Modifier
                .width(itemWidth)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(12.dp)
                .clicks(thresholdMs = 500L) { onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 136dp height here matches leftMinPx in HotelMapRightContent, so the right
                // block is never shorter than the image. If this height changes, that constant
                // must change with it.
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(136.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    HotelMapGlideImage(
                        hotel.thumbNailUrl,
                        modifier = Modifier.fillMaxSize()
                    )
                    // isFavorites is nullable, so both null and false hide the red favorite icon
                    // in the image's top-end corner.
                    if (hotel.isFavorites == true) {
                        Image(
                            painter = painterResource(R.mipmap.collection_red),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 4.dp, end = 4.dp)
                                .size(16.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
                // weight(1f) gives this box all the width left over after the 100dp image. That
                // width becomes the bounded maxWidth that the custom measure policy uses as its
                // layout width.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(start = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    HotelMapRightContent(
                        name = name,
                        starRate = hotel.starRate,
                        hotelStarLicence = hotel.hotelStarLicence,
                        commentScore = hotel.commentScore,
                        distanceDescription = hotel.distanceDescription,
                        location = hotel.location,
                        tags = tags,
                        entity = hotel.priceInfo,
                        isSale = hotel.isSale,
                        inspection = inspection
                    )

                    // 不可售时覆盖半透明白色遮罩
                    if (!hotel.isSale) {
                        // matchParentSize makes the veil take the size that HotelMapRightContent
                        // already measured, without adding to the box's own size.
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(Color(0x80FFFFFF)),
                        )
                    }
                }
            }
        }
    }
}

/**
 * 带 padding 的测量 item ，内容不够时仍保持与图片等高
 */
@Composable
private fun HotelMapRightContent(
    name: String,
    starRate: Int,
    hotelStarLicence: Int,
    commentScore: String?,
    distanceDescription: String?,
    location: String?,
    tags: List<HotelTagEntity>,
    entity: HotelPriceInfoEntity?,
    isSale: Boolean,
    inspection: Boolean,
) {
    // Minimum container height in pixels, the same 136dp as the thumbnail. For example, at density
    // 2 this is 272px.
    val leftMinPx = with(LocalDensity.current) { 136.dp.roundToPx() }
    // The policy is remembered and keyed only on leftMinPx, so it is rebuilt only when density
    // changes the pixel value.
    val measurePolicy = remember(leftMinPx) {
        // Expects exactly two children in order: index 0 is the descriptive column and index 1 is
        // the price column. The two are stacked vertically, not side by side. The price column is
        // only pushed to the right edge and the bottom.
        MeasurePolicy { measurables, constraints ->
            val rightMeasurable = measurables[1]
            // The price column is measured first with its minimums relaxed to zero, so it takes
            // its natural size. Its height is then reserved before the text column is measured.
            val rightPlaceable = rightMeasurable.measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
            val rightHeight = rightPlaceable.height

            val leftMeasurable = measurables[0]
            // The text column gets whatever height is left below the reserved price height. If
            // this order is reversed, the text could take space the price needs.
            val leftPlaceable = leftMeasurable.measure(
                constraints.copy(
                    minHeight = 0,
                    maxHeight = constraints.maxHeight - rightHeight
                )
            )
            val contentHeight = leftPlaceable.height + rightHeight

            // The container is the taller of the stacked content and the image height. For
            // example, with leftMinPx 272, a text height of 150 and a price height of 80, the
            // content is 230, the container is 272 and the price sits at y=192. With a text height
            // of 220, the container is 300 and the price starts at y=220, directly under the text.
            val containerH = max(contentHeight, leftMinPx)

            // The width is always the full maxWidth. Text goes at the top-left, and the price is
            // placed flush with the right and bottom edges.
            layout(constraints.maxWidth, containerH) {
                leftPlaceable.place(0, 0)
                rightPlaceable.place(
                    constraints.maxWidth - rightPlaceable.width,
                    containerH - rightHeight
                )
            }
        }
    }

    Layout(
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    color = ComposeColors.blueDusk,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The star row appears only for a positive starRate. Zero or a negative value
                // hides it completely.
                if (starRate > 0) {
                    Row(
                        modifier = Modifier.padding(top = 4.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A hotelStarLicence of exactly 1 picks the star icon. Every other value,
                        // including 0, picks the alternate icon.
                        val idStarRes = if (hotelStarLicence == 1) {
                            com.lib.app.core.R.mipmap.star_hs
                        } else {
                            com.lib.app.core.R.mipmap.drill_hs
                        }
                        // Draws one 12dp icon per star, so a starRate of 4 gives four icons in a
                        // row.
                        for (i in 0 until starRate) {
                            Image(
                                painter = painterResource(idStarRes),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                        }
                    }
                }
                // The distance and location lines are each shown only when StringUtils.hasText
                // accepts them. Each is limited to one ellipsized line.
                if (StringUtils.hasText(distanceDescription)) {
                    Text(
                        text = distanceDescription!!,
                        modifier = Modifier.padding(top = 4.dp),
                        color = ComposeColors.greenDeep,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                if (StringUtils.hasText(location)) {
                    Text(
                        text = location!!,
                        modifier = Modifier.padding(top = 4.dp),
                        color = ComposeColors.greenDeep,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                if (tags.isNotEmpty()) {
                    // Tag chips wrap onto new lines inside the available width, with 4dp gaps both
                    // across and down.
                    FlowRow(
                        modifier = Modifier
                            .padding(top = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        tags.forEach {
                            // A tagType of 1 gets one background color, and every other type,
                            // including unknown ones, gets the other.
                            val c = if (it.tagType == 1) {
                                Color(0xFFFFF2E1)
                            } else {
                                Color(0xFFF0F7FF)
                            }
                            // A tag with a null name still draws an empty chip at least 16dp tall.
                            Text(
                                text = it.name ?: "",
                                modifier = Modifier
                                    .background(c, RoundedCornerShape(2.dp))
                                    .padding(horizontal = 4.dp)
                                    .defaultMinSize(minHeight = 16.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                color = ComposeColors.blueSoft,
                                fontSize = 10.sp,
                            )
                        }
                    }
                }
            }
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                // Hotels for sale show the price stack. Otherwise only the FullyBooked badge is
                // shown, and the card adds its translucent veil on top.
                if (isSale) {
                    // A missing priceInfo, or missing prices, fall back to 0.0. The price block is
                    // still drawn and formats a current price of zero.
                    val displayCurrent = entity?.displayPrice ?: 0.00
                    val displayOrigin = entity?.displayOriginPrice ?: 0.00

                    Column(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Row(verticalAlignment = Alignment.Bottom) {
                            // The struck-through original price appears only when it is greater
                            // than zero. A missing original price hides it.
                            if (displayOrigin > 0) {
                                // Preview builds the text by putting a ¥ sign in front of the raw
                                // double. Otherwise TravelUtils.formatPrice produces the string.
                                val strOrigin = if (inspection) {
                                    "¥$displayOrigin"
                                } else TravelUtils.formatPrice(
                                    displayOrigin
                                )
                                Text(
                                    text = strOrigin,
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = ComposeColors.purpleNight,
                                    fontSize = 12.sp,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                            // The currency symbol is its own smaller Text placed before the large
                            // number. Both are bottom-aligned in the row.
                            Text(
                                text = if (inspection) "¥" else AppPreferences.currencySymbol,
                                modifier = Modifier.padding(),
                                color = ComposeColors.goldPale,
                                fontSize = 11.sp
                            )
                            // The current price passes through StringUtils.formatDecimal, while
                            // the original price above uses TravelUtils.formatPrice, so the two
                            // prices may be formatted differently.
                            HsTextWith(
                                text = StringUtils.formatDecimal(displayCurrent),
                                fontSize = 20.sp,
                                color = ComposeColors.goldPale,
                                fontWeight = FontWeight(600)
                            )
                        }
                        // The From label sits under the price row, right-aligned by the enclosing
                        // column.
                        Text(
                            text = stringResource(R.string.From),
                            modifier = Modifier.padding(start = 2.dp),
                            color = ComposeColors.goldPale,
                            fontSize = 11.sp,
                        )
                    }
                } else {
                    Text(
                        text = stringResource(R.string.FullyBooked),
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .background(ComposeColors.purpleLight, RoundedCornerShape(4.dp))
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                    )
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

@Composable
internal fun HotelMapLazyRow(
    hotelList: List<HotelInfoNewEntity>,
    onItemClick: (HotelInfoNewEntity) -> Unit,
    onScrollItemVisible: (Int) -> Unit = { },
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    // Reading these two values during composition makes this function recompose on every scroll
    // change. They are also the keys that restart the effect below.
    val firstVisibleItemIndex = state.firstVisibleItemIndex
    val firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset

    // Runs again each time the first visible index or its pixel offset changes. Each run cancels
    // the previous one.
    LaunchedEffect(firstVisibleItemIndex, firstVisibleItemScrollOffset) {
        val layoutInfo = state.layoutInfo
        val visibleItems = layoutInfo.visibleItemsInfo

        // An empty list, or a row not yet laid out, has no visible items, so nothing is reported.
        if (visibleItems.isNotEmpty()) {
            val firstItem = visibleItems.first()
            val firstItemOffset = firstItem.offset
            val firstItemSize = firstItem.size
            val viewportStartOffset = layoutInfo.viewportStartOffset
            val viewportEndOffset = layoutInfo.viewportEndOffset
            // The first visible item counts as settled only when it lies entirely inside the
            // viewport. For example, with a viewport of 0..1000, an item at offset 0 with size 600
            // is reported. The same item at offset -50 is not reported, because part of it is
            // scrolled off.
            val isScrollCompleted =
                firstItemOffset >= viewportStartOffset && (firstItemOffset + firstItemSize) <= viewportEndOffset
            if (isScrollCompleted) {
                onScrollItemVisible(firstItem.index)
            }
        }
    }

    // The cards are spaced 3dp apart. The first card's leading inset comes from its own spacer,
    // not from content padding.
    LazyRow(
        modifier = modifier,
        state = state,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        addHotelItems(hotelList, onItemClick)
    }
}

private fun LazyListScope.addHotelItems(
    list: List<HotelInfoNewEntity>,
    onItemClick: (HotelInfoNewEntity) -> Unit,
) {
    // Lazy list keys must be unique within the list. The position is combined with the hotelID so
    // that hotels without one, or with repeated ones, still get distinct keys.
    items(
        count = list.size,
        key = { index -> getHotelKey(index, list[index]) },
    ) { i ->
        val info: HotelInfoNewEntity = list[i]
        // isFirst is based on list position, so the first card drawn in the list always gets the
        // leading spacer, whatever the hotel is.
        val isFirst = i == 0
        // The click lambda is remembered and keyed on the callback and the hotel. The same
        // instance is passed down until either of them changes.
        val onClick = remember(onItemClick, info) {
            { onItemClick(info) }
        }
        HotelMapItemCard(
            hotel = info,
            isFirst = isFirst,
            onClick = onClick,
        )
    }
}

/**
 * Builds keys such as "H1_2" for hotelID "H1" at index 2, or "_0" for a hotel without an ID at
 * index 0. Because the index is part of the key, inserting an item earlier in the list changes the
 * keys of every item after it.
 */
private fun getHotelKey(index: Int, hotel: HotelInfoNewEntity): Any {
    return "${hotel.hotelID ?: ""}_$index"
}
