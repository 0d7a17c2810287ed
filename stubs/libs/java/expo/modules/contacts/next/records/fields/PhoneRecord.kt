// Stand-in for expo-contacts' PhoneRecord (expo.modules.contacts.next.records.fields): a contact's phone entry as
// JavaScript passes it (stored, new). React Native's native runtime can't run here; the project uses only the types.
package expo.modules.contacts.next.records.fields

import expo.modules.contacts.next.records.ExistingRecord
import expo.modules.contacts.next.records.NewRecord

interface PhoneRecord {
    data class Existing(override var id: String) : ExistingRecord

    class New : NewRecord
}
