// Stand-in for expo-contacts' Extractable (expo.modules.contacts.next.domain.model): a value read from the contacts
// provider.
package expo.modules.contacts.next.domain.model

import expo.modules.contacts.next.domain.wrappers.DataId

interface Extractable {
    interface Data : Extractable {
        val dataId: DataId
    }
}
