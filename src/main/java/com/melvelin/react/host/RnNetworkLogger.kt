/*
 * Writes network log messages on one background daemon thread, so the pieces of one message come
 * out together and in submission order. Up to 100 messages can wait in the queue; after that
 * DiscardPolicy drops new ones silently, so callers never block.
 */
package com.melvelin.react.host

import android.util.Log
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * RN 网络日志输出器。
 *
 * 日志写入放到单线程后台队列中执行，避免同一条日志内部因为多次 Logcat 调用而断成碎片。
 */
internal object RnNetworkLogger {
    private const val TAG = "RnNetworkLog"
    private const val MAX_PENDING_LOGS = 100
    private const val LOG_CHUNK_SIZE = 1000

    private val executor = ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        ArrayBlockingQueue(MAX_PENDING_LOGS),
        { runnable ->
            Thread(runnable, "rn-network-logger").apply {
                isDaemon = true
            }
        },
        ThreadPoolExecutor.DiscardPolicy()
    )

    fun log(message: String) {
        executor.execute {
            // For example, a 2,500-character message is logged as pieces of 1000, 1000 and 500
            // characters.
            message.chunked(LOG_CHUNK_SIZE).forEach { chunk ->
                Log.i(TAG, chunk)
            }
        }
    }
}
