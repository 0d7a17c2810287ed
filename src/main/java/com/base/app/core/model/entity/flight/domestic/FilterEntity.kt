/*
 * Holds one filter group read from JSON by Gson: a name, a numeric type and its list of items,
 * with helpers that read or change item check state. selectItemAll gathers the checked values,
 * while the direct-flight helpers treat the first item of the list as that switch.
 */
package com.base.app.core.model.entity.flight.domestic

import com.google.gson.annotations.SerializedName

import com.custom.util.StringUtils
import java.io.Serializable

/**
 * @desc 国内机加载筛选类型
 */
class FilterEntity : Serializable {
    @SerializedName("Name")
    var name: String? = null// title
    @SerializedName("FilterType")
    var filterType: Int = 0//对应的类型
    @SerializedName("Items")
    var items = mutableListOf<FilterItemEntity>() // 具体的筛选内容

    /**
     * The copy shares this items list and its entries, so checking an item through either object
     * changes both.
     */
    fun copy(): FilterEntity {
        return FilterEntity().also {
            it.name = this.name
            it.filterType = this.filterType
            it.items = this.items
        }
    }

    /**
     * Collects the itemValue of each checked item except one whose value is "全部". A checked item
     * with a null value adds an empty string, and an empty items list gives an empty result.
     */
    val selectItemAll: List<String>
        get() {
            val result = mutableListOf<String>()
            if (StringUtils.hasContent(items)) {
                for (item in items) {
                    if (item.isChecked && StringUtils.isDifferent(item.itemValue, "全部"))
                        result.add(item.itemValue ?: "")
                }
            }
            return result
        }

    /**
     * Reads only items[0], and returns false when hasContent rejects the list.
     */
    fun onlyDirectFlyIsChecked(): Boolean {
        return if (StringUtils.hasContent(items)) {
            items[0].isChecked
        } else false
    }

    /**
     * Writes only items[0], and does nothing when hasContent rejects the list.
     */
    fun setOnlyDirectFlyIsChecked(check: Boolean) {
        if (StringUtils.hasContent(items)) {
            items[0].isChecked = check
        }
    }
}
