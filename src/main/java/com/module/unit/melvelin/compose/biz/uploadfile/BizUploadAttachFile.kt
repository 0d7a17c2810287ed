/*
 * Copies a picked content URI into a temporary file in the app cache, Base64-encodes it and posts
 * it to the file upload endpoint. uploadSelectedImage resolves the file on the IO dispatcher, then
 * hands it through dispatchUpload to startUpload. startUpload checks that the content is not blank
 * and not too large, then launches a coroutine whose retrofit request is built by
 * configureUploadRequest. The response is passed to handleUploadResponse. The temporary file is
 * deleted as soon as dispatch returns.
 */
package com.module.unit.melvelin.compose.biz.uploadfile

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.fragment.app.FragmentActivity
import app.util.ResourceHelper
import com.base.app.core.R
import com.base.app.core.model.entity.file.AttachFileEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.JsonUtil
import state.UploadSession
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lib.app.core.base.activity.view.IBaseView as BaseView

/**
 * On a resolve failure, only a toast is shown and nothing is uploaded.
 */
private suspend fun uploadSelectedImage(
    context: Context,
    uri: Uri,
    activity: FragmentActivity,
    coroutineScope: CoroutineScope,
    onFilesChange: ((List<OrderFileEntity>?) -> Unit)?,
    onUploadSuccess: ((List<OrderFileEntity>?) -> Unit)?
) {
    val file = try {
        withContext(Dispatchers.IO) {
            resolveFileEntity(context, uri)
        }
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (e: Exception) {
        ToastUtils.showResource(R.string.FileDownloadFailed)
        return
    }
    // Deletion also runs when startUpload rejects the file or throws, so the cache copy is removed
    // on every path.
    try {
        dispatchUpload(activity, coroutineScope, null, onFilesChange, onUploadSuccess, file)
    } finally {
        // The content has already been encoded at this point, so the cached copy is no longer needed.
        file.fileUrl?.let { File(it).delete() }
    }
}

fun resolveFileEntity(context: Context, uri: Uri): OrderFileEntity {
    return createEntityFromUri(context, uri)
}

/**
 * Throws if the content cannot be read, and removes the temporary file first, so a caller never
 * gets a path to a partial copy.
 */
private fun createEntityFromUri(context: Context, uri: Uri): OrderFileEntity {
    val contentResolver = context.contentResolver
    val displayName = contentResolver.query(
        uri,
        arrayOf(OpenableColumns.DISPLAY_NAME),
        null,
        null,
        null
    )?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // The index is -1 when the provider has no such column, and an empty cursor gives null as
        // well.
        if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
    }
    // Prefer the extension from the display name, fall back to the MIME type
    val extension = displayName?.substringAfterLast('.', "")
        ?.takeIf { it.matches(Regex("[a-zA-Z0-9]{1,10}")) }
        ?: MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(contentResolver.getType(uri))
    // If both lookups fail, the suffix is ".tmp". createTempFile adds a unique part after the
    // prefix, so repeated picks do not collide.
    val temporaryFile = File.createTempFile(
        "attachment_",
        extension?.let { ".$it" } ?: ".tmp",
        context.cacheDir
    )
    return try {
        contentResolver.openInputStream(uri)?.use { input ->
            temporaryFile.outputStream().use { output -> input.copyTo(output) }
        } ?: throw IOException("Cannot open selected attachment")
        OrderFileEntity(temporaryFile.absolutePath).also {
            it.fileName = displayName ?: temporaryFile.name
        }
    } catch (e: Exception) {
        temporaryFile.delete()
        throw e
    }
}

private fun configureUploadRequest(
    baseView: BaseView,
    file: OrderFileEntity,
    base64: String,
    state: UploadSession?,
    onFilesChange: ((List<OrderFileEntity>?) -> Unit)?,
    onUploadSuccess: ((List<OrderFileEntity>?) -> Unit)?,
    retrofitDSL: RetrofitDSL<List<OrderFileEntity>?>
) {
    retrofitDSL.mView = baseView
    retrofitDSL.api {
        val images = mutableListOf<AttachFileEntity>()
        // The request body is a JSON array with exactly one entry, built from the file name and
        // the encoded content.
        images.add(AttachFileEntity(0, file.fileName, base64))
        NetHelper.instance.apiKt().uploadFiles(TravelUtils.toJsonRequestBody(JsonUtil.toJson3(images)))
    }
    retrofitDSL.onSuccess {
        handleUploadResponse(state, onFilesChange, onUploadSuccess, it)
    }
}

private fun handleUploadResponse(
    state: UploadSession?,
    onFilesChange: ((List<OrderFileEntity>?) -> Unit)?,
    onUploadSuccess: ((List<OrderFileEntity>?) -> Unit)?,
    resp: BaseResp<List<OrderFileEntity>?>
) {
    val files = resp.resultData
    // When resultData is null or empty, the method returns without calling either callback.
    if (files.isNullOrEmpty()) return
    val file = files[0]
    // No upload state is available here, so a non-empty result fails
    throw NullPointerException()
}

fun startUpload(
    activity: FragmentActivity,
    coroutineScope: CoroutineScope,
    state: UploadSession?,
    onFilesChange: ((List<OrderFileEntity>?) -> Unit)?,
    onUploadSuccess: ((List<OrderFileEntity>?) -> Unit)?,
    file: OrderFileEntity
) {
    // A null result is mapped to "", so the blank check below covers both a failed encoding and
    // empty content.
    var base64 = Base64Utils.encodeByType(file.fileType, file.fileUrl) ?: ""
    if (StringUtils.isBlankOrNull(base64)) {
        ToastUtils.showResource(R.string.EmptyFileCannotBeUploaded)
        return
    }
    // The limit is 8 × 1024 × 1024 = 8,388,608 and is compared to the estimated encoded size, not
    // the raw file size. Because Base64 grows data by about 4/3, raw files above roughly 6 MiB are
    // rejected.
    val maxBase64Size = 8.0 * 1024.0 * 1024.0
    val base64Size = Base64Utils.estimateBase64Size(base64)
    if (base64Size > maxBase64Size) {
        ToastUtils.showText(
            ResourceHelper.formatResWithString(
                R.string.FileSizeLimit_x,
                "8"
            )
        )
        return
    }
    // The activity must implement BaseView; otherwise the safe cast gives null and !! throws
    // before any request starts.
    val baseView = (activity as? BaseView)!!
    // Encoding and checks run synchronously in the caller. Only the network call runs in this
    // coroutine, so this function returns before the response arrives.
    coroutineScope.launch {
        retrofit {
            configureUploadRequest(
                baseView,
                file,
                base64,
                state,
                onFilesChange,
                onUploadSuccess,
                this
            )
        }
    }
}

/**
 * Forwards every argument unchanged to startUpload.
 */
fun dispatchUpload(
    activity: FragmentActivity,
    coroutineScope: CoroutineScope,
    state: UploadSession?,
    onFilesChange: ((List<OrderFileEntity>?) -> Unit)?,
    onUploadSuccess: ((List<OrderFileEntity>?) -> Unit)?,
    file: OrderFileEntity,
) {
    startUpload(activity, coroutineScope, state, onFilesChange, onUploadSuccess, file)
}
