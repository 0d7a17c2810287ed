/*
 * Opens a web view dialog that shows the train booking notice page whenever invoked.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity

import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost

/**
 * 预定火车票：预订说明
 */
internal class TrainNoticeDialogLambda(private val acty: TrainBookPActy) : () -> Unit {
    override fun invoke() {
        // The page address comes from ApiHost on each call.
        HWebViweDialog(acty.activityContext as Activity, ApiHost.buildTrainBookNoticeURL()).build()
    }
}
