package contract

import com.base.app.core.model.entity.order.HsFilterEntity

/**
 * Presenter of the welfare-bean (Fld) records page.
 */
interface BaseFldPresenter {
    /**
     * Loads the given page with the filter; with more set, the page after it is appended.
     */
    fun loadPage(page: Int, entity: HsFilterEntity?, more: Boolean)
}
