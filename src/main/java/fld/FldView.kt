package fld

import com.base.app.core.model.entity.order.FldResult
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the welfare-bean (Fld) records page: one loaded page, or the failure of a load.
 */
interface FldView : IBaseView {
    fun showResult(resultData: FldResult?, pageIndex: Int)

    fun showLoadFailed()
}
