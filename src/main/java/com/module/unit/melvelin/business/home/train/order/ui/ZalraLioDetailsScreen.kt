/*
 * Renders the train order details screen entirely from a ZalraLioDetailsUiState and forwards each
 * tap to the grouped callbacks in ZalraLioDetailsActions. Children are stacked in one Box, back to
 * front: a gradient header, an optional flat overlay, the title bar with scrollable content, and
 * an optional bottom action bar. The only state held here is the remembered pull-to-refresh and
 * scroll state, so every section's visibility is recomputed from the passed state on each
 * recomposition. While details is null, only the title bar is drawn over the flat background.
 */
package com.module.unit.melvelin.business.home.train.order.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.module.unit.melvelin.business.home.train.order.ui.component.ZalraLioContact
import com.module.unit.melvelin.business.home.train.order.ui.component.ZalraLioPrice
import com.module.unit.melvelin.business.home.train.order.ui.component.ZalraLioTopInfo
import com.module.unit.melvelin.business.home.train.order.ui.component.ZalraLioTrip
import com.module.unit.melvelin.business.home.train.order.ui.component.ZalraLioCellGroup
import zalralio.ui.ZalraLioDetailsUiState
import evnofen.BizEvnoFen
import common.ui.HsTitleBar
import app.theme.ComposeColors
import app.biz.apply.ApplyCodeActions
import com.base.app.core.third.router.SkipOrderCenter
import com.custom.util.StringUtils
import com.module.unit.melvelin.compose.biz.applycode.ui.BizApplyCodeOrderUI
import com.module.unit.melvelin.compose.biz.file.ui.BizFileAttachUI
import sytenex.attach.BizFileAttachActions

/**
 * Callers must supply a new state object for the screen to change, because nothing here mutates
 * state; even the refresh spinner only stops when state.isRefreshing turns false.
 */
@Composable
fun ZalraLioDetailsScreen(
    state: ZalraLioDetailsUiState,
    actions: ZalraLioDetailsActions,
) {


    // Built on every recomposition. With no start or end given, linearGradient runs from the
    // top-left corner to the bottom-right of whatever it paints, which here is the 266dp header
    // band.
    val brush = Brush.linearGradient(
        listOf(
            ComposeColors.yellowPeach,
            ComposeColors.yellowWarm,
            ComposeColors.yellowGold,
            ComposeColors.yellowBright
        )
    )

    // Box draws its children in declaration order, so each later block paints over the earlier
    // ones. The yellowGlow fill shows wherever the header bands do not reach.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColors.yellowGlow),
        contentAlignment = Alignment.TopStart
    ) {
        //渐变背景
        if (state.details != null) {
            // Drawn only once details exist, so the empty and loading screen stays a single flat
            // colour.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(266.dp)
                    .background(brush)
            )
        }

        //底色背景
        if (state.topInfoState.displayStatusValue == 33
            || (state.topInfoState.displayStatusValue == 35 && state.topInfoState.remainingTime > 0)
        ) {
            // Starts 120dp down and is 266dp tall, covering the gradient from 120dp to 386dp, so
            // the gradient shows only in its top 120dp. For example, status 35 with remainingTime
            // 0 fails the check and keeps the full gradient, while status 33 always gets the
            // overlay.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 120.dp)
                    .height(266.dp)
                    .background(ComposeColors.yellowGlow)
            )
        }


        // The status-bar inset pads only this column, so the title bar sits below the status bar
        // while both background bands still extend up behind it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
        ) {
            // A transparent background lets the header band show through. The trailing icon
            // appears only when isShowKefu is set, and Color.Unspecified keeps the image's own
            // colours instead of tinting it.
            HsTitleBar(
                title = state.title,
                backgroundColor = Color.Transparent,
                showTrailing = state.isShowKefu,
                trailingContent = {
                    Icon(painterResource(R.mipmap.kefu), "kefu", Modifier.size(24.dp), tint = Color.Unspecified)
                },
                onLeadingClick = { actions.common.onBackClick() },
                onTrailingClick = { actions.common.onKefuClick() }
            )
            //无数据
            if (state.details == null) {
                // Fills the space under the title bar with nothing, so no loading text or
                // indicator is shown in this state.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                )
            } else {
                // One remembered state is shared by the box and its indicator, so the indicator
                // follows the user's drag distance.
                val refreshState = rememberPullToRefreshState()
                // weight(1f) gives this box all the height left under the title bar. onRefresh
                // only forwards the request, and isRefreshing comes back through state.
                PullToRefreshBox(
                    isRefreshing = state.isRefreshing,
                    onRefresh = { actions.common.onRefresh() },
                    modifier = Modifier.weight(1f),
                    state = refreshState,
                    indicator = {
                        PullToRefreshDefaults.Indicator(
                            state = refreshState,
                            isRefreshing = state.isRefreshing,
                            modifier = Modifier.align(Alignment.TopCenter),
                            containerColor = Color.White,
                            color = ComposeColors.peachPale,
                        )
                    }
                ) {
                    // verticalScroll comes before padding, so the 70dp bottom padding becomes
                    // scrollable space inside the content. That lets the last section scroll clear
                    // of the bottom bar, which overlays the content instead of shrinking it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 70.dp)
                    ) {
                        //基础信息
                        ZalraLioTopInfo(
                            state = state.topInfoState,
                            onClick = { actions.topInfo.onClick() },
                            onTextClick = { actions.common.onCopyClick(it) },
                            isNeedVetting = state.isNeedVetting,
                            vetting = actions.vetting,
                            order = actions.order
                        )
                        // Sections from price onward are inset 12dp on each side, while the top
                        // info above them spans the full width.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                        ) {
                            //价款信息
                            ZalraLioPrice(
                                state = state.orderPriceState,
                                onPriceDetailClick = { actions.price.onPriceDetailsClick(it) },
                                onLxdInfoClick = { actions.price.onLxdClick() },
                                onPayClick = { actions.price.onPayClick() },
                                onOrderBookClick = { actions.price.onBookInstructionsClick() },
                                onRemindClick = { actions.price.onTipClick(it) }
                            )
                            // This is the only unconditional gap. Each optional section below
                            // carries its own 8dp spacer inside its condition, so a hidden section
                            // leaves no empty gap.
                            Spacer(modifier = Modifier.height(8.dp))
                            //行程信息
                            ZalraLioTrip(
                                state = state.trainTripState,
                                onRouteClick = { actions.trip.onScheduleClick(it) },
                                onRouteTextClick = { index, trip -> actions.trip.onVerifyClick(index, trip) }
                            )
                            //配置项
                            if (state.evnoFenState.isVisible) {
                                Spacer(modifier = Modifier.height(8.dp))
                                // Shown only when evnoFenState.isVisible; a selected account is
                                // passed straight to actions.account.
                                BizEvnoFen(
                                    state = state.evnoFenState,
                                    onAccountChange = { actions.account.onSelect(it) }
                                )
                            }

                            //抢票信息
                            if (state.snatchInfoList.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                // Unlike the order and other info groups, text taps here are
                                // ignored because onCellTextClick is empty. Dividers in all three
                                // cell groups depend only on isEnOrJaLanguage.
                                ZalraLioCellGroup(
                                    title = ResCompose.resString(R.string.SnatchInfo),
                                    itemList = state.snatchInfoList,
                                    showDivider = state.isEnOrJaLanguage,
                                    onCellClick = { actions.listItem.onSnatchItemClick(it) },
                                    onCellTextClick = {}
                                )
                            }
                            //订单信息
                            if (state.orderInfoList.isNotEmpty()) {
                                // Text taps in order info cells go to the shared copy handler, the
                                // same one used by the top info and other info sections.
                                Spacer(modifier = Modifier.height(8.dp))
                                ZalraLioCellGroup(
                                    title = ResCompose.resString(R.string.OrderInformation),
                                    itemList = state.orderInfoList,
                                    showDivider = state.isEnOrJaLanguage,
                                    onCellClick = { actions.listItem.onOrderInfoItemClick(it) },
                                    onCellTextClick = { actions.common.onCopyClick(it) }
                                )
                            }
                            //申请代码
                            if (state.applyCodeState.isDisplay) {
                                Spacer(modifier = Modifier.height(8.dp))
                                // The click navigates directly through SkipOrderCenter instead of
                                // through actions, and only when applyCode has text and
                                // isAllowJump is set; otherwise the tap does nothing. readOnly is
                                // passed through to the details page.
                                val applyCode = state.applyCodeState
                                BizApplyCodeOrderUI(state = applyCode, actions = ApplyCodeActions(onShowDialog = {
                                    if (StringUtils.hasText(applyCode.applyCode) && applyCode.isAllowJump) {
                                        SkipOrderCenter.OA.toApplyOrderDetails(applyCode.applyCode, applyCode.readOnly)
                                    }
                                }))
                            }
                            //其它信息
                            if (state.otherInfoList.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                ZalraLioCellGroup(
                                    title = ResCompose.resString(R.string.OtherInfo),
                                    itemList = state.otherInfoList,
                                    showDivider = state.isEnOrJaLanguage,
                                    onCellClick = { actions.listItem.onOtherInfoItemClick(it) },
                                    onCellTextClick = { actions.common.onCopyClick(it) }
                                )
                            }
                            //联系人
                            if (state.contactList.isNotEmpty()) {
                                Spacer(modifier = Modifier.height(8.dp))
                                ZalraLioContact(
                                    contactList = state.contactList,
                                    onClick = { actions.listItem.onContactItemClick(it) },
                                )
                            }
                            //附件
                            if (state.attachFileState.isDisplay) {
                                // Unlike the other sections, no 8dp spacer comes before this one,
                                // so it sits right under the previous section.
                                BizFileAttachUI(
                                    state = state.attachFileState,
                                    actions = BizFileAttachActions({}, {})
                                )
                            }
                        }
                    }
                }
            }
        }

        //底部操作栏
        if (state.isShowOperationContainer) {
            // Declared last in the outer Box, so it draws above the scroll content and the
            // backgrounds, pinned to the bottom edge. It exists only while
            // isShowOperationContainer is true.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    // 消费点击事件，防止穿透到下层
                    .clicks {}
                    .background(Color.White)
            ) {
                // A 0.5dp hairline that separates the white bar from the content scrolling beneath
                // it.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 0.5.dp,
                    color = ComposeColors.dividerColor()
                )
                // Each button has weight 1, so two visible buttons take half the width each and a
                // single visible button takes the full width. If the container is shown but both
                // flags are false, the bar keeps its divider and 24dp of vertical padding with no
                // buttons.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                ) {
                    if (state.isShowChangeBtn) {
                        val endorse = ResCompose.resString(R.string.EndorseTrain)
                        // The row's 18dp plus the button's 6dp leaves 24dp from each outer edge,
                        // and two adjacent buttons end up 12dp apart. The label is resolved on
                        // each recomposition through ResCompose.
                        HsButton(
                            text = endorse,
                            onClick = { actions.bottom.onChangeClick() },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 6.dp),
                            style = TextStylePresets.transparentStyle(
                                height = 35.dp,
                                fontSize = 13.sp
                            )
                        )
                    }

                    if (state.isShowRefundBtn) {
                        val refund = ResCompose.resString(R.string.RefundTicket)
                        // Uses the same 35dp, 13sp transparent style as the change button, so the
                        // two buttons match when shown side by side.
                        HsButton(
                            text = refund,
                            onClick = { actions.bottom.onRefundClick() },
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 6.dp),
                            style = TextStylePresets.transparentStyle(
                                height = 35.dp,
                                fontSize = 13.sp
                            )
                        )
                    }
                }
            }
        }

    }

}
