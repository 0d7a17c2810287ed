package com.base.hs.configlayer.data

class WebResultEntity {

    /**
     * These two default to -1, unlike the other Int fields, which default to 0.
     */
    var IsDiDiApproval:Int = -1
    var ApplyType:Int = -1
    var IsRefund:Boolean = false
    var OrderBusinessType:Int = 0
    var message:String? = null
    var isSuccess: Boolean = false
    //错误码
    var code:String? = null
    var isSupportStatusBar: Boolean = false
    var url:String? = null
    var shareUrl:String? = null
    /**
     * Defaults to an empty string, not null, unlike the other String fields.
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
    var RouteId: String? = null
    var Id: String? = null
    var AuthorizationCode: String? = null
    var OrderIDs: MutableList<String?>? = null
    var isKeep = false//页面是否需要保持状态
}
