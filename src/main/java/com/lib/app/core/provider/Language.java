/*
 * IntDef that limits the language setting to five ints. The values skip 4, so JAPAN is 5; System
 * is 0.
 */
package com.lib.app.core.provider;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {Language.System,Language.ZH_CH, Language.EN_US,Language.ZH_TW,Language.JAPAN})
@Retention(RetentionPolicy.SOURCE)
public @interface Language {
    int System = 0;
    int ZH_CH = 1;
    int EN_US = 2;
    int ZH_TW = 3;
    int JAPAN = 5;
}
