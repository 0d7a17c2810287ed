/*
 * Yields the reflected KType of expo's Promise on every call, without arguments.
 */
package expo.modules.contacts.next

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda87AsyncFunctionType5 : () -> KType {
  override fun invoke(): KType = typeOf<Promise>()
}
