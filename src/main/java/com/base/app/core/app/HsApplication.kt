/*
 * Keeps app-wide state for the main screens in static fields of the companion object: the selected
 * home tab, the current theme and the cached low-price flight calendar. The three are @JvmField,
 * so Java reads them directly. Every @JvmStatic accessor is an alias that reads or writes one of
 * them, so a value set through any alias is what every getter of that value returns.
 */
package com.base.app.core.app

import com.base.app.core.base.BaseApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.other.CalendarInfoEntity
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * 应用级状态：主页当前 tab、主题、机票低价日历
 */
open class HsApplication : BaseApplication() {

    companion object {
        /**
         * 主页当前选中的 tab：1 首页 2 行程 3 管理 4 消息 5 我的。
         * The launcher, a settings change and logout set it back to 1 (home).
         */
        @JvmField
        var current: Int = 1

        /**
         * 当前主题，接口返回后保存
         */
        @JvmField
        var themeStyle: ThemeEntity? = null

        /**
         * 机票低价日历，Date 按 yyyyMMdd 查找
         */
        @JvmField
        var lowPriceMap: MutableList<CalendarInfoEntity> = ArrayList()

        @JvmStatic
        fun getCurrent(): Int = current

        /**
         * setCurrentTab, setSelectedTab, setLaunchType, setRefreshType and setActionType all
         * forward here, so each of them just sets the tab.
         */
        @JvmStatic
        fun setCurrent(tab: Int) {
            current = tab
        }

        @JvmStatic
        fun setCurrentTab(tab: Int) = setCurrent(tab)

        @JvmStatic
        fun setSelectedTab(tab: Int) = setCurrent(tab)

        @JvmStatic
        fun setLaunchType(tab: Int) = setCurrent(tab)

        @JvmStatic
        fun setRefreshType(tab: Int) = setCurrent(tab)

        @JvmStatic
        fun setActionType(tab: Int) = setCurrent(tab)

        @JvmStatic
        fun getState(): Int = current

        @JvmStatic
        fun getAppState(): Int = current

        @JvmStatic
        fun getAppMode(): Int = current

        @JvmStatic
        fun getThemeStyle(): ThemeEntity? = themeStyle

        @JvmStatic
        fun setThemeStyle(theme: ThemeEntity?) {
            themeStyle = theme
        }

        @JvmStatic
        fun getThemeEntity(): ThemeEntity? = themeStyle

        @JvmStatic
        fun getTheme(): ThemeEntity? = themeStyle

        @JvmStatic
        fun setTheme(theme: ThemeEntity?) = setThemeStyle(theme)

        @JvmStatic
        fun currentTheme(): ThemeEntity? = themeStyle

        @JvmStatic
        fun getCurrentTheme(): ThemeEntity? = themeStyle

        @JvmStatic
        fun updateCurrentTheme(theme: ThemeEntity?) = setThemeStyle(theme)

        @JvmStatic
        fun setLowPriceMap(list: List<CalendarInfoEntity>?) {
            // The list is copied into a new one, so later changes to the caller's list leave the
            // cache alone; null clears the cache to an empty list.
            lowPriceMap = list?.toMutableList() ?: ArrayList()
        }

        /**
         * 低价接口返回后缓存
         */
        @JvmStatic
        fun cacheLowPrice(list: List<CalendarInfoEntity>?) = setLowPriceMap(list)

        /**
         * @param key 日期 yyyyMMdd
         */
        @JvmStatic
        fun getLowPriceMap(key: String?): CalendarInfoEntity? {
            // Date may come as yyyy-MM-dd or with a time; its first eight digits are the key.
            return lowPriceMap.firstOrNull { it.date?.filter(Char::isDigit)?.take(8) == key }
        }

        @JvmStatic
        fun getLowPriceMapSize(): Int = lowPriceMap.size

        @JvmStatic
        fun setLowPriceMap2(list: List<CalendarInfoEntity>?) = setLowPriceMap(list)

        /**
         * Same lookup as getLowPriceMap: a linear scan that returns the first entry whose date
         * digits start with key. For a date in yyyy-MM-dd HH:mm form the key is yyyyMMdd. A null
         * key matches the first entry with no date, and no match gives null.
         */
        @JvmStatic
        fun getLowPriceMap2(key: String?): CalendarInfoEntity? = getLowPriceMap(key)

        @JvmStatic
        fun getLowPriceMapSize2(): Int = getLowPriceMapSize()
    }
}
