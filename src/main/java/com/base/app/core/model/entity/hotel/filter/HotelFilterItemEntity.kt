package com.base.app.core.model.entity.hotel.filter

import com.base.app.core.R
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Filter option that may hold sub-options in conditions; when it has any, its selection comes from
 * them and its own flag is ignored.
 */
class HotelFilterItemEntity : Serializable {
    @SerializedName(value = "Id", alternate = ["ID"])
    var id: String? = null
    @SerializedName("Type")
    var type = 0
    @SerializedName("TypeCode")
    var typeCode: String? = null
    @SerializedName("Name")
    var name: String? = null
    @SerializedName("Latitude")
    var latitude: String? = null
    @SerializedName("Longitude")
    var longitude: String? = null
    @SerializedName("FirstChar")
    var firstChar: String? = null
    @SerializedName("Conditions")
    var conditions: List<HotelFilterItemEntity>? = null
    private var mIsSelect = false

    /* Ids of the selected sub-items, leaving out the "All" entry */
    val selectItemAll: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            val conditions = this.conditions
            // Entries named "All" are skipped, and a selected child with a null id adds ""
            // instead.
            if (conditions.isNullOrEmpty().not()) {
                for (item in conditions!!) {
                    if (item.isSelect) {
                        if (StringUtils.isDifferent(
                                item.name,
                                UiUtils.getStringOrEmpty(R.string.All)
                            )
                        ) list.add(if (item.id != null) item.id!! else "")
                    }
                }
            }
            return list
        }

    /**
     * Index of the first selected child, or -1 when there are no children or none is selected.
     */
    val selectPosition: Int
        get() {
            if (conditions.isNullOrEmpty().not()) {
                for ((possition, item) in conditions!!.withIndex()) {
                    if (item.isSelect) return possition
                }
            }
            return -1
        }

    val isSelect: Boolean
        get() {
            // A group whose only selected child is "All" reads as not selected.
            if (conditions.isNullOrEmpty().not()) {
                return selectItemAll.isNotEmpty()
            }
            return mIsSelect
        }

    /**
     * Has no visible effect while conditions is non-empty.
     */
    var toggleChecked: Boolean
        get() = mIsSelect
        set(select) {
            mIsSelect = select
        }

    fun toggleChecked() {
        mIsSelect = mIsSelect.not()
    }

    fun buildChildChildItemList(): List<HotelFilterItemEntity> {
        return conditions ?: ArrayList()
    }

    fun copy(): HotelFilterItemEntity {
        val newValue = HotelFilterItemEntity()
        newValue.id = id
        newValue.type = type
        newValue.typeCode = typeCode
        newValue.name = name
        newValue.latitude = latitude
        newValue.longitude = longitude
        newValue.firstChar = firstChar
        // The same conditions list is shared, so child selection changes show in both objects.
        newValue.conditions = conditions
        newValue.mIsSelect = mIsSelect
        return newValue
    }
}
