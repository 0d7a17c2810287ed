/*
 * Implements ReactPointerEventsView by asking the current source on every call, so a source
 * swapped in through setDelegate takes effect on the next query.
 */
package app.pointer;

import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;

/**
 * 委托指针事件到可替换的外部的{@link PointerEvents}源。
 * 外部源为可选参数: 如果当前源{@link #delegate}为空，或者外部源返回空，则返回默认值{@link PointerEvents#NONE}。
 */
public final class DelegatingPointerEvents implements ReactPointerEventsView {
    /**
     * Public and mutable; it may be null, whether set by the constructor or by setDelegate.
     */
    public PointerEventsSource delegate;

    public DelegatingPointerEvents(PointerEventsSource delegate) {
        this.delegate = delegate;
    }

    public final void setDelegate(PointerEventsSource source) {
        this.delegate = source;
    }

    @Override
    public PointerEvents getPointerEvents() {
        PointerEvents result;
        if (delegate != null) {
            result = delegate.getPointerEvents();
        } else {
            result = null;
        }
        return result != null ? result : PointerEvents.NONE;
    }
}
