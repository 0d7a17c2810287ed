/*
 * Holds a class's annotations, properties, functions and the introspection of its optional base
 * class.
 */
package pika.introspection

class ClassIntrospection(
    val jClass: Class<Any>,
    val annotations: Array<ClassArguments>,
    val properties: Array<PropertyInfo>,
    val functions: Array<FunctionInfo>,
    val baseClass: ClassIntrospection?,
)
