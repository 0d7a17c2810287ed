/*
 * Draws the home screen's welcome card: a rounded box with a gradient fill and white outline, an
 * image loaded from a URL, a greeting and subtitle, an optional apply button and an optional
 * vertically scrolling banner of to-do items. WelcomeUiState supplies the colours, subtitle, image
 * source and height, and whether the optional parts show. The to-do list arrives as its own
 * argument. Taps leave the component only through the three callbacks, and banner taps pass
 * through onToDoItemClick to reach onVettingItemClick.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.base.app.core.R
import com.base.app.core.model.entity.other.ToDoEntity
import com.custom.compose.banner.BannerConfig
import com.custom.compose.banner.BannerIndicatorConfig
import com.custom.compose.banner.BannerOrientation
import com.custom.compose.banner.HsBanner
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import app.home.state.WelcomeUiState
import app.theme.ComposeColors

/**
 * Holds no state of its own, so callers must pass a new uiState or list to change what is drawn.
 * When showBanner is true, the list goes to the banner as given, even if it is empty.
 */
@Composable
fun WelcomeLayout(
    uiState: WelcomeUiState,
    vettingToDoList: List<ToDoEntity>,
    onBookApplyClick: () -> Unit,
    onVettingItemClick: (ToDoEntity) -> Unit,
    onTestClick: () -> Unit,
) {
    // Clip, background and border all use the same 12 dp rounded shape, so the image, gradient and
    // white 1 dp outline share one corner curve. Padding comes before clip, so the 8 dp bottom gap
    // lies outside the rounded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                brush = Brush.horizontalGradient(listOf(Color(0xFFFFF1E7), Color(0xFFFFEFF0))),
                shape = RoundedCornerShape(12.dp)
            )
            .border(
                width = 1.dp,
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Placed first in the Box, so the Column below paints over it. FillBounds stretches the
        // image to the full width and uiState.imageHeight without keeping its aspect ratio, and
        // the 1 dp padding keeps it inside the white border.
        AsyncImage(
            model = uiState.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(uiState.imageHeight).padding(1.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The 94 dp minimum holds even when both texts are short. The vertical padding is
            // applied inside that height, and the row grows if the texts wrap.
            Row(
                modifier = Modifier.heightIn(min = 94.dp).fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the texts only the width the apply button leaves, so the button
                // keeps its size. Tapping anywhere in this text area calls onTestClick.
                Column(
                    modifier = Modifier.weight(1f).clicks(onClick = onTestClick),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = ResCompose.resString(R.string.Welcome),
                        color = uiState.titleColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = uiState.subtitle,
                        color = uiState.subtitleColor,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // When showApplyButton is false, this block is skipped and the text column takes
                // the whole row width.
                if (uiState.showApplyButton) {
                    Column(
                        modifier = Modifier.clicks(onClick = onBookApplyClick),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A 48 dp tile, shaded from white down to blueMutedTranslucent, centres
                        // the 24 dp add icon.
                        Box(
                            modifier = Modifier
                                .size(48.dp)
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(Color.White, ComposeColors.instance.blueMutedTranslucent)
                                    ),
                                    shape = RoundedCornerShape(8.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(com.lib.app.core.R.mipmap.add_gray),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        // The 100 dp width cap makes a long label wrap under the icon instead of
                        // widening the column and shrinking the texts beside it.
                        Text(
                            modifier = Modifier.padding(top = 3.dp).heightIn(min = 18.dp).widthIn(max = 100.dp),
                            text = ResCompose.resString(R.string.ApplyTravel),
                            color = uiState.subtitleColor,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // Sits below the header row in the same Column. If imageHeight is taller than the
            // header, this white row is drawn on top of the lower part of the image.
            if (uiState.showBanner) {
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(12.dp)).defaultMinSize(minHeight = 64.dp).padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.notice_type_1),
                        contentDescription = null, modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // Cycles vertically through vettingToDoList with loopTime 6000 and no
                    // indicator. Its 64 dp height matches the row's minimum height. Each item is
                    // drawn by WelcomeLayoutSingletons.composableLambda, and each tap is routed
                    // through onToDoItemClick.
                    HsBanner(
                        modifier = Modifier.weight(1f).height(64.dp),
                        dataList = vettingToDoList,
                        config = BannerConfig(
                            orientation = BannerOrientation.Vertical,
                            loopTime = 6000,
                            lockParentScrollOnDrag = true,
                        ),
                        indicatorConfig = BannerIndicatorConfig(
                            show = false,
                        ),
                        onItemClick = { index, item -> onToDoItemClick(onVettingItemClick, index, item) },
                        itemContent = WelcomeLayoutSingletons.composableLambda,
                    )
                }
            }
        }
    }
}

/**
 * Receives both the banner position and the item but passes only the entity on. The caller's
 * callback therefore learns which to-do was tapped, not its index in the list.
 */
fun onToDoItemClick(onClick: (ToDoEntity) -> Unit, index: Int, toDo: ToDoEntity) {
    onClick(toDo)
}
