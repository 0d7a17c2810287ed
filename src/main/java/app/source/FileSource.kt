package app.source

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * 文件源
 *
 */
class FileSource(val file: File) : Source {

    override fun inputStream(): InputStream {
        // Opens a new stream on each call; the caller must close it.
        return FileInputStream(file)
    }

    override fun size(): Long {
        // File.length() returns 0 for a missing file.
        return file.length()
    }

    override fun equals(other: Any?): Boolean {
        // Two sources are equal when they wrap equal File objects.
        return other is FileSource && file == other.file
    }

    override fun hashCode(): Int {
        return file.hashCode()
    }

    companion object {

        /** Create a [FileSource] that wraps [file] **/
        @JvmStatic
        fun fromFile(file: File): FileSource {
            return FileSource(file)
        }

        /** Create a [FileSource] that wraps [file], or `null` if [file] is null **/
        @JvmStatic
        fun fromNullableFile(file: File?): FileSource? {
            return file?.let { FileSource(it) }
        }
    }
}
