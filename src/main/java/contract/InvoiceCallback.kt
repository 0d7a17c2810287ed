package contract

import app.remind.VettingView
import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity

/**
 * View of the invoice details screen: the loaded details, a resent invoice, a submitted application.
 */
interface InvoiceCallback : VettingView {
    fun onDetailsLoaded(details: InvoiceDetailsEntity?)

    fun onSendSuccess()

    fun onSubmitSuccess()
}
