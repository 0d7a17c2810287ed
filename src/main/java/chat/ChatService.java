/*
 * Registers a listener with the chat client's message manager. For each incoming batch it posts a
 * MessageEvent on the event bus and, when the app is not in the foreground, hands the batch to the
 * ChatNotifier. It then saves each text, image or voice message that the MessageFilter accepts,
 * under its sender. init must run before messages arrive, because it creates the helper and, if no
 * filter was set, an accept-all filter.
 */
package chat;

import android.content.Context;

import com.lib.app.core.tool.event.XEventBus;
import com.base.app.core.model.entity.chat.ChatEntity;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.util.EasyUtils;
import com.lib.app.core.event.MessageEvent;
import app.kefu.KefuChatStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天消息监听管理类
 */
public class ChatService
{
	public Context context = null;
	public static ChatService instance;
	public MessageFilter filter;
	public ChatNotifier helper = null;
	public boolean enabled = true;
	public List pendingMessages = Collections.synchronizedList(new ArrayList( ));
	
	public synchronized static ChatService getInstance( )
	{
		if (instance == null)
		{
			instance = new ChatService( );
		}
		return instance;
	}
	
	public ChatNotifier createHelper( )
	{
		return new ChatNotifier( );
	}
	
	public ChatNotifier getHelper( )
	{
		return helper;
	}
	
	public MessageFilter getFilter( )
	{
		return this.filter;
	}
	
	
	
	/**
	 * Every call replaces the helper and adds one more listener to the chat manager; a filter
	 * assigned before the call is kept.
	 */
	public synchronized void init(Context context)
	{
		this.context = context;
		initHelper( );
		
		if (this.filter == null)
		{
			this.filter = new DefaultMessageFilter( );
		}
		
		ChatClient.getInstance( ).chatManager( ).addMessageListener(new ChatManager.MessageListener( )
		{
			
			
			@Override
			public void onMessage(List<Message> list)
			{


				XEventBus.getDefault( ).post(new MessageEvent( ));
				if (!EasyUtils.isAppRunningForeground(context))
				{
					// The helper is looked up through the singleton when a batch arrives, so it is
					// the one made by the latest initHelper call.
					ChatService.getInstance( ).getHelper( ).notifyMessages(list);
				}

				// Only text, image and voice messages the filter accepts are stored, keyed by sender.
				if (list != null && list.size( ) > 0)
				{

					for ( Message msg : list )
					{
						// With DefaultMessageFilter every message of these three types passes,
						// because each of its methods returns true.
						if ((msg.getType( ) == Message.Type.TXT && filter.acceptText(msg)) || (msg.getType( ) == Message.Type.IMAGE && filter.acceptImage(msg)) || (msg.getType( ) == Message.Type.VOICE && filter.acceptVoice(msg)))
						{
							KefuChatStore.saveChat(msg.from( ), new ChatEntity(msg));
						}
					}
				}

				
			}
		
			@Override
			public void onCmdMessage(List<Message> list)
			{
				
			}
			
			@Override
			public void onMessageSent()
			{
				
			}
			
			@Override
			public void onMessageStatusUpdate()
			{
				
			}

		});

		
	}
	public interface MessageFilter
	{
		boolean acceptText(Message message);
		boolean acceptImage(Message message);
		boolean acceptVoice(Message message);
	}

	public void initHelper( )
	{
		helper = createHelper( );
		helper.init(context);
	}
	public class DefaultMessageFilter implements MessageFilter
	{
		
		@Override
		public boolean acceptText(Message message)
		{
			return true;
		}
		
		@Override
		public boolean acceptImage(Message message)
		{
			return true;
		}
		
		@Override
		public boolean acceptVoice(Message message)
		{
			return true;
		}
	}
}
