/*
 * IntDef for the travel category. All is -1, which keeps it apart from B (0) and P (1).
 */
package com.lib.app.core.provider;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {Travel.All, Travel.B,Travel.P})
@Retention(RetentionPolicy.SOURCE)
public @interface Travel {
    int All = -1;
    int B = 0;
    int P = 1;
}
