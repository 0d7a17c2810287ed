/*
 * Suspends while reading the contact's phoneticGivenName through its get call.
 */
package expo.modules.contacts.next

suspend fun Contact.getPhoneticGivenName() = this.phoneticGivenName.get()
