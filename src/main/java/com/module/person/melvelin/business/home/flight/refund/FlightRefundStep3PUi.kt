/*
 * Renders the third refund step in Jetpack Compose: a title bar over a header gradient, a card of
 * refund types to pick from, an explanation card for the picked type, and a next-step button. All
 * state is hoisted, so the caller passes the loaded flag, the type list, the current selection and
 * the description lines, and it gets back, next and selection events through callbacks.
 * renderRefundStep3Content lays out the screen, refundTypeCard turns each type into a
 * refundTypeItem row, and refundExplainCard lists the description lines under a title.
 */
package com.module.person.melvelin.business.home.flight.refund

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.R
import com.base.app.core.model.entity.flight.refundChange.refund.RefundTypeInfoEntity
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.TextStylePresets
import com.custom.extensions.clicks
import com.lib.app.core.R as LibR
import common.ui.HsTitleBar
import app.theme.ComposeColors

@Composable
fun renderRefundStep3Content(
    typesLoaded: Boolean,
    types: List<RefundTypeInfoEntity>,
    selectedType: RefundTypeInfoEntity?,
    voluntaryDescItems: List<String>,
    nonVoluntaryDescItems: List<String>,
    onBack: () -> Unit,
    onTypeSelected: (RefundTypeInfoEntity) -> Unit,
    onNextStep: () -> Unit
) {
    // remember keeps both gradient brushes across recompositions so they are not rebuilt each time
    // the selection changes.
    val bgBrush = remember { Brush.verticalGradient(listOf(Color(0xFFF6F6F6), Color(0xFFF6F5F5))) }
    val headerBrush = remember { Brush.verticalGradient(listOf(Color(0xFFFEEAD9), Color(0xFFF6F5F5))) }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgBrush)
    ) {
        // The header gradient is placed first in the outer Box, so the Column that follows draws
        // on top of it; its 265dp height sits behind the title bar and the top of the cards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(265.dp)
                .background(headerBrush)
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // Status bar insets push the title bar below the system bar, and the transparent title
            // background lets the header gradient show through.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.statusBars),
                contentAlignment = Alignment.TopStart
            ) {
                HsTitleBar(
                    title = stringResource(R.string.SelectTheReasonForTheRefundTicket),
                    backgroundColor = Color.Transparent,
                    onLeadingClick = onBack
                )
            }
            // While typesLoaded is false only the title bar is composed; neither the list nor the
            // next-step button appears.
            if (typesLoaded) {
                // weight(1f) gives the scrolling area the height left over after the title bar and
                // button, so the button stays pinned at the bottom instead of scrolling with the
                // cards.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp)
                ) {
                    refundTypeCard(types, selectedType, onTypeSelected)

                    // The explanation card is picked by the selected refundType code: 0 pairs with
                    // voluntaryDescItems and 1 with nonVoluntaryDescItems. With no selection, any
                    // other code, or an empty matching list, no card is shown. For example, a type
                    // with code 1 and two non-voluntary lines shows one card with two rows.
                    if (selectedType != null && selectedType.refundType == 0 && voluntaryDescItems.isNotEmpty()) {
                        refundExplainCard(
                            stringResource(R.string.VoluntaryRefundExplain),
                            voluntaryDescItems
                        )
                    }
                    if (selectedType != null && selectedType.refundType == 1 && nonVoluntaryDescItems.isNotEmpty()) {
                        refundExplainCard(
                            stringResource(R.string.InvoluntaryRefundExplain),
                            nonVoluntaryDescItems
                        )
                    }
                    // Leaves 80dp of empty room after the last card at the end of the scroll.
                    Spacer(modifier = Modifier.height(80.dp))
                }
                // No enabled flag is passed and onNextStep takes no argument, so the caller must
                // check and read the selection from its own state.
                HsButton(
                    text = stringResource(R.string.NextStep),
                    onClick = onNextStep,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    style = TextStylePresets.boldWhiteStyle(38.dp),
                )
            }
        }
    }
}

@Composable
fun refundTypeCard(
    types: List<RefundTypeInfoEntity>,
    selectedType: RefundTypeInfoEntity?,
    onTypeSelected: (RefundTypeInfoEntity) -> Unit
) {
    val titleColor = ComposeColors.greenDeep
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(vertical = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.ReasonForTheRefundTicket),
            color = titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 24.dp)
                .padding(horizontal = 12.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        types.forEachIndexed { index, type ->
            val isSelected = selectedType != null && type.refundType == selectedType.refundType
            // A divider goes above every row except the first, so n types get n minus one
            // dividers.
            val showDivider = index > 0
            // Keyed on type and callback, the click lambda keeps the same instance across
            // recompositions unless either of them changes.
            val onClick = remember(type, onTypeSelected) {
                { onTypeSelected(type) }
            }
            refundTypeItem(
                item = type,
                selected = isSelected,
                showDivider = showDivider,
                onClick = onClick
            )
        }
    }
}

@Composable
fun refundTypeItem(
    item: RefundTypeInfoEntity,
    selected: Boolean,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    val titleColor = ComposeColors.greenDeep
    // isCanChecked drives the subtitle color, the icon and whether the row responds to clicks. The
    // disabled check comes before selected, so a non-checkable type that matches the selection
    // still shows the disabled icon.
    val subColor = if (item.isCanChecked) ComposeColors.purpleDark else ComposeColors.goldPale
    val iconRes = when {
        !item.isCanChecked -> LibR.mipmap.check_radio_hs_disabled
        selected -> LibR.mipmap.check_radio_hs_red
        else -> LibR.mipmap.check_radio_hs_default
    }
    Column {
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.peachPale)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clicks(enabled = item.isCanChecked, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted text column takes the remaining width, which pushes the radio icon to the
            // row's right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.refundTypeName.orEmpty(),
                    color = titleColor,
                    fontSize = 14.sp,
                    modifier = Modifier.defaultMinSize(minHeight = 20.dp)
                )
                Text(
                    text = item.refundTypeDesc.orEmpty(),
                    color = subColor,
                    fontSize = 12.sp,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .defaultMinSize(minHeight = 18.dp)
                )
            }
            // The icon has no content description, so the row's state is only shown visually.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

@Composable
fun refundExplainCard(title: String, items: List<String>) {
    val titleColor = ComposeColors.greenDeep
    val bodyColor = ComposeColors.blueStone
    // Horizontal padding is applied after the white rounded background, so text is inset inside
    // the card; vertical spacing comes from the title's top padding and each line's own padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp)
    ) {
        Text(
            text = title,
            color = titleColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .defaultMinSize(minHeight = 24.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
        ) {
            // One Text per line in list order; an empty list would leave only the title, which the
            // callers above avoid by checking isNotEmpty.
            items.forEach { line ->
                Text(
                    text = line,
                    color = bodyColor,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .defaultMinSize(minHeight = 20.dp)
                )
            }
        }
    }
}
