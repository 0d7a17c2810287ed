/*
 * Callback with two outcomes, completion or cancellation, and neither carries any data.
 */
package app.callback2;

public interface CancelableCallback {
    public void onComplete();
    public void onCancel();
}
