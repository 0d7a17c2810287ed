package com.base.app.core.widget.picker.entity

import java.io.Serializable

/**
 * One option of a select list or picker: its type (or its code), the title shown and the object it
 * stands for. Missing from the tree; written from its callers (sort, filter and credential pickers).
 */
class SelectEntity<T> @JvmOverloads constructor(
    var type: Int = 0,
    var title: String? = null,
    var data: T? = null
) : Serializable {
    var code: String? = null
    var imgSelectId: Int = 0
    var imgDefaultId: Int = 0
    var desc: String? = null

    /** The option's string id: its code. */
    val id: String? get() = code

    constructor(code: String?, title: String?, data: T?) : this(0, title, data) {
        this.code = code
    }

    constructor(title: String?, data: T?) : this(0, title, data)
}
