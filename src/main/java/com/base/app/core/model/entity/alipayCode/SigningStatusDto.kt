/*
 * Holds one IsSigned flag, false unless a value is supplied.
 */
package com.base.app.core.model.entity.alipayCode

data class SigningStatusDto(
    val IsSigned: Boolean = false,
)
