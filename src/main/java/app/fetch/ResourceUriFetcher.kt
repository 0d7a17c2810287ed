/*
 * Rewrites an android.resource Uri that names a resource by type and entry name into the same
 * scheme keyed by its numeric id; fetch forwards to resolveUri, and any other Uri yields null.
 */
package app.fetch

import android.content.ContentResolver
import android.net.Uri
import coil.request.i

class ResourceUriFetcher : Fetcher<Uri> {

    override fun fetch(data: Uri, options: i): Uri? {
        return resolveUri(data, options)
    }

    fun resolveUri(uri: Uri, options: i): Uri? = when {
        !isResourceUri(uri) -> null
        else -> {
            val authority = uri.authority ?: ""
            val res = options.g().packageManager.getResourcesForApplication(authority)
            val name = uri.pathSegments[0]
            val resName = uri.pathSegments[1]
            val id = res.getIdentifier(resName, name, authority)
            check(id != 0) { "Invalid android.resource URI: $uri" }
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
        }
    }

    /**
     * Exactly two path segments are required, so a Uri already in id form has one segment and
     * resolves to null.
     */
    private fun isResourceUri(uri: Uri) = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
            && !uri.authority.isNullOrBlank()
            && uri.pathSegments.size == 2
}
