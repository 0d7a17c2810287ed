/*
 * Handles the result of the contacts permission request shown with a top dialog, and opens the
 * system contact picker when access is granted.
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

class ContactPickHandler(
    private val topDialog: HsAlertTopDialog,
    private val activity: TravelerDetailsActivity
) : Consumer<Boolean> {
    /**
     * 取消dialog
     * 1.权限允许，跳转系统页
     * 2.否则提示缺少通讯录权限
     */
    override fun accept(it: Boolean) {
        // The dialog is closed first, so it goes away whether or not access was granted.
        topDialog.dismiss()
        if (it) {
            // Repeated quick triggers are dropped, so only one picker is launched.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return
            }
            val intent = Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            )

            // The chosen contact comes back in the activity's onActivityResult under this request
            // code.
            activity.startActivityForResult(intent, HsConstant.REDE_CONTACT)
        } else {
            ToastUtils.showShort(R.string.SystemPermissionContact)
        }
    }
}
