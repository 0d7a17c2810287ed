/*
 * Two orientation values for the banner package: Horizontal and Vertical.
 */
package com.custom.compose.banner

enum class BannerOrientation { Horizontal, Vertical }
