package util.uri

import android.net.Uri

/**
 * Return if the string is file uri, try parsing the path as
 * [android.net.Uri], and use its path value, else fallback to substring by removing "file://"
 */
fun String.fileUriToPath(): String = when {
    !startsWith("file://") -> {
        // Not file URI string, just return itself.
        this
    }
    else -> {
        Uri.parse(this).path?.takeIf { "" != it } ?: removePrefix("file://")
    }
}
