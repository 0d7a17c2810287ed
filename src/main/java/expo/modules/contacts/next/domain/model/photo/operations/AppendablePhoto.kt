/*
 * Photo to be added to an existing raw contact, carrying that raw contact's id alongside the image
 * bytes passed to PhotoModel.
 */
package expo.modules.contacts.next.domain.model.photo.operations

import expo.modules.contacts.next.domain.model.Appendable
import expo.modules.contacts.next.domain.model.photo.PhotoModel
import expo.modules.contacts.next.domain.wrappers.RawContactId

internal class AppendablePhoto(
	override val rawContactId: RawContactId,
	photo: ByteArray?
) : PhotoModel(photo), Appendable
