/*
 * Abstract lookup that maps a Java class to one non-null value.
 */
package pika.introspection

abstract class ClassCache {
    abstract operator fun get(key: Class<*>): Any
}
