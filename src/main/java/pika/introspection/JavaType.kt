/*
 * Wraps a Java class object for use as the type inside projections.
 */
package pika.introspection

class JavaType(val jClass: Class<*>)
