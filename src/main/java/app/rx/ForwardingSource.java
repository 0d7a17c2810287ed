/*
 * Flowable that adds no behavior of its own: each subscriber is handed straight to the wrapped
 * Publisher, so every subscribe opens a separate subscription to that source.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * 表示源数据的变化，被观察者
 */
public final class ForwardingSource<T> extends Flowable<T> {

    public final Publisher<T> source;

    public ForwardingSource(Publisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(observer); // 监听源数据的变化
    }
}
