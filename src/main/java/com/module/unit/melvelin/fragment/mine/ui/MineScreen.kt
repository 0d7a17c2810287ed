/*
 * Renders a pull-to-refresh profile page from a MineUiState snapshot: a fixed icon bar, then a
 * scrolling column with a user and company header, a four-column order grid, a tool list and a
 * slogan footer. The screen keeps no data of its own: everything shown comes from the state
 * argument and every tap is forwarded to a MineActions callback or a plain lambda. The only
 * remembered objects are the scroll state and the pull-to-refresh state, both held by MineScreen.
 * The order grid and tool list are left out entirely when their lists are empty. Every tappable
 * element goes through the clicks extension with a 500 ms threshold.
 */
package com.module.unit.melvelin.fragment.mine.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.base.app.core.R
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import state.MineUiState
import app.theme.ComposeColors
import com.custom.constants.ResColors

/**
 * The refresh spinner follows state.isRefreshing rather than any local flag. The caller must set
 * it back to false after onRefresh runs, or the indicator stays visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MineScreen(
    state: MineUiState,
    topPadding: Dp,
    actions: MineActions
) {
    // Remembered at screen level so the scroll offset of the content column survives recomposition
    // when a new state is passed in.
    val scroll = rememberScrollState()
    // The box and its custom indicator use this same instance, so the indicator follows the actual
    // pull distance. A second instance would leave the indicator unaware of the gesture.
    val refreshState = rememberPullToRefreshState()
    val palette = ComposeColors

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = palette.white),
        contentAlignment = Alignment.TopStart
    ) {

        // The indicator is aligned to the top centre of this full-size box. topPadding is applied
        // only to the inner Column, so the indicator appears above the padded area rather than
        // below the top bar.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = actions.onRefresh,
            modifier = Modifier.fillMaxSize(),
            state = refreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = refreshState,
                    isRefreshing = state.isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = palette.white,
                    color = ResColors.color_theme_300
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = topPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Placed outside the verticalScroll column, so the icon bar stays fixed while
                    // the content below it scrolls.
                    MineTopBar(
                        onSettingClick = actions.onSettingClick,
                        onZxingClick = actions.onZxingClick,
                        onKefuClick = actions.onKefuClick
                    )

                    // 可滚动的内容区域
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScroll(scroll)
                            .padding(bottom = 31.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Taps on the avatar are routed to actions.onTest, and taps on the switch
                        // pill to actions.onSwitchClick.
                        MineUserInfoSection(
                            state = state,
                            onAvatarClick = actions.onTest,
                            onSwitchClick = actions.onSwitchClick
                        )

                        // Each 12 dp spacer sits inside its own if, so an empty list leaves no
                        // gap. For example, with both lists empty the header is followed directly
                        // by the 24 dp spacer and the footer.
                        if (state.orderItems.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(12.dp))
                            MineOrderSection(
                                list = state.orderItems,
                                onItemClick = actions.onOrderItemClick
                            )
                        }

                        if (state.toolItems.isNotEmpty()) {
                            Spacer(modifier = Modifier.height(12.dp))
                            MineToolsList(
                                list = state.toolItems,
                                onItemClick = actions.onOperateItemClick
                            )
                        }

                        // The footer gets fixed 24 dp gaps above and below it, on top of the 31 dp
                        // bottom padding of the scroll column.
                        Spacer(modifier = Modifier.height(24.dp))
                        MineBottomDecoration()
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        )
    }
}


/**
 * Reads through two nullable levels of state.userInfo. A missing name or company becomes an empty
 * string. An empty name still produces an empty Text, but an empty company drops both its line and
 * its 4 dp spacer.
 */
@Composable
fun MineUserInfoSection(
    state: MineUiState,
    onAvatarClick: () -> Unit,
    onSwitchClick: () -> Unit
) {
    val palette = ComposeColors

    val realName = state.userInfo?.userInfo?.name.orEmpty()

    val companyName = state.userInfo?.userInfo?.companyName.orEmpty()
    val companyLogo = state.userInfo?.companyLogoUrl
    // Comparing with == true turns a null userInfo or a null flag into false, which hides the
    // switch pill.
    val showSwitch = state.userInfo?.showSwitch == true

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The default head image is used both as the placeholder and as the error image, so a slow
        // load and a failed load of companyLogo look the same. The image is clipped to a circle
        // before the 1 dp border is drawn, so the border follows the same circle.
        AsyncImage(
            model = companyLogo,
            placeholder = painterResource(R.mipmap.head_default),
            error = painterResource(R.mipmap.head_default),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .border(1.dp, palette.greenSky, CircleShape)
                .clicks(thresholdMs = 500L) { onAvatarClick() },
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the name column all the width left over after the avatar and spacer.
        // This pushes the optional switch pill to the right edge of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = realName,
                color = palette.blueDarkest,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            if (companyName.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = companyName,
                    color = palette.blueStone,
                    fontSize = 14.sp
                )
            }
        }

        // Background is applied before padding, so the rounded green fill also covers the 12 by 8
        // dp padding around the icon and label.
        if (showSwitch) {
            Row(
                modifier = Modifier
                    .background(color = palette.greenSky, RoundedCornerShape(32.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clicks(thresholdMs = 500L) { onSwitchClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.mipmap.change_login_type),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    text = ResCompose.resString(R.string.Switch),
                    color = palette.blueStone,
                    fontSize = 12.sp
                )
            }
        }
    }
}


/**
 * The settings icon sits at the left. The weighted spacer pushes the other two icons to the right
 * edge, where they are 12 dp apart.
 */
@Composable
fun MineTopBar(
    onSettingClick: () -> Unit,
    onZxingClick: () -> Unit,
    onKefuClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.setting),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clicks(thresholdMs = 500L) { onSettingClick() }
        )

        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(R.mipmap.zxing),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clicks(thresholdMs = 500L) { onZxingClick() }
        )

        Spacer(modifier = Modifier.width(12.dp))

        Image(
            painter = painterResource(R.mipmap.kefu),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clicks(thresholdMs = 500L) { onKefuClick() }
        )
    }
}

/**
 * The shadow is applied before the white rounded background, so it draws around the card outline
 * rather than being covered by it. Both use the same 12 dp corner shape, and the 12 dp horizontal
 * padding is applied first, so it acts as an outer margin.
 */
@Composable
fun MineOrderSection(
    list: List<OrderMenuItemEntity>,
    onItemClick: (OrderMenuItemEntity) -> Unit
) {
    val palette = ComposeColors
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .dropShadow(
                RoundedCornerShape(12.dp), shadow = Shadow(
                    radius = 8.dp,
                    color = Color(41, 26, 27).copy(alpha = 0.06f),
                    spread = 2.dp,
                    offset = DpOffset(x = 0.dp, y = 4.dp),
                )
            )
            .background(color = palette.white, RoundedCornerShape(12.dp))
            .fillMaxWidth()
    ) {
        Text(
            text = ResCompose.resString(R.string.AllBookings),
            modifier = Modifier.padding(16.dp),
            color = palette.blueDarkest,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // 按每行4个分块
        list.chunked(4).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Every cell has weight 1f, so the cells of a row share the width equally. The
                // click area of a cell covers its icon, label and 16 dp bottom padding.
                row.forEach { item ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = 16.dp)
                            .clicks(thresholdMs = 500L) { onItemClick(item) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // item.drawable is passed straight to painterResource as a resource id, so
                        // every entry needs a drawable id that resolves.
                        Image(
                            painter = painterResource(item.drawable),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = item.name.orEmpty(),
                            color = palette.blueStone,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = 2.dp)
                        )
                    }
                }
                // 填充空白方块
                repeat(4 - row.size) {
                    // With 10 items, chunked(4) gives rows of 4, 4 and 2 items. The last row gets
                    // 4 - 2 = 2 weighted spacers, so its two cells stay one quarter wide and left
                    // aligned instead of stretching to half the width each.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }

    }
}


/**
 * Draws one row per entry with no dividers. heightIn(min = 56.dp) lets a row grow when its text
 * wraps. The name takes weight 1f, which keeps the optional count and the arrow against the right
 * edge.
 */
@Composable
fun MineToolsList(
    list: List<OrderMenuItemEntity>,
    onItemClick: (OrderMenuItemEntity) -> Unit
) {
    val palette = ComposeColors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = palette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp)
                    .padding(horizontal = 16.dp)
                    .clicks(thresholdMs = 500L) { onItemClick(item) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(item.drawable),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.name.orEmpty(),
                    color = palette.tealSoft,
                    fontSize = 16.sp,
                    modifier = Modifier.weight(1f)
                )
                // The count is shown only when StringUtils.hasText accepts it. Otherwise the arrow
                // follows the name directly.
                if (StringUtils.hasText(item.count)) {
                    Text(
                        text = item.count,
                        color = palette.purpleDark,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                }
                // The arrow drawable comes from the com.custom.widget module's R class, not from
                // the core R imported at the top of the file.
                Image(
                    painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Inside
                )
            }
        }
    }

}


/**
 * Two 60 dp hairlines frame the slogan. The left one goes from transparent to blueMuted and the
 * right one from blueMuted to transparent, so both fade out toward the outer edges.
 */
@Composable
fun MineBottomDecoration() {
    val palette = ComposeColors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(1.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            palette.blueMuted.copy(alpha = 0f),
                            palette.blueMuted
                        )
                    )
                )
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f, fill = false) caps the slogan at the width left between the lines and lets
        // long text wrap there. A short slogan keeps its natural width, so the centred row keeps
        // the lines next to the text.
        Text(
            text = ResCompose.resString(R.string.BrandSlogan),
            color = palette.blueMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f, fill = false)
        )

        Spacer(modifier = Modifier.width(16.dp))

        Box(
            modifier = Modifier
                .width(60.dp)
                .height(1.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            palette.blueMuted,
                            palette.blueMuted.copy(alpha = 0f)
                        )
                    )
                )
        )
    }

}
