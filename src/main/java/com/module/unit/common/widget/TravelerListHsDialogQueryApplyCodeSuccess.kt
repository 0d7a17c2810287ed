/*
 * Handles a successful application-code traveler query by clearing the loading state and, only
 * when the response carries resultData, updating the dialog.
 */
package com.module.unit.common.widget

import com.base.app.core.model.entity.user.TravelerResult
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.BaseResp

internal class TravelerListHsDialogQueryApplyCodeSuccess(private val dialog: TravelerListHsDialog) : (BaseResp<TravelerResult>) -> Unit {
    override fun invoke(data: BaseResp<TravelerResult>) {
        dialog.hideLoading()
        // A null resultData skips every step below, so the dialog's list stays unchanged.
        data.resultData?.let {
            dialog.supportCredentialTypes = it.supportCredentialTypes
            // Travelers are prepared against limitNameType before the list is handed over.
            it.initFrequentTravelers(dialog.limitNameType)
            dialog.getTravelerSuccess(it.frequentTravelers)
            // An empty footer view is added after the travelers are set.
            dialog.travelerAdapter.addFooterView(ViewBuild.buildFootEmpltyView(dialog.getActivity(), ""))
        }
    }
}
