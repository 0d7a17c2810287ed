/*
 * Describes one property by name, visibility, annotations, type and flags, and reads or writes its
 * value by passing the instance and its index to the accessor.
 */
package pika.introspection

import io.github.lukmccall.pika.PVisibility

class PropertyInfo(
    val name: String,
    val visibility: PVisibility,
    val annotations: Array<ClassArguments>,
    val type: TypeProjection,
    val index: Int,
    private val accessor: Logger2,
    val isMutable: Boolean,
    val isTransient: Boolean,
    val isOptional: Boolean,
) {
    fun readValue(instatnce: Any?): Any? {
        return accessor.`__pika$PropertyGet`(instatnce, index)
    }

    fun writeValue(instatnce: Any?, value: Any?) {
        accessor.`__pika$PropertySet`(instatnce, index, value)
    }
}
