package pika.introspection

object CacheFactory {
    // java.lang.ClassValue is not available on every runtime, so fall back to a map-based cache without it
    val hasClassValue = runCatching {
        Class.forName("java.lang.ClassValue")
    }.map { true }.getOrDefault(false)

    fun create(compute: (Class<out Any>) -> Any): ClassCache {
        return if (hasClassValue) ClassValueCache(compute) else ConcurrentCache(compute)
    }
}
