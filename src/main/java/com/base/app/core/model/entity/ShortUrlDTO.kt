package com.base.app.core.model.entity

class ShortUrlDTO {
    /**
     * This is read-only in Kotlin and stays null when no short URL is supplied.
     */
    val ShortUrl: String? = null
}
