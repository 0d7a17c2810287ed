/*
 * Reacts to a contacts-permission result. It always closes the top dialog first. If permission was
 * granted, it opens the system contact picker for a result; if not, it shows a permission toast.
 */
package com.module.unit.melvelin.business.common.traveler

import android.content.Intent
import android.provider.ContactsContract

import com.base.app.core.R
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDelayUtils
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertTopDialog

import io.reactivex.rxjava3.functions.Consumer

class ContactsPermissionResult(private val topDialog: HsAlertTopDialog, private val activity: TravelerManageDetailsActivity) : Consumer<Boolean>{
    override fun accept(granted: Boolean) {
        topDialog.dismiss()
        if (granted) {
            // Ignores rapid repeat triggers so that only one picker is launched; the dialog has
            // already been dismissed either way.
            if (ClickDelayUtils.isFastDoubleClick()) return
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            activity.startActivityForResult(intent, HsConstant.REDE_CONTACT)
        } else {
            ToastUtils.showShort(R.string.SystemPermissionContact)
        }
    }
}
