package com.module.app.launch.business.login.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The country-code prefix that LoginScreen puts before the mobile field (missing from the tree,
 * written from its one caller): the fixed "+86" label held in LoginScreenSingletons.
 */
@Composable
fun PhoneCodeCompose(modifier: Modifier) {
    Box(modifier = modifier) {
        LoginScreenSingletons.phoneCodeLambda()
    }
}
