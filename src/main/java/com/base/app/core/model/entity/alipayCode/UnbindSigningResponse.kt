/*
 * Result of unbinding: IsSigned defaults to false, Status and StatusText to null.
 */
package com.base.app.core.model.entity.alipayCode

data class UnbindSigningResponse(
    val IsSigned: Boolean = false,
    val Status: String? = null,
    val StatusText: String? = null,
)
