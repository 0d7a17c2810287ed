// Stand-in for expo-contacts' ExistingRecord (expo.modules.contacts.next.records): a record of a stored item, by id.
package expo.modules.contacts.next.records

interface ExistingRecord {
    var id: String
}
