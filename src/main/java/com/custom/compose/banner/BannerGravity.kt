/*
 * Three gravity values for the banner package: Left, Center and Right.
 */
package com.custom.compose.banner

enum class BannerGravity { Left, Center, Right }
