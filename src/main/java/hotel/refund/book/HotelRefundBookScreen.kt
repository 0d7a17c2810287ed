/*
 * Renders the hotel refund application page with Compose from a HotelRefundBookUiState and sends
 * every user interaction to HotelRefundBookActions. A Scaffold places the title bar on top, the
 * submit bar at the bottom and the scrollable content between them. Each click or text change
 * passes through a small private helper that calls one action method. Apart from the scroll
 * position, the screen keeps no state of its own, so the page changes only when the caller
 * supplies a new state. While isLoading is true, only the title bar and the tip bar are shown.
 */
package hotel.refund.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.module.unit.melvelin.business.home.hotel.refund.ui.component.RefundContactList
import com.module.unit.melvelin.business.home.hotel.refund.ui.component.RefundGuestItem
import com.module.unit.melvelin.business.home.hotel.refund.ui.component.RefundHotelInfoCard
import com.module.unit.melvelin.business.home.hotel.refund.ui.component.RefundReasonInput
import com.module.unit.melvelin.business.home.hotel.refund.ui.component.RefundTipBar

import app.hotel.refund3.HotelRefundBookActions
import app.hotel.refund3.HotelRefundBookUiState

import app.theme.ComposeColors
import common.ui.HsTitleBar

import ui.cell.FormField
import ui.cell.RenderCellContent

/**
 * 酒店退款订单预定页面 Composable 内容
 *
 * 页面分为三大区域：
 * 1. 顶部：RefundTipBar（退改规则提示）
 * 2. 中间：可滚动内容区（酒店信息、可退房间、退款原因、联系人）
 * 3. 底部：提交按钮
 */

/**
 * 退款订单预定页面完整 Composable 内容
 *
 * @param state 页面 UI 状态
 * @param actions 页面操作回调
 */
@Composable
fun HotelRefundBookScreen(state: HotelRefundBookUiState, actions: HotelRefundBookActions): Unit {
    // Scaffold 容器
    androidx.compose.material3.Scaffold(
        topBar = {
            chargebackButton(actions = actions)
        },
        bottomBar = {
            bottomBar(state = state, actions = actions)
        }
    ) { paddingValues ->
        bookScreenContent(state, actions, paddingValues)
    }
}

/**
 * 标题栏 -- HotelChargeback 标题，左侧点击返回
 */
@Composable
private fun chargebackButton(actions: HotelRefundBookActions): Unit {
    // The title text comes from ResCompose with a core string resource, and the leading icon is
    // the only way back that this screen offers.
    HsTitleBar(
        title = com.custom.util.ResCompose.instance.resString(R.string.HotelChargeback),
        onLeadingClick = { onChargebackClick(actions) },
    )
}

/**
 * 点击标题栏左侧 -- 返回
 */
private fun onChargebackClick(actions: HotelRefundBookActions): Unit {
    // This only delegates; the screen does not close itself, so actions.onBackClick decides what
    // going back means.
    actions.onBackClick()
}

/**
 * 退款订单预定页面完整 Composable 内容
 *
 * 布局结构:
 * 1. RefundTipBar（退改规则提示栏）
 * 2. 可滚动内容区（仅非加载状态显示）:
 *    a. RefundHotelInfoCard（酒店信息概览）
 *    b. 动态表单字段列表
 *    c. 可退房间列表（RefundGuestItem）
 *    d. RefundReasonInput（退款原因输入）
 *    e. RefundContactList（联系人列表）
 *
 * @param state 页面 UI 状态
 * @param actions 页面操作回调
 * @param paddingValues Scaffold 内部填充区域
 */
@Composable
private fun bookScreenContent(
    state: HotelRefundBookUiState,
    actions: HotelRefundBookActions,
    paddingValues: PaddingValues,
): Unit {
    // Padding by the Scaffold's paddingValues keeps the content from lying under the title and
    // submit bars. Children stack from the top and align to the start.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(ComposeColors.instance.yellowGlow),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ---- 1. 退改规则提示栏 ----
        Box(
            modifier = Modifier.background(ComposeColors.instance.white),
        ) {
            // The tip bar sits outside the isLoading check, so it stays visible while loading.
            // Whether it is expanded and whether the toggle shows both come from state, so a tap
            // changes nothing until the state is updated.
            RefundTipBar(
                tip = state.applyRefundRemind,
                expanded = state.isTipExtended,
                showExpandButton = state.isTipToggleVisible,
                onToggleClick = { onTipBarClick(actions) },
            )
        }

        // ---- 2. 可滚动内容区 ----
        // 仅非加载状态显示
        if (!state.isLoading) {
            // weight(1f) gives this column all the height left below the tip bar, and
            // verticalScroll lets taller content scroll inside it. The scroll state is remembered
            // inside the isLoading branch, so the position resets to the top each time loading
            // turns on and then off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Sets a 12dp gap between the tip bar and the hotel card.
                Spacer(modifier = Modifier.height(12.dp))

                // (a) 酒店信息卡片
                RefundHotelInfoCard(
                    state = state,
                    onAddressCopyClick = { onHotelInfoClick(actions) },
                )

                // (b) 动态表单字段列表
                if (state.editItems.size > 0) {
                    // The spacer is inside the size check, so no empty gap or white card appears
                    // when editItems is empty.
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(ComposeColors.instance.white)
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each BookCellInfoEntity becomes a FormField with its title, value,
                        // buildHint() text, required flag and field type. The same entity is
                        // passed back on click, so the action receives the original item and not
                        // the copy.
                        for (formItem in state.editItems) {
                            // Text changes are ignored here. Editing a field happens only through
                            // the click, which routes to onEditItemClick.
                            RenderCellContent(
                                item = FormField(
                                    title = formItem.title,
                                    value = formItem.value,
                                    hint = formItem.buildHint(),
                                    isRequired = formItem.isRequired,
                                    fieldType = formItem.fieldType,
                                ),
                                isEnOrJaLanguage = state.isEnOrJaLanguage,
                                isCheck = state.isCheck,
                                onTextChange = { },
                                onClick = { onCellClick(actions, formItem) },
                            )
                        }
                    }
                }

                // (c) 可退房间列表
                if (state.isRoomSelectVisible) {
                    // The whole room card, title included, depends only on isRoomSelectVisible.
                    // With that flag on and an empty rooms list, only the title shows.
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(ComposeColors.instance.white),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // 房间选择标题
                        Text(
                            text = com.custom.util.ResCompose.instance.resString(R.string.CancelRoomSelectTitle),
                            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
                            color = ComposeColors.instance.blueDusk,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )

                        // 房间列表
                        // 每个房间使用 RefundGuestItem 展示
                        for ((index, room) in state.rooms.withIndex()) {
                            // A divider goes under every room except the last one. For 3 rooms,
                            // indices 0 and 1 get one because they are below size - 1 = 2, and
                            // index 2 does not.
                            val showSplitLine = index < state.rooms.size - 1
                            // A tap on the room row and a tap on one of its guests are separate
                            // events, sent to onRoomItemClick and onGuestClick.
                            RefundGuestItem(
                                entity = room,
                                showDivider = showSplitLine,
                                onClick = { onGuestRoomClick(actions, room) },
                                onGuestClick = { guest -> onGuestClick(actions, guest) },
                            )
                        }
                    }
                }

                // (d) 退款原因输入
                Spacer(modifier = Modifier.height(8.dp))
                // The reason field is controlled. Its text and character count are read from
                // state, and each change goes to onReasonChange, so typed text appears only after
                // the state holds it.
                RefundReasonInput(
                    reason = state.refundReason,
                    charCount = state.reasonCharCount,
                    onReasonChange = { text -> onInputChange(actions, text) },
                )

                // (e) 联系人列表
                if (state.contacts.isNotEmpty()) {
                    // The contact list and its spacer are left out entirely when contacts is
                    // empty.
                    Spacer(modifier = Modifier.height(8.dp))
                    RefundContactList(
                        contacts = state.contacts,
                        onContactClick = { contact -> onContactClick(actions, contact) },
                    )
                }

                // Adds 50dp of empty space after the last section so the end of the scroll content
                // does not sit tight against the submit bar.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

/**
 * 酒店信息卡片点击回调 -- 复制地址
 */
private fun onHotelInfoClick(actions: HotelRefundBookActions): Unit {
    // The hotel card's address-copy tap is forwarded as is; any copying is done by the action.
    actions.onAddressCopyClick()
}

/**
 * 点击表单字段
 */
private fun onCellClick(actions: HotelRefundBookActions, cellInfo: BookCellInfoEntity): Unit {
    // Passes the tapped form entity straight to the action, with no checks made here.
    actions.onEditItemClick(cellInfo)
}

/**
 * 点击可退房间
 */
private fun onGuestRoomClick(actions: HotelRefundBookActions, room: HotelOrderGuestByRoomEntity): Unit {
    // Forwards the tapped room entity so the action can change its selection in state.
    actions.onRoomItemClick(room)
}

/**
 * 点击入住人
 */
private fun onGuestClick(actions: HotelRefundBookActions, guest: HotelOrderGuestEntity): Unit {
    // Forwards a single guest, separate from the room that contains it.
    actions.onGuestClick(guest)
}

/**
 * 修改退改原因
 */
private fun onInputChange(actions: HotelRefundBookActions, text: String): Unit {
    // Passes every change to the reason text to the action, one call per change.
    actions.onReasonChange(text)
}

/**
 * 点击联系人
 */
private fun onContactClick(actions: HotelRefundBookActions, contact: ContactEntity): Unit {
    // Forwards the tapped contact entity unchanged.
    actions.onContactClick(contact)
}

/**
 * 点击退改规则提示栏 -- 展开/收起规则内容
 */
private fun onTipBarClick(actions: HotelRefundBookActions): Unit {
    // Only asks to toggle; the expanded flag shown comes back through state.isTipExtended.
    actions.onTipToggleClick()
}

/**
 * 底部提交退款申请按钮（仅非加载状态显示）
 */
@Composable
private fun bottomBar(state: HotelRefundBookUiState, actions: HotelRefundBookActions): Unit {
    // While loading, this emits nothing, so the Scaffold has no bottom content to draw.
    if (!state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColors.instance.white)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The button fills the width at a fixed 38dp height. A click calls onSubmitClick
            // without checking the reason, the rooms or the form fields here.
            HsButton(
                text = com.custom.util.ResCompose.instance.resString(R.string.ApplyRefundOrder),
                onClick = { applyRefund(actions) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp),
                style = TextStylePresets.boldWhiteStyle(),
            )
        }
    }
}

/**
 * 提交退款申请
 */
private fun applyRefund(actions: HotelRefundBookActions): Unit {
    // Sends the submit request to the actions, which handle it from there.
    actions.onSubmitClick()
}
