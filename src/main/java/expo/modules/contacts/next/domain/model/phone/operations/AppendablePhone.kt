/*
 * Phone value to be added to an existing raw contact: it carries the raw contact id the Appendable
 * role requires, while number and label pass to PhoneModel.
 */
package expo.modules.contacts.next.domain.model.phone.operations

import expo.modules.contacts.next.domain.model.Appendable
import expo.modules.contacts.next.domain.model.phone.PhoneLabel
import expo.modules.contacts.next.domain.model.phone.PhoneModel
import expo.modules.contacts.next.domain.wrappers.RawContactId

internal class AppendablePhone(
	override val rawContactId: RawContactId,
	number: String?,
	label: PhoneLabel,
) : PhoneModel(number, label), Appendable
