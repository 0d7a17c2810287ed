/*
 * Implemented by objects that accept a SizeChangeListener through a single setter.
 */
package app.contentsize;

public interface ContentSizeAware {
	void setContentSizeChangeDelegate(SizeChangeListener listener);
}
