/*
 * Read-only result of starting a video check, giving its state, the video URL and the serial
 * number used to query it.
 */
package com.base.app.core.model.entity.train.account

class TrainVerifyVideoLaunchResult {
    /**
     * 0-未验证 1-已验证
     */
    var Verified = false
        private set

    /**
     * 验证地址
     */
    var VerifyVideoUrl: String? = null
        private set

    /**
     * 验证流水号：用于验证中状态下的查询
     */
    var VerifySerialNo: String? = null
        private set
}
