// Stand-in for expo-contacts' cursor helpers (expo.modules.contacts.next.extensions).
package expo.modules.contacts.next.extensions

import android.database.Cursor

fun Cursor.getRequiredString(columnIndex: Int): String =
    getString(columnIndex) ?: throw IllegalStateException("Column $columnIndex holds no value")
