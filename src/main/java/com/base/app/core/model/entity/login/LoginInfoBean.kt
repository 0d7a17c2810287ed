/*
 * Carries a login token, the push info taken from a LoginResult, and the saved login name and
 * password.
 */
package com.base.app.core.model.entity.login

class LoginInfoBean(var token: String?) {
    constructor(bean: LoginResult?) : this(bean?.responseData) {
        jPushInfo = bean?.jPushInfo
    }

    var jPushInfo: JPushInfoEntity? = null
    var loginName: String? = null
    var loginPwd: String? = null
}
