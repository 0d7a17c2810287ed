// Stand-in for expo-contacts' SkipFormatter (expo.modules.contacts.next.records): keeps only the requested details,
// keyed by their names, for JavaScript.
package expo.modules.contacts.next.records

import expo.modules.contacts.next.ContactDetail

class SkipFormatter(private val details: Set<ContactDetail>) {
    fun format(values: Map<ContactDetail, Any?>): Map<String, Any?> =
        values.filterKeys { it in details }.mapKeys { it.key.name }
}
