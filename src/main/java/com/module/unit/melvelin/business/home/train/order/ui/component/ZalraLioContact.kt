/*
 * Renders a white card with rounded corners that has a contact-information title and one row per
 * contact, and it draws nothing when the list is empty. ZalraLioContact picks one of two private
 * row layouts for every entry based on its showDivider flag. When the flag is true, each row
 * stacks the label above the name, with a divider below every row except the last. When it is
 * false, each row puts the label beside the name, with a divider above every row except the first.
 * Both layouts debounce taps per row and pass the tapped entity to the caller's onClick.
 */
package com.module.unit.melvelin.business.home.train.order.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import app.theme.ComposeColors

/**
 * 订单联系人常规模式
 */
@Composable
private fun ContactItem(
    entity: ContactEntity,
    showDivider: Boolean,
    onClick: (ContactEntity) -> Unit
) {
    // Stacks the optional divider above the row, so the divider separates this row from the one
    // before it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The caller passes index > 0, so the first row sits directly under the title and has no
        // divider.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = ComposeColors.peachPale
            )
        }

        // The clickable modifier comes before the padding, so the tap area includes the 12dp side
        // padding as well as the 56dp minimum height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 56.dp)
                // 防抖点击（500ms 内只响应一次）
                .composed(
                    inspectorInfo = debugInspectorInfo {
                        name = "clicks"
                        value = 500L
                    }
                ) {
                    // Each row remembers its own last accepted tap time. Starting at 0 lets the
                    // first tap through. For example, taps at 1000 and 1300 ms fire only once
                    // because 300 < 500, and a later tap at 1500 ms fires because 500 >= 500.
                    var lastClickTime by remember { mutableLongStateOf(0L) }
                    // Passing null for both interactionSource and indication means no ripple or
                    // press feedback is drawn.
                    Modifier.clickable(interactionSource = null, indication = null) {
                        val now = System.currentTimeMillis()
                        if (now - lastClickTime >= 500L) {
                            lastClickTime = now
                            onClick(entity)
                        }
                    }
                }
                .padding(horizontal = 12.dp),

            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The fixed 81dp width keeps the names in every row starting at the same x position.
            Text(
                text = ResCompose.resString(R.string.Contacts),
                modifier = Modifier.width(81.dp),
                color = ComposeColors.blueDarkest, fontSize = 14.sp
            )

            // weight(1f) gives the name all the width left over, which pushes the arrow icon to
            // the trailing edge. "--" is passed as the fallback text for the name.
            Text(
                text = ResCompose.stringOrDefault(entity.name, "--"),
                modifier = Modifier.weight(1f),
                color = ComposeColors.dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Image(
                painter = painterResource(id = WidgetR.mipmap.right_hs_type_1),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}

/**
 * 订单联系人英日模式
 */
@Composable
private fun ContactItemEnOrJa(
    entity: ContactEntity,
    showDivider: Boolean,
    onClick: (ContactEntity) -> Unit
) {
    // Here the whole column is the tap target, with a minimum height of 69dp. It uses the same 500
    // ms debounce as ContactItem.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 69.dp)
            // 防抖点击（500ms 内只响应一次）
            .composed(
                inspectorInfo = debugInspectorInfo {
                    name = "clicks"
                    value = 500L
                }
            ) {
                // This holds state per row, just like the single-line layout, so taps on different
                // rows don't block each other.
                var lastClickTime by remember { mutableLongStateOf(0L) }
                Modifier.clickable(interactionSource = null, indication = null) {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime >= 500L) {
                        lastClickTime = now
                        onClick(entity)
                    }
                }
            }
            .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // 显示联系人标签
        Text(
            text = ResCompose.resString(R.string.Contacts),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .defaultMinSize(minHeight = 20.dp),
            color = ComposeColors.blueDarkest,
            fontSize = 14.sp
        )

        // 显示联系人名称
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .defaultMinSize(minHeight = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The name takes the remaining row width, so the arrow stays at the end even when the
            // name is short.
            Text(
                text = ResCompose.stringOrDefault(entity.name, "--"),
                modifier = Modifier.weight(1f),
                color = ComposeColors.dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            Image(
                painter = painterResource(id = WidgetR.mipmap.right_hs_type_1),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
        // 底部分割线（除最后一个外）
        if (showDivider) {
            // The divider sits inside the column's 12dp side padding, so it lines up with the
            // text. In this layout it marks the end of the row, not the start.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = ComposeColors.peachMedium
            )
        }
    }
}


/**
 * The showDivider parameter chooses the row layout, not whether dividers appear, since both
 * branches draw dividers between rows. The modifier is applied to the card before fillMaxWidth and
 * the white background. The default onClick does nothing.
 */
@Composable
fun ZalraLioContact(
    contactList: List<ContactEntity>,
    showDivider: Boolean = false,
    onClick: ((ContactEntity) -> Unit) = {},
    modifier: Modifier = Modifier
) {
    // An empty list emits nothing, not even the title or the card background.
    if (contactList.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ComposeColors.white,
                shape = RoundedCornerShape(8.dp)
            ),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // 标题
        Text(
            text = ResCompose.resString(R.string.ContactInformation),
            modifier = Modifier.padding(12.dp, 12.dp, 0.dp, 8.dp),
            color = ComposeColors.greenDeep,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )

        // Example with three contacts: if showDivider is false, dividers appear above rows 1 and
        // 2. If it is true, dividers appear below rows 0 and 1. Either way there are two dividers
        // between three rows.
        contactList.forEachIndexed { index, entity ->
            if (showDivider) {
                // The comparison with lastIndex leaves the final row without a bottom divider, so
                // the card ends on padding rather than a line.
                ContactItemEnOrJa(
                    entity = entity,
                    showDivider = index != contactList.lastIndex,
                    onClick = onClick
                )
            } else {
                ContactItem(
                    entity = entity,
                    showDivider = index > 0,
                    onClick = onClick
                )
            }
        }
    }
}
