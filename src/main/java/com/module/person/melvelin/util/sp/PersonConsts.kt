/*
 * Preference keys under which PersonUtil stores the user's id, mobile, mobile code and email.
 */
package com.module.person.melvelin.util.sp

interface PersonConsts {

    object UserInfo {
        const val UserId = "UserId"
        const val UserMobile = "Mobile"
        const val UserMobileCode = "MobileCode"
        const val UserEmail = "Email"
    }
}
