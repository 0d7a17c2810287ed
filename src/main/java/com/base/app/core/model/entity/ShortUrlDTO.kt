/*
 * A JSON-mapped response that carries one shortened URL under the ShortUrl key, or null when it is
 * absent.
 */
package com.base.app.core.model.entity

import com.google.gson.annotations.SerializedName

class ShortUrlDTO {
    @SerializedName("ShortUrl")
    val shortUrl: String? = null
}
