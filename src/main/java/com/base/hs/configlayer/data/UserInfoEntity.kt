/*
 * Serializable holder of user, company, device and request details. Property names are
 * capitalized, so reflection-based JSON mapping uses them as keys as written.
 */
package com.base.hs.configlayer.data

import java.io.Serializable

class UserInfoEntity: Serializable {
    var Name:String? = null

    var Mobile:String? = null

    var kefuTcDesc:String? = null

    var DeviceInformation:String? = null
    var MobileCountryCode:String? = null
    var Gender:Boolean = false
    var SoftwareVersion:String? = null
    var Email:String? = null
    var CompanyName:String? = null
    var CmpID:String? = null
    var UserID:String? = null
    var EName:String? = null
    var CompanyID:String? = null
    var CustID:String? = null
    var RequestSource:Int = 0
    var UserName:String? = null

    /**
     * A null CmpID or kefuTcDesc is printed as the text "null" by the string template.
     */
    fun kefuDesc():String{
        return "Android 公司编号：$CmpID $kefuTcDesc"
    }
}
