package com.base.app.core.model.entity.hotel.filter

import com.base.app.core.R
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Filter option that may hold sub-options in Conditions; when it has any, its selection comes from
 * them and its own flag is ignored.
 */
class HotelFilterItemEntity : Serializable {
    @SerializedName(value = "Id", alternate = ["ID"])
    var Id: String? = null
    var Type = 0
    var TypeCode: String? = null
    var Name: String? = null
    var Latitude: String? = null
    var Longitude: String? = null
    var FirstChar: String? = null
    var Conditions: List<HotelFilterItemEntity>? = null
    private var mIsSelect = false

    /* Ids of the selected sub-items, leaving out the "All" entry */
    val selectItemAll: List<String>
        get() {
            val list: MutableList<String> = ArrayList()
            val conditions = Conditions
            // Entries named "All" are skipped, and a selected child with a null Id adds ""
            // instead.
            if (conditions.isNullOrEmpty().not()) {
                for (item in conditions!!) {
                    if (item.isSelect) {
                        if (StringUtils.isDifferent(
                                item.Name,
                                UiUtils.getStringOrEmpty(R.string.All)
                            )
                        ) list.add(if (item.Id != null) item.Id!! else "")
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
            if (Conditions.isNullOrEmpty().not()) {
                for ((possition, item) in Conditions!!.withIndex()) {
                    if (item.isSelect) return possition
                }
            }
            return -1
        }

    val isSelect: Boolean
        get() {
            // A group whose only selected child is "All" reads as not selected.
            if (Conditions.isNullOrEmpty().not()) {
                return selectItemAll.isNotEmpty()
            }
            return mIsSelect
        }

    /**
     * Has no visible effect while Conditions is non-empty.
     */
    fun setToggleChecked(select: Boolean) {
        mIsSelect = select
    }

    fun toggleChecked() {
        mIsSelect = mIsSelect.not()
    }

    fun buildChildChildItemList(): List<HotelFilterItemEntity> {
        return Conditions ?: ArrayList()
    }

    fun copy(): HotelFilterItemEntity {
        val newValue = HotelFilterItemEntity()
        newValue.Id = Id
        newValue.Type = Type
        newValue.TypeCode = TypeCode
        newValue.Name = Name
        newValue.Latitude = Latitude
        newValue.Longitude = Longitude
        newValue.FirstChar = FirstChar
        // The same Conditions list is shared, so child selection changes show in both objects.
        newValue.Conditions = Conditions
        newValue.mIsSelect = mIsSelect
        return newValue
    }
}
