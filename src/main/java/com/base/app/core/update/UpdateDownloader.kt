/*
 * Downloads an APK over OkHttp into the app's external documents folder, with one shared instance.
 * Callers register an UpdateCallback and call download. The OkHttp worker thread writes the file
 * and posts progress (what 1), the saved path (what 2) or a failure (what 3) to a main-looper
 * Handler. That Handler invokes whichever callback is registered at the time. After a successful
 * write, the file info is persisted under "OpenApkInfo" and the install prompt is opened.
 */
package com.base.app.core.update

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.base.app.core.R
import com.base.app.core.update.entity.ApkInfoEntity
import com.base.app.core.update.service.UpdateReceiver
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.AppGlobals
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import app.navigation.AlertNavigator
import callback.UpdateCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateDownloader {

    companion object {

        var instance: UpdateDownloader? = null
            get() {
                // Created on first access; every later read returns the same object.
                if (field == null) {
                    field = UpdateDownloader()
                }
                return field
            }
            private set
    }

    private fun saveAndInstall(entity:ApkInfoEntity) {
        // The entity is saved before navigation, so the update dialog can find this APK for the
        // same version later.
        SettingsStore.put("OpenApkInfo", entity)
        AndroidUtils.sendMessageWithObj(handler, 2, entity.filePath)
        AlertNavigator.toInstall(entity.filePath)
    }

    private var callback: UpdateCallback? = null

    private var downloadCall: Call? = null




    /**
     * Runs on the main thread, so callbacks can touch views. When callback is null, messages are
     * dropped.
     */
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { message: Message ->
        when(message.what){
            1->{
                callback?.onProgress(message.arg1)
            }
            2->{
                val filePath = message.obj as String
                callback?.onSuccess(filePath)
            }
            3->{
                callback?.onFailure()
            }
        }
        false
    })

    private fun extractFileName(url:String):String{
        // For "a/b/app.apk" lastIndexOf gives 3 and the result is "app.apk". Without a slash the
        // index is -1, so the whole string is kept.
        return url.substring(url.lastIndexOf("/") + 1)
    }

    @Throws(IOException::class)
    private fun getDownloadDir(): String {
        val context = AppGlobals.getAppContext()
        val file =
            File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "hs")
        // mkdirs returns false when the directory already exists as well as on failure. The
        // absolute path is returned either way.
        if (!file.mkdirs()) {
            file.createNewFile()
        }
        return file.absolutePath
    }

    fun setCallback(callback: UpdateCallback?) {
        this.callback = callback
    }

    private fun updateProgress(progress: Int) {
        // A progress of 100 is always posted. Other values are posted only when
        // ClickDebouncer.checkRapidClick(800) returns false, which limits how often the UI and
        // notification update.
        if (progress == 100 || !ClickDebouncer.checkRapidClick(800)) {
            AndroidUtils.sendMessageWithArg(handler, 1, progress)
            UpdateReceiver.notifyProgress(
                AppGlobals.getAppContext(), progress
            )
        }
    }
    private fun showDownloadFailed() {
        AndroidUtils.sendWhat(handler, 3)
        ToastUtils.showResource(R.string.UpdateFailedTips)
    }

    fun download(versionNumber:String?,url: String) {

        LogUtils.logInfo("123", "下载地址=${url}")
        val request = Request.Builder()
        // Asks for unencoded bytes, so contentLength describes the bytes written to the file.
        request.addHeader("Accept-Encoding", "identity")
        val client = OkHttpClient()
        // Cancels any earlier request, so each instance runs only one download at a time.
        downloadCall?.cancel()
        downloadCall = client.newCall(request.url(url).build())
        downloadCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                showDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                LogUtils.logInfo("更新" + (Thread.currentThread()))

                try {
                    if(response.isSuccessful && response.body != null){
                        val bytes = ByteArray(51200)
                        val input = response.body?.byteStream()
                        val total = response.body?.contentLength()?:0L
                        val file =
                            File(getDownloadDir(), extractFileName(url))
                        val fos = FileOutputStream(file)
                        var read = 0
                        var sum = 0L
                        try {
                            // Reads chunks of up to 51200 bytes until read returns -1.
                            while (!(null != input && input.read(bytes).also { read = it } == -1)) {
                                sum += read
                                fos.write(bytes, 0, read)
                                if (total > 0) {
                                    // For example, with sum 25600 and total 102400 the progress is
                                    // 0.25 × 100 = 25.
                                    updateProgress((sum * 1.0f / total * 100).toInt())
                                }
                            }
                            fos.flush()
                        } finally {
                            input?.close()
                            fos.close()
                        }
                        // An unknown length (contentLength -1) gives no per-chunk progress, so a
                        // single 100 is posted once the file is written.
                        if (total <= 0) {
                            updateProgress(100)
                        }

                        val entity = ApkInfoEntity(versionNumber,file.absolutePath,total)
                        saveAndInstall(entity)
                    } else{
                        response.close()
                        showDownloadFailed()
                    }
                }catch (e:Exception){
                    response.close()
                    showDownloadFailed()
                    e.printStackTrace()
                }
            }
        })
    }
}
