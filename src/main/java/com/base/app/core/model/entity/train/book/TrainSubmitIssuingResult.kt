/*
 * Issuing-submission result whose camelCase properties map to PascalCase JSON keys through
 * @SerializedName.
 */
package com.base.app.core.model.entity.train.book

import com.google.gson.annotations.SerializedName

class TrainSubmitIssuingResult {
    /** 提交结果 */
    @SerializedName("IsSuccess")
    public var isSuccess: Boolean = false

    /** 提交失败信息 */
    @SerializedName("ErrMsg")
    public var errMsg: String? = null

}
