/*
 * A KefuTable row that keeps a question type, its JSON as text and a flag for the newer parsing
 * rule.
 */
package com.base.app.core.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "KefuTable")
class KefuEntity {
    @PrimaryKey(autoGenerate = true)
    var keyId = 0

    /// <summary>
    /// 问题
    /// </summary>
    var QAType = 0

    /// <summary>
    /// 需要json
    /// </summary>
    var QAJson: String? = ""

    //是否是新的解析规则
    var IsNew = false
}
