/*
 * Integer codes that limit booking scope: all, domestic only, or international only.
 */
package com.base.hs.configlayer.options;

public interface BookOptions {
    /**
     * 全部
     */
    int All=0;

    /**
     * 只能预订国内
     */
    int onlyDomestic=1;

    /**
     * 只能预订国际
     */
    int onlyInternational=2;
}
