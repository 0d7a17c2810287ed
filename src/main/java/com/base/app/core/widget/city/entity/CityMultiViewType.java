package com.base.app.core.widget.city.entity;

/**
 * 城市选择多类型
 */
public interface CityMultiViewType {
    /**
     * 标题栏,最近定位城市,搜索结果(搜索城市)
     */
    int TITLE = 1;
    /**
     * 搜索栏
     */
    int SEARCHCITY = 2;
    /**
     * 空视图,搜索结果[无城市,跳转搜索机场]
     */
    int SEARCH_AIRPORT = 3;
    /**
     * 字母锚点
     */
    int ANCHOR = 4;
    /**
     * 定位城市
     */
    int LOCATION_CITY = 5;
    /**
     * 访问的是列表(其它城市),接口请求失败
     */
    int CITY_OTHER = 6;
    /**
     * 城市item,搜索结果
     */
    int CITY = 7;
    /**
     * 横向滑动,最近访问
     */
    int CITY_HORIZONTAL = 8;

    /**
     * 更多
     */
    int More = 9;
    /**
     * 酒店搜索
     */
    int HotelSeatch = 10;
}
