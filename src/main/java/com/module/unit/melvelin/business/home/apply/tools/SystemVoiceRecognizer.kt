/*
 * Launches the system speech-recognition Activity and turns its activity result into success,
 * failure or cancel callbacks on OnSystemVoiceRecognizeListener. startRecognize starts the
 * Activity under request code 1002, and the host Activity must pass its onActivityResult on to
 * handleActivityResult, which ignores other codes. Unlike SpeechRecognizerHelper, this class calls
 * the listener directly on the calling thread, with nothing posted. release only drops the
 * listener.
 */
package com.module.unit.melvelin.business.home.apply.tools

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.util.Log
import java.util.Locale

/**
 * 系统级语音识别辅助类
 * 用于启动 Android 系统自带的语音识别功能（谷歌/厂商语音识别服务）
 * 使用说明：
 * 1. 在Activity中创建实例
 * 2. 调用startRecognize()方法启动系统语音识别界面
 * 3. 在onActivityResult()中调用handleActivityResult()处理回调
 * 4. 不再使用时调用release()释放资源
 */
class SystemVoiceRecognizer(
    private val activity: Activity,
) {

    private var listener: OnSystemVoiceRecognizeListener? = null
    private val TAG = "SystemVoiceRecognizer"

    /**
     * Any other request the host Activity starts with 1002 would also be parsed here as a speech
     * result, so that code must stay reserved for this class.
     */
    companion object {
        /**
         * 语音识别请求码
         * 在Activity的onActivityResult()中用于区分回调来源
         */
        const val VOICE_RECOGNITION_REQUEST_CODE = 1002
    }

    /**
     * 系统语音识别监听器接口
     */
    interface OnSystemVoiceRecognizeListener {
        /**
         * 识别成功回调
         * @param result 识别结果文本
         */
        fun onRecognizeSuccess(result: String)

        /**
         * 识别失败回调
         * @param errorMsg 错误信息
         */
        fun onRecognizeFailed(errorMsg: String)

        /**
         * 取消识别回调（用户主动关闭了系统语音识别界面）
         */
        fun onRecognizeCancelled()
    }

    /**
     * 设置识别结果监听器
     */
    fun setOnRecognizeListener(listener: OnSystemVoiceRecognizeListener) {
        this.listener = listener
    }

    /**
     * 启动系统级语音识别
     * @param hintText 语音识别界面的提示文本（可选，默认："请开始说话..."）
     * @param language 识别语言（默认：中文）
     * @return 是否成功启动识别（设备不支持系统语音识别或启动失败时返回false）
     */
    fun startRecognize(hintText: String = "请开始说话...", language: Locale = Locale.CHINA): Boolean {
        // 构建语音识别Intent
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // A fresh intent is built on each call, so hintText and language apply only to this
            // launch.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            putExtra(RecognizerIntent.EXTRA_PROMPT, hintText)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }

        // 检查设备是否支持语音识别
        return if (intent.resolveActivity(activity.packageManager) != null) {
            // resolveActivity returns null when no installed Activity handles the action. In that
            // case the method fails before any launch is attempted.
            try {
                activity.startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE)
                Log.d(TAG, "系统语音识别界面已启动")
                true
            } catch (e: Exception) {
                Log.e(TAG, "启动识别界面失败: ${e.message}", e)
                // Failures call the listener directly before returning false, so the listener must
                // be set before startRecognize or the message is lost.
                listener?.onRecognizeFailed("启动识别失败：${e.message}")
                false
            }
        } else {
            Log.e(TAG, "当前设备无可用的语音识别引擎")
            listener?.onRecognizeFailed("当前设备未安装语音识别引擎，请检查系统语音助手是否正常")
            false
        }
    }

    /**
     * 处理Activity的回调结果
     * 必须在Activity的onActivityResult()方法中调用此方法
     * @param requestCode 请求码（必须与startRecognize启动时的请求码一致）
     * @param resultCode 结果码
     * @param data 回调Intent（包含识别结果）
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != VOICE_RECOGNITION_REQUEST_CODE) {
            return
        }

        when (resultCode) {
            Activity.RESULT_OK -> {
                // 识别成功，从Intent中提取结果
                val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first match is used. A missing data Intent, a missing list or an empty
                // first string all end in onRecognizeFailed instead of onRecognizeSuccess.
                val resultText = results?.firstOrNull() ?: ""
                if (resultText.isNotEmpty()) {
                    Log.d(TAG, "识别成功：$resultText")
                    listener?.onRecognizeSuccess(resultText)
                } else {
                    Log.w(TAG, "识别结果为空")
                    listener?.onRecognizeFailed("未识别到任何内容")
                }
            }
            Activity.RESULT_CANCELED -> {
                // 用户主动取消识别
                Log.d(TAG, "用户取消了语音识别")
                listener?.onRecognizeCancelled()
            }
            else -> {
                // 其他错误
                Log.e(TAG, "识别失败，结果码：$resultCode")
                // Any code other than RESULT_OK and RESULT_CANCELED, for example 1, lands here,
                // with the code included in the message.
                listener?.onRecognizeFailed("识别失败，错误码：$resultCode")
            }
        }
    }

    /**
     * 释放资源
     * 避免内存泄漏
     */
    fun release() {
        // Only the listener is cleared and the Activity reference stays. A result that arrives
        // afterwards is still parsed but reported to no one.
        listener = null
        Log.d(TAG, "释放系统语音识别资源")
    }

    /**
     * 判断当前设备是否支持系统级语音识别
     */
    fun isRecognizeAvailable(): Boolean {
        // Makes the same resolve check as startRecognize but without extras, so the answer matches
        // the availability check that startRecognize makes before launching.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        return intent.resolveActivity(activity.packageManager) != null
    }
}
