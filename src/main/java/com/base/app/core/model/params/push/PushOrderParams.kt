/*
 * Holds push order fields. orderId defaults to an empty string, not null.
 */
package com.base.app.core.model.params.push

data class PushOrderParams(
    var businessType: Int = 0,
    var orderId: String? = "",
    var fromType: Int = 0,
)
