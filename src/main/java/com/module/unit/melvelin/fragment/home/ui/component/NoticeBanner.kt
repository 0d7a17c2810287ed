/*
 * Shows a white rounded card holding a vertically scrolling banner of notice titles, followed by a
 * tappable "view" action. NoticeBanner passes the list to HsBanner, which draws each page with the
 * shared row lambda from NoticeBannerSingletons. HsBanner's onPageChange writes the shown notice
 * into selectedNotice, and the trailing action reads it when tapped. A tap on a page and a tap on
 * the action both report a NoticeEntity through onNoticeClick.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.compose.banner.BannerConfig
import com.custom.compose.banner.BannerIndicatorConfig
import com.custom.compose.banner.BannerOrientation
import com.custom.compose.banner.HsBanner
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import app.theme.ComposeColors

private object NoticeBannerSingletons {
    /**
     * Held in an object so the same lambda instance is passed to HsBanner on every recomposition.
     * The index is ignored.
     */
    val noticeBannerContent: @Composable (Int, NoticeEntity) -> Unit = { _, item ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With contentDescription null, the bell is skipped by accessibility services, so the
            // title text alone describes each page.
            Icon(
                painter = painterResource(R.mipmap.main_icon_bell),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ComposeColors.redPale,
            )
            // Weight 1f lets the title fill the space between the two fixed-size icons. A single
            // line with ellipsis keeps any title inside the 44dp page height.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 6.dp, end = 8.dp),
                text = item.title,
                color = ComposeColors.redPale,
                fontSize = 12.sp,
                lineHeight = 18.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Icon(
                painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ComposeColors.redPale,
            )
        }
    }
}

@Composable
fun NoticeBanner(
    notices: List<NoticeEntity>,
    autoLoop: Boolean,
    onNoticeClick: (NoticeEntity) -> Unit,
) {
    // Both conditions must hold: when autoLoop is false, nothing is emitted at all, not a static
    // banner. The emptiness check also protects notices.first() below, which would throw on an
    // empty list.
    if (autoLoop && notices.isNotEmpty()) {
        // Modifier order matters here. The bottom padding comes before background, so the 8dp gap
        // sits outside the white card. The start padding comes after it, so that 12dp lies inside
        // the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 12.dp)
                .defaultMinSize(minHeight = 44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed on notices, so passing a different list resets the tracked notice to that
            // list's first entry. Without this, a tap could report a notice from the old list
            // until the next page change.
            var selectedNotice by remember(notices) {
                mutableStateOf(notices.first())
            }
            // Weight 1f gives the banner all the width left after the trailing action row. Its
            // page callbacks ignore the index and pass the NoticeEntity straight through.
            HsBanner(
                modifier = Modifier
                    .weight(1f)
                    .height(44.dp),
                dataList = notices,
                config = BannerConfig(
                    orientation = BannerOrientation.Vertical,
                    loopTime = 3_000,
                    parentScrollReleaseDistance = 18.dp,
                ),
                indicatorConfig = BannerIndicatorConfig(show = false),
                onItemClick = { _, notice ->
                    onNoticeClick(notice)
                },
                onPageChange = { _, notice ->
                    selectedNotice = notice
                },
                itemContent = NoticeBannerSingletons.noticeBannerContent,
            )
            // The minimum height matches the banner's 44dp, so the tap area spans the full card
            // height, not just the text.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 44.dp)
                    .padding(horizontal = 12.dp)
                    .clicks(thresholdMs = 500) {
                        // Opens whichever notice the banner is showing now, as tracked by
                        // onPageChange, rather than always the first.
                        onNoticeClick(selectedNotice)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = ResCompose.instance.resString(
                        R.string.ClickToView
                    ),
                    color = ComposeColors.redPale,
                    fontSize = 12.sp,
                )
                // This is the same chevron drawn on each page, at 12dp here instead of 16dp.
                Icon(
                    painter = painterResource(com.custom.widget.R.mipmap.right_hs_type_1),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = ComposeColors.redPale,
                )
            }
        }
    }
}
