/*
 * Gson-mapped holder for customer service start-up data. It pairs the user's info read from
 * "UserInfo" with the contact numbers read from "ContactInfo".
 */
package com.base.app.core.model.entity.company

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.base.hs.configlayer.data.UserInfoEntity

@Keep
class CustomerServiceInitInfo {
    @SerializedName("UserInfo")
    var userInfo: UserInfoEntity? = null
    @SerializedName("ContactInfo")
    var contactInfo: HSContactInfoEntity? = null
}
