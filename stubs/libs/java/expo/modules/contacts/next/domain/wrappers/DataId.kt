// Stand-in for expo-contacts' DataId (expo.modules.contacts.next.domain.wrappers): the _ID of a contacts data row.
package expo.modules.contacts.next.domain.wrappers

data class DataId(val value: String)
