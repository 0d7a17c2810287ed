// Stand-in for expo-contacts' PatchRecord (expo.modules.contacts.next.records): changes to a stored item, by id.
package expo.modules.contacts.next.records

interface PatchRecord {
    var id: String
}
