/*
 * Wraps the platform SpeechRecognizer so a caller can run one in-app dictation session at a time
 * and receive partial text, final text, errors and an end signal through
 * OnSpeechRecognitionListener. startListening checks the busy flag and the RECORD_AUDIO
 * permission, then creates one recognizer on the main thread when none exists, and starts it with
 * a shared intent. The RecognitionListener built in createRecognitionListener then updates
 * isListening and forwards engine events. Every listener callback is posted to the main looper
 * rather than called inline, so it runs after the current call returns. release destroys the
 * recognizer and drops the listener, so a later session needs a fresh
 * setOnSpeechRecognitionListener call.
 */
package com.module.unit.melvelin.business.home.apply.tools

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.core.app.ActivityCompat
import java.util.Locale

/**
 * 语音识别助手类
 * 使用 Android 原生的 SpeechRecognizer API 实现语音转文字功能
 * 无需启动系统 Activity，在应用内直接使用麦克风进行语音识别
 *
 * 使用说明：
 * 1. 在需要使用语音识别的地方创建实例
 * 2. 设置 OnSpeechRecognitionListener 监听回调
 * 3. 调用 startListening() 开始监听
 * 4. 在 onDestroy() 中调用 release() 释放资源
 *
 * 注意事项：
 * - 需要 RECORD_AUDIO 权限
 * - SpeechRecognizer 必须在主线程调用
 * - 每个时刻只能有一个监听任务
 */
class SpeechRecognizerHelper(
    private val context: Context,
) {
    private val TAG = "SpeechRecognizerHelper"

    // 语音识别器实例
    private var speechRecognizer: SpeechRecognizer? = null

    // 使用 mainLooper 的 Handler，用于调度主线程回调
    private val mainHandler = Handler(Looper.getMainLooper())

    // 回调监听器
    private var listener: OnSpeechRecognitionListener? = null

    // 标记是否正在识别中
    private var isListening = false

    // 识别意图（懒加载，避免重复创建）
    private val recognitionIntent by lazy {
        // The intent is built once and reused for every session. setLanguage edits this same
        // instance, so a language change is picked up by the next startListening. With
        // EXTRA_MAX_RESULTS set to 1, the result handlers read only the first entry of each list.
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            // 使用自由形式的语言模型
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

            // 设置语言为中文
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.CHINA.toLanguageTag())

            // 只返回一个最匹配的结果
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)

            // 启用部分结果，实现实时回显
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)

            // 设置静音检测超时时间
            // 表示识别结束之前期望的语音最短长度的约计值（单位：毫秒）
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 1000)
            // 表示输入被视为完整输入所需的最短静音时长的约计值（单位：毫秒）
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 3000)
        }

    }

    /**
     * 语音识别监听器接口
     */
    interface OnSpeechRecognitionListener {
        /**
         * 开始监听
         */
        fun onListeningStart()

        /**
         * 部分识别结果回调（实时回显）
         * @param text 部分识别内容
         */
        fun onPartialResult(text: String)

        /**
         * 识别结束回调
         * @param text 完整识别文本
         */
        fun onResult(text: String)

        /**
         * 识别错误回调
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        fun onError(errorCode: Int, errorMsg: String)

        /**
         * 识别结束（无论成功或失败）
         */
        fun onEnd()
    }

    /**
     * 设置识别监听器
     */
    fun setOnSpeechRecognitionListener(listener: OnSpeechRecognitionListener) {
        // The listener is read when each posted callback runs, not when it is posted. Replacing or
        // clearing it therefore also redirects callbacks that are already queued.
        this.listener = listener
    }

    /**
     * 初始化语音识别器
     * 在 startListening() 时自动初始化
     */
    private fun initRecognizer(): Boolean {
        // 必须在主线程调用
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e(TAG, "SpeechRecognizer 必须在主线程初始化")
            // The error is posted while false is returned at once, so the caller gets both the
            // false return and a later onError.
            mainHandler.post {
                listener?.onError(SpeechRecognizer.ERROR_CLIENT, "识别器必须在主线程初始化")
            }
            return false
        }

        // 如果已经初始化，直接返回
        if (speechRecognizer != null) {
            // Once created, the recognizer is reused for every later session until release sets it
            // back to null.
            return true
        }

        // 检查设备是否支持语音识别
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            Log.e(TAG, "设备不支持语音识别服务")
            mainHandler.post {
                // -1 is passed on as it is, and is not one of the codes that onError's message
                // table maps.
                listener?.onError(-1, "当前设备不支持语音识别")
            }
            return false
        }

        try {
            // 创建语音识别器
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
            // Attached once at creation, so the same RecognitionListener object serves every
            // session of this recognizer.
            speechRecognizer?.setRecognitionListener(createRecognitionListener())
            return true
        } catch (e: Exception) {
            Log.e(TAG, "初始化识别器失败: ${e.message}", e)
            mainHandler.post {
                listener?.onError(SpeechRecognizer.ERROR_CLIENT, "初始化失败: ${e.message}")
            }
            return false
        }
    }

    /**
     * 创建识别监听器
     */
    private fun createRecognitionListener(): RecognitionListener {
        return object : RecognitionListener {
            /**
             * isListening is already set by startListening once the session is requested, and is
             * set again here when the engine reports it is ready.
             */
            override fun onReadyForSpeech(params: Bundle?) {
                // 准备好接收语音输入
                isListening = true
                Log.d(TAG, "准备好接收语音输入")
                mainHandler.post {
                    listener?.onListeningStart()
                }
            }

            override fun onBeginningOfSpeech() {
                // 开始说话
                Log.d(TAG, "开始说话")
            }

            override fun onRmsChanged(rmsdB: Float) {
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                // 接收到语音数据
            }

            override fun onEndOfSpeech() {
                // 结束说话
                Log.d(TAG, "结束说话")
            }

            override fun onError(error: Int) {
                // Clearing the flag here lets a new startListening succeed right after a failure.
                isListening = false
                // Codes outside the listed constants fall to the else branch; for example, error
                // 42 gives "未知错误: 42".
                val errorMsg = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "音频录制错误"
                    SpeechRecognizer.ERROR_CLIENT -> "客户端错误（检查初始化/生命周期）"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "权限不足"
                    SpeechRecognizer.ERROR_NETWORK -> "网络错误"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "网络超时"
                    SpeechRecognizer.ERROR_NO_MATCH -> "没有匹配的识别结果"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "识别器正忙，请稍后再试"
                    SpeechRecognizer.ERROR_SERVER -> "服务器错误"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "语音输入超时"
                    else -> "未知错误: $error"
                }
                Log.e(TAG, "识别错误: $errorMsg (code: $error)")
                mainHandler.post {
                    listener?.onError(error, errorMsg)
                }
                // onError and onEnd are posted separately to the same main looper, so they run in
                // that order, with onError first.
                mainHandler.post {
                    listener?.onEnd()
                }
            }

            override fun onResults(results: Bundle?) {
                isListening = false
                // 获取识别结果
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A null bundle or an empty list gives "", and onResult is still delivered with
                // that empty string instead of being turned into an error.
                val text = matches?.firstOrNull() ?: ""
                Log.d(TAG, "识别结果: $text")
                mainHandler.post {
                    listener?.onResult(text)
                }
                // onEnd is queued after onResult, as on the error path, so onEnd marks the close
                // of either outcome.
                mainHandler.post {
                    listener?.onEnd()
                }
            }

            override fun onPartialResults(partialResults: Bundle?) {
                // 获取部分识别结果
                val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Partial results leave isListening unchanged. Only the first entry of each bundle
                // is forwarded, and a missing one arrives as "".
                val text = matches?.firstOrNull() ?: ""
                Log.d(TAG, "部分识别结果: $text")
                mainHandler.post {
                    listener?.onPartialResult(text)
                }
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                // 事件回调（预留）
            }
        }
    }

    /**
     * 开始语音识别
     * 需要确保：
     * 1. 已授予 RECORD_AUDIO 权限
     * 2. 在主线程调用
     *
     * @return 是否成功启动监听
     */
    fun startListening(): Boolean {
        // 检查是否正在识别中
        if (isListening) {
            // The busy check comes first, so a second call while a session runs reports
            // ERROR_CLIENT with a busy message and leaves the running session untouched.
            Log.w(TAG, "已有识别任务在运行，请勿重复调用")
            mainHandler.post {
                listener?.onError(SpeechRecognizer.ERROR_CLIENT, "识别器正忙，请稍后再试")
            }
            return false
        }

        // 检查录音权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "缺少录音权限")
            // Permission is checked before initRecognizer, so a missing permission never leads to
            // a recognizer being created.
            mainHandler.post {
                listener?.onError(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS, "缺少录音权限，请先申请")
            }
            return false
        }

        // 确保识别器已初始化
        if (!initRecognizer()) {
            return false
        }

        // 启动语音识别
        return try {
            speechRecognizer?.startListening(recognitionIntent)
            // The flag is set as soon as the request goes through, before onReadyForSpeech. A
            // quick second call is therefore rejected by the busy check even before the engine is
            // ready.
            isListening = true
            Log.d(TAG, "开始语音识别监听")
            true
        } catch (e: Exception) {
            // The recognizer itself is kept, so the next attempt reuses it without going through
            // creation again.
            isListening = false
            Log.e(TAG, "启动识别失败: ${e.message}", e)
            mainHandler.post {
                listener?.onError(SpeechRecognizer.ERROR_CLIENT, "启动失败: ${e.message}")
            }
            false
        }
    }

    /**
     * 停止语音识别监听
     * 会立即停止录音并返回当前结果
     */
    fun stopListening() {
        // Does nothing unless a session has been started. Any final text still comes
        // through onResults.
        if (isListening) {
            try {
                speechRecognizer?.stopListening()
                // Clearing the flag now, instead of waiting for onResults, lets startListening be
                // called again before the final result arrives.
                isListening = false
                Log.d(TAG, "停止语音识别监听")
            } catch (e: Exception) {
                Log.e(TAG, "停止识别失败: ${e.message}", e)
            }
        }
    }

    /**
     * 取消语音识别
     * 会立即取消识别，不返回结果
     */
    fun cancelListening() {
        try {
            // Unlike stopListening, this has no isListening check, so it runs even when idle. With
            // no recognizer the cancel call is skipped and the flag is still cleared.
            speechRecognizer?.cancel()
            isListening = false
            Log.d(TAG, "取消语音识别监听")
        } catch (e: Exception) {
            Log.e(TAG, "取消识别失败: ${e.message}", e)
        }
    }

    /**
     * 释放语音识别资源
     * 应该在 Activity/Fragment 销毁时调用
     *
     * ⚠️ 重要：每次销毁清除所有回调，确保下次使用时重新绑定，避免内存泄漏
     */
    fun release() {
        try {
            // 取消任何正在进行的识别
            cancelListening()

            // 销毁识别器
            speechRecognizer?.destroy()
            // Nulling the reference makes the next startListening go through initRecognizer and
            // create a new recognizer. The listener is cleared below, so callbacks queued before
            // release find no listener when they run.
            speechRecognizer = null

            // 重置状态
            isListening = false

            // ⚠️ 清除所有回调，确保下次使用时重新绑定
            listener = null

            Log.d(TAG, "释放语音识别资源完成")
        } catch (e: Exception) {
            Log.e(TAG, "释放资源失败: ${e.message}", e)
        }
    }

    /**
     * 设置识别语言
     * @param locale 语言区域设置
     */
    fun setLanguage(locale: Locale) {
        // Reading recognitionIntent here creates it first if it does not yet exist. The new tag is
        // read by the next startListening call.
        recognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag())
    }

}
