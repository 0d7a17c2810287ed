package com.jalderix.nitro.camera

import androidx.annotation.Keep
import annotations.GeneratedSpecAnnotation

/**
 * Describes the reason for a session interruption.
 */
@Keep
@GeneratedSpecAnnotation
public enum class InterruptionReason(@field:Keep @field:GeneratedSpecAnnotation public val value: Int) {
    /**
     * value is the integer that crosses to native code. Renumbering an entry changes what native
     * code receives. UNKNOWN is 0.
     */
    UNKNOWN(0),
    /**
     * The video device is not available in the background.
     */
    VIDEO_DEVICE_NOT_AVAILABLE_IN_BACKGROUND(1),
    /**
     * The audio device is in use by another client.
     */
    AUDIO_DEVICE_IN_USE_BY_ANOTHER_CLIENT(2),
    /**
     * The video device is in use by another client.
     */
    VIDEO_DEVICE_IN_USE_BY_ANOTHER_CLIENT(3),
    /**
     * The video device is not available with multiple foreground apps.
     */
    VIDEO_DEVICE_NOT_AVAILABLE_WITH_MULTIPLE_FOREGROUND_APPS(4),
    /**
     * The video device is not available due to system pressure.
     */
    VIDEO_DEVICE_NOT_AVAILABLE_DUE_TO_SYSTEM_PRESSURE(5),
    /**
     * A sensitive content mitigation is activated.
     */
    SENSITIVE_CONTENT_MITIGATION_ACTIVATED(6),
    /**
     * The semicolon ends the entry list. Kotlin requires it before the companion object.
     */
    ;

    /**
     * The empty companion lets extension functions be declared on InterruptionReason.Companion.
     */
    public companion object {
    }
}
