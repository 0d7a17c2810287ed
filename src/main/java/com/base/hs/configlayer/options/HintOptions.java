/*
 * Limits an int to three hint modes: 0 input, 1 choose, 2 input or choose.
 */
package com.base.hs.configlayer.options;

import androidx.annotation.IntDef;

@IntDef({HintOptions.Input, HintOptions.Choose, HintOptions.InputOrChoose})
public @interface HintOptions {
    int
            Input = 0,  // 輸入
            Choose = 1, // 選擇
            InputOrChoose = 2// 輸入或選擇
    ;
}
