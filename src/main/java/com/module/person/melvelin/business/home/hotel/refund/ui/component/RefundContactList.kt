/*
 * Renders a rounded card with a heading and one tappable row per contact, each showing a numbered
 * label, the contact's name and a trailing icon. Each row comes from the contacts list in order,
 * and tapping a row hands that row's own contact to onContactClick. With an empty list nothing is
 * emitted at all, so the caller's modifier is not applied either.
 */
package com.module.person.melvelin.business.home.hotel.refund.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.app.core.model.entity.user.ContactEntity
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR

import app.theme.ComposeColors

/**
 * 退订联系人列表组件。
 * 展示退订时可联系的联系人信息列表，支持点击事件。
 */
@Composable
fun RefundContactList(
    contacts: List<ContactEntity>,
    enabled: Boolean = false,
    onContactClick: (ContactEntity) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning here keeps an empty list from producing a card that holds only the heading.
    if (contacts.isNullOrEmpty()) return

    // The clip comes before the background so the translucent fill follows the 8 dp rounded
    // corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(ComposeColors.blueDarkTranslucent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题：联系人信息
        Text(
            text = ResCompose.resString(R.string.ContactInformation),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = ComposeColors.blackAlpha30,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 4.dp)
        )

        // The index feeds both the 1-based label and the check that leaves out the divider after
        // the last row.
        contacts.forEachIndexed { index, contact ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clicks(thresholdMs = 500L) {
                        // Each lambda captures its own contact, so a tap reports that row's entry
                        // and not the one at the tapped position after a later change to the list;
                        // taps go through the clicks extension with a 500 ms threshold.
                        onContactClick(contact)
                    }
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The vertical padding sits on the Row, so the divider below it touches the row's
                // edges and has no extra space around it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The number is appended straight after the resource text with no separator;
                    // index 0 gives that text followed by "1".
                    Text(
                        text = ResCompose.resString(R.string.Contacts) + (index + 1),
                        fontSize = 14.sp,
                        color = ComposeColors.whiteAlpha20,
                        modifier = Modifier.width(81.dp)
                    )
                    // A null name shows as empty text, and the weight lets the name take the width
                    // left between the 81 dp label and the icon.
                    Text(
                        text = contact.name ?: "",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        color = ComposeColors.blackAlpha30,
                        modifier = Modifier.weight(1f)
                    )
                    // The image is turned half a turn so it faces the opposite way to how the
                    // resource is drawn.
                    Image(
                        painter = painterResource(WidgetR.mipmap.back_black_hs),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .rotate(180f)
                    )
                }

                // With three contacts, dividers follow indices 0 and 1 only.
                if (index < contacts.size - 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(ComposeColors.transparentSolid)
                    )
                }
            }
        }
    }
}
