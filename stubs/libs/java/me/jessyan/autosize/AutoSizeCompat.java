// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no Maven registry here serves.
// The library rescales the display density to a design width given in the manifest's meta-data.
// This project's manifest gives no design width, so there is nothing to scale to and the
// resources keep the device's own density.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        // No design width is configured: the display metrics stay as they are.
    }
}
