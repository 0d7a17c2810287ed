/*
 * Builds the personal home screen in Compose: a pull-to-refresh wrapper over a grey gradient, a
 * header picture with an animated flight or hotel illustration, and a scrolling column on top
 * holding the welcome line, the flight/hotel tab switch with an embedded query view, a notice
 * ticker, a travel menu row and an ad banner. All data and every reaction come from the caller.
 * The only state kept here is the scroll position, the refresh indicator state and the notice
 * currently on screen. The scroll position is shared between the column and a threshold check that
 * swaps the header illustration for a pinned welcome bar. hotelOrFlight equal to 1 means flight
 * and any other value means hotel, so the caller must feed the value reported by onTabSelected
 * back in before the tab visibly changes.
 */
package com.module.person.melvelin.fragment

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.base.app.core.R
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.compose.banner.BannerConfig
import com.custom.compose.banner.BannerGravity
import com.custom.compose.banner.BannerIndicatorConfig
import com.custom.compose.banner.BannerOrientation
import com.custom.compose.banner.HsBanner
import com.custom.compose.tab.TabMode
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.module.person.melvelin.components.query.FlightQueryPView
import com.module.person.melvelin.components.query.HotelQueryPView
import com.module.person.melvelin.model.entity.PersonHomeEntity
import app.ui.lazylist.HsTabContent
import app.ui.lazylist.TabConfig
import app.ui.lazylist.TabDecoration
import app.theme.ComposeColors

/**
 * Holds no data state: isRefresh must be reset by the caller when loading ends, and the two
 * factories are called each time their AndroidView enters composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreenContent(
    paddingTop: Dp,
    personHomeEntity: PersonHomeEntity?,
    adImgList: List<AdImgEntity>,
    noticeList: List<NoticeEntity>,
    travelMenuList: List<ActivityEntity>,
    hotelOrFlight: Int,
    isRefresh: Boolean,
    onRefresh: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onMenuItemClick: (ActivityEntity) -> Unit,
    onNoticeClick: (NoticeEntity) -> Unit = {},
    onAdImgClick: (AdImgEntity) -> Unit = {},
    flightQueryViewFactory: (Context) -> FlightQueryPView,
    hotelQueryViewFactory: (Context) -> HotelQueryPView,
) {
    // The same state drives the column's verticalScroll and the threshold below, so reading its
    // value here recomposes this function on every scroll step.
    val scrollState = rememberScrollState()
    // 滚动超过 96 后隐藏切换动画图，改为显示顶部固定的欢迎栏
    val showFontImage = scrollState.value >= with(LocalDensity.current) { 96.dp.roundToPx() }
    // Shared by the box and the custom indicator so the indicator follows the same drag distance.
    val pullToRefreshState = rememberPullToRefreshState()
    // True in the IDE preview, where a placeholder replaces the Android query views.
    val isInPreview = LocalInspectionMode.current
    // Remembered so the brush is not rebuilt on each scroll-driven recomposition; the three stops
    // sit at 0, 0.5 and 1, so the upper half is flat and only the lower half lightens.
    val gradientBrush = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFFF2F1F1),
                Color(0xFFF2F1F1),
                Color(0xFFF9F8F8),
            )
        )
    }
    // onRefresh only forwards the gesture; the spinner stays visible while isRefresh is true,
    // whatever this code does.
    PullToRefreshBox(
        isRefreshing = isRefresh,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefresh,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.White,
                color = ComposeColors.goldPale,
            )
        },
        content = {
            Box(Modifier
                .fillMaxSize()
                .background(gradientBrush)) {
                // Drawn first in the parent Box, so the scrolling column declared later paints
                // over this header.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter)) {
                    // FillWidth scales the picture to the screen width and lets the height follow
                    // its aspect ratio.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.TopCenter),
                        painter = painterResource(R.mipmap.home_bg),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                    // Once past the threshold the illustration leaves composition; when it comes
                    // back, AnimatedContent starts on the current tab without running a
                    // transition.
                    if (!showFontImage) {
                        // Same control points as Compose's FastOutSlowInEasing.
                        val easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
                        // Each change of hotelOrFlight runs the spec picked by the new value: the
                        // incoming image slides for 400 ms while the outgoing one fades in 200 ms,
                        // so the old image is gone halfway through the slide.
                        AnimatedContent(
                            modifier = Modifier
                                .align(Alignment.TopEnd),
                            targetState = hotelOrFlight,
                            transitionSpec = {
                                if (targetState == 1) {
                                    // Switching to flight slides in diagonally from bottom-right:
                                    // for a 300×400 px content it starts at (500, 600) px and
                                    // moves to (0, 0).
                                    slideIn(
                                        animationSpec = tween(400, easing = easing),
                                        initialOffset = { fullSize ->
                                            IntOffset(x = fullSize.width + 200, y = fullSize.height + 200)
                                        }
                                    ) togetherWith fadeOut(animationSpec = tween(200, easing = easing))
                                } else {
                                    // Switching to hotel slides in only horizontally, starting
                                    // width + 200 px to the right, for example 480 px for a 280 px
                                    // wide content.
                                    slideInHorizontally(
                                        animationSpec = tween(400, easing = easing),
                                        initialOffsetX = { fullWidth -> fullWidth + 200 }
                                    ) togetherWith fadeOut(animationSpec = tween(200, easing = easing))
                                }
                            },
                            label = "tabImageAnim"
                        ) { targetTab ->
                            if (targetTab == 1) {
                                // The plane is 120dp square, shifted 40dp right and then turned
                                // 45° counterclockwise about its own centre; the 47dp top padding
                                // differs from the hotel's 54dp to place each picture on its own.
                                Box(Modifier.padding(top = 47.dp).align(Alignment.TopCenter)) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.home_air),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(120.dp)
                                            .offset(x = 40.dp)
                                            .rotate(-45f),
                                        contentScale = ContentScale.FillWidth
                                    )
                                }
                            } else {
                                // The hotel picture has a fixed 90×106dp size and sits lower than
                                // the plane.
                                Box(Modifier.padding(top = 54.dp).align(Alignment.TopCenter)) {
                                    Image(
                                        painter = painterResource(id = R.mipmap.home_hotel),
                                        contentDescription = null,
                                        modifier = Modifier.size(width = 90.dp, height = 106.dp),
                                        contentScale = ContentScale.FillWidth
                                    )
                                }
                            }
                        }
                    }
                }

                // 滚动后显示在顶部的欢迎栏
                if (showFontImage) {
                    // Without user data nothing is pinned, even after scrolling past the
                    // threshold.
                    if (personHomeEntity != null) {
                        // zIndex 2 lifts the bar above the column that is declared after it; the
                        // bar is 92dp tall below paddingTop, and the clip cuts off the overflowing
                        // background.
                        Box(
                            Modifier
                                .zIndex(2f)
                                .fillMaxWidth()
                                .padding(top = paddingTop)
                                .height(92.dp)
                                .clip(RectangleShape)
                        ) {
                            // The unbounded wrap keeps the picture at its natural full-width
                            // height instead of squeezing it into 92dp, and the top alignment
                            // makes the bar show the top slice of the header picture.
                            Image(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(Alignment.Top, unbounded = true),
                                painter = painterResource(R.mipmap.home_bg),
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth
                            )
                            // The 44dp top padding and bottom-start alignment keep the text in the
                            // lower part of the bar.
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomStart) {
                                // Same text as the welcome line in the column, so a change to the
                                // wording must be made in both places.
                                Text(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 12.dp, top = 44.dp, end = 12.dp, bottom = 12.dp),
                                    text = ResCompose.formatResWithStrings(
                                        R.string.Welcome_x_x,
                                        personHomeEntity.UserInfoV2?.VipGradeLabelName,
                                        personHomeEntity.UserInfoV2?.Name
                                    ),
                                    color = Color.White,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start,
                                )
                            }
                        }
                    }
                }

                // paddingTop is applied before verticalScroll, so the scrolled content never runs
                // under that top inset.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = paddingTop)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Leaves the header illustration visible above the content; it must stay equal
                    // to the threshold in showFontImage.
                    Spacer(Modifier.height(96.dp))
                    // This copy scrolls away with the content and is replaced by the pinned bar
                    // once the threshold is passed.
                    if (personHomeEntity != null) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
                            text = ResCompose.formatResWithStrings(
                                R.string.Welcome_x_x,
                                personHomeEntity.UserInfoV2?.VipGradeLabelName,
                                personHomeEntity.UserInfoV2?.Name
                            ),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // 切换机票/酒店
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    ) {
                        // Tab order is fixed: index 0 is flight and index 1 is hotel.
                        val tabs = listOf(
                            ResCompose.resString(R.string.FlightTicket),
                            ResCompose.resString(R.string.Hotel)
                        )
                        // Maps the caller's code to a tab index: 1 gives 0, and any other value, 2
                        // or 0 included, gives 1.
                        val selectIndex = if (hotelOrFlight == 1) 0 else 1
                        // The reverse mapping sends 1 for tab 0 and 2 for tab 1, so tapping Hotel
                        // reports 2; selectedIndex is recomputed from hotelOrFlight on each
                        // recomposition.
                        HsTabContent(
                            tabs = tabs,
                            selectedIndex = selectIndex,
                            onTabSelected = { index ->
                                onTabSelected(if (index == 0) 1 else 2)
                            },
                            modifier = Modifier,
                            mode = TabMode.Decoration,
                            config = TabConfig(
                                indicatorColor = ComposeColors.goldPale
                            ),
                            tabStyle = TabDecoration(
                                containerModifier = Modifier.background(ComposeColors.peachPale, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
                                selectedModifier = Modifier
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                Color.White.copy(alpha = 0.45f),
                                                Color.White.copy(alpha = 0.12f)
                                            )
                                        ),
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .border(
                                        1.dp,
                                        Color.White,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                            )
                        )

                        // The parent Box stacks its children, so the 46dp top padding is what
                        // pushes the white card below the tab row; a change to the tab height
                        // needs this value adjusted.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 46.dp, bottom = 4.dp)
                                .background(Color.White, RoundedCornerShape(12.dp))
                        ) {
                            // In inspection mode the factories are not called, and a 220dp
                            // placeholder names the panel instead.
                            if (isInPreview) {
                                // preview
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(220.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = if (hotelOrFlight == 1) "机票查询面板" else "酒店查询面板",
                                        color = Color.Gray
                                    )
                                }
                            } else {
                                // Only one AndroidView is in composition at a time, so switching
                                // tabs releases the other view, and switching back builds a fresh
                                // one through its factory; nothing here keeps what was typed in
                                // the panel.
                                if (hotelOrFlight == 1) {
                                    // With no update lambda, later recompositions do not push
                                    // anything into the view after the factory creates it.
                                    AndroidView(
                                        factory = { ctx -> flightQueryViewFactory(ctx) },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                } else {
                                    AndroidView(
                                        factory = { ctx -> hotelQueryViewFactory(ctx) },
                                        modifier = Modifier.fillMaxWidth()
                                    )
                                }
                            }
                        }
                    }

                    // 通知
                    if (noticeList.isNotEmpty()) {
                        // Keyed on the list, so a new list instance resets the value to its first
                        // notice; it is not null here, as the list was checked non-empty.
                        var currentNotice by remember(noticeList) { mutableStateOf(noticeList.firstOrNull()) }
                        // Modifier order matters: the outer padding sits outside the white rounded
                        // background, while the start padding and the 44dp height apply inside it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .background(Color.White, RoundedCornerShape(8.dp))
                                .padding(start = 12.dp)
                                .height(44.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // FillBounds stretches the icon to the 16dp square.
                            Image(
                                painter = painterResource(R.mipmap.notice_type_2),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Spacer(Modifier.width(8.dp))
                            // Takes the width left between the icon and the arrow, scrolls
                            // vertically every 3000 ms and hides its indicator; onPageChange keeps
                            // currentNotice in step with the visible page.
                            HsBanner(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(32.dp),
                                dataList = noticeList,
                                config = BannerConfig(
                                    orientation = BannerOrientation.Vertical,
                                    loopTime = 3000
                                ),
                                indicatorConfig = BannerIndicatorConfig(show = false),
                                onItemClick = { _, notice ->
                                    onNoticeClick(notice)
                                },
                                onPageChange = { _, notice ->
                                    currentNotice = notice
                                },
                            ) { _, notice ->
                                Text(
                                    text = notice.title ?: "",
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // The arrow area has its own click with a 500 ms threshold and opens
                            // whichever notice the ticker shows at that moment, through
                            // currentNotice.
                            Row(
                                modifier = Modifier
                                    .clicks(thresholdMs = 500L) { currentNotice?.let(onNoticeClick) }
                                    .padding(horizontal = 12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Adds a 4dp gap before the 12dp arrow icon.
                                Spacer(Modifier.width(4.dp))
                                Icon(
                                    painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    tint = ComposeColors.greenDeep
                                )
                            }
                        }
                    }

                    // Every entry gets weight 1f, so all items share the row width equally in a
                    // single line without wrapping.
                    if (travelMenuList.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .background(Color.White, RoundedCornerShape(8.dp)),
                            verticalAlignment = Alignment.Top
                        ) {
                            travelMenuList.forEach {
                                TravelMenuItem(
                                    item = it,
                                    onClick = { onMenuItemClick(it) },
                                    modifier = Modifier.weight(1f)
                                )
                            }
                        }
                    }

                    // The ad banner turns every 9000 ms with 12dp between pages and puts its
                    // indicator on the right; it has a fixed 120dp height as well as an
                    // aspectRatio of 2.
                    if (adImgList.isNotEmpty()) {
                        HsBanner(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                                .height(120.dp),
                            dataList = adImgList,
                            config = BannerConfig(
                                loopTime = 9000,
                                pageSpacing = 12.dp,
                                aspectRatio = 2f
                            ),
                            indicatorConfig = BannerIndicatorConfig(gravity = BannerGravity.Right),
                            onItemClick = { _, adImg ->
                                onAdImgClick(adImg)
                            },
                        ) { _, adImg ->
                            Text(text = adImg.title ?: "")
                        }
                    }

                    // Leaves 20dp below the last card as the end of the scroll area.
                    Spacer(Modifier.height(20.dp))
                }
            }
        }
    )
}


/**
 * Draws one travel menu cell: a 40dp icon from item.drawable above the item name, with the whole
 * cell as one click target that has a 500 ms threshold.
 */
@Composable
fun TravelMenuItem(
    item: ActivityEntity,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first so the row's weight applies, and clicks follows the 11dp
    // vertical padding, so its area is the padded-in content.
    Column(
        modifier = modifier
            .padding(vertical = 11.dp)
            .clicks(thresholdMs = 500L, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // item.drawable is passed straight to painterResource, so it must be a drawable resource
        // id.
        Image(
            painter = painterResource(item.drawable),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.FillBounds
        )
        // Puts 3dp between the icon and the name.
        Spacer(Modifier.height(3.dp))
        // A null name shows as empty; with no maxLines a long name wraps and makes the row taller,
        // and the row's Top alignment keeps all icons level.
        Text(
            modifier = Modifier.padding(start = 3.dp, end = 3.dp),
            text = item.name ?: "",
            color = ComposeColors.greenDeep,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            minLines = 1
        )
    }
}
