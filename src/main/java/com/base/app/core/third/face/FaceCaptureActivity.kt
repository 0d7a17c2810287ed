/*
 * Runs a camera face-capture screen and returns the captured faces as JPEG file paths. initData
 * checks the camera permission: if it is already held, onResume starts collection once; if not,
 * the permission result either starts collection or shows a retry or settings dialog.
 * startFaceCollection builds a CameraXCollector whose callbacks lead to saveBitmapsAndFinish, to
 * error reporting and to count logging. The saved paths go back to the caller under
 * faceImagePaths. Logs and uploaded errors are tagged with the account check info read from the
 * launching intent.
 */
package com.base.app.core.third.face

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyFaceCaptureBinding
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.Base64Utils
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil

import app.log.LogCore
import app.util.StringUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import unnamed.CameraXCollector

@StabilityInferred(parameters = 0)
class FaceCaptureActivity : BaseActy<HsActyFaceCaptureBinding>(R.layout.hs_acty_face_capture) {


    companion object


    /**
     * Replaced on every startFaceCollection call, and released there and in onDestroy.
     */
    private var cameraCollector: CameraXCollector? = null

    /**
     * permissionGranted is set only when initData finds the permission already held; cameraStarted
     * then stops onResume from starting a second collection.
     */
    private var permissionGranted = false
    private var cameraStarted = false
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Main-thread handler for the delayed preview restart; its queue is cleared before each start
     * and again on destroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Read from the intent once, on first use, then reused by every log line and every error
     * upload.
     */
    private val accountCheckInfo by lazy { readAccountCheckInfo() }

    private fun readAccountCheckInfo(): String = IntentExtras.getString(intent, "evnoFenCheckInfo")

    @JvmName("cachedAccountCheckInfo") private fun getAccountCheckInfo(): String = accountCheckInfo

    private fun onCloseClick(view: View?) { finish() }
    /**
     * Asks again with the same request code 10, so the answer comes back to
     * onRequestPermissionsResult and can show the dialog again.
     */
    private fun retryPermissionRequest(di: DialogInterface, i: Int) { ActivityCompat.requestPermissions(this, cameraPermissions, 10) }
    private fun onPermissionDialogCancel(di: DialogInterface, i: Int) {
        di.dismiss()
        finish()
    }
    /**
     * Finishes right after opening settings, so a permission granted there only takes effect when
     * this screen is launched again.
     */
    private fun openAppSettingsFromDialog(di: DialogInterface, i: Int) {
        openAppDetailsSettings()
        finish()
    }
    private fun onSettingsDialogCancel(di: DialogInterface, i: Int) {
        di.dismiss()
        finish()
    }

    private fun onFaceScanFinished(faceBitmaps: List<Bitmap>) {
        LogCore.log(
            "人脸扫描结束",
            getAccountCheckInfo()
        )
        saveBitmapsAndFinish(faceBitmaps)
    }

    /**
     * Uploads only the error code that JsonUtil extracts from the message, not the message itself;
     * null or empty messages are dropped.
     */
    private fun handleScanError(msg: String?) {
        if (StringUtils.isNotEmpty(msg)) { reportError(JsonUtil.getErrorCode(msg).toString()) }
    }

    /**
     * The count is appended straight after the check info, with no separator.
     */
    private fun logScanCount(count: String?) {
        LogCore.log(
            "人脸扫描次数",
            getAccountCheckInfo() + count
        )
    }

    /**
     * Runs 500 ms after each start and restarts the preview; it is skipped once the activity is
     * finishing or destroyed, so it does not touch a released collector.
     */
    private fun stopCollectorIfAlive() { if (!isFinishing && !isDestroyed) cameraCollector?.restartPreview() }

    private fun RetrofitDSL<Any>.uploadErrorRequest(errMsg: String) {
        api { NetHelper.uploadErrorLog("人脸扫描错误", getAccountCheckInfo() + errMsg) }
        onSuccess { onUploadSuccess(it) }
        onFailed { t, b -> onUploadFailed(t, b) }
    }

    private fun onUploadSuccess(resp: BaseResp<Any>) {}

    private fun onUploadFailed(throwable: HSThrowable, isNetError: Boolean) {}

    /**
     * Reuses the launching intent, so its original extras, including the check info, go back to
     * the caller along with the paths; the list is empty if no bitmap was saved.
     */
    private fun finishWithResult(faceImagePaths: ArrayList<String>) {
        val resultIntent = intent
        resultIntent.putStringArrayListExtra("faceImagePaths", faceImagePaths)
        setResult(RESULT_OK, resultIntent) //当前activity销毁,返回了一个结果集,码为-1
        finish()
    }
    /**
     * Returns true only if every listed permission is granted; an empty array yields true.
     */
    private fun hasPermissions(context: Context, permissions: Array<out String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
    override fun createBinding() = HsActyFaceCaptureBinding.inflate(layoutInflater)
    /**
     * Bitmaps that fail to save are skipped, so the path list can be shorter than the input or
     * empty; a null list also finishes with an empty result.
     */
    private fun saveBitmapsAndFinish(faceBitmaps: List<Bitmap>?) {
        val localFiles = ArrayList<String>()
        faceBitmaps?.forEach { bitmap ->
                val path = saveBitmapToFile(bitmap)
                if (path != null) {
                    localFiles.add(path)
                }
            }
        binding.cameraLayout.releaseRelation()
        finishWithResult(localFiles)
    }
    private fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivity(intent)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivBarBack.setOnClickListener { view -> onCloseClick(view) }
    }

    /**
     * Writes a mutable copy as JPEG to a new image file, then recycles both bitmaps, so the caller
     * must not use faceBitmap afterwards. Returns null for a recycled input, a failed copy or an
     * IOException; the last two are also reported.
     */
    private fun saveBitmapToFile(faceBitmap: Bitmap): String? {
        return try {
            if (faceBitmap.isRecycled) return null
            val safeConfig = faceBitmap.config ?: Bitmap.Config.ARGB_8888
            val bitmap = faceBitmap.copy(safeConfig, true)
            if (bitmap == null) {
                reportError("创建 Bitmap 副本失败")
                return null
            }
            val f = Base64Utils.createImageFile(this@FaceCaptureActivity)
            val path = f.path
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos) //质量压缩方法
            // Quality starts at 100 and the loop steps it to 95, 90, 85 and 80, so there are at
            // most four re-encodes. The check uses whole KB, so anything up to 308,223 bytes
            // counts as 300 and passes. An image still larger at quality 80 is written as it is.
            var options = 100
            // 大于300k时逐步降低质量, 最低到80
            while (baos.toByteArray().size / 1024 > 300 && options > 80) {
                baos.reset() //重置baos即清空baos
                options -= 5
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            }
            // use closes the stream even when writing throws, and that IOException is caught
            // below.
            FileOutputStream(path).use { fos ->
                baos.writeTo(fos)
                fos.flush()
            }
            if (!faceBitmap.isRecycled) faceBitmap.recycle()
            if (!bitmap.isRecycled) bitmap.recycle()
            path
        } catch (e: IOException) {
            e.printStackTrace()
            reportError("图片保存错误" + if (e.message != null) {
                e.message
            } else {
                "未知错误"
            })
            null
        }
    }
    /**
     * When the permission is missing, onRequestPermissionsResult starts collection itself and does
     * not set permissionGranted.
     */
    override fun initData() {
        if (hasPermissions(
                this,
                cameraPermissions
            )) { permissionGranted = true
        } else {
            ActivityCompat.requestPermissions(
                this,
                cameraPermissions,
                10
            )
        }
    }

    /**
     * Releases any previous collector first, so repeated starts do not leave two of them bound.
     * The preview view is emptied before the new collector is attached, and pending callbacks are
     * cleared, so only one delayed restart is ever queued.
     */
    private fun startFaceCollection() {
        cameraCollector?.release()
        LogCore.log("人脸扫描开始", getAccountCheckInfo())
        cameraCollector = CameraXCollector(
            this,
            lifecycleOwner = this
        , onFaceCollected = { faceBitmaps: List<Bitmap> ->
            onFaceScanFinished(faceBitmaps)
        }, errorListener = { msg: String? ->
            handleScanError(msg)
        }, infoListener = { count: String? ->
            logScanCount(count)
        })
        binding.cameraLayout.removeAllViews()
        binding.cameraLayout.setCameraPreview(cameraCollector!!)
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            { stopCollectorIfAlive() },
            500
        )
    }

    /**
     * Wraps uploadErrorRequest in a retrofit call; callers neither wait for it nor check its
     * outcome.
     */
    private fun reportError(errMsg: String) {
        retrofit<Any> {
            uploadErrorRequest(errMsg)
        }
    }

    /**
     * Clears the delayed restart before releasing the collector and the layout relation;
     * releaseRelation may already have run in saveBitmapsAndFinish.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        cameraCollector?.release()
        binding.cameraLayout.releaseRelation()
    }

    /**
     * Acts only on request code 10, the code used for every camera request here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // An empty grantResults counts as not granted.
            var granted = grantResults.isNotEmpty()
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                }
            }
            if (!granted) {
                LogCore.log(
                    "人脸扫描权限拒绝",
                    getAccountCheckInfo()
                )
                // 所有权限都还能再次询问时才提示重新申请
                var showRationale = true
                for (permission in cameraPermissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permission
                        )
                    ) { showRationale = false
                        break
                    }
                }
                // If the permission can still be asked for, the dialog requests it again; if not,
                // only the settings screen can grant it. Either cancel button finishes the
                // activity.
                val builder = AlertDialog.Builder(this)
                if (showRationale) {
                    builder.setMessage("拍照需要允许权限, 是否再次开启?")
                        .setTitle("提示")
                        .setPositiveButton("确认") { di: DialogInterface, i: Int -> retryPermissionRequest(di, i) }
                        .setNegativeButton("取消") { di: DialogInterface, i: Int -> onPermissionDialogCancel(di, i) }
                } else {
                    builder.setMessage("权限被拒绝且不再询问，请前往设置开启相机权限")
                        .setTitle("权限被禁用")
                        .setPositiveButton("去设置") { di: DialogInterface, i: Int -> openAppSettingsFromDialog(di, i) }
                        .setNegativeButton("取消") { di: DialogInterface, i: Int -> onSettingsDialogCancel(di, i) }
                }
                builder.create().show()
            } else { startFaceCollection() }
        }
    }

    /**
     * Starts collection only once, and only when initData found the permission already granted.
     */
    override fun onResume() {
        super.onResume()
        if (permissionGranted && !cameraStarted) {
            startFaceCollection()
            cameraStarted = true
        }
    }
}
