// Stand-in for expo-contacts' Appendable (expo.modules.contacts.next.domain.model): a data row added to a stored raw
// contact.
package expo.modules.contacts.next.domain.model

import expo.modules.contacts.next.domain.wrappers.RawContactId

interface Appendable {
    val rawContactId: RawContactId
}
