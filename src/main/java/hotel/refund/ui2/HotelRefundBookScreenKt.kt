/*
 * Renders a hotel refund application screen entirely from one HotelRefundBookUiState and hands
 * every tap or text change to HotelRefundBookActions, so the screen itself holds no state beyond
 * scroll position. A Scaffold places a title bar on top, a submit button at the bottom and the
 * body between them. The tip bar is always drawn, while the scrollable body and the submit button
 * appear only once isLoading is false. Inside the body, the edit fields, room selection and
 * contact list each depend on their own state value, and the hotel card and reason input are
 * always present. Any change the user makes reaches the screen again only as a new state from the
 * caller.
 */
package hotel.refund.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.util.ResCompose
import com.module.person.melvelin.business.home.hotel.refund.ui.component.RefundContactList
import com.module.person.melvelin.business.home.hotel.refund.ui.component.RefundGuestItem
import com.module.person.melvelin.business.home.hotel.refund.ui.component.RefundHotelInfoCard
import com.module.person.melvelin.business.home.hotel.refund.ui.component.RefundReasonInput
import com.module.person.melvelin.business.home.hotel.refund.ui.component.TipBar
import common.ui.HsTitleBar
import app.theme.ComposeColors
import app.hotel.refund.HotelRefundBookActions
import app.hotel.refund.HotelRefundBookUiState
import ui.cell.FormField
import cell.RenderCellContent

/**
 * Stateless entry point: the caller owns the state and must recompose with a new one after each
 * action for the screen to change.
 */
@Composable
fun HotelRefundBookScreen(
    state: HotelRefundBookUiState,
    actions: HotelRefundBookActions
) {
    Scaffold(
        topBar = {
            HsTitleBar(
                title = ResCompose.str(
                    R.string.HotelChargeback
                ),
                onLeadingClick = { actions.backClick() }
            )
        },
        bottomBar = {
            if (!state.isLoading) {
                // The bar is only built when isLoading is false, so submitClick cannot be reached
                // while content is still loading.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ComposeColors.white)
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                ) {
                    HsButton(
                        text = ResCompose.str(R.string.ApplyRefundOrder),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(38.dp),
                        textStyle = TextStylePresets.boldWhiteStyle(),
                        onClick = { actions.submitClick() }
                    )
                }
            }
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).background(ComposeColors.yellowGlow),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This sits outside the loading check, so the tip text and its toggle show even while
            // loading, on a white strip over the yellowGlow background.
            Box(
                modifier = Modifier.background(ComposeColors.white),
            ) {
                TipBar(
                    tipText = state.applyRefundRemind,
                    isExpanded = state.isTipExtended,
                    showToggle = state.isTipToggleVisible,
                    onToggle = { actions.tipToggleClick() })
            }

            // While loading, only the title bar and tip bar are visible, and nothing in this
            // function draws a progress indicator.
            if (!state.isLoading) {

                // weight(1f) gives this column the height left below the tip bar, which bounds
                // verticalScroll. Padding comes after scroll, so it is applied to the scrolled
                // content.
                Column(
                    modifier = Modifier.fillMaxWidth().weight( 1f ).verticalScroll(rememberScrollState()).padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // ── Hotel Info Card ──
                    Spacer(modifier = Modifier.height(12.dp))

                    RefundHotelInfoCard(
                        state = state,
                        onAddressCopyClick = { actions.addressCopyClick() }
                    )

                    // An empty list skips both the white card and the 8dp spacer above it, so the
                    // spacing stays even.
                    if (state.editItems.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(ComposeColors.white)
                                .padding(horizontal = 12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Each item becomes a fresh FormField on every recomposition.
                            // onValueChange ignores input, so edits only go through editItemClick,
                            // and state.isCheck switches every field to read-only at once.
                            state.editItems.forEach { item ->

                                val itemField = FormField(
                                    title = item.title,
                                    value = item.value,
                                    hint = item.buildHint(),
                                    required = item.isRequired,
                                    fieldType = item.fieldType
                                )

                                RenderCellContent(
                                    field = itemField,
                                    readOnly = state.isCheck,
                                    onValueChange = { },
                                    onClick = {
                                        actions.editItemClick(item)
                                    }
                                )
                            }
                        }
                    }

                    // The card follows the isRoomSelectVisible flag, not the size of rooms, so an
                    // empty list with the flag set shows only the title.
                    if (state.isRoomSelectVisible) {
                        Spacer(modifier = Modifier.height(8.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(ComposeColors.white),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Text(
                                text = ResCompose.str(R.string.CancelRoomSelectTitle),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = ComposeColors.blueDusk,
                                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 8.dp)
                            )

                            // The last row has no divider. For example, with 3 rooms the size
                            // minus one is 2, so indices 0 and 1 get a divider and index 2 does
                            // not. An empty list draws no rows.
                            state.rooms.forEachIndexed { index, item ->
                                val showBottomDivider = index < state.rooms.size - 1
                                // Checking a room passes the whole room object to roomItemClick. A
                                // guest tap forwards whatever value RefundGuestItem supplies to
                                // guestClick.
                                RefundGuestItem(
                                    guestByRoom = item,
                                    showBottomDivider = showBottomDivider,
                                    onCheckClick = { actions.roomItemClick(item) },
                                    onGuestClick = { actions.guestClick(it) }
                                )
                            }
                        }
                    }

                    // ── Spacer between cards ──
                    Spacer(modifier = Modifier.height(8.dp))

                    // The character count is read from state and not derived here from the reason
                    // text, so the caller must update both together.
                    RefundReasonInput(
                        reason = state.refundReason,
                        charCount = state.reasonCharCount,
                        onReasonChange = { actions.reasonChange(it) }
                    )

                    // With no contacts, both the list and its spacer are left out.
                    if (state.contacts.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))

                        RefundContactList(
                            contacts = state.contacts,
                            onContactClick = { actions.contactClick(it) }
                        )
                    }

                    // Leaves 50dp of empty space after the last card inside the scrolling area.
                    Spacer(modifier = Modifier.height(50.dp))
                }
            }
        }
    }
}
