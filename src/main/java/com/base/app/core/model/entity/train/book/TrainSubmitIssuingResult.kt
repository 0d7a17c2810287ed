package com.base.app.core.model.entity.train.book

/**
 * Defaults to an unsuccessful submission with no message until the fields are set.
 */
class TrainSubmitIssuingResult {
    /** 提交结果 */
    public var IsSuccess: Boolean = false

    /** 提交失败信息 */
    public var ErrMsg: String? = null

}
