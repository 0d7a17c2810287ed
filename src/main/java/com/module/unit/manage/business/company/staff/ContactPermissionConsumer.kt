/*
 * Handles the contacts permission result: if granted, opens the system contact picker with request
 * code 221 on the staff details screen. If refused, shows a short toast instead.
 */
package com.module.unit.manage.business.company.staff

import android.content.Intent
import android.provider.ContactsContract
import com.base.app.core.R
import com.custom.util.ClickDelayUtils
import com.lib.app.core.tool.ToastUtils
import io.reactivex.rxjava3.functions.Consumer

internal class ContactPermissionConsumer (private val activity: StaffDetailsActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        if (t) {
            // Repeated quick taps return early, so only one picker opens.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return
            }
            val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
            )
            activity.startActivityForResult(intent, 221)
        } else {
            ToastUtils.showShort(R.string.SystemPermissionContact)
        }
    }
}
