/*
 * Handler base whose final handle only logs that notifications are unsupported; subclasses
 * implement handleWithCallback.
 */
package app.notify;

import app.log.LogCore;

public abstract class NotificationHandlerBase implements NotificationHandler {

    @Override
    public final void handle(Object data) {
        LogCore.log(MessageChannel.class.getSimpleName(),"Notification is not supported");
    }

}
