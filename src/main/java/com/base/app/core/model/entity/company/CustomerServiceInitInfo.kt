package com.base.app.core.model.entity.company

import androidx.annotation.Keep
import com.base.hs.configlayer.data.UserInfoEntity

@Keep
class CustomerServiceInitInfo {
    var UserInfo: UserInfoEntity? = null
    var ContactInfo: HSContactInfoEntity? = null
}
