/*
 * Mutable seat-occupation outcome: a success flag, an error text, and a hand-written copy.
 */
package com.base.app.core.model.entity.train.book

class TrainStartOccupySeatResult {
    /** 完成状态 */
    var IsSuccess = false

    /** 错误信息 */
    var ErrMsg: String? = null

    /** 复制 */
    fun copy(): TrainStartOccupySeatResult {
        // A new instance gets both values, so later writes to either object leave the other
        // unchanged.
        val result = TrainStartOccupySeatResult()
        result.IsSuccess = IsSuccess
        result.ErrMsg = ErrMsg
        return result
    }

}
