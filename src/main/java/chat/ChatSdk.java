/*
 * Sets up the customer-service chat client with an app key, a tenant and display options.
 * ChatService is started only if the client's init call returns true. The instance is created
 * eagerly, so getInstance never returns null.
 */
package chat;

import android.content.Context;

import com.hyphenate.chat.ChatClient;

/**
 * 初始化客服 SDK 并启动消息服务
 */
public class ChatSdk
{
	public ChatService service;
	public Context context;
	public static ChatSdk instance = new ChatSdk( );
	
	public synchronized static ChatSdk getInstance( )
	{
		return instance;
	}
	
	public void init2(Context context)
	{
		this.context = context;
		ChatClient.Options options = new ChatClient.Options( );
		options.setAppkey("YOUR_APP_KEY");
		options.setTenantId("YOUR_TENANT_ID");
		
		options.showAgentInputState( ).showVisitorWaitCount( ).showMessagePredict( );
		
		if (ChatClient.getInstance( ).init(context, options))
		{
			service = ChatService.getInstance( );
			service.init(context);
		}
		
		
	}
	
}
