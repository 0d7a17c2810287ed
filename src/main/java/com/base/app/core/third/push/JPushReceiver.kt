/*
 * Handles push SDK callbacks: on registration it stores the registration id through
 * AppPreferences, and when a tag operation reports error code 6002 it resubmits the tag list saved
 * under "JPushTagInfo" in SettingsStore. The alias callback only defers to the superclass.
 */
package com.base.app.core.third.push

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.base.app.core.model.entity.login.JPushInfoEntity
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 极光推送接收器，处理 JPush 注册、别名、标签等回调
 */
class JPushReceiver : JPushMessageReceiver(), CoroutineScope {

    companion object

    /**
     * MainScope runs on the main dispatcher, so coroutines launched through this receiver's
     * coroutineContext run on the main thread.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext get() = scope.coroutineContext

    /** 当前重试次数 */
    private var retryCount: Int? = SettingsStore.get("retryCount", 0)

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        AppPreferences.setJpushId(registrationId)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)

        // 错误码 6002 时，用本地保存的标签重新设置
        if (jPushMessage.errorCode == 6002) {
            // If no tags were saved, a default JPushInfoEntity is used and its tagList is sent.
            // The retry has no cap: every further 6002 result arriving here triggers another
            // setTags call.
            val jpushInfo = SettingsStore.get("JPushTagInfo", JPushInfoEntity())
            JPushInterface.setTags(context, 2, jpushInfo.tagList)
        }
    }
}
