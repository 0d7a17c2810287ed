/*
 * Retrofit interface for permission data: one POST reads a status entity, one queries a structure
 * result, and one sends an update whose reply carries a string. Each call suspends and takes a
 * request body that the caller has already built.
 */
package com.base.app.core.api.service

import com.base.app.core.model.entity.structure.StructureResult
import com.base.app.core.model.entity.structure.StructureStatusEntity
import com.base.hs.net.base.BaseResp
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ViewOrBookApiService {

    @POST("mobile/permission/selectStatus")
    suspend fun getStatus(@Body info: RequestBody?): BaseResp<StructureStatusEntity>

    @POST("mobile/permission/query")
    suspend fun queryStructure(@Body info: RequestBody?): BaseResp<StructureResult>

    @POST("mobile/permission/update")
    suspend fun updateStructure(@Body info: RequestBody?): BaseResp<String>
}
