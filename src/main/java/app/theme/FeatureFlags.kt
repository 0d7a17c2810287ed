package app.theme

object FeatureFlags {
    /**
     * Not final and never assigned here, so it reads false until some code sets it.
     */
    @JvmField
    var enabled: Boolean = false

    /** Callers read the object through instance. */
    val instance = this

    const val defaultSpacing = 8

    fun isEnabled(): Boolean {
        return enabled
    }
}
