/*
 * Holds an enquiry reason's numeric code and optional display name.
 */
package com.base.app.core.model.entity.enquiry

class EnquiryReasonEntity(
    val Code: Int = 0,
    val Name: String? = null
)
