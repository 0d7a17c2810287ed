package shareinfo

import android.net.Uri

/**
 * What a share carries besides its content.
 */
class ShareInfo {
    /**
     * The share's extra parameters: the source view's size and focus point, its tag, attribution maps and the
     * fallback uri.
     */
    class Extras {
        var width: Int = 0
        var height: Int = 0
        var tag: String? = null
        var x: Float = 0f
        var y: Float = 0f
        var extraShareObj: Any? = null
        var shareIsInternal: Boolean = false
        var defaultUri: Uri? = null
        var contentClickShare: Map<String, Any>? = null
        var extraMaps: Map<String, Any>? = null
        var shortcutMaps: Map<String, Any>? = null
        var componentAttribution: Map<String, Any>? = null
        var shareAttribution: Map<String, Any>? = null
    }
}
