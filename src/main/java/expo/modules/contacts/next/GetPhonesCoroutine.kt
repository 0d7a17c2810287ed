/*
 * Returns every phone record of the Contact passed as the only argument read.
 */
package expo.modules.contacts.next

import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact.
class GetPhonesCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    return (args[0] as Contact).phones.getAll()
  }
}
