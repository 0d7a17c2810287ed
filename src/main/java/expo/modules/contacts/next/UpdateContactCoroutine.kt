/*
 * Updates a contact with new contact data and returns the update call's result; args[0] must be a
 * Contact and args[1] a CreateContactRecord, else a cast throws.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.contact.CreateContactRecord
import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact, [1] the new contact data.
class UpdateContactCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    val contact = args[0] as Contact
    val record = args[1] as CreateContactRecord
    return contact.update(record)
  }
}
