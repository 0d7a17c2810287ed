/*
 * Adds a new phone record to a contact from a positional argument array, and returns whatever the
 * contact's phone list add call yields.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.PhoneRecord
import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact, [1] the phone to add.
class AddPhoneCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    val contact = args[0] as Contact
    val record = args[1] as PhoneRecord.New
    return contact.phones.add(record)
  }
}
