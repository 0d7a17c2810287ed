// Stand-in for expo-contacts' Updatable (expo.modules.contacts.next.domain.model): a data row that can be updated.
package expo.modules.contacts.next.domain.model

import expo.modules.contacts.next.domain.wrappers.DataId

interface Updatable {
    interface Data : Updatable {
        val dataId: DataId
    }
}
