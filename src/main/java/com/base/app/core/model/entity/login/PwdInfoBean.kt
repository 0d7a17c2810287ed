/*
 * Pairs a password type code with a login name and password.
 */
package com.base.app.core.model.entity.login

class PwdInfoBean(var pwdType: Int?) {
    var loginName: String? = null
    var loginPwd: String? = null
}
