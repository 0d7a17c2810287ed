// Stand-in for the Umeng SDK (com.umeng), which no Maven registry here serves.
// Device identifiers: the Android id of the device; the MAC address is not readable by apps on
// current Android versions, so it is unknown (null).
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMac(Context context) {
        return null;
    }
}
