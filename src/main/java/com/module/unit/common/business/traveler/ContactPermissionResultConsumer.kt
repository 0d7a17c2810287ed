/*
 * Handles the contact-permission result: the top dialog is dismissed either way, a grant opens the
 * system contact picker, and a denial shows a short toast.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerManageDetailsActivity

import android.content.Intent
import android.provider.ContactsContract
import com.base.app.core.R
import com.custom.util.ClickDelayUtils
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertTopDialog
import io.reactivex.rxjava3.functions.Consumer

internal class ContactPermissionResultConsumer<T>(private val topDialog: HsAlertTopDialog, private val activity: TravelerManageDetailsActivity) : Consumer<Boolean>{
    override fun accept(it: Boolean) {
        topDialog.dismiss()
        if(it){
            // Ignore rapid repeat triggers so only one picker is launched.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return
            }
            // The picked contact comes back through the activity's onActivityResult with request
            // code 221.
            val pickContact = Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI)

            // request code for picking a contact
            activity.startActivityForResult(pickContact, 221)
        }else{
            ToastUtils.showShort(R.string.SystemPermissionContact)
        }
    }
}
