/*
 * Interns type projections, so repeated requests for the same class, nullability, introspection
 * and argument list return one shared instance. Each lookup first goes through a per-class
 * ClassCache from CacheFactory. For plain types without introspection, that cache holds the
 * projection itself. For the other cases it holds a ConcurrentHashMap keyed by the remaining
 * inputs, and each map is filled by a read followed by putIfAbsent.
 */
package pika.introspection

import java.util.concurrent.ConcurrentHashMap

object TypeRegistry {
    private val intType = TypeProjection.ConcreteProjection(JavaType(Int::class.javaPrimitiveType!!), false, null)
    private val nullableIntType = TypeProjection.ConcreteProjection(JavaType(Int::class.javaPrimitiveType!!), true, null)
    private val longType = TypeProjection.ConcreteProjection(JavaType(Long::class.javaPrimitiveType!!), false, null)
    private val nullableLongType = TypeProjection.ConcreteProjection(JavaType(Long::class.javaPrimitiveType!!), true, null)
    private val floatType = TypeProjection.ConcreteProjection(JavaType(Float::class.javaPrimitiveType!!), false, null)
    private val nullableFloatType = TypeProjection.ConcreteProjection(JavaType(Float::class.javaPrimitiveType!!), true, null)
    private val shortType = TypeProjection.ConcreteProjection(JavaType(Short::class.javaPrimitiveType!!), false, null)
    private val nullableShortType = TypeProjection.ConcreteProjection(JavaType(Short::class.javaPrimitiveType!!), true, null)
    private val doubleType = TypeProjection.ConcreteProjection(JavaType(Double::class.javaPrimitiveType!!), false, null)
    private val nullableDoubleType = TypeProjection.ConcreteProjection(JavaType(Double::class.javaPrimitiveType!!), true, null)
    private val stringType = TypeProjection.ConcreteProjection(JavaType(String::class.java), false, null)
    private val nullableStringType = TypeProjection.ConcreteProjection(JavaType(String::class.java), true, null)
    private val booleanType = TypeProjection.ConcreteProjection(JavaType(Boolean::class.javaPrimitiveType!!), false, null)
    private val nullableBooleanType = TypeProjection.ConcreteProjection(JavaType(Boolean::class.javaPrimitiveType!!), true, null)

    /**
     * Each cache's lambda fixes what it stores per class, and the casts in the lookup methods
     * depend on that pairing; a lambda returning another type would fail there with
     * ClassCastException.
     */
    private val nonNullTypes: ClassCache = CacheFactory.create { createNonNullType(it) }
    private val nullableTypes: ClassCache = CacheFactory.create { createNullableType(it) }
    private val introspectedTypes: ClassCache = CacheFactory.create { createTypeCache(it) }
    private val parameterizedTypes: ClassCache = CacheFactory.create { createParameterizedCache(it) }

    private fun createNonNullType(type: Class<out Any>): TypeProjection.ConcreteProjection {
        return TypeProjection.ConcreteProjection(JavaType(type), false, null)
    }

    private fun createNullableType(type: Class<out Any>): TypeProjection.ConcreteProjection {
        return TypeProjection.ConcreteProjection(JavaType(type), true, null)
    }

    /**
     * Builds an empty map for one class, which getOrCreateType then fills, so different classes
     * never share entries.
     */
    private fun createTypeCache(it: Class<out Any>): ConcurrentHashMap<ConcreteKey, TypeProjection.ConcreteProjection> {
        return ConcurrentHashMap<ConcreteKey, TypeProjection.ConcreteProjection>()
    }

    fun getOrCreateType(
        jClass: Class<out Any>,
        nullable: Boolean,
        introspection: ClassIntrospection?
    ): TypeProjection.ConcreteProjection {
        // With no introspection, the projection depends only on class and nullability; for
        // example, two calls with String and nullable true return the same instance from
        // nullableTypes.
        if (introspection == null) {
            return if (nullable) {
                nullableTypes[jClass] as TypeProjection.ConcreteProjection
            } else {
                nonNullTypes[jClass] as TypeProjection.ConcreteProjection
            }
        }

        // ClassIntrospection inherits equals from Any, so two separately built introspections of
        // one class produce two distinct keys and projections.
        val key = ConcreteKey(nullable, introspection)
        val cache = introspectedTypes[jClass] as ConcurrentHashMap<ConcreteKey, TypeProjection.ConcreteProjection>
        // If another thread stores a projection for this key between the read and putIfAbsent,
        // that projection is returned and the new one is dropped, keeping one instance per key.
        return cache[key] ?: run {
            val new = TypeProjection.ConcreteProjection(JavaType(jClass), nullable, introspection)
            val prev = cache.putIfAbsent(key, new)
            prev ?: new
        }
    }

    private fun createParameterizedCache(it: Class<out Any>): ConcurrentHashMap<ParameterizedKey, TypeProjection.ConcreteProjection.ParameterizedProjection> {
        return ConcurrentHashMap<ParameterizedKey, TypeProjection.ConcreteProjection.ParameterizedProjection>()
    }

    fun getOrCreateParameterizedType(
        jClass: Class<out Any>,
        nullable: Boolean,
        parameters: List<TypeProjection>,
        introspection: ClassIntrospection?
    ): TypeProjection.ConcreteProjection.ParameterizedProjection {
        // A null introspection is not special-cased here; it becomes part of the key. Parameter
        // lists compare element by element using projection identity, so they match when built
        // from projections this registry returned.
        val key = ParameterizedKey(nullable, parameters, introspection)
        val cache = parameterizedTypes[jClass] as ConcurrentHashMap<ParameterizedKey, TypeProjection.ConcreteProjection.ParameterizedProjection>
        return cache[key] ?: run {
            val new = TypeProjection.ConcreteProjection.ParameterizedProjection(
                JavaType(jClass), nullable, parameters, introspection
            )
            val prev = cache.putIfAbsent(key, new)
            prev ?: new
        }
    }

    /**
     * The class is not part of this key because each class has its own map.
     */
    data class ParameterizedKey(
        val isNullable: Boolean,
        val parameters: List<TypeProjection>,
        val introspection: ClassIntrospection?
    )

    data class ConcreteKey(
        val isNullable: Boolean,
        val introspection: ClassIntrospection?
    )
}
