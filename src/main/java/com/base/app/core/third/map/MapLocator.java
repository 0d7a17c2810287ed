package com.base.app.core.third.map;

import kotlin.jvm.functions.Function1;

import app.callback.VoidAction;

public interface MapLocator {

    // Applies the default values for the arguments flagged in the mask
    static void startLocation$default(MapLocator locator, int authorizationPoint, boolean isGetAddress, boolean openGps,
                                      VoidAction cancel, Function1 action, int mask, Object superMarker) {
        // Any non-null marker always throws, whatever the mask.
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLocation");
        }
        // For example, mask 6 forces isGetAddress false and openGps true but keeps cancel.
        // authorizationPoint and action always pass through unchanged.
        locator.startLocation(authorizationPoint, (mask & 2) != 0 ? false : isGetAddress, (mask & 4) != 0 ? true : openGps,
                (mask & 8) != 0 ? null : cancel, action);
    }

    void startLocation(int authorizationPoint, boolean isGetAddress, boolean openGps, VoidAction cancel,
                       Function1 action);
}
