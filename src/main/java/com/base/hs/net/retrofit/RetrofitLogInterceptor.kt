/*
 * Logs each HTTP call passing through OkHttp by timing it and logging the URL, the request body
 * and the full response text. When the response's error code is 101, it also saves the request URL
 * in preferences. The response body is read into a string and then rebuilt, so later readers still
 * get the content.
 */
package com.base.hs.net.retrofit

import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class RetrofitLogInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Elapsed time spans the whole downstream chain, network round trip included.
        val t1 = System.currentTimeMillis()
        val request = chain.request()
        val response = chain.proceed(chain.request())
        val t2 = System.currentTimeMillis()
        MyLog.i(
            TAG,
            "请求地址：| " + request.url + "---" + "耗时:" + (t2 - t1) + "毫秒----------"
        )
        //打印request参数
        printParams(request.body)
        val responseBody = response.body
        // string() reads and closes the body, which can be read only once, so the response below
        // gets a new body built from this text.
        val result = responseBody?.string()
        MyLog.i(TAG, "请求返回：| Response:$result")
        if (JSONTools.optErrorCode(result) == 101) {
            SPUtil.put("requestURl", request.url.toString())
        }
        return response.newBuilder()
            .body(result?.toResponseBody(responseBody?.contentType()))
            .build()
    }

    private fun printParams(body: RequestBody?) {
        if (body == null) return
        try {
            val requestBuffer = Buffer()
            body.writeTo(requestBuffer)
            // charset(UTF_8) handles a content type with no charset, and the null check handles a
            // body with no content type at all.
            var charset = body.contentType()?.charset(StandardCharsets.UTF_8)
            if (charset == null) {
                charset = StandardCharsets.UTF_8
            }
            MyLog.i(TAG, "请求参数：" + " | " + charset?.let { requestBuffer.readString(it) })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "RetrofitLog"
    }
}
