// Stand-in for expo-contacts' PatchContactRecord (expo.modules.contacts.next.records.contact): changes to a contact;
// the project uses only the type.
package expo.modules.contacts.next.records.contact

class PatchContactRecord
