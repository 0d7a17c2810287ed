package com.base.hs.configlayer.options;

//行程 页面 四种样式
public interface TripViewType {
    /**
     * View types start at 1; 0 is no style.
     */
    int Flight = 1;
    int Hotel = 2;
    int Train = 3;
    int Car = 4;
}
