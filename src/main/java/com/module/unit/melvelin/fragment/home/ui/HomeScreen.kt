/*
 * Renders the home page as a stateless composable: every value comes from HomeUiState and every
 * user action goes straight out through the passed callbacks. A pull-to-refresh container wraps a
 * Box that layers the gradient, a top background image, the content column and a floating AI
 * entry. Inside the column the header stays fixed, and the business modules below it scroll.
 * Welcome, car order, query, traveler entry and AI entry are each shown only when their state
 * allows. The notice banner's auto-loop and the ad banner's visibility both depend on whether the
 * header has any travel tabs.
 */
package com.module.unit.melvelin.fragment.home.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.base.app.core.R
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.module.unit.melvelin.fragment.home.ui.component.AdImgBanner
import com.module.unit.melvelin.fragment.home.ui.component.ApplyHandle
import com.module.unit.melvelin.fragment.home.ui.component.ApplyHandleCallbacks
import com.module.unit.melvelin.fragment.home.ui.component.CarDrivingLayout
import com.module.unit.melvelin.fragment.home.ui.component.HomeAiFloatingEntry
import com.module.unit.melvelin.fragment.home.ui.component.HomeHeader
import com.module.unit.melvelin.fragment.home.ui.component.NoticeBanner
import com.module.unit.melvelin.fragment.home.ui.component.QueryLayout
import com.module.unit.melvelin.fragment.home.ui.component.TravelMenuList
import com.module.unit.melvelin.fragment.home.ui.component.WelcomeLayout
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.base.app.core.model.entity.menu.ActivityEntity
import com.base.app.core.model.entity.other.ToDoEntity
import app.home.state.HomeUiState
import app.theme.ComposeColors

/**
 * 首页入口 - 使用 PullToRefreshBox 下拉刷新
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    uiState: HomeUiState,
    headerPadding: Dp,
    isEnabled: Boolean,
    onRnEntryClick: () -> Unit,
    onTestClick: () -> Unit,
    onRefresh: () -> Unit,
    onTravelTabSelected: (Int) -> Unit,
    onAiEntryClick: () -> Unit,
    onBookApplyClick: () -> Unit,
    onVettingItemClick: (ToDoEntity) -> Unit,
    onCarLookClick: () -> Unit,
    onQueryTabSelected: (Int, Int) -> Unit,
    applyHandleCallbacks: ApplyHandleCallbacks,
    onMenuItemClick: (ActivityEntity) -> Unit,
    onNoticeClick: (NoticeEntity) -> Unit,
    onAdClick: (AdImgEntity) -> Unit,
    onTravelerEntryClick: () -> Unit,
    flightQueryViewFactory: (Context) -> View,
    hotelQueryViewFactory: (Context) -> View
) {
    // 垂直滚动状态
    val scrollState = rememberScrollState()

    // 下拉刷新状态
    val pullToRefreshState = rememberPullToRefreshState()

    // Pixel size of the whole content Box, starting at IntSize.Zero. It is written only by
    // onGloballyPositioned after layout, so the first frame has no size and the next recomposition
    // uses the measured one.
    var size by remember { mutableStateOf(IntSize.Zero) }

    // 渐变背景
    val backgroundGradient = remember {
        // Kept in remember so the Brush is not rebuilt on each recomposition. With three evenly
        // spaced stops at 0, 0.5 and 1, the top half stays a flat F2F1F1, then the color blends
        // toward F9F8F8 at the bottom edge.
        Brush.verticalGradient(
            colors = listOf(
                Color(0xFFF2F1F1),
                Color(0xFFF2F1F1),
                Color(0xFFF9F8F8)
            )
        )
    }

    // 下拉刷新容器
    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = uiState.isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = Color.White,
                color = ComposeColors.redPale
            )
        }
    ) {

        // 首页主体内容（Header + 内容 + AI 入口）
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { coordinates ->
                    // 记录整个首页内容区域的尺寸，用于 AI 入口位置计算
                    size = coordinates.size
                }
                .background(backgroundGradient),
            contentAlignment = Alignment.TopStart,
        ) {

            // This is the first child of the Box, so it draws behind the Column that follows.
            // FillWidth scales the image to the screen width and lets its height follow the aspect
            // ratio. Its height therefore depends on the device width rather than on a fixed dp
            // value.
            Image(
                painter = painterResource(R.mipmap.bg_melvelin),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillWidth,
            )

            // 主体内容
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 顶部Header区域
                HomeHeader(
                    uiState = uiState.headerUiState,
                    onTabSelected = onTravelTabSelected,
                    showRnEntry = isEnabled,
                    onRnEntryClick = onRnEntryClick,
                    // 修改此值，进一步设置头部距离顶部的间距
                    modifier = Modifier.padding(top = headerPadding)
                )
                // weight(1f) gives this column only the height left below the header, which keeps
                // the header fixed. It also gives verticalScroll the bounded height it needs. When
                // this content is scrolled to the top, further downward drags reach
                // PullToRefreshBox through nested scrolling and start a refresh.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // 可滚动内容区域：所有展示模块垂直排列
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 欢迎横幅
                        if (uiState.welcomeUiState.isShow()) {
                            // Shown only when welcomeUiState.isShow() returns true. The vetting
                            // to-do list comes from the top-level state, not from welcomeUiState.
                            // The test click is forwarded here as well.
                            WelcomeLayout(
                                uiState = uiState.welcomeUiState,
                                vettingToDoList = uiState.vettingToDoList,
                                onBookApplyClick = onBookApplyClick,
                                onVettingItemClick = onVettingItemClick,
                                onTestClick = onTestClick
                            )
                        }

                        //行程布局
                        uiState.carTravelingOrder?.let {
                            // Rendered only when carTravelingOrder is non-null. A null description
                            // becomes an empty string. The button reads GoToPay only when
                            // pageBtnInfo is present and isShowPay is exactly true. A null
                            // pageBtnInfo, or an isShowPay that is null or false, falls back to
                            // ViewOrder.
                            CarDrivingLayout(
                                onCarLookClick = onCarLookClick,
                                title = uiState.travelType,
                                content = it.description ?: "",
                                buttonText = ResCompose.resString(if (it.pageBtnInfo?.isShowPay == true) R.string.GoToPay else R.string.ViewOrder)
                            )
                        }


                        // 业务查询（空值检查：无任何启用的业务类型时不渲染）
                        if (uiState.queryUiState.queryVisible && uiState.queryUiState.queryTabs.isNotEmpty()) {
                            // Both conditions must hold: with queryVisible true but no tabs,
                            // nothing is drawn. The two View factories are passed through
                            // untouched, so QueryLayout decides when the flight and hotel Views
                            // get created. ApplyHandle and TravelMenuList below it are always
                            // composed, whatever their lists contain.
                            QueryLayout(
                                uiState = uiState.queryUiState,
                                onTabSelected = onQueryTabSelected,
                                flightQueryViewFactory = flightQueryViewFactory,
                                hotelQueryViewFactory = hotelQueryViewFactory
                            )
                        }

                        // 出差申请
                        ApplyHandle(
                            uiState = uiState.ApplyHandleState,
                            items = uiState.applyHandleItems,
                            callbacks = applyHandleCallbacks
                        )

                        // 出差管理
                        TravelMenuList(
                            items = uiState.travelMenuItems, onItemClick = onMenuItemClick
                        )

                        // 公告栏
                        NoticeBanner(
                            notices = uiState.noticeList,
                            autoLoop = uiState.headerUiState.travelTabItems.isNotEmpty(),
                            onNoticeClick = onNoticeClick
                        )

                        // 广告图
                        AdImgBanner(
                            adImgs = uiState.adImgList,
                            visible = uiState.headerUiState.travelTabItems.isNotEmpty(),
                            onAdClick = onAdClick
                        )

                        // 出行人入口横幅
                        if (uiState.showTravelerEntry) {
                            // BoxWithConstraints exposes maxWidth, which is already inside the
                            // parent's 12dp horizontal padding. For example, a 360dp maxWidth
                            // gives (360 − 24) × 0.23 = 77.28dp of card height. The bottom padding
                            // of 8dp separates the card from the trailing spacer.
                            BoxWithConstraints(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp)
                            ) {
                                // 高度按可用宽度（减去 24dp）的 23% 计算
                                val cardHeight = (this.maxWidth - 24.dp) * 0.23f

                                // The clip rounds the corners of the AsyncImage child to 12dp.
                                // Clicks go through the project's clicks modifier with a 500 ms
                                // threshold. The callback is passed along without wrapping.
                                Box(
                                    modifier = Modifier.fillMaxWidth().height(cardHeight).clip(RoundedCornerShape(12.dp))
                                        .clicks(thresholdMs = 500L, onClick = onTravelerEntryClick)
                                ) {
                                    // The model is a local mipmap resource id, not a URL.
                                    // FillBounds stretches the picture to the computed width and
                                    // height and ignores its aspect ratio. The image can therefore
                                    // distort if the 0.23 ratio does not match the artwork.
                                    AsyncImage(
                                        model = R.mipmap.bg_traveler,
                                        contentDescription = null,
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.FillBounds
                                    )
                                }
                            }
                        }

                        // 底部预留空间，给 AI 入口
                        Spacer(modifier = Modifier.height(24.dp))
                    }


                }

            }

            // 右下角 AI 漂浮入口
            if (uiState.headerUiState.showAiEntry && size != IntSize.Zero) {
                // Needs both the header flag and a measured size, so it never appears in the first
                // frame, before layout has run. It is the last child of the Box, which draws it
                // above the content column. It receives the full container size, and the 24dp
                // spacer at the end of the scroll content leaves room beneath it.
                HomeAiFloatingEntry(
                    containerSize = size,
                    onClick = onAiEntryClick
                )
            }
        }

    }
}
