/*
 * Downloads an update package with OkHttp into the app's external documents storage and reports
 * the outcome. One shared instance holds the running Call and a single listener. update() starts
 * the request, and the OkHttp callback thread writes the body to a file. Progress, completion and
 * failure reach the listener through a main-looper Handler, and progress also goes to
 * UpdateReceiver.send. On success the file details are saved to preferences and the system
 * installer is opened, so setListener should come before update() for the caller to hear anything.
 */
package com.base.app.core.update

import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.base.app.core.R
import com.base.app.core.update.entity.ApkInfoEntity
import com.base.app.core.update.service.UpdateReceiver
import app.navigation.AlertNavigator
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
* 请求下载
*/
class XUpdate {
    /**
     * The request in flight, kept so that the next update() call can cancel it before starting
     * another.
     */
    private var call: Call? = null
    private var listener: DlowloadListener? = null
    companion object {
        private const val UPDATE = 1
        private const val INSTALLAPK = 2
        private const val FAILED = 3
        private var updateUtils: XUpdate? =null
        @JvmStatic
        fun getInstance(): XUpdate {
            // Created on first use and reused afterwards, so every caller shares the same listener
            // and call.
            if (updateUtils ==null){
                updateUtils = XUpdate()
            }
            return updateUtils!!
        }
    }

    /**
     * Moves results onto the main thread: arg1 carries the percentage for UPDATE and obj the file
     * path for INSTALLAPK. Returning false lets the Handler's own handleMessage run as well.
     */
    private val handler = Handler(Looper.getMainLooper()){
        when(it.what){
            UPDATE -> listener?.progress(it.arg1)
            INSTALLAPK -> listener?.complete(it.obj as String)
            FAILED -> listener?.failed()
         }
         false
     }

    fun setListener(listener: DlowloadListener?) {
        this.listener = listener
    }

    fun update(version:String?, url: String){
        MyLog.i("123","下载地址=$url")
        val bulider = Request.Builder()
        // Asks for an uncompressed body so that the content length, when the server sends one,
        // counts the same bytes the loop reads.
        bulider.addHeader("Accept-Encoding","identity")
        var okHttpClient = OkHttpClient()
        call?.cancel()
        call = okHttpClient.newCall(bulider.url(url).build())
        call?.enqueue(object : Callback{
            override fun onFailure(call: Call, e: IOException) {
                toFailed()
            }
            override fun onResponse(call: Call, response: Response) {
                MyLog.i("更新" + Thread.currentThread())
                try {
                    // A non-successful status or a missing body counts as failure, and no file is
                    // written.
                    if (!response.isSuccessful || response.body ==null){
                        toFailed()
                    }else{
                        var len = 0L
                        var fos: FileOutputStream? = null //写入的文件流
                        var unum = 0f
                        val bytes = ByteArray(1024*50)
                        val stream: InputStream? = response.body?.byteStream()
                        // OkHttp reports -1 when the length is unknown; that value and the zero
                        // fallback both turn off per-chunk progress.
                        var total = response.body?.contentLength()?:0
                        val saved = try {
                            val file = File(isExistDir(), getNameFromUrl(url))//把获取到的数据组包成一个文件
                            fos = FileOutputStream(file)
                            var length = if (stream == null) -1 else stream!!.read(bytes)
                            while (length != -1){
                                fos.write(bytes, 0, length)
                                len +=length
                                if (total > 0) {
                                    // Example: 25600 bytes read of 102400 gives 0.25, which is
                                    // sent as 25.
                                    unum = len * 1.0f / total
                                    //计算当前的下载进度
                                    toProgress((unum*100).toInt())
                                }
                                length = if (stream == null) -1 else stream!!.read(bytes)
                            }
                            // With no known length, progress jumps straight to 100 once the stream
                            // ends.
                            if (total <= 0) {
                                toProgress(100)
                            }
                            fos.flush()
                            file
                        } finally {
                            // Both streams are closed even if reading or writing throws; that
                            // exception then reaches the outer catch and becomes a failure.
                            stream?.close()
                            fos?.close()
                        }
                        complete(ApkInfoEntity(version,saved.absolutePath,total)) //系统安装器方式
                    }
                }catch (e: Exception) {
                    toFailed()
                    e.printStackTrace()
                }
            }
        })
    }

    private fun toProgress(progress: Int){
        // Intermediate values are dropped while ClickDelayUtils.isFastDoubleClick(800) returns
        // true, which thins the updates; 100 always passes.
        if (progress != 100){
            if (ClickDelayUtils.isFastDoubleClick(800)){
                return
            }
        }
        AppUtils.sendMsg(handler, UPDATE, progress)
        UpdateReceiver.send(XUtils.myApp,progress) //发送通知
    }

    private fun complete(apkInfo: ApkInfoEntity){
        // Stores the version, path and size under OpenApkInfo before handing the file to the
        // installer.
        SPUtil.put("OpenApkInfo",apkInfo)
        AppUtils.sendMsg(handler, INSTALLAPK, apkInfo.filePath)
        AlertNavigator.toInstall(apkInfo.filePath)//系统安装器方式
    }

    private fun toFailed(){AppUtils.sendMsg(handler, FAILED)
        ToastUtils.showShort(R.string.UpdateFailedTips)// 失败后提示
    }
    /**
     * 判断Environment.DIRECTORY_DOCUMENTS下的hs目录是否存在
     * @return
     */
    @Throws(IOException::class)
    private fun isExistDir(): String{
        val file = File(XUtils.myApp?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),"hs".toString())
        if (!file.mkdirs()){file.createNewFile()
        }
        return file.absolutePath
    }

    private fun getNameFromUrl(url: String): String{
        // Takes the text after the last slash, so a/b/app.apk yields app.apk; with no slash the
        // whole url is used.
        return url.substring(url.lastIndexOf("/") + 1)
    }
}
