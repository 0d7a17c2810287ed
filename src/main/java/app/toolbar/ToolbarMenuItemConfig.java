/*
 * Fixed default settings for a toolbar menu item: every value is a static constant, and the
 * getters on the shared INSTANCE return those constants.
 */
package app.toolbar;

import com.swmansion.rnscreens.gamma.stack.header.toolbar.StackHeaderToolbarMenuItemShowAsAction;
import com.swmansion.rnscreens.gamma.stack.header.toolbar.StackHeaderToolbarMenuItemType;

public final class ToolbarMenuItemConfig {
    public static final ToolbarMenuItemConfig INSTANCE  = new ToolbarMenuItemConfig();
    /**
     * All text values are null, so callers must handle missing labels, titles, subtitles, back
     * titles and hints.
     */
    public static final String label = null;
    public static final String title = null;
    public static final String subtitle = null;
    public static final String backTitle = null;
    public static final String hint = null;
    /**
     * Type defaults to AUTOMATIC and showAsAction to NEVER; these are the only non-null settings.
     */
    public static final StackHeaderToolbarMenuItemType type = StackHeaderToolbarMenuItemType.AUTOMATIC;
    public static final StackHeaderToolbarMenuItemShowAsAction showAsAction = StackHeaderToolbarMenuItemShowAsAction.NEVER;
    /**
     * Icon resource, colours and badge count are null Integers, so unboxing them to int would
     * throw NullPointerException.
     */
    public static final Integer iconResId = null;
    public static final Integer iconColor = null;
    public static final Integer tintColor = null;
    public static final Integer badgeCount = null;

    /**
     * Getters are instance methods but return the shared static fields, so any instance gives the
     * same values.
     */
    public final String getLabel() {
        return label;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getBackTitle() {
        return backTitle;
    }

    public final Integer getBadgeCount() {
        return badgeCount;
    }

    public final Integer getTintColor() {
        return tintColor;
    }

    public final Integer getIconResId() {
        return iconResId;
    }

    public final Integer getIconColor() {
        return iconColor;
    }

    public final String getHint() {
        return hint;
    }

    public final StackHeaderToolbarMenuItemType getType() {
        return type;
    }

    public final StackHeaderToolbarMenuItemShowAsAction getShowAsAction() {
        return showAsAction;
    }
}
