/*
 * Holds the immutable price section state, with prices, pay flags, reminders and charge details;
 * every field defaults to hidden, zero or empty, so new states can be derived with copy.
 */
package zalralio.ui

import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.train.price.ZalraLioChargeInfoEntity

data class ZalraLioPriceUiState(
    val isVisible: Boolean = false,
    val isPay: Boolean = false,
    val isChange: Boolean = false,
    val totalPrice: Double = 0.0,
    val companyPayPrice: Double = 0.0,
    val exceedStandardPayPrice: Double = 0.0,
    val isExceedStandardPay: Boolean = false,
    val unIssuedPrice: Double = 0.0,
    val lxdRewardDesc: String? = null,
    val reminds: List<RemindEntity> = emptyList(),
    val remindItemStr: String? = null,
    val chargeInfo: ZalraLioChargeInfoEntity? = null
)
