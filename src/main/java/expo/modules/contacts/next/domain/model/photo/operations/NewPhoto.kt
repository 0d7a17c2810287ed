/*
 * Photo for a contact being inserted; it carries no ids, only the image bytes.
 */
package expo.modules.contacts.next.domain.model.photo.operations

import expo.modules.contacts.next.domain.model.Insertable
import expo.modules.contacts.next.domain.model.photo.PhotoModel

internal class NewPhoto(
	photo: ByteArray?
) : PhotoModel(photo), Insertable
