// Stand-in for expo-contacts' ExtractableField (expo.modules.contacts.next.domain.model): how one kind of contact
// data (by MIME type) is read from a contacts provider cursor.
package expo.modules.contacts.next.domain.model

import android.database.Cursor

interface ExtractableField<T> {
    val projection: Array<String>

    fun extract(cursor: Cursor): T

    interface Data<T> : ExtractableField<T> {
        val mimeType: String
    }
}
