/*
 * Handler contract that PushHandle forwards notification-open events to, with extras as a Bundle
 * or a string.
 */
package com.lib.app.push;

import android.content.Context;
import android.os.Bundle;

public interface IPush {
    void skipNext(Context context, Bundle extras);
    void skipNext(Context context, String extraInfo);
}
