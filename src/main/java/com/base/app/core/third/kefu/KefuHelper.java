/*
 * Provides one shared helper, created when the class loads, that configures the Hyphenate
 * ChatClient customer-service SDK and, only if that start-up succeeds, initialises the easeui
 * UIProvider.
 */
package com.base.app.core.third.kefu;

import com.hyphenate.helpdesk.easeui.UIProvider;
import android.content.Context;

import com.hyphenate.chat.ChatClient;

/**
 * 客服消息管理类
 */
public class KefuHelper {


	/**
	 * application context
	 */
	private Context appContext;

	private UIProvider _uiProvider;

	public static KefuHelper instance = new KefuHelper();

	/**
	 * Private so that the static instance is the only one created.
	 */
	private KefuHelper() {
	}

	public synchronized static KefuHelper getInstance() {
		return instance;
	}

	/**
	 * Initializes the HuanXin customer service SDK and, on success, the UI provider.
	 *
	 * 环信初始化SDK帮助函数
	 */
	public void init(Context context) {

		appContext = context;

		ChatClient.Options options = new ChatClient.Options();
		options.setAppkey("YOUR_APP_KEY");
		options.setTenantId("YOUR_TENANT_ID");
		options.showAgentInputState()
				.showVisitorWaitCount()
				.showMessagePredict();
		boolean success = ChatClient.getInstance().init(context, options);
		// When ChatClient init returns false, the UI provider is skipped and stays null on a first
		// call.
		if (success) {
			_uiProvider = UIProvider.getInstance();
			_uiProvider.init(context);
		}

	}
}
