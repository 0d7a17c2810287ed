/*
 * Handles a date selection by replacing the activity's snatch date list wholesale, then asking the
 * activity to refresh.
 */
package com.module.person.melvelin.business.home.train

import com.base.app.core.model.entity.other.SelectTimeEntity

internal class SnatchDateSelectedLambda(private val acty: TrainBookPActy) : (List<SelectTimeEntity>) -> Unit {
    override fun invoke(it: List<SelectTimeEntity>) {
        acty.snatchDateList.clear()
        acty.snatchDateList.addAll(it)
        acty.refreshSnatchData()
    }
}
