package contract

import com.base.app.core.model.params.invoice.InvoiceApplyParams

/**
 * Requests of the invoice details screen's presenter.
 */
interface InvoiceDetailsContract {
    fun getInvoiceInstructions()

    fun repeatApply(id: String?, email: String)

    fun applyInvoice(applyParams: InvoiceApplyParams)

    fun getInvoiceDetail(businessType: Int, orderId: String)
}
