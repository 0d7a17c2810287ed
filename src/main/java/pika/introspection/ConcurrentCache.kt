/*
 * Caches one computed value per class in a concurrent map, and racing threads that compute the
 * same class all receive the first value stored.
 */
package pika.introspection

import java.util.concurrent.ConcurrentHashMap

class ConcurrentCache(private val compute: (Class<out Any>) -> Any): ClassCache() {
    private val map: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap<Class<*>, Any>()
    override fun get(key: Class<*>): Any {
        return map[key] ?: run {
            val value = compute(key)
            val prev = map.putIfAbsent(key, value)
            prev ?: value
        }
    }
}
