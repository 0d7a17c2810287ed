/*
 * Gives three tab modes as plain constants: Scrollable, Fixed and Decoration.
 */
package com.custom.widget.tab.compose

enum class TabMode {
    Scrollable,
    Fixed,
    Decoration
}
