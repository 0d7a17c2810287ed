/*
 * Reads photo data rows from a contacts cursor: the projection names the row id and image blob
 * columns, and extract turns the cursor's current row into an ExistingPhoto holding both.
 */
package expo.modules.contacts.next.domain.model.photo

import android.database.Cursor
import android.provider.ContactsContract
import expo.modules.contacts.next.domain.model.ExtractableField
import expo.modules.contacts.next.domain.model.photo.operations.ExistingPhoto
import expo.modules.contacts.next.domain.wrappers.DataId
import expo.modules.contacts.next.extensions.getRequiredString

internal object PhotoField : ExtractableField.Data<ExistingPhoto> {
	/**
	 * Same value as ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE, which PhotoModel
	 * writes into MIMETYPE.
	 */
	override val mimeType = "vnd.android.cursor.item/photo"

	override val projection = arrayOf(
		ContactsContract.CommonDataKinds.Photo._ID,
		ContactsContract.CommonDataKinds.Photo.PHOTO
	)

	/**
	 * Columns are looked up by name, so the cursor must include both projection columns or
	 * getColumnIndexOrThrow throws; only the current row is read and the cursor is not moved.
	 */
	override fun extract(cursor: Cursor): ExistingPhoto {
		return ExistingPhoto(
			dataId = DataId(cursor.getRequiredString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Photo._ID))),
			photo = cursor.getBlob(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Photo.PHOTO))
		)
	}

}
