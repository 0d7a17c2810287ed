/*
 * Times and logs OkHttp calls that carry the RequestSource header, and lets every other request
 * pass through untouched. For a tagged call, the request body is turned into text before the call
 * proceeds, and the elapsed time is measured around chain.proceed. One multi-line message is then
 * handed to RnNetworkLogger, holding the URL and cost, the request body, and either the response
 * body or the exception message. A caught IOException is rethrown after logging, so the caller
 * still sees the failure.
 */
package com.melvelin.react.host

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.concurrent.TimeUnit

class RnNetworkLogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only the header's presence is checked, so any value counts, even an empty one.
        if (request.header(BACKEND_REQUEST_SOURCE_HEADER) == null) {
            return chain.proceed(request)
        }

        // The body is captured before proceeding, so it is available for the failure log too.
        val requestBody = readRequestBody(request.body)
        val startNanos = System.nanoTime()

        return try {
            val response = chain.proceed(request)
            // Truncates toward zero, e.g. 1,999,999 ns is logged as 1 ms.
            val costMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
            RnNetworkLogger.log(
                buildString {
                    append("RN请求地址：| ").append(request.url).append("  ---耗时: ").append(costMillis).append("ms")
                    append('\n')
                    append("RN请求入参: ").append(requestBody)
                    append('\n')
                    append("RN请求返回: ").append(readResponseBody(response))
                    append('\n')
                }
            )
            // The body is still unread here because readResponseBody only peeks it.
            response
        } catch (error: IOException) {
            val costMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos)
            RnNetworkLogger.log(
                buildString {
                    append("RN请求地址：| ").append(request.url).append("  ---耗时: ").append(costMillis).append("ms")
                    append('\n')
                    append("RN请求入参: ").append(requestBody)
                    append('\n')
                    append("RN异常信息: ").append(error.message ?: error.javaClass.simpleName)
                    append('\n')
                }
            )
            // Only IOException is caught, so other exceptions propagate without a log entry.
            throw error
        }
    }

    /**
     * Checks run in a fixed order: null, then duplex or one-shot, multipart, non-text, unknown
     * length, and finally over the limit. Only a body that passes all of them is written out,
     * because a one-shot body can be written just once and writing it here would use it up before
     * the real send.
     */
    private fun readRequestBody(body: RequestBody?): String {
        if (body == null) {
            return EMPTY_BODY
        }
        val mediaType = body.contentType()
        if (body.isDuplex() || body.isOneShot()) {
            return "<流式或一次性请求体，已跳过>"
        }
        if (mediaType?.type?.equals("multipart", ignoreCase = true) == true) {
            return "<Multipart 请求体，已跳过>"
        }
        if (!isTextContent(mediaType)) {
            return "<二进制请求体，已跳过: ${mediaType ?: UNKNOWN_CONTENT_TYPE}>"
        }
        // A thrown contentLength becomes -1 and is handled like an unknown length.
        val contentLength = runCatching { body.contentLength() }.getOrDefault(-1L)
        if (contentLength < 0) {
            return "<长度未知的请求体，已跳过>"
        }
        // Exactly 65,536 bytes still passes; 65,537 is skipped.
        if (contentLength > MAX_BODY_BYTES) {
            return "<请求体超过 64 KB，已跳过: $contentLength bytes>"
        }
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            // Checked again because the declared length can differ from the bytes actually
            // written.
            if (buffer.size > MAX_BODY_BYTES) {
                return "<请求体超过 64 KB，已跳过: ${buffer.size} bytes>"
            }
            // The charset parameter of the content type wins, so "text/plain; charset=GBK" decodes
            // as GBK; otherwise UTF-8 is used.
            val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            buffer.readString(charset).ifEmpty { EMPTY_BODY }
        } catch (error: Throwable) {
            "<请求体读取失败: ${error.message ?: error.javaClass.simpleName}>"
        }
    }

    private fun readResponseBody(response: Response): String {
        val responseBody = response.body ?: return EMPTY_BODY
        val mediaType = responseBody.contentType()
        if (!isTextContent(mediaType)) {
            // contentLength is -1 here when the server sent no length.
            return "<二进制响应体，已跳过: ${mediaType ?: UNKNOWN_CONTENT_TYPE}, ${responseBody.contentLength()} bytes>"
        }
        return try {
            // Peek one byte past the limit to detect truncation without consuming the body
            val peekedBytes = response.peekBody(MAX_BODY_BYTES + 1).bytes()
            // For example, a 100 KB body peeks 65,537 bytes, is marked truncated and keeps the
            // first 65,536.
            val truncated = peekedBytes.size > MAX_BODY_BYTES
            val bodyBytes = if (truncated) {
                peekedBytes.copyOf(MAX_BODY_BYTES.toInt())
            } else {
                peekedBytes
            }
            val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            buildString {
                append(String(bodyBytes, charset).ifEmpty { EMPTY_BODY })
                if (truncated) {
                    append("\n<响应体超过 64 KB，内容已截断>")
                }
            }
        } catch (error: Throwable) {
            "<响应体读取失败: ${error.message ?: error.javaClass.simpleName}>"
        }
    }

    /**
     * A missing content type counts as text. Subtypes match by substring, so "vnd.api+json" is
     * text while "octet-stream" is binary.
     */
    private fun isTextContent(contentType: MediaType?): Boolean {
        if (contentType == null) {
            return true
        }
        if (contentType.type.equals("text", ignoreCase = true)) {
            return true
        }
        val subtype = contentType.subtype.lowercase()
        return TEXT_SUBTYPES.any { textSubtype -> subtype.contains(textSubtype) }
    }

    private companion object {
        /**
         * 65,536 bytes, the shared limit for both request and response bodies.
         */
        const val MAX_BODY_BYTES = 64L * 1024L
        const val EMPTY_BODY = "<空>"
        const val UNKNOWN_CONTENT_TYPE = "未知类型"
        const val BACKEND_REQUEST_SOURCE_HEADER = "RequestSource"
        val TEXT_SUBTYPES = listOf(
            "json",
            "xml",
            "html",
            "javascript",
            "graphql",
            "x-www-form-urlencoded"
        )
    }
}
