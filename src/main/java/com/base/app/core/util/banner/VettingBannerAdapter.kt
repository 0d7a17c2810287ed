package com.base.app.core.util.banner

import com.base.app.core.model.entity.other.ToDoEntity

/**
 * Approval to-do banner of the older home tab (HomeFragment): one page per to-do, showing its title;
 * written from its callers.
 */
class VettingBannerAdapter(mDatas: List<ToDoEntity>?) : TitleBannerAdapter<ToDoEntity>(mDatas, { it.title })
