/*
 * Serves both as a filter option read from JSON and as a row in the train filter dialog, where
 * type picks the row layout.
 */
package com.base.app.core.model.entity.train.filter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TrainFilterItemEntity : MultiItemEntity, Serializable {
    // 筛选弹框的行类型（标题/选项）与所属分组名
    var type = 0
    var title: String? = null

    constructor()
    /**
     * Builds header or option rows in code, while key, value and isChecked keep their defaults.
     */
    constructor(type: Int, title: String?) {
        this.type = type
        this.title = title
    }

    override val itemType: Int
        get() = type

    @SerializedName("Key")
    var key: String? = null
    @SerializedName("Value")
    var value: String? = null
    /**
     * The JvmName pair makes Java see getIsChecked and setIsChecked.
     */
    @SerializedName("IsChecked")
    @get:JvmName("getIsChecked")
    @set:JvmName("setIsChecked")
    var isChecked = false
    /**
     * New item with the same fields, so changing isChecked on it leaves this one alone.
     */
    fun copy(): TrainFilterItemEntity {
        val entity = TrainFilterItemEntity()
        entity.key = key
        entity.value = value
        entity.isChecked = isChecked
        return entity
    }
}
