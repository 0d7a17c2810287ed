/*
 * Groups close, copy-link and pay-now click callbacks, each doing nothing by default.
 */
package com.module.unit.melvelin.dialog.home.alipay.pay

import app.callback.VoidAction

data class AlipayPayActions(
    val onCloseClick: VoidAction = VoidAction {},
    val onCopyLinkClick: VoidAction = VoidAction {},
    val onPayNowClick: VoidAction = VoidAction {}
)
