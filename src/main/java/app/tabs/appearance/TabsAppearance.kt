package app.tabs.appearance

/**
 * Tabs 外观声明。
 */
internal data class TabsAppearance(
    val tabBarBackgroundColor: Int?,
    val tabBarItemRippleColor: Int?,
    val tabBarItemLabelVisibilityMode: String?,

    /** normal/selected/focused/disabled 四个状态下的外观 */
    val normal: ItemStateAppearance?,
    val selected: ItemStateAppearance?,
    val focused: ItemStateAppearance?,
    val disabled: ItemStateAppearance?,

    val tabBarItemActiveIndicatorColor: Int?,
    val tabBarItemActiveIndicatorEnabled: Boolean?,

    val tabBarItemTitleFontFamily: String?,
    /** Small label font size. Null = default */
    val tabBarItemTitleSmallLabelFontSize: Float?,
    /** Large label font size. Null = default */
    val tabBarItemTitleLargeLabelFontSize: Float?,
    val tabBarItemTitleFontWeight: String?,
    val tabBarItemTitleFontStyle: String?,

    val tabBarItemBadgeBackgroundColor: Int?,
    val tabBarItemBadgeTextColor: Int?
)
