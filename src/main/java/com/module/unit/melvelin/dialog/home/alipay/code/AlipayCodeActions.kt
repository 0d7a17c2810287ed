/*
 * Groups three click callbacks, each doing nothing by default; authorize also receives a string.
 */
package com.module.unit.melvelin.dialog.home.alipay.code

import app.callback.VoidAction

data class AlipayCodeActions(
    val onCloseClick: VoidAction = VoidAction {},
    val onCancelClick: VoidAction = VoidAction {},
    val onAuthorizeClick: (String) -> Unit = {}
)
