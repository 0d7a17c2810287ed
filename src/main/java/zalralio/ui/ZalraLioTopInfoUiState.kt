/*
 * Holds the immutable top header state: order status value, name and description, the order
 * number, one flag per action button, a remaining-time count and seat-holding progress. The
 * defaults describe a hidden header with every button off.
 */
package zalralio.ui

data class ZalraLioTopInfoUiState(
    val isVisible: Boolean = false,
    val displayStatusValue: Int = 0,
    val displayStatusName: String = "",
    val displayStatusDesc: String = "",
    val orderNo: String = "",
    val showOriginOrderSkip: Boolean = false,
    val isShowCancelOrderBtn: Boolean = false,
    val isShowInvoiceBtn: Boolean = false,
    val isShowGoInvoiceBtn: Boolean = false,
    val isShowConfirmNumberBtn: Boolean = false,
    val isShowStartOccupySeatBtn: Boolean = false,
    val isShowCanReOccupySeatBtn: Boolean = false,
    val isShowStartEnterpriseCodePayBtn: Boolean = false,
    val isShowSubmitIssuingBtn: Boolean = false,
    val isShowVideoVerifyBtn: Boolean = false,
    val remainingTime: Int = 0,
    val seatHoldingProgress: Int = 0,
    val seatHeldSeatInfos: List<Any> = emptyList()
)
