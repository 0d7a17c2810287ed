/*
 * Builds one shared OkHttp client and Retrofit builder, then hands out Retrofit service proxies
 * for any base URL. Every request passes through a header interceptor that reads the token,
 * language and currency at send time, then through a logging interceptor. The builder is shared
 * between callers, so retrofit() locks it while setting the base URL and building.
 */
package com.base.hs.net.retrofit

import android.util.Base64

import com.base.hs.net.json.JsonConverterFactory
import com.custom.util.AppGlobals
import com.efs.sdk.net.OkHttpInterceptor
import com.efs.sdk.net.OkHttpListener
import com.lib.app.core.tool.AppPreferences

import java.net.URLEncoder
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * 网络基类
 */
class NetRetrofit private constructor() {

    /**
     * Kept as a builder so each call can set its own base URL before building.
     */
    private val retrofit: Retrofit.Builder

    init {
        // Header values are read on every request, so a new token, language or currency applies to
        // the next call. Device and system strings are URL-encoded because OkHttp rejects
        // non-ASCII header values, and CR/LF is stripped because Base64.DEFAULT adds a trailing
        // line break.
        val authorizationInterceptor = Interceptor { chain ->
            /**
             * 添加token的拦截器
             */
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")//请求类型
                    .addHeader("Accept", "application/json")
                    .addHeader("RequestSource", "Android")//请求来源为Android
                    .addHeader("SoftwareVersion", AppGlobals.versionName)
                    .addHeader(
                        "DeviceInformation",
                        URLEncoder.encode(AppGlobals.deviceInformation, "UTF-8")
                    )
                    .addHeader(
                        "SystemVersion",
                        URLEncoder.encode(AppGlobals.systemVersion, "UTF-8")
                    )  //系统版本
                    .addHeader("Token", AppPreferences.sToken)
                    .addHeader("LanguageType", AppPreferences.userLanguage.toString())
                    .addHeader(
                        "Authorization",
                        "Basic " + Base64.encodeToString(
                            ("YOUR_API_KEY:YOUR_API_SECRET").toByteArray(),
                            Base64.DEFAULT
                        ).replace("[\r\n]".toRegex(), "")
                    )
                    .addHeader("Jj-Gg", AppGlobals.channelName)
                    .addHeader("CurrencyType", AppPreferences.userCurrency.toString())
                    .build()
            )
        }


        // Application interceptors run in the order they are added, so the logger sees the headers
        // added above.
        val client = OkHttpClient.Builder()
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(RetrofitLogInterceptor())
            .eventListenerFactory(OkHttpListener.get())
            .addNetworkInterceptor(OkHttpInterceptor())
            .build()

        // No base URL is set here; retrofit() must set one before build() succeeds.
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    }

    companion object {
        /**
         * Lets Java code reach the singleton through a static getter; creation happens once, under
         * a lock.
         */
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetRetrofit() }
    }

    fun <T> retrofit(baseHttp: String, service: Class<T>): T {
        // baseUrl changes the shared builder, so setting it and building must happen under one
        // lock, or another thread's URL could slip in. Each call builds a new Retrofit instance.
        return synchronized(retrofit) { retrofit.baseUrl(baseHttp).build() }.create(service)

    }


}
