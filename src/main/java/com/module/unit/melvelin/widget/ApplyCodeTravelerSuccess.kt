/*
 * Success callback that hides loading and, if the response carries result data, copies its
 * credential types to the dialog, prepares the frequent travelers, shows them and adds an empty
 * footer.
 */
package com.module.unit.melvelin.widget

import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.BaseResp

private class ApplyCodeTravelerSuccess(private val dialog: TravelerListHsDialog) : (BaseResp<TravelerResult>) -> Unit {
    override fun invoke(data: BaseResp<TravelerResult>) {
        dialog.hideLoading()
        data.resultData?.let { resultData ->
            dialog.supportCredentialTypes = resultData.supportCredentialTypes
            resultData.initFrequentTravelers(1, dialog.limitCondition)
            dialog.handleTravelers(resultData.frequentTravelers)
            dialog.travelerAdapter.addFooterView(ViewBuild.buildFootEmpltyView(dialog.getActivity(), ""))
        }
        // Runs whether or not resultData was present.
        dialog.emptyView.showRetry()
    }
}
