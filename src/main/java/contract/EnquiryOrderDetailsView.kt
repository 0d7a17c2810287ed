package contract

import app.remind.VettingView
import com.base.app.core.model.entity.enquiry.EnquiryOrderDetails

/**
 * View of the enquiry order details screen: the answers of its presenter's requests.
 */
interface EnquiryOrderDetailsView : VettingView {
    fun showOrderDetails(details: EnquiryOrderDetails?)

    fun onCancelResult(isSuccess: Boolean)
}
