package com.custom.compose.tab

/**
 * TAB布局模式
 */
enum class TabMode {
    /**
     * 滚动模式
     */
    Scrollable,

    /**
     * 固定模式
     */
    Fixed,

    /**
     * 修饰模式
     */
    Decoration
}
