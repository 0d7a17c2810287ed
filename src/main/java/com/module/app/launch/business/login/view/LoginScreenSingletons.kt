/*
 * Holds one shared composable lambda that draws a fixed "+86" prefix label in the theme's green at
 * 16sp, with 5dp of space after it.
 */
package com.module.app.launch.business.login.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ComposeColors

object LoginScreenSingletons {
    /**
     * As a property of an object, this is one lambda instance that every caller reuses.
     */
    val phoneCodeLambda = @Composable {
        Text(
            "+86",
            modifier = Modifier.padding(end = 5.dp),
            color = ComposeColors.instance.greenMain,
            fontSize = 16.sp
        )
    }
}
