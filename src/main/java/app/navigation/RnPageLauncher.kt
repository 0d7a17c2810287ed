/*
 * Opens RN pages either as an embedded fragment or as a full activity. Both share the Bundle from
 * buildRnBundle. That Bundle holds a JSON RnPageRequest with a fresh UUID plus the page, an API
 * host and a container mode. Fragment mode uses "nativeTab" and activity mode uses "full".
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.base.hs.net.ApiHost
import com.melvelin.react.host.MelvelinReactFragment
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.JsonUtils
import java.util.UUID

/**
 * RN 页面启动器。
 */
object RnPageLauncher {
    /** 通过反射创建嵌入 RN 页面的 Fragment，失败时返回 null。 */
    fun createRnFragment(page: String, data: Map<String, Any?> = emptyMap()): Fragment? {
        // The fragment is created reflectively. Any Throwable, such as a missing method or a
        // failed cast, is logged and produces null.
        return try {
            val method = MelvelinReactFragment::class.java.getMethod("newInstance", Bundle::class.java)
            // invoke receives null as its receiver because newInstance is called as a static
            // method.
            method.invoke(null, buildRnBundle(page, data, "nativeTab")) as Fragment
        } catch (throwable: Throwable) {
            Log.e("RnPageLauncher", "创建 RN Fragment 失败，page=$page", throwable)
            null
        }
    }

    /** RN 页面请求数据，序列化后作为 jsonData 传入。 */
    data class RnPageRequest(
        val requestId: String,
        val action: String,
        val payload: Map<String, Any?>,
    )

    fun openRnPage(context: Context, page: String, data: Map<String, Any?> = emptyMap()) {
        context.startActivity(buildRnIntent(context, page, data))
    }

    fun openHome(context: Context) {
        openRnPage(context, "home")
    }

    /**
     * The activity is addressed by its class name string, so the launcher needs no compile-time
     * reference to it.
     */
    fun buildRnIntent(context: Context, page: String?, data: Map<String, Any?>?): Intent {
        return Intent().setClassName(context, "com.melvelin.react.host.MelvelinReactActivity").apply {
            putExtra("initialProps", buildRnBundle(page, data, "full"))
        }
    }

    /**
     * Each call creates a new requestId. The page appears both inside the JSON payload and as its
     * own "page" string.
     */
    fun buildRnBundle(page: String?, data: Map<String, Any?>?, containerMode: String?): Bundle {
        return Bundle().apply {
            putString(
                "jsonData",
                JsonUtil.toJson(
                    RnPageRequest(
                        requestId = UUID.randomUUID().toString(),
                        action = "navigation.openRnPage",
                        payload = mapOf("page" to page, "data" to data)
                    )
                )
            )
            putString("page", page)
            putString("apiHost", ApiHost.baseHttp(""))
            putString("containerMode", containerMode)
        }
    }
}
