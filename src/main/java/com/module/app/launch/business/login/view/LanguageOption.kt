/*
 * Pairs an integer language type with the string resource that holds its display name.
 */
package com.module.app.launch.business.login.view

import androidx.annotation.StringRes

data class LanguageOption(
    val type: Int,
    @StringRes val nameRes: Int
)
