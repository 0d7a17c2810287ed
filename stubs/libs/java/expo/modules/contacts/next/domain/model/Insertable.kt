// Stand-in for expo-contacts' Insertable (expo.modules.contacts.next.domain.model): a data row of a new contact.
package expo.modules.contacts.next.domain.model

interface Insertable
