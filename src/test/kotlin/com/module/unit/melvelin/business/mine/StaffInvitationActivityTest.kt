/*
 * Opens the staff invitation, waits for its QR image, taps the copy-link menu row and checks the
 * exact text placed on the clipboard.
 */
package com.module.unit.melvelin.business.mine

import android.content.ClipboardManager
import android.widget.ImageView
import app.navigation.ModuleNavigator
import com.base.app.core.R as CoreR
import com.module.app.launch.business.login.LoginJobs.await
import com.module.app.launch.business.login.LoginJobs.press
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StaffInvitationActivityTest : UnitJobs() {

    /** I4: the invitation shows its QR code, and "copy the link" puts the server's invitation link on the clipboard. */
    @Test
    fun staffInvitationCopiesTheInvitationLink() {
        signedIn("demo")
        ModuleNavigator.openStaffInvitation()
        val invitation = opened(StaffInvitationActivity::class.java)
        val qrCode = invitation.findViewById<ImageView>(R.id.iv_qr_code)
        await("the QR code") { qrCode.drawable != null }

        // The row is found by the app's own string resource, so the test follows the label's
        // translation.
        press(row(invitation.findViewById(R.id.rv_menu), invitation.getString(CoreR.string.CopyTheLink))!!)
        val clip = invitation.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Built on the test server's base URL, so the expected link matches whatever address the
        // server was given.
        assertEquals(server.baseUrl() + "module/webview/invite?company=C1001&inviter=U1001", clip)
    }
}
