package com.base.hs.configlayer.options;

/**
 * @desc 酒店过滤项
 */

public interface HotelFilterOptions {
    //空
    int Default=-1;

    /**
     * 搜索
     */
    int Search=0;

    /**
     * 位置
     */
    int Location=1;

    /**
     * 过滤
     */
    int Filter=2;

    /**
     * 地图
     */
    int Map=3;

    /**
     * 选择城市
     */
    int City=4;


}
