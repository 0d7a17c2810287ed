package com.base.hs.configlayer.options;

/**
 * Values start at 1, so 0 matches no map provider.
 */
public interface MapOptions {
    //高德地图
    int GdMap=1;

    //百度地图
    int BaiduMap=2;

    //腾讯地图
    int TencentMap=3;

    //谷歌地图
    int GoogleMap=4;
}
