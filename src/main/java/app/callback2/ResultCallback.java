/*
 * Single-method callback that hands back one result typed only as Object.
 */
package app.callback2;

public interface ResultCallback {
    public void onResult(Object result);
}
