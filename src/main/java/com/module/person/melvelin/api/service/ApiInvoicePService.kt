/*
 * Declares the Retrofit endpoints for personal invoices: verifying, applying, listing
 * applications, managing invoice headers, resubmitting and fetching instructions. Each suspend
 * call posts a caller-built RequestBody to a relative path and returns a BaseResp. The apply,
 * header update, header delete and repeat calls are typed BaseResp<Any>, so no payload structure
 * is promised for them.
 */
package com.module.person.melvelin.api.service

import com.base.app.core.model.entity.invoice.InvoiceDetailsEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderEntity
import com.base.app.core.model.entity.invoice.InvoiceHeaderResult
import com.base.app.core.model.entity.invoice.InvoiceItemResult
import com.base.hs.net.base.BaseResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only getInvoiceInstructions takes no body, and it returns its content as a plain String. Header
 * addition returns an InvoiceHeaderEntity.
 */
interface ApiInvoicePService {

    /** 校验并获取发票详情 */
    @POST("person/invoice/verify")
    suspend fun getInvoiceDetails(@Body info: RequestBody): BaseResp<InvoiceDetailsEntity>

    /** 提交发票申请 */
    @POST("person/invoice/apply")
    suspend fun getInvoiceApply(@Body info: RequestBody): BaseResp<Any>

    /** 获取个人我的发票记录列表*/
    @POST("person/invoice/apply/list")
    suspend fun getInvoiceList(@Body info: RequestBody): BaseResp<InvoiceItemResult>

    /** 获取个人发票抬头记录列表*/
    @POST("person/invoice/header/list")
    suspend fun getInvoiceHeaderList(@Body info: RequestBody): BaseResp<InvoiceHeaderResult>

    /** 获取发票说明 */
    @POST("invoice/obtain/person/instructions")
    suspend fun getInvoiceInstructions(): BaseResp<String>

    /** 获取个人发票抬头记录添加 */
    @POST("person/invoice/header/add")
    suspend fun getInvoiceHeaderAdd(@Body info: RequestBody): BaseResp<InvoiceHeaderEntity>

    /** 获取个人发票抬头记录修改*/
    @POST("person/invoice/header/update")
    suspend fun getInvoiceHeaderUdate(@Body info: RequestBody): BaseResp<Any>

    /** 获取个人发票抬头记录删除 */
    @POST("person/invoice/header/delete")
    suspend fun getInvoiceHeaderDelete(@Body info: RequestBody): BaseResp<Any>

    /** 获取个人发票申请重复提交 */
    @POST("person/invoice/repeat")
    suspend fun getInvoiceRepeat(@Body info: RequestBody): BaseResp<Any>
}
