// Stand-in for expo-contacts' PhoneLabel (expo.modules.contacts.next.domain.model.phone): a phone number's type
// (ContactsContract Phone.TYPE) and, for a custom type, its label.
package expo.modules.contacts.next.domain.model.phone

data class PhoneLabel(val type: Int, val label: String? = null)
