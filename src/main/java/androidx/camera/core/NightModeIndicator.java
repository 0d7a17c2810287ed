package androidx.camera.core;

import androidx.annotation.IntDef;
import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An indicator of the scene's lighting state suggesting if activating night mode is recommended.
 */
public final class NightModeIndicator {

    /** The scene's lighting state to be determined as night or not. */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @IntDef({UNKNOWN, NOT_RECOMMENDED, RECOMMENDED})
    public @interface State{
    }

    /** The state is unknown. */
    public static final int UNKNOWN = 0;

    /** Activating night mode is not recommended. */
    public static final int NOT_RECOMMENDED = 1;

    /** Activating night mode is recommended. */
    public static final int RECOMMENDED = 2;

    /**
     * This class only holds the State constants and is never instantiated. State has source
     * retention, so at runtime a state is a plain int from 0 to 2.
     */
    private NightModeIndicator() {
    }
}
