/*
 * Draws a white, rounded menu card from a list of ActivityEntity items and reports taps through
 * onItemClick. A single item gets a wide row with an icon on the left and a title and an optional
 * description beside it, while two or more items share one row as equal-width icon-and-name tiles.
 * Each icon first tries the URL that the current theme gives for the item's menuType and falls
 * back to the item's local drawable. Nothing is drawn when the list is empty.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import coil.compose.AsyncImage
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.menu.ActivityEntity
import com.custom.extensions.clicks

/**
 * @param items 列表数据
 * @param onItemClick 点击事件回调
 */
@Composable
fun TravelMenuList(
    items: List<ActivityEntity>,
    onItemClick: (ActivityEntity) -> Unit,
) {
    // The early return also skips the card background and its 8dp bottom padding, so an empty list
    // leaves no gap in the layout.
    if (items.isEmpty()) return
    // The theme may be null; then every dynamic URL below becomes the empty string and the local
    // drawable is used.
    val theme = HsApplication.currentTheme()
    // The white background is drawn with the same 12dp rounded shape that the clip uses, so both
    // the fill and any child content keep the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(color = Color.White, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // A size of 1 gets the detailed layout; every larger size goes to the evenly split row.
        when (items.size) {
            1 -> {
                val item = items[0]
                // A null theme or a null result both become "", which the ifEmpty below turns into
                // item.drawable.
                val dynamicImgUrl = theme?.getMoudleImgUrl(item.menuType) ?: ""
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 80.dp)
                        .clicks { onItemClick(item) }
                        .padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The end padding sits inside the 40dp size, so the image is drawn into a 28dp
                    // by 40dp area and FillBounds stretches it to fill that area. The local
                    // drawable is also the placeholder and the error image, so a slow or failed
                    // URL load still shows it.
                    AsyncImage(
                        modifier = Modifier
                            .size(40.dp)
                            .padding(end = 12.dp),
                        model = dynamicImgUrl.ifEmpty { item.drawable },
                        contentDescription = null,
                        placeholder = painterResource(item.drawable),
                        error = painterResource(item.drawable),
                        contentScale = ContentScale.FillBounds
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null name shows as empty text, so the title slot stays in place.
                        Text(
                            text = item.name ?: "",
                            color = ComposeColors.instance.blueDusk,
                            fontWeight = FontWeight.Bold
                        )

                        // The description line and its 5dp top gap appear only for a non-null,
                        // non-empty describe; otherwise the title is shown alone.
                        item.describe?.let {
                            if (it.isNotEmpty()) {
                                Text(
                                    modifier = Modifier.padding(top = 5.dp),
                                    text = it,
                                    color = ComposeColors.instance.blueStone,
                                    fontSize = 11.sp
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // The row does not scroll, so every item must fit in the card's width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    items.forEach { item ->
                        val dynamicImgUrl = theme?.getMoudleImgUrl(item.menuType) ?: ""
                        // weight(1f) gives each tile an equal share of the width, for example a
                        // quarter each with four items. The 80dp minimum height matches the
                        // single-item layout, and the click area covers the whole tile.
                        Column(
                            modifier = Modifier
                                .defaultMinSize(minHeight = 80.dp)
                                .clicks { onItemClick(item) }
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            AsyncImage(
                                modifier = Modifier.size(40.dp),
                                model = dynamicImgUrl.ifEmpty { item.drawable },
                                contentDescription = null,
                                placeholder = painterResource(item.drawable),
                                error = painterResource(item.drawable),
                                contentScale = ContentScale.FillBounds
                            )

                            // Unlike the single-item title, this name is not bold, uses the
                            // secondary colour and is set at 13sp.
                            Text(
                                modifier = Modifier.padding(top = 3.dp),
                                text = item.name ?: "",
                                color = ComposeColors.instance.blueStone,
                                fontSize = 13.sp
                            )
                        }
                    }
                }
            }
        }

    }
}
