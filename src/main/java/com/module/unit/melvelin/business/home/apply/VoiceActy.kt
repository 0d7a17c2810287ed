/*
 * Records audio on a screen with start and stop buttons and shows the outcome in a text view.
 * initData creates the recorder helper and initEvent wires the buttons. Start first asks
 * PermissionX for storage and record-audio permissions, and only starts recording once all of them
 * are granted. Stop hands back either the recorded file or an error message, and each result is
 * moved onto the UI thread before the view is touched. initData must run before either button is
 * pressed, or the lateinit recorder is read unset.
 */
package com.module.unit.melvelin.business.home.apply

import android.Manifest
import android.annotation.SuppressLint
import android.widget.Toast
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.voice.VoiceRecorderHelper
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyApplyVoiceBinding
import com.permissionx.guolindev.PermissionX

class VoiceActy : BaseActy<ActyApplyVoiceBinding>(R.layout.acty_apply_voice){

    /**
     * Assigned only in initData; any click handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voiceRecorder: VoiceRecorderHelper

    override fun createBinding(): ActyApplyVoiceBinding {
        return ActyApplyVoiceBinding.inflate(layoutInflater);
    }

    override fun initEvent() {
        initSpeechHelper()

        binding.btnStart.setOnClickListener {
            requestAudioPermissionAndStart()
        }

        binding.btnStop.setOnClickListener {
            stopRecording()
        }
    }

    override fun initData() {
        voiceRecorder = VoiceRecorderHelper(this)
    }

    private fun requestAudioPermissionAndStart() {
        // All three permissions must be granted; if any is refused, the refused names are joined
        // into a toast and no recording starts.
        PermissionX.init(context)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    startRecording()
                } else {
                    ToastUtils.showShort("拒绝以下权限无法使用语音识别：" + deniedList.joinToString())
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun startRecording() {
        // start returns a Boolean right away, while failures may also arrive later through the
        // callback.
        val success = voiceRecorder.start { errorMsg ->
            // 失败后主线程回调
            runOnUiThread {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
                binding.tvResult.text = "失败..."+errorMsg
            }
        }
        // The status text is set here only on success; on failure the callback writes the error
        // text instead.
        if (success) {
            binding.tvResult.text = "开始录制语音..."

        }
    }

    @SuppressLint("SetTextI18n")
    private fun stopRecording() {
        // The first lambda receives the recorded File on success and the second receives an error
        // message; only one of them is expected to set the result text.
        voiceRecorder.stop({ audioFile ->
            // 成功后主线程回调
            runOnUiThread {
                MyLog.i("录制完成！文件路径：" + audioFile.absolutePath)
                binding.tvResult.text="录制完成！文件路径：" + audioFile.absolutePath
            }
        }, { errorMsg ->
            // 失败后主线程回调
            runOnUiThread {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
                binding.tvResult.text = "录制失败"+errorMsg
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initSpeechHelper() {

    }

}
