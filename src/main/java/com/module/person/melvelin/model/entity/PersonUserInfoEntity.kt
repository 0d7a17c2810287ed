/*
 * Profile fields of a person; every field is a nullable String that starts null, so readers must
 * handle absent values.
 */
package com.module.person.melvelin.model.entity

class PersonUserInfoEntity {
    var MobileCountryCode: String? =
        null // 手机区号
    var Mobile: String? = null
    var Email: String? = null
    var Name: String? = null
    var CustID: String? = null
    var HeadImageUrl: String? = null
    var VipGradeLabelName // 会员等级标签
            : String? = null
}
