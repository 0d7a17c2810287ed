/*
 * Deletes an existing email from a contact, and throws if either argument is null or of another
 * type than its cast expects.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.fields.EmailRecord
import kotlinx.coroutines.CoroutineScope

// Arguments: [0] the contact, [1] the email to delete.
class DeleteEmailCoroutine : suspend (CoroutineScope, Array<Any?>) -> Any? {
  override suspend fun invoke(scope: CoroutineScope, args: Array<Any?>): Any? {
    return (args[0] as Contact).emails.delete(args[1] as EmailRecord.Existing)
  }
}
