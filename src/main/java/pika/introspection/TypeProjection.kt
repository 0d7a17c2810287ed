/*
 * Describes a type in one of two ways: a concrete class with nullability, an optional
 * introspection and possibly a list of argument projections, or a star projection printed as Star.
 */
package pika.introspection

sealed interface TypeProjection {
    open class ConcreteProjection(
        val pType: JavaType,
        val nullable: Boolean,
        val introspection: ClassIntrospection?,
    ) : TypeProjection {

        class ParameterizedProjection(
            pType: JavaType,
            nullable: Boolean,
            val parameters: List<TypeProjection>,
            introspection: ClassIntrospection?
        ) : ConcreteProjection(pType, nullable, introspection)
    }

    data object StarProjection: TypeProjection {
        override fun toString(): String = "Star"
    }
}
