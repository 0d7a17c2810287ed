package app.theme;

public final class FeatureFlags {
    /**
     * Not final and never assigned here, so it reads false until some code sets it.
     */
    public static boolean enabled;
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public static final int defaultSpacing = 8;

    public final boolean isEnabled() {
        return enabled;
    }
}
