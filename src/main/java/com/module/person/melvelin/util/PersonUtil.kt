/*
 * Copies the user's id, mobile, mobile country code and email into shared preferences. A null
 * entity or null field is written as an empty string, so an old value is overwritten rather than
 * kept.
 */
package com.module.person.melvelin.util

import com.lib.app.core.tool.SPUtil
import com.module.person.melvelin.model.entity.PersonUserInfoEntity
import com.module.person.melvelin.util.sp.PersonConsts

object PersonUtil {

    fun refreshUserInfo(userInfo: PersonUserInfoEntity?) {
        SPUtil.put(PersonConsts.UserInfo.UserId, userInfo?.CustID ?: "")
        SPUtil.put(PersonConsts.UserInfo.UserMobile, userInfo?.Mobile ?: "")
        SPUtil.put(PersonConsts.UserInfo.UserMobileCode, userInfo?.MobileCountryCode ?: "")
        SPUtil.put(PersonConsts.UserInfo.UserEmail, userInfo?.Email ?: "")
    }

    /**
     * Only the mobile and its code are updated, and the stored id and email stay as they are. An
     * explicit null code is still stored as an empty string.
     */
    fun refreshUserInfo(mobile: String?, mobileCode: String? = "") {
        SPUtil.put(PersonConsts.UserInfo.UserMobile, mobile ?: "")
        SPUtil.put(PersonConsts.UserInfo.UserMobileCode, mobileCode ?: "")
    }

}
