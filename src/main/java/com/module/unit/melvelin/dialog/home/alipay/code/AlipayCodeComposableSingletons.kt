/*
 * Supplies two composable lambdas: a close icon and a full-size guide image, each drawn from a
 * mipmap resource. Each lambda is stored as a val on a singleton object, so it is created once and
 * the same instance is reused wherever it is passed.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.base.app.core.R

internal object AlipayCodeComposableSingletons {
    val closeIconLambda: @Composable () -> Unit = {
        closeIcon()
    }

    val guildTypeImageLambda: @Composable () -> Unit = {
        guildTypeImage()
    }

    @Composable
    private fun guildTypeImage() {
        Image(
            painter = painterResource(R.mipmap.alipay_code_guild_type_2),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }

    @Composable
    private fun closeIcon() {
        // The close icon is fixed at 24dp, and Color.Unspecified leaves the drawable's own colours
        // untinted.
        Icon(
            painter = painterResource(id = com.custom.widget.R.mipmap.close_type_1),
            contentDescription = "Close",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
