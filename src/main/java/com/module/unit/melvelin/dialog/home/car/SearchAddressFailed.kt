/*
 * Error callback for the keyword search: ends loading and shows the error message as a toast,
 * ignoring the network-error flag.
 */
package com.module.unit.melvelin.dialog.home.car

import com.base.hs.net.HSThrowable
import com.lib.app.core.tool.ToastUtils

class SearchAddressFailed(private val rf: AMapSearchDialog) : Function2<HSThrowable, Boolean, Unit> {

    override fun invoke(error: HSThrowable, isNetWorkError: Boolean) {
        rf.hideLoading()
        ToastUtils.showShort(error.message)
    }

}
