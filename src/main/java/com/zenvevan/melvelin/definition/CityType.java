package com.zenvevan.melvelin.definition;

/**
 * 城市选择界面使用
 */

public interface CityType {
    /**
     * 显示国内城市
     */
    int FLIGHT = 1;
}
