/*
 * IntDef choosing the map provider: 1 for AMap (Gaode) and 2 for Google Maps, as the field
 * comments say.
 */
package com.lib.app.core.provider;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {MapSource.GAODE,MapSource.ANDROID})
@Retention(RetentionPolicy.SOURCE)
public @interface MapSource {
    int GAODE = 1;      //高德
    int ANDROID = 2;    //谷歌地图
}
