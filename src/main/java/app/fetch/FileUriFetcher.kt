/*
 * Turns a Uri into a java.io.File only when it passes isFileUri, and returns null otherwise; fetch
 * passes straight through to toFile.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import coil.request.i
import java.io.File

class FileUriFetcher : Fetcher<Uri> {

    override fun fetch(data: Uri, options: i): File? {
        return toFile(data, options)
    }

    /**
     * True only when coil.util.i.q(uri) is false, the scheme is absent or "file", the path starts
     * with '/', and coil.util.i.h(uri) is non-null. A missing path counts as empty and fails.
     */
    fun isFileUri(uri: Uri): Boolean {
        return !coil.util.i.q(uri) &&
                (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                (uri.path ?: "").startsWith('/') &&
                coil.util.i.h(uri) != null
    }

    fun toFile(uri: Uri, options: i): File? {
        if (!isFileUri(uri)) return null // not a file uri
        if (uri.scheme == ContentResolver.SCHEME_FILE) { // file uri
            return uri.path?.let(::File)
        } else { // can interpret as file path
            // Here the scheme is null, so the whole Uri string is used as the path, e.g.
            // "/sdcard/a.png" becomes File("/sdcard/a.png").
            return File(uri.toString())
        }
    }
}
