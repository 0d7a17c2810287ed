package mi

import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the frequent-travelers page: the credential types the company supports, a loaded page
 * of travelers, a failed load.
 */
interface TravelerManageView : IBaseView {
    fun onSupportCredentialTypes(supportCredentialTypes: List<CredentialEntity>?)

    fun onTravelersLoaded(travelers: List<TravelerEntity>, pageIndex: Int, isLoadMore: Boolean)

    fun onTravelerLoadFailure(isLoadMore: Boolean)
}
