/*
 * Draws a titled white card with rounded corners that lists order cell entries, one CellInfoItem
 * row per entry. Each entry is turned into row state with toState. A row click reports its own
 * entity through onCellClick, while copy actions pass only text through onCellTextClick.
 */
package com.module.unit.melvelin.business.home.train.order.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import ui.cell.CellInfoItem
import app.theme.ComposeColors

@Composable
fun ZalraLioCellGroup(
    title: String,
    itemList: List<OrderCellInfoEntity>,
    showDivider: Boolean,
    onCellClick: (OrderCellInfoEntity) -> Unit = { },
    onCellTextClick: (String) -> Unit = { },
    modifier: Modifier = Modifier
) {
    // An empty list draws nothing at all, not even the title or the card background.
    if (itemList.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ComposeColors.white, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 0.dp, bottom = 8.dp),
            text = title,
            color = ComposeColors.greenDeep,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        itemList.forEachIndexed { index, orderCellInfoEntity ->
            val itemState = orderCellInfoEntity.toState()
            // Dividers appear only between rows: with three items and showDivider true, indexes 0
            // and 1 get one and index 2 does not.
            val showItemDivider = showDivider && index != itemList.lastIndex
            // The lambda captures this row's entity, so the caller learns which cell was tapped.
            CellInfoItem(
                state = itemState,
                onClick = { onCellClick(orderCellInfoEntity) },
                onCopy = onCellTextClick,
                showDivider = showItemDivider
            )
        }
    }
}
