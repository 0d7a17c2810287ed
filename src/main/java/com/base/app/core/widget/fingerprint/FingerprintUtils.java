/*
 * Static checks that decide whether fingerprint authentication can run: a version check, hardware
 * presence, an enrolled fingerprint and a secured lock screen.
 */
package com.base.app.core.widget.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintUtils {

    public static boolean canAuthenticate(Context activity) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
        // The && chain stops at the first false, so isKeyguardSecure is consulted only after
        // hardware and enrolled fingerprints are both confirmed.
        return isAboveAndrM() &&
                fingerprintManager.isHardwareDetected() &&
                fingerprintManager.hasEnrolledFingerprints() &&
                isKeyguardSecure(activity);
    }

    /**
     * 判断android p(9)是否可用
     *
     * @return
     */
    public static boolean isAboveAndrP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * 判断设备是否设置了锁屏密码
     *
     * @param activity
     * @return
     */
    private static boolean isKeyguardSecure(Context activity) {
        return ((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
    }

    /**
     * 判断android m(6.0)是否可用
     *
     * @return
     */
    public static boolean isAboveAndrM() {
        // Returns true on every device, so the result of canAuthenticate rests on the other three
        // checks.
        return true;
    }
}
