/*
 * Gson-mapped result passed back from a web page, with status, message, error code, share data,
 * order identifiers and flags for page behaviour.
 */
package com.base.hs.configlayer.data

import com.google.gson.annotations.SerializedName

class WebResultEntity {

    /**
     * Gson builds this class through its no-arg constructor, so -1 remains when the key is absent,
     * which differs from an explicit 0.
     */
    @SerializedName("IsDiDiApproval")
    var isDiDiApproval:Int = -1
    @SerializedName("ApplyType")
    var applyType:Int = -1
    @SerializedName("IsRefund")
    var isRefund:Boolean = false
    @SerializedName("OrderBusinessType")
    var orderBusinessType:Int = 0
    /**
     * Fields without SerializedName are matched by their Kotlin names, so keys such as message and
     * isSuccess are lowercase.
     */
    var message:String? = null
    var isSuccess: Boolean = false
    //错误码
    var code:String? = null
    var isSupportStatusBar: Boolean = false
    var url:String? = null
    var shareUrl:String? = null
    /**
     * Defaults to an empty string, but an explicit JSON null can still set it to null through
     * reflection.
     */
    var title = ""
    var desc:String? = null
    var thumbUrl:String? = null
    var type:String? =null
    var dHotelOrder:String? = null
    var dFlightOrder:String? = null
    var dZalraLio:String? = null
    var payResult:String? = null
    var operateType:Int = 0
    @SerializedName("RouteId")
    var routeId: String? = null
    @SerializedName("Id")
    var id: String? = null
    @SerializedName("AuthorizationCode")
    var authorizationCode: String? = null
    @SerializedName("OrderIDs")
    var orderIDs: MutableList<String?>? = null
    var isKeep = false//页面是否需要保持状态
}
