/*
 * Personal home data; both objects start null and privacy protection starts disabled.
 */
package com.module.person.melvelin.model.entity

import com.base.app.core.model.entity.company.CityVersionEntity

class PersonHomeEntity {
    var UserInfoV2: PersonUserInfoEntity? = null

    var EnablePrivacyProtect = false

    // 城市版本信息
    var CityVersion: CityVersionEntity? = null
}
