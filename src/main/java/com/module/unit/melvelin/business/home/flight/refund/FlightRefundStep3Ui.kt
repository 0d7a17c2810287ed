/*
 * Draws the refund-reason step as stateless Compose UI. The caller owns the selected type and both
 * description lists, and this code only reports back through onBack, onRefundTypeSelected and
 * onNextStep. RefundStep3Content layers a fixed-height header gradient behind a column that holds
 * the title bar, a scrolling area of cards and a bottom button. RefundTypeCard lists the types
 * with dividers between them, and RefundTypeItem draws one row whose clicks and radio icon depend
 * on isCanChecked. RefundExplainCard shows a titled list of description lines. Selection is
 * matched by refundType value, not by object identity.
 */
package com.module.unit.melvelin.business.home.flight.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoEntity
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import common.ui.HsTitleBar

/**
 * Clicking a row only calls onRefundTypeSelected. The radio mark moves and the explain card
 * changes only when the caller passes in a new selectedType.
 */
@Composable
fun RefundStep3Content(
    showDetails: Boolean,
    refundTypes: List<RefundTypeInfoEntity>,
    selectedType: RefundTypeInfoEntity?,
    voluntaryRefundDescItems: List<String>,
    nonVoluntaryRefundDescItems: List<String>,
    onBack: () -> Unit,
    onRefundTypeSelected: (RefundTypeInfoEntity) -> Unit,
    onNextStep: () -> Unit,
) {
    // remember keeps the gradients from being rebuilt on every recomposition.
    val backgroundBrush = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFFF6F6F6),
                Color(0xFFF6F5F5),
            ),
        )
    }
    // Its end color equals the end color of backgroundBrush, so the bottom edge of the header
    // blends into the page.
    val headerBrush = remember {
        Brush.verticalGradient(
            listOf(
                Color(0xFFFEEAD9),
                Color(0xFFF6F5F5),
            ),
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundBrush),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so it sits behind the Column. The transparent title bar shows this 265dp
        // header gradient, which then gives way to the page background below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(headerBrush),
        )

        Column(modifier = Modifier.fillMaxSize()) {
            // Status-bar padding pushes the title bar below the status bar. The header gradient
            // sits outside this Box, so it still reaches the top edge of the screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // onBack goes straight to the leading icon, and this function does no back
                // handling of its own.
                HsTitleBar(
                    title = stringResource(R.string.SelectTheReasonForTheRefundTicket),
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBack,
                )
            }

            // When details are hidden, only the title bar shows, with no cards and no Next Step
            // button.
            if (showDetails) {
                // weight(1f) gives the scroll area all the height left over after the title bar
                // and the button. The button therefore stays at the bottom while the cards scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp),
                ) {
                    // This card shows whenever showDetails is true. If refundTypes is empty, only
                    // its heading appears.
                    RefundTypeCard(
                        refundTypes = refundTypes,
                        selectedType = selectedType,
                        onRefundTypeSelected = onRefundTypeSelected,
                    )
                    // The explain card follows the selected refundType: 0 uses the voluntary title
                    // and list, 1 the involuntary one. Any other value or no selection shows no
                    // card, and an empty list also hides its card.
                    if (selectedType?.refundType == 0 && voluntaryRefundDescItems.isNotEmpty()) {
                        RefundExplainCard(
                            title = stringResource(com.base.app.core.R.string.VoluntaryRefundExplain),
                            items = voluntaryRefundDescItems,
                        )
                    }
                    if (selectedType?.refundType == 1 && nonVoluntaryRefundDescItems.isNotEmpty()) {
                        RefundExplainCard(
                            title = stringResource(R.string.InvoluntaryRefundExplain),
                            items = nonVoluntaryRefundDescItems,
                        )
                    }
                    // Extra blank space after the last card inside the scroll area.
                    Spacer(modifier = Modifier.height(80.dp))
                }

                // The button sits outside the scrolling Column, so it never scrolls away. This
                // call sets no enabled state from selectedType, so onNextStep can fire even when
                // nothing is selected.
                HsButton(
                    text = stringResource(R.string.NextStep),
                    onClick = onNextStep,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.largeStyle(),
                )
            }
        }
    }
}

@Composable
private fun RefundTypeCard(
    refundTypes: List<RefundTypeInfoEntity>,
    selectedType: RefundTypeInfoEntity?,
    onRefundTypeSelected: (RefundTypeInfoEntity) -> Unit,
) {
    // The top padding sits outside the white background and spaces the card from the title bar.
    // The 12dp vertical padding sits inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(vertical = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.ReasonForTheRefundTicket),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 24.dp)
                .padding(horizontal = 12.dp),
            color = ComposeColors.greenDeep,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // isChecked compares refundType values, so two entries with the same refundType would both
        // show as checked. showDivider is false only at index 0, so lines appear only between
        // rows; for example, three types draw two dividers.
        refundTypes.forEachIndexed { index, item ->
            RefundTypeItem(
                entity = item,
                isChecked = selectedType?.refundType == item.refundType,
                showDivider = index > 0,
                onClick = {
                    onRefundTypeSelected(item)
                },
            )
        }
    }
}

@Composable
private fun RefundTypeItem(
    entity: RefundTypeInfoEntity,
    isChecked: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit,
) {
    Column {
        if (showDivider) {
            // A full-width strip 0.5dp tall, filled with a background color, serves as the divider
            // line.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale),
            )
        }
        // isCanChecked controls three things: whether the row accepts clicks, the color of the
        // description and the radio icon.
        val isCanChecked = entity.isCanChecked
        // The click modifier comes before the 12dp padding, so the whole padded row responds to
        // taps, not just its text.
        val itemModifier = Modifier
            .fillMaxWidth()
            .clicks(onClick = onClick, enabled = isCanChecked)
        Row(
            modifier = itemModifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // A null name or description renders as empty text, and the minimum heights keep
                // the row from collapsing.
                Text(
                    text = entity.refundTypeName.orEmpty(),
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp),
                    color = ComposeColors.greenDeep,
                    fontSize = 14.sp,
                )
                Text(
                    text = entity.refundTypeDesc.orEmpty(),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .defaultMinSize(minHeight = 18.dp),
                    color = if (isCanChecked) {
                        ComposeColors.purpleDark
                    } else {
                        ComposeColors.goldPale
                    },
                    fontSize = 12.sp,
                )
            }
            // Disabled takes priority over checked: an entry with isCanChecked false shows the
            // disabled icon even when its refundType matches the selection.
            Image(
                painter = androidx.compose.ui.res.painterResource(
                    id = if (!isCanChecked) {
                        com.lib.app.core.R.mipmap.check_radio_hs_disabled
                    } else if (isChecked) {
                        com.lib.app.core.R.mipmap.check_radio_hs_red
                    } else {
                        com.lib.app.core.R.mipmap.check_radio_hs_default
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@Composable
private fun RefundExplainCard(
    title: String,
    items: List<String>,
) {
    // Horizontal padding sits inside the white background, so the title and lines are inset from
    // the card edges. The top padding sits outside and spaces this card from the one above.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp),
    ) {
        // The card has no inner top padding, so the title's 8dp top padding is the whole gap above
        // the heading.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .defaultMinSize(minHeight = 24.dp),
            color = ComposeColors.greenDeep,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // The bottom gap is 4dp from this Column plus 4dp from the last line, 8dp in all, which
        // matches the title's 8dp top inset. Adjacent lines sit 8dp apart, from 4dp of padding on
        // each.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)) {
            // Each string becomes its own line. An empty list would leave only the title, but the
            // caller never passes one.
            items.forEach { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .defaultMinSize(minHeight = 20.dp),
                    color = ComposeColors.blueStone,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
