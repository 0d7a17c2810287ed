/*
 * Returns the localized label for a trip segment from inside a Compose composition. Trip type 0
 * gives the one-way text or an empty string, type 1 gives the going or return text, and any other
 * type formats a numbered segment label. Each branch wraps its lookup in a replace group with its
 * own key. Trace start and end events surround the body only while tracing is active.
 */
package com.base.app.core.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.base.app.core.R;
import com.custom.util.ResCompose;

/**
 * 功  能：Compose工具类
 */
public final class HsCompose {

    public static final int $stable = 0;
    public static final HsCompose INSTANCE = new HsCompose();

    /**
     * Bit 2 of defaults resets segmentNum to 0 and bit 4 resets isOneWay to true, whatever was
     * passed; defaults 6 sets both.
     */
    public final String getRouteName(int trainType, int segmentNum, boolean isOneWay, Composer composer, int changed, int defaults) {
        if ((defaults & 2) != 0) {
            segmentNum = 0;
        }
        if ((defaults & 4) != 0) {
            isOneWay = true;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1245123851, changed, -1,
                    "com.base.app.core.util.HsCompose.getRouteName (HsCompose.kt:15)");
        }
        String segmentName;
        switch (trainType) {
            case 0:
                composer.startReplaceGroup(2147254207);
                if (isOneWay) {
                    composer.startReplaceGroup(-1731847521);
                    segmentName = ResCompose.INSTANCE.resString(R.string.OneWay, composer, ResCompose.$stable << 3);
                    composer.endReplaceGroup();
                } else {
                    // Even the empty-label path opens and closes its own keyed group, so every
                    // start is paired with an end before the outer group closes.
                    composer.startReplaceGroup(2147326931);
                    composer.endReplaceGroup();
                    segmentName = "";
                }
                composer.endReplaceGroup();
                break;
            case 1:
                composer.startReplaceGroup(2147388437);
                // Only segmentNum 1 gives the going label; 0, 2 or any other value gives the
                // return label.
                segmentName = ResCompose.INSTANCE.resString(segmentNum == 1 ? R.string.Going : R.string.Return, composer, ResCompose.$stable << 3);
                composer.endReplaceGroup();
                break;
            default:
                composer.startReplaceGroup(-2147476280);
                // The mask passed on keeps the bits of changed under 0x70 and adds
                // ResCompose.$stable shifted left by 6; a segmentNum of 3 is formatted into the
                // label as 3.
                segmentName = ResCompose.INSTANCE.resStringFormat(R.string.NoXSegment_x, segmentNum, composer, changed & 0x70 | ResCompose.$stable << 6);
                composer.endReplaceGroup();
                break;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return segmentName;
    }
}
