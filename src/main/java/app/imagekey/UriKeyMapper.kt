package app.imagekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.i

class UriKeyMapper : KeyMapper {
    override fun map(data: Any, options: i): String {
        // The cast throws ClassCastException for anything but a Uri, so this mapper must only
        // receive Uri data.
        return toKey(uri = data as Uri, options = options)
    }

    // resource URIs resolve per configuration, so it goes into the key
    fun toKey(
        uri: Uri,
        options: i
    ): String = if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
        "$uri-${coil.util.i.k(options.g().resources.configuration)}"
    } else {
        // Any other scheme is keyed on the URI string alone.
        uri.toString()
    }
}
