// Stand-in for Expo modules core's ValueOrUndefined (expo.modules.kotlin.types): a record field that JavaScript either
// gave (possibly null) or left undefined.
package expo.modules.kotlin.types

sealed class ValueOrUndefined<out T> {
    class Value<out T>(val value: T) : ValueOrUndefined<T>()

    object Undefined : ValueOrUndefined<Nothing>()

    val isUndefined: Boolean
        get() = this is Undefined

    companion object {
        fun <T> getUndefined(): ValueOrUndefined<T> = Undefined
    }
}
