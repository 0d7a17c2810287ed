/*
 * Opens the booking details dialog for the activity's current booking info each time it is
 * invoked.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity

import com.module.person.melvelin.dialog.home.train.TrainInfoBookDetailsDialog

/**
 * 预定火车票：预定详情
 */
internal class TrainDetailsDialogLambda(private val acty: TrainBookPActy) : () -> Unit {
    override fun invoke() {
        // The activity context must be an Activity, or this cast throws.
        TrainInfoBookDetailsDialog(acty.activityContext as Activity, acty.bookEditingInfo).build()
    }
}
