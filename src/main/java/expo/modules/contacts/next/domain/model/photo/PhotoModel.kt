/*
 * Base for photo values: it holds the image bytes and, at construction, builds the ContentValues
 * with the photo MIME type and blob used to write a data row.
 */
package expo.modules.contacts.next.domain.model.photo

import android.content.ContentValues
import android.provider.ContactsContract

internal abstract class PhotoModel(
	val photo: ByteArray?
) {
	val mimeType = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE

	/**
	 * Built once from photo when the object is created, so later reads return those same values.
	 */
	open val contentValues =
		ContentValues().apply {
			put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
			put(ContactsContract.CommonDataKinds.Photo.PHOTO, photo)
		}
}
