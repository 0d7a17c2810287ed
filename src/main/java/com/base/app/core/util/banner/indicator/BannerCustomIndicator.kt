package com.base.app.core.util.banner.indicator

import android.content.Context
import android.util.AttributeSet
import com.youth.banner.indicator.RectangleIndicator

/**
 * Page indicator of the app's banners (ads, notices): the banner library's rectangle indicator.
 */
class BannerCustomIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RectangleIndicator(context, attrs, defStyleAttr)
