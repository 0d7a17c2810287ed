package app.rx2;

import reactive.EventSource;

public abstract class ValueObservable extends EventSource {

    /**
     * The final field never changes after construction, though the object it references may.
     */
    public final Object value;

    public ValueObservable(Object value) {
        this.value = value;
    }
}
