package units

/**
 * Converts a view measurement in device pixels into the layout units that React Native state holds, given the
 * pixel density px (pixels per layout unit).
 */
object PixelConverter {
    @JvmStatic
    fun toPixels(value: Int, px: Float): Float = value / px
}
