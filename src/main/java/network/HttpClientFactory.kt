package network

import okhttp3.OkHttpClient

/**
 * The shared OkHttpClient that the dev-support inspector clients derive theirs from.
 */
object HttpClientFactory {
    private val sharedClient: OkHttpClient by lazy { OkHttpClient() }

    @JvmStatic
    fun getClient(): OkHttpClient = sharedClient
}
