/*
 * Receives JPush broadcasts and branches on the intent action. A custom message has its fields
 * logged, and a tapped notification is passed to PushHandle. The other actions read a value or do
 * nothing. Any exception thrown while handling is caught and dropped, so onReceive returns
 * quietly.
 */
package com.lib.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MyPushReceiver extends BroadcastReceiver {
	/**
	 * Log tag for every message this receiver writes.
	 */
	private static final String TAG = "JPush";
	
	
	/**
	 * 处理极光推送发出的广播
	 * @param context 当前的应用程序上下文
	 * @param intent   收到的广播
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		try {
			Bundle bundle = intent.getExtras();

			// The literal is on the left of each comparison, so a null action matches no branch
			// and nothing happens.
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
			{
				//消息注册成功
				if (bundle != null) {
					bundle.getString("cn.jpush.android.REGISTRATION_ID");

				}
			}
			else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
			{
				//收到自定义消息
				String extraInfo = "";

				// extraInfo stays empty without extras; Bundle.getString gives null when the key
				// is absent.
				if (bundle != null) {
					extraInfo = bundle.getString("cn.jpush.android.EXTRA");
				}

				Log.i(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + extraInfo);
				processCustomMessage(bundle,extraInfo);
			}
			else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction()))
			{
				//收到通知
				if (bundle != null) {
					int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				}
			}
			else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))
			{
				//用户点击通知，交给处理器跳转
				Log.i(TAG, "[MyReceiver] 用户点击打开了通知");
				// The bundle may be null; PushHandle passes it on only when a handler is
				// registered.
				PushHandle.skipNext(context,bundle);
			}
			else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				//与极光推送的连接状态变化
			}
		} catch (Exception e) {
			return;
		}
	}

	// 拼接所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		if (bundle != null) {
			for (String key : bundle.keySet()) {
				if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
					sb.append("\nkey:").append(key).append(", value:").append( bundle.getInt(key));
				} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
					sb.append("\nkey:").append(key).append(", value:").append( bundle.getBoolean(key));
				} else {
					sb.append("\nkey:").append(key).append(", value:").append( bundle.getString(key));
				}
			}
		}
		return sb.toString();
	}

	// 打印自定义消息内容
	private void processCustomMessage(Bundle bundle,String extraInfo) {
		// Logs nothing without extras; the ALERT value is logged under the label extras.
		if (bundle != null) {
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String title = bundle.getString("cn.jpush.android.TITLE");
			String extras = bundle.getString("cn.jpush.android.ALERT");
			Log.i(TAG, "接收message=" + message);
			Log.i(TAG, "接收title=" + title);
			Log.i(TAG, "接收extras=" + extras);
			Log.i(TAG, "接收extra_info=" + extraInfo);
		}

	}
}
