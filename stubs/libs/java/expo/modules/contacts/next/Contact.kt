// Stand-in for expo-contacts' Contact shared object (expo.modules.contacts.next). React Native's native runtime and
// the JavaScript side can't run here: a contact keeps its details in memory (text fields read and set, lists of
// entries added, updated and deleted by id).
package expo.modules.contacts.next

import expo.modules.contacts.next.records.ExistingRecord
import expo.modules.contacts.next.records.NewRecord
import expo.modules.contacts.next.records.contact.CreateContactRecord
import expo.modules.contacts.next.records.fields.AddressRecord
import expo.modules.contacts.next.records.fields.DateRecord
import expo.modules.contacts.next.records.fields.EmailRecord
import expo.modules.contacts.next.records.fields.PhoneRecord

class Contact {
    class TextField {
        private var value: String? = null

        suspend fun get(): String? = value

        suspend fun set(value: String?): Boolean {
            this.value = value
            return true
        }
    }

    class ListField<E : ExistingRecord, N : NewRecord>(private val toExisting: (String, N) -> E) {
        private val entries = LinkedHashMap<String, E>()
        private var nextId = 1

        suspend fun getAll(): List<E> = entries.values.toList()

        suspend fun add(record: N): String {
            val id = (nextId++).toString()
            entries[id] = toExisting(id, record)
            return id
        }

        suspend fun update(record: E): Boolean {
            if (!entries.containsKey(record.id)) return false
            entries[record.id] = record
            return true
        }

        suspend fun delete(record: E): Boolean = entries.remove(record.id) != null
    }

    val fullName = TextField()
    val prefix = TextField()
    val middleName = TextField()
    val suffix = TextField()
    val phoneticGivenName = TextField()
    val phoneticCompanyName = TextField()
    val department = TextField()
    val jobTitle = TextField()
    val note = TextField()

    /**
     * Each entry is built from its id alone and the new record's values are dropped, so getAll
     * returns bare ids, unlike expo-contacts, which saves the number, address and other values.
     */
    val phones = ListField<PhoneRecord.Existing, PhoneRecord.New> { id, _ -> PhoneRecord.Existing(id) }
    val emails = ListField<EmailRecord.Existing, EmailRecord.New> { id, _ -> EmailRecord.Existing(id) }
    val dates = ListField<DateRecord.Existing, DateRecord.New> { id, _ -> DateRecord.Existing(id) }
    val addresses = ListField<AddressRecord.Existing, AddressRecord.New> { id, _ -> AddressRecord.Existing(id) }

    suspend fun update(record: CreateContactRecord): Boolean {
        record.prefix?.let { prefix.set(it) }
        record.middleName?.let { middleName.set(it) }
        record.suffix?.let { suffix.set(it) }
        record.phoneticGivenName?.let { phoneticGivenName.set(it) }
        record.phoneticCompanyName?.let { phoneticCompanyName.set(it) }
        record.department?.let { department.set(it) }
        record.jobTitle?.let { jobTitle.set(it) }
        record.note?.let { note.set(it) }
        return true
    }

    suspend fun getDetails(details: Set<ContactDetail>): Map<ContactDetail, Any?> = details.associateWith {
        when (it) {
            ContactDetail.FULL_NAME -> fullName.get()
            ContactDetail.PREFIX -> prefix.get()
            ContactDetail.MIDDLE_NAME -> middleName.get()
            ContactDetail.SUFFIX -> suffix.get()
            ContactDetail.PHONETIC_GIVEN_NAME -> phoneticGivenName.get()
            ContactDetail.PHONETIC_COMPANY_NAME -> phoneticCompanyName.get()
            ContactDetail.DEPARTMENT -> department.get()
            ContactDetail.JOB_TITLE -> jobTitle.get()
            ContactDetail.NOTE -> note.get()
            ContactDetail.PHONES -> phones.getAll()
            ContactDetail.EMAILS -> emails.getAll()
            ContactDetail.DATES -> dates.getAll()
            ContactDetail.ADDRESSES -> addresses.getAll()
        }
    }
}
