package com.module.unit.melvelin.business.home.hotel.voucher

import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoucherManageActivityTest : UnitJobs() {

    /** J2: the vouchers list asks the server and shows its empty state (the stand-in holds no vouchers). */
    @Test
    fun vouchersListShowsTheServersAnswer() {
        signedIn("demo")
        ModuleNavigator.openVoucherManage()
        val vouchers = opened(VoucherManageActivity::class.java)
        await("the vouchers") { vouchers.adapter.isUseEmpty }
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
