/*
 * Constants naming each signing state string.
 */
package com.base.app.core.model.entity.alipayCode

object SigningStatus {
    const val PENDING_SIGN = "PendingSign"
    const val UNBOUND = "Unbound"
    const val SIGNED = "Signed"
    /**
     * Same text as EnterpriseCodePaymentStatus.EXPIRED, so the string alone cannot tell the two
     * apart.
     */
    const val EXPIRED = "Expired"
    const val UNKNOWN = "Unknown"
    const val NOT_STARTED = "NotStarted"
}
