package pi

import app.remind.VettingView
import com.base.app.core.model.entity.visa.VisaOrderDetails

/**
 * View of the visa order details screen: the answers of its presenter's requests.
 */
interface VisaOrderDetailsView : VettingView {
    fun showOrderDetails(entity: VisaOrderDetails?)

    fun getTravelType(): Int
}
