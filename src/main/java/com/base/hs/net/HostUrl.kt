/*
 * Builds full addresses for the app's web pages by joining a path, a query string and
 * ApiHost.baseURl, so the API host, the environment switch and the system property override apply
 * to each one. Most builders fill a fresh LinkedHashMap of parameters, pass it to
 * StringUtils.buildQueryString and append the result after the path's ?. The nested objects only
 * group these builders by business area. File works differently: it wraps a document address in a
 * PDF or office viewer address instead of calling baseURl. Nothing is cached between calls, and
 * builders that add time from System.currentTimeMillis give a different URL in each millisecond.
 */
package com.base.hs.net

import com.base.hs.net.data.MarkInvoiceBean
import com.custom.util.StringUtils
import com.lib.app.core.tool.SettingsStore
import java.net.URLEncoder
import filetype.FileTypeResolver

object HostUrl {
    object Hotel {
        /**
         * key becomes the first path segment, e.g. key "personal" gives
         * /personal/hotel/hotel/hotelMap?...; time is the only parameter.
         */
        fun getHotelMapUrl(key: String = "module"): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/${key}/hotel/hotel/hotelMap?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        /**
         * 酒店详情业务
         */
        fun baseHotelDetailsUrl(type: String, key: String = "module"): String {
            // type fills the third path segment and key the first; authtype is put before time,
            // and the LinkedHashMap keeps that insertion order.
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/$key/hotel/$type/hotelDetails?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }
    }

    /**
     * Every train route sits under /personal/train/train and carries authtype 1 and time.
     */
    object Train {
        fun getTrainVerificationURl(): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/personal/train/train/documentsVerification?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        /**
         * orderId may be null and is stored under Id as given; how a null value appears in the
         * query is left to StringUtils.buildQueryString.
         */
        fun getZalraLioDetailsURl(orderId: String?): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["Id"] = orderId
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/personal/train/train/orderDetail?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        fun getTrainQueryUrl(): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/personal/train/train/query?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        fun getZalraLioListUrl(): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/personal/train/train/orderInfoList?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }
    }

    /**
     * Every car route sits under /module/car/car and sends version instead of time;
     * SettingsStore.getWapCarVersion is read on each call, so a changed stored version shows up in
     * the next URL built.
     */
    object Car {
        fun getCarMapDiDi(orderId:String?,operationType:Int):String{
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["OrderNo"] = orderId
            paradic["operationType"] = operationType
            paradic["closeMode"] = "app"
            paradic["version"] = SettingsStore.getWapCarVersion()
            val apiUrl = "/module/car/car/orderSuccess?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }
        fun getCarMapDriveUrl(orderId: String?): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["OrderID"] = orderId
            paradic["version"] = SettingsStore.getWapCarVersion()
            val apiUrl = "/module/car/car/orderRoute?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        /**
         * Both arguments default to null but are still put in the map, so AuthorizationCode and
         * ApplyType always reach buildQueryString.
         */
        fun getCarQueryUrl(applyCode: String? = null, applyType: Int? = null): String {
            var paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["AuthorizationCode"] = applyCode
            paradic["ApplyType"] = applyType
            paradic["version"] = SettingsStore.getWapCarVersion()
            var apiUrl = "/module/car/car/query?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        /**
         * version is put before the branch, so it comes ahead of the branch's keys in the map's
         * order.
         */
        fun getCarOrderDetailsUrl(orderId: String?, isDiDi: Boolean = false): String {
            var paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["version"] = SettingsStore.getWapCarVersion()
            // The branch both adds keys and picks the route: isDiDi true gives didiPreOrder with
            // Type=back and PreOrderId, false gives orderDetails with OrderID, and each branch
            // builds the query only after its own puts.
            var apiUrl = if (isDiDi) {
                paradic["Type"] = "back"
                paradic["PreOrderId"] = orderId
                "/module/car/car/didiPreOrder?${StringUtils.buildQueryString(paradic)}"
            } else {
                paradic["OrderID"] = orderId
                "/module/car/car/orderDetails?${StringUtils.buildQueryString(paradic)}"
            }
            return ApiHost.baseURl(apiUrl)
        }
    }

    /**
     * Both invoice routes sit under /module/airticket/expenseReport and carry authtype and time.
     */
    object Invoice {
        /**
         * 发票夹入口
         */
        fun getInvoiceUrl(): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/module/airticket/expenseReport/entry?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        /**
         * 单个订单标记发票
         */
        fun getOrderMakeInvoiceUrl(order: MarkInvoiceBean): String {
            // Ids, OrderBusinessType and TravelType come from the MarkInvoiceBean, and back is
            // fixed at 1.
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["Ids"] = order.generateIdsJson()
            paradic["OrderBusinessType"] = order.businessType
            paradic["TravelType"] = order.travelType
            paradic["back"] = 1
            paradic["time"] = System.currentTimeMillis()
            val apiUrl = "/module/airticket/expenseReport/invoice?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }
    }

    /**
     * 签证相关
     */
    object Visa {

        /**
         * travelType defaults to 0 and is always sent; the personal variant below sends back=1
         * instead of TravelType.
         */
        fun getUnitVisaQueryUrl(travelType: Int = 0): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["TravelType"] = travelType
            val apiUrl = "/module/visa/visa/query?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }

        fun getPersonVisaQueryUrl(): String {
            val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
            paradic["authtype"] = 1
            paradic["back"] = 1
            val apiUrl = "/personal/visa/visa/query?${StringUtils.buildQueryString(paradic)}"
            return ApiHost.baseURl(apiUrl)
        }
    }

    /**
     * 文件相关
     */
    object File {
        /**
         * Types 1, 2 and 3 open in the office viewer and 5 in the PDF viewer; every other type
         * returns the address unchanged, or an empty string when it is null.
         */
        fun getFileUrl(fileUrl: String?): String { //文件类型(1:word，2:excel、3:ppt，4:图片、5:pdf 6:视频 7:文本，8:压缩包)
            return when (FileTypeResolver.getFileType(fileUrl)) {
                1, 2, 3 -> {
                    getOfficeUrl(fileUrl)
                }

                5 -> {
                    getPdfUrl(fileUrl)
                }

                else -> {
                    if (fileUrl != null) { //文件Url为空时返回空字符串
                        return fileUrl
                    }
                    return ""
                }
            }
        }

        /**
         * The encoded address follows src= in OfficeUrlBase, e.g. a/b?x=1 becomes a%2Fb%3Fx%3D1.
         */
        fun getOfficeUrl(fileUrl: String?): String {
            // fileUrl is encoded as the value of src=, so its own "?" and "&" stay inside that value.
            return "${ApiHost.OfficeUrlBase}${fileUrl?.let { URLEncoder.encode(it, "UTF-8") }}"
        }

        fun getPdfUrl(fileUrl: String?): String {
            // Every occurrence of the file-server address is replaced with the web host's /ftp
            // path before encoding, and addresses without it pass through unchanged.
            val url = fileUrl?.replace(
                oldValue = "https://ftpfiles.corp-travel.example",
                newValue = "https://h5comm.corp-travel.example/ftp"
            )
            // Only the file address is encoded, so renderType=canvas stays a separate parameter of
            // the viewer page rather than part of file.
            return "${ApiHost.PdfUrlBase}" + URLEncoder.encode(url, "UTF-8") + "&renderType=canvas"
        }
    }

    /**
     * 首页相关
     */
    fun getContactManageUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        val apiUrl = "/module/webview/contacts/frequentContacts?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 专属费旅地址
     */
    fun getFldURl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        val apiUrl = "/module/webview/welfareBean/center?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 专属旅行豆地址
     */
    fun getLxdURl(isUnit: Boolean = true): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        // isUnit true keeps the route under module/webview and false uses the personal/airticket
        // route; both carry only authtype.
        val apiUrl: String
        if (isUnit) {
            apiUrl = "/module/webview/travelBean/center?${StringUtils.buildQueryString(paradic)}"
        } else {
            apiUrl = "/personal/airticket/travelBean/center?${StringUtils.buildQueryString(paradic)}"
        }
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 审批模板列表
     */
    fun getApprovalTemplateUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        // The path starts with /#/, so after baseURl the route and its query sit in the URL
        // fragment, which browsers leave out of the HTTP request.
        val apiUrl = "/#/message/myExamineTemplates?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 行程单地址
     */
    fun getTripUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["time"] = System.currentTimeMillis()
        val apiUrl = "/module/webview/trip/list?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 客服地址
     */
    fun melvelinKefuUrl(businessType: Int? = null, orderId: String? = ""): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        // The order-detail entry and its keys are added only when StringUtils.hasText(orderId) is
        // true and businessType is non-null; with the defaults (null, "") only authtype, time and
        // back are sent.
        if (StringUtils.hasText(orderId) && businessType != null) {
            paradic["entry"] = "order-detail"
            paradic["OrderId"] = orderId
            paradic["BusinessType"] = businessType
        }
        paradic["time"] = System.currentTimeMillis()
        paradic["back"] = 1
        val apiUrl = "/module/imSystem/?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * AI 地址
     */
    fun melvelinAiUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["time"] = System.currentTimeMillis()
        paradic["back"] = 1
        val apiUrl = "/module/webview/aiChat?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 出行提醒清单界面
     */
    fun getTripRemindsUrl(key: String = "module"): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["time"] = System.currentTimeMillis()
        // key is the first path segment as in the hotel builders and defaults to module.
        val apiUrl = "/$key/airticket/intlPlaneTicket/tripReminds?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * 扫码支付地址
     */
    fun buildAlipayCodePay(orderId: String?, codePaymentNo: String?): String {
        // OpenAlipay is fixed at 1, and the order and code-payment numbers may be null and are
        // stored as given.
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["OrderId"] = orderId
        paradic["EnterpriseCodePayNo"] = codePaymentNo
        paradic["OpenAlipay"] = 1
        paradic["time"] = System.currentTimeMillis()
        val apiUrl = "/module/webview/train/enterpriseCodePay?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * wap能跳转到的相关页面
     */
    fun getApplyDetailsUrl(
        applyCode: String?,
        readOnly: Boolean = false,
        fromType: Int = 0,
        querySource: Int? = null,
    ): String {

        // The three query flags depend on the order of the steps below: fromType 1 sets them
        // first, then a non-null querySource overwrites all three, e.g. fromType 1 with
        // querySource 2 ends as isExamine false, isOwner true and querySource 2, while querySource
        // 0 gives isExamine true and isOwner false.
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["Code"] = applyCode
        // When readOnly is false, no lookOnly key is added at all, rather than a value of 0.
        if (readOnly) {
            paradic["lookOnly"] = 1
        }
        if (fromType == 1) {
            paradic["isExamine"] = true
            paradic["isOwner"] = false
            paradic["querySource"] = 0
        }
        querySource?.let {
            paradic["isExamine"] = it != 2
            paradic["isOwner"] = it == 2
            paradic["querySource"] = it
        }
        // version is always 1 and goes last; keys overwritten above keep their first insertion
        // position in the LinkedHashMap.
        paradic["version"] = 1
        val apiUrl = "/#/personal/authOrderDetails?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * Unlike getApplyDetailsUrl it uses the lowercase key code and adds back=1 and time, and it
     * also routes through the /#/ fragment.
     */
    fun getApplyBookUrl(applyCode: String?): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["code"] = applyCode
        paradic["back"] = 1
        paradic["time"] = System.currentTimeMillis()
        val apiUrl = "/#/travelApply/bookDetails?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * A plain module path rather than a fragment route, with authtype and time.
     */
    fun getManageUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        paradic["time"] = System.currentTimeMillis()
        val apiUrl = "/module/manage?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    /**
     * This and the next two personal page builders send only authtype on a /#/ fragment route, so
     * repeated calls return the same URL.
     */
    fun getAboutUsUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        val apiUrl = "/#/personal/aboutUs?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    fun getSuggestionUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        val apiUrl = "/#/personal/suggestion?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }

    fun getResetLinkCellPhoneUrl(): String {
        val paradic: LinkedHashMap<String, Any?> = linkedMapOf()
        paradic["authtype"] = 1
        val apiUrl = "/#/personal/linkCellPhone?${StringUtils.buildQueryString(paradic)}"
        return ApiHost.baseURl(apiUrl)
    }
}
