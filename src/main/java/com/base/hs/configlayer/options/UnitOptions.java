package com.base.hs.configlayer.options;

/**
 * 酒店 选房单位 房间、人、复制
 *
 */
public @interface UnitOptions {
    /*无计价规则*/
    int NO        = -1;
    /*人*/
    int Person    = 0;
    /*复制*/
    int Copy      = 1;
    /*房间*/
    int Room      = 2;
}
