// Stand-in for react-native-screens' StackHeaderToolbarMenuItemType (com.swmansion.rnscreens.gamma.stack.header.toolbar):
// how a header toolbar item is shown. Only the entry the project reads is listed.
package com.swmansion.rnscreens.gamma.stack.header.toolbar;

public enum StackHeaderToolbarMenuItemType {
    AUTOMATIC
}
