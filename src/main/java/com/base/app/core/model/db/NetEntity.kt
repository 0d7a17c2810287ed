/*
 * A NetTable row that keeps a URL with a count and a minimum and maximum time.
 */
package com.base.app.core.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "NetTable")
class NetEntity() {

    @PrimaryKey(autoGenerate = true)
    var keyId = 0

    var Url: String? = ""
    var MinTime: Long = 0L
    var MaxTime: Long = 0L
    var Count = 0

    /**
     * Starts a row at count 1, with both time bounds equal to the given time.
     */
    constructor(url: String, time: Long) : this() {
        Url = url
        MinTime = time
        MaxTime = time
        Count = 1
    }

}
