/*
 * Renders the home page's image carousel. The ad list is fed to a looping banner whose height
 * follows the available width. Each page loads its picture asynchronously and shows a tinted box
 * until the image arrives. A tap on a page hands that ad entity back through the click callback.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.theme.ComposeColors
import coil.compose.SubcomposeAsyncImage
import com.base.hs.configlayer.data.AdImgEntity
import com.custom.compose.banner.BannerConfig
import com.custom.compose.banner.BannerGravity
import com.custom.compose.banner.BannerIndicatorConfig
import com.custom.compose.banner.HsBanner

/**
 * 首页轮播 Banner，关闭或无广告图时不显示。
 */
@Composable
internal fun AdImgBanner(
    adImgs: List<AdImgEntity>,
    visible: Boolean,
    onAdClick: (AdImgEntity) -> Unit,
) {
    // Returning before any layout means the banner takes no space at all, including its 8dp bottom
    // padding.
    if (!visible || adImgs.isEmpty()) return

    // BoxWithConstraints exposes maxWidth so the height can track width; for a 360dp-wide slot the
    // banner is (360 - 24) × 0.36 = 120.96dp tall.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // 高度 = (可用宽度 - 24dp) × 0.36
        val bannerHeight = (maxWidth - 24.dp) * 0.36f

        // The page index is dropped in both the click and the content lambdas, so only the
        // AdImgEntity itself reaches the caller and the image loader.
        HsBanner(
            dataList = adImgs,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .height(bannerHeight),
            config = BannerConfig(
                loopTime = 6000,
                radius = 12.dp,
            ),
            indicatorConfig = BannerIndicatorConfig(
                gravity = BannerGravity.Center
            ),
            onItemClick = { _, ad -> onAdClick(ad) },
        ) { _, css ->
            SubcomposeAsyncImage(
                model = css.picUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                loading = { BannerLoading() }
            )
        }
    }
}

/**
 * Placeholder shown while a banner picture loads: a plain tinted box filling the banner.
 */
@Composable
internal fun BannerLoading() {
    Box(modifier = Modifier.fillMaxSize().background(ComposeColors.instance.greyBlue))
}
