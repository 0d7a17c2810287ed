/*
 * Shows the required-reading reminders in a bottom dialog, with a title chosen by whether the
 * activity is handling a ticket change or a new booking.
 */
package com.module.person.melvelin.business.home.train

import android.app.Activity

import com.base.app.core.R
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.custom.util.ResUtils
import com.custom.util.StrUtil

/**
 * 预定火车票：预定须知
 */
internal class TrainRemindDialogLambda(private val acty: TrainBookPActy, private val reminds: List<RemindEntity>) : () -> Unit {
    override fun invoke() {
        // The reminders given at construction pass through StrUtil.buildList before display.
        RemindBottomNewDialog(acty.activityContext as Activity)
                .withTitle(ResUtils.getStr(if (acty.isTrainChange) R.string.RequiredReadingForChange else R.string.RequiredReadingForBook))
                .showReminders(StrUtil.buildList(reminds))
    }
}
