/*
 * Builds the account ("mine") screen: the fragment loads user-center data, and a tree of
 * composables draws it. The fragment keeps the loaded entity and a refreshing flag as Compose
 * state. It fetches once in initViews and again on each pull-to-refresh. On each recomposition it
 * hands the latest values, the menu lists and the click lambdas to MineScreenContent.
 * MineScreenContent and its private children only draw and raise events; all navigation, dialogs
 * and network calls happen in the fragment's lambdas. A result written by getUserCenterInitInfo
 * reaches the UI only through the two state holders.
 */
package com.module.person.melvelin.fragment

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.lib.app.core.base.fragment.compose.BaseComposeFragment
import com.module.person.melvelin.business.mine.setting.SettingPActy
import com.module.person.melvelin.dialog.home.order.MelvelinCallPDialog
import app.api.ApiServices
import app.navigation.AppNavigator
import app.navigation.OrderRouter
import app.navigation.PersonRouter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.theme.ComposeColors
import com.base.app.core.R
import com.base.app.core.model.entity.menu.OrderMenuItemEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.util.StringUtils
import com.module.person.melvelin.model.entity.PersonUserCenterInitEntity

/**
 * 「我的」页：用户中心信息、订单菜单与工具菜单
 */
@Route(path = "/person/mine")
class MinePFragment : BaseComposeFragment() {

    /**
     * Holds the last loaded user-center result, and stays null until the first request succeeds.
     * Because BuildComposeUI reads it through value, writing it recomposes the screen. A failed
     * request leaves the previous value in place.
     */
    private val userCenter = mutableStateOf<PersonUserCenterInitEntity?>(null)

    /**
     * Drives the pull-to-refresh indicator. Only onRefresh sets it to true, so the first load from
     * initViews shows no indicator. Both success and failure set it back to false.
     */
    private val refreshing = mutableStateOf(false)

    // 订单菜单：按订单类型打开个人订单列表
    private val orderMenus by lazy {
        // The ints are order types that onOrderItemClick passes unchanged to navigateOrderList.
        // The list is built lazily on first access, so its strings are resolved once per fragment
        // instance. List order is grid order: with six entries, MineMenuGrid draws a row of four
        // and a row of two.
        listOf(
            OrderMenuItemEntity(1, UiUtils.getStringOrEmpty(R.string.DomesticFlights), R.mipmap.mine_order_plane_type_1, true),
            OrderMenuItemEntity(6, UiUtils.getStringOrEmpty(R.string.IntlFlights), R.mipmap.mine_order_intlplane_type_1, true),
            OrderMenuItemEntity(2, UiUtils.getStringOrEmpty(R.string.DomesticHotel), R.mipmap.mine_order_hotel_type_1, true),
            OrderMenuItemEntity(11, UiUtils.getStringOrEmpty(R.string.IntlHotel), R.mipmap.mine_order_intlhotel_type_1, true),
            OrderMenuItemEntity(10, UiUtils.getStringOrEmpty(R.string.TrainTicket), R.mipmap.mine_order_train_type_1, true),
            OrderMenuItemEntity(20, UiUtils.getStringOrEmpty(R.string.Visa), R.mipmap.mine_order_visa_type_1, true),
        )
    }

    // 工具菜单：-5 常旅客，-7 发票，-3 差旅豆（仅开通时）
    private fun toolMenus(entity: PersonUserCenterInitEntity?): List<OrderMenuItemEntity> {
        // Built fresh on every recomposition from the current entity, so the optional entry
        // appears as soon as userCenter changes. The type codes must match the branches in
        // onToolItemClick.
        val menus = mutableListOf(
            OrderMenuItemEntity(-5, UiUtils.getStringOrEmpty(R.string.FrequentTraveler), R.mipmap.frequent_traveler, true),
            OrderMenuItemEntity(-7, UiUtils.getStringOrEmpty(R.string.Invoice), R.mipmap.invoices, true),
        )
        // A null entity, a null LXDInfo, or EnableLXD being null or false all fail this check,
        // leaving two items.
        if (entity?.LXDInfo?.EnableLXD == true) {
            menus.add(OrderMenuItemEntity(-3, UiUtils.getStringOrEmpty(R.string.Lxd), R.mipmap.lxd, true))
        }
        return menus
    }

    /**
     * Reads both state holders, so any change to them recomposes this tree. It also turns the
     * fragment's actions into lambdas for the stateless MineScreenContent.
     */
    @Composable
    override fun BuildComposeUI() {
        // The status bar height is converted from pixels to dp with the current density. It is
        // then used as top padding for both the top bar and the refresh area, so the content
        // starts below the status bar.
        val topInset = with(LocalDensity.current) { AppGlobals.getStatusBarHeight(activity).toDp() }
        // In onKefuClick, if nothing has loaded yet, the dialog receives null instead of a contact
        // list. In onToolItemClick, a type with no matching branch does nothing when tapped.
        MineScreenContent(
            topInset = topInset,
            entity = userCenter.value,
            orderMenus = orderMenus,
            toolMenus = toolMenus(userCenter.value),
            isRefreshing = refreshing.value,
            onRefresh = { refreshing.value = true; getUserCenterInitInfo() },
            onSettingClick = { startActivity(Intent(activity, SettingPActy::class.java)) },
            onKefuClick = { MelvelinCallPDialog(activityContext, userCenter.value?.buildPersonContactList()?.toMutableList()).build() },
            onSwitchClick = { AppNavigator.openPage() },
            onOrderItemClick = { OrderRouter.INSTANCE.navigateOrderList(it.type) },
            onToolItemClick = { item ->
                when (item.type) {
                    -5 -> PersonRouter.INSTANCE.navigateTravelerManage()
                    -7 -> PersonRouter.INSTANCE.navigateInvoiceList()
                    -3 -> ARouterCenter.HSP.toLxdDetails()
                }
            }
        )
    }

    /**
     * Starts the first load when the views are initialised; later loads come only from
     * pull-to-refresh.
     */
    override fun initViews() {
        getUserCenterInitInfo()
    }

    /**
     * Both callbacks clear refreshing, so the indicator stops whether the request succeeds or
     * fails.
     */
    private fun getUserCenterInitInfo() {
        retrofit {
            api { ApiServices.instance.hsService.getUserCenterInitInfo() }
            // Replaces the whole entity with resultData, which recomposes the user info section
            // and the tool list at the same time.
            onSuccess { data ->
                refreshing.value = false
                userCenter.value = data.resultData
            }
            // Only a toast is shown. The data already on screen stays as it was.
            onFailed { e, _ ->
                refreshing.value = false
                ToastUtils.showText(e.message)
            }
        }
    }
}

/**
 * 「我的」页：顶部吸顶栏 + 下拉刷新滚动区，滚动区内依次为
 * 用户信息、订单菜单、工具菜单、底部品牌条。
 */
@Composable
fun MineScreenContent(
    topInset: Dp,
    entity: PersonUserCenterInitEntity? = null,
    orderMenus: List<OrderMenuItemEntity> = emptyList(),
    toolMenus: List<OrderMenuItemEntity> = emptyList(),
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onSettingClick: () -> Unit = {},
    onKefuClick: () -> Unit = {},
    onSwitchClick: () -> Unit = {},
    onOrderItemClick: (OrderMenuItemEntity) -> Unit = {},
    onToolItemClick: (OrderMenuItemEntity) -> Unit = {}
) {
    // The state is created here and shared by PullToRefreshBox and its custom Indicator, so the
    // indicator follows the same pull distance.
    val pullRefreshState = rememberPullToRefreshState()
    val context = LocalContext.current
    // The yellow background shows through wherever cards don't cover it: the 12dp gaps between
    // cards and the 12dp side margins around each card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColors.yellowGlow),
        contentAlignment = Alignment.TopStart
    ) {
        // The top bar sits outside the scroll area, so it stays fixed while the content scrolls
        // and while the refresh area moves during a pull.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(top = topInset)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MineTopBar(
                onSettingClick = onSettingClick,
                onKefuClick = onKefuClick
            )
        }

        // 下拉刷新包裹滚动区（拉动时整块内容跟随位移，吸顶栏仍由上方 Column 承载）
        // 顶栏高度 48dp，滚动区在 Box 内同样下移 48dp
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topInset)
                .padding(top = 48.dp),
            state = pullRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = Color.White,
                    color = ComposeColors.goldPale
                )
            }
        ) {
            // Because the bottom padding comes after verticalScroll, it is added inside the
            // scrolled content. This gives 31dp of extra scroll room past the last 24dp spacer.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        bottom = 31.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The white block runs full width and continues the white top bar, so the user
                // info looks attached to the header.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    MineUserInfoSection(
                        entity = entity,
                        onSwitchClick = onSwitchClick
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Spacers between blocks are transparent and let the outer yellow background show
                // as separators.
                Spacer(modifier = Modifier.height(12.dp))

                // The horizontal padding comes before clip and background, so each card is inset
                // 12dp and has rounded corners. Reversing that order would paint white edge to
                // edge.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    MineSectionTitle(
                        ResCompose.resString(R.string.AllBookings)
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // If the list is empty, this card still shows its title and spacers but no
                    // grid.
                    MineMenuGrid(
                        items = orderMenus,
                        onItemClick = onOrderItemClick
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                }

                Spacer(modifier = Modifier.height(12.dp))

                // Styled the same way as the orders card, so both cards line up.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp
                        )
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    MineSectionTitle(
                        ResCompose.resString(R.string.MelvelinTools)
                    )

                    Spacer(modifier = Modifier.height(6.dp))

                    // With only the two fixed tools, this list has two rows and one divider
                    // between them.
                    MineToolsList(
                        items = toolMenus,
                        onItemClick = onToolItemClick
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                MineBottomDecoration()

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * The 48dp height must stay equal to the extra top padding on PullToRefreshBox in
 * MineScreenContent. If the two differ, content will overlap the bar or leave a gap.
 */
@Composable
private fun MineTopBar(
    onSettingClick: () -> Unit,
    onKefuClick: () -> Unit
) {
    // The horizontal padding puts the title and the icons 16dp from the screen edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = ResCompose.resString(R.string.Account),
            color = Color(0xFF291A1B),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = (-0.2).sp
        )

        // This weighted spacer takes all the free width, pushing the two icons to the right end.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            painter = painterResource(R.mipmap.setting),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clicks(thresholdMs = 500L) { onSettingClick() }
        )

        Spacer(modifier = Modifier.width(15.dp))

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
 * Draws avatar, name, optional VIP label and optional switch pill in one row. Each field falls
 * back on its own, so a missing value for one doesn't hide the others.
 */
@Composable
private fun MineUserInfoSection(
    entity: PersonUserCenterInitEntity?,
    onSwitchClick: () -> Unit
) {
    // entity 为 null 或字段为空时统一降级为空串/默认占位图
    val userName = entity?.UserInfoV2?.Name.orEmpty()
    val vipGradeLabel = entity?.UserInfoV2?.VipGradeLabelName.orEmpty()
    // This stays nullable and goes straight to AsyncImage. The placeholder and error painters
    // cover the loading and failed cases.
    val headImageUrl = entity?.UserInfoV2?.HeadImageUrl
    // 仅 entity 非空且 showSwitch=true 才展示切换入口
    val showSwitch = entity?.ShowSwitch == true

    // The larger top padding separates the avatar row from the top bar. The bottom padding plus
    // the caller's 16dp spacer set the gap below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image fills the 64dp width. Any part taller than 64dp is cut off by the circle clip.
        AsyncImage(
            model = headImageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.mipmap.head_default),
            error = painterResource(R.mipmap.head_default),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The weight lets this column take only the space left after the avatar and the switch
        // pill. A long name is cut with an ellipsis instead of pushing the pill off screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = userName,
                color = Color(0xFF291A1B),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.1.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // 会员等级标签文本
            if (StringUtils.hasText(vipGradeLabel)) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = vipGradeLabel,
                    // 次级标签：较主标题稍小
                    color = Color(0xFF504344),
                    fontSize = 14.sp,
                    letterSpacing = 0.1.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        // The switch pill is measured after the weighted column. With no pill, the name column
        // extends to the end padding.
        if (showSwitch) {
            // 切换登录类型入口：胶囊浅底 + 图标 + 文案，点击由 clicks 节流
            Box(
                modifier = Modifier
                    .background(
                        color = Color(0xFFF6F6F6),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .clicks(thresholdMs = 500L) { onSwitchClick() },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.mipmap.change_login_type),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = ResCompose.resString(R.string.Switch),
                        color = ComposeColors.blueStone,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * Used by both cards, so their titles share color, size and spacing.
 */
@Composable
private fun MineSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = ComposeColors.blueDusk,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.1.sp
    )
}

/**
 * Lays items out four per row, each cell taking an equal quarter of the width. The tap area of
 * each cell includes its 12dp vertical padding.
 */
@Composable
private fun MineMenuGrid(
    items: List<OrderMenuItemEntity>,
    onItemClick: (OrderMenuItemEntity) -> Unit
) {
    // Returning early leaves no empty Column behind. The caller's title and spacers still show.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // chunked(4) splits a list of six into rows of four and two; a list of four gives exactly
        // one full row.
        items.chunked(4).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Every cell has weight 1f. A row's width is split evenly across all cells,
                // counting the filler spacers added below.
                rowItems.forEach { item ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 12.dp)
                            .clicks(thresholdMs = 500L) { onItemClick(item) },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(item.drawable),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            contentScale = ContentScale.Inside
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = item.name.orEmpty(),
                            color = ComposeColors.blueDusk,
                            fontSize = 14.sp,
                            letterSpacing = 0.1.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // 不足 4 个时用等宽占位补齐
                repeat(4 - rowItems.size) {
                    // For a row of two, this adds two spacers, so each real cell stays a quarter
                    // wide and lines up under the row above.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Draws one 56dp row per item, with an icon, a label, and a chevron at the end. Dividers appear
 * only between rows.
 */
@Composable
private fun MineToolsList(
    items: List<OrderMenuItemEntity>,
    onItemClick: (OrderMenuItemEntity) -> Unit
) {
    // With no items, nothing is drawn inside the tools card except the title and spacers.
    if (items.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In each row, clicks comes before height and padding, so the whole full-width 56dp row
        // responds to a tap, not just the text.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clicks(thresholdMs = 500L) { onItemClick(item) }
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(item.drawable),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Inside
                )

                Spacer(modifier = Modifier.width(6.dp))

                Text(
                    text = item.name.orEmpty(),
                    modifier = Modifier.weight(1f),
                    color = ComposeColors.blueDusk,
                    fontSize = 14.sp,
                    letterSpacing = 0.1.sp
                )

                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }

            // 行间分隔线，最后一行不画
            if (index < items.lastIndex) {
                // The 46dp start inset equals 16dp row padding + 24dp icon + 6dp spacer, so the
                // line starts under the label text. The 16dp end inset matches the row's end
                // padding.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 46.dp, end = 16.dp)
                        .height(0.5.dp)
                        .background(Color(0xFFE3E1E1))
                )
            }
        }
    }
}

/**
 * Draws a centered slogan with a short line on each side. The lines fade out toward the outer
 * edges because of the reversed gradients.
 */
@Composable
private fun MineBottomDecoration() {
    val colors = ComposeColors
    // The fixed parts take 184dp: 16dp padding on each side, two 60dp lines and two 16dp spacers.
    // The slogan can use only the width left after that.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧延展横线
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colors.blueMuted.copy(alpha = 0f),
                            colors.blueMuted
                        )
                    )
                )
        )

        // Matches the spacer on the other side, so the slogan stays centered between the two
        // lines.
        Spacer(modifier = Modifier.width(16.dp))

        // With fill = false, the text takes only its natural width up to what is left. Long text
        // wraps inside that space, and the lines keep their 60dp width.
        Text(
            text = ResCompose.resString(R.string.BrandSlogan),
            modifier = Modifier.weight(1f, fill = false),
            color = colors.blueMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.width(16.dp))

        // 右侧延展横线（渐变方向反转）
        Box(
            modifier = Modifier
                .width(60.dp)
                .height(1.dp)
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colors.blueMuted,
                            colors.blueMuted.copy(alpha = 0f)
                        )
                    )
                )
        )
    }
}
