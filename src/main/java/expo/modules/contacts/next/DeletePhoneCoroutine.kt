/*
 * Deletes an existing phone from a contact, so args must hold a Contact first and then a
 * PhoneRecord.Existing.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.PhoneRecord
import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact, [1] the phone to delete.
class DeletePhoneCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    return (args[0] as Contact).phones.delete(args[1] as PhoneRecord.Existing)
  }
}
