/*
 * Action that hides the query page's notice bar.
 */
package com.module.unit.melvelin.business.hotel

import android.view.View

/**
 * 隐藏通知栏
 */
class HideNoticeAction(private val activity: HotelQueryNewActivity) : () -> Unit {

    /**
     * The bar is hidden only.
     */
    override fun invoke() {
        // GONE, unlike INVISIBLE, also frees the bar's layout space.
        activity.llNotice.visibility = View.GONE
    }

}
