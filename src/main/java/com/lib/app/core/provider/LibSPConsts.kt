/*
 * Holds a fixed set of string constants in a companion object, each name mapped to one literal
 * value that callers reference instead of retyping the string.
 */
package com.lib.app.core.provider

/**
 * With no members of its own, the interface only serves as a namespace, so callers write
 * LibSPConsts.TOKEN without implementing or instantiating anything.
 */
interface LibSPConsts {
    /**
     * As const val, each value is inlined at compile time into every place that uses it, so
     * changing a literal here changes what all callers pass.
     */
    companion object {
        //最后更新的版本号
        const val LastAppVersion = "LastAppVersion"
        //友盟上传日志标识
        const val InitInstanceState = "InitInstanceState"

        //app定位权限
        const val IS_LOCATION_PERMISSION = "LOCATION_PERMISSION"
        //极光id
        const val IsJPUSH = "IsJPUSH"
        //是否隐私保护
        const val IsPrivacyProtect = "IsPrivacyProtect"
        //是否个人信息保护
        const val IsPersonPrivacyProtect = "IsPersonPrivacyProtect"
        //隐私协议 & 用户协议
        const val IsAgreeYSAndXY = "IsAgreeYSAndXY"
        //wap版车主app版本号
        const val WapCarVersion = "WapCarVersion"
        //地图
        const val MapKey = "MapKey"
        //源
        const val MapSource = "MapSource"
        //key
        const val MapSecret = "MapSecret"
        //android地图key
        const val AndroidMapKey = "AdnroidMapKey"
        //支付货币
        //货币
        const val CurrencyType = "CurrencyType"
        //货币代码
        const val CurrencyCode = "CurrencyCode"
        //货币符号
        const val CurrencySymbol = "CurrencySymbol"
        //语言
        const val LanguageType = "LanguageType"
        //app出行方式
        const val TravelType = "TravelType"

        const val TOKEN = "TOKEN"
        /**
         * The string value starts lowercase, unlike the constant name.
         */
        const val RequestURl = "requestURl"
        //是否显示钱包信息
        const val IsShowWallet = "isShowWallet"
        //推荐有赏
        const val RecommendAd = "RecommendAd"
        //用户登录方式
        const val LoginType = "LoginType"

        const val OpenApkInfo = "OpenApkInfo"
    }
}
