/*
 * Renders a white rounded card with a contact-information title, then one tappable row per contact
 * that passes that contact to onContactClick. showContactLabel chooses between two row layouts: a
 * stacked one with a label line above the name, and an inline one with a numbered label in a
 * fixed-width column beside the name. Both layouts end each row with a rotated arrow image and
 * draw a thin divider under every row except the last. No state is held here; the list and the
 * callback come from the caller, and an empty list draws nothing.
 */
package com.module.unit.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import app.theme.ComposeColors

/**
 * 退款联系人列表组件
 * 显示联系人列表，点击时回调 onContactClick
 */
@Composable
fun RefundContactList(
    contacts: List<ContactEntity>,
    onContactClick: (ContactEntity) -> Unit,
    showContactLabel: Boolean = false, //是否显示 【联系人】 名称
    modifier: Modifier = Modifier
) {
    // Returning before the Column means an empty list emits no card and no title, so the caller
    // gets zero height rather than an empty white box.
    if (contacts.isEmpty()) return

    // Short alias for the shared color palette, which supplies every color used below.
    val c = ComposeColors

    // The caller's modifier comes first in the chain, so its settings are applied before the full
    // width, clip and white background added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(c.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题
        Text(
            text = ResCompose.resString(R.string.ContactInformation),
            color = c.tealMid,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, top = 12.dp, bottom = 4.dp)
        )

        // 联系人列表
        contacts.forEachIndexed { index, contactData ->
            if (showContactLabel) {
                // Stacked layout: the whole column is the tap target for this row's contact, with
                // a 69dp minimum height so rows stay a similar height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 69.dp)
                        .clicks(onClick = { onContactClick(contactData) })
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This label is the plain contacts string with no number, unlike the inline
                    // layout, which appends index + 1.
                    Text(
                        text = ResCompose.resString(R.string.Contacts),
                        color = c.blueDarkest,
                        fontSize = 14.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                            .defaultMinSize(minHeight = 20.dp)
                    )
                    // The name row's 6dp top and bottom padding, plus the label's 8dp top padding,
                    // gives the spacing between the label and the name.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
                            .defaultMinSize(minHeight = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Weight 1f gives the name all the width the arrow leaves free, and one
                        // line with an ellipsis keeps a long name from pushing the arrow out. A
                        // null name shows "--" here but an empty string in the inline layout.
                        Text(
                            text = contactData.name ?: "--",
                            color = c.tealMid,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.weight(1f)
                        )
                        // The back-arrow image is turned 180 degrees so that it points forward. A
                        // null contentDescription leaves it without a spoken label.
                        Image(
                            painter = painterResource(WidgetR.mipmap.back_black_hs),
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .rotate(180f)
                        )
                    }
                    // 分割线（最后一个不显示）
                    if (index < contacts.size - 1) {
                        // The condition index < contacts.size - 1 skips only the last row. With 3
                        // contacts, indexes 0 and 1 get a divider and index 2 does not. The
                        // column's 12dp side padding insets the line.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .background(c.purpleDeep)
                        )
                    }
                }
            } else {
                // Inline layout: only horizontal padding is set here. The vertical spacing comes
                // from the row's 18dp padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clicks(onClick = { onContactClick(contactData) })
                        .padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                // Labels are numbered from 1, so index 0 shows the contacts string followed by 1.
                // The fixed 81dp label width lines up the names across rows.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 联系人标签（左侧固定宽度）
                    Text(
                        text = "${ResCompose.resString(R.string.Contacts)}${index + 1}",
                        color = c.blueDarkest,
                        fontSize = 14.sp,
                        modifier = Modifier.width(81.dp)
                    )

                    // 联系人姓名
                    Text(
                        text = contactData.name ?: "",
                        color = c.tealMid,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.weight(1f)
                    )

                    // 右箭头图标（180度旋转）
                    Image(
                        painter = painterResource(WidgetR.mipmap.back_black_hs),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .rotate(180f)
                    )
                }

                // 分割线（最后一个不显示）
                if (index < contacts.size - 1) {
                    // This divider follows the same last-row rule as the stacked layout but uses a
                    // different color.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(c.peachPale)
                    )
                }
                }
            }
        }
    }
}
