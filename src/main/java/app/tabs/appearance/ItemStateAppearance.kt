package app.tabs.appearance

/**
 * 单个 Tab 在某个状态下的外观覆盖值。
 */
internal data class ItemStateAppearance(
    val tabBarItemIconColor: Int?,
    val tabBarItemTitleFontColor: Int?
)
