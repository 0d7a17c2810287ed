/*
 * Writes name into phoneticGivenName, suspending until its set call finishes.
 */
package expo.modules.contacts.next

suspend fun Contact.setPhoneticGivenName(name: String) = this.phoneticGivenName.set(name)
