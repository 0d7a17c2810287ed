// Stand-in for react-native-screens' StackHeaderToolbarMenuItemShowAsAction
// (com.swmansion.rnscreens.gamma.stack.header.toolbar): when a header toolbar item shows as an action. Only the entry
// the project reads is listed.
package com.swmansion.rnscreens.gamma.stack.header.toolbar;

public enum StackHeaderToolbarMenuItemShowAsAction {
    NEVER
}
