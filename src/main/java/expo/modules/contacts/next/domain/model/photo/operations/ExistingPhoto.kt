/*
 * Photo row already stored, keyed by its data row id; PhotoField.extract produces it, and it also
 * serves as the Updatable.Data value for that row.
 */
package expo.modules.contacts.next.domain.model.photo.operations

import expo.modules.contacts.next.domain.model.Extractable
import expo.modules.contacts.next.domain.model.Updatable
import expo.modules.contacts.next.domain.model.photo.PhotoModel
import expo.modules.contacts.next.domain.wrappers.DataId

internal class ExistingPhoto(
	override val dataId: DataId,
	photo: ByteArray?
) : PhotoModel(photo), Extractable.Data, Updatable.Data
