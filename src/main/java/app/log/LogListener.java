/*
 * Callbacks that LogTracker forwards: a start notice, messages, categorized events, and level and
 * size changes.
 */
package app.log;

public interface LogListener {
  void onStart();

  void onMessage(String msg);

  void onEvent(String category, String action, String msg);

  void onLevelChanged(int levels);

  void onSizeChanged(int size);
}
