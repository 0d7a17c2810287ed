// Stand-in for expo-contacts' PhoneModel (expo.modules.contacts.next.domain.model.phone): a phone data row's values
// for the contacts provider, in the form of the project's PhotoModel.
package expo.modules.contacts.next.domain.model.phone

import android.content.ContentValues
import android.provider.ContactsContract

abstract class PhoneModel(
    val number: String?,
    val label: PhoneLabel
) {
    val mimeType = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE

    open val contentValues =
        ContentValues().apply {
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
            put(ContactsContract.CommonDataKinds.Phone.TYPE, label.type)
            put(ContactsContract.CommonDataKinds.Phone.LABEL, label.label)
        }
}
