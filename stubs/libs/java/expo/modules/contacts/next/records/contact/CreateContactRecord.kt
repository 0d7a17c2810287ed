// Stand-in for expo-contacts' CreateContactRecord (expo.modules.contacts.next.records.contact): the name and work
// fields of a contact as JavaScript passes them; null leaves a field as it is.
package expo.modules.contacts.next.records.contact

class CreateContactRecord(
    var prefix: String? = null,
    var middleName: String? = null,
    var suffix: String? = null,
    var phoneticGivenName: String? = null,
    var phoneticCompanyName: String? = null,
    var department: String? = null,
    var jobTitle: String? = null,
    var note: String? = null
)
