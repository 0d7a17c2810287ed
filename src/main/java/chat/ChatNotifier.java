/*
 * Posts one notification for a batch of incoming service messages, titled with the app's label and
 * showing the last message's answer, or its name when the answer is null. init must run first with
 * a context, or notifyMessages returns without doing anything. Every call uses the same
 * notification ID, so a new batch replaces the one already shown.
 */
package chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.base.app.core.model.entity.chat.ChatEntity;
import com.hyphenate.chat.Message;

import java.util.List;

/**
 * Tells the user of service messages that come in while the app is in the background: one
 * notification showing the newest message, which opens the app.
 */
public class ChatNotifier
{
	private static final String CHANNEL_ID = "kefu.message";
	private static final int NOTIFICATION_ID = 1002;
	private Context context;
	
	public void init(Context context)
	{
		// Keeps the application context, which lives as long as the app rather than any one
		// screen.
		this.context = context.getApplicationContext( );
	}
	
	public void notifyMessages(List<Message> messages)
	{
		if (context == null || messages == null || messages.isEmpty( ))
		{
			return;
		}
		CharSequence title = context.getApplicationInfo( ).loadLabel(context.getPackageManager( ));
		ChatEntity last = new ChatEntity(messages.get(messages.size( ) - 1));
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Channels are required from Android O; creating an existing channel again on each
			// call is allowed.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
		}
		Intent launch = context.getPackageManager( ).getLaunchIntentForPackage(context.getPackageName( ));
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(context.getApplicationInfo( ).icon)
				.setContentTitle(title)
				.setContentText(last.getAnswer( ) != null ? last.getAnswer( ) : last.getName( ))
				.setAutoCancel(true);
		// The launch intent is null when the package has no launcher activity, and then the
		// notification has no tap action.
		if (launch != null)
		{
			builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		}
		manager.notify(NOTIFICATION_ID, builder.build( ));
	}
}
