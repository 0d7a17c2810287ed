/*
 * Signing-link data; with no @SerializedName, a reflective JSON mapper matches keys to these exact
 * PascalCase names.
 */
package com.base.app.core.model.entity.alipayCode

data class GetSigningLinkResponse(
    val IsSigned: Boolean = false,
    val SignUrl: String? = null,
    val EmployeeName: String? = null,
    val PayingEnterprise: String? = null,
    val MaskedAlipayAccount: String? = null,
    val ShareCode: String? = null
)
