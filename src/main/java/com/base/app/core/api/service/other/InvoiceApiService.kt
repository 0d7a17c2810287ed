/*
 * Retrofit calls for invoices: listing applications, managing invoice headers (list, add, update,
 * delete), submitting or resubmitting an application, and reading the instructions and details.
 * Each is a suspend POST wrapped in BaseResp. Update, delete, apply and repeat are typed
 * BaseResp<Any>, so they carry no typed payload.
 */
package com.base.app.core.api.service.other

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.model.entity.invoice.InvoiceItemResult
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getInvoiceInstructions takes no body. Its path has no v1/ prefix, unlike the others, so it
 * resolves against the base URL at a different level.
 */
interface InvoiceApiService{

    /*发票列表*/
    @POST("v1/invoice/apply/list")
    suspend fun getInvoiceList(@Body info: RequestBody): BaseResp<InvoiceItemResult>

    /*发票抬头*/
    @POST("v1/invoice/header/list")
    suspend fun getInvoiceHeaderList(@Body info: RequestBody): BaseResp<InvoiceHeaderResult>

    /*发票增加抬头*/
    @POST("v1/invoice/header/add")
    suspend fun getInvoiceHeaderAdd(@Body info: RequestBody): BaseResp<InvoiceHeaderEntity>

    /*发票修改抬头*/
    @POST("v1/invoice/header/update")
    suspend fun getInvoiceHeaderUdate(@Body info: RequestBody): BaseResp<Any>

    /*发票抬头删除*/
    @POST("v1/invoice/header/delete")
    suspend fun getInvoiceHeaderDelete(@Body info: RequestBody): BaseResp<Any>

    /*发票申请提交*/
    @POST("v1/invoice/new/apply")
    suspend fun getInvoiceApply(@Body info: RequestBody): BaseResp<Any>

    /*发票再次提交*/
    @POST("v1/invoice/repeat")
    suspend fun getInvoiceRepeat(@Body info: RequestBody): BaseResp<Any>

    /*拿取发票注意事项*/
    @POST("invoice/obtain/instructions")
    suspend fun getInvoiceInstructions(): BaseResp<String>

    /*拿取发票详情*/
    @POST("v1/invoice/new/verify")
    suspend fun getInvoiceDetails(@Body info: RequestBody): BaseResp<InvoiceDetailsEntity>
}
