/*
 * Suspends while writing name into middleName, returning the set call's result.
 */
package expo.modules.contacts.next

suspend fun Contact.setMiddleName(name: String) = this.middleName.set(name)
