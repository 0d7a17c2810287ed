/*
 * Marks only the deadline at the given position as selected in the activity's list, then reloads
 * the adapter with that list.
 */
package com.module.person.melvelin.business.home.train

import com.base.app.core.model.entity.train.book.SnatchDeadlineEntity
import com.module.person.melvelin.business.home.train.adapter.SnatchDeadlinePAdapter

internal class SnatchDeadlineSelectLambda(private val acty: TrainBookPActy, private val position: Int, private val deadlineAdapter: SnatchDeadlinePAdapter) : () -> Unit {
    override fun invoke() {
        // An out-of-range position leaves every deadline unselected.
        acty.snatchDeadlines.forEachIndexed { i, deadline -> deadline.isSelected = i == position }
        deadlineAdapter.setNewData(acty.snatchDeadlines)
    }
}
