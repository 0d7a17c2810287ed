package contract

/**
 * Requests of the enquiry order details screen.
 */
interface OrderDetailActions {
    fun loadCancelReasons(serialNo: String)

    fun loadOrderDetail(serialNo: String)
}
