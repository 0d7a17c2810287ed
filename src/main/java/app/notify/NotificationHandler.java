/*
 * Handles notification data, either plainly or by reporting the outcome to a callback.
 */
package app.notify;

public interface NotificationHandler {
    // 处理通知的方法
    void handle(Object data);

    void handleWithCallback(Object data, NotificationCallback callback);
}
