/*
 * Pairs a Java class with an untyped map of its arguments.
 */
package pika.introspection

class ClassArguments(val jClass: Class<*>, val arguments: Map<*, *>)
