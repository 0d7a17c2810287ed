/*
 * Holds two shared OkHttp clients built from the app's factory client, and picks URL schemes from
 * a host string. streamClient has no read or write timeout, for long-lived streams; requestClient
 * copies it and adds connect and write limits.
 */
package com.facebook.react.devsupport.inspector

import network.HttpClientFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

public object InspectorHttpClients {
    public val streamClient: OkHttpClient =
        HttpClientFactory.getClient().newBuilder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.MILLISECONDS)
            .readTimeout(0, TimeUnit.MINUTES)
            .build()

    /**
     * Read timeout stays 0, meaning unlimited, because it is inherited from streamClient.
     */
    public val requestClient: OkHttpClient =
        streamClient.newBuilder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

    /**
     * Any host containing ":443", for example "host:443", gets "https"; a host with no explicit
     * port gets "http".
     */
    public fun getHttpScheme(host: String): String = if (host.contains(":443")) "https" else "http"

    public fun getWebSocketScheme(host: String): String = if (host.contains(":443")) "wss" else "ws"
}
