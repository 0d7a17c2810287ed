package constant

/**
 * Constants of the invoice screens: the order type that opens invoice details (UnitRouter -15).
 */
object InvoiceConstants {
    const val BUSINESS_TYPE = -15
}
