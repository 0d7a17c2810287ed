/*
 * Fetches the requested details from the contact, then formats them with a SkipFormatter built
 * from that same set.
 */
package expo.modules.contacts.next

import expo.modules.contacts.next.records.SkipFormatter

suspend fun Contact.formatContactDetails(details: Set<ContactDetail>) =
  details.let { SkipFormatter(it).format(this.getDetails(it)) }
