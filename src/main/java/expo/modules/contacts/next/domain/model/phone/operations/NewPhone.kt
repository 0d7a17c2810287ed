/*
 * Phone value for a contact being inserted: it carries no raw contact or data id, only the number
 * and label handed to PhoneModel.
 */
package expo.modules.contacts.next.domain.model.phone.operations

import expo.modules.contacts.next.domain.model.Insertable
import expo.modules.contacts.next.domain.model.phone.PhoneLabel
import expo.modules.contacts.next.domain.model.phone.PhoneModel

internal class NewPhone(
	number: String?,
	label: PhoneLabel
) : PhoneModel(number, label), Insertable
