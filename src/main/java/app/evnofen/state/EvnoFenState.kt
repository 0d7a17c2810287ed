package app.evnofen.state

/**
 * State of the 12306 account block on the train order details page; type is the login bind type
 * sent as trainBindType (3: order details).
 */
data class EvnoFenState(
    val accountId: String? = null,
    val accountName: String? = null,
    val accountPwd: String = "",
    val type: Int = 0,
    val canOperateOfficialUser: Boolean = false,
    val validateBookMethod: Int = 0,
    val orderID: String? = null,
    val isVisible: Boolean = false
)

/**
 * Click handler of the account block; the default does nothing (previews).
 */
class EvnoFenClick(val onLoginClick: () -> Unit = {})
