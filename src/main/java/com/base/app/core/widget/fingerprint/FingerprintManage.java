/*
 * Starts fingerprint authentication through FingerprintAndrM once FingerprintUtils reports that
 * the device can authenticate. It returns the FingerprintAndrM it used, or null when a check fails
 * or an exception is thrown.
 */
package com.base.app.core.widget.fingerprint;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.listener.IMyCallback;

public class FingerprintManage {

    /**
     * 使用Android m指纹实现，不可用或失败时返回null
     *
     * @param activity
     * @return
     */
    public static FingerprintAndrM authenticate(FragmentActivity activity, IMyCallback callback, String hint) {
        if (!FingerprintUtils.canAuthenticate(activity) || !FingerprintUtils.isAboveAndrM()) return null;
        try {
            FingerprintAndrM authenticate = FingerprintAndrM.getInstance();
            // The method reference callback::callback passes the IMyCallback's callback method as
            // the listener argument, so results flow back to the caller's IMyCallback.
            authenticate.authenticate(activity, callback::callback, hint);
            return authenticate;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isAboveSamsung() {
        try {
            return StrJavaUtil.equals(Build.BRAND, "samsung");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
