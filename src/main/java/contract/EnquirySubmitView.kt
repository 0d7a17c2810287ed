package contract

import com.base.app.core.model.entity.order.SaveOrderResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the enquiry order submit screen: the answers of its presenter's requests.
 */
interface EnquirySubmitView : IBaseView {
    fun onTravelStandardResult(travelRank: TravelStandardResult?)

    fun onSaveOrderResult(result: SaveOrderResult?)
}
