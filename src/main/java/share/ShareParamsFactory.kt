/*
 * Gathers share-related arguments into a new ShareInfo.Extras in a single call and copies most
 * values straight across.
 */
package share

import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import shareinfo.ShareInfo

object ShareParamsFactory {
    @JvmStatic
    fun create(
        componentAttribution: Map<String, Any>,
        shortcutAttribution: Map<String, Any>,
        contentClickShare: Map<String, Any>?,
        shareAttribution: Map<String, Any>?,
        bounds: Rect?,
        tag: String?,
        point: PointF?,
        extraMaps: Map<String, Any>?,
        extraShareObj: Any?,
        shareIsInternal: Boolean,
        defaultUri: Uri?,
    ): ShareInfo.Extras {
        return ShareInfo.Extras().apply {
            // Only the rectangle's size is kept, not its position. A null rectangle leaves width
            // and height at the Extras defaults.
            bounds?.let { rect ->
                width = rect.width()
                height = rect.height()
            }
            this.tag = tag
            // Likewise, a null point leaves x and y untouched.
            point?.let { focus ->
                x = focus.x
                y = focus.y
            }
            this.extraShareObj = extraShareObj
            this.shareIsInternal = shareIsInternal
            this.defaultUri = defaultUri
            this.contentClickShare = contentClickShare
            this.extraMaps = extraMaps
            // The shortcut map is stored under the shortcutMaps property, while the other maps
            // keep their parameter names.
            shortcutMaps = shortcutAttribution
            this.componentAttribution = componentAttribution
            this.shareAttribution = shareAttribution
        }
    }
}
