/*
 * Single-method callback receiving an Exception, so it can be supplied as a lambda.
 */
package app.transport;

public interface ErrorCallback {
  void onError(Exception e);
}
