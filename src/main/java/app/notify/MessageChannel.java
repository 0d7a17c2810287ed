package app.notify;

/**
 * The log tag {@link NotificationHandlerBase} writes under is this class's name.
 */
public final class MessageChannel {
}
