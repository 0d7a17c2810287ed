package com.module.unit.melvelin.business.home.hotel.voucher

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ModuleNavigator
import com.module.app.launch.business.login.LoginJobs.await
import com.module.unit.melvelin.R
import com.module.unit.melvelin.UnitJobs
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoucherManageActivityTest : UnitJobs() {

    /**
     * J2: demo's vouchers list (its title bar showing the way back) shows the valid voucher, and the title bar's History lists the others
     * (company.json Vouchers: V1001 has two left; of V1002's two, one is used and one left past its expiry), each with its stamp's art.
     */
    @Test
    fun vouchersListShowsTheValidOnesAndTheHistoryTheOthers() {
        signedIn("demo")
        ModuleNavigator.openVoucherManage()
        val vouchers = opened(VoucherManageActivity::class.java)
        assertNotNull("the title bar's way back", vouchers.findViewById<ImageView>(com.custom.widget.R.id.iv_bar_back).drawable)
        await("the valid voucher") { row(vouchers.findViewById(R.id.rv_voucher), "酒店代金券 50 元")?.let { "Remaining 2" in texts(it) } == true }
        tapped(vouchers.window.decorView, "History")
        val history = opened(VoucherHistoryActivity::class.java).findViewById<RecyclerView>(R.id.rv_voucher)
        fun marks() = row(history, "").let { (0 until history.childCount).map { history.getChildAt(it) } }
            .filter { "酒店代金券 100 元" in texts(it) }.map { listOf(R.id.iv_voucher_used, R.id.iv_voucher_expired).filter { id -> it.findViewById<ImageView>(id).let { v -> v.isShown && v.drawable != null } } }
        await("the used and the expired voucher") { marks() == listOf(listOf(R.id.iv_voucher_used), listOf(R.id.iv_voucher_expired)) }
    }
}
