/*
 * Caches one computed value per class through java.lang.ClassValue, which calls computeValue on a
 * class's first get and returns the stored value afterwards.
 */
package pika.introspection

class ClassValueCache(compute: (Class<out Any>) -> Any): ClassCache() {

    private val cache: ComputingClassValue = ComputingClassValue(compute)

    override fun get(key: Class<*>): Any {
        return cache.get(key)
    }

    private class ComputingClassValue(
        private val compute: (Class<out Any>) -> Any
    ) : java.lang.ClassValue<Any>() {
        override fun computeValue(type: Class<*>): Any {
            return compute(type)
        }
    }
}
