/*
 * Removes the credential at a captured position from the activity's credential list and redraws
 * the adapter.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerManageDetailsActivity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class CertificateRemoveAction(private val activity: TravelerManageDetailsActivity,
                                       private val position: Int, private val adapter: BaseQuickAdapter<*, *>) : () -> Unit{
    override fun invoke() {
        // The captured position must still be a valid index here; a null list skips removal, but
        // the adapter is still notified.
        activity.credentialList?.removeAt(position)
        adapter.notifyDataSetChanged()
    }

}
