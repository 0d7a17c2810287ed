/*
 * Supplies Compose item content for the notice list and the ad banner. Each lambda is created once
 * with the object, so every caller gets the same reference.
 */
package com.module.person.melvelin.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.NoticeEntity
import com.custom.compose.banner.BannerItem

object HomePFragmentComposables {
    /**
     * Drops the index and forwards only the item to NoticeItem.
     */
    val noticeItemLambda: @Composable (Int, NoticeEntity) -> Unit = { i, item -> NoticeItem(i, item) }

    @Composable
    fun NoticeItem(index: Int, item: NoticeEntity) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
            // A null title shows as empty text, and text longer than one line is cut with an
            // ellipsis.
            Text(
                text = item.title ?: "",
                color = ComposeColors.instance.blueStone,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    val adImgItemLambda: @Composable (Int, AdImgEntity) -> Unit = { i, item -> AdImgItem(i, item) }

    @Composable
    fun AdImgItem(i: Int, item: AdImgEntity) {
        // Only picUrl is used; the index i is ignored.
        BannerItem(item.picUrl)
    }
}
