/*
 * A plain call result: a success flag that defaults to false and an optional message that defaults
 * to empty.
 */
package com.base.app.core.model.entity

class ResultResp {
    var IsSuccess = false
    var Message: String? = ""
}
