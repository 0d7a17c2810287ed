// Stand-in for expo-contacts' NewRecord (expo.modules.contacts.next.records): a record of an item to add.
package expo.modules.contacts.next.records

interface NewRecord
