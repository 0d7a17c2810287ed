/*
 * Abstract EventSource with abstract subscribe and dispose hooks; toObservable wraps this object
 * in a q2_2 and returns it through AssemblyHooks.onAssembly.
 */
package app.rx2;

import io.reactivex.rxjava3.internal.operators.observable.q2_2;

import reactive.EventSource;

import functions.ValueConsumer;

import plugins.AssemblyHooks;

public abstract class BaseObservable extends EventSource {
    public abstract void onSubscribe(ValueConsumer consumer);

    public EventSource toObservable() {
        return AssemblyHooks.onAssembly(new q2_2(this));
    }

    public abstract void dispose();
}
