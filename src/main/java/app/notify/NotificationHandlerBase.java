package app.notify;

import logger.Logger;

public abstract class NotificationHandlerBase implements NotificationHandler {

    /**
     * Final, so subclasses cannot replace it; this form only logs and ignores data.
     */
    @Override
    public final void handle(Object data) {
        Logger.log(MessageChannel.class.getSimpleName(),"Notification is not supported");
    }

}
