/*
 * Defines three record shapes for one relation entry, each carrying optional name and label
 * fields: one with a required id, one without an id, and a patch.
 */
package expo.modules.contacts.next.records.fields

import expo.modules.contacts.next.records.ExistingRecord
import expo.modules.contacts.next.records.NewRecord
import expo.modules.contacts.next.records.PatchRecord
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Required
import expo.modules.kotlin.types.OptimizedRecord
import expo.modules.kotlin.types.ValueOrUndefined

interface RelationRecord {
  /** Existing relation record */
  @OptimizedRecord
  data class Existing(
    @Required
    @Field
    override var id: String,

    @Field
    var name: String? = null,

    @Field
    var label: String? = null
  ) : ExistingRecord

  /**
   * Holds the same name and label fields as Existing, but no id.
   */
  @OptimizedRecord
  data class New(
    @Field
    var label: String? = null,

    @Field
    var name: String? = null
  ) : NewRecord

  /**
   * The id must be set before it is read, because reading a lateinit property that was never
   * assigned throws.
   */
  @OptimizedRecord
  class Patch : PatchRecord {
    @Required
    @Field
    override lateinit var id: String

    /**
     * Starts as undefined, so a field left out of the patch stays distinct from one set to null.
     */
    @Field
    var label: ValueOrUndefined<String?> = ValueOrUndefined.getUndefined()

    @Field
    var name: ValueOrUndefined<String?> = ValueOrUndefined.getUndefined()
  }
}
