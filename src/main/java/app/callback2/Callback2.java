/*
 * A callback with one method that takes no arguments and returns nothing.
 */
package app.callback2;

public interface Callback2 {
    public void callback();
}
