/*
 * Deletes the credential at a position fixed when the remover is built, then tells the given
 * adapter to redraw everything.
 */
package com.module.unit.melvelin.business.common.traveler

import com.chad.library.adapter.base.BaseQuickAdapter

class CertificateRemover(private val activity: TravelerManageDetailsActivity, private val position: Int, private val adapter: BaseQuickAdapter<*, *>) : () -> Unit {
    override fun invoke() {
        activity.credentialList?.removeAt(position)
        adapter.notifyDataSetChanged()
    }
}
