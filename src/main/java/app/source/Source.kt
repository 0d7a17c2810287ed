package app.source

import java.io.InputStream

/**
 * Readable content of a known size, such as a file.
 */
interface Source {
    fun inputStream(): InputStream

    fun size(): Long
}
