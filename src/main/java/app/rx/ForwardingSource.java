package app.rx;

import reactive.FlowPublisher;
import reactive.FlowSubscriber;
import reactive.FlowableBase;

/**
 * 表示源数据的变化，被观察者
 */
public final class ForwardingSource<T> extends FlowableBase<T> {

    public final FlowPublisher<T> source;

    public ForwardingSource(FlowPublisher<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowSubscriber<? super T> observer) {
        // The subscriber goes straight to source with nothing buffered between.
        source.subscribe(observer); // 监听源数据的变化
    }
}
