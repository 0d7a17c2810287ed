/*
 * Resolves base addresses for API, payment and web pages from the private environment switch URL,
 * and passes each one through host so that one system property redirects them all at once. The
 * builders only put a prefix on a caller's path, and the buildXxxURL functions supply fixed paths
 * for web documents. Public constants and test() come back exactly as written, so neither the
 * switch nor the override changes them.
 */
package com.base.hs.net

import app.callback.VoidAction

object ApiHost {
    /**
     * It is private and nothing in this object reassigns it, so with 1 every builder here yields
     * production hosts unless the system property is set.
     */
    private var URL: Int = 1 //1 正式环境  2 FAT测试环境 3 UAT测试环境

    private const val BaseHttpPro =
        "https://wap.corp-travel.example"
    private const val BaseHttpFAT =
        "https://waptest.corp-travel.example"

    private const val BaseHttpUAT =
        "https://wapuattest.corp-travel.example"

    private const val BaseHttpPay =
        "https://hpay.corp-travel.example/api/"
    private const val BaseHttpPayFat =
        "https://hpaytest.corp-travel.example/api/"

    /**
     * With the system property melvelin.api.host (e.g. http://127.0.0.1:8080), the API, pay and web
     * hosts point at that address, keeping their paths; without it the given hosts stay.
     */
    private fun host(url: String): String =
        System.getProperty("melvelin.api.host")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url

    /**
     * key is appended as is and needs its own leading slash; this is the only builder that maps 3
     * to the UAT host, e.g. URL 3 with the default key gives the UAT host plus /api/.
     */
    fun baseHttp(key: String = "/api/"): String {
        return host(when (URL) {
            2 -> {
                BaseHttpFAT + key

            }//API测试环境
            3 -> BaseHttpUAT + key
            else -> BaseHttpPro + key //正式环境
        })
    }

    private const val WebURL =
        "https://h5comm.corp-travel.example"

    private const val WebURLFat = "https://h5commtest.corp-travel.example"

    /**
     * Only 2 selects a test host here; any other value, 3 included, gets the production API host,
     * and webUrl is appended with its query string intact.
     */
    fun baseURl(webUrl: String): String {
        return host(when (URL) {
            2 -> "$BaseHttpFAT$webUrl" //API FAT环境
            else -> "$BaseHttpPro$webUrl" //正式环境
        })
    }

    /**
     * The block handed to VoidAction reads URL and applies host when it runs, not when ApiHost is
     * initialised.
     */
    val baseHttpPay = VoidAction {
        host(if (URL == 2) {
            BaseHttpPayFat //FAT
        } else {
            BaseHttpPay //正式环境
        })
    }

    /**
     * Uses the web page host, not the API host; code outside this object reaches it only through
     * the buildXxxURL functions.
     */
    private fun baseWebURl(webUrl: String): String {
        return host(when (URL) {
            2 -> "$WebURLFat$webUrl" //Web FAT 环境
            else -> "$WebURL$webUrl" //Web 正式环境
        })
    }


    const val HomeLogoUrl = "https://ftpfiles.corp-travel.example/company_logo/companylogo.png"

    /**
     * Public, so it can be written directly as well as through setMock; nothing in this object
     * reads it.
     */
    var isMockMode = false
    fun setMock(isMock: Boolean) {
        isMockMode = isMock
    }

    const val PdfUrlBase = "https://h5comm.corp-travel.example/static/pdfh5/pdf.html?file="

    const val OfficeUrlBase = "http://view.officeapps.live.com/op/view.aspx?src="

    fun test(): String {
        return "http://fld.service.fat.qa.corp-travel.example/"
    }

    //下载页地址
    const val DownloadURL = "https://open.corp-travel.example/#/downloadPage"


    const val AppRecordNumber = "沪ICP备00000000号-0A"

    const val AppRecordNumberUrl = "https://beian.miit.gov.cn/"

    //------- H5相关地址 --------//

    /**
     * 业务地址
     */
    // 服务协议
    fun buildFWXYURL(): String {
        return baseWebURl("/static/public/fwxy.html")
    }

    // 隐私政策
    fun buildYSZCURL(): String {
        return baseWebURl("/static/public/yszc.html")
    }

    // 实名要求
    fun buildNameExplainURL(): String {
        return baseWebURl("/static/html/nameExplain.html")
    }

    // 携程隐私协议
    const val CTRIP_YSZCURL = "https://contents.ctrip.com/huodong/privacypolicyh5/index?type=2"

    // 携程服务协议
    const val CTRIP_FWXYURL = "https://contents.ctrip.com/huodong/privacypolicyh5/index?type=1"

    // 美团服务协议
    const val MEITUAN_FWXYURL = "https://rules-center.meituan.com/m/detail/guize/4"

    // 美团隐私协议
    const val MEITUAN_YSZCURL = "https://rules-center.meituan.com/m/detail/guize/2"

    // 华住服务协议
    const val HUAZHU_FWXYURL = "https://campaign.huazhu.com/static/activity/?objectClass=qyhy001"

    // 华住隐私协议
    const val HUAZHU_YSZCURL = "https://campaign.huazhu.com/static/activity/?objectClass=qyyssm1"

    // 常旅客、我的亲友信息填写说明
    fun buildChildAndBabyURL(): String {
        return baseWebURl("/static/html/childAndBaby.html")
    }

    // 费旅规定
    fun buildFldRuleURL(): String {
        return baseWebURl("/static/html/fldRules.html")
    }

    // 国际、国内酒店地址地图

    fun buildHotelMapURL(isIntl: Boolean = false): String {
        // The international map is a route path without .html; both choices go through baseWebURl.
        return if (isIntl) baseWebURl("/intlHotelMap")
        else baseWebURl("/static/html/hotelAddressMap.html")
    }

    // 信息授权书
    fun buildTrainAuthURL(): String {
        return baseWebURl("/static/html/informationAuthForTrain.html")
    }

    // 12306平台登录说明
    fun buildTrainAuthFor12306URL(): String {
        return baseWebURl("/static/html/trainLogin12306.html")
    }

    // 预定火车购票须知
    fun buildTrainBookNoticeURL(): String {
        return baseWebURl("/static/html/trainRule.html")
    }

    /**
     * True only for 2, so the UAT value 3 counts as not FAT.
     */
    fun isFat(): Boolean {
        return URL == 2
    }
}
