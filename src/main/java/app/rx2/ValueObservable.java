/*
 * Abstract RxJava Observable that carries one fixed value set at construction.
 */
package app.rx2;

import io.reactivex.rxjava3.core.Observable;

public abstract class ValueObservable extends Observable {

    public final Object value;

    public ValueObservable(Object value) {
        this.value = value;
    }
}
