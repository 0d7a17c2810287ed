/*
 * Updates one existing phone of a contact and returns the update call's result; args[0] must be a
 * Contact and args[1] a PhoneRecord.Existing, else a cast throws.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.PhoneRecord
import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact, [1] the phone to update.
class UpdatePhoneCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    val contact = args[0] as Contact
    val record = args[1] as PhoneRecord.Existing
    return contact.phones.update(record)
  }
}
