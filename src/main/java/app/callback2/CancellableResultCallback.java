/*
 * Callback that receives either a result typed only as Object or a cancellation notice.
 */
package app.callback2;

public interface CancellableResultCallback {
    public void onResult(Object result);
    void onCancel();
}
