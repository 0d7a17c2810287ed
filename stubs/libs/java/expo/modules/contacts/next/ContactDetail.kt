// Stand-in for expo-contacts' ContactDetail (expo.modules.contacts.next): which details of a contact to read.
package expo.modules.contacts.next

enum class ContactDetail {
    FULL_NAME, PREFIX, MIDDLE_NAME, SUFFIX, PHONETIC_GIVEN_NAME, PHONETIC_COMPANY_NAME, DEPARTMENT, JOB_TITLE, NOTE,
    PHONES, EMAILS, DATES, ADDRESSES
}
