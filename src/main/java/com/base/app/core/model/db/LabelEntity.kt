/*
 * Holds one label in three languages plus a type; null arguments become empty strings, so the
 * label texts are never null.
 */
package com.base.app.core.model.db

/**
 * 中文，英文，日文，标签类型
 */
class LabelEntity(label: String? = "", labelEn: String? = "", labelJp: String? = "", var labelType: Int = 2) {
    var label: String = label ?: ""
    var labelEn: String = labelEn ?: ""
    var labelJp: String = labelJp ?: ""
}
