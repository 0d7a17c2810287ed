/*
 * Returns the reflected KType of expo's Promise each time it is invoked.
 */
package expo.modules.contacts.next

import expo.modules.kotlin.Promise
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object Lambda87AsyncFunctionType2 : () -> KType {
  override fun invoke(): KType = typeOf<Promise>()
}
