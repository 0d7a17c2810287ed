/*
 * Streams the response to an HTTP GET to a listener as chunks of text. fetch builds the request
 * and enqueues it on the shared stream client. The OkHttp callback thread then reports headers,
 * zero or more data chunks and completion, or an error at any stage. Because streamClient has no
 * read timeout, a slow body keeps the callback reading until the server closes the stream.
 */
package com.facebook.react.devsupport.inspector

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

public object InspectorNetworkFetcher {
    @JvmStatic
    public fun fetch(
        url: String,
        listener: InspectorNetworkRequestListener,
    ) {
        val request =
            try {
                // A malformed URL or an unsupported scheme makes the builder throw, so the
                // listener gets an error and nothing is enqueued.
                Request.Builder().url(url).build()
            } catch (_: IllegalArgumentException) {
                listener.onError("Not a valid URL: $url")
                return
            }

        InspectorHttpClients.streamClient.newCall(request).enqueue(
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    // Failures caused by cancelling the call are not reported to the listener.
                    if (!call.isCanceled()) {
                        listener.onError(e.message)
                    }
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // Only one value is kept for each header name.
                    val headers =
                        response.headers.names().associateWith { name -> response.headers[name] }
                    listener.onHeaders(response.code, headers)

                    try {
                        response.body.use { body ->
                            if (body != null) {
                                // The reader decodes UTF-8 across buffer boundaries, so a
                                // multibyte character split between reads stays whole; each onData
                                // call carries up to 8192 chars.
                                body.byteStream().reader(Charsets.UTF_8).use { stream ->
                                    val buffer = CharArray(8 * 1024)
                                    while (true) {
                                        val count = stream.read(buffer)
                                        if (count == -1) {
                                            break
                                        }
                                        listener.onData(String(buffer, 0, count))
                                    }
                                }
                            }
                            // Completion is reported before the body is closed.
                            listener.onCompletion()
                        }
                    } catch (e: IOException) {
                        // A read failure after onHeaders lands here, so a listener can see headers
                        // followed by an error instead of completion.
                        listener.onError(e.message)
                    }
                }
            },
        )
    }
}
