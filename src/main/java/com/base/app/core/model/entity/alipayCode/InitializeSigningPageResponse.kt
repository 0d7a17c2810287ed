/*
 * Signing page state; absent values leave IsSigned false and each text null.
 */
package com.base.app.core.model.entity.alipayCode

data class InitializeSigningPageResponse(
    val EmployeeName: String? = null,
    val IsSigned: Boolean = false,
    val Status: String? = null,
    val StatusText: String? = null
)
