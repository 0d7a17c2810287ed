/*
 * Turns a tapped push notification into navigation. Each skipNext overload gets a JSON payload,
 * one from the "n_extras" field of a raw message and the other from the bundle extra
 * "cn.jpush.android.EXTRA". Both then read OrderID and Type from the nested "Data" object and pass
 * them to routeByType. routeByType maps Type to a business type and fromType, and dispatchOrder
 * wraps these in PushOrderParams for AppNavigator.openPush. If parsing fails, the activity stack
 * is cleared down to main and main is opened.
 */
package com.base.app.core.third.push

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.navigation.AppNavigator
import com.base.app.core.model.params.push.PushOrderParams
import com.custom.util.StringUtils
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LogUtils
import com.lib.app.push.IPush
import org.json.JSONException
import org.json.JSONObject

/**
 * 推送跳转实现
 */
class PushImpl : IPush {

    companion object {}

    override fun skipNext(context: Context, message: String?) {
        Log.w("PushImpl", "MyReceiver用户点击打开了通知" + message)
        // These defaults apply when message is null. Type 0 matches no branch in routeByType, so
        // only the login or main screen opens.
        var orderId = ""
        var type = 0

        try {
            if (message != null) {
                val strEx = JSONObject(message)
                val data = strEx.optString("n_extras")
                // Data is a JSON string nested inside n_extras, which is why it is parsed a second
                // time. If Data is missing it defaults to "", and JSONObject("") throws into the
                // catch.
                val objEx = JSONObject(JsonUtil.toJsonObject(data).optString("Data", ""))
                orderId = objEx.optString("OrderID", "")
                type = objEx.optInt("Type", -1)
            }
            LogUtils.logInfo("极光OrderID=$orderId")
            LogUtils.logInfo("极光Type=$type")
            routeByType(context, type, orderId)
        } catch (e: JSONException) {
            e.printStackTrace()
            ActivityStack.getInstance().finishAllExceptMain(context)
            AppNavigator.openMain(null)
        }
    }

    override fun skipNext(context: Context, bundle: Bundle?) {
        // A null bundle gives an empty message. A bundle without this key gives null.
        val message = if (bundle != null) bundle.getString("cn.jpush.android.EXTRA") else ""
        LogUtils.logInfo("PushImpl", "[MyReceiver] 用户点击打开了通知$message")
        var orderId = ""
        var type = 0
        try {
            val objEx = JSONObject(JsonUtil.toJsonObject(message).optString("Data", ""))
            orderId = objEx.optString("OrderID", "")
            type = objEx.optInt("Type", -1)

            LogUtils.logInfo("极光OrderID=$orderId")
            LogUtils.logInfo("极光Type=$type")
            routeByType(context, type, orderId)
        } catch (e: Exception) {
            ActivityStack.getInstance().finishAllExceptMain(context)
            AppNavigator.openMain(null)
            e.printStackTrace()
        }
    }

    /**
     * 根据推送消息的 type 路由到对应业务页面，未登录时跳转登录页。
     * Activity 跳转统一由 [AppNavigator.openPush] 分发。
     */
    fun routeByType(context: Context, type: Int, orderId: String) {
        val user = AppPreferences.getUserToken()
        // A blank or null token means no login. The stack is left as it is and no order route is
        // tried.
        if (StringUtils.isBlankOrNull(user)) {
            AppNavigator.openLogin(context)
            return
        }

        // Clearing down to main before openPush leaves main beneath the order page that opens
        // next.
        ActivityStack.getInstance().finishAllExceptMain(context)
        AppNavigator.openMain(context)

        when (type) {
            // Types come in pairs that share a business type, and the even member sets fromType 1.
            // For example, type 4 gives businessType 2 with fromType 1, and type 3 gives the same
            // businessType with fromType 0. Types 21 and 22 keep their own number as the business
            // type. Types not listed dispatch nothing.
            1, 2 -> dispatchOrder(context,1, orderId, if (type == 2) 1 else 0)
            3, 4 -> dispatchOrder(context,2, orderId, if (type == 4) 1 else 0)
            5, 6 -> dispatchOrder(context,10, orderId, if (type == 6) 1 else 0)
            9, 10 -> dispatchOrder(context,6, orderId, if (type == 10) 1 else 0)
            7, 8 -> dispatchOrder(context,11, orderId, if (type == 8) 1 else 0)
            11, 12 -> dispatchOrder(context,12, orderId, if (type == 12) 1 else 0)
            13 -> dispatchOrder(context,14, orderId)
            17 -> dispatchOrder(context,17, orderId, 1)
            20 -> dispatchOrder(context,10006, orderId)
            21, 22 -> dispatchOrder(context,if (type == 22) 22 else 21, orderId, 0)
        }
    }

    fun dispatchOrder(context: Context, businessType: Int, orderId: String, fromType: Int = 0) {
        val params = PushOrderParams(
            businessType = businessType,
            orderId = orderId,
            fromType = fromType
        )
        AppNavigator.openPush(context, params)
    }
}
