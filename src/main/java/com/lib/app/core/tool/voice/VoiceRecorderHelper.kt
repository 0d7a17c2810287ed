/*
 * Records microphone audio at 16 kHz, mono, 16-bit PCM and saves it as a WAV file. start() writes
 * a 44-byte zero placeholder, opens the file for appending and starts a worker thread that copies
 * recorder reads into the stream. stop() ends the thread, closes the recorder and stream, then
 * rewrites the header with the counted byte total. cancel() and release() do the same teardown but
 * delete the file. The volatile isRecording flag is the only signal between the caller and the
 * worker thread; totalPcmBytes is written by the worker and read by stop() after the join.
 */
package com.lib.app.core.tool.voice

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile

/**
 * 语音录制管理（16k / 单声道 / 16bit PCM -> WAV）
 */
class VoiceRecorderHelper(private val context: Context) {

    /**
     * The header written by updateWavHeader must agree with these values: the byte rate is 16000 ×
     * 1 channel × 16 / 8 = 32000 bytes per second.
     */
    private val sampleRate = 16_000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT

    private var audioRecord: AudioRecord? = null
    private var recordThread: Thread? = null
    /**
     * The worker thread polls this flag, so stop and cancel end its loop by clearing it. The loop
     * also clears it itself when a read or write fails.
     */
    @Volatile private var isRecording = false
    private var outStream: FileOutputStream? = null
    private var currentFile: File? = null

    // 已写入 PCM 字节数（用于修正 WAV 头的 dataLength）
    private var totalPcmBytes = 0L

    /**
     * Returns true without restarting if a recording is already running. A file left over from an
     * unfinished session is first cancelled and deleted. Every failure path calls onError and
     * returns false.
     */
    fun start(onError: (String) -> Unit): Boolean {
        if (isRecording) return true
        if (currentFile != null) cancel()
        val file = createFile() ?: run {
            onError("创建录音文件失败")
            return false
        }
        val minBuf = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        if (minBuf == AudioRecord.ERROR || minBuf == AudioRecord.ERROR_BAD_VALUE) {
            onError("初始化录音失败")
            return false
        }
        // For example, if the minimum buffer is 1280 bytes, the buffer becomes 32000 bytes: 16000
        // samples × 2 bytes, or one second of audio.
        val bufferSize = minBuf.coerceAtLeast(sampleRate * 2) // 约1秒缓冲
        val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize)
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            onError("录音器初始化失败")
            return false
        }
        // 预写44字节 WAV 头占位 (稍后停止时重写)
        try {
            // The file is truncated and padded with 44 zero bytes. PCM appended later then starts
            // at offset 44, which is where the header written by updateWavHeader ends.
            RandomAccessFile(file, "rw").use { raf ->
                raf.setLength(0)
                raf.write(ByteArray(44))
            }
        } catch (e: Exception) {
            recorder.release(); onError(e.message ?: "打开录音文件失败"); return false
        }
        try {
            outStream = FileOutputStream(file, true)
        } catch (e: Exception) {
            recorder.release(); onError(e.message ?: "打开录音文件失败"); return false
        }
        audioRecord = recorder
        currentFile = file
        totalPcmBytes = 0L
        // The flag is set before startRecording so the thread's loop condition is already true.
        // The catch block below rolls it back.
        isRecording = true
        try {
            recorder.startRecording()
        } catch (e: Exception) {
            // 启动失败回滚
            isRecording = false
            safeReleaseRecorder(); safeCloseStream()
            currentFile = null
            onError(e.message ?: "启动录音失败")
            return false
        }
        recordThread = Thread {
            val buf = ByteArray(bufferSize)
            while (isRecording) {
                val read = recorder.read(buf, 0, buf.size)
                // A read of 0 or a negative error code ends capture. Bytes already written stay in
                // the file for stop() to finish.
                if (read <= 0) { isRecording = false; break }
                try { outStream?.write(buf, 0, read); totalPcmBytes += read } catch (_: Exception) { isRecording = false; break }
            }
        }.apply { start() }
        return true
    }

    /**
     * 停止并封装 WAV 头部；成功后回调；若无PCM数据则回调 ("未录制到有效音频")。
     */
    fun stop(onSuccess: (File) -> Unit, onError: (String) -> Unit) {
        val file = currentFile ?: run { onError("未开始录音"); return }
        if (isRecording) {
            isRecording = false
            // The join waits up to 1.5 s for the last write to land before the stream is flushed
            // and closed.
            try { recordThread?.join(1500) } catch (_: Exception) {}
        }
        try { audioRecord?.stop() } catch (_: Exception) {}
        safeReleaseRecorder(); safeCloseStream()
        // If no samples were written, the file holds only the placeholder header, so it is deleted
        // instead of returned.
        if (totalPcmBytes <= 0) {
            // 没有录到音频，删除空文件
            file.delete()
            currentFile = null
            onError("未录制到有效音频")
            return
        }
        try {
            updateWavHeader(file, totalPcmBytes)
        } catch (e: Exception) {
            file.delete(); currentFile = null
            onError(e.message ?: "写入音频头失败"); return
        }
        currentFile = null
        onSuccess(file)
    }

    /** 取消录制：停止采集并删除已生成文件 */
    fun cancel() {
        // The file is captured before the field is cleared so it can still be deleted after the
        // stream is closed.
        val file = currentFile
        if (isRecording) {
            // 停止采集线程
            isRecording = false
            try { recordThread?.join(800) } catch (_: Exception) {}
        }
        try { audioRecord?.stop() } catch (_: Exception) {}
        safeReleaseRecorder(); safeCloseStream()
        currentFile = null
        totalPcmBytes = 0L
        file?.delete()
    }

    fun release() { cancel() }

    // --- 内部工具 ---
    private fun safeReleaseRecorder() { try { audioRecord?.release() } catch (_: Exception) {} finally { audioRecord = null; recordThread = null } }
    private fun safeCloseStream() { try { outStream?.flush() } catch (_: Exception) {}; try { outStream?.close() } catch (_: Exception) {} finally { outStream = null } }

    /**
     * Every field is written little-endian, 44 bytes in all. For example, 10 s of audio gives
     * 320000 PCM bytes, a RIFF size of 320036 and a data size of 320000.
     */
    private fun updateWavHeader(file: File, pcmBytes: Long) {
        val byteRate = sampleRate * 1 * 16 / 8
        val chunkSize = 36 + pcmBytes
        RandomAccessFile(file, "rw").use { raf ->
            raf.seek(0)
            raf.writeBytes("RIFF")
            raf.writeIntLE(chunkSize.toInt())
            raf.writeBytes("WAVE")
            raf.writeBytes("fmt ")
            raf.writeIntLE(16) // Subchunk1Size
            raf.writeShortLE(1) // PCM
            raf.writeShortLE(1) // NumChannels
            raf.writeIntLE(sampleRate)
            raf.writeIntLE(byteRate)
            raf.writeShortLE(2) // BlockAlign
            raf.writeShortLE(16) // BitsPerSample
            raf.writeBytes("data")
            raf.writeIntLE(pcmBytes.toInt())
        }
    }

    /**
     * The lowest byte is written first: 16000 (0x3E80) becomes 80 3E 00 00.
     */
    private fun RandomAccessFile.writeIntLE(value: Int) {
        write(value and 0xFF)
        write((value shr 8) and 0xFF)
        write((value shr 16) and 0xFF)
        write((value shr 24) and 0xFF)
    }
    private fun RandomAccessFile.writeShortLE(value: Short) {
        write(value.toInt() and 0xFF)
        write((value.toInt() shr 8) and 0xFF)
    }

    /**
     * Returns null when the storage directory is unavailable. The file name carries the current
     * millisecond timestamp.
     */
    private fun createFile(): File? {
        // Android 10+ 使用应用私有外部存储音乐目录，低版本使用外部存储根目录。
        val baseDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        } else {
            @Suppress("DEPRECATION")
            Environment.getExternalStorageDirectory()
        } ?: return null
        if (!baseDir.exists()) baseDir.mkdirs()
        return File(baseDir, "voice_${System.currentTimeMillis()}.wav")
    }
}
