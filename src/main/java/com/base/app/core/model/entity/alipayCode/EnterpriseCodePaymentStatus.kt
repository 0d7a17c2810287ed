/*
 * Names each payment status string as a constant, so code can compare a status value against these
 * rather than against repeated literals.
 */
package com.base.app.core.model.entity.alipayCode

object EnterpriseCodePaymentStatus {
    const val CREATED = "Created"
    const val PAYING = "Paying"
    const val QUOTA_DEDUCTED = "QuotaDeducted"
    const val ENTERPRISE_CODE_PAID = "EnterpriseCodePaid"
    const val QUOTA_ISSUED = "QuotaIssued"
    const val CANCELLED = "Cancelled"
    const val EXPIRED = "Expired"
    const val ISSUE_FAILED = "IssueFailed"
}
