/*
 * Declares the suspend Retrofit calls for invoices: listing applications, fetching details,
 * re-applying and applying, the instructions text, and listing, adding, updating and deleting
 * invoice headers. Each call is one POST that returns a BaseResp, and the caller encodes the body.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.model.entity.invoice.InvoiceItemResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Among the header writes, only getInvoiceHeaderAdd returns a typed entity. Update, delete, repeat
 * and apply carry Any, so their data has no declared type. getInvoiceInstructions alone has no v1
 * prefix and posts an empty body.
 */
interface InvoiceApiService {
    //获取列表数据
    @POST("v1/invoice/apply/list")
    suspend fun getInvoiceList(@Body info: RequestBody): BaseResp<InvoiceItemResult>

    //获取发票详情
    @POST("v1/invoice/new/verify")
    suspend fun getInvoiceDetails(@Body info: RequestBody): BaseResp<InvoiceDetailsEntity>

    //再次申请
    @POST("v1/invoice/repeat")
    suspend fun getInvoiceRepeat(@Body info: RequestBody): BaseResp<Any>

    //发票抬头列表
    @POST("v1/invoice/header/list")
    suspend fun getInvoiceHeaderList(@Body info: RequestBody): BaseResp<InvoiceHeaderResult>

    //发票抬头删除
    @POST("v1/invoice/header/delete")
    suspend fun getInvoiceHeaderDelete(@Body info: RequestBody): BaseResp<Any>

    //发票抬头修改
    @POST("v1/invoice/header/update")
    suspend fun getInvoiceHeaderUdate(@Body info: RequestBody): BaseResp<Any>

    //发票抬头新增
    @POST("v1/invoice/header/add")
    suspend fun getInvoiceHeaderAdd(@Body info: RequestBody): BaseResp<InvoiceHeaderEntity>

    //发票申请
    @POST("v1/invoice/new/apply")
    suspend fun getInvoiceApply(@Body info: RequestBody): BaseResp<Any>

    //获取发票说明
    @POST("invoice/obtain/instructions")
    suspend fun getInvoiceInstructions(): BaseResp<String>
}
