/*
 * Handles the answer to a contacts permission request. It first closes the top dialog, then opens
 * the system contact picker on the activity if access was granted, or shows a toast if it was
 * refused.
 */
package com.module.unit.common.business.traveler

import com.module.unit.melvelin.business.common.traveler.TravelerDetailsActivity

import android.content.Intent
import android.provider.ContactsContract
import com.base.app.core.R
import com.custom.util.ClickDelayUtils
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertTopDialog
import io.reactivex.rxjava3.functions.Consumer

/*
* 联系人 权限相关
*
*/
class ContactPermissionConsumer(private var topDialog: HsAlertTopDialog, private var activity: TravelerDetailsActivity) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        topDialog.dismiss()
        if (t) {
            // The dialog is already dismissed here, so a fast repeat returns without opening a
            // second picker.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return
            }
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = ContactsContract.Contacts.CONTENT_URI
            activity.startActivityForResult(intent, 221)
        } else {
            ToastUtils.showShort(R.string.SystemPermissionContact)
        }
    }
}
