/*
 * Adapts a FlowPublisher into an ObservableBase: each incoming ValueObserver gets its own wrapper,
 * and that wrapper, not the observer itself, is what subscribes to the source.
 */
package app.rx;

import io.reactivex.rxjava3.internal.operators.observable.e1_2;

import reactive.FlowPublisher;
import reactive.ObservableBase;
import reactive.ValueObserver;

public final class ObservableSourceAdapter<T> extends ObservableBase<T> {
    public final FlowPublisher<T> source;

    public ObservableSourceAdapter(FlowPublisher<T> source) {
        this.source = source;
    }

    // 将观察者包装为订阅者后订阅源
    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe( new e1_2.a_2<T>(observer));
    }


}
