/*
 * Recycles Poolable objects through a queue: get reuses a queued one or calls create when the
 * queue is empty, and put drops the object once twenty are queued.
 */
package pool;

import collect.QueueUtils;

import java.util.Queue;

public abstract class PoolableFactory {
    public final Queue pool = QueueUtils.createQueue(20);

    public Poolable get() {
        Poolable poll = (Poolable) pool.poll();
        return poll == null ? create() : poll;
    }

    public void put(Poolable poolable) {
        if (pool.size() < 20) {
            pool.offer(poolable);
        }
    }

    public abstract Poolable create();
}
