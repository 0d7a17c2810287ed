package com.base.app.core.util.banner

import com.base.hs.configlayer.data.NoticeEntity

/**
 * Notice banner of the query screens: one page per notice, showing its title.
 */
class NoticeNewBannerAdapter(mDatas: List<NoticeEntity>?) : TitleBannerAdapter<NoticeEntity>(mDatas, { it.title })
