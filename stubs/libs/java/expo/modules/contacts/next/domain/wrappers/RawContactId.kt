// Stand-in for expo-contacts' RawContactId (expo.modules.contacts.next.domain.wrappers): the _ID of a raw contact.
package expo.modules.contacts.next.domain.wrappers

data class RawContactId(val value: String)
