package com.base.app.core.model.entity.flight.domestic

import com.custom.util.StringUtils.Companion.hasContent
import com.custom.util.StringUtils.Companion.isDifferent
import java.io.Serializable

/**
 * @desc 国内机加载筛选类型
 */
class FilterEntity : Serializable {
    var Name: String? = null// title
    var FilterType: Int = 0//对应的类型
    var Items = mutableListOf<FilterItemEntity>() // 具体的筛选内容

    /**
     * The copy shares this Items list and its entries, so checking an item through either object
     * changes both.
     */
    fun copy(): FilterEntity {
        return FilterEntity().also {
            it.Name = this.Name
            it.FilterType = this.FilterType
            it.Items = this.Items
        }
    }

    /**
     * Checked values with the "全部" (all) option left out; an empty or unchecked list gives an
     * empty result.
     */
    val selectItemAll: List<String>
        get() {
            val result = mutableListOf<String>()
            if (Items.hasContent()) {
                for (item in Items) {
                    if (item.isChecked && item.itemValue.isDifferent("全部"))
                        result.add(item.itemValue ?: "")
                }
            }
            return result
        }

    /**
     * The first item holds the direct-flight-only flag; with no items this reads false and the
     * setter does nothing.
     */
    fun onlyDirectFlyIsChecked(): Boolean {
        return if (Items.hasContent()) {
            Items[0].isChecked
        } else false
    }

    fun setOnlyDirectFlyIsChecked(check: Boolean) {
        if (Items.hasContent()) {
            Items[0].isChecked = check
        }
    }
}
