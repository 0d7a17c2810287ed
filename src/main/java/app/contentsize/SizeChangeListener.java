/*
 * Single-method callback receiving an integer keyboard height, so it can be supplied as a lambda.
 */
package app.contentsize;

public interface SizeChangeListener {
	void onSizeChanged(int keyboardHeight);
}
