/*
 * Receives the data object when an operation succeeds or fails.
 */
package app.notify;

public interface NotificationCallback {
    void onSuccess(Object data);

    void onFailure(Object data);
}
